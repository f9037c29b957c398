/*
 * Shows unpaid orders, each with its time, shop, status, price, a checkbox and the goods it
 * contains, and tracks which orders the user has ticked. Data comes in through setData, which
 * copies it into the adapter's own list. Selection changes go through setItemSelected, which keeps
 * the bean flag and the separate selectedItems list in step and reports a fresh total to
 * SelectionListener. getView rebuilds each row from its bean on every bind, including the goods
 * rows and the visible action buttons, and attaches listeners built for that row's order id and
 * position.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.mine.OrderGoodsBean;
import com.fenvatro.quavifen.model.mine.OrderListBean;

import quavifen.lib.callback.DecimalArithmetic;
import quavifen.lib.callback.ImageLoaderHelper;
import quavifen.lib.widget.LineView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Order list with a checkbox per order; selected orders live in a separate list and their summed
 * price goes to SelectionListener.
 */
public final class WaitPayOrderAdapter extends BaseAdapter {
    /**
     * The item list starts empty and is filled only by setData, so getCount is 0 until then.
     */
    public WaitPayOrderAdapter(Activity activity, SelectionListener listener) {
        this.activity = activity;
        this.items = new ArrayList();
        this.listener = listener;
    }

    /**
     * Sets one order's flag, then recomputes the total of all selected orders from scratch,
     * reports it and redraws. Example: selected prices 12.5 and 7.3 report 19.8.
     */
    final void setItemSelected(int position, boolean selected) {
        double totalPrice = 0.0D;
        OrderListBean orderListBean = this.items.get(position);
        // The flag is set on the same bean looked up above, and getView later draws the checkbox
        // from it.
        this.items.get(position).setSelect(selected);
        if (selected) {
            // The contains check keeps each order in the selection at most once.
            if (!this.selectedItems.contains(orderListBean)) {
                this.selectedItems.add(orderListBean);
            }
        } else if (this.selectedItems.contains(orderListBean)) {
            this.selectedItems.remove(orderListBean);
        }

        // With nothing selected the reported total is 0.0.
        if (this.selectedItems.size() > 0) {
            // The sum walks the whole selection each time instead of adjusting a running total, so
            // a removal cannot leave a stale total. Each price is converted with Double.valueOf
            // and added through DecimalArithmetic.
            Iterator iterator = this.selectedItems.iterator();

            while (iterator.hasNext()) {
                OrderListBean orderListBean1 = (OrderListBean) iterator.next();
                totalPrice = DecimalArithmetic.add(totalPrice, Double.valueOf(orderListBean1.getOrderPrice()));
            }
        }
        // The listener gets the new total before the redraw.
        this.listener.onTotalChanged(totalPrice);
        this.notifyDataSetChanged();
    }

    /**
     * Empties the selection list only; the beans keep their select flag and no new total is
     * reported.
     */
    public final void clearSelection() {
        this.selectedItems.clear();
    }

    public final void setData(ArrayList<OrderListBean> orderListBean) {
        // Null data leaves the current items in place.
        if (orderListBean != null) {
            // items is cleared and refilled rather than replaced, so the adapter keeps its own
            // list and later changes to the caller's list are not seen. The selection list is not
            // touched here.
            this.items.clear();
            this.items.addAll(orderListBean);
            this.notifyDataSetChanged();
        }

    }

    /**
     * Goes through setItemSelected per row, so the listener gets one total and the list one redraw
     * for every order.
     */
    public final void selectAll(boolean selected) {
        for (int i = 0; i < this.items.size(); ++i) {
            this.setItemSelected(i, selected);
        }

    }

    /**
     * Returns the live selection list, not a copy.
     */
    public final ArrayList<OrderListBean> getSelectedItems() {
        return this.selectedItems;
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    /**
     * The id is just the position.
     */
    public final long getItemId(int position) {
        return (long) position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        WaitPayOrderHolder orderHolder;
        // Row views are looked up once per inflated row and kept in a WaitPayOrderHolder in the
        // tag.
        if (convertView == null) {
            orderHolder = new WaitPayOrderHolder(this);
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.item_order_list, null);
            orderHolder.itemLayout = convertView.findViewById(R.id.order_item_layout);
            orderHolder.timeView = convertView.findViewById(R.id.oi_order_time);
            orderHolder.checkBox = convertView.findViewById(R.id.oi_order_check);
            orderHolder.shopView = convertView.findViewById(R.id.oi_shop_name);
            orderHolder.statusView = convertView.findViewById(R.id.oi_order_status);
            orderHolder.priceView = convertView.findViewById(R.id.oi_order_price);
            orderHolder.actionButton = convertView.findViewById(R.id.oi_order_action);
            orderHolder.cancelView = convertView.findViewById(R.id.oi_order_cancel);
            orderHolder.payView = convertView.findViewById(R.id.oi_order_pay);
            orderHolder.goodsContainer = convertView.findViewById(R.id.goods_container);
            convertView.setTag(orderHolder);
        } else {
            orderHolder = (WaitPayOrderHolder) convertView.getTag();
        }
        OrderListBean orderListBean = (this.items.get(position));
//数据绑定
        orderHolder.timeView.setText(orderListBean.getOrdersTime());
        orderHolder.shopView.setText(orderListBean.getShopName());
        orderHolder.statusView.setText(orderListBean.getStatus());
        orderHolder.priceView.setText(orderListBean.getOrderPrice());
//已选中
        if (orderListBean.isSelect()) {
            orderHolder.checkBox.setChecked(true);
        } else {
            orderHolder.checkBox.setChecked(false);
        }
        ArrayList<OrderGoodsBean> goodsList = this.items.get(position).getGoodsBean();


        LinearLayout goodsContainer = orderHolder.goodsContainer;
        // The goods container is cleared, and refilled when this order has goods.
        goodsContainer.removeAllViews();
        if (goodsList != null && goodsList.size() > 0) {
            for (int i = 0; i < goodsList.size(); ++i) {
                OrderGoodsBean orderGoodsBean = goodsList.get(i);
                // Goods rows are inflated fresh on every bind and never reused, so an order with
                // three goods adds three new views each time its row is drawn.
                LinearLayout view = (LinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.item_bought_goods, null);
                ImageView imageView = view.findViewById(R.id.goods_id_img);
                TextView priceTextView = view.findViewById(R.id.goods_id_price);
                TextView countTextView = view.findViewById(R.id.goods_id_count);
                TextView nameTextView = view.findViewById(R.id.goods_id_name);
                LineView lineView = view.findViewById(R.id.goods_id_line);
                // The last goods row hides its divider line.
                if (i == goodsList.size() - 1) {
                    lineView.setVisibility(View.GONE);
                }
                TextView attributeTextView = view.findViewById(R.id.goods_id_attribute);
                ImageLoaderHelper.displayImage(orderGoodsBean.getImgurl(), imageView);
                priceTextView.setText(orderGoodsBean.getPrice());
                // The count text comes from the goods_format_count resource, filled with the
                // item's num.
                countTextView.setText(String.format(this.activity.getString(R.string.goods_format_count), new Object[]{orderGoodsBean.getNum()}));
                nameTextView.setText(orderGoodsBean.getGoodsName());
                attributeTextView.setText(orderGoodsBean.getAttribute());
                goodsContainer.addView(view);
            }
        }
        //默认隐藏按钮
        orderHolder.payView.setVisibility(View.GONE);
        orderHolder.cancelView.setVisibility(View.GONE);
        orderHolder.actionButton.setVisibility(View.GONE);
        // 1001 shows pay and cancel; 1011 and 1013 to 1016 show cancel only; any other code shows
        // neither.
        switch (this.items.get(position).getStatusCode()) {
            case 1001:
                //待付款显示确认支付和取消订单按钮
                orderHolder.actionButton.setVisibility(View.VISIBLE);
                orderHolder.actionButton.setText("确认支付");
                orderHolder.cancelView.setVisibility(View.VISIBLE);
                orderHolder.cancelView.setText("取消订单");
                break;
            case 1011:
            case 1013:
            case 1014:
            case 1015:
            case 1016:
                //显示取消订单按钮
                orderHolder.cancelView.setVisibility(View.VISIBLE);
                orderHolder.cancelView.setText("取消订单");
                break;
            default:
                orderHolder.actionButton.setVisibility(View.GONE);
                //隐藏取消订单和支付等按钮
                orderHolder.cancelView.setVisibility(View.GONE);
        }
        // The bean is read again for the order id and shop name that the pay and cancel listeners
        // carry.
        OrderListBean orderListBean_l = this.items.get(position);
        String orderId = orderListBean_l.getOrderId();
        String shopName = orderListBean_l.getShopName();
//确认付款点击事件
        orderHolder.actionButton.setOnClickListener(new PayClickListener(this, orderId, shopName));

        // New listeners are attached on every bind so that, after recycling, taps act on the order
        // now shown and not on the one the row was built for.
        orderHolder.cancelView.setOnClickListener(new CancelOrderClickListener(this, orderId));
        // ItemCheckListener gets this row's holder and position, and OrderStatusListener the
        // position alone, so both refer to list positions as they stood at bind time.
        orderHolder.checkBox.setOnClickListener(new ItemCheckListener(this, orderHolder, position));
        orderHolder.itemLayout.setOnClickListener(new OrderStatusListener(this, position));

        return convertView;
    }

    /**
     * Selected beans, matched with contains and remove, so OrderListBean equality decides what
     * counts as the same order. It is kept apart from the beans' select flags; within this class
     * only setItemSelected and clearSelection change it.
     */
    private ArrayList<OrderListBean> selectedItems = new ArrayList();
    Activity activity;
    SelectionListener listener;
    /**
     * The adapter's own copy of the orders, filled by setData.
     */
    private ArrayList<OrderListBean> items;
}
