/*
 * Maps view resource names to the int ids that stand for them, as public static final int fields
 * in one final class that has no methods and holds no changing state. Each field is initialized
 * from a literal, so it is a compile-time constant: javac copies the number into every class that
 * reads it, which can also use it as a switch case label. Changing a value here therefore reaches
 * only the classes compiled again afterwards. Within each run of fields the values rise by one per
 * field in character-code order of the names, written as hexadecimal in the first and last runs
 * and as decimal in the middle one.
 */
package com.telrozo.hanwei;

import androidx.annotation.IdRes;

/**
 * Warnings are suppressed for the whole class because the field names are copied verbatim from the
 * resource names. That makes them a mix of snake_case and camelCase, sometimes with doubled
 * underscores. Renaming a field here without renaming the matching android:id in XML breaks every
 * lookup that uses it.
 */
// Constants that map view resource names to their integer identifiers.
@SuppressWarnings("all")
public final class R$id {
  /**
   * The first run starts at 0x7f090000, and each field below holds exactly one more than the field
   * above it, so ALT has the lowest value in the class. Names are ordered by raw character code,
   * which places every name that begins with an uppercase letter before any name that begins with
   * a lowercase one. Because the values step by one, adding a name between two fields while
   * keeping the pattern means renumbering every later field in the run.
   */
  public static final int ALT = 0x7f090000;
  public static final int BEZIER = 0x7f090001;
  public static final int BLOCK = 0x7f090002;
  /**
   * BL_TR comes after BLOCK rather than before it because the comparison reaches the third
   * character, where 'O' is 0x4F and '_' is 0x5F. An underscore sorts after every uppercase letter
   * and digit but before every lowercase letter, and that single rule decides many placements in
   * this class.
   */
  public static final int BL_TR = 0x7f090003;
  public static final int BOTH = 0x7f090004;
  public static final int BOTTOM = 0x7f090005;
  /**
   * A name that is a prefix of another sorts first, so BOTTOM (0x7f090005) is followed directly by
   * BOTTOM_TOP (0x7f090006). BR_TL (0x7f090007) comes only after both of them, because its second
   * letter 'R' is higher than 'O'.
   */
  public static final int BOTTOM_TOP = 0x7f090006;
  public static final int BR_TL = 0x7f090007;
  public static final int BY_DISTANCE = 0x7f090008;
  public static final int BY_LAYOUT = 0x7f090009;
  public static final int BY_RADIUS = 0x7f09000a;
  /**
   * The order compares one character at a time, not whole words by their case.
   * BaseQuickAdapter_databinding_support follows BY_RADIUS because the second characters are 'a'
   * (0x61) and 'Y' (0x59). The four BaseQuickAdapter_ fields take 0x7f09000b through 0x7f09000e,
   * ordered by their last segment: databinding, dragging, swiping, viewholder.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f09000b;
  public static final int BaseQuickAdapter_dragging_support = 0x7f09000c;
  public static final int BaseQuickAdapter_swiping_support = 0x7f09000d;
  public static final int BaseQuickAdapter_viewholder_support = 0x7f09000e;
  /**
   * Bottom (0x7f09000f) is a separate constant from BOTTOM (0x7f090005) and from the lowercase
   * bottom further down (0x7f0900a5). Java identifiers are case-sensitive, so picking the wrong
   * spelling still compiles but yields a different id. findViewById returns null when no view in
   * the searched hierarchy carries the id it is given.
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
  /**
   * NONE and NORMAL sit next to each other at 0x7f09001c and 0x7f09001d because their names first
   * differ at the third character, where 'N' (0x4E) is lower than 'R' (0x52).
   */
  public static final int NONE = 0x7f09001c;
  public static final int NORMAL = 0x7f09001d;
  public static final int RECT = 0x7f09001e;
  public static final int RIGHT_LEFT = 0x7f09001f;
  /**
   * RIGHT_LEFT (0x7f09001f) sorts before Right (0x7f090020) because uppercase 'I' (0x49) is lower
   * than lowercase 'i' (0x69). Mixed-case and all-caps spellings of one word therefore rarely sit
   * together, as Left at 0x7f090018 also shows.
   */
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
   * Top comes after every name that begins with TR, because its lowercase 'o' (0x6F) is higher
   * than uppercase 'R' (0x52). It still comes before Translate, because 'o' is lower than 'r'
   * (0x72). That is why Top sits at 0x7f09002b while TOP sits four places earlier, at 0x7f090027.
   */
  public static final int Top = 0x7f09002b;
  /**
   * Translate, at 0x7f09002c, is the last of the 45 names that begin with an uppercase letter, so
   * the 45 values from 0x7f090000 to 0x7f09002c all belong to those names.
   */
  public static final int Translate = 0x7f09002c;
  /**
   * Every lowercase name comes after all the names that begin with an uppercase letter. Within
   * this pair, accessibility_action_clickable_span (0x7f09002d) precedes the custom action names
   * because 'a' is lower than 'c' at the fifteenth character.
   */
  public static final int accessibility_action_clickable_span = 0x7f09002d;
  /**
   * The 32 accessibility_custom_action_ fields, with suffixes 0 to 31, fill 0x7f09002e to
   * 0x7f09004d in string order, not numeric order. One id therefore cannot be computed from
   * another by adding the suffix. Adding 2 to accessibility_custom_action_0 gives 0x7f090030,
   * which is accessibility_custom_action_10, while accessibility_custom_action_2 is 0x7f09003a.
   */
  public static final int accessibility_custom_action_0 = 0x7f09002e;
  public static final int accessibility_custom_action_1 = 0x7f09002f;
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
   * Suffix 2 is placed only after 1 and all ten suffixes from 10 to 19, so its id is twelve above
   * that of suffix 0 rather than two.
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
   * Suffix 3 (0x7f090045) follows the suffixes 20 to 29, which occupy 0x7f09003b to 0x7f090044. It
   * is itself followed by 30 and 31 before suffix 4 appears at 0x7f090048.
   */
  public static final int accessibility_custom_action_3 = 0x7f090045;
  public static final int accessibility_custom_action_30 = 0x7f090046;
  public static final int accessibility_custom_action_31 = 0x7f090047;
  public static final int accessibility_custom_action_4 = 0x7f090048;
  /**
   * From suffix 4 through suffix 9 the values are consecutive, 0x7f090048 to 0x7f09004d, because
   * no longer suffix in the run starts with those digits.
   */
  public static final int accessibility_custom_action_5 = 0x7f090049;
  public static final int accessibility_custom_action_6 = 0x7f09004a;
  public static final int accessibility_custom_action_7 = 0x7f09004b;
  public static final int accessibility_custom_action_8 = 0x7f09004c;
  public static final int accessibility_custom_action_9 = 0x7f09004d;
  /**
   * action0 (0x7f09004e) sorts after every accessibility_ name and before action_bar, because the
   * digit '0' (0x30) is lower than '_' (0x5F) at the seventh character.
   */
  public static final int action0 = 0x7f09004e;
  /**
   * action_bar is followed by the six names it is a prefix of, from action_bar_activity_content to
   * action_bar_title (0x7f090050 to 0x7f090055). action_container (0x7f090056) comes only after
   * them, since 'b' is lower than 'c'.
   */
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
  /**
   * actions (0x7f090060) follows action_text (0x7f09005f) because, after the shared letters
   * "action", '_' (0x5F) is lower than 's' (0x73).
   */
  public static final int actions = 0x7f090060;
  public static final int activity_chooser_view_content = 0x7f090061;
  public static final int add = 0x7f090062;
  public static final int address_recyclerView = 0x7f090063;
  public static final int address_refreshLayout = 0x7f090064;
  /**
   * albumIv (0x7f090065), albumLayout (0x7f090066) and album_cover (0x7f090067) fall in that order
   * because, after "album", 'I' (0x49) is lower than 'L' (0x4C), which is lower than '_' (0x5F).
   * The capitals inside these names count in the ordering just as an underscore does.
   */
  public static final int albumIv = 0x7f090065;
  public static final int albumLayout = 0x7f090066;
  public static final int album_cover = 0x7f090067;
  public static final int album_media_count = 0x7f090068;
  public static final int album_name = 0x7f090069;
  public static final int alertTitle = 0x7f09006a;
  /**
   * all (0x7f09006b) precedes always (0x7f09006c) only because it is a prefix of it. The two are
   * separate constants and share no value.
   */
  public static final int all = 0x7f09006b;
  public static final int always = 0x7f09006c;
  public static final int app_bar_bottom_shade = 0x7f09006d;
  public static final int app_bar_layout = 0x7f09006e;
  /**
   * app_bar_layout (0x7f09006e) is followed by its two longer forms, app_bar_layout_presale_list
   * and app_bar_layout_sec_kill_list, which are ordered by 'p' before 's'.
   */
  public static final int app_bar_layout_presale_list = 0x7f09006f;
  public static final int app_bar_layout_sec_kill_list = 0x7f090070;
  public static final int app_check_group_order_item_divider = 0x7f090071;
  public static final int app_confirm_order_identity_card_line = 0x7f090072;
  public static final int app_dialog_listview = 0x7f090073;
  public static final int app_dialog_recyclerview = 0x7f090074;
  public static final int app_goods_detail_share_poster_background = 0x7f090075;
  /**
   * The share_poster_body fields run from 0x7f090076 to 0x7f09007a. The plain body name comes
   * first, and each longer name follows the name it extends: body_normal_price_end and
   * body_normal_price_pre come right after body_normal_price.
   */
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
  /**
   * The five sku_pick_dialog_gift_ fields (0x7f090080 to 0x7f090084) are ordered check,
   * description, img, ll, price, all after sku_pick_bottom_view, because 'b' is lower than 'd'.
   */
  public static final int app_goods_detail_sku_pick_dialog_gift_check = 0x7f090080;
  public static final int app_goods_detail_sku_pick_dialog_gift_description = 0x7f090081;
  public static final int app_goods_detail_sku_pick_dialog_gift_img = 0x7f090082;
  public static final int app_goods_detail_sku_pick_dialog_gift_ll = 0x7f090083;
  public static final int app_goods_detail_sku_pick_dialog_gift_price = 0x7f090084;
  public static final int app_horizontal_step_view_indicator = 0x7f090085;
  public static final int app_horizontal_step_view_top_text = 0x7f090086;
  public static final int app_income_bank_number_edit_text = 0x7f090087;
  /**
   * The three app_item_login_multi_account_copy_ fields are consecutive, 0x7f090088 to 0x7f09008a,
   * ordered by their last segment: img, ll, tv.
   */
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
  /**
   * The seven banner_ fields are consecutive, 0x7f090097 to 0x7f09009d. banner_app_ names come
   * before banner_goods_detail and banner_new_start because 'a' is lower than 'g', which is lower
   * than 'n'.
   */
  public static final int banner_app_customize = 0x7f090097;
  public static final int banner_app_home = 0x7f090098;
  public static final int banner_app_hpv_detector = 0x7f090099;
  public static final int banner_app_material = 0x7f09009a;
  public static final int banner_app_point_exchange = 0x7f09009b;
  public static final int banner_goods_detail = 0x7f09009c;
  public static final int banner_new_start = 0x7f09009d;
  public static final int barrier = 0x7f09009e;
  /**
   * beginning (0x7f09009f) precedes behind (0x7f0900a0) because the names first differ at the
   * third character, where 'g' is lower than 'h'.
   */
  public static final int beginning = 0x7f09009f;
  public static final int behind = 0x7f0900a0;
  public static final int bl_consume_description_toast = 0x7f0900a1;
  public static final int blocking = 0x7f0900a2;
  public static final int bold = 0x7f0900a3;
  public static final int both_month_week_view = 0x7f0900a4;
  /**
   * bottom at 0x7f0900a5 is the lowercase counterpart of BOTTOM and Bottom above, with its own
   * value. bottomLayout then comes before bottom_toolbar because 'L' (0x4C) is lower than '_'
   * (0x5F).
   */
  public static final int bottom = 0x7f0900a5;
  public static final int bottomLayout = 0x7f0900a6;
  public static final int bottom_toolbar = 0x7f0900a7;
  /**
   * The bt_ names (0x7f0900a8, 0x7f0900a9) come before every btn_ name, because at the third
   * character '_' (0x5F) is lower than 'n' (0x6E).
   */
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
  /**
   * buttonPanel (0x7f0900b7) sorts ahead of button_apply (0x7f0900b8) because uppercase 'P' is
   * lower than '_'.
   */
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
  /**
   * center, centerCrop (0x7f0900c8), centerInside (0x7f0900c9), center_crop (0x7f0900ca),
   * center_horizontal, center_inside (0x7f0900cc) and center_vertical are seven distinct
   * constants. The camelCase and underscore forms of one word never share an id, so a lookup must
   * use the exact spelling that matches the view.
   */
  public static final int center = 0x7f0900c7;
  public static final int centerCrop = 0x7f0900c8;
  public static final int centerInside = 0x7f0900c9;
  public static final int center_crop = 0x7f0900ca;
  public static final int center_horizontal = 0x7f0900cb;
  public static final int center_inside = 0x7f0900cc;
  public static final int center_vertical = 0x7f0900cd;
  public static final int chains = 0x7f0900ce;
  /**
   * check_view (0x7f0900cf) precedes checkbox (0x7f0900d0) because '_' is lower than 'b'. checked
   * (0x7f0900d1) follows, because 'b' is lower than 'e'.
   */
  public static final int check_view = 0x7f0900cf;
  public static final int checkbox = 0x7f0900d0;
  public static final int checked = 0x7f0900d1;
  public static final int choose_tab = 0x7f0900d2;
  public static final int chronometer = 0x7f0900d3;
  /**
   * ci_item_customer_list_data_avr (0x7f0900d4) comes before city_listview and city_tv
   * (0x7f0900d5, 0x7f0900d6), which in turn come before the civ_ names from 0x7f0900d7. At the
   * third character '_', 't' and 'v' rise in that order.
   */
  public static final int ci_item_customer_list_data_avr = 0x7f0900d4;
  public static final int city_listview = 0x7f0900d5;
  public static final int city_tv = 0x7f0900d6;
  public static final int civ_check_group_order_avatar = 0x7f0900d7;
  public static final int civ_common_stack_circle_img = 0x7f0900d8;
  public static final int civ_spell_group_detail_group_user_avatar = 0x7f0900d9;
  /**
   * The cl_ names fill 0x7f0900da to 0x7f0900eb. cl_app_ names come first, and cl_root
   * (0x7f0900e7) sits between cl_normal_card_customer and cl_search_history, ordered by its first
   * letter after the prefix.
   */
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
  /**
   * clip_horizontal (0x7f0900ec) follows every cl_ name, because at the third character '_' is
   * lower than 'i'.
   */
  public static final int clip_horizontal = 0x7f0900ec;
  public static final int clip_vertical = 0x7f0900ed;
  public static final int cmv_app_goods_list_proxy_price = 0x7f0900ee;
  public static final int cmv_app_goods_list_vip_price = 0x7f0900ef;
  public static final int cmv_collect_recommend_proxy = 0x7f0900f0;
  public static final int cmv_collect_recommend_vip = 0x7f0900f1;
  public static final int cmv_goods_detail_recommend_proxy = 0x7f0900f2;
  public static final int cmv_goods_detail_recommend_vip = 0x7f0900f3;
  /**
   * The col_app_home_ names (0x7f0900f4 to 0x7f0900f9) precede the two col_item_ names
   * (0x7f0900fa, 0x7f0900fb), because 'a' is lower than 'i'.
   */
  public static final int col_app_home_full_pre_sell = 0x7f0900f4;
  public static final int col_app_home_hover_search = 0x7f0900f5;
  public static final int col_app_home_message = 0x7f0900f6;
  public static final int col_app_home_recommend = 0x7f0900f7;
  public static final int col_app_home_search = 0x7f0900f8;
  public static final int col_app_home_seckill = 0x7f0900f9;
  public static final int col_item_app_home_control_panel_container = 0x7f0900fa;
  public static final int col_item_home_control_panel_container = 0x7f0900fb;
  /**
   * collapseActionView (0x7f0900fc) follows every col_ name, because at the fourth character '_'
   * is lower than 'l'.
   */
  public static final int collapseActionView = 0x7f0900fc;
  public static final int collect_recyclerView = 0x7f0900fd;
  public static final int collect_refreshLayout = 0x7f0900fe;
  public static final int commodity_rl = 0x7f0900ff;
  /**
   * The three common_date_wheel_ suffixes are single digits, so here string order and numeric
   * order agree: 1, 2 and 3 map to 0x7f090100, 0x7f090101 and 0x7f090102. The
   * accessibility_custom_action_ run above shows what happens once two-digit suffixes appear.
   */
  public static final int common_date_wheel_1 = 0x7f090100;
  public static final int common_date_wheel_2 = 0x7f090101;
  public static final int common_date_wheel_3 = 0x7f090102;
  /**
   * The common_title_bar_ names are ordered h5_close, then normal_, then search_, because 'h' is
   * lower than 'n', which is lower than 's'. The search_ group ends with search_right_text before
   * search_search_bar, because 'r' is lower than 's'.
   */
  public static final int common_title_bar_h5_close = 0x7f090103;
  public static final int common_title_bar_normal_label = 0x7f090104;
  public static final int common_title_bar_normal_left_icon = 0x7f090105;
  public static final int common_title_bar_normal_right_icon = 0x7f090106;
  public static final int common_title_bar_search_label = 0x7f090107;
  public static final int common_title_bar_search_left_icon = 0x7f090108;
  public static final int common_title_bar_search_right_icon = 0x7f090109;
  public static final int common_title_bar_search_right_text = 0x7f09010a;
  public static final int common_title_bar_search_search_bar = 0x7f09010b;
  /**
   * common_wheel_dismiss (0x7f09010c) precedes the three common_wheel_id_ names because 'd' is
   * lower than 'i'. The id_ names then run city, province, zone.
   */
  public static final int common_wheel_dismiss = 0x7f09010c;
  public static final int common_wheel_id_city = 0x7f09010d;
  public static final int common_wheel_id_province = 0x7f09010e;
  public static final int common_wheel_id_zone = 0x7f09010f;
  public static final int confirm_coupon_delivery_user_avatar = 0x7f090110;
  public static final int confirm_tv = 0x7f090111;
  public static final int confirm_view_usage_user_avatar = 0x7f090112;
  /**
   * The conlayout_ names follow confirm_view_usage_user_avatar (0x7f090112) because "conf" is
   * lower than "conl". The names with suffix _a come before those with _b, at 0x7f090113 to
   * 0x7f090116.
   */
  public static final int conlayout_app_home_bargain_goods_a = 0x7f090113;
  public static final int conlayout_app_home_bargain_goods_b = 0x7f090114;
  public static final int conlayout_app_home_spell_goods_a = 0x7f090115;
  public static final int conlayout_app_home_spell_goods_b = 0x7f090116;
  /**
   * The cons_ names (0x7f090117 to 0x7f09011c) follow the conlayout_ names because 's' is higher
   * than 'l'. Within them, the single cons_exchange_ name precedes the cons_layout_ names.
   */
  public static final int cons_exchange_cart_invalid = 0x7f090117;
  public static final int cons_layout_message_center_community = 0x7f090118;
  public static final int cons_layout_message_center_customer_servcie = 0x7f090119;
  public static final int cons_layout_message_center_notice = 0x7f09011a;
  public static final int cons_layout_message_center_service = 0x7f09011b;
  public static final int cons_layout_message_center_system = 0x7f09011c;
  /**
   * container, content, contentPanel and coordinator take 0x7f09011d to 0x7f090120. "conta" is
   * lower than "conte", content is a prefix of contentPanel, and "con" is lower than "coo".
   */
  public static final int container = 0x7f09011d;
  public static final int content = 0x7f09011e;
  public static final int contentPanel = 0x7f09011f;
  public static final int coordinator = 0x7f090120;
  /**
   * The crd_ names come before crop_image_view (0x7f090126) because 'd' is lower than 'o' at the
   * third character. crd_preview_virtual_store_product_item_card precedes crd_virtual_ because 'p'
   * is lower than 'v'.
   */
  public static final int crd_app_login_calendar_container = 0x7f090121;
  public static final int crd_app_login_operation_panel_container = 0x7f090122;
  public static final int crd_preview_virtual_store_product_item_card = 0x7f090123;
  public static final int crd_virtual_store_card = 0x7f090124;
  public static final int crd_virtual_store_product_item_card = 0x7f090125;
  public static final int crop_image_view = 0x7f090126;
  /**
   * ctb_common_title_bar (0x7f090127) precedes the nine ctl_ names (0x7f090128 to 0x7f090131),
   * ordered by 'b' before 'l'.
   */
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
  /**
   * custom (0x7f090132), customPanel (0x7f090133) and customize_report_dialog_view (0x7f090134)
   * are ordered this way because uppercase 'P' is lower than lowercase 'i'. The _01 form follows
   * as an extension of the third name.
   */
  public static final int custom = 0x7f090132;
  public static final int customPanel = 0x7f090133;
  public static final int customize_report_dialog_view = 0x7f090134;
  public static final int customize_report_dialog_view_01 = 0x7f090135;
  /**
   * The cv_ names fill 0x7f090136 to 0x7f09013f. cv_app_ names come first, then the two cv_goods_
   * names, then cv_mine_performance_market and cv_mine_performance_team.
   */
  public static final int cv_app_continue_cut_goods = 0x7f090136;
  public static final int cv_app_continue_cut_goods_time = 0x7f090137;
  public static final int cv_app_order_list_time = 0x7f090138;
  public static final int cv_app_shopping_cart_bottom_seckill_time = 0x7f090139;
  public static final int cv_app_shopping_cart_title_time = 0x7f09013a;
  public static final int cv_app_task_center_sign = 0x7f09013b;
  /**
   * The capital 'L' in cv_goods_List_coupon_header_time places it before
   * cv_goods_detail_advertising_group_count_down, because 'L' (0x4C) is lower than 'd' (0x64). It
   * gets 0x7f09013c and the other gets 0x7f09013d.
   */
  public static final int cv_goods_List_coupon_header_time = 0x7f09013c;
  public static final int cv_goods_detail_advertising_group_count_down = 0x7f09013d;
  public static final int cv_mine_performance_market = 0x7f09013e;
  public static final int cv_mine_performance_team = 0x7f09013f;
  /**
   * decor_content_parent precedes default_activity_button and default_mode because "dec" is lower
   * than "def". The design_ names follow at 0x7f090143 to 0x7f090147.
   */
  public static final int decor_content_parent = 0x7f090140;
  public static final int default_activity_button = 0x7f090141;
  public static final int default_mode = 0x7f090142;
  public static final int design_bottom_sheet = 0x7f090143;
  public static final int design_menu_item_action_area = 0x7f090144;
  public static final int design_menu_item_action_area_stub = 0x7f090145;
  public static final int design_menu_item_text = 0x7f090146;
  public static final int design_navigation_view = 0x7f090147;
  /**
   * dialog_button, dimensions, direct, disableHome, disabled and the divider_ names follow the
   * order of their third letters: a, m, r, s, v.
   */
  public static final int dialog_button = 0x7f090148;
  public static final int dimensions = 0x7f090149;
  public static final int direct = 0x7f09014a;
  /**
   * disableHome (0x7f09014b) precedes disabled (0x7f09014c) because, after "disable", 'H' (0x48)
   * is lower than 'd' (0x64).
   */
  public static final int disableHome = 0x7f09014b;
  public static final int disabled = 0x7f09014c;
  public static final int divider_app_home_group_sell = 0x7f09014d;
  public static final int divider_app_home_optimization = 0x7f09014e;
  public static final int divider_app_home_pre_sale = 0x7f09014f;
  public static final int divider_app_login_left = 0x7f090150;
  public static final int divider_app_login_right = 0x7f090151;
  public static final int earned_list_recyclerView = 0x7f090152;
  public static final int earned_list_refreshLayout = 0x7f090153;
  /**
   * edit_query, the empty_ names, enable_service_text, end, end_padder and the enterAlways names
   * come before et_ (0x7f09015d). That is because 'd', 'm' and 'n' are all lower than 't' at the
   * second character.
   */
  public static final int edit_query = 0x7f090154;
  public static final int empty_iv = 0x7f090155;
  public static final int empty_view = 0x7f090156;
  public static final int empty_view_content = 0x7f090157;
  public static final int enable_service_text = 0x7f090158;
  /**
   * end (0x7f090159) and end_padder precede enterAlways (0x7f09015b) because 'd' is lower than
   * 't'. enterAlways then precedes enterAlwaysCollapsed as its prefix.
   */
  public static final int end = 0x7f090159;
  public static final int end_padder = 0x7f09015a;
  public static final int enterAlways = 0x7f09015b;
  public static final int enterAlwaysCollapsed = 0x7f09015c;
  /**
   * The et_ names run from 0x7f09015d to 0x7f09017f, the end of this hexadecimal run. The et_app_
   * group is ordered by the segment after app_, for example acting_member before
   * apply_after_market, because 'c' is lower than 'p'.
   */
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
  /**
   * et_dialog_fragment_coupon_information_recipient_id (0x7f090168) precedes
   * et_dialog_view_usage_remarks (0x7f090169), because 'f' is lower than 'v'.
   */
  public static final int et_dialog_fragment_coupon_information_recipient_id = 0x7f090168;
  public static final int et_dialog_view_usage_remarks = 0x7f090169;
  public static final int et_enter_name_new_nutrition_package = 0x7f09016a;
  /**
   * Each et_env_config_ group holds five names in the order community, h5_api, pc_api,
   * primary_api, upgrade_api. The groups run dev, prd, pre, st1, st2, and prd comes before pre
   * because 'd' is lower than 'e'. As a worked case, pre begins at 0x7f090175 and pc_api is third
   * in its group, so et_env_config_pre_pc_api is 0x7f090177.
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
  /**
   * The st1 group starts at 0x7f09017a, five after pre's start at 0x7f090175, since each group
   * takes exactly five values.
   */
  public static final int et_env_config_st1_community = 0x7f09017a;
  public static final int et_env_config_st1_h5_api = 0x7f09017b;
  public static final int et_env_config_st1_pc_api = 0x7f09017c;
  public static final int et_env_config_st1_primary_api = 0x7f09017d;
  public static final int et_env_config_st1_upgrade_api = 0x7f09017e;
  /**
   * et_env_config_st2_community closes the first hexadecimal run at 0x7f09017f. Counting from ALT
   * at 0x7f090000, that is 384 fields, and 384 is 0x180.
   */
  public static final int et_env_config_st2_community = 0x7f09017f;

  @IdRes public static final int rl_bottom_goods_detail_share_container = 2131297687;
  @IdRes public static final int rl_collect_bottom_button_block = 2131297688;
  @IdRes public static final int rl_collect_recommend_root = 2131297689;
  @IdRes public static final int rl_confirm_order_profit = 2131297690;
  @IdRes public static final int rl_customer_detail_goods_list_icon = 2131297691;
  @IdRes public static final int rl_customer_management_list_tab_container = 2131297692;
  @IdRes public static final int rl_customer_management_status = 2131297693;
  @IdRes public static final int rl_customer_management_tab_customer_container = 2131297694;
  @IdRes public static final int rl_customer_management_tab_records_of_consumption = 2131297695;
  @IdRes public static final int rl_customer_management_tab_student_container = 2131297696;
  @IdRes public static final int rl_customer_management_tab_svip_container = 2131297697;
  @IdRes public static final int rl_customize_report_dialog = 2131297698;
  @IdRes public static final int rl_dialog_coupon_delivery_give = 2131297699;
  @IdRes public static final int rl_earned_detail_info_filter = 2131297700;
  @IdRes public static final int rl_edit_nick_name = 2131297701;
  /**
   * Each rl_env_config_ group holds its base name and then extra_icon, selected_icon and wrap,
   * taking four consecutive values. dev starts at 2131297702, prd at 2131297706 and pre at
   * 2131297710.
   */
  @IdRes public static final int rl_env_config_dev = 2131297702;
  @IdRes public static final int rl_env_config_dev_extra_icon = 2131297703;
  @IdRes public static final int rl_env_config_dev_selected_icon = 2131297704;
  @IdRes public static final int rl_env_config_dev_wrap = 2131297705;
  @IdRes public static final int rl_env_config_prd = 2131297706;
  @IdRes public static final int rl_env_config_prd_extra_icon = 2131297707;
  @IdRes public static final int rl_env_config_prd_selected_icon = 2131297708;
  @IdRes public static final int rl_env_config_prd_wrap = 2131297709;
  @IdRes public static final int rl_env_config_pre = 2131297710;
  @IdRes public static final int rl_env_config_pre_extra_icon = 2131297711;
  @IdRes public static final int rl_env_config_pre_selected_icon = 2131297712;
  @IdRes public static final int rl_env_config_pre_wrap = 2131297713;
  /**
   * rl_env_config_st (2131297714) is immediately followed by the whole st1, st2 and st3 groups,
   * because digits (0x31 to 0x33) sort lower than '_'. Its own extra_icon, selected_icon and wrap
   * therefore land only at 2131297727 to 2131297729, thirteen or more values later.
   */
  @IdRes public static final int rl_env_config_st = 2131297714;
  @IdRes public static final int rl_env_config_st1 = 2131297715;
  @IdRes public static final int rl_env_config_st1_extra_icon = 2131297716;
  @IdRes public static final int rl_env_config_st1_selected_icon = 2131297717;
  @IdRes public static final int rl_env_config_st1_wrap = 2131297718;
  @IdRes public static final int rl_env_config_st2 = 2131297719;
  @IdRes public static final int rl_env_config_st2_extra_icon = 2131297720;
  @IdRes public static final int rl_env_config_st2_selected_icon = 2131297721;
  @IdRes public static final int rl_env_config_st2_wrap = 2131297722;
  @IdRes public static final int rl_env_config_st3 = 2131297723;
  @IdRes public static final int rl_env_config_st3_extra_icon = 2131297724;
  @IdRes public static final int rl_env_config_st3_selected_icon = 2131297725;
  @IdRes public static final int rl_env_config_st3_wrap = 2131297726;
  /**
   * The three st_ suffixed names are placed after every st1, st2 and st3 name because '_' (0x5F)
   * is higher than any digit.
   */
  @IdRes public static final int rl_env_config_st_extra_icon = 2131297727;
  @IdRes public static final int rl_env_config_st_selected_icon = 2131297728;
  @IdRes public static final int rl_env_config_st_wrap = 2131297729;
  /**
   * The rl_exchange_cart_list_ names (2131297730 to 2131297734) precede rl_exchange_list_bottom
   * and rl_exchange_list_sales_price because, after "exchange_", 'c' is lower than 'l'.
   */
  @IdRes public static final int rl_exchange_cart_list_bottom = 2131297730;
  @IdRes public static final int rl_exchange_cart_list_invalid_goods_img = 2131297731;
  @IdRes public static final int rl_exchange_cart_list_select_all = 2131297732;
  @IdRes public static final int rl_exchange_cart_list_title = 2131297733;
  @IdRes public static final int rl_exchange_cart_list_to_list = 2131297734;
  @IdRes public static final int rl_exchange_list_bottom = 2131297735;
  @IdRes public static final int rl_exchange_list_sales_price = 2131297736;
  @IdRes public static final int rl_fresh_track_title = 2131297737;
  @IdRes public static final int rl_goods_detail_advertising_exchange_bar_container = 2131297738;
  @IdRes public static final int rl_goods_detail_advertising_group_bar_container = 2131297739;
  @IdRes public static final int rl_goods_detail_advertising_vip_bar_container = 2131297740;
  @IdRes public static final int rl_goods_detail_advertising_welfare_bar_container = 2131297741;
  @IdRes public static final int rl_goods_detail_recommend_root = 2131297742;
  @IdRes public static final int rl_goods_detail_share_container = 2131297743;
  @IdRes public static final int rl_goods_detail_shop_cart_container = 2131297744;
  @IdRes public static final int rl_hpv_view_progress = 2131297745;
  /**
   * rl_hr_hpv_list (2131297746) and rl_lr_hpv_list (2131297757) are eleven values apart, because
   * every rl_i and rl_item_ name sorts between 'h' and 'l'.
   */
  @IdRes public static final int rl_hr_hpv_list = 2131297746;
  @IdRes public static final int rl_income_detail = 2131297747;
  @IdRes public static final int rl_income_detail_info_filter = 2131297748;
  @IdRes public static final int rl_income_recharge_block = 2131297749;
  @IdRes public static final int rl_invalid_clear_all_goods = 2131297750;
  @IdRes public static final int rl_invalid_goods_block = 2131297751;
  @IdRes public static final int rl_invalid_header = 2131297752;
  /**
   * The four rl_item_customer_ names take 2131297753 to 2131297756. The three customer_list_ names
   * come before customer_management_mouth_container, because 'l' is lower than 'm'.
   */
  @IdRes public static final int rl_item_customer_list_container = 2131297753;
  @IdRes public static final int rl_item_customer_list_invite_conatiner = 2131297754;
  @IdRes public static final int rl_item_customer_list_time_header_container = 2131297755;
  @IdRes public static final int rl_item_customer_management_mouth_container = 2131297756;
  @IdRes public static final int rl_lr_hpv_list = 2131297757;
  @IdRes public static final int rl_my_report_list = 2131297758;
  @IdRes public static final int rl_my_report_no_data = 2131297759;
  @IdRes public static final int rl_order_detail_pay_detail_container = 2131297760;
  @IdRes public static final int rl_pay_result = 2131297761;
  @IdRes public static final int rl_point_all = 2131297762;
  @IdRes public static final int rl_point_detail = 2131297763;
  @IdRes public static final int rl_point_detail_info_filter = 2131297764;
  @IdRes public static final int rl_point_sort_tab = 2131297765;
  @IdRes public static final int rl_prize_list_title = 2131297766;
  @IdRes public static final int rl_progress_point = 2131297767;
  @IdRes public static final int rl_red_packet_get_time = 2131297768;
  @IdRes public static final int rl_red_packet_poster = 2131297769;
  @IdRes public static final int rl_red_packet_send_time = 2131297770;
  /**
   * rl_refresh_header (2131297771) precedes rl_reload (2131297772) because "ref" is lower than
   * "rel".
   */
  @IdRes public static final int rl_refresh_header = 2131297771;
  @IdRes public static final int rl_reload = 2131297772;
  @IdRes public static final int rl_report_details_hpv_detection_result = 2131297773;
  @IdRes public static final int rl_sale_promotion = 2131297774;
  @IdRes public static final int rl_select_root = 2131297775;
  @IdRes public static final int rl_share_lib_item_title = 2131297776;
  @IdRes public static final int rl_share_popwindow_root = 2131297777;
  @IdRes public static final int rl_shopping_cart_bottom = 2131297778;
  @IdRes public static final int rl_shopping_cart_invalid_title = 2131297779;
  @IdRes public static final int rl_sign_in_container = 2131297780;
  @IdRes public static final int rl_store_notice = 2131297781;
  @IdRes public static final int rl_title = 2131297782;
  @IdRes public static final int rl_training_consultant = 2131297783;
  @IdRes public static final int rl_udesk_send_order_item_goods_one_item = 2131297784;
  @IdRes public static final int rl_user_center_monthly_consumption = 2131297785;
  @IdRes public static final int rl_virtual_store_title_bar = 2131297786;
  /**
   * root (2131297787, which is 0x7f0905fb) falls between the last rl_ name and the first rv_ name,
   * because 'l' is lower than 'o', which is lower than 'v'.
   */
  @IdRes public static final int root = 2131297787;
  /**
   * The rv_ names run from 2131297788 to 2131297908, 121 consecutive values. The rv_app_ group
   * comes first, and within it names are ordered by the segment after app_.
   */
  @IdRes public static final int rv_app_after_market_detail_goods = 2131297788;
  @IdRes public static final int rv_app_apply_after_market_goods = 2131297789;
  @IdRes public static final int rv_app_apply_after_market_price = 2131297790;
  @IdRes public static final int rv_app_bargain_list = 2131297791;
  @IdRes public static final int rv_app_bottom_select_list = 2131297792;
  @IdRes public static final int rv_app_button_order_list_item = 2131297793;
  @IdRes public static final int rv_app_charge_pay = 2131297794;
  @IdRes public static final int rv_app_check_group_order_list = 2131297795;
  /**
   * rv_app_classification_content_inner_list_item (2131297796) precedes its _root extension
   * (2131297797). Both come before rv_app_classification_content_list_item_content because "inner"
   * is lower than "list".
   */
  @IdRes public static final int rv_app_classification_content_inner_list_item = 2131297796;
  @IdRes public static final int rv_app_classification_content_inner_list_item_root = 2131297797;
  @IdRes public static final int rv_app_classification_content_list_item_content = 2131297798;
  @IdRes public static final int rv_app_collect_recommend = 2131297799;
  @IdRes public static final int rv_app_confirm_order_coupon_list = 2131297800;
  @IdRes public static final int rv_app_confirm_order_gift_list = 2131297801;
  @IdRes public static final int rv_app_confirm_order_recyclerview = 2131297802;
  @IdRes public static final int rv_app_continue_cut_recommend = 2131297803;
  @IdRes public static final int rv_app_continue_cut_record = 2131297804;
  @IdRes public static final int rv_app_coupon_can_use_products_rv = 2131297805;
  @IdRes public static final int rv_app_customer_detail_list = 2131297806;
  @IdRes public static final int rv_app_customize_goods_list = 2131297807;
  @IdRes public static final int rv_app_customize_operation_process_list = 2131297808;
  /**
   * The doubled underscore in rv_app_customize_order_classify__list is part of the name. It sits
   * at 2131297809, between customize_operation_process_list and customize_testing_scheme, placed
   * by "order" against those neighbours.
   */
  @IdRes public static final int rv_app_customize_order_classify__list = 2131297809;
  /**
   * rv_app_customize_testing_scheme (2131297810) and rv_app_customize_testing_scheme_list
   * (2131297811) are distinct ids even though one name only extends the other.
   */
  @IdRes public static final int rv_app_customize_testing_scheme = 2131297810;
  @IdRes public static final int rv_app_customize_testing_scheme_list = 2131297811;
  @IdRes public static final int rv_app_economize_record = 2131297812;
  @IdRes public static final int rv_app_genetic_test_list = 2131297813;
  @IdRes public static final int rv_app_genetic_testing_goods_list = 2131297814;
  @IdRes public static final int rv_app_goods_detail_coupon_list = 2131297815;
  @IdRes public static final int rv_app_goods_detail_material_select_list = 2131297816;
  @IdRes public static final int rv_app_goods_detail_recommend = 2131297817;
  @IdRes public static final int rv_app_goods_detail_service_distribution_range_list = 2131297818;
  @IdRes public static final int rv_app_goods_detail_service_expalain_list = 2131297819;
  @IdRes public static final int rv_app_goods_detail_sku_pick_dialog_gift_list = 2131297820;
  @IdRes public static final int rv_app_goods_detail_sku_pick_gift_list = 2131297821;
  @IdRes public static final int rv_app_goods_detail_sku_pick_sku_list = 2131297822;
  @IdRes public static final int rv_app_goods_grid_root = 2131297823;
  @IdRes public static final int rv_app_goods_list_content = 2131297824;
  @IdRes public static final int rv_app_goods_list_guess = 2131297825;
  @IdRes public static final int rv_app_goods_list_root = 2131297826;
  @IdRes public static final int rv_app_goods_list_sales_price = 2131297827;
  @IdRes public static final int rv_app_goods_list_tag = 2131297828;
  @IdRes public static final int rv_app_goods_recommend = 2131297829;
  @IdRes public static final int rv_app_guide_bottom_picture = 2131297830;
  @IdRes public static final int rv_app_guide_top_picture = 2131297831;
  @IdRes public static final int rv_app_home_big_promotion_parallel_convention = 2131297832;
  @IdRes public static final int rv_app_home_big_promotion_time_shaft_rv = 2131297833;
  @IdRes public static final int rv_app_home_control = 2131297834;
  @IdRes public static final int rv_app_home_goods_list = 2131297835;
  @IdRes public static final int rv_app_home_market = 2131297836;
  @IdRes public static final int rv_app_home_new_customer = 2131297837;
  @IdRes public static final int rv_app_home_recommend = 2131297838;
  /**
   * rv_app_item_home_control (2131297839) and rv_app_item_home_control_sub (2131297840) are
   * adjacent because the second name only extends the first.
   */
  @IdRes public static final int rv_app_item_home_control = 2131297839;
  @IdRes public static final int rv_app_item_home_control_sub = 2131297840;
  @IdRes public static final int rv_app_live_list = 2131297841;
  @IdRes public static final int rv_app_logistics_deatil_list = 2131297842;
  @IdRes public static final int rv_app_main_classification_catalog = 2131297843;
  @IdRes public static final int rv_app_main_classification_content = 2131297844;
  @IdRes public static final int rv_app_my_coupon_list = 2131297845;
  @IdRes public static final int rv_app_my_cut_price_list = 2131297846;
  @IdRes public static final int rv_app_my_spell_group_list = 2131297847;
  @IdRes public static final int rv_app_order_confirm_price_list = 2131297848;
  @IdRes public static final int rv_app_order_gift_list = 2131297849;
  @IdRes public static final int rv_app_order_list = 2131297850;
  @IdRes public static final int rv_app_order_list_gift_list = 2131297851;
  @IdRes public static final int rv_app_order_logistics_list = 2131297852;
  @IdRes public static final int rv_app_pay_result_goods_list = 2131297853;
  @IdRes public static final int rv_app_point_goods_list_tag = 2131297854;
  @IdRes public static final int rv_app_refund_after_market_list = 2131297855;
  @IdRes public static final int rv_app_select_after_market_list = 2131297856;
  @IdRes public static final int rv_app_select_goods_list = 2131297857;
  @IdRes public static final int rv_app_select_logistics = 2131297858;
  @IdRes public static final int rv_app_shopping_cart_list = 2131297859;
  @IdRes public static final int rv_app_shopping_cart_recommend = 2131297860;
  @IdRes public static final int rv_app_sku_picker_bottom_normal_buy = 2131297861;
  @IdRes public static final int rv_app_talk_record_list = 2131297862;
  @IdRes public static final int rv_app_udesk_send_order_list = 2131297863;
  /**
   * The rv_app_user_center_customize_order_ names (2131297864 to 2131297869) precede
   * rv_app_user_center_mine_service and the rv_app_user_center_order_ names, because 'c' is lower
   * than 'm', which is lower than 'o'.
   */
  @IdRes public static final int rv_app_user_center_customize_hamburg_material = 2131297864;
  @IdRes public static final int rv_app_user_center_customize_order_after_sale = 2131297865;
  @IdRes public static final int rv_app_user_center_customize_order_all = 2131297866;
  @IdRes public static final int rv_app_user_center_customize_order_no_payment = 2131297867;
  @IdRes public static final int rv_app_user_center_customize_order_no_receive = 2131297868;
  @IdRes public static final int rv_app_user_center_customize_order_payment = 2131297869;
  @IdRes public static final int rv_app_user_center_mine_service = 2131297870;
  @IdRes public static final int rv_app_user_center_order_after_sale = 2131297871;
  @IdRes public static final int rv_app_user_center_order_all = 2131297872;
  @IdRes public static final int rv_app_user_center_order_evaluate = 2131297873;
  @IdRes public static final int rv_app_user_center_order_no_payment = 2131297874;
  @IdRes public static final int rv_app_user_center_order_no_receive = 2131297875;
  @IdRes public static final int rv_app_user_center_order_no_shipments = 2131297876;
  @IdRes public static final int rv_app_vip_suit_list = 2131297877;
  @IdRes public static final int rv_app_write_logistics_goods = 2131297878;
  /**
   * rv_brand_goods_list (2131297879) is the first rv_ name after the rv_app_ group, because 'b' is
   * the next letter after 'a' among the prefixes present.
   */
  @IdRes public static final int rv_brand_goods_list = 2131297879;
  @IdRes public static final int rv_customer_detail_empty_list = 2131297880;
  @IdRes public static final int rv_customer_management_list = 2131297881;
  @IdRes public static final int rv_customer_management_year = 2131297882;
  @IdRes public static final int rv_exchange_cart_list = 2131297883;
  @IdRes public static final int rv_exchange_list = 2131297884;
  @IdRes public static final int rv_full_presale_list = 2131297885;
  @IdRes public static final int rv_home_category = 2131297886;
  @IdRes public static final int rv_home_full_pre_sell = 2131297887;
  @IdRes public static final int rv_home_new_start = 2131297888;
  @IdRes public static final int rv_home_seckill = 2131297889;
  @IdRes public static final int rv_item_goods_detail_material_root = 2131297890;
  @IdRes public static final int rv_live_room_calendar = 2131297891;
  @IdRes public static final int rv_message_list = 2131297892;
  @IdRes public static final int rv_navigation_list = 2131297893;
  @IdRes public static final int rv_new_start = 2131297894;
  @IdRes public static final int rv_options_tags = 2131297895;
  @IdRes public static final int rv_pay_result_receive_list = 2131297896;
  @IdRes public static final int rv_preview_selected_photos = 2131297897;
  @IdRes public static final int rv_prize_list = 2131297898;
  @IdRes public static final int rv_question_list_rv = 2131297899;
  @IdRes public static final int rv_recycler_view = 2131297900;
  @IdRes public static final int rv_sec_kill_list = 2131297901;
  @IdRes public static final int rv_share_popwindow_item = 2131297902;
  @IdRes public static final int rv_spell_group_list = 2131297903;
  @IdRes public static final int rv_text_list = 2131297904;
  /**
   * The three rv_udesk_send_order_item_goods_ names are ordered count, list, price, at 2131297905
   * to 2131297907.
   */
  @IdRes public static final int rv_udesk_send_order_item_goods_count = 2131297905;
  @IdRes public static final int rv_udesk_send_order_item_goods_list = 2131297906;
  @IdRes public static final int rv_udesk_send_order_item_goods_price = 2131297907;
  @IdRes public static final int rv_vip_equities_container = 2131297908;
  /**
   * sat (2131297909) precedes save_image_matrix (2131297910) because, after "sa", 't' (0x74) is
   * lower than 'v' (0x76).
   */
  @IdRes public static final int sat = 2131297909;
  @IdRes public static final int save_image_matrix = 2131297910;
  @IdRes public static final int save_non_transition_alpha = 2131297911;
  @IdRes public static final int save_scale_type = 2131297912;
  @IdRes public static final int sb_app_bargain_tips_btn = 2131297913;
  @IdRes public static final int scl_app_my_spell_group_users = 2131297914;
  /**
   * screen, scroll, scrollIndicatorDown, scrollIndicatorUp, scrollView and scrollable take
   * 2131297915 to 2131297920. Within the scroll names, 'I' (0x49) is lower than 'V' (0x56), which
   * is lower than 'a' (0x61).
   */
  @IdRes public static final int screen = 2131297915;
  @IdRes public static final int scroll = 2131297916;
  @IdRes public static final int scrollIndicatorDown = 2131297917;
  @IdRes public static final int scrollIndicatorUp = 2131297918;
  @IdRes public static final int scrollView = 2131297919;
  @IdRes public static final int scrollable = 2131297920;
  @IdRes public static final int sdl_goods_detail_content = 2131297921;
  /**
   * The fourteen search_ names (2131297922 to 2131297935) lie between sdl_goods_detail_content and
   * sec_kill_list_banner, because "sd" is lower than "se" and "sea" is lower than "sec".
   */
  @IdRes public static final int search_badge = 2131297922;
  @IdRes public static final int search_bar = 2131297923;
  @IdRes public static final int search_button = 2131297924;
  @IdRes public static final int search_cancel_button_tv = 2131297925;
  @IdRes public static final int search_close_btn = 2131297926;
  @IdRes public static final int search_deliver_keyword_recyclerview = 2131297927;
  @IdRes public static final int search_edit_frame = 2131297928;
  @IdRes public static final int search_go_btn = 2131297929;
  @IdRes public static final int search_history_flowlayout = 2131297930;
  @IdRes public static final int search_hot_flowlayout = 2131297931;
  @IdRes public static final int search_mag_icon = 2131297932;
  @IdRes public static final int search_plate = 2131297933;
  @IdRes public static final int search_src_text = 2131297934;
  @IdRes public static final int search_voice_btn = 2131297935;
  @IdRes public static final int sec_kill_list_banner = 2131297936;
  /**
   * selectLayout (2131297937) precedes select_dialog_listview because 'L' is lower than '_'.
   * selected (2131297939) follows, because '_' is lower than 'e'. The two selected_ extensions
   * come next, and then selector_select_view, because 'e' is lower than 'o'.
   */
  @IdRes public static final int selectLayout = 2131297937;
  @IdRes public static final int select_dialog_listview = 2131297938;
  @IdRes public static final int selected = 2131297939;
  @IdRes public static final int selected_album = 2131297940;
  @IdRes public static final int selected_line = 2131297941;
  @IdRes public static final int selector_select_view = 2131297942;
  @IdRes public static final int shape_id = 2131297943;
  @IdRes public static final int shopping_cart_title = 2131297944;
  @IdRes public static final int shortcut = 2131297945;
  /**
   * showCustom, showHome and showTitle take 2131297946 to 2131297948, after shortcut because 'r'
   * is lower than 'w'. shrink follows, because 'o' is lower than 'r'.
   */
  @IdRes public static final int showCustom = 2131297946;
  @IdRes public static final int showHome = 2131297947;
  @IdRes public static final int showTitle = 2131297948;
  @IdRes public static final int shrink = 2131297949;
  @IdRes public static final int single_mode = 2131297950;
  /**
   * siv_app_goods_list_icon (2131297951) falls between single_mode and size, because 'n' is lower
   * than 'v', which is lower than 'z'.
   */
  @IdRes public static final int siv_app_goods_list_icon = 2131297951;
  @IdRes public static final int size = 2131297952;
  /**
   * smallLabel (2131297953) precedes the seven smart_refresh_ names (2131297954 to 2131297960)
   * because, after "sma", 'l' is lower than 'r'.
   */
  @IdRes public static final int smallLabel = 2131297953;
  @IdRes public static final int smart_refresh_app_home = 2131297954;
  @IdRes public static final int smart_refresh_bargain_list = 2131297955;
  @IdRes public static final int smart_refresh_new_start = 2131297956;
  @IdRes public static final int smart_refresh_pay_complete = 2131297957;
  @IdRes public static final int smart_refresh_presale = 2131297958;
  @IdRes public static final int smart_refresh_seckill = 2131297959;
  @IdRes public static final int smart_refresh_spell_group = 2131297960;
  /**
   * snackbar_action and snackbar_text come before snacl_bar_tip and snacl_bar_title because 'k'
   * (0x6B) is lower than 'l' (0x6C). Names differing in one letter like these compile to entirely
   * separate ids.
   */
  @IdRes public static final int snackbar_action = 2131297961;
  @IdRes public static final int snackbar_text = 2131297962;
  @IdRes public static final int snacl_bar_tip = 2131297963;
  @IdRes public static final int snacl_bar_title = 2131297964;
  /**
   * snap (2131297965) follows the snac names because 'c' is lower than 'p'. snapMargins comes next
   * as its extension.
   */
  @IdRes public static final int snap = 2131297965;
  @IdRes public static final int snapMargins = 2131297966;
  @IdRes public static final int spacer = 2131297967;
  @IdRes public static final int split_action_bar = 2131297968;
  @IdRes public static final int split_line = 2131297969;
  /**
   * spread and spread_inside (2131297970, 2131297971) precede the three src_ names, which are
   * ordered atop, in, over.
   */
  @IdRes public static final int spread = 2131297970;
  @IdRes public static final int spread_inside = 2131297971;
  @IdRes public static final int src_atop = 2131297972;
  @IdRes public static final int src_in = 2131297973;
  @IdRes public static final int src_over = 2131297974;
  /**
   * The srl_ names run from 2131297975 to 2131297988. srl_app_ names come first, then the five
   * srl_classics_ names (arrow, center, progress, title, update), then srl_customer_ and
   * srl_shopping_.
   */
  @IdRes public static final int srl_app_goods_list_content = 2131297975;
  @IdRes public static final int srl_app_goods_list_guess = 2131297976;
  @IdRes public static final int srl_app_my_spell_group_goods_list = 2131297977;
  @IdRes public static final int srl_app_my_spell_group_refresh_root = 2131297978;
  @IdRes public static final int srl_app_refund_after_market_refresh_root = 2131297979;
  @IdRes public static final int srl_app_udesk_send_order_content = 2131297980;
  @IdRes public static final int srl_classics_arrow = 2131297981;
  @IdRes public static final int srl_classics_center = 2131297982;
  @IdRes public static final int srl_classics_progress = 2131297983;
  @IdRes public static final int srl_classics_title = 2131297984;
  @IdRes public static final int srl_classics_update = 2131297985;
  @IdRes public static final int srl_customer_detail_content = 2131297986;
  @IdRes public static final int srl_customer_management_content = 2131297987;
  @IdRes public static final int srl_shopping_cart_list_refresh = 2131297988;
  /**
   * ssv_app_after_market_address_region_select (2131297989) precedes the st_ names, because 's' is
   * lower than 't' at the second character. The st_ names in turn precede standard, because '_' is
   * lower than 'a'.
   */
  @IdRes public static final int ssv_app_after_market_address_region_select = 2131297989;
  @IdRes public static final int st_app_confirm_order_profit_select = 2131297990;
  @IdRes public static final int st_app_earned_filter_confirm_select_tag = 2131297991;
  @IdRes public static final int st_app_income_filter_confirm_select_tag = 2131297992;
  @IdRes public static final int st_app_point_filter_confirm_select_tag = 2131297993;
  @IdRes public static final int st_app_popup_window_order_list_filter_tag = 2131297994;
  /**
   * standard, star_des, star_root and start take 2131297995 to 2131297998. star_ names come before
   * start because '_' is lower than 't'.
   */
  @IdRes public static final int standard = 2131297995;
  @IdRes public static final int star_des = 2131297996;
  @IdRes public static final int star_root = 2131297997;
  @IdRes public static final int start = 2131297998;
  /**
   * status_bar_latest_event_content (2131297999) precedes status_view (2131298000), because 'b' is
   * lower than 'v'.
   */
  @IdRes public static final int status_bar_latest_event_content = 2131297999;
  @IdRes public static final int status_view = 2131298000;
  /**
   * The four stl_ names (2131298001 to 2131298004) follow status_view, because 'a' is lower than
   * 'l' at the third character.
   */
  @IdRes public static final int stl_app_confirm_order_coupon_tab = 2131298001;
  @IdRes public static final int stl_app_customize_order_list_tab = 2131298002;
  @IdRes public static final int stl_app_my_cut_price_tab = 2131298003;
  @IdRes public static final int stl_app_order_list_tab = 2131298004;
  /**
   * street_tv (2131298005) precedes stretch (2131298006) because, after "stre", 'e' is lower than
   * 't'.
   */
  @IdRes public static final int street_tv = 2131298005;
  @IdRes public static final int stretch = 2131298006;
  /**
   * submenuarrow precedes submit_area and submit_survy_tv because 'e' is lower than 'i' after
   * "subm". sun and survy_content then follow, since "sub" is lower than "sun", which is lower
   * than "sur".
   */
  @IdRes public static final int submenuarrow = 2131298007;
  @IdRes public static final int submit_area = 2131298008;
  @IdRes public static final int submit_survy_tv = 2131298009;
  @IdRes public static final int sun = 2131298010;
  @IdRes public static final int survy_content = 2131298011;
  /**
   * The sv_ names (2131298012 to 2131298015) come before the switch_ names (2131298016 to
   * 2131298018), because 'v' is lower than 'w'.
   */
  @IdRes public static final int sv_app_home = 2131298012;
  @IdRes public static final int sv_app_order_confirm_scrollview = 2131298013;
  @IdRes public static final int sv_app_planned_speed_list = 2131298014;
  @IdRes public static final int sv_recommend_product = 2131298015;
  @IdRes public static final int switch_app_setting = 2131298016;
  @IdRes public static final int switch_app_setting_personalized_recommendation = 2131298017;
  @IdRes public static final int switch_auto_add_to_store = 2131298018;
  /**
   * tabMode (2131298019) precedes tab_app_home_category because 'M' is lower than '_'. Both
   * precede every tag_ name because 'b' is lower than 'g'.
   */
  @IdRes public static final int tabMode = 2131298019;
  @IdRes public static final int tab_app_home_category = 2131298020;
  /**
   * The tag_ names run from 2131298021 to 2131298029. The four tag_accessibility_ names are
   * ordered actions, clickable_spans, heading, pane_title.
   */
  @IdRes public static final int tag_accessibility_actions = 2131298021;
  @IdRes public static final int tag_accessibility_clickable_spans = 2131298022;
  @IdRes public static final int tag_accessibility_heading = 2131298023;
  @IdRes public static final int tag_accessibility_pane_title = 2131298024;
  @IdRes public static final int tag_screen_reader_focusable = 2131298025;
  @IdRes public static final int tag_transition_group = 2131298026;
  /**
   * tag_tv (2131298027) sits between tag_transition_group and tag_unhandled_key_event_manager,
   * because "tr" is lower than "tv", which is lower than "un".
   */
  @IdRes public static final int tag_tv = 2131298027;
  @IdRes public static final int tag_unhandled_key_event_manager = 2131298028;
  @IdRes public static final int tag_unhandled_key_listeners = 2131298029;
  /**
   * text, text2, textSpacerNoButtons, textSpacerNoTitle, textStart and text_context take
   * 2131298030 to 2131298035. The character after "text" decides the order: '2' (0x32) is lower
   * than 'S' (0x53), which is lower than '_' (0x5F). textSpacer sorts before textStart because 'p'
   * is lower than 't'.
   */
  @IdRes public static final int text = 2131298030;
  @IdRes public static final int text2 = 2131298031;
  @IdRes public static final int textSpacerNoButtons = 2131298032;
  @IdRes public static final int textSpacerNoTitle = 2131298033;
  @IdRes public static final int textStart = 2131298034;
  @IdRes public static final int text_context = 2131298035;
  @IdRes public static final int text_des_line = 2131298036;
  /**
   * text_input_password_toggle (2131298037) and textinput_counter (2131298038) differ by one
   * underscore. The underscored form comes first because '_' is lower than 'i'.
   */
  @IdRes public static final int text_input_password_toggle = 2131298037;
  @IdRes public static final int textinput_counter = 2131298038;
  @IdRes public static final int textinput_error = 2131298039;
  @IdRes public static final int textinput_helper_text = 2131298040;
  /**
   * tf_goods_detail_addition_coupon (2131298041) precedes the two tfl_ names because '_' is lower
   * than 'l'.
   */
  @IdRes public static final int tf_goods_detail_addition_coupon = 2131298041;
  @IdRes public static final int tfl_app_sku_picker_content = 2131298042;
  @IdRes public static final int tfl_pop_goods_list_filtrae_flow_tag = 2131298043;
  /**
   * time (2131298044) precedes the seven timer_ names (2131298045 to 2131298051) as their prefix.
   * timer_app_home_bargain_remain_two follows timer_app_home_bargain_remain directly.
   */
  @IdRes public static final int time = 2131298044;
  @IdRes public static final int timer_app_home_bargain_remain = 2131298045;
  @IdRes public static final int timer_app_home_bargain_remain_two = 2131298046;
  @IdRes public static final int timer_app_home_count_down = 2131298047;
  @IdRes public static final int timer_app_my_spell_group_remain_time = 2131298048;
  @IdRes public static final int timer_app_order_detail_remain_time = 2131298049;
  @IdRes public static final int timer_full_presale_list = 2131298050;
  @IdRes public static final int timer_sec_kill_list = 2131298051;
  /**
   * tips, title, titleDividerNoCustom and title_template take 2131298052 to 2131298055. 'D' (0x44)
   * is lower than '_' (0x5F) after "title".
   */
  @IdRes public static final int tips = 2131298052;
  @IdRes public static final int title = 2131298053;
  @IdRes public static final int titleDividerNoCustom = 2131298054;
  @IdRes public static final int title_template = 2131298055;
  /**
   * toolbar is the last decimal value, 2131298056. Subtracting the base 2131296256 leaves 1800,
   * which is 0x708, so this field is 0x7f090708, and the decimal run spans 370 values from
   * 0x7f090597.
   */
  @IdRes public static final int toolbar = 2131298056;

    public static final int tv_app_home_buy_gift_goods_price_right = 0x7f090842;
    public static final int tv_app_home_date = 0x7f090843;
    public static final int tv_app_home_date_day = 0x7f090844;
    public static final int tv_app_home_dis_count_goods_name = 0x7f090845;
    public static final int tv_app_home_dis_count_goods_name_right = 0x7f090846;
    public static final int tv_app_home_dis_count_line_price = 0x7f090847;
    public static final int tv_app_home_dis_count_line_price_right = 0x7f090848;
    public static final int tv_app_home_dis_count_price = 0x7f090849;
    public static final int tv_app_home_dis_count_price_right = 0x7f09084a;
    /**
     * Each name with the suffix _two follows the names that extend its base. For example,
     * tv_app_home_group_count_remain is 0x7f09084b and its _two is 0x7f09084c, since nothing else
     * shares that base.
     */
    public static final int tv_app_home_group_count_remain = 0x7f09084b;
    public static final int tv_app_home_group_count_remain_two = 0x7f09084c;
    public static final int tv_app_home_group_sell_count = 0x7f09084d;
    public static final int tv_app_home_group_sell_count_two = 0x7f09084e;
    /**
     * tv_app_home_group_sell_price (0x7f09084f) and tv_app_home_group_sell_price_two (0x7f090854)
     * are five apart. The _line, _line_two, _title and _title_two names sort between them, because
     * 'l' and 't' are both lower than 'u' at that point.
     */
    public static final int tv_app_home_group_sell_price = 0x7f09084f;
    public static final int tv_app_home_group_sell_price_line = 0x7f090850;
    public static final int tv_app_home_group_sell_price_line_two = 0x7f090851;
    public static final int tv_app_home_group_sell_price_title = 0x7f090852;
    public static final int tv_app_home_group_sell_price_title_two = 0x7f090853;
    public static final int tv_app_home_group_sell_price_two = 0x7f090854;
    public static final int tv_app_home_group_sell_price_unit = 0x7f090855;
    public static final int tv_app_home_group_sell_price_unit_two = 0x7f090856;
    public static final int tv_app_home_group_time_remain = 0x7f090857;
    public static final int tv_app_home_group_time_remain_two = 0x7f090858;
    public static final int tv_app_home_hover_search = 0x7f090859;
    public static final int tv_app_home_message = 0x7f09085a;
    public static final int tv_app_home_name_bargain = 0x7f09085b;
    public static final int tv_app_home_name_bargain_two = 0x7f09085c;
    public static final int tv_app_home_name_group_sell = 0x7f09085d;
    public static final int tv_app_home_name_group_sell_two = 0x7f09085e;
    public static final int tv_app_home_name_optimization = 0x7f09085f;
    /**
     * The doubled underscore in tv_app_home_name_optimization__two is part of the name. It sits at
     * 0x7f090860, directly after tv_app_home_name_optimization and before
     * tv_app_home_name_pre_sale.
     */
    public static final int tv_app_home_name_optimization__two = 0x7f090860;
    public static final int tv_app_home_name_pre_sale = 0x7f090861;
    public static final int tv_app_home_name_pre_sale_two = 0x7f090862;
    public static final int tv_app_home_optimization_content = 0x7f090863;
    public static final int tv_app_home_optimization_content_two = 0x7f090864;
    public static final int tv_app_home_optimization_position = 0x7f090865;
    public static final int tv_app_home_optimization_position_two = 0x7f090866;
    public static final int tv_app_home_pre_sale_remain_count = 0x7f090867;
    public static final int tv_app_home_pre_sale_remain_count_two = 0x7f090868;
    public static final int tv_app_home_search = 0x7f090869;
    /**
     * tv_app_home_search (0x7f090869) precedes the three tv_app_home_seckill_ names because "sea"
     * is lower than "sec".
     */
    public static final int tv_app_home_seckill_name = 0x7f09086a;
    public static final int tv_app_home_seckill_price = 0x7f09086b;
    public static final int tv_app_home_seckill_price_line = 0x7f09086c;
    /**
     * tv_app_home_timer_title (0x7f09086d) precedes tv_app_home_title and the thirteen title_
     * names (0x7f09086e to 0x7f09087b), because 'm' is lower than 't' after "ti".
     */
    public static final int tv_app_home_timer_title = 0x7f09086d;
    public static final int tv_app_home_title = 0x7f09086e;
    public static final int tv_app_home_title_bargain = 0x7f09086f;
    public static final int tv_app_home_title_buy_gift = 0x7f090870;
    public static final int tv_app_home_title_control = 0x7f090871;
    public static final int tv_app_home_title_dis_count = 0x7f090872;
    public static final int tv_app_home_title_full_pre_sell = 0x7f090873;
    public static final int tv_app_home_title_group_spell = 0x7f090874;
    public static final int tv_app_home_title_home_category = 0x7f090875;
    public static final int tv_app_home_title_new_customer = 0x7f090876;
    public static final int tv_app_home_title_new_start = 0x7f090877;
    public static final int tv_app_home_title_optimization = 0x7f090878;
    public static final int tv_app_home_title_pre_sale = 0x7f090879;
    public static final int tv_app_home_title_recommend = 0x7f09087a;
    public static final int tv_app_home_title_seckill = 0x7f09087b;
    public static final int tv_app_home_week = 0x7f09087c;
    /**
     * tv_app_hover_home_message (0x7f09087d) follows tv_app_home_week because "hom" is lower than
     * "hov". The tv_app_hpv_ names follow, because 'o' is lower than 'p'.
     */
    public static final int tv_app_hover_home_message = 0x7f09087d;
    public static final int tv_app_hpv_detector_list_scroll = 0x7f09087e;
    public static final int tv_app_hpv_view_draw_blank = 0x7f09087f;
    public static final int tv_app_hpv_view_progress_circle = 0x7f090880;
    public static final int tv_app_item_customize_goods_title = 0x7f090881;
    public static final int tv_app_item_year = 0x7f090882;
    public static final int tv_app_live_name = 0x7f090883;
    public static final int tv_app_live_status = 0x7f090884;
    public static final int tv_app_live_time = 0x7f090885;
    /**
     * The tv_app_login_ names run from 0x7f090886 to 0x7f090892 and are ordered by the segment
     * after login_, from bind_phone_warning to weixin_login.
     */
    public static final int tv_app_login_bind_phone_warning = 0x7f090886;
    public static final int tv_app_login_calendar_day = 0x7f090887;
    public static final int tv_app_login_calendar_month = 0x7f090888;
    public static final int tv_app_login_mqj_protocol_select_text = 0x7f090889;
    public static final int tv_app_login_multi_account = 0x7f09088a;
    public static final int tv_app_login_multi_friendly_reminder = 0x7f09088b;
    public static final int tv_app_login_multi_operation_title = 0x7f09088c;
    public static final int tv_app_login_other_login = 0x7f09088d;
    public static final int tv_app_login_privacy_agreement = 0x7f09088e;
    public static final int tv_app_login_protocol_and = 0x7f09088f;
    public static final int tv_app_login_protocol_select_text = 0x7f090890;
    public static final int tv_app_login_user_agreement = 0x7f090891;
    public static final int tv_app_login_weixin_login = 0x7f090892;
    public static final int tv_app_logistics_detail_dec = 0x7f090893;
    public static final int tv_app_logistics_detail_tag_complete = 0x7f090894;
    public static final int tv_app_logistics_detail_time = 0x7f090895;
    public static final int tv_app_logistics_detail_title = 0x7f090896;
    public static final int tv_app_material_company_material = 0x7f090897;
    public static final int tv_app_material_information_articles = 0x7f090898;
    public static final int tv_app_material_one_hair_circle = 0x7f090899;
    public static final int tv_app_material_product_material = 0x7f09089a;
    public static final int tv_app_material_training_materials = 0x7f09089b;
    /**
     * The fifteen tv_app_message_center_ names are grouped by arrow, content and title, with five
     * topics in each group in the order community, customer_service, notice, service, system. As a
     * worked case, title_ begins at 0x7f0908a6, and notice is third, so
     * tv_app_message_center_title_notice is 0x7f0908a8.
     */
    public static final int tv_app_message_center_arrow_community = 0x7f09089c;
    public static final int tv_app_message_center_arrow_customer_service = 0x7f09089d;
    public static final int tv_app_message_center_arrow_notice = 0x7f09089e;
    public static final int tv_app_message_center_arrow_service = 0x7f09089f;
    public static final int tv_app_message_center_arrow_system = 0x7f0908a0;
    public static final int tv_app_message_center_content_community = 0x7f0908a1;
    public static final int tv_app_message_center_content_customer_service = 0x7f0908a2;
    public static final int tv_app_message_center_content_notice = 0x7f0908a3;
    public static final int tv_app_message_center_content_service = 0x7f0908a4;
    public static final int tv_app_message_center_content_system = 0x7f0908a5;
    public static final int tv_app_message_center_title_community = 0x7f0908a6;
    public static final int tv_app_message_center_title_customer_service = 0x7f0908a7;
    public static final int tv_app_message_center_title_notice = 0x7f0908a8;
    public static final int tv_app_message_center_title_service = 0x7f0908a9;
    public static final int tv_app_message_center_title_system = 0x7f0908aa;
    public static final int tv_app_message_list_no_message = 0x7f0908ab;
    public static final int tv_app_message_verify_back_list_know = 0x7f0908ac;
    /**
     * The tv_app_my_cut_price_goods_ names take 0x7f0908ad to 0x7f0908b4 and are ordered by their
     * last segment. tv_app_my_cut_price_shop and tv_app_my_cut_price_status follow, because
     * "goods" is lower than "shop", which is lower than "status".
     */
    public static final int tv_app_my_cut_price_goods_cancel = 0x7f0908ad;
    public static final int tv_app_my_cut_price_goods_continue_cut = 0x7f0908ae;
    public static final int tv_app_my_cut_price_goods_count = 0x7f0908af;
    public static final int tv_app_my_cut_price_goods_cut_price = 0x7f0908b0;
    public static final int tv_app_my_cut_price_goods_frinds = 0x7f0908b1;
    public static final int tv_app_my_cut_price_goods_name = 0x7f0908b2;
    public static final int tv_app_my_cut_price_goods_price = 0x7f0908b3;
    public static final int tv_app_my_cut_price_goods_rule = 0x7f0908b4;
    public static final int tv_app_my_cut_price_shop = 0x7f0908b5;
    public static final int tv_app_my_cut_price_status = 0x7f0908b6;
    /**
     * Three names use the stem exchage and one uses exchange. They sort apart at the sixth letter
     * of that segment ('g' is lower than 'n'), so exchange_price lands at 0x7f0908ba, after all
     * three exchage_ names. A reference must match the exact letters.
     */
    public static final int tv_app_my_points_goods_exchage_add = 0x7f0908b7;
    public static final int tv_app_my_points_goods_exchage_point = 0x7f0908b8;
    public static final int tv_app_my_points_goods_exchage_price_unit = 0x7f0908b9;
    public static final int tv_app_my_points_goods_exchange_price = 0x7f0908ba;
    public static final int tv_app_my_points_goods_market_price = 0x7f0908bb;
    public static final int tv_app_my_points_goods_name = 0x7f0908bc;
    /**
     * The tv_app_my_spell_group_detail_ names (0x7f0908bd to 0x7f0908c3) precede the
     * tv_app_my_spell_group_goods_ names (0x7f0908c4 to 0x7f0908cb), because 'd' is lower than
     * 'g'.
     */
    public static final int tv_app_my_spell_group_detail_btn_left = 0x7f0908bd;
    public static final int tv_app_my_spell_group_detail_btn_right = 0x7f0908be;
    public static final int tv_app_my_spell_group_detail_goods_description = 0x7f0908bf;
    public static final int tv_app_my_spell_group_detail_marking_price = 0x7f0908c0;
    public static final int tv_app_my_spell_group_detail_price = 0x7f0908c1;
    public static final int tv_app_my_spell_group_detail_price_unit = 0x7f0908c2;
    public static final int tv_app_my_spell_group_detail_price_value = 0x7f0908c3;
    public static final int tv_app_my_spell_group_goods_activity_btn = 0x7f0908c4;
    public static final int tv_app_my_spell_group_goods_cut_price = 0x7f0908c5;
    public static final int tv_app_my_spell_group_goods_description = 0x7f0908c6;
    public static final int tv_app_my_spell_group_goods_detail_btn = 0x7f0908c7;
    public static final int tv_app_my_spell_group_goods_number = 0x7f0908c8;
    public static final int tv_app_my_spell_group_goods_price = 0x7f0908c9;
    public static final int tv_app_my_spell_group_goods_shop_name = 0x7f0908ca;
    public static final int tv_app_my_spell_group_goods_specification = 0x7f0908cb;
    public static final int tv_app_my_spell_group_invite = 0x7f0908cc;
    public static final int tv_app_my_spell_group_no_data_btn = 0x7f0908cd;
    public static final int tv_app_my_spell_group_no_data_text = 0x7f0908ce;
    public static final int tv_app_my_spell_group_product_tag = 0x7f0908cf;
    public static final int tv_app_my_spell_group_progress_text = 0x7f0908d0;
    public static final int tv_app_my_spell_group_remain_time_text = 0x7f0908d1;
    public static final int tv_app_my_spell_group_result = 0x7f0908d2;
    public static final int tv_app_my_spell_group_success_warn = 0x7f0908d3;
    /**
     * tv_app_numIndicator (0x7f0908d4) precedes tv_app_number_controller_add and
     * tv_app_number_controller_minus, because after "num" uppercase 'I' is lower than lowercase
     * 'b'.
     */
    public static final int tv_app_numIndicator = 0x7f0908d4;
    public static final int tv_app_number_controller_add = 0x7f0908d5;
    public static final int tv_app_number_controller_minus = 0x7f0908d6;
    public static final int tv_app_order_address_btn = 0x7f0908d7;
    public static final int tv_app_order_all_list = 0x7f0908d8;
    public static final int tv_app_order_confirm_shop_name = 0x7f0908d9;
    public static final int tv_app_order_confirm_title_tips = 0x7f0908da;
    /**
     * The tv_app_order_detail_ names run from 0x7f0908db to 0x7f090905, ordered by the segment
     * after detail_. The address_ names come first, and worth_value comes last.
     */
    public static final int tv_app_order_detail_address_edit = 0x7f0908db;
    public static final int tv_app_order_detail_address_info_title = 0x7f0908dc;
    public static final int tv_app_order_detail_de_fen = 0x7f0908dd;
    public static final int tv_app_order_detail_de_fen_unit = 0x7f0908de;
    public static final int tv_app_order_detail_deal_status = 0x7f0908df;
    public static final int tv_app_order_detail_order_info_title = 0x7f0908e0;
    public static final int tv_app_order_detail_order_no_text = 0x7f0908e1;
    public static final int tv_app_order_detail_order_no_value = 0x7f0908e2;
    public static final int tv_app_order_detail_order_time = 0x7f0908e3;
    public static final int tv_app_order_detail_order_time_text = 0x7f0908e4;
    public static final int tv_app_order_detail_order_time_value = 0x7f0908e5;
    public static final int tv_app_order_detail_order_value_copy = 0x7f0908e6;
    public static final int tv_app_order_detail_pay_key = 0x7f0908e7;
    public static final int tv_app_order_detail_pay_method = 0x7f0908e8;
    public static final int tv_app_order_detail_pay_method_value = 0x7f0908e9;
    public static final int tv_app_order_detail_pay_text = 0x7f0908ea;
    public static final int tv_app_order_detail_pay_time = 0x7f0908eb;
    public static final int tv_app_order_detail_pay_time_value = 0x7f0908ec;
    public static final int tv_app_order_detail_pay_total_price = 0x7f0908ed;
    public static final int tv_app_order_detail_pay_total_price_unit = 0x7f0908ee;
    public static final int tv_app_order_detail_pay_value = 0x7f0908ef;
    public static final int tv_app_order_detail_product_activity_btn = 0x7f0908f0;
    public static final int tv_app_order_detail_product_activity_left_btn = 0x7f0908f1;
    public static final int tv_app_order_detail_product_contact_server = 0x7f0908f2;
    public static final int tv_app_order_detail_product_description = 0x7f0908f3;
    public static final int tv_app_order_detail_product_foot_buyer_message = 0x7f0908f4;
    public static final int tv_app_order_detail_product_number = 0x7f0908f5;
    public static final int tv_app_order_detail_product_price = 0x7f0908f6;
    public static final int tv_app_order_detail_product_shop_name = 0x7f0908f7;
    public static final int tv_app_order_detail_product_specification = 0x7f0908f8;
    public static final int tv_app_order_detail_product_tag = 0x7f0908f9;
    public static final int tv_app_order_detail_reminder = 0x7f0908fa;
    public static final int tv_app_order_detail_settle_price = 0x7f0908fb;
    public static final int tv_app_order_detail_status_description = 0x7f0908fc;
    public static final int tv_app_order_detail_status_warn = 0x7f0908fd;
    public static final int tv_app_order_detail_suit_number = 0x7f0908fe;
    public static final int tv_app_order_detail_take_self = 0x7f0908ff;
    public static final int tv_app_order_detail_take_self_icon = 0x7f090900;
    /**
     * The three tv_app_order_detail_user_action_btn_ names are ordered left, right, whole, at
     * 0x7f090901 to 0x7f090903.
     */
    public static final int tv_app_order_detail_user_action_btn_left = 0x7f090901;
    public static final int tv_app_order_detail_user_action_btn_right = 0x7f090902;
    public static final int tv_app_order_detail_user_action_btn_whole = 0x7f090903;
    public static final int tv_app_order_detail_user_name = 0x7f090904;
    public static final int tv_app_order_detail_worth_value = 0x7f090905;
    public static final int tv_app_order_gift_goods_name = 0x7f090906;
    public static final int tv_app_order_gift_goods_num = 0x7f090907;
    public static final int tv_app_order_gift_list_title = 0x7f090908;
    public static final int tv_app_order_invoice_resubmit = 0x7f090909;
    public static final int tv_app_order_invoice_send_email = 0x7f09090a;
    public static final int tv_app_order_invoice_view_invoice = 0x7f09090b;
    /**
     * The tv_app_order_list_ names begin with the four btn_ names: invoice, left, return_status,
     * right. They are ordered by the segment after btn_, so left (0x7f09090d) and right
     * (0x7f09090f) are not adjacent.
     */
    public static final int tv_app_order_list_btn_invoice = 0x7f09090c;
    public static final int tv_app_order_list_btn_left = 0x7f09090d;
    public static final int tv_app_order_list_btn_return_status = 0x7f09090e;
    public static final int tv_app_order_list_btn_right = 0x7f09090f;
    public static final int tv_app_order_list_code = 0x7f090910;
    public static final int tv_app_order_list_go_roam = 0x7f090911;
    public static final int tv_app_order_list_goods_count = 0x7f090912;
    public static final int tv_app_order_list_goods_gift_count = 0x7f090913;
    public static final int tv_app_order_list_goods_gift_layout = 0x7f090914;
    public static final int tv_app_order_list_goods_gift_name = 0x7f090915;
    public static final int tv_app_order_list_goods_gift_title = 0x7f090916;
    public static final int tv_app_order_list_goods_name = 0x7f090917;
    public static final int tv_app_order_list_goods_price = 0x7f090918;
    public static final int tv_app_order_list_goods_rule = 0x7f090919;
    public static final int tv_app_order_list_goods_tag = 0x7f09091a;
    public static final int tv_app_order_list_goods_tips = 0x7f09091b;
    public static final int tv_app_order_list_no_data_dec = 0x7f09091c;
    public static final int tv_app_order_list_shop_name = 0x7f09091d;
    public static final int tv_app_order_list_status = 0x7f09091e;
    public static final int tv_app_order_list_time = 0x7f09091f;
    public static final int tv_app_order_list_total_price = 0x7f090920;
    public static final int tv_app_order_list_totle_count = 0x7f090921;
    /**
     * The tv_app_order_logistics_ names (0x7f090922 to 0x7f09092d) are ordered by their next
     * segment: close_icon, detail_, item_, msg_icon, pack_count, start.
     */
    public static final int tv_app_order_logistics_close_icon = 0x7f090922;
    public static final int tv_app_order_logistics_detail_address = 0x7f090923;
    public static final int tv_app_order_logistics_detail_address_dec = 0x7f090924;
    public static final int tv_app_order_logistics_detail_address_icon = 0x7f090925;
    public static final int tv_app_order_logistics_item_copy = 0x7f090926;
    public static final int tv_app_order_logistics_item_dec = 0x7f090927;
    public static final int tv_app_order_logistics_item_fast_icon = 0x7f090928;
    public static final int tv_app_order_logistics_item_fast_mail = 0x7f090929;
    public static final int tv_app_order_logistics_item_status = 0x7f09092a;
    public static final int tv_app_order_logistics_msg_icon = 0x7f09092b;
    public static final int tv_app_order_logistics_pack_count = 0x7f09092c;
    public static final int tv_app_order_logistics_start = 0x7f09092d;
    public static final int tv_app_order_suit_description = 0x7f09092e;
    public static final int tv_app_order_wait_pay_list = 0x7f09092f;
    public static final int tv_app_order_wait_send_list = 0x7f090930;
    public static final int tv_app_order_wait_tack_list = 0x7f090931;
    /**
     * The four tv_app_pay_result_ names take 0x7f090932 to 0x7f090935 and are ordered abnomal,
     * pay_status, return_home, to_order.
     */
    public static final int tv_app_pay_result_abnomal = 0x7f090932;
    public static final int tv_app_pay_result_pay_status = 0x7f090933;
    public static final int tv_app_pay_result_return_home = 0x7f090934;
    public static final int tv_app_pay_result_to_order = 0x7f090935;
    public static final int tv_app_planned_speed_item_dec = 0x7f090936;
    public static final int tv_app_planned_speed_item_time = 0x7f090937;
    public static final int tv_app_point_exchange_goods_add_chart = 0x7f090938;
    public static final int tv_app_preview_virtual_store_product_name = 0x7f090939;
    public static final int tv_app_question_list_item_arr = 0x7f09093a;
    public static final int tv_app_question_list_item_container = 0x7f09093b;
    public static final int tv_app_question_list_item_content = 0x7f09093c;
    public static final int tv_app_question_list_item_line = 0x7f09093d;
    public static final int tv_app_refund_after_market_cancel_btn = 0x7f09093e;
    public static final int tv_app_refund_after_market_goods_description = 0x7f09093f;
    public static final int tv_app_refund_after_market_no_data_warning = 0x7f090940;
    public static final int tv_app_refund_after_market_return_type = 0x7f090941;
    public static final int tv_app_refund_after_market_server_no = 0x7f090942;
    public static final int tv_app_refund_after_market_status = 0x7f090943;
    public static final int tv_app_refund_after_market_status_info = 0x7f090944;
    public static final int tv_app_report_details_methylation_frame = 0x7f090945;
    /**
     * The Greek capital delta in this name is a letter, which Java permits in identifiers. Its
     * code point lies above every ASCII character, so the name sorts after
     * tv_app_report_details_methylation_frame (0x7f090945). Any reference must use exactly the
     * same character.
     */
    public static final int tv_app_report_details_ΔCt = 0x7f090946;
    public static final int tv_app_search_exchange_content = 0x7f090947;
    public static final int tv_app_search_hot_content = 0x7f090948;
    /**
     * The twelve tv_app_select_goods_ names take 0x7f090949 to 0x7f090954. The item_gift_ names
     * come before item_icon because 'g' is lower than 'i', and item_name comes before item_num
     * because 'a' is lower than 'u'.
     */
    public static final int tv_app_select_goods_bottom_confirm = 0x7f090949;
    public static final int tv_app_select_goods_bottom_icon = 0x7f09094a;
    public static final int tv_app_select_goods_item_gift_icon = 0x7f09094b;
    public static final int tv_app_select_goods_item_gift_image = 0x7f09094c;
    public static final int tv_app_select_goods_item_gift_name = 0x7f09094d;
    public static final int tv_app_select_goods_item_gift_num = 0x7f09094e;
    public static final int tv_app_select_goods_item_gift_price = 0x7f09094f;
    public static final int tv_app_select_goods_item_icon = 0x7f090950;
    public static final int tv_app_select_goods_item_image = 0x7f090951;
    public static final int tv_app_select_goods_item_name = 0x7f090952;
    public static final int tv_app_select_goods_item_num = 0x7f090953;
    public static final int tv_app_select_goods_item_price = 0x7f090954;
    public static final int tv_app_select_logistics_name = 0x7f090955;
    /**
     * The three tv_app_setting_ names are ordered about_us_arrow, cache_size,
     * cancel_account_arrow. cache_ comes before cancel_ because 'c' is lower than 'n'.
     */
    public static final int tv_app_setting_about_us_arrow = 0x7f090956;
    public static final int tv_app_setting_cache_size = 0x7f090957;
    public static final int tv_app_setting_cancel_account_arrow = 0x7f090958;
    /**
     * The fifteen tv_app_share_poster_ names take 0x7f090959 to 0x7f090967 and are ordered by the
     * segment after poster_: article_, bottom_, goods_name, mark_price, price, title,
     * virtual_store_.
     */
    public static final int tv_app_share_poster_article_content = 0x7f090959;
    public static final int tv_app_share_poster_article_name_author = 0x7f09095a;
    public static final int tv_app_share_poster_article_prize = 0x7f09095b;
    public static final int tv_app_share_poster_article_title = 0x7f09095c;
    public static final int tv_app_share_poster_bottom_dec = 0x7f09095d;
    public static final int tv_app_share_poster_bottom_tips = 0x7f09095e;
    public static final int tv_app_share_poster_bottom_user_id = 0x7f09095f;
    public static final int tv_app_share_poster_goods_name = 0x7f090960;
    public static final int tv_app_share_poster_mark_price = 0x7f090961;
    public static final int tv_app_share_poster_price = 0x7f090962;
    public static final int tv_app_share_poster_price_dec = 0x7f090963;
    public static final int tv_app_share_poster_title = 0x7f090964;
    public static final int tv_app_share_poster_title_dec = 0x7f090965;
    public static final int tv_app_share_poster_virtual_store_introduce = 0x7f090966;
    public static final int tv_app_share_poster_virtual_store_name = 0x7f090967;
    /**
     * The tv_app_shopping_cart_ names run activity_, bottom_, gift_item_, goods_tag, invalid_tag,
     * item_, ordered by their next segment. gift_ precedes goods_ because 'i' is lower than 'o'.
     */
    public static final int tv_app_shopping_cart_activity_dec = 0x7f090968;
    public static final int tv_app_shopping_cart_bottom_close = 0x7f090969;
    public static final int tv_app_shopping_cart_bottom_dec = 0x7f09096a;
    public static final int tv_app_shopping_cart_bottom_tag = 0x7f09096b;
    public static final int tv_app_shopping_cart_bottom_time = 0x7f09096c;
    public static final int tv_app_shopping_cart_gift_item_name = 0x7f09096d;
    public static final int tv_app_shopping_cart_gift_item_net_num = 0x7f09096e;
    public static final int tv_app_shopping_cart_gift_item_price = 0x7f09096f;
    public static final int tv_app_shopping_cart_goods_tag = 0x7f090970;
    public static final int tv_app_shopping_cart_invalid_tag = 0x7f090971;
    public static final int tv_app_shopping_cart_item_bottom_dec = 0x7f090972;
    public static final int tv_app_shopping_cart_item_bottom_price = 0x7f090973;
    public static final int tv_app_shopping_cart_item_bottom_right = 0x7f090974;
    public static final int tv_app_shopping_cart_item_bottom_tag = 0x7f090975;
    public static final int tv_app_shopping_cart_item_exchange = 0x7f090976;
    public static final int tv_app_shopping_cart_item_name = 0x7f090977;
    public static final int tv_app_shopping_cart_item_net_value = 0x7f090978;
    public static final int tv_app_shopping_cart_item_price = 0x7f090979;
    public static final int tv_app_shopping_cart_item_purchase = 0x7f09097a;
    public static final int tv_app_shopping_cart_item_rule = 0x7f09097b;
    public static final int tv_app_shopping_cart_item_select = 0x7f09097c;
    public static final int tv_app_shopping_cart_item_title_dec = 0x7f09097d;
    public static final int tv_app_shopping_cart_item_title_right = 0x7f09097e;
    /**
     * The last field in the class holds 0x7f09097f, which is 2131298687 in decimal. The third run
     * therefore spans 318 values from 0x7f090842, and its range does not overlap the ranges of the
     * two earlier runs.
     */
    public static final int tv_app_shopping_cart_item_title_show = 0x7f09097f;
}
