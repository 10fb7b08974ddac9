/*
 * Assigns constant int IDs to style and theme resources under the prefix 0x7f11 in ASCII name
 * order, so every name starting with an uppercase letter comes before the lowercase names at the
 * end. These are the IDs that theme and style parameters of platform calls, such as
 * Context.setTheme, accept.
 */
package com.evveza.meiyingbrowser;

/**
 * Final, with only a private constructor, because it exists solely to hold these constants.
 */
public final class R$style {
    /**
     * AgreementTextView is entry 1, the lowest ID here, at 0x7f110001.
     */
    public static final int AgreementTextView = 0x7f110001;
    public static final int AppTheme = 0x7f11000d;
    public static final int AppTheme_Translucent = 0x7f11000e;
    public static final int Base_Theme_AppCompat_Empty = 0x7f11012b;
    public static final int BottomSheetDialogBg = 0x7f11012c;
    public static final int ButtonAreaCode = 0x7f11012d;
    public static final int ButtonGetCode = 0x7f11012e;
    public static final int ButtonParent = 0x7f11012f;
    public static final int ButtonStyleAccount = 0x7f110130;
    public static final int ButtonStyleBlue = 0x7f110131;
    public static final int ButtonStyleExtend = 0x7f110132;
    public static final int ButtonStyleSelected = 0x7f110133;
    /**
     * ButtonStyle_Mine (0x134) comes after ButtonStyleSelected (0x133) because the underscore
     * (0x5F) sorts above every uppercase letter.
     */
    public static final int ButtonStyle_Mine = 0x7f110134;
    public static final int CommonMargin_24 = 0x7f110138;
    public static final int DialogBg = 0x7f110139;
    public static final int DialogBtnBlueStyle = 0x7f11013a;
    public static final int DialogBtnWhiteStyle = 0x7f11013b;
    public static final int DialogModeBtn = 0x7f11013c;
    public static final int EditViewStyle = 0x7f11013d;
    public static final int EditViewStylePhone = 0x7f11013e;
    public static final int Font10Dominant = 0x7f11013f;
    public static final int Font12Dominant = 0x7f110140;
    public static final int Font12White = 0x7f110141;
    public static final int Font13Dominant = 0x7f110142;
    public static final int Font14Dominant = 0x7f110143;
    public static final int Font14White = 0x7f110144;
    public static final int Font15Dominant = 0x7f110145;
    public static final int Font16Dominant = 0x7f110146;
    public static final int Font16White = 0x7f110147;
    public static final int Font18Dominant = 0x7f110148;
    public static final int Font18White = 0x7f110149;
    public static final int Font20Dominant = 0x7f11014a;
    public static final int Font22Dominant = 0x7f11014b;
    public static final int Font22White = 0x7f11014c;
    public static final int Font24Dominant = 0x7f11014d;
    public static final int Font24White = 0x7f11014e;
    public static final int Font26Dominant = 0x7f11014f;
    public static final int Font28Dominant = 0x7f110150;
    public static final int FontRuleBodyStyle = 0x7f110151;
    public static final int FontRuleTitleStyle = 0x7f110152;
    public static final int GamePingLayoutView = 0x7f110153;
    public static final int MainTab = 0x7f110154;
    /**
     * RegisterBtnTypeStyle is 0x196 (406), 66 past MainTab at 0x154 (340), so adjacent fields are
     * often far apart.
     */
    public static final int RegisterBtnTypeStyle = 0x7f110196;
    public static final int RegisterLabelStyle = 0x7f110197;
    public static final int RegisterLinearGroupStyle = 0x7f110198;
    public static final int RegisterSelectedView = 0x7f110199;
    public static final int TextColorDominant = 0x7f110267;
    public static final int TextColorWhite = 0x7f110268;
    public static final int TextViewHintError = 0x7f110269;
    public static final int TextViewMoreSettingsDes = 0x7f11026a;
    public static final int Theme_SplashScreen_Demo = 0x7f1102d7;
    public static final int Theme_YY_Start = 0x7f1102d9;
    public static final int ThirdBindTextStyle = 0x7f11034c;
    public static final int TimeUnit = 0x7f11034d;
    public static final int Vip6PowerGroup = 0x7f11034e;
    public static final int Vip6PowerImageView = 0x7f11034f;
    public static final int Vip6PowerTextView = 0x7f110350;
    public static final int VipPowerFirstLine = 0x7f110351;
    public static final int VipPowerImageview = 0x7f110352;
    /**
     * This field is 0x479 (1145), and bottomSheetStyleWrapper follows at 0x4d4 (1236) as the first
     * lowercase name.
     */
    public static final int Widget_MaterialComponents_Chip_Choice_SagerNet = 0x7f110479;
    public static final int bottomSheetStyleWrapper = 0x7f1104d4;
    public static final int dialogStyle = 0x7f1104d5;
    public static final int dialog_animation = 0x7f1104d6;
    /**
     * dialog_animation_in holds the highest ID, 0x4d7 (1239), and follows dialog_animation because
     * that name is its prefix.
     */
    public static final int dialog_animation_in = 0x7f1104d7;

    private R$style() {
    }
}
