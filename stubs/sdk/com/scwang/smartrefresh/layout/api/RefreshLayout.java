// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written here: not served from Maven Central.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
