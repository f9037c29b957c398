/*
 * A progress bar switched to indeterminate mode in its only constructor, the layout-inflation one,
 * so it spins without progress values.
 */
package quavifen.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 加载中的转圈
 */
public class LoadingProgressView extends ProgressBar {

	public LoadingProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setIndeterminate(true);
	}
}
