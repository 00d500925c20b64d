/*
 * Static helpers that assign a FillConfig or an AffixEngine straight to a
 * StitchPhotoRenderController's fields, replacing any earlier value.
 */
package app.puzzle;

import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.controller.StitchPhotoRenderController;

import affix.AffixEngine;

import fill.FillConfig;

public final class StitchRenderControllerBinder {
    public static void setRenderListener(StitchPhotoRenderController controller, FillConfig listener) {
        controller.fillConfig = listener;
    }

    public static void setRenderCallback(StitchPhotoRenderController controller, AffixEngine callback) {
        controller.stitchConfig = callback;
    }
}
