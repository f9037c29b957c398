/*
 * Runs tryLayout on each global layout pass and unregisters from the view's tree observer once it
 * returns true. view must be set before tryLayout first returns true.
 */
package quavifen.lib.callback;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 布局完成前反复尝试，tryLayout返回true后不再监听
 */
public abstract class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {

	View view;

	public abstract boolean tryLayout();

	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		if (tryLayout()) {
			view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
	}
}
