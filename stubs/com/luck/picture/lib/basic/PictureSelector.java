// Stand-in for the PictureSelector library's entry point (the library is not served).
package com.luck.picture.lib.basic;

import android.app.Activity;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Only still images exist in the stand-in picker, so mimeType is always SelectMimeType.ofImage(). */
    public PictureSelectionModel openGallery(int mimeType) {
        // mimeType is ignored here, so only still images are listed; the library's openGallery
        // also lists videos or audio when asked.
        return new PictureSelectionModel(activity);
    }
}
