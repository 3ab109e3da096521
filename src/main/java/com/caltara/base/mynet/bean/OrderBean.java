/*
 * Order number plus a nested PayConf holding payUrl; getPayConf returns null when the JSON has no
 * payConf object.
 */
package com.caltara.base.mynet.bean;

public class OrderBean {
    private String orderNum;
    private PayConf payConf;

    public String getOrderNum() {
        return orderNum;
    }

    public PayConf getPayConf() {
        return payConf;
    }

    public static class PayConf {
        private String payUrl;

        public String getPayUrl() {
            return payUrl;
        }
    }
}
