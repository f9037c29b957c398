/*
 * Shows wishes with their poster, text and time, and lets the user comment on or reply to each one
 * in place. Row views are cached in a ReplyHolder. Each bind hides both boxes, shows either the
 * replied label or the two buttons, tags the row with its position and attaches fresh listeners.
 * The listeners find the row again through listView by that tag, share replyTarget to pick the op,
 * and submit through wishApi with a CommentSubmitCallback.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.api.UserApi;
import com.fenvatro.quavifen.model.mine.WishListBean;
import quavifen.lib.callback.ImageLoaderHelper;

import java.util.ArrayList;

public final class WishListAdapter extends BaseAdapter {
  /**
   * These package-visible fields are read by the row listeners and callbacks in this package.
   */
  RefreshCallback listener;
  Context context;
  ListView listView;
  UserApi wishApi;
  /**
   * The op for the next submit: 1 sends a comment and 0 a reply, as submitComment shows. It starts
   * at 1, and each toggle listener overwrites it when its box opens.
   */
  int replyTarget = 1;

  private ArrayList<WishListBean> wishes;
  private ReplyHolder holder;

  public WishListAdapter(Context context, ArrayList<WishListBean> items, ListView listView, RefreshCallback listener) {
    this.context = context;
    wishes = items;
    this.listView = listView;
    this.listener = listener;
    wishApi = new UserApi(this.context);
  }

  /**
   * Sends a comment (op 1) or a reply (op 0) on the wish with this id.
   */
  final void submitComment(String content, String wishId, int op) {
    // Sends the same request with the same callback as SubmitReplyListener, but takes the op as a
    // parameter instead of reading replyTarget.
    wishApi.updateShopWishing(content, wishId, op, new CommentSubmitCallback(this));
  }

  @Override
  public int getCount() {
    return wishes.size();
  }

  @Override
  public Object getItem(int position) {
    return wishes.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position serves as the id, so ids are not stable when the data changes.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    holder = null;
    WishListBean wish = wishes.get(position);

    if (wishes != null && wishes.size() > 0) {
      if (convertView == null) {
        holder = new ReplyHolder(this, (byte) 0);
        convertView = LayoutInflater.from(context).inflate(R.layout.acc_myreply_item, null);
        holder.contentLayout = convertView.findViewById(R.id.lay_reply);
        holder.avatarView = convertView.findViewById(R.id.img_user_icon);
        holder.actionLayout = convertView.findViewById(R.id.lay_btn);
        holder.replyLayout = convertView.findViewById(R.id.lay_getReply);
        holder.userNameView = convertView.findViewById(R.id.txt_username);
        holder.replyTextView = convertView.findViewById(R.id.txt_reply);
        holder.replyTimeView = convertView.findViewById(R.id.txt_replyTime);
        holder.wishIdView = convertView.findViewById(R.id.txt_wishId);
        holder.commentButton = convertView.findViewById(R.id.txt_comment);// 评论按钮
        holder.countView = convertView.findViewById(R.id.txt_commentCount);
        holder.replyButton = convertView.findViewById(R.id.txt_trample);
        holder.submitCommentButton = convertView.findViewById(R.id.txt_submitComment);// 提交评论按钮
        holder.submitReplyButton = convertView.findViewById(R.id.txt_submitReply);// 提交回复按钮

        convertView.setTag(holder);
      } else {
        holder = (ReplyHolder) convertView.getTag();
      }

      ImageLoaderHelper.displayImage(wish.getConsumerIcon(), holder.avatarView);
      holder.userNameView.setText(wish.getConsumerName());
      holder.replyTextView.setText(wish.getContent());
      holder.replyTimeView.setText(wish.getWishingTime());
      holder.wishIdView.setText(wish.getWishId());
      // The reply box's submit listener reads the wish id from its own hidden view.
      ((TextView) convertView.findViewById(R.id.reply_id_tv)).setText(wish.getWishId());

      /********** 合理设置按钮的可见性 **********/
      holder.actionLayout.setVisibility(View.GONE);
      // Every bind closes both boxes and hides the id view, since a recycled row may still have a
      // box open from its previous wish.
      holder.replyLayout.setVisibility(View.GONE);
      holder.wishIdView.setVisibility(View.GONE);

      // getIsReply must be non-null. Only the exact string "true" counts as replied, and then
      // txt_commentCount (已回复) shows instead of the two buttons.
      if (wish.getIsReply().equals("true"))// 如果店主回复了。就显示评论总数。
      {
        holder.countView.setVisibility(View.VISIBLE);
        holder.commentButton.setVisibility(View.GONE);
        holder.replyButton.setVisibility(View.GONE);
      } else// 如果店主没有回复。就显示评论和去许愿按钮
      {
        holder.countView.setVisibility(View.GONE);
        holder.commentButton.setVisibility(View.VISIBLE);
        holder.replyButton.setVisibility(View.VISIBLE);
      }

      /********** 设置按钮的监听器和tag **********/
      holder.contentLayout.setTag(position);
      // The listeners look up the content layout by the position tag set just above. Because the
      // tag is rewritten on each bind, a recycled row is always found under its latest position.
      holder.commentButton.setOnClickListener(new CommentToggleListener(this, position));
      holder.replyButton.setOnClickListener(new ReplyToggleListener(this, position));
      holder.submitCommentButton.setOnClickListener(new SubmitReplyListener(this, position));
      holder.submitReplyButton.setOnClickListener(new CommentSubmitListener(this, position));

    }
    return convertView;
  }
}
