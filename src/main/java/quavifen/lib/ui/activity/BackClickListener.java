/*
 * Back button handler for the top bar: a click hides the soft keyboard for the activity's window,
 * if an input method manager is available, and then runs the activity's normal back handling.
 */
package quavifen.lib.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 返回点击事件
 */
final class BackClickListener implements View.OnClickListener {

    final TopBar topBar;

    BackClickListener(TopBar topBar) {
        this.topBar = topBar;
    }

    @Override
    public final void onClick(View view) {
        Context context = topBar.activity;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Passing the decor view's window token closes the keyboard whichever view has focus;
            // the cast holds because TopBar stores an Activity.
            imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
        }
        topBar.activity.onBackPressed();
    }
}
