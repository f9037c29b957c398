/*
 * Drives a pull-to-refresh header inside a RefreshListView. init must run first, since it sets the
 * list, the refresh listener and the header view the other methods use. The header is hidden by a
 * top padding of minus its height and revealed by raising that padding as the finger moves. State
 * moves between RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH and REFRESHING, and subclasses react
 * only through the abstract hooks, each fired when its state is entered.
 */
package quavifen.lib.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

/**
 * 下拉刷新头部基类，RefreshListView的头部必须继承此类。状态见RefreshState。
 */
public abstract class PullHeaderBase {

  RefreshListView listView;
  OnRefreshListener refreshListener;

  View headerView;

  /**
   * Stays -1 until setLayoutId is called; it must be set before init, which inflates this id.
   */
  int layoutId = -1;
  int headerHeight;
  RefreshState state = RefreshState.NONE;

  public final void setLayoutId(int layoutId) {
    this.layoutId = layoutId;
  }

  public abstract void bindViews(View headerView);

  public abstract void onReset();

  public abstract void onPullToRefresh();

  public abstract void onReleaseToRefresh();

  public abstract void onRefreshing();

  /**
   * 刷新失败，子类显示失败信息后调用finishRefresh
   */
  public abstract void onLoadFailed(View headerView);

  /**
   * Inflates the header, adds it to the list and hides it above the top with a negative padding.
   */
  void init(RefreshListView listView, OnRefreshListener refreshListener, Context context) {
    this.listView = listView;
    this.refreshListener = refreshListener;
    headerView = LayoutInflater.from(context).inflate(layoutId, null);
    bindViews(headerView);
    // Measured unconstrained so headerHeight is the layout's natural height before the header is
    // attached.
    headerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    headerHeight = headerView.getMeasuredHeight();
    setTopPadding(-headerHeight);
    // Added as a non-selectable header with no data object.
    listView.addHeaderView(headerView, null, false);
    state = RefreshState.RESET;
  }

  /**
   * The header follows half the finger's distance; pulled out past its height it asks for release.
   */
  void onPull(int startY, MotionEvent ev) {
    if (state == RefreshState.REFRESHING) {
      return;
    }
    // Half the finger distance, clamped at zero for upward moves; e.g. startY 100 and y 300 give
    // distance 100, so with headerHeight 80 the padding is 20 and the state becomes
    // RELEASE_TO_REFRESH.
    int distance = Math.max((int) (ev.getY() - startY) / 2, 0);
    setTopPadding(distance - headerHeight);
    if (distance >= headerHeight) {
      if (state != RefreshState.RELEASE_TO_REFRESH) {
        state = RefreshState.RELEASE_TO_REFRESH;
        onReleaseToRefresh();
      }
    } else if (distance > 0 && state != RefreshState.PULL_TO_REFRESH) {
      state = RefreshState.PULL_TO_REFRESH;
      onPullToRefresh();
    }
  }

  void onRelease() {
    // Release past the threshold starts a refresh and release while only pulling collapses the
    // header; in RESET or REFRESHING nothing happens.
    if (state == RefreshState.RELEASE_TO_REFRESH) {
      startRefresh();
    } else if (state == RefreshState.PULL_TO_REFRESH) {
      finishRefresh();
    }
  }

  void autoRefresh() {
    // Scrolls to the top so the header that startRefresh expands is on screen; unlike onPull it
    // runs whatever the current state.
    listView.setSelection(0);
    startRefresh();
  }

  void onRefreshComplete() {
    if (state == RefreshState.REFRESHING) {
      finishRefresh();
    }
  }

  void onLoadingError() {
    // Ignored unless refreshing; the state stays REFRESHING, so pulls are ignored until
    // finishRefresh runs.
    if (state == RefreshState.REFRESHING) {
      onLoadFailed(headerView);
    }
  }

  /**
   * 结束刷新，头部收起
   */
  public final void finishRefresh() {
    state = RefreshState.RESET;
    setTopPadding(-headerHeight);
    onReset();
  }

  private void startRefresh() {
    state = RefreshState.REFRESHING;
    setTopPadding(0);
    onRefreshing();
    // The listener is told only after the header is fully shown and onRefreshing has run.
    refreshListener.onRefresh();
  }

  private void setTopPadding(int top) {
    // Only the top padding changes; the other sides keep their current values.
    headerView.setPadding(headerView.getPaddingLeft(), top, headerView.getPaddingRight(),
        headerView.getPaddingBottom());
  }
}
