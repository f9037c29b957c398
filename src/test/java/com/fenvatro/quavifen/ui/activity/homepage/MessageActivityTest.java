/*
 * Tests MessageActivity for a shop owner with the HomeTestSupport helpers. Wishes for shop 12 are
 * stored on the server, the owner signs in and opens the message icon from MainActivity. The test
 * then reads the activity's messages list and its ListView. The second test seeds eleven wishes so
 * that a page of ten leaves one for page 2, and drives a failed load-more and its retry.
 */
package com.fenvatro.quavifen.ui.activity.homepage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.UserApi;
import com.fenvatro.quavifen.ui.MainActivity;
import com.fenvatro.quavifen.ui.home.HomeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.OrderSeeds;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest extends HomeTestSupport {

	/** The shop owner opens the message icon and reads the wish a buyer made for the shop. */
	@Test
	public void ownerReadsTheWishMessage() {
		AtomicBoolean wished = new AtomicBoolean();
		// The wish is posted through the app's own UserApi, and the test waits for an answer
		// without error before signing in as the owner.
		new UserApi(app).setUserWishing(BUYER_UID, 12, "希望有鸳鸯锅", response -> wished.set(!response.hasError()));
		waitFor(wished::get);
		signIn(OWNER_UID, OWNER, "12");
		SessionManager.saveOrderMsgNum(1);

		MainActivity main = openMain();
		click(main, R.id.message_icon);
		// Opening messages resets to 0 the unread count that was set to 1 above.
		assertEquals(0, SessionManager.getInstance().getOrderMsgNum());
		MessageActivity messages = next(main, MessageActivity.class);
		ListView list = (ListView) messages.findViewById(R.id.message_list);
		waitFor(() -> messages.messages.size() == 1);
		shadowOf(list).populateItems();
		// The message row is read at child 1 of the list, not child 0.
		TextView text = (TextView) list.getChildAt(1).findViewById(R.id.text_message);
		assertEquals("新心愿: 希望有鸳鸯锅", text.getText().toString());
		assertEquals("张小明", ((TextView) list.getChildAt(1).findViewById(R.id.text_from)).getText().toString());
	}

	/** After a failed load-more, the retry asks for page 2 again: its one message is shown. */
	@Test
	public void retryAfterFailedLoadMoreShowsPageTwo() {
		// Eleven wishes fill page 1 with ten and leave one for page 2.
		for (int i = 0; i < 11; i++) {
			OrderSeeds.call(server, "set.user.wishing", "userid", BUYER_UID, "mshopid", "12", "content", "心愿" + i);
		}
		signIn(OWNER_UID, OWNER, "12");
		MainActivity main = openMain();
		click(main, R.id.message_icon);
		MessageActivity messages = next(main, MessageActivity.class);
		waitFor(() -> messages.messages.size() == 10);
		failLoadMoreThenRetry(messages.refreshList);
		assertEquals(11, messages.messages.size());
		// The entry loaded last is the first wish seeded, 心愿0, so the server returns the newest
		// wishes first.
		assertEquals("新心愿: 心愿0", messages.messages.get(10).getMessage());
	}
}
