package com.fenvatro.quavifen.widget;

/**
 * Declares no methods, so implementing it only marks a type.
 */
public abstract interface OnLetterTouchListener
{
}
