// Stands in for the refresh layout type of SmartRefreshLayout (refresh-layout-kernel), as the weather page imports it.
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
}
