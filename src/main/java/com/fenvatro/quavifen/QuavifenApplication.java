/*
 * Sets up, at process start, what the screens use. First comes the image loader, with memory and
 * disk caching, an HTTP downloader and a fallback decoder. Then come SessionManager and
 * LocationManager, then the map, push and share SDKs. Screens can call getInstance on both
 * managers only because init runs here first.
 */
package com.fenvatro.quavifen;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import quavifen.lib.callback.FallbackImageDecoder;
import quavifen.lib.callback.HttpImageDownloader;
import quavifen.lib.callback.ImageLoaderHelper;

/**
 * Initialises what the screens use at once: the image loader, the session, the location service
 * and the push, share and map SDKs.
 */
public class QuavifenApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// considerExifParams makes decoding follow the photo's EXIF orientation. These options
		// become the default for every load.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
				.imageDownloader(new HttpImageDownloader(this))
				.imageDecoder(new FallbackImageDecoder())
				.defaultDisplayImageOptions(options).build();
		ImageLoader.getInstance().init(config);
		// The helper receives the loader after it is initialised, together with the same display
		// options.
		ImageLoaderHelper.init(ImageLoader.getInstance(), options);

		SessionManager.init(this);
		LocationManager.init(this);

		SDKInitializer.initialize(this);
		JPushInterface.init(this);
		ShareSDK.initSDK(this);
	}
}
