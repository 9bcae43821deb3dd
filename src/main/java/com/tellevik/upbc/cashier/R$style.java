/*
 * Three style resource ids, consecutive from 0x7f110230 to 0x7f110232.
 */
package com.tellevik.upbc.cashier;

public final class R$style {
  public static final int tellevik_CashierAnimStyle=0x7f110230;

  public static final int tellevik_CashierTheme=0x7f110231;

  public static final int tellevik_DialogTheme=0x7f110232;
}
