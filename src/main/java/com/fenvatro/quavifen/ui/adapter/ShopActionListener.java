package com.fenvatro.quavifen.ui.adapter;

/** 商铺与商品点击监听器 */
public interface ShopActionListener {
    /** 商铺条目点击时调用 */
    void onShopSelected(int shopId);
    /** 商品条目点击时调用 */
    void onGoodsSelected(int goodId);
}
