package quavifen.lib.request;

import com.a.a.w;
import com.android.volley.m;
import com.android.volley.t;
import com.android.volley.u_2;
import com.android.volley.v;

public abstract class AbstractJsonRequest extends CachedRequest<w> {
	private v<w> listener;

	public AbstractJsonRequest(String url,
			v<w> listener, u_2 errorListener) {
		super(url, errorListener);
		this.listener = listener;
	}

	@Override
	final protected void b(w response) {
		listener.a(response);
	}

	@Override
	final protected t<w> a(m networkResponse) {
		return parseResponse(networkResponse);
	}

	protected abstract t<w> parseResponse(m networkResponse);

}
