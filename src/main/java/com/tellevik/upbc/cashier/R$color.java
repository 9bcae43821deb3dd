/*
 * Six color resource ids, consecutive from 0x7f06011d to 0x7f060122; each constant is an int id,
 * not a color value.
 */
package com.tellevik.upbc.cashier;

public final class R$color {
  public static final int tellevik_black=0x7f06011d;

  public static final int tellevik_dark_gray=0x7f06011e;

  public static final int tellevik_gray=0x7f06011f;

  public static final int tellevik_light_gray=0x7f060120;

  public static final int tellevik_primary=0x7f060121;

  public static final int tellevik_white=0x7f060122;
}
