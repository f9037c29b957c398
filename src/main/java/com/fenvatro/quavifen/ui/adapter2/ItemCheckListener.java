/*
 * Click handler for a WaitPayOrderAdapter row's checkbox. It reads the box's state at click time
 * and passes it to setItemSelected for its row position, so the adapter follows each check and
 * uncheck.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.view.View;

final class ItemCheckListener implements View.OnClickListener {

    public final void onClick(View view) {
        if (this.holder.checkBox.isChecked()) {
            this.owner.setItemSelected(this.position, true);
        } else {
            this.owner.setItemSelected(this.position, false);
        }

    }

    private final WaitPayOrderHolder holder;
    private final int position;

    ItemCheckListener(WaitPayOrderAdapter owner, WaitPayOrderHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    final WaitPayOrderAdapter owner;
}
