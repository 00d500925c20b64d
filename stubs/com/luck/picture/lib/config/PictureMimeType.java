// Stand-in for the PictureSelector library's path/mime helpers (the library is not served).
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    /** True for a content:// URI string, false for a file path (or null). */
    public static boolean isContent(String pathOrUri) {
        return pathOrUri != null && pathOrUri.startsWith("content://");
    }
}
