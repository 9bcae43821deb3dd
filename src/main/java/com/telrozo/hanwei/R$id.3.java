package com.telrozo.hanwei;

// Constants that map view resource names to their integer identifiers.
public final class R$id {

    /**
     * Each value has the Android resource layout 0xPPTTEEEE: package byte, type byte, then a
     * 16-bit entry index. Here 0x7f090842 splits into package 0x7f, type 0x09 and entry 0x0842,
     * which is 2114. Every constant in this class shares the 0x7f09 prefix, so only the low 16
     * bits tell them apart.
     */
    public static final int tv_app_home_buy_gift_goods_price_right = 0x7f090842;
    public static final int tv_app_home_date = 0x7f090843;
    public static final int tv_app_home_date_day = 0x7f090844;
    public static final int tv_app_home_dis_count_goods_name = 0x7f090845;
    public static final int tv_app_home_dis_count_goods_name_right = 0x7f090846;
    public static final int tv_app_home_dis_count_line_price = 0x7f090847;
    public static final int tv_app_home_dis_count_line_price_right = 0x7f090848;
    public static final int tv_app_home_dis_count_price = 0x7f090849;
    public static final int tv_app_home_dis_count_price_right = 0x7f09084a;
    public static final int tv_app_home_group_count_remain = 0x7f09084b;
    public static final int tv_app_home_group_count_remain_two = 0x7f09084c;
    public static final int tv_app_home_group_sell_count = 0x7f09084d;
    public static final int tv_app_home_group_sell_count_two = 0x7f09084e;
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
     * This name has a double underscore and is used exactly as it stands. Field names pair
     * one-to-one with resource names, so the field and the resource must keep the same spelling.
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
    public static final int tv_app_home_seckill_name = 0x7f09086a;
    public static final int tv_app_home_seckill_price = 0x7f09086b;
    public static final int tv_app_home_seckill_price_line = 0x7f09086c;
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
    /**
     * The entries are in ascending name order, with each value exactly one above the last. After
     * tv_app_home_week at entry 0x087c, tv_app_hover_home_message takes 0x087d because it sorts
     * next by name.
     */
    public static final int tv_app_home_week = 0x7f09087c;
    public static final int tv_app_hover_home_message = 0x7f09087d;
    public static final int tv_app_hpv_detector_list_scroll = 0x7f09087e;
    public static final int tv_app_hpv_view_draw_blank = 0x7f09087f;
    public static final int tv_app_hpv_view_progress_circle = 0x7f090880;
    public static final int tv_app_item_customize_goods_title = 0x7f090881;
    public static final int tv_app_item_year = 0x7f090882;
    public static final int tv_app_live_name = 0x7f090883;
    public static final int tv_app_live_status = 0x7f090884;
    public static final int tv_app_live_time = 0x7f090885;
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
    /**
     * Ids only need to be unique within this resource type. The same name under another type, such
     * as a string or layout, would carry a different type byte and a different number.
     */
    public static final int tv_app_message_list_no_message = 0x7f0908ab;
    public static final int tv_app_message_verify_back_list_know = 0x7f0908ac;
    public static final int tv_app_my_cut_price_goods_cancel = 0x7f0908ad;
    public static final int tv_app_my_cut_price_goods_continue_cut = 0x7f0908ae;
    public static final int tv_app_my_cut_price_goods_count = 0x7f0908af;
    public static final int tv_app_my_cut_price_goods_cut_price = 0x7f0908b0;
    /**
     * This spelling is the key that pairs the field with its resource. Renaming only the field
     * breaks the pairing even though the number stays the same.
     */
    public static final int tv_app_my_cut_price_goods_frinds = 0x7f0908b1;
    public static final int tv_app_my_cut_price_goods_name = 0x7f0908b2;
    public static final int tv_app_my_cut_price_goods_price = 0x7f0908b3;
    public static final int tv_app_my_cut_price_goods_rule = 0x7f0908b4;
    public static final int tv_app_my_cut_price_shop = 0x7f0908b5;
    public static final int tv_app_my_cut_price_status = 0x7f0908b6;
    /**
     * The three exchage entries and tv_app_my_points_goods_exchange_price are four distinct names
     * with four distinct values. Callers that want one of them must use the exact spelling.
     */
    public static final int tv_app_my_points_goods_exchage_add = 0x7f0908b7;
    public static final int tv_app_my_points_goods_exchage_point = 0x7f0908b8;
    public static final int tv_app_my_points_goods_exchage_price_unit = 0x7f0908b9;
    public static final int tv_app_my_points_goods_exchange_price = 0x7f0908ba;
    public static final int tv_app_my_points_goods_market_price = 0x7f0908bb;
    public static final int tv_app_my_points_goods_name = 0x7f0908bc;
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
     * Resource names are case-sensitive, so the mixed-case spelling here has to match the resource
     * name exactly. Normalising it to lower case would refer to a different name.
     */
    public static final int tv_app_numIndicator = 0x7f0908d4;
    public static final int tv_app_number_controller_add = 0x7f0908d5;
    public static final int tv_app_number_controller_minus = 0x7f0908d6;
    public static final int tv_app_order_address_btn = 0x7f0908d7;
    public static final int tv_app_order_all_list = 0x7f0908d8;
    public static final int tv_app_order_confirm_shop_name = 0x7f0908d9;
    public static final int tv_app_order_confirm_title_tips = 0x7f0908da;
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
    /**
     * Each id is only a lookup key, and nothing in this class ties it to a view class. The tv_
     * prefix alone does not guarantee what kind of view the id is attached to.
     */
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
    /**
     * This name is kept exactly as it stands, for the same pairing reason as the other unusual
     * spellings in this class.
     */
    public static final int tv_app_order_list_totle_count = 0x7f090921;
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
     * Java accepts Unicode letters in identifiers, so the Greek capital delta here is a legal
     * character. Source files holding this name must be read in an encoding that keeps it intact,
     * or the name will not match the resource.
     */
    public static final int tv_app_report_details_ΔCt = 0x7f090946;
    public static final int tv_app_search_exchange_content = 0x7f090947;
    public static final int tv_app_search_hot_content = 0x7f090948;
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
    public static final int tv_app_setting_about_us_arrow = 0x7f090956;
    public static final int tv_app_setting_cache_size = 0x7f090957;
    public static final int tv_app_setting_cancel_account_arrow = 0x7f090958;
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
     * This is the last entry shown, at 0x097f, which is 2431. From 0x0842 to 0x097f inclusive
     * there are 0x13e + 1 = 318 ids with no gaps and no repeats.
     */
    public static final int tv_app_shopping_cart_item_title_show = 0x7f09097f;
}
