/*
 * Wraps the callId string parsed from one JSON response.
 */
package com.caltara.base.mynet.bean;

public class CallBean {
    private String callId;

    public String getCallId() {
        return callId;
    }
}
