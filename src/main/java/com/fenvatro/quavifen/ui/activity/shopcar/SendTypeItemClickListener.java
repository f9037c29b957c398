/*
 * Turns a tap in the delivery-type list into the activity result and closes the picker.
 */
package com.fenvatro.quavifen.ui.activity.shopcar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvatro.quavifen.model.shopcar.SendTypeBean;

/**
 * Returns the tapped delivery type to the order confirmation (request 23131).
 */
final class SendTypeItemClickListener implements AdapterView.OnItemClickListener {

	final SelectSendTypeActivity activity;

	SendTypeItemClickListener(SelectSendTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes sendTypes, which SendTypeLoadCallback sets to the same list the
		// adapter shows, so rows and entries line up.
		SendTypeBean sendType = activity.sendTypes.get(position);
		Intent data = new Intent();
		// The shop id is echoed back so the caller knows which shop the delivery type belongs to.
		data.putExtra("return_shopid", activity.shopId);
		data.putExtra("return_send_type", sendType.getSendType());
		data.putExtra("return_send_name", sendType.getSendName());
		data.putExtra("return_send_fee", sendType.getFee());
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
