/*
 * Applies one page of the order list request to OrderListActivity. Page 1 replaces the shown
 * orders and scrolls to the top; later pages are appended, and a page shorter than 10 items closes
 * further loading. The activity's pageIndex, orders and listView are shared state that this
 * callback changes.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import com.fenvatro.quavifen.model.mine.OrderListBean;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

final class OrderListLoadCallback implements ResponseCallback<ArrayList<OrderListBean>> {
	final OrderListActivity activity;

	OrderListLoadCallback(OrderListActivity orderListActivity, int page) {
		this.activity = orderListActivity;

		this.page = page;
	}

	/**
	 * 1-based page this request was made for; page 1 is a fresh load and anything higher is
	 * load-more.
	 */
	private final int page;

	@Override
	public final void onResponse(ApiResponse<ArrayList<OrderListBean>> response) {
		activity.loadingDialog.cancel();
		if (response.isError()) {
			if (response.hasMessage()) {
				activity.showToast(response.getMessage());
			}
			// After an error only finishLoading runs; refreshComplete is reached only on success. A
			// failed later page is asked for again on the next load.
			if (page > 1) {
				activity.pageIndex--;
			}
			activity.listView.finishLoading();
		} else {
			// orderCache keeps the raw last response, which may be null.
			activity.orderCache = response.getData();
			if (activity.orderCache != null && activity.orderCache.size() > 0) {
				if (page > 1) {
					// pagination
					activity.orders.addAll(activity.orderCache);
					// A short page means the end: 7 items turn load-more off, while exactly 10
					// leave it on.
					activity.listView.setNoMoreData(activity.orderCache.size() < 10);
				} else {
					// The first page becomes the list itself, dropping earlier pages.
					activity.orders = activity.orderCache;
					activity.listView.setSelection(0);
				}
				activity.adapter.updateOrders(activity.orders);
			} else {
				// Null and empty responses are treated the same; on page 1 the orders already in
				// the adapter stay and only a toast is shown.
				if (page > 1) {
					activity.listView.setNoMoreData(true);
					activity.showToast("没有更多了");
				} else {
					activity.showToast("暂无此类型订单");
				}
			}
			activity.listView.refreshComplete();
		}
	}
}
