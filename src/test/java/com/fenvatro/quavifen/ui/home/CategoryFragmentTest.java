package com.fenvatro.quavifen.ui.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ViewFlipper;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.ui.MainActivity;
import com.fenvatro.quavifen.ui.activity.shore.ShopDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import quavifen.lib.widget.RefreshListView;
import stubserver.ShopSeeds;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest extends HomeTestSupport {

	/** The Category tab lists the city's shops nearest first, filters them by class, shows them on the map. */
	@Test
	public void categoryTabListsFiltersAndMapsShops() {
		locateAt(23.1352, 113.3302, "广州市");
		MainActivity main = openMain();
		click(main, R.id.rb_main_category);
		waitFor(() -> main.findViewById(R.id.lv_nearbyshops) != null);
		ListView shops = (ListView) main.findViewById(R.id.lv_nearbyshops);
		waitFor(() -> shownIds(shops).equals(Arrays.asList(12, 15)));

		// class popup: 购物 on the left, 超市 on the right
		click(main, R.id.sort_for_shopping_home_rb);
		waitFor(() -> latestPopup() != null
				&& ((ListView) latestPopup().findViewById(R.id.id_left_menu_filter_list)).getCount() == 4);
		View popup = latestPopup();
		clickItem((ListView) popup.findViewById(R.id.id_left_menu_filter_list), 2);
		clickItem((ListView) popup.findViewById(R.id.id_right_menu_filter_list), 0);
		waitFor(() -> shownIds(shops).equals(Arrays.asList(15)));

		clickItem(shops, 1);
		assertEquals(15, next(main, ShopDetailsActivity.class).getIntent().getIntExtra("shop_id", 0));

		// on the map, the shop's marker shows its name in a bubble, and the bubble opens the shop
		click(main, R.id.store_map_home_img);
		ViewFlipper flipper = (ViewFlipper) main.findViewById(R.id.vf_nearbyshops);
		assertEquals(1, flipper.getDisplayedChild());
		MapView map = (MapView) main.findViewById(R.id.mv_nearbyshop);
		assertEquals(View.VISIBLE, map.getVisibility());
		tapMarkerThenBubble(map, new LatLng(23.129, 113.264));
		assertEquals(15, next(main, ShopDetailsActivity.class).getIntent().getIntExtra("shop_id", 0));
	}

	/** The sort popup orders the shops as it says: most popular, then nearest again. */
	@Test
	public void sortPopupOrdersTheShops() {
		// the device stands beside shop 15; shop 12 has more goods on offer
		locateAt(23.129, 113.264, "广州市");
		MainActivity main = openMain();
		click(main, R.id.rb_main_category);
		waitFor(() -> main.findViewById(R.id.lv_nearbyshops) != null);
		ListView shops = (ListView) main.findViewById(R.id.lv_nearbyshops);
		waitFor(() -> shownIds(shops).equals(Arrays.asList(15, 12)));

		click(main, R.id.sort_for_spot_home_rb);
		waitFor(() -> latestPopup() != null
				&& ((ListView) latestPopup().findViewById(R.id.id_right_menu_filter_list)).getCount() == 4);
		clickItem((ListView) latestPopup().findViewById(R.id.id_right_menu_filter_list), 2);
		waitFor(() -> shownIds(shops).equals(Arrays.asList(12, 15)));
		RadioButton sort = (RadioButton) main.findViewById(R.id.sort_for_spot_home_rb);
		assertEquals("人气最高", sort.getText().toString());

		click(main, R.id.sort_for_spot_home_rb);
		waitFor(() -> latestPopup() != null);
		clickItem((ListView) latestPopup().findViewById(R.id.id_right_menu_filter_list), 0);
		waitFor(() -> shownIds(shops).equals(Arrays.asList(15, 12)));
		assertEquals("离我最近", sort.getText().toString());
	}

	/** A next page that fails is asked for again on retry, so page 2's shops come, not an empty page 3. */
	@Test
	public void aFailedNextPageIsAskedForAgain() {
		ShopSeeds.copyShop(server, "12", 12);
		locateAt(23.1352, 113.3302, "广州市");
		MainActivity main = openMain();
		click(main, R.id.rb_main_category);
		waitFor(() -> main.findViewById(R.id.lv_nearbyshops) != null);
		RefreshListView shops = (RefreshListView) main.findViewById(R.id.lv_nearbyshops);
		waitFor(() -> shownIds(shops).size() == 10);
		failLoadMoreThenRetry(shops);
		assertEquals(14, shownIds(shops).size());
	}
}
