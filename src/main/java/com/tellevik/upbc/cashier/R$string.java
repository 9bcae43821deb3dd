package com.tellevik.upbc.cashier;

/**
 * String resource ids. The messages hard-coded in PayProcess and TellevikPayResult are not among
 * these, so changing these strings leaves those messages as they are.
 */
public final class R$string {
  public static final int tellevik_app_not_install=0x7f1001d8;

  public static final int tellevik_back=0x7f1001d9;

  public static final int tellevik_busi_mer_name=0x7f1001da;

  public static final int tellevik_cancel=0x7f1001db;

  public static final int tellevik_choose_bank=0x7f1001dc;

  public static final int tellevik_choose_pay_type=0x7f1001dd;

  public static final int tellevik_continue_pay=0x7f1001de;

  public static final int tellevik_empty_bank_list=0x7f1001df;

  public static final int tellevik_exit_msg=0x7f1001e0;

  public static final int tellevik_hide_other_pay_type=0x7f1001e1;

  public static final int tellevik_loading_msg=0x7f1001e2;

  public static final int tellevik_ok=0x7f1001e3;

  public static final int tellevik_pay=0x7f1001e4;

  public static final int tellevik_search=0x7f1001e5;

  public static final int tellevik_show_other_pay_type=0x7f1001e6;

  public static final int tellevik_subject=0x7f1001e7;

  public static final int tellevik_tip1=0x7f1001e8;

  public static final int tellevik_tip2=0x7f1001e9;
}
