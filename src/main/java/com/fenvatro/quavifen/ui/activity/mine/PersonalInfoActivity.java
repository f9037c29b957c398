/*
 * Shows the signed-in user's personal info and lets the user change the avatar and the name.
 * onCreate binds the views and starts a getUserInfo request whose answer goes to
 * PersonalInfoLoadCallback. The save button runs NicknameUpdateTask on a new thread, and the
 * static onNameUpdated then reads the name from the session user. A picture comes back through
 * onActivityResult; uploadAvatar posts its bytes on a worker thread and decodes the encrypted
 * answer. The handler then runs onAvatarUploaded on the main thread, which stores the new icon in
 * the session.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.UserApi;
import com.fenvatro.quavifen.model.login.UserInfo;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.widget.purchase.LoadingDialog;
import com.fenvatro.quavifen.widget.purchase.PhotoPickDialog;
import com.google.gson.JsonParser;
import com.nostra13.universalimageloader.core.ImageLoader;

import quavifen.lib.callback.CryptoUtil;
import quavifen.lib.ui.activity.TopBar;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;

/**
 * 个人信息界面: avatar, real name, membership grade, funds and points.
 */
public class PersonalInfoActivity extends QuavifenBaseActivity implements View.OnClickListener {

	private TopBar topBar;

	LoadingDialog loadingDialog;
	ArrayList<UserInfo> userInfos;
	SessionManager sessionManager;
	UserApi userApi;

	ImageView avatarView;
	TextView realNameView;
	TextView ratingView;
	TextView fundsView;
	TextView integralView;
	EditText nicknameInput;

	private PhotoPickDialog photoPickDialog;
	/**
	 * Created during field initialisation on the main thread, so the Runnables posted to it run
	 * there. The worker thread in uploadAvatar uses it to return to the UI.
	 */
	private final Handler handler = new Handler();

	/**
	 * Static, taking the activity as a parameter. It shows the session user's real name, so that
	 * user must already hold the new name, and then empties the input.
	 */
	static void onNameUpdated(PersonalInfoActivity activity) {
		activity.realNameView.setText(activity.sessionManager.getUser().getRealName());
		activity.nicknameInput.setText("");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_info);

		avatarView = findViewById(R.id.mine_personal_info_icon);
		avatarView.setOnClickListener(this);
		realNameView = findViewById(R.id.mine_personal_info_name);
		ratingView = findViewById(R.id.mine_personal_member_ship_lv);
		fundsView = findViewById(R.id.mine_personal_funds);
		integralView = findViewById(R.id.mine_personal_integral);
		nicknameInput = findViewById(R.id.mine_personal_info_name_edit);
		findViewById(R.id.mine_personal_info_name_save).setOnClickListener(this);

		// topBar starts out null, so the base class's bar is taken once before it is set up.
		if (topBar == null) {
			topBar = createTopBar();
		}
		topBar.resetToDefault();
		topBar.setLeftVisible(true);
		topBar.setTitle("个人信息");

		photoPickDialog = new PhotoPickDialog(this);
		loadingDialog = new LoadingDialog(this);
		sessionManager = SessionManager.getInstance();
		userApi = new UserApi(this);

		// This screen needs a signed-in user: getUser() is dereferenced here without a null check.
		loadingDialog.show();
		userApi.getUserInfo(sessionManager.getUser().getUid(), new PersonalInfoLoadCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mine_personal_info_icon:
			photoPickDialog.show();
			break;
		case R.id.mine_personal_info_name_save:
			loadingDialog.show();
			// The trimmed text is passed as it is, so an empty name is not rejected here, and the
			// task runs off the main thread.
			new Thread(new NicknameUpdateTask(this, nicknameInput.getText().toString().trim())).start();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or capture ends here, with nothing uploaded.
		if (resultCode != RESULT_OK) {
			return;
		}
		// Request 11 reads the picture from PhotoPickDialog.photoFile, and request 22 uses the Uri
		// in the returned intent. A result for 22 without a Uri is ignored.
		if (requestCode == 11) {
			uploadAvatar(Uri.fromFile(PhotoPickDialog.photoFile));
		} else if (requestCode == 22 && data != null && data.getData() != null) {
			uploadAvatar(data.getData());
		}
	}

	/**
	 * Sends the picture's bytes to the upload URL that UserApi.setUserAvatar builds; once the
	 * server accepts them, the picture becomes the session user's avatar.
	 */
	private void uploadAvatar(final Uri picture) {
		// Only the last segment of the Uri path goes into the URL; for example, /storage/pic/a.jpg
		// gives a.jpg.
		final String url = userApi.setUserAvatar(sessionManager.getUser().getUid(), new File(picture.getPath()).getName());
		loadingDialog.show();
		// The upload runs on its own thread because Android forbids network calls on the main
		// thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean uploaded = false;
				HttpURLConnection connection = null;
				InputStream in = null;
				OutputStream out = null;
				InputStream answer = null;
				try {
					connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setDoOutput(true);
					connection.setRequestMethod("POST");
					// The body is the raw picture bytes sent with this content type, not a
					// multipart form.
					connection.setRequestProperty("Content-Type", "image/jpeg");
					in = getContentResolver().openInputStream(picture);
					out = connection.getOutputStream();
					// The whole picture is read into memory first and then sent in one write.
					out.write(readAll(in));
					in.close();
					out.close();
					// The answer is the protocol's envelope: hex of the DES-encrypted, URL-encoded JSON.
					answer = connection.getInputStream();
					String hex = new String(readAll(answer), "UTF-8");
					answer.close();
					connection.disconnect();
					String json = URLDecoder.decode(CryptoUtil.desDecrypt(hex), "UTF-8");
					// Success means hasError is false. A missing hasError field, or a body that is
					// not JSON, throws and ends in the catch as a failure.
					uploaded = !JsonParser.parseString(json).getAsJsonObject().get("hasError").getAsBoolean();
				} catch (Exception e) {
					// Any failure, whether network, decryption or parsing, leaves uploaded false.
					uploaded = false;
				} finally {
					// On success the streams are already closed, and closing a closed stream has
					// no effect. On failure this closes whatever was opened.
					closeQuietly(in);
					closeQuietly(out);
					closeQuietly(answer);
					if (connection != null) {
						connection.disconnect();
					}
				}
				// A final copy is needed so the inner Runnable can capture the result.
				final boolean done = uploaded;
				// Views can only be touched on the main thread, so the result is sent back there.
				handler.post(new Runnable() {
					@Override
					public void run() {
						onAvatarUploaded(done, picture);
					}
				});
			}
		}).start();
	}

	/**
	 * Reads until read returns -1, taking at most 8192 bytes per read. For example, a 20,000-byte
	 * picture can arrive as reads of 8192, 8192 and 3616 bytes.
	 */
	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) != -1; ) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toByteArray();
	}

	/**
	 * Null is skipped for streams that were never opened, and close errors are swallowed so that
	 * cleanup cannot replace the upload's result.
	 */
	private static void closeQuietly(Closeable closeable) {
		if (closeable == null) {
			return;
		}
		try {
			closeable.close();
		} catch (IOException ignored) {
		}
	}

	private void onAvatarUploaded(boolean uploaded, Uri picture) {
		loadingDialog.dismiss();
		if (!uploaded) {
			showToast("头像上传失败");
			return;
		}
		showToast("头像上传成功！");
		// The session stores the local picture Uri as the icon, not a server address, and saveUser
		// writes it to preferences.
		sessionManager.getUser().setIcon(picture.toString());
		sessionManager.saveUser(sessionManager.getUser());
		ImageLoader.getInstance().displayImage(picture.toString(), avatarView);
		// The screen that opened this one gets RESULT_OK when it finishes.
		setResult(RESULT_OK);
	}
}
