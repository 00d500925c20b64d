package app.puzzle;

import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.controller.StitchPhotoRenderController;

import l.RenderCallback;

import q.RenderListener;

public final class StitchRenderControllerBinder {
    /**
     * The listener is stored in fillConfig and the callback in stitchConfig; each call replaces
     * the earlier value.
     */
    public static void setRenderListener(StitchPhotoRenderController controller, RenderListener listener) {
        controller.fillConfig = listener;
    }

    public static void setRenderCallback(StitchPhotoRenderController controller, RenderCallback callback) {
        controller.stitchConfig = callback;
    }
}
