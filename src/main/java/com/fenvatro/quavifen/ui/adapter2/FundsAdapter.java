/*
 * Lists account fund movements. Each row shows the time, the source and the amount, with a sign
 * chosen from the flag. Rows reuse a SummaryHolder kept as the view tag.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.mine.Funds;

import java.util.ArrayList;

public final class FundsAdapter extends BaseAdapter {
  private ArrayList<Funds> funds;
	// 定义一个String，用来储存+或者-
	private String sign = "";

	private Context context;

	public FundsAdapter(Context context, ArrayList<Funds> fundList) {
		System.out.println("111");
		funds = fundList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return funds.size();
	}

	@Override
	public Object getItem(int position) {
		return funds.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Rows have no stable ids; the position serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Funds fund = funds.get(position);
		if (funds != null && funds.size() > 0) {

			SummaryHolder holder = null;

			if (convertView == null) {
				holder = new SummaryHolder(this, (byte) 0);
				convertView = LayoutInflater.from(context).inflate(R.layout.acc_funds_item, null);
				holder.titleView = convertView.findViewById(R.id.txt_summaryTitle);
				holder.detailView = convertView.findViewById(R.id.txt_summaryDetail);
				holder.valueView = convertView.findViewById(R.id.txt_summary);

				convertView.setTag(holder);

			} else {
				holder = (SummaryHolder) convertView.getTag();
			}

			// Only flag 1 gives "+". For example, flag 1 with funds 20 shows "+20", and flag 0 or
			// 2 with funds 20 shows "-20".
			if (fund.getFlag() == 1) {
				sign = "+";
			} else {
				sign = "-";
			}

			// 组合sign 和 资金
			StringBuffer sb = new StringBuffer(sign).append(fund.getFunds());

			holder.titleView.setText(fund.getTime());// 交易时间
			holder.detailView.setText(fund.getSource());// 资金来源
			holder.valueView.setText(sb.toString());// 操作资金：符号+资金的格式组合

		} else {
			System.out.println("5555");
			convertView = null;
		}
		return convertView;
	}
}
