/*
 * Tests GoodsBuyDialog opened from the goods page's add-to-cart button: attribute choice, quantity
 * bounds, buying at once, and each refusal. Every test signs in, or stays signed out, opens the
 * dialog with openDialog, and taps buttons by shown text or by id. Results are read from toasts,
 * started intents, AppFlags.cartChanged, and the cart fetched back through ShopCarApi.
 */
package com.fenvatro.quavifen.widget.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.fenvatro.quavifen.AppFlags;
import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.api.ShopCarApi;
import com.fenvatro.quavifen.model.shopcar.JsonCartInfo;
import com.fenvatro.quavifen.model.shopcar.ShopCarGoods;
import com.fenvatro.quavifen.ui.activity.mine.LoginActivity;
import com.fenvatro.quavifen.ui.activity.shopcar.QueryOrderActivity;
import com.fenvatro.quavifen.ui.activity.shore.GoodsTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Adding to the cart and buying at once, and the buy dialog's checks, opened from the goods
 * page against the stand-in server. Seed goods 201 (shop 12, 88): groups 辣度 微辣 111 / 特辣 112 and 份量 标准 121 /
 * 加量 122 (+20); 202 (shop 12, 8) has no attributes; 203 (shop 12) is an e-coupon.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsBuyDialogTest extends GoodsTestSupport {
	/**
	 * Set by openDialog and used by cart() to build ShopCarApi, and to inspect started activities.
	 */
	private Activity activity;
	private GoodsBuyDialog dialog;

	@Before
	public void setUp() {
		// The flag is static and outlives each test, so it is cleared first; otherwise the
		// assertion that adding raises it could pass on a stale value.
		AppFlags.cartChanged = false;
	}

	/** Opens the goods page and its buy dialog with the add-to-cart button. */
	private void openDialog(int goodsId) {
		activity = openGoods(goodsId);
		activity.findViewById(R.id.goods_detail_add_shopcar_btn).performClick();
		// The latest dialog is taken to be the buy dialog; the cast fails if another dialog opened
		// last.
		dialog = (GoodsBuyDialog) ShadowDialog.getLatestDialog();
	}

	private void tap(String text) {
		// Searches the dialog's whole window for the shown text, so attribute options can be
		// tapped by their names.
		findText(dialog.getWindow().getDecorView(), text).performClick();
	}

	private void tap(int id) {
		dialog.findViewById(id).performClick();
	}

	private ArrayList<ShopCarGoods> cart() {
		// getCart answers through a callback, so the AtomicReference carries the lines out and
		// waitFor blocks until they arrive.
		AtomicReference<ArrayList<ShopCarGoods>> lines = new AtomicReference<>();
		new ShopCarApi(activity).getCart(BUYER_UID, r -> lines.set(r.getData()));
		waitFor(() -> lines.get() != null);
		return lines.get();
	}

	@Test
	public void addsTheChosenAttributesAndQuantityToTheCart() {
		signIn(BUYER_UID, BUYER, "0");
		openDialog(201);
		// Worked price: 88 base plus 20 for 加量 gives 108 per unit, bought at quantity 2.
		tap("特辣");
		tap("加量");
		tap(R.id.tv_plus);
		assertEquals("2", ((TextView) dialog.findViewById(R.id.tv_account)).getText().toString());
		tap(R.id.tv_add_to_cart);
		waitForToast("添加购物车成功！");
		assertTrue(AppFlags.cartChanged);

		ArrayList<ShopCarGoods> lines = cart();
		assertEquals(1, lines.size());
		ShopCarGoods line = lines.get(0);
		assertEquals("201", line.getGoodsId());
		// Attribute ids and names are joined with commas in group order: spice first, then
		// portion.
		assertEquals("112,122", line.getGoodsAttributeId());
		assertEquals("特辣,加量", line.getGoodsAttributeName());
		assertEquals(108.0, line.getGoodsPrice(), 0.001);
		assertEquals(2, line.getGoodsNum());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void buyNowOpensTheOrderConfirmationWithThatOneLine() {
		signIn(BUYER_UID, BUYER, "0");
		openDialog(202);
		// Buying at once with the defaults sends one line: price 8, quantity 1.
		tap(R.id.tv_buy);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(QueryOrderActivity.class.getName(), intent.getComponent().getClassName());
		ArrayList<JsonCartInfo> lines = (ArrayList<JsonCartInfo>) intent.getExtras().getSerializable("intent_shopcar_data");
		assertEquals(1, lines.size());
		assertEquals("202", lines.get(0).getPid());
		assertEquals("12", lines.get(0).getMshopid());
		assertEquals(8.0, lines.get(0).getPrice(), 0.001);
		assertEquals(1, lines.get(0).getQuetity());
	}

	@Test
	public void attributeStringFollowsTheGroupsAndTheLastChoiceInEach() {
		signIn(BUYER_UID, BUYER, "0");
		openDialog(201);
		// The last choice in each group wins. 标准 replaces 加量, giving ids 112,121 and the base
		// price of 88 with no surcharge.
		tap("加量");
		tap("特辣");
		tap("标准");
		tap(R.id.tv_add_to_cart);
		waitForToast("添加购物车成功！");
		ShopCarGoods line = cart().get(0);
		assertEquals("112,121", line.getGoodsAttributeId());
		assertEquals("特辣,标准", line.getGoodsAttributeName());
		assertEquals(88.0, line.getGoodsPrice(), 0.001);
	}

	@Test
	public void everyAttributeGroupMustBeChosen() {
		signIn(BUYER_UID, BUYER, "0");
		openDialog(201);
		tap("特辣");
		// Only the spice group is chosen, so adding is refused and the cart stays empty.
		tap(R.id.tv_add_to_cart);
		assertEquals("请选择所有属性", ShadowToast.getTextOfLatestToast());
		assertEquals(0, cart().size());
	}

	@Test
	public void quantityStaysBetween1And99() {
		signIn(BUYER_UID, BUYER, "0");
		openDialog(202);
		TextView count = (TextView) dialog.findViewById(R.id.tv_account);
		tap(R.id.tv_minus);
		assertEquals("抱歉，最少需要购买1件", ShadowToast.getTextOfLatestToast());
		assertEquals("1", count.getText().toString());
		// Starting at 1, 98 plus taps reach 99; one more is refused and the count stays at 99.
		for (int i = 0; i < 98; i++) {
			tap(R.id.tv_plus);
		}
		assertEquals("99", count.getText().toString());
		tap(R.id.tv_plus);
		assertEquals("抱歉，您最大可以购买99件", ShadowToast.getTextOfLatestToast());
		assertEquals("99", count.getText().toString());
	}

	@Test
	public void ownGoodsCannotBeBought() {
		// This owner's shop is 12, the shop that sells goods 202.
		signIn(OWNER_UID, OWNER, "12");
		openDialog(202);
		tap(R.id.tv_add_to_cart);
		assertEquals("您不能购买自己的商品！", ShadowToast.getTextOfLatestToast());
		dialog.show();
		tap(R.id.tv_buy);
		assertEquals("您不能购买自己的商品！", ShadowToast.getTextOfLatestToast());
		// Buying at once is refused as well, so no screen is started.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void eCouponsAreBuyNowOnly() {
		signIn(BUYER_UID, BUYER, "0");
		openDialog(203);
		tap(R.id.tv_add_to_cart);
		assertEquals("电子优惠券商品只支持直接购买！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, cart().size());
	}

	@Test
	public void loggedOutBuyersAreAskedToLogIn() {
		// No signIn call, so the buyer is logged out. Confirming the prompt must open
		// LoginActivity.
		openDialog(202);
		tap(R.id.tv_add_to_cart);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("登录后才能添加购物车", shadowOf(prompt).getMessage().toString());
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> !prompt.isShowing());
		Intent login = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
	}
}
