/*
 * Handles the reply to a goods-detail request made when a cart item is to be changed. It takes the
 * first detail returned, stamps it with the requested goods id, and opens the attribute dialog for
 * the item at the given shop and goods positions.
 */
package com.fenvatro.quavifen.ui.home;

import com.fenvatro.quavifen.model.shopcar.ShopCarGoods;
import com.fenvatro.quavifen.model.shore.GoodsDetail;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

final class GoodsDetailCallback implements
        ResponseCallback<ArrayList<GoodsDetail>> {
    final ShopCartFragment fragment;

    private final int goodsId;
    private final int shopIndex;
    private final ShopCarGoods goods;
    private final int goodsIndex;

    GoodsDetailCallback(ShopCartFragment f, int goodsId, int shopPosition,
                        ShopCarGoods goods, int goodsPosition) {
        fragment = f;
        this.goodsId = goodsId;
        this.shopIndex = shopPosition;
        this.goods = goods;
        this.goodsIndex = goodsPosition;
    }

    @Override
    public final void onResponse(ApiResponse<ArrayList<GoodsDetail>> response) {
        if (!response.isError()) {
            ArrayList<GoodsDetail> details = response.getData();
            // A null or empty list ends here, with no dialog and no message.
            if (details != null && details.size() > 0) {
                GoodsDetail detail = details.get(0);
                // The id comes from the request, so the dialog tag built from getGoodsId uses the
                // id that was asked for.
                detail.setGoodsId(goodsId);
                this.fragment.showAttributeDialog(detail, shopIndex, goods,
                        goodsIndex);
            }
        }
    }
}
