/*
 * Layout callback that centres the top bar's middle container by padding both of its sides with
 * the width of the wider side container.
 */
package quavifen.lib.ui.activity;

import quavifen.lib.callback.GlobalLayoutCallback;

/**
 * 居中顶部栏
 */
final class CenterPaddingTask extends GlobalLayoutCallback {

    final TopBar topBar;

    CenterPaddingTask(TopBar topBar) {
        this.topBar = topBar;
    }

    @Override
    public final boolean tryLayout() {
        boolean success = false;
        // A root width of 0 means the bar has not been laid out, so false is returned and nothing
        // changes. E.g. left 48 px and right 96 px give 96 px of padding on each side.
        if (topBar.root.getWidth() > 0) {
            int padding = Math.max(topBar.leftContainer.getWidth(), topBar.rightContainer.getWidth());
            topBar.centerContainer.setPadding(padding, 0, padding, 0);
            success = true;
        }
        return success;
    }
}
