/*
 * Integer resource IDs for this library's strings: the app name and several location error and
 * failure messages.
 */
package com.syverio.locationlib;

public final class R$string {
  public static final int app_name = 2131755190;

  public static final int map_gaode_location_error_code_1 = 2131756014;

  public static final int map_gaode_location_error_code_12 = 2131756015;

  public static final int map_gaode_location_error_code_7 = 2131756016;

  public static final int map_gaode_location_fail_null = 2131756017;

  public static final int map_gaode_location_fail_order = 2131756018;
}
