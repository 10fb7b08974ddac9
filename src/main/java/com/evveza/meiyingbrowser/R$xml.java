/*
 * Holds four XML resource IDs, entries 0 to 3 under the prefix 0x7f13, in name order.
 */
package com.evveza.meiyingbrowser;

public final class R$xml {
    public static final int backup_rules = 0x7f130000;
    public static final int cache_paths = 0x7f130001;
    public static final int data_extraction_rules = 0x7f130002;
    public static final int file_paths = 0x7f130003;

    private R$xml() {
    }
}
