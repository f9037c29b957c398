package com.fenvatro.quavifen.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest extends AccountTestSupport {

	/** The avatar opens the personal info; a new real name reaches the server, the session, the Mine tab and the info opened again. */
	@Test
	public void showsInfoAndChangesRealName() {
		logInBuyer();
		MainActivity main = openMineTab();
		PersonalInfoActivity info = openFromMine(main, R.id.home_mine_product_img, PersonalInfoActivity.class);
		TextView realName = (TextView) info.findViewById(R.id.mine_personal_info_name);
		waitFor(() -> "张小明".equals(realName.getText().toString()));
		// The info comes twice, the kept answer and then the server's; the edit follows both.
		long settled = System.currentTimeMillis() + 500;
		waitFor(() -> System.currentTimeMillis() >= settled);
		assertEquals("普通会员", ((TextView) info.findViewById(R.id.mine_personal_member_ship_lv)).getText().toString());

		type(info, R.id.mine_personal_info_name_edit, "张大明");
		click(info, R.id.mine_personal_info_name_save);
		waitForToast("修改用户名成功！");
		assertEquals("张大明", realName.getText().toString());
		assertEquals("张大明", SessionManager.getInstance().getUser().getRealName());

		shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, shadowOf(info).getResultCode(), null);
		assertEquals("张大明", ((TextView) main.findViewById(R.id.home_mine_product_txt)).getText().toString());

		// opened again in the same run, it shows the server's info, not the answer kept from before
		PersonalInfoActivity again = openFromMine(main, R.id.home_mine_product_img, PersonalInfoActivity.class);
		TextView againName = (TextView) again.findViewById(R.id.mine_personal_info_name);
		waitFor(() -> "张大明".equals(againName.getText().toString()));
	}

	/** A picture picked from the gallery is uploaded to the server and becomes the avatar. */
	@Test
	public void uploadsPickedAvatar() throws Exception {
		logInBuyer();
		PersonalInfoActivity info = org.robolectric.Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
		click(info, R.id.mine_personal_info_icon);
		Dialog picker = ShadowDialog.getLatestDialog();
		picker.findViewById(R.id.picker_pick_button).performClick();
		Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());

		File picture = File.createTempFile("avatar", ".jpg");
		Files.write(picture.toPath(), new byte[] { (byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9 });
		shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		waitForToast("头像上传成功！");
		assertEquals(Uri.fromFile(picture).toString(), SessionManager.getInstance().getUser().getIcon());
		assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
	}
}
