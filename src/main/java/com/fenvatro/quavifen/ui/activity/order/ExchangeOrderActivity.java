/*
 * Collects an exchange request for an order: a reason, a problem description and a return type
 * chosen by radio button. The receiver section starts hidden, and ExchangeTypeChangeListener is
 * attached to the type group. ExchangeOrderClickListener is attached to the submit view.
 * checkInput shows a toast for the first invalid field and returns false. submitExchange sends all
 * fields to setTradeExchangeItem with the session user id and an ExchangeOrderResultCallback.
 */
package com.fenvatro.quavifen.ui.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.TradeApi;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import quavifen.lib.ui.activity.TopBar;
import quavifen.lib.util.ValidateUtils;

public class ExchangeOrderActivity extends QuavifenBaseActivity {

	/**
	 * The intent keys here are lowercase "orderid" and "mshopid"; the cancel screen reads
	 * "orderId" instead.
	 */
	String orderId = "";
	String shopId;

	EditText reasonEdit;

	EditText problemEdit;
	private RadioGroup refundTypeGroup;
	/**
	 * courierRadio decides both which fields checkInput checks and which flag submitExchange
	 * sends.
	 */
	RadioButton sendBackRadio;
	RadioButton courierRadio;
	LinearLayout receiverLayout;
	EditText receiverNameEdit;
	EditText receiverAddressEdit;
	EditText postcodeEdit;
	EditText phoneEdit;
	private TextView submitView;
	private TopBar topBar;

	TradeApi orderApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exchange_order_activity);
		orderId = this.getIntent().getStringExtra("orderid");
		shopId = this.getIntent().getStringExtra("mshopid");

		orderApi = new TradeApi(this);

		reasonEdit = findViewById(R.id.exchange_order_reason);
		problemEdit = findViewById(R.id.exchange_order_problem);

		refundTypeGroup = findViewById(R.id.exchange_order_type_group);
		sendBackRadio = findViewById(R.id.exchange_order_type_send_back);
		courierRadio = findViewById(R.id.exchange_order_type_courier);
		receiverLayout = findViewById(R.id.exchange_order_receiver_layout);
		// Starts hidden whatever type is selected.
		receiverLayout.setVisibility(View.GONE);
		receiverNameEdit = findViewById(R.id.exchange_order_receiver_name);
		receiverAddressEdit = findViewById(R.id.refund_order_receiver_address);
		postcodeEdit = findViewById(R.id.exchange_order_receiver_postcode);
		phoneEdit = findViewById(R.id.exchange_order_receiver_phone);

		submitView = findViewById(R.id.exchange_order_submit);
		submitView
				.setOnClickListener(new ExchangeOrderClickListener(this));

		refundTypeGroup
				.setOnCheckedChangeListener(new ExchangeTypeChangeListener(
						this));

		if (topBar == null) {
			topBar = getTopBar();
		}
		topBar.resetToDefault();
		topBar.setLeftVisible(true);
		topBar.setTitle("申请换货");

	}

	// Shows a hint for the first missing or invalid field; receiver fields are only checked for courier exchange
	final boolean checkInput() {
		if (reasonEdit.getText().toString().trim().equals("")) {
			showToast("请填写换货理由");
			return false;
		}
		if (problemEdit.getText().toString().trim().equals("")) {
			showToast("请填写产品问题描述");
			return false;
		}
		if (courierRadio.isChecked()) {
			if (receiverNameEdit.getText().toString().trim().equals("")) {
				showToast("请填写收货人姓名");
				return false;
			}
			if (receiverAddressEdit.getText().toString().trim().equals("")) {
				showToast("请填写收货人地址");
				return false;
			}
			if (postcodeEdit.getText().toString().trim().equals("")) {
				showToast("请填写邮政编码");
				return false;
			}
			// Emptiness is checked before format, so a blank postcode gets the empty-field toast
			// rather than the format one.
			if (!ValidateUtils.isPostcode(postcodeEdit.getText().toString()
					.trim())) {
				showToast("邮政编码格式不正确");
				return false;
			}
			if (phoneEdit.getText().toString().trim().equals("")) {
				showToast("请填写手机号");
				return false;
			}
			if (!ValidateUtils.isMobile(phoneEdit.getText().toString().trim())) {
				showToast("请填写正确手机号");
				return false;
			}
		}
		// A send-back request passes with only the reason and problem filled.
		return true;
	}

	/**
	 * The receiver fields are sent trimmed even for a send-back request, and they may be empty.
	 */
	final void submitExchange() {
		String reason = reasonEdit.getText().toString().trim();
		String problem = problemEdit.getText().toString().trim();
		String receiverName = receiverNameEdit.getText().toString().trim();
		String receiverAddress = receiverAddressEdit.getText().toString()
				.trim();
		String postcode = postcodeEdit.getText().toString().trim();
		String phone = phoneEdit.getText().toString().trim();
		// "2" means courier to a new receiver and "1" means the receiver is unchanged.
		String courierFlag = courierRadio.isChecked() ? "2" : "1";
		// shopId is null if the intent lacks "mshopid".
		orderApi.setTradeExchangeItem(orderId, SessionManager.getInstance()
				.getUser().getUid(), shopId, reason, problem, courierFlag,
				phone, receiverName, postcode, receiverAddress,
				new ExchangeOrderResultCallback(this));
	}

}
