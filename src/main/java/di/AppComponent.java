/*
 * Injection entry points, one per served type, each filling that object's injected members;
 * inject(StitchPhotoRenderController) is a shorthand that forwards to injectRenderController, so
 * both calls do the same.
 */
package di;

import app.stitch.StitchSaver;

import com.afollestad.photoaffix.dialogs.ImageSpacingDialog;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.controller.StitchPhotoRenderController;

/**
 * The app's injection graph: fills the injected members of the three types it serves.
 */
public interface AppComponent {
    void injectRenderController(StitchPhotoRenderController controller);

    void injectImageSpacingDialog(ImageSpacingDialog dialog);

    void injectStitchSaver(StitchSaver saver);

    default void inject(StitchPhotoRenderController controller) {
        injectRenderController(controller);
    }
}
