/*
 * Forwards the message list's pull-to-refresh event to refreshMessages on the activity it was
 * built with.
 */
package com.fenvatro.quavifen.ui.activity.homepage;

import quavifen.lib.widget.OnRefreshListener;

final class MessageRefreshListener implements OnRefreshListener {
    final MessageActivity activity;

    MessageRefreshListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.refreshMessages();
    }
}
