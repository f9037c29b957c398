/*
 * Binds a list of GoodsCollection items to grid cells that show an image, a name and a labelled
 * price. Each cell is inflated once, and its views are cached in a GoodsCollectionViewHolder set
 * as the view's tag. A recycled cell reuses that holder, and every call rebinds all three views,
 * so nothing from an earlier position stays visible. Item ids come from each item's own id rather
 * than its position.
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
import com.fenvatro.quavifen.model.mine.GoodsCollection;
import quavifen.lib.callback.ImageLoaderHelper;

import java.util.ArrayList;

/**
 * 我的收藏列表
 */
public final class GoodsCollectionAdapter extends BaseAdapter
{
	private Context context;
	private ArrayList<GoodsCollection> collections;

	public GoodsCollectionAdapter(Context context, ArrayList<GoodsCollection> collections)
	{
		this.context = context;
		this.collections = collections;
	}

	@Override
	public int getCount()
	{
		return collections.size();
	}

	@Override
	public Object getItem(int position)
	{
		return collections.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return collections.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		GoodsCollection collection = collections.get(position);

		GoodsCollectionViewHolder holder;

		if (convertView == null)
		{
			holder = new GoodsCollectionViewHolder();

			convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_collection_grid_item_grid_view,	null);

			holder.image = convertView.findViewById(R.id.imgGoodsC);
			holder.name = convertView.findViewById(R.id.tvNameC);
			holder.price = convertView.findViewById(R.id.price);

			convertView.setTag(holder);
		}
		else
		{
			holder = (GoodsCollectionViewHolder) convertView.getTag();
		}

		// The image is requested again on every bind, including for recycled cells, so the cell
		// switches to this item's picture.
		ImageLoaderHelper.displayImage(collection.getImgurl(), holder.image);
		holder.name.setText(collection.getName());
		holder.price.setText("折后价：" + collection.getPrice());
		return convertView;
	}
}
