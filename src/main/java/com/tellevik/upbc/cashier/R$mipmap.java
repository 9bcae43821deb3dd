/*
 * Thirteen mipmap image ids, consecutive from 0x7f0d0000 to 0x7f0d000c and ordered by name, so the
 * tellevik_base_ entries take the lowest values.
 */
package com.tellevik.upbc.cashier;

public final class R$mipmap {
  public static final int tellevik_base_arrow=0x7f0d0000;

  public static final int tellevik_base_clear=0x7f0d0001;

  public static final int tellevik_base_close=0x7f0d0002;

  public static final int tellevik_base_loading=0x7f0d0003;

  public static final int tellevik_base_rmb=0x7f0d0004;

  public static final int tellevik_base_search=0x7f0d0005;

  public static final int tellevik_base_selected=0x7f0d0006;

  public static final int tellevik_base_service=0x7f0d0007;

  public static final int tellevik_base_unselected=0x7f0d0008;

  public static final int tellevik_cashier_title=0x7f0d0009;

  /**
   * These three pay_type ids carry the same alipay, cuppay and wxpay words as the ALIPAY, CUPPAY
   * and WXPAY channels, but nothing in the ints links them.
   */
  public static final int tellevik_pay_type_alipay=0x7f0d000a;

  public static final int tellevik_pay_type_cuppay=0x7f0d000b;

  public static final int tellevik_pay_type_wxpay=0x7f0d000c;
}
