package com.fenvatro.quavifen.widget.purchase;

/**
 * Used instead of the cart request when opened from the cart. The price excludes quantity.
 */
public interface OnCartAddListener {
	/**
	 * 添加购物车
	 * 
	 * @param price
	 *            商品价格
	 * @param quantity
	 *            购物车数量
	 * @param ids
	 *            属性id,格式为样式1,样式2,...
	 * @param names
	 *            属性名称，格式为样式1,样式2,...
	 */
	void onAddToCart(double price, int quantity, String ids, String names);
}
