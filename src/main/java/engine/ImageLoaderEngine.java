/*
 * Gives the image picker library a loader that draws grid thumbnails through Glide, center-cropped
 * so each cell is filled.
 */
package engine;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * The picker's image engine: grid thumbnails through Glide.
 */
public final class ImageLoaderEngine implements ImageEngine {

    /**
     * One shared instance, reached through getInstance.
     */
    private static final ImageLoaderEngine INSTANCE = new ImageLoaderEngine();

    public static ImageLoaderEngine getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadGridImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).centerCrop().into(imageView);
    }
}
