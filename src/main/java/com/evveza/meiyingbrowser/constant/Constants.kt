/*
 * Lists the capture modes and turns an ordinal back into a mode, with out-of-range values such as
 * 5 or -1 giving FileScan.
 */
package com.evveza.meiyingbrowser.constant

class Constants {
    enum class CaptureMode {
        FileScan, ExtractMsg, AutoClean, ScanQRCode, Recognize
        ;

        companion object {
            fun fromOrdinal(ordinal: Int): CaptureMode {
                return CaptureMode.values().find { it.ordinal == ordinal } ?: FileScan
            }
        }
    }
}
