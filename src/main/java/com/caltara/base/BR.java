/*
 * Numeric IDs for binding properties, turned back into names by DataBinderMapperImpl.
 */
package com.caltara.base;

public class BR {
  public static final int _all = 0;

  public static final int bean = 1;
}
