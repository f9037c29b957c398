/*
 * Caches one message row's avatar, message, sender and time views; MessageAdapter creates it and
 * reads it back through the row's tag.
 */
package com.fenvatro.quavifen.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class MessageViewHolder {
	final MessageAdapter adapter;
	public ImageView avatar;
	public TextView messageText;
	/** 用户名 */
	public TextView fromText;
	/** 时间 */
	public TextView timeText;

	public MessageViewHolder(MessageAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
