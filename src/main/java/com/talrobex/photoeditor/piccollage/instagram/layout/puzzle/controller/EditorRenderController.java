/*
 * Runs the collage editor's drawing surface. On attach it builds a StickerView inside the holder's
 * container and a SquarePuzzleView inside that sticker view. It then loads the project's photos
 * through Glide into a shared BitmapCache and hands them to the puzzle pieces. Inner bridge
 * classes carry out the RenderService sub-controls (border, piece photo, background blur,
 * stickers, text, filter), and all of them act on the same puzzleView, stickerView, layout and
 * bitmapCache fields. The cache maps each bitmap back to its file path, which is how replace,
 * delete and filter find the project's photo. Saving captures the puzzle view with its stickers,
 * writes it off the main thread, then opens a result screen.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.puzzle.PuzzleContainerHolder;

import app.editor.LayoutFactory;
import com.blankj.utilcode.util.ImageUtils;

import app.analytics.PuzzleAnalytics;
import app.sticker.StickerComb;

import com.google.android.material.snackbar.Snackbar;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrobex.photoeditor.piccollage.instagram.R;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.base.BaseEditorController;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model.BorderStyle;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model.PhotoProject;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model.SaveResult;
import com.talrobex.photoeditor.piccollage.instagram.layout.result.PhotoResultFragment;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzlePiece;
import com.xiaopo.flying.puzzle.PuzzleView;
import com.xiaopo.flying.puzzle.SquarePuzzleView;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;
import com.xiaopo.flying.sticker.StickerView;

import args.ResultArgs;

import blur.BlurUtils;

import cropratio.Ratio;

import device.FeedbackPrompt;

import filter.FilterConfig;
import filter.FilterType;

import gpu.GpuFilters;

import image.ImageLoader;

import loading.LoadingDialog;

import mode.ModeMapper;

import observer.ObserverList;

import service.RenderService;

import tracking.ModeTracker;
import tracking.SaveState;

import stage.BaseStage;

import core.ControllerContext;
import stage.StageType;

import utils.DrawableUtils;
import utils.FileStreams;
import utils.ImageSaver;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * Acts as its own RenderService: the constructor registers it through setEditor, and the getters
 * return the inner bridge objects. Several bridges answer more than one getter; borderBridge is
 * both BorderControl and BorderHolder, and textStickerBridge is TextControl, TextRenderer,
 * TextState and TextEditor.
 */
public class EditorRenderController extends BaseEditorController<PuzzleContainerHolder, RenderService> implements RenderService {

    public ObserverList<Object> taskQueue = new ObserverList<>();
    /**
     * Set from the display width in onAttach and used as both sides of Glide's override size, so
     * every loaded photo is scaled to fit inside a screenWidth square; it is 0 until onAttach
     * runs.
     */
    public int screenWidth = 0;

    /**
     * The layout currently shown. setupPuzzle, applyProject, the default renderer and deletePiece
     * each replace it before calling fillPieces, which reads its area count.
     */
    public PuzzleLayout layout;

    /**
     * Stays null until setupPuzzle runs with a container present; the bridges use it without a
     * null check, so they may only be called after onAttach.
     */
    public SquarePuzzleView puzzleView = null;

    /**
     * Parent of puzzleView, so stickers are drawn above the collage; saveCollage also uses it to
     * paint the stickers onto the captured bitmap.
     */
    public StickerView stickerView = null;

    /**
     * Shared by the initial load, piece replace, delete and filter. Its list is in load-completion
     * order, not photo order, because each Glide callback appends as it finishes.
     */
    public BitmapCache bitmapCache = new BitmapCache();

    /**
     * The bridges are inner classes and read this controller's fields at call time, so they can be
     * built here before the views they drive exist.
     */
    public BorderControl borderBridge = new BorderStyleBridge();

    public PieceControl piecePhotoBridge = new PiecePhotoBridge();

    public BackgroundControl backgroundBridge = new BackgroundBlurBridge();

    public StickerControl stickerBridge = new StickerBridge();

    public TextControl textStickerBridge = new TextStickerBridge();

    public FilterBridge filterBridge = new FilterBridge();

    public EditorRenderController(Context context, ControllerContext controllingHub, PuzzleContainerHolder holder) {
        super(context, controllingHub, holder);

        setEditor(this);
    }

    /**
     * Caps the puzzle view at the container's current size. Before the container is laid out its
     * width and height are 0, which is why this runs through scheduleMaxSizeUpdate rather than
     * directly in onAttach.
     */
    private void updateMaxSize() {
        PuzzleContainerHolder holder = getHolder();
        if (holder == null) {
            return;
        }
        View containerView = holder.getContainerView();
        if (containerView == null) {
            return;
        }

        puzzleView.setMaxHeight(containerView.getHeight());

        puzzleView.setMaxWidth(containerView.getWidth());
    }

    /**
     * Runs on the io scheduler. The same bitmap is written twice, once to the gallery under
     * "CollagePlus_" plus the current time in milliseconds and once to a temp file, and both
     * results go into one SaveResult. The temp path is the one showResult later opens.
     */
    private SaveResult saveBitmap(final Bitmap bitmap) throws Exception {
        return new SaveResult(ImageSaver.saveToGallery(getHolder().getContext(), bitmap, "CollagePlus_" + System.currentTimeMillis(), ""),
                ImageSaver.saveToTemp(bitmap));
    }

    /**
     * Delivered on the main thread. The dialog is dismissed first so that neither branch leaves it
     * on screen. On failure the analytics message carries only the SDK level, for example "OS_33".
     */
    private void onSaveResult(SaveResult result) throws Exception {
        LoadingDialog.dismiss();

        if (result.getSuccess()) {
            trackMode();
            PuzzleAnalytics.trackSaveSuccess();

            showResult(result.getTempPath());

            FeedbackPrompt.showFeedbackPrompt(getHolder().getContext());
            // Marked saved only after the result screen and the feedback prompt are started, so a
            // failed save leaves the flag as it was.
            SaveState.INSTANCE.setSaved(true);
        } else {
            Snackbar.make(getHolder().getContainerView(), R.string.not_save, Snackbar.LENGTH_SHORT).show();
            PuzzleAnalytics.trackSaveFailed();
            PuzzleAnalytics.trackSaveFailedWithMessage("OS_" + Build.VERSION.SDK_INT);
        }
    }

    /**
     * Same failure path as a false SaveResult, but the message gets the exception text added, for
     * example "OS_33_" followed by the message; a null message adds the word "null" through string
     * concatenation.
     */
    private void onSaveError(Throwable throwable) throws Exception {
        LoadingDialog.dismiss();

        Snackbar.make(getHolder().getContainerView(), R.string.not_save, Snackbar.LENGTH_SHORT).show();
        PuzzleAnalytics.trackSaveFailed();
        PuzzleAnalytics.trackSaveFailedWithMessage("OS_" + Build.VERSION.SDK_INT + "_" + throwable.getMessage());
    }

    @Override
    public void onAttach() {
        super.onAttach();

        // Must be set before setupViews, because setupPuzzle starts the photo loads that use it as
        // the decode size.
        screenWidth = getHolder().getContext().getResources().getDisplayMetrics().widthPixels;

        setupViews();

        // Called after setupViews, because the queued update dereferences puzzleView.
        scheduleMaxSizeUpdate();

        // The engine starts on a stage with no behaviour of its own; piece and sticker taps later
        // switch the stage service to real tools.
        getHolder().getEngineService().setStage(new EmptyPhotoStage());

    }

    @Override
    public void finishEditing() {
    }

    /**
     * Every caller sets layout on puzzleView before calling, because the piece count is read from
     * the current layout. The bitmap list is used in its own order.
     */
    public final void fillPieces(List<Bitmap> bitmapList, PhotoProject project) {
        int photosSize = project.getPhotoPaths().size();
        int bitmapsSize = Math.min(photosSize, layout.getAreaCount());
        // Requires exactly min(photo count, layout.getAreaCount()) bitmaps, the same count setupPuzzle passes
        // as loadSize. Any other size leaves the pieces untouched without an error.
        if (bitmapList.size() != bitmapsSize) {
            return;
        }
        if (photosSize < layout.getAreaCount()) {
            // fewer photos than pieces: repeat the loaded bitmaps to fill every piece
            for (int i = 0; i < layout.getAreaCount(); ++i) {
                // The modulo cycles the loaded bitmaps. With 2 bitmaps and layout.getAreaCount() of 5, the
                // indices are 0, 1, 0, 1, 0. With no photos bitmapsSize is 0 and i % 0 throws
                // ArithmeticException, so at least one photo is required.
                puzzleView.addPiece(bitmapList.get(i % bitmapsSize));
            }
        } else {
            // Here the photos cover every area, so the list holds exactly layout.getAreaCount()
            // bitmaps; with 6 photos on a 4-area layout, 4 bitmaps fill the 4 pieces one to one.
            puzzleView.addPieces(bitmapList);
        }
    }

    /**
     * Does nothing while the engine has no project.
     */
    public final void trackMode() {
        PhotoProject project = getHolder().getEngineService().getProject();
        if (project != null) {
            ModeTracker.INSTANCE.track(ModeMapper.map(project.getMode()));
        }
    }

    public final void setupPuzzle() {
        PuzzleContainerHolder puzzleContainerHolder = getHolder();
        if (puzzleContainerHolder.getContainerView() == null) {
            return;
        }

        final PhotoProject project = getHolder().getEngineService().getProject();
        // The project's style and theme ids are written back next, so the project records the ids
        // of the layout that was actually found rather than the ones it asked for.
        layout = LayoutFactory.findLayout(project.getStyleId(), project.getPieceSize(), project.getThemeId());

        project.setStyleId(layout.getStyleId());
        project.setThemeId(layout.getThemeId());

        puzzleView = new SquarePuzzleView(getHolder().getContext());
        puzzleView.setPuzzleLayout(layout);
        puzzleView.setTouchEnable(true);
        puzzleView.setNeedDrawLine(false);
        puzzleView.setNeedDrawOuterLine(false);
        // Piece lines are turned off and transparent, so only the selected piece shows its outline
        // and handle bars in the accent color.
        puzzleView.setLineSize(4);
        puzzleView.setLineColor(Color.TRANSPARENT);
        int color = getHolder().getContext().getColor(R.color.colorAccent);
        puzzleView.setSelectedLineColor(color);
        puzzleView.setHandleBarColor(color);
        puzzleView.setAnimateDuration(300);
        puzzleView.setBackgroundColor(getHolder().getContext().getResources().getColor(R.color.puzzle_bg_color));

        // Piece selection and sticker selection are kept apart: selecting a piece clears any
        // sticker selection, and the COLLAGE tools appear only while a piece is actually being
        // handled.
        puzzleView.setOnPieceSelectedListener(new PuzzleView.OnPieceSelectedListener() {
            @Override
            public void onPieceSelected(PuzzlePiece piece, int position) {
                getHolder().getStageService().clearStage();
                if (puzzleView.hasHandlingPiece()) {
                    getHolder().getStageService().setStage(StageType.COLLAGE);

                    stickerView.clearSelection();
                }
            }

            @Override
            public void onPieceUnselected() {
                getHolder().getStageService().clearStage();
            }
        });
        // Default gap between pieces; BorderStyleBridge.applyBorderStyle later overwrites it with
        // the style's inner padding.
        puzzleView.setPiecePadding(10.0f);

        // Requires setupStickers to have run first, since stickerView is created there; nesting
        // the puzzle inside the sticker view keeps stickers drawn over the pieces.
        stickerView.addView(puzzleView);

        // This dialog is dismissed only when the load callback fires.
        LoadingDialog.show(getHolder().getContext(), getHolder()
                .getContext().getResources().getString(R.string.preparing));

        // The last argument is the count fillPieces expects. For example, 3 photos on a 4-area
        // layout give 3, and 6 photos on a 4-area layout give 4.
        bitmapCache.loadProjectPhotos(project, new BitmapsCallback() {
            @Override
            public void onBitmapsLoaded(List<Bitmap> bitmaps) {
                LoadingDialog.dismiss();

                fillPieces(bitmaps, project);
            }
        }, Math.min(project.getPhotoPaths().size(), layout.getAreaCount()));
    }

    /**
     * The order matters: the sticker view must exist before setupPuzzle adds the puzzle view into
     * it.
     */
    public final void setupViews() {
        setupStickers();

        setupPuzzle();
    }

    public final void setupStickers() {
        PuzzleContainerHolder puzzleContainerHolder = getHolder();
        ViewGroup containerLayout = puzzleContainerHolder.getContainerView();
        if (containerLayout == null) {
            return;
        }

        // Wrap-content and centered in the parent, so the sticker view takes the size of the
        // puzzle view it holds and sits in the middle of the container.
        stickerView = new StickerView(getHolder().getContext());
        RelativeLayout.LayoutParams stickerLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        stickerLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        containerLayout.addView(stickerView, stickerLayout);

        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(getHolder().getContext(), R.drawable.btn_sticker_delete), 0);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(getHolder().getContext(), R.drawable.btn_sticker_mirror), 3);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());
        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(getHolder().getContext(), R.drawable.btn_sticker_resize), 1);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        // Each icon is paired with the event it fires when tapped: delete, horizontal flip, or
        // zoom.
        stickerView.setIcons(Arrays.asList(deleteIcon, flipIcon, zoomIcon));

        stickerView.setLocked(false);
        // Stickers stay movable by touch, and constrained mode asks the sticker library to keep
        // them inside the view.
        stickerView.setConstrained(true);
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerDragFinished(@NonNull com.xiaopo.flying.sticker.Sticker sticker) {
            }

            @Override
            public void onStickerZoomFinished(@NonNull com.xiaopo.flying.sticker.Sticker sticker) {
            }

            @Override
            public void onStickerFlipped(@NonNull com.xiaopo.flying.sticker.Sticker sticker) {
            }

            // Only DrawableSticker, the type addStickerFromPath creates, switches the stage here.
            // Text stickers added by addTextSticker do not.
            @Override
            public void onStickerAdded(@NonNull com.xiaopo.flying.sticker.Sticker sticker) {
                new StringBuilder().append("onStickerAdded ").append(Thread.currentThread().getName());

                if (sticker instanceof DrawableSticker) {
                    // The current sticker is read before the stage is switched and is selected
                    // again afterwards, so the newly added picture sticker stays selected for the
                    // sticker tools.
                    com.xiaopo.flying.sticker.Sticker selectedSticker = stickerView.getCurrentSticker();
                    getHolder().getStageService().clearStage();
                    getHolder().getStageService().setStage(StageType.COLLAGE_STICKER);
                    stickerView.select(selectedSticker);
                }
            }

            // A tap always selects the sticker, then opens the TEXT tools for text stickers and
            // the picture-sticker tools for every other kind.
            @Override
            public void onStickerClicked(@NonNull com.xiaopo.flying.sticker.Sticker sticker) {
                getHolder().getStageService().clearStage();
                stickerView.select(sticker);

                if (sticker instanceof TextSticker) {
                    getHolder().getStageService().setStage(StageType.TEXT);
                } else {
                    getHolder().getStageService().setStage(StageType.COLLAGE_STICKER);
                }

            }

            @Override
            public void onStickerTouchedDown(@NonNull com.xiaopo.flying.sticker.Sticker sticker) {
            }

            // Clears the stage so no tool panel stays open for a sticker that is gone.
            @Override
            public void onStickerDeleted(@NonNull com.xiaopo.flying.sticker.Sticker sticker) {
                getHolder().getStageService().clearStage();

            }

            @Override
            public void onStickerDoubleTapped(@NonNull com.xiaopo.flying.sticker.Sticker sticker) {
            }
        });
    }

    /**
     * Drops the piece selection and forces a redraw.
     */
    @Override
    public void refreshLayout() {
        puzzleView.clearHandlingPiece();
        puzzleView.invalidate();
    }

    /**
     * A null ratio throws IllegalStateException before anything changes. The ratio is stored in
     * the project first, then applied to the view, and requestLayout makes the square view measure
     * again at the new aspect.
     */
    @Override
    public void setRatio(Ratio ratio) {
        if (ratio == null) {
            throw new IllegalStateException("ratio is Null");
        }
        final PhotoProject project = getHolder().getEngineService().getProject();
        project.setRatio(ratio);

        puzzleView.setRatio(ratio.getAspectRatio());

        puzzleView.requestLayout();
    }

    /**
     * The view is captured at its on-screen size on the main thread, and the stickers are painted
     * onto that same bitmap; only the file writes move to the io scheduler, and the result comes
     * back on the main thread for the UI.
     */
    public void saveCollage() {
        Bitmap puzzleBitmap = ImageUtils.view2Bitmap(puzzleView);
        stickerView.drawStickers(puzzleBitmap);

        if (puzzleBitmap == null) {
            Snackbar.make(getHolder().getContainerView(), R.string.not_save, Snackbar.LENGTH_SHORT).show();
            PuzzleAnalytics.trackSaveFailed();
            PuzzleAnalytics.trackSaveFailedWithMessage("bitmap_null");
            return;
        }

        LoadingDialog.show(getHolder().getContext(), getHolder()
                .getContext().getResources().getString(R.string.saving));

        // The subscription is kept in disposables, and its two handlers share the dialog and
        // Snackbar work with the save path above.
        disposables.add(Observable.fromCallable(() -> saveBitmap(puzzleBitmap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onSaveResult(result), throwable -> onSaveError(throwable)));
    }

    /**
     * A stage with no tools, set on attach so that no tool panel shows before the user picks
     * something.
     */
    public class EmptyPhotoStage extends BaseStage {
    }

    /**
     * The result fragment is added over R.id.container and put on the back stack, so Back returns
     * to the editor. commitAllowingStateLoss lets the commit go ahead even if the activity's state
     * was already saved while the asynchronous save ran.
     */
    public final void showResult(String path) {
        //show result
        Fragment photoResultFragment = new PhotoResultFragment();
        photoResultFragment.setArguments(ResultArgs.create(path));
        getHolder().getContext().
                getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, photoResultFragment)
                .addToBackStack("")
                .commitAllowingStateLoss();
    }

    @Override
    public void applyProject(PhotoProject project) {
        // The engine's project is changed in place, so everything else that holds it sees the new
        // theme and style ids.
        PhotoProject target = getHolder().getEngineService().getProject();
        target.setThemeId(project.getThemeId());
        target.setStyleId(project.getStyleId());

        // Only the theme and style are taken from the argument; the piece count stays the
        // target's. The already loaded bitmaps are reused without reloading, so fillPieces does
        // nothing if their count no longer matches min(photo count, new layout.getAreaCount()).
        layout = LayoutFactory.createLayout(target.getStyleId(), target.getPieceSize() - 1, target.getThemeId());
        puzzleView.setPuzzleLayout(layout);
        fillPieces(bitmapCache.bitmaps, target);
    }

    @Override
    public RenderService.TextControl getTextController() {
        return textStickerBridge;
    }

    @Override
    public RenderService.BackgroundControl getBackgroundController() {
        return backgroundBridge;
    }

    @Override
    public RenderService.StickerControl getStickerController() {
        return stickerBridge;
    }

    @Override
    public RenderService.StitchRenderer getFilterController() {
        return null;
    }

    @Override
    public RenderService.PieceControl getPiecePhotoController() {
        return piecePhotoBridge;
    }

    @Override
    public RenderService.BorderControl getBorderController() {
        return borderBridge;
    }

    /**
     * Uses the RenderService interface's default implementation.
     */
    @Override
    public RenderService.RatioControl getRatioController() {
        return RenderService.super.getRatioController();
    }

    @Override
    public FilterControl getFilterBridge() {
        return filterBridge;
    }

    /**
     * BASE tool 16: the picked photo joins the project, and the photos are laid out in the first
     * layout for one piece more.
     */
    @Override
    public ImageRenderer getDefaultRenderer() {
        // loadBitmapFromPath adds the new bitmap to the cache before this target runs. The photo
        // count and the bitmap count therefore both grow by one before fillPieces checks them; for
        // example, 3 photos become 4 photos and 4 bitmaps under a layout found for 4 pieces.
        return path -> bitmapCache.loadBitmapFromPath(path, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                PhotoProject project = getHolder().getEngineService().getProject();
                // The photo joins the project only after its bitmap has loaded, so a path that
                // fails to load never enters the project.
                project.getPhotoPaths().add(new LocalMedia(path));
                project.setPieceSize(project.getPhotoPaths().size());
                layout = LayoutFactory.findLayout(-1, project.getPieceSize(), -1);
                project.setStyleId(layout.getStyleId());
                project.setThemeId(layout.getThemeId());
                puzzleView.setPuzzleLayout(layout);
                fillPieces(bitmapCache.bitmaps, project);
            }
        });
    }

    @Override
    public BorderHolder getBorderHolder() {
        return borderBridge;
    }

    @Override
    public ImageEditor getImageEditor() {
        return piecePhotoBridge;
    }

    @Override
    public CollageSticker getCollageSticker() {
        return stickerBridge;
    }

    @Override
    public TextRenderer getTextRenderer() {
        return textStickerBridge;
    }

    @Override
    public TextState getTextState() {
        return textStickerBridge;
    }

    @Override
    public TextEditor getTextEditor() {
        return textStickerBridge;
    }

    @Override
    public BackgroundView getBackgroundView() {
        return backgroundBridge;
    }

    /**
     * Clearing the selection leaves the stickers as they are.
     */
    @Override
    public SelectionRenderer getSelectionRenderer() {
        // Returned as a lambda over stickerView, so the sticker view is looked up each time the
        // renderer runs, not when it is created.
        return () -> stickerView.clearSelection();
    }

    /**
     * post queues the update on the container's UI thread to run after the current attach work, by
     * which time a layout pass can have given the container its size.
     */
    public final void scheduleMaxSizeUpdate() {
        getHolder().getContainerView().post(() -> updateMaxSize());
    }

    /**
     * Keeps a list of loaded bitmaps together with a map from each bitmap to its source path.
     * addBitmap and removeBitmap change both, so the two stay in step. A piece's BitmapDrawable
     * hands back the same bitmap object, which is how a piece is traced back to its file.
     */
    public class BitmapCache {

        /**
         * fillPieces receives this same list, not a copy, so later adds and removes change what it
         * sees on its next call.
         */
        public List<Bitmap> bitmaps = new ArrayList<>();

        public Map<Bitmap, String> pathsByBitmap = new HashMap<>();

        public void addBitmap(Bitmap bitmap, String path) {
            bitmaps.add(bitmap);
            pathsByBitmap.put(bitmap, path);
        }

        public void removeBitmap(Bitmap bitmap) {
            bitmaps.remove(bitmap);
            pathsByBitmap.remove(bitmap);
        }

        /**
         * Returns null for any bitmap that never went through addBitmap, for example a sticker's
         * bitmap or one already removed.
         */
        public String getBitmapPath(Bitmap bitmap) {
            return pathsByBitmap.get(bitmap);
        }

        /**
         * Every photo path is requested, but the callback waits only for loadSize bitmaps, less
         * the photos that failed to load.
         */
        public void loadProjectPhotos(PhotoProject project, BitmapsCallback callback, int loadSize) {
            ArrayList<LocalMedia> photoPaths = project.getPhotoPaths();

            // Photos are scaled down to fit a screenWidth square without cropping; with a
            // 1080-pixel screen, a 4000x3000 photo decodes at 1080x810.
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .override(screenWidth, screenWidth)
                    .centerInside();

            // A one-element array because the anonymous Glide targets can only capture effectively
            // final locals, yet every failure must increase the shared count.
            int[] failed = {0};
            for (int i = 0; i < photoPaths.size(); i++) {
                String path = photoPaths.get(i).getPath();

                // JPEG paths decode as RGB_565, two bytes a pixel instead of four, since JPEG
                // carries no alpha. The check is case-sensitive, so "photo.JPG" keeps the default
                // format.
                if (path.endsWith("jpg") || path.endsWith("jpeg")) {
                    requestOptions.format(DecodeFormat.PREFER_RGB_565);
                }

                Glide.with(getHolder().getContext()).asBitmap()
                        .apply(requestOptions)
                        .load(path)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                addBitmap(bitmap, path);

                                // Fires once, when loaded bitmaps plus failures first reach
                                // loadSize. For example, with loadSize 3 and one failure, 2
                                // bitmaps plus 1 failure equals 3, so the callback gets 2 bitmaps,
                                // and fillPieces then leaves the pieces untouched because 2 is not
                                // 3.
                                if (bitmaps.size() + failed[0] == loadSize) {
                                    callback.onBitmapsLoaded(bitmaps);
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // Pre-increment, so this failure is counted before the comparison.
                                if (bitmaps.size() + ++failed[0] == loadSize) {
                                    callback.onBitmapsLoaded(bitmaps);
                                }
                            }
                        });

            }
        }

        /**
         * Same decode settings as loadBitmapFromPath but nothing is added to the cache, so sticker
         * images never change the bitmap count that fillPieces compares. A failed load reaches no
         * handler.
         */
        public void loadBitmapFromStorage(String path, Target<Bitmap> bitmapHandler) {
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .override(screenWidth, screenWidth)
                    .centerInside();
            Glide.with(context).asBitmap()
                    .apply(requestOptions)
                    .load(path)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            bitmapHandler.onResourceReady(resource, transition);
                        }
                    });
        }

        /**
         * The bitmap enters the cache before the handler runs, so the handler can already look up
         * its path or count it in bitmaps. A failed load reaches no handler.
         */
        public void loadBitmapFromPath(String path, Target<Bitmap> bitmapHandler) {
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .override(screenWidth, screenWidth)
                    .centerInside();
            Glide.with(context).asBitmap()
                    .apply(requestOptions)
                    .load(path)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            addBitmap(bitmap, path);
                            bitmapHandler.onResourceReady(bitmap, transition);
                        }
                    });
        }
    }

    /**
     * Maps a BorderStyle onto the puzzle view. The style's inner padding becomes the gap between
     * pieces, its radius becomes the piece corner radian, and its line color becomes the piece
     * lines.
     */
    public class BorderStyleBridge implements BorderControl {

        @Override
        public void applyBorderStyle(BorderStyle style) {
            puzzleView.setPiecePadding(style.getInnerPadding());
            puzzleView.setPieceRadian(style.getRadius());
            puzzleView.setLineColor(style.getLineColor());
        }

        @Override
        public BorderStyle getBorderStyle() {
            // Built from the view's live values, with the view's top padding as the fourth value,
            // so it reflects what is on screen even if no style was ever applied.
            return new BorderStyle(puzzleView.getPiecePadding(), puzzleView.getPieceRadian(),
                    puzzleView.getLineColor(), puzzleView.getPaddingTop());
        }

        @Override
        public void setBorderWidth(int width) {
            puzzleView.setBorder(width, true);
        }
    }

    public class PiecePhotoBridge implements PieceControl {

        @Override
        public void setPieceImage(String path) {
            // TextUtils.isEmpty treats null and "" alike, and both are ignored.
            // As a replace: the piece's old bitmap leaves the cache, so a later re-layout still
            // finds one bitmap a photo.
            if (!TextUtils.isEmpty(path)) {
                replacePieceImage(path);
            }
        }

        @Override
        public void flipPieceHorizontal() {
            puzzleView.flipHorizontally();
        }

        @Override
        public void flipPieceVertical() {
            puzzleView.flipVertically();
        }

        @Override
        public void rotatePiece() {
            // A quarter turn each call, so four calls bring the piece back to where it started.
            puzzleView.rotate(90);
        }

        @Override
        public int getPiecePosition() {
            return puzzleView.getHandlingPiecePosition();
        }

        /**
         * Returns null when no piece is selected, when its drawable is not a BitmapDrawable, or
         * when its bitmap is not in the cache.
         */
        @Override
        public String getPieceImagePath() {
            PuzzlePiece handlingPiece = puzzleView.getHandlingPiece();
            String path = null;
            if (handlingPiece != null) {
                Drawable drawable = handlingPiece.getDrawable();
                if (drawable instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    path = bitmapCache.getBitmapPath(bitmap);
                }
            }
            return path;
        }

        @Override
        public void replacePieceImage(String path) {
            // The selected piece is read when the load finishes, not when it is requested, so the
            // new photo goes to whichever piece is selected at that moment; with none selected, no
            // piece changes.
            bitmapCache.loadBitmapFromPath(path, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    PuzzlePiece handlingPiece = puzzleView.getHandlingPiece();
                    if (handlingPiece != null) {
                        Drawable drawable = handlingPiece.getDrawable();
                        if (drawable instanceof BitmapDrawable) {
                            Bitmap oldBitmap = ((BitmapDrawable) drawable).getBitmap();
                            // the project's photo follows the piece, so a later delete finds it
                            int index = photoIndex(bitmapCache.getBitmapPath(oldBitmap));
                            if (index >= 0) {
                                getHolder().getEngineService().getProject().getPhotoPaths().set(index, new LocalMedia(path));
                            }
                            //removePhoto from cache
                            bitmapCache.removeBitmap(oldBitmap);
                        }
                        // A non-bitmap drawable skips the bookkeeping above, but the piece still
                        // gets the new image.
                        puzzleView.replace(resource, path);
                    }
                }
            });
        }

        @Override
        public void deletePiece() {
            // Drops the tapped piece's photo and lays the others out in the first layout for one
            // piece fewer; the last photo stays.
            PuzzlePiece handlingPiece = puzzleView.getHandlingPiece();
            PhotoProject project = getHolder().getEngineService().getProject();
            // Nothing happens when no piece is selected, when the piece holds no bitmap, or when
            // one photo or fewer is left.
            if (handlingPiece == null || !(handlingPiece.getDrawable() instanceof BitmapDrawable)
                    || project.getPhotoPaths().size() <= 1) {
                return;
            }
            Bitmap bitmap = ((BitmapDrawable) handlingPiece.getDrawable()).getBitmap();
            String path = bitmapCache.getBitmapPath(bitmap);
            bitmapCache.removeBitmap(bitmap);
            ArrayList<LocalMedia> photos = project.getPhotoPaths();
            // When the bitmap had no cached path, photoIndex finds nothing and the photo list
            // keeps its length, although the bitmap has already left the cache.
            int index = photoIndex(path);
            if (index >= 0) {
                photos.remove(index);
            }
            project.setPieceSize(photos.size());
            // For example, deleting one of 4 photos leaves 3 photos and 3 bitmaps, and the first
            // layout found for 3 pieces is shown.
            layout = LayoutFactory.findLayout(-1, photos.size(), -1);
            project.setStyleId(layout.getStyleId());
            project.setThemeId(layout.getThemeId());
            puzzleView.setPuzzleLayout(layout);
            fillPieces(bitmapCache.bitmaps, project);
            getHolder().getStageService().clearStage();
        }

        /** The index of the project's photo at path, or -1. */
        private int photoIndex(String path) {
            ArrayList<LocalMedia> photos = getHolder().getEngineService().getProject().getPhotoPaths();
            for (int i = 0; i < photos.size(); i++) {
                if (photos.get(i).getPath().equals(path)) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * Keeps a blur flag and the background drawable that was last captured before blurring, so
     * removeBlur can put back an unblurred background.
     */
    public class BackgroundBlurBridge implements BackgroundControl {
        public boolean blurred = false;

        public Drawable originalBackground;

        @Override
        public void applyBlur() {
            // The guard keeps a second call from capturing the already blurred background as the
            // original to restore.
            if (blurred) {
                return;
            }
            blurBackground();
            blurred = true;
        }

        @Override
        public boolean isBlurred() {
            return blurred;
        }

        @Override
        public void removeBlur() {
            //restore the original background
            puzzleView.setBackgroundDrawable(originalBackground);
            blurred = false;
        }

        @Override
        public void setBackgroundDrawable(Drawable drawable) {
            puzzleView.setBackgroundDrawable(drawable);

            // While blur is on, the new drawable is blurred at once, and captureBackground records
            // it as the drawable to restore.
            if (blurred) {
                blurBackground();
            }
        }

        @Override
        public void setBackgroundImage(String path) {
            // Loads asynchronously; the blur flag is checked when the image arrives, so a blur
            // turned on in the meantime still applies.
            ImageLoader.load(path, puzzleView.getContext(), new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    puzzleView.setBackgroundDrawable(new BitmapDrawable(resource));

                    if (blurred) {
                        blurBackground();
                    }
                }
            });
        }

        /**
         * Draws the current background into a bitmap the size of the puzzle view, blurs it with
         * radius 24 at that size, and sets the result as the new background. Without a background
         * it does nothing.
         */
        public final void blurBackground() {
            Bitmap backgroundImage = captureBackground();
            if (backgroundImage == null) {
                return;
            }
            Bitmap blurBitmap = BlurUtils.blur(getHolder().getContext(), backgroundImage, 24.0f, backgroundImage.getWidth(), backgroundImage.getHeight());

            BitmapDrawable drawable = new BitmapDrawable(blurBitmap);
            puzzleView.setBackground(drawable);
        }

        public Bitmap captureBackground() {
            Drawable background = puzzleView.getBackground();

            // Recorded before the null check, so a missing background is also remembered, and
            // removeBlur will then set none.
            originalBackground = background;

            if (background == null) {
                return null;
            }
            //copy a new bitmap from source background;
            return DrawableUtils.toBitmap(background, puzzleView.getWidth(), puzzleView.getHeight());
        }
    }

    public class StickerBridge implements StickerControl {

        @Override
        public void addStickerFromPath(String path) {
            // Uses the loader that skips the piece cache; the new DrawableSticker then triggers
            // onStickerAdded, which switches to the sticker tools.
            bitmapCache.loadBitmapFromStorage(path, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    stickerView.addSticker(new DrawableSticker(new BitmapDrawable(resource)));
                }
            });
        }

        @Override
        public void rotateSticker() {
            com.xiaopo.flying.sticker.Sticker currentSticker = stickerView.getCurrentSticker();
            // Does nothing when no sticker is selected; otherwise the selected sticker turns a
            // quarter turn each call.
            if (currentSticker == null) {
                return;
            }
            stickerView.rotate(currentSticker, 90);
        }

        @Override
        public void flipStickerHorizontal() {
            stickerView.flipCurrentSticker(StickerView.FLIP_HORIZONTALLY);
        }

        @Override
        public void flipStickerVertical() {
            stickerView.flipCurrentSticker(StickerView.FLIP_VERTICALLY);
        }

        @Override
        public void removeCurrentSticker() {
            stickerView.removeCurrentSticker();
        }

        @Override
        public int getStickerCount() {
            return stickerView.getStickerCount();
        }

        @Override
        public void clearStickers() {
            stickerView.clearSelection();
        }

        @Override
        public void setStickerAlpha(int alpha) {

            stickerView.setStickerAlpha(stickerView.getCurrentSticker(), alpha);
        }

        @Override
        public int getStickerIndex() {
            return stickerView.indexOfSticker(stickerView.getCurrentSticker());
        }

        /** Moves the selected sticker to this place in the stack (0 = bottom). */
        @Override
        public void setLevel(int level) {
            com.xiaopo.flying.sticker.Sticker current = stickerView.getCurrentSticker();
            List<com.xiaopo.flying.sticker.Sticker> stickers = stickerView.getStickers();
            // Both bounds are checked against the stack size before removal. For example, with 4
            // stickers and the current one at 0, a level of 3 removes it, leaving 3, then add(3)
            // puts it on top.
            if (current != null && level >= 0 && level < stickers.size() && stickers.remove(current)) {
                stickers.add(level, current);
                stickerView.invalidate();
            }
        }

        /** The picture stickers' combs, each made at its sticker's first change. */
        private final Map<com.xiaopo.flying.sticker.Sticker, StickerComb> combs = new WeakHashMap<>();

        @Override
        public void changeShape() {
            changeComb(StickerComb::changeShape);
        }

        @Override
        public void changeRowSpacing() {
            changeComb(StickerComb::changeRowSpacing);
        }

        @Override
        public void changeEdgeSpacing() {
            changeComb(StickerComb::changeEdgeSpacing);
        }

        @Override
        public void changeStyle() {
            changeComb(StickerComb::changeStyle);
        }

        /** Redraws the selected picture sticker with the change; other stickers stay as they are. */
        private void changeComb(Function<StickerComb, Bitmap> change) {
            com.xiaopo.flying.sticker.Sticker current = stickerView.getCurrentSticker();
            StickerComb comb = combs.get(current);
            if (comb == null && current instanceof DrawableSticker && current.getDrawable() instanceof BitmapDrawable) {
                comb = new StickerComb(((BitmapDrawable) current.getDrawable()).getBitmap());
                combs.put(current, comb);
            }
            if (comb != null) {
                BitmapDrawable picture = new BitmapDrawable(change.apply(comb));
                picture.setAlpha(current.getDrawable().getAlpha());
                current.setDrawable(picture);
                stickerView.invalidate();
            }
        }
    }

    /**
     * Each setter acts only when the current sticker is a TextSticker and otherwise does nothing.
     * Getters fall back to 0 or "", except getTextSize, which throws.
     */
    public class TextStickerBridge implements RenderService.TextControl {

        /**
         * True only while the selected sticker is a TextSticker; a selected picture sticker or no
         * selection gives false.
         */
        @Override
        public boolean hasTextSelected() {
            com.xiaopo.flying.sticker.Sticker currentSticker = stickerView.getCurrentSticker();
            return (currentSticker instanceof TextSticker);
        }

        /**
         * Drawable alpha runs from 0, fully transparent, to 255, opaque.
         */
        @Override
        public void setTextAlpha(int alpha) {
            com.xiaopo.flying.sticker.Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof TextSticker) {
                TextSticker current = (TextSticker) currentSticker;
                current.getDrawable().setAlpha(alpha);
                stickerView.invalidate();
            }
        }

        @Override
        public int getTextAlpha() {
            com.xiaopo.flying.sticker.Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof TextSticker) {
                return currentSticker.getDrawable().getAlpha();
            }
            return 0;
        }

        @Override
        public void setTextColor(int color) {
            com.xiaopo.flying.sticker.Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof TextSticker) {
                TextSticker current = (TextSticker) currentSticker;
                current.setTextColor(color);
                stickerView.invalidate();
            }
        }

        @Override
        public int getTextColor() {
            com.xiaopo.flying.sticker.Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof TextSticker) {
                TextSticker current = (TextSticker) currentSticker;
                return current.getTextColor();
            }
            return 0;
        }

        @Override
        public void setTextSize(int size) {
            com.xiaopo.flying.sticker.Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof TextSticker) {
                TextSticker current = (TextSticker) currentSticker;
                current.setShadowColor(size);
                stickerView.invalidate();
            }
        }

        @Override
        public int getTextSize() {
            com.xiaopo.flying.sticker.Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof TextSticker) {
                TextSticker current = (TextSticker) currentSticker;
                return current.getShadowColor();
            }
            throw new IllegalStateException("currentSticker is not TextSticker");

        }

        /**
         * The text is measured again after the font change so the sticker's bounds follow the new
         * glyph sizes.
         */
        @Override
        public void setTextTypeface(Typeface typeface) {
            com.xiaopo.flying.sticker.Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof TextSticker) {
                TextSticker current = (TextSticker) currentSticker;
                current.setTypeface(typeface);
                current.resizeText();
                stickerView.invalidate();
            }
        }

        /**
         * Builds a centered text sticker with a white shadow color and sizes it to its text before
         * adding it. onStickerAdded opens no stage for it.
         */
        public void addTextSticker(String text) {
            TextSticker shineFastText = new TextSticker(getHolder().getContext());
            shineFastText.setText(text);
            shineFastText.setShadowColor(Color.WHITE);
            shineFastText.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            shineFastText.resizeText();

            stickerView.addSticker(shineFastText);
        }

        @Override
        public void setTextAlignment(Layout.Alignment alignment) {
            com.xiaopo.flying.sticker.Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof TextSticker) {
                TextSticker current = (TextSticker) currentSticker;
                current.setTextAlign(alignment);
                stickerView.invalidate();
            }
        }

        @Override
        public int getTextAlignmentIndex() {
            com.xiaopo.flying.sticker.Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof TextSticker) {
                TextSticker current = (TextSticker) currentSticker;
                return current.getStrokeColor();
            }
            return 0;
        }

        /**
         * Only a selected text sticker is removed; a selected picture sticker stays.
         */
        @Override
        public void removeTextSticker() {
            com.xiaopo.flying.sticker.Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof TextSticker) {
                stickerView.remove(currentSticker);
            }
        }

        /**
         * Edits the selected text sticker in place; otherwise a new one is added. For example,
         * with a picture sticker selected, a new text sticker appears and the picture is
         * unchanged.
         */
        @Override
        public void setTextContent(String text) {
            com.xiaopo.flying.sticker.Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof TextSticker) {
                TextSticker current = (TextSticker) currentSticker;
                current.setText(text);
                current.resizeText();
                stickerView.invalidate();
            } else {
                addTextSticker(text);
            }
        }

        @Override
        public String getTextContent() {
            com.xiaopo.flying.sticker.Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof TextSticker) {
                TextSticker current = (TextSticker) currentSticker;
                return current.getText();
            }
            return "";
        }

        @Override
        public void setTextRotation(float rotation) {
            com.xiaopo.flying.sticker.Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof TextSticker) {
                TextSticker current = (TextSticker) currentSticker;
                current.setStrokeWidth(rotation);
                stickerView.invalidate();
            }
        }

        @Override
        public float getTextSpacing() {
            com.xiaopo.flying.sticker.Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof TextSticker) {
                TextSticker current = (TextSticker) currentSticker;
                return current.getStrokeWidth();
            }
            return 0;
        }

        @Override
        public int getTextShadowColor() {
            com.xiaopo.flying.sticker.Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof TextSticker) {
                TextSticker current = (TextSticker) currentSticker;
                return current.getShadowColor();
            }
            return 0;
        }

        @Override
        public void setTextShadowColor(int color) {
            com.xiaopo.flying.sticker.Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof TextSticker) {
                TextSticker current = (TextSticker) currentSticker;
                current.setShadowColor(color);
                stickerView.invalidate();
            }
        }

        @Override
        public int getStrokeColor() {
            com.xiaopo.flying.sticker.Sticker currentSticker = stickerView.getCurrentSticker();
            return currentSticker instanceof TextSticker ? ((TextSticker) currentSticker).getStrokeColor() : 0;
        }

        @Override
        public void setStrokeColor(int color) {
            com.xiaopo.flying.sticker.Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof TextSticker) {
                ((TextSticker) currentSticker).setStrokeColor(color);
                stickerView.invalidate();
            }
        }

        @Override
        public float getStrokeWidth() {
            com.xiaopo.flying.sticker.Sticker currentSticker = stickerView.getCurrentSticker();
            return currentSticker instanceof TextSticker ? ((TextSticker) currentSticker).getStrokeWidth() : 0f;
        }

        @Override
        public void setStrokeWidth(float width) {
            com.xiaopo.flying.sticker.Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof TextSticker) {
                ((TextSticker) currentSticker).setStrokeWidth(width);
                stickerView.invalidate();
            }
        }

        /**
         * Changes the selected text sticker's alpha exactly as setTextAlpha does.
         */
        @Override
        public void setStickerAlphaText(int alpha) {
            com.xiaopo.flying.sticker.Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof TextSticker) {
                TextSticker current = (TextSticker) currentSticker;
                current.getDrawable().setAlpha(alpha);
                stickerView.invalidate();
            }
        }
    }

    /**
     * Filters the selected piece's photo. The filtered bitmap is stored under the original file
     * path, so every later filter and a NONE reset start again from that file.
     */
    public class FilterBridge implements FilterControl {
        /**
         * Set on every applyFilter call, even when no piece is selected, so getFilterName gives
         * the last requested filter or null before any.
         */
        public FilterConfig filterConfig = null;

        @Override
        public String getFilterName() {
            return filterConfig != null ? filterConfig.getName() : null;
        }

        @Override
        public void applyFilter(final FilterConfig config) {
            filterConfig = config;
            //处理当前的photo


            PuzzlePiece handlingPiece = puzzleView.getHandlingPiece();
            if (handlingPiece != null) {
                Drawable drawable = handlingPiece.getDrawable();
                if (drawable instanceof BitmapDrawable) {
                    final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    final String path = bitmapCache.getBitmapPath(bitmap);
                    // NONE reloads the untouched file through replacePieceImage, which brings back
                    // the unfiltered photo because the cache still maps the piece to its source
                    // path.
                    if (config.getType() == FilterType.NONE) {
                        getPiecePhotoController().replacePieceImage(path);
                        return;
                    }

                    LoadingDialog.show(getHolder().getContext(), "");

                    // The file is opened and filtered on the io scheduler, and the result is
                    // handled on the main thread.
                    disposables.add(Observable.fromCallable(() -> {
                                InputStream stream = FileStreams.open(path, getHolder().getContext());
                                return GpuFilters.apply(stream, config.getFilterOps());
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(bitmapProcessed -> {
                                LoadingDialog.dismiss();

                                // The selected piece at completion time gets the result, and the
                                // cache entry is swapped under the same path, keeping the bitmap
                                // count unchanged for fillPieces.
                                puzzleView.replace(bitmapProcessed, path);
                                bitmapCache.removeBitmap(bitmap);
                                bitmapCache.addBitmap(bitmapProcessed, path);
                            }, throwable -> {
                                // On failure only the dialog is dismissed, and the piece keeps its
                                // current bitmap.
                                LoadingDialog.dismiss();
                            }));

                }
            }

        }
    }

    /**
     * Receives the cache's own bitmaps list, not a copy.
     */
    public interface BitmapsCallback {
        void onBitmapsLoaded(List<Bitmap> bitmaps);
    }
}
