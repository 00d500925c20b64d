/*
 * Hosts the split editor screen. It inflates its view binding lazily and builds four editor
 * controllers (engine, render, stage, board), handing each of them this activity. Its getters
 * expose the controllers' editors as services, along with the layout containers and the launch
 * project. onCreate sets the order: content view, controllers, ad load, click wiring, then the
 * premium observer. Export and exit go through Material dialogs; when isSplitMode is true, export
 * first offers the VIP page or an ad before the render controller saves the cropped image. Back
 * presses and activity results are forwarded to the stage controller.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.split;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.puzzle.PuzzleBottomHolder;
import app.puzzle.PuzzleContainerHolder;
import app.puzzle.PuzzleLayoutHolder;
import app.puzzle.PuzzleProjectHolder;

import app.analytics.PuzzleAnalytics;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.obvibex.editor.common.baseui.BasePage;
import com.talrobex.clap.phone.finder.iap.VipProActivity;
import com.talrobex.photoeditor.piccollage.instagram.layout.ad.EditorAdManager;
import com.talrobex.photoeditor.piccollage.instagram.layout.databinding.SplitEditLayoutBinding;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.base.BaseEditorController;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.controller.EditorEngineController;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model.EditorType;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model.PhotoProject;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import service.BoardService;
import service.EngineService;
import service.RenderService;
import service.StageService;

import premium.PremiumState;

import com.blankj.utilcode.util.BarUtils;
import ui.ViewClicks;

import com.blankj.utilcode.util.ActivityUtils;

import mode.ModeSupport;

import core.ControllerContext;

/**
 * Implements the four holder interfaces by returning its own layouts, project and controller
 * editors, so one object serves every controller it creates.
 */
public final class SplitEditorActivity extends BasePage implements PuzzleLayoutHolder,
        PuzzleBottomHolder, PuzzleContainerHolder, PuzzleProjectHolder {
    /**
     * Built on the first getBinding call; onCreate triggers it through setContentView, and every
     * later access reuses that same inflated tree.
     */
    public final Lazy<SplitEditLayoutBinding> bindingLazy;
    public Map<Integer, View> viewMap;
    /**
     * Evaluated once, on the first getAdController call; the editor type it reads from the engine
     * is fixed from then on.
     */
    public final Lazy<EditorAdManager> adControllerLazy;
    /**
     * Each controller field is null before initControllers and after releaseControllers; every use
     * below checks for null, so calls made then do nothing or return null.
     */
    public EditorEngineController engineController;
    public SplitRenderController renderController;
    public SplitBoardController boardController;
    public SplitStageController stageController;

    /**
     * Inflates the layout with this activity's inflater and no parent; the result becomes the
     * content view in onCreate.
     */
    class BindingInitializer extends Lambda<SplitEditLayoutBinding> implements Function0<SplitEditLayoutBinding> {

        BindingInitializer() {
            super(0);
        }

        @Override
        public final SplitEditLayoutBinding invoke() {
            return SplitEditLayoutBinding.inflate(LayoutInflater.from(SplitEditorActivity.this));
        }
    }

    class AdControllerInitializer extends Lambda<EditorAdManager> implements Function0<EditorAdManager> {

        AdControllerInitializer() {
            super(0);
        }

        /**
         * Reads the editor type from the engine's project, using SPLIT when the engine or its
         * project is missing. onCreate calls getAdController only after initControllers, so the
         * engine controller exists by then.
         */
        @Override
        public final EditorAdManager invoke() {
            PhotoProject project;
            EditorType mode;
            EngineService engineService = SplitEditorActivity.this.getEngineService();
            if (engineService != null && (project = engineService.getProject()) != null) {
                mode = project.getMode();
            } else {
                mode = null;
            }
            if (mode == null) {
                mode = EditorType.SPLIT;
            }
            return new EditorAdManager(SplitEditorActivity.this, mode);
        }
    }

    /**
     * Wired to toolbarLayout; pops one stage from the stage controller, or does nothing when there
     * is none.
     */
    public static final void onStageClick(SplitEditorActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SplitStageController splitStageController = this$0.stageController;
        if (splitStageController != null) {
            splitStageController.popStage();
        }
    }

    /**
     * Wired to titleText; logs the save click, then requestExport decides whether a dialog comes
     * first.
     */
    public static final void onExportClick(SplitEditorActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PuzzleAnalytics.trackSaveClick();
        this$0.requestExport();
    }

    /**
     * Wired to shareIcon; logs the exit click and asks for confirmation rather than finishing at
     * once.
     */
    public static final void onCloseClick(SplitEditorActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PuzzleAnalytics.trackExitClick();
        this$0.showExitDialog();
    }

    /**
     * Opens the VIP page with the same "tool_trigger" argument that the export dialog's negative
     * button uses.
     */
    public static final void onVipClick(View view) {
        ActivityUtils.startActivity(VipProActivity.factory.buildArguments("tool_trigger"), VipProActivity.class);
    }

    /**
     * Does nothing; the dialog closes on the button press and the editor stays open.
     */
    public static final void onExitCancelled(DialogInterface dialog, int which) {
    }

    /**
     * Logs the page exit before finish(), the only call in this class that closes the editor.
     */
    public static final void onExitConfirmed(SplitEditorActivity this$0, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PuzzleAnalytics.trackPuzzlePageExit();
        this$0.finish();
    }

    public static final void onGoProClick(DialogInterface dialog, int which) {
        ActivityUtils.startActivity(VipProActivity.factory.buildArguments("tool_trigger"), VipProActivity.class);
    }

    /**
     * Runs when the ad manager invokes it: it logs the save start and asks the render controller
     * to save the cropped image. The boolean it receives is not read, so saving follows the same
     * steps as the non-split branch of requestExport.
     */
    class ExportAfterAdCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {

        ExportAfterAdCallback() {
            super(1);
        }

        public final void invoke(boolean result) {
            PuzzleAnalytics.trackSaveStart();
            SplitRenderController splitRenderController = SplitEditorActivity.this.renderController;
            if (splitRenderController != null) {
                splitRenderController.saveCroppedImage();
            }
        }

        /**
         * Boxed entry point required by Function1; it unboxes the value, delegates, and returns
         * Unit.
         */
        @Override
        public Unit invoke(Boolean bool) {
            invoke(bool.booleanValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Passes a fresh ExportAfterAdCallback to the ad manager; on this path saving happens only
     * when the manager invokes that callback.
     */
    public static final void onWatchAdClick(SplitEditorActivity this$0, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getAdController().showAdIfLoaded(this$0.new ExportAfterAdCallback());
    }

    /**
     * The delivered premium value is not read; the banner visibility is recomputed from
     * isSplitMode on every change.
     */
    public static final void onVipStateChanged(SplitEditorActivity this$0, Boolean bool) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.setIapBannerVisible(this$0.isSplitMode());
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    /**
     * Each service getter returns the matching controller's editor, cast to its service type, or
     * null when that controller is not yet built or has been released.
     */
    @Override
    public RenderService getPlayerService() {
        BaseEditorController renderController = this.renderController;
        if (renderController != null) {
            return (RenderService) renderController.getEditor();
        }
        return null;
    }

    @Override
    public BoardService getBoardService() {
        BaseEditorController boardController = this.boardController;
        if (boardController != null) {
            return (BoardService) boardController.getEditor();
        }
        return null;
    }

    @Override
    public EngineService getEngineService() {
        BaseEditorController engineController = this.engineController;
        if (engineController != null) {
            return (EngineService) engineController.getEditor();
        }
        return null;
    }

    @Override
    public StageService getStageService() {
        BaseEditorController stageController = this.stageController;
        if (stageController != null) {
            return (StageService) stageController.getEditor();
        }
        return null;
    }

    /**
     * Decodes the project from the launch intent through SplitEditorLauncher.fromIntent on every
     * call; nothing is cached here.
     */
    @Override
    public PhotoProject getPhotoProject() {
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        return SplitEditorLauncher.fromIntent(intent);
    }

    /**
     * The layout getters map holder roles onto binding views: root is headerLayout, container is
     * bottomLayout, bottom is gridLayout and root content is toolbarLayout.
     */
    @Override
    public RelativeLayout getRootLayout() {
        RelativeLayout relativeLayout = getBinding().headerLayout;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "viewBinding.boardContainer");
        return relativeLayout;
    }

    @Override
    public RelativeLayout getContainerView() {
        RelativeLayout relativeLayout = getBinding().bottomLayout;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "viewBinding.playerContainer");
        return relativeLayout;
    }

    @Override
    public RelativeLayout getBottomLayout() {
        RelativeLayout relativeLayout = getBinding().gridLayout;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "viewBinding.stageContainer");
        return relativeLayout;
    }

    @Override
    public RelativeLayout getRootContentLayout() {
        RelativeLayout relativeLayout = getBinding().toolbarLayout;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "viewBinding.contentLayout");
        return relativeLayout;
    }

    public SplitEditorActivity() {
        this.viewMap = new LinkedHashMap<>();
        this.bindingLazy = LazyKt.lazy(new BindingInitializer());
        this.adControllerLazy = LazyKt.lazy(new AdControllerInitializer());
    }

    public final void setIapBannerVisible(boolean visible) {
        // GONE, so a hidden banner takes no layout space.
        getBinding().iapBanner.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Resolves the project's editor type, defaulting to SPLIT when there is no engine or project,
     * and returns ModeSupport.isSupported for it. The result gates both the IAP banner and the
     * export dialog. Before initControllers runs it always checks SPLIT.
     */
    public final boolean isSplitMode() {
        PhotoProject project;
        EditorType mode;
        EngineService engineService = getEngineService();
        if (engineService != null && (project = engineService.getProject()) != null) {
            mode = project.getMode();
        } else {
            mode = null;
        }
        if (mode == null) {
            mode = EditorType.SPLIT;
        }
        return ModeSupport.isSupported(mode);
    }

    /**
     * Observes the premium LiveData with this activity as lifecycle owner, so updates stop once it
     * is destroyed. The direct call at the end sets the banner straight away instead of waiting
     * for the first emission.
     */
    public final void setupObservers() {
        LiveData<Boolean> observe = PremiumState.asLiveData(PremiumState.Companion.getInstance());
        // A null LiveData skips observing, and the banner is still set once below.
        if (observe != null) {
            observe.observe(this, new Observer() {
                @Override
                public final void onChanged(Object value) {
                    SplitEditorActivity.onVipStateChanged(SplitEditorActivity.this, (Boolean) value);
                }
            });
        }
        setIapBannerVisible(isSplitMode());
    }

    /**
     * Starts with releaseControllers, so a repeat call finishes the old set before building a new
     * one. onAttach runs in the order engine, render, board, stage; lifecycle observers are added
     * in the order engine, render, stage, board. The board controller also receives toolbarLayout,
     * the same view that getRootContentLayout returns and that setupClickListeners wires to
     * popStage.
     */
    public final void initControllers() {
        releaseControllers();
        this.engineController = new EditorEngineController(this, ControllerContext.ENGINE, this);
        this.renderController = new SplitRenderController(this, ControllerContext.PLAYER, this);
        this.stageController = new SplitStageController(this, ControllerContext.STAGE, this);
        this.boardController = new SplitBoardController(this, ControllerContext.BOARD, this);
        // All four controllers exist before any onAttach runs, so the service getters already
        // return non-null while each one starts. The engine starts first.
        EditorEngineController editorEngineController = this.engineController;
        if (editorEngineController != null) {
            editorEngineController.onAttach();
        }
        SplitRenderController splitRenderController = this.renderController;
        if (splitRenderController != null) {
            splitRenderController.onAttach();
        }
        SplitBoardController splitBoardController = this.boardController;
        if (splitBoardController != null) {
            splitBoardController.onAttach();
        }
        SplitStageController splitStageController = this.stageController;
        if (splitStageController != null) {
            splitStageController.onAttach();
        }
        // Observers are registered after onAttach. Each new observer is brought up to the
        // lifecycle's current state, so calling this in onCreate still delivers ON_CREATE.
        EditorEngineController engineObserver = this.engineController;
        if (engineObserver != null) {
            getLifecycle().addObserver(engineObserver);
        }
        SplitRenderController renderObserver = this.renderController;
        if (renderObserver != null) {
            getLifecycle().addObserver(renderObserver);
        }
        SplitStageController stageObserver = this.stageController;
        if (stageObserver != null) {
            getLifecycle().addObserver(stageObserver);
        }
        SplitBoardController boardObserver = this.boardController;
        if (boardObserver != null) {
            getLifecycle().addObserver(boardObserver);
            boardObserver.setContentLayout(getBinding().toolbarLayout);
        }
    }

    /**
     * Calls finishEditing on the engine, render, board and stage controllers in that order and
     * nulls each field right after, so the service getters return null from then on. Fields that
     * are already null are skipped, so a call before any controller exists does nothing.
     */
    public final void releaseControllers() {
        EditorEngineController editorEngineController = this.engineController;
        if (editorEngineController != null) {
            editorEngineController.finishEditing();
        }
        this.engineController = null;
        SplitRenderController splitRenderController = this.renderController;
        if (splitRenderController != null) {
            splitRenderController.finishEditing();
        }
        this.renderController = null;
        SplitBoardController splitBoardController = this.boardController;
        if (splitBoardController != null) {
            splitBoardController.finishEditing();
        }
        this.boardController = null;
        SplitStageController splitStageController = this.stageController;
        if (splitStageController != null) {
            splitStageController.finishEditing();
        }
        this.stageController = null;
    }

    /**
     * The negative button keeps the editor open; the positive one logs the exit and finishes. The
     * theme and strings come from resource ids.
     */
    public final void showExitDialog() {
        new MaterialAlertDialogBuilder(this, 2131886329).setTitle(getResources().getString(2131820873)).setMessage(getResources().getString(2131820876)).setNegativeButton(getResources().getString(2131820874), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                SplitEditorActivity.onExitCancelled(dialogInterface, which);
            }
        }).setPositiveButton(getResources().getString(2131820875), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                SplitEditorActivity.onExitConfirmed(SplitEditorActivity.this, dialogInterface, which);
            }
        }).show();
    }

    /**
     * Forwards every result to the stage controller after the base class has handled it; with no
     * stage controller the result goes no further.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        SplitStageController splitStageController = this.stageController;
        if (splitStageController != null) {
            splitStageController.handleActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Enabled dispatcher callbacks take priority and are run by super.onBackPressed. Otherwise the
     * stage controller gets the press, and if it returns false the exit dialog opens. With no
     * stage controller nothing happens and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (getOnBackPressedDispatcher().hasEnabledCallbacks()) {
            super.onBackPressed();
            return;
        }
        SplitStageController splitStageController = this.stageController;
        boolean showDialog = false;
        if (splitStageController != null && !splitStageController.handleBackPressed()) {
            showDialog = true;
        }
        if (showDialog) {
            showExitDialog();
        }
    }

    /**
     * Order matters here. The binding is set as the content view before initControllers hands the
     * board controller toolbarLayout. Controllers exist before getAdController, so the ad manager
     * sees the project's type. setupObservers comes after the engine exists, so isSplitMode reads
     * the real mode.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BarUtils.setStatusBarColor(getWindow(), getResources().getColor(2131034152));
        setContentView(getBinding().getRoot());
        initControllers();
        getAdController().loadEditorAd();
        setupClickListeners();
        setupObservers();
        PuzzleAnalytics.trackPuzzlePageEnter();
    }

    /**
     * Wires four views: toolbarLayout pops a stage, titleText exports, shareIcon opens the exit
     * dialog and the IAP banner's vipButton opens the VIP page.
     */
    public final void setupClickListeners() {
        ViewClicks.setClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SplitEditorActivity.onStageClick(SplitEditorActivity.this, view);
            }
        }, getBinding().toolbarLayout);
        ViewClicks.setClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SplitEditorActivity.onExportClick(SplitEditorActivity.this, view);
            }
        }, getBinding().titleText);
        ViewClicks.setClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SplitEditorActivity.onCloseClick(SplitEditorActivity.this, view);
            }
        }, getBinding().shareIcon);
        ViewClicks.setClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SplitEditorActivity.onVipClick(view);
            }
        }, getBinding().iapBanner.vipButton);
    }

    /**
     * When isSplitMode is true, saving waits on a dialog: the negative button opens the VIP page
     * and the positive one shows an ad whose callback saves. Otherwise the save is logged and
     * started at once; with no render controller nothing is saved.
     */
    public final void requestExport() {
        if (isSplitMode()) {
            new MaterialAlertDialogBuilder(this, 2131886329).setTitle(getResources().getString(2131820911)).setMessage(getResources().getString(2131820589)).setNegativeButton(getResources().getString(2131820627), new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    SplitEditorActivity.onGoProClick(dialogInterface, which);
                }
            }).setPositiveButton(getResources().getString(2131821000), new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    SplitEditorActivity.onWatchAdClick(SplitEditorActivity.this, dialogInterface, which);
                }
            }).show();
            return;
        }
        PuzzleAnalytics.trackSaveStart();
        SplitRenderController splitRenderController = this.renderController;
        if (splitRenderController != null) {
            splitRenderController.saveCroppedImage();
        }
    }

    /**
     * The first call builds the ad manager through AdControllerInitializer; later calls return the
     * same instance.
     */
    public final EditorAdManager getAdController() {
        return (EditorAdManager) this.adControllerLazy.getValue();
    }

    public final SplitEditLayoutBinding getBinding() {
        return (SplitEditLayoutBinding) this.bindingLazy.getValue();
    }
}
