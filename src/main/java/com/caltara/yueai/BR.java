/*
 * Integer ids for data binding variables: _all is 0 and bean is 1.
 */
package com.caltara.yueai;

public class BR {
  public static final int _all = 0;

  public static final int bean = 1;
}
