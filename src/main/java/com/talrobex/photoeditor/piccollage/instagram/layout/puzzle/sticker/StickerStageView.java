/*
 * Sticker picker stage: a tab for each catalog category above a two-row horizontal grid of that
 * category's stickers. Categories are read once when the view is built. initViews creates the
 * adapter and list before setupTabs, because setupTabs ends by loading the first category into
 * them. Switching tabs rebuilds the layout manager and decoration and replaces the adapter's
 * items. Tapping a sticker applies its asset URL to the collage sticker and records its file name
 * for analytics.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.sticker;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talrobex.photoeditor.piccollage.instagram.layout.R;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.background.CenterGridLayoutManager;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.background.XYUIResponsiveItemDecoration;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.base.AbstractStageView;

import app.analytics.PuzzleAnalytics;

import editor.EditModeData;

import java.util.ArrayList;

import stage.StageType;

import app.sticker.StickerActionListener;
import app.sticker.StickerCatalog;
import app.sticker.StickerCategory;
import app.sticker.StickerItem;
import app.sticker.StickerListPresenter;
import sticker.StickerListView;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.disposables.CompositeDisposable;

@SuppressLint("ViewConstructor")
public class StickerStageView extends AbstractStageView<EditModeData>
    implements StickerListView {

  public ArrayList<StickerCategory> categories;
  public RecyclerView recyclerView;
  public StickerAdapter adapter;
  public StickerListPresenter stickerService;

  public CompositeDisposable disposables;

  public StickerStageView(
      @NonNull final FragmentActivity context, @NonNull final StageType stageType) {
    super(context, stageType);
    categories = StickerCatalog.instance.getCategories();
    disposables = new CompositeDisposable();
  }

  @Override
  public int getLayoutId() {
    return R.layout.layout_sticker_stage_view;
  }

  public final void setupTabs() {
    TabLayout tabLayout = findViewById(R.id.puzzle_category_tabs);
    for (int i = 0; i < categories.size(); i++) {
      TabLayout.Tab tab = tabLayout.newTab();
      tabLayout.addTab(tab);
      tab.setCustomView(R.layout.item_sticker_tab);
      TextView tvTitle = tab.getCustomView().findViewById(R.id.title);
      tvTitle.setText(categories.get(i).getTitle());
    }
    // The listener is registered after the tabs are added, so the first tab, which TabLayout
    // selects on insertion, triggers no callback. selectCategory(0) below loads it instead, and
    // that call requires at least one category.
    tabLayout.addOnTabSelectedListener(
        new TabLayout.OnTabSelectedListener() {
          @Override
          public void onTabSelected(TabLayout.Tab tab) {
            selectCategory(tab.getPosition());
          }

          @Override
          public void onTabUnselected(TabLayout.Tab tab) {}

          @Override
          public void onTabReselected(TabLayout.Tab tab) {}
        });
    selectCategory(0);
  }

  public final void selectCategory(int index) {
    int decorationCount = recyclerView.getItemDecorationCount();
    // Each call removes the decoration at index 0 and adds one, so switching tabs leaves exactly
    // one decoration instead of stacking spacing.
    if (decorationCount > 0) recyclerView.removeItemDecorationAt(0);
    StickerCategory stickers = categories.get(index);
    CenterGridLayoutManager layoutManager =
        new CenterGridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addItemDecoration(new XYUIResponsiveItemDecoration(getContext(), 2));
    adapter.setItems(StickerCatalog.stickersFor(stickers));
    // The tab index is logged as a string, so tab 3 is sent as "3".
    PuzzleAnalytics.trackStickerClickByName("" + index);
  }

  @Override
  public void initViews() {
    stickerService = new StickerListPresenter(this);
    stickerService.attachContext(getContext());
    adapter = new StickerAdapter(getContext());
    recyclerView = findViewById(R.id.recycler_sticker_list);
    recyclerView.setAdapter(adapter);
    recyclerView.setHasFixedSize(true);
    adapter.setItemClickListener(
        new StickerActionListener() {
          @Override
          public boolean onStickerAction(int position, @NonNull StickerItem item) {
            String newImagePath =
                StickerAdapter.Companion.toAssetUrl(item.getImagePath());
            getRenderService().getCollageSticker().applySticker(newImagePath);
            PuzzleAnalytics.trackStickerClick(FileUtils.getFileName(item.getImagePath()));
            return false;
          }
        });
    setupTabs();
    animateIn((int) getResources().getDimension(R.dimen.puzzle_asset_list_height), null);
  }

  @Override
  public void releaseContent() {
    disposables.dispose();
    // The collage sticker is null in editors that have none.
    if (getRenderService().getCollageSticker() != null) {
      getRenderService().getCollageSticker().endEditing();
    }
    // The null check covers a release that happens before initViews has created the presenter.
    if (stickerService != null) {
      stickerService.releaseResources();
    }
  }

  @Override
  public RecyclerView getContentRecyclerView() {
    return null;
  }
}
