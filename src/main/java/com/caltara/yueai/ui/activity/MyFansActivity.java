/*
 * Lists either the accounts the user follows or the user's fans, chosen by the int extra "type" (1
 * for follows, anything else for fans), with paging driven by BaseRefreshListActivity through
 * getData. Tapping the follow button on a row sends an unfollow or a follow request. The success
 * callbacks reset paging and reload the first page, so the row states match the server.
 */
package com.caltara.yueai.ui.activity;

import android.content.Intent;
import android.view.View;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.BaseRefreshListActivity;
import com.caltara.base.mynet.bean.FansBean;
import com.caltara.yueai.R;
import com.caltara.yueai.adapter.FansAdapter;
import com.caltara.yueai.viewmodel.ActivityVM;

public class MyFansActivity extends BaseRefreshListActivity<FansBean, FansAdapter, ActivityVM> {
    private int myType;

    @Override
    protected ActivityVM createFVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void initMyView() {
        // Defaults to 1, so starting the screen without the extra shows the follows list.
        myType = getInt("type", 1);
        if (myType == 1) {
            setTitle("我的关注");
        } else {
            setTitle("我的粉丝");
        }
    }

    @Override
    protected FansAdapter initAdapter() {
        FansAdapter adapter = new FansAdapter(this, list, myType);
        adapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_attention) {
                    // In the follows list the button always unfollows. In the fans list it toggles
                    // on the row's isIsFollow flag: a fan who is already followed back gets
                    // unfollowed, and any other fan gets followed.
                    if (myType == 1) {
                        mFVM.delFollow("" + list.get(position).getId());
                    } else {
                        if (list.get(position).isIsFollow()) {
                            mFVM.delFollow("" + list.get(position).getId());
                        } else {
                            mFVM.addFollow("" + list.get(position).getId());
                        }
                    }
                }
            }
        });
        return adapter;
    }

    public void delFollowSuccess() {
        // Resets page to 1 and reloads the list matching myType with refresh set to false;
        // addFollowSuccess below runs the same reload.
        page = 1;
        type = 1;
        if (myType == 1) {
            mFVM.getFollows(page, false);
        } else {
            mFVM.getFans(page, false);
        }
    }

    public void addFollowSuccess() {
        page = 1;
        type = 1;
        if (myType == 1) {
            mFVM.getFollows(page, false);
        } else {
            mFVM.getFans(page, false);
        }
    }

    @Override
    public void getData(int pageNum, boolean refresh) {
        if (myType == 1) {
            mFVM.getFollows(pageNum, refresh);
        } else {
            mFVM.getFans(pageNum, refresh);
        }
    }

    public static void startActivity(int type) {
        Intent intent = new Intent(getActivity(), MyFansActivity.class);
        intent.putExtra("type", type);
        getActivity().startActivity(intent);
    }
}
