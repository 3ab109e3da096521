/*
 * Hosts a payment or web page in MyWebview and checks the payment result when the user comes back.
 * startActivity passes the order number, URL and title as extras. initView reads them, shows a
 * loading dialog and configures the view, and initData loads the URL. After the first onPause,
 * every onResume asks ActivityVM.queryOrder about the order, and the answer arrives in
 * initPayState, which shows a success or failure panel. Links with non-web schemes and downloads
 * go to other apps through ACTION_VIEW intents.
 */
package com.caltara.yueai.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.mynet.bean.OrderStateBean;
import com.caltara.base.utils.DialogUtil;
import com.caltara.base.utils.LogUtil;
import com.caltara.base.utils.StringUtil;
import com.caltara.base.widget.MyWebview;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ActivityWebviewBinding;
import com.caltara.yueai.viewmodel.ActivityVM;

import de.greenrobot.event.EventBus;

public class WebViewActivity extends BaseActivity<ActivityWebviewBinding, ActivityVM> {

    private String url;
    private MyWebview webview;
    private Dialog dialog;
    private String myTitle;
    private String orderNum;
    /**
     * Becomes true on the first pause, so the order is not queried on the first resume, only after
     * the user has left the page, for example for a payment app, and come back.
     */
    private boolean isSecond = false;

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_webview);
    }

    @Override
    public void initView() {
        webview = mBinding.webview;
        // The dialog can't be dismissed by touching outside it and stays up until the page
        // finishes loading.
        dialog = DialogUtil.makeLoadingDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        orderNum = getString("orderNum");
        url = getString("url");
        myTitle = getString("title");
        // With no title extra, the page's own title is used through onReceivedTitle.
        if(!StringUtil.isEmpty(myTitle)){
            setTitle(myTitle);
        }
        initWebview();
        initWeb();
    }

    @Override
    public void initData() {
        if(!StringUtil.isEmpty(url)){
            webview.loadUrl(url);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isSecond = true;
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isSecond){
            // Queries on every resume after the first pause, so each return sends another query
            // with the same order number.
            mVM.queryOrder(orderNum);
        }
    }

    public void initPayState(OrderStateBean stateBean){
        if (stateBean.isSuccess()){
            // Success posts two string events on the default EventBus, "MineFragment" and
            // "MainActivity", for subscribers elsewhere to react to.
            EventBus.getDefault().post("MineFragment");
            mBinding.llState.setVisibility(View.VISIBLE);
            mBinding.ivTop.setImageResource(R.mipmap.pay_success);
            mBinding.tvState.setText("支付成功");
            mBinding.btn.setText("返回");
            EventBus.getDefault().post("MainActivity");
            mBinding.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            mBinding.llState.setVisibility(View.VISIBLE);
            mBinding.ivTop.setImageResource(R.mipmap.pay_fail);
            mBinding.tvState.setText("支付失败");
            mBinding.btn.setText("重新支付");
            // Both outcomes' buttons just close the screen; on failure the user goes back to the
            // previous screen rather than reloading the page.
            mBinding.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    private void initWebview(){
        //初始化webview
        if(!StringUtil.isEmpty(url)){ webview.loadUrl(url); }
        WebSettings settings = webview.getSettings();
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        settings.setJavaScriptEnabled(true); //支持js与android互动
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true); //设置 WebView 为概览模式
        settings.setDatabaseEnabled(true); //设置本地数据库提供数据存储
        settings.setSavePassword(true);
        settings.setDomStorageEnabled(true); //启用DOM存储
        webview.setSaveEnabled(true);
        webview.setKeepScreenOn(true); //保持屏幕常亮
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) { //设置网页title
                super.onReceivedTitle(view, title);
                if(StringUtil.isEmpty(myTitle)){
                    setTitle(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) { //网页加载完毕
                super.onPageFinished(view, url);
                if(!webview.getSettings().getLoadsImagesAutomatically()) { //当加载完毕后，告诉WEBVIEW加载图片
                    webview.getSettings().setLoadsImagesAutomatically(true);
                }
                // The dismiss callback is handed to MyWebview's setDf instead of being run here
                // directly.
                webview.setDf(() -> {
                    if(dialog != null){
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) { //网页开始加载
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL that starts with neither http: nor https: is opened by whatever app
                // handles it; a failure such as no matching app is only printed, and returning
                // true keeps the WebView from loading it.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // Web links are loaded in this same view, so navigation stays inside the screen.
                view.loadUrl(url);
                return false;
            }
        });
        // Nothing is downloaded here; the file URL is opened with an ACTION_VIEW intent.
        webview.setDownloadListener(new DownloadListener(){
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength){
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back walks through the page history first and closes the screen only at the start of the
        // history.
        if (webview.canGoBack()){
            webview.goBack();
        } else {
            finish();
        }
    }

    public static void startActivity(String orderNum, String url, String title) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        getActivity().startActivity(intent);
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    void initWeb() {
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        webview.getSettings().setJavaScriptEnabled(true);
        // Exposed to page scripts as "pay"; both callbacks only write a log line and leave the
        // state panel alone, which is driven by queryOrder instead.
        webview.addJavascriptInterface(new Contact() {
            @JavascriptInterface
            @Override
            public void paySucceed() {
                LogUtil.i("支付成功");
            }

            @JavascriptInterface
            @Override
            public void payFail() {
                LogUtil.i("支付失败");
            }
        }, "pay");
    }

    interface Contact {
        @JavascriptInterface
        void paySucceed(); //支付成功
        @JavascriptInterface
        void payFail(); //支付失败
    }
}
