/*
 * Builds one tag view per hot search keyword in the search screen's tag container, then starts
 * HotWordLayoutTask to wrap them into rows. An error response leaves the container untouched.
 */
package com.fenvatro.quavifen.ui.activity.homepage;

import android.view.View;

import com.fenvatro.quavifen.model.homepage.HotSearchKeyWord;
import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

final class SearchHistoryCallback implements ResponseCallback<ArrayList<HotSearchKeyWord>> {
    final SearchActivity activity;

    SearchHistoryCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiResponse<ArrayList<HotSearchKeyWord>> response) {
        if (response.hasError()) {
            return;
        }
        ArrayList<HotSearchKeyWord> data = response.getData();
        for (int i = 0; i < data.size(); i++) {
            View view = activity.createTagView(data.get(i).getKeyWord());
            activity.hotTagsContainer.addView(view);
        }
        // Started after the loop because the task lays out whatever children the container holds
        // when it runs.
        new HotWordLayoutTask(activity).execute();
    }
}
