/*
 * Builds a free-form collage editor. Each project photo is loaded through Glide at screen-width
 * size, wrapped as a DrawableSticker and placed on a StickerView that sits in the holder's
 * container, with a PhotoBackgroundView added inside that sticker view as the board. Inner
 * controller classes handle background blur, sticker transforms, text styling, per-photo filters
 * and borders, which do nothing here; they are reached through the RenderService getters and act
 * on stickerView's current selection. BitmapCache keeps a shared list and a bitmap-to-path map, so
 * a sticker's source path can be recovered for filters and photo replacement. onAttach must run
 * before everything else, because it creates stickerView and backgroundView, which the other
 * methods dereference; save draws the background and then the stickers into one bitmap and writes
 * it off the main thread.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.analytics.PuzzleAnalytics;

import blur.BlurUtils;

import com.google.android.material.snackbar.Snackbar;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrobex.photoeditor.piccollage.instagram.R;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.background.PhotoBackgroundView;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.base.BaseEditorController;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model.BorderStyle;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model.PhotoProject;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model.SaveResult;
import com.talrobex.photoeditor.piccollage.instagram.layout.result.PhotoResultFragment;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;
import com.xiaopo.flying.sticker.StickerView;

import cropratio.Ratio;

import device.FeedbackPrompt;

import engine.EngineListenerAdapter;

import filter.FilterItem;
import filter.FilterType;

import tracking.ModeTracker;
import tracking.SaveState;

import app.puzzle.PuzzleContainerHolder;

import image.ImageLoader;

import imagefilter.FilterRenderer;
import imagefilter.ImageFilter;

import utils.ImageSaver;
import utils.DrawableUtils;

import loading.LoadingDialog;

import mode.ModeMapper;

import args.ResultArgs;

import observer.ObserverList;

import service.RenderService;

import core.ControllerContext;
import stage.StageType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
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
 * Acts as its own editor: the constructor passes this to setEditor, so editor calls made through
 * the base controller land on the RenderService methods below.
 */
public class FreeEditorRenderController extends BaseEditorController<PuzzleContainerHolder, RenderService> implements RenderService {

    public ObserverList<Object> observers = new ObserverList<>();

    /**
     * Set in onAttach and zero until then. It is used as both sides of the Glide override box, so
     * a photo loads to fit inside a screenWidth square; for example, a 1080-pixel-wide screen
     * gives at most 1080 by 1080.
     */
    public int screenWidth = 0;
    /**
     * Stays null until initStickerView runs, and stays null if the container view is missing then.
     */
    public StickerView stickerView = null;
    public PhotoBackgroundView backgroundView = null;
    public BitmapCache bitmapCache = new BitmapCache();

    /**
     * Each controller is created once with the render controller. Several serve two or three
     * getters below, so state such as the blur flag or the chosen effect is shared across those
     * interfaces.
     */
    public Border borderController = new BorderController();
    public StickerSelection stickerSelectionController = new StickerSelectionController();
    public Background backgroundController = new BackgroundController();
    public Sticker stickerController = new StickerController();
    public Text textController = new TextController();
    public EffectController effectController = new EffectController();

    public FreeEditorRenderController(Context context, ControllerContext controllerContext, PuzzleContainerHolder holder) {
        super(context, controllerContext, holder);
        setEditor(this);
    }


    /**
     * The order matters. screenWidth must be set before initViews, because initPhotoBackground
     * starts the Glide loads that read it. The size update is posted only after initViews, so
     * backgroundView already exists when the posted runnable reads it.
     */
    @Override
    public void onAttach() {
        super.onAttach();

        screenWidth = getHolder().getActivity().getResources().getDisplayMetrics().widthPixels;

        initViews();
        postBackgroundSizeUpdate();

        // StageListener adds no overrides of its own, so this listener behaves exactly as
        // EngineListenerAdapter does.
        getHolder().getEngineService().addListener(new StageListener());
    }

    /**
     * initStickerView must come first, because initPhotoBackground adds the background view into
     * stickerView.
     */
    public final void initViews() {
        initStickerView();
        initPhotoBackground();
    }

    public final void postBackgroundSizeUpdate() {
        // Wait for the container to be laid out before reading its size
        getHolder().getContainerView().post(() -> updateBackgroundMaxSize());
    }

    /**
     * Hands the container's laid-out height and width to the background view as its maximum size
     * and asks for a new layout; it runs from the posted runnable, after layout, when these sizes
     * are known.
     */
    private void updateBackgroundMaxSize() {
        PuzzleContainerHolder holder = getHolder();
        // The posted runnable can run when no holder is set, and a null holder ends it without
        // touching any view.
        if (holder == null) {
            return;
        }
        View containerView = holder.getContainerView();
        if (containerView != null) {
            backgroundView.setMaxHeight(containerView.getHeight());
            backgroundView.setMaxWidth(containerView.getWidth());
            backgroundView.requestLayout();
        }
    }

    /** BASE tool 16: the picked photo joins the board as one more photo sticker. */
    @Override
    public ImageRenderer getDefaultRenderer() {
        // The returned renderer loads the path through bitmapCache, so the bitmap is stored with
        // its path before the sticker is built; this lets filters and photo replacement find the
        // path again later.
        return path -> bitmapCache.loadBitmap(path, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                stickerView.addSticker(new DrawableSticker(new BitmapDrawable(bitmap)));
            }
        });
    }

    @Override
    public StitchRenderer getStitchRenderer() {
        // This editor has no stitch renderer, so callers always get null and must check for it.
        return null;
    }


    /**
     * Returns early when the container is missing and leaves stickerView null; initPhotoBackground
     * then returns early on the same check.
     */
    public final void initStickerView() {
        ViewGroup canvasViewContainer = getHolder().getContainerView();
        if (canvasViewContainer == null) {
            return;
        }
        stickerView = new StickerView(getHolder().getActivity());
        // The sticker view wraps its content and is centred in the container; that content is the
        // background view added later in initPhotoBackground.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        canvasViewContainer.addView(stickerView, layoutParams);

        // Each corner icon gets an event that StickerView runs when the icon is touched: delete
        // removes the sticker, flip mirrors it horizontally and zoom scales it.
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(getHolder().getActivity(),
                R.drawable.paster_source_btn_delete),
                0);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(getHolder().getActivity(),
                R.drawable.paster_source_btn_flip),
                3);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(getHolder().getActivity(),
                R.drawable.paster_source_btn_scale),
                1);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        stickerView.setIcons(Arrays.asList(new BitmapStickerIcon[]{deleteIcon, flipIcon, zoomIcon}));
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        // The stage changes below follow a fixed order: exit the current stage, call
        // stickerView.select, then enter the new stage. Sticker types not tested here cause no stage
        // change.
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull com.xiaopo.flying.sticker.Sticker sticker) {

                new StringBuilder().append("onStickerAdded - ").append(Thread.currentThread().getName());
                if (sticker instanceof DrawableSticker) {
                    // Calling select between exitStage and enterStage means the COLLAGE stage is
                    // entered with the new photo already current in stickerView.
                    getHolder().getStageService().exitStage();
                    stickerView.select(sticker);
                    getHolder().getStageService().enterStage(StageType.COLLAGE);
                }
            }

            @Override
            public void onStickerClicked(@NonNull com.xiaopo.flying.sticker.Sticker sticker) {
                // Text stickers use the same exit, select, enter order but open the TEXT stage,
                // where the TextController setters act on the now current TextSticker.
                if (sticker instanceof TextSticker) {
                    getHolder().getStageService().exitStage();
                    stickerView.select(sticker);
                    getHolder().getStageService().enterStage(StageType.TEXT);
                } else {
                    // Any sticker other than TextSticker switches to the collage stage without first
                    // calling exitStage.
                    getHolder().getStageService().switchStage(StageType.COLLAGE, null);
                }
            }

            @Override
            public void onStickerDragFinished(@NonNull com.xiaopo.flying.sticker.Sticker sticker) {

            }

            @Override
            public void onStickerZoomFinished(@NonNull com.xiaopo.flying.sticker.Sticker sticker) {

            }

            @Override
            public void onStickerFlipped(@NonNull com.xiaopo.flying.sticker.Sticker sticker) {

            }

            @Override
            public void onStickerTouchedDown(@NonNull com.xiaopo.flying.sticker.Sticker sticker) {

            }

            @Override
            public void onStickerDeleted(@NonNull com.xiaopo.flying.sticker.Sticker sticker) {
                // Deleting any sticker, photo or text, leaves the current stage without entering
                // another.
                getHolder().getStageService().exitStage();
            }

            @Override
            public void onStickerDoubleTapped(@NonNull com.xiaopo.flying.sticker.Sticker sticker) {

            }
        });
    }

    /**
     * Photos 0, 4 and 8 take the one-argument add. Photo 1 passes BOTTOM, photo 2 LEFT and photo 3
     * TOP, and then the cycle repeats.
     */
    private void addBitmapStickers(List<Bitmap> bitmaps) {
        // Spread the photos over different start positions
        for (int i = 0; i < bitmaps.size(); i++) {
            // With six photos, for example, photos 0 and 4 use the default add, 1 and 5 go to
            // BOTTOM, 2 to LEFT and 3 to TOP.
            if (i % 4 == 1) {
                stickerView.addSticker(new DrawableSticker(new BitmapDrawable(bitmaps.get(i))), StickerView.BOTTOM);
            } else if (i % 4 == 2) {
                stickerView.addSticker(new DrawableSticker(new BitmapDrawable(bitmaps.get(i))), StickerView.LEFT);
            } else if (i % 4 == 3) {
                stickerView.addSticker(new DrawableSticker(new BitmapDrawable(bitmaps.get(i))), StickerView.TOP);
            } else {
                stickerView.addSticker(new DrawableSticker(new BitmapDrawable(bitmaps.get(i))));
            }
        }

        // The only caller is the loadProjectBitmaps callback, so this is where the loading dialog
        // opened in initPhotoBackground closes.
        LoadingDialog.dismiss();
    }

    public final void initPhotoBackground() {
        if (getHolder().getContainerView() == null) {
            return;
        }
        PhotoProject photoProject = getHolder().getEngineService().getProject();

        backgroundView = new PhotoBackgroundView(getHolder().getActivity());
        // White is the board colour until a drawable or image is set through BackgroundController.
        backgroundView.setBackgroundColor(getHolder().getActivity().getColor(R.color.white));

        // The background becomes a child of stickerView, so stickers are drawn over it and the
        // wrapped sticker view takes its size from it.
        stickerView.addView(backgroundView);

        // Shown before the loads start. It is dismissed only from addBitmapStickers, which runs
        // once every project photo is cached or has failed to load.
        LoadingDialog.show(getHolder().getActivity(), getHolder().getActivity().getResources().getString(R.string.tip_load_image));

        // The photo count is the target that loaded plus failed bitmaps must reach before
        // addBitmapStickers runs; with three photos, onLoaded fires on the third load that
        // finishes, whether it succeeded or failed.
        bitmapCache.loadProjectBitmaps(photoProject, bitmaps -> addBitmapStickers(bitmaps),
                photoProject.getPhotoPaths().size());
    }

    public void save() {
        // Needs a laid-out backgroundView: Bitmap.createBitmap throws IllegalArgumentException
        // when the width or height is zero.
        Bitmap mainBitmap = Bitmap.createBitmap(backgroundView.getWidth(),
                backgroundView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mainBitmap);
        // The background view draws itself into the new bitmap first, sized exactly to the view.
        backgroundView.draw(canvas);

        // The background is drawn first, so anything stickerView.drawStickers adds lands on top of it.
        stickerView.drawStickers(mainBitmap);

        if (mainBitmap == null) {
            Snackbar.make(getHolder().getContainerView(), R.string.label_save_failed,
                    Snackbar.LENGTH_SHORT).show();
            PuzzleAnalytics.trackSaveFailed();
            PuzzleAnalytics.trackSaveFailedWithMessage("free_bitmap_null");
        } else {
            // The saving dialog is closed again in onSaveResult on success or failure and in
            // onSaveError.
            LoadingDialog.show(getHolder().getActivity(), getHolder().getActivity().getResources().getString(R.string.tip_saving));
            // saveBitmap runs on the io scheduler, and its result comes back on the main thread,
            // where the Snackbar and fragment work must happen. The subscription is kept in the
            // base controller's disposables.
            disposables.add(Observable.fromCallable(() -> saveBitmap(mainBitmap))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(saveResult -> onSaveResult(saveResult),
                            throwable -> onSaveError(throwable)));
        }
    }

    /**
     * Writes the same bitmap twice: once to the gallery, under a name ending in the current time
     * in milliseconds, and once to a temporary file whose path later opens the result screen.
     */
    private SaveResult saveBitmap(Bitmap bitmap) throws Exception {
        String path = ImageSaver.saveToGallery(getHolder().getActivity(), bitmap,
                "CollagePlus_" + System.currentTimeMillis(), "");
        String tempPath = ImageSaver.saveToTemp(bitmap);
        return new SaveResult(path, tempPath);
    }

    /**
     * On success the steps run in this order: record the project's mode, log the success, open the
     * result screen on the temporary copy, show the feedback prompt, then mark the work as saved.
     */
    private void onSaveResult(SaveResult saveResult) throws Exception {
        LoadingDialog.dismiss();

        if (saveResult.getSuccess()) {
            updateMode();
            PuzzleAnalytics.trackSaveSuccess();
            showResultFragment(saveResult.getTempPath());
            FeedbackPrompt.showFeedbackPrompt(getHolder().getActivity());
            SaveState.INSTANCE.setSaved(true);
        } else {
            Snackbar.make(getHolder().getContainerView(), R.string.label_save_failed,
                    Snackbar.LENGTH_SHORT).show();
            PuzzleAnalytics.trackSaveFailed();
            // The failure tag carries the SDK level; on API 30, for example, it logs free_OS_30.
            PuzzleAnalytics.trackSaveFailedWithMessage("free_OS_" + Build.VERSION.SDK_INT);
        }
    }

    private void onSaveError(Throwable throwable) throws Exception {
        LoadingDialog.dismiss();
        Snackbar.make(getHolder().getContainerView(), R.string.label_save_failed,
                Snackbar.LENGTH_SHORT).show();
        PuzzleAnalytics.trackSaveFailed();
        // The tag joins the SDK level and the throwable's message, for example free_OS_30_disk
        // full; a null message shows up as the text null, because string concatenation writes it
        // that way.
        PuzzleAnalytics.trackSaveFailedWithMessage("free_OS_" + Build.VERSION.SDK_INT + "_" + throwable.getMessage());
    }

    public final void updateMode() {
        // With no project, nothing is tracked.
        PhotoProject project = getHolder().getEngineService().getProject();
        if (project != null) {
            ModeTracker.INSTANCE.track(ModeMapper.map(project.getMode()));
        }
    }

    public final void showResultFragment(String tempPath) {
        Fragment photoResultFragment = new PhotoResultFragment();
        photoResultFragment.setArguments(ResultArgs.create(tempPath));
        // The fragment is added over the editor into fragment_result_photo and pushed on the back
        // stack, so Back removes it and the editor shows again. commitAllowingStateLoss lets the
        // commit go through even after the activity has saved its state, but the transaction is
        // then not restored with that state.
        getHolder().getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_result_photo, photoResultFragment)
                .addToBackStack("")
                .commitAllowingStateLoss();
    }

    /**
     * Nothing is left open at the end of editing: a running save is disposed with the other
     * subscriptions.
     */
    @Override
    public void finishEditing() {
    }

    @Override
    public void onDetach() {


    }



    @Override
    public Border getBorder() {
        return borderController;
    }

    @Override
    public StickerSelection getStickerSelection() {
        return stickerSelectionController;
    }

    @Override
    public Tool getTool() {
        // No tool of its own: this defers to RenderService's default getTool.
        return RenderService.super.getTool();
    }

    @Override
    public Sticker getSticker() {
        return stickerController;
    }

    @Override
    public Text getText() {
        return textController;
    }

    @Override
    public Background getBackground() {
        return backgroundController;
    }

    @Override
    public Effect getEffect() {
        return effectController;
    }

    /**
     * borderController backs both Border and BorderHolder, so both see the same empty border
     * behaviour.
     */
    @Override
    public BorderHolder getBorderHolder() {
        return borderController;
    }

    /**
     * ImageEditor and StickerSelection both resolve to stickerSelectionController and act on the
     * same selected photo.
     */
    @Override
    public ImageEditor getImageEditor() {
        return stickerSelectionController;
    }

    @Override
    public CollageSticker getCollageSticker() {
        return stickerController;
    }

    /**
     * TextRenderer, TextState and TextEditor all resolve to textController, so each reads and
     * styles the same selected TextSticker.
     */
    @Override
    public TextRenderer getTextRenderer() {
        return textController;
    }

    @Override
    public TextState getTextState() {
        return textController;
    }

    @Override
    public TextEditor getTextEditor() {
        return textController;
    }

    @Override
    public BackgroundView getBackgroundView() {
        return backgroundController;
    }

    @Override
    public SelectionRenderer getSelectionRenderer() {
        // Each call builds a new renderer whose only action is to clear stickerView's selection.
        return () -> stickerView.clearSelection();
    }

    /**
     * A tap on the canvas: the selection is cleared and the board drawn again.
     */
    @Override
    public Player getPlayer() {
        // Clearing the selection alone would not redraw the board, so invalidate follows, and the
        // selection handles disappear at once.
        return () -> {
            stickerView.clearSelection();
            stickerView.invalidate();
        };
    }

    @Override
    public void setRatio(Ratio ratio) {
        // A null ratio throws before the project or the view is changed.
        if (ratio == null) {
            throw new IllegalStateException("ratio is Null");
        }

        // The ratio is stored on the project first, so later readers of the project see it; then
        // the background takes the ratio's aspect value and lays itself out again. Sticker
        // positions are not changed here.
        getHolder().getEngineService().getProject().setRatio(ratio);

        backgroundView.setRatio(ratio.getAspectRatio());
        backgroundView.requestLayout();
    }

    @Override
    public void release() {

    }

    @Override
    public void onProjectChanged(PhotoProject photoProject) {

    }

    /**
     * Tracks blur as a flag. While blurred is true, every new background drawable or image is
     * blurred again once it is set, and originalDrawable holds the unblurred drawable that
     * captureBackground last read, so disableBlur can put it back.
     */
    public class BackgroundController implements Background {

        public Drawable originalDrawable;
        public boolean blurred = false;

        @Override
        public void enableBlur() {
            // A second blur would capture the already blurred drawable as the original, so a
            // repeat call returns before that can happen.
            if (blurred) {
                return;
            }
            applyBlur();
            blurred = true;
        }

        @Override
        public void disableBlur() {
            // Restores the drawable saved by the last captureBackground call and clears the flag,
            // so later background changes are no longer blurred.
            backgroundView.setBackgroundDrawable(originalDrawable);
            blurred = false;
        }

        /**
         * Turns the current background into a bitmap at the view's size, blurs it and sets the
         * result as the background; when the view has no background, nothing changes.
         */
        public final void applyBlur() {
            Bitmap originBitmap = captureBackground();
            if (originBitmap == null) {
                return;
            }
            // A fixed radius, so every background, whatever its size, gets the same blur strength.
            float blurRadius = 24f;

            Bitmap outBitmap = BlurUtils.blur(getHolder().getActivity(), originBitmap, blurRadius, originBitmap.getWidth(), originBitmap.getHeight());
            BitmapDrawable outBitmapDrawable = new BitmapDrawable(outBitmap);

            backgroundView.setBackground(outBitmapDrawable);
        }

        @Override
        public void setBackgroundDrawable(Drawable drawable) {
            // The new drawable is set before applyBlur, so the blur captures it as
            // originalDrawable, and disableBlur later restores this drawable rather than the one
            // before it.
            backgroundView.setBackgroundDrawable(drawable);

            if (blurred) {
                applyBlur();
            }
        }

        @Override
        public boolean isBlurred() {
            return blurred;
        }

        @Override
        public void setBackgroundImage(String path) {
            // The load is asynchronous: the background changes only when the image arrives, and
            // blurred is read at that moment, not when the call was made.
            ImageLoader.load(path, backgroundView.getContext(),
                    new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            backgroundView.setBackgroundDrawable(new BitmapDrawable(bitmap));
                            if (blurred) {
                                applyBlur();
                            }
                        }
                    });
        }

        // Keeps the current background so that disableBlur can restore it
        public Bitmap captureBackground() {
            originalDrawable = backgroundView.getBackground();
            if (originalDrawable == null) {
                return null;
            }
            // The bitmap matches backgroundView's current width and height, so the blurred
            // drawable covers the view at the same scale as the drawable it replaces.
            return DrawableUtils.toBitmap(originalDrawable, backgroundView.getWidth(), backgroundView.getHeight());
        }
    }

    /**
     * Receives the shared bitmap list once a project load has finished.
     */
    public interface BitmapsLoadedCallback {
        void onLoaded(List<Bitmap> bitmaps);
    }

    /**
     * Holds loaded bitmaps in load order plus a map back to each one's source path. The map is
     * keyed by the Bitmap object, so a sticker's path is found through the bitmap inside its
     * BitmapDrawable.
     */
    public class BitmapCache {
        public List<Bitmap> bitmaps = new ArrayList<>();
        public Map<Bitmap, String> paths = new HashMap<>();

        /**
         * Duplicates are not checked: putting the same bitmap twice adds it twice to the list,
         * while the map keeps a single entry.
         */
        public void put(Bitmap bitmap, String path) {
            bitmaps.add(bitmap);
            paths.put(bitmap, path);
        }

        /**
         * The callback runs once the cache holds exactly size bitmaps, less the photos that failed
         * to load. The count covers the whole shared list, so bitmaps put by other loads count as
         * well.
         */
        public void loadProjectBitmaps(PhotoProject photoProject, BitmapsLoadedCallback bitmapsLoadedCallback, int size) {
            ArrayList<LocalMedia> selectList = photoProject.getPhotoPaths();
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .override(screenWidth, screenWidth)
                    .centerInside();
            // A one-element array lets the anonymous targets share and increase one failure
            // counter. Glide delivers both callbacks on the main thread, so the counter and the
            // list are updated one callback at a time.
            int[] failed = {0};
            for (int i = 0; i < selectList.size(); i++) {

                String path = selectList.get(i).getPath();
                // endsWith is case-sensitive, so a path ending in JPG or JPEG does not match this
                // test.
                if (path.endsWith("jpg") || path.endsWith("jpeg")) {
                    // RGB_565 stores two bytes per pixel instead of four and keeps no alpha
                    // channel, which suits JPEG files, since they carry none.
                    options.format(DecodeFormat.PREFER_RGB_565);
                }
                // Glide.with on the activity ties each request to that activity's lifecycle.
                Glide.with(getHolder().getActivity())
                        .asBitmap()
                        .apply(options)
                        .load(path)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                put(bitmap, path);
                                // Report once every photo of the project has been loaded or has failed
                                if (bitmaps.size() + failed[0] == size) {
                                    bitmapsLoadedCallback.onLoaded(bitmaps);
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // The counter is raised before the sum is taken, so a failure that
                                // comes last still reaches size and fires the callback.
                                if (bitmaps.size() + ++failed[0] == size) {
                                    bitmapsLoadedCallback.onLoaded(bitmaps);
                                }
                            }
                        });
            }
        }

        /**
         * Unlike loadProjectBitmaps, this sets no decode format and only handles success: a failed
         * load never reaches target.
         */
        public void loadBitmap(String path, Target<Bitmap> target) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .override(screenWidth, screenWidth)
                    .centerInside();
            Glide.with(getHolder().getActivity())
                    .asBitmap()
                    .apply(options)
                    .load(path)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            // The bitmap goes into the cache before target runs, so target can
                            // already look up its path.
                            put(bitmap, path);
                            target.onResourceReady(bitmap, transition);
                        }
                    });
        }

        public void remove(Bitmap bitmap) {
            // List.remove drops only the first matching entry if the bitmap was put more than
            // once.
            bitmaps.remove(bitmap);
            paths.remove(bitmap);
        }

        public String getPath(Bitmap bitmap) {
            // Returns null for a bitmap that was never put or has been removed.
            return paths.get(bitmap);
        }
    }

    /**
     * Works on stickerView's current sticker, whichever of the registered interfaces it is reached
     * through.
     */
    public class StickerController implements Sticker {

        @Override
        public void delete() {
            stickerView.removeCurrentSticker();
        }

        @Override
        public void flipHorizontally() {
            stickerView.flipCurrentSticker(StickerView.FLIP_HORIZONTALLY);
        }

        @Override
        public void flipVertically() {
            stickerView.flipCurrentSticker(StickerView.FLIP_VERTICALLY);
        }

        @Override
        public void rotate() {
            com.xiaopo.flying.sticker.Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker != null) {
                // Each call turns the selected sticker a further 90 degrees, so four calls bring
                // it back to where it started.
                stickerView.rotate(currentSticker, 90.0F);
            }
        }

        @Override
        public int getStickerCount() {
            return stickerView.getStickerCount();
        }

        @Override
        public void clear() {
            // Only the selection is cleared; no sticker is removed.
            stickerView.clearSelection();
        }

        @Override
        public void addSticker(String path) {
            bitmapCache.loadBitmap(path, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    stickerView.addSticker(new DrawableSticker(new BitmapDrawable(bitmap)));
                    // After a picked photo is added, the editor moves to the COLLAGE stage without
                    // an exitStage call first.
                    getHolder().getStageService().switchStage(StageType.COLLAGE, null);
                }
            });
        }

        @Override
        public void setAlpha(int alpha) {
            stickerView.setStickerAlpha(stickerView.getCurrentSticker(), alpha);
        }

        @Override
        public int getAlpha() {
            // The value is read from the sticker's drawable, so this call needs a selected
            // sticker.
            return stickerView.getCurrentSticker().getDrawable().getAlpha();
        }

        @Override
        public int getStickerIndex() {
            return stickerView.indexOfSticker(stickerView.getCurrentSticker());
        }

        /** Moves the selected sticker to this place in the stack (0 = bottom). */
        @Override
        public void setLevel(int level) {
            // Example: with stickers [A, B, C] and C selected, setLevel(0) removes C and inserts
            // it at 0, giving [C, A, B], so C is drawn first, under the others. A level equal to
            // or above the sticker count is ignored, so the top level is the count minus one.
            com.xiaopo.flying.sticker.Sticker current = stickerView.getCurrentSticker();
            List<com.xiaopo.flying.sticker.Sticker> stickers = stickerView.getStickers();
            if (current != null && level >= 0 && level < stickers.size() && stickers.remove(current)) {
                stickers.add(level, current);
                stickerView.invalidate();
            }
        }
    }

    /**
     * Serves the selected photo through the StickerSelection and ImageEditor getters.
     */
    public class StickerSelectionController implements StickerSelection {

        @Override
        public void flipHorizontally() {
            stickerView.flip(stickerView.getCurrentSticker(), StickerView.FLIP_HORIZONTALLY);
        }

        @Override
        public void flipVertically() {
            stickerView.flip(stickerView.getCurrentSticker(), StickerView.FLIP_VERTICALLY);
        }

        @Override
        public int getAlpha() {
            return stickerView.getCurrentSticker().getDrawable().getAlpha();
        }

        @Override
        public void delete() {
            stickerView.removeCurrentSticker();
        }

        @Override
        public String getCurrentPath() {
            // Returns null unless the selection is a DrawableSticker with a BitmapDrawable whose bitmap is
            // in the cache.
            com.xiaopo.flying.sticker.Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof DrawableSticker && currentSticker.getDrawable() instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) currentSticker.getDrawable()).getBitmap();
                // The lookup matches the exact bitmap object, so a filtered photo still resolves,
                // because onFilterApplied stores its new bitmap under the old path.
                return bitmapCache.getPath(bitmap);
            } else {
                return null;
            }
        }

        @Override
        public void rotate() {
            stickerView.rotate(stickerView.getCurrentSticker(), 90.0F);
        }

        @Override
        public void replacePhoto(String path) {
            // The new bitmap is cached under path as soon as it loads, before the selection is
            // checked. If the selection is no longer a photo by then, the bitmap stays cached and
            // no sticker changes.
            bitmapCache.loadBitmap(path, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    com.xiaopo.flying.sticker.Sticker currentSticker = stickerView.getCurrentSticker();
                    if (currentSticker instanceof DrawableSticker && currentSticker.getDrawable() instanceof BitmapDrawable) {
                        Bitmap oldBitmap = ((BitmapDrawable) currentSticker.getDrawable()).getBitmap();
                        // The old bitmap leaves the cache, because the sticker that showed it is
                        // replaced by a new one on the next line.
                        bitmapCache.remove(oldBitmap);
                        stickerView.replace(new DrawableSticker(new BitmapDrawable(bitmap)), false);
                    }
                }
            });
        }

        @Override
        public void addCollage(String path) {
            // Adding a collage through the selection is not supported in this editor and always
            // throws.
            throw new UnsupportedOperationException("do addCollage not support");
        }
    }

    /**
     * Every getter and setter first tests that the current sticker is a TextSticker; the setters
     * redraw the board after each change, and setText adds a new sticker when no text is selected.
     */
    public class TextController implements Text {
        @Override
        public String getText() {
            com.xiaopo.flying.sticker.Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                return ((TextSticker) sticker).getText();
            }
            // An empty string stands for no selected text, the same value a text sticker with
            // empty text gives.
            return "";
        }

        /**
         * Like the other getters, this returns 0 or "" when no TextSticker is selected, so callers
         * cannot tell that case from a real 0.
         */
        @Override
        public int getStrokeColor() {
            com.xiaopo.flying.sticker.Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                return ((TextSticker) sticker).getStrokeColor();
            }
            return 0;
        }

        @Override
        public int getAlpha() {
            com.xiaopo.flying.sticker.Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                // Alpha lives on the sticker's drawable, not on the TextSticker fields, which is
                // why setAlpha below also works through the drawable.
                return sticker.getDrawable().getAlpha();
            }
            return 0;
        }

        @Override
        public float getStrokeWidth() {
            com.xiaopo.flying.sticker.Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                return ((TextSticker) sticker).getStrokeWidth();
            }
            return 0;
        }

        @Override
        public int getTextColor() {
            com.xiaopo.flying.sticker.Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                return ((TextSticker) sticker).getTextColor();
            }
            return 0;
        }

        @Override
        public int getShadowRadius() {
            com.xiaopo.flying.sticker.Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                return ((TextSticker) sticker).getShadowRadius();
            }
            return 0;
        }


        @Override
        public void setTextColor(int textColor) {
            com.xiaopo.flying.sticker.Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                textSticker.setTextColor(textColor);
                stickerView.invalidate();
            }
        }

        @Override
        public void setStrokeColor(int strokeColor) {
            com.xiaopo.flying.sticker.Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                textSticker.setStrokeColor(strokeColor);
                stickerView.invalidate();
            }
        }

        @Override
        public void setShadowColor(int shadowColor) {
            com.xiaopo.flying.sticker.Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                textSticker.setShadowColor(shadowColor);
                stickerView.invalidate();
            }
        }

        @Override
        public void setStrokeWidth(float strokeWidth) {
            com.xiaopo.flying.sticker.Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                textSticker.setStrokeWidth(strokeWidth);
                stickerView.invalidate();
            }
        }

        @Override
        public void setShadowRadius(int shadowRadius) {
            com.xiaopo.flying.sticker.Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                textSticker.setShadowRadius(shadowRadius);
                stickerView.invalidate();
            }
        }

        @Override
        public void setAlpha(int alpha) {
            com.xiaopo.flying.sticker.Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                Drawable drawable = sticker.getDrawable();
                drawable.setAlpha(alpha);
                stickerView.invalidate();
            }
        }

        @Override
        public void setAlignment(Layout.Alignment aligment) {
            com.xiaopo.flying.sticker.Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                textSticker.setTextAlign(aligment);
                stickerView.invalidate();
            }
        }

        @Override
        public void setTypeface(Typeface typeface) {
            com.xiaopo.flying.sticker.Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                textSticker.setTypeface(typeface);
                // A new typeface changes the width of the glyphs, so resizeText runs before the
                // redraw to fit the sticker to the restyled text.
                textSticker.resizeText();
                stickerView.invalidate();
            }
        }

        @Override
        public boolean isTextSelected() {
            return stickerView.getCurrentSticker() instanceof TextSticker;
        }

        @Override
        public int getShadowColor() {
            com.xiaopo.flying.sticker.Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                return ((TextSticker) sticker).getShadowColor();

            }

            // Unlike the other getters, this one throws when the selection is not a TextSticker.
            throw new IllegalStateException("currentSticker is not TextSticker");
        }

        @Override
        public void editText() {
            com.xiaopo.flying.sticker.Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof TextSticker) {
                // Once the selected text sticker is removed, it is no longer the current sticker,
                // so a setText that follows falls through to addText and creates a new sticker.
                stickerView.remove(currentSticker);
            }
        }

        @Override
        public void setText(String text) {
            com.xiaopo.flying.sticker.Sticker sticker = stickerView.getCurrentSticker();
            if (sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                textSticker.setText(text);
                // New text can change the sticker's needed size, so resizeText runs before the
                // redraw, as it does for a typeface change.
                textSticker.resizeText();
                stickerView.invalidate();
            } else {
                addText(text);
            }
        }

        /**
         * New text is centred, gets a white shadow colour and is sized to its text before it is
         * added. onStickerAdded reacts only to DrawableSticker, so adding text causes no stage
         * change.
         */
        public void addText(String text) {
            TextSticker textSticker = new TextSticker(getHolder().getActivity());
            textSticker.setText(text);
            textSticker.setShadowColor(Color.WHITE);
            textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            textSticker.resizeText();
            stickerView.addSticker(textSticker);
        }
    }

    /**
     * Keeps no border state: getBorderStyle always returns null, and both setters leave the board
     * unchanged.
     */
    public class BorderController implements Border {
        @Override
        public BorderStyle getBorderStyle() {
            return null;
        }

        @Override
        public void setBorderStyle(final BorderStyle borderStyle) {

        }

        @Override
        public void setBorderWidth(int borderWidth) {

        }
    }

    /**
     * Filters the selected photo sticker off the main thread and remembers the last effect
     * requested, which getCurrentFilterName reports.
     */
    public class EffectController implements Effect {

        public FilterItem effect = null;

        @Override
        public void applyFilter(FilterItem effect) {
            // The effect is recorded before the selection checks, so getCurrentFilterName reports
            // it even when no photo sticker was selected and nothing changed.
            this.effect = effect;
            com.xiaopo.flying.sticker.Sticker sticker = stickerView.getCurrentSticker();
            if (!(sticker instanceof DrawableSticker)) {
                return;
            }

            if (!(sticker.getDrawable() instanceof BitmapDrawable)) {
                return;
            }

            Bitmap oldBitmap = ((BitmapDrawable) sticker.getDrawable()).getBitmap();
            // The path is null when the sticker's bitmap was never cached through BitmapCache.
            String path = bitmapCache.getPath(oldBitmap);

            if (effect.getType() == FilterType.NONE) {
                // NONE reloads the photo from its source path through replacePhoto, so earlier
                // filters are dropped rather than undone one by one.
                getStickerSelection().replacePhoto(path);
            } else {
                LoadingDialog.show(getHolder().getActivity(), "");

                // Any other filter runs on the sticker's current bitmap, so a second filter is
                // applied on top of the first; the work runs on io and the result comes back on
                // the main thread.
                disposables.add(Observable.fromCallable(() -> applyEffect(oldBitmap, effect))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bitmap -> onFilterApplied(sticker, oldBitmap, path, bitmap),
                                throwable -> onFilterError(throwable)));
            }
        }

        /**
         * The sticker captured when the filter started is updated, not the current selection, so
         * the filtered photo still reaches the right sticker if the selection changed meanwhile.
         * The new bitmap takes over the old one's path, so NONE can still reload the source file.
         */
        private void onFilterApplied(com.xiaopo.flying.sticker.Sticker sticker, Bitmap oldBitmap, String path, Bitmap bitmap) throws Exception {
            LoadingDialog.dismiss();
            sticker.setDrawable(new BitmapDrawable(bitmap));
            stickerView.invalidate();
            bitmapCache.remove(oldBitmap);
            bitmapCache.put(bitmap, path);
        }

        public void onFilterError(Throwable throwable) throws Exception {
            // On error, the dialog closes and the sticker keeps its old bitmap.
            LoadingDialog.dismiss();
        }

        public Bitmap applyEffect(Bitmap bitmap, FilterItem effect) throws Exception {
            ImageFilter[] filters = effect.getFilters();
            // Null filters throw a NullPointerException here, which reaches onFilterError through
            // the subscription.
            Objects.requireNonNull(filters);
            return FilterRenderer.apply(bitmap, filters);
        }

        @Override
        public String getCurrentFilterName() {
            // Null until applyFilter has been called at least once.
            return (effect != null) ? effect.getName() : null;
        }
    }

    /**
     * Adds nothing to EngineListenerAdapter, so engine events are handled only as the adapter
     * handles them.
     */
    public class StageListener extends EngineListenerAdapter {
    }
}
