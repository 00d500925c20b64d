/*
 * Defines what controllers use from an editor screen: the activity, the engine, render, stage and
 * board services, and the root layout. getContext and the render getters are defaults built on the
 * other methods.
 */
package editor;

import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import service.BoardService;
import service.EngineService;
import service.RenderService;
import service.StageService;

/**
 * The editor screen as its controllers see it: the activity, the four services and the root
 * content layout. Implemented by the editor activities.
 */
public interface EditorHost {
    AppCompatActivity getActivity();

    /** The render controllers ask for the context under this name; it is the activity. */
    default FragmentActivity getContext() {
        return getActivity();
    }

    EngineService getEngineService();

    /** The stitch and split editors implement this one as getPlayerService: the same service. */
    default RenderService getRenderService() {
        return getPlayerService();
    }

    /**
     * Each default forwards to the other, so an implementation must override getRenderService or
     * getPlayerService. With neither overridden, a call recurses until the stack overflows.
     */
    default RenderService getPlayerService() {
        return getRenderService();
    }

    StageService getStageService();

    BoardService getBoardService();

    RelativeLayout getRootContentLayout();
}
