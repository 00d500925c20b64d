/*
 * Slider stage that sets which level the collage sticker shows. initViews attaches a presenter,
 * then setupSlider maps the slider onto the sticker's levels, and the panel slides in at the
 * level-view height. Release disposes the subscriptions and the presenter. Every access goes
 * through null checks on the render service and sticker, so with neither present the slider keeps
 * its layout defaults and changes nothing.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.sticker;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.talrobex.photoeditor.piccollage.instagram.layout.R;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.base.AbstractStageView;

import editor.EditModeData;

import stage.StageType;

import app.sticker.StickerEditorPresenter;
import app.sticker.StickerEditorView;

import io.reactivex.disposables.CompositeDisposable;

@SuppressLint("ViewConstructor")
public class LevelStageView extends AbstractStageView<EditModeData>
    implements StickerEditorView {

  public StickerEditorPresenter levelService;
  public Slider slider;

  public CompositeDisposable disposables;

  public LevelStageView(@NonNull final FragmentActivity context,
      @NonNull final StageType stageType) {
    super(context, stageType);
    disposables = new CompositeDisposable();
  }

  @Override
  public int getLayoutId() {
    return R.layout.layout_level_stage_view;
  }

  public final void setupSlider() {
    slider = findViewById(R.id.slider_stage_level);
    slider.addOnChangeListener(new Slider.OnChangeListener() {
      @Override
      public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        // Only user drags write back. The programmatic setValue below also reaches this listener,
        // which is added first, and the fromUser check keeps it from setting the level again.
        if (fromUser &&
            getRenderService() != null &&
            getRenderService().getCollageSticker() != null
        ) {
          getRenderService().getCollageSticker().setLevel((int) value);
        }
      }
    });
    if (getRenderService() != null &&
        getRenderService().getCollageSticker() != null
    ) {
      // A count of 4 gives a range of 0 to 3 with the thumb at the current level; a dragged value
      // of 2.0 is truncated and sets level 2.
      final int collageCount = getRenderService().getCollageSticker().getLevelCount();
      final int currentLevel = getRenderService().getCollageSticker().getLevel();
      slider.setValueFrom(0);
      slider.setValueTo(collageCount - 1);
      slider.setValue(currentLevel);
    }
  }

  @Override
  public void initViews() {
    levelService = new StickerEditorPresenter(this);
    levelService.attachContext(getContext());
    setupSlider();
    animateIn((int) getResources()
        .getDimension(R.dimen.puzzle_sticker_select_level_view_height), null);
  }

  @Override
  public void releaseContent() {
    disposables.dispose();
    if (levelService != null) {
      levelService.releaseResources();
    }
  }

  @Override
  public RecyclerView getContentRecyclerView() {
    return null;
  }

}
