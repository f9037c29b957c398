/*
 * Single-method callback that receives one string.
 */
package com.fenvatro.quavifen.widget;

public abstract interface TextCallback
{
  public abstract void onTextSelected(String text);
}
