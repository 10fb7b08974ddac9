/*
 * Declares only a singleton INSTANCE behind a private constructor, with no other members.
 */
package com.evveza.meiyingbrowser.model.entity.local;

public final class EmailConst {
    public static final EmailConst INSTANCE = new EmailConst();

    private EmailConst() {}
}
