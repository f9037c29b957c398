/*
 * Backs the order-confirmation list of a multi-shop cart, one row per shop with its goods,
 * pay-type radios, delivery picker, remark box and wallet checkbox. Every row is inflated anew, so
 * each choice lives in a map keyed by shop id, which the package's listener classes write and
 * getView reads back. updateDelivery applies a chosen delivery, recomputes that shop's amount and
 * reports the sum over all shops through OrderTotalListener. isDeliveryChosen checks each shop has
 * a delivery id, and buildSubmitParams flattens the maps into per-shop parameters.
 */
package com.fenvatro.quavifen.ui.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.shopcar.QueryOrderBean;
import com.fenvatro.quavifen.model.shopcar.TotalPrice;

import quavifen.lib.callback.DecimalArithmetic;
import quavifen.lib.callback.ImageLoaderHelper;
import quavifen.lib.callback.Logger;
import quavifen.lib.callback.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 购物车生成订单适配器,多家卖家最后生成订单的界面采用多种商品时,需要显示每家卖家的详细信息
 * <br/>通过采用HashMap的方式将设置完成的数据转移到另一个界面共用
 * */
public final class ShopCartOrderAdapter extends BaseAdapter {

	// 存放当前商家商品的信息
	private ArrayList<QueryOrderBean> orders;

	/**
	 * Pay type per shop, written by the radio listeners: 0 from the cash radio, 1 from the online
	 * radio. It has no entry until one is picked.
	 */
	HashMap<String, Integer> payTypes = new HashMap<String, Integer>();

	/**
	 * Goods-only amount per shop, reset on every bind. updateDelivery adds the fee to this base,
	 * so picking fee 10 and then fee 5 on a base of 100 gives 105, not 115.
	 */
	private HashMap<String, Double> shopPrices = new HashMap<String, Double>();

	/**
	 * Set to false when a row is first bound and updated by WalletCheckListener. buildSubmitParams
	 * unboxes it, so each shop must have been bound.
	 */
	HashMap<String, Boolean> walletChecked = new HashMap<String, Boolean>();

	/**
	 * Holds each shop's delivery TextView, not a remark box; getView registers it and
	 * updateDelivery writes the label into it.
	 */
	private HashMap<String, TextView> remarkViews = new HashMap<String, TextView>();
	
	/**
	 * Payment-amount TextView per shop, re-registered on each bind so updateDelivery writes to the
	 * latest row.
	 */
	private HashMap<String, TextView> payViews = new HashMap<String, TextView>();

	/**
	 * Remark text per shop, written by RemarkWatcher and put back into the EditText on rebind.
	 */
	HashMap<String, String> remarks = new HashMap<String, String>();

	private HashMap<String, TextView> totalViews = new HashMap<String, TextView>();

	/**
	 * Chosen delivery id per shop. A null or empty value counts as not chosen.
	 */
	private HashMap<String, String> deliveryTypes = new HashMap<String, String>();

	private HashMap<String, String> deliveryLabels = new HashMap<String, String>();

	// 存放当前商家商品的金额-会随着金额的变化发生改变
	private HashMap<String, Double> shopTotals = new HashMap<String, Double>();

	private LayoutInflater inflater;

	/**
	 * Receives the summed total of all shops after each updateDelivery.
	 */
	private OrderTotalListener listener;

	/**
	 * Package-visible so the listener classes can show toasts and start activities.
	 */
	Context context;

	/***@param orders传递修改中的数据*/
	public ShopCartOrderAdapter(Context context,
			ArrayList<QueryOrderBean> orders, OrderTotalListener listener) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.orders = orders;
		this.listener = listener;
	}

	/**
	 * Requires that getView has already bound shopId, since the views and base price are all
	 * looked up in maps filled there. Example: base 100.0 with fee 8.5 gives 108.5, while fee 0
	 * leaves 100.0.
	 */
	public final void updateDelivery(final String shopId,
			final String deliveryId, final String deliveryLabel,
			final double deliveryFee) {
		remarkViews.get(shopId).setText(deliveryLabel);
		deliveryTypes.put(shopId, deliveryId);
		deliveryLabels.put(shopId, deliveryLabel);
		Double shopPrice = shopPrices.get(shopId);
		if (deliveryFee > 0D) { // 包邮时不加
			shopPrice = DecimalArithmetic.add(shopPrice, deliveryFee);
		}
		shopTotals.put(shopId, shopPrice);
		payViews.get(shopId).setText(String.valueOf(shopPrice));
		totalViews.get(shopId).setText(String.valueOf(shopPrice));
		// Sums the shops in list order. A shop with no stored total falls back to its goods price,
		// which is cached, so shop A at 108.5 plus unstored B at 50.0 gives 158.5.
		double total = 0D;
		for (QueryOrderBean shop : orders) {
			final String shopKey = shop.getShopId();
			if (shopTotals.containsKey(shopKey)) {
				total = DecimalArithmetic.add(total,
						shopTotals.get(shopKey).doubleValue());
			} else {
				double price = shop.getCountPrice();
				shopTotals.put(shopKey, price);
				total = DecimalArithmetic.add(total, price);
			}
		}
		listener.onTotalChanged(total);
	}

	/**
	 * Returns true only when every shop has a non-empty delivery id; otherwise it shows one toast
	 * and returns false. An empty order list returns true.
	 */
	public final boolean isDeliveryChosen() {
		final ArrayList<Boolean> checked = new ArrayList<Boolean>();
		for (final QueryOrderBean shop : orders) {
			String deliveryType = deliveryTypes.get(shop.getShopId());
			if (deliveryType == null || deliveryType.length() <= 0) {
				checked.add(false);
			}
		}
		
		boolean result = true;
		if (checked.size() > 0) {
			result = false;
			ToastUtil.showToast(context, "请先选择商户的配送方式");
		}
		return result;
	}

	/**
	 * Builds keys suffixed with the shop id: payMent_ holds the delivery id, payType_ the pay type
	 * as text, remark_ the remark or an empty string, and wallet_ holds 1 or 0. Shop 7 paying
	 * online without wallet gives payType_7=1 and wallet_7=0.
	 */
	public final HashMap<String, String> buildSubmitParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		for (final QueryOrderBean shop : orders) {
			final String shopId = shop.getShopId();

			// 配送方式
			final String deliveryType = deliveryTypes.get(shopId);
			params.put("payMent_" + shopId, deliveryType);

			// 支付方式
			final Integer payType = payTypes.get(shopId);
			params.put("payType_" + shopId, String.valueOf(payType));
			
			// 备注
			String remark = remarks.get(shopId);
			if (remark == null) remark = "";
			params.put("remark_" + shopId, remark);
			
			// 钱包支付
			boolean isChecked = walletChecked.get(shopId);
			params.put("wallet_" + shopId, isChecked ? "1" : "0");
		}
		return params;
	}

	/**
	 * Joins the names of shops with pay type 0. Each name is prefixed by a comma and the first
	 * comma is then cut, so shops A and C give ",A,C" and then "A,C". With no match it returns an
	 * empty string.
	 */
	public final String getCodShopNames() {
		String codShopNames = "";
		for (final QueryOrderBean shop : orders) {
			final String shopId = shop.getShopId();
			final Integer payType = payTypes.get(shopId);
			if (payType != null && payType == 0) {
				codShopNames += "," + shop.getShopName();
			}
		}
		if (codShopNames.length() > 1){
			codShopNames = codShopNames.substring(1, codShopNames.length());
		}
		return codShopNames;
	}

	@Override
	public final int getCount() {
		return orders.size();
	}

	@Override
	public final Object getItem(int i) {
		return orders.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return 0;
	}

	/**
	 * Inflates a fresh row on every call and ignores convertView, so what the row shows comes from
	 * the shop-keyed maps.
	 */
	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		final QueryOrderBean bean = orders.get(position);
		String shopId = bean.getShopId();
		convertView = inflater.inflate(R.layout.item_shop_cart_order, null);
		TextView nameView = convertView
				.findViewById(R.id.tvShopCartOrderShopName);
		LinearLayout containerLayout = convertView
				.findViewById(R.id.llShopCartOrderGoods);
		RadioButton cashRadio = convertView
				.findViewById(R.id.rbShopCartOrderCod);
		RadioButton onlineRadio = convertView
				.findViewById(R.id.rbShopCartOrderNotDod);
		RelativeLayout deliveryLayout = convertView
				.findViewById(R.id.rlShopCartOrderDistribution);
		TextView deliveryView = convertView
				.findViewById(R.id.tvShopCartOrderDistribution);
		EditText remarkInput = convertView
				.findViewById(R.id.etShopCartOrderRemarker);
		TextView countView = convertView
				.findViewById(R.id.tvShopCartOrderGoodsCount);
		TextView payView = convertView
				.findViewById(R.id.tvShopCartOrderGoodsTotal);
		CheckBox walletCheckbox = convertView
				.findViewById(R.id.cbShopCartOrderWallet);
		LinearLayout walletInfoLayout = convertView
				.findViewById(R.id.llShopCartOrderWalletInfo);
		TextView totalView = convertView
				.findViewById(R.id.tvShopCartOrderPriceTotal);
		// Views are tagged with the shop id; RemarkWatcher and the delivery block read it back
		// from the tag.
		cashRadio.setTag(shopId);
		onlineRadio.setTag(shopId);
		deliveryView.setTag(shopId);
		remarkInput.setTag(shopId);
		// The watcher is attached before the remark is restored below, so that setText writes the
		// same value back into remarks, or an empty string for a shop with none.
		remarkInput.addTextChangedListener(new RemarkWatcher(this, remarkInput));

		// 设置商家名称
		nameView.setText(bean.getShopName());

		// 设置商家商品信息
		ArrayList<TotalPrice.CartBean> goodses = bean.getGoodsList();
		// The goods container is rebuilt from scratch; a null or empty goods list leaves it as
		// inflated.
		if (goodses != null && goodses.size() > 0) {
			containerLayout.removeAllViews();
			LinearLayout goodsView;
			ImageView picView;
			TextView nameTV;
			TextView priceTV;
			TextView typeTV;
			TextView numTV;
			View lineView;
			for (int i = 0; i < goodses.size(); i++) {
				TotalPrice.CartBean goodInfo = goodses.get(i);
				goodsView = (LinearLayout) inflater.inflate(R.layout.item_goods_details_pay,
						null);
				picView = goodsView
						.findViewById(R.id.ivGoodsdetailsPayGoodspic);
				nameTV = goodsView
						.findViewById(R.id.tvGoodsdetailsPayGoodsName);
				priceTV = goodsView
						.findViewById(R.id.tvGoodsdetailsPayGoodsPrice);
				typeTV = goodsView
						.findViewById(R.id.tvGoodsdetailsPayGoodsType);
				numTV = goodsView
						.findViewById(R.id.tvGoodsdetailsPayGoodsCount);
				lineView = goodsView
						.findViewById(R.id.llGoodsDetailsPayLineBottom);
				// 邦定数据
				ImageLoaderHelper.displayImage(goodInfo.getImgurl(), picView);
				nameTV.setText(goodInfo.getPname());
				priceTV.setText("￥" + goodInfo.getMemberprice());
				typeTV.setText(goodInfo.getAttrname());
				numTV.setText("x " + goodInfo.getQuetity());
				if (i < goodses.size() - 1) {
					// 填充item过程中,需要控制下线条,最后一条数据下面不显示
					lineView.setVisibility(View.VISIBLE);
				} else {
					lineView.setVisibility(View.GONE);
				}
				containerLayout.addView(goodsView);
			}
		}

		// 备注信息
		if (remarks.containsKey(shopId)) {
			String remark = remarks.get(shopId).toString();
			Logger.debug("market", shopId + "--" + remark);
			remarkInput.setText(remark);
		} else {
			remarkInput.setText("");
		}

		// 钱包支付-默认不选择钱包支付
		if (!walletChecked.containsKey(shopId)) {
			walletChecked.put(shopId, false);
		}

		// 支付方式
		switch (bean.getPayType()) {
		// The bean's pay type decides which radios show: 0 only cash, 1 only online, 2 both. Other
		// values keep the layout's visibility.
		case 0:
			cashRadio.setVisibility(View.VISIBLE);
			onlineRadio.setVisibility(View.GONE);
			break;
		case 1:
			cashRadio.setVisibility(View.GONE);
			onlineRadio.setVisibility(View.VISIBLE);
			break;
		case 2:
			cashRadio.setVisibility(View.VISIBLE);
			onlineRadio.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}

		shopId = bean.getShopId();
		// 恢复已选择的支付方式
		if (payTypes.containsKey(shopId)) {
			// Any stored value other than 0 checks the online radio.
			final int payType = payTypes.get(shopId);
			if (payType == 0) {
				cashRadio.setChecked(true);
				onlineRadio.setChecked(false);
			} else {
				cashRadio.setChecked(false);
				onlineRadio.setChecked(true);
			}
		} else {
			cashRadio.setChecked(false);
			onlineRadio.setChecked(false);
		}
		// Listeners are attached only after the stored choice is restored, so restoring a checked
		// radio does not fire them and reopen SelectSendTypeActivity.
		cashRadio
				.setOnCheckedChangeListener(new CashCheckListener(this, shopId));
		onlineRadio
				.setOnCheckedChangeListener(new OnlineCheckListener(this, shopId));

		// 选择配送方式
		final String shopKey = (String) deliveryView.getTag();
		remarkViews.put(shopKey, deliveryView);

		// The saved label is shown only when a delivery id is stored for the shop.
		if (deliveryTypes.get(shopKey) != null) {
			deliveryView.setText(deliveryLabels.get(shopKey));
		} else {
			deliveryView.setText("");
		}

		deliveryLayout.setOnClickListener(new DeliveryClickListener(this, shopKey));

		// 付款信息
		double goodsPrice = bean.getCountPrice();
		double walletPrice = bean.getWalletCount();

		shopPrices.put(shopId, goodsPrice);

		// 如果之前就没有修改过配送方式，那么只显示商品加总的金额
		if (!shopTotals.containsKey(shopId))
			shopTotals.put(shopId, goodsPrice);

		// 商品件数
		countView.setText(String.format(context.getString(R.string.strPayNum),
				goodses.size()));

		// 支付价格
		payView.setText(String.valueOf(goodsPrice));
		payViews.put(shopId, payView);
		walletCheckbox.setText(String.format(
				context.getString(R.string.strWalletBalance), walletPrice));

		// 合计
		totalView.setText(String.valueOf(goodsPrice));
		totalViews.put(shopId, totalView);

		// Each bind gives the checkbox a new listener holding this shop's bean and wallet info
		// layout.
		walletCheckbox.setOnCheckedChangeListener(new WalletCheckListener(this, bean,
				walletCheckbox, walletInfoLayout));

		return convertView;
	}

}
