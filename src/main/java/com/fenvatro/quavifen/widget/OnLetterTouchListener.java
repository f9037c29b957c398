package com.fenvatro.quavifen.widget;

/**
 * Told the letter under the finger each time it changes on a LetterView.
 */
public abstract interface OnLetterTouchListener
{
  void onLetterTouched(String letter);
}
