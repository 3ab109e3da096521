/*
 * Keeps the view and Context handed to a VM in protected fields for subclass use.
 */
package com.caltara.base.base;

import android.content.Context;

public class BaseVMImpl<V> implements BaseVM {
    protected V mView;
    protected Context mContext;

    public BaseVMImpl(V view, Context context) {
        mView = view;
        mContext = context;
    }
}
