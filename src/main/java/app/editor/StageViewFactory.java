/*
 * Maps each editing stage to the panel view that handles it. Callers pass a StageType and get back
 * a newly constructed AbstractStageView bound to the host activity. Stages without a case yield
 * null, so callers must check the result before using it.
 */
package app.editor;

import androidx.fragment.app.FragmentActivity;

import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.background.BackgroundStageView;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.base.AbstractStageView;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.border.BorderStageView;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.collage.CollageStageView;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.pixel.PixelStageView;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.preview.PreviewStageView;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.puzzle.LayoutStageView;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.ratio.RatioStageView;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.sticker.CollageStickerCombStageView;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.sticker.LevelStageView;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.sticker.StickerStageView;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.text.TextStageView;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.text.align.TextAlignStageView;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.text.color.FontColorStageView;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.text.font.FontStageView;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.text.storke.StrokeStageView;

import stage.StageType;

public class StageViewFactory {
    /**
     * method for static binding view and stage
     * @param activity host activity of the view
     * @param type current stage
     * @return view, or null for an unknown stage
     */
    public static AbstractStageView createStageView(FragmentActivity activity, StageType type) {
        AbstractStageView stageView = null;
        // Switching on a null type throws NullPointerException, so callers must pass a real
        // StageType.
        switch (type) {
            case BASE:
                // BASE, also the initial value of EditorConstants.defaultStyle, is the one stage
                // served by PreviewStageView.
                stageView = new PreviewStageView(activity, type);
                break;
            case LAYOUT:
                // The type is passed along with the activity, so each view is built knowing the
                // stage that selected it.
                stageView = new LayoutStageView(activity, type);
                break;
            case BORDER:
                stageView = new BorderStageView(activity, type);
                break;
            case RATIO:
                stageView = new RatioStageView(activity, type);
                break;
            case LEVEL:
                // LEVEL is built from the sticker package alongside STICKER.
                stageView = new LevelStageView(activity, type);
                break;
            case TEXT:
                stageView = new TextStageView(activity, type);
                break;
            case STICKER:
                stageView = new StickerStageView(activity, type);
                break;

            case BACKGROUND:
                stageView = new BackgroundStageView(activity, type);
                break;

            case COLLAGE:
                stageView = new CollageStageView(activity, type);
                break;

            case COLLAGE_STICKER:
                // COLLAGE_STICKER gets a combined sticker view from the sticker package, separate
                // from the plain STICKER view.
                stageView = new CollageStickerCombStageView(activity, type);
                break;

            case PIXELATE:
                stageView = new PixelStageView(activity, type);
                break;

            case TEXT_COLOR:
                // The TEXT_COLOR, TEXT_FONT, TEXT_STROKE and TEXT_ALIGN sub-stages each get their
                // own view class, apart from the TEXT view above.
                stageView = new FontColorStageView(activity, type);
                break;

            case TEXT_FONT:
                stageView = new FontStageView(activity, type);
                break;

            case TEXT_STROKE:
                stageView = new StrokeStageView(activity, type);
                break;
            case TEXT_ALIGN:
                stageView = new TextAlignStageView(activity, type);
                break;

            default:
                // No view is created here, and the method returns the initial null.
                break;
        }
        return stageView;
    }
}
