/*
 * Holds the result of one request: parsed data and, on failure, the VolleyError. A response counts
 * as failed whenever error is non-null, whatever data holds. The is* helpers classify the error by
 * its Volley type, and getMessage exposes text only for server-reported ApiException errors, so
 * network and parse failures give null.
 */
package quavifen.lib.net;

import android.text.TextUtils;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import quavifen.lib.api.ApiException;

/**
 * 请求结果：成功时为解析后的数据，失败时为错误
 */
public class ApiResponse<T> {
	private final T data;
	private final VolleyError error;

	public ApiResponse(T data, VolleyError error) {
		this.data = data;
		this.error = error;
	}

	public T getData() {
		return data;
	}

	public VolleyError getError() {
		return error;
	}

	public String getErrorType() {
		// Simple class name such as "TimeoutError", or null on success.
		return error == null ? null : error.getClass().getSimpleName();
	}

	public boolean hasError() {
		return error != null;
	}

	public boolean isError() { return hasError(); }

	public boolean isFailed() { return hasError(); }

	/**
	 * @return 服务端返回的错误信息（hasError为true时），否则为null
	 */
	public String getMessage() {
		return isApiError() ? error.getMessage() : null;
	}

	public boolean hasMessage() {
		return !TextUtils.isEmpty(getMessage());
	}

	public boolean isNoConnection() {
		return error instanceof NoConnectionError;
	}

	public boolean isTimeout() {
		return error instanceof TimeoutError;
	}

	public boolean isNetworkError() {
		// In Volley NoConnectionError extends NetworkError, so a no-connection failure answers
		// true here as well as in isNoConnection.
		return error instanceof NetworkError;
	}

	public boolean isServerError() {
		return error instanceof ServerError;
	}

	public boolean isParseError() {
		return error instanceof ParseError;
	}

	public boolean isApiError() {
		return error instanceof ApiException;
	}

	@Override
	public String toString() {
		return "ApiResponse[data=" + data + ", error=" + error + "]";
	}
}
