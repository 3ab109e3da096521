/*
 * Chat message holder with a session id, sender id, avatar URL, integer type, long timestamp and
 * an untyped content object. Equality and hashing depend on only four of these fields.
 */
package com.caltara.base.bean;

import java.util.Objects;

public class Message {
    private String sessionId;
    private String fromId;
    private String headUrl;
    private int type;
    private long time;
    private Object content;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Message)) return false;
        Message m = (Message) o;
        // headUrl and content are left out, so two messages with the same session, sender, type
        // and time are equal even when their content differs, and sets and maps keep only one of
        // them.
        return type == m.type && time == m.time && Objects.equals(sessionId, m.sessionId) && Objects.equals(fromId, m.fromId);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, keeping the two consistent.
        return Objects.hash(sessionId, fromId, type, time);
    }

    @Override
    public String toString() {
        // Content and avatar are omitted from the text.
        return "Message{sessionId=" + sessionId + ", fromId=" + fromId + ", type=" + type + ", time=" + time + "}";
    }
}
