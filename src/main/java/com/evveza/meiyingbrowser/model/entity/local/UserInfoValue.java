/*
 * Codes telling which image a pick is for: -1 for the user background and 1 for the icon.
 */
package com.evveza.meiyingbrowser.model.entity.local;

public final class UserInfoValue {
    public static final int PICK_IMAGE_TYPE_USER_BG = -1;
    public static final int PICK_IMAGE_TYPE_ICON = 1;
    public static final UserInfoValue INSTANCE = new UserInfoValue();

    private UserInfoValue() {}
}
