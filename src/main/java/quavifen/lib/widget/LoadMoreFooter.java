/*
 * Base for a list footer with loading, error, completion and no-more-data looks; RefreshListView
 * fills in the list, the listener and the view, then drives state and the abstract callbacks.
 */
package quavifen.lib.widget;

import android.view.View;

import quavifen.lib.callback.Logger;

/**
 * 上拉加载基类，必须继承此类 RefreshListView的布局包含listview，继承后提供加载更多显示至listview底部
 */
public abstract class LoadMoreFooter {

  RefreshListView listView;
  OnLoadMoreListener loadMoreListener;

  View footerView;

  int layoutId = -1;
  int state = 3;

  public final void setLayoutId(int layoutId) {
    this.layoutId = layoutId;
  }

  public void onViewAdded(View layout) {

  }

  public abstract void showLoading();

  public abstract void onError();

  public abstract void onComplete();

  public abstract void onNoMoreData();

  /**
   * Skipped when there is no more data or loading is already under way (state 1); otherwise the
   * footer shows its loading look, becomes visible and asks the listener to load.
   */
  void loadMore(boolean noMoreData) {
    Logger.debug("RefreshMore", "loadMore:" + noMoreData);
    if (!noMoreData && this.state != 1) {
      this.state = 1;
      showLoading();
      this.footerView.setVisibility(View.VISIBLE);
      loadMoreListener.onLoadMore();
    }
  }

  /**
   * 手动加载更多
   */
  public final void startLoadMore() {
    loadMore(false);
  }
}
