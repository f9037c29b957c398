/*
 * Runs searches from SearchActivity into SearchResultActivity against seeded shops and goods,
 * using HomeTestSupport's polling, popup and list helpers. The shop search narrows its list
 * through the class popup, switches the flipper to the map and opens a shop from a marker bubble.
 * The goods search lists goods, opens one, and sorts them through the order popup. Each step polls
 * for the shown ids, since the results arrive from the server.
 */
package com.fenvatro.quavifen.ui.activity.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.ui.MainActivity;
import com.fenvatro.quavifen.ui.activity.shore.GoodsDetailsActivity;
import com.fenvatro.quavifen.ui.activity.shore.ShopDetailsActivity;
import com.fenvatro.quavifen.ui.home.HomeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest extends HomeTestSupport {

	/**
	 * With goods true the toggle is first switched through option_one; otherwise the search uses
	 * the toggle's current type. Each call opens a new results activity from the same
	 * SearchActivity.
	 */
	private static SearchResultActivity search(SearchActivity search, boolean goods, String text) {
		if (goods) {
			click(search, R.id.toggle);
			assertTrue(latestPopup().findViewById(R.id.option_one).performClick());
		}
		((EditText) search.findViewById(R.id.input)).setText(text);
		click(search, R.id.action);
		return next(search, SearchResultActivity.class);
	}

	/** Shops found by name or landmark, narrowed by class and shown on the map; goods found by name. */
	@Test
	public void shopsFilteredAndMappedThenGoodsListed() {
		MainActivity main = openMain();
		click(main, R.id.search_layout);
		SearchActivity search = next(main, SearchActivity.class);

		// both Guangzhou shops sit on a road (路)
		SearchResultActivity shops = search(search, false, "路");
		ListView list = (ListView) shops.findViewById(R.id.lv_near_by);
		waitFor(() -> shownIds(list).equals(Arrays.asList(12, 15)));
		// The class popup must list four entries on the left; choosing entry 2 and then the first
		// right entry narrows the shops to 15 and relabels the bar.
		click(shops, R.id.sort_all_bar);
		waitFor(() -> latestPopup() != null
				&& ((ListView) latestPopup().findViewById(R.id.id_left_menu_filter_list)).getCount() == 4);
		View popup = latestPopup();
		clickItem((ListView) popup.findViewById(R.id.id_left_menu_filter_list), 2);
		clickItem((ListView) popup.findViewById(R.id.id_right_menu_filter_list), 0);
		waitFor(() -> shownIds(list).equals(Arrays.asList(15)));
		assertEquals("超市", ((TextView) shops.findViewById(R.id.sort_all_bar)).getText().toString());

		// view_mode flips the ViewFlipper to child 1, the map; the marker at 23.129, 113.264 is
		// tapped and its bubble must open shop 15.
		click(shops, R.id.view_mode);
		assertEquals(1, ((ViewFlipper) shops.findViewById(R.id.viewFlipper)).getDisplayedChild());
		tapMarkerThenBubble((MapView) shops.findViewById(R.id.mv_near_by), new LatLng(23.129, 113.264));
		assertEquals(15, next(shops, ShopDetailsActivity.class).getIntent().getIntExtra("shop_id", 0));

		// The same SearchActivity is used again, this time with the toggle switched to goods.
		SearchResultActivity goods = search(search, true, "牛奶");
		ListView goodsList = (ListView) goods.findViewById(R.id.lv_near_by);
		waitFor(() -> shownIds(goodsList).equals(Arrays.asList(301)));
		clickItem(goodsList, 0);
		assertEquals(301, next(goods, GoodsDetailsActivity.class).getIntent().getIntExtra("good_id", 0));
	}

	/** The goods' order popup sorts the found goods by price or sales. */
	@Test
	public void goodsSortedByPriceAndSales() {
		MainActivity main = openMain();
		click(main, R.id.search_layout);
		SearchActivity search = next(main, SearchActivity.class);

		// 纯牛奶 (45, 60 sold) and 纯棉 T 恤 (59, 12 sold)
		SearchResultActivity goods = search(search, true, "纯");
		ListView list = (ListView) goods.findViewById(R.id.lv_near_by);
		waitFor(() -> shownIds(list).equals(Arrays.asList(301, 302)));
		// The sort_price label changes with the chosen order, so it is read after each choice.
		TextView sort = (TextView) goods.findViewById(R.id.sort_price);
		click(goods, R.id.sort_price);
		waitFor(() -> latestPopup() != null
				&& ((ListView) latestPopup().findViewById(R.id.id_right_menu_filter_list)).getCount() == 4);
		// Right entry 2 sorts by highest price, giving 302 (59) before 301 (45); entry 3 below
		// sorts by sales, giving 301 (60 sold) before 302 (12 sold).
		clickItem((ListView) latestPopup().findViewById(R.id.id_right_menu_filter_list), 2);
		waitFor(() -> shownIds(list).equals(Arrays.asList(302, 301)));
		assertEquals("价格最高", sort.getText().toString());

		click(goods, R.id.sort_price);
		// The popup is opened again; only its presence is awaited, since its entry count was
		// already checked.
		waitFor(() -> latestPopup() != null);
		clickItem((ListView) latestPopup().findViewById(R.id.id_right_menu_filter_list), 3);
		waitFor(() -> shownIds(list).equals(Arrays.asList(301, 302)));
		assertEquals("销量最高", sort.getText().toString());
	}
}
