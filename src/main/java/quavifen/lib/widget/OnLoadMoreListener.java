/*
 * Callback the footer calls as it enters its loading state.
 */
package quavifen.lib.widget;

/**
 * 上拉加载更多
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
