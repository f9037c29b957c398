/*
 * Host callback that order-row actions use to report a finished server action.
 */
package com.fenvatro.quavifen.ui.adapter2;

public interface OrderActionListener {

  void onActionDone();
  void onActionDoneWithMessage(String message);
}
