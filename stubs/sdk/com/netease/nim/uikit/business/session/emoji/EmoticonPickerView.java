// Stand-in for the NetEase IM UI kit's emoji picker (com.netease.nim.uikit.business.session.emoji), written here: plain Unicode emoji, no images.
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

public class EmoticonPickerView extends GridView {
    private static final String DEL = "/DEL";
    private static final List<String> KEYS = Arrays.asList(
            "😀 😁 😂 🤣 😊 😍 😘 😜 😎 🤔 😴 😭 😡 😱 👍 👎 👏 🙏 💪 🌹 ❤️ 💔 🎉 🔥 🍺 🎂 👋 /DEL".split(" "));

    public EmoticonPickerView(Context context) {
        this(context, null);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(7);
        setGravity(Gravity.CENTER);
    }

    /**
     * Empty: the UI kit's picker adds sticker tabs when this is true, but no sticker is ever shown
     * here, so onStickerSelected is never called.
     */
    public void setWithSticker(boolean withSticker) {
    }

    public void show(final IEmoticonSelectedListener listener) {
        setAdapter(new ArrayAdapter<String>(getContext(), 0, KEYS) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                TextView t = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                String key = KEYS.get(position);
                t.setText(DEL.equals(key) ? "⌫" : key);
                t.setGravity(Gravity.CENTER);
                t.setTextSize(24);
                t.setPadding(0, 16, 0, 16);
                return t;
            }
        });
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) listener.onEmojiSelected(KEYS.get(position));
            }
        });
    }
}
