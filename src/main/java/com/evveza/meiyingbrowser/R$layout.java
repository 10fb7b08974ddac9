/*
 * Lists the layout resource IDs, each formed from 0x7f0b and an entry index assigned in ASCII name
 * order, from 0x1c (28) to 0x74 (116). An ID here is what LayoutInflater.inflate and
 * Activity.setContentView take to build a view tree; the layout contents are not part of this
 * class. Names sharing a prefix such as activity_ or dialog_ end up grouped together only because
 * of the sorting.
 */
package com.evveza.meiyingbrowser;

/**
 * Final with a private constructor, so it serves only as a namespace for these constants.
 */
public final class R$layout {
    /**
     * activity_add_web is the lowest ID, entry 0x1c (28); the activity_ names then run one apart
     * up to activity_webview at 0x32 (50).
     */
    public static final int activity_add_web = 0x7f0b001c;
    public static final int activity_auto_clean = 0x7f0b001d;
    public static final int activity_camera = 0x7f0b001e;
    public static final int activity_common_refresh_recycler = 0x7f0b001f;
    public static final int activity_crop = 0x7f0b0020;
    public static final int activity_extract_msg = 0x7f0b0021;
    public static final int activity_extract_result = 0x7f0b0022;
    public static final int activity_feedback = 0x7f0b0023;
    public static final int activity_h5_call_back = 0x7f0b0024;
    public static final int activity_history_collect = 0x7f0b0025;
    public static final int activity_login = 0x7f0b0026;
    public static final int activity_main = 0x7f0b0027;
    public static final int activity_paint_clean = 0x7f0b0028;
    public static final int activity_pay = 0x7f0b0029;
    public static final int activity_pick_photo = 0x7f0b002a;
    public static final int activity_recognize = 0x7f0b002b;
    public static final int activity_scan = 0x7f0b002c;
    public static final int activity_scan_files = 0x7f0b002d;
    public static final int activity_settings = 0x7f0b002e;
    public static final int activity_share_webview = 0x7f0b002f;
    public static final int activity_splash = 0x7f0b0030;
    public static final int activity_user_msg = 0x7f0b0031;
    public static final int activity_webview = 0x7f0b0032;
    /**
     * dialog_authorization starts at 0x43 (67), seventeen past activity_webview, so the name
     * groups are not adjacent in the numbering.
     */
    public static final int dialog_authorization = 0x7f0b0043;
    public static final int dialog_bottom_common = 0x7f0b0044;
    public static final int dialog_clear_history = 0x7f0b0045;
    public static final int dialog_common_layout = 0x7f0b0046;
    public static final int dialog_font_size = 0x7f0b0047;
    public static final int dialog_menu = 0x7f0b0048;
    public static final int dialog_no_ad = 0x7f0b0049;
    public static final int dialog_pay_exit = 0x7f0b004a;
    public static final int dialog_progress = 0x7f0b004b;
    public static final int dialog_qr_code = 0x7f0b004c;
    public static final int dialog_record_mic = 0x7f0b004d;
    public static final int dialog_reward_vip = 0x7f0b004e;
    public static final int dialog_scan_result = 0x7f0b004f;
    public static final int dialog_search_engine = 0x7f0b0050;
    /**
     * fragment_add_new is 0x52 (82), two past dialog_search_engine at 0x50.
     */
    public static final int fragment_add_new = 0x7f0b0052;
    public static final int fragment_add_web = 0x7f0b0053;
    public static final int fragment_collect_history = 0x7f0b0054;
    public static final int fragment_main = 0x7f0b0055;
    public static final int fragment_main_frame = 0x7f0b0056;
    public static final int fragment_mine = 0x7f0b0057;
    public static final int fragment_search = 0x7f0b0058;
    public static final int fragment_web_view = 0x7f0b0059;
    public static final int item_add_web = 0x7f0b005d;
    public static final int item_add_web_group = 0x7f0b005e;
    public static final int item_collect_or_history = 0x7f0b005f;
    public static final int item_customer_service = 0x7f0b0060;
    public static final int item_fragment_grid_page = 0x7f0b0061;
    public static final int item_group_ad = 0x7f0b0062;
    public static final int item_hot = 0x7f0b0063;
    public static final int item_local_photo = 0x7f0b0064;
    public static final int item_main_web = 0x7f0b0065;
    public static final int item_product = 0x7f0b0066;
    public static final int item_search_history = 0x7f0b0067;
    public static final int item_search_hot = 0x7f0b0068;
    public static final int item_sence_recognize = 0x7f0b0069;
    /**
     * layout_empty (0x6a) precedes layout_empty_view (0x6b) because it is a prefix of that name;
     * the two are separate layouts.
     */
    public static final int layout_empty = 0x7f0b006a;
    public static final int layout_empty_view = 0x7f0b006b;
    public static final int layout_footer = 0x7f0b006c;
    public static final int layout_hot_pager = 0x7f0b006d;
    public static final int layout_link_dialog = 0x7f0b006e;
    public static final int layout_loading = 0x7f0b006f;
    public static final int layout_toast = 0x7f0b0070;
    public static final int layout_top_nav = 0x7f0b0071;
    public static final int layout_top_nav_with_icon = 0x7f0b0072;
    public static final int layout_top_status_bar = 0x7f0b0073;
    /**
     * layout_warn has the highest ID, 0x74 (116).
     */
    public static final int layout_warn = 0x7f0b0074;

    private R$layout() {
    }
}
