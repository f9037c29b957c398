/*
 * Holds a single url string; it has a getter, and no member sets it.
 */
package com.fenvatro.quavifen.model.share;

public class InviterBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
