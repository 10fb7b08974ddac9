/*
 * Maps each color resource name to a constant int ID that Android resource calls accept in place
 * of a color; the colors themselves are not stored here. Every value begins with 0x7f05: 0x7f is
 * the app package byte and 0x05 is the type byte shared by all fields in this class, so only the
 * low two bytes, the entry index, differ. Entries are numbered in ASCII order of their names,
 * which puts digits before uppercase letters, uppercase before the underscore, and the underscore
 * before lowercase. The fields are static final ints set from constants, so Java inlines their
 * values into every class that reads them, and renumbering requires recompiling those classes too.
 */
package com.evveza.meiyingbrowser;

/**
 * Final with only a private constructor, so the class is a pure holder of constants: it cannot be
 * instantiated or extended, and its fields are read as static members.
 */
public final class R$color {
    /**
     * Entry index 0, so this ID equals the base value 0x7f050000; each later field in the class
     * has a larger ID than the one before it.
     */
    public static final int C_00091F = 0x7f050000;
    public static final int C_00091F_60 = 0x7f050001;
    public static final int C_00091F_80 = 0x7f050002;
    public static final int C_00091F_99 = 0x7f050003;
    public static final int C_092E8A = 0x7f050004;
    public static final int C_0D0D0D = 0x7f050005;
    /**
     * Comes after C_0D0D0D (entry 5) as entry 6 because, at the fourth character, the underscore
     * (0x5F) outranks the letter D (0x44); name order alone decides the index.
     */
    public static final int C_0_eeeef7 = 0x7f050006;
    /**
     * An ID such as 0x7f050007 is a plain int, so it also type-checks wherever a packed ARGB color
     * int is expected; passed there, it is read as a raw color rather than looked up, and the
     * compiler gives no warning.
     */
    public static final int C_10FFFFFF = 0x7f050007;
    /**
     * Entry 8 follows C_10FFFFFF (entry 7) because the underscore sorts after uppercase F; the
     * shared C_10 start of the two names matters only for ordering.
     */
    public static final int C_10_1C57EF = 0x7f050008;
    public static final int C_10_878E9E = 0x7f050009;
    public static final int C_10_EEEFFC = 0x7f05000a;
    public static final int C_10_FEE5C8 = 0x7f05000b;
    public static final int C_10_eeeef7 = 0x7f05000c;
    public static final int C_13_9595BD = 0x7f05000d;
    public static final int C_151621 = 0x7f05000e;
    public static final int C_1677ff = 0x7f05000f;
    public static final int C_17FFFFFF = 0x7f050010;
    public static final int C_19191A = 0x7f050011;
    public static final int C_191c2a = 0x7f050012;
    public static final int C_1AEF4C00 = 0x7f050013;
    public static final int C_1C57EF = 0x7f050014;
    public static final int C_1D2129 = 0x7f050015;
    public static final int C_1F2124 = 0x7f050016;
    /**
     * Lowercase letters sort after all uppercase ones, so C_1a1a1a takes entry 0x17 (23), right
     * after C_1F2124 at 0x16 (22), even though both begin with C_1.
     */
    public static final int C_1a1a1a = 0x7f050017;
    public static final int C_20_EDF7FF = 0x7f050018;
    public static final int C_20_FED917 = 0x7f050019;
    public static final int C_20_eeeef7 = 0x7f05001a;
    public static final int C_212234 = 0x7f05001b;
    public static final int C_222222 = 0x7f05001c;
    public static final int C_222323 = 0x7f05001d;
    public static final int C_227BD5 = 0x7f05001e;
    public static final int C_232323 = 0x7f05001f;
    public static final int C_252531 = 0x7f050020;
    public static final int C_25262F = 0x7f050021;
    public static final int C_252638 = 0x7f050022;
    public static final int C_252c3f = 0x7f050023;
    public static final int C_25_595974 = 0x7f050024;
    public static final int C_262736 = 0x7f050025;
    public static final int C_28C445 = 0x7f050026;
    public static final int C_292b41 = 0x7f050027;
    public static final int C_293F66 = 0x7f050028;
    public static final int C_2A2A2B = 0x7f050029;
    public static final int C_2D2C33 = 0x7f05002a;
    public static final int C_2D2D3D = 0x7f05002b;
    public static final int C_2D374E = 0x7f05002c;
    public static final int C_303030 = 0x7f05002d;
    public static final int C_306CFF = 0x7f05002e;
    public static final int C_30_222323 = 0x7f05002f;
    public static final int C_30_FAC490 = 0x7f050030;
    public static final int C_30_eeeef7 = 0x7f050031;
    public static final int C_31200E = 0x7f050032;
    public static final int C_313248 = 0x7f050033;
    public static final int C_333333 = 0x7f050034;
    public static final int C_343645 = 0x7f050035;
    public static final int C_353648 = 0x7f050036;
    public static final int C_391085 = 0x7f050037;
    public static final int C_393A4B = 0x7f050038;
    public static final int C_3C90F8 = 0x7f050039;
    public static final int C_3D3D3D = 0x7f05003a;
    public static final int C_40_131313 = 0x7f05003b;
    public static final int C_40_1C57EF = 0x7f05003c;
    public static final int C_40_212234 = 0x7f05003d;
    public static final int C_40_EEEFFC = 0x7f05003e;
    public static final int C_40_FEFEFE = 0x7f05003f;
    public static final int C_40_eeeef7 = 0x7f050040;
    public static final int C_424361 = 0x7f050041;
    public static final int C_434345 = 0x7f050042;
    public static final int C_464646 = 0x7f050043;
    public static final int C_478BFF = 0x7f050044;
    public static final int C_47C2FF = 0x7f050045;
    public static final int C_4CB782 = 0x7f050046;
    public static final int C_4D6080 = 0x7f050047;
    public static final int C_4D83FF = 0x7f050048;
    public static final int C_4DB5FF = 0x7f050049;
    public static final int C_4e5060 = 0x7f05004a;
    public static final int C_50516E = 0x7f05004b;
    public static final int C_50FFFFFF = 0x7f05004c;
    public static final int C_50_0D53FF = 0x7f05004d;
    public static final int C_50_478BFF = 0x7f05004e;
    public static final int C_50_47C2FF = 0x7f05004f;
    public static final int C_50_4D83FF = 0x7f050050;
    public static final int C_50_4DB5FF = 0x7f050051;
    public static final int C_50_666BE2 = 0x7f050052;
    public static final int C_50_6A4DFF = 0x7f050053;
    public static final int C_50_878E9E = 0x7f050054;
    public static final int C_50_EEEFFC = 0x7f050055;
    public static final int C_50_FEFEFE = 0x7f050056;
    public static final int C_50_eeeef7 = 0x7f050057;
    public static final int C_575BC7 = 0x7f050058;
    public static final int C_60_151621 = 0x7f050059;
    public static final int C_60_eeeef7 = 0x7f05005a;
    public static final int C_666666 = 0x7f05005b;
    public static final int C_6A4DFF = 0x7f05005c;
    public static final int C_6C79FF = 0x7f05005d;
    public static final int C_70_212234 = 0x7f05005e;
    public static final int C_70_575BC7 = 0x7f05005f;
    public static final int C_70_EEEFFC = 0x7f050060;
    public static final int C_70_d2d3e0 = 0x7f050061;
    public static final int C_70_eeeef7 = 0x7f050062;
    public static final int C_7A0DFF = 0x7f050063;
    public static final int C_80FFFFFF = 0x7f050064;
    public static final int C_80_EEEFFC = 0x7f050065;
    public static final int C_858699 = 0x7f050066;
    public static final int C_878E9E = 0x7f050067;
    /**
     * C_878E9E_10 (0x7f050068) and C_10_878E9E (0x7f050009) are two unrelated entries; reordering
     * the parts of the name selects a different resource with a different ID.
     */
    public static final int C_878E9E_10 = 0x7f050068;
    public static final int C_878E9E_50 = 0x7f050069;
    public static final int C_8D8BA3 = 0x7f05006a;
    public static final int C_909090 = 0x7f05006b;
    public static final int C_9595BD = 0x7f05006c;
    public static final int C_95_191c2a = 0x7f05006d;
    public static final int C_95_252638 = 0x7f05006e;
    public static final int C_95_323235 = 0x7f05006f;
    public static final int C_95_E4E7ED = 0x7f050070;
    public static final int C_999999 = 0x7f050071;
    public static final int C_9AA5B8 = 0x7f050072;
    public static final int C_9E9E9E = 0x7f050073;
    public static final int C_ABB7CC = 0x7f050074;
    public static final int C_B0B0B1 = 0x7f050075;
    public static final int C_BB5F35 = 0x7f050076;
    /**
     * Entry 0x77 (119) sits between C_BB5F35 (0x76) and C_C0C3CE (0x79): compared character by
     * character, BG follows BB and precedes C0, and C_BG_white takes 0x78 right after it.
     */
    public static final int C_BG_2A2A2B = 0x7f050077;
    public static final int C_BG_white = 0x7f050078;
    public static final int C_C0C3CE = 0x7f050079;
    public static final int C_CCCCCC = 0x7f05007a;
    public static final int C_D0D0D1 = 0x7f05007b;
    public static final int C_D2D1E8 = 0x7f05007c;
    public static final int C_D6E4FF = 0x7f05007d;
    public static final int C_E0E1EC = 0x7f05007e;
    public static final int C_E1E2ED = 0x7f05007f;
    public static final int C_E1E4EB = 0x7f050080;
    public static final int C_E4DABE = 0x7f050081;
    public static final int C_E4E5EE = 0x7f050082;
    public static final int C_E4E7ED = 0x7f050083;
    public static final int C_E5E5E5 = 0x7f050084;
    public static final int C_E5E6EB = 0x7f050085;
    public static final int C_E5EDFF = 0x7f050086;
    public static final int C_E6E6EF = 0x7f050087;
    public static final int C_E6EDFF = 0x7f050088;
    public static final int C_E8D6FF = 0x7f050089;
    public static final int C_EAE5FF = 0x7f05008a;
    public static final int C_EB2F96 = 0x7f05008b;
    public static final int C_EBEBF2 = 0x7f05008c;
    public static final int C_ECF0FB = 0x7f05008d;
    public static final int C_EDEDED = 0x7f05008e;
    public static final int C_EF4C00 = 0x7f05008f;
    public static final int C_F0F0F0 = 0x7f050090;
    public static final int C_F0F3FA = 0x7f050091;
    public static final int C_F1CB6A = 0x7f050092;
    public static final int C_F2994A = 0x7f050093;
    public static final int C_F2F4F5 = 0x7f050094;
    public static final int C_F3F3F3 = 0x7f050095;
    public static final int C_F4F6FF = 0x7f050096;
    public static final int C_F5F5F5 = 0x7f050097;
    public static final int C_F5F9FF = 0x7f050098;
    public static final int C_F6C38F = 0x7f050099;
    public static final int C_F6CB86 = 0x7f05009a;
    public static final int C_F84424 = 0x7f05009b;
    public static final int C_F8F8F8 = 0x7f05009c;
    public static final int C_FA6563 = 0x7f05009d;
    public static final int C_FAAD14 = 0x7f05009e;
    public static final int C_FAC490 = 0x7f05009f;
    public static final int C_FAFAFA = 0x7f0500a0;
    public static final int C_FBFFCE = 0x7f0500a1;
    public static final int C_FC4118 = 0x7f0500a2;
    public static final int C_FEAC1A = 0x7f0500a3;
    public static final int C_FEC51A = 0x7f0500a4;
    public static final int C_FED39F = 0x7f0500a5;
    public static final int C_FEE5C8 = 0x7f0500a6;
    public static final int C_FEE6C6 = 0x7f0500a7;
    public static final int C_FEFEFE = 0x7f0500a8;
    public static final int C_FF4D4F = 0x7f0500a9;
    public static final int C_FF5A60 = 0x7f0500aa;
    public static final int C_FF781D = 0x7f0500ab;
    public static final int C_FFA061 = 0x7f0500ac;
    public static final int C_FFFAF4 = 0x7f0500ad;
    /**
     * The doubled underscore places this name at entry 0xae (174), after C_FFFAF4 and before the
     * lowercase C_d2d3e0, because the underscore code 0x5F lies between F (0x46) and d (0x64).
     */
    public static final int C__80_eeeef7 = 0x7f0500ae;
    public static final int C__90_eeeef7 = 0x7f0500af;
    public static final int C_d2d3e0 = 0x7f0500b0;
    public static final int C_db3dof = 0x7f0500b1;
    public static final int C_e84749 = 0x7f0500b2;
    public static final int C_eeeef7 = 0x7f0500b3;
    public static final int C_f23030 = 0x7f0500b4;
    public static final int C_f43136 = 0x7f0500b5;
    public static final int C_f6c25a = 0x7f0500b6;
    public static final int C_f8f8f8 = 0x7f0500b7;
    public static final int C_faad14 = 0x7f0500b8;
    /**
     * Entry 0xb9 (185) is the last name starting with C_; the 186 C_ names fill entries 0 to 185
     * with no break.
     */
    public static final int C_page_bg_color = 0x7f0500b9;
    /**
     * Entry 0xba (186); the next field, black, is entry 0xdc (220), so IDs in this class are not
     * consecutive everywhere and no ID may be computed from a neighbour by adding or subtracting.
     */
    public static final int FFFFFF = 0x7f0500ba;
    public static final int black = 0x7f0500dc;
    public static final int black10 = 0x7f0500dd;
    public static final int black30 = 0x7f0500de;
    public static final int black50 = 0x7f0500df;
    public static final int black60 = 0x7f0500e0;
    public static final int black70 = 0x7f0500e1;
    /**
     * black8 (0xe2) sits between black70 (0xe1) and black80 (0xe3) because names are compared as
     * text; the digits in these names play no part in the numbering.
     */
    public static final int black8 = 0x7f0500e2;
    public static final int black80 = 0x7f0500e3;
    public static final int black90 = 0x7f0500e4;
    /**
     * Uppercase G sorts before the underscore, so blueGray (0xe5) and blueGray10 (0xe6) both come
     * before blue_grey_600 (0xe7).
     */
    public static final int blueGray = 0x7f0500e5;
    public static final int blueGray10 = 0x7f0500e6;
    public static final int blue_grey_600 = 0x7f0500e7;
    /**
     * Entry 0xf6 (246) is a jump of 15 from blue_grey_600 at 0xe7 (231), another point where
     * neighbouring fields do not differ by one.
     */
    public static final int colorAccent = 0x7f0500f6;
    public static final int colorConfirm = 0x7f0500f7;
    public static final int colorFail = 0x7f0500f8;
    public static final int colorNavBarDefault = 0x7f0500f9;
    public static final int colorPrimary = 0x7f0500fa;
    public static final int colorPrimaryDark = 0x7f0500fb;
    /**
     * divider is entry 0x126 (294), well past colorPrimaryDark at 0xfb (251), which is one more
     * jump between adjacent lines.
     */
    public static final int divider = 0x7f050126;
    public static final int grayD8 = 0x7f05012b;
    /**
     * The log_ entries run from 0x12e to 0x135 (302 to 309) in alphabetical order of the word
     * after log_, and each _light name comes directly after its shorter prefix.
     */
    public static final int log_blue = 0x7f05012e;
    public static final int log_blue_light = 0x7f05012f;
    public static final int log_green = 0x7f050130;
    public static final int log_purple = 0x7f050131;
    public static final int log_red = 0x7f050132;
    public static final int log_red_light = 0x7f050133;
    public static final int log_white = 0x7f050134;
    public static final int log_yellow = 0x7f050135;
    /**
     * Entry 0x3c4 (964) is far past log_yellow at 0x135 (309); the gap of 655 indexes shows that
     * line order and ID spacing are unrelated.
     */
    public static final int nav_item_color_state = 0x7f0503c4;
    public static final int navigation_item = 0x7f0503c5;
    /**
     * seed is entry 0x3d8 (984), nineteen past navigation_item at 0x3c5; from here through
     * selector_video_from_title, the entries run consecutively up to 0x3f2 (1010).
     */
    public static final int seed = 0x7f0503d8;
    /**
     * The underscore after select sorts below the o of selector, so this name takes 0x3d9 ahead of
     * every selector_ name.
     */
    public static final int select_switch_proxy_app = 0x7f0503d9;
    public static final int selector_btn_line_mode_color = 0x7f0503da;
    /**
     * Digits sort before letters, so this selector takes 0x3db, ahead of the 1a1a1a, 1d2129 and
     * later selector_color_ names that follow it one index apart.
     */
    public static final int selector_color_0d53ff_500d53ff = 0x7f0503db;
    public static final int selector_color_1a1a1a_2b2b2b = 0x7f0503dc;
    public static final int selector_color_1d2129_7a0dff = 0x7f0503dd;
    public static final int selector_color_1e6bff_2b2b2b = 0x7f0503de;
    public static final int selector_color_222222_0d53ff = 0x7f0503df;
    public static final int selector_color_222222_999999 = 0x7f0503e0;
    public static final int selector_color_222222_ffffff = 0x7f0503e1;
    public static final int selector_color_2d2d2d_353648 = 0x7f0503e2;
    public static final int selector_color_4d83ff_eeeffc = 0x7f0503e3;
    public static final int selector_color_4d83ff_ffffff = 0x7f0503e4;
    public static final int selector_color_666be2_5066be2 = 0x7f0503e5;
    public static final int selector_color_70eeeffc_000000 = 0x7f0503e6;
    public static final int selector_color_878e9e_primary = 0x7f0503e7;
    public static final int selector_color_deep_like = 0x7f0503e8;
    public static final int selector_color_eeeffc_191c2a = 0x7f0503e9;
    public static final int selector_color_eeeffc_70eeeffc = 0x7f0503ea;
    public static final int selector_color_enable_878e9e_white = 0x7f0503eb;
    public static final int selector_color_ffffff_222222 = 0x7f0503ec;
    public static final int selector_color_ffffff_7a0dff = 0x7f0503ed;
    public static final int selector_color_ffffff_999999 = 0x7f0503ee;
    public static final int selector_color_transparent_52c41a = 0x7f0503ef;
    public static final int selector_main_tab = 0x7f0503f0;
    public static final int selector_video_from_desc = 0x7f0503f1;
    public static final int selector_video_from_title = 0x7f0503f2;
    /**
     * transpant (0x7f0503fb) and transparent (0x7f0503fc) are separate entries with consecutive
     * IDs; each reference resolves only to the entry it names, so the two are not interchangeable
     * in code.
     */
    public static final int transpant = 0x7f0503fb;
    public static final int transparent = 0x7f0503fc;
    /**
     * white is entry 0x400 (1024); the whiteNN names that follow take 0x401 to 0x40b one by one in
     * text order, and the leading zero in white05 places it first.
     */
    public static final int white = 0x7f050400;
    public static final int white05 = 0x7f050401;
    public static final int white10 = 0x7f050402;
    public static final int white20 = 0x7f050403;
    public static final int white30 = 0x7f050404;
    public static final int white40 = 0x7f050405;
    public static final int white50 = 0x7f050406;
    public static final int white60 = 0x7f050407;
    public static final int white80 = 0x7f050408;
    public static final int white85 = 0x7f050409;
    public static final int white90 = 0x7f05040a;
    /**
     * Entry 0x40b (1035) is the highest ID in this class and stays below the 0x7f06 prefix used in
     * R$dimen, so color and dimen IDs never overlap.
     */
    public static final int white95 = 0x7f05040b;

    /**
     * Private and empty, it exists only so that no instance can be created, since every field is
     * static.
     */
    private R$color() {
    }
}
