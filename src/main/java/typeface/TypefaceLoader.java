/*
 * A process-wide font cache. Companion.getInstance returns the single loader. loadTypeface reads
 * the font asset on the first request for a bean and returns the stored Typeface after that. On
 * Android P and later, the loaded font is re-created at the bean's weight before it is stored.
 */
package typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;

import com.obvibex.editor.common.baseui.model.TypefaceBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads asset fonts at a weight, once each.
 */
public final class TypefaceLoader {

    public static final Companion Companion = new Companion();

    private static final TypefaceLoader INSTANCE = new TypefaceLoader();

    /**
     * Keyed by bean, so cache hits depend on TypefaceBean's equals and hashCode. Entries are never
     * removed.
     */
    private final Map<TypefaceBean, Typeface> cache = new HashMap<>();

    /** The font at bean's asset path and weight, or null when the asset cannot be read. */
    public Typeface loadTypeface(TypefaceBean bean, Context context) {
        Typeface typeface = cache.get(bean);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), bean.getFontPath());
            } catch (RuntimeException e) {
                // A failed load is not cached, so a missing asset is read again on every call and
                // returns null each time.
                return null;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The weight is clamped to the 1..1000 range that Typeface.create accepts: 0
                // becomes 1 and 1200 becomes 1000. Before P, the font keeps the weight the asset
                // file itself has.
                typeface = Typeface.create(typeface, Math.max(1, Math.min(1000, bean.getFontWeight())), false);
            }
            cache.put(bean, typeface);
        }
        return typeface;
    }

    public static final class Companion {
        public TypefaceLoader getInstance() {
            return INSTANCE;
        }
    }
}
