/*
 * Gives every mipmap resource, the images Android stores per screen density, a constant int ID
 * under the prefix 0x7f0d. The 186 fields take entry indexes 0 to 0xb9 (185) with no gap, one per
 * field in ASCII name order, so here, unlike in R$color or R$dimen, each ID is exactly one above
 * the previous one. Platform calls that take an image resource ID, such as
 * ImageView.setImageResource, accept these values and load the image for the device's density. The
 * fields are compile-time constants, so every class that uses them carries its own copy of each
 * number.
 */
package com.evveza.meiyingbrowser;

/**
 * Final, with only a private constructor, so nothing can instantiate or extend it.
 */
public final class R$mipmap {
    /**
     * baseline_visibility_24 is entry 0, the base value 0x7f0d0000; it precedes
     * baseline_visibility_off_24 (entry 1) because the digit 2 sorts below the letter o.
     */
    public static final int baseline_visibility_24 = 0x7f0d0000;
    public static final int baseline_visibility_off_24 = 0x7f0d0001;
    public static final int bg_common = 0x7f0d0002;
    /**
     * ic_2_blbl is entry 3 because suffixes starting with a digit sort before those starting with
     * a letter, so the ic_2_ and ic_360 names come first in the ic_ group.
     */
    public static final int ic_2_blbl = 0x7f0d0003;
    public static final int ic_2_kk = 0x7f0d0004;
    public static final int ic_2_zymk = 0x7f0d0005;
    /**
     * ic_360 is entry 6, after the three ic_2_ names (3 to 5) and before ic_about_us (7).
     */
    public static final int ic_360 = 0x7f0d0006;
    public static final int ic_about_us = 0x7f0d0007;
    public static final int ic_add_pager = 0x7f0d0008;
    public static final int ic_add_web = 0x7f0d0009;
    public static final int ic_ali = 0x7f0d000a;
    public static final int ic_all_pick = 0x7f0d000b;
    public static final int ic_all_rang = 0x7f0d000c;
    public static final int ic_auto_clear = 0x7f0d000d;
    public static final int ic_award_minute = 0x7f0d000e;
    public static final int ic_back = 0x7f0d000f;
    public static final int ic_back_step = 0x7f0d0010;
    public static final int ic_baidu = 0x7f0d0011;
    public static final int ic_baidu_url = 0x7f0d0012;
    public static final int ic_bg_pay = 0x7f0d0013;
    public static final int ic_bing = 0x7f0d0014;
    public static final int ic_book = 0x7f0d0015;
    public static final int ic_clear_history = 0x7f0d0016;
    public static final int ic_clear_write = 0x7f0d0017;
    public static final int ic_close = 0x7f0d0018;
    public static final int ic_collect_history = 0x7f0d0019;
    public static final int ic_collect_url_light = 0x7f0d001a;
    public static final int ic_colse_dialog = 0x7f0d001b;
    public static final int ic_comparison_old = 0x7f0d001c;
    public static final int ic_contcat_us = 0x7f0d001d;
    public static final int ic_crop = 0x7f0d001e;
    public static final int ic_customer = 0x7f0d001f;
    public static final int ic_dark = 0x7f0d0020;
    public static final int ic_delete = 0x7f0d0021;
    public static final int ic_delete_red = 0x7f0d0022;
    public static final int ic_dialog_finish = 0x7f0d0023;
    public static final int ic_dialog_warn = 0x7f0d0024;
    public static final int ic_down = 0x7f0d0025;
    public static final int ic_drawerlayout = 0x7f0d0026;
    public static final int ic_exit = 0x7f0d0027;
    public static final int ic_extra_msg = 0x7f0d0028;
    public static final int ic_extract = 0x7f0d0029;
    public static final int ic_feed_back = 0x7f0d002a;
    public static final int ic_file = 0x7f0d002b;
    public static final int ic_file_scan = 0x7f0d002c;
    public static final int ic_financial_cxw = 0x7f0d002d;
    public static final int ic_financial_dycj = 0x7f0d002e;
    public static final int ic_financial_fhcj = 0x7f0d002f;
    public static final int ic_financial_jrj = 0x7f0d0030;
    public static final int ic_financial_sina = 0x7f0d0031;
    public static final int ic_financial_sohu = 0x7f0d0032;
    public static final int ic_financial_txcj = 0x7f0d0033;
    public static final int ic_financial_xqw = 0x7f0d0034;
    public static final int ic_finish = 0x7f0d0035;
    /**
     * ic_font_largen (0x36, 54) sorts before ic_font_progress and ic_font_size because l comes
     * before p and s; how each image is used plays no part in the order.
     */
    public static final int ic_font_largen = 0x7f0d0036;
    public static final int ic_font_progress = 0x7f0d0037;
    public static final int ic_font_size = 0x7f0d0038;
    public static final int ic_font_thumb = 0x7f0d0039;
    public static final int ic_forward_step = 0x7f0d003a;
    public static final int ic_free_play = 0x7f0d003b;
    public static final int ic_funny_jdw = 0x7f0d003c;
    public static final int ic_funny_zy = 0x7f0d003d;
    public static final int ic_google = 0x7f0d003e;
    public static final int ic_hand_choose = 0x7f0d003f;
    public static final int ic_home = 0x7f0d0040;
    public static final int ic_home_app_name = 0x7f0d0041;
    public static final int ic_home_dark = 0x7f0d0042;
    public static final int ic_kuake = 0x7f0d0043;
    public static final int ic_landscape = 0x7f0d0044;
    /**
     * ic_launcher is entry 0x45 (69) and is followed by ic_launcher_round (70) and
     * ic_launcher_splash (71), because ic_launcher is their shared prefix.
     */
    public static final int ic_launcher = 0x7f0d0045;
    public static final int ic_launcher_round = 0x7f0d0046;
    public static final int ic_launcher_splash = 0x7f0d0047;
    public static final int ic_left_dark = 0x7f0d0048;
    public static final int ic_left_light = 0x7f0d0049;
    public static final int ic_life_58 = 0x7f0d004a;
    public static final int ic_life_dxys = 0x7f0d004b;
    public static final int ic_life_hdf = 0x7f0d004c;
    public static final int ic_life_hqt = 0x7f0d004d;
    public static final int ic_life_jd = 0x7f0d004e;
    public static final int ic_life_lzfm = 0x7f0d004f;
    public static final int ic_life_me = 0x7f0d0050;
    public static final int ic_life_mfw = 0x7f0d0051;
    public static final int ic_life_sn = 0x7f0d0052;
    public static final int ic_life_tb = 0x7f0d0053;
    public static final int ic_life_xc = 0x7f0d0054;
    public static final int ic_life_xhs = 0x7f0d0055;
    public static final int ic_life_xmly = 0x7f0d0056;
    public static final int ic_light_star = 0x7f0d0057;
    public static final int ic_limte_fuli = 0x7f0d0058;
    public static final int ic_ll = 0x7f0d0059;
    public static final int ic_login_phone = 0x7f0d005a;
    public static final int ic_login_pwd = 0x7f0d005b;
    public static final int ic_login_user = 0x7f0d005c;
    /**
     * ic_lright_light (0x5d, 93) comes after ic_login_user (0x5c) because, after ic_l, r sorts
     * above o.
     */
    public static final int ic_lright_light = 0x7f0d005d;
    public static final int ic_menu = 0x7f0d005e;
    public static final int ic_message_list = 0x7f0d005f;
    public static final int ic_mic = 0x7f0d0060;
    public static final int ic_mine = 0x7f0d0061;
    public static final int ic_mine_be_vip = 0x7f0d0062;
    public static final int ic_mine_dark = 0x7f0d0063;
    public static final int ic_mine_vip = 0x7f0d0064;
    public static final int ic_movie = 0x7f0d0065;
    public static final int ic_movie_acfun = 0x7f0d0066;
    public static final int ic_movie_cctv = 0x7f0d0067;
    public static final int ic_movie_iqiyi = 0x7f0d0068;
    public static final int ic_movie_le = 0x7f0d0069;
    public static final int ic_movie_mg = 0x7f0d006a;
    public static final int ic_movie_soho = 0x7f0d006b;
    public static final int ic_movie_tx = 0x7f0d006c;
    public static final int ic_movie_xg = 0x7f0d006d;
    public static final int ic_movie_yk = 0x7f0d006e;
    public static final int ic_news = 0x7f0d006f;
    public static final int ic_no_pictrue_light = 0x7f0d0070;
    public static final int ic_page_add = 0x7f0d0071;
    public static final int ic_page_back = 0x7f0d0072;
    public static final int ic_page_delete = 0x7f0d0073;
    public static final int ic_paint_clear = 0x7f0d0074;
    public static final int ic_pay_dialog_bg = 0x7f0d0075;
    public static final int ic_pay_kite = 0x7f0d0076;
    public static final int ic_pay_meiying = 0x7f0d0077;
    public static final int ic_pay_select = 0x7f0d0078;
    public static final int ic_pay_unselect = 0x7f0d0079;
    public static final int ic_photo_select = 0x7f0d007a;
    public static final int ic_photo_unselect = 0x7f0d007b;
    public static final int ic_pick_photo = 0x7f0d007c;
    public static final int ic_play = 0x7f0d007d;
    public static final int ic_play_ad = 0x7f0d007e;
    public static final int ic_private_browsing_light = 0x7f0d007f;
    public static final int ic_private_mode = 0x7f0d0080;
    public static final int ic_private_mode_enable = 0x7f0d0081;
    public static final int ic_ratate = 0x7f0d0082;
    public static final int ic_reback = 0x7f0d0083;
    public static final int ic_recognize_left = 0x7f0d0084;
    public static final int ic_recognize_right = 0x7f0d0085;
    public static final int ic_refresh = 0x7f0d0086;
    public static final int ic_right = 0x7f0d0087;
    public static final int ic_right_dark = 0x7f0d0088;
    public static final int ic_right_light = 0x7f0d0089;
    public static final int ic_scan = 0x7f0d008a;
    public static final int ic_scan_qr = 0x7f0d008b;
    /**
     * The two ic_seach_ names (0x8c, 0x8d) precede ic_search (0x8e) because, after ic_sea, c sorts
     * below r.
     */
    public static final int ic_seach_360 = 0x7f0d008c;
    public static final int ic_seach_sogo = 0x7f0d008d;
    public static final int ic_search = 0x7f0d008e;
    /**
     * ic_selected (0x8f, 143) and ic_un_selected (0xaa, 170) are far apart, so a matching selected
     * and unselected pair cannot be found by an offset.
     */
    public static final int ic_selected = 0x7f0d008f;
    public static final int ic_setting = 0x7f0d0090;
    public static final int ic_sina = 0x7f0d0091;
    public static final int ic_speed = 0x7f0d0092;
    public static final int ic_splash_bg = 0x7f0d0093;
    public static final int ic_sport_cctv = 0x7f0d0094;
    public static final int ic_sport_dqd = 0x7f0d0095;
    public static final int ic_sport_hp = 0x7f0d0096;
    public static final int ic_sport_nba = 0x7f0d0097;
    public static final int ic_sport_s8 = 0x7f0d0098;
    public static final int ic_sport_sh = 0x7f0d0099;
    public static final int ic_sport_tx = 0x7f0d009a;
    public static final int ic_sport_wy = 0x7f0d009b;
    public static final int ic_star = 0x7f0d009c;
    public static final int ic_switch_style = 0x7f0d009d;
    public static final int ic_take_a_photo = 0x7f0d009e;
    public static final int ic_take_photo = 0x7f0d009f;
    public static final int ic_technology_36 = 0x7f0d00a0;
    public static final int ic_technology_afe = 0x7f0d00a1;
    public static final int ic_technology_gk = 0x7f0d00a2;
    public static final int ic_technology_hx = 0x7f0d00a3;
    public static final int ic_technology_it = 0x7f0d00a4;
    public static final int ic_technology_pw = 0x7f0d00a5;
    public static final int ic_technology_ssp = 0x7f0d00a6;
    public static final int ic_technology_szwb = 0x7f0d00a7;
    public static final int ic_technology_tw = 0x7f0d00a8;
    public static final int ic_technology_zealer = 0x7f0d00a9;
    public static final int ic_un_selected = 0x7f0d00aa;
    public static final int ic_user = 0x7f0d00ab;
    public static final int ic_vip = 0x7f0d00ac;
    public static final int ic_vip_ing = 0x7f0d00ad;
    public static final int ic_web_icon = 0x7f0d00ae;
    public static final int ic_web_icon_light = 0x7f0d00af;
    public static final int ic_web_url = 0x7f0d00b0;
    public static final int ic_wechat = 0x7f0d00b1;
    public static final int ic_window = 0x7f0d00b2;
    public static final int ic_wuzhui = 0x7f0d00b3;
    public static final int ic_youku = 0x7f0d00b4;
    /**
     * img (0xb5, 181) follows every ic_ name because, after the leading i, m sorts above c.
     */
    public static final int img = 0x7f0d00b5;
    /**
     * iv_empty is 0xb6 (182); the iv_ names close the class because v sorts above both c and m.
     */
    public static final int iv_empty = 0x7f0d00b6;
    public static final int iv_font_diminished = 0x7f0d00b7;
    public static final int iv_line_not_select = 0x7f0d00b8;
    /**
     * iv_line_selected holds the highest ID, 0xb9 (185); with 186 fields starting from entry 0,
     * the last index is the count minus one.
     */
    public static final int iv_line_selected = 0x7f0d00b9;

    /**
     * Private and empty, so the class is only a container for constants.
     */
    private R$mipmap() {
    }
}
