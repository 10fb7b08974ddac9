/*
 * Defines the constant int IDs for views and other id resources, under the prefix 0x7f08, with
 * entry indexes assigned in ASCII name order from body at 0x65 (101) to the last field at 0x314
 * (788). These values are what View.findViewById and View.getId work with, and each one is a
 * constant expression, so it can also serve as a case label in a switch over a view's ID. Every
 * value has the high byte 0x7f, so each is positive and can never equal View.NO_ID, which is -1.
 * Several names here also exist in other R classes with different values, and all of them are
 * plain ints, so the compiler will not stop one class's constant from being passed where another's
 * is meant.
 */
package com.evveza.meiyingbrowser;

/**
 * Final and constructed only privately, so its fields are read statically and never through an
 * instance.
 */
public final class R$id {
    /**
     * body has the lowest ID in the class, entry 0x65 (101); the next field, bottom_group, is
     * 0x67, so even the first two values are not adjacent.
     */
    public static final int body = 0x7f080065;
    public static final int bottom_group = 0x7f080067;
    public static final int bottom_layout = 0x7f080068;
    /**
     * btn_0 starts the btn_ block at 0x6d (109); from here through btn_wuzhui at 0xd4 (212), the
     * entries rise by one per field.
     */
    public static final int btn_0 = 0x7f08006d;
    public static final int btn_1 = 0x7f08006e;
    public static final int btn_2 = 0x7f08006f;
    public static final int btn_3 = 0x7f080070;
    /**
     * btn_360 (0x71) sits between btn_3 (0x70) and btn_4 (0x72) because btn_3 is its prefix and 3
     * sorts below 4.
     */
    public static final int btn_360 = 0x7f080071;
    public static final int btn_4 = 0x7f080072;
    public static final int btn_5 = 0x7f080073;
    public static final int btn_about_us = 0x7f080074;
    public static final int btn_add_new = 0x7f080075;
    public static final int btn_agree = 0x7f080076;
    public static final int btn_all_pick = 0x7f080077;
    public static final int btn_all_rang = 0x7f080078;
    public static final int btn_auto_clear = 0x7f080079;
    public static final int btn_back = 0x7f08007a;
    public static final int btn_back_step = 0x7f08007b;
    public static final int btn_baidu = 0x7f08007c;
    public static final int btn_bing = 0x7f08007d;
    public static final int btn_cache_file = 0x7f08007e;
    public static final int btn_cancel = 0x7f08007f;
    public static final int btn_capture = 0x7f080080;
    public static final int btn_clear_history = 0x7f080081;
    public static final int btn_clear_write = 0x7f080082;
    public static final int btn_close = 0x7f080083;
    public static final int btn_close_all = 0x7f080084;
    public static final int btn_collect = 0x7f080085;
    public static final int btn_collect_history = 0x7f080086;
    public static final int btn_collect_url = 0x7f080087;
    public static final int btn_comparison_old = 0x7f080088;
    public static final int btn_complete = 0x7f080089;
    public static final int btn_confirm = 0x7f08008a;
    public static final int btn_contact_us = 0x7f08008b;
    public static final int btn_cookies = 0x7f08008c;
    public static final int btn_copy = 0x7f08008d;
    public static final int btn_crop = 0x7f08008e;
    public static final int btn_delete = 0x7f08008f;
    public static final int btn_diminished = 0x7f080090;
    public static final int btn_exit = 0x7f080091;
    public static final int btn_extra_msg = 0x7f080092;
    public static final int btn_extract = 0x7f080093;
    public static final int btn_feedback = 0x7f080094;
    public static final int btn_file = 0x7f080095;
    public static final int btn_file_scan = 0x7f080096;
    public static final int btn_finish = 0x7f080097;
    public static final int btn_font_size = 0x7f080098;
    public static final int btn_forward_step = 0x7f080099;
    public static final int btn_free_trial = 0x7f08009a;
    public static final int btn_geolocation = 0x7f08009b;
    public static final int btn_google = 0x7f08009c;
    public static final int btn_group = 0x7f08009d;
    public static final int btn_hand_choose = 0x7f08009e;
    public static final int btn_history = 0x7f08009f;
    public static final int btn_home = 0x7f0800a0;
    public static final int btn_img_code = 0x7f0800a1;
    public static final int btn_input_record = 0x7f0800a2;
    public static final int btn_item = 0x7f0800a3;
    public static final int btn_kuake = 0x7f0800a4;
    public static final int btn_largen = 0x7f0800a5;
    public static final int btn_left = 0x7f0800a6;
    public static final int btn_log_out = 0x7f0800a7;
    public static final int btn_login = 0x7f0800a8;
    /**
     * btn_login_2 (0xa9) directly follows btn_login (0xa8) because btn_login is its prefix; it is
     * a separate ID, and the one-apart spacing is a result of sorting, not a rule to rely on.
     */
    public static final int btn_login_2 = 0x7f0800a9;
    public static final int btn_lottie_animation = 0x7f0800aa;
    public static final int btn_mic = 0x7f0800ab;
    public static final int btn_mine = 0x7f0800ac;
    public static final int btn_more = 0x7f0800ad;
    public static final int btn_no_picture = 0x7f0800ae;
    public static final int btn_normal = 0x7f0800af;
    public static final int btn_ocr = 0x7f0800b0;
    public static final int btn_open_now = 0x7f0800b1;
    public static final int btn_open_vip = 0x7f0800b2;
    public static final int btn_other = 0x7f0800b3;
    public static final int btn_pages = 0x7f0800b4;
    public static final int btn_paint_clear = 0x7f0800b5;
    public static final int btn_pay_agreement = 0x7f0800b6;
    /**
     * btn_pay_check0 and btn_pay_check1 are consecutive (0xb7, 0xb8) only because their names sort
     * next to each other; code that adds 1 to the first to get the second would break if another
     * name ever sorted between them.
     */
    public static final int btn_pay_check0 = 0x7f0800b7;
    public static final int btn_pay_check1 = 0x7f0800b8;
    public static final int btn_photo = 0x7f0800b9;
    public static final int btn_photo_pick = 0x7f0800ba;
    public static final int btn_pick_photo = 0x7f0800bb;
    public static final int btn_play = 0x7f0800bc;
    public static final int btn_privacy_policy = 0x7f0800bd;
    public static final int btn_private = 0x7f0800be;
    public static final int btn_private_browsing = 0x7f0800bf;
    public static final int btn_private_mode = 0x7f0800c0;
    public static final int btn_qr_scan = 0x7f0800c1;
    public static final int btn_recognize = 0x7f0800c2;
    public static final int btn_refresh = 0x7f0800c3;
    public static final int btn_right = 0x7f0800c4;
    public static final int btn_rotate = 0x7f0800c5;
    public static final int btn_save = 0x7f0800c6;
    public static final int btn_save_to_album = 0x7f0800c7;
    public static final int btn_scan_qr = 0x7f0800c8;
    public static final int btn_search = 0x7f0800c9;
    public static final int btn_send_code = 0x7f0800ca;
    public static final int btn_setting = 0x7f0800cb;
    public static final int btn_submit = 0x7f0800cc;
    public static final int btn_text_extract = 0x7f0800cd;
    public static final int btn_un_register = 0x7f0800ce;
    public static final int btn_user_agreement = 0x7f0800cf;
    public static final int btn_user_contract = 0x7f0800d0;
    public static final int btn_user_privacy = 0x7f0800d1;
    public static final int btn_website = 0x7f0800d2;
    public static final int btn_window = 0x7f0800d3;
    public static final int btn_wuzhui = 0x7f0800d4;
    /**
     * close is 0x7f0800eb, while R$string also has a field named close with the value 0x7f100040;
     * passing that one to a view lookup compiles but searches for a different ID.
     */
    public static final int close = 0x7f0800eb;
    public static final int control_area = 0x7f0800f7;
    public static final int crop_view = 0x7f0800fc;
    public static final int drawing_view = 0x7f08011e;
    public static final int empty_image = 0x7f080129;
    public static final int empty_value = 0x7f08012a;
    public static final int empty_view = 0x7f08012b;
    public static final int fragment_holder = 0x7f080148;
    public static final int frame_layout = 0x7f080149;
    /**
     * gorup_star (0x150) comes before group (0x153) because o sorts below r at the second
     * character.
     */
    public static final int gorup_star = 0x7f080150;
    public static final int group = 0x7f080153;
    public static final int group_about_0 = 0x7f080154;
    public static final int group_about_1 = 0x7f080155;
    public static final int group_ad = 0x7f080156;
    public static final int group_ali = 0x7f080157;
    public static final int group_body = 0x7f080158;
    public static final int group_bottom = 0x7f080159;
    public static final int group_code = 0x7f08015a;
    /**
     * group_img_code (0x15c) is two past group_code (0x15a), another spot where adjacent fields
     * are not one apart.
     */
    public static final int group_img_code = 0x7f08015c;
    public static final int group_parent = 0x7f08015d;
    public static final int group_pay_method = 0x7f08015e;
    public static final int group_permission = 0x7f08015f;
    public static final int group_phone = 0x7f080160;
    public static final int group_preview = 0x7f080161;
    public static final int group_price_forever = 0x7f080162;
    public static final int group_private_mode = 0x7f080163;
    public static final int group_top = 0x7f080164;
    public static final int group_vip = 0x7f080165;
    public static final int group_wechat = 0x7f080166;
    public static final int guide_horizontal_50 = 0x7f080169;
    public static final int guide_top = 0x7f08016a;
    public static final int history_recycler_view = 0x7f08016f;
    public static final int ic_icon = 0x7f080174;
    public static final int icon = 0x7f080175;
    public static final int img_pay = 0x7f08017c;
    /**
     * input_code here is 0x7f080181, while R$string.input_code is 0x7f10006a; the two share a name
     * but are different resources of different types.
     */
    public static final int input_code = 0x7f080181;
    public static final int input_code_img = 0x7f080182;
    public static final int input_contact_type = 0x7f080183;
    public static final int input_feedback_body = 0x7f080184;
    public static final int input_layout = 0x7f080185;
    public static final int input_msg = 0x7f080186;
    public static final int input_phone = 0x7f080187;
    public static final int input_search = 0x7f080188;
    public static final int iv_add = 0x7f08018e;
    public static final int iv_ali = 0x7f08018f;
    public static final int iv_ali_pay = 0x7f080190;
    public static final int iv_arrow = 0x7f080191;
    public static final int iv_avatar = 0x7f080192;
    public static final int iv_end_function = 0x7f080193;
    public static final int iv_engine = 0x7f080194;
    public static final int iv_icon = 0x7f080195;
    public static final int iv_main_home = 0x7f080196;
    public static final int iv_main_mine = 0x7f080197;
    public static final int iv_new_preview = 0x7f080198;
    public static final int iv_origin_preview = 0x7f080199;
    public static final int iv_pay = 0x7f08019a;
    public static final int iv_preview = 0x7f08019b;
    public static final int iv_qrcode = 0x7f08019c;
    public static final int iv_reward_vip = 0x7f08019d;
    public static final int iv_selector = 0x7f08019e;
    public static final int iv_setting = 0x7f08019f;
    public static final int iv_splash = 0x7f0801a0;
    public static final int iv_user = 0x7f0801a1;
    public static final int iv_warn = 0x7f0801a2;
    public static final int iv_wechat = 0x7f0801a3;
    public static final int iv_wechat_pay = 0x7f0801a4;
    public static final int label_1 = 0x7f0801a7;
    public static final int label_2 = 0x7f0801a8;
    public static final int label_app_name = 0x7f0801a9;
    public static final int label_contact_type = 0x7f0801aa;
    public static final int label_feedback_body = 0x7f0801ab;
    public static final int label_hot_search = 0x7f0801ac;
    public static final int label_icon = 0x7f0801ad;
    public static final int label_main_home = 0x7f0801ae;
    public static final int label_main_mine = 0x7f0801af;
    public static final int label_meiying = 0x7f0801b0;
    public static final int label_message = 0x7f0801b1;
    public static final int label_nick_name = 0x7f0801b2;
    public static final int label_question = 0x7f0801b3;
    public static final int label_scan_tool = 0x7f0801b4;
    public static final int label_search_history = 0x7f0801b5;
    public static final int label_service_desc = 0x7f0801b6;
    public static final int label_title = 0x7f0801b7;
    /**
     * loadingText (0x1c2) sorts before loading_view (0x1c3) because uppercase T (0x54) ranks below
     * the underscore (0x5F).
     */
    public static final int loadingText = 0x7f0801c2;
    public static final int loading_view = 0x7f0801c3;
    public static final int lvalue_name = 0x7f0801c7;
    public static final int message = 0x7f0801e3;
    /**
     * mobile_navigation is 0x7f0801e6 here and 0x7f0e0000 in R$navigation; each identifies a
     * different kind of resource, so the two must not be swapped.
     */
    public static final int mobile_navigation = 0x7f0801e6;
    public static final int parent_group = 0x7f080233;
    public static final int preview = 0x7f080243;
    public static final int progress = 0x7f080244;
    public static final int progress_bar = 0x7f080245;
    /**
     * recycle_view (0x24b) and recycler_view (0x24c) are distinct IDs one apart, and each lookup
     * matches only its own ID.
     */
    public static final int recycle_view = 0x7f08024b;
    public static final int recycler_view = 0x7f08024c;
    public static final int refresh_layout = 0x7f08024d;
    public static final int scanner_view = 0x7f08025d;
    public static final int screenshot = 0x7f08025f;
    public static final int scroll_view = 0x7f080264;
    public static final int search_history_group = 0x7f08026c;
    public static final int seek_bar = 0x7f080271;
    public static final int text_message = 0x7f0802c2;
    public static final int title = 0x7f0802ca;
    public static final int toast = 0x7f0802cd;
    public static final int toast_body = 0x7f0802ce;
    public static final int tv_end_function = 0x7f0802de;
    public static final int tv_reward_vip_desc = 0x7f0802df;
    public static final int tv_reward_vip_title = 0x7f0802e0;
    public static final int tv_title = 0x7f0802e1;
    /**
     * value_count opens the value_ group at 0x2eb (747), which rises by one per field through
     * value_vip at 0x2fc (764).
     */
    public static final int value_count = 0x7f0802eb;
    public static final int value_link = 0x7f0802ec;
    public static final int value_more = 0x7f0802ed;
    public static final int value_msg = 0x7f0802ee;
    public static final int value_name = 0x7f0802ef;
    public static final int value_nick_name = 0x7f0802f0;
    public static final int value_pay_count = 0x7f0802f1;
    public static final int value_pay_result = 0x7f0802f2;
    public static final int value_phone = 0x7f0802f3;
    public static final int value_position = 0x7f0802f4;
    public static final int value_price = 0x7f0802f5;
    public static final int value_price_per = 0x7f0802f6;
    public static final int value_result = 0x7f0802f7;
    public static final int value_scan_result = 0x7f0802f8;
    public static final int value_tag = 0x7f0802f9;
    public static final int value_title = 0x7f0802fa;
    public static final int value_url = 0x7f0802fb;
    public static final int value_vip = 0x7f0802fc;
    public static final int view_pager = 0x7f0802ff;
    public static final int view_top = 0x7f080300;
    public static final int vip_ing = 0x7f080306;
    public static final int warn_toast = 0x7f080309;
    public static final int webview = 0x7f08030a;
    /**
     * The last field here holds the highest ID, 0x314 (788), ten past webview at 0x30a.
     */
    public static final int zxing_scanner_view = 0x7f080314;

    /**
     * Private and empty, so the class cannot be instantiated.
     */
    private R$id() {
    }
}
