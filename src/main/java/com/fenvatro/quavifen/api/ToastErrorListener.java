/*
 * Default request listener installed by every BaseApi. onPrepare gives each request a 30-day cache
 * time and, when a user is signed in, that user's uid as an extra parameter. onResponse logs error
 * details and shows a short toast whose message depends on the kind of failure. One Toast object
 * is created on the first response and reused after that, with only its text changing.
 */
package com.fenvatro.quavifen.api;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.model.login.User;

import quavifen.lib.api.ApiException;
import quavifen.lib.net.ApiRequest;
import quavifen.lib.net.ApiResponse;
import quavifen.lib.api.RequestListener;
import quavifen.lib.callback.Logger;

/**
 * 默认提示请求错误
 * 
 */

final class ToastErrorListener extends RequestListener {

	private Toast toast;
	final BaseApi api;

	ToastErrorListener(BaseApi api) {
		this.api = api;
	}

	@Override
	public void onPrepare(ApiRequest<?> request) {
		// 缓存30天
		request.setCacheTime(30 * 24 * 60 * 60 * 1000L);
		User user = SessionManager.getInstance().getUser();
		if (user != null) {
			// Requests made with no signed-in user carry no _user_cacheid.
			request.addParam("_user_cacheid", user.getUid());
		}
	}

	@Override
	public void onResponse(ApiResponse<?> response) {
		if (toast == null) {
			toast = Toast.makeText(this.api.getContext(), "", Toast.LENGTH_SHORT);
		}
		String str;
		// The first match wins, and an error of no listed kind leaves str null, so nothing is
		// shown, though the error is still logged below.
		if (response.isNoConnection()) {
			str = "网络未连接,请检查网络";
		} else if (response.isTimeout()) {
			str = "网络不给力,请重试";
		} else if (!response.isNetworkError() && !response.isServerError()) {
			if (response.isApiError()) {
				str = ((ApiException) response.getError()).getMessage();
			} else if (response.isParseError()) {
				str = "数据格式错误";
				Logger.warn("ApiRequestError",
						"apiError " + response.getError().getMessage());
			} else {
				str = null;
			}
		} else {
			str = "请求失败,请重试";
		}
		if(response.hasError()){
		        Logger.warn("ApiRequestError",
		                "hasError " + response.getErrorType() + "/n " + response);
		        if(response.getError() instanceof VolleyError){
		            VolleyError ve = (VolleyError)response.getError();
		            if (ve.getMessage() != null) {
		                Logger.warn("ApiRequestError",
		                        "VolleyError " + ve.getMessage());
		            }
		            if (ve.networkResponse != null && ve.networkResponse.data != null) {
		                Logger.warn("ApiRequestError",
		                        "networkResponse " + new String(ve.networkResponse.data));
		            }
		        }
		}
		// isEmpty is true for both null and "", so an API error without a message shows no toast.
		if (!TextUtils.isEmpty(str)) {
			toast.setText(str);
			toast.show();
		}
	}
}
