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
   * Checks the button and notifies on any touch event, including down and move, then consumes the
   * event so normal click handling never runs.
   */
  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    ((RadioButton)this.button).setChecked(true);
    MyRadioGroup.uncheckOthers(this.radioGroup, (RadioButton)this.button);
    if (this.radioGroup.checkListener != null)
      this.radioGroup.checkListener.select(this.button.getId());
    return true;
  }
}
