// Stands in for the refresh listener of SmartRefreshLayout (refresh-layout-kernel), as the weather page imports it.
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
