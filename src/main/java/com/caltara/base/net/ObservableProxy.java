/*
 * Runs the source's subscription work on the io scheduler and delivers its events on the Android
 * main thread.
 */
package com.caltara.base.net;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ObservableProxy {
    public static <T> Observable<T> createProxy(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
