/*
 * Keeps a stack of stage views as children of the host's bottom RelativeLayout, where the last
 * child is the active stage and receives back presses, activity results and lifecycle events.
 * openStage pushes a stage, popTopStage removes one, and clearStagesAbove trims the stack to its
 * first two children; replaceStage and removeStage instead work inside the current top stage. Each
 * push hides and stops the old top. Each pop resumes the new top, sets
 * EditorConstants.defaultStyle to its type and adjusts the indicator's count. onAttach must run
 * first, because it sets the container, animations and indicator that the other methods use.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.split;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.puzzle.PuzzleBottomHolder;

import com.blankj.utilcode.util.SizeUtils;

import com.talrobex.photoeditor.piccollage.instagram.layout.R;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.base.AbstractStageView;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.base.BaseEditorController;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.indicator.StageIndicator;

import anim.AnimationCallback;

import service.BoardService;
import service.EngineService;
import service.RenderService;
import service.StageService;

import app.editor.ClickThrottle;
import app.editor.EditorConstants;
import app.editor.StageViewFactory;

import core.ControllerContext;
import stage.StageData;
import stage.StageType;
import stage.ServiceProvider;

public class SplitStageController
        extends BaseEditorController<PuzzleBottomHolder, StageService>
        implements StageService {

    /**
     * The host's bottom layout; null until onAttach.
     */
    public RelativeLayout stageContainer;

    public Animation hideAnimation;

    public Animation showAnimation;

    /**
     * Counts the non-base stages pushed by openStage, and stage views are laid out to its end.
     */
    public StageIndicator indicator;

    /**
     * Gives new stages access to the host's services, each returning null once the host is gone;
     * the stage service is this controller.
     */
    public class ServiceProviderImpl implements ServiceProvider {
        @Override
        public RenderService getRenderService() {
            return getHost() != null ? getHost().getRenderService() : null;
        }

        @Override
        public EngineService getEngineService() {
            return getHost() != null ? getHost().getEngineService() : null;
        }

        @Override
        public BoardService getBoardService() {
            return getHost() != null ? getHost().getBoardService() : null;
        }

        @Override
        public RelativeLayout getRootContentLayout() {
            return getHost() != null ? getHost().getRootContentLayout() : null;
        }

        @Override
        public StageService getStageService() {
            return getEditor();
        }
    }

    public SplitStageController(Context context, ControllerContext controllerContext, PuzzleBottomHolder host) {
        super(context, controllerContext, host);
        setEditor(this);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up_in);
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.flash_out);
        stageContainer = getHost().getBottomLayout();
        // The indicator is child 0 and stays hidden; stages are laid out to its end.
        indicator = new StageIndicator(context);
        indicator.setId(View.generateViewId());
        indicator.setVisibility(View.GONE);
        stageContainer.addView(indicator, new RelativeLayout.LayoutParams(SizeUtils.dp2px(36.0f), SizeUtils.dp2px(68.0f)));
        // The container starts hidden; hideContainer does nothing unless it is currently visible.
        hideOnAttach(context);
    }

    @Override
    public void showStage(StageType stage) {
        openStage(stage, null);
    }

    @Override
    public void switchStage(StageType stage, StageData data) {
        // The top stage can veto the switch by handling a back press. Otherwise every stage above
        // the first two children is removed without animation before the new one opens.
        AbstractStageView current = getTopStage();
        if (current != null) {
            if (current.onBackPressed(false)) {
                return;
            }
            current.getStage();
        }
        boolean animate = false;
        boolean finish = true;
        clearStagesAbove(animate, finish);
        openStage(stage, data);
    }

    @Override
    public void replaceStage(StageType stage, RelativeLayout.LayoutParams params, StageData data, boolean animate) {
        // Needs an open top stage. The new stage is attached inside that stage with the given
        // params, not added to the container, so the container's children and the indicator stay
        // unchanged.
        AppCompatActivity activity = getHost().getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AbstractStageView current = getTopStage();
        if (current != null) {
            final AbstractStageView newStage = StageViewFactory.createStageView(activity, stage);
            if (newStage != null) {
                final ServiceProviderImpl provider = new ServiceProviderImpl();
                if (!isServiceReady(provider)) {
                    return;
                }
                // The new stage is attached only when initialize accepts the provider and data.
                if (newStage.initialize(provider, data)) {
                    current.attachStage(newStage, params, animate);
                }
            }
        }
    }

    @Override
    public void removeStage(AbstractStageView stage, AnimationCallback cb) {
        Activity activity = getHost().getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The stage is detached from the current top stage, not from the container. With a
        // callback, it first animates out, and finishRemoval then hides it, detaches it and calls
        // back last; without one, it is hidden and detached at once.
        final AbstractStageView parent = getTopStage();
        if (parent != null) {
            if (cb != null) {
                stage.animateOut(() -> SplitStageController.finishRemoval(stage, parent, cb));
            } else {
                stage.setVisibility(View.GONE);
                parent.detachStage(stage);
            }
        }
    }

    public static void finishRemoval(AbstractStageView stage, AbstractStageView parent, AnimationCallback cb) {
        stage.setVisibility(View.GONE);
        parent.detachStage(stage);
        cb.onFinish();
    }

    @Override
    public boolean popStage() {
        // Returns false when the top stage handles the back press itself. Otherwise it clears down
        // to the first two children with animation and returns true, even when nothing was
        // removed.
        AbstractStageView view = getTopStage();
        if (view != null && view.onBackPressed(false)) {
            return false;
        }
        boolean animate = true;
        boolean finish = true;
        clearStagesAbove(animate, finish);
        return true;
    }

    @Override
    public void finishEditing() {
        // Ends editing through the same path as popStage and ignores its result.
        popStage();
    }

    @Override
    public AbstractStageView getTopStage() {
        // Only the last child counts; if it is not a stage view, this returns null even when
        // stages sit below it.
        int count = stageContainer.getChildCount();
        if (count > 0) {
            View view = stageContainer.getChildAt(count - 1);
            if (view instanceof AbstractStageView) {
                return (AbstractStageView) view;
            }
        }
        return null;
    }

    public final void hideOnAttach(Context context) {
        hideContainer();
    }

    public void hideContainer() {
        if (stageContainer == null) {
            return;
        }
        // Checking visibility first keeps the hide animation from replaying on a container that is
        // already hidden.
        if (stageContainer.getVisibility() == View.VISIBLE) {
            stageContainer.clearAnimation();
            stageContainer.startAnimation(hideAnimation);
            stageContainer.setVisibility(View.GONE);
        }
    }

    public void openStage(StageType style, StageData data) {
        if (getHost() == null) {
            return;
        }
        AppCompatActivity activity = getHost().getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // While the engine reports it cannot edit, only the base stage may open.
        if (!isBaseStage(style)) {
            if (!getHost().getEngineService().canEdit()) {
                return;
            }
        }

        EditorConstants.defaultStyle = style;
        AbstractStageView stage = StageViewFactory.createStageView(activity, style);
        if (stage != null) {
            final ServiceProviderImpl provider = new ServiceProviderImpl();
            // Returns before touching the current top, so a missing service leaves the stack as it
            // was.
            if (!isServiceReady(provider)) {
                return;
            }
            AbstractStageView current = getTopStage();
            if (current != null) {
                // The old top stays in the container, invisible and stopped, beneath the new
                // stage.
                current.applyVisibility(View.INVISIBLE);
                current.onStop();
            }
            // A stage whose initialize returns false is never added to the container, and the
            // previous top is shown and resumed again.
            if (stage.initialize(provider, data)) {
                RelativeLayout.LayoutParams params = createLayoutParams();
                stageContainer.addView(stage, params);
                stage.playLayoutAnimation(false);
                if (!isBaseStage(style)) {
                    // Base stages do not raise the count; popTopStage lowers it again for each
                    // non-base stage it removes.
                    indicator.incrementStage();
                }
            } else if (current != null) {
                current.applyVisibility(View.VISIBLE);
                current.onResume();
            }
        }
    }

    public final boolean isBaseStage(StageType stage) {
        return stage == StageType.BASE;
    }

    /**
     * True only when all four services are present; when the host is gone, all of them are null.
     */
    public final boolean isServiceReady(@NonNull ServiceProvider provider) {
        return provider.getBoardService() != null
                && provider.getEngineService() != null
                && provider.getRenderService() != null
                && provider.getStageService() != null;
    }

    public final void clearStagesAbove(boolean animate, boolean finish) {
        int count = stageContainer.getChildCount();
        // With two or fewer children there is nothing to clear, and the indicator, the top stage
        // and defaultStyle are left as they are.
        if (count <= 2) {
            return;
        }
        // Remove every stage above the first two children
        for (int i = count - 1; i > 1; i--) {
            // Walks from the last index down to 2, so each removal cannot shift indices still to
            // visit; with five children it removes index 4, then 3, then 2.
            View view = stageContainer.getChildAt(i);
            if (view instanceof AbstractStageView) {
                AbstractStageView stage = (AbstractStageView) view;
                stage.onStop();
                stage.destroy();
                stageContainer.removeView(view);
            }
        }
        // The count is reset to 0 in one step here, while popTopStage decrements it once per
        // stage.
        indicator.setStage(0);
        AbstractStageView current = getTopStage();
        if (current != null) {
            current.applyVisibility(View.VISIBLE);
            current.onResume();
            StageType type = current.getStage();
            EditorConstants.defaultStyle = type;
        }
        // The reveal animation plays only when animate is set and the remaining top is the base
        // stage.
        if (animate && current != null) {
            if (current.getStage() == StageType.BASE) {
                current.playLayoutAnimation(true);
            }
        }
    }

    public final RelativeLayout.LayoutParams createLayoutParams() {
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Puts each stage to the end of the indicator, filling the rest of the container.
        params.addRule(RelativeLayout.END_OF, indicator.getId());
        return params;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        AbstractStageView current = getTopStage();
        // Only the top stage sees activity results; the result is false when there is no top stage
        // or it does not handle the result.
        return current != null && current.handleActivityResult(requestCode, resultCode, data);
    }


    /**
     * The top stage gets the press first, with true. If it declines and is not the base stage, the
     * press pops it. A rapid repeat press counts as handled without popping, and a base stage that
     * declines leaves the press unhandled.
     */
    public boolean handleBackPressed() {
        boolean consumed = false;
        AbstractStageView current = getTopStage();
        if (current != null) {
            consumed = current.onBackPressed(true);
        }
        if (!consumed && current != null) {
            if (!isBaseStage(current.getStage())) {
                if (ClickThrottle.isRapidClick()) {
                    return true;
                }
                consumed = popTopStage();

            }
        }
        return consumed;
    }

    @Override
    public void onLifecyclePause() {
        super.onLifecyclePause();
        Activity activity = getHost().getActivity();
        // The top stage is told whether this pause is part of the activity finishing.
        boolean finish = activity.isFinishing();
        AbstractStageView current = getTopStage();
        if (current != null) {
            current.onPopStage(finish);
        }
    }

    @Override
    public void onLifecycleResume() {
        super.onLifecycleResume();
        final AbstractStageView current = getTopStage();
        if (current != null) {
            current.onResume();
        }
    }

    @Override
    public void onLifecycleDestroy() {
        super.onLifecycleDestroy();
        AbstractStageView current = getTopStage();
        if (current != null) {
            // On destroy, only the top stage releases its content.
            current.releaseContent();
        }
    }

    /**
     * Never pops the base stage. The steps run in this order: decrement the indicator, stop,
     * destroy, then remove from the container.
     */
    public boolean popTopStage() {
        if (getHost() == null) {
            return false;
        }
        int count = stageContainer.getChildCount();
        if (count > 0) {
            View topView = stageContainer.getChildAt(count - 1);
            if (topView instanceof AbstractStageView) {
                AbstractStageView stage = (AbstractStageView) topView;
                if (stage.getStage() == StageType.BASE) {
                    return false;
                }
                indicator.decrementStage();
                stage.onStop();
                stage.destroy();
                stageContainer.removeView(topView);
                AbstractStageView top = getTopStage();
                if (top != null) {
                    top.applyVisibility(View.VISIBLE);
                    top.onResume();
                    StageType type = top.getStage();
                    EditorConstants.defaultStyle = type;
                }
                // After the removal the container holds count - 1 children, so index count - 2 is
                // the new last child, the same view resumed just above. For example, with count 4,
                // index 3 is removed and index 2 replays its layout animation and gets onEnter.
                View view = stageContainer.getChildAt(count - 2);
                if (view instanceof AbstractStageView) {
                    AbstractStageView previous = (AbstractStageView) view;
                    previous.playLayoutAnimation(true);
                    previous.onEnter();
                }
                return true;
            }
        }
        // False when the container is empty or its last child is not a stage view.
        return false;
    }
}
