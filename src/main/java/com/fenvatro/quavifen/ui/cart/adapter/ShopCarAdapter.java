/*
 * Backs a list with one row per shop, and each row inflates one sub-row per goods. The selection
 * of goods is kept in per-shop maps keyed by shop id. Checkbox and shop-name clicks reach
 * selectShop or updateGoodsSelection, which update the selected list, cache the shop's summary
 * text and price, then recompute the grand total and the select-all state through the callback.
 * getView shows the cached summaries and records which view holder shows each shop. setShopCars is
 * the only way to load shops, and it resets all selection state.
 */
package com.fenvatro.quavifen.ui.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.shopcar.JsonCartInfo;
import com.fenvatro.quavifen.model.shopcar.ShopCar;
import com.fenvatro.quavifen.model.shopcar.ShopCarGoods;
import quavifen.lib.callback.DecimalArithmetic;
import quavifen.lib.callback.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 购物车的listview的适配器
 */
public final class ShopCarAdapter extends BaseAdapter {

	// 每个店铺中选中的商品的集合
	private HashMap<String, ArrayList<ShopCarGoods>> goodsByShop = new HashMap<String, ArrayList<ShopCarGoods>>();

	// 店铺的集合
	private ArrayList<String> shopIds = new ArrayList<String>();

	// 店铺的名字
	private HashMap<String, String> shopNames = new HashMap<String, String>();

	// 店铺的信息（总共多少物品，花费的总价）
	private HashMap<String, String> shopSummaries = new HashMap<String, String>();

	// 每个店铺对应的viewholder
	private HashMap<String, ViewHolder> viewHolders = new HashMap<String, ViewHolder>();

	// 所有的购物车的集合
	private ArrayList<ShopCar> shopCars;

	// 保存价格的集合
	private HashMap<String, Double> shopPrices = new HashMap<String, Double>();

	// 上下文
	Context context;

	// 加载器
	private LayoutInflater inflater;

	/**
	 * 购物车事件的回调接口
	 */
	ShopCarCallback callback;

	/**
	 * The inflater is taken once from the given context; the callback receives every total and
	 * select-all change.
	 */
	public ShopCarAdapter(Context context, ShopCarCallback callback) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		shopCars = new ArrayList<ShopCar>();
		this.callback = callback;
	}

	/**
	 * 设置店铺选中，或者取消选中
	 */
	void selectShop(ShopCar shopCar, boolean isCheck) {

		// Each goods goes through updateGoodsSelection, so the total and select-all callbacks fire
		// once per goods; with an empty goods list only the refresh below runs and the shop flag
		// is left unchanged.
		ArrayList<ShopCarGoods> goodsList = shopCar.getGoodsList();
		for (int i = 0; i < goodsList.size(); i++) {
			ShopCarGoods shopGoods = goodsList.get(i);
			shopGoods.setSelect(isCheck);
			shopCar.setSelect(isCheck);
			updateGoodsSelection(shopCar, shopGoods, isCheck);
		}
		notifyDataSetChanged();
	}

	/**
	 * 计算商品列表的总价格
	 * 
	 * @param shopcars
	 *            商品列表
	 */
	private static double sumPrice(ArrayList<ShopCarGoods> shopcars) {
		// Each goods adds price times count through DecimalArithmetic, so goods of 12.5 × 2 and 3
		// × 1 give 25 + 3 = 28; an empty list gives 0.
		double result = 0;
		for (ShopCarGoods item : shopcars) {
			// 计算出单个商品的价格
			double num = DecimalArithmetic.multiply(item.getGoodsPrice(), item.getGoodsNum());
			// 将所有的商品的价格进行相加
			double temp = DecimalArithmetic.add(result, num);
			result = temp;
		}
		return result;
	}

	/**
	 * 更新全选按钮
	 */
	private void updateSelectAll() {
		// shopIds gains an id when a shop's first goods is selected and keeps it after
		// deselection, so equal sizes are required first; then each shop's selected list must be
		// as long as its goods list. For example, shops with 3 of 3 and 1 of 2 goods selected give
		// false.
		boolean isSelectAll = false;
		// 判断店铺的店铺内的商品是否是全部选中，
		// 遍历购物车的集合，如果购物车的集合中的商品全部选中，则购物车中
		// 店铺内的id数和购物车中的商品中的id数应该相等
		if (shopIds.size() == shopCars.size()) {
			isSelectAll = true;
			for (ShopCar shopCar : shopCars) {
				String shopId = shopCar.getShopId();
				// 店铺中商品以及商品的个数，比较的方式
				ArrayList<ShopCarGoods> shopGoods = shopCar.getGoodsList();
				ArrayList<ShopCarGoods> temp = goodsByShop.get(shopId);
				// 如果长度相等我们就认为店铺中的商品全部选中
				if (shopGoods.size() != temp.size()) {
					isSelectAll = false;
				}
			}
		} else {
			isSelectAll = false;
		}
		// 如果全选了的话回调的参数设置为true
		if (isSelectAll) {
			callback.onSelectAllChanged(true);
		} else {
			callback.onSelectAllChanged(false);
		}

	}

	/**
	 * 更新所有店铺中选中商品的总价格
	 */
	private void updateTotalPrice() {
		// 遍历所有的店铺，将所有店铺的价格相加之后
		// 回调给界面
		double totalPrice = 0;

		// 遍历整个购物车
		for (ShopCar shopCar : shopCars) {
			// 得到店铺的id
			String shopId = shopCar.getShopId();
			// 累加已保存的店铺价格
			if (shopPrices.containsKey(shopId)) {
				// Only shops still in shopCars are summed, so the saved price of a shop that
				// removeGoods dropped no longer counts.
				double temp = DecimalArithmetic.add(totalPrice, shopPrices.get(shopId));
				totalPrice = temp;
			}
		}

		callback.onTotalChanged(totalPrice);

		// The refresh lets rows pick up changed shop flags and cached summaries.
		notifyDataSetChanged();
	}

	/**
	 * 设置店铺内的商品被选中，更新被选中的商品集合
	 * 
	 * @param shopCar
	 *            店铺
	 * @param shopGoods
	 *            商品
	 * @param isSelect
	 *            是否被选中
	 */
	public final void updateGoodsSelection(ShopCar shopCar, ShopCarGoods shopGoods, boolean isSelect) {
		// A goods is added at most once; deselecting a goods that is not listed, or one in a shop
		// with no list yet, changes no selection.
		String shopId = shopCar.getShopId();
		if (goodsByShop.get(shopId) != null) {
			ArrayList<ShopCarGoods> list = goodsByShop.get(shopId);
			if (isSelect) {
				if (!list.contains(shopGoods)) {
					list.add(shopGoods);
				}
			} else {
				list.remove(shopGoods);
			}
		} else {
			// A shop's list, id and name are registered only when its first goods is selected.
			if (isSelect) {
				// 如果没有这个item,并且是选中状态
				ArrayList<ShopCarGoods> list = new ArrayList<ShopCarGoods>();
				list.add(shopGoods);
				goodsByShop.put(shopId, list);
				shopIds.add(shopId);
				shopNames.put(shopId, shopCar.getShopName());
			}
		}
		ArrayList<ShopCarGoods> selectedGoods = goodsByShop.get(shopId);

		ViewHolder viewHolder = viewHolders.get(shopId);
		String info = context.getString(R.string.shop_car_item_goods_count);
		String format = null;
		// For example, two selected goods worth 28 in total format the count resource with 2 and
		// 28.0 and store 28.0 as the shop price; the shop flag follows whether anything is
		// selected.
		if (selectedGoods != null && selectedGoods.size() > 0) {
			double totalPrice = sumPrice(selectedGoods);
			int size = selectedGoods.size();
			format = String.format(info, size, totalPrice);
			shopPrices.put(shopId, totalPrice);
			if (!shopCar.isSelect()) {
				shopCar.setSelect(true);
			}
		} else {
			// A missing or empty list gives zero count and price and unchecks the shop.
			format = String.format(info, 0, 0f);
			shopPrices.put(shopId, 0d);
			if (shopCar.isSelect()) {
				shopCar.setSelect(false);
			}
		}
		// Every summary is cached for getView, and a bound row is also updated directly.
		shopSummaries.put(shopId, format);
		if (viewHolder != null) {
			viewHolder.summaryText.setText(format);
		}

		// The total is updated before select-all, and updateTotalPrice also refreshes the list.
		updateTotalPrice();

		// 更新是否全选
		updateSelectAll();
	}

	/**
	 * 移除删除的商品
	 * 
	 * @param position
	 *            购物车中商品的位置
	 * @param goods
	 *            要删除的商品
	 */
	public final void removeGoods(int position, ShopCarGoods goods) {
		// position indexes shopCars, so it has to name the row that holds the goods; the shop is
		// read before anything is removed.
		ShopCar shopCar = shopCars.get(position);
		String shopId = shopCar.getShopId();
		// 是否只有一件商品
		if (shopCar.getGoodsList().size() > 1) {
			shopCar.getGoodsList().remove(goods);
		} else {
			// 只有一件商品则删除整个店铺的商品
			shopCars.remove(position);
			// A shop whose last goods is deleted loses its row, name and id; its selection list
			// stays in the map but is no longer reached through shopIds.
			if (shopNames.containsKey(shopId)) {
				shopNames.remove(shopId);
			}
			shopIds.remove(shopId);
		}
		// Deselecting afterwards drops the goods from the selection and recomputes summary, total
		// and select-all; a removed shop's price is ignored once it is out of shopCars.
		updateGoodsSelection(shopCar, goods, false);
	}

	/**
	 * @param shopCars
	 *            购物车中的店铺
	 */
	public final void setShopCars(ArrayList<ShopCar> shopCars) {
		// A null argument leaves the cart empty; every per-shop cache is cleared, and no total
		// callback fires until a selection changes.
		if (this.shopCars != null) {
			this.shopCars.clear();
			if (shopCars != null) {
				this.shopCars.addAll(shopCars);
			}
			goodsByShop.clear();
			shopIds.clear();
			shopNames.clear();
			shopSummaries.clear();
			viewHolders.clear();
			shopPrices.clear();

			notifyDataSetChanged();
		}
	}

	/**
	 * 是否选中 全选购物车中所有的信息
	 * 
	 * @param isAll
	 *            是否全选
	 */
	public final void selectAll(boolean isAll) {
		// Each shop goes through selectShop, so callbacks and list refreshes repeat for every
		// goods and every shop.
		for (ShopCar shopCar : shopCars) {
			selectShop(shopCar, isAll);
		}
	}

	@Override
	public final int getCount() {
		return shopCars.size();
	}

	@Override
	public final Object getItem(int position) {
		return shopCars.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	/**
	 * 判断购物车是否为空
	 */
	public final boolean isEmpty() {
		// Overrides BaseAdapter.isEmpty with the shop count, so an adapter without shops counts as
		// empty.
		return shopCars.size() <= 0;
	}

	/**
	 * 构建被选中的商品及其数量的数据
	 * 
	 * @return 选中商品的信息列表
	 */
	public final ArrayList<JsonCartInfo> buildCartInfoList() {
		// Shops come in shopIds order, which is the order of their first selection, and goods come
		// in selection order; each selected goods gives one entry with its id, name, shop id,
		// price, count and attributes. When nothing is selected the list is empty.
		ArrayList<JsonCartInfo> list = new ArrayList<JsonCartInfo>();
		if (goodsByShop.size() > 0) {
			for (String shopId : shopIds) {
				ArrayList<ShopCarGoods> goodsList = goodsByShop.get(shopId);
				for (ShopCarGoods shopGoods : goodsList) {
					JsonCartInfo info = new JsonCartInfo();
					info.setPid(shopGoods.getGoodsId());
					info.setGoodName(shopGoods.getGoodsName());
					info.setMshopid(shopId);
					info.setPrice(shopGoods.getGoodsPrice());
					info.setQuetity(shopGoods.getGoodsNum());
					info.setAttrids(shopGoods.getGoodsAttributeId());
					info.setAttrname(shopGoods.getGoodsAttributeName());
					list.add(info);
				}
			}
			return list;
		}
		return list;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;

		ShopCar shopCar = shopCars.get(position);
		ArrayList<ShopCarGoods> list = shopCar.getGoodsList();
		String shopId = shopCar.getShopId();

		if (convertView == null) {
			viewHolder = new ViewHolder(this, (byte) 0);
			convertView = inflater.inflate(R.layout.item_shopcar, null);
			viewHolder.checkBox = convertView.findViewById(R.id.cb_shop_name);
			viewHolder.shopName = convertView.findViewById(R.id.tv_shop_name);
			viewHolder.layout = convertView.findViewById(R.id.layout_shop_item);
			viewHolder.summaryText = convertView.findViewById(R.id.tv_goods_summary);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// 店铺的名称
		String shopName = shopCar.getShopName();
		viewHolder.shopName.setText(shopName);

		// 是否选中店铺
		boolean isSelect = shopCar.isSelect();
		// Both states are set because a recycled row still holds the previous shop's checkbox
		// state.
		if (isSelect) {
			viewHolder.checkBox.setChecked(true);
		} else {
			viewHolder.checkBox.setChecked(false);
		}

		// 添加店铺下的所有商品
		int goodsSize = list.size();
		// Goods sub-rows are rebuilt on every bind; clearing first stops a recycled row from
		// keeping the previous shop's goods.
		viewHolder.layout.removeAllViews();
		if (goodsSize > 0) {
			LinearLayout goodsLayout = viewHolder.layout;

			ArrayList<ShopCarGoods> shopCarGoods = shopCar.getGoodsList();

			for (int i = 0; i < shopCarGoods.size(); i++) {
				// 得到购物车中的店铺商品
				ShopCarGoods goods = shopCarGoods.get(i);

				LinearLayout goodslayout = (LinearLayout) inflater.inflate(R.layout.item_car_goods, null);
				CheckBox selector = goodslayout.findViewById(R.id.cb_goods_selector);
				ImageView iv_goods_image = goodslayout.findViewById(R.id.iv_goods_image);
				TextView tv_goods_name = goodslayout.findViewById(R.id.tv_goods_name);
				LinearLayout layout_car_goods_item = goodslayout
						.findViewById(R.id.layout_car_goods_item);
				TextView tv_goods_attr_name = goodslayout.findViewById(R.id.tv_goods_attr_name);
				TextView tv_goods_price = goodslayout.findViewById(R.id.tv_goods_price);
				TextView tv_goods_num = goodslayout.findViewById(R.id.tv_goods_num);

				// 显示商品图片
				ImageLoaderHelper.displayImage(goods.getGoodsImage(), iv_goods_image);

				tv_goods_name.setText(goods.getGoodsName());
				// 获得商品的单个的价格
				String goodsPrice = "￥ " + goods.getGoodsPrice();
				tv_goods_price.setText(goodsPrice);
				// 获得商品的购买的数量
				String format = "" + goods.getGoodsNum();
				tv_goods_num.setText(format);
				// 获得商品的属性
				String goodsAttr = goods.getGoodsAttributeName();
				// 商品属性设置
				tv_goods_attr_name.setText(goodsAttr);
				// 判断是否最后一个商品
				if (i == shopCarGoods.size() - 1) {
					// The divider below the shop's last goods is hidden.
					goodslayout.findViewById(R.id.line_goods_end).setVisibility(View.GONE);
				}
				// 判断商品是否被选中
				if (goods.isSelect()) {
					selector.setChecked(true);
				} else {
					selector.setChecked(false);
				}
				// 给商品的选择框设置选中事件
				selector.setOnClickListener(new GoodsCheckListener(this, selector, goods, shopCar));
				// 点击商品的时候回调
				layout_car_goods_item.setOnClickListener(new GoodsClickListener(this, position, goods, i));
				// 点击商品数量的时候回调
				tv_goods_num.setOnClickListener(new GoodsNumClickListener(this, position, goods, i));
				// 根据商品长按来删除购物车中的商品
				goodslayout.setOnLongClickListener(new GoodsLongClickListener(this, goods, position));
				// The listeners above capture position and index i at bind time, so they match the
				// data only until the row is bound again.
				goodsLayout.addView(goodslayout);
			}
		}

		// The summary cached by updateGoodsSelection is shown; a shop without one gets an empty
		// text so that a recycled row drops another shop's summary.
		String summary = shopSummaries.get(shopId);
		if (summary != null && summary.length() > 0) {
			viewHolder.summaryText.setText(summary);
		} else {
			viewHolder.summaryText.setText("");
		}

		// 同时选择购物车和店铺中的商品
		TextView textView = viewHolder.shopName;
		CheckBox checkBox = viewHolder.checkBox;
		// 点击店铺名称切换店铺的选中状态
		textView.setOnClickListener(new ShopCarCheckToggleListener(this, checkBox, shopCar));
		// 设置店铺的中的商品全选
		checkBox.setOnClickListener(new ShopCarCheckListener(this, checkBox, shopCar));

		// Removing this holder from the shop it showed before stops updateGoodsSelection from
		// writing one shop's summary into a row that now shows another; the holder is then mapped
		// to this shop.
		viewHolders.values().remove(viewHolder);
		viewHolders.put(shopId, viewHolder);

		return convertView;
	}

}
