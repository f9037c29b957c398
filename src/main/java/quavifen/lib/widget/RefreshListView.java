/*
 * ListView that watches its own scrolling to record which edge is reached in state: 1 when row 0
 * shows with a header attached, 3 when the footer starts loading or shows no-more-data, and 2 when
 * a list without a footer fully shows its last row. onTouchEvent feeds pulls to the PullHeaderBase
 * in state 1, and onScroll triggers the LoadMoreFooter. refreshComplete and finishLoading use
 * state and loadingMore to pick header or footer. A caller's scroll listener is kept separately
 * and forwarded.
 */
package quavifen.lib.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import quavifen.lib.callback.Logger;
import quavifen.lib.callback.ViewUtil;

/**
 * 可以下拉刷新&&上拉加载更多的listview
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

  private boolean headerAttached = false;

  private boolean footerAttached = false;
  private boolean noMoreData = false;

  private boolean refreshOnAttach = false;
  private AbsListView.OnScrollListener userScrollListener;
  /** 临界值 */
  private boolean edgeReached;
  private int state = 0;
  /**
   * True from the automatic load-more trigger until completion, error or no-more-data; it blocks
   * header touches and repeated triggers.
   */
  boolean loadingMore = false;
  private PullHeaderBase refreshHeader;
  private LoadMoreFooter loadMoreFooter;

  public RefreshListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initListener();
  }

  public RefreshListView(Context context) {
    super(context);
    initListener();
  }

  public RefreshListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initListener();
  }

  /**
   * The list listens to itself through super, because setOnScrollListener is overridden to store
   * the caller's listener instead.
   */
  private void initListener() {
    ViewUtil.disableOverScroll(this);
    super.setOnScrollListener(this);
    ViewUtil.disableOverScroll(this);
  }

  public final void refreshComplete() {
    Logger.debug(tag, "refreshComplete");
    // In state 1 the header completes and an attached footer is reset too; state 3 resets only the
    // footer; state 2 does nothing.
    if (state == 1) {
      refreshHeader.onRefreshComplete();
      if (footerAttached) {
        loadMoreFooter.state = 3;
        loadMoreFooter.footerView.setVisibility(View.GONE);
        loadMoreFooter.onComplete();
        // Clearing loadingMore lets onScroll trigger the footer again.
        loadMoreFooter.listView.loadingMore = false;
      }
    } else if (state == 3) {
      loadMoreFooter.state = 3;
      loadMoreFooter.footerView.setVisibility(View.GONE);
      loadMoreFooter.onComplete();
      loadMoreFooter.listView.loadingMore = false;
    }
  }

  public final void attachLoadMoreFooter(LoadMoreFooter footer,
      OnLoadMoreListener loadMoreListener) {
    // Only the first call takes effect; the footer receives this list and the listener before its
    // view is resolved.
    if (!footerAttached) {
      footerAttached = true;
      this.loadMoreFooter = footer;
      loadMoreFooter.listView = this;
      loadMoreFooter.loadMoreListener = loadMoreListener;
      if (loadMoreFooter.layoutId != -1) {
        loadMoreFooter.footerView = LayoutInflater.from(getContext()).inflate(
            loadMoreFooter.layoutId, null);
      }
      // Without a layoutId, the footer must already hold a view, or attaching fails.
      if (loadMoreFooter.footerView == null) {
        throw new IllegalArgumentException("please setView!");
      }
      loadMoreFooter.footerView.setVisibility(View.GONE);
      // Added hidden and not selectable; loadMore makes it visible.
      loadMoreFooter.listView.addFooterView(loadMoreFooter.footerView, null, false);
      loadMoreFooter.onViewAdded(loadMoreFooter.footerView);
    }
  }

  public final void setRefreshHeader(PullHeaderBase header,
      OnRefreshListener refreshListener) {
    initRefreshHeader(header, refreshListener);
  }

  public final void setNoMoreData(boolean noMore) {
    if (!footerAttached) {
      return;
    }
    noMoreData = noMore;
    if (noMore) {
      loadMoreFooter.state = 4;
      loadMoreFooter.onNoMoreData();
      loadMoreFooter.footerView.setVisibility(View.VISIBLE);
      loadMoreFooter.listView.loadingMore = false;
    } else {
      // Clearing the flag only restores visibility of the footer and its direct children; the
      // footer state stays as it was.
      if (loadMoreFooter.footerView instanceof ViewGroup) {
        ViewGroup layout = (ViewGroup) loadMoreFooter.footerView;
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
          layout.getChildAt(i).setVisibility(View.VISIBLE);
        }
      }
      loadMoreFooter.footerView.setVisibility(View.VISIBLE);
    }
  }

  public final void finishLoading() {
    // A header error is reported when a pull refresh is pending; otherwise the footer goes to
    // state 2, which onScroll checks, so automatic loading stops until startLoadMore or
    // refreshComplete resets it.
    if (state == 1 && !loadingMore) {
      refreshHeader.onLoadingError();
    } else if (state == 3 || loadingMore) {
      loadMoreFooter.state = 2;
      loadMoreFooter.onError();
      loadMoreFooter.listView.loadingMore = false;
    }
  }

  private String tag = "RefreshListView";

  public final void initRefreshHeader(PullHeaderBase header,
      OnRefreshListener refreshListener) {
    if (headerAttached) {
      return;
    }
    headerAttached = true;
    this.refreshHeader = header;
    this.refreshHeader.init(this, refreshListener, getContext());
    refreshOnAttach = false;
  }

  /** 附加到窗口时按需自动刷新 */
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (refreshHeader != null && refreshOnAttach) {
      refreshHeader.autoRefresh();
    }
  }

  private float totalDx;
  private float totalDy;
  private float lastX;
  private float lastY;
  private int startY;

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Only near an edge are gestures tracked; when accumulated horizontal travel exceeds vertical
    // travel, it declines to intercept so children keep horizontal swipes.
    if (edgeReached) {
      final int action = ev.getAction();
      switch (action) {
        case MotionEvent.ACTION_DOWN:
          lastX = ev.getX();
          lastY = ev.getY();

          totalDy = 0;
          totalDx = 0;
          if (state == 1 || state == 2) {
            startY = (int) lastY;
          }

          break;
        case MotionEvent.ACTION_MOVE:
          float y = ev.getY();
          float x = ev.getX();

          final float deltaX = Math.abs(ev.getX() - lastX);
          final float deltaY = Math.abs(ev.getY() - lastY);

          totalDx += deltaX;
          totalDy += deltaY;
          lastX = x;
          lastY = y;

          if (totalDy < totalDx) {
            return false;
          }

          break;
      }
    }
    return super.onInterceptTouchEvent(ev);
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem,
      int visibleItemCount, int totalItemCount) {
    // Header and footer rows are excluded: 21 items with one footer give dataCount 20, and first
    // 15 plus 5 visible equals 20, which triggers loading.
    int dataCount = totalItemCount
        - (getHeaderViewsCount()
        + getFooterViewsCount());
    edgeReached = false;
    // The top is checked first, so while row 0 is visible the load-more branch is skipped.
    if ((headerAttached) && (firstVisibleItem == 0)) {
      edgeReached = true;
      state = 1;
    } else if (footerAttached
        && ((firstVisibleItem + visibleItemCount) == dataCount && !noMoreData && !loadingMore)
        && (loadMoreFooter.state != 2)) {
      edgeReached = true;
      state = 3;
      loadingMore = true;
      loadMoreFooter.loadMore(noMoreData);
    } else {
      if (!footerAttached) {
        // Without a footer, the bottom counts only when the last child is fully shown, meaning its
        // visible rect reaches its full height.
        if ((firstVisibleItem + visibleItemCount) == dataCount) {
          View lastChild = view.getChildAt(visibleItemCount - 1);
          if (lastChild != null) {
            Rect visibleRect = new Rect();

            lastChild.getLocalVisibleRect(visibleRect);

            if (lastChild.getHeight() == visibleRect.bottom) {
              edgeReached = true;
              state = 2;
            }
          }
        }
      } else {
        // The state 4 check shows the no-more-data footer once rather than on every scroll
        // callback.
        if (noMoreData && !loadingMore && loadMoreFooter.state != 4) {
          edgeReached = true;
          state = 3;
          loadMoreFooter.state = 4;
          loadMoreFooter.onNoMoreData();
          loadMoreFooter.footerView.setVisibility(View.VISIBLE);
          loadMoreFooter.listView.loadingMore = false;
        }
      }
    }

    if (userScrollListener != null) {
      userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    if (userScrollListener != null) {
      userScrollListener.onScrollStateChanged(view, scrollState);
    }
  }

  /** 处理下拉头的触摸事件 */
  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // Touches reach the header only in state 1 and not while loading more; super always runs so
    // the list still scrolls.
    if (edgeReached && !loadingMore) {
      switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
          if (state == 1 || state == 2) {
            startY = (int) ev.getY();
          }
          break;
        case MotionEvent.ACTION_UP:
          if (state == 1) {
            refreshHeader.onRelease();
          }
          break;
        case MotionEvent.ACTION_MOVE:
          if (state == 1) {
            refreshHeader.onPull(startY, ev);
          }
          break;
      }
    }
    return super.onTouchEvent(ev);
  }

  @Override
  public void setOnScrollListener(AbsListView.OnScrollListener listener) {
    // Stores the caller's listener; onScroll forwards to it after its own checks.
    userScrollListener = listener;
  }
}
