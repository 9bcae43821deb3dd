/*
 * Four drawable resource ids, consecutive from 0x7f0802c6 to 0x7f0802c9; the ints name resources
 * and are not drawables.
 */
package com.tellevik.upbc.cashier;

public final class R$drawable {
  public static final int tellevik_button_confirm=0x7f0802c6;

  public static final int tellevik_layout_circle_light_gray=0x7f0802c7;

  public static final int tellevik_layout_circle_white=0x7f0802c8;

  public static final int tellevik_tag=0x7f0802c9;
}
