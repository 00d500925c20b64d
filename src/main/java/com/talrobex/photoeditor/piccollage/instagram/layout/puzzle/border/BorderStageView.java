/*
 * Hosts the border-editing panel, where three sliders edit the border holder of the render
 * service. The inner-padding and radius sliders each rebuild a new BorderStyle that keeps the
 * other style fields, while the outer-padding slider sets an int directly. initViews starts a
 * BorderLoader with this view as its panel, then binds the sliders, then animates the panel in.
 * The sliders are seeded from the current style only after their listeners exist, and each
 * listener ignores non-user changes, so seeding writes nothing back. releaseContent disposes the
 * subscriptions and releases the loader.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.border;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.talrobex.photoeditor.piccollage.instagram.layout.R;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.base.AbstractStageView;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model.BorderStyle;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model.EditorType;

import border.BorderLoader;

import border.BorderPanel;

import stage.StageType;

import editor.EditModeData;

import io.reactivex.disposables.CompositeDisposable;

@SuppressLint("ViewConstructor")
public class BorderStageView extends AbstractStageView<EditModeData> implements BorderPanel {
    /**
     * Disposed in releaseContent; with RxJava, anything added to it after that is disposed at
     * once.
     */
    public CompositeDisposable disposables;
    public BorderLoader borderLoader;
    public Slider innerPaddingSlider;
    public Slider paddingSlider;
    public Slider radiusSlider;

    public BorderStageView(FragmentActivity context, StageType stageType) {
        super(context, stageType);

        disposables = new CompositeDisposable();
    }

    public final void bindSliders() {
        innerPaddingSlider = findViewById(R.id.slider_inner_padding);
        paddingSlider = findViewById(R.id.slider_outer_padding);
        radiusSlider = findViewById(R.id.slider_radius);

        innerPaddingSlider.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
                // A programmatic setValue, such as the seeding below, arrives with fromUser false
                // and is skipped, so it never rewrites the style.
                if (!fromUser) {
                    return;
                }
                BorderStyle style = getRenderService().getBorderHolder().getStyle();
                // The style is replaced, not mutated; the argument order is inner padding, radius,
                // line color, padding, as the radius listener below also shows.
                getRenderService().getBorderHolder().setStyle(new BorderStyle(value, style.getRadius(), style.getLineColor(), style.getPadding()));
            }
        });

        paddingSlider.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // The fractional slider value is truncated, e.g. 12.7 becomes padding 12.
                getRenderService().getBorderHolder().setPadding((int) value);
            }
        });

        radiusSlider.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                BorderStyle style = getRenderService().getBorderHolder().getStyle();
                getRenderService().getBorderHolder().setStyle(new BorderStyle(style.getInnerPadding(), value, style.getLineColor(), style.getPadding()));
            }
        });

        BorderStyle style = getRenderService().getBorderHolder().getStyle();
        // With no style yet, the sliders keep their layout defaults.
        if (style != null) {
            innerPaddingSlider.setValue(style.getInnerPadding());
            paddingSlider.setValue(style.getPadding());
            radiusSlider.setValue(style.getRadius());
        }

        // Stitched projects have no corner radius
        if (getEngineService().getProject().getMode() == EditorType.STITCH) {
            radiusSlider.setVisibility(GONE);
            findViewById(R.id.label_corner_radius).setVisibility(GONE);
        }
    }

    @Override
    public void initViews() {
        borderLoader = new BorderLoader(this);
        borderLoader.load(getContext());

        bindSliders();

        animateIn((int) getResources().getDimension(2131099819), null);
    }

    @Override
    public void releaseContent() {
        disposables.dispose();
        // Null check covers a release that happens before initViews created the loader.
        if (borderLoader != null) {
            borderLoader.release();
        }
    }

    @Override
    public RecyclerView getContentRecyclerView() {
        // This stage has no scrolling content list to expose.
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131492943;
    }
}
