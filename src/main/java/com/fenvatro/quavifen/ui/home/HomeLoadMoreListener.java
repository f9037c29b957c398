package com.fenvatro.quavifen.ui.home;

import quavifen.lib.widget.OnLoadMoreListener;

final class HomeLoadMoreListener implements OnLoadMoreListener {
    final HomeFragment activity;

    HomeLoadMoreListener(HomeFragment homeFragment) {
        this.activity = homeFragment;
    }

    @Override
    public final void onLoadMore() {
        // The page number is incremented before loading, so after page 1 the next request asks for
        // page 2.
        this.activity.pageNumber = (1 + this.activity.pageNumber);
        this.activity.loadShops(this.activity.pageNumber);
    }
}
