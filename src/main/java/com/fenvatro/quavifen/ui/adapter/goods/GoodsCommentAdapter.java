/*
 * Shows goods comments in a list. Each row has the commenter's avatar, name, time, rating and
 * text, taken from the list passed to the constructor. Rows are recycled through
 * CommentViewHolder, and only the last row hides its divider.
 */
package com.fenvatro.quavifen.ui.adapter.goods;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.shore.GoodsComment;
import com.fenvatro.quavifen.widget.MyRatingBar;

import quavifen.lib.callback.ImageLoaderHelper;
import quavifen.lib.widget.RoundImageView;

import java.util.ArrayList;

public final class GoodsCommentAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<GoodsComment> comments;

	public GoodsCommentAdapter(Context context, ArrayList<GoodsComment> comments) {
		this.context = context;
		// The list is kept by reference, so a caller's changes appear after notifyDataSetChanged.
		this.comments = comments;
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final GoodsComment comment = comments.get(position);
		CommentViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new CommentViewHolder();
			convertView = View.inflate(context, R.layout.goods_comment_item, null);

			viewHolder.avatar = convertView.findViewById(R.id.avatar);
			viewHolder.nickname = convertView.findViewById(R.id.nickname);
			viewHolder.releaseTime = convertView.findViewById(R.id.release_time);
			viewHolder.ratingBar = convertView.findViewById(R.id.ratings);
			viewHolder.contentText = convertView.findViewById(R.id.content_text);
			viewHolder.divider = convertView.findViewById(R.id.divider);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CommentViewHolder) convertView.getTag();
		}

		// Every field is set on each call, so a recycled row shows nothing left over from its
		// earlier comment.
		ImageLoaderHelper.displayImage(comment.getUserIcon(), viewHolder.avatar);
		viewHolder.nickname.setText(comment.getRealname());
		viewHolder.releaseTime.setText(comment.getReleasedtime());
		viewHolder.ratingBar.setRatingFloat(comment.getFen());
		viewHolder.contentText.setText(comment.getContent());

		// With 5 comments, only position 4 hides its divider. The else branch restores the divider
		// on recycled rows.
		if (position == comments.size() - 1) {
			viewHolder.divider.setVisibility(View.GONE);
		} else {
			viewHolder.divider.setVisibility(View.VISIBLE);
		}

		return convertView;
	}
}
