/*
 * Holds the single int id for the raw resource named beep.
 */
package com.fenvatro.quavifen;

public final class R$raw
{
    public static final int beep = 2131034112;

    public R$raw()
    {
    }
}
