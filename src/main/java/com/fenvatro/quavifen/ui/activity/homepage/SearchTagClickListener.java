/*
 * Opens search results for a single tag. Each tag view gets its own listener holding that tag's
 * keyword, which onClick passes to openResults.
 */
package com.fenvatro.quavifen.ui.activity.homepage;

import android.view.View;

final class SearchTagClickListener implements View.OnClickListener {
    final SearchActivity activity;
    private final String keyWord;

    SearchTagClickListener(SearchActivity activity, String keyWord) {
        this.activity = activity;
        this.keyWord = keyWord;
    }

    @Override
    public final void onClick(View view) {
        activity.openResults(this.keyWord);
    }
}
