package quavifen.lib.ui.fragment;

import quavifen.lib.ui.activity.TopBar;

/**
 * Base of the app's fragments: the hosting activity's top bar.
 */
public abstract class BaseLibFragment extends BaseFragment {

	protected final TopBar createHeaderHelper() {
		return getTopBar();
	}
}
