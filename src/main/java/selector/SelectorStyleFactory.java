/*
 * Returns a new PictureSelectorStyle with its defaults on every call, whatever context is given.
 */
package selector;

import android.content.Context;

import com.luck.picture.lib.style.PictureSelectorStyle;

/**
 * The picker's look for the app's screens.
 */
public final class SelectorStyleFactory {
    public static PictureSelectorStyle create(Context context) {
        return new PictureSelectorStyle();
    }
}
