/*
 * Drives the editor's main preview toolbar, a horizontal list of tool items. Each click either
 * acts directly on a renderer or opens a sub-stage through the stage service. initViews must run
 * first, since it creates the presenter, the RecyclerView and the adapter that the other methods
 * use. handleToolClick is the single path for clicks and for the item chosen when the layout
 * animation is not played. It keeps selectedIndex in step with the adapter's highlight, which
 * clearSelection and onBackPressed undo. Images picked from the gallery or the Giphy dialog are
 * handed to a renderer.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.preview;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.PuzzleAnalytics;

import com.teldazo.res.biz.giphy.GiphyManager;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.talrobex.photoeditor.piccollage.instagram.layout.R;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.base.AbstractStageView;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model.EditorType;
import com.talrobex.photoeditor.piccollage.instagram.layout.stage.CommonToolAdapter;

import editor.EditModeData;
import editor.PreviewPresenter;
import editor.StageLifecycleListener;
import editor.ToolItemFactory;

import service.RenderService;
import service.StageService;

import callback.GiphyListener;

import engine.ImageLoaderEngine;

import tool.ToolItem;

import selector.SelectorStyleFactory;

import stage.StageType;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Preview stage that also listens to stage lifecycle events. It is built from a host activity and
 * a stage type rather than the standard view constructors, which is what the lint suppression
 * covers.
 */
@SuppressLint("ViewConstructor")
public class PreviewStageView extends AbstractStageView<EditModeData>
        implements StageLifecycleListener {

    /**
     * Created in initViews and released in releaseContent.
     */
    public PreviewPresenter previewPresenter;
    /**
     * Adapter for the tool list; setSelected is called on it with selectedIndex to turn an item's
     * highlight on or off.
     */
    public CommonToolAdapter toolAdapter;
    public RecyclerView recyclerView;

    /**
     * Created lazily on the first Giphy request and then reused, so it is added as a lifecycle
     * observer only once.
     */
    public GiphyManager giphyManager = null;

    /**
     * Id of the last tool handled by handleToolClick, or -1 when nothing is selected;
     * clearSelection resets it to -1.
     */
    public int selectedIndex = -1;
    /**
     * Disposed in releaseContent; after dispose, RxJava disposes at once any disposable later
     * added to it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public PreviewStageView(FragmentActivity hostActivity, StageType stageType) {
        super(hostActivity, stageType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.stage_puzzle_preview;
    }

    @Override
    public RecyclerView getContentRecyclerView() {
        return recyclerView;
    }

    @Override
    public void playLayoutAnimation(boolean isPlay) {
        super.playLayoutAnimation(isPlay);
        // When the animation is not played, the tool returned by findItem(1) is run as if it were
        // clicked; a null or disabled item makes handleToolClick return with no effect. Playing
        // the animation instead drops any highlighted tool.
        if (!isPlay) {
            final ToolItem toolItem = toolAdapter.findItem(1);
            handleToolClick(toolItem);
        } else {
            clearSelection();
        }
    }

    @Override
    public boolean onBackPressed(boolean dragAnimation) {
        boolean backPressed = super.onBackPressed(dragAnimation);
        // The highlight is cleared only when the base class reports that it handled the back
        // press.
        if (backPressed) {
            clearSelection();
        }
        return backPressed;
    }

    @Override
    public void initViews() {
        previewPresenter = new PreviewPresenter(this);
        previewPresenter.init(getContext());

        recyclerView = findViewById(R.id.rv_list_content);
        // Horizontal list whose own size does not depend on adapter content, which setHasFixedSize
        // tells the RecyclerView.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        initToolList();
    }

    @Override
    public void releaseContent() {
        // The presenter null check covers a release that happens before initViews has created it.
        disposables.dispose();

        if (previewPresenter != null) {
            previewPresenter.release();
        }
    }


    /***
     * 初始化编辑工具列表
     */
    public final void initToolList() {
        toolAdapter = new CommonToolAdapter(getContext(), true);
        // Each click on a list item goes through dispatchTool, which drops the position and
        // forwards the item to handleToolClick.
        toolAdapter.setOnToolClickListener(this::dispatchTool);
        recyclerView.setAdapter(toolAdapter);

        // The tool set depends on both this stage's type and the project's edit mode as read here,
        // when the list is built.
        List<ToolItem> combinedMenu = ToolItemFactory.create(stageType, getEngineService().getProject().getMode());
        toolAdapter.setData(combinedMenu);
    }

    /***
     * 选择项变换
     */
    private void dispatchTool(int position, ToolItem toolItem) {
        handleToolClick(toolItem);
    }

    public void openGiphyPicker() {
        // On first use, the manager is built with a listener that adds the picked GIF's URL to the
        // default renderer in every edit mode; gallery picks are instead routed by mode.
        if (giphyManager == null) {
            giphyManager = new GiphyManager(getHostActivity(), new GiphyListener() {
                @Override
                public void onGifSelected(@Nullable String url) {
                    getRenderService().getDefaultRenderer().addImage(url);
                }
            });
            // Registered so the manager receives the host activity's lifecycle callbacks.
            getHostActivity().getLifecycle().addObserver(giphyManager);
        }
        giphyManager.showDialog(getHostActivity());
    }

    /***
     * 工具栏图标点击操作
     */
    public final void handleToolClick(ToolItem toolItem) {
        // Null or disabled items are ignored before any tracking, so they are neither counted nor
        // selected.
        if (toolItem == null || toolItem.isDisabled()) {
            return;
        }

        // Tracking runs before the stage-service check, so a click is counted even when no stage
        // service is available and nothing else happens.
        PuzzleAnalytics.trackPreviewStageClick(toolItem.getId());

        StageService stageService = getStageService();
        if (stageService == null) {
            return;
        }

        // Unhighlight the previous tool before acting, so at most one item stays highlighted.
        if (selectedIndex != -1) {
            toolAdapter.setSelected(selectedIndex, false);
        }

        switch (toolItem.getId()) {
            case 14:
                // Ids 14 and 17 act on the stitch renderer directly and leave any open sub-stage
                // in place; both do nothing when there is no stitch renderer.
                final RenderService.StitchRenderer orientationRenderer = getRenderService().getStitchRenderer();
                if (null != orientationRenderer) {
                    orientationRenderer.switchOrientation();
                }
                break;
            case 17:
                final RenderService.StitchRenderer stitchRenderer = getRenderService().getStitchRenderer();
                if (null != stitchRenderer) {
                    stitchRenderer.setStretchEdge(!stitchRenderer.isStretchEdge());
                }
                break;
            case 16:
                // The remaining handled ids close the top child stage first, so a new picker or
                // sub-stage does not stack over the previous one.
                removeChildStage();

                // Single-image gallery pick with GIFs excluded, WebP allowed, and no camera tile
                // or preview; the selection returns as soon as one image is tapped.
                PictureSelector.create(getHostActivity())
                        .openGallery(SelectMimeType.ofImage())
                        .setSelectorUIStyle(SelectorStyleFactory.create(getHostActivity()))
                        .setMaxSelectNum(1)
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .isDirectReturnSingle(true)
                        .isGif(false)
                        .isWebp(true)
                        .isPreviewFullScreenMode(false)
                        .isPreviewImage(false)
                        .isDisplayCamera(false)
                        .isDirectReturnSingle(true)
                        .setImageEngine(ImageLoaderEngine.getInstance())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // An empty result is ignored. Otherwise the first item's path goes
                                // to the stitch, collage or default renderer, according to the
                                // project mode read when the result arrives.
                                if (result.isEmpty()) {
                                    return;
                                }
                                final LocalMedia localMedia = result.get(0);
                                final String path = localMedia.getPath();
                                if (getEngineService().getProject().getMode() == EditorType.STITCH) {
                                    getRenderService().getStitchRenderer().addImage(path);
                                } else if (getEngineService().getProject().getMode() == EditorType.COLLAGE) {
                                    getRenderService().getCollageRenderer().addImage(path);
                                } else {
                                    getRenderService().getDefaultRenderer().addImage(path);
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
            case 20:
                removeChildStage();
                openGiphyPicker();
                break;
            case 5:
                removeChildStage();
                stageService.openStage(StageType.TEXT);
                break;
            case 6:
                removeChildStage();
                // The sticker stage spans the width at the bottom with no bottom margin, and is
                // the only sub-stage here shown with false as the last argument.
                RelativeLayout.LayoutParams stickerLayoutParams = new RelativeLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                stickerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                stageService.showStage(StageType.STICKER,
                        stickerLayoutParams, null, false);
                break;
            case 1:
                removeChildStage();
                showCollageLayout();
                break;
            case 2:
                removeChildStage();
                // The border stage gets a fixed height from sub_stage_view_height plus the shared
                // bottom margin; the background and ratio stages use wrap_content with that same
                // margin.
                RelativeLayout.LayoutParams borderRootParams = new RelativeLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, getHostActivity().getResources()
                                .getDimensionPixelSize(R.dimen.sub_stage_view_height));
                borderRootParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                borderRootParams.bottomMargin = getHostActivity().getResources()
                        .getDimensionPixelSize(R.dimen.sub_stage_bottom_margin);
                stageService.showStage(StageType.BORDER, borderRootParams, null, true);
                break;
            case 4:
                removeChildStage();
                RelativeLayout.LayoutParams canvasBgParams = new RelativeLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                canvasBgParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                canvasBgParams.bottomMargin = getHostActivity().getResources()
                        .getDimensionPixelSize(R.dimen.sub_stage_bottom_margin);
                stageService.showStage(StageType.BACKGROUND,
                        canvasBgParams, null, true);
                break;
            case 3:
                removeChildStage();
                RelativeLayout.LayoutParams sizeParams = new RelativeLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                sizeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                sizeParams.bottomMargin = getHostActivity().getResources()
                        .getDimensionPixelSize(R.dimen.sub_stage_bottom_margin);
                stageService.showStage(StageType.RATIO,
                        sizeParams, null, true);
                break;
            default:
                break;
        }

        // selectedIndex is updated for every id that passes the early checks, including ids that
        // match no case, but the adapter highlight is set only for checkable items.
        selectedIndex = toolItem.getId();
        if (toolItem.isCheckable()) {
            toolAdapter.setSelected(selectedIndex, true);
        }
    }

    /***
     * 移除子层视图
     */
    public final void removeChildStage() {
        // Removes only the top stage reported by the current sub-stage; with no sub-stage or no
        // top stage, nothing happens.
        AbstractStageView subStage = getStageService().getSubStage();
        if (subStage != null) {
            AbstractStageView topStage = subStage.getTopStage();
            if (topStage != null) {
                getStageService().removeStage(topStage, null);
            }
        }
    }

    public final void clearSelection() {
        // Does nothing when no tool is selected, so repeated calls have no further effect.
        if (selectedIndex != -1) {
            toolAdapter.setSelected(selectedIndex, false);
            selectedIndex = -1;
        }
    }

    /**
     * 展示拼接布局View
     */
    public final void showCollageLayout() {
        StageService stageService = getStageService();
        if (stageService == null) {
            return;
        }

        // Only collage projects open the layout sub-stage; in other modes this returns without
        // showing anything, though handleToolClick still records the tool as selected.
        if (getEngineService().getProject().getMode() == EditorType.COLLAGE) {
            RelativeLayout.LayoutParams subStageParams = new RelativeLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            subStageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            subStageParams.bottomMargin = getHostActivity().getResources()
                    .getDimensionPixelSize(R.dimen.sub_stage_bottom_margin);
            stageService.showStage(StageType.LAYOUT,
                    subStageParams, null, true);
        }
    }
}
