/*
 * Holds a flat table of named int constants, one public static final field per name, with no
 * methods and no state beyond those values. Every initializer is a literal, so each field is a
 * compile-time constant that javac copies into any class that reads it, and a changed value
 * reaches such a class only after it is recompiled as well. The values run from 2131427328
 * (abc_action_mode_done) to 2131427679 (submit_success). The fields are listed mostly by name
 * rather than by value, so neighbouring fields need not hold neighbouring numbers.
 */
package com.fenvatro.quavifen;

/**
 * Declared final so it cannot be subclassed. With no declared constructor Java supplies a public
 * no-argument one, but an instance carries nothing, because every field is static.
 */
public final class R$string {
    /**
     * The thirteen abc_ fields fill 2131427328 through 2131427340 with no gaps.
     * abc_action_mode_done takes the lowest of these, 2131427328, although it is listed fourth,
     * after the three values from 2131427329 to 2131427331.
     */
    public static final int abc_action_bar_home_description = 2131427329;
    public static final int abc_action_bar_up_description = 2131427330;
    public static final int abc_action_menu_overflow_description = 2131427331;
    public static final int abc_action_mode_done = 2131427328;
    public static final int abc_activitychooserview_choose_application = 2131427337;
    public static final int abc_activity_chooser_view_see_all = 2131427338;
    /**
     * The five abc_searchview_description fields occupy 2131427332 to 2131427336, but sorting by
     * name puts clear (2131427334) ahead of query (2131427333) and search (2131427332). Only
     * submit and voice keep rising order here.
     */
    public static final int abc_searchview_description_clear = 2131427334;
    public static final int abc_searchview_description_query = 2131427333;
    public static final int abc_searchview_description_search = 2131427332;
    public static final int abc_searchview_description_submit = 2131427335;
    public static final int abc_searchview_description_voice = 2131427336;
    public static final int abc_shareactionprovider_share_with_application = 2131427339;
    public static final int abc_shareactionprovider_share_with = 2131427340;
    /**
     * The nine add_edit_ fields span 2131427627 to 2131427635. By value their order is receiver,
     * area, details address, address, post code, tel, cellphone, default address, save, which
     * differs from the name order used below.
     */
    public static final int add_edit_address = 2131427630;
    public static final int add_edit_area = 2131427628;
    public static final int add_edit_cellphone = 2131427633;
    public static final int add_edit_default_address = 2131427634;
    public static final int add_edit_details_address = 2131427629;
    public static final int add_edit_post_code = 2131427631;
    public static final int add_edit_receiver = 2131427627;
    public static final int add_edit_save = 2131427635;
    public static final int add_edit_tel = 2131427632;
    /**
     * address_edit (2131427625) and address_manage (2131427626) sit just below the add_edit_
     * block. mine_address_add (2131427636) sits just above it, so the address-related values form
     * one unbroken run from 625 to 636.
     */
    public static final int address_edit = 2131427625;
    public static final int address_manage = 2131427626;
    public static final int app_info_about = 2131427661;
    public static final int app_name = 2131427341;
    public static final int app_test = 2131427660;
    public static final int camera = 2131427662;
    public static final int cancle = 2131427664;
    public static final int com_facebook_loading = 2131427401;
    public static final int dataformat_error = 2131427499;
    /**
     * distance01 through distance05 hold 2131427463 to 2131427467, so the numeric suffix and the
     * value rise together, one step per field. group_area02 (2131427462) comes immediately before
     * that run.
     */
    public static final int distance01 = 2131427463;
    public static final int distance02 = 2131427464;
    public static final int distance03 = 2131427465;
    public static final int distance04 = 2131427466;
    public static final int distance05 = 2131427467;
    public static final int douban = 2131427427;
    public static final int dropbox = 2131427437;
    public static final int email = 2131427422;
    /**
     * quavifen_money (2131427597) and quavifen_score (2131427598) are placed between email and
     * evernote, outside name order. By value they follow pass_word (2131427596) and precede submit
     * (2131427599).
     */
    public static final int quavifen_money = 2131427597;
    public static final int quavifen_score = 2131427598;
    public static final int evernote = 2131427429;
    public static final int facebook = 2131427418;
    public static final int fail_to_bandge = 2131427502;
    public static final int fail_to_pay = 2131427503;
    public static final int fail_topay_onweb = 2131427507;
    /**
     * The three filter_type_ values run classify 2131427513, sort 2131427514, area 2131427515, the
     * reverse of how area and classify are listed.
     */
    public static final int filter_type_area = 2131427515;
    public static final int filter_type_classify = 2131427513;
    public static final int filter_type_sort = 2131427514;
    public static final int flickr = 2131427435;
    public static final int foursquare = 2131427432;
    public static final int google_plus_client_inavailable = 2131427406;
    public static final int googleplus = 2131427431;
    public static final int gpsposition = 2131427494;
    public static final int gpsposition_reset = 2131427493;
    /**
     * By value the group_ fields run classify 2131427458, area 2131427459, area_all 2131427460,
     * area01 2131427461, area02 2131427462. So group_area_all sorts after the numbered areas by
     * name but before them by value.
     */
    public static final int group_area = 2131427459;
    public static final int group_area01 = 2131427461;
    public static final int group_area02 = 2131427462;
    public static final int group_area_all = 2131427460;
    public static final int group_classify = 2131427458;
    public static final int head_icon = 2131427592;
    /**
     * The home_ fields beyond the tabs run from 2131427472 (nearby food) to 2131427484
     * (can_get_yibi). home_location_address at 2131427482 and home_had_sell_good at 2131427483
     * follow the ten nearby categories, which end with home_nearby_more at 2131427481.
     */
    public static final int home_can_get_yibi = 2131427484;
    public static final int home_had_sell_good = 2131427483;
    public static final int home_location_address = 2131427482;
    /**
     * By value the ten home_nearby_ fields run food, recreation, cosmetology, life_service,
     * shopping, sport, marriage, mother_and_baby, internet, more, from 2131427472 to 2131427481.
     */
    public static final int home_nearby_cosmetology = 2131427474;
    public static final int home_nearby_food = 2131427472;
    public static final int home_nearby_internet = 2131427480;
    public static final int home_nearby_life_service = 2131427475;
    public static final int home_nearby_marriage = 2131427478;
    public static final int home_nearby_more = 2131427481;
    public static final int home_nearby_mother_and_baby = 2131427479;
    public static final int home_nearby_recreation = 2131427473;
    public static final int home_nearby_shopping = 2131427476;
    public static final int home_nearby_sport = 2131427477;
    /**
     * By value the four home_tabs_ fields are homepage 2131427468, nearby 2131427469, shoppingcar
     * 2131427470, mine 2131427471. By name, mine is listed second.
     */
    public static final int home_tabs_homepage = 2131427468;
    public static final int home_tabs_mine = 2131427471;
    public static final int home_tabs_nearby = 2131427469;
    public static final int home_tabs_shoppingcar = 2131427470;
    public static final int hotcity = 2131427496;
    public static final int instagram = 2131427439;
    /**
     * The seven client_inavailable fields hold 2131427405 to 2131427411 in the order wechat,
     * google_plus, qq, pinterest, instagram, yixin, line. instagram_client_inavailable
     * (2131427409) is therefore far from instagram (2131427439).
     */
    public static final int instagram_client_inavailable = 2131427409;
    public static final int kaixin = 2131427421;
    /**
     * The plain platform-name fields, from sinaweibo (2131427412) to line (2131427443), form one
     * contiguous block of 32 values. Sorting by name scatters them through the class, so the block
     * is visible only by reading the numbers.
     */
    public static final int line = 2131427443;
    public static final int line_client_inavailable = 2131427411;
    public static final int linkedin = 2131427430;
    public static final int load_error = 2131427591;
    public static final int loading = 2131427590;
    public static final int login = 2131427639;
    public static final int login_forget_password = 2131427641;
    public static final int login_remenber_password = 2131427642;
    public static final int login_sign_in = 2131427640;
    /**
     * menbership_rank (2131427593) lies in a run that also includes loading 2131427590, load_error
     * 2131427591, head_icon 2131427592, user_name 2131427594, user_logincode 2131427595 and
     * pass_word 2131427596.
     */
    public static final int menbership_rank = 2131427593;
    public static final int mine_address_add = 2131427636;
    /**
     * The seven order-list fields of the mine_ group hold 2131427605 to 2131427611. By value they
     * run consumer, check, nonpay, readytosend, disconfirm, nonevaluate, returnorafter.
     */
    public static final int mine_check_orderlist = 2131427606;
    public static final int mine_collection_wish = 2131427622;
    public static final int mine_consumer_orderlist = 2131427605;
    public static final int mine_disconfirm_orderlist = 2131427609;
    public static final int mine_feedback = 2131427620;
    public static final int mine_feedback_check = 2131427624;
    public static final int mine_feedback_hint = 2131427621;
    public static final int mine_goods_collection = 2131427601;
    public static final int mine_membership = 2131427616;
    public static final int mine_membership_hint = 2131427617;
    /**
     * Each mine_ title with a _hint partner holds the value just below that partner: my_account
     * 612/613, scanner 614/615, membership 616/617, wish_list 618/619, feedback 620/621 (all
     * prefixed 2131427).
     */
    public static final int mine_my_account = 2131427612;
    public static final int mine_my_account_hint = 2131427613;
    public static final int mine_nonevaluate_orderlist = 2131427610;
    public static final int mine_nonpay_orderlist = 2131427607;
    public static final int mine_personal_info = 2131427600;
    public static final int mine_readytosend_orderlist = 2131427608;
    public static final int mine_returnorafter_orderlist = 2131427611;
    public static final int mine_scanner = 2131427614;
    public static final int mine_scanner_hint = 2131427615;
    public static final int mine_shop_collection = 2131427603;
    public static final int mine_store = 2131427623;
    public static final int mine_visit_history = 2131427604;
    public static final int mine_wish_list = 2131427618;
    public static final int mine_wish_list_hint = 2131427619;
    public static final int mingdao = 2131427442;
    public static final int mingdao_share_content = 2131427446;
    public static final int nearby_follow_business = 2131427516;
    public static final int nearby_follow_goods = 2131427517;
    public static final int nearby_shop = 2131427519;
    public static final int neteasemicroblog = 2131427426;
    /**
     * The order_ fields fall into two runs. The first runs from order_pay_type 2131427644 to
     * order_goods_num 2131427659. The second runs from order_cancel 2131427665 to
     * order_send_back_confirm 2131427678. app_test, app_info_about, camera, photo and cancle fill
     * 2131427660 to 2131427664 between the two runs.
     */
    public static final int order_cancel = 2131427665;
    public static final int order_consumed = 2131427672;
    public static final int order_consumed_confirm = 2131427669;
    public static final int order_delivery_express = 2131427648;
    public static final int order_delivery_fee = 2131427653;
    public static final int order_delivery_way = 2131427647;
    public static final int order_exchange_apply = 2131427676;
    public static final int order_goods_evaluate = 2131427670;
    public static final int order_goods_num = 2131427659;
    public static final int order_invoice_content = 2131427651;
    public static final int order_invoice_info = 2131427649;
    public static final int order_invoice_title = 2131427650;
    public static final int order_order_pay_time = 2131427658;
    public static final int order_order_time = 2131427657;
    public static final int order_pay = 2131427666;
    public static final int order_pay_by_emoney = 2131427655;
    public static final int order_pay_in_cash = 2131427654;
    public static final int order_pay_offline = 2131427646;
    public static final int order_pay_online = 2131427645;
    public static final int order_pay_type = 2131427644;
    /**
     * order_picked (2131427674) and order_picked_confirm (2131427668) are six apart. Likewise
     * order_consumed (2131427672) and order_consumed_confirm (2131427669) are three apart, so a
     * name pair does not imply adjacent values.
     */
    public static final int order_picked = 2131427674;
    public static final int order_picked_confirm = 2131427668;
    public static final int order_received_confirm = 2131427675;
    public static final int order_refund_apply = 2131427667;
    public static final int order_return_apply = 2131427677;
    public static final int order_return_emoney = 2131427656;
    public static final int order_send_back_confirm = 2131427678;
    public static final int order_sended = 2131427673;
    public static final int order_total_price = 2131427652;
    public static final int order_verify_pass = 2131427671;
    public static final int pass_word = 2131427596;
    public static final int pay_price = 2131427585;
    public static final int pay_server_updating = 2131427505;
    /**
     * pay_successed (2131427497) opens a run through fail_topay_onweb (2131427507). By value it
     * goes system_error, dataformat_error, payorder_error, user_disbandge, fail_to_bandge,
     * fail_to_pay, user_rebandge, pay_server_updating, user_cancel_paying.
     */
    public static final int pay_successed = 2131427497;
    public static final int payorder_error = 2131427500;
    public static final int photo = 2131427663;
    public static final int pinterest = 2131427434;
    public static final int pinterest_client_inavailable = 2131427408;
    /**
     * The four public_ fields hold 2131427586 to 2131427589 in the order sure, cancle, search,
     * please_login_firt. pay_price (2131427585) sits just below them.
     */
    public static final int public_cancle_str = 2131427587;
    public static final int public_please_login_firt = 2131427589;
    public static final int public_search_str = 2131427588;
    public static final int public_sure_str = 2131427586;
    /**
     * The pull_to_refresh_ fields form two groups. The four labels hold 2131427342 to 2131427345.
     * The header_ hints hold 2131427452, 2131427454, 2131427455 and 2131427456, with the
     * pushmsg_center_ fields taking 2131427450, 2131427451 and 2131427453 among them.
     */
    public static final int pull_to_refresh_header_hint_loading = 2131427456;
    public static final int pull_to_refresh_header_hint_normal = 2131427454;
    public static final int pull_to_refresh_header_hint_ready = 2131427452;
    public static final int pull_to_refresh_header_last_time = 2131427455;
    public static final int pull_to_refresh_pull_label = 2131427342;
    public static final int pull_to_refresh_refreshing_label = 2131427344;
    public static final int pull_to_refresh_release_label = 2131427343;
    public static final int pull_to_refresh_tap_label = 2131427345;
    public static final int pushmsg_center_load_more_ongoing_text = 2131427453;
    public static final int pushmsg_center_pull_down_text = 2131427450;
    public static final int pushmsg_center_pull_down_update_time = 2131427451;
    public static final int qq = 2131427433;
    public static final int qq_client_inavailable = 2131427407;
    /**
     * The query_ fields run from query_pay_type 2131427571 to query_invoice_type_makings
     * 2131427583. send_type_fee (2131427584) follows them directly. By value the invoice types go
     * goods, office, computer, makings.
     */
    public static final int query_invoice_context = 2131427579;
    public static final int query_invoice_title = 2131427578;
    public static final int query_invoice_type_computer = 2131427582;
    public static final int query_invoice_type_goods = 2131427580;
    public static final int query_invoice_type_makings = 2131427583;
    public static final int query_invoice_type_office = 2131427581;
    public static final int query_item_count = 2131427575;
    public static final int query_need_invoice = 2131427577;
    public static final int query_pay_by_wallet = 2131427576;
    public static final int query_pay_type = 2131427571;
    public static final int query_pay_type_online = 2131427572;
    public static final int query_pay_type_outline = 2131427573;
    public static final int query_send_type = 2131427574;
    public static final int qzone = 2131427414;
    public static final int renren = 2131427420;
    public static final int search_hint2 = 2131427518;
    public static final int search_key_is = 2131427512;
    public static final int search_type_good = 2131427510;
    public static final int search_type_shop = 2131427511;
    /**
     * By value the select_city_ fields run title, now_city, search_city, locating_and_wait,
     * that_none_data, locat_error, locate_city, from 2131427485 to 2131427491. They are followed
     * by select_city 2131427492, gpsposition_reset 2131427493, gpsposition 2131427494,
     * visrecentlycityp 2131427495 and hotcity 2131427496.
     */
    public static final int select_city = 2131427492;
    public static final int select_city_locat_error = 2131427490;
    public static final int select_city_locate_city = 2131427491;
    public static final int select_city_locating_and_wait = 2131427488;
    public static final int select_city_now_city = 2131427486;
    public static final int select_city_search_city = 2131427487;
    public static final int select_city_that_none_data = 2131427489;
    public static final int select_city_title = 2131427485;
    public static final int send_type_fee = 2131427584;
    public static final int share_cancle = 2131427552;
    /**
     * Each share_context_ channel has three values in the order good, shop, invite: sms 540 to
     * 542, weixin 543 to 545, weibo 546 to 548 (all prefixed 2131427). Name order lists invite
     * before shop.
     */
    public static final int share_context_sms_good = 2131427540;
    public static final int share_context_sms_invite = 2131427542;
    public static final int share_context_sms_shop = 2131427541;
    public static final int share_context_weibo_good = 2131427546;
    public static final int share_context_weibo_invite = 2131427548;
    public static final int share_context_weibo_shop = 2131427547;
    public static final int share_context_weixin_good = 2131427543;
    public static final int share_context_weixin_invite = 2131427545;
    public static final int share_context_weixin_shop = 2131427544;
    public static final int share_failed = 2131427551;
    /**
     * share_inviter_type (2131427527) and share_type (2131427532) are each followed by their sina,
     * tencent, weixin and sms fields, in that value order.
     */
    public static final int share_inviter_type = 2131427527;
    public static final int share_inviter_type_sina = 2131427528;
    public static final int share_inviter_type_sms = 2131427531;
    public static final int share_inviter_type_tencent = 2131427529;
    public static final int share_inviter_type_weixin = 2131427530;
    public static final int share_leave_friend_msg = 2131427537;
    public static final int share_ok = 2131427550;
    public static final int share_recommend_app = 2131427549;
    public static final int share_title_invite = 2131427539;
    public static final int share_to_mingdao = 2131427447;
    public static final int share_to_qq = 2131427445;
    public static final int share_to_qzone = 2131427444;
    public static final int share_to_qzone_default = 2131427448;
    public static final int share_type = 2131427532;
    public static final int share_type_send_msg = 2131427538;
    public static final int share_type_sina = 2131427533;
    public static final int share_type_sms = 2131427536;
    public static final int share_type_tencent = 2131427534;
    public static final int share_type_weixin = 2131427535;
    /**
     * The shop_ fields hold 2131427520 to 2131427526. They follow nearby_follow_business
     * 2131427516, nearby_follow_goods 2131427517, search_hint2 2131427518 and nearby_shop
     * 2131427519.
     */
    public static final int shop_details = 2131427520;
    public static final int shop_dialog_good_count = 2131427526;
    public static final int shop_goods_can_get_efunds_num = 2131427524;
    public static final int shop_goods_data_is_null = 2131427523;
    public static final int shop_goods_details = 2131427522;
    public static final int shop_goods_sale_price = 2131427525;
    public static final int shop_shop_introduce = 2131427521;
    /**
     * The eighteen shopcar_ fields fill 2131427553 (null_note) to 2131427570 (price).
     * shopcar_price_with_sign (2131427569) sits directly below shopcar_price even though it is
     * listed after it.
     */
    public static final int shopcar_all_select = 2131427554;
    public static final int shopcar_cannot_submit_other_goods = 2131427564;
    public static final int shopcar_delect = 2131427556;
    public static final int shopcar_delete_dialog_context = 2131427563;
    public static final int shopcar_dialog_context = 2131427562;
    public static final int shopcar_dialog_title = 2131427561;
    public static final int shopcar_edit = 2131427567;
    public static final int shopcar_item_count = 2131427555;
    public static final int shopcar_null_note = 2131427553;
    public static final int shopcar_price = 2131427570;
    public static final int shopcar_price_with_sign = 2131427569;
    public static final int shopcar_sell_price = 2131427557;
    public static final int shopcar_settle_account = 2131427566;
    public static final int shopcar_shop_goods_count = 2131427560;
    public static final int shopcar_shop_price_count = 2131427559;
    public static final int shopcar_submit = 2131427568;
    public static final int shopcar_total_price = 2131427565;
    public static final int shopcar_yi_coin_gain = 2131427558;
    public static final int shortmessage = 2131427423;
    public static final int sign_has_sign = 2131427509;
    public static final int sign_today_sign_score = 2131427508;
    public static final int sinaweibo = 2131427412;
    public static final int sohumicroblog = 2131427424;
    public static final int sohusuishenkan = 2131427425;
    public static final int submit = 2131427599;
    public static final int submit_success = 2131427679;
    public static final int system_error = 2131427498;
    public static final int tencentweibo = 2131427413;
    public static final int tumblr = 2131427436;
    public static final int twitter = 2131427419;
    /**
     * The 55 umeng_ fields fill 2131427346 to 2131427400. Among them umeng_example_home_btn_plus
     * holds 2131427394, inside the umeng_socialize_ range.
     */
    public static final int umeng_example_home_btn_plus = 2131427394;
    public static final int umeng_socialize_back = 2131427349;
    public static final int umeng_socialize_cancel_btn_str = 2131427397;
    public static final int umeng_socialize_comment = 2131427347;
    public static final int umeng_socialize_comment_detail = 2131427348;
    public static final int umeng_socialize_content_hint = 2131427396;
    public static final int umeng_socialize_friends = 2131427351;
    public static final int umeng_socialize_img_des = 2131427399;
    public static final int umeng_socialize_login = 2131427362;
    public static final int umeng_socialize_login_qq = 2131427361;
    /**
     * msg_sec 2131427355, msg_min 2131427356 and msg_hor 2131427357 rise from smallest to largest
     * unit, the reverse of their listed order.
     */
    public static final int umeng_socialize_msg_hor = 2131427357;
    public static final int umeng_socialize_msg_min = 2131427356;
    public static final int umeng_socialize_msg_sec = 2131427355;
    public static final int umeng_socialize_near_At = 2131427350;
    public static final int umeng_socialize_network_break_alert = 2131427346;
    public static final int umeng_socialize_send = 2131427352;
    public static final int umeng_socialize_send_btn_str = 2131427398;
    public static final int umeng_socialize_share = 2131427400;
    public static final int umeng_socialize_share_content = 2131427360;
    public static final int umeng_socialize_text_add_custom_platform = 2131427393;
    public static final int umeng_socialize_text_authorize = 2131427364;
    public static final int umeng_socialize_text_choose_account = 2131427363;
    public static final int umeng_socialize_text_comment_hint = 2131427368;
    public static final int umeng_socialize_text_douban_key = 2131427390;
    public static final int umeng_socialize_text_friend_list = 2131427369;
    public static final int umeng_socialize_text_loading_message = 2131427384;
    public static final int umeng_socialize_text_login_fail = 2131427367;
    public static final int umeng_socialize_text_qq_key = 2131427387;
    public static final int umeng_socialize_text_qq_zone_key = 2131427388;
    public static final int umeng_socialize_text_renren_key = 2131427389;
    public static final int umeng_socialize_text_sina_key = 2131427386;
    public static final int umeng_socialize_text_tencent_key = 2131427385;
    public static final int umeng_socialize_text_tencent_no_connection = 2131427371;
    public static final int umeng_socialize_text_tencent_no_install = 2131427374;
    public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131427372;
    public static final int umeng_socialize_text_tencent_version_no_match = 2131427373;
    public static final int umeng_socialize_text_ucenter = 2131427366;
    public static final int umeng_socialize_text_unauthorize = 2131427365;
    public static final int umeng_socialize_text_visitor = 2131427370;
    public static final int umeng_socialize_text_waitting = 2131427375;
    public static final int umeng_socialize_text_waitting_message = 2131427383;
    /**
     * The umeng waiting-message fields for weixin, weixin_circle, yixin, yixin_circle, qq, qzone
     * and redirect hold 2131427376 to 2131427382 in that order.
     * umeng_socialize_text_waitting_share is separate at 2131427395.
     */
    public static final int umeng_socialize_text_waitting_qq = 2131427380;
    public static final int umeng_socialize_text_waitting_qzone = 2131427381;
    public static final int umeng_socialize_text_waitting_redirect = 2131427382;
    public static final int umeng_socialize_text_waitting_share = 2131427395;
    public static final int umeng_socialize_text_waitting_weixin = 2131427376;
    public static final int umeng_socialize_text_waitting_weixin_circle = 2131427377;
    public static final int umeng_socialize_text_waitting_yixin = 2131427378;
    public static final int umeng_socialize_text_waitting_yixin_circle = 2131427379;
    public static final int umeng_socialize_text_weixin_circle_key = 2131427392;
    public static final int umeng_socialize_text_weixin_key = 2131427391;
    public static final int umeng_socialize_tip_blacklist = 2131427353;
    public static final int umeng_socialize_tip_loginfailed = 2131427354;
    public static final int umeng_socialize_ucenter_login_title_guide = 2131427358;
    public static final int umeng_socialize_ucenter_login_title_platform = 2131427359;
    /**
     * updating (2131427643) sits between login_remenber_password (2131427642) and order_pay_type
     * (2131427644).
     */
    public static final int updating = 2131427643;
    public static final int use_login_button = 2131427449;
    public static final int user_cancel_paying = 2131427506;
    public static final int user_disbandge = 2131427501;
    public static final int user_login = 2131427637;
    public static final int user_logincode = 2131427595;
    public static final int user_logout = 2131427638;
    public static final int user_name = 2131427594;
    public static final int user_rebandge = 2131427504;
    public static final int vip_discount = 2131427602;
    public static final int visrecentlycityp = 2131427495;
    public static final int vkontakte = 2131427438;
    /**
     * website (2131427403) shares a run with com_facebook_loading 2131427401,
     * weibo_oauth_regiseter 2131427402 and weibo_upload_content 2131427404. That run bridges the
     * umeng_ block and the client_inavailable block.
     */
    public static final int website = 2131427403;
    public static final int wechat = 2131427415;
    public static final int wechat_client_inavailable = 2131427405;
    public static final int wechatfavorite = 2131427417;
    public static final int wechatmoments = 2131427416;
    public static final int weibo_oauth_regiseter = 2131427402;
    public static final int weibo_upload_content = 2131427404;
    public static final int yixin = 2131427440;
    public static final int yixin_client_inavailable = 2131427410;
    public static final int yixinmoments = 2131427441;
    public static final int youdao = 2131427428;
    /**
     * zxing_text is listed last by name, but its value 2131427457 falls between
     * pull_to_refresh_header_hint_loading (2131427456) and group_classify (2131427458).
     */
    public static final int zxing_text = 2131427457;
}
