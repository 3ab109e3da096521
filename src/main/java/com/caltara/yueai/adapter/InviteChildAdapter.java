/*
 * Shows a ranked list of InviteChildBean users in item_invite_child rows. The first three
 * positions get medal images and later ones a number. myType decides whether each row shows
 * rewarded points or invited-people counts.
 */
package com.caltara.yueai.adapter;

import android.content.Context;
import android.view.View;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.mynet.bean.InviteChildBean;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ItemInviteChildBinding;

import java.util.List;

public class InviteChildAdapter extends BaseAdapter<InviteChildBean, ItemInviteChildBinding> {

    /**
     * 1 switches the rows to points labels and getScore; any other value shows invitation labels
     * and getNum.
     */
    private int myType = 0;

    public InviteChildAdapter(Context context, List<InviteChildBean> datas, int myType) {
        super(context, datas, R.layout.item_invite_child);
        this.myType = myType;
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemInviteChildBinding binding, InviteChildBean bean, int position) {
        // Positions 0, 1 and 2 get top1, top2 and top3 medals instead of a number.
        if (position == 0) {
            binding.ivTop.setImageResource(R.mipmap.top1);
            binding.ivTop.setVisibility(View.VISIBLE);
            // The rank text is cleared because a recycled row may still hold a number from a lower
            // position.
            binding.tvTop.setText("");
        } else if (position == 1) {
            binding.ivTop.setImageResource(R.mipmap.top2);
            binding.ivTop.setVisibility(View.VISIBLE);
            binding.tvTop.setText("");
        } else if (position == 2) {
            binding.ivTop.setImageResource(R.mipmap.top3);
            binding.ivTop.setVisibility(View.VISIBLE);
            binding.tvTop.setText("");
        } else {
            // INVISIBLE keeps the medal's space so the names stay aligned. Ranks are 1-based, so
            // position 3 shows 4 and position 9 shows 10.
            binding.ivTop.setVisibility(View.INVISIBLE);
            binding.tvTop.setText("" + (position + 1));
        }
        binding.ivHead.setUrl(bean.getAvatar());
        binding.tvName.setText(bean.getNickName());
        // The labels around tvScore change with the value shown: 共奖励 … 积分 for points, 共邀请 … 人 for
        // people.
        if (myType == 1) {
            binding.tv2.setText("共奖励");
            binding.tv1.setText("积分");
            binding.tvScore.setText(bean.getScore());
        } else {
            binding.tv2.setText("共邀请");
            binding.tv1.setText("人");
            binding.tvScore.setText(bean.getNum());
        }
    }
}
