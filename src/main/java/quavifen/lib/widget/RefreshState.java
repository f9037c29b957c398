/*
 * Phases of the pull header, set by PullToRefreshView during pull, release and refresh.
 */
package quavifen.lib.widget;

/**
 * 刷新状态
 */
public enum RefreshState {
	NONE, RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, @Deprecated LOADING, NO_MORE_DATA;
}
