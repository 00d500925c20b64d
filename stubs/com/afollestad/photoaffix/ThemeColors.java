// Stand-in for photo-affix's theme colour helper (photo-affix is not served).
package com.afollestad.photoaffix;

import android.content.Context;
import android.content.res.TypedArray;

public final class ThemeColors {

    /**
     * The colour the context's theme gives attr, else fallback. mask/marker are Kotlin's
     * default-argument call: bit 2 set means fallback was left out (default 0).
     */
    public static int resolveColor(Context context, int attr, int fallback, int mask, Object marker) {
        if ((mask & 2) != 0) {
            fallback = 0;
        }
        TypedArray values = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return values.getColor(0, fallback);
        } finally {
            values.recycle();
        }
    }
}
