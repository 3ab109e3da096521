/*
 * Response envelope; isSuccess is true only when code equals "1", so a null code counts as
 * failure.
 */
package com.caltara.base.net;

public class BaseEntity<T> {
    public static final String SUCCESS = "1";
    public String code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return SUCCESS.equals(code);
    }
}
