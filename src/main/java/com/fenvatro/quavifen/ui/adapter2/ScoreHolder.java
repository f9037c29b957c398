/*
 * View holder for a ScoreAdapter row, caching its source, time and value text views.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.widget.TextView;

final class ScoreHolder {
    TextView sourceView;
    TextView timeView;
    TextView valueView;
    final ScoreAdapter owner;

    private ScoreHolder(ScoreAdapter owner) {
        this.owner = owner;
    }

    ScoreHolder(ScoreAdapter owner, byte unused) {
        this(owner);
    }
}
