/*
 * Converts slider steps to pixels through dp: progress 50 becomes 40 dp, which is 80 px at a
 * density of 2.
 */
package progress;

import android.util.TypedValue;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Slider progress (0..100) to a brush or feather size in screen pixels: 0.8 dp a step.
 */
public final class ProgressMapper {

    public static float toValue(int progress) {
        return SizeUtils.applyDimension(progress * 0.8f, TypedValue.COMPLEX_UNIT_DIP);
    }
}
