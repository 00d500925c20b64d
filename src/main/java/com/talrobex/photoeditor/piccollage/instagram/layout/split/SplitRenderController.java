/*
 * Shows the first chosen photo in a crop view with a grid overlay and, on save, cuts the cropped
 * image into grid tiles. onAttach reads the screen width, posts a container update, builds the
 * grid view and registers an engine callback; gridView and cropImageView are set only after that,
 * and GridListenerImpl and saveCroppedImage rely on them. Saving crops, decodes and writes tiles
 * on an RxJava io thread, then reports on the main thread. There it dismisses the loading dialog,
 * records analytics, and either opens the result screen or shows a failure snackbar. The
 * controller is also its own RenderService, exposing the listeners and providers held in its
 * fields.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.split;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.puzzle.PuzzleContainerHolder;

import com.google.android.material.snackbar.Snackbar;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrobex.photoeditor.piccollage.instagram.layout.R;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.base.BaseEditorController;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model.PhotoProject;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model.SaveResult;
import com.talrobex.photoeditor.piccollage.instagram.layout.result.PhotoResultFragment;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;

import cropratio.Ratio;

import app.analytics.PuzzleAnalytics;

import args.ResultArgs;

import loading.LoadingDialog;

import engine.EngineListenerAdapter;

import device.FeedbackPrompt;

import imaging.SplitTileSaver;
import utils.FileStreams;

import mode.ModeMapper;

import observer.ObserverList;

import image.crop.CropHelper;

import tracking.ModeTracker;
import tracking.SaveState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import service.RenderService;

import core.ControllerContext;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SplitRenderController
        extends BaseEditorController<PuzzleContainerHolder, RenderService>
        implements RenderService {

    public ObserverList<Object> observers = new ObserverList<>();
    /**
     * Display width in pixels, read in onAttach; it stays 0 before that.
     */
    public int screenWidth = 0;
    public RenderCache renderCache = new RenderCache();
    public ItemListener itemListener = null;
    public CropListener cropListener = null;
    public ViewProvider viewProvider = null;
    /**
     * Starts as a listener that does nothing, so getModeListener returns a usable object even if
     * nothing assigns one. The provider fields stay null until set.
     */
    public ModeListener modeListener = new EmptyModeListener();
    public ShapeProvider shapeProvider = null;
    public ListProvider listProvider = null;
    public GridListener gridListener = new GridListenerImpl();

    public class RenderCache {
        public List<Bitmap> bitmaps = new ArrayList<>();
        public Map<Bitmap, String> paths = new HashMap<>();
    }

    @Override
    public StitchRenderer getStitchRenderer() {
        return null;
    }

    @Override
    public ListProvider getListProvider() {
        return listProvider;
    }

    @Override
    public CropListener getCropListener() {
        return cropListener;
    }

    @Override
    public ItemListener getItemListener() {
        return itemListener;
    }

    @Override
    public ViewProvider getViewProvider() {
        return viewProvider;
    }

    @Override
    public ModeListener getModeListener() {
        return modeListener;
    }

    @Override
    public ShapeProvider getShapeProvider() {
        return shapeProvider;
    }

    @Override
    public GridListener getGridListener() {
        return gridListener;
    }

    /**
     * Every callback does nothing; it reports a count of 0 and a selected index of -1.
     */
    public class EmptyModeListener implements ModeListener {
        @Override
        public void onOpen() {
        }

        @Override
        public void onClose() {
        }

        @Override
        public void onShow() {
        }

        @Override
        public void onHide() {
        }

        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public void onReset() {
        }

        @Override
        public void onName(String name) {
        }

        @Override
        public void onIndex(int index) {
        }

        @Override
        public int getSelectedIndex() {
            return -1;
        }
    }

    public class GridListenerImpl implements GridListener {

        /**
         * The listener receives the row first but setGridSize takes the column first, so the order
         * is swapped on purpose. gridView is null until initGrid has run.
         */
        @Override
        public void onGridChanged(int row, int col) {
            gridView.setGridSize(col, row);
        }
    }

    public class EngineCallback extends EngineListenerAdapter {
    }

    /**
     * Passes this controller to setEditor, since the controller itself implements the
     * RenderService it serves.
     */
    public SplitRenderController(Context context, ControllerContext controllerContext, PuzzleContainerHolder host) {
        super(context, controllerContext, host);
        setEditor(this);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        screenWidth = getHost().getActivity().getResources().getDisplayMetrics().widthPixels;
        setupViews();
        scheduleUpdate();
        // initGrid returns early without building anything when the host has no container view,
        // which leaves gridView and cropImageView null.
        initGrid();
        getHost().getEngineService().addCallback(new EngineCallback());
    }

    @Override
    public void finishEditing() {
    }

    @Override
    public void onRatioSelected(Ratio ratio) {
    }

    public final void scheduleUpdate() {
        // Defers updateContainer to a later turn of the UI thread through the container view's
        // post, instead of running it inside onAttach.
        getHost().getContainerView().post(this::updateContainer);
    }

    private void updateContainer() {
        PuzzleContainerHolder host = getHost();
        if (host == null) {
            return;
        }
        host.getContainerView();
    }

    public void saveCroppedImage() {
        // Every outcome closes this dialog: a crop failure, a save result or a thrown error.
        LoadingDialog.show(getHost().getActivity(), getHost().getActivity().getResources().getString(R.string.saving_label));

        // Crops to PNG at the output URI set in initGrid, then reports through one of the two
        // callbacks below.
        cropImageView.cropAndSaveImage(Bitmap.CompressFormat.PNG, 90, new BitmapCropCallback() {

            @Override
            @SuppressLint("CheckResult")
            public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                Observable.fromCallable(() -> {
                    // Runs on the io scheduler and decodes the cropped file back into a bitmap
                    // before slicing it. If the overlay shows two column lines and two row lines,
                    // saveTiles gets 3 and 3 and writes a 3x3 set of tiles.
                    Bitmap bitmap = BitmapFactory.decodeStream(FileStreams.open(resultUri.toString(), context));
                    // The overlay counts grid lines, so each piece count is one more
                    boolean success = SplitTileSaver.saveTiles(getHost().getActivity(), bitmap, gridView.getOverlayView().getCropGridColumnCount() + 1, gridView.getOverlayView().getCropGridRowCount() + 1);
                    // The result carries the cropped file's path, which showResult later receives,
                    // not the path of any tile.
                    return new SaveResult(success, resultUri.getPath());
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            // Back on the main thread. On success, the split mode is tracked, the
                            // result screen opens and the session is marked saved. On failure,
                            // only a snackbar appears and the SDK level is logged.
                            LoadingDialog.dismiss();
                            if (result.getSuccess()) {
                                trackSplitMode();
                                PuzzleAnalytics.trackSaveSuccess();
                                showResult(result.getTempPath());
                                FeedbackPrompt.showFeedbackPrompt(getHost().getActivity());
                                SaveState.INSTANCE.setSaved(true);
                            } else {
                                Snackbar.make(getHost().getContainerView(), R.string.toast_sava_failed, Snackbar.LENGTH_SHORT).show();
                                PuzzleAnalytics.trackSaveFailed();
                                PuzzleAnalytics.trackSaveFailedWithMessage("OS_" + Build.VERSION.SDK_INT);
                            }

                        }, throwable -> {
                            // Exceptions from decoding or saving land here, with the message
                            // appended to the SDK tag, for example OS_30_ followed by the message
                            // text, or "null" when there is none.
                            LoadingDialog.dismiss();
                            Snackbar.make(getHost().getContainerView(), R.string.toast_sava_failed, Snackbar.LENGTH_SHORT).show();
                            PuzzleAnalytics.trackSaveFailed();
                            PuzzleAnalytics.trackSaveFailedWithMessage("OS_" + Build.VERSION.SDK_INT + "_" + throwable.getMessage());
                        });
            }

            @Override
            public void onCropFailure(@NonNull Throwable t) {
                // Only closes the dialog; no message is shown and nothing is tracked.
                LoadingDialog.dismiss();
            }
        });
    }

    public final void showResult(String tempPath) {
        // Adds the result fragment over R.id.main and puts it on the back stack so back returns to
        // the editor. commitAllowingStateLoss lets the commit go through even after the activity
        // has saved its state.
        PhotoResultFragment fragment = new PhotoResultFragment();
        fragment.setArguments(ResultArgs.create(tempPath));
        getHost().getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.main, fragment)
                .addToBackStack("")
                .commitAllowingStateLoss();
    }

    /**
     * Null until initGrid builds it; it supplies both the crop view and the grid overlay whose
     * counts drive tiling.
     */
    public SplitGridView gridView;

    public GestureCropImageView cropImageView;

    public final void initGrid() {

        ViewGroup containerView = getHost().getContainerView();
        if (containerView == null) {
            return;
        }

        PhotoProject photoProject = getHost().getEngineService().getPhotoProject();

        gridView = new SplitGridView(getHost().getActivity(), null);
        cropImageView = gridView.getCropImageView();


        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Only the first media item is shown, so photoPaths must hold at least one entry or get(0)
        // throws. The crop output goes to a new file named with the "Split_" prefix and ".png"
        // suffix.
        cropImageView.setImageUri(CropHelper.toUri(((LocalMedia) photoProject.getPhotoPaths().get(0)).getPath()), CropHelper.createOutputUri("Split_", ".png"), true);

        containerView.addView(gridView, layoutParams);
    }

    public final void setupViews() {
    }

    public final void trackSplitMode() {

        PhotoProject photoProject = getHost().getEngineService().getPhotoProject();
        if (photoProject != null) {
            // Records the project's mode as ModeMapper maps it; nothing is tracked when the engine
            // has no project.
            ModeTracker.INSTANCE.track(ModeMapper.map(photoProject.getMode()));
        }
    }

    @Override
    public void onProjectChanged(PhotoProject photoProject) {
    }

    @Override
    public void onRefresh() {
    }
}
