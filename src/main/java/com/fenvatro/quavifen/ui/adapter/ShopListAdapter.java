/*
 * List adapter that shows shops as rating rows. setShops copies the given shops into its own list,
 * leaving it empty on null, and then refreshes. getView reuses rows through ReviewViewHolder tags.
 * Each row shows the name, distance, star level (on a rating bar and as styled text), landmark,
 * second-level category name and first shop picture.
 */
package com.fenvatro.quavifen.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.homepage.Shop;
import com.fenvatro.quavifen.widget.MyRatingBar;

import quavifen.lib.callback.ImageLoaderHelper;

import java.util.ArrayList;

public final class ShopListAdapter extends BaseAdapter {
	private ArrayList<Shop> shops;
	private LayoutInflater inflater;
	private Context context;
	
	public ShopListAdapter(Context context) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.shops = new ArrayList<Shop>();
	}
	
	/** 设置商铺列表 */
	public final void setShops(ArrayList<Shop> shops) {
		// Cleared before copying, so passing null empties the list.
		this.shops.clear();
		if (shops != null) {
			this.shops.addAll(shops);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return shops.size();
	}

	@Override
	public Object getItem(int position) {
		return shops.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReviewViewHolder viewHolder;
		Shop shop = shops.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_search_review, null);
			
			viewHolder = new ReviewViewHolder(this);
			viewHolder.icon = convertView.findViewById(R.id.image_item_search_review);
			viewHolder.icon.setScaleType(ImageView.ScaleType.FIT_XY);
			viewHolder.title = convertView.findViewById(R.id.text_item_review_title);
			viewHolder.ratingBar = convertView.findViewById(R.id.ratingbar_item_review_rating);
            viewHolder.reply = convertView.findViewById(R.id.text_item_review_rating);
            viewHolder.score = convertView.findViewById(R.id.text_item_review_date);
            viewHolder.date = convertView.findViewById(R.id.text_item_review_price);
			viewHolder.content = convertView.findViewById(R.id.text_item_review_comment);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ReviewViewHolder) convertView.getTag();
		}
		viewHolder.title.setText(shop.getShopName());
		viewHolder.content.setText("距离：" + shop.getShopDistance());
		viewHolder.ratingBar.setRatingFloat(shop.getShopStarlevel());
		// The text is split at its '.', so it must contain one; e.g. 4.5 draws "4" at 32px and "5"
		// at 26px, leaves the dot at the default size, and makes the whole text italic.
		String replyStr = String.valueOf(shop.getShopStarlevel());
		Spannable ratingSpan = new SpannableString(replyStr);
		ratingSpan.setSpan(new AbsoluteSizeSpan(32), 0,replyStr.indexOf("."),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //处理整数位
		ratingSpan.setSpan(new AbsoluteSizeSpan(26), replyStr.indexOf(".") + 1,replyStr.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //处理小数位
		ratingSpan.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC), 0,replyStr.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //处理字体风格
		viewHolder.reply.setText(ratingSpan);
		viewHolder.score.setText(shop.getShopLandmark());
		viewHolder.date.setText(shop.getShopSecondClassifyName());
		ArrayList<String> shopPicsList = shop.getShopPicsList();
		// The loader is called even without pictures, passing null, so a recycled image view is
		// always rebound.
		if (shopPicsList != null && shopPicsList.size() > 0) {
			ImageLoaderHelper.displayImage(shop.getShopPicsList().get(0),viewHolder.icon);
		} else {
			ImageLoaderHelper.displayImage(null, viewHolder.icon);
		}
		return convertView;
	}
}
