/*
 * Handles the reply to the cart request made by loadCart. It first clears the fragment's loading
 * flag, loading dialog and pull-to-refresh state. On success it groups the flat list of goods into
 * one ShopCar per shop and hands that list to the adapter; an empty result shows the empty view
 * instead.
 */
package com.fenvatro.quavifen.ui.home;

import android.view.View;

import com.fenvatro.quavifen.model.shopcar.ShopCar;
import com.fenvatro.quavifen.model.shopcar.ShopCarGoods;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;

final class CartLoadCallback implements
        ResponseCallback<ArrayList<ShopCarGoods>> {

    final ShopCartFragment fragment;

    CartLoadCallback(ShopCartFragment f) {
        fragment = f;
    }

    @Override
    public final void onResponse(
            ApiResponse<ArrayList<ShopCarGoods>> response) {
        // Clearing the flag before anything else lets loadCart run again whatever the reply; on an
        // error reply the views keep the empty state loadCart set.
        fragment.loading = false;
        fragment.loadingDialog.dismiss();
        fragment.listView.refreshComplete();
        if (!response.isError()) {
            ArrayList<ShopCarGoods> orderGoodsList = response
                    .getData();
            if (orderGoodsList.size() > 0) {
                // 按店铺分组
                ArrayList<ShopCar> data = new ArrayList<ShopCar>();
                ArrayList<String> shopIds = new ArrayList<String>();
                HashMap<String, ShopCar> shopCarMap = new HashMap<String, ShopCar>();
                // Shops keep the order in which their first item appears, and goods keep reply
                // order; goods from shops A, B, A give two ShopCar entries, A holding two goods
                // and B one.
                for (ShopCarGoods orderGoods : orderGoodsList) {
                    String shopId = orderGoods.getShopId();
                    if (shopIds.contains(shopId)) {
                        ShopCar tmp = shopCarMap.get(shopId);
                        tmp.getGoodsList().add(orderGoods);
                        shopCarMap.put(shopId, tmp);
                    } else {
                        shopIds.add(shopId);
                        ShopCar tmp = new ShopCar();
                        tmp.setShopId(shopId);
                        tmp.setShopName(orderGoods.getShopName());
                        ArrayList<ShopCarGoods> goodses = new ArrayList<ShopCarGoods>();
                        goodses.add(orderGoods);
                        tmp.setGoodsList(goodses);
                        shopCarMap.put(shopId, tmp);
                    }
                }

                for (String shopId : shopIds) {
                    data.add(shopCarMap.get(shopId));
                }

                fragment.emptyView.setVisibility(View.GONE);
                fragment.contentLayout.setVisibility(View.VISIBLE);
                fragment.listView.setVisibility(View.VISIBLE);
                // The fragment's list is refilled in place, so it stays the same object that
                // AttributeSelectCallback indexes by position.
                fragment.shopCarList.clear();
                fragment.shopCarList.addAll(data);
                fragment.adapter.setShopCars(fragment.shopCarList);
                // The select-all box and settle button, disabled by loadCart, are enabled again
                // only when there are goods to show.
                fragment.checkAll.setEnabled(true);
                fragment.settleButton.setEnabled(true);
            } else {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.contentLayout.setVisibility(View.GONE);
                fragment.listView.setVisibility(View.GONE);
            }
        }
    }

}
