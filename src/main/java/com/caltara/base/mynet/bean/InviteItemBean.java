/*
 * A title, numStr and dwStr triple that can only be set through the constructor, since there are
 * no setters. Any of the three is null if null was passed in.
 */
package com.caltara.base.mynet.bean;

public class InviteItemBean {
    private String title;
    private String numStr;
    private String dwStr;

    public String getTitle() {
        return title;
    }

    public String getNumStr() {
        return numStr;
    }

    public String getDwStr() {
        return dwStr;
    }

    public InviteItemBean(String title, String numStr, String dwStr) {
        this.title = title;
        this.numStr = numStr;
        this.dwStr = dwStr;
    }
}
