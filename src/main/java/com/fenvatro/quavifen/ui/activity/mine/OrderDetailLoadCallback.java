/*
 * Fills OrderDetailActivity from the order-detail response. After the loading dialog is dismissed,
 * a failure with a message is shown and the screen closes. On success it takes the first order,
 * writes its fields into the activity's text views, fills the goods list, stores the status and
 * comment flag, and then calls showActionButtons. The goods are held in the static
 * OrderDetailActivity.goods, shared by every instance, and copied into goodsItems for the adapter.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.view.View;

import com.fenvatro.quavifen.model.mine.OrderDetailBean;
import com.fenvatro.quavifen.ui.adapter2.OrderGoodsAdapter;

import java.util.ArrayList;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class OrderDetailLoadCallback implements
		ResponseCallback<ArrayList<OrderDetailBean>> {

	private final OrderDetailActivity activity;

	OrderDetailLoadCallback(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponse<ArrayList<OrderDetailBean>> response) {
		activity.loadingDialog.cancel();
		if (response.isFailed()) {
			if (response.hasMessage()) {
				activity.showToast(response.getMessage());
				activity.finish();
			}
		} else {
			activity.orderDetails = response.getData();
			// Only the first order is used, so the data must hold at least one entry.
			activity.orderDetail = activity.orderDetails.get(0);
			OrderDetailActivity.goods = activity.orderDetail.getGoodsBean();
			activity.shopNameView.setText(activity.orderDetail.getStatus());
			activity.receiverView.setText(activity.orderDetail.getReceiverName());
			activity.phoneView.setText(activity.orderDetail.getReceiverCellphone());
			activity.addressView.setText(activity.orderDetail.getAddress());
			// The remark view is switched both ways, so a reload whose mark is empty hides it
			// again.
			if(activity.orderDetail.getMark().equals("")){
				activity.remarkView.setVisibility(View.GONE);
			}else{
				activity.remarkView.setVisibility(View.VISIBLE);
				activity.remarkView.setText(activity.orderDetail.getMark());
			}
			// "-1" and "-2" mean no payment or delivery way was chosen
			if(!activity.orderDetail.getPaymentWay().equals("-1") && !activity.orderDetail.getPaymentWay().equals("-2")){
				activity.createTimeView.setText(activity.orderDetails.get(0).getPaymentWay());
			}
			if(!activity.orderDetail.getDeliveryWay().equals("-1") && !activity.orderDetail.getDeliveryWay().equals("-2")){
				activity.payTimeView.setText(activity.orderDetail.getDeliveryWay());
			}
			// Price fields are shown exactly as returned, with no formatting.
			activity.goodsCountView.setText(activity.orderDetail.getOrderPrice());
			activity.freightView.setText(activity.orderDetail.getDeliveryFee());
			activity.totalPriceView.setText(activity.orderDetail.getPayByCash());
			activity.payTypeView.setText(activity.orderDetail.getPayByFund());
			// This is the only place the invoice layout is made visible. When the flag is not "1",
			// its visibility stays as it was.
			if(activity.orderDetail.getIsInvoice().equals("1")){
				System.out.println("IsInvoice is "+activity.orderDetail.getIsInvoice());
				activity.discountLayout.setVisibility(View.VISIBLE);
				activity.couponView.setText(activity.orderDetail.getInvoiceTitle());
				activity.discountView.setText(activity.orderDetail.getInvoiceContent());
			}

			if (OrderDetailActivity.goods != null && OrderDetailActivity.goods.size() > 0) {
				// The first load with goods creates goodsItems and the adapter. Later loads refill
				// the same goodsItems in place and notify, keeping the adapter bound to that list.
				// With no goods, the list keeps whatever it showed before.
				if (activity.goodsAdapter == null) {
					activity.goodsItems = new ArrayList<>();
					activity.goodsItems.addAll(OrderDetailActivity.goods);
					activity.goodsAdapter = new OrderGoodsAdapter(activity,
							activity.goodsItems);
					activity.goodsListView.setAdapter(activity.goodsAdapter);
				} else {
					activity.goodsItems.clear();
					activity.goodsItems.addAll(OrderDetailActivity.goods);
					activity.goodsAdapter.notifyDataSetChanged();
				}
			}

			// The six time views receive the order's time values as returned, with no formatting
			// or empty checks.
			activity.deliverTimeView.setText(activity.orderDetail.getOrdersTime());
			activity.shipTimeView.setText(activity.orderDetail.getPaymentTime());
			activity.finishTimeView.setText(activity.orderDetail.getDeliverTime());
			activity.refundTimeView.setText(activity.orderDetail.getConfirmReceivingTime());
			activity.returnTimeView.setText(activity.orderDetail.getExchangeTime());
			activity.cancelTimeView.setText(activity.orderDetail.getConfirmExchangeTime());
			// The status code and comment flag must be stored before showActionButtons, which
			// gets them along with mshopId.
			activity.orderStatus = activity.orderDetail.getStatusCode();
			activity.orderStatusText = activity.orderDetail.getIsComment();
			// This runs after every successful load, so each reload shows the order's buttons
			// again.
			OrderDetailActivity.showActionButtons(activity, activity.mshopId, activity.orderStatus, activity.orderStatusText);
		}
	}
}
