// Stand-in for uCrop's CropBoundsChangeListener (the crop library is not served).
package com.yalantis.ucrop.callback;

public interface CropBoundsChangeListener {

    void onCropAspectRatioChanged(float cropRatio);
}
