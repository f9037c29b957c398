/*
 * Parses an encrypted JSON envelope. The body is decoded with the header charset,
 * hex-DES-decrypted by CryptoUtil, URL-decoded as UTF-8 and parsed with Gson. An envelope whose
 * hasError is true becomes an ApiException carrying its message. Any other failure along the chain
 * becomes a ParseError. Only an error-free envelope is delivered, whole, together with a cache
 * entry from buildCacheEntry.
 */
package quavifen.lib.request;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import quavifen.lib.api.ApiException;
import quavifen.lib.callback.CryptoUtil;

import java.io.StringReader;
import java.net.URLDecoder;

/**
 * json接口的标准化处理。若协议报文格式异常或hasError为true则认为处理失败。
 */
public final class JsonResponseRequest extends AbstractJsonRequest{

	public JsonResponseRequest(String url,Response.Listener<JsonElement> listener, Response.ErrorListener errorListener) {
		super(url, listener, errorListener);
	}
	
	@Override
	protected final Response<JsonElement> parseResponse(NetworkResponse response) {
		Response<JsonElement> responseData;

		try {
			String jsonStr;
			if (response.headers == null) {
				// Without headers, the platform default charset is used.
				jsonStr = new String(response.data);
			} else {
				jsonStr = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			}
			String decryptString = CryptoUtil.desDecrypt(jsonStr.toString());
			// A null from failed decryption makes decode throw, and that surfaces as a ParseError.
			String decodeString = URLDecoder.decode(decryptString,"UTF-8");
			JsonElement envelope = JsonParser.parseReader(new StringReader(decodeString));
			JsonObject jsonObjectResponse = envelope.getAsJsonObject();
			// A missing hasError field makes get return null and this line throw
			// NullPointerException, which is also reported as a ParseError.
			boolean hasError = jsonObjectResponse.get("hasError").getAsBoolean();
			if(hasError){
				String message = jsonObjectResponse.get("message").getAsString();
				throw new ApiException(hasError,message);
			}else{
				// The cache entry holds the still-encrypted response bytes, so a cache hit is
				// decrypted again here.
				responseData = Response.success(envelope,
						buildCacheEntry(response));
			}
		} catch (ApiException e) {
			// ApiException is caught first so that server-reported errors stay distinct from
			// malformed replies.
			responseData = Response.error(e);
		} catch (Exception e) {
			responseData = Response.error(new ParseError(e));
		}

		return responseData;
	}
}
