/*
 * Factory methods that create the pull header and the load-more footer and give each its layout
 * resource id before returning it.
 */
package quavifen.lib.ui;

import com.quavifen.lib.R;

public final class LoadingViews {
    public static PullHeaderView createHeaderView() {
        PullHeaderView header = new PullHeaderView();
        header.setLayoutId(R.layout.view_pull_to_refresh_listview_pull);
        return header;
    }

    public static PullFooterView createFooterView() {
        PullFooterView footer = new PullFooterView();
        footer.setLayoutId(R.layout.view_pull_to_refresh_listview_more);
        return footer;
    }
}
