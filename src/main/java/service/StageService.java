/*
 * Every stage call ends in one of two abstract methods, replaceStage and switchStage, or in
 * whichever member of a default pair an implementation overrides. The pairs are
 * openStage/showStage(type), getCurrentStage/getTopStage, swapStage/removeStage and
 * tryClose/popStage. Each default in a pair calls its partner, so an implementation must override
 * one member of every pair, or the call recurses without end. All other defaults only forward into
 * a pair.
 */
package service;

import android.widget.RelativeLayout;

import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.base.AbstractStageView;

import anim.AnimationCallback;
import stage.EditorModel;
import stage.StageData;
import stage.StageType;

/**
 * The editor's stage stack. openStage pushes a stage on the stack; replaceStage opens one inside
 * the current stage (on the board or the root layout); swapStage closes such a sub-stage; tryClose
 * closes the top sub-stage or, when there is none, every stage above the base.
 * <p>
 * Callers and the split editor also use other names for these members; the defaults join them.
 */
public interface StageService extends EditorModel {
    /**
     * This is the partner of showStage(type), and one of the two must be overridden. setStage and
     * enterStage also end here.
     */
    default void openStage(StageType type) {
        showStage(type);
    }

    default void showStage(StageType type) {
        openStage(type);
    }

    /**
     * This is the only abstract opening method. The four-argument showStage and openStage both
     * forward here with params, data and addToBoard unchanged.
     */
    void replaceStage(StageType type, RelativeLayout.LayoutParams params, StageData data, boolean addToBoard);

    default void showStage(StageType type, RelativeLayout.LayoutParams params, StageData data, boolean addToBoard) {
        replaceStage(type, params, data, addToBoard);
    }

    default void openStage(StageType type, RelativeLayout.LayoutParams params, StageData data, boolean addToBoard) {
        replaceStage(type, params, data, addToBoard);
    }

    /** Closes every stage above the base, then opens the given one. */
    void switchStage(StageType type, StageData data);

    /**
     * This is the partner of getTopStage, and one of the two must be overridden.
     */
    default AbstractStageView getCurrentStage() {
        return getTopStage();
    }

    default AbstractStageView getTopStage() {
        return getCurrentStage();
    }

    /**
     * Returns the current stage itself; this default does no separate lookup for a sub-stage.
     */
    default AbstractStageView getSubStage() {
        return getCurrentStage();
    }

    /**
     * This is the partner of removeStage, and one of the two must be overridden. dismissStage and
     * closeStage both forward to this method.
     */
    default void swapStage(AbstractStageView stage, AnimationCallback callback) {
        removeStage(stage, callback);
    }

    default void removeStage(AbstractStageView stage, AnimationCallback callback) {
        swapStage(stage, callback);
    }

    default void dismissStage(AbstractStageView stage, AnimationCallback callback) {
        swapStage(stage, callback);
    }

    default void closeStage(AbstractStageView stage, AnimationCallback callback) {
        swapStage(stage, callback);
    }

    /** @return false when the top stage kept the editor busy (it consumed the close). */
    default boolean tryClose() {
        // This is the partner of popStage, and one of the two must be overridden. The boolean
        // passes through unchanged.
        return popStage();
    }

    default boolean popStage() {
        return tryClose();
    }

    /** Leaves the current editing: what tryClose does, for the controllers that react to taps. */
    default void clearStage() {
        // The boolean that tryClose returns is dropped here.
        tryClose();
    }

    default void exitStage() {
        clearStage();
    }

    /** Opens the stage for what was just selected on the canvas. */
    default void setStage(StageType type) {
        // Forwards to openStage(type), so this follows whichever of openStage and showStage the
        // implementation overrides.
        openStage(type);
    }

    default void enterStage(StageType type) {
        setStage(type);
    }
}
