/*
 * Immutable width and height pair in pixels with value equality, plus a helper that reads the
 * dimensions BitmapFactory reports in its Options.
 */
package app.imaging;

import android.graphics.BitmapFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Size {
    public static final Companion Companion = new Companion(null);
    public final int height;
    public final int width;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Size)) {
            return false;
        }
        Size size = (Size) obj;
        return this.width == size.width && this.height == size.height;
    }

    public int hashCode() {
        // Example: Size(2, 3) hashes to 2 * 31 + 3 = 65. The formula is not symmetric, so Size(3,
        // 2) gives 95.
        return (this.width * 31) + this.height;
    }

    public String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ")";
    }

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Size fromOptions(BitmapFactory.Options options) {
            Intrinsics.checkNotNullParameter(options, "options");
            // Reads outWidth and outHeight, which BitmapFactory fills when decoding, including
            // bounds-only decoding, so no pixel data is needed.
            return new Size(options.outWidth, options.outHeight);
        }
    }
}
