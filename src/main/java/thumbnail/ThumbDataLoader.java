package thumbnail;

import android.graphics.Bitmap;

import c1.k_2;

import com.bumptech.glide.load.model.ModelLoader;

import z9.l_2;

public final class ThumbDataLoader implements ModelLoader<ThumbData, Bitmap> {
    @Override
    public ModelLoader.LoadData<Bitmap> buildLoadData(ThumbData thumbData, int width, int height, k_2 options) {
        l_2.f(thumbData, "model");
        l_2.f(options, "options");
        return new ModelLoader.LoadData<>(new x1.c_2(thumbData), new ThumbDataFetcher(thumbData));
    }

    @Override
    public boolean handles(ThumbData model) {
        l_2.f(model, "model");
        return true;
    }
}
