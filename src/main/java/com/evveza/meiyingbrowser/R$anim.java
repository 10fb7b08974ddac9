/*
 * Holds compile-time int IDs for eight animation resources; every value is 0x7f01 plus an entry
 * index, e.g. dialog_translte_in is entry 0x1c (28) and view_anim_top_transfer_out entry 0x37
 * (55).
 */
package com.evveza.meiyingbrowser;

public final class R$anim {
    public static final int dialog_translte_in = 0x7f01001c;
    public static final int dialog_translte_out = 0x7f01001d;
    public static final int view_anim_bottom_transfer_in = 0x7f010032;
    public static final int view_anim_bottom_transfer_out = 0x7f010033;
    public static final int view_anim_scale_zoom_in = 0x7f010034;
    public static final int view_anim_scale_zoom_out = 0x7f010035;
    public static final int view_anim_top_transfer_in = 0x7f010036;
    public static final int view_anim_top_transfer_out = 0x7f010037;

    private R$anim() {
    }
}
