/*
 * Holds the integer resource identifiers for the string resources of the AppCompat widgets (action
 * bar, menu shortcut labels, search view, share provider and toolbar), so that calling code can
 * pass them to resource lookups instead of hard-coding text.
 */
package androidx.appcompat;

/**
 * Acts only as a table of constants: it has no instance state and no behaviour beyond its static
 * initializer.
 */
public final class R$string
{
    /**
     * Each field is final but is assigned in the static block rather than at its declaration, so
     * it is not a compile-time constant and readers fetch its value when the class is initialized.
     */
    public static final int abc_action_bar_home_description;
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description;
    public static final int abc_action_mode_done;
    public static final int abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application;
    public static final int abc_capital_off;
    public static final int abc_capital_on;
    public static final int abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label;
    public static final int abc_search_hint;
    public static final int abc_searchview_description_clear;
    public static final int abc_searchview_description_query;
    public static final int abc_searchview_description_search;
    public static final int abc_searchview_description_submit;
    public static final int abc_searchview_description_voice;
    public static final int abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description;
    public static final int search_menu_title;
    
    static {
        // Values rise by exactly one per field in declaration order, from 2131755009 for
        // abc_action_bar_home_description to 2131755035 for abc_toolbar_collapse_description,
        // covering 27 fields with no gaps.
        abc_action_bar_home_description = 2131755009;
        abc_action_bar_up_description = 2131755010;
        abc_action_menu_overflow_description = 2131755011;
        abc_action_mode_done = 2131755012;
        abc_activity_chooser_view_see_all = 2131755013;
        abc_activitychooserview_choose_application = 2131755014;
        abc_capital_off = 2131755015;
        abc_capital_on = 2131755016;
        abc_menu_alt_shortcut_label = 2131755017;
        abc_menu_ctrl_shortcut_label = 2131755018;
        abc_menu_delete_shortcut_label = 2131755019;
        abc_menu_enter_shortcut_label = 2131755020;
        abc_menu_function_shortcut_label = 2131755021;
        abc_menu_meta_shortcut_label = 2131755022;
        abc_menu_shift_shortcut_label = 2131755023;
        abc_menu_space_shortcut_label = 2131755024;
        abc_menu_sym_shortcut_label = 2131755025;
        abc_prepend_shortcut_label = 2131755026;
        abc_search_hint = 2131755027;
        abc_searchview_description_clear = 2131755028;
        abc_searchview_description_query = 2131755029;
        abc_searchview_description_search = 2131755030;
        abc_searchview_description_submit = 2131755031;
        abc_searchview_description_voice = 2131755032;
        abc_shareactionprovider_share_with = 2131755033;
        abc_shareactionprovider_share_with_application = 2131755034;
        abc_toolbar_collapse_description = 2131755035;
        // Breaks the run: 2131755288 is 253 above the previous value, so an identifier cannot be
        // derived from another by adding an offset.
        search_menu_title = 2131755288;
    }
    
    /**
     * Private and empty so the class cannot be instantiated.
     */
    private R$string() {
    }
}
