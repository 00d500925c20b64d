// Stand-in for the PictureSelector library's date helpers (the library is not served).
package com.luck.picture.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    private DateUtils() {
    }

    /** prefix + the current time to the millisecond, e.g. "CROP_20240101_120000123"; no extension. */
    public static String getCreateFileName(String prefix) {
        String time = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
        return (prefix == null ? "" : prefix) + time;
    }
}
