package thumbnail;

import android.graphics.Bitmap;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import z9.l_2;

public final class ThumbDataLoaderFactory implements ModelLoaderFactory<ThumbData, Bitmap> {
    @Override
    public ModelLoader<ThumbData, Bitmap> build(MultiModelLoaderFactory multiFactory) {
        l_2.f(multiFactory, "multiFactory");
        return new ThumbDataLoader();
    }

    /**
     * Nothing to release.
     */
    @Override
    public void teardown() {
    }
}
