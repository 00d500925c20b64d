/*
 * Stage that lists crop ratios horizontally and applies the picked one to the render. initViews
 * builds a presenter with this view, has it load ratios, then hands the presenter's ratio list to
 * a RatioAdapter. A click moves the highlight in the adapter and then calls applyRatio on the
 * render service. The panel slides in to the asset-list height, and releaseContent disposes the
 * subscriptions and the presenter.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.ratio;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrobex.photoeditor.piccollage.instagram.layout.R;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.base.AbstractStageView;

import cropratio.Ratio;
import cropratio.RatioPresenter;
import cropratio.RatioView;

import editor.EditModeData;

import stage.StageType;

import io.reactivex.disposables.CompositeDisposable;

/**
 * To edit section of cropping
 */
@SuppressLint("ViewConstructor")
public class RatioStageView extends AbstractStageView<EditModeData>
    implements RatioView {

  public RecyclerView recyclerView;
  public RatioAdapter adapter;
  public RatioPresenter ratioService;

  public CompositeDisposable disposables;

  public RatioStageView(@NonNull final FragmentActivity context,
      @NonNull final StageType stageType) {
    super(context, stageType);
    disposables = new CompositeDisposable();
  }

  @Override
  public int getLayoutId() {
    return R.layout.layout_cropratio_stage_view;
  }

  @Override
  public void initViews() {
    ratioService = new RatioPresenter(this);
    // Ratios are loaded before getRatios() is read for the adapter below.
    ratioService.loadRatios(getContext());

    recyclerView = findViewById(R.id.recycler_content);

    // don't expect size size items will change
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,
        false));

    adapter = new RatioAdapter(ratioService.getRatios(),
        new RatioAdapter.OnRatioClickListener() {
          @Override
          public void onRatioSelected(@NonNull Ratio ratio, int position) {
            adapter.setSelectedPosition(position);
            getRenderService().applyRatio(ratio);
          }

        });
    recyclerView.setAdapter(adapter);

    // The dimension is truncated to whole pixels for the slide-in height.
    animateIn((int) getResources().getDimension(R.dimen.puzzle_asset_list_height), null);
  }

  @Override
  public void releaseContent() {
    disposables.dispose();
    // The null check covers a release that happens before initViews has created the presenter.
    if (ratioService != null) {
      ratioService.dispose();
    }
  }

  @Override
  public RecyclerView getContentRecyclerView() {
    return null;
  }

}
