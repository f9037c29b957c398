/*
 * Handles one page of unpaid orders, either replacing the list for page 1 or appending for later
 * pages. It also updates the pull-to-refresh list's no-more-data state and the bottom bar's
 * visibility. The page number is fixed when the request is made.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.view.View;

import com.fenvatro.quavifen.model.mine.OrderListBean;

import java.util.ArrayList;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class WaitPayOrderListCallback implements ResponseCallback<ArrayList<OrderListBean>> {

    final WaitPayOrderActivity activity;
    private final int page;

    WaitPayOrderListCallback(WaitPayOrderActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final void onResponse(ApiResponse<ArrayList<OrderListBean>> response) {
        activity.loadingDialog.cancel();
        if (response.isFailed()) {
            // A failed later page rolls back currentPage, so the next load-more asks for the same
            // page again; e.g. a failed page 3 sets it back to 2.
            if (page > 1) {
                activity.currentPage--;
            }
            // The failure path only ends loading and does not call refreshComplete.
            activity.refreshListView.finishLoading();
        } else {
            ArrayList<OrderListBean> orderList = response.getData();

            if (orderList != null && orderList.size() > 0) {
                if (page > 1) {
                    activity.orders.addAll(orderList);
                    // A page shorter than 10 items is taken as the last; e.g. 7 appended items
                    // turns load-more off.
                    activity.refreshListView.setNoMoreData(orderList.size() < 10);
                } else {
                    // Page 1 replaces the list outright, shows the bottom bar and scrolls to the
                    // top; it does not change the no-more-data state.
                    activity.orders = orderList;
                    activity.bottomBar.setVisibility(View.VISIBLE);
                    activity.refreshListView.setSelection(0);
                }
                activity.adapter.setData(activity.orders);
            } else if (page > 1) {
                activity.refreshListView.setNoMoreData(true);
                activity.showMessage("没有更多了");
            } else {
                // An empty first page shows the no-orders message, clears the rows through a new
                // empty list and hides the bottom bar.
                activity.showMessage("暂无此类型订单");
                activity.orders = new ArrayList<>();
                activity.adapter.setData(activity.orders);
                activity.bottomBar.setVisibility(View.GONE);
            }
            // Reached by every successful response, whether its page was empty or not.
            activity.refreshListView.refreshComplete();
        }
    }
}
