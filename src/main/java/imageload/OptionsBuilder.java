/*
 * Adds disk caching and a transformation to Glide request options.
 */
package imageload;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import android.graphics.Bitmap;

/**
 * Glide options shared by the lists: cached on disk in full, with the given transformation.
 */
public final class OptionsBuilder {

    /** base may be null; flags names no Glide option and is not read. */
    public static RequestOptions appendCommonRequestOptions(RequestOptions base, int flags, Transformation<Bitmap> transformation) {
        // A null base starts from empty options. ALL caches both the source data and the
        // transformed result.
        RequestOptions options = base != null ? base : new RequestOptions();
        return options.diskCacheStrategy(DiskCacheStrategy.ALL).transform(transformation);
    }
}
