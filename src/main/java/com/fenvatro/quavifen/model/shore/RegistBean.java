/*
 * Plain public-field holder with a flag, a count and two error strings, mapped by field name since
 * nothing is annotated.
 */
package com.fenvatro.quavifen.model.shore;

public class RegistBean {
    public boolean has;
    public int total;
    public String er;
    public String error;
}
