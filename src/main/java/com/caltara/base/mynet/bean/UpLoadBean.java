/*
 * Holds an integer status code and three strings. The field names start with capitals, so Gson
 * matches the JSON keys StatusCode, AccessKeyId, AccessKeySecret and SecurityToken exactly as
 * written.
 */
package com.caltara.base.mynet.bean;

public class UpLoadBean {
    private int StatusCode;
    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;

    public int getStatusCode() {
        return StatusCode;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }
}
