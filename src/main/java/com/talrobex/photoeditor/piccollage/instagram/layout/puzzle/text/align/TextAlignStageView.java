/*
 * Bottom-sheet stage that lets the user set the alignment of the edited text. initViews wires
 * three buttons, and each one writes a single Layout.Alignment into the render service's text
 * state. It then slides the sheet in by the editor sheet height. The stage holds nothing that
 * needs releasing, so releaseContent is empty.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.text.align;

import android.text.Layout;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.R;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.base.AbstractStageView;

import editor.EditModeData;

import java.util.LinkedHashMap;
import java.util.Map;

import ui.ViewClicks;

import stage.StageType;

/**
 * Stage for changing text alignment.
 */
public final class TextAlignStageView extends AbstractStageView<EditModeData> {

    public Map<Integer, View> viewsById = new LinkedHashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.view_text_align;
    }

    @Override
    public void initViews() {
        bindAlignButtons();
        // The dimension comes back in pixels as a float and is truncated to an int for animateIn.
        int sheetHeight = (int) getResources().getDimension(R.dimen.editor_sheet_height);
        animateIn(sheetHeight, null);
    }

    @Override
    public void releaseContent() {
    }

    public final void bindAlignButtons() {
        // ALIGN_NORMAL and ALIGN_OPPOSITE follow the text direction, so in right-to-left text the
        // start button aligns right and the end button aligns left; center ignores direction.
        ViewClicks.setOnClick(v -> getRenderService().getTextState().setAlignment(Layout.Alignment.ALIGN_CENTER),
                findViewById(R.id.button_align_center));
        ViewClicks.setOnClick(v -> getRenderService().getTextState().setAlignment(Layout.Alignment.ALIGN_NORMAL),
                findViewById(R.id.button_align_start));
        ViewClicks.setOnClick(v -> getRenderService().getTextState().setAlignment(Layout.Alignment.ALIGN_OPPOSITE),
                findViewById(R.id.button_align_end));
    }

    public TextAlignStageView(FragmentActivity activity, StageType stage) {
        super(activity, stage);
    }
}
