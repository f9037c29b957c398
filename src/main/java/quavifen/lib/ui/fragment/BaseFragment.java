/*
 * Gives fragments their host activity's top bar; the fragment must be attached to a BaseActivity
 * for the cast to work, and the result is null when that activity had no action bar.
 */
package quavifen.lib.ui.fragment;

import android.support.v4.app.Fragment;

import quavifen.lib.ui.activity.BaseActivity;
import quavifen.lib.ui.activity.TopBar;

/**
 * 所有Fragment的基类
 */
public abstract class BaseFragment extends Fragment {
    protected final TopBar getTopBar() {
        BaseActivity activity = (BaseActivity) this.getActivity();
        TopBar topBar = activity.getTopBar();
        return topBar;
    }
}
