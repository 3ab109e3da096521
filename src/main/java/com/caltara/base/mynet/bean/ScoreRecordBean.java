/*
 * One record with a type string, a date string and an integer score.
 */
package com.caltara.base.mynet.bean;

public class ScoreRecordBean {
    private String type;
    private String date;
    private int score;

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public int getScore() {
        return score;
    }
}
