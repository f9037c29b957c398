/*
 * Single-method callback that receives an int index.
 */
package com.fenvatro.quavifen.widget;

public abstract interface IndexCallback
{
  public abstract void onIndexChanged(int index);
}
