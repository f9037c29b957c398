/*
 * Callback whose one method, onSubmitSuccess, signals a successful submission.
 */
package com.fenvatro.quavifen.ui.adapter2;

//刷新悦单回调接口
public interface RefreshCallback {
    void onSubmitSuccess();
}
