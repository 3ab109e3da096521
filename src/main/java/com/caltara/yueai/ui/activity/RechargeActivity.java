/*
 * Recharge screen for gold. It shows the balance from the cached user info and re-reads it on each
 * resume. It loads the "gold" products into a two-column grid, and picking a product updates the
 * price line and the pay button through initPay. Paying asks mVM.getOrder for the selected
 * product's id, and getOrderSuccess opens a web page with the order number and its pay URL.
 */
package com.caltara.yueai.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.base.BaseAdapter;
import com.caltara.base.mynet.UserUtil;
import com.caltara.base.mynet.bean.OrderBean;
import com.caltara.base.mynet.bean.RechargeBean;
import com.caltara.yueai.R;
import com.caltara.yueai.adapter.RechargeAdapter;
import com.caltara.yueai.databinding.ActivityRechargeBinding;
import com.caltara.yueai.viewmodel.ActivityVM;

import java.util.List;

public class RechargeActivity extends BaseActivity<ActivityRechargeBinding, ActivityVM> {

    private RechargeAdapter rechargeAdapter;
    /**
     * Null until initPay runs; while it is null the pay button does nothing.
     */
    RechargeBean myRechargeBean;

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_recharge);
        // The grid layout is set here, before any product list arrives.
        mBinding.rvGold.setLayoutManager(getGridManager(2));
    }

    @Override
    public void initView() {
        setTitle("充值");
        initGold();
        mBinding.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myRechargeBean != null) {
                    // The product id goes out as a string, e.g. 5 becomes "5".
                    mVM.getOrder(myRechargeBean.getId() + "");
                }
            }
        });
    }

    public void getOrderSuccess(OrderBean orderBean) {
        // Opens the payment URL from the order's pay config, titled like this screen.
        WebViewActivity.startActivity(orderBean.getOrderNum() , orderBean.getPayConf().getPayUrl() , "充值");

    }

    private void initGold() {
        mBinding.tvBalance.setText("余额：" + UserUtil.getUserInfo().getGold() + "金币");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the balance each time the screen comes back to the front.
        initGold();
    }

    @Override
    public void initData() {
        mVM.getProducts("gold");
    }

    public void initList(List<RechargeBean> list) {
        // A new adapter is built for each product list.
        rechargeAdapter = new RechargeAdapter(this, list);
        mBinding.rvGold.setAdapter(rechargeAdapter);
        rechargeAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                rechargeAdapter.setSelect(position);
                initPay(rechargeAdapter.getRechargeBean());
            }
        });

        // Shows whatever the adapter reports as selected before any tap.
        initPay(rechargeAdapter.getRechargeBean());
    }

    public void initPay(RechargeBean rechargeBean) {
        this.myRechargeBean = rechargeBean;
        // The discount is original minus sale price, e.g. 50 and 30 show a discount of 20.
        mBinding.tvPrice.setText("售价 : " + rechargeBean.getPrice() + "(原价" + rechargeBean.getOriginalPrice() + "优惠" + (rechargeBean.getOriginalPrice() - rechargeBean.getPrice()) + ")");
        mBinding.tvPay.setText("确认支付¥" + rechargeBean.getPrice());
    }

    public static void startActivity() {
        Intent intent = new Intent(getActivity(), RechargeActivity.class);
        getActivity().startActivity(intent);
    }
}
