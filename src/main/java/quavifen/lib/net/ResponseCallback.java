/*
 * Receives each request's ApiResponse after the client's RequestListener has seen it.
 */
package quavifen.lib.net;

/**
 * 请求结果回调，在主线程执行
 */
public interface ResponseCallback<T> {
	void onResponse(ApiResponse<T> response);
}
