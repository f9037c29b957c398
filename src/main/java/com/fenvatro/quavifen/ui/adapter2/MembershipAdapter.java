/*
 * Lists shops where the user holds a membership, showing each shop's icon, name, level and
 * discount. Rows are inflated once, their views are cached in a MembershipViewHolder stored as the
 * tag, and they are rebound on every call. Item ids are shop ids. Relative icon paths are turned
 * into full URLs before being passed to ImageLoaderHelper.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.mine.MembershipBean;
import quavifen.lib.callback.ImageLoaderHelper;

import java.util.ArrayList;

public final class MembershipAdapter extends BaseAdapter implements View.OnClickListener
{
	private Context context;
	private ArrayList<MembershipBean> memberships = null;

	public MembershipAdapter(Context context, ArrayList<MembershipBean> memberships)
	{
		this.context = context;
		this.memberships = memberships;
	}

	@Override
	public int getCount()
	{
		return memberships.size();
	}

	@Override
	public Object getItem(int position)
	{
		return memberships.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return memberships.get(position).getShopId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		MembershipBean membership = memberships.get(position);

		if (memberships == null || memberships.size() <= 0)
		{
			return convertView;
		}

		MembershipViewHolder holder;

		if (convertView == null)
		{
			holder = new MembershipViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_collection_list_item_list_view, null);

			holder.shopIcon = convertView.findViewById(R.id.shop_icon);
			holder.shopName = convertView.findViewById(R.id.tv_title);
			holder.level = convertView.findViewById(R.id.tv_father2);
			holder.discount = convertView.findViewById(R.id.tv_discount);

			convertView.setTag(holder);
		}
		else
		{
			holder = (MembershipViewHolder) convertView.getTag();
		}

		String icon = membership.getShopIcon();
		icon = (icon.contains("http://www.quavifen.com") || icon.startsWith("http://") || icon.startsWith("https://")) ? icon : "http://www.quavifen.com" + membership.getShopIcon();
		ImageLoaderHelper.displayImage(icon, holder.shopIcon);

		holder.shopName.setText(membership.getShopName());
		holder.level.setText(membership.getLevel());
		// The discount value is placed unchanged between the fixed label texts.
		holder.discount.setText("可享受折扣" + membership.getDiscount() + "折");

		return convertView;
	}

	@Override
	public void onClick(View v)
	{
	}
}
