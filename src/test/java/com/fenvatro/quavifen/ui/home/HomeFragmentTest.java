package com.fenvatro.quavifen.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.ui.MainActivity;
import com.fenvatro.quavifen.ui.activity.shore.GoodsDetailsActivity;
import com.fenvatro.quavifen.ui.activity.shore.ShopDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import quavifen.lib.widget.RefreshListView;

import java.util.Arrays;

import stubserver.ShopSeeds;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends HomeTestSupport {

	private static HomeFragment home(MainActivity main) {
		return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
	}

	/** Banner, category grid and the shops nearest the device; a row, its goods and a banner page open their screens. */
	@Test
	public void feedShowsBannerCategoriesAndNearestShops() {
		// the device stands beside shop 12, which is farther than shop 15 from the default point
		locateAt(23.1352, 113.3302, "广州市");
		MainActivity main = openMain();
		HomeFragment home = home(main);
		waitFor(() -> home.shops.size() > 0 && home.slideShows.size() > 0);
		settle(500);
		RefreshListView list = (RefreshListView) main.findViewById(R.id.shop_list);
		pullToRefresh(list);
		waitFor(() -> home.shops.size() == 2 && home.shops.get(0).getShopId() == 12);

		assertEquals(3, home.slideShows.size());
		assertEquals(10, ((GridView) main.findViewById(R.id.classify)).getCount());

		// the refresh header and the banner with the grid come before the shop rows
		clickItem(list, 2);
		assertEquals(12, next(main, ShopDetailsActivity.class).getIntent().getIntExtra("shop_id", 0));
		// the row's first goods thumbnail opens the goods
		list.setSelection(2);
		settle(100);
		TextView goods = (TextView) list.getChildAt(2 - list.getFirstVisiblePosition()).findViewById(R.id.text_good_name);
		assertEquals("麻辣火锅双人套餐", goods.getText().toString());
		assertTrue(((View) goods.getParent()).performClick());
		assertEquals(201, next(main, GoodsDetailsActivity.class).getIntent().getIntExtra("good_id", 0));

		// the first slide's action 2 names shop 12
		list.setSelection(0);
		settle(100);
		ViewPager banner = (ViewPager) main.findViewById(R.id.cyclePager);
		banner.setCurrentItem(0);
		assertTrue(banner.findViewWithTag(home.slideImageUrls.get(0)).performClick());
		assertEquals(12, next(main, ShopDetailsActivity.class).getIntent().getIntExtra("shop_id", 0));
	}

	/** A page asked for again comes as the kept answer and then the server's; it is shown once. */
	@Test
	public void aPageAnsweredTwiceIsShownOnce() {
		ShopSeeds.copyShop(server, "12", 12);
		locateAt(23.1352, 113.3302, "广州市");
		MainActivity main = openMain();
		HomeFragment home = home(main);
		RefreshListView list = (RefreshListView) main.findViewById(R.id.shop_list);
		for (int round = 0; round < 2; round++) {
			pullToRefresh(list);
			settle(500);
			assertEquals(10, home.shops.size());
			int rows = list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
			list.onScroll(list, 1, rows - 1, list.getCount());
			settle(500);
			assertEquals(14, home.shops.size());
			assertEquals(15, home.shopAdapter.getCount());
		}
	}

	/** With no location fix the shops come from the default city, and so does the next page. */
	@Test
	public void shopsPageOnWithoutALocationFix() {
		ShopSeeds.copyShop(server, "12", 12);
		MainActivity main = openMain();
		HomeFragment home = home(main);
		RefreshListView list = (RefreshListView) main.findViewById(R.id.shop_list);
		waitFor(() -> home.shops.size() == 10);
		int rows = list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
		list.onScroll(list, 1, rows - 1, list.getCount());
		waitFor(() -> home.shops.size() == 14);
	}

	/** A next page that fails is asked for again on retry, so page 2's shops come, not an empty page 3. */
	@Test
	public void aFailedNextPageIsAskedForAgain() {
		ShopSeeds.copyShop(server, "12", 12);
		MainActivity main = openMain();
		HomeFragment home = home(main);
		waitFor(() -> home.shops.size() == 10);
		failLoadMoreThenRetry((RefreshListView) main.findViewById(R.id.shop_list));
		assertEquals(14, home.shops.size());
	}

	/** A class in the home grid opens the Category tab showing that class's shops (the grid's ids are the server's). */
	@Test
	public void gridClassOpensTheCategoryTabFilteredByIt() {
		locateAt(23.1352, 113.3302, "广州市");
		MainActivity main = openMain();
		GridView grid = (GridView) main.findViewById(R.id.classify);
		shadowOf(grid).populateItems();
		assertEquals("购物", ((TextView) grid.getChildAt(4).findViewById(R.id.tv_classifyName)).getText().toString());
		assertTrue(grid.getChildAt(4).performClick());

		waitFor(() -> {
			Fragment tab = main.getSupportFragmentManager().findFragmentByTag(CategoryFragment.class.getName());
			return tab != null && !tab.isHidden() && main.findViewById(R.id.lv_nearbyshops) != null;
		});
		ListView shops = (ListView) main.findViewById(R.id.lv_nearbyshops);
		waitFor(() -> shownIds(shops).equals(Arrays.asList(15)));
		assertEquals("购物", ((RadioButton) main.findViewById(R.id.sort_for_shopping_home_rb)).getText().toString());
	}
}
