/*
 * Holds a data-binding id constant; _all is the only one, fixed at zero.
 */
package com.rallara.common;

public class BR {
  public static final int _all = 0;
}
