/*
 * Drives the shop owner's wish screen against the server from end to end. Two wishes are first
 * created through UserApi for the buyer's uid, and the store screen is opened. The comment path is
 * then used on one row and the reply path on the other. Last, the buyer's own wish list is read
 * back through the same UserApi to check both answers and which one is marked satisfied.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.UserApi;
import com.fenvatro.quavifen.model.mine.WishListBean;
import com.fenvatro.quavifen.ui.adapter2.WishListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class StoreWishActivityTest extends StoreTestSupport {

	/**
	 * The owner sees each customer wish for the shop with its text and time, comments on one
	 * and replies to the other, each sent with its wish's id; the customer's wish list shows both,
	 * the commented one as accepted.
	 */
	@Test
	public void ownerRepliesToAWish() {
		logIn(BUYER, BUYER_PASSWORD);
		// The buyer's uid is read from the session right after logging in, and both the seeding
		// calls and the final read-back use it.
		String buyerId = SessionManager.getInstance().getUser().getUid();
		UserApi api = new UserApi(RuntimeEnvironment.getApplication());
		AtomicInteger wished = new AtomicInteger();
		api.setUserWishing(buyerId, 12, "希望有鸳鸯锅", response -> wished.incrementAndGet());
		// Each wish waits for its callback before the next is sent, so they are created in a known
		// order: the screen later shows the second wish at row 0 and the first at row 1.
		waitFor(() -> wished.get() == 1);
		api.setUserWishing(buyerId, 12, "希望营业到深夜", response -> wished.incrementAndGet());
		waitFor(() -> wished.get() == 2);

		StoreActivity store = openStore();
		click(store, R.id.mine_store_comsumer_wish);
		StoreWishActivity wishes = next(store, StoreWishActivity.class);
		// Waits until the adapter is set and both rows exist as child views, since getChildAt only
		// reaches rows the list has built.
		waitFor(() -> wishes.wishAdapter != null && wishes.listView.getChildCount() == 2);
		View row = wishes.listView.getChildAt(1);
		assertEquals("希望有鸳鸯锅", ((TextView) row.findViewById(R.id.txt_reply)).getText().toString());
		assertTrue(row.findViewById(R.id.txt_reply).isShown());
		assertTrue(row.findViewById(R.id.txt_replyTime).isShown());
		// performClick returns true only when a click listener ran; here it must open the row's
		// lay_btn area with its reply editor.
		assertTrue(row.findViewById(R.id.txt_comment).performClick());
		assertEquals(View.VISIBLE, row.findViewById(R.id.lay_btn).getVisibility());
		((EditText) row.findViewById(R.id.editText_reply)).setText("下周就有");
		// The adapter is kept so that the wait below can tell that the screen installed a new one
		// after the submit.
		WishListAdapter shown = wishes.wishAdapter;
		assertTrue(row.findViewById(R.id.txt_submitComment).performClick());
		waitForToast("提交成功");
		waitFor(() -> wishes.wishAdapter != shown && wishes.listView.getChildCount() == 2);

		// Clears the first submit's toast so that the second wait matches only the reply's toast.
		ShadowToast.reset();
		// Row 0 is read again from the refreshed list instead of reusing a view fetched before the
		// reload.
		View other = wishes.listView.getChildAt(0);
		assertTrue(other.findViewById(R.id.txt_trample).performClick());
		assertTrue(other.findViewById(R.id.reply_layout).isShown());
		((EditText) other.findViewById(R.id.comment)).setText("周末开到两点");
		assertTrue(other.findViewById(R.id.txt_submitReply).performClick());
		waitForToast("提交成功");

		AtomicReference<ArrayList<WishListBean>> mine = new AtomicReference<>();
		api.getUserWishing(buyerId, response -> mine.set(response.getData()));
		waitFor(() -> mine.get() != null);
		// The buyer's list keeps the screen's order: index 0 is the wish answered through
		// txt_trample and index 1 the commented one, and only the commented one reads "True".
		assertEquals("周末开到两点", mine.get().get(0).getReply());
		assertEquals("下周就有", mine.get().get(1).getReply());
		assertEquals("False", mine.get().get(0).getIsSatisfied());
		assertEquals("True", mine.get().get(1).getIsSatisfied());
	}
}
