/*
 * Wraps the hot-search tags into rows that fit the popup width. doInBackground walks the
 * container's children and publishes each tag TextView. onProgressUpdate runs on the UI thread,
 * adds up widths and passes each full row to SearchActivity.addTagRow. onPostExecute then adds the
 * last row and clears the container.
 */
package com.fenvatro.quavifen.ui.activity.homepage;

import android.os.AsyncTask;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatro.quavifen.R;

import java.util.ArrayList;
import java.util.List;

final class HotWordLayoutTask extends AsyncTask {
    final SearchActivity activity;
    /**
     * Running width of the row being built, in the pixel units that getWidth and popupWidth use.
     */
    int currentWidth = 0;
    LinearLayout lineLayout = null;
    /**
     * Words of the row being built. It is created in onPreExecute, which runs before any progress
     * update uses it.
     */
    List<TextView> lineViews = null;

    HotWordLayoutTask(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        for (int i = 0; i < activity.hotTagsContainer.getChildCount(); i++) {
            TextView word = (TextView) activity.hotTagsContainer.getChildAt(i).findViewById(R.id.tag);
            publishProgress(new TextView[]{word});
        }
        return true;
    }

    @Override
    protected final void onPostExecute(Object o) {
        super.onPostExecute((Boolean) o);
        SearchActivity.addTagRow(activity, lineViews);
        // Runs after the last row is added, so the source tags are removed only once every row has
        // been built.
        activity.hotTagsContainer.removeAllViews();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        this.lineViews = new ArrayList<TextView>();
    }

    @Override
    protected final void onProgressUpdate(Object... params) {
        TextView[] values = (TextView[]) params;
        super.onProgressUpdate(values);
        final TextView word = values[0];
        // Start a new line once the collected words no longer fit the available width
        this.currentWidth += word.getWidth() + 10 * activity.density;
        if (this.currentWidth > activity.popupWidth) {
            SearchActivity.addTagRow(this.activity, this.lineViews);
            lineViews.clear();
            lineViews.add(word);
            currentWidth = word.getWidth();
        } else {
            lineViews.add(word);
        }
    }
}
