/*
 * Checks that decoding the shop's QR-code order on the scan screen starts that order's payment
 * screen and closes the scanner. The code is created and read back from its bitmap with
 * CreateBarCodeActivityTest's helpers, and then the buyer signs in and opens the scanner from the
 * Mine tab.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.ui.activity.shopcar.OrderPayActivity;
import com.fenvatro.quavifen.ui.activity.store.BarCodePicActivity;
import com.fenvatro.quavifen.ui.activity.store.CreateBarCodeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest extends StoreTestSupport {

	/** The customer scans the shop's QR-code order and lands on its payment. */
	@Test
	public void scanningAQrOrderOpensItsPayment() throws Exception {
		BarCodePicActivity code = CreateBarCodeActivityTest.createQrOrder(BUYER, "58");
		String orderId = code.getIntent().getStringExtra("orderid");
		// The text is read from the bitmap the bar-code screen shows, so the test decodes the same
		// image a camera would see.
		String scanned = CreateBarCodeActivityTest.readQrCode((ImageView) code.findViewById(R.id.iv_barcode_bitmap));

		logIn(BUYER, BUYER_PASSWORD);
		com.fenvatro.quavifen.ui.MainActivity main = openMineTab();
		click(main, R.id.home_saoyisao_img);
		ScanActivity scan = next(main, ScanActivity.class);
		// handleDecode is called directly with that text, standing in for a camera scan.
		scan.handleDecode(scanned);
		Intent pay = shadowOf(scan).getNextStartedActivity();
		assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
		// The payment screen receives the scanned order's id under params_order_id.
		assertEquals(orderId, pay.getStringExtra("params_order_id"));
		assertTrue(scan.isFinishing());
	}
}
