package quavifen.lib.ui.fragment;

/**
 * Base of the app's fragments.
 */
public abstract class BaseLibFragment extends BaseFragment {
}
