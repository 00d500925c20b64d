/*
 * Manages a stack of stage views inside the bottom layout. After initStages, child 0 is a back
 * indicator and child 1 the base stage; each pushed stage is added on top, and the last child is
 * treated as the current stage. pushStage hides and stops the old top, then initializes the new
 * view with a StageServiceProvider that reads services from the holder, and bumps the indicator.
 * popStage and popAllStages destroy stages from the top and resume the one beneath. replaceStage
 * and swapStage instead attach or detach child stages through the current stage. onAttach must run
 * first, because it sets the container and opens the base stage.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.editor.ClickThrottle;
import app.editor.EditorConstants;
import app.editor.StageViewFactory;
import app.puzzle.PuzzleBottomHolder;
import com.blankj.utilcode.util.SizeUtils;
import ui.ViewClicks;

import com.talrobex.photoeditor.piccollage.instagram.layout.R;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.base.AbstractStageView;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.base.BaseEditorController;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.indicator.StageIndicator;

import anim.AnimationCallback;
import anim.StageAnimator;
import core.ControllerContext;
import stage.ServiceProvider;
import stage.StageData;
import stage.StageType;
import service.BoardService;
import service.EngineService;
import service.RenderService;
import service.StageService;

public class EditorStageController extends BaseEditorController<PuzzleBottomHolder, StageService> implements StageService {
    public StageIndicator indicator;
    public RelativeLayout stageContainer;

    public Animation enterAnim;
    public Animation exitAnim;

    public EditorStageController(Context context, ControllerContext controllerContext, PuzzleBottomHolder holder) {
        super(context, controllerContext, holder);
        setEditor(this);
    }

    /**
     * Plays the click animation, then pops unless the current stage handles onBackPressed(false).
     */
    private void onIndicatorClick(View view) {
        StageAnimator.playClickAnimation(view);
        if (getCurrentStage() == null || !getCurrentStage().onBackPressed(false)) {
            popStage();
        }
    }

    /**
     * Hides the child, detaches it from the stage that holds it, then signals the caller;
     * swapStage runs this after the exit animation ends.
     */
    public static void finishSwap(AbstractStageView child, AbstractStageView parent, AnimationCallback callback) {
        child.setVisibility(View.GONE);
        parent.detachStage(child);
        callback.onFinish();
    }

    @Override
    public void onAttach() {
        super.onAttach();
        enterAnim = AnimationUtils.loadAnimation(context, R.anim.stage_enter);
        exitAnim = AnimationUtils.loadAnimation(context, R.anim.stage_exit);

        stageContainer = getHolder().getBottomLayout();
        // The container must be set before initStages, which adds the indicator and the base stage
        // to it.
        initStages(context);
    }

    public final void setupIndicator(Context context) {
        indicator = new StageIndicator(context);
        EditorStageController controller = this;
        ViewClicks.bindClick(view -> controller.onIndicatorClick(view), indicator);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                (int) SizeUtils.dp2px(36.0f),
                (int) SizeUtils.dp2px(68.0f));

        // A generated id lets stage layout params anchor END_OF the indicator.
        indicator.setId(View.generateViewId());
        indicator.setVisibility(View.GONE);
        stageContainer.addView(indicator, layoutParams);
    }

    public void pushStage(StageType stageType, StageData stageData) {
        if (getHolder() == null) {
            return;
        }

        AppCompatActivity activity = getHolder().getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // The base stage may open before the engine reports ready; any other stage waits for
        // isReady.
        boolean isBase = isBaseStage(stageType);
        if (!isBase) {
            if (!getHolder().getEngineService().isReady()) {
                return;
            }
        }

        AbstractStageView stageView = StageViewFactory.createStageView(activity, stageType);
        if (stageView == null) {
            return;
        }

        StageServiceProvider provider = new StageServiceProvider();
        // All four services must be non-null; otherwise nothing changes and the old top stays
        // visible and running.
        if (!isServicesReady(provider)) {
            return;
        }

        // The old top is hidden and stopped before the new stage initializes, and it stays in the
        // container underneath. A failed initialization shows and resumes it again.
        AbstractStageView top = getCurrentStage();
        if (top != null) {
            top.applyVisibility(View.INVISIBLE);
            top.onStop();
        }

        if (!stageView.initialize(provider, stageData)) {
            if (top != null) {
                top.applyVisibility(View.VISIBLE);
                top.onResume();
            }
            return;
        }

        // Only non-base pushes increment the indicator, which matches the decrement in popStage.
        if (!isBase) {
            indicator.incrementStage();
        }
        // Shared static recording the type of the stage now on top; pops update it as well.
        EditorConstants.defaultStyle = stageType;
        RelativeLayout.LayoutParams params = buildIndicatorParams();
        stageContainer.addView(stageView, params);
        stageView.playLayoutAnimation(false);
    }

    public final boolean isServicesReady(@NonNull StageServiceProvider provider) {
        return provider.getBoardService() != null
                && provider.getEngineService() != null
                && provider.getRenderService() != null
                && provider.getStageService() != null;
    }

    public final void popAllStages(boolean animate, boolean pop) {
        AbstractStageView current;
        View child;
        int i;
        int childCount = stageContainer.getChildCount();
        // The first two children are the indicator and the base stage
        if (childCount > 2) {
            // Walks from the last child down to index 2, so removals never shift the indices still
            // to be visited; e.g. with 5 children it removes 4, 3, then 2.
            for (i = childCount - 1; i > 1; i--) {
                child = stageContainer.getChildAt(i);
                if (child instanceof AbstractStageView) {
                    current = (AbstractStageView) child;
                    current.onStop();
                    current.destroy();
                    stageContainer.removeView(child);
                }
            }

            // Reset to zero, since only the base stage can remain.
            indicator.setStage(0);
            current = getCurrentStage();
            if (current != null) {
                current.applyVisibility(View.VISIBLE);
                current.onResume();

                EditorConstants.defaultStyle = current.getStage();
            }

            // Animates only when asked and only when the stage left on top is the base stage.
            if (animate && current != null && current.getStage() == StageType.BASE) {
                current.playLayoutAnimation(true);
            }
        }

    }

    public final RelativeLayout.LayoutParams buildIndicatorParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Fills the container to the end of the indicator.
        params.addRule(RelativeLayout.END_OF, indicator.getId());
        return params;
    }

    public final void initStages(Context context) {
        setupIndicator(context);
        openStage(StageType.BASE);
    }

    public boolean dispatchActivityResult(int reqCode, int resCode, Intent data) {
        AbstractStageView current = getCurrentStage();
        // With no stage on top, the result is false; otherwise the top stage decides.
        return current != null && current.handleActivityResult(reqCode, resCode, data);
    }

    public boolean handleBack() {
        boolean handled = false;
        AbstractStageView current = getCurrentStage();

        if (current != null) {
            handled = current.onBackPressed(true);
        }

        // The base stage is never popped by back; in that case the stage's own answer is returned
        // as it is.
        if (handled || current == null || isBaseStage(current.getStage())) {
            return handled;
        }

        // Rapid repeat presses count as handled without popping, so one burst of taps can't pop
        // several stages.
        if (ClickThrottle.isRapidClick()) {
            return true;
        }

        return popStage();
    }

    public boolean popStage() {
        if (getHolder() == null) {
            return false;
        }

        int childCount = stageContainer.getChildCount();
        if (childCount <= 0) {
            return false;
        }

        View child = stageContainer.getChildAt(childCount - 1);
        if (!(child instanceof AbstractStageView)) {
            return false;
        }

        AbstractStageView childStage = (AbstractStageView) child;
        // The base stage is never removed, so a stack holding only the base returns false.
        if (childStage.getStage() == StageType.BASE) {
            return false;
        }

        indicator.decrementStage();
        childStage.onStop();
        childStage.destroy();
        stageContainer.removeView(child);

        // After the removal, the new last child is the stage to resume.
        AbstractStageView current = getCurrentStage();
        if (current != null) {
            current.applyVisibility(View.VISIBLE);
            current.onResume();

            EditorConstants.defaultStyle = current.getStage();
        }

        // childCount still holds the count before removal, so index childCount - 2 is the new top,
        // e.g. 4 children before gives index 2. This is the same stage just resumed, now also
        // animated and entered.
        View childAt = stageContainer.getChildAt(childCount - 2);
        if (childAt instanceof AbstractStageView) {
            AbstractStageView nextStage = (AbstractStageView) childAt;
            nextStage.playLayoutAnimation(true);
            nextStage.onEnter();
        }

        return true;
    }

    @Override
    public void switchStage(StageType stageType, StageData data) {
        AbstractStageView stageView = getCurrentStage();
        if (stageView != null) {
            // A stage that consumes the back press blocks the switch.
            if (stageView.onBackPressed(false)) {
                return;
            }
            stageView.getStage();
        }
        // Clears down to the base stage without animation, then pushes the target on top of it.
        popAllStages(false, true);
        pushStage(stageType, data);
    }

    @Override
    public AbstractStageView getCurrentStage() {
        int childCount = this.stageContainer.getChildCount();
        if (childCount <= 0) {
            return null;
        }

        View child = this.stageContainer.getChildAt(childCount - 1);
        // When the last child is the indicator, no stage is current and null is returned.
        if (child instanceof AbstractStageView) {
            return (AbstractStageView) child;
        }

        return null;
    }

    @Override
    public void replaceStage(StageType stageType, RelativeLayout.LayoutParams layoutParams, StageData data, boolean animate) {
        AppCompatActivity activity = getHolder().getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        AbstractStageView currentStage = getCurrentStage();
        if (currentStage == null) {
            return;
        }

        AbstractStageView stageView = StageViewFactory.createStageView(activity, stageType);
        if (stageView == null) {
            return;
        }

        StageServiceProvider provider = new StageServiceProvider();
        if (!isServicesReady(provider)) {
            return;
        }

        // Unlike pushStage, nothing was hidden beforehand, so a failed init needs no restore.
        if (!stageView.initialize(provider, data)) {
            return;
        }

        // The current stage attaches the new one itself; this method adds nothing to the
        // container.
        currentStage.attachStage(stageView, layoutParams, animate);
    }

    @Override
    public void onLifecycleDestroy() {
        super.onLifecycleDestroy();
        AbstractStageView current = getCurrentStage();
        if (current != null) {
            current.onExit();
        }
    }

    @Override
    public void onLifecyclePause() {
        super.onLifecyclePause();
        // The finishing flag lets the stage tell a pause that ends the activity apart from an
        // ordinary pause.
        boolean finishing = getHolder().getActivity().isFinishing();
        AbstractStageView current = getCurrentStage();
        if (current != null) {
            current.onPopStage(finishing);
        }
    }

    @Override
    public void onLifecycleResume() {
        super.onLifecycleResume();
        AbstractStageView current = getCurrentStage();
        if (current != null) {
            current.onResume();
        }
    }

    @Override
    public boolean tryClose() {
        AbstractStageView current = getCurrentStage();
        // Returns false, keeping the editor open, when the top stage consumes the back press.
        if (current != null && current.onBackPressed(false)) {
            return false;
        }

        // Otherwise clears down to the base stage with its animation and reports that closing may
        // go ahead.
        popAllStages(true, true);
        return true;
    }

    @Override
    public void swapStage(AbstractStageView child, AnimationCallback callback) {
        Activity hostActivity = getHolder().getActivity();
        if (hostActivity == null || hostActivity.isFinishing()) {
            return;
        }

        AbstractStageView current = getCurrentStage();
        if (current == null) {
            return;
        }

        // With a callback, the child animates out first and finishSwap runs when the animation
        // ends; without one, it is hidden and detached at once.
        if (callback != null) {
            child.animateOut(() -> EditorStageController.finishSwap(child, current, callback));
        } else {
            child.setVisibility(View.GONE);
            current.detachStage(child);
        }
    }

    @Override
    public void finishEditing() {
        tryClose();
    }

    public final boolean isBaseStage(StageType stageType) {
        return stageType == StageType.BASE;
    }

    @Override
    public void openStage(StageType stageType) {
        pushStage(stageType, null);
    }

    /**
     * Looks up each service from the holder on every call, so a missing holder yields null and
     * isServicesReady fails.
     */
    public class StageServiceProvider implements ServiceProvider {

        public StageServiceProvider() {
        }

        @Override
        public RenderService getRenderService() {
            return getHolder() != null ? getHolder().getRenderService() : null;
        }

        @Override
        public BoardService getBoardService() {
            return getHolder() != null ? getHolder().getBoardService() : null;
        }

        @Override
        public EngineService getEngineService() {
            return getHolder() != null ? getHolder().getEngineService() : null;
        }

        @Override
        public RelativeLayout getRootContentLayout() {
            return getHolder() != null ? getHolder().getRootContentLayout() : null;
        }

        @Override
        public StageService getStageService() {
            return getEditor();
        }
    }
}
