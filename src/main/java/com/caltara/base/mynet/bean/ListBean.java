/*
 * Generic wrapper for JSON whose payload is an array under the key list.
 */
package com.caltara.base.mynet.bean;

import java.util.List;

public class ListBean<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
