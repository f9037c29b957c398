/*
 * Image-loader callback that fades a freshly loaded bitmap in over 2000 ms, but only for URIs not
 * yet seen. It remembers those URIs in a list shared by every instance, and it logs the URI of
 * each failed load through Logger.
 */
package quavifen.lib.callback;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

final class FadeInLoadingListener extends SimpleImageLoadingListener {

	/**
	 * The list is synchronized because loader callbacks for many views add to it. Entries are
	 * never removed, so a URI fades in at most once per process.
	 */
	static final List<String> loadedUris = Collections.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
		if (loadedBitmap != null) {
			// The cast assumes the view this listener is attached to is an ImageView.
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !loadedUris.contains(imageUri);
			if (firstDisplay) {
				// 每个地址只在第一次加载完成时淡入
				FadeInBitmapDisplayer.animate(imageView, 2000);
				loadedUris.add(imageUri);
			}
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		Logger.error("imageloaderUtil", "" + imageUri);
	}

}
