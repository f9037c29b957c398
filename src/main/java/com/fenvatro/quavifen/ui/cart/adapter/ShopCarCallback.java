package com.fenvatro.quavifen.ui.cart.adapter;

import com.fenvatro.quavifen.model.shopcar.ShopCarGoods;

/**
 * 购物车列表的回调接口
 */
public interface ShopCarCallback {
	/**
	 * 点击了商品或商品数量
	 */
	void onGoodsNumChanged(int position, ShopCarGoods goods, int goodsIndex);

	/**
	 * 确认删除商品
	 */
	void onGoodsRemoved(int i, ShopCarGoods goods);

	/**
	 * 全选状态改变
	 */
	void onSelectAllChanged(boolean isSelectAll);

	/**
	 * 总价改变
	 */
	void onTotalChanged(double totalPrice);
}
