/*
 * Pull-to-refresh hook: each refresh calls reload, which sets pageNumber to 1 and loads shops
 * again.
 */
package com.fenvatro.quavifen.ui.home;

import quavifen.lib.widget.OnRefreshListener;

final class HomeRefreshListener implements OnRefreshListener {
    final HomeFragment fragment;

    HomeRefreshListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.reload();
    }
}
