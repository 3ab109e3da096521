// Stand-in for the NetEase IM UI kit's emoji picker (com.netease.nim.uikit.business.session.emoji), written here: plain Unicode emoji, no images.
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

public class MoonUtil {
    /**
     * Sets the plain text, ignoring align and scale; the kit turns emoji tags into image spans.
     */
    public static void identifyRecentVHFaceExpressionAndTags(Context context, View textView, String value, int align, float scale) {
        if (textView instanceof TextView) ((TextView) textView).setText(value);
    }

    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
    }
}
