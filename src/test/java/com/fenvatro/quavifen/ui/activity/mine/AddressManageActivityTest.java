/*
 * Exercises the address list and its edit form: adding through AddressEditActivity, editing and
 * deleting from each row's long-click menu, choosing an address for a caller, and the form's field
 * checks in order. Every test calls openAddresses first, which sets manage and list. save relies
 * on those two fields to hand the form's result back to the list by hand through the activity
 * shadow, then waits for the reload to reach an expected row count. Row text is read through fresh
 * adapter views, so no layout is required.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.mine.AddressBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressManageActivityTest extends AccountTestSupport {

	/**
	 * Set by openAddresses; every other helper that touches these fields must run after it.
	 */
	private AddressManageActivity manage;
	private ListView list;

	private void openAddresses() {
		logInBuyer();
		manage = openFromMine(openMineTab(), R.id.address_rl, AddressManageActivity.class);
		list = (ListView) manage.findViewById(R.id.lv_address_list);
		// Waits for the first load to finish so that rows added later are not mixed with an
		// earlier reload.
		waitFor(() -> !manage.loadingDialog.isShowing());
	}

	private static AddressEditActivity openForm(Activity from) {
		AddressEditActivity edit = next(from, AddressEditActivity.class);
		// The province, city and district tables are static and load asynchronously; the region
		// picker needs all three.
		waitFor(() -> AddressEditActivity.provinces != null && AddressEditActivity.cities != null
				&& AddressEditActivity.countries != null);
		return edit;
	}

	private static void fill(AddressEditActivity edit, String receiver, String address, String postcode, String phone) {
		type(edit, R.id.et_shipping_receiver, receiver);
		type(edit, R.id.et_shipping_address, address);
		type(edit, R.id.et_shipping_postcode, postcode);
		type(edit, R.id.et_shipping_phone, phone);
	}

	/** Picks the first province, city and district on the wheels. */
	private static void pickRegion(AddressEditActivity edit) {
		click(edit, R.id.tv_shipping_region);
		// The dialog just shown is the region wheels; confirming without turning them takes the
		// first entries, giving the region the tests expect.
		Dialog picker = ShadowDialog.getLatestDialog();
		assertTrue(picker.findViewById(R.id.confirm_button).performClick());
	}

	/** Saves the form and hands its result back to the address list, which reloads. */
	private void save(AddressEditActivity edit, int rows) {
		click(edit, R.id.btn_shipping_save);
		waitFor(edit::isFinishing);
		// Delivers the edit form's result code to the list using the intent the list started for a
		// result, with null data; this is what makes the list reload.
		shadowOf(manage).receiveResult(shadowOf(manage).getNextStartedActivityForResult().intent,
				shadowOf(edit).getResultCode(), null);
		// Waits for the row count and for the loading dialog to close, so that later rowText calls
		// see the settled list.
		waitFor(() -> list.getAdapter().getCount() == rows && !manage.loadingDialog.isShowing());
	}

	private String rowText(int position, int id) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Long-clicks a row and picks an entry of its menu ("编辑" or "删除"). */
	private void rowAction(int position, String action) {
		// Calls the listener directly with a null view and id 0, so only the position carries
		// meaning.
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, 0);
		Dialog menu = ShadowDialog.getLatestDialog();
		// performClick returns true only when a click listener ran, so the assertion also proves
		// the menu entry is wired.
		assertTrue(findButton(menu.getWindow().getDecorView(), action).performClick());
	}

	/**
	 * Depth-first search of a dialog's views for a Button whose label matches exactly; returns
	 * null if none matches.
	 */
	private static View findButton(View view, String text) {
		if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findButton(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** A new default address with a region from the picker is listed first and marked default. */
	@Test
	public void addsDefaultAddressWithPickedRegion() {
		openAddresses();
		click(manage, R.id.btn_address_add);
		AddressEditActivity edit = openForm(manage);
		fill(edit, "张小明", "体育西路 1 号", "510000", "13800138000");
		pickRegion(edit);
		assertEquals("广东省广州市天河区", ((TextView) edit.findViewById(R.id.tv_shipping_region)).getText().toString());
		// Ticks "set as default" before saving.
		edit.findViewById(R.id.cb_shipping_setdefault).performClick();
		save(edit, 1);

		assertEquals("张小明", rowText(0, R.id.ri_title));
		// The default address is marked by the "[默认]" prefix, followed by the region and then the
		// street.
		assertEquals("[默认]广东省广州市天河区体育西路 1 号", rowText(0, R.id.ri_subtitle));

		// Saved again unchanged, it stays the default; deleted, it leaves the list empty.
		rowAction(0, "编辑");
		// The row's edit entry reopens the same form, which is saved unchanged to check that the
		// default mark survives.
		save(openForm(manage), 1);
		assertEquals("[默认]广东省广州市天河区体育西路 1 号", rowText(0, R.id.ri_subtitle));
		rowAction(0, "删除");
		waitFor(() -> list.getAdapter().getCount() == 0);
	}

	/** A listed address is edited, selected for the caller, and deleted. */
	@Test
	public void editsSelectsAndDeletesAddresses() {
		openAddresses();
		for (String receiver : new String[] { "张小明", "李四" }) {
			click(manage, R.id.btn_address_add);
			AddressEditActivity edit = openForm(manage);
			fill(edit, receiver, "北京路 66 号", "510000", "02083330015");
			pickRegion(edit);
			// The expected count grows from 1 to 2 as each receiver is added.
			save(edit, receiver.equals("李四") ? 2 : 1);
		}

		rowAction(0, "编辑");
		AddressEditActivity edit = openForm(manage);
		assertEquals(rowText(0, R.id.ri_title), ((TextView) edit.findViewById(R.id.et_shipping_receiver)).getText().toString());
		type(edit, R.id.et_shipping_receiver, "王五");
		save(edit, 2);
		// The test does not fix the row order after an edit, so it accepts the renamed receiver in
		// either row.
		assertTrue(rowText(0, R.id.ri_title).equals("王五") || rowText(1, R.id.ri_title).equals("王五"));

		rowAction(0, "删除");
		waitFor(() -> list.getAdapter().getCount() == 1);

		// A second AddressManageActivity built with flag_select_address acts as a chooser and
		// loads the same server data.
		AddressManageActivity select = Robolectric.buildActivity(AddressManageActivity.class,
				new Intent().putExtra("flag_select_address", true)).setup().get();
		ListView choices = (ListView) select.findViewById(R.id.lv_address_list);
		waitFor(() -> choices.getAdapter().getCount() == 1);
		shadowOf(choices).performItemClick(0);
		// In chooser mode a tap returns RESULT_OK with the AddressBean under intent_address_data.
		assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
		AddressBean chosen = (AddressBean) shadowOf(select).getResultIntent().getSerializableExtra("intent_address_data");
		assertEquals(rowText(0, R.id.ri_title), chosen.getReceiver());
	}

	/** The form checks receiver, region, address, post code and phone, in that order. */
	@Test
	public void addressFormChecksFields() {
		openAddresses();
		click(manage, R.id.btn_address_add);
		AddressEditActivity edit = openForm(manage);

		// Each step corrects the field the previous step broke, so each toast comes from the next
		// check in order.
		fill(edit, "", "体育西路 1 号", "510000", "13800138000");
		click(edit, R.id.btn_shipping_save);
		assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
		// A receiver name containing a space is rejected.
		fill(edit, "张 小明", "体育西路 1 号", "510000", "13800138000");
		click(edit, R.id.btn_shipping_save);
		assertEquals("收货人姓名格式不正确", ShadowToast.getTextOfLatestToast());
		fill(edit, "张小明", "体育西路 1 号", "510000", "13800138000");
		click(edit, R.id.btn_shipping_save);
		assertEquals("请选择收货区域", ShadowToast.getTextOfLatestToast());

		pickRegion(edit);
		fill(edit, "张小明", "", "510000", "13800138000");
		click(edit, R.id.btn_shipping_save);
		assertEquals("请填写详细的收货地址", ShadowToast.getTextOfLatestToast());
		fill(edit, "张小明", "体育西路 1 号", "", "13800138000");
		click(edit, R.id.btn_shipping_save);
		assertEquals("请填写邮政编码", ShadowToast.getTextOfLatestToast());
		// A post code starting with 0 is rejected, while 510000 is accepted.
		fill(edit, "张小明", "体育西路 1 号", "051000", "13800138000");
		click(edit, R.id.btn_shipping_save);
		assertEquals("邮政编码填写错误", ShadowToast.getTextOfLatestToast());
		fill(edit, "张小明", "体育西路 1 号", "510000", "");
		click(edit, R.id.btn_shipping_save);
		assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
		fill(edit, "张小明", "体育西路 1 号", "510000", "12345");
		click(edit, R.id.btn_shipping_save);
		assertEquals("请输入正确的联系方式", ShadowToast.getTextOfLatestToast());
		// After any failed check the form stays open.
		assertFalse(edit.isFinishing());
	}
}
