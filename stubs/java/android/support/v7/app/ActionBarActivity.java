// Stand-in for appcompat-v7's android.support.v7.app.ActionBarActivity, which no registry serves
// as a jar. Only what the app calls: a support-v4 FragmentActivity whose action bar is a plain
// bar above the content that shows the custom view the app sets; getSupportActionBar() is never null.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ActionBarActivity extends FragmentActivity {
	private ActionBar supportActionBar;
	private FrameLayout contentFrame;

	public ActionBar getSupportActionBar() {
		installBar();
		return supportActionBar;
	}

	@Override
	public void setContentView(int layoutResID) {
		installBar();
		contentFrame.removeAllViews();
		getLayoutInflater().inflate(layoutResID, contentFrame, true);
	}

	@Override
	public void setContentView(View view) {
		setContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		installBar();
		contentFrame.removeAllViews();
		contentFrame.addView(view, params);
	}

	/**
	 * The window holds a vertical layout: the bar (the theme's action bar height) and below it
	 * the frame that takes the activity's content.
	 */
	private void installBar() {
		if (contentFrame != null) {
			return;
		}
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		int barHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
		TypedValue value = new TypedValue();
		if (getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
			barHeight = TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
		}
		FrameLayout barFrame = new FrameLayout(this);
		root.addView(barFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
		contentFrame = new FrameLayout(this);
		root.addView(contentFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		super.setContentView(root);
		supportActionBar = new ActionBar(barFrame);
	}
}
