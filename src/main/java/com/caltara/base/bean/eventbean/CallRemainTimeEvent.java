/*
 * Event payload that nests a Data object carrying an integer eventType and a seconds count.
 * Neither class has setters, so code here can only read these values.
 */
package com.caltara.base.bean.eventbean;

public class CallRemainTimeEvent {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int eventType;
        private int seconds;

        public int getEventType() {
            return eventType;
        }

        public int getSeconds() {
            return seconds;
        }
    }
}
