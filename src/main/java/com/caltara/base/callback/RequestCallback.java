/*
 * Single-method callback that receives a typed result on success; it declares no failure method.
 */
package com.caltara.base.callback;

public interface RequestCallback<T> {
    void onSuccess(T t);
}
