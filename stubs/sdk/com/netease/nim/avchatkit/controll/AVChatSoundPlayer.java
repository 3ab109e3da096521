// Stand-in for the NetEase AV-call kit (com.netease.nim.avchatkit), written here: ringing and ringback (silent).
package com.netease.nim.avchatkit.controll;

public class AVChatSoundPlayer {
    public enum RingerTypeEnum {
        /**
         * Only CONNECTING exists; the kit also defines RING and other ringer types.
         */
        CONNECTING
    }

    private static final AVChatSoundPlayer INSTANCE = new AVChatSoundPlayer();

    public static AVChatSoundPlayer instance() {
        return INSTANCE;
    }

    public void play(RingerTypeEnum type) {
    }

    public void stop() {
    }
}
