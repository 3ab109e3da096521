package com.caltara.yueai.ui.fragment;

import android.os.Handler;
import android.view.View;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.BaseFragment;
import com.caltara.base.bean.ConversationBean;
import com.caltara.base.utils.BagNumEvent;
import com.caltara.yueai.R;
import com.caltara.yueai.adapter.MsgAdapter;
import com.caltara.yueai.chat.ChatActivity;
import com.netease.nim.uikit.chat.Constant;
import com.caltara.yueai.databinding.FragmentMsgBinding;
import com.caltara.yueai.viewmodel.FragmentVM;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversation tab. myList is the adapter's data, and ids mirrors the IM IDs of its rows.
 */
public class MsgFragment extends BaseFragment<FragmentMsgBinding, FragmentVM>{
    private MsgAdapter adapter;
    List<ConversationBean> myList = new ArrayList<>();
    private List<String> ids = new ArrayList<>();

    @Override
    protected FragmentVM createVM() {
        return new FragmentVM(this, getActivity());
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.fragment_msg);
    }

    @Override
    protected void initView() {
        mBinding.rvMsg.setLayoutManager(getVertiaclManager());
        mBinding.clKf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChatActivity.startActivity(Constant.IM_ID_SERVICE, "官方小客服", "");
            }
        });
    }

    @Override
    protected void initData() {
        initList();
    }

    private void initList() {
        adapter = new MsgAdapter(getActivity(), myList);
        mBinding.rvMsg.setAdapter(adapter);
        // The first conversation fetch starts 500 ms after the adapter is attached. The list stays
        // empty until results arrive.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mVM.getConversationList();
            }
        }, 500);
        adapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                // Only taps on cl_root open a chat, using that row's IM ID, name and avatar.
                if(R.id.cl_root == view.getId()) {
                    ChatActivity.startActivity(myList.get(position).getImID(), myList.get(position).getUserName(), myList.get(position).getHeadUrl());
                }
                switch (view.getId()) {
                    case R.id.btnDel:
                        ConversationBean bean = myList.remove(position);
                        ids.remove(bean.getImID());
                        NIMClient.getService(MsgService.class).deleteRecentContact2(bean.getImID(), SessionTypeEnum.P2P);
                        adapter.notifyDataSetChanged();
                        int unread = 0;
                        for (ConversationBean b : myList) if (b.getUnreadCount() > 0) unread++;
                        EventBus.getDefault().post(new BagNumEvent(unread));
                        break;
                }
            }
        });
    }

    public void initConversationList(List<ConversationBean> beans) {
        // Rows are appended to the current list without clearing it.
        myList.addAll(beans);
        adapter.notifyDataSetChanged();

        for (int i = 0; i < beans.size(); i++) {
            ids.add(beans.get(i).getImID());
        }

        List<String> unreadIds = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            if(beans.get(i).getUnreadCount() > 0) {
                unreadIds.add(beans.get(i).getImID());
            }
        }
        // The badge counts conversations with unread messages, not the messages themselves. For
        // example, 3 unread in one chat and 1 in another gives 2.
        EventBus.getDefault().post(new BagNumEvent(unreadIds.size()));
    }

    /**
     * Each incoming conversation replaces any row with the same IM ID and is put on top. Later
     * entries end above earlier ones: msgs [A, B] yields B, A, then the rest.
     */
    public void refreshList(List<ConversationBean> msgs) {
        for (int j = 0; j < msgs.size(); j++) {
            if(ids.contains(msgs.get(j).getImID())) {
                for (int k = 0; k < myList.size(); k++) {
                    if(myList.get(k).getImID().equals(msgs.get(j).getImID())) {
                        myList.remove(myList.get(k));
                    }
                }
            }
            myList.add(0, msgs.get(j));
        }
        if(null != adapter) {
            adapter.notifyDataSetChanged();
        }
        // ids is rebuilt from myList so it matches the new order and contents.
        ids.clear();
        for (int i = 0; i < myList.size(); i++) {
            ids.add(myList.get(i).getImID());
        }

        List<String> unreadIds = new ArrayList<>();
        for (int i = 0; i < myList.size(); i++) {
            if(myList.get(i).getUnreadCount() > 0) {
                unreadIds.add(myList.get(i).getImID());
            }
        }
        EventBus.getDefault().post(new BagNumEvent(unreadIds.size()));
    }
}
