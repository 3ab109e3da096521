/*
 * Searches for anchors by nickname and shows the results in a pull-to-refresh list that can load
 * further pages. A keyboard search or a pull-down asks mVM.searchAnchor for page 1 of the current
 * term, and a pull-up asks for the next page. Each batch of results comes back through initList.
 * The fields type and page are shared by these paths: type says whether the next batch replaces
 * the list or extends it, and page counts the pages shown. finishLoad stops both the refresh and
 * the load-more spinners.
 */
package com.caltara.yueai.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.base.BaseAdapter;
import com.caltara.base.mynet.bean.AnchorDetailBean;
import com.caltara.base.utils.StringUtil;
import com.caltara.yueai.R;
import com.caltara.yueai.adapter.SearchAdapter;
import com.caltara.yueai.databinding.ActivitySearchBinding;
import com.caltara.yueai.viewmodel.ActivityVM;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<ActivitySearchBinding, ActivityVM> implements OnRefreshListener, OnLoadMoreListener {

    private SearchAdapter searchAdapter;
    /**
     * This is the same list instance the adapter was built on, so changing it and then calling
     * notifyDataSetChanged updates the view, and item positions index straight into it.
     */
    private List<AnchorDetailBean> myList;

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this,this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_search);
    }

    @Override
    public void initView() {
        hideTitle();
        mBinding.rvSearch.setLayoutManager(getVertiaclManager());

        mBinding.smart.setEnableRefresh(true);
        mBinding.smart.setEnableLoadMore(true);
        mBinding.smart.setOnRefreshListener(this);
        mBinding.smart.setOnLoadMoreListener(this);

        myList = new ArrayList<>();
        searchAdapter = new SearchAdapter(this,myList);
        mBinding.rvSearch.setAdapter(searchAdapter);

        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                if(actionId == EditorInfo.IME_ACTION_SEARCH){

                    // The trimmed term is kept in content so that later refresh and load-more
                    // requests search the same text.
                    content = mBinding.etSearch.getText().toString().trim();
                    if(StringUtil.isEmpty(content)){
                        toast("请输入昵称");
                        return true;
                    }
                    // A new search resets to replacing the list from page 1, and it passes true as
                    // the third argument, unlike the refresh and load-more calls.
                    type = 1;
                    page = 1;
                    mVM.searchAnchor(content,page,true);
                    hideInputForce();
                    return true;
                }

                return false;
            }
        });

        searchAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The numeric id is turned into a string by concatenation with an empty string.
                AnchorDetailActivity.startActivity(myList.get(position).getId()+"");
            }
        });
    }

    @Override
    public void initData() {

    }

    int page = 1;
    /**
     * A value of 1 means the next batch replaces the list, and 2 means it is appended.
     */
    private int type = 1;
    private String content;
    public void initList(List<AnchorDetailBean> list){

        // Example: with page 1 shown, load-more sets type 2 and requests page 2. When that batch
        // arrives, page becomes 2, so the next load-more asks for page 3. Replacing batches leave
        // page at the 1 set by the caller.
        if(type == 1){
            myList.clear();
        } else {
            page++;
        }

        myList.addAll(list);
        // The no-results toast shows only when the list is empty after the merge. An empty extra
        // page appended to existing results shows nothing, though page still advances.
        if(myList.size()==0){
            toast("没搜索到相关主播");
        }
        searchAdapter.notifyDataSetChanged();
    }

    public static void startActivity(){
        Intent intent = new Intent(getActivity() , SearchActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        type = 1;
        page = 1;
        mVM.searchAnchor(content,page,false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        type = 2;
        // page is advanced in initList only when the next page arrives, so a failed load is
        // asked for again.
        mVM.searchAnchor(content,page + 1,false);
    }

    /**
     * Both finish calls are made whichever request ran.
     */
    public void finishLoad() {
        mBinding.smart.finishRefresh();
        mBinding.smart.finishLoadMore();
    }
}
