/*
 * Opens image connections for Universal Image Loader. It percent-encodes the URL, applies the base
 * downloader's connect and read timeouts, and on API 14 through 17 asks the server to close each
 * connection.
 */
package quavifen.lib.callback;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final  class HttpImageDownloader extends BaseImageDownloader {

	public HttpImageDownloader(Context context) {
		super(context);
	}

	@Override
	protected HttpURLConnection createConnection(String url, Object obj)
			throws IOException {
		// Characters listed in ALLOWED_URI_CHARS, such as / and ?, are kept as they are. Spaces
		// and non-ASCII characters are percent-encoded.
		String encodedUrl = Uri.encode(url, ALLOWED_URI_CHARS);
		HttpURLConnection connection = (HttpURLConnection) new URL(encodedUrl)
				.openConnection();
		connection.setConnectTimeout(connectTimeout);
		connection.setReadTimeout(readTimeout);

		// API 14~17 上不复用连接
		if (Build.VERSION.SDK_INT > 13 && Build.VERSION.SDK_INT < 18) {
			connection.setRequestProperty("Connection", "close");
		}
		return connection;
	}
}
