/*
 * Callback interface with one no-argument notification that some work has finished.
 */
package com.fenvatro.quavifen.widget;

public abstract interface CompletionCallback
{
  public abstract void onCompleted();
}
