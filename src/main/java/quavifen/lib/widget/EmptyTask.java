/*
 * Runnable whose run does nothing; startRefresh posts one 150 ms after entering the refreshing
 * state.
 */
package quavifen.lib.widget;

/**
 * 空任务
 */
final class EmptyTask implements Runnable {

    final PullToRefreshView owner;

    EmptyTask(final PullToRefreshView owner) {
	this.owner = owner;
    }

    @Override
    public final void run() {

    }

}
