/*
 * One API call: params in insertion order with method first, the cache flags, the parser and the
 * caller's callback. setParser is the trigger: it wraps everything in a JsonResponseRequest, adds
 * it to the client's queue and returns, so addParam, enableCache and setCacheTime must be called
 * before it. The request is its own Volley listener; success parses the envelope's data member,
 * and both success and failure build an ApiResponse that goes first to the client's
 * RequestListener, then to the callback.
 */
package quavifen.lib.net;

import android.net.Uri;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonElement;

import quavifen.lib.api.ApiClient;
import quavifen.lib.request.JsonResponseRequest;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一个接口请求：参数（其中method为接口名）、缓存设置、解析器和回调。setParser时发出。
 */
public class ApiRequest<T> implements Response.Listener<JsonElement>, Response.ErrorListener {
	private final ApiClient client;
	private final String url;
	private final ResponseCallback<T> callback;
	/**
	 * LinkedHashMap keeps insertion order, so method stays first in getUrl, and a repeated key
	 * overwrites its value in place.
	 */
	private final Map<String, String> params = new LinkedHashMap<String, String>();
	private boolean cacheEnabled = false;
	private long cacheTime = 0;
	private ResponseParser parser;

	public ApiRequest(ApiClient client, String url, String method, ResponseCallback<T> callback) {
		this.client = client;
		this.url = url;
		this.callback = callback;
		params.put("method", method);
	}

	public ApiRequest<T> addParam(String key, Object value) {
		// Values are stored through String.valueOf, so a null value becomes the text "null".
		params.put(key, String.valueOf(value));
		return this;
	}

	public ApiRequest<T> putParam(String key, Object value) { return addParam(key, value); }

	/**
	 * 启用缓存（默认不缓存）
	 */
	public void enableCache() {
		cacheEnabled = true;
	}

	/**
	 * 设置缓存时长（过期时长）。软过期保持默认的0：命中缓存时先交付缓存结果，再向服务器取新结果
	 * 
	 * @param cacheTime
	 *            缓存时长（毫秒）
	 */
	public void setCacheTime(long cacheTime) {
		this.cacheTime = cacheTime;
	}

	public void setCacheDuration(long cacheTime) { setCacheTime(cacheTime); }

	public void setCacheExpiry(int cacheTime) { setCacheTime(cacheTime); }

	/**
	 * 设置解析器并发出请求
	 * 
	 * @param parser
	 *            data成员的解析器，为null时结果无数据
	 * @return 本请求
	 */
	public ApiRequest<T> setParser(ResponseParser parser) {
		this.parser = parser;
		JsonResponseRequest request = new JsonResponseRequest(url, this, this);
		request.setParams(params);
		request.setHeaders(new HashMap<String, String>());
		// The cache flag and time are copied into the Volley request here; changing them after
		// setParser does not affect the queued request.
		request.setShouldCache(cacheEnabled);
		request.setTtl(cacheTime);
		client.getRequestQueue().add(request);
		return this;
	}

	/**
	 * @return 带全部参数的请求地址
	 */
	public String getUrl() {
		StringBuilder builder = new StringBuilder(url);
		for (Map.Entry<String, String> param : params.entrySet()) {
			builder.append('&').append(Uri.encode(param.getKey())).append('=').append(Uri.encode(param.getValue()));
		}
		return builder.toString();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResponse(JsonElement envelope) {
		T data = null;
		VolleyError error = null;
		try {
			// With no parser, data stays null and the response still counts as a success.
			if (parser != null) {
				// getAsJsonObject throws IllegalStateException for a non-object envelope; that and
				// any parser runtime exception become a ParseError with no data.
				data = (T) parser.parse(envelope.getAsJsonObject().get("data"));
			}
		} catch (RuntimeException e) {
			error = new ParseError(e);
		}
		deliver(new ApiResponse<T>(data, error));
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		deliver(new ApiResponse<T>(null, error));
	}

	private void deliver(ApiResponse<T> response) {
		// The client-wide listener always sees the response before the request's own callback;
		// either may be absent.
		if (client.getRequestListener() != null) {
			client.getRequestListener().onResponse(response);
		}
		if (callback != null) {
			callback.onResponse(response);
		}
	}
}
