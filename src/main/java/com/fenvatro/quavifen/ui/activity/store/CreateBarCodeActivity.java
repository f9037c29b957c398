/*
 * Collects a phone number, an amount and a remark, checks them, and asks the order API to create a
 * trade QR code for the session user's shop. BarCodeCallback then writes the returned URL and
 * order id into payUrl and orderId and opens the QR picture screen.
 */
package com.fenvatro.quavifen.ui.activity.store;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.OrderApi;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.widget.purchase.LoadingDialog;

import quavifen.lib.callback.HtmlTextUtils;
import quavifen.lib.ui.activity.TopBar;

public class CreateBarCodeActivity extends QuavifenBaseActivity implements
		View.OnClickListener {

	private OrderApi barCodeService;
	private TextView submitButton;
	private EditText phoneInput;
	private EditText amountInput;
	private EditText remarkInput;
	/**
	 * payUrl and orderId are package-visible so BarCodeCallback can write them.
	 */
	String payUrl;
	String orderId;

	private TopBar titleBar;
	private String shopId;
	private String phone;
	private String amount;
	private String payType;
	private String remark = "";

	/**
	 * Shown just before the request and cancelled by BarCodeCallback when the answer arrives.
	 */
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_barcode);
		barCodeService = new OrderApi(this);
		loadingDialog = new LoadingDialog(this);
		submitButton = findViewById(R.id.tv_finish);
		submitButton.setOnClickListener(this);
		phoneInput = findViewById(R.id.et_confirm_receipt_phone_num);
		amountInput = findViewById(R.id.et_barcode_price);
		remarkInput = findViewById(R.id.et_purchase_remark);
		remarkInput.setText("");
		if (titleBar == null)
			titleBar = getTopBar();
		titleBar.resetToDefault();
		titleBar.setLeftVisible(true);
		titleBar.setTitle("生成二维码");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_finish:
			// The checks run in order and stop at the first failure: phone format first, then a
			// non-empty amount. The amount's format is not checked here, and an empty remark is
			// allowed.
			if (!HtmlTextUtils.isMobileNumber(phoneInput.getText().toString()))
				showMessage("请输入正确的手机号");
			else if (amountInput.getText().toString().equals(""))
				showMessage("请输入支付金额");
			else {
				loadingDialog.show();
				phone = phoneInput.getText().toString();
				// In this code the pay type sent is always "1".
				payType = "1";
				amount = amountInput.getText().toString();
				// The shop id is read from the session user at submit time, not when the screen
				// opens.
				shopId = SessionManager.getInstance().getUser().getmShopId();
				remark = remarkInput.getText().toString();
				barCodeService.setTradeQrCode(phone, payType, amount, shopId,
						remark, new BarCodeCallback(this));
			}
			break;
		default:
			break;
		}
	}
}
