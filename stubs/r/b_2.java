// Stand-in for photo-affix's theme colour helper (obfuscated r.b_2; photo-affix is not served).
package r;

import android.content.Context;
import android.content.res.TypedArray;

public final class b_2 {

    /**
     * The colour the context's theme gives attr, else fallback. mask/marker are Kotlin's
     * default-argument call: bit 2 set means fallback was left out (default 0).
     */
    public static int b(Context context, int attr, int fallback, int mask, Object marker) {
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
