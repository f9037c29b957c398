/*
 * Vertical layout that places a loading header above its single content child and lets a downward
 * drag at the content's top reveal it. onFinishInflate inserts the header, and onMeasure hides it
 * with negative top padding. onInterceptTouchEvent decides when a drag belongs here, onTouchEvent
 * scrolls through moveHeader, and moveHeader sets the header state. On release the layout settles
 * through SmoothScrollRunnable, either closed or with the header held open while refreshing.
 */
package quavifen.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import quavifen.lib.callback.ViewUtil;

public class PullToRefreshView extends LinearLayout {

	/**
	 * The intercept path only advances this past the touch slop, so small moves add up against the
	 * down position.
	 */
	private float lastY = -1;
	private OnPullListener listener;
	private boolean pullEnabled = true;
	private boolean interceptEnabled = true;
	private HeaderLoadingLayout header;
	private SmoothScrollRunnable scroller;
	private boolean dragging = false;
	private boolean refreshOnAttach = false;
	private int touchSlop;
	private RefreshState state = RefreshState.NONE;
	private RefreshState lastState = RefreshState.NONE;

	public PullToRefreshView(final Context context) {
		this(context, null);
	}

	public PullToRefreshView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PullToRefreshView(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs);

		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		// 加载header，类似一些下拉界面出现的文字提示
		header = new HeaderLoadingLayout(context);
	}

	/**
	 * 拉动的时候移动头部
	 * 
	 * @param y
	 *            y方向的偏移量
	 */
	void moveHeader(final float y) {
		// Positive y means the finger moved down and makes scrollY negative to expose the header;
		// an upward move that would pass 0 is clamped, e.g. scrollY -10 with y -15 gives 5, so
		// scrollTo(0, 0).
		int tempY = getScrollY();
		if (y < 0 && tempY - y >= 0) {
			scrollTo(0, 0);
		} else {
			scrollBy(0, -(int) y);
			if (header != null && headerHeight != 0) {
				int currentScrollY = Math.abs(getScrollY());
			}
			int _scrollY = Math.abs(getScrollY());

			if (canPull() && !isRefreshing()) {
				// With headerHeight 100, a 300 px drag becomes 120 after HEADER_FACTOR; |scrollY|
				// 120 exceeds 100, so releasing would refresh.
				if (_scrollY > headerHeight) {
					state = RefreshState.RELEASE_TO_REFRESH;
				} else {
					state = RefreshState.PULL_TO_REFRESH;
				}
				header.setState(state);
			}
		}
	}

	/**
	 * Set once from the header's measured height; AutoRefreshTask opens the header by this amount.
	 */
	int headerHeight;
	private final static float HEADER_FACTOR = 2.5F;

	/**
	 * A running animation is stopped first so two scrollers never fight; when already at transY,
	 * no new one is posted.
	 */
	private void smoothScrollTo(int transY) {
		if (scroller != null) {
			scroller.stop();
		}
		int startY = getScrollY();
		boolean post = startY != transY;
		if (post) {
			scroller = new SmoothScrollRunnable(this, startY, transY);
		}

		if (post) {
			// 一般不会触发这里
			if (0 > 0) {
				postDelayed(scroller, 0);
			} else {
				post(scroller);
			}
		}
	}

	/**
	 * 是否允许下拉刷新
	 */
	private boolean canPull() {
		return pullEnabled && header != null;
	}

	private boolean isRefreshing() {
		return state == RefreshState.REFRESHING;
	}

	final void startRefresh() {
		// Does nothing while refreshing or when no listener is set.
		if (!isRefreshing() && listener != null) {
			state = RefreshState.REFRESHING;
			if (header != null) {
				header.setState(RefreshState.REFRESHING);
			}

			postDelayed(new EmptyTask(this), 150);
		}
	}

	/** 检查顶部是否已经滚动至最顶部 */
	private boolean isAtTop() {
		return contentView.getScrollY() <= 0;
	}

	View contentView;

	/** 附加到窗口时按需自动刷新 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (refreshOnAttach) {
			// 会执行moveHeader和startRefresh
			post(new AutoRefreshTask(this));
		}
	}

	@Override
	protected void onFinishInflate() {

		Context context = getContext();
		final LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		// Removed first so the header is never added twice; index 0 keeps it above the content.
		if (null != header) {
			if (this == header.getParent()) {
				removeView(header);
			}
			addView(header, 0, headerParams);
		}

		int childNum = getChildCount();
		// Counting the header, exactly two children are required: header plus one content view.
		if (childNum != 2) {
			throw new IllegalArgumentException(
					"PullToRefreshScrollView only supports include one view.");
		}
		contentView = getChildAt(1);
		if (contentView instanceof ScrollView) {
			ViewUtil.disableOverScroll(contentView);
		}
		super.onFinishInflate();
	}

	/** 拦截触摸事件，在刷新时不允许操作子控件 */
	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		if (!interceptEnabled || !canPull()) {
			return false;
		}
		int action = event.getAction();

		// 抬手或者move到子view时不在拦截触摸
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			dragging = false;
			return false;
		}

		// Once a drag is claimed, every later event is intercepted until up or cancel resets
		// dragging.
		if (action != MotionEvent.ACTION_DOWN && dragging) {
			return true;
		}

		switch (action) {
		case MotionEvent.ACTION_MOVE:
			// 如果拖动了，或者刷新了或者需要Loading更多了
			final float deltaY = event.getY() - lastY;
			// While refreshing, the slop test is skipped; with the header held open, |scrollY| >
			// 0, so any move at the top claims the drag.
			if (Math.abs(deltaY) > touchSlop || isRefreshing()
					|| lastState == RefreshState.REFRESHING) {
				lastY = event.getY();
				if (canPull()) {
					if (isAtTop()) {
						if (Math.abs(getScrollY()) > 0 || deltaY > 0.5f) {
							dragging = true;
						}
					}

					if (dragging) {
						contentView.onTouchEvent(event);
					}

				}

			}

			break;
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			dragging = false;
			break;
		}
		return dragging;
	}

	/** 测量高度 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Repeats until a non-zero header height is seen; negative top padding of that height
		// pushes the header above the visible area.
		if (headerHeight == 0) {
			if (header != null) {
				header.getHeaderHeight();
			}

			int measuredHeight = header == null ? 0 : header.getMeasuredHeight();
			int paddingLeft = getPaddingLeft();
			int paddingTop = getPaddingTop();
			int paddingRight = getPaddingRight();
			int paddingBottom = getPaddingBottom();
			headerHeight = measuredHeight;
			setPadding(paddingLeft, -measuredHeight, paddingRight, paddingBottom);
		}

	}

	@Override
	protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// 计算偏移
			final float deltaY = event.getY() - lastY;
			lastY = event.getY();
			if (canPull() && isAtTop()) {
				// The header moves 1/2.5 of the finger's travel.
				moveHeader(deltaY / HEADER_FACTOR);
				return true;
			}

			dragging = false;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:

			if (dragging) {
				dragging = false;
				if (isAtTop()) {
					boolean loading = false;
					// Refresh starts only from RELEASE_TO_REFRESH, which moveHeader sets once
					// |scrollY| passes headerHeight.
					if (pullEnabled && state == RefreshState.RELEASE_TO_REFRESH) {
						startRefresh();
						loading = true;
					}
					int scrollY = Math.abs(getScrollY());

					boolean refreshing = isRefreshing();
					// Settles closed unless refreshing with the header pulled past its height, in
					// which case it stops at -headerHeight with the header fully shown; with no
					// listener, startRefresh changes nothing and the layout closes.
					if ((refreshing && scrollY <= headerHeight) || !refreshing) {
						smoothScrollTo(0);
					} else {
						smoothScrollTo(-headerHeight);

					}

					return loading;

				}
			}
		}

		return false;
	}

}
