package com.fenvatro.quavifen.ui.activity.mine;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.ui.activity.shopcar.OrderPayActivity;
import com.zbar.lib.camera.CameraManager;

import quavifen.lib.ui.activity.TopBar;

/**
 * Scans a QR code inside the viewfinder frame. The scanner hands the decoded text to
 * handleDecode: a shop's QR-code order ("pay?orderid=...", made by BarCodePicActivity) opens its
 * payment, any other text is shown.
 */
public class ScanActivity extends QuavifenBaseActivity {

	private TopBar titleBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qr_scan);
		CameraManager.init(getApplication());
		if (titleBar == null)
			titleBar = getTopBar();
		titleBar.resetToDefault();
		titleBar.setLeftVisible(true);
		titleBar.setTitle("扫一扫");
	}

	/**
	 * Called by the scanner with the decoded text.
	 */
	public void handleDecode(String result) {
		MediaPlayer beep = MediaPlayer.create(this, R.raw.beep);
		if (beep != null) {
			beep.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			beep.start();
		}
		// The order code ends with its order id: CreateBarCode cuts the url before "&type".
		int idAt = result.indexOf("orderid=");
		if (result.startsWith("pay") && idAt >= 0) {
			Intent intent = new Intent(this, OrderPayActivity.class);
			intent.putExtra("params_order_id", result.substring(idAt + "orderid=".length()));
			intent.putExtra("params_order_name", "二维码订单");
			startActivity(intent);
			finish();
		} else
			showMessage(result);
	}
}
