package com.fenvatro.quavifen.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.UserApi2;
import com.fenvatro.quavifen.model.mine.WishListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class StoreWishActivityTest extends StoreTestSupport {

	/** S-8: the owner answers a customer's wish for the shop; the customer's wish list shows it. */
	@Test
	public void ownerRepliesToAWish() {
		logIn(BUYER, BUYER_PASSWORD);
		String buyerId = SessionManager.getInstance().getUser().getUid();
		AtomicBoolean wished = new AtomicBoolean();
		new UserApi2(RuntimeEnvironment.getApplication()).setUserWishing(buyerId, 12, "希望有鸳鸯锅",
				response -> wished.set(!response.hasError()));
		waitFor(wished::get);

		StoreActivity store = openStore();
		click(store, R.id.mine_store_comsumer_wish);
		StoreWishActivity wishes = next(store, StoreWishActivity.class);
		waitFor(() -> wishes.wishAdapter != null && wishes.listView.getChildCount() == 1);
		View row = wishes.listView.getChildAt(0);
		assertEquals("希望有鸳鸯锅", ((android.widget.TextView) row.findViewById(R.id.txt_reply)).getText().toString());
		assertTrue(row.findViewById(R.id.txt_comment).performClick());
		assertEquals(View.VISIBLE, row.findViewById(R.id.lay_btn).getVisibility());
		((EditText) row.findViewById(R.id.editText_reply)).setText("下周就有");
		assertTrue(row.findViewById(R.id.txt_submitComment).performClick());
		waitForToast("提交成功");

		AtomicReference<ArrayList<WishListBean>> mine = new AtomicReference<>();
		new UserApi2(RuntimeEnvironment.getApplication()).getUserWishing(buyerId, response -> mine.set(response.getData()));
		waitFor(() -> mine.get() != null);
		assertEquals("下周就有", mine.get().get(0).getReply());
	}
}
