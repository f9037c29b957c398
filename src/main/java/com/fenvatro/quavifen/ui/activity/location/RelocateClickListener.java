/*
 * Lets the retry button restart locating, which shows the spinner and registers the location
 * listener again.
 */
package com.fenvatro.quavifen.ui.activity.location;

import android.view.View;

final class RelocateClickListener implements View.OnClickListener {

    RelocateClickListener(LocationHeaderView header) {
        this.header = header;
    }

    public final void onClick(View v) {
        header.startLocating();
    }

    final LocationHeaderView header;
}
