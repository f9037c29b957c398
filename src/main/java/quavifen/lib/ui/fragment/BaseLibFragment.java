package quavifen.lib.ui.fragment;

/**
 * Base of the app's fragments: the hosting activity's top bar.
 */
public abstract class BaseLibFragment extends BaseFragment {
}
