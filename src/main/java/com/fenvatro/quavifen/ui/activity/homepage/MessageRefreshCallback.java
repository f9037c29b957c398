/*
 * Handles the refresh answer for the message list. Messages are appended and the adapter is
 * notified, or a toast reports that the list is empty. An error only stops the loading state
 * through finishLoading.
 */
package com.fenvatro.quavifen.ui.activity.homepage;

import com.fenvatro.quavifen.model.homepage.UserMessage;
import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

final class MessageRefreshCallback implements ResponseCallback<ArrayList<UserMessage>> {
    final MessageActivity activity;
    MessageRefreshCallback(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiResponse<ArrayList<UserMessage>> response) {
        if (response.hasError()) {
            activity.refreshList.finishLoading();
            return;
        }
        ArrayList<UserMessage> data = response.getData();
        if (data != null && data.size() > 0) {
            activity.messages.addAll(data);
            activity.messageAdapter.notifyDataSetChanged();
            // A list holding fewer than 10 messages counts as fully loaded. With 7 messages, size
            // >= 10 is false, so setNoMoreData(true) turns load-more off.
            activity.refreshList.setNoMoreData(!(activity.messages.size()>=10));
        } else {
            activity.showToast("没有任何信息哦");
        }
        // Errors never reach this line; finishLoading ends the load for them.
        activity.refreshList.refreshComplete();
    }
}
