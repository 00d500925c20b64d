/*
 * Value object for the outcome of a bitmap processing run: how many inputs were handled, the
 * produced bitmap, the compression format and quality it carries, and any error. Equality, hashing
 * and printing cover all five fields.
 */
package app.imaging;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProcessingResult {
    public final Exception error;
    public final Bitmap.CompressFormat format;
    public final Bitmap output;
    public final int processedCount;
    public final int quality;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProcessingResult)) {
            return false;
        }
        ProcessingResult processingResult = (ProcessingResult) obj;
        return this.processedCount == processingResult.processedCount && Intrinsics.areEqual(this.output, processingResult.output) && this.format == processingResult.format && this.quality == processingResult.quality && Intrinsics.areEqual(this.error, processingResult.error);
    }

    public int hashCode() {
        int result = this.processedCount * 31;
        Bitmap bitmap = this.output;
        // The constructor guarantees that format is non-null, so it is hashed without a null
        // guard, unlike output and error.
        int result2 = (((((result + (bitmap != null ? bitmap.hashCode() : 0)) * 31) + this.format.hashCode()) * 31) + this.quality) * 31;
        Exception exc = this.error;
        return result2 + (exc != null ? exc.hashCode() : 0);
    }

    public String toString() {
        return "ProcessingResult(processedCount=" + this.processedCount + ", output=" + this.output + ", format=" + this.format + ", quality=" + this.quality + ", error=" + this.error + ")";
    }

    public ProcessingResult(int processedCount, Bitmap output, Bitmap.CompressFormat format, int quality, Exception exc) {
        Intrinsics.checkNotNullParameter(format, "format");
        this.processedCount = processedCount;
        this.output = output;
        this.format = format;
        this.quality = quality;
        this.error = exc;
    }

    public ProcessingResult(int processedCount, Bitmap output, Bitmap.CompressFormat format, int quality, Exception error, int mask, DefaultConstructorMarker marker) {
        // Bits 2, 4, 8 and 16 replace output, format, quality and error with null, PNG, 100 and
        // null; bit 1 does nothing because processedCount has no default.
        this(processedCount, (mask & 2) != 0 ? null : output, (mask & 4) != 0 ? Bitmap.CompressFormat.PNG : format, (mask & 8) != 0 ? 100 : quality, (mask & 16) != 0 ? null : error);
    }

    public final boolean isSuccess() {
        // Both conditions are needed: a zero count with no error is still a failure, and so is any
        // error even after some bitmaps were processed.
        return this.processedCount > 0 && this.error == null;
    }

    public final Bitmap getOutput() {
        return this.output;
    }

    public final Bitmap.CompressFormat getFormat() {
        return this.format;
    }

    public final int getQuality() {
        return this.quality;
    }

    /**
     * Returns null when there is no output, and Unit after recycling. A recycled bitmap has
     * released its pixels and can no longer be drawn, so call this only once the output is no
     * longer needed.
     */
    public final Unit recycleOutput() {
        Bitmap it = this.output;
        if (it == null) {
            return null;
        }
        it.recycle();
        return Unit.INSTANCE;
    }
}
