/*
 * Receives the cart adapter's events and turns them into fragment actions: the total-price label,
 * the select-all box, removal requests to the server, and the attribute dialog for changing an
 * item. Removal goes through CartDeleteCallback and a detail lookup goes through
 * GoodsDetailCallback, so those views change only once the server replies.
 */
package com.fenvatro.quavifen.ui.home;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.shopcar.ShopCarGoods;
import com.fenvatro.quavifen.ui.cart.adapter.ShopCarCallback;

import quavifen.lib.callback.HtmlTextUtils;

final class ShopCartAdapterListener implements ShopCarCallback {

    final ShopCartFragment fragment;

    ShopCartAdapterListener(ShopCartFragment f) {
        fragment = f;
    }

    @Override
    public final void onTotalChanged(double total) {
        String totalPriceTmpl = fragment.getString(R.string.shopcar_total_price);
        String priceTxt = String.format(totalPriceTmpl, total);
        fragment.totalPrice.setText(HtmlTextUtils.highlightText(priceTxt,
                fragment.context, R.color.price_highlight));
    }

    @Override
    public final void onGoodsRemoved(int position, ShopCarGoods goods) {
        // Without a login the item is not removed, and a toast asks the user to log in.
        if (fragment.userSession.isLoggedIn()) {
            String uid = fragment.userSession.getUser().getUid();
            fragment.cartRequest.removeCartItem(uid, goods.getGoodsId(),
                    goods.getGoodsAttributeId(), new CartDeleteCallback(
                            fragment, position, goods));
        } else {
            fragment.showToast("请先登录！");
        }
    }

    @Override
    public final void onGoodsNumChanged(int shopPosition,
                                        ShopCarGoods orderGoods, int goodsPosition) {
        // The string id is parsed to an int, which serves both as the key into the fragment's
        // detail cache and as the id sent in the request.
        int goodsId = Integer.valueOf(orderGoods.getGoodsId());
        if (fragment.goodsDetailCache.containsKey(goodsId)) {
            fragment.showAttributeDialog(
                    fragment.goodsDetailCache.get(goodsId), shopPosition,
                    orderGoods, goodsPosition);
        } else {
            // Without a login the detail request is still made, with an empty uid.
            String uid = fragment.userSession.isLoggedIn() ? fragment.userSession.getUser().getUid() : "" ;
            fragment.goodsDetailRequest.getGoodsList(goodsId, uid,
                    new GoodsDetailCallback(fragment, goodsId, shopPosition,
                            orderGoods, goodsPosition));
        }
    }

    @Override
    public final void onSelectAllChanged(boolean isAllSelected) {
        fragment.checkAll.setChecked(isAllSelected);
    }
}
