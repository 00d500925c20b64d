/*
 * Lets a stage view reach the render, board, engine and stage services, plus the root layout a
 * stage can be placed on instead of the board.
 */
package stage;

import android.widget.RelativeLayout;

import service.BoardService;
import service.EngineService;
import service.RenderService;
import service.StageService;

/**
 * Hands a stage view the editor's services and the root content layout.
 */
public interface ServiceProvider {
    RenderService getRenderService();

    BoardService getBoardService();

    EngineService getEngineService();

    StageService getStageService();

    RelativeLayout getRootContentLayout();
}
