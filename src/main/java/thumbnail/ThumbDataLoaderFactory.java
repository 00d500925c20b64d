/*
 * Factory that Glide calls to create the ThumbData loader. It uses no other loaders from
 * multiFactory and holds no resources, so teardown is empty.
 */
package thumbnail;

import android.graphics.Bitmap;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ThumbDataLoaderFactory implements ModelLoaderFactory<ThumbData, Bitmap> {
    @Override
    public ModelLoader<ThumbData, Bitmap> build(MultiModelLoaderFactory multiFactory) {
        Intrinsics.checkNotNullParameter(multiFactory, "multiFactory");
        // Returning a new loader on each call is harmless because ThumbDataLoader keeps no state.
        return new ThumbDataLoader();
    }

    @Override
    public void teardown() {
    }
}
