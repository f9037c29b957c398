/*
 * Adapter for an order list whose rows show an order header, up to three action buttons and a
 * nested list of the order's goods. getView binds each OrderListBean to a recycled row and chooses
 * the visible buttons from the status code and from whether OrderListActivity.userUid is set. It
 * then attaches fresh click listeners that carry the row position. The package-level methods send
 * order operations through one TradeApi built in the constructor, each with a callback given this
 * adapter and the row position. The orders list is the caller's own list, and updateOrders refills
 * it in place.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.api.TradeApi;
import com.fenvatro.quavifen.model.mine.OrderGoodsBean;
import com.fenvatro.quavifen.model.mine.OrderListBean;
import com.fenvatro.quavifen.ui.activity.mine.OrderListActivity;

import quavifen.lib.callback.ImageLoaderHelper;
import quavifen.lib.widget.LineView;

import java.util.ArrayList;

public final class OrderListAdapter extends BaseAdapter {
	OrderActionListener orderActions;
	/**
	 * Overwritten on every getView call, so it ends up holding the position of the row bound most
	 * recently.
	 */
	public int selectedPosition;
	Context context;
	Activity activity;

	TradeApi orderApi;
	public ListView listView;
	/**
	 * The same list object passed to the constructor; updateOrders clears and refills it, so the
	 * caller sees those changes too.
	 */
	private ArrayList<OrderListBean> orders;

	public OrderListAdapter(Context context,
			ArrayList<OrderListBean> shopCartList, ListView listView,
			Activity activity, OrderActionListener orderActions) {
		this.context = context;
		this.orders = shopCartList;
		this.activity = activity;
		this.listView = listView;
		this.orderActions = orderActions;
		// One TradeApi per adapter, reused by every order operation below.
		this.orderApi = new TradeApi(context);
	}

	// 以下方法调用订单接口，结果由对应回调处理
	void updateShopReturnConfirm(String orderId, String uid, String eid, String reason, int position) {
		// Shares the ReceiveConfirmCallback class with updateShopExchangeConfirm, so both results
		// go to the same kind of callback.
		orderApi.updateShopReturnConfirm(orderId, uid, eid, reason, new ReceiveConfirmCallback(this, position));
	}

	void setShopExchangeConfirm(String orderId, String uid, String eid, String reason, String address, int position) {
		orderApi.setShopExchangeConfirm(orderId, uid, eid, reason, address, new ExchangeConfirmCallback(this, position));
	}

	void setShopReturnConfirm(String orderId, String uid, String eid, String reason, int position) {
		orderApi.setShopReturnConfirm(orderId, uid, eid, reason, new AuditCallback(this, position));
	}

	void verifyOfflineOrder(String orderId, String uid, String isPassed, String remark, int position) {
		orderApi.verifyOfflineOrder(orderId, uid, isPassed, remark, new OrderOperationCallback(this, position));
	}

	void updateShopRefund(String orderId, String uid, String type, String reason, int position) {
		orderApi.updateShopRefund(orderId, uid, type, reason, new SubmitRefundCallback(this, position));
	}

	void updateShopExchangeConfirm(String orderId, String uid, String eid, String reason, int position) {
		orderApi.updateShopExchangeConfirm(orderId, uid, eid, reason, new ReceiveConfirmCallback(this, position));
	}

	public final void updateOrders( ArrayList<OrderListBean> beans) {
		// A null or empty list is ignored, so an empty update leaves the old orders displayed
		// instead of clearing them.
		if (beans != null && beans.size() > 0) {
			orders.clear();
			orders.addAll(beans);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they do not follow an order when the list is refilled in a
		// different order.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final OrderListBean bOrder = orders.get(position);

		OrderListViewHolder holder;

		// With no recycled row, inflate one and cache every header, hidden-field, button and
		// goods-container view in a holder on the tag; otherwise the tag already has it.
		if (convertView == null) {
			holder = new OrderListViewHolder(this);

			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_order_list_item_allorders, null);

			holder.orderRow = convertView
					.findViewById(R.id.order_row);
			holder.ordersTime = convertView
					.findViewById(R.id.tv_purchase_time);
			holder.shopLabel = convertView
					.findViewById(R.id.tv_shop_label);
			holder.orderTitle = convertView
					.findViewById(R.id.tv_father);
			holder.statusView = convertView
					.findViewById(R.id.tv_status);
			holder.priceView = convertView
					.findViewById(R.id.allprice);
			holder.tagLayout = convertView
					.findViewById(R.id.ll_tag);

			holder.orderIdView = convertView
					.findViewById(R.id.tv_ordernum);
			holder.eidView = convertView.findViewById(R.id.tv_eid);
			holder.statusCodeView = convertView
					.findViewById(R.id.tv_statuscode);
			holder.shopNameView = convertView
					.findViewById(R.id.tv_shopname);
			holder.shopIdView = convertView
					.findViewById(R.id.tv_shopid);
			holder.addressView = convertView
					.findViewById(R.id.tv_address);
			holder.orderPriceView = convertView
					.findViewById(R.id.tv_orderprice);

			holder.firstButton = convertView.findViewById(R.id.btn1);
			holder.secondButton = convertView
					.findViewById(R.id.btn2);
			holder.thirdButton = convertView.findViewById(R.id.btn3);

			holder.goodsContainer = convertView
					.findViewById(R.id.order_goods_container);

			convertView.setTag(holder);
		} else {
			holder = (OrderListViewHolder) convertView.getTag();
		}

		holder.ordersTime.setText(bOrder.getOrdersTime());

		// Static fields on OrderListActivity pick the mode. With no shopId, the title is the shop
		// name and the shop label is hidden; with a shopId, the title is the order id.
		if (OrderListActivity.shopId == null) {
			holder.orderTitle.setText(bOrder.getShopName());
			holder.shopLabel.setVisibility(View.GONE);
		} else {
			holder.orderTitle.setText(bOrder.getOrderId());
		}

		holder.eidView.setText(bOrder.getEid());
		holder.statusView.setText(bOrder.getStatus());
		// The price header gets a currency prefix, while orderPriceView receives the raw price
		// string.
		holder.priceView.setText("￥ " + bOrder.getOrderPrice());
		holder.orderIdView.setText(bOrder.getOrderId());
		holder.eidView.setText(bOrder.getEid());
		holder.statusCodeView.setText(String.valueOf(bOrder.getStatusCode()));
		holder.shopNameView.setText(bOrder.getShopName());
		holder.shopIdView.setText(bOrder.getShopId());
		holder.addressView.setText(bOrder.getAddress());
		holder.orderPriceView.setText(bOrder.getOrderPrice());
		final String orderId = bOrder.getOrderId();
		// Tapping the row header passes the order id to an OrderIdClickListener. The listener is
		// created on each bind, so a recycled row does not keep the earlier order's id.
		holder.orderRow.setOnClickListener(new OrderIdClickListener(this,
				orderId));

		final TextView button1 = holder.firstButton;
		final TextView button2 = holder.secondButton;
		final TextView button3 = holder.thirdButton;

		// 清空界面上原有显示的按钮
		button3.setVisibility(View.GONE);
		button2.setVisibility(View.GONE);
		button1.setVisibility(View.GONE);

		final String isComment = bOrder.getIsComment();

		// A non-null userUid selects the first table of status codes and a null one the second. In
		// each table, a group of codes makes visible only the buttons it needs, starting from all
		// three hidden. For example, code 1001 in the first table shows button1 with order_freight
		// and button2 with order_cancel, while the same code in the second table reaches default
		// and shows nothing.
		if (null != OrderListActivity.userUid) {
			switch (bOrder.getStatusCode()) {
			case 1001:
				button1.setVisibility(View.VISIBLE);
				button1.setText(R.string.order_freight);

				button2.setVisibility(View.VISIBLE);
				button2.setText(R.string.order_cancel);
				break;
			case 1005:
			case 1006:
			case 1007:
			case 1008:
				button2.setVisibility(View.VISIBLE);
				button2.setText(R.string.order_trace);
				break;

			case 1011:
			case 1013:
			case 1014:
			case 1015:
			case 1016:
				button2.setVisibility(View.VISIBLE);
				button2.setText(R.string.order_cancel);
				break;

			case 1012:
				button2.setVisibility(View.VISIBLE);
				button2.setText("取消订单");
				break;
			case 1017:
				button1.setVisibility(View.VISIBLE);
				button1.setText(R.string.my_order_handout);
				break;
			case 1018:
				button1.setVisibility(View.VISIBLE);
				button1.setText(R.string.my_order_handout_sale);
				break;
			case 1019:
				button1.setVisibility(View.VISIBLE);
				button1.setText(R.string.order_handleback);
				break;

			case 1021:
			case 1025:
				button1.setVisibility(View.VISIBLE);
				button1.setText(R.string.order_handlerefund);
				break;
			case 1032:
			case 1033:
			case 1034:
				// isComment is compared as a string: "false" shows the evaluate button, while
				// "true" or any other value leaves it hidden from the reset above.
				if (isComment.equals("false")) {
					button3.setVisibility(View.VISIBLE);
					button3.setText(R.string.my_order_evaluate);
				} else if (isComment.equals("true")) {
					button3.setVisibility(View.GONE);
				}
				break;
			// 1050 is the only code in the first table that can show all three buttons at once.
			case 1050:
				button2.setVisibility(View.VISIBLE);
				button2.setText(R.string.update_order);
				button1.setVisibility(View.VISIBLE);
				button1.setText(R.string.update_discount);
				if (isComment.equals("false")) {
					button3.setVisibility(View.VISIBLE);
					button3.setText(R.string.my_order_evaluate);
				} else if (isComment.equals("true")) {
					button3.setVisibility(View.GONE);
				}
				break;
			default:
				System.out.println("default:button is gone line 346");
				button1.setVisibility(View.GONE);
				button2.setVisibility(View.GONE);
				break;
			}

		} else {
			switch (bOrder.getStatusCode()) {
			case 1005:
			case 1014:
				button1.setVisibility(View.VISIBLE);
				button1.setText(R.string.my_order_receive_goods);
				break;
			case 1006:
			case 1013:
				button1.setVisibility(View.VISIBLE);
				button1.setText(R.string.my_order_cancel);
				break;
			case 1007:
			case 1015:
				button1.setVisibility(View.VISIBLE);
				button1.setText(R.string.my_order_trace);
				break;

			case 1008:
			case 1016:
				button1.setVisibility(View.VISIBLE);
				button1.setText(R.string.my_order_cancel);
				break;
			// In the second table, 1011 is the only code that shows two buttons, and its second
			// label is a literal string rather than a resource.
			case 1011:
				button1.setVisibility(View.VISIBLE);
				button1.setText(R.string.my_order_remind);
				button2.setVisibility(View.VISIBLE);
				button2.setText("审核不通过");
				break;
			case 1020:
			case 1024:
			case 1029:
				button1.setVisibility(View.VISIBLE);
				button1.setText(R.string.my_order_remind);
				break;

			case 1022:
			case 1026:
				button1.setVisibility(View.VISIBLE);
				button1.setText(R.string.my_order_handout);
				break;

			default:
				button1.setVisibility(View.GONE);
				button2.setVisibility(View.GONE);
				button3.setVisibility(View.GONE);
				break;
			}
		}

		// The tag layout gets this row's position on every bind, replacing the value left from the
		// row's previous order.
		holder.tagLayout.setTag(position);

		// Listeners are recreated on every bind so that each one captures this row's position;
		// button1's listener receives the position twice.
		this.selectedPosition = position;
		button1.setOnClickListener(new OrderActionClickListener(this, position,
				position));

		button2.setOnClickListener(new OrderListClickListener(this, position,
				position));

		button3.setOnClickListener(new EvaluateOrderClickListener(this,
				position));

		ArrayList<OrderGoodsBean> goodsBeans = bOrder.getGoodsBean();
		// Cleared first, because a recycled row still holds the previous order's goods views.
		holder.goodsContainer.removeAllViews();
		// An order with no goods returns here, leaving the just-cleared container empty.
		if (goodsBeans == null || goodsBeans.size() <= 0)
			return convertView;

		for (int i = 0; i < goodsBeans.size(); i++) {
			OrderGoodsBean goodBean = goodsBeans.get(i);
			LinearLayout childView = (LinearLayout) LayoutInflater.from(context)
					.inflate(R.layout.item_order_goods, null);
			ImageView goodsImage = childView
					.findViewById(R.id.IV_goodsImage);
			TextView priceView = childView.findViewById(R.id.TV_price);
			TextView amout = childView.findViewById(R.id.TV_amount);
			TextView goodsNameView = childView
					.findViewById(R.id.TV_goodsName);
			LineView lineView = childView
					.findViewById(R.id.order_item_line);
			// Only the last goods row hides its divider line; with three goods, lines show under
			// the first two.
			if (i == goodsBeans.size() - 1) {
				lineView.setVisibility(View.GONE);
			}
			TextView attrView = childView.findViewById(R.id.TV_attr);

			ImageLoaderHelper.displayImage(goodBean.getImgurl(), goodsImage);
			priceView.setText(goodBean.getPrice());
			// The quantity text comes from the order_goods_num format string filled with getNum.
			amout.setText((String.format(
					context.getString(R.string.order_goods_num),
					goodBean.getNum())));
			goodsNameView.setText(goodBean.getGoodsName());
			attrView.setText(goodBean.getAttribute());
			holder.goodsContainer.addView(childView);
		}

		return convertView;
	}
}
