/*
 * Hooks for every request of one ApiClient: onPrepare when createRequest builds it, onResponse
 * before the request's own callback.
 */
package quavifen.lib.api;

import quavifen.lib.net.ApiRequest;
import quavifen.lib.net.ApiResponse;

/**
 * 一个ApiClient的所有请求：创建后、得到结果时
 */
public abstract class RequestListener {

	public abstract void onPrepare(ApiRequest<?> request);

	public abstract void onResponse(ApiResponse<?> response);
}
