/*
 * Runnable that calls the header's finishRefresh when run; PullHeaderView posts it after a failed
 * load.
 */
package quavifen.lib.ui;

final class DelayedResetTask implements Runnable {
    final PullHeaderView owner;

    DelayedResetTask(PullHeaderView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.finishRefresh();
    }
}
