/*
 * Runs the toolbar stage for an existing collage sticker. setupToolbar fills a horizontal list
 * with tools chosen by stage type and project mode, and onToolSelected dispatches each enabled
 * tool by id. Some tools change the sticker's shape, spacing or style, one opens the level
 * sub-stage docked at the bottom, and one opens a single-image gallery whose pick replaces the
 * image. Activity results arriving under request codes 1003 and 1005 feed the same replaceImage
 * call. On release, any open sub-stage is dismissed and sticker editing is ended.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.sticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.talrobex.photoeditor.piccollage.instagram.layout.R;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.base.AbstractStageView;
import com.talrobex.photoeditor.piccollage.instagram.layout.stage.CommonToolAdapter;

import app.analytics.PuzzleAnalytics;

import editor.EditModeData;
import editor.ToolItemFactory;

import engine.ImageLoaderEngine;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import selector.SelectorStyleFactory;

import service.RenderService;
import service.StageService;

import stage.StageType;

import app.sticker.StickerPickerPresenter;
import app.sticker.StickerPickerView;

import tool.ToolClickListener;
import tool.ToolItem;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Allow user select image file path to render
 */
@SuppressLint("ViewConstructor")
public class CollageStickerCombStageView extends AbstractStageView<EditModeData>
    implements StickerPickerView {

  public RecyclerView recyclerView;
  public CommonToolAdapter toolAdapter;
  public StickerPickerPresenter stageHelper;

  public CompositeDisposable disposables;

  public CollageStickerCombStageView(final FragmentActivity context,
      final StageType stageType) {
    super(context, stageType);
    disposables = new CompositeDisposable();
  }

  @Override
  public int getLayoutId() {
    return R.layout.layout_collage_sticker_stage_view;
  }

  @Override
  public void initViews() {
    stageHelper = new StickerPickerPresenter(this);
    stageHelper.attachContext(getContext());

    recyclerView = findViewById(R.id.recycler_content);
    // don't expect size size items will change
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,
        false));
    setupToolbar();
  }

  public final void setupToolbar() {
    toolAdapter = new CommonToolAdapter(getContext(), true);
    toolAdapter.setOnToolClickListener(new ToolClickListener() {
      @Override
      public void onToolClick(int position, ToolItem item) {
        onToolSelected(item);
      }
    });
    recyclerView.setAdapter(toolAdapter);

    // The tool set depends on both this stage's type and the project's edit mode.
    final List<ToolItem> tools =
        ToolItemFactory.createTools(
            stageType, getEngineService().getProject().getMode());
    // the level tool (id 21) is dropped when there is at most one level
    if (getRenderService().getCollageSticker() != null
        && getRenderService().getCollageSticker().getLevelCount() <= 1) {
      // With a level count of 1 the entry is removed and with 3 it stays. With no collage sticker
      // the check is skipped, so it also stays.
      ToolItemFactory.removeTools(tools, toolItem -> toolItem.getId() == 21);
    }
    toolAdapter.setTools(tools);
  }

  public final void onToolSelected(final ToolItem tool) {
    // skip logic when state is disabled
    if (tool == null || tool.isDisabled()) {
      return;
    }

    // Analytics fires for every enabled tool, before the service checks below can return early.
    PuzzleAnalytics.trackCollageStageClick(tool.getId());

    final RenderService renderService = getRenderService();
    if (renderService == null) {
      return;
    }
    final StageService stageService = getStageService();
    if (stageService == null) {
      return;
    }
    // Every listed case except 9 first dismisses the open sub-stage, while the gallery in case 9
    // leaves it as is. Ids with no case fall to default and do nothing.
    switch (tool.getId()) {
      case 10: {
        dismissCurrentStage();
        renderService.getCollageSticker().changeShape();
      }
      break;
      case 11: {
        dismissCurrentStage();
        renderService.getCollageSticker().changeRowSpacing();
      }
      break;
      case 12: {
        dismissCurrentStage();
        renderService.getCollageSticker().changeEdgeSpacing();
      }
      break;
      case 14: {
        dismissCurrentStage();
        renderService.getCollageSticker().changeStyle();
      }
      break;
      case 21: {
        dismissCurrentStage();
        // The level panel spans the full width and takes the same height the level stage animates
        // in to. It sits on the parent's bottom edge and is lifted by the bottom-margin dimension.
        final RelativeLayout.LayoutParams editorLayoutParams =
            new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                getHostActivity().getResources().
                    getDimensionPixelSize(R.dimen.puzzle_sticker_select_level_view_height));
        editorLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        editorLayoutParams.bottomMargin =
            getHostActivity().getResources().
                getDimensionPixelSize(R.dimen.puzzle_sticker_select_bar_stage_margin_bottom);
        stageService.showStage(StageType.LEVEL, editorLayoutParams, null, true);
      }
      break;
      case 9: {
        // The gallery allows one still image (GIFs off, WebP on), hides the camera and preview,
        // and returns as soon as an image is tapped.
        PictureSelector.create(getHostActivity())
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .isGif(false)
            .isWebp(true)
            .setSelectorUIStyle(SelectorStyleFactory.create(getHostActivity()))
            .isPreviewImage(false)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isPreviewFullScreenMode(false)
            .isDisplayCamera(false)
            .isDirectReturnSingle(true)
            .setImageEngine(ImageLoaderEngine.getInstance())
            .forResult(
                new OnResultCallbackListener<LocalMedia>() {
                  @Override
                  public void onResult(ArrayList<LocalMedia> result) {
                    // An empty result is ignored. Otherwise only the first item's path replaces
                    // the image, and the single-selection limit makes it the only one.
                    if (result.isEmpty()) {
                      return;
                    }
                    renderService.getImageEditor().replaceImage(result.get(0).getPath());
                  }

                  @Override
                  public void onCancel() {
                  }
                });
      }
      break;
      default:
        break;
    }
  }

  public final void dismissCurrentStage() {
    // Only the current stage's top stage is dismissed, and only when both exist; with no stage
    // open this does nothing.
    AbstractStageView stageCrop = getStageService().getCurrentStage();
    if (stageCrop != null) {
      AbstractStageView parent = stageCrop.getTopStage();
      if (parent != null) {
        getStageService().dismissStage(parent, null);
      }
    }
  }

  public final boolean handleCropResult(final Intent result) {
    if (result == null) {
      return false;
    }
    final URI resultUri =
        URI.create(result.getParcelableExtra("com.yalantis.ucrop.OutputUri").toString());
    final String oriPath = result.getStringExtra("com.yalantis.ucrop.CropInputOriginal");
    // The original input path must be present even though only the output URI is used for the
    // replacement.
    if (resultUri == null || TextUtils.isEmpty(oriPath)) {
      return false;
    }
    final RenderService renderService = getRenderService();
    if (renderService == null) {
      return false;
    }
    renderService.getImageEditor().replaceImage(resultUri.getPath());
    return true;
  }

  /**
   * Returns false on a missing or empty path, a path that is not an image, or no render
   * service.
   */
  public final boolean handleImagePickResult(final Intent result) {
    if (result == null) {
      return false;
    }
    final String imagePath = result.getStringExtra("intent_key_output_image_path");
    if (TextUtils.isEmpty(imagePath) || !ImageUtils.isImage(imagePath)) {
      return false;
    }
    final RenderService renderService = getRenderService();
    if (renderService == null) {
      return false;
    }
    renderService.getImageEditor().replaceImage(imagePath);
    return true;
  }

  @Override
  public boolean onStageActivityResult(int requestCode, int resultCode, Intent data) {
    // super runs first for every request code, so the base class sees each result before this
    // class checks its own codes.
    super.onStageActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // crop result
      case 1003:
        if (resultCode == Activity.RESULT_OK) {
          return handleCropResult(data);
        }
        break;
      // picked image result
      case 1005:
        if (resultCode == Activity.RESULT_OK) {
          return handleImagePickResult(data);
        }
        break;
      default:
        break;
    }
    // Returns false for any other request code, a non-OK result, or a handler that declined the
    // data.
    return false;
  }

  @Override
  public void releaseContent() {
    // Sub-stages are closed before sticker editing ends; stageHelper is null if initViews never
    // ran, and the collage sticker is null in editors that have none.
    disposables.dispose();
    dismissCurrentStage();
    if (getRenderService().getCollageSticker() != null) {
      getRenderService().getCollageSticker().endEditing();
    }
    if (stageHelper != null) {
      stageHelper.releaseResources();
    }
  }

  @Override
  public RecyclerView getContentRecyclerView() {
    // Returns the tool list, where the ratio, level and sticker stages return null.
    return recyclerView;
  }

}
