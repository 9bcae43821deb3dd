package com.telrozo.hanwei;

/**
 * Maps each view and item name to the integer id that lookups such as findViewById expect. Every
 * field is a compile-time constant, so javac copies the number into each class that reads it.
 * Changing a value here without recompiling those classes leaves them holding the old id. The
 * numbers have to match the resource table packaged with the app, or lookups return the wrong view
 * or none.
 */
public final class R$id {
  /**
   * Ids follow the 0xPPTTEEEE layout: package byte 0x7f, type byte 0x09, and a 16-bit entry index.
   * This first field has entry 0x0000. The rest increase by one with no gaps, so the entry index
   * is the field's position in this list. For example, 0x7f09000b is entry 11.
   */
  public static final int ALT = 0x7f090000;
  public static final int BEZIER = 0x7f090001;
  public static final int BLOCK = 0x7f090002;
  public static final int BL_TR = 0x7f090003;
  public static final int BOTH = 0x7f090004;
  public static final int BOTTOM = 0x7f090005;
  public static final int BOTTOM_TOP = 0x7f090006;
  public static final int BR_TL = 0x7f090007;
  public static final int BY_DISTANCE = 0x7f090008;
  public static final int BY_LAYOUT = 0x7f090009;
  public static final int BY_RADIUS = 0x7f09000a;
  /**
   * Entries are ordered by a case-sensitive string sort, so names starting with an upper-case
   * letter come before all lower-case ones. Adding or removing a name shifts the index of every
   * entry sorted after it. Because of that, a stored id is only meaningful for the table it came
   * from.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f09000b;
  public static final int BaseQuickAdapter_dragging_support = 0x7f09000c;
  public static final int BaseQuickAdapter_swiping_support = 0x7f09000d;
  public static final int BaseQuickAdapter_viewholder_support = 0x7f09000e;
  /**
   * "Bottom" (0x7f09000f), "BOTTOM" (0x7f090005) and "bottom" (0x7f0900a5) are three separate ids
   * because names are case-sensitive. Swapping one for another compiles without error but targets
   * a different entry.
   */
  public static final int Bottom = 0x7f09000f;
  public static final int CIRCLE = 0x7f090010;
  public static final int CIRCLE_LINE = 0x7f090011;
  public static final int CTRL = 0x7f090012;
  public static final int FUNCTION = 0x7f090013;
  public static final int FixedBehind = 0x7f090014;
  public static final int FixedFront = 0x7f090015;
  public static final int LEFT_RIGHT = 0x7f090016;
  public static final int LINE = 0x7f090017;
  public static final int Left = 0x7f090018;
  public static final int META = 0x7f090019;
  public static final int MatchLayout = 0x7f09001a;
  public static final int Middle = 0x7f09001b;
  public static final int NONE = 0x7f09001c;
  public static final int NORMAL = 0x7f09001d;
  public static final int RECT = 0x7f09001e;
  public static final int RIGHT_LEFT = 0x7f09001f;
  public static final int Right = 0x7f090020;
  public static final int SELECT = 0x7f090021;
  public static final int SHIFT = 0x7f090022;
  public static final int SPRING = 0x7f090023;
  public static final int SYM = 0x7f090024;
  public static final int Scale = 0x7f090025;
  public static final int TL_BR = 0x7f090026;
  public static final int TOP = 0x7f090027;
  public static final int TOP_BOTTOM = 0x7f090028;
  public static final int TRIANGLE = 0x7f090029;
  public static final int TR_BL = 0x7f09002a;
  /**
   * "Top" and "TOP" are distinct ids for the same reason, 0x7f09002b and 0x7f090027.
   */
  public static final int Top = 0x7f09002b;
  public static final int Translate = 0x7f09002c;
  public static final int accessibility_action_clickable_span = 0x7f09002d;
  /**
   * The numbered actions sort as strings, not as numbers. After 0 and 1 come 10 through 19, then
   * 2, 20 through 29, 3, 30, 31, and then 4 to 9. The numeric suffix therefore cannot be used to
   * compute an id. For example, action_2 is 0x7f09003a, not action_0 plus 2.
   */
  public static final int accessibility_custom_action_0 = 0x7f09002e;
  public static final int accessibility_custom_action_1 = 0x7f09002f;
  /**
   * Here, action_10 (0x7f090030) directly follows action_1 (0x7f09002f).
   */
  public static final int accessibility_custom_action_10 = 0x7f090030;
  public static final int accessibility_custom_action_11 = 0x7f090031;
  public static final int accessibility_custom_action_12 = 0x7f090032;
  public static final int accessibility_custom_action_13 = 0x7f090033;
  public static final int accessibility_custom_action_14 = 0x7f090034;
  public static final int accessibility_custom_action_15 = 0x7f090035;
  public static final int accessibility_custom_action_16 = 0x7f090036;
  public static final int accessibility_custom_action_17 = 0x7f090037;
  public static final int accessibility_custom_action_18 = 0x7f090038;
  public static final int accessibility_custom_action_19 = 0x7f090039;
  /**
   * Here, action_2 (0x7f09003a) sits after action_19 and before action_20.
   */
  public static final int accessibility_custom_action_2 = 0x7f09003a;
  public static final int accessibility_custom_action_20 = 0x7f09003b;
  public static final int accessibility_custom_action_21 = 0x7f09003c;
  public static final int accessibility_custom_action_22 = 0x7f09003d;
  public static final int accessibility_custom_action_23 = 0x7f09003e;
  public static final int accessibility_custom_action_24 = 0x7f09003f;
  public static final int accessibility_custom_action_25 = 0x7f090040;
  public static final int accessibility_custom_action_26 = 0x7f090041;
  public static final int accessibility_custom_action_27 = 0x7f090042;
  public static final int accessibility_custom_action_28 = 0x7f090043;
  public static final int accessibility_custom_action_29 = 0x7f090044;
  /**
   * Here, action_3 (0x7f090045) sits between action_29 and action_30. It is followed by action_30
   * and action_31 before action_4.
   */
  public static final int accessibility_custom_action_3 = 0x7f090045;
  public static final int accessibility_custom_action_30 = 0x7f090046;
  public static final int accessibility_custom_action_31 = 0x7f090047;
  public static final int accessibility_custom_action_4 = 0x7f090048;
  public static final int accessibility_custom_action_5 = 0x7f090049;
  public static final int accessibility_custom_action_6 = 0x7f09004a;
  public static final int accessibility_custom_action_7 = 0x7f09004b;
  public static final int accessibility_custom_action_8 = 0x7f09004c;
  public static final int accessibility_custom_action_9 = 0x7f09004d;
  public static final int action0 = 0x7f09004e;
  public static final int action_bar = 0x7f09004f;
  public static final int action_bar_activity_content = 0x7f090050;
  public static final int action_bar_container = 0x7f090051;
  public static final int action_bar_root = 0x7f090052;
  public static final int action_bar_spinner = 0x7f090053;
  public static final int action_bar_subtitle = 0x7f090054;
  public static final int action_bar_title = 0x7f090055;
  public static final int action_container = 0x7f090056;
  public static final int action_context_bar = 0x7f090057;
  public static final int action_divider = 0x7f090058;
  public static final int action_image = 0x7f090059;
  public static final int action_menu_divider = 0x7f09005a;
  public static final int action_menu_presenter = 0x7f09005b;
  public static final int action_mode_bar = 0x7f09005c;
  public static final int action_mode_bar_stub = 0x7f09005d;
  public static final int action_mode_close_button = 0x7f09005e;
  public static final int action_text = 0x7f09005f;
  public static final int actions = 0x7f090060;
  public static final int activity_chooser_view_content = 0x7f090061;
  public static final int add = 0x7f090062;
  public static final int address_recyclerView = 0x7f090063;
  public static final int address_refreshLayout = 0x7f090064;
  public static final int albumIv = 0x7f090065;
  public static final int albumLayout = 0x7f090066;
  public static final int album_cover = 0x7f090067;
  public static final int album_media_count = 0x7f090068;
  public static final int album_name = 0x7f090069;
  public static final int alertTitle = 0x7f09006a;
  public static final int all = 0x7f09006b;
  public static final int always = 0x7f09006c;
  public static final int app_bar_bottom_shade = 0x7f09006d;
  public static final int app_bar_layout = 0x7f09006e;
  public static final int app_bar_layout_presale_list = 0x7f09006f;
  public static final int app_bar_layout_sec_kill_list = 0x7f090070;
  public static final int app_check_group_order_item_divider = 0x7f090071;
  public static final int app_confirm_order_identity_card_line = 0x7f090072;
  public static final int app_dialog_listview = 0x7f090073;
  public static final int app_dialog_recyclerview = 0x7f090074;
  public static final int app_goods_detail_share_poster_background = 0x7f090075;
  public static final int app_goods_detail_share_poster_body = 0x7f090076;
  public static final int app_goods_detail_share_poster_body_normal_marking_price = 0x7f090077;
  public static final int app_goods_detail_share_poster_body_normal_price = 0x7f090078;
  public static final int app_goods_detail_share_poster_body_normal_price_end = 0x7f090079;
  public static final int app_goods_detail_share_poster_body_normal_price_pre = 0x7f09007a;
  public static final int app_goods_detail_share_poster_group_buying_end_time = 0x7f09007b;
  public static final int app_goods_detail_share_poster_header = 0x7f09007c;
  public static final int app_goods_detail_share_poster_title_big = 0x7f09007d;
  public static final int app_goods_detail_share_poster_title_small = 0x7f09007e;
  public static final int app_goods_detail_sku_pick_bottom_view = 0x7f09007f;
  public static final int app_goods_detail_sku_pick_dialog_gift_check = 0x7f090080;
  public static final int app_goods_detail_sku_pick_dialog_gift_description = 0x7f090081;
  public static final int app_goods_detail_sku_pick_dialog_gift_img = 0x7f090082;
  public static final int app_goods_detail_sku_pick_dialog_gift_ll = 0x7f090083;
  public static final int app_goods_detail_sku_pick_dialog_gift_price = 0x7f090084;
  public static final int app_horizontal_step_view_indicator = 0x7f090085;
  public static final int app_horizontal_step_view_top_text = 0x7f090086;
  public static final int app_income_bank_number_edit_text = 0x7f090087;
  public static final int app_item_login_multi_account_copy_img = 0x7f090088;
  public static final int app_item_login_multi_account_copy_ll = 0x7f090089;
  public static final int app_item_login_multi_account_copy_tv = 0x7f09008a;
  public static final int app_my_spell_group_goods_item_divider = 0x7f09008b;
  public static final int app_point_goods_list_recyclerView = 0x7f09008c;
  public static final int app_report_details_chart_1 = 0x7f09008d;
  public static final int app_rl_college_container = 0x7f09008e;
  public static final int app_shopping_cart_list_tab = 0x7f09008f;
  public static final int app_task_center_sign_title = 0x7f090090;
  public static final int app_user_center_mine_month_amount_cl = 0x7f090091;
  public static final int app_user_center_mine_vip_bg = 0x7f090092;
  public static final int area_tv = 0x7f090093;
  public static final int async = 0x7f090094;
  public static final int auto = 0x7f090095;
  public static final int backIv = 0x7f090096;
  public static final int banner_app_customize = 0x7f090097;
  public static final int banner_app_home = 0x7f090098;
  public static final int banner_app_hpv_detector = 0x7f090099;
  public static final int banner_app_material = 0x7f09009a;
  public static final int banner_app_point_exchange = 0x7f09009b;
  public static final int banner_goods_detail = 0x7f09009c;
  public static final int banner_new_start = 0x7f09009d;
  public static final int barrier = 0x7f09009e;
  public static final int beginning = 0x7f09009f;
  public static final int behind = 0x7f0900a0;
  public static final int bl_consume_description_toast = 0x7f0900a1;
  public static final int blocking = 0x7f0900a2;
  public static final int bold = 0x7f0900a3;
  public static final int both_month_week_view = 0x7f0900a4;
  /**
   * The lower-case "bottom" is far from its upper-case spellings because sorting puts all
   * upper-case names first. Its entry index is 0xa5, or 165.
   */
  public static final int bottom = 0x7f0900a5;
  public static final int bottomLayout = 0x7f0900a6;
  public static final int bottom_toolbar = 0x7f0900a7;
  public static final int bt_pop_goods_list_filtrae_affirm = 0x7f0900a8;
  public static final int bt_pop_goods_list_filtrae_reset = 0x7f0900a9;
  public static final int btn_app_acting_member_login = 0x7f0900aa;
  public static final int btn_app_bind_phone_login_warning = 0x7f0900ab;
  public static final int btn_app_bind_phone_reedit_warning = 0x7f0900ac;
  public static final int btn_app_confirm_order_commit = 0x7f0900ad;
  public static final int btn_app_confirm_order_copy = 0x7f0900ae;
  public static final int btn_app_confirm_order_coupon_ok = 0x7f0900af;
  public static final int btn_app_login_auth_code = 0x7f0900b0;
  public static final int btn_app_login_login = 0x7f0900b1;
  public static final int btn_app_login_multi_ok = 0x7f0900b2;
  public static final int btn_ignore = 0x7f0900b3;
  public static final int btn_income_message_phone_number = 0x7f0900b4;
  public static final int btn_ok = 0x7f0900b5;
  public static final int btn_upgrade_center = 0x7f0900b6;
  public static final int buttonPanel = 0x7f0900b7;
  public static final int button_apply = 0x7f0900b8;
  public static final int button_back = 0x7f0900b9;
  public static final int button_check_more_product = 0x7f0900ba;
  public static final int button_preview = 0x7f0900bb;
  public static final int camera_preview = 0x7f0900bc;
  public static final int cancel_action = 0x7f0900bd;
  public static final int capture_layout = 0x7f0900be;
  public static final int card_view_app_home_new_start_goods = 0x7f0900bf;
  public static final int card_view_app_home_seck_kill_goods = 0x7f0900c0;
  public static final int card_view_banner = 0x7f0900c1;
  public static final int card_view_banner_point_exchange = 0x7f0900c2;
  public static final int cb_address_set_default_choose = 0x7f0900c3;
  public static final int cb_collect_product_choose = 0x7f0900c4;
  public static final int cb_collect_product_select = 0x7f0900c5;
  public static final int cdv_app_spell_group_detail_remain_time = 0x7f0900c6;
  public static final int center = 0x7f0900c7;
  /**
   * "centerCrop" and "center_crop" are separate ids, 0x7f0900c8 and 0x7f0900ca. The same holds for
   * "centerInside" and "center_inside". Code must use the exact spelling the layout or attribute
   * declares.
   */
  public static final int centerCrop = 0x7f0900c8;
  public static final int centerInside = 0x7f0900c9;
  public static final int center_crop = 0x7f0900ca;
  public static final int center_horizontal = 0x7f0900cb;
  public static final int center_inside = 0x7f0900cc;
  public static final int center_vertical = 0x7f0900cd;
  public static final int chains = 0x7f0900ce;
  public static final int check_view = 0x7f0900cf;
  public static final int checkbox = 0x7f0900d0;
  public static final int checked = 0x7f0900d1;
  public static final int choose_tab = 0x7f0900d2;
  public static final int chronometer = 0x7f0900d3;
  public static final int ci_item_customer_list_data_avr = 0x7f0900d4;
  public static final int city_listview = 0x7f0900d5;
  public static final int city_tv = 0x7f0900d6;
  public static final int civ_check_group_order_avatar = 0x7f0900d7;
  public static final int civ_common_stack_circle_img = 0x7f0900d8;
  public static final int civ_spell_group_detail_group_user_avatar = 0x7f0900d9;
  public static final int cl_app_after_market_select_root = 0x7f0900da;
  public static final int cl_app_home_avatar = 0x7f0900db;
  public static final int cl_app_invite_code = 0x7f0900dc;
  public static final int cl_app_my_point_root = 0x7f0900dd;
  public static final int cl_app_order_detail_suit = 0x7f0900de;
  public static final int cl_app_refund_after_market_root = 0x7f0900df;
  public static final int cl_black_vip_card = 0x7f0900e0;
  public static final int cl_common_activity_loading = 0x7f0900e1;
  public static final int cl_common_fragment_loading = 0x7f0900e2;
  public static final int cl_customer_management_calendar = 0x7f0900e3;
  public static final int cl_customer_management_calendar_container = 0x7f0900e4;
  public static final int cl_income_top_bg = 0x7f0900e5;
  public static final int cl_normal_card_customer = 0x7f0900e6;
  public static final int cl_root = 0x7f0900e7;
  public static final int cl_search_history = 0x7f0900e8;
  public static final int cl_search_hot = 0x7f0900e9;
  public static final int cl_user_center_user_info = 0x7f0900ea;
  public static final int cl_vip_card_customer = 0x7f0900eb;
  public static final int clip_horizontal = 0x7f0900ec;
  public static final int clip_vertical = 0x7f0900ed;
  public static final int cmv_app_goods_list_proxy_price = 0x7f0900ee;
  public static final int cmv_app_goods_list_vip_price = 0x7f0900ef;
  public static final int cmv_collect_recommend_proxy = 0x7f0900f0;
  public static final int cmv_collect_recommend_vip = 0x7f0900f1;
  public static final int cmv_goods_detail_recommend_proxy = 0x7f0900f2;
  public static final int cmv_goods_detail_recommend_vip = 0x7f0900f3;
  public static final int col_app_home_full_pre_sell = 0x7f0900f4;
  public static final int col_app_home_hover_search = 0x7f0900f5;
  public static final int col_app_home_message = 0x7f0900f6;
  public static final int col_app_home_recommend = 0x7f0900f7;
  public static final int col_app_home_search = 0x7f0900f8;
  public static final int col_app_home_seckill = 0x7f0900f9;
  public static final int col_item_app_home_control_panel_container = 0x7f0900fa;
  public static final int col_item_home_control_panel_container = 0x7f0900fb;
  public static final int collapseActionView = 0x7f0900fc;
  public static final int collect_recyclerView = 0x7f0900fd;
  public static final int collect_refreshLayout = 0x7f0900fe;
  public static final int commodity_rl = 0x7f0900ff;
  /**
   * The three wheel ids are consecutive, 0x7f090100 to 0x7f090102, only because their names sort
   * next to each other. Nothing here guarantees that adjacency stays when other names are added.
   */
  public static final int common_date_wheel_1 = 0x7f090100;
  public static final int common_date_wheel_2 = 0x7f090101;
  public static final int common_date_wheel_3 = 0x7f090102;
  public static final int common_title_bar_h5_close = 0x7f090103;
  public static final int common_title_bar_normal_label = 0x7f090104;
  public static final int common_title_bar_normal_left_icon = 0x7f090105;
  public static final int common_title_bar_normal_right_icon = 0x7f090106;
  public static final int common_title_bar_search_label = 0x7f090107;
  public static final int common_title_bar_search_left_icon = 0x7f090108;
  public static final int common_title_bar_search_right_icon = 0x7f090109;
  public static final int common_title_bar_search_right_text = 0x7f09010a;
  public static final int common_title_bar_search_search_bar = 0x7f09010b;
  public static final int common_wheel_dismiss = 0x7f09010c;
  public static final int common_wheel_id_city = 0x7f09010d;
  public static final int common_wheel_id_province = 0x7f09010e;
  public static final int common_wheel_id_zone = 0x7f09010f;
  public static final int confirm_coupon_delivery_user_avatar = 0x7f090110;
  public static final int confirm_tv = 0x7f090111;
  public static final int confirm_view_usage_user_avatar = 0x7f090112;
  public static final int conlayout_app_home_bargain_goods_a = 0x7f090113;
  public static final int conlayout_app_home_bargain_goods_b = 0x7f090114;
  public static final int conlayout_app_home_spell_goods_a = 0x7f090115;
  public static final int conlayout_app_home_spell_goods_b = 0x7f090116;
  public static final int cons_exchange_cart_invalid = 0x7f090117;
  public static final int cons_layout_message_center_community = 0x7f090118;
  public static final int cons_layout_message_center_customer_servcie = 0x7f090119;
  public static final int cons_layout_message_center_notice = 0x7f09011a;
  public static final int cons_layout_message_center_service = 0x7f09011b;
  public static final int cons_layout_message_center_system = 0x7f09011c;
  public static final int container = 0x7f09011d;
  public static final int content = 0x7f09011e;
  public static final int contentPanel = 0x7f09011f;
  public static final int coordinator = 0x7f090120;
  public static final int crd_app_login_calendar_container = 0x7f090121;
  public static final int crd_app_login_operation_panel_container = 0x7f090122;
  public static final int crd_preview_virtual_store_product_item_card = 0x7f090123;
  public static final int crd_virtual_store_card = 0x7f090124;
  public static final int crd_virtual_store_product_item_card = 0x7f090125;
  public static final int crop_image_view = 0x7f090126;
  public static final int ctb_common_title_bar = 0x7f090127;
  public static final int ctl_app_bind_phone_error_operation_panel = 0x7f090128;
  public static final int ctl_app_login_operation_panel = 0x7f090129;
  public static final int ctl_app_login_other_operation_panel = 0x7f09012a;
  public static final int ctl_app_login_weixin_login = 0x7f09012b;
  public static final int ctl_app_multi_login_operation_panel = 0x7f09012c;
  public static final int ctl_app_order_detail_deal_message_warn_container = 0x7f09012d;
  public static final int ctl_app_order_detail_order_info_container = 0x7f09012e;
  public static final int ctl_app_order_detail_pay_method_container = 0x7f09012f;
  public static final int ctl_app_refund_after_market_no_data = 0x7f090130;
  public static final int ctl_user_center_notification_container = 0x7f090131;
  public static final int custom = 0x7f090132;
  public static final int customPanel = 0x7f090133;
  public static final int customize_report_dialog_view = 0x7f090134;
  public static final int customize_report_dialog_view_01 = 0x7f090135;
  public static final int cv_app_continue_cut_goods = 0x7f090136;
  public static final int cv_app_continue_cut_goods_time = 0x7f090137;
  public static final int cv_app_order_list_time = 0x7f090138;
  public static final int cv_app_shopping_cart_bottom_seckill_time = 0x7f090139;
  public static final int cv_app_shopping_cart_title_time = 0x7f09013a;
  public static final int cv_app_task_center_sign = 0x7f09013b;
  public static final int cv_goods_List_coupon_header_time = 0x7f09013c;
  public static final int cv_goods_detail_advertising_group_count_down = 0x7f09013d;
  public static final int cv_mine_performance_market = 0x7f09013e;
  public static final int cv_mine_performance_team = 0x7f09013f;
  public static final int decor_content_parent = 0x7f090140;
  public static final int default_activity_button = 0x7f090141;
  public static final int default_mode = 0x7f090142;
  public static final int design_bottom_sheet = 0x7f090143;
  public static final int design_menu_item_action_area = 0x7f090144;
  public static final int design_menu_item_action_area_stub = 0x7f090145;
  public static final int design_menu_item_text = 0x7f090146;
  public static final int design_navigation_view = 0x7f090147;
  public static final int dialog_button = 0x7f090148;
  public static final int dimensions = 0x7f090149;
  public static final int direct = 0x7f09014a;
  public static final int disableHome = 0x7f09014b;
  public static final int disabled = 0x7f09014c;
  public static final int divider_app_home_group_sell = 0x7f09014d;
  public static final int divider_app_home_optimization = 0x7f09014e;
  public static final int divider_app_home_pre_sale = 0x7f09014f;
  public static final int divider_app_login_left = 0x7f090150;
  public static final int divider_app_login_right = 0x7f090151;
  public static final int earned_list_recyclerView = 0x7f090152;
  public static final int earned_list_refreshLayout = 0x7f090153;
  public static final int edit_query = 0x7f090154;
  public static final int empty_iv = 0x7f090155;
  public static final int empty_view = 0x7f090156;
  public static final int empty_view_content = 0x7f090157;
  public static final int enable_service_text = 0x7f090158;
  public static final int end = 0x7f090159;
  public static final int end_padder = 0x7f09015a;
  public static final int enterAlways = 0x7f09015b;
  public static final int enterAlwaysCollapsed = 0x7f09015c;
  public static final int et_address_detail_input_text = 0x7f09015d;
  public static final int et_app_acting_member_password = 0x7f09015e;
  public static final int et_app_acting_member_phone_number = 0x7f09015f;
  public static final int et_app_apply_after_market_input = 0x7f090160;
  public static final int et_app_confirm_order_buyer_talk = 0x7f090161;
  public static final int et_app_dialog_namager_input = 0x7f090162;
  public static final int et_app_goods_detail_sku_pick_input = 0x7f090163;
  public static final int et_app_login_phone_number = 0x7f090164;
  public static final int et_app_login_sms_auth_code = 0x7f090165;
  public static final int et_app_view_phone_auth_code = 0x7f090166;
  public static final int et_app_write_logistics_express_no = 0x7f090167;
  public static final int et_dialog_fragment_coupon_information_recipient_id = 0x7f090168;
  public static final int et_dialog_view_usage_remarks = 0x7f090169;
  public static final int et_enter_name_new_nutrition_package = 0x7f09016a;
  /**
   * Environment fields sort alphabetically by their middle segment: dev, prd, pre, st1, st2. The
   * order of the ids therefore does not reflect any ordering of the environments themselves.
   */
  public static final int et_env_config_dev_community = 0x7f09016b;
  public static final int et_env_config_dev_h5_api = 0x7f09016c;
  public static final int et_env_config_dev_pc_api = 0x7f09016d;
  public static final int et_env_config_dev_primary_api = 0x7f09016e;
  public static final int et_env_config_dev_upgrade_api = 0x7f09016f;
  public static final int et_env_config_prd_community = 0x7f090170;
  public static final int et_env_config_prd_h5_api = 0x7f090171;
  public static final int et_env_config_prd_pc_api = 0x7f090172;
  public static final int et_env_config_prd_primary_api = 0x7f090173;
  public static final int et_env_config_prd_upgrade_api = 0x7f090174;
  public static final int et_env_config_pre_community = 0x7f090175;
  public static final int et_env_config_pre_h5_api = 0x7f090176;
  public static final int et_env_config_pre_pc_api = 0x7f090177;
  public static final int et_env_config_pre_primary_api = 0x7f090178;
  public static final int et_env_config_pre_upgrade_api = 0x7f090179;
  public static final int et_env_config_st1_community = 0x7f09017a;
  public static final int et_env_config_st1_h5_api = 0x7f09017b;
  public static final int et_env_config_st1_pc_api = 0x7f09017c;
  public static final int et_env_config_st1_primary_api = 0x7f09017d;
  public static final int et_env_config_st1_upgrade_api = 0x7f09017e;
  /**
   * This is the last field here, with entry index 0x017f, or 383. Index 383 is the 384th
   * consecutive entry counting from 0x7f090000.
   */
  public static final int et_env_config_st2_community = 0x7f09017f;
}
