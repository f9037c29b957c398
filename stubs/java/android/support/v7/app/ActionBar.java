// Stand-in for appcompat-v7's android.support.v7.app.ActionBar, which no registry serves as a
// jar. Only the members the app calls; the bar is the frame ActionBarActivity puts above the
// content. It has no home, up, logo or title views, so those options change nothing.
package android.support.v7.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ActionBar {
	private final FrameLayout bar;
	private View customView;
	private boolean showCustom;

	ActionBar(FrameLayout bar) {
		this.bar = bar;
	}

	public void setDisplayShowHomeEnabled(boolean showHome) {
		// nothing to show: the bar has no such view
	}

	public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
		// nothing to show: the bar has no such view
	}

	public void setDisplayUseLogoEnabled(boolean useLogo) {
		// nothing to show: the bar has no such view
	}

	public void setDisplayShowTitleEnabled(boolean showTitle) {
		// nothing to show: the bar has no such view
	}

	public void setDisplayShowCustomEnabled(boolean showCustom) {
		this.showCustom = showCustom;
		if (customView != null) {
			customView.setVisibility(showCustom ? View.VISIBLE : View.GONE);
		}
	}

	public void setCustomView(View view) {
		bar.removeAllViews();
		customView = view;
		if (view != null) {
			view.setVisibility(showCustom ? View.VISIBLE : View.GONE);
			bar.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	public View getCustomView() {
		return customView;
	}

	public void hide() {
		bar.setVisibility(View.GONE);
	}
}
