package com.fenvatro.quavifen.ui.activity.homepage;

import com.fenvatro.quavifen.model.homepage.UserMessage;
import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

final class MessageLoadMoreCallback implements ResponseCallback<ArrayList<UserMessage>> {
    final MessageActivity activity;

    MessageLoadMoreCallback(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiResponse<ArrayList<UserMessage>> response) {
        if (response.hasError()) {
            // The failed page is asked for again on the next load.
            activity.pageIndex--;
            activity.refreshList.finishLoading();
            return;
        }
        ArrayList<UserMessage> data = response.getData();
        if (data != null && data.size() > 0) {
            activity.messages.addAll(data);
            activity.messageAdapter.notifyDataSetChanged();
        } else {
            // A null or empty page is the end signal: load-more is turned off and the user is
            // told.
            activity.refreshList.setNoMoreData(true);
            activity.showToast("没有更多了");
        }
        // Reached on both success paths. Errors end the load through finishLoading instead.
        activity.refreshList.refreshComplete();
    }
}
