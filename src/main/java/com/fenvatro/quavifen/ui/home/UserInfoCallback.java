package com.fenvatro.quavifen.ui.home;

import com.fenvatro.quavifen.model.login.User;
import com.fenvatro.quavifen.model.login.UserInfo;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

/**
 * Response callback for user info refresh. Updates the UI and local session cache
 * once fresh data has been fetched from the server.
 */
final class UserInfoCallback implements ResponseCallback<ArrayList<UserInfo>> {

    private final MineFragment mineFragment;

    UserInfoCallback(MineFragment fragment) {
        this.mineFragment = fragment;
    }

    @Override
    public void onResponse(ApiResponse<ArrayList<UserInfo>> apiResponse) {
        // Closed before the error check, so failed responses dismiss it too.
        mineFragment.loadingDialog.cancel();

        if (!apiResponse.hasError()) {
            ArrayList<UserInfo> userInfoList = apiResponse.getData();
            // Only the first entry is read; a response without error must hold at least one.
            UserInfo fetchedUser = userInfoList.get(0);

            mineFragment.remoteUser = fetchedUser;

            // Write updated fields back to the local session
            User sessionUser = mineFragment.session.getUser();
            // Other session user fields, such as the shop id, keep their cached values.
            sessionUser.setRealName(mineFragment.remoteUser.getRealName());
            sessionUser.setUserName(mineFragment.remoteUser.getUserName());
            sessionUser.setIcon(mineFragment.remoteUser.getIcon());
            sessionUser.setGoodsCollection(mineFragment.remoteUser.getGoodsCollection());
            sessionUser.setShopCollection(mineFragment.remoteUser.getShopCollection());
            // Persisted so that the offline path in loadUserData shows these values.
            mineFragment.session.saveUser(sessionUser);

            // Refresh the visible UI
            mineFragment.bindUser();
        }
    }
}
