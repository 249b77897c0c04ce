/*
 * Formats an epoch-millisecond time with the given DateFormat, which decides both the pattern and
 * the time zone.
 */
package com.brarovia.video.utils;

import java.text.DateFormat;
import java.util.Date;

public class TimeUtils {
    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }
}
