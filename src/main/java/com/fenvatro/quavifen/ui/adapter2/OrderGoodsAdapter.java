/*
 * Lists the goods of one order, each row showing an image, a name, an attribute, a price and a
 * quantity from an OrderGoodsBean. The first bind of a row inflates the layout and stores its
 * views in an OrderGoodsViewHolder as the tag. Recycled rows reuse that holder and have every
 * field set again. Item ids are simply the positions.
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
import com.fenvatro.quavifen.model.mine.OrderGoodsBean;
import quavifen.lib.callback.ImageLoaderHelper;

import java.util.ArrayList;

public final class OrderGoodsAdapter extends BaseAdapter
{
	private Context context;
	private ArrayList<OrderGoodsBean> goods;

	public OrderGoodsAdapter(Context context, ArrayList<OrderGoodsBean> goods)
	{
		this.context = context;
		this.goods = goods;
	}

	@Override
	public int getCount()
	{
		return goods.size();
	}

	@Override
	public Object getItem(int position)
	{
		return goods.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		OrderGoodsBean bean = goods.get(position);

		if (goods == null || goods.size() <= 0)
		{
			return null;
		}

		OrderGoodsViewHolder holder;

		if (convertView == null)
		{
			holder = new OrderGoodsViewHolder();

			convertView = LayoutInflater.from(context).inflate(R.layout.item_order_detail_goods_item,
					null);

			holder.image = convertView.findViewById(R.id.ivGoodsIcon);
			holder.name = convertView.findViewById(R.id.TV_goods_name);
			holder.attribute = convertView.findViewById(R.id.TV_attribute);
			holder.price = convertView.findViewById(R.id.TV_Price);
			holder.num = convertView.findViewById(R.id.TV_num);

			convertView.setTag(holder);
		}
		else
		{
			holder = (OrderGoodsViewHolder) convertView.getTag();
		}

		ImageLoaderHelper.displayImage(bean.getImgurl(), holder.image);
		holder.name.setText(bean.getGoodsName());
		holder.attribute.setText(bean.getAttribute());
		// The price is shown after the "￥" sign exactly as the bean returns it, with no rounding
		// or formatting here.
		holder.price.setText("￥" + bean.getPrice());
		// The quantity goes through the order_goods_num string resource as a format pattern, so
		// the wording comes from resources and the pattern must accept the type getNum returns.
		holder.num.setText(String.format(context.getString(R.string.order_goods_num),
				bean.getNum()));
		return convertView;
	}
}
