/*
 * One withdrawal record: name, date and money as strings, plus an integer status code passed
 * through as sent.
 */
package com.caltara.base.mynet.bean;

public class WithdrawRecordBean {
    private String name;
    private String date;
    private String money;
    private int status;

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }
}
