/*
 * Lists share orders, each with an avatar, user name, time, text and any number of images. Rows
 * are recycled through ShareOrderViewHolder. The image strip is rebuilt on each bind, with one
 * inflated image item per URL, and is hidden when an order has no images. Only the last row drops
 * its divider.
 */
package com.fenvatro.quavifen.ui.adapter.goods;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.shore.GoodsShareOrder;

import quavifen.lib.callback.ImageLoaderHelper;
import quavifen.lib.widget.RoundImageView;

import java.util.ArrayList;

public final class ShareOrderAdapter extends BaseAdapter {

	private Context context;

	private ArrayList<GoodsShareOrder> orders;

	public ShareOrderAdapter(Context context, ArrayList<GoodsShareOrder> orders) {
		this.context = context;
		// Kept by reference, so the caller's later changes appear after notifyDataSetChanged.
		this.orders = orders;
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
		// Item ids are the orders' share ids, not positions.
		return orders.get(position).getShareid();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsShareOrder order = orders.get(position);
		ShareOrderViewHolder viewHolder = null;
		if (convertView == null) {
			// The holder is built with this adapter, which it keeps.
			viewHolder = new ShareOrderViewHolder(this);

			convertView = View.inflate(context, R.layout.goods_share_order_item, null);
			viewHolder.avatar = convertView.findViewById(R.id.share_avatar);
			viewHolder.username = convertView.findViewById(R.id.username);
			viewHolder.releaseTime = convertView.findViewById(R.id.share_release_time);
			viewHolder.content = convertView.findViewById(R.id.content);
			viewHolder.imageContainer = convertView.findViewById(R.id.image_container);
			viewHolder.divider = convertView.findViewById(R.id.share_divider);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ShareOrderViewHolder) convertView.getTag();
		}

		ImageLoaderHelper.displayImage(order.getUserIcon(), viewHolder.avatar);
		viewHolder.username.setText(order.getUsername());
		viewHolder.releaseTime.setText(order.getReleasedtime());
		viewHolder.content.setText(order.getContent());

		LinearLayout imageContainer = viewHolder.imageContainer;
		ArrayList<String> urls = order.getImageUrl();
		// A null list and an empty list both hide the strip. For example, 3 URLs give 3 image
		// items, and a later bind with none hides the strip.
		if (urls != null && urls.size() > 0) {
			imageContainer.setVisibility(View.VISIBLE);
			// a recycled row still holds the previous order's images
			imageContainer.removeAllViews();
			for (String url : urls) {
				// Each URL gets its own freshly inflated item, so image views are created on every
				// bind rather than reused.
				LinearLayout imageLayout = (LinearLayout) View.inflate(context, R.layout.goods_share_order_image_item, null);
				ImageView image = imageLayout.findViewById(R.id.share_image);
				ImageLoaderHelper.displayImage(url, image);
				imageContainer.addView(imageLayout);
			}
		} else {
			imageContainer.setVisibility(View.GONE);
		}

		// Only the final position hides its divider; every other row shows it again.
		if (position == orders.size() - 1) {
			viewHolder.divider.setVisibility(View.GONE);
		} else {
			viewHolder.divider.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

}
