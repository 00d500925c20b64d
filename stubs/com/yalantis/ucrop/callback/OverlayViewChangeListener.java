// Stand-in for uCrop's OverlayViewChangeListener (the crop library is not served).
package com.yalantis.ucrop.callback;

import android.graphics.RectF;

public interface OverlayViewChangeListener {

    void onCropRectUpdated(RectF cropRect);

    void postTranslate(float deltaX, float deltaY);
}
