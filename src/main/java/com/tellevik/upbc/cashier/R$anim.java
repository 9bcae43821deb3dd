/*
 * Two animation resource ids, consecutive at 0x7f010026 and 0x7f010027.
 */
package com.tellevik.upbc.cashier;

public final class R$anim {
  public static final int tellevik_cashier_enter=0x7f010026;

  public static final int tellevik_cashier_exit=0x7f010027;
}
