/*
 * Opens seed shop 12 with openShop, which waits until the header and at least one goods row are in
 * the adapter. The tests then check the header, the goods rows and the actions each row and the
 * header start: goods page, buy dialog, dialer, cart, login, introduction and map. They also check
 * collecting through UserApi and the retry of a failed next page. Header views are built fresh
 * with getView, and started activities are read from Robolectric's shadow.
 */
package com.fenvatro.quavifen.ui.activity.shore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.api.UserApi;
import com.fenvatro.quavifen.model.mine.ShopCollection;
import com.fenvatro.quavifen.ui.MainActivity;
import com.fenvatro.quavifen.ui.activity.mine.LoginActivity;
import com.fenvatro.quavifen.widget.purchase.GoodsBuyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.ShopSeeds;

/**
 * The shop page with its promotion goods, collecting the shop, its introduction and
 * its place on the map, against the stand-in server (seed shop 12 has goods 201, 202 and 203).
 */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailsActivityTest extends GoodsTestSupport {

	/** Opens shop 12 as the home list does and waits for its header and first page of goods. */
	private ShopDetailsActivity openShop() {
		Intent intent = new Intent().putExtra("shop_id", 12);
		ShopDetailsActivity activity = Robolectric.buildActivity(ShopDetailsActivity.class, intent).setup().get();
		// A count above 1 means the header plus at least one goods row; a count of 1 would be the
		// header alone.
		waitFor(() -> activity.discountAdapter.getCount() > 1);
		return activity;
	}

	private View header(ShopDetailsActivity activity) {
		// Adapter position 0 is the shop header; getView without a convertView builds a new view
		// each call.
		return activity.discountAdapter.getView(0, null, null);
	}

	/**
	 * A depth-first search of the view tree that returns the first WebView found, or null.
	 */
	private static WebView findWebView(View root) {
		if (root instanceof WebView) {
			return (WebView) root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				WebView found = findWebView(((ViewGroup) root).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void showsShopWithAllItsPromotionGoods() {
		ShopDetailsActivity activity = openShop();
		View header = header(activity);
		assertEquals("蜀香火锅", ((TextView) header.findViewById(R.id.shop_detail_shop_name)).getText().toString());
		assertEquals("广州市天河区体育西路 18 号",
				((TextView) header.findViewById(R.id.shop_details_address)).getText().toString());
		// the header and one row for each of the three goods
		assertEquals(4, activity.discountAdapter.getCount());
		// Position 3 is the third goods, 203, after the header.
		View lastRow = activity.discountAdapter.getView(3, null, null);
		assertNotNull(findText(lastRow, "100 元代金券"));

		lastRow.performClick();
		Intent goods = shadowOf(activity).getNextStartedActivity();
		assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
		assertEquals(203, goods.getIntExtra("good_id", 0));
		assertEquals(12, goods.getIntExtra("shop_id", 0));

		// a row's cart button opens the buy dialog with the confirm button only
		activity.discountAdapter.getView(2, null, null).findViewById(R.id.tvDiscountGoodsToCart).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof GoodsBuyDialog);
		assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.ll_confirm).getVisibility());

		header.findViewById(R.id.shop_details_tel).performClick();
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// ACTION_DIAL only fills in the number; it does not place a call.
		assertEquals("tel:020-38880012", dial.getDataString());

		// The cart action sits in the window's toolbar, not in the list, so it is found through
		// the decor view.
		View cart = activity.getWindow().getDecorView().findViewById(R.id.action_cart);
		cart.performClick();
		Intent main = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		// The flag tells MainActivity to open on the cart.
		assertTrue(main.getBooleanExtra("action_shop_car_intent", false));
	}

	/** A next page of goods that fails is asked for again on retry, so page 2 comes, not an empty page 3. */
	@Test
	public void aFailedNextPageIsAskedForAgain() {
		// Ten copies plus the shop's three goods make 13, more than one page.
		ShopSeeds.copyGoods(server, "201", 10);
		ShopDetailsActivity activity = openShop();
		// The first page holds ten goods.
		assertEquals(10, activity.discountGoods.size());
		failLoadMoreThenRetry(activity.goodsListView);
		// 10 + 3 = 13 shows that page 2 came; an empty page 3 after the failed request would have
		// left 10.
		assertEquals(13, activity.discountGoods.size());
		// The header plus 13 goods rows gives 14.
		assertEquals(14, activity.discountAdapter.getCount());
	}

	@Test
	public void collectingTheShopNeedsLoginAndToggles() {
		ShopDetailsActivity activity = openShop();
		View collect = header(activity).findViewById(R.id.shop_details_collect_shop);
		// When no one is signed in, collecting sends the user to LoginActivity instead.
		collect.performClick();
		Intent login = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

		// After sign-in the same header view is clicked again and this time collects.
		signIn(BUYER_UID, BUYER, "0");
		collect.performClick();
		waitForToast("收藏成功");
		assertTrue(activity.shopDetail.isCollection());
		AtomicReference<ArrayList<ShopCollection>> shops = new AtomicReference<>();
		new UserApi(activity).getCollectionShopList(BUYER_UID, r -> shops.set(r.getData()));
		waitFor(() -> shops.get() != null);
		assertEquals(1, shops.get().size());
		assertEquals("蜀香火锅", shops.get().get(0).getShopName());

		// A further click toggles the collection back off.
		collect.performClick();
		waitForToast("取消收藏");
		assertTrue(!activity.shopDetail.isCollection());
	}

	@Test
	public void opensTheShopIntroduction() {
		ShopDetailsActivity activity = openShop();
		header(activity).findViewById(R.id.shop_details_introduce_layout).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShopIntroduceActivity.class.getName(), intent.getComponent().getClassName());

		ShopIntroduceActivity intro = Robolectric.buildActivity(ShopIntroduceActivity.class, intent).setup().get();
		// The introduction screen's WebView is found anywhere under its decor view.
		WebView web = findWebView(intro.getWindow().getDecorView());
		// The HTML introduction is loaded as data, not as a URL.
		assertEquals("<p>正宗川味火锅，食材每日新鲜到店。</p>", shadowOf(web).getLastLoadData().data);
		assertEquals("蜀香火锅", intro.shopName);
	}

	@Test
	public void showsTheShopOnTheMap() {
		ShopDetailsActivity activity = openShop();
		header(activity).findViewById(R.id.shop_details_address).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShopDetailsLocationActivity.class.getName(), intent.getComponent().getClassName());
		// The shop's latitude is handed to the map screen.
		assertEquals(23.135, intent.getDoubleExtra("shop_latitude", 0), 1e-9);

		// a fix arrives; the stand-in geocoder names no city for it
		LocationManager service = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		// GPS must be enabled before the map screen starts for the simulated fix to reach it.
		shadowOf(service).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		ShopDetailsLocationActivity map = Robolectric.buildActivity(ShopDetailsLocationActivity.class, intent)
				.setup().get();
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(23.13);
		fix.setLongitude(113.32);
		fix.setTime(System.currentTimeMillis());
		shadowOf(service).simulateLocation(fix);
		// The shop detail loads after the fix arrives, even though no city is found for it.
		waitFor(() -> map.shopDetail != null);
		assertEquals("蜀香火锅", map.shopDetail.getShopName());
		assertNotNull(map.shopMarker);
		((Button) map.findViewById(R.id.locate_on_map)).performClick();
		map.getWindow().getDecorView().findViewById(R.id.action_share_img).performClick();
		Intent share = shadowOf(map).getNextStartedActivity();
		assertEquals(InviterActivity.class.getName(), share.getComponent().getClassName());
		// Sharing from the map passes the shop's link to InviterActivity.
		assertTrue(share.getStringExtra("url").endsWith("/shop/12"));
	}
}
