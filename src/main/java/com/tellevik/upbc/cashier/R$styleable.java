/*
 * Attribute id array plus index constants: index 0 selects tellevik_defCount and index 1 selects
 * tellevik_duration.
 */
package com.tellevik.upbc.cashier;

public final class R$styleable {
  public static final int[] tellevik_ExpandableLayout={
  0x7f040142, 0x7f040143
  };

  public static final int tellevik_ExpandableLayout_tellevik_defCount=0;

  public static final int tellevik_ExpandableLayout_tellevik_duration=1;
}
