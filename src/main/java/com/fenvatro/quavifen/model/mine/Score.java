package com.fenvatro.quavifen.model.mine;

import com.a.a.a.b;

/**
 * Points entry. score stays a String and is never parsed here; flag reads 0 when unset.
 */
public class Score {
    @b(a = "flag")
    private int flag;
    @b(a = "note")
    private String note;
    @b(a = "score")
    private String score;
    @b(a = "source")
    private String source;
    @b(a = "time")
    private String time;

    public int getFlag() {
        return flag;
    }

    public String getNote() {
        return note;
    }

    public String getScore() {
        return score;
    }

    public String getSource() {
        return source;
    }

    public String getTime() {
        return time;
    }
}
