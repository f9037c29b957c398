/*
 * Forwards the message list's load-more event to the static MessageActivity.loadMoreMessages,
 * passing in the activity it was built with.
 */
package com.fenvatro.quavifen.ui.activity.homepage;

import quavifen.lib.widget.OnLoadMoreListener;

final class MessageLoadMoreListener implements OnLoadMoreListener {
    final MessageActivity activity;

    MessageLoadMoreListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        MessageActivity.loadMoreMessages(activity);
    }
}
