/*
 * Passes the list's pull-to-refresh gesture to loadCart, which returns at once while a load is in
 * progress.
 */
package com.fenvatro.quavifen.ui.home;

import quavifen.lib.widget.OnRefreshListener;

final class CartRefreshListener implements OnRefreshListener {

    final ShopCartFragment fragment;

    CartRefreshListener(ShopCartFragment f) {
        fragment = f;
    }

    @Override
    public final void onRefresh() {
        fragment.loadCart();
    }
}
