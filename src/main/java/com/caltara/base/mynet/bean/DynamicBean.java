/*
 * One posted entry by a user: author id, name, avatar and age, the text content, a list of media
 * URLs and a time string. All fields are read-only once parsed.
 */
package com.caltara.base.mynet.bean;

import java.util.List;

public class DynamicBean {
    private int id;
    private int userId;
    private String nickName;
    private String avatar;
    private int age;
    private String content;
    /**
     * Null when the JSON omits the key, so callers must check before iterating.
     */
    private List<String> urls;
    private String time;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAge() {
        return age;
    }

    public String getContent() {
        return content;
    }

    public List<String> getUrls() {
        return urls;
    }

    public String getTime() {
        return time;
    }
}
