/*
 * Ends the classify picker when a sub-classify is chosen, handing its id and name back to the
 * starting screen as an OK result.
 */
package com.fenvatro.quavifen.ui.activity.homepage;

import android.app.Activity;
import android.content.Intent;

import com.fenvatro.quavifen.ui.adapter.SubClassifySelectListener;

final class ClassifySelectListener implements SubClassifySelectListener {
    final AllClassifyActivity activity;

    ClassifySelectListener(AllClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubClassifySelected(int classifyId, String classifyName) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("select_classify_id", classifyId);
        resultIntent.putExtra("select_classify_name", classifyName);
        // The result has to be set before finish so that it is delivered with the closing
        // activity.
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
    }
}
