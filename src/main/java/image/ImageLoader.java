/*
 * Wraps Glide calls that load into views and bitmap targets.
 */
package image;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

/**
 * Loads images into views or targets with Glide.
 */
public final class ImageLoader {

    public static void init(Application application) {
        // Glide.get builds the Glide singleton with the application context ahead of first use.
        Glide.get(application);
    }

    public static void load(String path, ImageView imageView) {
        // Glide.with(imageView) ties the request to the lifecycle of the view's host, so the
        // request stops when that screen does.
        Glide.with(imageView).load(path).into(imageView);
    }

    public static void load(int resId, ImageView imageView) {
        Glide.with(imageView).load(resId).into(imageView);
    }

    /** Loads the photo at the given size. */
    public static void loadInto(int width, int height, String path, ImageView imageView) {
        // width and height are pixels; Glide decodes to that size instead of the view's size.
        Glide.with(imageView).load(path).override(width, height).into(imageView);
    }

    /**
     * Decodes the path or uri to a bitmap and hands it to the target.
     */
    public static void load(String path, Context context, Target<Bitmap> target) {
        // Bound to the given context's lifecycle, since there is no view to follow.
        Glide.with(context).asBitmap().load(path).into(target);
    }
}
