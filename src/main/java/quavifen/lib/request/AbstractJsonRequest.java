/*
 * Base for Volley requests that yield a JsonElement. Volley hands the raw response to the final
 * parseNetworkResponse, which defers to the subclass's parseResponse. A successful result reaches
 * deliverResponse, which passes it to the listener given at construction.
 */
package quavifen.lib.request;

import com.google.gson.JsonElement;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

public abstract class AbstractJsonRequest extends CachedRequest<JsonElement> {
	private Response.Listener<JsonElement> listener;

	public AbstractJsonRequest(String url,
			Response.Listener<JsonElement> listener, Response.ErrorListener errorListener) {
		super(url, errorListener);
		this.listener = listener;
	}

	@Override
	final protected void deliverResponse(JsonElement response) {
		// Volley calls this on the main thread with the parsed value.
		listener.onResponse(response);
	}

	@Override
	final protected Response<JsonElement> parseNetworkResponse(NetworkResponse networkResponse) {
		return parseResponse(networkResponse);
	}

	protected abstract Response<JsonElement> parseResponse(NetworkResponse networkResponse);

}
