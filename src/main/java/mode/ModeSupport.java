/*
 * Answers, on every call, whether saving in a mode is gated. The answer is true only for a
 * non-null mode other than COLLAGE while PremiumState reports no premium.
 */
package mode;

import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model.EditorType;

import premium.PremiumState;

/**
 * Says whether saving in an editor mode is gated for the current user: the collage editor is free;
 * every other mode asks a user without premium to get pro or watch a rewarded ad before saving.
 */
public final class ModeSupport {

    private ModeSupport() {
    }

    public static boolean isSupported(EditorType mode) {
        return mode != null && mode != EditorType.COLLAGE && !PremiumState.isPremium();
    }

    /**
     * Like supportsStitch and supportsSplit, this returns exactly what isSupported returns, so all
     * four answers change together.
     */
    public static boolean isLocked(EditorType mode) {
        return isSupported(mode);
    }

    public static boolean supportsStitch(EditorType mode) {
        return isSupported(mode);
    }

    public static boolean supportsSplit(EditorType mode) {
        return isSupported(mode);
    }
}
