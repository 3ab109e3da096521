/*
 * Title and content pair, plus an expand flag that callers toggle through setExpand; it stays
 * false unless the JSON sets it.
 */
package com.caltara.base.mynet.bean;

public class HelpBean {
    private String title;
    private String content;
    private boolean expand;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
