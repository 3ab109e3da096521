// Stand-in for the NOS upload SDK (com.netease.yunxin.nos), written here: uploads over HTTP to the host in setting_nos_upload_url.
package com.netease.yunxin.nos.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public class NosToken {
    private final String token, bucket, objectName;

    public NosToken(String token, String bucket, String objectName) {
        this.token = token;
        this.bucket = bucket;
        this.objectName = objectName;
    }

    public String getToken() {
        return token;
    }

    public String getBucket() {
        return bucket;
    }

    public String getObjectName() {
        return objectName;
    }

    public static NosToken parseTokenFromString(String s) {
        try {
            JSONObject o = new JSONObject(s);
            return new NosToken(o.getString("token"), o.getString("bucket"), o.getString("object"));
        } catch (JSONException e) {
            return null;
        }
    }

    public static String saveTokenToString(NosToken t) {
        try {
            return new JSONObject().put("token", t.token).put("bucket", t.bucket).put("object", t.objectName).toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
