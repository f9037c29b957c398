/*
 * Opens the buyer's membership cards from the "mine" tab, waits for the single seeded card, and
 * checks that tapping it opens ShopDetailsActivity for shop 12.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.ui.activity.shore.ShopDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MembershipActivityTest extends AccountTestSupport {

	/** The buyer's membership cards are listed; a tap opens the shop. */
	@Test
	public void listsMembershipCards() {
		logInBuyer();
		MembershipActivity cards = openFromMine(openMineTab(), R.id.membership_rl, MembershipActivity.class);
		ListView list = (ListView) cards.findViewById(R.id.vipListView);
		// The adapter is set only once the server reply arrives, so the test waits for it and for
		// exactly one card.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

		shadowOf(list).performItemClick(0);
		Intent shop = shadowOf(cards).getNextStartedActivity();
		assertEquals(ShopDetailsActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals(12, shop.getIntExtra("shop_id", 0));
	}
}
