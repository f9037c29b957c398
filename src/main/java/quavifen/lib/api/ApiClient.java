/*
 * Creates API requests tied to this client and provides the Volley queue they are sent on. The
 * queue and the application context it was built for are static, so every client shares one queue
 * until a client with a different application context asks for it and replaces it. createRequest
 * builds an ApiRequest and lets the optional RequestListener prepare it before returning it;
 * nothing is sent until ApiRequest.setParser adds it to this queue.
 */
package quavifen.lib.api;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import quavifen.lib.net.ApiRequest;
import quavifen.lib.net.ResponseCallback;

/**
 * 接口请求的创建与发送（Volley队列，每个应用一个）
 */
public class ApiClient {
	private static RequestQueue requestQueue;
	private static Context queueContext;

	public final Gson gson = new Gson();
	private final Context context;
	private RequestListener requestListener;

	public ApiClient(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public RequestListener getRequestListener() {
		return requestListener;
	}

	protected void setRequestListener(RequestListener requestListener) {
		this.requestListener = requestListener;
	}

	public RequestQueue getRequestQueue() {
		Context application = context.getApplicationContext();
		// Compared by identity: a queue is built only on first use or when the application context
		// differs from the one the current queue was built for.
		if (queueContext != application) {
			requestQueue = Volley.newRequestQueue(application);
			queueContext = application;
		}
		return requestQueue;
	}

	protected <T> ApiRequest<T> createRequest(String url, String method, ResponseCallback<T> callback) {
		ApiRequest<T> request = new ApiRequest<T>(this, url, method, callback);
		// The listener sees the request before the caller can add params or set a parser, so
		// nothing has been sent yet.
		if (requestListener != null) {
			requestListener.onPrepare(request);
		}
		return request;
	}

	protected <T> ApiRequest<T> newRequest(String url, String method, ResponseCallback<T> callback) { return createRequest(url, method, callback); }
}
