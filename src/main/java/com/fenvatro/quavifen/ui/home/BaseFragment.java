/*
 * Base for the home-screen fragments; showToast shows a message through ToastUtil, using the host
 * activity from getActivity as its context.
 */
package com.fenvatro.quavifen.ui.home;

import android.os.Bundle;

import quavifen.lib.callback.ToastUtil;

public abstract class BaseFragment extends quavifen.lib.ui.fragment.BaseLibFragment {

    public final void showToast(String msg) {
        ToastUtil.showToast(getActivity(), msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
