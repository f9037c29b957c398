/*
 * Drives a sub-class pick from the home grid's last cell through the all-categories screen and
 * back into the main screen. The main activity starts that screen for a result. The test builds
 * the screen from the captured intent, picks the first sub-class of the first class, and hands
 * that screen's result code and intent back to the main activity. The main screen must then show
 * the Category tab, filtered to that sub-class.
 */
package com.fenvatro.quavifen.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.ui.MainActivity;
import com.fenvatro.quavifen.ui.activity.homepage.AllClassifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AllClassifyTest extends HomeTestSupport {

	/** "all categories" lists the classes; a sub-class picked there opens the Category tab filtered by it. */
	@Test
	public void pickedSubClassFiltersTheCategoryTab() {
		// Set before openMain, so the location service and geocoder already report this point when
		// the main screen starts.
		locateAt(23.1352, 113.3302, "广州市");
		MainActivity main = openMain();
		GridView grid = (GridView) main.findViewById(R.id.classify);
		// Lays out the grid's cells, so getChildAt can reach the last one.
		shadowOf(grid).populateItems();
		assertTrue(grid.getChildAt(grid.getCount() - 1).performClick());

		// The same captured intent is used both to build the next screen and, later, to deliver
		// its result.
		ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(AllClassifyActivity.class.getName(), request.intent.getComponent().getClassName());
		// Robolectric does not start the requested activity by itself, so it is built here from
		// that intent.
		AllClassifyActivity all = Robolectric.buildActivity(AllClassifyActivity.class, request.intent).setup().visible().get();
		ListView classes = (ListView) all.findViewById(R.id.list);
		// Waits until all three classes have loaded; populating earlier would give no rows to
		// search.
		waitFor(() -> classes.getAdapter() != null && classes.getAdapter().getCount() == 3);
		shadowOf(classes).populateItems();
		GridView subs = (GridView) classes.getChildAt(0).findViewById(R.id.subclassify_grid);
		clickItem(subs, 0);
		assertTrue(all.isFinishing());
		// The first sub-class carries id 101; the default of 0 would mean the extra is missing.
		assertEquals(101, shadowOf(all).getResultIntent().getIntExtra("select_classify_id", 0));

		// Delivers the result as onActivityResult would receive it, matched to the original
		// request intent.
		shadowOf(main).receiveResult(request.intent, shadowOf(all).getResultCode(), shadowOf(all).getResultIntent());
		// The tab switch and the list's inflation take several turns of the looper, so this polls
		// until both have happened.
		waitFor(() -> {
			Fragment tab = main.getSupportFragmentManager().findFragmentByTag(CategoryFragment.class.getName());
			return tab != null && !tab.isHidden() && main.findViewById(R.id.lv_nearbyshops) != null;
		});
		ListView shops = (ListView) main.findViewById(R.id.lv_nearbyshops);
		waitFor(() -> shownIds(shops).equals(Arrays.asList(12)));
		assertEquals("火锅", ((RadioButton) main.findViewById(R.id.sort_for_shopping_home_rb)).getText().toString());
	}
}
