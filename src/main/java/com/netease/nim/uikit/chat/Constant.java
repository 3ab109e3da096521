/*
 * Holds the IM account id that both conversation lists in MessageManager skip.
 */
package com.netease.nim.uikit.chat;

public class Constant {
    public static final String IM_ID_SERVICE = "88";
}
