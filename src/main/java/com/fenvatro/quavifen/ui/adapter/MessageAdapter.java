/*
 * List adapter over a message list supplied by the caller. It holds the caller's list itself, so
 * changes to that list appear after notifyDataSetChanged. getView inflates item_user_msg only when
 * no row can be recycled. It caches the row's views in a MessageViewHolder stored as the tag, and
 * fills in the sender, time and message text on every bind.
 */
package com.fenvatro.quavifen.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.homepage.UserMessage;

import java.util.ArrayList;

public final class MessageAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<UserMessage> messages;

	public MessageAdapter(Context context, ArrayList<UserMessage> messages) {
		super();
		this.context = context;
		this.messages = messages;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are the messages' own ids rather than positions, so they stay tied to a message
		// when the list changes.
		return messages.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder viewHolder;
		UserMessage userMessage = messages.get(position);
		if (convertView == null) {
			viewHolder = new MessageViewHolder(this);
			// Passing parent with attachToRoot false applies the layout's root params without
			// adding the row to the list itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_user_msg, parent,false);
			
			viewHolder.avatar = convertView.findViewById(R.id.image_user_icon);
			viewHolder.messageText = convertView.findViewById(R.id.text_message);
			viewHolder.fromText = convertView.findViewById(R.id.text_from);
            viewHolder.timeText = convertView.findViewById(R.id.text_msg_time);
			
			convertView.setTag(viewHolder);
		} else {
			// The holder exists only on views inflated above, so every recycled view has one.
			viewHolder = (MessageViewHolder) convertView.getTag();
		}
        viewHolder.fromText.setText(userMessage.getFrom());
        viewHolder.timeText.setText(userMessage.getTime());
        viewHolder.messageText.setText(userMessage.getMessage());
		return convertView;
	}
}
