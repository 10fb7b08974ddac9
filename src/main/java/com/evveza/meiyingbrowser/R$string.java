/*
 * Maps each string resource name to a constant int ID under the prefix 0x7f10, with entry indexes
 * from 0 to 0x150 (336) assigned in ASCII name order. The text itself is not here; calls such as
 * Context.getString resolve an ID to the string for the current locale. The entries jump in
 * several places, so IDs must be referenced by field and never computed. Several names also appear
 * in R$id with other values, and every ID is a plain int, so mixing them up compiles without
 * error.
 */
package com.evveza.meiyingbrowser;

/**
 * Final with a private constructor, so it is never instantiated and serves only to hold these
 * constants.
 */
public final class R$string {
    /**
     * _privacy_policy is entry 0 (0x7f100000): no name here starts with a digit or an uppercase
     * letter, so the leading underscore sorts ahead of every lowercase name.
     */
    public static final int _privacy_policy = 0x7f100000;
    /**
     * about jumps to entry 0x1c (28), so IDs in this class are not consecutive even from the
     * start.
     */
    public static final int about = 0x7f10001c;
    public static final int ad_24 = 0x7f10001d;
    public static final int agree = 0x7f10001e;
    public static final int agreement_and_privacy_agreement = 0x7f10001f;
    public static final int app_name = 0x7f100021;
    public static final int back = 0x7f100023;
    public static final int baidu = 0x7f100024;
    public static final int bind = 0x7f100025;
    public static final int bing = 0x7f100026;
    public static final int book = 0x7f100027;
    public static final int cache_file = 0x7f10002e;
    public static final int camera_permission_refure = 0x7f100036;
    public static final int camera_permission_tips = 0x7f100037;
    public static final int cancel = 0x7f100038;
    public static final int change = 0x7f100039;
    public static final int clear_history = 0x7f10003d;
    public static final int clear_history_success = 0x7f10003e;
    /**
     * close is 0x7f100040 here but 0x7f0800eb in R$id; handing this one to a view lookup, or the
     * other one to getString, compiles and then refers to the wrong resource.
     */
    public static final int close = 0x7f100040;
    public static final int close_all = 0x7f100041;
    public static final int collect = 0x7f100042;
    public static final int collect_history = 0x7f100043;
    public static final int collect_url = 0x7f100044;
    public static final int complete = 0x7f100046;
    public static final int confirm = 0x7f100047;
    public static final int contact_us = 0x7f100048;
    public static final int contract_service = 0x7f100049;
    public static final int cookies = 0x7f10004a;
    public static final int copy_to_clipboard = 0x7f10004c;
    public static final int data_error = 0x7f10004d;
    public static final int dear_user = 0x7f10004e;
    public static final int delete = 0x7f10004f;
    public static final int do_not_remind_today = 0x7f100051;
    public static final int email = 0x7f100052;
    public static final int empty_body = 0x7f100053;
    public static final int exit = 0x7f100056;
    public static final int expired_login = 0x7f100058;
    public static final int file_manager = 0x7f10005c;
    public static final int finish = 0x7f10005d;
    public static final int font_size = 0x7f10005e;
    public static final int geolocation_authorization_records = 0x7f10005f;
    public static final int get_code = 0x7f100060;
    public static final int google = 0x7f100061;
    /**
     * history (0x63) precedes history_record (0x64) because history is its prefix; they are two
     * separate strings.
     */
    public static final int history = 0x7f100063;
    public static final int history_record = 0x7f100064;
    public static final int hot_search = 0x7f100065;
    public static final int i_know = 0x7f100066;
    public static final int input_code = 0x7f10006a;
    public static final int input_email = 0x7f10006b;
    public static final int input_phone = 0x7f10006c;
    public static final int input_pwd = 0x7f10006d;
    public static final int input_record = 0x7f10006e;
    public static final int input_url_body = 0x7f10006f;
    public static final int jinritoutiao = 0x7f100071;
    public static final int kuake = 0x7f100072;
    public static final int language = 0x7f100073;
    public static final int language_setting = 0x7f100074;
    public static final int load_more = 0x7f100075;
    public static final int loading = 0x7f100076;
    public static final int login_account = 0x7f100077;
    public static final int login_now = 0x7f100078;
    public static final int login_out = 0x7f100079;
    public static final int login_out_ask = 0x7f10007a;
    public static final int login_yet = 0x7f10007b;
    /**
     * message_center is 0xa2 (162), a jump of 39 from login_yet at 0x7b (123).
     */
    public static final int message_center = 0x7f1000a2;
    public static final int more = 0x7f1000a3;
    public static final int movie = 0x7f1000a4;
    /**
     * This entry is 0xe5 (229), 65 past movie at 0xa4 (164); names and IDs stay in step only in
     * their order, not in their spacing.
     */
    public static final int network_error_please_check_your_network_and_try_again_later = 0x7f1000e5;
    public static final int new_pager = 0x7f1000e6;
    public static final int new_window = 0x7f1000e7;
    public static final int news = 0x7f1000e8;
    public static final int nick_name = 0x7f1000e9;
    public static final int no_more_data = 0x7f1000ea;
    public static final int no_picture = 0x7f1000eb;
    public static final int normal = 0x7f1000ec;
    public static final int not_agree = 0x7f1000ed;
    public static final int not_bind = 0x7f1000ee;
    public static final int not_set = 0x7f1000ef;
    public static final int official_website = 0x7f1000f0;
    public static final int only_vip_can_login_more_device = 0x7f1000f1;
    public static final int open_vip_login_more_device = 0x7f1000f2;
    public static final int people_search = 0x7f1000f8;
    public static final int phone = 0x7f1000f9;
    public static final int phone_error = 0x7f1000fa;
    public static final int please_agree_user_protocol = 0x7f1000fb;
    public static final int please_input_img_code = 0x7f1000fc;
    /**
     * privacy_agreement (0xfe) and privacy_agreement_ (0xff) differ only by a trailing underscore,
     * yet they are separate entries; the shorter name sorts first because it is a prefix.
     */
    public static final int privacy_agreement = 0x7f1000fe;
    public static final int privacy_agreement_ = 0x7f1000ff;
    public static final int private_browsing = 0x7f100100;
    public static final int private_mode = 0x7f100101;
    public static final int pwd_8_32_2 = 0x7f100102;
    public static final int pwd_login = 0x7f100103;
    public static final int pwd_not_same = 0x7f100104;
    public static final int pwd_safe = 0x7f100105;
    public static final int qr_login_ = 0x7f100106;
    public static final int refresh = 0x7f100107;
    public static final int remove_account = 0x7f100108;
    public static final int remove_account_ask = 0x7f100109;
    public static final int s_later_resend = 0x7f10010a;
    public static final int s_resend = 0x7f10010b;
    public static final int s_skin = 0x7f10010c;
    public static final int save = 0x7f10010d;
    public static final int save_scan_wx = 0x7f10010e;
    public static final int saved_to_the_album = 0x7f10010f;
    public static final int scan_code_action = 0x7f100110;
    public static final int search = 0x7f100111;
    public static final int search_360 = 0x7f100112;
    public static final int search_apps = 0x7f100113;
    public static final int search_collect_list = 0x7f100114;
    public static final int search_engine = 0x7f100115;
    /**
     * search_history (0x116) and search_histroy (0x117) are distinct entries, each with its own
     * text, and code gets whichever one it names.
     */
    public static final int search_history = 0x7f100116;
    public static final int search_histroy = 0x7f100117;
    public static final int service_agreement_ = 0x7f10011c;
    public static final int setting = 0x7f10011d;
    public static final int settings = 0x7f10011e;
    public static final int share_to = 0x7f10011f;
    public static final int skin = 0x7f100122;
    public static final int ssl_fail_continue = 0x7f100134;
    public static final int switch_style = 0x7f100137;
    public static final int tenant = 0x7f100138;
    public static final int terms_of_service = 0x7f100139;
    public static final int thank_u_choose_our_product = 0x7f10013a;
    public static final int the_current_service_is_not_available_in_your_area = 0x7f10013b;
    public static final int this_is_the_latest_version = 0x7f10013c;
    public static final int try_again = 0x7f10013d;
    public static final int u_account_login_by_other_device = 0x7f10013e;
    public static final int un_register = 0x7f10013f;
    public static final int update_msg = 0x7f100140;
    public static final int update_successfully = 0x7f100141;
    public static final int upgrade = 0x7f100142;
    public static final int use_to_scan_qr_login = 0x7f100143;
    public static final int user_agreement = 0x7f100144;
    public static final int user_icon = 0x7f100145;
    public static final int user_id = 0x7f100146;
    public static final int user_msg = 0x7f100147;
    public static final int user_privacy = 0x7f100148;
    public static final int user_service_agreement = 0x7f100149;
    public static final int version_x_build_x = 0x7f10014c;
    public static final int weibo = 0x7f10014d;
    public static final int window = 0x7f10014e;
    public static final int wuzhui = 0x7f10014f;
    /**
     * The last field carries the highest ID, entry 0x150 (336).
     */
    public static final int youku = 0x7f100150;

    private R$string() {
    }
}
