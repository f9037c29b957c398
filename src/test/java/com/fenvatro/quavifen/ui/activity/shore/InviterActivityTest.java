/*
 * Drives InviterActivity's share flows. When a shop's name, address text and link are passed as
 * extras, they fill the WeChat dialog text and the SMS intent. With no extras, the screen fetches
 * its share link from the server instead.
 */
package com.fenvatro.quavifen.ui.activity.shore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.ui.activity.mine.StoreTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InviterActivityTest extends StoreTestSupport {

	/** A shop is shared to WeChat (the stand-in answers cancelled) and by SMS. */
	@Test
	public void shareAShopToWechatAndBySms() {
		// The extras describe the shop; the url points at the local server so the SMS body can be
		// compared exactly.
		Intent start = new Intent(RuntimeEnvironment.getApplication(), InviterActivity.class);
		start.putExtra("type", 2);
		start.putExtra("url", server.getUrl() + "/shop/12");
		start.putExtra("img", "");
		start.putExtra("name", "川味火锅");
		start.putExtra("more", "天河路1号");
		InviterActivity inviter = Robolectric.buildActivity(InviterActivity.class, start).setup().get();

		click(inviter, R.id.share_type_weixin_layout);
		Dialog wechat = ShadowDialog.getLatestDialog();
		assertEquals("推荐一家好店:天河路1号",
				((TextView) wechat.findViewById(R.id.id_item_share_content_text)).getText().toString());
		assertTrue(wechat.findViewById(R.id.id_item_share_done_btn).performClick());
		// In this test setup the WeChat share reports cancelled, which shows as a toast.
		waitForToast("分享已取消");

		click(inviter, R.id.share_type_sms_layout);
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.id_item_share_done_btn).performClick());
		Intent sms = shadowOf(inviter).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		// "smsto:" with no number leaves the choice of recipient to the user.
		assertEquals("smsto:", sms.getDataString());
		assertEquals("推荐一家好店:川味火锅,天河路1号\n" + server.getUrl() + "/shop/12", sms.getStringExtra("sms_body"));
	}

	/** Without a link the page shares the app's invitation link from the server. */
	@Test
	public void appShareFetchesTheInvitationLink() {
		InviterActivity inviter = Robolectric.buildActivity(InviterActivity.class).setup().get();
		// shareUrl is filled only when the server answers.
		waitFor(() -> inviter.shareUrl != null);
		assertTrue(inviter.shareUrl.endsWith("/invite"));
	}
}
