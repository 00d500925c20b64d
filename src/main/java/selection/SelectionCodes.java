/*
 * Classifies picker request codes. Only four codes return true, so 1001, 1008 and any unlisted
 * code count as multi-select.
 */
package selection;

/**
 * The home screen's picker request codes: 1001 collage (2-9 images), 1002 edit, 1004 cut-out,
 * 1006 free, 1008 stitch (2-9), 1009 grid split.
 */
public final class SelectionCodes {
    /** The codes whose editor takes exactly one image. */
    public static boolean isSingleSelectRequest(int requestCode) {
        return requestCode == 1002 || requestCode == 1004 || requestCode == 1006 || requestCode == 1009;
    }
}
