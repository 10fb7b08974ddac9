package com.evveza.meiyingbrowser.utils;

import android.content.res.Resources;

public final class ScreenScale {
    public static final ScreenScale INSTANCE = new ScreenScale();

    /**
     * Read once at class load, so later rotation or resizing does not update these values.
     */
    public static final int SCREEN_WIDTH = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static final int SCREEN_HEIGHT = Resources.getSystem().getDisplayMetrics().heightPixels;

    // scales a size given for a 375-wide design to the screen width
    public final float scaleToScreenWidth(float size) {
        // On a screen 1080 pixels wide, 10 becomes 1080 / 375 * 10 = 28.8.
        return (SCREEN_WIDTH / 375f) * size;
    }
}
