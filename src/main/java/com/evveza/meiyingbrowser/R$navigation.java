/*
 * Holds the single navigation resource ID, entry 0 under the prefix 0x7f0e.
 */
package com.evveza.meiyingbrowser;

public final class R$navigation {
    public static final int mobile_navigation = 0x7f0e0000;

    private R$navigation() {
    }
}
