/*
 * Lists the delivery options offered for one shop, one row per option showing its name, its fee in
 * a formatted and highlighted string, and its remark.
 */
package com.fenvatro.quavifen.ui.cart.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.shopcar.SendTypeBean;

import quavifen.lib.callback.HtmlTextUtils;

import java.util.ArrayList;

public final class SendTypeAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The caller's list is used directly with no copy, and every count and row reads from it.
	 */
	private ArrayList<SendTypeBean> sendTypes;
	private LayoutInflater inflater;

	/**
	 * 选择送货方式(商户)
	 * 
	 * @param dods
	 *            获取到商户的送货方式
	 * 
	 * 
	 * */
	public SendTypeAdapter(Context context, ArrayList<SendTypeBean> dods) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.sendTypes = dods;
	}

	@Override
	public final int getCount() {
		return sendTypes.size();
	}

	@Override
	public final Object getItem(int i) {
		return sendTypes.get(i);
	}

	@Override
	public final long getItemId(int i) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final SendTypeBean bean = sendTypes.get(position);
		// A new row is inflated on every call and convertView is ignored, so nothing from a
		// recycled row carries over.
		convertView = inflater
				.inflate(R.layout.item_select_send_type, null);
		final TextView nameView = convertView
				.findViewById(R.id.tvSelectSendTypeName);
		final TextView feeView = convertView
				.findViewById(R.id.tvSelectSendTypePrise);
		final TextView remarkView = convertView
				.findViewById(R.id.tvSelectSendTypeRemark);
		final View lineView = convertView
				.findViewById(R.id.llSelectSendTypeLineBottom);
		nameView.setText(bean.getSendName());
		// The fee fills the strFeeInfo string resource, and the result goes to
		// HtmlTextUtils.highlightText with the color_home_taxonomy color.
		String fee = String.format(context.getString(R.string.strFeeInfo),
				bean.getFee());
		SpannableString sspFee = HtmlTextUtils.highlightText(fee, context,
				R.color.color_home_taxonomy);
		feeView.setText(sspFee);
		remarkView.setText("备注：" + bean.getRemark());
		// Only the last row hides its bottom divider. With three options, position 2 has none.
		if (position == sendTypes.size() - 1) {
			lineView.setVisibility(View.GONE);
		}
		return convertView;
	}

}
