/*
 * Five layout resource ids, consecutive from 0x7f0c024a to 0x7f0c024e, of the kind
 * LayoutInflater.inflate takes.
 */
package com.tellevik.upbc.cashier;

public final class R$layout {
  public static final int tellevik_fragment_cashier=0x7f0c024a;

  public static final int tellevik_layout_alert=0x7f0c024b;

  public static final int tellevik_layout_expandable=0x7f0c024c;

  public static final int tellevik_layout_list_item=0x7f0c024d;

  public static final int tellevik_layout_loading=0x7f0c024e;
}
