/*
 * Holds one score record that Gson parses from keys flag, note, score, source and time; flag is an
 * int that stays 0 when absent, while score is kept as text.
 */
package com.fenvatro.quavifen.model.mine;

import com.google.gson.annotations.SerializedName;

public class Score {
    @SerializedName("flag")
    private int flag;
    @SerializedName("note")
    private String note;
    @SerializedName("score")
    private String score;
    @SerializedName("source")
    private String source;
    @SerializedName("time")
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
