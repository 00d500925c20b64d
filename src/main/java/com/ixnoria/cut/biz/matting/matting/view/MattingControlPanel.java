/*
 * Runs a control panel for a matting editor. Once inflated, it looks up its child views and wires
 * taps on each icon-and-label pair to a MattingControls instance that bind supplies later. It also
 * reflects that instance's undo/redo and drawing state back into the views. Brush and eraser are
 * mutually exclusive tools, and choosing one swaps their label colors; preview is a toggle whose
 * two label texts are loaded lazily. A cover view becomes clickable while a stroke is in progress
 * and absorbs taps meant for the controls. Calls must follow inflation, then bind; until bind
 * runs, taps and slider moves change only the views.
 */
package com.ixnoria.cut.biz.matting.matting.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnoria.cut.biz.matting.R;

import tracking.EventTracker;

import progress.ProgressMapper;

import app.matting.view.MattingControls;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import ui.ViewClicks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MattingControlPanel extends ConstraintLayout {
   /**
    * Set only by bind. Every use checks it for null, so taps and slider moves before bind reach no
    * controls.
    */
   public MattingControls matting;
   public ImageView undoIcon;
   public ImageView redoIcon;
   public ImageView brushIcon;
   public TextView brushLabel;
   public ImageView erasureIcon;
   public TextView erasureLabel;
   public ImageView autoRecognitionIcon;
   public TextView autoRecognitionLabel;
   public ImageView resetIcon;
   public TextView resetLabel;
   public ImageView previewIcon;
   public TextView previewLabel;
   public CustomSeekBar brushSizeBar;
   public CustomSeekBar featherSizeBar;
   public View coverView;
   public View autoRecognitionView;
   /**
    * False until the first initSliders call finishes; the size slider listener calls
    * onBrushSizeChanged only once this is true.
    */
   public boolean initialized;
   /**
    * Tracks whether the cover is letting taps through to the controls. It starts false, so the
    * setPanelEnable(true) call in onFinishInflate is not skipped as a no-op.
    */
   public boolean panelEnabled;
   public final int brushColor;
   public final int erasureColor;
   /**
    * Holds the two preview label strings, resolved from resources on first access in togglePreview
    * rather than at construction.
    */
   public final Lazy previewOpenTextLazy;
   public final Lazy previewCloseTextLazy;

   /**
    * Applies defaults chosen by bit flags: bit 2 replaces attrs with null and bit 4 replaces
    * defStyleAttr with 0. For example, mask 4 keeps attrs and forces style 0, and mask 6 drops
    * both.
    */
   public MattingControlPanel(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   /**
    * XML constructor. It passes mask 4, so the three-argument constructor runs with the given
    * attrs and defStyleAttr 0.
    */
   public MattingControlPanel(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   public MattingControlPanel(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.previewOpenTextLazy = LazyKt.lazy(new PreviewOpenTextProvider(context));
      this.previewCloseTextLazy = LazyKt.lazy(new PreviewCloseTextProvider(context));
      // brushColor goes on whichever tool label is selected and erasureColor on the other one, in
      // both selectBrush and selectErasure.
      this.brushColor = Color.parseColor("#FF7A5FFF");
      this.erasureColor = Color.parseColor("#FF9E9EA4");
      // Inflates the layout into this view itself; the children are looked up afterwards in
      // onFinishInflate, not here.
      inflate(context, R.layout.matting_control_panel, this);
   }

   private final String getPreviewOpenText() {
      return (String)this.previewOpenTextLazy.getValue();
   }

   private final String getPreviewCloseText() {
      return (String)this.previewCloseTextLazy.getValue();
   }

   @Override
   public void onFinishInflate() {
      super.onFinishInflate();
      // Each lookup fails at once with an exception if the id is absent, instead of leaving a null
      // field to fail on a later tap.
      View view = this.findViewById(R.id.iv_undo);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.iv_undo)");
      this.undoIcon = (ImageView)view;
      view = this.findViewById(R.id.iv_redo);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.iv_redo)");
      this.redoIcon = (ImageView)view;
      view = this.findViewById(R.id.iv_brush);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.iv_brush)");
      this.brushIcon = (ImageView)view;
      view = this.findViewById(R.id.tv_brush);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_brush)");
      this.brushLabel = (TextView)view;
      view = this.findViewById(R.id.iv_erasure);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.iv_erasure)");
      this.erasureIcon = (ImageView)view;
      view = this.findViewById(R.id.tv_erasure);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_erasure)");
      this.erasureLabel = (TextView)view;
      view = this.findViewById(R.id.iv_auto_recognition);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.iv_auto_recognition)");
      this.autoRecognitionIcon = (ImageView)view;
      view = this.findViewById(R.id.tv_auto_recognition);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_auto_recognition)");
      this.autoRecognitionLabel = (TextView)view;
      view = this.findViewById(R.id.iv_reset);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.iv_reset)");
      this.resetIcon = (ImageView)view;
      view = this.findViewById(R.id.tv_reset);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_reset)");
      this.resetLabel = (TextView)view;
      view = this.findViewById(R.id.iv_preview);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.iv_preview)");
      this.previewIcon = (ImageView)view;
      view = this.findViewById(R.id.tv_preview);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_preview)");
      this.previewLabel = (TextView)view;
      view = this.findViewById(R.id.sb_brush_size);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.sb_brush_size)");
      this.brushSizeBar = (CustomSeekBar)view;
      view = this.findViewById(R.id.sb_feather_size);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.sb_feather_size)");
      this.featherSizeBar = (CustomSeekBar)view;
      view = this.findViewById(R.id.v_cover);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.v_cover)");
      this.coverView = view;
      // Listeners must be set before setPanelEnable. Registering the cover's click listener makes
      // the cover clickable, and setPanelEnable(true) then turns that off so the controls below
      // receive taps.
      this.bindClickListeners();
      this.setPanelEnable(true);
   }

   /**
    * Connects the panel to an editor. It must run after inflation, because initSliders and the
    * listeners set up here touch the child views.
    */
   public final void bind(MattingControls iMatting, View vAutoRecognition) {
      Intrinsics.checkNotNullParameter(iMatting, "iMatting");
      Intrinsics.checkNotNullParameter(vAutoRecognition, "vAutoRecognition");
      // matting is stored before initSliders, so the selectBrush call inside initSliders already
      // forwards useBrush to these controls.
      this.matting = iMatting;
      this.autoRecognitionView = vAutoRecognition;
      this.initSliders();
      // Keeps undo and redo dimmed and unclickable whenever the controls report that nothing can
      // be undone or redone.
      iMatting.setUndoRedoListener((Function2)(new Function2() {
         public Object invoke(Object canUndo, Object canRedo) {
            this.invoke(((Boolean)canUndo).booleanValue(), ((Boolean)canRedo).booleanValue());
            return Unit.INSTANCE;
         }

         public final void invoke(boolean canUndo, boolean canRedo) {
            ImageView undo = MattingControlPanel.this.undoIcon;
            if (undo == null) {
               // Throws if the undo icon was never looked up, which happens when this runs before
               // onFinishInflate.
               Intrinsics.throwUninitializedPropertyAccessException("ivUndo");
               undo = null;
            }

            MattingControlPanel.this.setViewEnabled(undo, canUndo);
            ImageView redo = MattingControlPanel.this.redoIcon;
            if (redo == null) {
               Intrinsics.throwUninitializedPropertyAccessException("ivRedo");
               redo = null;
            }

            MattingControlPanel.this.setViewEnabled(redo, canRedo);
         }
      }));
      // While a stroke is in progress (drawing true) the panel is disabled, which makes the cover
      // clickable so it swallows taps on the controls beneath it. Once drawing ends, the panel is
      // enabled again.
      iMatting.setDrawingListener((Function1)(new Function1() {
         public Object invoke(Object drawing) {
            this.invoke(((Boolean)drawing).booleanValue());
            return Unit.INSTANCE;
         }

         public final void invoke(boolean drawing) {
            MattingControlPanel.this.setPanelEnable(!drawing);
         }
      }));
   }

   /**
    * Before bind, matting is null and the tap does nothing.
    */
   public static final void onUndoClick(MattingControlPanel panel, View view) {
      Intrinsics.checkNotNullParameter(panel, "this$0");
      MattingControls controls = panel.matting;
      if (controls != null) {
         controls.undo();
      }

   }

   public static final void onRedoClick(MattingControlPanel panel, View view) {
      Intrinsics.checkNotNullParameter(panel, "this$0");
      MattingControls controls = panel.matting;
      if (controls != null) {
         controls.redo();
      }

   }

   /**
    * The brush icon's selected state decides the outcome. If the brush is already selected,
    * nothing is restyled and useBrush is not called again; otherwise both tools are restyled and
    * the controls switch to the brush.
    */
   public final void selectBrush() {
      ImageView brush = this.brushIcon;
      if (brush == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ivBrush");
         brush = null;
      }

      if (!brush.isSelected()) {
         ImageView selectedBrush = this.brushIcon;
         if (selectedBrush == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivBrush");
            selectedBrush = null;
         }

         selectedBrush.setSelected(true);
         TextView brushText = this.brushLabel;
         if (brushText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvBrush");
            brushText = null;
         }

         brushText.setTextColor(this.brushColor);
         ImageView erasure = this.erasureIcon;
         if (erasure == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivErasure");
            erasure = null;
         }

         erasure.setSelected(false);
         TextView erasureText = this.erasureLabel;
         if (erasureText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvErasure");
            erasureText = null;
         }

         erasureText.setTextColor(this.erasureColor);
         MattingControls controls = this.matting;
         if (controls != null) {
            controls.useBrush();
         }

      }
   }

   /**
    * The tap is tracked under "pen" before selection, so it is recorded even when the brush was
    * already selected and nothing else changes.
    */
   public static final void onBrushClick(MattingControlPanel panel, View view) {
      Intrinsics.checkNotNullParameter(panel, "this$0");
      EventTracker.instance.trackClick("pen");
      panel.selectBrush();
   }

   /**
    * Mirrors selectBrush for the eraser. It returns without effect when the eraser icon is already
    * selected; otherwise it swaps both selections and colors and forwards useEraser.
    */
   public final void selectErasure() {
      ImageView erasure = this.erasureIcon;
      if (erasure == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ivErasure");
         erasure = null;
      }

      if (!erasure.isSelected()) {
         ImageView selectedErasure = this.erasureIcon;
         if (selectedErasure == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivErasure");
            selectedErasure = null;
         }

         selectedErasure.setSelected(true);
         TextView erasureText = this.erasureLabel;
         if (erasureText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvErasure");
            erasureText = null;
         }

         // The newly selected eraser label takes brushColor, while the brush label below gets
         // erasureColor.
         erasureText.setTextColor(this.brushColor);
         ImageView brush = this.brushIcon;
         if (brush == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivBrush");
            brush = null;
         }

         brush.setSelected(false);
         TextView brushText = this.brushLabel;
         if (brushText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvBrush");
            brushText = null;
         }

         brushText.setTextColor(this.erasureColor);
         MattingControls controls = this.matting;
         if (controls != null) {
            controls.useEraser();
         }

      }
   }

   public static final void onErasureClick(MattingControlPanel panel, View view) {
      Intrinsics.checkNotNullParameter(panel, "this$0");
      EventTracker.instance.trackClick("eraser");
      panel.selectErasure();
   }

   /**
    * Restores the starting state. The brush is selected, the size slider is set up with (100, 30),
    * the feather slider with (100, 0), and undo/redo stay disabled until the controls report
    * otherwise.
    */
   public final void initSliders() {
      this.selectBrush();
      CustomSeekBar brushSize = this.brushSizeBar;
      if (brushSize == null) {
         Intrinsics.throwUninitializedPropertyAccessException("sbBrushSize");
         brushSize = null;
      }

      String title = this.getContext().getString(R.string.ve_matting_size);
      Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.ve_matting_size)");
      // On the first bind, initialized is still false here. So if this setup reports a progress
      // change, the listener sets the brush size but skips onBrushSizeChanged.
      brushSize.setupSeekBar(title, 100, 30);
      CustomSeekBar featherSize = this.featherSizeBar;
      if (featherSize == null) {
         Intrinsics.throwUninitializedPropertyAccessException("sbFeatherSize");
         featherSize = null;
      }

      title = this.getContext().getString(R.string.ve_matting_feather);
      Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.ve_matting_feather)");
      featherSize.setupSeekBar(title, 100, 0);
      ImageView undo = this.undoIcon;
      if (undo == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ivUndo");
         undo = null;
      }

      // Undo and redo start disabled; only the undo/redo listener registered in bind turns them
      // back on.
      this.setViewEnabled(undo, false);
      ImageView redo = this.redoIcon;
      if (redo == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ivRedo");
         redo = null;
      }

      this.setViewEnabled(redo, false);
      // Set last, so slider changes made during setup above do not count as user changes. From
      // here on, every size change also calls onBrushSizeChanged.
      this.initialized = true;
   }

   /**
    * A disabled view stays drawn at alpha 0.1 but stops being clickable; an enabled view returns
    * to full alpha. For example, setViewEnabled(undoIcon, false) leaves a faint icon that ignores
    * taps.
    */
   public final void setViewEnabled(View view, boolean enabled) {
      float alpha;
      if (enabled) {
         alpha = 1.0F;
      } else {
         alpha = 0.1F;
      }

      view.setAlpha(alpha);
      view.setClickable(enabled);
   }

   /**
    * Forwards a reset to the controls only; the panel's own tool selection, sliders and preview
    * state are left as they are.
    */
   public static final void onResetClick(MattingControlPanel panel, View view) {
      Intrinsics.checkNotNullParameter(panel, "this$0");
      EventTracker.instance.trackClick("reset");
      MattingControls controls = panel.matting;
      if (controls != null) {
         controls.reset();
      }

   }

   /**
    * autoRecognitionView comes from bind and is null before it, in which case no view is shown and
    * no recognition starts.
    */
   public static final void onAutoRecognitionClick(MattingControlPanel panel, View view) {
      Intrinsics.checkNotNullParameter(panel, "this$0");
      EventTracker.instance.trackClick("recognize");
      View recognitionView = panel.autoRecognitionView;
      if (recognitionView != null) {
         recognitionView.setVisibility(View.VISIBLE);
      }

      MattingControls controls = panel.matting;
      if (controls != null) {
         // Hides the recognition view again once recognition has finished
         controls.autoRecognize((Function0)(new Function0() {
            public Object invoke() {
               View finishedView = panel.autoRecognitionView;
               if (finishedView != null) {
                  finishedView.setVisibility(View.GONE);
               }

               return Unit.INSTANCE;
            }
         }));
      }

   }

   /**
    * The tap is tracked under "preview" before the state flips.
    */
   public static final void onPreviewClick(MattingControlPanel panel, View view) {
      Intrinsics.checkNotNullParameter(panel, "this$0");
      EventTracker.instance.trackClick("preview");
      panel.togglePreview();
   }

   /**
    * Flips the preview icon's selection, then derives both the label text and the value sent to
    * setPreviewEnabled from the new state. For example, from unselected, one tap selects the icon,
    * shows the open text and sends true.
    */
   public final void togglePreview() {
      ImageView preview = this.previewIcon;
      if (preview == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ivPreview");
         preview = null;
      }

      ImageView current = this.previewIcon;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ivPreview");
         current = null;
      }

      preview.setSelected(!current.isSelected());
      TextView label = this.previewLabel;
      if (label == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tvPreview");
         label = null;
      }

      ImageView toggled = this.previewIcon;
      if (toggled == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ivPreview");
         toggled = null;
      }

      String text;
      // Reads the state after the flip above, so a newly selected icon shows the open text.
      if (toggled.isSelected()) {
         text = this.getPreviewOpenText();
      } else {
         text = this.getPreviewCloseText();
      }

      label.setText(text);
      MattingControls controls = this.matting;
      if (controls != null) {
         ImageView selected = this.previewIcon;
         if (selected == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivPreview");
            selected = null;
         }

         controls.setPreviewEnabled(selected.isSelected());
      }

   }

   /**
    * Marks all five labels as selected. This is separate from the icon selection that selectBrush,
    * selectErasure and the slider trackers read, so it does not change which tool counts as
    * active.
    */
   public final void initTextSelection() {
      TextView brushText = this.brushLabel;
      if (brushText == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tvBrush");
         brushText = null;
      }

      brushText.setSelected(true);
      TextView erasureText = this.erasureLabel;
      if (erasureText == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tvErasure");
         erasureText = null;
      }

      erasureText.setSelected(true);
      TextView recognitionText = this.autoRecognitionLabel;
      if (recognitionText == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tvAutoRecognition");
         recognitionText = null;
      }

      recognitionText.setSelected(true);
      TextView resetText = this.resetLabel;
      if (resetText == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tvReset");
         resetText = null;
      }

      resetText.setSelected(true);
      TextView previewText = this.previewLabel;
      if (previewText == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tvPreview");
         previewText = null;
      }

      previewText.setSelected(true);
   }

   /**
    * Wires every control. Brush, eraser, recognition, reset and preview share one handler between
    * icon and label through ViewClicks.bindClicks, while undo and redo bind only the icon.
    */
   public final void bindClickListeners() {
      ImageView undo = this.undoIcon;
      if (undo == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ivUndo");
         undo = null;
      }

      undo.setOnClickListener(view -> onUndoClick(this, view));
      ImageView redo = this.redoIcon;
      if (redo == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ivRedo");
         redo = null;
      }

      redo.setOnClickListener(view -> onRedoClick(this, view));
      ViewClicks.OnClick<View> click = view -> onBrushClick(this, view);
      View[] views = new View[2];
      ImageView brush = this.brushIcon;
      if (brush == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ivBrush");
         brush = null;
      }

      views[0] = brush;
      TextView brushText = this.brushLabel;
      if (brushText == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tvBrush");
         brushText = null;
      }

      views[1] = brushText;
      ViewClicks.bindClicks(click, views);
      click = view -> onErasureClick(this, view);
      views = new View[2];
      ImageView erasure = this.erasureIcon;
      if (erasure == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ivErasure");
         erasure = null;
      }

      views[0] = erasure;
      TextView erasureText = this.erasureLabel;
      if (erasureText == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tvErasure");
         erasureText = null;
      }

      views[1] = erasureText;
      ViewClicks.bindClicks(click, views);
      click = view -> onAutoRecognitionClick(this, view);
      views = new View[2];
      ImageView recognition = this.autoRecognitionIcon;
      if (recognition == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ivAutoRecognition");
         recognition = null;
      }

      views[0] = recognition;
      TextView recognitionText = this.autoRecognitionLabel;
      if (recognitionText == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tvAutoRecognition");
         recognitionText = null;
      }

      views[1] = recognitionText;
      ViewClicks.bindClicks(click, views);
      click = view -> onResetClick(this, view);
      views = new View[2];
      ImageView reset = this.resetIcon;
      if (reset == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ivReset");
         reset = null;
      }

      views[0] = reset;
      TextView resetText = this.resetLabel;
      if (resetText == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tvReset");
         resetText = null;
      }

      views[1] = resetText;
      ViewClicks.bindClicks(click, views);
      click = view -> onPreviewClick(this, view);
      views = new View[2];
      ImageView preview = this.previewIcon;
      if (preview == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ivPreview");
         preview = null;
      }

      views[0] = preview;
      TextView previewText = this.previewLabel;
      if (previewText == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tvPreview");
         previewText = null;
      }

      views[1] = previewText;
      ViewClicks.bindClicks(click, views);
      this.initTextSelection();
      View cover = this.coverView;
      if (cover == null) {
         Intrinsics.throwUninitializedPropertyAccessException("vCover");
         cover = null;
      }

      // Consumes clicks so the controls under the cover stay untouched while it is clickable
      cover.setOnClickListener(view -> {
      });
      CustomSeekBar brushSize = this.brushSizeBar;
      if (brushSize == null) {
         Intrinsics.throwUninitializedPropertyAccessException("sbBrushSize");
         brushSize = null;
      }

      // Each progress value is mapped through ProgressMapper.toValue and sent as the brush size.
      // onBrushSizeChanged follows only after initSliders has finished.
      brushSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
         @Override
         public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            MattingControls controls = MattingControlPanel.this.matting;
            if (controls != null) {
               controls.setBrushSize(ProgressMapper.toValue(progress));
            }

            if (MattingControlPanel.this.initialized) {
               controls = MattingControlPanel.this.matting;
               if (controls != null) {
                  controls.onBrushSizeChanged();
               }
            }

         }

         @Override
         public void onStartTrackingTouch(SeekBar seekBar) {
         }

         @Override
         public void onStopTrackingTouch(SeekBar seekBar) {
            // When a drag ends, the "scale" event is recorded as selected or unselected according
            // to whether the brush icon, rather than the eraser, is selected.
            ImageView brush = MattingControlPanel.this.brushIcon;
            if (brush == null) {
               Intrinsics.throwUninitializedPropertyAccessException("ivBrush");
               brush = null;
            }

            if (brush.isSelected()) {
               EventTracker.instance.trackSelected("scale");
            } else {
               EventTracker.instance.trackUnselected("scale");
            }

         }
      });
      CustomSeekBar featherSize = this.featherSizeBar;
      if (featherSize == null) {
         Intrinsics.throwUninitializedPropertyAccessException("sbFeatherSize");
         featherSize = null;
      }

      // Feather changes go straight to setFeatherSize with no initialized check, unlike the size
      // slider.
      featherSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
         @Override
         public void onStartTrackingTouch(SeekBar seekBar) {
         }

         @Override
         public void onStopTrackingTouch(SeekBar seekBar) {
            // Records "further" as selected or unselected depending on whether the brush icon is
            // selected when the drag ends.
            ImageView brush = MattingControlPanel.this.brushIcon;
            if (brush == null) {
               Intrinsics.throwUninitializedPropertyAccessException("ivBrush");
               brush = null;
            }

            if (brush.isSelected()) {
               EventTracker.instance.trackSelected("further");
            } else {
               EventTracker.instance.trackUnselected("further");
            }

         }

         @Override
         public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            MattingControls controls = MattingControlPanel.this.matting;
            if (controls != null) {
               controls.setFeatherSize(ProgressMapper.toValue(progress));
            }

         }
      });
   }

   /**
    * Acts only on a real change. Disabling makes the cover clickable so it captures taps, and
    * enabling makes it stop consuming them. For example, drawing true leads here with false and
    * the cover blocks the controls.
    */
   private final void setPanelEnable(boolean enabled) {
      if (this.panelEnabled != enabled) {
         View cover = this.coverView;
         if (cover == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vCover");
            cover = null;
         }

         cover.setClickable(!enabled);
         this.panelEnabled = enabled;
      }

   }

   /**
    * These static helpers give callers holding a panel reference access to its fields,
    * setViewEnabled and the private setPanelEnable.
    */
   public static final boolean isInitialized(MattingControlPanel panel) {
      return panel.initialized;
   }

   public static final MattingControls getMatting(MattingControlPanel panel) {
      return panel.matting;
   }

   public static final ImageView getBrushIcon(MattingControlPanel panel) {
      return panel.brushIcon;
   }

   public static final ImageView getRedoIcon(MattingControlPanel panel) {
      return panel.redoIcon;
   }

   public static final ImageView getUndoIcon(MattingControlPanel panel) {
      return panel.undoIcon;
   }

   public static final View getAutoRecognitionView(MattingControlPanel panel) {
      return panel.autoRecognitionView;
   }

   public static final void applyViewEnabled(MattingControlPanel panel, View view, boolean enabled) {
      panel.setViewEnabled(view, enabled);
   }

   public static final void applyPanelEnabled(MattingControlPanel panel, boolean enabled) {
      panel.setPanelEnable(enabled);
   }
}
