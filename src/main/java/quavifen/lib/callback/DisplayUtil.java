/*
 * Converts dp to pixels by screen density, rounded to nearest; at density 2 the info-window offset
 * is -(int)(40*2+0.5) = -80 px.
 */
package quavifen.lib.callback;

import android.content.Context;

public final class DisplayUtil {

	public static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * @return 地图信息窗在标注上方的偏移（像素，向上为负）
	 */
	public static int getInfoWindowOffset(Context context) {
		return -dpToPx(context, 40f);
	}
}
