/*
 * Covers the order detail screen for the buyer and for the shop owner. Two tests move a seeded
 * order through a status change and check both the screen and the status stored on the server. Two
 * table-driven tests call the static showActionButtons for each status and compare the labels of
 * the buttons shown. Orders come from OrderTestSupport helpers and OrderSeeds.call against the
 * server. anyDetail only supplies a live screen for those redraws.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.fenvatro.quavifen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.OrderSeeds;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest extends OrderTestSupport {

	/**
	 * The three action slots in display order; the expected strings list the shown labels joined
	 * by "|", and the empty string means no button is shown.
	 */
	private static final int[] BUTTONS = { R.id.order_action_primary, R.id.order_action_secondary,
			R.id.order_action_tertiary };

	/** The buyer's detail shows the order and its receiver; confirming receipt moves it on. */
	@Test
	public void buyerDetailShowsOrderAndConfirmsReceipt() {
		String shipped = shippedOrder();
		logInBuyer();
		OrderDetailActivity detail = buyerDetail(shipped, "已发货");
		View screen = detail.getWindow().getDecorView();
		assertEquals(shipped, text(detail, R.id.order_no));
		assertEquals("张小明", text(detail, R.id.receiver));
		assertEquals("13800138000", text(detail, R.id.phone));
		assertEquals("广东省广州市天河区体育西路 1 号", text(detail, R.id.address));
		assertEquals("商家配送", text(detail, R.id.pay_time));
		// Labels are fetched by resource id, so the check follows the app's string resources
		// rather than literals.
		assertEquals(detail.getString(2131427675), buttons(screen, BUTTONS));

		// For a shipped order the secondary slot holds the confirm-receipt action.
		press(screen, R.id.order_action_secondary);
		waitForToast(detail.getString(R.string.receipt_confirmed));
		waitForStatus(detail, "已收货");
		// The server's stored status moves to 1050, matching the "已收货" label shown on screen.
		assertEquals(1050, status(shipped));
		assertEquals(detail.getString(2131427676) + "|" + detail.getString(2131427677) + "|"
				+ detail.getString(2131427670), buttons(screen, BUTTONS));
	}

	/** The owner approves a return in the shop's detail, then signs for the goods sent back. */
	@Test
	public void shopApprovesReturnAndSignsForGoods() {
		String received = receivedOrder();
		// Seeds the buyer's return request on the server, as the buyer's screen would, so the
		// owner sees "退货申请中".
		OrderSeeds.call(server, "set.trade.returnitem", "orderid", received, "uid", BUYER_UID, "mshopid", SHOP,
				"reason", "有破损", "question", "瓶身开裂");
		logInOwner();
		OrderDetailActivity detail = shopDetail(received, "退货申请中");
		press(detail.getWindow().getDecorView(), R.id.order_action_secondary);
		waitForStatus(detail, "同意退货");
		// Approval stores status 1021.
		assertEquals(1021, status(received));

		// Records the buyer's return shipment; eid looks up the return entry created above.
		OrderSeeds.call(server, "update.trade.returnitem", "orderid", received, "uid", BUYER_UID, "eid",
				eid(received), "company", "顺丰速运", "code", "SF1234567890");
		// The detail is reopened to load the new "退货中" status.
		detail = shopDetail(received, "退货中");
		press(detail.getWindow().getDecorView(), R.id.order_action_secondary);
		waitForToast("已签收");
		waitForStatus(detail, "已退货");
		assertEquals(1023, status(received));
	}

	/** The buyer's detail: which buttons each status shows, and their labels. */
	@Test
	public void buyerButtonsByStatus() {
		OrderDetailActivity detail = anyDetail();
		View screen = detail.getWindow().getDecorView();
		String cancel = "取消订单", pay = detail.getString(2131427666);
		// Each row holds a status, the second argument as the string "true" or "false", and the
		// expected labels. Status 1050 appears twice: with "true" the third button is gone. Rows
		// ending in "" expect no buttons at all.
		String[][] rules = {
				{ "1001", "false", detail.getString(2131427665) + "|" + pay },
				{ "1005", "false", detail.getString(2131427667) },
				{ "1008", "false", detail.getString(2131427667) },
				{ "1011", "false", detail.getString(2131427665) },
				{ "1012", "false", cancel },
				{ "1017", "false", detail.getString(2131427675) },
				{ "1018", "false", detail.getString(2131427668) },
				{ "1019", "false", detail.getString(2131427669) },
				{ "1021", "false", detail.getString(2131427678) },
				{ "1025", "false", detail.getString(2131427678) },
				{ "1032", "false", detail.getString(2131427670) },
				{ "1034", "true", "" },
				{ "1050", "false", detail.getString(2131427676) + "|" + detail.getString(2131427677) + "|"
						+ detail.getString(2131427670) },
				{ "1050", "true", detail.getString(2131427676) + "|" + detail.getString(2131427677) },
				{ "1013", "false", "" },
				{ "1020", "false", "" },
				{ "1029", "false", "" },
				{ "1030", "false", "" } };
		for (String[] rule : rules) {
			// A null shop id selects the buyer's button set.
			OrderDetailActivity.showActionButtons(detail, null, Integer.parseInt(rule[0]), rule[1]);
			// The message names the status and flag, so a failing row can be identified.
			assertEquals(rule[0] + "/" + rule[1], rule[2], buttons(screen, BUTTONS));
		}
	}

	/** The shop's detail (a shop id given): which buttons each status shows, and their labels. */
	@Test
	public void shopButtonsByStatus() {
		OrderDetailActivity detail = anyDetail();
		View screen = detail.getWindow().getDecorView();
		String sent = detail.getString(2131427673), approve = detail.getString(2131427671);
		// Each row holds a status and the expected owner labels; 1011 shows a literal reject label
		// before the approve label.
		String[][] rules = {
				{ "1005", detail.getString(2131427672) },
				{ "1014", detail.getString(2131427672) },
				{ "1006", sent },
				{ "1013", sent },
				{ "1007", detail.getString(2131427674) },
				{ "1015", detail.getString(2131427674) },
				{ "1008", sent },
				{ "1016", sent },
				{ "1011", "审核不通过|" + approve },
				{ "1020", approve },
				{ "1024", approve },
				{ "1029", approve },
				{ "1022", detail.getString(2131427675) },
				{ "1026", detail.getString(2131427675) },
				{ "1001", "" },
				{ "1017", "" },
				{ "1021", "" },
				{ "1050", "" } };
		for (String[] rule : rules) {
			// Passing the shop id selects the owner's button set; the flag is fixed at "false".
			OrderDetailActivity.showActionButtons(detail, SHOP, Integer.parseInt(rule[0]), "false");
			assertEquals(rule[0], rule[1], buttons(screen, BUTTONS));
		}
	}

	/** A detail screen of some order, opened by its buyer. */
	private OrderDetailActivity anyDetail() {
		String id = unpaidOrder();
		logInBuyer();
		return buyerDetail(id, "待付款");
	}
}
