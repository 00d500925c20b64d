/*
 * Turns a dp count into pixels using the display density, e.g. 16 dp at density 2.0 gives 32.0.
 */
package display;

import android.util.TypedValue;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Converts dp to pixels with the display's density.
 */
public class DpConverter {

    public float convert(int dp) {
        return SizeUtils.applyDimension(dp, TypedValue.COMPLEX_UNIT_DIP);
    }
}
