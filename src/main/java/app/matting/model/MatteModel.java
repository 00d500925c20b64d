/*
 * Holds the subject-or-sky choice MatteBuilder reads, plus a released flag.
 */
package app.matting.model;

import android.content.Context;

/**
 * The segmentation settings MatteBuilder runs with: the subject, or the sky when isSkyMatting.
 * No model file is loaded here (MatteBuilder is a plain colour segmentation).
 */
public final class MatteModel {
    private final boolean skyMatting;
    private boolean released;

    public MatteModel(Context context, boolean isSkyMatting) {
        this.skyMatting = isSkyMatting;
    }

    public boolean isSkyMatting() {
        return skyMatting;
    }

    public boolean isReleased() {
        return released;
    }

    /**
     * Only sets the flag that isReleased reports.
     */
    public void release() {
        released = true;
    }
}
