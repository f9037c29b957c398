/*
 * Collects shipping details for an order and submits them through TradeApi. The intent's sendType
 * picks the form: 2 shows the staff-name section, and any other value shows the courier company
 * and tracking-number section. DeliverConfirmClickListener checks the visible fields and then
 * calls submitDelivery with the same sendType. submitDelivery picks one of four API calls, each
 * with its own callback that finishes the screen on success. The checkbox only updates the
 * autoConfirm string, which is read when a request is built.
 */
package com.fenvatro.quavifen.ui.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.TradeApi;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import quavifen.lib.ui.activity.TopBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DeliverConfirmActivity extends QuavifenBaseActivity {

	private String orderId;
	/**
	 * DeliverConfirmClickListener reads this to choose which fields to validate. It defaults to 1
	 * when the intent lacks the extra, which gives the courier form.
	 */
	int sendType;
	private String uid;
	private String eid;

	EditText companyEdit;
	EditText trackingEdit;
	EditText staffNameEdit;
	 private EditText remarkEdit;
	private CheckBox autoConfirmBox;
	private TextView submitView;
	private LinearLayout companyLayout;
	private LinearLayout staffLayout;
	private TopBar topBar;

	private TradeApi orderApi;

	/**
	 * Starts as "0"; changed only by DeliverConfirmCheckListener, to "1" or "0".
	 */
	String autoConfirm = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deliver_info_activity);
		orderId = this.getIntent().getStringExtra("orderId");
		sendType = this.getIntent().getIntExtra("sendType", 1);
		eid = this.getIntent().getStringExtra("eid");
		orderApi = new TradeApi(this);
		// Unlike the order id and eid, the user id comes from the current session and not from the
		// intent.
		uid = SessionManager.getInstance().getUser().getUid();

		companyLayout = findViewById(R.id.deliver_company_layout);
		staffLayout = findViewById(R.id.deliver_staff_layout);
		if (sendType == 2) {
			companyLayout.setVisibility(View.GONE);
			staffLayout.setVisibility(View.VISIBLE);
		} else {
			companyLayout.setVisibility(View.VISIBLE);
			staffLayout.setVisibility(View.GONE);
		}

		companyEdit = findViewById(R.id.deliver_company_name);
		trackingEdit = findViewById(R.id.deliver_tracking_number);
		staffNameEdit = findViewById(R.id.deliver_staff_name);
		remarkEdit = findViewById(R.id.deliver_remark);
		autoConfirmBox = findViewById(R.id.deliver_auto_finish);
		autoConfirmBox
				.setOnCheckedChangeListener
				(new DeliverConfirmCheckListener(this));
		submitView = findViewById(R.id.deliver_confirm);

		submitView
				.setOnClickListener(new DeliverConfirmClickListener(this));

		if (topBar == null) {
			topBar = getTopBar();
		}
		topBar.resetToDefault();
		topBar.setLeftVisible(true);
		topBar.setTitle("发货信息");

	}

	protected final void submitDelivery(int sendType) {
		// A blank remark is sent as a single space for types 2 and 3; otherwise the trimmed text
		// is sent.
		String Remark = " ";
		if (!remarkEdit.getText().toString().trim().equals("")) {
			Remark = remarkEdit.getText().toString().trim();
		}
		// Types 3 and 2 both call setShopDelivery with the type as a string, the autoConfirm flag
		// and today's date in yyyy-MM-dd format. The courier branch fills the company and tracking
		// number and sends a space for the staff name; the staff branch does the reverse.
		if (sendType == 3) {
			orderApi.setShopDelivery(
					orderId,
					uid,
					"3",
					autoConfirm,
					companyEdit.getText().toString(),
					trackingEdit.getText().toString(),
					" ",
					new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
							.format(new Date(System.currentTimeMillis())),
					Remark, " ",
					new DeliverByCourierCallback(this));
		} else if (sendType == 2) {
			orderApi.setShopDelivery(
					orderId,
					uid,
					"2",
					autoConfirm,
					" ",
					" ",
					staffNameEdit.getText().toString(),
					new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
							.format(new Date(System.currentTimeMillis())),
					Remark, " ", new DeliverByStaffCallback(this));
		} else if (sendType == 4) {
			// Type 4 sends the company and tracking number together with the eid extra. It sends
			// neither the remark nor autoConfirm.
			orderApi.updateTradeReturnItem(orderId, uid, eid, companyEdit
					.getText().toString(), trackingEdit.getText().toString(),
					new DeliverNoShipCallback(this));
		} else if (sendType == 5) {
			// For type 5 a blank remark falls back to this fixed text instead of a space.
			String remark = "已寄回";
			if (!remarkEdit.getText().toString().trim().equals("")) {
				remark = remarkEdit.getText().toString().trim();
			}
			orderApi.updateTradeExchangeItem(orderId, uid, eid, remark,
					companyEdit.getText().toString(), trackingEdit.getText()
							.toString(), new DeliverReturnCallback(this));
		}
	}

}
