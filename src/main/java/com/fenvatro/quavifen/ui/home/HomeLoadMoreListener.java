/*
 * Load-more hook: adds 1 to the fragment's pageNumber and loads that page; ShopLoadCallback undoes
 * the step if the page fails before showing.
 */
package com.fenvatro.quavifen.ui.home;

import quavifen.lib.widget.OnLoadMoreListener;

final class HomeLoadMoreListener implements OnLoadMoreListener {
    final HomeFragment fragment;

    HomeLoadMoreListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onLoadMore() {
        this.fragment.pageNumber = (1 + this.fragment.pageNumber);
        this.fragment.loadShops(this.fragment.pageNumber);
    }
}
