package com.fenvatro.quavifen.ui.home;

import com.fenvatro.quavifen.model.homepage.Shop;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

/**
 * pageNumber is captured per request, so each response is applied as the page it asked for even if
 * paging has moved on.
 */
final class ShopLoadCallback implements ResponseCallback<ArrayList<Shop>> {
    final HomeFragment fragment;
    private final int pageNumber;
    /** This page as shown: a kept answer and then the server's may both arrive for one request. */
    private ArrayList<Shop> shown;

    ShopLoadCallback(HomeFragment homeFragment, int pageNumber) {
        this.fragment = homeFragment;
        this.pageNumber = pageNumber;
    }

    @Override
    public final void onResponse(ApiResponse<ArrayList<Shop>> response) {
        if (!response.hasError()) {
            final ArrayList<Shop> result = response.getData();
            // The later answer takes the place of the page shown from the earlier one.
            if (shown != null) {
                this.fragment.shops.removeAll(shown);
                this.fragment.shopAdapter.setShops(this.fragment.shops);
            }
            shown = result;
            if (result != null && result.size() > 0) {
                // Later pages append, while page 1 replaces both the list and the adapter
                // contents.
                if (this.pageNumber > 1) {
                    this.fragment.shops.addAll(result);
                    this.fragment.shopAdapter.appendShops(result);
                } else {
                    this.fragment.shops.clear();
                    this.fragment.shops.addAll(result);
                    this.fragment.shopAdapter.setShops(result);
                    // Page 1 with fewer than 10 shops ends paging. Later non-empty pages leave the
                    // flag as it is, so only an empty page stops them.
                    this.fragment.shopListView.setNoMoreData(result.size() < 10);
                }
            } else {
                if (pageNumber > 1) {
                    fragment.shopListView.setNoMoreData(true);
                    fragment.showToast("没有更多了");
                } else {
                    this.fragment.shops.clear();
                    this.fragment.shopAdapter.setShops(this.fragment.shops);
                    this.fragment.showToast("暂无附近商家信息");
                }
            }
            this.fragment.shopListView.refreshComplete();
        } else {
            // Errors stop the loading indicator but keep the current shops. A later page that
            // nothing showed yet is asked for again on the next load.
            if (pageNumber > 1 && shown == null) {
                fragment.pageNumber--;
            }
            fragment.shopListView.finishLoading();
        }
    }
}
