package quavifen.lib.request;

import com.android.volley.c;
import com.android.volley.m;
import com.android.volley.p;
import com.android.volley.toolbox.g;
import com.android.volley.u_2;

import java.util.Map;

public abstract class CachedRequest<T> extends p<T> {

	// 软过期时长（毫秒）
	private long softTtl = 0;
	// 过期时长（毫秒）
	private long ttl = 0;
	private boolean cacheDisabled = false;

	private Map<String, String> headers;
	private Map<String, String> params;

	public CachedRequest(String url, u_2 listener) {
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
	public Map<String, String> i() {
		return headers;
	}

	/**
	 * 获取请求参数（使用setParams来修改参数列表）
	 * 
	 * @return 参数列表
	 */
	@Override
	protected Map<String, String> k() {
		return params;
	}

	/**
	 * 构造缓存参数
	 * 
	 * @param networkResponse
	 * 
	 * @return 缓存条目，不需要缓存时为null
	 */
	protected  c buildCacheEntry(m networkResponse) {
		if (n()) {
			// 解析服务端返回的缓存头，结果不使用
			g.a(networkResponse);

			// 使用本地参数
			long now = System.currentTimeMillis();
			c entry = new c();
			entry.a = networkResponse.b;
			entry.b = null;
			entry.e = now + ttl;
			entry.d = now + softTtl;
			entry.c = 0L;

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
	@Override
	public final void a(long softTtl) {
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
