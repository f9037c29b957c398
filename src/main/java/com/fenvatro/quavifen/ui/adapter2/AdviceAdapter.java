/*
 * Shows a list of feedback entries, each with the user's text, its time, the reply and the reply's
 * time, by binding one AdviceBean per row. getView inflates a row only when no recycled view is
 * offered. It keeps that row's four TextViews in an AdviceViewHolder stored as the view's tag, so
 * later binds of a recycled row skip the lookups.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.mine.AdviceBean;

import java.util.ArrayList;

public final class AdviceAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	/**
	 * Held by reference, so getCount and getView see whatever the caller's list contains at the
	 * time they run.
	 */
	private ArrayList<AdviceBean> advices;

	public AdviceAdapter(Context context, ArrayList<AdviceBean> advices)
	{
		this.context = context;
		this.advices = advices;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount()
	{
		return advices.size();
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	private Context context;

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		AdviceBean bean = advices.get(position);

		AdviceViewHolder holder;

		// A null convertView means nothing can be recycled; otherwise the tag set below is that
		// row's holder.
		if (convertView == null)
		{
			holder = new AdviceViewHolder();

			convertView = inflater.inflate(R.layout.item_feedback_list_item, null);

			holder.feedback = convertView.findViewById(R.id.feedbackContent);
			holder.feedbackTime = convertView.findViewById(R.id.feedbackTime);
			holder.response = convertView.findViewById(R.id.feedbackResponse);
			holder.responseTime = convertView.findViewById(R.id.responseTime);

			convertView.setTag(holder);
		}
		else
		{
			holder = (AdviceViewHolder) convertView.getTag();
		}

		// Both text bodies get two full-width spaces in front, which indents them like a
		// paragraph.
		holder.feedback.setText("　　" + bean.getFeedback());
		holder.feedbackTime.setText(bean.getFeedbackTime());
		holder.response.setText("　　" + bean.getResponse());
		holder.responseTime.setText(bean.getResponseTime());

		return convertView;
	}
}
