// Stand-in for ShareSDK (cn.sharesdk), which no registry serves as a jar.
// Only the members the app calls: nothing is sent; every share answers cancelled.
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class Platform {
	/** The action code of a share, as the listener receives it. */
	private static final int ACTION_SHARE = 9;
	private final PlatformDb db;
	private PlatformActionListener listener;

	protected Platform(Context context) {
		this.db = new PlatformDb(this);
	}

	public abstract String getName();

	public PlatformDb getDb() {
		return db;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/** Sends nothing: the listener hears onCancel on the main looper. */
	public void share(ShareParams params) {
		final PlatformActionListener target = listener;
		if (target == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				target.onCancel(Platform.this, ACTION_SHARE);
			}
		});
	}

	/** There is no stored authorization to remove. */
	public void removeAccount(boolean removeCookie) {
	}

	public static class ShareParams {
		public String text;
		public String imagePath;
		public String title;
		public String url;
		public int shareType;
	}
}
