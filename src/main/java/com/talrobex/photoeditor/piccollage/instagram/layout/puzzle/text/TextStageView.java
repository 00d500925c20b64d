/*
 * Runs the text editing stage. It combines a horizontal tool strip and an input console whose
 * EditText feeds the text renderer. Tool clicks open the font, color, stroke or align sub-stage,
 * delete the text, or show the console. textWatcher pushes every keystroke to the renderer, and an
 * empty field removes the text. The console's scroll view holds a KeyboardLayoutListener while
 * attached: when the keyboard closes, the field loses focus and the console hides, and that focus
 * loss exits the stage if no text is selected. releaseContent undoes the listeners and removes the
 * console.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.PuzzleAnalytics;

import com.talrobex.photoeditor.piccollage.instagram.layout.R;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.base.AbstractStageView;
import com.talrobex.photoeditor.piccollage.instagram.layout.stage.CommonToolAdapter;

import editor.EditModeData;

import service.StageService;

import photo.editor.FontPresenter;
import photo.editor.FontView;
import photo.editor.KeyboardUtils;
import photo.editor.ToolItemFactory;

import tool.ToolClickListener;
import tool.ToolItem;

import io.reactivex.disposables.Disposable;

import stage.StageType;

@SuppressLint({"ViewConstructor"})
public class TextStageView extends AbstractStageView<EditModeData> implements FontView {

    public RecyclerView toolRecyclerView;
    public CommonToolAdapter toolAdapter;
    public FrameLayout inputContainer;
    public EditText editText;
    public ImageView clearButton;
    public TextView doneButton;
    public View scrollView;
    // Created in initViews with this view as its FontView and given the context right away.
    public FontPresenter textController;
    public Disposable disposable;
    // -1 means no tool is highlighted. onToolSelected and clearToolSelection keep the adapter's
    // highlight in step with this id.
    public int selectedToolId = -1;
    // Created on the first attach and set to null on detach, so each attach builds a new listener.
    public KeyboardLayoutListener keyboardListener;
    public TextStageView(FragmentActivity hostActivity, StageType stageType) {
        super(hostActivity, stageType);

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_text_puzzle;
    }

    @Override
    public void onEnter() {

    }

    @Override
    public void onPause() {

    }
    @Override
    public void playLayoutAnimation(boolean isShowing) {
        super.playLayoutAnimation(isShowing);
        // When not showing and a text is selected, this acts like a click on tool 232, which opens
        // the font sub-stage and highlights it. Otherwise it focuses the field, which shows the
        // keyboard through focusListener, and reveals the console.
        if (!isShowing) {
            if (getRenderService().getTextRenderer().hasSelectedText()) {
                onToolSelected(toolAdapter.findItem(232));
                toolAdapter.setItemSelected(232, true);
            } else {
                this.editText.requestFocus();
                this.inputContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onBackPressed(boolean isAnimating) {
        // The tool highlight is cleared whenever the base class handles back. The result is true
        // only if back was handled and a text is still selected, so handled with no selected text
        // returns false.
        boolean handled = super.onBackPressed(isAnimating);
        if (handled) {
            clearToolSelection();
        }
        return handled && getRenderService().getTextRenderer().hasSelectedText();
    }
    @Override
    public void initViews() {
        this.textController = new FontPresenter(this);
        this.textController.onContextReady(getContext());
        this.toolRecyclerView = findViewById(R.id.idToolContentView);
        this.toolRecyclerView.setHasFixedSize(true);
        // Orientation 0 is horizontal. The strip must be found before initToolList, which sets its
        // adapter.
        this.toolRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        initToolList();
        initInputView();
    }


    public final void initInputView() {
        // Inflated without a parent and added to the root content layout at the end with full-size
        // params. If that layout is null, the console is never attached and its attach listener
        // never fires.
        this.inputContainer = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_input_text_console, null, false);
        this.scrollView = this.inputContainer.findViewById(R.id.idInputScrollView);
        // The keyboard listener lives only while the scroll view is in a window: it is registered
        // on each attach and removed on detach.
        this.scrollView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                TextStageView.this.addKeyboardListener(TextStageView.this.scrollView);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                TextStageView.this.removeKeyboardListener(TextStageView.this.scrollView);
            }
        });
        this.editText = this.inputContainer.findViewById(R.id.idInputText);
        // Both listeners are set once here and removed in releaseContent.
        this.editText.setOnFocusChangeListener(this.focusListener);
        this.editText.addTextChangedListener(this.textWatcher);
        this.clearButton = this.inputContainer.findViewById(R.id.idInputClear);
        this.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextStageView.this.editText.setText("");
            }
        });
        this.doneButton = this.inputContainer.findViewById(R.id.idInputDone);
        this.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager) TextStageView.this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The scroll is reset before the keyboard is hidden. When the keyboard closes, the
                // layout listener reports it, which clears focus and hides the console.
                TextStageView.this.scrollView.scrollTo(0, 0);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(TextStageView.this.inputContainer.getWindowToken(), 0);
                }
            }
        });
        // The console starts hidden and is shown only by tool 231 or by playLayoutAnimation.
        this.inputContainer.setVisibility(View.GONE);
        if (getRootContentLayout() != null) {
            getRootContentLayout().addView(this.inputContainer, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public View.OnFocusChangeListener focusListener = (v, hasFocus) -> onEditFocusChanged(v, hasFocus);

    private void onEditFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            KeyboardUtils.showKeyboard(view);
        } else {
            // When focus is lost and no text is selected, the whole stage exits, so dismissing the
            // console with nothing selected leaves the text stage.
            KeyboardUtils.hideKeyboard(view);
            if (!getRenderService().getTextRenderer().hasSelectedText()) {
                getStageService().exitStage();
            }
        }
    }

    public final void initToolList() {
        this.toolAdapter = new CommonToolAdapter(getContext(), false);
        this.toolAdapter.setOnToolClickListener(new ToolClickListener() {
            @Override
            public void onToolClick(int position, ToolItem toolItem) {
                TextStageView.this.onToolSelected(toolItem);
            }
        });
        this.toolRecyclerView.setAdapter(this.toolAdapter);
        // The adapter is attached before its items are set, and the items come from
        // ToolItemFactory.
        this.toolAdapter.setItems(ToolItemFactory.createToolItems());
    }

    public KeyboardLayoutListener.KeyboardStateCallback keyboardCallback = new KeyboardLayoutListener.KeyboardStateCallback() {
        @Override
        public void onKeyboardVisibilityChanged(boolean isVisible) {
            // Only the closing transition is acted on. Clearing focus here runs
            // onEditFocusChanged, which can exit the stage.
            if (!isVisible) {
                TextStageView.this.editText.clearFocus();
                TextStageView.this.inputContainer.setVisibility(View.GONE);
            }
        }
    };

    public final void onToolSelected(ToolItem toolItem) {
        // The console is hidden on every call, including a null or locked tool; for those tools
        // nothing else happens.
        this.inputContainer.setVisibility(View.GONE);
        if (toolItem != null && !toolItem.isLocked()) {
            PuzzleAnalytics.trackTextStageClick(toolItem.getId());
            StageService stageService = getStageService();
            // With no stage service, no branch runs and the highlight does not change. An id
            // outside the cases runs no branch but is still highlighted below.
            if (stageService != null) {
                switch (toolItem.getId()) {
                    case 231:
                        // Each branch first closes the current top stage through closeSubStage.
                        closeSubStage();
                        this.editText.requestFocus();
                        this.inputContainer.setVisibility(View.VISIBLE);
                        String text = getRenderService().getTextRenderer().getText();
                        // Focus is requested before the text is set. setText fires textWatcher,
                        // which writes the same text back to the renderer, and the cursor then
                        // moves to the end when the text is non-empty.
                        this.editText.setText(text);
                        if (!TextUtils.isEmpty(text)) {
                            this.editText.setSelection(text.length());
                            break;
                        }
                        break;
                    case 232:
                        closeSubStage();
                        RelativeLayout.LayoutParams fontParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        // Sub-stages are pinned to the parent's bottom, raised by the
                        // shared bottom margin.
                        fontParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        fontParams.bottomMargin = getHostActivity().getResources().getDimensionPixelSize(R.dimen.puzzle_sub_stage_bottom_margin);
                        stageService.openStage(StageType.TEXT_FONT, fontParams, null, true);
                        break;
                    case 233:
                    case 247:
                        closeSubStage();
                        RelativeLayout.LayoutParams colorParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        colorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        colorParams.bottomMargin = getHostActivity().getResources().getDimensionPixelSize(R.dimen.puzzle_sub_stage_bottom_margin);
                        // Ids 233 and 247 open the same color stage type. The tool id passed in
                        // the config tells them apart, with -1 as the builder's second argument.
                        EditModeData colorConfig = new EditModeData.Builder(toolItem.getId(), -1)
                                .build();
                        stageService.openStage(StageType.TEXT_COLOR, colorParams, colorConfig, true);

                        break;
                    case 234:
                        closeSubStage();
                        RelativeLayout.LayoutParams strokeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        strokeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        strokeParams.bottomMargin = getHostActivity().getResources().getDimensionPixelSize(R.dimen.puzzle_sub_stage_bottom_margin);
                        stageService.openStage(StageType.TEXT_STROKE, strokeParams, null, true);
                        break;
                    case 236:
                        closeSubStage();
                        // Deletes the rendered text and exits the stage; the tool is still
                        // highlighted afterwards.
                        getRenderService().getTextRenderer().removeText();
                        getStageService().exitStage();
                        break;
                    case 249:
                        closeSubStage();
                        RelativeLayout.LayoutParams alignParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        alignParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        alignParams.bottomMargin = getHostActivity().getResources().getDimensionPixelSize(R.dimen.puzzle_sub_stage_bottom_margin);
                        stageService.openStage(StageType.TEXT_ALIGN, alignParams, null, true);
                        break;
                }

                // Removes the highlight from the previous id, which is -1 when none, before
                // marking the new one.
                this.toolAdapter.setItemSelected(this.selectedToolId, false);
                this.toolAdapter.setItemSelected(toolItem.getId(), true);
                this.selectedToolId = toolItem.getId();
            }
        }
    }

    public final void closeSubStage() {
        // Closes the top stage of the current stage. A null at either step does nothing.
        AbstractStageView subStage = getStageService().getCurrentStage();
        if (subStage != null) {
            AbstractStageView stageView = subStage.getTopStage();
            if (stageView != null) {
                getStageService().closeStage(stageView, null);
            }
        }
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty field removes the rendered text instead of setting an empty string, so the
            // clear button deletes the text.
            if (TextUtils.isEmpty(s)) {
                TextStageView.this.getRenderService().getTextRenderer().removeText();
            } else {
                TextStageView.this.getRenderService().getTextRenderer().setText(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void releaseContent() {
        // The keyboard is hidden while the console is still attached, because its window token is
        // needed for that call.
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(this.inputContainer.getWindowToken(), 0);
        }
        closeSubStage();
        // The selection is cleared only when a text is selected.
        if (getRenderService().getTextRenderer().hasSelectedText()) {
            getRenderService().getSelectionRenderer().clearSelection();
        }
        // Both listeners are removed before the console is hidden and removed, so any focus loss
        // this causes does not call exitStage during release.
        this.editText.removeTextChangedListener(this.textWatcher);
        this.editText.setOnFocusChangeListener(null);
        this.inputContainer.setVisibility(View.GONE);
        if (getRootContentLayout() != null) {
            // Removing the console detaches the scroll view, and its detach listener then removes
            // the keyboard listener.
            getRootContentLayout().removeView(this.inputContainer);
        }
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
            this.disposable = null;
        }
    }

    public final void addKeyboardListener(View containerView) {
        // An existing listener is reused. Because removal sets it to null, normally each attach
        // builds a new one.
        if (this.keyboardListener == null) {
            this.keyboardListener = new KeyboardLayoutListener(containerView, this.keyboardCallback);
        }
        containerView.getViewTreeObserver().addOnGlobalLayoutListener(this.keyboardListener);
    }

    public final void removeKeyboardListener(View containerView) {
        if (this.keyboardListener != null) {
            // Does nothing when no listener is held.
            containerView.getViewTreeObserver().removeOnGlobalLayoutListener(this.keyboardListener);
            this.keyboardListener = null;
        }
    }

    @Override
    public RecyclerView getContentRecyclerView() {
        return this.toolRecyclerView;
    }


    public final void clearToolSelection() {
        // With -1 nothing is highlighted, so the adapter is not called.
        if (this.selectedToolId != -1) {
            this.toolAdapter.setItemSelected(this.selectedToolId, false);
            this.selectedToolId = -1;
        }
    }

}
