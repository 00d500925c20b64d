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
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CollagePlus");
        File file = new File(dir, name + ".jpg");
        if (!ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG, 100)) {
            return null;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        return file.getAbsolutePath();
    }

    public static String saveToTemp(Bitmap bitmap) {
        File file = new File(Utils.getApp().getCacheDir(), "temp_" + System.currentTimeMillis() + ".jpg");
        return ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG, 100) ? file.getAbsolutePath() : null;
    }
}
