/*
 * Lets the user pick one option per property group and a quantity for a GoodsDetail, shows a live
 * price or price range, then adds the item to the cart, hands the choice back to a cart listener,
 * or opens the order screen with it. createContentView builds the views and one FlowLayout per
 * property group. PropertyClickListener and the plus and minus buttons write selectedProperties
 * and quantity, then call updatePrice. validateSelection turns the selection into totalPrice,
 * attributeIds and attributeNames, which submitOrder and the buy branch of onClick send on.
 * setPreselection has to run before createContentView for its values to be used when the groups
 * are built.
 */
package com.fenvatro.quavifen.widget.purchase;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.ShopCarApi;
import com.fenvatro.quavifen.model.shopcar.JsonCartInfo;
import com.fenvatro.quavifen.model.shopcar.ShopCarGoods;
import com.fenvatro.quavifen.model.shore.GoodsDetail;
import com.fenvatro.quavifen.model.shore.GoodsDetail.GoodsPropertyBean;
import com.fenvatro.quavifen.model.shore.GoodsDetail.PropertyBean;
import com.fenvatro.quavifen.ui.activity.shopcar.QueryOrderActivity;

import quavifen.lib.callback.DecimalArithmetic;
import quavifen.lib.callback.ImageLoaderHelper;
import quavifen.lib.callback.ToastUtil;
import quavifen.lib.widget.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;

public final class GoodsBuyDialog extends BaseDialog implements View.OnClickListener {

	private LinearLayout contentView;
	private ImageView ivClose;
	private ImageView ivGoods;
	private TextView tvPrice;
	private TextView tvProperty;
	private LinearLayout property;
	private TextView tvPlus;
	private TextView tvMinus;
	private TextView tvAccount;
	private LinearLayout buyLayout;
	private TextView tvAddCar;
	private TextView tvBuy;
	private LinearLayout confirmLayout;
	private TextView tvOK;

	Context context;
	// 商品详情
	private GoodsDetail goods;
	private ShopCarApi cartService;
	private SessionManager session;
	// 价格
	private double totalPrice = 0.0;
	// 属性id和名称:格式为样式1,样式2,样式3
	private String attributeIds = "";
	private String attributeNames = "";
	// 数量
	private int quantity = 1;
	// 是否只显示确定按钮
	private boolean showConfirmOnly = false;
	// 是否来自购物车
	private boolean fromCart = false;
	// 购物车里的选择，作为预选
	private ArrayList<String> selectedCiaIds = new ArrayList<String>();
	// 购物车中价格
	private double cartPrice = 0.0;
	private int goodsId = 0;
	private String tag = "";

	private OnCartAddListener listener;

	/**
	 * Both maps are keyed by the group's position in goods.getGoodsProperty(), 0 to n-1, the same
	 * index that PropertyClickListener gets.
	 */
	HashMap<Integer, FlowLayout> propertyLayouts = new HashMap<Integer, FlowLayout>();
	HashMap<Integer, PropertyBean> selectedProperties = new HashMap<Integer, PropertyBean>();

	private HashMap<Integer, GoodsPropertyBean> propertyBeans = new HashMap<Integer, GoodsPropertyBean>();

	@SuppressWarnings("unchecked")
	private void addPropertyGroups(ArrayList<GoodsPropertyBean> gp) {
		// The loop position i is the group key used in every map, so validateSelection and
		// updatePrice can walk keys 0 to size-1.
		for (int i = 0; i < gp.size(); i++) {
			GoodsPropertyBean g = gp.get(i);
			ArrayList<PropertyBean> psize = g.getGoodsproperty();
			LinearLayout ll = (LinearLayout) getLayoutInflater().inflate(R.layout.view_property_group, null);
			TextView name = ll.findViewById(R.id.tv_name);
			name.setText(g.getShoppropertyname());
			FlowLayout fl = ll.findViewById(R.id.fl_group);

			for (int j = 0; j < psize.size(); j++) {
				PropertyBean s = psize.get(j);
				TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_goods_detail_property_selected, fl, false);
				tv.setText(s.getValue());
				// fromCart and selectedCiaIds come from setPreselection; the matching option is
				// stored and highlighted without firing its click listener.
				if (fromCart) {
					String ciaId = s.getCiaid();
					// 如果来自购物车，则预选该属性
					if (selectedCiaIds.contains(ciaId)) {
						selectedProperties.put(i, s);
						tv.setBackgroundResource(R.drawable.button_bg_color_yellow);
					}
				}

				tv.setOnClickListener(new PropertyClickListener(this, i, s));
				fl.addView(tv);
			}
			propertyBeans.put(i, g);
			propertyLayouts.put(i, fl);
			property.addView(ll);
		}
	}

	/**
	 * Returns false and shows a toast unless every group has a choice; goods with no groups always
	 * pass. On success it stores the base price plus the selected surcharges as totalPrice, with
	 * ids and values joined by commas in group order.
	 */
	private boolean validateSelection() {
		boolean validate = false;
		double p = goods.getGoodsPrice();
		String ids = "";
		String names = "";
		@SuppressWarnings("unchecked")
		ArrayList<GoodsPropertyBean> pb = goods.getGoodsProperty();
		ArrayList<GoodsPropertyBean> gp = goods.getGoodsProperty();
		boolean validateProperty = true;
		if (gp == null || gp.size() <= 0) {
			validateProperty = true;
		} else {
			if (selectedProperties.size() != gp.size()) {
				validateProperty = false;
				showToast("请选择所有属性");
			}
		}

		if (validateProperty) {
			if (pb != null && pb.size() > 0) {
				double extra = 0.0;
				// Keys 0 to size-1 are all present here, because the size check above guarantees
				// one entry per group.
				for (int i = 0; i < selectedProperties.size(); i++) {
					PropertyBean property = selectedProperties.get(i);
					extra = extra + property.getPrice();
					String s = property.getCiaid();
					ids = ids + s + ",";
					String value = property.getValue();
					names = names + value + ",";
				}
				// Drops the trailing comma; ids is never empty at this point, because at least one
				// group exists and each group has a choice.
				ids = ids.substring(0, ids.length() - 1);
				names = names.substring(0, names.length() - 1);
				p = extra + p;
			}
			totalPrice = p;
			attributeIds = ids;
			attributeNames = names;
			validate = true;
		}
		return validate;
	}

	/**
	 * 加入购物车；来自购物车时回调监听器
	 * 
	 * 未登录时提示登录
	 */
	private void submitOrder() {
		// The checks run in this order: a full selection, not the user's own shop, a nonzero
		// price, not an electronic coupon, then login.
		if (validateSelection()) {

			if (session.isLoggedIn()) {
				if (goods.getShopId().equals(session.getUser().getShopId())) {
					showToast("您不能购买自己的商品！");
					dismiss();
					return;
				}
			}

			if (goods.getGoodsPrice() == 0) {
				showToast("0元商品为展示商品，不支持加入购物车！");
				dismiss();
				return;
			}
			if (!goods.isElectronGood()) {
				GoodsDetail goodsDetail = goods;
				ShopCarGoods shopCarGoods = new ShopCarGoods();
				shopCarGoods.setGoodsId(new StringBuilder().append(goodsDetail.getGoodsId()).toString());
				shopCarGoods.setGoodsName(goodsDetail.getGoodsName());

				ArrayList<String> imageUrls = goodsDetail.getGoodsImgUrl();
				String img = (imageUrls.size() > 0) ? imageUrls.get(0) : "";
				shopCarGoods.setGoodsImage(img);

				shopCarGoods.setGoodsNum(quantity);
				shopCarGoods.setGoodsPrice(totalPrice);
				shopCarGoods.setGoodsAttributeId(attributeIds);
				shopCarGoods.setGoodsAttributeName(attributeNames);
				shopCarGoods.setShopId(goodsDetail.getShopId());
				shopCarGoods.setShopName(goodsDetail.getShopName());
				shopCarGoods.setIsGX(goodsDetail.isGX());

				if (session.isLoggedIn()) {
					String uid = session.getUser().getUid();
					// When the dialog was opened from the cart, the selection goes back through
					// the listener and nothing is sent to the server.
					if (fromCart) {
						listener.onAddToCart(totalPrice, quantity, attributeIds, attributeNames);
					} else {
						cartService.addToCart(uid, shopCarGoods, new CartAddCallback(this));
					}
				} else {
					showLoginDialog("登录后才能添加购物车");
				}
			} else {
				showToast("电子优惠券商品只支持直接购买！");
			}
		}
		// The dialog closes on every path, including a failed validation and the login prompt.
		dismiss();
	}

	/**
	 * isForConfirm swaps the add-to-cart and buy buttons for a single OK button, and that button
	 * also goes through submitOrder.
	 */
	public GoodsBuyDialog(Context context, GoodsDetail goods, boolean isForConfirm) {
		super(context, true);
		this.context = context;
		this.goods = goods;
		this.showConfirmOnly = isForConfirm;
		cartService = new ShopCarApi(context);
		session = SessionManager.getInstance();
		getWindow().setWindowAnimations(R.style.dialogWindowAnim);
	}

	@Override
	protected final View createContentView() {
		contentView = (LinearLayout) getLayoutInflater().inflate(R.layout.view_visit_history, null);

		ivClose = contentView.findViewById(R.id.iv_close);

		ivGoods = contentView.findViewById(R.id.iv_goods);
		tvPrice = contentView.findViewById(R.id.tv_price);
		tvProperty = contentView.findViewById(R.id.tv_property);
		property = contentView.findViewById(R.id.ll_property);

		tvPlus = contentView.findViewById(R.id.tv_plus);
		tvMinus = contentView.findViewById(R.id.tv_minus);
		tvAccount = contentView.findViewById(R.id.tv_account);

		buyLayout = contentView.findViewById(R.id.ll_buy);
		tvAddCar = buyLayout.findViewById(R.id.tv_add_to_cart);
		tvBuy = buyLayout.findViewById(R.id.tv_buy);
		confirmLayout = contentView.findViewById(R.id.ll_confirm);
		tvOK = confirmLayout.findViewById(R.id.tv_ok);

		if (showConfirmOnly) {
			buyLayout.setVisibility(View.GONE);
			confirmLayout.setVisibility(View.VISIBLE);
		} else {
			buyLayout.setVisibility(View.VISIBLE);
			confirmLayout.setVisibility(View.GONE);
		}

		ivClose.setOnClickListener(this);

		// Without goods only the close button works, and no price or groups are shown.
		if (goods != null) {
			tvPlus.setOnClickListener(this);
			tvMinus.setOnClickListener(this);
			tvAddCar.setOnClickListener(this);
			tvBuy.setOnClickListener(this);
			tvOK.setOnClickListener(this);
		}
		if (goods != null) {
			ArrayList<String> imgUrl = goods.getGoodsImgUrl();
			if (imgUrl.size() > 0) {
				ImageLoaderHelper.displayImage(imgUrl.get(0), ivGoods);
			}

			@SuppressWarnings("unchecked")
			ArrayList<GoodsPropertyBean> gp = goods.getGoodsProperty();

			if (gp != null && gp.size() > 0) {

				String properties = "";
				for (GoodsPropertyBean g : gp) {
					properties = properties + "、" + g.getShoppropertyname();
				}
				// Removes the leading separator; for groups A and B the string "、A、B" becomes
				// "A、B".
				properties = properties.substring(properties.indexOf("、", 0) + 1, properties.length());
				tvProperty.setText("请选择:" + properties);
				// This must run before updatePrice, which reads the propertyBeans filled here.
				addPropertyGroups(gp);
			}
			// A cart preselection shows the stored cart price times quantity instead of a range
			// worked out from the groups.
			if (fromCart) {
				tvPrice.setText("￥" + DecimalArithmetic.multiply(cartPrice, quantity));
			} else {
				updatePrice();
			}
			showQuantity();
		}

		return contentView;
	}

	/**
	 * 
	 * @param price 预选价格
	 * @param selectedIds 预选id
	 * @param num 预选数量
	 * @param listener 购物车监听器
	 */
	public final void setPreselection(double price, String selectedIds, int num, OnCartAddListener listener) {
		this.cartPrice = price;
		this.quantity = num;
		// Each comma-separated id is matched against an option's ciaid when the groups are built.
		String[] ids = selectedIds.split(",");
		for (String id : ids) {
			selectedCiaIds.add(id);
		}
		this.listener = listener;
		this.fromCart = true;
	}

	private void showLoginDialog(String message) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle("您还未登陆");
		dialog.setMessage(message);
		dialog.setNegativeButton("取消", new LoginPromptCancelListener(this));
		dialog.setPositiveButton("马上登录", new LoginClickListener(this));
		dialog.create().show();

	}

	/**
	 * Shows the price or price range for the current selection and quantity. An unselected group
	 * adds its cheapest and dearest surcharge. Example: base 10, unselected group 2/5, selected 3,
	 * quantity 2 gives "￥30-36".
	 */
	final void updatePrice() {
		double price = goods.getGoodsPrice();
		@SuppressWarnings("unchecked")
		ArrayList<GoodsPropertyBean> gp = goods.getGoodsProperty();
		String show = "";
		if (gp != null && gp.size() > 0) {
			double basePrice = goods.getGoodsPrice();
			ArrayList<double[]> priceRange = new ArrayList<double[]>();
			// Reads the groups from propertyBeans, so the range covers only groups that
			// addPropertyGroups has already added.
			for (int i = 0; i < propertyBeans.size(); i++) {
				GoodsPropertyBean groupPropertyBean = propertyBeans.get(i);
				ArrayList<PropertyBean> pro = groupPropertyBean.getGoodsproperty();
				// min and max start at the first option's surcharge; a group with no options adds
				// 0.
				double max = pro.size() > 0 ? pro.get(0).getPrice() : 0;
				double min = max;
				for (PropertyBean b : pro) {
					double propertyPrice = b.getPrice();
					if (min > propertyPrice) {
						min = propertyPrice;
					}
					if (max < propertyPrice) {
						max = propertyPrice;
					}
				}
				double[] d = new double[2];
				d[0] = min;
				d[1] = max;

				// Appending in loop order keeps the list index equal to the group key.
				priceRange.add(i, d);
			}
			double minPrice = 0;
			double maxPrice = 0;
			for (int i = 0; i < priceRange.size(); i++) {
				PropertyBean ps = selectedProperties.get(i);
				if (ps != null) {
					double p = ps.getPrice();
					minPrice = DecimalArithmetic.add(minPrice, p);
					maxPrice = DecimalArithmetic.add(maxPrice, p);
				} else {
					double[] pp = priceRange.get(i);
					minPrice = DecimalArithmetic.add(minPrice, pp[0]);
					maxPrice = DecimalArithmetic.add(maxPrice, pp[1]);
				}
			}
			minPrice = DecimalArithmetic.add(minPrice, basePrice);
			maxPrice = DecimalArithmetic.add(maxPrice, basePrice);
			// While any group is still open the display stays a range and totalPrice keeps its
			// earlier value.
			if (minPrice != maxPrice) {
				show = "￥" + DecimalArithmetic.multiply(minPrice, quantity) + "-" + DecimalArithmetic.multiply(maxPrice, quantity);
			} else {
				show = "￥" + DecimalArithmetic.multiply(maxPrice, quantity);
				totalPrice = maxPrice;
			}
			tvPrice.setText(show);
		} else {
			tvPrice.setText("￥" + DecimalArithmetic.multiply(price, quantity));
			totalPrice = price;
		}
	}

	public final void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	public final int getGoodsId() {
		return goodsId;
	}

	public final void setTag(String tag) {
		this.tag = tag;
	}

	public final String getTag() {
		return tag;
	}

	private void showQuantity() {
		tvAccount.setText(String.valueOf(quantity));
	}

	private int readQuantity() {
		// Integer.valueOf throws NumberFormatException on text that is not an integer;
		// showQuantity writes only numbers here.
		return Integer.valueOf(tvAccount.getText().toString().trim());
	}

	public final void showToast(String message) {
		ToastUtil.showToast(context, message);
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_close:
			cancel();
			break;
		case R.id.tv_plus:
			// Quantity goes up by one to a cap of 99; a value of zero or less is reset to 1.
			int countUp = readQuantity();
			if (countUp > 0) {
				if (countUp >= 99) {
					showToast("抱歉，您最大可以购买99件");
					return;
				}
				quantity = ++countUp;
				showQuantity();
				updatePrice();
			} else {
				quantity = 1;
				showQuantity();
				updatePrice();
			}
			break;
		case R.id.tv_minus:
			// Quantity goes down by one to a floor of 1; a value of zero or less is reset to 1.
			int countDown = readQuantity();
			if (countDown > 0) {
				if (countDown == 1) {
					showToast("抱歉，最少需要购买1件");
					return;
				}
				quantity = --countDown;
				showQuantity();
				updatePrice();
			} else {
				quantity = 1;
				showQuantity();
				updatePrice();
			}
			break;

		case R.id.tv_add_to_cart:
			submitOrder();
			break;
		case R.id.tv_buy:
			// This is a direct purchase: the single item goes to QueryOrderActivity as a
			// one-element list under "intent_shopcar_data", with the unit price and quantity kept
			// separate.
			if (session.isLoggedIn()) {
				if (!goods.getShopId().equals(session.getUser().getShopId())) {
					if (validateSelection()) {
						if (goods.getGoodsPrice() == 0) {
							showToast("0元商品为展示商品，不支持购买！");
						} else {
							ArrayList<JsonCartInfo> cartItems = new ArrayList<JsonCartInfo>();
							JsonCartInfo cart = new JsonCartInfo();
							cart.setPid(String.valueOf((goods.getGoodsId())));
							cart.setGoodName(goods.getGoodsName());
							cart.setMshopid(goods.getShopId());
							cart.setPrice(totalPrice);
							cart.setQuetity(quantity);
							cart.setAttrids(attributeIds);
							cart.setAttrname(attributeNames);
							cartItems.add(cart);
							Intent intent = new Intent(context, QueryOrderActivity.class);
							Bundle b = new Bundle();
							b.putSerializable("intent_shopcar_data", cartItems);
							intent.putExtras(b);
							context.startActivity(intent);
						}
					}
				} else {
					showToast("您不能购买自己的商品！");
				}
			} else {
				showLoginDialog("登录后才能进行购买");
			}
			// Closes the dialog whether or not the order screen was opened.
			dismiss();
			break;
		case R.id.tv_ok:
			submitOrder();
			break;
		}
	}

}
