/*
 * Watches MyRadioGroup's children. Each RadioButton added directly to the group reports its check
 * changes to the group's checkedChangeListener and is unhooked again on removal. Every add and
 * remove event is then passed on to the delegate when one is set.
 */
package com.fenvatro.quavifen.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

final class RadioGroupChangeForwarder implements ViewGroup.OnHierarchyChangeListener {
    final MyRadioGroup radioGroup;
    ViewGroup.OnHierarchyChangeListener delegate;

    private RadioGroupChangeForwarder(MyRadioGroup myRadioGroup) {
        this.radioGroup = myRadioGroup;
    }

    /**
     * The byte parameter is unused; this constructor only calls the private one.
     */
    RadioGroupChangeForwarder(MyRadioGroup myRadioGroup,
                              byte b) {
        this(myRadioGroup);
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        // Register to the radio button the group listener
        if (parent == this.radioGroup &&
                child instanceof RadioButton) {
            int id = child.getId();
            // A button without an id gets its hashCode as id, so it has an id before the group's
            // listener is attached.
            if (id == View.NO_ID) {
                id = child.hashCode();
                child.setId(id);
            }
            ((RadioButton) child).setOnCheckedChangeListener(
                    this.radioGroup.checkedChangeListener);
        }

        if (this.delegate != null) {
            this.delegate.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        if (parent == this.radioGroup &&
                child instanceof RadioButton) {
            ((RadioButton) child).setOnCheckedChangeListener(null);
        }

        if (this.delegate != null) {
            this.delegate.onChildViewRemoved(parent, child);
        }
    }
}
