// Stand-in for the NetEase AV-call kit (com.netease.nim.avchatkit), written here: ends an unanswered call after 45 s.
package com.netease.nim.avchatkit.module;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;

import java.util.HashMap;
import java.util.Map;

public class AVChatTimeoutObserver {
    private static final AVChatTimeoutObserver INSTANCE = new AVChatTimeoutObserver();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Observer<Integer>, Runnable> pending = new HashMap<>();

    public static AVChatTimeoutObserver getInstance() {
        return INSTANCE;
    }

    public void observeTimeoutNotification(Observer<Integer> observer, boolean register, boolean incoming) {
        Runnable r = pending.remove(observer);
        if (r != null) handler.removeCallbacks(r);
        if (register) {
            r = () -> {
                pending.remove(observer);
                observer.onEvent(incoming ? 1 : 0);
            };
            pending.put(observer, r);
            handler.postDelayed(r, 45_000);
        }
    }
}
