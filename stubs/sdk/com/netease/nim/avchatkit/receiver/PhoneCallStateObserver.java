// Stand-in for the NetEase AV-call kit (com.netease.nim.avchatkit), written here: hang-up on a local phone call (no phone state is watched).
package com.netease.nim.avchatkit.receiver;

import com.netease.nimlib.sdk.Observer;

public class PhoneCallStateObserver {
    private static final PhoneCallStateObserver INSTANCE = new PhoneCallStateObserver();

    public static PhoneCallStateObserver getInstance() {
        return INSTANCE;
    }

    /**
     * The observer is never stored or called, unlike in the kit.
     */
    public void observeAutoHangUpForLocalPhone(Observer<Integer> observer, boolean register) {
    }
}
