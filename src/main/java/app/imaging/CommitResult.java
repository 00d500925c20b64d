/*
 * Pairs an output file with an error as a value object; equality, hashing and printing all use
 * both fields, and either field may be null.
 */
package app.imaging;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommitResult {
    public final Exception error;
    public final File outputFile;

    public CommitResult() {
        // Mask 3 nulls both fields, so this result has no file and hasError returns false.
        this(null, null, 3, null);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommitResult)) {
            return false;
        }
        CommitResult commitResult = (CommitResult) obj;
        return Intrinsics.areEqual(this.outputFile, commitResult.outputFile) && Intrinsics.areEqual(this.error, commitResult.error);
    }

    public int hashCode() {
        File file = this.outputFile;
        // A null field counts as 0, so the no-argument result hashes to 0.
        int result = (file != null ? file.hashCode() : 0) * 31;
        Exception exc = this.error;
        return result + (exc != null ? exc.hashCode() : 0);
    }

    public String toString() {
        return "CommitResult(outputFile=" + this.outputFile + ", error=" + this.error + ")";
    }

    /**
     * Neither argument is checked, so callers may pass null for either.
     */
    public CommitResult(File outputFile, Exception error) {
        this.outputFile = outputFile;
        this.error = error;
    }

    /**
     * Only the error decides failure; a result can carry a file and an error at once.
     */
    public final boolean hasError() {
        return this.error != null;
    }

    /**
     * Bit 1 of mask sets file to null, bit 2 sets exc to null; other bits are ignored.
     */
    public CommitResult(File file, Exception exc, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : file, (mask & 2) != 0 ? null : exc);
    }
}
