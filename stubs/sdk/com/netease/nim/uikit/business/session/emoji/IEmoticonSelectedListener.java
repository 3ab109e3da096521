// Stand-in for the NetEase IM UI kit's emoji picker (com.netease.nim.uikit.business.session.emoji), written here: plain Unicode emoji, no images.
package com.netease.nim.uikit.business.session.emoji;

public interface IEmoticonSelectedListener {
    void onEmojiSelected(String key);

    void onStickerSelected(String categoryName, String stickerName);
}
