/*
 * Writes a bitmap at quality 100 through ImageUtils.save. It saves either into a named folder
 * under the public Pictures directory, after which the media scanner is told, or into the cache
 * directory under a time-based name.
 */
package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Saves a bitmap as a JPEG to the gallery (Pictures/CollagePlus, then scanned) or to the cache,
 * and returns the file's path, or null when it could not be written.
 */
public final class ImageSaver {

    public static String saveToGallery(Context context, Bitmap bitmap, String name, String description) {
        // Always saves as JPEG, passing name on to the format overload.
        return saveToGallery(context, bitmap, name, Bitmap.CompressFormat.JPEG);
    }

    /** As a JPEG (name.jpg) or a PNG (name.png). */
    public static String saveToGallery(Context context, Bitmap bitmap, String name, Bitmap.CompressFormat format) {
        boolean png = format == Bitmap.CompressFormat.PNG;
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CollagePlus");
        // The extension follows the format, so name "collage_1" with PNG gives collage_1.png in
        // that folder.
        File file = new File(dir, name + (png ? ".png" : ".jpg"));
        if (!ImageUtils.save(bitmap, file, format, 100)) {
            return null;
        }
        // The scan makes the new file visible to gallery apps. It runs asynchronously and is not
        // waited on, since no callback is passed.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{png ? "image/png" : "image/jpeg"}, null);
        return file.getAbsolutePath();
    }

    public static String saveToTemp(Bitmap bitmap) {
        // The name is "temp_" followed by the current epoch milliseconds, so two saves within the
        // same millisecond get the same name.
        File file = new File(Utils.getApp().getCacheDir(), "temp_" + System.currentTimeMillis() + ".jpg");
        return ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG, 100) ? file.getAbsolutePath() : null;
    }
}
