// Stand-in for the NetEase AV-call kit (com.netease.nim.avchatkit), written here: the in-call and missed-call notifications.
package com.netease.nim.avchatkit.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class AVChatNotification {
    private static final String CHANNEL = "avchat";
    private static final int CALLING = 104;
    private static final int MISSED = 105;
    private final Context context;
    private final NotificationManager manager;
    private String name;

    public AVChatNotification(Context context) {
        this.context = context.getApplicationContext();
        manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void init(String account, String displayName) {
        name = displayName != null ? displayName : account;
    }

    public void activeCallingNotification(boolean active) {
        if (active) show(CALLING, "通话中", android.R.drawable.stat_sys_phone_call, true);
        else manager.cancel(CALLING);
    }

    public void activeMissCallNotification(boolean active) {
        if (active) show(MISSED, "未接来电", android.R.drawable.stat_notify_missed_call, false);
        else manager.cancel(MISSED);
    }

    private void show(int id, String title, int icon, boolean ongoing) {
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "音视频通话", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // No content intent is set, so tapping either notification does nothing; the kit's
        // notifications carry an intent that opens the app.
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL).setSmallIcon(icon).setContentTitle(title)
                .setContentText(name).setOngoing(ongoing).setAutoCancel(!ongoing).build());
    }
}
