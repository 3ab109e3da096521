/*
 * Shows incoming gifts as floating rows. The first getInstance call, which must pass an
 * Application context, builds the single GiftShow. It inflates gift_layout, adds it to the
 * FloatingView container and installs a RewardLayout adapter that binds SendGiftBean data to each
 * row's views. putGift stamps a stay time on a gift and hands it to that RewardLayout, which uses
 * the adapter callbacks for new rows, repeat sends, animations and copying. attach and detach
 * forward an Activity to FloatingView so the shared layout can follow the Activity lifecycle.
 */
package com.caltara.base.gift.giftlib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltara.base.R;
import com.caltara.base.gift.giftlib.anim.AnimUtils;
import com.caltara.base.gift.giftlib.anim.NumAnim;
import com.caltara.base.gift.giftlib.anim.RewardLayout;
import com.caltara.base.gift.giftlib.bean.GiftIdentify;
import com.caltara.base.gift.giftlib.bean.SendGiftBean;
import com.caltara.base.gift.giftlib.floatingview.FloatingView;

/**
 * 礼物展示类
 */
public class GiftShow {

    // 这个是礼物数量显示的控件
    private RewardLayout rewardLayoutToast;
    /**
     * Static, so the layout is inflated and added to FloatingView at most once per process, no
     * matter which GiftShow instance runs the constructor.
     */
    private static boolean isfirst = false;

    private static GiftShow instance;
    private Context mContext;


    // 每条消息停留时间显示
    private int giftStopTime = 0;

    public static GiftShow getInstance(Context context) {
        // Only an Application context is accepted because the static instance keeps it for
        // inflation and Glide for the whole process; an Activity context would still be held after
        // that Activity ends.
        if (!(context instanceof Application))
            throw new IllegalStateException("必须传入Application的context");

        // Lazily created once; the context passed on later calls is ignored.
        if (instance == null) {
            instance = new GiftShow(context);
        }
        return instance;
    }

    private GiftShow(Context context) {
        mContext = context;
        if (!isfirst) {
            RelativeLayout rlgift = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.gift_layout, null, false);
            rewardLayoutToast = rlgift.findViewById(R.id.llgiftcontent);
            initGitfView(rewardLayoutToast);
            // 将礼物布局添加到FloatingView容器中
            FloatingView.get().add(rlgift);
        }
        isfirst = true;
    }

    /**
     * 展示礼物
     *
     * @param gift 要展示的礼物
     */
    public void putGift(GiftIdentify gift) {
        // A stop time of 0 selects the 7000 ms default; any other value gets 1000 ms added, so
        // 3000 becomes 4000.
        if (giftStopTime == 0) {
            gift.setTheGiftStay(7000);
        } else {
            gift.setTheGiftStay((giftStopTime + 1000));
        }
        rewardLayoutToast.put(
                gift);
    }

    /**
     * 根据Activity的生命周期 进行销毁和创建
     */
    public void detach(Activity activity) {
        FloatingView.get().detach(activity);
    }

    /**
     * 根据Activity的生命周期 进行销毁和创建
     */
    public void attach(Activity activity) {
        FloatingView.get().attach(activity);
    }

    private void initGitfView(RewardLayout rewardLayout) {
        rewardLayout.setGiftAdapter(new RewardLayout.GiftAdapter<SendGiftBean>() {
            /**
             * onInit方法在第一次出现时执行，
             */
            @Override
            public View onInit(View view, final SendGiftBean data) {
                //初始化View
                ImageView iv_gift_img = view.findViewById(R.id.iv_gift_img);
                TextView tv_gift_amount = view.findViewById(R.id.tv_gift_amount);
                TextView tv_user_name = view.findViewById(R.id.tv_user_name);
                TextView tv_gift_name = view.findViewById(R.id.tv_gift_name);
                // A new row shows this send's amount and stores it as the running count that
                // onUpdate adds to.
                tv_gift_amount.setText("x" + data.getTheSendGiftSize());
                // 设置数量变化
                data.setTheGiftCount(data.getTheSendGiftSize());
                Glide.with(mContext).load(data.getGiftImg()).into(iv_gift_img);
                tv_user_name.setText(data.getUserName());
                tv_gift_name.setText(data.getGiftName());
                return view;
            }

            /**
             * 追加的时候执行，累加礼物数量并播放数字动画
             */
            @Override
            public View onUpdate(View view, SendGiftBean data, SendGiftBean cacheData) {
                ImageView iv_gift_img = view.findViewById(R.id.iv_gift_img);
                TextView tv_gift_amount = view.findViewById(R.id.tv_gift_amount);
                // Adds this send to the running total, e.g. a count of 3 plus a send of 2 shows x5
                // and stores 5 for the next update.
                int tempSize = data.getTheGiftCount() + data.getTheSendGiftSize();
                tv_gift_amount.setText("x" + tempSize);
                Glide.with(mContext).load(data.getGiftImg()).into(iv_gift_img);
                NumAnim numAnim = new NumAnim();
                numAnim.start(tv_gift_amount);
                data.setTheGiftCount(tempSize);
                return view;
            }

            /**
             * 礼物连击结束后执行方法
             */
            @Override
            public void onComboEnd(SendGiftBean data) {

            }

            @Override
            public void onKickEnd(SendGiftBean data) {
                //礼物飞走后记录礼物信息和数量
                Log.e("zyfff","onKickEnd:"+data.getTheGiftId()+","+data.getGiftName()+","+data.getUserName()+","+data.getTheGiftCount());
            }

            /**
             * 出现和消失的动画, 此处为简单的实现了移动效果
             */
            @Override
            public void addAnim(View view) {
                ImageView ivGiftImage = view.findViewById(R.id.iv_gift_img);
                TextView tvGiftNum = view.findViewById(R.id.tv_gift_amount);
                // Each call loads a new instance, so the image's copy can get its own offset and
                // listener without changing the row's animation.
                Animation animation1 = AnimUtils.getInAnimation(mContext);
                Animation animation2 = AnimUtils.getInAnimation(mContext);
                NumAnim anim = new NumAnim();
                // The image animates 500 ms after the row; the amount stays hidden while the image
                // animation runs and reappears with a pulse when it ends.
                animation2.setStartOffset(500);
                animation2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvGiftNum.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        tvGiftNum.setVisibility(View.VISIBLE);
                        anim.start(tvGiftNum);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                view.startAnimation(animation1);
                ivGiftImage.startAnimation(animation2);
            }

            @Override
            public AnimationSet outAnim() {
                // A new AnimationSet per call, so rows leaving together do not share animation
                // state.
                return AnimUtils.getOutAnimation(mContext);
            }

            /**
             * 礼物唯一性的标准
             */
            @Override
            public boolean checkUnique(SendGiftBean newGift, SendGiftBean oldGift) {
                // Two sends belong to the same combo only when both the gift id and the user id
                // match; the same gift from another user is treated as different.
                return newGift.getTheGiftId().equals(oldGift.getTheGiftId()) && newGift.getTheUserId() == oldGift.getTheUserId();
            }


            /**
             * 用于保存缓冲中的数据
             */
            @Override
            public SendGiftBean generateBean(SendGiftBean newGift) {
                try {
                    // Buffered data is a clone of the incoming bean rather than the bean itself.
                    return (SendGiftBean) newGift.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                // If cloning is not supported, the stack trace is printed and null is handed to
                // RewardLayout.
                return null;
            }
        });
    }
}
