/*
 * As the search field gains or loses text, switches the action button between search and cancel
 * and shows or hides the clear button.
 */
package com.fenvatro.quavifen.ui.activity.homepage;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.fenvatro.quavifen.R;

final class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;
    private final EditText editText;

    SearchTextWatcher(SearchActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    /**
     * Left empty, like beforeTextChanged, because TextWatcher requires all three methods.
     */
    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s,
                                        int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s,
                                    int start, int before, int count) {
        // Any non-empty text counts as input, even a single space, and shows the search label and
        // the clear button.
        if (this.editText.getText().toString().length() > 0) {
            this.activity.actionButton.setText(R.string.search);
            this.activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            this.activity.actionButton.setText(R.string.cancel);
            this.activity.clearButton.setVisibility(View.GONE);
        }
    }
}
