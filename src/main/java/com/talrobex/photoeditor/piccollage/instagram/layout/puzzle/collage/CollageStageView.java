/*
 * Provides the tool strip for editing one selected photo slot of a collage. Tool clicks from a
 * horizontal RecyclerView are routed by item id to the render service's image editor, a gallery
 * picker, the crop or cutout screens, or a replacement stage. Activity results come back through
 * onStageActivityResult, which sends request code 1005 to handleImageResult and 1003 to
 * handleCropResult; both end by setting a new image path on the editor. initViews records which
 * slot is selected, and releaseContent compares against that index to decide whether to reset the
 * layout.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.collage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.talrobex.photoeditor.piccollage.instagram.layout.R;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.base.AbstractStageView;
import com.talrobex.photoeditor.piccollage.instagram.layout.stage.CommonToolAdapter;

import app.analytics.PuzzleAnalytics;
import collage.CollageLoader;
import collage.CollageService;
import stage.StageType;
import image.crop.CropHelper;
import editor.EditModeData;
import editor.ToolItemFactory;
import com.blankj.utilcode.util.ImageUtils;
import app.matting.MattingLauncher;
import engine.ImageLoaderEngine;
import selector.SelectorStyleFactory;
import service.RenderService;
import service.StageService;
import storage.StorageDirs;
import tool.ToolClickListener;
import tool.ToolItem;
import com.blankj.utilcode.util.FileUtils;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class CollageStageView extends AbstractStageView<EditModeData> implements CollageService {
    /**
     * Slot index captured in initViews; it stays -1 until then.
     */
    public int initialSlot;
    public RecyclerView toolRecyclerView;
    public CommonToolAdapter toolAdapter;
    public CompositeDisposable disposables;
    public CollageLoader collageLoader;

    public CollageStageView(FragmentActivity context, StageType stageType) {
        super(context, stageType);

        this.initialSlot = -1;
        this.disposables = new CompositeDisposable();
    }

    public final boolean handleCropResult(Intent data) {
        if (data == null) {
            return false;
        }

        // The output URI extra is turned into a java.net.URI through its string form, so getPath
        // yields a plain file path. The original-input extra must also be non-empty for the result
        // to count.
        URI output = URI.create(data.getParcelableExtra("com.yalantis.ucrop.OutputUri").toString());
        String original = data.getStringExtra("com.yalantis.ucrop.CropInputOriginal");
        if (output == null || TextUtils.isEmpty(original)) {
            return false;
        }

        RenderService renderService = getRenderService();
        if (renderService == null) {
            return false;
        }

        // Returning true only after the path is applied tells onStageActivityResult that the
        // result was consumed.
        renderService.getImageEditor().setImagePath(output.getPath());
        return true;
    }

    public final boolean handleImageResult(Intent data) {
        if (data == null) {
            return false;
        }

        String newPath = data.getStringExtra("intent_key_output_image_path");
        // The path must be non-empty and must pass ImageUtils.isImage before it replaces the slot
        // image.
        if (TextUtils.isEmpty(newPath) || !ImageUtils.isImage(newPath)) {
            return false;
        }

        RenderService renderService = getRenderService();
        if (renderService == null) {
            return false;
        }

        renderService.getImageEditor().setImagePath(newPath);
        return true;
    }

    public final void setupTools() {
        toolAdapter = new CommonToolAdapter(getContext(), true);
        toolAdapter.setOnToolClickListener(new ToolClickListener() {
            @Override
            public void onToolClick(int position, ToolItem item) {
                onToolSelected(item);
            }
        });
        toolRecyclerView.setAdapter(toolAdapter);

        // The tool list depends on both this stage's type and the project's mode.
        List<ToolItem> tools = ToolItemFactory.createTools(stageType, getEngineService().getProject().getMode());
        toolAdapter.setItems(tools);
    }

    public final void onToolSelected(ToolItem item) {
        // Null or locked items do nothing, and no analytics event is sent for them.
        if (item == null || item.isLocked()) {
            return;
        }

        // Tracking happens before the render-service check, so a click is counted even when
        // nothing follows.
        PuzzleAnalytics.trackCollageStageClick(item.getId());

        final RenderService renderService = getRenderService();
        if (renderService == null) {
            return;
        }

        // The branch is chosen by tool id. 9 opens a single-image gallery picker, 13 starts crop
        // on the current image, 10 to 12 rotate and flip, 18 swaps in the pixelate stage, 14
        // removes the image and 15 launches cutout with request code 1005.
        switch (item.getId()) {
            case 9:
                PictureSelector.create(getHostActivity())
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .isGif(false)
                        .isWebp(true)
                        .setSelectorUIStyle(SelectorStyleFactory.create(getHostActivity()))
                        .isPreviewImage(false)
                        .setSelectionMode(1)
                        .isPreviewFullScreenMode(false)
                        .isDisplayCamera(false)
                        .isDirectReturnSingle(true)
                        .setImageEngine(ImageLoaderEngine.getInstance())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // An empty result is ignored; otherwise only the first entry is
                                // used, since at most one image can be selected.
                                if (result.isEmpty()) {
                                    return;
                                }
                                renderService.getImageEditor().setImagePath(result.get(0).getPath());
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
            case 13:
                CropHelper.startCrop(getHostActivity(), getRenderService().getImageEditor().getImagePath());
                break;
            case 10:
                renderService.getImageEditor().rotate();
                break;
            case 11:
                renderService.getImageEditor().flipHorizontal();
                break;
            case 12:
                renderService.getImageEditor().flipVertical();
                break;
            case 18:
                StageService stageService = getStageService();
                if (stageService == null) {
                    return;
                }

                // Any stage already attached on top of the current one is swapped away first, so
                // the pixelate stage replaces it instead of stacking on it.
                removeCurrentStage();

                // The new stage fills the full width at content height, pinned to the bottom with
                // a bottom margin taken from a dimension resource.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.bottomMargin = getHostActivity().getResources().getDimensionPixelSize(2131099823);
                stageService.replaceStage(StageType.PIXELATE, layoutParams, null, true);
                break;
            case 14:
                renderService.getImageEditor().removeImage();
                break;
            case 15:
                String cutoutDir = StorageDirs.getInstance().getDir("Cutout");
                FileUtils.createOrExistsDir(cutoutDir);

                // A new .png in the Cutout directory, named by the current time in milliseconds so
                // that successive cutouts don't overwrite each other.
                String cutoutPath = cutoutDir + File.separator + System.currentTimeMillis() + ".png";
                // Request code 1005 is routed by onStageActivityResult to handleImageResult, which
                // reads the output image path from the result intent.
                MattingLauncher.launch(getHostActivity(), 1005,
                        getRenderService().getImageEditor().getImagePath(),
                        cutoutPath, null, null, false);
                break;
        }
    }

    public final void removeCurrentStage() {
        // This acts only when the current stage has a top stage attached. swapStage with a null
        // callback hides and detaches that stage at once, with no animation.
        AbstractStageView current = getStageService().getCurrentStage();
        if (current == null) {
            return;
        }

        AbstractStageView parent = current.getTopStage();
        if (parent != null) {
            getStageService().swapStage(parent, null);
        }
    }

    @Override
    public boolean onStageActivityResult(int requestCode, int resultCode, Intent data) {
        // super is always called, but its return value is ignored; the switch below alone decides
        // the result.
        super.onStageActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1005:
                // -1 is Activity.RESULT_OK; any other code, such as a cancel, returns false.
                return resultCode == -1 && handleImageResult(data);
            case 1003:
                return resultCode == -1 && handleCropResult(data);
            default:
                return false;
        }
    }

    @Override
    public void initViews() {
        collageLoader = new CollageLoader(this);
        collageLoader.load(getContext());

        // Captured before the tools are built, so that releaseContent can tell whether the user
        // moved to another slot.
        initialSlot = getRenderService().getImageEditor().getSelectedIndex();
        toolRecyclerView = findViewById(R.id.bottom_tools);
        toolRecyclerView.setHasFixedSize(true);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL.
        toolRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));

        setupTools();
    }

    @Override
    public void releaseContent() {
        disposables.dispose();

        // Detaches any child stage before the layout check below.
        removeCurrentStage();

        // Nothing else was selected while this stage was open
        if (getRenderService().getImageEditor().getSelectedIndex() == initialSlot) {
            // If another slot was chosen in the meantime, the layout is left as it is.
            getRenderService().resetLayout();
        }

        if (collageLoader != null) {
            collageLoader.release();
        }
    }

    @Override
    public RecyclerView getContentRecyclerView() {
        return toolRecyclerView;
    }

    @Override
    public int getLayoutId() {
        return 2131492944;
    }
}
