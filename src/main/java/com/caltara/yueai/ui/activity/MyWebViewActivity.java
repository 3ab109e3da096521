/*
 * Shows a web page in an in-app WebView. startActivity packs the url and an optional title into
 * the intent, initView reads the title and configures the WebView, and initData loads the url. An
 * explicit title wins; without one, the page's own title is shown once it arrives. Links whose
 * scheme is not http or https go to the system as ACTION_VIEW intents, and Back steps through the
 * WebView history before closing.
 */
package com.caltara.yueai.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.utils.StringUtil;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ActivityMywebviewBinding;
import com.caltara.yueai.viewmodel.ActivityVM;

public class MyWebViewActivity extends BaseActivity<ActivityMywebviewBinding, ActivityVM> {

    private String myTitle;

    @Override
    protected ActivityVM createVM() {
        // Returns no view model, and nothing in this activity uses mVM.
        return null;
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_mywebview);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        myTitle = getString("title");
        if (!StringUtil.isEmpty(myTitle)) {
            setTitle(myTitle);
        }
        WebSettings settings = mBinding.webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        mBinding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // This check runs on every title callback, so a title supplied by the caller is
                // never replaced by the page's title.
                if (StringUtil.isEmpty(myTitle)) {
                    setTitle(title);
                }
            }
        });
        mBinding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load web URLs itself. Any other scheme is
                // offered to an external handler, and returning true tells the WebView the load is
                // handled.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    // If no app accepts the intent, the exception is only logged, and the WebView
                    // still does not load the link.
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public void initData() {
        String url = getString("url");
        if (!StringUtil.isEmpty(url)) {
            mBinding.webview.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back pops one history entry at a time. The activity finishes only once there is nothing
        // left to go back to.
        if (mBinding.webview.canGoBack()) {
            mBinding.webview.goBack();
        } else {
            finish();
        }
    }

    public static void startActivity(String url, String title) {
        // Both extras are written even when null, and initView and initData skip empty values.
        Intent intent = new Intent(getActivity(), MyWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        getActivity().startActivity(intent);
    }
}
