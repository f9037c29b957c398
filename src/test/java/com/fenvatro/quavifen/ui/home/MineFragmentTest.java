/*
 * Checks the mine tab of the main screen: a signed-in buyer's profile and shortcuts, and an
 * owner's badge after an order notice is pushed. The badge test calls PushReceiver.onReceive
 * directly with a JPush notification intent instead of sending a broadcast. It then idles the main
 * looper, so work the receiver posted runs before the badge is read.
 */
package com.fenvatro.quavifen.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.receiver.PushReceiver;
import com.fenvatro.quavifen.ui.MainActivity;
import com.fenvatro.quavifen.ui.activity.mine.AccountTestSupport;
import com.fenvatro.quavifen.ui.activity.mine.OrderListActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends AccountTestSupport {

	/** The signed-in buyer's tab shows the profile, hides the store entry, and its shortcuts open the orders. */
	@Test
	public void loggedInTabShowsProfileAndShortcuts() {
		// Signed in before the tab opens, so the profile loads for this account.
		logInBuyer();
		MainActivity main = openMineTab();
		TextView name = (TextView) main.findViewById(R.id.home_mine_product_txt);
		// The name arrives asynchronously, so it is polled rather than read once.
		waitFor(() -> "张小明".equals(name.getText().toString()));
		assertEquals(View.GONE, main.findViewById(R.id.my_store_rl).getVisibility());
		assertEquals(main.getString(R.string.footprint_with_count, 0),
				((TextView) main.findViewById(R.id.mine_track_footprint_txt)).getText().toString());

		main.findViewById(R.id.order_to_send_txt).performClick();
		Intent orders = shadowOf(main).getNextStartedActivity();
		assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
		// The to-send shortcut passes type 2 and the buyer's uid; the default of -1 would show
		// that the type is missing.
		assertEquals(2, orders.getIntExtra("type", -1));
		assertEquals("10001", orders.getStringExtra("uid"));
	}

	/** A pushed order notice counts its new orders on the mine tab's badge. */
	@Test
	public void pushedOrderNoticeShowsOnTheBadge() {
		logInOwner();
		MainActivity main = openMineTab();
		// The extra is JSON whose content field is itself a JSON string. ConfirmNum 2 plus
		// DeliveryNum 1 gives the badge its count of 3.
		Intent notice = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA,
				"{\"type\":\"ORDER\",\"content\":\"{\\\"ConfirmNum\\\":2,\\\"DeliveryNum\\\":1}\"}");
		new PushReceiver().onReceive(main, notice);
		shadowOf(Looper.getMainLooper()).idle();
		TextView badge = (TextView) main.findViewById(R.id.mine_badge);
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("3", badge.getText().toString());
	}
}
