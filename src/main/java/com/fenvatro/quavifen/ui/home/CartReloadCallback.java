/*
 * Handles the reply to a cart update sent from AttributeSelectCallback and rebuilds the per-shop
 * list the same way the initial load does. Unlike CartLoadCallback, it leaves the loading flag,
 * loading dialog and refresh header alone, because the update path sets none of them.
 */
package com.fenvatro.quavifen.ui.home;

import android.view.View;

import com.fenvatro.quavifen.model.shopcar.ShopCar;
import com.fenvatro.quavifen.model.shopcar.ShopCarGoods;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;

final class CartReloadCallback implements
        ResponseCallback<ArrayList<ShopCarGoods>> {
    final ShopCartFragment fragment;

    CartReloadCallback(ShopCartFragment f) {
        fragment = f;
    }

    @Override
    public final void onResponse(
            ApiResponse<ArrayList<ShopCarGoods>> response) {
        // On an error reply the list keeps the local edits AttributeSelectCallback already made to
        // the item.
        if (!response.isError()) {
            ArrayList<ShopCarGoods> orderGoodsList = response
                    .getData();
            if (orderGoodsList.size() > 0) {
                // 按店铺分组
                ArrayList<ShopCar> data = new ArrayList<ShopCar>();
                ArrayList<String> shopIds = new ArrayList<String>();
                HashMap<String, ShopCar> shopCarMap = new HashMap<String, ShopCar>();
                // Shops come out in order of their first item, and goods keep reply order; items
                // from shops X, Y, X become two entries, X holding two goods and Y one.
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
                // Refilling in place keeps the shopCarList object that positions in later
                // callbacks refer to.
                fragment.shopCarList.clear();
                fragment.shopCarList.addAll(data);
                fragment.adapter.setShopCars(fragment.shopCarList);
                fragment.checkAll.setEnabled(true);
                fragment.settleButton.setEnabled(true);
            } else {
                // An empty reply hides the list and footer; select-all and settle keep whatever
                // enabled state they had.
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.contentLayout.setVisibility(View.GONE);
                fragment.listView.setVisibility(View.GONE);
            }
        }
    }

}
