/*
 * Shows a project's photos as one stitched strip in a RecyclerView centred in the editor
 * container, sizing each photo from its image bounds. In vertical mode every photo gets the padded
 * container width, and in horizontal mode the padded height. On attach the controller builds the
 * list, then posts a relayout so sizing uses the measured container. The inner callbacks expose
 * border, background and layout controls through RenderService and share the controller's padding,
 * divider decoration, adapter and lazily created StitchSaver. Export passes the adapter's photos
 * to that saver, which reports back through a SaveCallback.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.puzzle.PuzzleContainerHolder;

import com.google.android.material.snackbar.Snackbar;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrobex.photoeditor.piccollage.instagram.layout.CollagePlusApp;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.base.BaseEditorController;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model.BorderStyle;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model.PhotoProject;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.stitch.LinearLayoutManagerExt;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.stitch.StitchDividerItemDecoration;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.stitch.StitchPhotoAdapter;

import app.analytics.PuzzleAnalytics;
import stitchitem.PhotoSelectListener;
import app.stitch.PhotoItem;
import app.stitch.SaveCallback;
import app.stitch.StitchSaver;
import affix.AffixEngine;
import com.blankj.utilcode.util.Utils;
import cropratio.Ratio;
import core.ControllerContext;
import engine.EngineListenerAdapter;
import fill.FillConfig;
import loading.LoadingDialog;
import mode.ModeMapper;
import observer.ObserverList;
import service.RenderService;
import tracking.ModeTracker;
import tracking.SaveState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import utils.BitmapUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;

public class StitchPhotoRenderController extends BaseEditorController<PuzzleContainerHolder, RenderService>
  implements RenderService
{
  public FillConfig fillConfig;
  /**
   * Handed to the StitchSaver only when ensureRenderer first builds it, so reassigning this field
   * later does not reach a saver that already exists.
   */
  public AffixEngine stitchConfig;
  public RecyclerView recyclerView = null;
  public ObserverList<Object> observerList = new ObserverList<>();
  /**
   * Pixel padding kept on all four sides of the container. Twice this value is subtracted from the
   * container's width and height wherever photo sizes are computed, and applyBorderStyle
   * overwrites it.
   */
  public int padding = SizeUtils.dp2px(16.0F);
  /**
   * A click only marks the photo as selected; refreshAfterLayout later removes the selected
   * photos.
   */
  public StitchPhotoAdapter adapter = new StitchPhotoAdapter(new PhotoSelectListener<PhotoItem>()
  {
    @Override
    public void onItemClick(int position)
    {
      StitchPhotoRenderController.this.adapter.selectPhoto(position);
    }
  });
  /**
   * Stays null until ensureRenderer runs; every use in this class calls ensureRenderer first.
   */
  public StitchSaver renderer = null;
  public StitchSizeCalculator sizeCalculator = new StitchSizeCalculator();
  /**
   * This instance is also returned as the BorderHolder, so both roles share one padding and
   * divider state.
   */
  public RenderService.BorderListener borderListener = new BorderStyleCallback();
  public RenderService.PlaceholderCallback placeholderCallback = new NoOpCallback();
  public RenderService.BackgroundListener backgroundCallback = new BackgroundCallback();
  /**
   * One LayoutCallback serves both getLayoutCallback and getStitchRenderer, so its vertical flag
   * is shared by both.
   */
  public RenderService.StitchRenderer layoutCallback = new LayoutCallback();
  /**
   * Starts at 2dp in pixels. getBorderStyle divides the divider height by 3 to undo the ×3 applied
   * in applyBorderStyle.
   */
  public StitchDividerItemDecoration dividerDecoration = new StitchDividerItemDecoration(0, SizeUtils.dp2px(2.0F));
  
  public StitchPhotoRenderController(Context context, ControllerContext controllerContext, PuzzleContainerHolder holder)
  {
    super(context, controllerContext, holder);
    // Registers this controller as its own editor before the app component injects its
    // dependencies.
    setEditor(this);
    ((CollagePlusApp)Utils.getApp()).getAppComponent().inject(this);
  }
  
  /**
   * Reads the container's measured size and stops quietly if the holder or its view is missing.
   */
  private void applyViewSize()
  {
    PuzzleContainerHolder holder = getHolder();
    if (holder == null) {
      return;
    }
    View view = holder.getContainerView();
    if (view == null) {
      return;
    }
    recalculateLayout(view.getWidth(), view.getHeight());
  }
  
  // Waits until the container has been measured before sizing the photos
  public final void postRelayout()
  {
    getHolder().getContainerView().post(() -> applyViewSize());
  }
  
  /**
   * Appends the computed items to the adapter and closes the dialog that recalculateLayout opened.
   */
  private void onSizesReady(List<PhotoItem> photos)
  {
    adapter.addPhotos(photos);
    LoadingDialog.hide();
  }
  
  public final void initRecyclerView()
  {
    createRecyclerView();
  }
  
  @Override
  public void onAttach()
  {
    super.onAttach();
    // The RecyclerView must exist before the posted relayout adds items to its adapter.
    initRecyclerView();
    postRelayout();
    getHolder().getEngineService().registerObserver(new EngineObserver());
  }
  
  @Override
  public void onPause() {}
  
  @Override
  public void onProjectChanged(PhotoProject project) {}
  
  @Override
  public void release()
  {
    super.release();
  }
  
  @Override
  public void finishEditing() {}
  
  public final void trackProjectMode()
  {
    PhotoProject project = getHolder().getEngineService().getProject();
    if (project != null) {
      // Does nothing when there is no project; otherwise the mode is mapped before it is tracked.
      ModeTracker.INSTANCE.track(ModeMapper.map(project.getMode()));
    }
  }
  
  /**
   * Example: a 1080×1920 container with 48px padding leaves 984×1824 for the photos. The
   * calculator calls back synchronously, so the dialog is hidden before this method returns.
   */
  public final void recalculateLayout(int width, int height)
  {
    if (getHolder().getContainerView() == null) {
      return;
    }
    PhotoProject project = getHolder().getEngineService().getProject();
    LoadingDialog.show(getHolder().getContext(), getHolder().getContext().getResources().getString(2131820869));
    sizeCalculator.calculateSizes(width - padding * 2, height - padding * 2, project.getStitchInfo().orientation, project, photos -> onSizesReady(photos));
  }
  
  /**
   * The list wraps its content and is centred, so a short strip sits in the middle of the padded
   * container.
   */
  public final void createRecyclerView()
  {
    ViewGroup group = getHolder().getContainerView();
    if (group == null) {
      return;
    }
    recyclerView = new RecyclerView(getHolder().getContext());
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.CENTER_IN_PARENT);
    group.addView(recyclerView, params);
    recyclerView.setLayoutManager(new LinearLayoutManagerExt(getHolder().getContext()));
    recyclerView.setAdapter(adapter);
    int spacing = padding;
    group.setPadding(spacing, spacing, spacing, spacing);
    recyclerView.addItemDecoration(dividerDecoration);
  }
  
  @Override
  public void setRatio(Ratio ratio)
  {
    // A null ratio throws IllegalStateException; any other ratio is stored on the project.
    if (ratio != null)
    {
      getHolder().getEngineService().getProject().setRatio(ratio);
      return;
    }
    throw new IllegalStateException("ratio is Null");
  }
  
  /**
   * The loading dialog is hidden in both callbacks. Success also marks the project as saved and
   * records the project mode and analytics; -1 is Snackbar.LENGTH_SHORT.
   */
  public void exportCollage()
  {
    LoadingDialog.show(getHolder().getContext(), getHolder().getContext().getResources().getString(2131820870));
    ensureRenderer();
    renderer.performAffix(getHolder().getContainerView(), getHolder().getActivity(), adapter.getPhotos(), new SaveCallback()
    {
      @Override
      public void onSuccess()
      {
        trackProjectMode();
        Snackbar.make(getHolder().getContainerView(), 2131820740, -1).show();
        SaveState.INSTANCE.setSaved(true);
        PuzzleAnalytics.trackSaveSuccess();
        LoadingDialog.hide();
      }
      
      @Override
      public void onError(@NonNull String message)
      {
        Snackbar.make(getHolder().getContainerView(), 2131820739, -1).show();
        LoadingDialog.hide();
      }
    });
  }
  
  @Override
  public RenderService.PlaceholderCallback getPlaceholderCallback()
  {
    return placeholderCallback;
  }
  
  @Override
  public RenderService.BorderListener getBorderListener()
  {
    return borderListener;
  }
  
  @Override
  public RenderService.EditorCallback createEditorCallback()
  {
    // Uses the interface's default implementation unchanged.
    return RenderService.super.createEditorCallback();
  }
  
  @Override
  public RenderService.BackgroundListener getBackgroundCallback()
  {
    return backgroundCallback;
  }
  
  @Override
  public RenderService.StitchRenderer getLayoutCallback()
  {
    return layoutCallback;
  }
  
  @Override
  public RenderService.StitchRenderer getStitchRenderer()
  {
    return layoutCallback;
  }
  
  @Override
  public RenderService.BorderHolder getBorderHolder()
  {
    return borderListener;
  }
  
  @Override
  public RenderService.BackgroundView getBackgroundView()
  {
    return backgroundCallback;
  }
  
  @Override
  public RenderService.TextPanel getTextPanel()
  {
    // This editor has no text, extra or filter panel, so callers receive null here and from the
    // next two getters.
    return null;
  }
  
  @Override
  public RenderService.ExtraPanel getExtraPanel()
  {
    return null;
  }
  
  @Override
  public RenderService.FilterPanel getFilterPanel()
  {
    return null;
  }
  
  public class BackgroundCallback
    implements RenderService.BackgroundListener
  {
    public BackgroundCallback() {}
    
    /**
     * Keeps the saver's fill colour in step with the container background, so exports match what
     * is on screen.
     */
    public final void applyBackgroundColor(int color)
    {
      ensureRenderer();
      renderer.setBgFillColor(color);
    }
    
    @Override
    public void onOpen() {}
    
    @Override
    public void onClose() {}
    
    @Override
    public boolean isEnabled()
    {
      // Reports the background feature as disabled for this editor.
      return false;
    }
    
    @Override
    public void onPathSelected(String path) {}
    
    @Override
    public void setBackgroundDrawable(Drawable drawable)
    {
      getHolder().getContainerView().setBackgroundDrawable(drawable);
      // Only a ColorDrawable has a single colour to pass on. Any other drawable sets the saver's
      // fill to 0, a fully transparent colour.
      if ((drawable instanceof ColorDrawable))
      {
        applyBackgroundColor(((ColorDrawable)drawable).getColor());
        return;
      }
      applyBackgroundColor(0);
    }
  }
  
  public class BorderStyleCallback
    implements RenderService.BorderListener
  {
    public BorderStyleCallback() {}
    
    @Override
    public void applyBorderStyle(BorderStyle style)
    {
      // The outer padding is applied only when the container exists, while the divider height is
      // always updated.
      ViewGroup group = getHolder().getContainerView();
      if (group != null)
      {
        padding = ((int)style.getPadding());
        group.setPadding(padding, padding, padding, padding);
      }
      // The inner padding is scaled by 3 into divider pixels; for example, an inner padding of 2
      // gives a 6px divider. The recyclerView must already exist before this runs.
      dividerDecoration.setDividerHeight((int)(style.getInnerPadding() * 3.0F));
      recyclerView.invalidateItemDecorations();
    }
    
    @Override
    public void onDividerChanged(int value) {}

    /** The Border slider: the strip's padding, as a style with that padding sets it. */
    @Override
    public void setPadding(int padding)
    {
      // Keeps the current inner padding and replaces only the outer padding; the getBorderStyle
      // round trip divides by 3 and multiplies by 3, so the divider height is preserved.
      BorderStyle style = getBorderStyle();
      applyBorderStyle(new BorderStyle(style.getInnerPadding(), 0.0F, 0, padding));
    }
    
    @Override
    public BorderStyle getBorderStyle()
    {
      return new BorderStyle(dividerDecoration.getDividerHeight() / 3.0F, 0.0F, 0, padding);
    }
  }
  
  /**
   * Adds no overrides, so the adapter's inherited behaviour is what gets registered in onAttach.
   */
  public class EngineObserver
    extends EngineListenerAdapter
  {
    public EngineObserver() {}
  }
  
  public class LayoutCallback
    implements RenderService.StitchRenderer
  {
    /**
     * Starts as true, matching the saver, which ensureRenderer creates with horizontal stacking
     * turned off.
     */
    public boolean vertical = true;
    
    public LayoutCallback() {}
    
    /**
     * Removing items during a layout pass is not allowed, so when a pass is running the removal
     * waits for a one-shot listener that clears itself afterwards.
     */
    @Override
    public void refreshAfterLayout()
    {
      final LinearLayoutManagerExt layoutManager = (LinearLayoutManagerExt)recyclerView.getLayoutManager();
      if ((!recyclerView.isInLayout()) && (!recyclerView.isComputingLayout()) && (!layoutManager.isInLayout()))
      {
        adapter.removeSelectedPhotos();
        return;
      }
      // Defer the refresh until the current layout pass has finished
      layoutManager.setLayoutListener(new LinearLayoutManagerExt.LayoutCallback()
      {
        @Override
        public void onLayoutFinished(RecyclerView.State state)
        {
          adapter.removeSelectedPhotos();
          layoutManager.setLayoutListener(null);
        }
        
        @Override
        public void onChildrenLayout(RecyclerView.Recycler recycler, RecyclerView.State state) {}
      });
    }
    
    /**
     * The flag is updated even when the layout manager is not a LinearLayoutManager, but the
     * sizing, orientation and saver changes happen only for a LinearLayoutManager.
     */
    @Override
    public void setVertical(boolean isVertical)
    {
      vertical = isVertical;
      RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
      if ((layoutManager instanceof LinearLayoutManager))
      {
        ViewGroup group = getHolder().getContainerView();
        PhotoProject project = getHolder().getEngineService().getProject();
        if (isVertical)
        {
          // Vertical mode (1) fixes the width. For example, a 2000×1000 image with a width of 984
          // gets a height of 492.
          sizeCalculator.resizeItems(1, group.getWidth() - padding * 2, group.getHeight() - padding * 2, adapter.getPhotos());
          ((LinearLayoutManager)layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
          if ((project != null) && (project.getStitchInfo() != null)) {
            project.getStitchInfo().orientation = 1;
          }
        }
        else
        {
          // Horizontal mode (0) fixes the height. For example, the same 2000×1000 image with a
          // height of 1824 gets a width of 3648.
          sizeCalculator.resizeItems(0, group.getWidth() - padding * 2, group.getHeight() - padding * 2, adapter.getPhotos());
          ((LinearLayoutManager)layoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
          if ((project != null) && (project.getStitchInfo() != null)) {
            project.getStitchInfo().orientation = 0;
          }
        }
        // Items were resized in place, so the whole list is rebound before the saver's stacking is
        // switched to match.
        adapter.notifyDataSetChanged();
        ensureRenderer();
        renderer.setStackHorizontally(!isVertical);
      }
    }
    
    @Override
    public boolean isVertical()
    {
      return vertical;
    }
    
    @Override
    public void addPhotoFromPath(String path)
    {
      View view = getHolder().getContainerView();
      PhotoProject project = getHolder().getEngineService().getProject();
      // Does nothing when the view or project is missing or the path is empty.
      if ((view != null) && (project != null) && (!TextUtils.isEmpty(path)))
      {
        ArrayList<PhotoItem> items = new ArrayList<>();
        sizeCalculator.addPhotoItem(path, project.getStitchInfo().orientation, view.getWidth() - padding * 2, view.getHeight() - padding * 2, items);
        // The size before the add equals the index of the new photo, which is then scrolled into
        // view.
        int position = adapter.getPhotos().size();
        adapter.addPhotos(items);
        recyclerView.smoothScrollToPosition(position);
      }
    }
  }
  
  public class NoOpCallback
    implements RenderService.PlaceholderCallback
  {
    public NoOpCallback() {}
    
    @Override
    public String getFilterName()
    {
      return null;
    }
    
    @Override
    public void onFilterChanged(String name) {}
    
    @Override
    public void onFilterSelected(String name) {}
    
    @Override
    public int getSelectedIndex()
    {
      return -1;
    }
    
    @Override
    public void onStart() {}
    
    @Override
    public void onStop() {}
    
    @Override
    public void onCancel() {}
    
    @Override
    public void onReset() {}
  }
  
  public final void ensureRenderer()
  {
    if (renderer == null)
    {
      // The saver is built once, using the screen width and stitchConfig as they are at that
      // moment.
      renderer = new StitchSaver(stitchConfig, context, ScreenUtils.getScreenWidth());
      renderer.setStackHorizontally(false);
    }
  }
  
  public class StitchSizeCalculator
  {
    public Map<Bitmap, String> bitmapPaths = new HashMap<>();
    
    public StitchSizeCalculator() {}
    
    // Reads only the image bounds and scales it to the given width (vertical) or height (horizontal)
    public void addPhotoItem(String path, int orientation, int width, int height, List<PhotoItem> items)
    {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      BitmapUtils.decode(path, getHolder().getContext(), options);
      int outWidth = options.outWidth;
      int outHeight = options.outHeight;
      // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
      // allocated. Orientation 1 scales the image to the given width, and any other value scales
      // it to the given height.
      if (orientation == 1)
      {
        items.add(new PhotoItem(path, width, (int)(outHeight * (width * 1.0F / outWidth)), false));
      }
      else
      {
        items.add(new PhotoItem(path, (int)(outWidth * (height * 1.0F / outHeight)), height, false));
      }
    }
    
    /**
     * Changes each item in place, rereading its bounds from its path, using the same scaling rule
     * as addPhotoItem.
     */
    public void resizeItems(int orientation, int width, int height, List<PhotoItem> items)
    {
      for (int index = 0; index < items.size(); index++)
      {
        PhotoItem item = items.get(index);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapUtils.decode(item.getPath(), getHolder().getContext(), options);
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        if (orientation == 1)
        {
          item.setWidth(width);
          item.setHeight((int)(outHeight * (width * 1.0F / outWidth)));
        }
        else
        {
          item.setWidth((int)(outWidth * (height * 1.0F / outHeight)));
          item.setHeight(height);
        }
      }
    }
    
    /**
     * Creates one item per project photo, in project order, then calls back synchronously; a
     * project with no photos produces an empty list.
     */
    public void calculateSizes(int width, int height, int orientation, PhotoProject project, StitchPhotoRenderController.ItemsCallback callback)
    {
      ArrayList<PhotoItem> items = new ArrayList<>();
      ArrayList<LocalMedia> photoPaths = project.getPhotoPaths();
      for (int index = 0; index < photoPaths.size(); index++) {
        addPhotoItem(photoPaths.get(index).getPath(), orientation, width, height, items);
      }
      callback.onItemsCalculated(items);
    }
  }
  
  /**
   * Receives the items computed by calculateSizes.
   */
  public interface ItemsCallback
  {
    void onItemsCalculated(List<PhotoItem> items);
  }
}
