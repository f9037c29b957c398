/*
 * Handles another click target of an order row in the same way OrderActionClickListener handles
 * the action button. It finds the row by tag, reads the order id, status code and shop id from its
 * text views, and switches on the status code. Most codes open a cancel, refund, verify or
 * exchange screen through the adapter's activity for a result. Code 1012 calls the trade-cancel
 * API directly, and codes with no case do nothing.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.ui.activity.mine.OrderListActivity;
import com.fenvatro.quavifen.ui.activity.order.CancelOrderActivity;
import com.fenvatro.quavifen.ui.activity.order.ExchangeOrderActivity;
import com.fenvatro.quavifen.ui.activity.order.RefundOrderActivity;
import com.fenvatro.quavifen.ui.activity.order.VerifyOfflineOrderActivity;

final class OrderListClickListener implements View.OnClickListener {
	final OrderListAdapter owner;
	private final int rowTag;
	private final int position;

	OrderListClickListener(OrderListAdapter owner, int rowTag, int position) {
		this.owner = owner;
		this.rowTag = rowTag;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// As in the action listener, the row tagged rowTag must be in the list view, and its
		// status text must parse as an integer.
		LinearLayout layout = owner.listView
				.findViewWithTag(rowTag);
		TextView tvOrderId = layout
				.findViewById(R.id.tv_ordernum);
		TextView tvOrderType = layout
				.findViewById(R.id.tv_statuscode);// 订单状态码
		TextView leftTv = layout.findViewById(R.id.tv_shopid);
		
		String orderId = tvOrderId.getText().toString();
		int orderType = Integer.parseInt(tvOrderType.getText().toString());
		String shopId = leftTv.getText().toString();
		switch (orderType) {
		case 1001:
		case 1013:
		case 1014:
		case 1015:
		case 1016:		// 取消订单
			Intent cancelIntent = new Intent(owner.context,
					CancelOrderActivity.class);
			cancelIntent.putExtra("orderId", orderId);
			cancelIntent.putExtra("uid", SessionManager.getInstance()
					.getUser().getUid());
			// Request code 0 is shared by both cancel-screen launches, this one and the one in the
			// 1011 case.
			owner.activity.startActivityForResult(cancelIntent, 0);
			break;
		case 1005:
		case 1006:
		case 1007:
		case 1008:
			Intent i = new Intent(owner.context,
					RefundOrderActivity.class);
			i.putExtra("orderid", orderId);
			i.putExtra("shopid", shopId);
			owner.activity.startActivityForResult(i, 9);
			break;
		case 1011:
			
			// For 1011, a non-null static userUid on OrderListActivity sends the user to the
			// cancel screen. Otherwise the verify screen opens with isPassed "0" and request code
			// 20.
			if (OrderListActivity.userUid != null) {
				Intent cancelIntent1 = new Intent(owner.context,
						CancelOrderActivity.class);
				cancelIntent1.putExtra("orderId", orderId);
				cancelIntent1.putExtra("uid", SessionManager.getInstance()
						.getUser().getUid());
				owner.activity.startActivityForResult(cancelIntent1, 0);
			} else {
				Intent inte = new Intent(owner.context,
						VerifyOfflineOrderActivity.class);
				inte.putExtra("orderId", orderId);
				inte.putExtra("isPassed", "0");
				owner.activity.startActivityForResult(inte, 20);
			}
			break;
		case 1012:
			// This is the only case here that calls the API instead of opening a screen.
			owner.orderApi.setTradeCancel(orderId,
					SessionManager.getInstance().getUser().getUid(),
					"取消订单", new CancelOrderCallback(this, position));
			break;
		case 1050:
			Intent returnOrderIntent = new Intent(owner.context,
					ExchangeOrderActivity.class);
			returnOrderIntent.putExtra("orderid", orderId);
			returnOrderIntent.putExtra("mshopid", shopId);
			returnOrderIntent.putExtra("type", 4);
			owner.activity.startActivityForResult(returnOrderIntent, 4);
			break;
		default:
			break;
		}
	}
}
