package com.fenvatro.quavifen.ui.activity.shopcar;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.api.ShopCarApi;
import com.fenvatro.quavifen.model.shopcar.SendTypeBean;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;

import java.util.ArrayList;

/**
 * Lists one shop's delivery types for the chosen pay type (param_shopid, param_pay_type 0 cash on
 * delivery / 1 online). The tapped type is returned as return_shopid, return_send_type,
 * return_send_name and return_send_fee.
 */
public class SelectSendTypeActivity extends QuavifenBaseActivity {

	String shopId;
	ArrayList<SendTypeBean> sendTypes = new ArrayList<SendTypeBean>();
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_send_type);
		getTitleBar().setTitle("选择配送方式");
		listView = findViewById(R.id.select_send_type_listview);
		listView.setOnItemClickListener(new SendTypeItemClickListener(this));
		Intent intent = getIntent();
		shopId = intent.getStringExtra("param_shopid");
		int payType = intent.getIntExtra("param_pay_type", 0);
		new ShopCarApi(this).getSendTypes(shopId, payType, new SendTypeLoadCallback(this));
	}
}
