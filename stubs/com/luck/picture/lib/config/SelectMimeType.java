// Stand-in for the PictureSelector library's media-type constants (the library is not served).
package com.luck.picture.lib.config;

public final class SelectMimeType {
    /** Still images, the only kind the stand-in picker lists. */
    public static final int TYPE_IMAGE = 1;

    private SelectMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
