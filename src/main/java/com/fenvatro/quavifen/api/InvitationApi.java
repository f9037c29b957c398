/*
 * Builds the one request that lists a user's invitation records. It always sends type 0 together
 * with the user id, and the response goes through InviterListParser.
 */
package com.fenvatro.quavifen.api;

import android.content.Context;

import com.fenvatro.quavifen.model.share.InviterBean;

import quavifen.lib.net.ApiRequest;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

public final class InvitationApi extends BaseApi {

    public InvitationApi(final Context context) {
        super(context);
    }

    /**
     * 功能描述：获取推广用户列表
     */
    public final ApiRequest<?> getInviters(final String uid, final ResponseCallback<ArrayList<InviterBean>> responseCallback) {
        final ApiRequest request = newRequest(getBaseUrl(), "get.user.invitation", responseCallback);
        // type is always 0, and a null or empty uid becomes an empty string, so both keys are
        // always sent.
        request.addParam("type", 0);
        if (uid != null && uid.length() > 0) {
            request.addParam("uid", uid);
        } else {
            request.addParam("uid", "");
        }
        return request.setParser(new InviterListParser(this));
    }

}
