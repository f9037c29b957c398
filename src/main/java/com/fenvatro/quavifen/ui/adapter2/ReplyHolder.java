/*
 * View holder for a WishListAdapter reply row, caching its avatar, text, button and layout views,
 * including the pop-up reply box layout; the package constructor with an ignored byte only
 * delegates to the private one.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

//一级回复的数据结构
final class ReplyHolder {
    ImageView avatarView;
    TextView commentButton;
    TextView replyTextView;
    TextView submitCommentButton;
    TextView countView;
    TextView submitReplyButton;
    TextView replyButton;
    TextView replyTimeView;
    TextView userNameView;
    TextView wishIdView;
    RelativeLayout contentLayout;
    RelativeLayout actionLayout;
    RelativeLayout replyLayout;    //一级评论弹出框布局
    final WishListAdapter owner;

    private ReplyHolder(WishListAdapter owner) {
        this.owner = owner;
    }

    ReplyHolder(WishListAdapter owner, byte unused) {
        this(owner);
    }
}
