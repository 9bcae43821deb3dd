package com.tellevik.upbc.cashier;

/**
 * Attribute ids. The same two values make up R$styleable.tellevik_ExpandableLayout.
 */
public final class R$attr {
  public static final int tellevik_defCount=0x7f040142;

  public static final int tellevik_duration=0x7f040143;
}
