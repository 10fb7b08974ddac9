/*
 * Assigns constant int IDs to drawable resources, all under the prefix 0x7f07, with entry indexes
 * from 0x79 (121) to 0x14a (330) given in ASCII name order. An ID is what platform calls such as
 * Resources.getDrawable or View.setBackgroundResource take; the drawable itself is loaded from the
 * resource table and not from this class. Entries are consecutive in places but jump in others, so
 * code must name each field rather than compute IDs.
 */
package com.evveza.meiyingbrowser;

/**
 * Holds only static constants; the final modifier and the private constructor keep it from being
 * subclassed or instantiated.
 */
public final class R$drawable {
    /**
     * baseline_add_8 is the lowest ID in the class, entry 0x79 (121); baseline_check_8 follows at
     * 0x7a because a sorts before c.
     */
    public static final int baseline_add_8 = 0x7f070079;
    public static final int baseline_check_8 = 0x7f07007a;
    /**
     * bg_c24_white (0x7b) precedes bg_corner_24_all_white_80 (0x7c) because, at the character
     * after bg_c, the digit 2 sorts before the letter o.
     */
    public static final int bg_c24_white = 0x7f07007b;
    public static final int bg_corner_24_all_white_80 = 0x7f07007c;
    /**
     * Entry 0x85 (133) jumps nine past bg_corner_24_all_white_80 at 0x7c (124), so the numbering
     * here is not contiguous.
     */
    public static final int btn_select_radius_10 = 0x7f070085;
    public static final int divider_dialog_common = 0x7f07008d;
    public static final int ic_app_shortcut_background = 0x7f07008e;
    /**
     * ic_image_camera_alt is 0x99 (153), eleven past ic_app_shortcut_background at 0x8e (142).
     */
    public static final int ic_image_camera_alt = 0x7f070099;
    /**
     * seek_bar_progress is 0xee (238); from here through switch_track_sign at 0x145 (325), the 88
     * entries run one by one.
     */
    public static final int seek_bar_progress = 0x7f0700ee;
    public static final int select_round = 0x7f0700ef;
    public static final int selector_add_web_check = 0x7f0700f0;
    public static final int selector_collect = 0x7f0700f1;
    public static final int selector_dialog_btn_bg = 0x7f0700f2;
    public static final int selector_engine = 0x7f0700f3;
    public static final int selector_icon_selected_clear = 0x7f0700f4;
    public static final int selector_left_state = 0x7f0700f5;
    public static final int selector_main_home = 0x7f0700f6;
    public static final int selector_main_mine = 0x7f0700f7;
    public static final int selector_pay = 0x7f0700f8;
    public static final int selector_photo_pick = 0x7f0700f9;
    public static final int selector_private_mode = 0x7f0700fa;
    public static final int selector_private_normal = 0x7f0700fb;
    public static final int selector_pwd_visibility = 0x7f0700fc;
    public static final int selector_right_state = 0x7f0700fd;
    public static final int selector_shape_10_0d53ff_ffffff = 0x7f0700fe;
    public static final int selector_shape_10_e8d6ff_7a0dff = 0x7f0700ff;
    public static final int selector_shape_10_ffffff_0d53ff = 0x7f070100;
    public static final int selector_shape_10_translate_e8d6ff = 0x7f070101;
    public static final int selector_shape_16_pay_product = 0x7f070102;
    public static final int selector_shape_4_ffffff_e8d6ff = 0x7f070103;
    public static final int selector_shape_ffffff_e8d6ff = 0x7f070104;
    public static final int selector_web_icon = 0x7f070105;
    public static final int shape_circle_0d53ff = 0x7f070106;
    public static final int shape_circle_999999 = 0x7f070107;
    public static final int shape_radius_10 = 0x7f070108;
    public static final int shape_radius_10_0d53ff = 0x7f070109;
    public static final int shape_radius_10_40_fefefe = 0x7f07010a;
    public static final int shape_radius_10_50_fefefe = 0x7f07010b;
    public static final int shape_radius_10_7a0dff = 0x7f07010c;
    public static final int shape_radius_10_e8d6ff = 0x7f07010d;
    public static final int shape_radius_10_f0f0f0 = 0x7f07010e;
    public static final int shape_radius_10_fefefe = 0x7f07010f;
    public static final int shape_radius_10_ffffff = 0x7f070110;
    public static final int shape_radius_10_solid_222323_stroke_05dp_ffffff = 0x7f070111;
    public static final int shape_radius_10_solid_222323_stroke_ffffff = 0x7f070112;
    public static final int shape_radius_10_solid_f5f9ff = 0x7f070113;
    public static final int shape_radius_10_stroke_222222 = 0x7f070114;
    public static final int shape_radius_10_translate_7a0dff_eb2f96 = 0x7f070115;
    public static final int shape_radius_13 = 0x7f070116;
    public static final int shape_radius_16 = 0x7f070117;
    public static final int shape_radius_16_6e5bff = 0x7f070118;
    public static final int shape_radius_16_7a0dff_eb2f96 = 0x7f070119;
    public static final int shape_radius_16_eeeffc = 0x7f07011a;
    public static final int shape_radius_16_ffffff = 0x7f07011b;
    public static final int shape_radius_16_solid_4d83ff = 0x7f07011c;
    public static final int shape_radius_16_solid_f84424_translte_ffa061_stroke_fbffce = 0x7f07011d;
    public static final int shape_radius_16_stroke_2 = 0x7f07011e;
    public static final int shape_radius_16_stroke_292b41 = 0x7f07011f;
    public static final int shape_radius_16_stroke_ffffff = 0x7f070120;
    /**
     * shape_radius_1_fafafa is 0x121 (289): every shape_radius_13 and shape_radius_16 name sorts
     * first because digits rank below the underscore, and shape_radius_20 follows at 0x122.
     */
    public static final int shape_radius_1_fafafa = 0x7f070121;
    public static final int shape_radius_20 = 0x7f070122;
    public static final int shape_radius_20_478bff_47c2ff = 0x7f070123;
    public static final int shape_radius_20_solid_f8f8f8 = 0x7f070124;
    public static final int shape_radius_20_stoke_6 = 0x7f070125;
    public static final int shape_radius_20_translate_7a0dff_eb2f96 = 0x7f070126;
    public static final int shape_radius_20_translate_fadb14_ffa940 = 0x7f070127;
    public static final int shape_radius_22_30_black = 0x7f070128;
    public static final int shape_radius_24 = 0x7f070129;
    public static final int shape_radius_28 = 0x7f07012a;
    public static final int shape_radius_28_translate_6ad4ff_4db5ff = 0x7f07012b;
    public static final int shape_radius_4_solid_e8d6ff_stoke_7a0dff = 0x7f07012c;
    public static final int shape_radius_4_solid_f5f5f5 = 0x7f07012d;
    public static final int shape_radius_4_solid_ff5a60 = 0x7f07012e;
    public static final int shape_radius_4_solid_ffffff_stoke_e5e6eb = 0x7f07012f;
    public static final int shape_radius_4_stoke_2 = 0x7f070130;
    public static final int shape_radius_4_translate_7a0dff_eb2f96 = 0x7f070131;
    public static final int shape_radius_6 = 0x7f070132;
    /**
     * shape_radius_64 (0x133) falls after shape_radius_6 (0x132) and before shape_radius_66 and
     * shape_radius_6_c_fefefe, since 4 sorts below 6 and 6 below the underscore.
     */
    public static final int shape_radius_64 = 0x7f070133;
    public static final int shape_radius_66 = 0x7f070134;
    public static final int shape_radius_6_c_fefefe = 0x7f070135;
    public static final int shape_radius_6_solid_391085 = 0x7f070136;
    public static final int shape_radius_6_solid_cccccc = 0x7f070137;
    public static final int shape_radius_6_solid_ffffff = 0x7f070138;
    public static final int shape_radius_6_stroke_4d83ff = 0x7f070139;
    public static final int shape_radius_6_translate_6a4dff_4db5ff = 0x7f07013a;
    public static final int shape_radius_8 = 0x7f07013b;
    public static final int shape_radius_8_solid_0d53ff = 0x7f07013c;
    public static final int shape_radius_8_solid_d6e4ff = 0x7f07013d;
    public static final int shape_radius_tl16_br8_ff5a60 = 0x7f07013e;
    public static final int shape_thumb = 0x7f07013f;
    public static final int shape_top_radius_20_solid_f8f8f8 = 0x7f070140;
    public static final int shape_translate = 0x7f070141;
    public static final int switch_thumb = 0x7f070142;
    public static final int switch_thumb_sign = 0x7f070143;
    public static final int switch_track = 0x7f070144;
    public static final int switch_track_sign = 0x7f070145;
    /**
     * version_progress_bar is 0x14a (330), the highest ID here and five past switch_track_sign at
     * 0x145.
     */
    public static final int version_progress_bar = 0x7f07014a;

    /**
     * Private so that the constants are the class's only use.
     */
    private R$drawable() {
    }
}
