/*
 * Outcome of a sizing pass: either a measured Size or the Exception that stopped the pass.
 * Equality, hashing and printing use both fields.
 */
package app.imaging;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SizingResult {
    public final Exception error;
    public final Size size;

    public SizingResult() {
        // Mask 3 nulls both fields, giving a result with neither a size nor an error.
        this(null, null, 3, null);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SizingResult)) {
            return false;
        }
        SizingResult sizingResult = (SizingResult) obj;
        return Intrinsics.areEqual(this.size, sizingResult.size) && Intrinsics.areEqual(this.error, sizingResult.error);
    }

    public int hashCode() {
        Size size = this.size;
        int result = size != null ? size.hashCode() : 0;
        int i = result * 31;
        Exception exc = this.error;
        // Null fields count as 0, so Size(2, 3) with no error hashes to 65 * 31 = 2015.
        return i + (exc != null ? exc.hashCode() : 0);
    }

    public String toString() {
        return "SizingResult(size=" + this.size + ", error=" + this.error + ")";
    }

    public SizingResult(Size size, Exception exc) {
        this.size = size;
        this.error = exc;
    }

    public final Size getSize() {
        return this.size;
    }

    public final Exception getError() {
        return this.error;
    }

    /**
     * In the sizing code an error result always has a null size, so this is the check to make
     * before reading getSize.
     */
    public final boolean hasError() {
        return this.error != null;
    }

    /**
     * Bit 1 of mask sets size to null, bit 2 sets exc to null; the sizing code passes 1 with an error
     * and 2 with a size.
     */
    public SizingResult(Size size, Exception exc, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : size, (mask & 2) != 0 ? null : exc);
    }
}
