/*
 * Integer resource ID for the library's app name string.
 */
package com.syverio.networklib;

public final class R$string {
  public static final int app_name = 2131755190;
}
