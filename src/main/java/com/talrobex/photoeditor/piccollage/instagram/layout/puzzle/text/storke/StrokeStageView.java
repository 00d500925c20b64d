/*
 * Panel for the text outline, with a horizontal list of colour options and a slider for the width.
 * Both start from the stroke colour and width held by the render service's text editor, and both
 * write changes back to it. Picking an option either turns the stroke off or sets its colour, and
 * dragging the slider sets the width. initViews creates the presenter before the list because the
 * list items come from it.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.text.storke;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.background.CenterLinearLayoutManager;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.background.XYUIResponsiveItemDecoration;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.base.AbstractStageView;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.text.color.FontColorAdapter;

import editor.EditModeData;

import palette.ColorItem;
import palette.ColorSelectionListener;

import strokes.StrokePresenter;
import strokes.StrokeView;

import io.reactivex.disposables.CompositeDisposable;

import stage.StageType;

@SuppressLint("ViewConstructor")
public class StrokeStageView extends AbstractStageView<EditModeData> implements StrokeView {


    public RecyclerView recyclerView;

    public FontColorAdapter colorAdapter;

    public StrokePresenter presenter;

    /**
     * Subscriptions for this panel, disposed in releaseContent.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public StrokeStageView(FragmentActivity activity, StageType stageType) {
        super(activity, stageType);
    }


    public final void setupColorList() {
        recyclerView = findViewById(R.id.recycler_view);

        colorAdapter = new FontColorAdapter(getContext());
        recyclerView.setAdapter(colorAdapter);
        recyclerView.setHasFixedSize(true);

        colorAdapter.setSelectionListener(new ColorSelectionListener() {
            @Override
            public boolean onItemSelected(int index, @NonNull ColorItem colorItem) {
                // The chosen option goes straight to the text editor; returning false keeps the
                // click from being consumed here.
                onStrokeOptionSelected(colorItem);
                return false;
            }
        });

        final CenterLinearLayoutManager layoutManager = new CenterLinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false);

        recyclerView.addItemDecoration(new XYUIResponsiveItemDecoration(getContext(), 1));
        recyclerView.setLayoutManager(layoutManager);

        // The editor's current stroke colour is passed to the presenter when it builds the
        // options.
        colorAdapter.setColorItems(presenter.getColorItems(getRenderService().getTextEditor().getStrokeColor()));
    }

    public final void setupStrokeSlider() {
        TextView textView = findViewById(R.id.text_seekbar_tile);
        textView.setText(R.string.text_stroke);


        // The slider shows four times the stroke width
        Slider seekBar = findViewById(R.id.text_size_slider);
        seekBar.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
                // Only user drags write back; a programmatic setValue, such as the one below,
                // reports fromUser false, so opening the panel doesn't rewrite the width. Dragging
                // to 10 sets a width of 2.5.
                if (fromUser) {
                    getRenderService().getTextEditor().setStrokeWidth(value * .25f);
                }
            }
        });

        // A width of 2.25 shows 9. The result must fit the slider's range and step from the
        // layout, or Slider rejects it.
        seekBar.setValue(getRenderService().getTextEditor().getStrokeWidth() * 4f);
    }

    public final void onStrokeOptionSelected(ColorItem item) {
        // NONE sets stroke mode 0, and COLOR sets the colour from the item's first colour, so a
        // COLOR item needs a non-empty colors array. Other types change nothing.
        switch (item.getType()) {
            case NONE: {
                getRenderService().getTextEditor().setStrokeMode(0);
                break;
            }
            case COLOR: {
                int[] colors = item.getColors();
                getRenderService().getTextEditor().setStrokeColor(colors[0]);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_puzzle_text_stroke_view;
    }

    @Nullable
    @Override
    public RecyclerView getContentRecyclerView() {
        return null;
    }

    @Override
    public void initViews() {
        // The presenter comes first because setupColorList asks it for the colour options.
        presenter = new StrokePresenter(this);
        presenter.init(getContext());

        setupColorList();

        // The slider's starting value is read from the text editor's current stroke width.
        setupStrokeSlider();

        // Slides the panel in by the text editor panel height read from the dimension resources,
        // with no callback.
        animateIn((int) getResources().getDimension(R.dimen.common_text_editor_view_height), null);
    }

    @Override
    public void releaseContent() {
        disposables.dispose();

        // The null check covers a release when initViews never ran.
        if (presenter != null) {
            presenter.release();
        }
    }

}
