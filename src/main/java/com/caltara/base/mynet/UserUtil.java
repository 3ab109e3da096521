/*
 * Persists the signed-in user's session, profile, gift list and greeting texts as Gson JSON
 * strings in a private SharedPreferences file, one key per constant below. Every save goes through
 * put, which removes the key on null and otherwise writes with apply. Every read goes through get,
 * which parses the stored string back into the requested type. Saving a null UserBean also clears
 * the cached profile, and list readers return a fresh empty list rather than null.
 */
package com.caltara.base.mynet;

import android.content.Context;
import android.content.SharedPreferences;

import com.caltara.base.BaseApplication;
import com.caltara.base.mynet.bean.GiftBean;
import com.caltara.base.mynet.bean.HiBean;
import com.caltara.base.mynet.bean.UserBean;
import com.caltara.base.mynet.bean.UserInfoBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserUtil {
    private static final String USER_BEAN = "userBean";
    private static final String USER_INFO = "userInfo";
    private static final String GIFT_LIST = "giftList";
    private static final String HI_DATA = "hiData";
    private static final Gson GSON = new Gson();

    /**
     * Looked up on every call from the application instance, so BaseApplication must be
     * initialised before any method here runs.
     */
    private static SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /**
     * apply() writes to disk in the background, but SharedPreferences updates its in-memory map at
     * once, so a read right after a save already sees the new value.
     */
    private static void put(String key, Object value) {
        if (value == null) {
            sp().edit().remove(key).apply();
        } else {
            sp().edit().putString(key, GSON.toJson(value)).apply();
        }
    }

    /**
     * The generic return is unchecked, so the caller's assigned type must match type or a
     * ClassCastException appears at the call site. A missing key yields null, and a stored string
     * Gson cannot parse makes fromJson throw.
     */
    private static <T> T get(String key, Type type) {
        String json = sp().getString(key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }

    public static void saveUserBean(UserBean userBean) {
        put(USER_BEAN, userBean);
        // Saving null also drops the cached profile, so getUserInfo and isAnchor stop reporting
        // the previous user's data.
        if (userBean == null) {
            put(USER_INFO, null);
        }
    }

    public static UserBean getUserBean() {
        return get(USER_BEAN, UserBean.class);
    }

    public static String getToken() {
        UserBean userBean = getUserBean();
        // Returns an empty string, never null, when no session or no token is stored.
        return userBean == null || userBean.getToken() == null ? "" : userBean.getToken();
    }

    public static void saveUserInfo(UserInfoBean userInfo) {
        put(USER_INFO, userInfo);
    }

    public static UserInfoBean getUserInfo() {
        return get(USER_INFO, UserInfoBean.class);
    }

    public static boolean isAnchor() {
        UserInfoBean userInfo = getUserInfo();
        return userInfo != null && userInfo.isIsAnchor();
    }

    public static void saveGiftList(List<GiftBean> list) {
        put(GIFT_LIST, list);
    }

    public static List<GiftBean> getGiftList() {
        // TypeToken keeps the element type at runtime; with a raw List class, Gson would build
        // LinkedTreeMap elements instead of GiftBean.
        List<GiftBean> list = get(GIFT_LIST, new TypeToken<List<GiftBean>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static void saveHiData(ArrayList<HiBean> list) {
        put(HI_DATA, list);
    }

    public static ArrayList<HiBean> getHiData() {
        ArrayList<HiBean> list = get(HI_DATA, new TypeToken<ArrayList<HiBean>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
