/*
 * Bottom-anchored dialog for choosing one gift and sending it to the account passed in as toAccid.
 * On creation it shows the cached gold balance and fills a ViewPager with gift pages. The gifts
 * come from UserUtil's cached list, or are fetched and cached when that list is empty. Gifts are
 * split into pages of eight on a four-column grid, each page its own RecyclerView in pages; the
 * selected field is shared by every page adapter and drives both the highlight and what send()
 * posts. A successful send updates the balance and notifies the listener, while business code 1006
 * replaces this dialog with the fragment_gift_nogold variant of CallNogoldFragment.
 */
package com.caltara.base.gift;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caltara.base.BaseApplication;
import com.caltara.base.R;
import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.databinding.FragmentGiftBinding;
import com.caltara.base.databinding.ItemGiftsBinding;
import com.caltara.base.mynet.NetModel;
import com.caltara.base.mynet.UserUtil;
import com.caltara.base.mynet.bean.GiftBean;
import com.caltara.base.mynet.bean.GoldBean;
import com.caltara.base.mynet.bean.ListBean;
import com.caltara.base.mynet.bean.UserInfoBean;
import com.caltara.base.net.BaseEntity;
import com.caltara.base.net.ObservableProxy;
import com.caltara.base.net.subscriber.DialogSubscriber;
import com.caltara.base.service.AppService;
import com.caltara.base.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class GiftFragment extends DialogFragment {
    /**
     * Gifts per page, also halved to give the grid's column count, so 8 means two rows of four.
     */
    private static final int PAGE_SIZE = 8;

    /**
     * Called after a send succeeds, with the gift that was sent.
     */
    public interface OnClickListener {
        void sendSuccess(GiftBean bean);
    }

    private FragmentGiftBinding mBinding;
    /**
     * Set directly by show() rather than through the arguments, so it is null when the system
     * recreates the dialog; the send callback checks for that.
     */
    private OnClickListener listener;
    /**
     * One RecyclerView per page, rebuilt by setGifts. The pager adapter and the item click handler
     * both read this list.
     */
    private final List<RecyclerView> pages = new ArrayList<>();
    /**
     * The highlighted gift, shared across all pages. It defaults to the first gift, and setGifts
     * keeps an existing value.
     */
    private GiftBean selected;

    public static GiftFragment show(Activity activity, String toAccid, OnClickListener listener) {
        GiftFragment fragmentDialog = new GiftFragment();
        Bundle bundle = new Bundle();
        bundle.putString("toAccid", toAccid);
        fragmentDialog.setArguments(bundle);
        fragmentDialog.listener = listener;
        fragmentDialog.show(activity.getFragmentManager(), "GiftFragment");
        return fragmentDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift, container, false);
        // mBinding stays set until onDestroyView clears it; asynchronous callbacks check it for
        // null before touching views.
        mBinding = DataBindingUtil.bind(view);
        UserInfoBean userInfo = UserUtil.getUserInfo();
        // The shown balance falls back to "0" when there is no cached user info or no gold value.
        String gold = userInfo == null ? null : userInfo.getGold();
        mBinding.goldNumber.setText(gold == null ? "0" : gold);
        mBinding.llRecharge.setOnClickListener(v -> {
            AppService appService = BaseApplication.getAppService();
            if (appService != null) {
                appService.goRecharge();
            }
            // Dismisses even when no app service is registered.
            dismiss();
        });
        mBinding.tvSend.setOnClickListener(v -> send());
        mBinding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Redraws the indicator so that the dot at the new page index is the white one.
                showDots(position);
            }
        });
        List<GiftBean> gifts = UserUtil.getGiftList();
        // A non-empty cache is used directly; an empty one triggers a fetch, whose result is also
        // cached for the next opening.
        if (gifts.isEmpty()) {
            loadGifts();
        } else {
            setGifts(gifts);
        }
        return view;
    }

    private void loadGifts() {
        ObservableProxy.createProxy(NetModel.getInstance().giftList())
                .subscribe(new DialogSubscriber<ListBean<GiftBean>>(getActivity(), true, false) {
                    @Override
                    protected void onCCSuccess(ListBean<GiftBean> data) {
                        // The result is cached before the view check, so a dialog closed
                        // mid-request still fills the cache for the next opening.
                        if (data != null && data.getList() != null) {
                            UserUtil.saveGiftList(data.getList());
                            // The view may already be destroyed when the response arrives; in that
                            // case only the cache is updated.
                            if (mBinding != null) {
                                setGifts(data.getList());
                            }
                        }
                    }
                });
    }

    private void setGifts(List<GiftBean> gifts) {
        // Clears the old pages so that a second call does not append duplicates.
        pages.clear();
        // An existing choice is kept; only an unset selection defaults to the first gift.
        if (selected == null && !gifts.isEmpty()) {
            selected = gifts.get(0);
        }
        // Example: 19 gifts give starts 0, 8 and 16, so the pages hold 8, 8 and 3 gifts.
        for (int start = 0; start < gifts.size(); start += PAGE_SIZE) {
            RecyclerView rv = new RecyclerView(getActivity());
            rv.setLayoutManager(new GridLayoutManager(getActivity(), PAGE_SIZE / 2));
            // Copies the slice because subList is only a view over gifts; the copy keeps this page
            // independent of later changes to that list.
            final List<GiftBean> pageGifts = new ArrayList<>(gifts.subList(start, Math.min(start + PAGE_SIZE, gifts.size())));
            GiftsAdapter adapter = new GiftsAdapter(pageGifts);
            adapter.setOnItemClickListener((v, holder, position) -> {
                // position counts within this page only, so the lookup uses pageGifts, not the
                // full list.
                selected = pageGifts.get(position);
                // Every page is refreshed, not just this one, because the old highlight may be on
                // another page.
                for (RecyclerView page : pages) {
                    page.getAdapter().notifyDataSetChanged();
                }
            });
            rv.setAdapter(adapter);
            pages.add(rv);
        }
        // A new adapter is built on each call and reads pages live. The pager adds a page's
        // RecyclerView when it needs the page and removes it when it releases it.
        mBinding.viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's RecyclerView is also its key object, so an identity comparison
                // matches them.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Draws the dots with the first page marked as current.
        showDots(0);
    }

    private void showDots(int current) {
        // The dots are rebuilt from scratch on every call rather than recoloured.
        mBinding.llDot.removeAllViews();
        // No indicator is shown for zero or one page.
        if (pages.size() < 2) {
            return;
        }
        // Each dot is 6dp across with 3dp margins on each side, so neighbouring dots are 6dp
        // apart.
        int size = AppHelper.dip2px(6);
        for (int i = 0; i < pages.size(); i++) {
            View dot = new View(getActivity());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // The current page's dot is opaque white; the other dots are white with alpha 0x66,
            // about 40%.
            shape.setColor(i == current ? Color.WHITE : 0x66FFFFFF);
            dot.setBackground(shape);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            mBinding.llDot.addView(dot, lp);
        }
    }

    private void send() {
        // The selection is set whenever any gift has been loaded, so this branch is hit only when
        // no gifts are loaded yet.
        if (selected == null) {
            Toast.makeText(getActivity(), "请选择礼物", Toast.LENGTH_SHORT).show();
            return;
        }
        // Captured now, so the reply refers to the gift and activity as they were at send time,
        // even if the selection changes or the fragment detaches before the reply.
        final GiftBean gift = selected;
        final Activity activity = getActivity();
        // Sends a count of 1 and a null callId to the account from the arguments.
        ObservableProxy.createProxy(NetModel.getInstance().sendGift(gift.getId(), getArguments().getString("toAccid"), 1, null))
                .subscribe(new DialogSubscriber<GoldBean>(activity, true, true) {
                    @Override
                    protected void onCCSuccess(GoldBean data) {
                        // The gold value in the reply replaces the shown balance; this is skipped
                        // when the view is gone.
                        if (data != null && mBinding != null) {
                            mBinding.goldNumber.setText(String.valueOf(data.getGold()));
                        }
                        if (listener != null) {
                            listener.sendSuccess(gift);
                        }
                    }

                    @Override
                    protected boolean onBizError(BaseEntity entity) {
                        // This code is handled here. The gift dialog closes with state loss
                        // allowed, because the reply may come after state is saved. The no-gold
                        // dialog then opens with the gift variant of its layout. All other codes
                        // go to the superclass handling.
                        if ("1006".equals(entity.code)) {
                            dismissAllowingStateLoss();
                            CallNogoldFragment.show(activity, R.layout.fragment_gift_nogold);
                            return true;
                        }
                        return super.onBizError(entity);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that callbacks arriving later see null and skip their view updates.
        mBinding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the window full width and anchored to the bottom, with a transparent background,
        // once the dialog exists.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
    }

    /**
     * An inner class, so onBindItem can read the outer selected field. The click handler's
     * notifyDataSetChanged reruns it to move the highlight.
     */
    private class GiftsAdapter extends BaseAdapter<GiftBean, ItemGiftsBinding> {
        GiftsAdapter(List<GiftBean> gifts) {
            super(getActivity(), gifts, R.layout.item_gifts);
        }

        @Override
        protected void onBindItem(ViewHolder holder, ItemGiftsBinding binding, GiftBean bean, int position) {
            binding.ivGift.setUrl(bean.getImg());
            binding.tvGift.setText(bean.getName());
            binding.tvGold.setText(String.valueOf(bean.getPrice()));
            // Compared by reference, so only the very object held in selected is tinted;
            // 0x33FFFFFF is a faint white overlay.
            binding.rl.setBackgroundColor(bean == selected ? 0x33FFFFFF : Color.TRANSPARENT);
        }
    }
}
