/*
 * Wraps a Bitmap in a Binder so it can be stored in a Bundle with putBinder, as MattingLauncher
 * does.
 */
package app.matting;

import android.graphics.Bitmap;
import android.os.Binder;

public final class MaskBitmapBinder extends Binder {
    public final Bitmap bitmap;

    public MaskBitmapBinder(Bitmap bitmap) {
        super();
        this.bitmap = bitmap;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }
}
