/*
 * Reads the url and orderid extras and prints both. When a url is present it sets the QR bitmap
 * into the image view, then sets up the title bar with a back button and a title.
 */
package com.fenvatro.quavifen.ui.activity.store;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;

import quavifen.lib.ui.activity.TopBar;

/**
 * Shows the bitmap from QRCodeEncoder.createQRCode for the "url" extra at size 250.
 */
public class BarCodePicActivity extends QuavifenBaseActivity {

	private ImageView qrImage;
	private String url;
	private String orderId;
	private TopBar titleBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_barcode);
		url = this.getIntent().getStringExtra("url");
		orderId = this.getIntent().getStringExtra("orderid");
		System.out.println("imgurl is " + url);
		System.out.println("orderId is " + orderId);
		qrImage = findViewById(R.id.iv_barcode_bitmap);
		// With no url the image view stays empty. An exception from the encoder is caught and only
		// printed, so the screen still opens.
		if (url != null)
			try {
				Bitmap mBitmap = com.zbar.lib.encode.QRCodeEncoder.createQRCode(url, 250);
				qrImage.setImageBitmap(mBitmap);
			} catch (Exception e) {
				System.out.println("orderUrl has error...");
			}

		if (titleBar == null)
			titleBar = getTopBar();
		titleBar.resetToDefault();
		titleBar.setLeftVisible(true);
		titleBar.setTitle("二维码订单");
	}

}
