/*
 * Holds the single int id for the menu named main.
 */
package com.fenvatro.quavifen;

public final class R$menu
{
    public static final int main = 2131623936;

    public R$menu()
    {
    }
}
