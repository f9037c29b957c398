package quavifen.lib.request;

import com.a.a.ab;
import com.a.a.w;
import com.a.a.z;
import com.android.volley.m;
import com.android.volley.o;
import com.android.volley.t;
import com.android.volley.toolbox.g;
import com.android.volley.u_2;
import com.android.volley.v;
import quavifen.lib.api.ApiException;
import quavifen.lib.callback.CryptoUtil;

import java.io.StringReader;
import java.net.URLDecoder;

/**
 * json接口的标准化处理。若协议报文格式异常或hasError为true则认为处理失败。
 */
public final class JsonResponseRequest extends AbstractJsonRequest{

	public JsonResponseRequest(String url,v<w> listener, u_2 errorListener) {
		super(url, listener, errorListener);
	}
	
	@Override
	protected final t<w> parseResponse(m response) {
		t<w> responseData;

		try {
			String jsonStr;
			if (response.c == null) {
				jsonStr = new String(response.b);
			} else {
				jsonStr = new String(response.b, g.a(response.c));
			}
			String decryptString = CryptoUtil.desDecrypt(jsonStr.toString());
			String decodeString = URLDecoder.decode(decryptString,"UTF-8");
			new ab();
			w customtResponse = ab.a(new StringReader(decodeString));
			z jsonObjectResponse = customtResponse.g();
			boolean hashError = jsonObjectResponse.c("hasError").f();
			if(hashError){
				String message = jsonObjectResponse.c("message").b();
				throw new ApiException(hashError,message);
			}else{
				responseData = t.a(customtResponse,
						buildCacheEntry(response));
			}
		} catch (ApiException e) {
			responseData = t.a(e);
		} catch (Exception e) {
			responseData = t.a(new o(e));
		}

		return responseData;
	}
}
