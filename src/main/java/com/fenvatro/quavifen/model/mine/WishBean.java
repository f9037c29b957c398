package com.fenvatro.quavifen.model.mine;

import com.a.a.a.b;

/**
 * num carries the annotation value "count", not its own name.
 */
public class WishBean {
    @b(a="msg")
    private String msg;
    @b(a="count")
    private int num;

    public String getMsg() {
        return msg;
    }

    public int getNum() {
        return num;
    }
}
