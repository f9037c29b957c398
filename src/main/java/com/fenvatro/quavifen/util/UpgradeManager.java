package com.fenvatro.quavifen.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

/**
 * Downloads a new version of the app through the system's download service. A forced upgrade's
 * download stays visible until it completes.
 */
public class UpgradeManager {
	private final Context context;
	private final String url;
	private final boolean force;

	public UpgradeManager(Context context, String url, boolean force) {
		this.context = context;
		this.url = url;
		this.force = force;
	}

	public void startDownload() {
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		request.setNotificationVisibility(force ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
				: DownloadManager.Request.VISIBILITY_VISIBLE);
		DownloadManager downloads = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		downloads.enqueue(request);
	}
}
