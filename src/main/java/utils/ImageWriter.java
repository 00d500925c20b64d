package utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

/**
 * Writes a cut-out to the gallery as a PNG, so its transparency is kept.
 */
public final class ImageWriter {

    /** Pictures/CollagePlus/displayName.png, media-scanned; false when it could not be written. */
    public static Boolean insertToGallery(Activity activity, Bitmap bitmap, String displayName, String description) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CollagePlus");
        File file = new File(dir, displayName + ".png");
        if (!ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG, 100)) {
            return false;
        }
        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
        return true;
    }
}
