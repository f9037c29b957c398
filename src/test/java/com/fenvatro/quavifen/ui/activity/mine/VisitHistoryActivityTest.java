/*
 * Checks that the visit history screen lists the entries added to SessionManager and that tapping
 * one starts GoodsDetailsActivity with that entry's goods id.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.model.mine.VisitHistoryBean;
import com.fenvatro.quavifen.ui.activity.shore.GoodsDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VisitHistoryActivityTest extends AccountTestSupport {

	/** The goods the user looked at are listed from the session; a tap opens them again. */
	@Test
	public void listsVisitedGoods() {
		logInBuyer();
		// The entry is added before the screen opens; its id 201 is what the tap must pass on as
		// good_id.
		SessionManager.getInstance().addVisitHistory(new VisitHistoryBean(201, "", "麻辣火锅双人套餐", "88"));
		VisitHistoryActivity history = openFromMine(openMineTab(), R.id.mine_track_footprint_txt, VisitHistoryActivity.class);
		ListView list = (ListView) history.findViewById(R.id.list);
		assertEquals(1, list.getAdapter().getCount());

		// performItemClick on position 0 runs the list's item click listener, and the started
		// intent is then read back from the shadow activity.
		shadowOf(list).performItemClick(0);
		Intent goods = shadowOf(history).getNextStartedActivity();
		assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
		assertEquals(201, goods.getIntExtra("good_id", 0));
	}
}
