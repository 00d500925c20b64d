// Stand-in for the PictureSelector library's image-loading hook (the library is not served).
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/** Loads one picker grid thumbnail; without an engine the picker decodes a small bitmap itself. */
public interface ImageEngine {
    void loadGridImage(Context context, String path, ImageView imageView);
}
