/*
 * Wraps a BackgroundStageView so it can be passed where a PickerHelper is expected, adding no
 * behaviour of its own.
 */
package background;

import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.background.BackgroundStageView;

public final class BackgroundStageHolder implements PickerHelper {

    public final BackgroundStageView stageView;

    public BackgroundStageHolder(BackgroundStageView stageView) {
        this.stageView = stageView;
    }
}
