/*
 * Opens the goods page through openGoods for seeded goods on the local test server and checks what
 * it shows. The tests also cover the visit history, the shop and cart actions, collecting and
 * uncollecting, and the share-order list screen it opens. Collecting is checked both on screen and
 * through UserApi, whose asynchronous callback passes its result to the test through an
 * AtomicReference that waitFor polls.
 */
package com.fenvatro.quavifen.ui.activity.shore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.UserApi;
import com.fenvatro.quavifen.model.mine.GoodsCollection;
import com.fenvatro.quavifen.model.shore.GoodsShareOrder;
import com.fenvatro.quavifen.widget.purchase.GoodsBuyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The goods page, collecting the goods and its buyers' share-orders, against the
 * stand-in server (seed goods 201 of shop 12 has one share-order).
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsActivityTest extends GoodsTestSupport {

	@Test
	public void showsTheGoodsAndRecordsTheVisit() {
		GoodsDetailsActivity activity = openGoods(201);
		assertEquals("麻辣火锅双人套餐", text(activity, R.id.goods_detail_good_title_textview));
		assertEquals("￥88.0", text(activity, R.id.goods_detail_good_discount_price_textview));
		assertEquals("蜀香火锅", text(activity, R.id.goods_detail_shop_name_textview));
		// The empty-comment text becomes visible only after the comment load has finished.
		waitFor(() -> activity.findViewById(R.id.goods_detail_null_comment_textview).getVisibility() == View.VISIBLE);
		// The goods just opened is the first entry in the session's visit history.
		assertEquals(201, SessionManager.getInstance().getVisitHistory().get(0).getGoodsId());

		activity.findViewById(R.id.goods_detail_shop_layout).performClick();
		Intent shop = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShopDetailsActivity.class.getName(), shop.getComponent().getClassName());
		// The shop page receives both the shop id and the goods id.
		assertEquals(12, shop.getIntExtra("shop_id", 0));
		assertEquals(201, shop.getIntExtra("good_id", 0));

		activity.findViewById(R.id.goods_detail_add_shopcar_btn).performClick();
		// Add-to-cart opens the buy dialog on the same screen.
		assertTrue(ShadowDialog.getLatestDialog() instanceof GoodsBuyDialog);
	}

	@Test
	public void collectingTheGoodsToggles() {
		// Collecting needs a signed-in buyer; goods 202 starts out uncollected.
		signIn(BUYER_UID, BUYER, "0");
		GoodsDetailsActivity activity = openGoods(202);
		assertEquals("收藏", text(activity, R.id.goods_detail_collect_textview));
		activity.findViewById(R.id.goods_detail_collect_layout).performClick();
		waitForToast("收藏成功");
		assertEquals("已收藏", text(activity, R.id.goods_detail_collect_textview));
		AtomicReference<ArrayList<GoodsCollection>> collected = new AtomicReference<>();
		// The callback runs asynchronously, so the AtomicReference carries the list back for
		// waitFor to check.
		new UserApi(activity).getCollectionItemList(BUYER_UID, r -> collected.set(r.getData()));
		waitFor(() -> collected.get() != null);
		assertEquals(1, collected.get().size());
		assertEquals(202, collected.get().get(0).getId());

		// A second click on the same layout uncollects the goods.
		activity.findViewById(R.id.goods_detail_collect_layout).performClick();
		waitForToast("取消收藏");
		assertEquals("收藏", text(activity, R.id.goods_detail_collect_textview));
	}

	@Test
	public void listsTheBuyersShareOrders() {
		GoodsDetailsActivity activity = openGoods(201);
		activity.findViewById(R.id.goods_detail_buyer_comment_layout).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(UserShareOrderActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(201, intent.getIntExtra("good_id", 0));

		// The screen is built from the started intent itself, so it receives good_id 201.
		UserShareOrderActivity shares = Robolectric.buildActivity(UserShareOrderActivity.class, intent).setup().get();
		ListView list = (ListView) shares.findViewById(R.id.all_order_lv);
		waitFor(() -> list.getAdapter() != null);
		// Goods 201 has exactly one seeded share-order.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("锅底很香，毛肚新鲜", ((GoodsShareOrder) list.getAdapter().getItem(0)).getContent());
	}
}
