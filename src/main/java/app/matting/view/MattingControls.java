/*
 * Commands the control panel sends to the matting view: tool choice, brush and feather sizes,
 * automatic recognition, preview switching, and undo/redo state.
 */
package app.matting.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * What the control panel drives on the matting view: tools, sizes, auto recognition, preview and
 * history.
 */
public interface MattingControls {

    void undo();

    void redo();

    /** Strokes paint the mask. */
    void useBrush();

    /** Strokes erase the mask. */
    void useEraser();

    /** Clears the mask as an undoable step. */
    void reset();

    /** Applies the automatic matte, then calls onFinish on the main thread. */
    void autoRecognize(Function0<Unit> onFinish);

    /** True shows the cut-out over a checkerboard, false the mask over the photo. */
    void setPreviewEnabled(boolean enabled);

    void setBrushSize(float size);

    /** Shows the brush outline for a moment after the size changed. */
    void onBrushSizeChanged();

    void setFeatherSize(float size);

    /**
     * The listener gets (canUndo, canRedo), the same shape OperationHistory reports.
     */
    void setUndoRedoListener(Function2<Boolean, Boolean, Unit> listener);

    void setDrawingListener(Function1<Boolean, Unit> listener);
}
