/*
 * Holds this module's data-binding variable ids. Only the catch-all id 0 exists.
 */
package com.netease.nim.avchatkit;

public class BR {
  public static final int _all = 0;
}
