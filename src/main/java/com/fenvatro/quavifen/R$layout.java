/*
 * Maps each layout name to a fixed int id, one public static final field per name, with names in
 * alphabetical order from abc_action_bar_decor to widget_progress_dialog. The values form one
 * unbroken run in the same order: each field is exactly one more than the field above it. Each
 * field has a literal initializer, so it is a compile-time constant that the Java compiler copies
 * into every class that reads it, instead of reading this class at run time. A changed value
 * therefore reaches only classes compiled again afterwards.
 */
package com.fenvatro.quavifen;

/**
 * Declared final, so no subclass can add or hide ids. All members are static, so code reads them
 * through the class name.
 */
public final class R$layout
{
    /**
     * This first value is the base of the run. There are 207 fields, so the last one,
     * widget_progress_dialog, is 2130903040 + 206 = 2130903246. No two fields share a value, so
     * any id can be mapped back to exactly one name.
     */
    public static final int abc_action_bar_decor = 2130903040;
    public static final int abc_action_bar_decor_include = 2130903041;
    public static final int abc_action_bar_decor_overlay = 2130903042;
    public static final int abc_action_bar_home = 2130903043;
    public static final int abc_action_bar_tab = 2130903044;
    public static final int abc_action_bar_tabbar = 2130903045;
    public static final int abc_action_bar_title_item = 2130903046;
    public static final int abc_action_bar_view_list_nav_layout = 2130903047;
    public static final int abc_action_menu_item_layout = 2130903048;
    public static final int abc_action_menu_layout = 2130903049;
    public static final int abc_action_mode_bar = 2130903050;
    public static final int abc_action_mode_close_item = 2130903051;
    public static final int abc_activity_chooser_view = 2130903052;
    public static final int abc_activity_chooser_view_include = 2130903053;
    public static final int abc_activity_chooser_view_list_item = 2130903054;
    public static final int abc_expanded_menu_layout = 2130903055;
    public static final int abc_list_menu_item_checkbox = 2130903056;
    public static final int abc_list_menu_item_icon = 2130903057;
    public static final int abc_list_menu_item_layout = 2130903058;
    public static final int abc_list_menu_item_radio = 2130903059;
    public static final int abc_popup_menu_item_layout = 2130903060;
    public static final int abc_search_dropdown_item_icons_2line = 2130903061;
    public static final int abc_search_view = 2130903062;
    public static final int abc_simple_decor = 2130903063;
    /**
     * The 39 activity_ fields run from 2130903064 to 2130903102. Because ids follow name order
     * with no gaps, adding a name here would keep that pattern only by shifting every later value
     * up by one. Any class still compiled against the old inlined numbers would then resolve them
     * to different layouts.
     */
    public static final int activity_ad_cycle = 2130903064;
    public static final int activity_all_classify = 2130903065;
    public static final int activity_barcode_pic = 2130903066;
    public static final int activity_cancel_order = 2130903067;
    public static final int activity_consumer_wish = 2130903068;
    public static final int activity_create_barcode = 2130903069;
    public static final int activity_deliver_confirm = 2130903070;
    public static final int activity_evaluate_order = 2130903071;
    public static final int activity_exchange_order = 2130903072;
    public static final int activity_goods_details = 2130903073;
    public static final int activity_goods_edit = 2130903074;
    public static final int activity_goods_manage = 2130903075;
    public static final int activity_guide = 2130903076;
    public static final int activity_location = 2130903077;
    public static final int activity_login = 2130903078;
    public static final int activity_main = 2130903079;
    public static final int activity_message = 2130903080;
    public static final int activity_mine_wish = 2130903081;
    public static final int activity_order_goods_evaluate = 2130903082;
    public static final int activity_order_pay = 2130903083;
    public static final int activity_public_listview = 2130903084;
    public static final int activity_qr_scan = 2130903085;
    public static final int activity_qrorder_pay = 2130903086;
    public static final int activity_query_order = 2130903087;
    public static final int activity_refund_order = 2130903088;
    public static final int activity_regisit = 2130903089;
    public static final int activity_return_order = 2130903090;
    public static final int activity_search = 2130903091;
    public static final int activity_search_result = 2130903092;
    public static final int activity_select_city = 2130903093;
    public static final int activity_select_send_type = 2130903094;
    public static final int activity_share_page_inviter = 2130903095;
    public static final int activity_share_page_share = 2130903096;
    public static final int activity_shop_details = 2130903097;
    public static final int activity_shop_details_location = 2130903098;
    public static final int activity_store_choose = 2130903099;
    public static final int activity_user_sign = 2130903100;
    public static final int activity_verify_offline_order = 2130903101;
    public static final int activity_wait_pay_order = 2130903102;
    /**
     * city_dialog sits between the activity_ and default_ groups only because of alphabetical
     * order. Its value 2130903103 is one past activity_wait_pay_order.
     */
    public static final int city_dialog = 2130903103;
    /**
     * The three default_data_ ids, 2130903104 to 2130903106, are separate constants. Code that
     * tells these states apart can compare ids with plain int equality.
     */
    public static final int default_data_load_empty = 2130903104;
    public static final int default_data_load_error = 2130903105;
    public static final int default_data_loading = 2130903106;
    public static final int dialog_base_layout = 2130903107;
    public static final int dialog_delete_layout = 2130903108;
    public static final int dialog_menu = 2130903109;
    public static final int dialog_select_good_attribute = 2130903110;
    public static final int dialog_select_good_attribute_item_layout = 2130903111;
    /**
     * The nine fragment_ fields cover 2130903112 to 2130903120. fragment_main_shopcar and
     * fragment_main_shoppingcar are distinct names with distinct ids, 2130903117 and 2130903118,
     * so each must be referenced by its exact spelling.
     */
    public static final int fragment_main_homepage = 2130903112;
    public static final int fragment_main_homepage_header = 2130903113;
    public static final int fragment_main_mine = 2130903114;
    public static final int fragment_main_mine_bg = 2130903115;
    public static final int fragment_main_nearby = 2130903116;
    public static final int fragment_main_shopcar = 2130903117;
    public static final int fragment_main_shoppingcar = 2130903118;
    public static final int fragment_nearby_content_layout = 2130903119;
    public static final int fragment_search_result_layout = 2130903120;
    /**
     * The 45 item_ fields take 2130903121 to 2130903165, the largest block in the table. Names are
     * used exactly as spelled here: a reference compiles only if it matches a field name character
     * for character.
     */
    public static final int item_all_classify = 2130903121;
    public static final int item_calendar_day = 2130903122;
    public static final int item_classify_company = 2130903123;
    public static final int item_comment_detail = 2130903124;
    public static final int item_consumer_order = 2130903125;
    public static final int item_consumer_wish = 2130903126;
    public static final int item_evaluate_goods = 2130903127;
    public static final int item_expandlistview_group = 2130903128;
    public static final int item_filter_classify_layout = 2130903129;
    public static final int item_filter_distance = 2130903130;
    public static final int item_filter_sort_layout = 2130903131;
    public static final int item_goods_detail_comment_detail = 2130903132;
    public static final int item_goods_manage = 2130903133;
    public static final int item_hot_city_text = 2130903134;
    public static final int item_label_flow_textview = 2130903135;
    public static final int item_message_layout = 2130903136;
    public static final int item_mine_address = 2130903137;
    public static final int item_mine_advice = 2130903138;
    public static final int item_mine_collection_goods = 2130903139;
    public static final int item_mine_collection_shop = 2130903140;
    public static final int item_mine_fund_list = 2130903141;
    public static final int item_mine_membership = 2130903142;
    public static final int item_mine_score_list = 2130903143;
    public static final int item_mine_wish = 2130903144;
    public static final int item_nearby_shop_layout = 2130903145;
    public static final int item_nearyb_shop = 2130903146;
    public static final int item_order_detail_head = 2130903147;
    public static final int item_order_list = 2130903148;
    public static final int item_orderdetail_goods_content = 2130903149;
    public static final int item_orderlist_goods_content = 2130903150;
    public static final int item_query_order_goods_item = 2130903151;
    public static final int item_query_order_layout = 2130903152;
    public static final int item_search_reslut_good_layout = 2130903153;
    public static final int item_search_result_shop_layout = 2130903154;
    public static final int item_select_attribute_dialog_label_flow_textview = 2130903155;
    public static final int item_select_city = 2130903156;
    public static final int item_send_type = 2130903157;
    public static final int item_shop_detail_discount_good = 2130903158;
    public static final int item_shopcar_item = 2130903159;
    public static final int item_shopcar_layout = 2130903160;
    public static final int item_sub_classify_text = 2130903161;
    public static final int item_sun_order_detail = 2130903162;
    public static final int item_sun_order_pic_list = 2130903163;
    public static final int item_wait_pay_order = 2130903164;
    public static final int item_wish_list = 2130903165;
    /**
     * The 17 mine_ fields run from 2130903166 to 2130903182. mine_address_list and
     * mine_address_list_item are separate ids, 2130903168 and 2130903169.
     */
    public static final int mine_account = 2130903166;
    public static final int mine_add_edit = 2130903167;
    public static final int mine_address_list = 2130903168;
    public static final int mine_address_list_item = 2130903169;
    public static final int mine_base_xml = 2130903170;
    public static final int mine_collection = 2130903171;
    public static final int mine_feedback = 2130903172;
    public static final int mine_membership = 2130903173;
    public static final int mine_more = 2130903174;
    public static final int mine_more_app_info = 2130903175;
    public static final int mine_orderlist = 2130903176;
    public static final int mine_orderlist_detail = 2130903177;
    public static final int mine_personal_info = 2130903178;
    public static final int mine_reset_password = 2130903179;
    public static final int mine_store = 2130903180;
    public static final int mine_wishlist = 2130903181;
    public static final int mine_wishlist_wish = 2130903182;
    public static final int picture_dialog = 2130903183;
    public static final int popup_nearby_select_shop_type = 2130903184;
    public static final int support_simple_spinner_dropdown_item = 2130903185;
    /**
     * The 29 umeng_socialize_ fields form the contiguous range 2130903186 to 2130903214. They sort
     * after support_simple_spinner_dropdown_item and before the view_ group purely by name.
     */
    public static final int umeng_socialize_actionbar = 2130903186;
    public static final int umeng_socialize_at_item = 2130903187;
    public static final int umeng_socialize_at_overlay = 2130903188;
    public static final int umeng_socialize_at_view = 2130903189;
    public static final int umeng_socialize_base_alert_dialog = 2130903190;
    public static final int umeng_socialize_base_alert_dialog_button = 2130903191;
    public static final int umeng_socialize_bind_select_dialog = 2130903192;
    public static final int umeng_socialize_comment_content = 2130903193;
    public static final int umeng_socialize_comment_detail = 2130903194;
    public static final int umeng_socialize_comment_detail_nomap = 2130903195;
    public static final int umeng_socialize_comment_item = 2130903196;
    public static final int umeng_socialize_comment_more = 2130903197;
    public static final int umeng_socialize_comment_view = 2130903198;
    public static final int umeng_socialize_composer_header = 2130903199;
    public static final int umeng_socialize_failed_load_page = 2130903200;
    public static final int umeng_socialize_full_alert_dialog = 2130903201;
    public static final int umeng_socialize_full_alert_dialog_item = 2130903202;
    public static final int umeng_socialize_full_curtain = 2130903203;
    public static final int umeng_socialize_oauth_dialog = 2130903204;
    public static final int umeng_socialize_post_comment = 2130903205;
    public static final int umeng_socialize_post_comment_platform = 2130903206;
    public static final int umeng_socialize_post_share = 2130903207;
    public static final int umeng_socialize_pull_to_refresh_header = 2130903208;
    public static final int umeng_socialize_shareboard_item = 2130903209;
    public static final int umeng_socialize_simple_spinner_item = 2130903210;
    public static final int umeng_socialize_titile_bar = 2130903211;
    public static final int umeng_socialize_titile_bar_comment = 2130903212;
    public static final int umeng_socialize_ucenter = 2130903213;
    public static final int umeng_socialize_ucenter_platform_item = 2130903214;
    /**
     * The 31 view_ fields take 2130903215 to 2130903245. view_top_bar_choose_good_or_shop sorts
     * ahead of view_topbar because an underscore sorts before a lowercase letter.
     */
    public static final int view_ad_cycle = 2130903215;
    public static final int view_button_width_white = 2130903216;
    public static final int view_city_head_layout = 2130903217;
    public static final int view_dialog_share_layout = 2130903218;
    public static final int view_foot_evaluate_goods = 2130903219;
    public static final int view_goods_detail_top_right = 2130903220;
    public static final int view_homepage_topbar = 2130903221;
    public static final int view_letter_overlay = 2130903222;
    public static final int view_line_horizontal = 2130903223;
    public static final int view_line_horizontal_dashed = 2130903224;
    public static final int view_mine_collection_goods_item = 2130903225;
    public static final int view_mine_topbar_right = 2130903226;
    public static final int view_mine_wish_item = 2130903227;
    public static final int view_myratingbar = 2130903228;
    public static final int view_mywish_topbar_right = 2130903229;
    public static final int view_nearby_shop_good_item = 2130903230;
    public static final int view_pull_to_refresh_header = 2130903231;
    public static final int view_pull_to_refresh_listview_more = 2130903232;
    public static final int view_pull_to_refresh_listview_pull = 2130903233;
    public static final int view_query_order_foot_layout = 2130903234;
    public static final int view_shop_details_header = 2130903235;
    public static final int view_three_listview = 2130903236;
    public static final int view_tips_loading = 2130903237;
    public static final int view_top_bar_choose_good_or_shop = 2130903238;
    public static final int view_topbar = 2130903239;
    public static final int view_topbar_deafault_imageview = 2130903240;
    public static final int view_topbar_default_center = 2130903241;
    public static final int view_topbar_default_left = 2130903242;
    public static final int view_topbar_default_textview = 2130903243;
    public static final int view_topbar_right_finish = 2130903244;
    public static final int view_two_listview = 2130903245;
    /**
     * The highest value in the table. Keeping the run unbroken means a new name sorting after this
     * one would take 2130903247.
     */
    public static final int widget_progress_dialog = 2130903246;

    /**
     * The constructor body is empty and all fields are static, so an instance carries no state of
     * its own.
     */
    public R$layout()
    {
    }
}
