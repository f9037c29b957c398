/*
 * A server-reported error carried as a VolleyError; ApiResponse.getMessage returns its message.
 */
package quavifen.lib.api;

import com.android.volley.VolleyError;

/**
 * 服务端返回hasError为true
 */
public class ApiException extends VolleyError {

	public ApiException(boolean hasError, String message) {
		super(message);
	}
}
