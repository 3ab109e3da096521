/*
 * A title with a selection flag; the constructor sets both, and setSel changes the choice later.
 */
package com.caltara.base.mynet.bean;

public class ReportItemBean {
    private String title;
    private boolean sel;

    public String getTitle() {
        return title;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }

    public ReportItemBean(String title, boolean sel) {
        this.title = title;
        this.sel = sel;
    }
}
