/*
 * Shows one ranking list in two parts: the first three entries go into fixed slots (cl1–cl3), and
 * the rest go into a RecyclerView through TopAdapter. initData asks FragmentVM for the ranking
 * with rankScore or rankGold, depending on pType, and the public initList takes the loaded list
 * and lays it out. pType also decides what a tap does: AnchorDetailActivity when it is 1,
 * otherwise a UserDialogFragment for the tapped entry. refresh reloads the data when
 * UserDialogFragment posts this class's name after a successful follow.
 */
package com.caltara.yueai.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.BaseFragment;
import com.caltara.base.mynet.bean.TopBean;
import com.caltara.base.widget.MyRCImageView;
import com.caltara.yueai.R;
import com.caltara.yueai.adapter.TopAdapter;
import com.caltara.yueai.databinding.FragmentTopchildVpBinding;
import com.caltara.yueai.ui.activity.AnchorDetailActivity;
import com.caltara.yueai.viewmodel.FragmentVM;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class TopChildVpFragment extends BaseFragment<FragmentTopchildVpBinding, FragmentVM> {

    @Override
    protected FragmentVM createVM() {
        return new FragmentVM(this, getActivity());
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.fragment_topchild_vp);
    }

    @Override
    protected void initView() {
        pType = getArguments().getInt("pType");
        childType = getArguments().getInt("childType");
        mBinding.rvTop.setLayoutManager(getVertiaclManager());
    }

    @Override
    protected void initData() {
        // childType 1–3 is sent as is to rankScore, but rankGold receives it shifted by 3. For
        // example, childType 2 becomes rankGold(5).
        if (pType == 1) {
            mVM.rankScore(childType);
        } else {
            mVM.rankGold(childType + 3);
        }
    }

    public void initList(List<TopBean> list) {
        // A null or empty list takes the else branch, which hides all three slots and shows the
        // title, subtitle and empty image.
        if (list != null && list.size() > 0) {
            mBinding.tvTitle.setVisibility(View.GONE);
            mBinding.tvSubtitle.setVisibility(View.GONE);
            // The size checks cannot overlap, so exactly one branch fills the slots. Hidden slots
            // become INVISIBLE rather than GONE, so the filled slots keep their places in the
            // layout.
            if (list.size() == 1) {
                showSlot(mBinding.cl1, mBinding.iv1, list.get(0).getAvatar(), mBinding.tv1, list.get(0).getNickName(), mBinding.top1, list.get(0).getId() + "", mBinding.tvJf1, list.get(0).getValue() + "", mBinding.tvMlz1, list.get(0).getLevel() + "",list.get(0));
                hideSlot(mBinding.cl2);
                hideSlot(mBinding.cl3);
                mBinding.ivEmpty.setVisibility(View.VISIBLE);
            }
            if (list.size() == 2) {
                showSlot(mBinding.cl1, mBinding.iv1, list.get(0).getAvatar(), mBinding.tv1, list.get(0).getNickName(), mBinding.top1, list.get(0).getId() + "", mBinding.tvJf1, list.get(0).getValue() + "", mBinding.tvMlz1, list.get(0).getLevel() + "",list.get(0));
                showSlot(mBinding.cl2, mBinding.iv2, list.get(1).getAvatar(), mBinding.tv2, list.get(1).getNickName(), mBinding.top2, list.get(1).getId() + "", mBinding.tvJf2, list.get(1).getValue() + "", mBinding.tvMlz2, list.get(1).getLevel() + "",list.get(1));
                hideSlot(mBinding.cl3);
                mBinding.ivEmpty.setVisibility(View.VISIBLE);
            }
            if (list.size() == 3) {
                showSlot(mBinding.cl1, mBinding.iv1, list.get(0).getAvatar(), mBinding.tv1, list.get(0).getNickName(), mBinding.top1, list.get(0).getId() + "", mBinding.tvJf1, list.get(0).getValue() + "", mBinding.tvMlz1, list.get(0).getLevel() + "",list.get(0));
                showSlot(mBinding.cl2, mBinding.iv2, list.get(1).getAvatar(), mBinding.tv2, list.get(1).getNickName(), mBinding.top2, list.get(1).getId() + "", mBinding.tvJf2, list.get(1).getValue() + "", mBinding.tvMlz2, list.get(1).getLevel() + "",list.get(1));
                showSlot(mBinding.cl3, mBinding.iv3, list.get(2).getAvatar(), mBinding.tv3, list.get(2).getNickName(), mBinding.top3, list.get(2).getId() + "", mBinding.tvJf3, list.get(2).getValue() + "", mBinding.tvMlz3, list.get(2).getLevel() + "",list.get(2));
                mBinding.ivEmpty.setVisibility(View.VISIBLE);
            }
            // Only this branch sets a RecyclerView adapter and hides ivEmpty. With three or fewer
            // entries, the adapter that was already set stays in place.
            if (list.size() > 3) {
                showSlot(mBinding.cl1, mBinding.iv1, list.get(0).getAvatar(), mBinding.tv1, list.get(0).getNickName(), mBinding.top1, list.get(0).getId() + "", mBinding.tvJf1, list.get(0).getValue() + "", mBinding.tvMlz1, list.get(0).getLevel() + "",list.get(0));
                showSlot(mBinding.cl2, mBinding.iv2, list.get(1).getAvatar(), mBinding.tv2, list.get(1).getNickName(), mBinding.top2, list.get(1).getId() + "", mBinding.tvJf2, list.get(1).getValue() + "", mBinding.tvMlz2, list.get(1).getLevel() + "",list.get(1));
                showSlot(mBinding.cl3, mBinding.iv3, list.get(2).getAvatar(), mBinding.tv3, list.get(2).getNickName(), mBinding.top3, list.get(2).getId() + "", mBinding.tvJf3, list.get(2).getValue() + "", mBinding.tvMlz3, list.get(2).getLevel() + "",list.get(2));
                mBinding.ivEmpty.setVisibility(View.GONE);
                // Removes the three slot entries from the caller's list itself, so the adapter
                // gets only the rest. With 5 entries, the slots show entries 0–2 and the adapter
                // gets 2 rows.
                list.remove(list.get(0));
                list.remove(list.get(0));
                list.remove(list.get(0));
                TopAdapter adapter = new TopAdapter(getActivity(), list);
                mBinding.rvTop.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        if (pType == 1) {
                            // position indexes the trimmed list, so row 0 is the fourth entry of
                            // the original list.
                            AnchorDetailActivity.startActivity(list.get(position).getId() + "");
                        } else {
                            UserDialogFragment.show(getActivity(),list.get(position));
                        }
                    }
                });
            }
        } else {
            hideSlot(mBinding.cl1);
            hideSlot(mBinding.cl2);
            hideSlot(mBinding.cl3);
            mBinding.tvTitle.setVisibility(View.VISIBLE);
            mBinding.tvSubtitle.setVisibility(View.VISIBLE);
            mBinding.ivEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the avatar gets a click listener. Each call replaces the earlier listener, so after a
     * reload the avatar opens the entry that is now shown. userId is used for the anchor detail
     * screen, and the whole TopBean is passed to the dialog.
     */
    public void showSlot(ConstraintLayout slot, MyRCImageView iv, String headUrl, TextView tv, String nickName, ImageView top, String userId, TextView tv2, String jf, TextView tv3, String mlz,TopBean topBean) {
        slot.setVisibility(View.VISIBLE);
        iv.setUrl(headUrl);
        tv.setText(nickName);
        tv2.setText(jf);
        tv3.setText(mlz);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pType==1){
                    AnchorDetailActivity.startActivity(userId);
                }else{
                    UserDialogFragment.show(getActivity(),topBean);
                }
            }
        });
    }

    public void hideSlot(ConstraintLayout slot) {
        slot.setVisibility(View.INVISIBLE);
    }

    /**
     * Set from the arguments in initView and read by initData and the click handlers, so they must
     * be read before data loads.
     */
    private int pType;
    private int childType;

    /**
     * Storing both values in the arguments Bundle lets the framework restore them when it
     * recreates the fragment through the no-argument constructor.
     */
    public static TopChildVpFragment newInstance(int pType, int childType) {
        Bundle bundle = new Bundle();
        bundle.putInt("pType", pType);
        bundle.putInt("childType", childType);
        TopChildVpFragment fragment = new TopChildVpFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs on the main thread. It reacts only to the exact string "TopChildVpFragment", which
     * UserDialogFragment posts after a follow succeeds, and then repeats the same ranking request.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(String event){
        if ("TopChildVpFragment".equals(event)){
            initData();
        }
    }
}
