/*
 * Lets the user edit their profile: avatar, nickname, signature, birthday and region, with current
 * values read from UserUtil.getUserInfo. Each change is sent through the view model's editInfo
 * with only its own argument set and the other six null. An avatar goes through a permission
 * request, the image picker, onActivityResult and an upload before editInfo runs on the UI thread.
 * Nickname and signature are edited in other activities, and an event-bus string
 * "InfoEditActivity" makes initInfo reread the stored info. Region data is parsed from
 * province.json on a worker thread started through mHandler, and isLoaded keeps the region picker
 * closed until that thread reports success.
 */
package com.caltara.yueai.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.callback.RequestCallback;
import com.caltara.base.mynet.UserUtil;
import com.caltara.base.mynet.bean.JsonBean;
import com.caltara.base.mynet.bean.UserInfoBean;
import com.caltara.base.utils.DateUtil;
import com.caltara.base.utils.StringUtil;
import com.caltara.base.widget.datepicker.CustomDatePicker;
import com.caltara.base.widget.datepicker.DateFormatUtils;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ActivityInfoEditBinding;
import com.caltara.yueai.utils.GetJsonDataUtil;
import com.caltara.yueai.utils.GlideEngine;
import com.caltara.yueai.utils.UpLoadUtil;
import com.caltara.yueai.viewmodel.ActivityVM;
import com.tbruyelle.rxpermissions.RxPermissions;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class InfoEditActivity extends BaseActivity<ActivityInfoEditBinding, ActivityVM> {

    private CustomDatePicker mDatePicker;
    /**
     * Three parallel lists for the picker: options1Items.get(i) is province i,
     * options2Items.get(i) holds its city names, and options3Items.get(i).get(c) holds the areas
     * of city c in that province.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Set only on the main thread by mHandler after parsing finishes, and read by the region click
     * handler.
     */
    private boolean isLoaded = false;
    /**
     * Cached by initInfo and handed to the nickname and signature editors.
     */
    private String name;
    private String sign;
    /**
     * Holds the URL returned by the avatar upload, not the local file path.
     */
    private String headUrl;
    /**
     * Last region picked in showPickerView, set on each confirm.
     */
    private String province;
    private String city;
    private String area;

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_info_edit);
    }

    @Override
    public void initView() {
        setTitle("编辑资料");
        initDatePicker();
        // Starts region parsing as soon as the view is built, so the data is usually ready before
        // the region row is tapped.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        mBinding.rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both camera and storage must be granted. The picker result comes back under
                // request code CHOOSE_REQUEST, which onActivityResult matches.
                new RxPermissions(InfoEditActivity.this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                    if(granted){
                        UpLoadUtil.init(InfoEditActivity.this);
                        PictureSelector.create(InfoEditActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .imageSpanCount(3)
                                .selectionMode(PictureConfig.SINGLE)
                                .previewImage(true)
                                .enablePreviewAudio(true)
                                .previewVideo(true)
                                .isCamera(true)
                                .compress(true)
                                .enableCrop(true)
                                .withAspectRatio(1,1)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }else {
                        toast("请授权必要权限,否则无法上传头像");
                    }
                });
            }
        });
        mBinding.rlName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the nickname cached by the last initInfo call.
                NickNameActivity.startActivity(name);
            }
        });
        mBinding.rlSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignEditActivity.startActivity(sign);
            }
        });
        mBinding.rlBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the birthday still shows the placeholder "请选择", the picker opens on
                // today's date; otherwise it opens on the date string currently displayed.
                mDatePicker.show("请选择".equals(mBinding.tvBirthday.getText().toString()) ? DateFormatUtils.long2Str(System.currentTimeMillis(), false) : mBinding.tvBirthday.getText().toString());
            }
        });
        mBinding.rlCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the worker thread reports success, the lists may be partly filled, so the
                // picker is refused and a toast is shown instead.
                if (isLoaded) {
                    showPickerView();
                } else {
                    toast("城市数据还在加载中,请稍后");
                }
            }
        });
        // Runs last, after all listeners are attached, to fill the views from stored user info.
        initInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick does not return RESULT_OK and is ignored.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if(selectList != null && selectList.size() > 0){
                        // The cropped, then compressed, file is shown at once. editInfo is called
                        // only after the upload returns a URL.
                        LocalMedia m = selectList.get(0);
                        // Path choice prefers the compressed file, then the cropped one, then the
                        // original; both compress and enableCrop are on in the picker request.
                        String path = m.isCompressed() ? m.getCompressPath() : m.isCut() ? m.getCutPath() : m.getPath();
                        mBinding.ivHead.setUrl(path);
                        // The upload has no failure handling here, so if it fails headUrl is left
                        // unchanged and editInfo is not called, while the view already shows the
                        // local image.
                        UpLoadUtil.upLoad(path, new RequestCallback<String>() {
                            @Override
                            public void onSuccess(String url) {
                                headUrl = url;
                                // runOnUiThread makes editInfo run on the main thread, whatever
                                // thread the callback arrives on.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mVM.editInfo(headUrl, null, null, null, null, null, null);
                                    }
                                });
                            }
                        });
                    }
                    break;
            }
        }
    }

    /**
     * Delivered on the main thread; any string other than "InfoEditActivity" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(String msg) {
        if ("InfoEditActivity".equals(msg)) {
            initInfo();
        }
    }

    private void initInfo(){
        // Expects a stored UserInfoBean, since it is dereferenced here without a check.
        UserInfoBean bean = UserUtil.getUserInfo();
        name = bean.getNickName();
        sign = bean.getSign();
        mBinding.ivHead.setUrl(bean.getAvatar());
        mBinding.tvName.setText(bean.getNickName());
        mBinding.tvBirthday.setText(StringUtil.isEmpty(bean.getBirth()) ? "请选择" : bean.getBirth());
        // Gender 1 shows "男", and every other value, including 0, shows "女".
        mBinding.tvSex.setText(bean.getGender() == 1 ? "男" : "女");
        mBinding.tvConstellation.setText(StringUtil.isEmpty(bean.getConstellation()) ? "根据选择的生日自动识别" : bean.getConstellation());
        // Province, city and county are joined with no separator, the same form showPickerView
        // writes; the placeholder shows only when the joined text is empty.
        String city = bean.getProvince() + bean.getCity() + bean.getCounty();
        mBinding.tvCity.setText(StringUtil.isEmpty(city) ? "未知星球" : city);
        mBinding.tvSign.setText(StringUtil.isEmpty(bean.getSign()) ? "这家伙很懒,什么都没留下..." : bean.getSign());
    }

    /**
     * What codes for mHandler: MSG_LOAD_DATA starts the parsing thread, and MSG_LOAD_SUCCESS marks
     * the data loaded.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    /**
     * Created at most once by mHandler, so repeated MSG_LOAD_DATA messages do not parse twice.
     */
    private Thread thread;

    private void initDatePicker() {
        // Birthdays can range from 1971-01-01 up to the moment the picker is built, so future
        // dates cannot be picked.
        long beginTimestamp = DateFormatUtils.str2Long("1971-01-01 ", false);
        long endTimestamp = System.currentTimeMillis();
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // A selection updates the text, sends only the birth date, and works out the
                // constellation locally from the same timestamp instead of waiting for the server.
                mBinding.tvBirthday.setText(DateFormatUtils.long2Str(timestamp, false));
                mVM.editInfo(null, null, DateFormatUtils.long2Str(timestamp, false), null, null, null, null);
                mBinding.tvConstellation.setText(DateUtil.getConstellation(new Date(timestamp)));
            }
        }, beginTimestamp, endTimestamp);
        mDatePicker.setCancelable(false);
        mDatePicker.setCanShowPreciseTime(false);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
    }

    public static void startActivity() {
        Intent intent = new Intent(getActivity(), InfoEditActivity.class);
        getActivity().startActivity(intent);
    }


    /**
     * The Handler is created while the activity is constructed, so it uses that thread's looper
     * and runs handleMessage on the main thread even when the worker thread sends the message.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
            }
        }
    };

    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
          /*添加省份数据*/
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // Each city adds exactly one area list, so index c matches between the city names and
            // the area lists.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
          /*
           * 添加城市数据
           */
            options2Items.add(cityList);
              /*
               * 添加地区数据
               */
            options3Items.add(province_AreaList);
        }
        // Reports completion to the main thread, where isLoaded becomes true.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * A parse failure is printed and the beans parsed so far are returned; for example, text that
     * is not a JSON array yields an empty list, and an element that is not an object stops parsing
     * at that index.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                city = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";

                area = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3) : "";
                // The joined text matches the form initInfo builds from the stored parts.
                String text = province + city + area;
                mBinding.tvCity.setText(text);
                // Only the three region arguments are set, so other profile fields are left alone.
                mVM.editInfo(null, null, null, province, city, area, null);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.parseColor("#FF5451")) //设置选中项文字颜色
                .setContentTextSize(20)
                .setSubmitColor(Color.parseColor("#FF5451"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#151515"))
                .setTitleColor(Color.parseColor("#333333"))
                .build();

        // Passing all three lists links the wheels, so each city wheel follows the chosen province
        // and each area wheel follows the chosen city.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    @Override
    public void initData() {}

}
