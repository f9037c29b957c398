/*
 * Caches an icon, three text views and the enclosing RelativeLayout of one list row.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class RelativeItemHolder {
	ImageView icon;
	TextView title, subtitle, detail;
	RelativeLayout container;
}
