/*
 * Callback that RefreshListView passes to the header it attaches.
 */
package quavifen.lib.widget;

/**
 * 下拉刷新
 */
public interface OnRefreshListener {

  void onRefresh();

}
