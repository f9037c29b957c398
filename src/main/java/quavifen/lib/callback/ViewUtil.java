/*
 * View helpers: one turns off over-scroll on API 9 and above, and the other registers a
 * GlobalLayoutCallback as a global layout listener of a view.
 */
package quavifen.lib.callback;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewUtil {

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public static void disableOverScroll(View view){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			view.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
	}

	public static void attachLayoutListener(View view, GlobalLayoutCallback l) {
		// The view is stored on the callback before registration, so it is already set when the
		// first layout pass calls back. The listener is not removed here.
		l.view = view;
		ViewTreeObserver observer = view.getViewTreeObserver();
		observer.addOnGlobalLayoutListener(l);
	}
}
