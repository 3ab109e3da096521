/*
 * Base for custom message attachments that serializes to a JSON envelope holding a type and a data
 * object, and that parses such an envelope back. toJson puts the subclass's Gson-serialized fields
 * under data. parse checks the type first, and only TYPE_GIFT maps to GiftAttachment.
 */
package com.caltara.base.bean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public abstract class CustomAttachment implements MsgAttachment {
    public static final int TYPE_GIFT = 100;
    /**
     * Transient, so Gson leaves it out of data; the type appears only at the envelope's top level.
     */
    private final transient int type;

    protected CustomAttachment(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toJson(boolean send) {
        JsonObject object = new JsonObject();
        object.addProperty("type", type);
        object.add("data", new Gson().toJsonTree(this));
        return object.toString();
    }

    public static MsgAttachment parse(String json) {
        try {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            if (object.get("type").getAsInt() == TYPE_GIFT) {
                return new Gson().fromJson(object.get("data"), GiftAttachment.class);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // Reached for any type other than TYPE_GIFT and after a caught failure such as malformed
        // JSON or a missing type field, so callers must handle null.
        return null;
    }
}
