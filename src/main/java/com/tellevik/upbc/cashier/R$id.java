/*
 * Integer view ids of the kind Android view lookups such as findViewById take, one constant per
 * named view; a constant holds only the id, never a reference to a view.
 */
package com.tellevik.upbc.cashier;

public final class R$id {
  /**
   * Values rise by one per entry from 0x7f0901e6 to 0x7f090206, 33 ids in all, in the same order
   * as the names sort.
   */
  public static final int tellevik_fc_b_pay=0x7f0901e6;

  public static final int tellevik_fc_el_pay_type=0x7f0901e7;

  /**
   * Names sort by character code, so uppercase CNY comes before close and takes 0x7f0901e8 while
   * close takes 0x7f0901e9.
   */
  public static final int tellevik_fc_iv_CNY=0x7f0901e8;

  public static final int tellevik_fc_iv_close=0x7f0901e9;

  public static final int tellevik_fc_ll_bottom=0x7f0901ea;

  public static final int tellevik_fc_rl=0x7f0901eb;

  public static final int tellevik_fc_rl_amount=0x7f0901ec;

  public static final int tellevik_fc_rl_busi_mer_name=0x7f0901ed;

  public static final int tellevik_fc_rl_order_detail=0x7f0901ee;

  public static final int tellevik_fc_rl_subject=0x7f0901ef;

  public static final int tellevik_fc_rl_top=0x7f0901f0;

  public static final int tellevik_fc_sv_pay_type=0x7f0901f1;

  public static final int tellevik_fc_tv_amount=0x7f0901f2;

  public static final int tellevik_fc_tv_busi_mer_name=0x7f0901f3;

  public static final int tellevik_fc_tv_busi_mer_name_l=0x7f0901f4;

  public static final int tellevik_fc_tv_choose_pay_type=0x7f0901f5;

  public static final int tellevik_fc_tv_subject=0x7f0901f6;

  public static final int tellevik_fc_tv_subject_l=0x7f0901f7;

  /**
   * The tellevik_la_, tellevik_le_, tellevik_li_ and tellevik_ll_ groups continue the same run
   * directly after the tellevik_fc_ block, from 0x7f0901f8 onward.
   */
  public static final int tellevik_la_divide_1=0x7f0901f8;

  public static final int tellevik_la_divide_2=0x7f0901f9;

  public static final int tellevik_la_tv_cancel=0x7f0901fa;

  public static final int tellevik_la_tv_msg=0x7f0901fb;

  public static final int tellevik_la_tv_ok=0x7f0901fc;

  public static final int tellevik_le_iv_icon=0x7f0901fd;

  public static final int tellevik_le_ll_bottom=0x7f0901fe;

  public static final int tellevik_le_ll_list=0x7f0901ff;

  public static final int tellevik_le_tv_text=0x7f090200;

  public static final int tellevik_li_iv_icon=0x7f090201;

  public static final int tellevik_li_iv_selected=0x7f090202;

  public static final int tellevik_li_rl_name=0x7f090203;

  public static final int tellevik_li_tv_name=0x7f090204;

  public static final int tellevik_li_tv_tag=0x7f090205;

  public static final int tellevik_ll_iv_loading=0x7f090206;
}
