package com.fenvatro.quavifen.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

final class RadioTouchListener
  implements View.OnTouchListener
{
  final MyRadioGroup radioGroup;
  private final View button;

  RadioTouchListener(MyRadioGroup radioGroup, View button)
  {
    this.radioGroup = radioGroup;
    this.button = button;
  }

  /**
   * Checks the button and notifies when a touch goes down, then consumes every event so normal
   * click handling never runs.
   */
  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    if (event.getActionMasked() != MotionEvent.ACTION_DOWN)
      return true;
    ((RadioButton)this.button).setChecked(true);
    MyRadioGroup.uncheckOthers(this.radioGroup, (RadioButton)this.button);
    if (this.radioGroup.checkListener != null)
      this.radioGroup.checkListener.select(this.button.getId());
    return true;
  }
}
