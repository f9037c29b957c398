/*
 * Applies an attribute and quantity choice from the purchase dialog to one cart item and sends it
 * to the server. The item is found by shop and goods position in the fragment's shopCarList. It is
 * serialized to JSON before and after its fields change, both snapshots go to updateCart, and
 * CartReloadCallback rebuilds the list from the reply.
 */
package com.fenvatro.quavifen.ui.home;

import com.fenvatro.quavifen.model.shopcar.ShopCarGoods;
import com.fenvatro.quavifen.widget.purchase.OnCartAddListener;

final class AttributeSelectCallback implements OnCartAddListener {
    final ShopCartFragment fragment;

    private final int shopIndex;
    private final int goodsIndex;

    AttributeSelectCallback(ShopCartFragment f, int shopPosition,
                            int goodsPosition) {
        fragment = f;
        shopIndex = shopPosition;
        goodsIndex = goodsPosition;
    }

    @Override
    public final void onAddToCart(double price, int quantity,
                                  String attributeId, String attString) {
        ShopCarGoods goods = fragment.shopCarList.get(shopIndex)
                .getGoodsList().get(goodsIndex);
        // 提交修改前后的商品 JSON
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The before-snapshot must be taken ahead of the setters below, because they change the
        // same object the list holds.
        String oldGoodsPrice = gson.toJson(goods);
        goods.setGoodsAttributeId(attributeId);
        goods.setGoodsAttributeName(attString);
        goods.setGoodsPrice(price);
        goods.setGoodsNum(quantity);
        String newGoodsPrice = gson.toJson(goods);
        // The local item is changed even without a login; only the server update is skipped.
        if (fragment.userSession.isLoggedIn()) {
            String uid = fragment.userSession.getUser().getUid();
            fragment.cartRequest.updateCart(uid, oldGoodsPrice,
                    newGoodsPrice, new CartReloadCallback(fragment));
        }
    }
}
