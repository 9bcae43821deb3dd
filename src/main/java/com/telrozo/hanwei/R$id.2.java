package com.telrozo.hanwei;

import androidx.annotation.IdRes;

/**
 * Warnings are suppressed for the whole class because the field names are copied verbatim from the
 * resource names. That makes them a mix of snake_case and camelCase, sometimes with doubled
 * underscores. Renaming a field here without renaming the matching android:id in XML breaks every
 * lookup that uses it.
 */
@SuppressWarnings("all")
public final class R$id {

  /**
   * Each value packs three fields in the usual Android resource-id layout: package byte, type
   * byte, then a 16-bit entry index. For example, 2131297687 is 0x7F090597: package 0x7F, type
   * 0x09, entry 0x0597 (1431). Every value in this block shares the 0x7F09 prefix and only the
   * entry index changes.
   */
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
   * The four ids for one environment row (base, _extra_icon, _selected_icon, _wrap) happen to be
   * adjacent for dev, prd and pre, but not for the st rows below. Reaching a sibling id by adding
   * an offset to another constant is therefore not reliable; name each id directly.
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
   * Entries are ordered by plain character code, not by any human grouping, and numbered upward by
   * one in that order. Since '1' (0x31) sorts before '_' (0x5F), rl_env_config_st1 through
   * st3_wrap come before rl_env_config_st_extra_icon. Adding or removing any name shifts every
   * later value by one. So these numbers are not stable across builds and should not be written to
   * storage, sent over the network or compared with values saved by an earlier build.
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
  @IdRes public static final int rl_env_config_st_extra_icon = 2131297727;
  @IdRes public static final int rl_env_config_st_selected_icon = 2131297728;
  @IdRes public static final int rl_env_config_st_wrap = 2131297729;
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
  @IdRes public static final int rl_hr_hpv_list = 2131297746;
  @IdRes public static final int rl_income_detail = 2131297747;
  @IdRes public static final int rl_income_detail_info_filter = 2131297748;
  @IdRes public static final int rl_income_recharge_block = 2131297749;
  @IdRes public static final int rl_invalid_clear_all_goods = 2131297750;
  @IdRes public static final int rl_invalid_goods_block = 2131297751;
  @IdRes public static final int rl_invalid_header = 2131297752;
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
   * One name maps to exactly one int across all merged layouts. Every layout that declares an id
   * with this name shares 2131297787, and findViewById returns the first match found in the
   * hierarchy it searches. A lookup must start from a parent that holds only the intended view.
   */
  @IdRes public static final int root = 2131297787;
  @IdRes public static final int rv_app_after_market_detail_goods = 2131297788;
  @IdRes public static final int rv_app_apply_after_market_goods = 2131297789;
  @IdRes public static final int rv_app_apply_after_market_price = 2131297790;
  @IdRes public static final int rv_app_bargain_list = 2131297791;
  @IdRes public static final int rv_app_bottom_select_list = 2131297792;
  @IdRes public static final int rv_app_button_order_list_item = 2131297793;
  @IdRes public static final int rv_app_charge_pay = 2131297794;
  @IdRes public static final int rv_app_check_group_order_list = 2131297795;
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
  @IdRes public static final int rv_app_customize_order_classify__list = 2131297809;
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
  @IdRes public static final int rv_udesk_send_order_item_goods_count = 2131297905;
  @IdRes public static final int rv_udesk_send_order_item_goods_list = 2131297906;
  @IdRes public static final int rv_udesk_send_order_item_goods_price = 2131297907;
  @IdRes public static final int rv_vip_equities_container = 2131297908;
  /**
   * Uppercase letters sort before lowercase ones, which is why scrollIndicatorDown,
   * scrollIndicatorUp and scrollView come before scrollable further down.
   */
  @IdRes public static final int sat = 2131297909;
  @IdRes public static final int save_image_matrix = 2131297910;
  @IdRes public static final int save_non_transition_alpha = 2131297911;
  @IdRes public static final int save_scale_type = 2131297912;
  @IdRes public static final int sb_app_bargain_tips_btn = 2131297913;
  @IdRes public static final int scl_app_my_spell_group_users = 2131297914;
  @IdRes public static final int screen = 2131297915;
  @IdRes public static final int scroll = 2131297916;
  @IdRes public static final int scrollIndicatorDown = 2131297917;
  @IdRes public static final int scrollIndicatorUp = 2131297918;
  @IdRes public static final int scrollView = 2131297919;
  @IdRes public static final int scrollable = 2131297920;
  @IdRes public static final int sdl_goods_detail_content = 2131297921;
  /**
   * Ids declared by library resources and by the app's own layouts live in one table. A layout of
   * this app that declares an id already used by a library gets the same int as the library's
   * view, not a new one.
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
  @IdRes public static final int selectLayout = 2131297937;
  @IdRes public static final int select_dialog_listview = 2131297938;
  @IdRes public static final int selected = 2131297939;
  @IdRes public static final int selected_album = 2131297940;
  @IdRes public static final int selected_line = 2131297941;
  @IdRes public static final int selector_select_view = 2131297942;
  @IdRes public static final int shape_id = 2131297943;
  @IdRes public static final int shopping_cart_title = 2131297944;
  @IdRes public static final int shortcut = 2131297945;
  @IdRes public static final int showCustom = 2131297946;
  @IdRes public static final int showHome = 2131297947;
  @IdRes public static final int showTitle = 2131297948;
  @IdRes public static final int shrink = 2131297949;
  @IdRes public static final int single_mode = 2131297950;
  @IdRes public static final int siv_app_goods_list_icon = 2131297951;
  @IdRes public static final int size = 2131297952;
  @IdRes public static final int smallLabel = 2131297953;
  @IdRes public static final int smart_refresh_app_home = 2131297954;
  @IdRes public static final int smart_refresh_bargain_list = 2131297955;
  @IdRes public static final int smart_refresh_new_start = 2131297956;
  @IdRes public static final int smart_refresh_pay_complete = 2131297957;
  @IdRes public static final int smart_refresh_presale = 2131297958;
  @IdRes public static final int smart_refresh_seckill = 2131297959;
  @IdRes public static final int smart_refresh_spell_group = 2131297960;
  /**
   * The snackbar_ and snacl_bar_ names are distinct resources with separate values (2131297961
   * onward vs 2131297963 onward). They are not aliases, despite the similar spelling.
   */
  @IdRes public static final int snackbar_action = 2131297961;
  @IdRes public static final int snackbar_text = 2131297962;
  @IdRes public static final int snacl_bar_tip = 2131297963;
  @IdRes public static final int snacl_bar_title = 2131297964;
  @IdRes public static final int snap = 2131297965;
  @IdRes public static final int snapMargins = 2131297966;
  @IdRes public static final int spacer = 2131297967;
  @IdRes public static final int split_action_bar = 2131297968;
  @IdRes public static final int split_line = 2131297969;
  @IdRes public static final int spread = 2131297970;
  @IdRes public static final int spread_inside = 2131297971;
  @IdRes public static final int src_atop = 2131297972;
  @IdRes public static final int src_in = 2131297973;
  @IdRes public static final int src_over = 2131297974;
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
  @IdRes public static final int ssv_app_after_market_address_region_select = 2131297989;
  @IdRes public static final int st_app_confirm_order_profit_select = 2131297990;
  @IdRes public static final int st_app_earned_filter_confirm_select_tag = 2131297991;
  @IdRes public static final int st_app_income_filter_confirm_select_tag = 2131297992;
  @IdRes public static final int st_app_point_filter_confirm_select_tag = 2131297993;
  @IdRes public static final int st_app_popup_window_order_list_filter_tag = 2131297994;
  @IdRes public static final int standard = 2131297995;
  @IdRes public static final int star_des = 2131297996;
  @IdRes public static final int star_root = 2131297997;
  @IdRes public static final int start = 2131297998;
  @IdRes public static final int status_bar_latest_event_content = 2131297999;
  @IdRes public static final int status_view = 2131298000;
  @IdRes public static final int stl_app_confirm_order_coupon_tab = 2131298001;
  @IdRes public static final int stl_app_customize_order_list_tab = 2131298002;
  @IdRes public static final int stl_app_my_cut_price_tab = 2131298003;
  @IdRes public static final int stl_app_order_list_tab = 2131298004;
  @IdRes public static final int street_tv = 2131298005;
  @IdRes public static final int stretch = 2131298006;
  @IdRes public static final int submenuarrow = 2131298007;
  @IdRes public static final int submit_area = 2131298008;
  @IdRes public static final int submit_survy_tv = 2131298009;
  @IdRes public static final int sun = 2131298010;
  @IdRes public static final int survy_content = 2131298011;
  @IdRes public static final int sv_app_home = 2131298012;
  @IdRes public static final int sv_app_order_confirm_scrollview = 2131298013;
  @IdRes public static final int sv_app_planned_speed_list = 2131298014;
  @IdRes public static final int sv_recommend_product = 2131298015;
  @IdRes public static final int switch_app_setting = 2131298016;
  @IdRes public static final int switch_app_setting_personalized_recommendation = 2131298017;
  @IdRes public static final int switch_auto_add_to_store = 2131298018;
  @IdRes public static final int tabMode = 2131298019;
  @IdRes public static final int tab_app_home_category = 2131298020;
  /**
   * Ids like these can serve as keys for View.setTag(int, Object). That method rejects keys whose
   * top byte is below 2, and every value here starts with 0x7F, so any of them is accepted. Two
   * pieces of code using the same key on one view overwrite each other's tag, so each use needs
   * its own name.
   */
  @IdRes public static final int tag_accessibility_actions = 2131298021;
  @IdRes public static final int tag_accessibility_clickable_spans = 2131298022;
  @IdRes public static final int tag_accessibility_heading = 2131298023;
  @IdRes public static final int tag_accessibility_pane_title = 2131298024;
  @IdRes public static final int tag_screen_reader_focusable = 2131298025;
  @IdRes public static final int tag_transition_group = 2131298026;
  @IdRes public static final int tag_tv = 2131298027;
  @IdRes public static final int tag_unhandled_key_event_manager = 2131298028;
  @IdRes public static final int tag_unhandled_key_listeners = 2131298029;
  @IdRes public static final int text = 2131298030;
  @IdRes public static final int text2 = 2131298031;
  @IdRes public static final int textSpacerNoButtons = 2131298032;
  @IdRes public static final int textSpacerNoTitle = 2131298033;
  @IdRes public static final int textStart = 2131298034;
  @IdRes public static final int text_context = 2131298035;
  @IdRes public static final int text_des_line = 2131298036;
  @IdRes public static final int text_input_password_toggle = 2131298037;
  @IdRes public static final int textinput_counter = 2131298038;
  @IdRes public static final int textinput_error = 2131298039;
  @IdRes public static final int textinput_helper_text = 2131298040;
  @IdRes public static final int tf_goods_detail_addition_coupon = 2131298041;
  @IdRes public static final int tfl_app_sku_picker_content = 2131298042;
  @IdRes public static final int tfl_pop_goods_list_filtrae_flow_tag = 2131298043;
  @IdRes public static final int time = 2131298044;
  @IdRes public static final int timer_app_home_bargain_remain = 2131298045;
  @IdRes public static final int timer_app_home_bargain_remain_two = 2131298046;
  @IdRes public static final int timer_app_home_count_down = 2131298047;
  @IdRes public static final int timer_app_my_spell_group_remain_time = 2131298048;
  @IdRes public static final int timer_app_order_detail_remain_time = 2131298049;
  @IdRes public static final int timer_full_presale_list = 2131298050;
  @IdRes public static final int timer_sec_kill_list = 2131298051;
  @IdRes public static final int tips = 2131298052;
  @IdRes public static final int title = 2131298053;
  @IdRes public static final int titleDividerNoCustom = 2131298054;
  @IdRes public static final int title_template = 2131298055;
  /**
   * Last entry of this block. The values run without gaps from 2131297687 to 2131298056, which is
   * 370 consecutive ids (0x7F090597 to 0x7F090708). Any switch over them must use the constants
   * rather than literal numbers, since the numbers move whenever a name is added before them.
   */
  @IdRes public static final int toolbar = 2131298056;
}
