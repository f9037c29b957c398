/*
 * Creates a QR-code order as the shop owner and reads back the code the next screen shows.
 * createQrOrder goes from the store page to CreateBarCodeActivity, types the mobile, amount and
 * remark, and waits for the order id before returning BarCodePicActivity. readQrCode copies the
 * shown bitmap's pixels and decodes them with ZXing, and other tests can call both helpers since
 * they are public static.
 */
package com.fenvatro.quavifen.ui.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.ui.activity.mine.StoreActivity;
import com.fenvatro.quavifen.ui.activity.mine.StoreTestSupport;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreateBarCodeActivityTest extends StoreTestSupport {

	/** Reads the QR code a screen shows, as a customer's camera would. */
	public static String readQrCode(ImageView image) throws Exception {
		// Only works when the ImageView holds a BitmapDrawable; any other drawable fails the cast.
		Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		// Copies every ARGB pixel row by row, with the bitmap's width as the stride, which is the
		// layout RGBLuminanceSource expects.
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		// HybridBinarizer turns the luminance into black and white; decode throws if no QR code is
		// found.
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
	}

	/** The owner makes a QR-code order for a walk-in customer; the code screen shows its pay link. */
	public static BarCodePicActivity createQrOrder(String mobile, String amount) {
		StoreActivity store = openStore();
		click(store, R.id.mine_store_create_order);
		CreateBarCodeActivity create = next(store, CreateBarCodeActivity.class);
		type(create, R.id.et_confirm_receipt_phone_num, mobile);
		type(create, R.id.et_barcode_price, amount);
		type(create, R.id.et_purchase_remark, "堂食");
		click(create, R.id.tv_finish);
		// orderId is set only once the server has created the order, so the code screen comes
		// after that.
		waitFor(() -> create.orderId != null);
		return next(create, BarCodePicActivity.class);
	}

	/** The QR code encodes the order's pay link ("pay?orderid=..."). */
	@Test
	public void qrOrderShowsItsPayCode() throws Exception {
		BarCodePicActivity code = createQrOrder(BUYER, "58");
		String orderId = code.getIntent().getStringExtra("orderid");
		ImageView image = (ImageView) code.findViewById(R.id.iv_barcode_bitmap);
		// The code bitmap is 250 pixels wide.
		assertEquals(250, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
		// The code carries the pay link made from the order's id.
		assertEquals("pay?orderid=" + orderId, readQrCode(image));
		// Showing the code starts no other activity.
		assertTrue(shadowOf(code).getNextStartedActivity() == null);
	}
}
