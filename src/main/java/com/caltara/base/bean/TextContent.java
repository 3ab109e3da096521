/*
 * Holds the text of a message in a single String field with a getter and a setter.
 */
package com.caltara.base.bean;

public class TextContent {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
