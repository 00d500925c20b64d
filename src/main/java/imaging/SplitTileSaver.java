/*
 * Splits a bitmap into cols by rows tiles and saves each through ImageSaver, stopping at the first
 * failure.
 */
package imaging;

import android.app.Activity;
import android.graphics.Bitmap;

import utils.ImageSaver;

/**
 * Cuts an image into a grid of tiles and saves each tile to the gallery.
 */
public final class SplitTileSaver {

    private SplitTileSaver() {
    }

    /**
     * Tiles go row by row from the top left. Edges are rounded so the tiles cover the image
     * exactly. Returns true when every tile was saved.
     */
    public static boolean saveTiles(Activity activity, Bitmap bitmap, int cols, int rows) {
        if (bitmap == null || cols < 1 || rows < 1) {
            return false;
        }
        // All tiles share one timestamp, so a batch shares a name prefix and differs only by its
        // 1-based index.
        long time = System.currentTimeMillis();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        for (int row = 0; row < rows; row++) {
            int top = height * row / rows;
            int bottom = height * (row + 1) / rows;
            for (int col = 0; col < cols; col++) {
                // Integer division spreads the remainder: width 1000 with 3 cols gives edges 0,
                // 333, 666 and 1000, so the tiles are 333, 333 and 334 wide.
                int left = width * col / cols;
                int right = width * (col + 1) / cols;
                Bitmap tile = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
                String name = "CollagePlus_" + time + "_" + (row * cols + col + 1);
                // A null result stops the loop; tiles saved before it stay in the gallery.
                if (ImageSaver.saveToGallery(activity, tile, name, "") == null) {
                    return false;
                }
            }
        }
        return true;
    }
}
