/*
 * Common base of OrderApi, TradeApi and UserApi: the constructor installs a ToastErrorListener on
 * every instance, and the two URL getters return the same string, so subclasses may call either.
 */
package com.fenvatro.quavifen.api;

import android.content.Context;

import quavifen.lib.api.ApiClient;
import quavifen.lib.api.ApiConfig;

public class BaseApi extends ApiClient {
    public BaseApi(Context context) {
        super(context);
        setRequestListener(new ToastErrorListener(this));
    }
    
    // 服务器地址, 附带中文语言参数
    protected final String getApiUrl() {
        Context context = getContext();
        // String.valueOf turns a null server URL into the text "null".
        return new StringBuilder(String.valueOf(ApiConfig.getServerUrl(context))).append("?lang=zh-cn").toString();
    }
    protected final String getBaseUrl() { return getApiUrl(); }
}
