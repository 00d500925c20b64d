/*
 * Glide model loader that accepts every ThumbData and pairs it with a ThumbDataFetcher keyed by
 * the ThumbData itself.
 */
package thumbnail;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import kotlin.jvm.internal.Intrinsics;

public final class ThumbDataLoader implements ModelLoader<ThumbData, Bitmap> {
    @Override
    public ModelLoader.LoadData<Bitmap> buildLoadData(ThumbData thumbData, int width, int height, Options options) {
        Intrinsics.checkNotNullParameter(thumbData, "model");
        Intrinsics.checkNotNullParameter(options, "options");
        // ObjectKey relies on ThumbData.equals and hashCode, so requests with the same path, frame
        // time and size share a cache entry. The requested width, height and options are ignored
        // in favour of the sizes inside ThumbData.
        return new ModelLoader.LoadData<>(new ObjectKey(thumbData), new ThumbDataFetcher(thumbData));
    }

    @Override
    public boolean handles(ThumbData model) {
        Intrinsics.checkNotNullParameter(model, "model");
        return true;
    }
}
