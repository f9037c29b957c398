/*
 * Volley request base that sends POST and returns caller-set headers and form parameters. It
 * caches responses under lifetimes it sets itself rather than the server's cache headers. The
 * cache key appends the parameter map to the URL key. buildCacheEntry, called by subclasses while
 * parsing, stamps each entry with now plus ttl and softTtl.
 */
package quavifen.lib.request;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

public abstract class CachedRequest<T> extends Request<T> {

	// 软过期时长（毫秒）
	private long softTtl = 0;
	// 过期时长（毫秒）
	private long ttl = 0;
	private boolean cacheDisabled = false;

	/**
	 * Starts as an empty map, so getHeaders returns a map until setHeaders replaces it.
	 */
	private Map<String, String> headers = new HashMap<String, String>();
	private Map<String, String> params;

	public CachedRequest(String url, Response.ErrorListener listener) {
		// POST 请求
		super(1, url, listener);
	}

	/**
	 * 设置请求头
	 * 
	 * @param headers
	 */
	public void setHeaders(Map<String, String> headers) {
		this.headers = headers;
	}

	/**
	 * 设置请求参数
	 * 
	 * @param params
	 */
	public void setParams(Map<String, String> params) {
		this.params = params;
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

	/**
	 * 获取请求参数（使用setParams来修改参数列表）
	 * 
	 * @return 参数列表
	 */
	@Override
	protected Map<String, String> getParams() {
		return params;
	}

	/**
	 * 缓存键包含请求参数，参数不同的请求各自缓存
	 */
	@Override
	public String getCacheKey() {
		// Appends the map's toString, for example the URL key followed by "{id=5}". With no
		// parameters set, it appends "null".
		return super.getCacheKey() + params;
	}

	/**
	 * 构造缓存参数
	 * 
	 * @param networkResponse
	 * 
	 * @return 缓存条目，不需要缓存时为null
	 */
	protected  Cache.Entry buildCacheEntry(NetworkResponse networkResponse) {
		if (shouldCache()) {
			// 解析服务端返回的缓存头，结果不使用
			HttpHeaderParser.parseCacheHeaders(networkResponse);

			// 使用本地参数
			long now = System.currentTimeMillis();
			// Both times count from now. With the default lengths of zero, the entry is stale and
			// expired as soon as it is stored; setTtl(60000) would keep it valid for one minute.
			Cache.Entry entry = new Cache.Entry();
			// The body is stored exactly as received, so a cache hit goes through the same parsing
			// as a network reply.
			entry.data = networkResponse.data;
			entry.etag = null;
			entry.ttl = now + ttl;
			entry.softTtl = now + softTtl;
			entry.serverDate = 0L;

			return entry;
		}
		return null;
	}

	/**
	 * 设置缓存的软过期时长。
	 * 
	 * @param softTtl
	 *            软过期时长（毫秒），默认为0
	 */
	public final void setSoftTtl(long softTtl) {
		this.softTtl = softTtl;
	}

	/**
	 * 设置缓存的过期时长。
	 * 
	 * @param ttl
	 *            过期时长（毫秒），默认为0
	 */
	public final void setTtl(long ttl) {
		this.ttl = ttl;
	}

	/**
	 * 禁用缓存
	 */
	public final void disableCache() {
		this.cacheDisabled = true;
	}

	/**
	 * 请求所使用的缓存是否禁用
	 * 
	 * @return true时为禁用
	 */
	public final boolean isCacheDisabled() {
		return this.cacheDisabled;
	}
}
