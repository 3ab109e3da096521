/*
 * Stores the view and Context given at construction in protected fields, so subclass VMs can call
 * back into them.
 */
package com.caltara.base.base;

import android.content.Context;

public class BaseFragVMImpl<V> implements BaseVM {
    protected V mView;
    protected Context mContext;

    public BaseFragVMImpl(V view, Context context) {
        mView = view;
        mContext = context;
    }
}
