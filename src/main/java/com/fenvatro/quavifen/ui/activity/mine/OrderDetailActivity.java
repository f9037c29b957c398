/*
 * Shows one order, fetched by the orderid intent extra, and offers up to three action buttons
 * whose labels and behaviour depend on the order's numeric status code. They also depend on
 * whether an mshopid extra was passed. onCreate binds the views, hides the buttons and calls
 * reloadOrder, which asks OrderApi.getOrderDetail with OrderDetailLoadCallback. showActionButtons
 * maps a status code to button labels, and onClick maps the same codes either to a sub-activity
 * started for a result or to a direct TradeApi call with its own callback. When a sub-activity
 * returns RESULT_OK, the order is reloaded and RESULT_OK is passed on to this activity's caller.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.OrderApi;
import com.fenvatro.quavifen.api.TradeApi;
import com.fenvatro.quavifen.model.mine.OrderDetailBean;
import com.fenvatro.quavifen.model.mine.OrderGoodsBean;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.ui.activity.order.CancelOrderActivity;
import com.fenvatro.quavifen.ui.activity.order.DeliverConfirmActivity;
import com.fenvatro.quavifen.ui.activity.order.EvaluateOrderActivity;
import com.fenvatro.quavifen.ui.activity.order.ExchangeOrderActivity;
import com.fenvatro.quavifen.ui.activity.order.RefundOrderActivity;
import com.fenvatro.quavifen.ui.activity.order.ReturnOrderActivity;
import com.fenvatro.quavifen.ui.activity.order.VerifyOfflineOrderActivity;
import com.fenvatro.quavifen.ui.activity.shopcar.OrderPayActivity;
import com.fenvatro.quavifen.ui.adapter2.OrderGoodsAdapter;
import com.fenvatro.quavifen.widget.purchase.LoadingDialog;

import quavifen.lib.ui.activity.TopBar;

import java.util.ArrayList;

public class OrderDetailActivity extends QuavifenBaseActivity implements View.OnClickListener {
	/**
	 * Read from the orderid extra. It is shown in the order-number view and sent with most actions
	 * in onClick.
	 */
	private String orderId;
	// uid
	private String uid;
	// mshopid 店铺ID
	String mshopId;
	
	private OrderApi orderApi;
	/**
	 * TradeApi client for the status changes onClick makes directly; each call passes a fresh
	 * callback instance bound to this activity.
	 */
	private TradeApi orderActionApi;

	// 订单商品信息(数组)
	public static ArrayList<OrderGoodsBean> goods;
	ListView goodsListView;

	private TextView orderNoView;
	TextView shopNameView;
	TextView receiverView;
	TextView phoneView;
	TextView addressView;
	TextView remarkView;
	TextView goodsCountView;
	TextView freightView;
	TextView totalPriceView;
	TextView payTypeView;
	TextView createTimeView;
	TextView payTimeView;
	RelativeLayout discountLayout;
	TextView couponView;
	TextView discountView;
	TextView deliverTimeView;
	TextView shipTimeView;
	TextView finishTimeView;
	TextView refundTimeView;
	TextView returnTimeView;
	TextView cancelTimeView;
	TextView primaryButton;
	TextView secondaryButton;
	TextView tertiaryButton;

	String orderStatusText;
	LoadingDialog loadingDialog;

	private TopBar titleBar;

	OrderGoodsAdapter goodsAdapter;
	ArrayList<OrderGoodsBean> goodsItems;

	/**
	 * onClick reads only the first entry, get(0), for shop id, eid, address, shop name and price,
	 * so those branches rely on the detail having loaded.
	 */
	ArrayList<OrderDetailBean> orderDetails;

	OrderDetailBean orderDetail;

	/**
	 * Status code that onClick switches on. While it stays at its initial 0, no case matches and
	 * button clicks do nothing.
	 */
	int orderStatus = 0;

	// Shows the action buttons for the given order status; the set differs when a shop id is given.
	static void showActionButtons(OrderDetailActivity activity, String shopId, int status, String evaluated) {
		// Every call starts by hiding all three buttons. Any status not listed, and any case that
		// sets only some buttons, therefore leaves the rest hidden.
		activity.primaryButton.setVisibility(View.GONE);
		activity.secondaryButton.setVisibility(View.GONE);
		activity.tertiaryButton.setVisibility(View.GONE);
		if (shopId == null) {
			// Table used when there is no shop id. For example, 1001 puts a cancel label on
			// primary and a pay label on secondary, which onClick routes to CancelOrderActivity
			// and OrderPayActivity.
			switch (status) {
			case 1001:
				activity.primaryButton.setVisibility(View.VISIBLE);
				activity.primaryButton.setText(R.string.order_cancel);
				activity.secondaryButton.setVisibility(View.VISIBLE);
				activity.secondaryButton.setText(R.string.order_pay);
				break;
			case 1005:
			case 1006:
			case 1007:
			case 1008:
				activity.primaryButton.setVisibility(View.VISIBLE);
				activity.primaryButton.setText(R.string.order_refund_apply);
				break;
			case 1011:
				activity.primaryButton.setVisibility(View.VISIBLE);
				activity.primaryButton.setText(R.string.order_cancel);
				break;
			case 1012:
				activity.primaryButton.setVisibility(View.VISIBLE);
				activity.primaryButton.setText("取消订单");
				break;
			case 1017:
				activity.secondaryButton.setVisibility(View.VISIBLE);
				activity.secondaryButton.setText(R.string.order_received_confirm);
				break;
			case 1018:
				activity.secondaryButton.setVisibility(View.VISIBLE);
				activity.secondaryButton.setText(R.string.order_picked_confirm);
				break;
			case 1019:
				activity.secondaryButton.setVisibility(View.VISIBLE);
				activity.secondaryButton.setText(R.string.order_consumed_confirm);
				break;
			case 1021:
			case 1025:
				activity.secondaryButton.setVisibility(View.VISIBLE);
				activity.secondaryButton.setText(R.string.order_send_back_confirm);
				break;
			case 1032:
			case 1033:
			case 1034:
				// Only the exact string "false" reveals the evaluate button. "true" or any other
				// value leaves it hidden from the reset at the top.
				if (evaluated.equals("false")) {
					activity.tertiaryButton.setVisibility(View.VISIBLE);
					activity.tertiaryButton.setText(R.string.order_goods_evaluate);
					break;
				}
				if (evaluated.equals("true")) {
					activity.tertiaryButton.setVisibility(View.GONE);
				}
				break;
			// 1050 offers exchange on primary and return on secondary, plus evaluate on tertiary
			// under the same "false" rule.
			case 1050:
				activity.primaryButton.setVisibility(View.VISIBLE);
				activity.primaryButton.setText(R.string.order_exchange_apply);
				activity.secondaryButton.setVisibility(View.VISIBLE);
				activity.secondaryButton.setText(R.string.order_return_apply);
				if (evaluated.equals("false")) {
					activity.tertiaryButton.setVisibility(View.VISIBLE);
					activity.tertiaryButton.setText(R.string.order_goods_evaluate);
					break;
				}
				if (evaluated.equals("true")) {
					activity.tertiaryButton.setVisibility(View.GONE);
				}
				break;
			default:
				// Repeats the reset done at the top, so unmatched statuses show no buttons.
				System.out.println("default:button is gone line 346");
				activity.primaryButton.setVisibility(View.GONE);
				activity.secondaryButton.setVisibility(View.GONE);
				activity.tertiaryButton.setVisibility(View.GONE);
				break;
			}
		} else {
			// Table used when a shop id is present. Mostly only secondary is used, and pairs such
			// as 1005/1014 share one label and one onClick branch. 1011 also shows primary, which
			// onClick sends to VerifyOfflineOrderActivity with isPassed "0".
			switch (status) {
			case 1005:
			case 1014:
				activity.secondaryButton.setVisibility(View.VISIBLE);
				activity.secondaryButton.setText(R.string.order_consumed);
				break;
			case 1006:
			case 1013:
				activity.secondaryButton.setVisibility(View.VISIBLE);
				activity.secondaryButton.setText(R.string.order_sended);
				break;
			case 1007:
			case 1015:
				activity.secondaryButton.setVisibility(View.VISIBLE);
				activity.secondaryButton.setText(R.string.order_picked);
				break;
			case 1008:
			case 1016:
				activity.secondaryButton.setVisibility(View.VISIBLE);
				activity.secondaryButton.setText(R.string.order_sended);
				break;
			case 1011:
				activity.secondaryButton.setVisibility(View.VISIBLE);
				activity.secondaryButton.setText(R.string.order_verify_pass);
				activity.primaryButton.setVisibility(View.VISIBLE);
				activity.primaryButton.setText("审核不通过");
				break;
			case 1020:
			case 1024:
			case 1029:
				activity.secondaryButton.setVisibility(View.VISIBLE);
				activity.secondaryButton.setText(R.string.order_verify_pass);
				break;
			case 1022:
			case 1026:
				activity.secondaryButton.setVisibility(View.VISIBLE);
				activity.secondaryButton.setText(R.string.order_received_confirm);
				break;
			default:
				System.out.println("default:button is gone line 393");
				activity.primaryButton.setVisibility(View.GONE);
				activity.secondaryButton.setVisibility(View.GONE);
				activity.tertiaryButton.setVisibility(View.GONE);
				break;
			}
		}
	}

	/**
	 * Sends a shop confirmation through updateShopConfirm. onClick passes status "1" for 1005/1014
	 * and "4" for 1007/1015, each time with a single space as the remark.
	 */
	private void requestOrderAction(String orderId, String uid, String status, String remark) {
		orderActionApi.updateShopConfirm(orderId, uid, status, remark, new ShopConfirmCallback(OrderDetailActivity.this));
	}

	/**
	 * Shows the loading dialog and then fetches the order by the intent's orderId. It is called at
	 * the end of onCreate and again after any sub-activity returns RESULT_OK.
	 */
	final void reloadOrder() {
		loadingDialog.show();
		orderApi.getOrderDetail(this.orderId, new OrderDetailLoadCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
		System.out.println("resultCode/cancelOrderActivity is " + resultCode);
		// requestCode is not checked, so any sub-activity finishing with RESULT_OK triggers a
		// reload. This activity's own result then becomes RESULT_OK, while other result codes
		// leave it unset.
		if (resultCode == RESULT_OK) {
			System.out.println("orderDetailActivity.class,line 407:" + resultCode);
			reloadOrder();

			this.setResult(RESULT_OK);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Dispatch is first by button id, then by orderStatus. Request codes are 0 cancel, 9
		// refund, 20 verify, 4 exchange, 1 pay, 8/5/6 deliver, 3 return and 2 evaluate;
		// onActivityResult does not tell them apart.
		switch (v.getId()) {
		case R.id.order_action_primary:
			switch (orderStatus) {
			case 1001:
			case 1013:
			case 1014:
			case 1015:
			case 1016:
				intent = new Intent(this, CancelOrderActivity.class);
				intent.putExtra("orderId", orderId);
				intent.putExtra("uid", SessionManager.getInstance().getUser().getUid());
				startActivityForResult(intent, 0);
				break;

			case 1005:
			case 1006:
			case 1007:
			case 1008:
				intent = new Intent(this, RefundOrderActivity.class);
				// Refund takes the order id and shop id from the first loaded detail, not from the
				// intent.
				intent.putExtra("orderid", orderDetails.get(0).getOrderId());
				intent.putExtra("shopid", orderDetails.get(0).getShopId());
				startActivityForResult(intent, 9);
				break;

			case 1011:
				// 1011 splits on shop id. With none, it opens cancellation; with one, it opens
				// VerifyOfflineOrderActivity with isPassed "0", while the secondary button sends
				// "1".
				if (mshopId == null) {
					intent = new Intent(this, CancelOrderActivity.class);
					intent.putExtra("orderId", orderId);
					intent.putExtra("uid", SessionManager.getInstance().getUser().getUid());
					startActivityForResult(intent, 0);
					break;
				}
				intent = new Intent(this, VerifyOfflineOrderActivity.class);
				intent.putExtra("orderId", orderId);
				intent.putExtra("isPassed", "0");
				startActivityForResult(intent, 20);
				break;

			case 1012:
				// Cancels straight through TradeApi with a fixed remark and no sub-activity. When
				// a shop id is present, the click does nothing.
				if (mshopId == null) {
					orderActionApi.setTradeCancel(orderId, uid, "取消订单", new OrderCancelCallback(this));
				}
				break;

			case 1050:
				intent = new Intent(this, ExchangeOrderActivity.class);
				intent.putExtra("orderid", orderId);
				intent.putExtra("mshopid", orderDetails.get(0).getShopId());
				intent.putExtra("type", 4);
				startActivityForResult(intent, 4);
				break;

			default:
				break;
			}
			break;

		case R.id.order_action_secondary:
			switch (orderStatus) {
			case 1001:
				intent = new Intent(this, OrderPayActivity.class);
				intent.putExtra("params_order_id", orderId);
				// The shop name from the first detail is sent as the order name for payment.
				intent.putExtra("params_order_name", orderDetails.get(0).getShopName());
				startActivityForResult(intent, 1);
				break;

			case 1005:
			case 1014:
				requestOrderAction(orderId, SessionManager.getInstance().getUser().getUid(), "1", " ");
				break;

			// Both delivery branches open DeliverConfirmActivity but tell it apart by sendType: 2
			// here for 1006/1013, and 3 with request code 5 for 1008/1016.
			case 1006:
			case 1013:
				intent = new Intent(this, DeliverConfirmActivity.class);
				intent.putExtra("orderId", orderId);
				intent.putExtra("sendType", 2);
				startActivityForResult(intent, 8);
				break;

			case 1007:
			case 1015:
				requestOrderAction(orderId, SessionManager.getInstance().getUser().getUid(), "4", " ");
				break;

			case 1008:
			case 1016:
				intent = new Intent(this, DeliverConfirmActivity.class);
				intent.putExtra("orderId", orderId);
				intent.putExtra("sendType", 3);
				startActivityForResult(intent, 5);
				break;

			case 1011:
				intent = new Intent(this, VerifyOfflineOrderActivity.class);
				intent.putExtra("orderId", orderId);
				intent.putExtra("isPassed", "1");
				startActivityForResult(intent, 20);
				break;

			// 1017, 1018 and 1019 share one confirm call, keyed by order id and the current
			// session uid.
			case 1017:
			case 1018:
			case 1019: {
				String bid = orderId;
				String userId = SessionManager.getInstance().getUser().getUid();
				orderActionApi.setTradeConfirm(bid, userId, new TradeConfirmCallback(this));
				break;
			}

			case 1020: {
				String bid = orderId;
				String userId = SessionManager.getInstance().getUser().getUid();
				String eid = orderDetails.get(0).getEid();
				orderActionApi.setShopReturnConfirm(bid, userId, eid, "同意退货", new ReturnAgreeCallback(this));
				break;
			}

			case 1021:
			case 1025:
				intent = new Intent(this, DeliverConfirmActivity.class);
				intent.putExtra("orderId", orderId);
				intent.putExtra("shopId", orderDetails.get(0).getShopId());
				intent.putExtra("eid", orderDetails.get(0).getEid());
				// sendType is 4 for 1021 and 5 for 1025. Both also carry the shop id and the eid
				// from the first detail.
				if (orderStatus == 1021) {
					intent.putExtra("sendType", 4);
				} else {
					intent.putExtra("sendType", 5);
				}
				startActivityForResult(intent, 6);
				break;

			case 1022: {
				String bid = orderId;
				String userId = SessionManager.getInstance().getUser().getUid();
				// 退货或者兑换表中id
				String eid = orderDetails.get(0).getEid();
				orderActionApi.updateShopReturnConfirm(bid, userId, eid, "已签收 ", new ReturnReceivedCallback(this));
				break;
			}

			// Exchange approval also sends the first detail's address along with the eid and a
			// fixed remark.
			case 1024: {
				String bid = orderId;
				String userId = SessionManager.getInstance().getUser().getUid();
				String eid = orderDetails.get(0).getEid();
				String address = orderDetails.get(0).getAddress();
				orderActionApi.setShopExchangeConfirm(bid, userId, eid, "已下换货单", address, new ExchangeAgreeCallback(this));
				break;
			}

			case 1026: {
				String bid = orderId;
				String userId = SessionManager.getInstance().getUser().getUid();
				String eid = orderDetails.get(0).getEid();
				orderActionApi.updateShopExchangeConfirm(bid, userId, eid, "已签收", new ExchangeReceivedCallback(this));
				break;
			}

			// Refund approval sends status "1" with a fixed reason text.
			case 1029: {
				String bid = orderId;
				String userId = SessionManager.getInstance().getUser().getUid();
				orderActionApi.updateShopRefund(bid, userId, "1", "退款理由", new RefundAgreeCallback(this));
				break;
			}

			// Return passes the order price and type 3 with request code 3, mirroring exchange's
			// type 4 with request code 4 on primary.
			case 1050:
				intent = new Intent(this, ReturnOrderActivity.class);
				intent.putExtra("orderid", orderId);
				intent.putExtra("mshopid", orderDetails.get(0).getShopId());
				intent.putExtra("price", orderDetails.get(0).getOrderPrice());
				intent.putExtra("type", 3);
				startActivityForResult(intent, 3);
				break;

			default:
				break;
			}

			break;

		case R.id.order_action_tertiary:
			// showActionButtons only ever labels tertiary as evaluate, so this branch does not
			// check orderStatus. It sends the uid captured in onCreate rather than rereading the
			// session.
			intent = new Intent(this, EvaluateOrderActivity.class);
			intent.putExtra("orderid", orderId);
			intent.putExtra("uid", uid);
			startActivityForResult(intent, 2);
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_detail_activity);

		// Either extra may be absent. A missing mshopid leaves mshopId null, which selects the
		// first table in showActionButtons and the no-shop branches in onClick.
		orderId = this.getIntent().getStringExtra("orderid");
		uid = SessionManager.getInstance().getUser().getUid();
		mshopId = this.getIntent().getStringExtra("mshopid");
		orderApi = new OrderApi(this);
		orderActionApi = new TradeApi(this);

		loadingDialog = new LoadingDialog(this);

		goodsListView = this.findViewById(R.id.order_goods);
		orderNoView = findViewById(R.id.order_no);
		orderNoView.setText(this.orderId);
		shopNameView = findViewById(R.id.receive_name);
		receiverView = findViewById(R.id.receiver);
		phoneView = findViewById(R.id.phone);
		addressView = findViewById(R.id.address);
		remarkView = this.findViewById(R.id.order_remark);
		createTimeView = this.findViewById(R.id.create_time);
		payTimeView = this.findViewById(R.id.pay_time);
		discountLayout = this.findViewById(R.id.discount_area);
		couponView = this.findViewById(R.id.discount);
		discountView = this.findViewById(R.id.pay_discount);
		// The discount area starts hidden.
		discountLayout.setVisibility(View.GONE);
		goodsCountView = findViewById(R.id.goods_number);
		freightView = findViewById(R.id.freight);
		totalPriceView = findViewById(R.id.total_price);
		payTypeView = findViewById(R.id.pay_type);
		primaryButton = this.findViewById(R.id.order_action_primary);
		primaryButton.setOnClickListener(this);
		secondaryButton = this.findViewById(R.id.order_action_secondary);
		secondaryButton.setOnClickListener(this);
		tertiaryButton = this.findViewById(R.id.order_action_tertiary);
		tertiaryButton.setOnClickListener(this);
		// The buttons stay hidden until showActionButtons sets them for a status.
		primaryButton.setVisibility(View.GONE);
		secondaryButton.setVisibility(View.GONE);
		tertiaryButton.setVisibility(View.GONE);
		deliverTimeView = this.findViewById(R.id.deliver_time);
		shipTimeView = this.findViewById(R.id.delivery_time);
		finishTimeView = this.findViewById(R.id.finish_time);
		refundTimeView = findViewById(R.id.refund_time);
		returnTimeView = findViewById(R.id.return_time);
		cancelTimeView = findViewById(R.id.cancel_time);
		
		if (titleBar == null) {
			titleBar = getTopBar();
		}
		titleBar.resetToDefault();
		titleBar.setLeftVisible(true);
		titleBar.setTitle("订单详情");

		// Runs last because reloadOrder shows loadingDialog, which is created above.
		reloadOrder();
	}
}
