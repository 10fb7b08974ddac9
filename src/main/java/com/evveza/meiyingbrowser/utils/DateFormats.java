/*
 * Shared date patterns held as static ICU SimpleDateFormat instances, all using the China locale.
 * formatDate turns epoch milliseconds into slash-separated text through DATE_FORMAT. The
 * formatters use the default time zone, so the same instant can print as different days on devices
 * set to different zones.
 */
package com.evveza.meiyingbrowser.utils;

import android.icu.text.SimpleDateFormat;

import java.util.Date;
import java.util.Locale;

public final class DateFormats {
    public static final DateFormats INSTANCE = new DateFormats();

    public static final SimpleDateFormat DATE_TIME_SECOND_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
    public static final SimpleDateFormat DOT_DATE_FORMAT = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
    public static final SimpleDateFormat MONTH_DAY_FORMAT = new SimpleDateFormat("MM.dd", Locale.CHINA);

    /**
     * For example, an input of 0 gives 1970/01/01 on a device set to UTC.
     */
    public final String formatDate(long millisecond) {
        Date date = new Date(millisecond);
        return DateFormats.DATE_FORMAT.format(date);
    }
}
