/*
 * Static front for one shared ImageLoader. init stores the loader, the default display options and
 * a FadeInLoadingListener in static fields, and every other method reads them, so init must run
 * first or those calls fail with NullPointerException. The plain and rectangle display methods
 * attach the fade listener; displayImageWithListener uses the caller's listener instead and so
 * skips the fade.
 */
package quavifen.lib.callback;

import android.widget.ImageView;

import com.quavifen.lib.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.L;

public final class ImageLoaderHelper {

	private static ImageLoader imageLoader;
	private static DisplayImageOptions displayOptions;
	private static ImageLoadingListener loadingListener;

	public static void clearDiskCache() {
		imageLoader.clearDiscCache();
	}

	public static void init(ImageLoader imageLoader,
			DisplayImageOptions displayOption) {
		ImageLoaderHelper.imageLoader = imageLoader;
		displayOptions = displayOption;
		// One listener instance serves every display made through this class.
		loadingListener = new FadeInLoadingListener();

		// 关闭 UIL 的日志输出
		L.disableLogging();
	}

	public static void displayImage(String uri, ImageView imageView) {
		imageLoader.displayImage(uri, imageView, displayOptions,
				loadingListener);
	}

	public static void displayImageWithListener(String uri,
			ImageView imageView, ImageLoadingListener listener) {
		imageLoader.displayImage(uri, imageView, displayOptions, listener);
	}

	/**
	 * 显示长边较长的图片，使用长方形的占位图
	 * 
	 * @param uri
	 * @param imageView
	 */
	public static void displayRectangleImage(String uri, ImageView imageView) {
		// These options are rebuilt on each call. They cache in memory and on disk, honor EXIF
		// orientation and stretch to the view's exact size, with rectangular placeholders for
		// loading, an empty URI and failure.
		DisplayImageOptions o = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.icon_imageloader_default_rectangle)
				.showImageForEmptyUri(R.drawable.icon_imageloader_default_rectangle)
				.showImageOnFail(R.drawable.icon_imageloader_error_rectangle)
				.cacheInMemory(true).cacheOnDisc(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();

		imageLoader.displayImage(uri, imageView, o, loadingListener);
	}

}
