/*
 * Posted runnable that scrolls the owner's header fully open by its measured height, then asks the
 * owner to start refreshing.
 */
package quavifen.lib.widget;

/**
 * 自动刷新
 */
final class AutoRefreshTask implements Runnable {

    final PullToRefreshView owner;

    AutoRefreshTask(final PullToRefreshView owner) {
	this.owner = owner;
    }

    @Override
    public final void run() {
	// 移动头部
	owner.moveHeader(owner.headerHeight);
	// 刷新任务
	owner.startRefresh();
    }

}
