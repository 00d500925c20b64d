/*
 * Bottom-sheet stage for choosing the fill or outline color of the edited text and its opacity.
 * The edit mode comes from stageData and, through matching switches, decides which text-state
 * fields the color list and the alpha slider read and write. initViews attaches a ColorPresenter,
 * builds the list from the presenter with the stored selection index for that mode, hooks up the
 * slider, then animates the sheet in. releaseContent disposes the subscriptions and detaches the
 * presenter. Any mode other than the two constants falls to the default branch in every switch, so
 * nothing is read or written.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.text.color;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.R;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.background.CenterLinearLayoutManager;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.background.XYUIResponsiveItemDecoration;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.base.AbstractStageView;

import editor.EditModeData;

import java.util.List;

import service.RenderService;

import palette.ColorItem;
import palette.ColorPresenter;
import palette.ColorSelectionListener;
import palette.ColorType;
import palette.ColorView;

import io.reactivex.disposables.CompositeDisposable;

import stage.StageType;

@SuppressLint({"ViewConstructor"})
public class FontColorStageView extends AbstractStageView<EditModeData> implements ColorView {

    // Edit-mode codes compared against stageData's edit mode; the fill mode is also used when
    // there is no stage data.
    private static final int EDIT_MODE_FILL_COLOR = 233;
    private static final int EDIT_MODE_OUTLINE_COLOR = 247;

    public RecyclerView recyclerView;
    public FontColorAdapter adapter;
    public ColorPresenter presenter;
    public int colorMode = EDIT_MODE_FILL_COLOR;
    public CompositeDisposable disposables = new CompositeDisposable();

    public FontColorStageView(FragmentActivity activity, StageType type) {
        super(activity, type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_attach_point_text;
    }

    @Override
    public void initViews() {
        // The presenter must exist before initColorList runs, because buildColorItems calls
        // createColorItems on it.
        presenter = new ColorPresenter(this);
        presenter.attach(this.getContext());

        // Must be set before initColorList and initSlider, since both choose their text-state
        // fields from colorMode.
        this.colorMode = stageData != null ? stageData.getEditMode() : EDIT_MODE_FILL_COLOR;
        initColorList();
        initSlider();

        int sheetHeight = (int) getResources().getDimension(R.dimen.editor_sheet_height);
        animateIn(sheetHeight, null);
    }

    @Override
    public void releaseContent() {
        disposables.dispose();

        if (presenter != null) {
            presenter.detach();
        }
    }

    public final void initSlider() {
        Slider slider = (Slider) findViewById(R.id.slider_alpha);
        slider.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
                // Only user drags write back, so the setValue call below, which notifies listeners
                // with fromUser false, does not rewrite the stored alpha.
                if (fromUser) {
                    switch (colorMode) {
                        case EDIT_MODE_FILL_COLOR:
                            // Maps the 0–100 slider range to 0–255 alpha with truncation: a value
                            // of 50 gives (int) 127.5 = 127.
                            getRenderService().getTextState().setFillAlpha((int) (value / 100f * 255));
                            break;
                        case EDIT_MODE_OUTLINE_COLOR:
                            getRenderService().getTextState().setStrokeAlpha((int) (value / 100f * 255));
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        if (getRenderService() != null && getRenderService().getTextState() != null) {
            RenderService.TextState textState = getRenderService().getTextState();
            switch (colorMode) {
                case EDIT_MODE_FILL_COLOR:
                    // Inverse mapping, also truncated: an alpha of 127 gives 127 * 100 / 255 =
                    // 49.8, which is set as 49.
                    slider.setValue((int) (textState.getFillAlpha() * 100f / 255));
                    break;
                case EDIT_MODE_OUTLINE_COLOR:
                    slider.setValue((int) (textState.getStrokeAlpha() * 100f / 255));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public RecyclerView getContentRecyclerView() {
        return null;
    }

    public final void initColorList() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_color);

        adapter = new FontColorAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        adapter.setSelectionListener(new ColorSelectionListener() {
            @Override
            public boolean onItemSelected(int position, @NonNull ColorItem colorItem) {
                applyColorItem(colorItem);
                // Returning false lets the adapter move the selection highlight itself once the
                // color has been applied.
                return false;
            }
        });

        final CenterLinearLayoutManager layoutManager = new CenterLinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false);
        recyclerView.addItemDecoration(new XYUIResponsiveItemDecoration(getContext(), 1));

        recyclerView.setLayoutManager(layoutManager);

        adapter.setColorItems(buildColorItems());
    }

    public final void applyColorItem(ColorItem colorItem) {
        int[] colors = colorItem.getColors();
        switch (colorMode) {
            case EDIT_MODE_FILL_COLOR:
                getRenderService().getTextState().setFillColor(colors[0]);
                break;
            case EDIT_MODE_OUTLINE_COLOR:
                // In outline mode a NONE item clears the stroke by setting color 0, a fully
                // transparent ARGB value, instead of reading its colors array.
                if (colorItem.getType() == ColorType.NONE) {
                    getRenderService().getTextState().setStrokeColor(0);
                } else {
                    getRenderService().getTextState().setStrokeColor(colors[0]);
                }
                break;
            default:
                break;
        }
    }


    public final List<ColorItem> buildColorItems() {
        int selection = 0;
        switch (colorMode) {
            case EDIT_MODE_FILL_COLOR:
                // The stored selection index for the active mode goes to the presenter, which
                // builds the items; setColorItems then derives selectedPosition from their
                // selected flags.
                selection = getRenderService().getTextState().getFillSelection();
                break;
            case EDIT_MODE_OUTLINE_COLOR:
                selection = getRenderService().getTextState().getStrokeSelection();
                break;
            default:
                break;
        }

        return presenter.createColorItems(colorMode, selection);
    }
}
