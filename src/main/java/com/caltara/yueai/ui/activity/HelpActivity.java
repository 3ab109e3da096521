/*
 * Shows help entries parsed from the helps.json asset in a vertical list. initView sets the layout
 * manager, then reads, parses and binds the file in one synchronous call.
 */
package com.caltara.yueai.ui.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.mynet.bean.HelpBean;
import com.caltara.base.utils.LogUtil;
import com.caltara.yueai.R;
import com.caltara.yueai.adapter.HelpAdapter;
import com.caltara.yueai.databinding.ActivityHelpBinding;
import com.caltara.yueai.viewmodel.ActivityVM;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class HelpActivity extends BaseActivity<ActivityHelpBinding, ActivityVM> {

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_help);
    }

    @Override
    public void initView() {
        setTitle("帮助中心");
        mBinding.rvHelp.setLayoutManager(getVertiaclManager());

        getHelpText();
    }

    private void getHelpText() {
        try {
            // The asset is decoded as UTF-8, and the whole read runs on the thread that calls
            // initView.
            InputStreamReader isr = new InputStreamReader(getAssets().open("helps.json"), "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            String line;
            StringBuilder builder = new StringBuilder();
            while ((line = br.readLine()) != null) {
                // Lines are joined without separators; JSON allows this because line breaks
                // between tokens are only whitespace.
                builder.append(line);
            }

            isr.close();
            br.close();

            LogUtil.i("TAG", builder.toString());
            Gson gson = new Gson();
            // The TypeToken subclass keeps the generic element type, so Gson builds HelpBean
            // objects rather than generic maps.
            List<HelpBean> list = gson.fromJson(builder.toString(), new TypeToken<List<HelpBean>>() {
            }.getType());

            LogUtil.i(list.toString());

            HelpAdapter adapter = new HelpAdapter(HelpActivity.this, list);
            mBinding.rvHelp.setAdapter(adapter);


        } catch (UnsupportedEncodingException e) {
            // If reading fails, the stack trace is printed and no adapter is set, so the list
            // stays empty.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {

    }

    public static void startActivity() {
        Intent intent = new Intent(getActivity(), HelpActivity.class);
        getActivity().startActivity(intent);
    }
}
