/*
 * Shows the goods of an order, each with an image, a name, a rating bar and a comment box, and
 * writes the user's rating and comment back into the matching OrderGoodsBean. On each bind,
 * getView attaches a new RatingChangeListener and GoodsCommentWatcher for the current position.
 * Both listeners reach the items through the package-visible goods field.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.mine.OrderGoodsBean;
import com.fenvatro.quavifen.widget.MyRatingBar;
import quavifen.lib.callback.ImageLoaderHelper;

import java.util.ArrayList;

public final class GoodsScoreAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Package-visible so the rating and comment listeners can write scores and comments into the
	 * items.
	 */
	ArrayList<OrderGoodsBean> goods;

	public GoodsScoreAdapter(Context context, ArrayList<OrderGoodsBean> goods) {
		this.context = context;
		this.goods = goods;
	}

	@Override
	public int getCount() {
		return goods.size();

	}

	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		System.out.println("position:" + position);
		final OrderGoodsBean bean = goods.get(position);

		if (goods == null || goods.size() <= 0) {
			return null;
		}

		GoodsScoreViewHolder holder;

		if (convertView == null) {
			holder = new GoodsScoreViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_order_goods_score, null);

			holder.image = convertView
					.findViewById(R.id.ivStoreIcon);
			holder.name = convertView.findViewById(R.id.TV_name);
			holder.ratingBar = convertView
					.findViewById(R.id.my_handy_ratingbar);
			holder.commentEdit = convertView
					.findViewById(R.id.et_comment);

			convertView.setTag(holder);
		} else {
			holder = (GoodsScoreViewHolder) convertView.getTag();
		}

		ImageLoaderHelper.displayImage(bean.getImgurl(), holder.image);

		holder.ratingBar.enableHalfStep();

		final EditText commentEdit = holder.commentEdit;

		// A new listener is made for this position on every bind, so a recycled rating bar writes
		// to the row it now shows.
		holder.ratingBar.setOnRatingChangeListener(new RatingChangeListener(
				this, position));

		// The watcher added last is kept in the EditText's tag under the et_comment key. EditText
		// keeps every watcher added, so without this removal a recycled box would also keep
		// writing into its earlier position.
		Object oldWatcher = commentEdit.getTag(R.id.et_comment);
		if (oldWatcher instanceof TextWatcher) {
			commentEdit.removeTextChangedListener((TextWatcher) oldWatcher);
		}
		TextWatcher commentWatcher = new GoodsCommentWatcher(this, position);
		commentEdit.addTextChangedListener(commentWatcher);
		commentEdit.setTag(R.id.et_comment, commentWatcher);

		holder.name.setText(bean.getGoodsName());
		return convertView;
	}
}
