/*
 * Runs the action button of one order row in the order list. On click it finds the row by its tag,
 * reads the order data kept in that row's text views, and switches on the row's numeric status
 * code. Some codes open another screen for a result through the adapter's activity, and some call
 * the order API with a callback that reports back through this listener. Others hand off to
 * methods on the owning adapter, passing the row position. Codes with no case do nothing.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.ui.activity.order.DeliverConfirmActivity;
import com.fenvatro.quavifen.ui.activity.order.ReturnOrderActivity;
import com.fenvatro.quavifen.ui.activity.shopcar.OrderPayActivity;

final class OrderActionClickListener implements View.OnClickListener {

	/**
	 * The adapter that built the row; the callbacks reach its context, activity, API and action
	 * listener through this field.
	 */
	final OrderListAdapter owner;
	private final int rowTag;
	private final int position;

	OrderActionClickListener(OrderListAdapter owner, int rowTag, int position) {
		this.owner = owner;
		this.rowTag = rowTag;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The row must still be a child of the list view under rowTag when clicked, because every
		// value below is read from its views.
		LinearLayout layout = owner.listView
				.findViewWithTag(rowTag);
		TextView tvOrderId = layout
				.findViewById(R.id.tv_ordernum);
		TextView tvStoreId = layout
				.findViewById(R.id.tv_eid);
		TextView tvOrderType = layout
				.findViewById(R.id.tv_statuscode);// 订单状态码
		TextView leftTv = layout.findViewById(R.id.tv_shopid);
		TextView midTv = layout.findViewById(R.id.tv_address);
		TextView rightTv = layout.findViewById(R.id.tv_orderprice);
		
		String orderId = tvOrderId.getText().toString();
		String storeId = tvStoreId.getText().toString();
		// The status text must be a plain integer, or parseInt throws NumberFormatException before
		// any action runs.
		int orderType = Integer.parseInt(tvOrderType.getText().toString());
		String shopId = leftTv.getText().toString();
		String num = midTv.getText().toString();
		String price = rightTv.getText().toString();

		switch (orderType) {
		case 1001:
			// 去支付
			Intent intent = new Intent(owner.activity, OrderPayActivity.class);
			intent.putExtra("params_order_id", orderId);
			intent.putExtra("params_order_name", "shopName");
			owner.activity.startActivityForResult(intent, 1);
			break;

		case 1005:
		case 1014:
			// This is the same API call as the 1007 and 1015 case, but it passes "1" and
			// ShopConfirmCallback instead of "4" and DeliverOrderCallback.
			owner.orderApi.updateShopConfirm(orderId, SessionManager.getInstance()
					.getUser().getUid(), "1", " ",
					new ShopConfirmCallback(this, position));
			break;

		case 1006:
		case 1013:
			Intent confirmIntent = new Intent(owner.context,
					DeliverConfirmActivity.class);
			confirmIntent.putExtra("orderId", orderId);
			// sendType 2 goes with request code 8; each DeliverConfirmActivity launch in this
			// switch uses its own sendType and its own request code.
			confirmIntent.putExtra("sendType", 2);
			owner.activity.startActivityForResult(confirmIntent, 8);
			break;

		case 1007:
		case 1015:
			owner.orderApi.updateShopConfirm(orderId, SessionManager.getInstance()
					.getUser().getUid(), "4", " ",
					new DeliverOrderCallback(this, position));
			break;

		case 1008:
		case 1016:
			// confirmIntent was declared in the 1006 case, and a switch body is one scope, so this
			// case assigns it instead of declaring it again.
			confirmIntent = new Intent(owner.context,
					DeliverConfirmActivity.class);
			confirmIntent.putExtra("orderId", orderId);
			confirmIntent.putExtra("sendType", 3);
			owner.activity.startActivityForResult(confirmIntent, 5);
			break;

		case 1011:
			owner.verifyOfflineOrder(orderId, SessionManager.getInstance()
					.getUser().getUid(), "1", " ", position);
			break;

		case 1017:
		case 1018:
		case 1019:
			owner.orderApi.setTradeConfirm(orderId, SessionManager.getInstance()
					.getUser().getUid(),
					new OrderActionCallback(this, position));
			break;

		case 1020:
			owner.setShopReturnConfirm(orderId, SessionManager.getInstance()
					.getUser().getUid(), storeId, "同意退货", position);
			break;

		case 1021:
			confirmIntent = new Intent(owner.context,
					DeliverConfirmActivity.class);
			confirmIntent.putExtra("orderId", orderId);
			confirmIntent.putExtra("sendType", 4);
			// Only the sendType 4 and 5 launches also pass the store id read from the row, under
			// the key "eid".
			confirmIntent.putExtra("eid", storeId);
			owner.activity.startActivityForResult(confirmIntent, 6);
			break;

		case 1022:
			owner.updateShopReturnConfirm(orderId, SessionManager.getInstance().getUser()
					.getUid(), storeId, "已签收", position);
			break;

		case 1024:
			owner.setShopExchangeConfirm(orderId,
					SessionManager.getInstance().getUser().getUid(),
					storeId, "已下换货单", num, position);
			break;

		case 1025:
			confirmIntent = new Intent(owner.context,
					DeliverConfirmActivity.class);
			confirmIntent.putExtra("orderId", orderId);
			confirmIntent.putExtra("sendType", 5);
			confirmIntent.putExtra("eid", storeId);
			owner.activity.startActivityForResult(confirmIntent, 7);
			break;

		case 1026:
			owner.updateShopExchangeConfirm(orderId, SessionManager.getInstance()
					.getUser().getUid(), storeId, "已签收", position);
			break;

		case 1029:
			owner.updateShopRefund(orderId,
					SessionManager.getInstance().getUser().getUid(),
					"1", " ", position);
			break;

		case 1050:
			// 退货
			Intent returnOrderIntent = new Intent(owner.context,
					ReturnOrderActivity.class);
			returnOrderIntent.putExtra("orderid", orderId);
			returnOrderIntent.putExtra("mshopid", shopId);
			returnOrderIntent.putExtra("price", price);
			returnOrderIntent.putExtra("type", 3);
			owner.activity.startActivityForResult(returnOrderIntent, 4);
			break;

		default:
			break;
		}
	}
}
