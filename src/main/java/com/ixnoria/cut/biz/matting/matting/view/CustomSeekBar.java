/*
 * Wraps a SeekBar with a name label and a value label, inflated from custom_seekbar.
 * onFinishInflate looks up the three children, sets the name label's gravity by layout direction,
 * and installs an internal listener. That listener writes each progress value into the value
 * label, then forwards every event to the optional external listener. setupSeekBar must run only
 * after inflation has finished, because it uses the child references set there.
 */
package com.ixnoria.cut.biz.matting.matting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixnoria.cut.biz.matting.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import utils.RtlUtils;

public final class CustomSeekBar extends LinearLayout {
    /**
     * Optional external listener; while null, events stop at the internal handler.
     */
    public SeekBar.OnSeekBarChangeListener seekBarChangeListener;
    /**
     * These three are assigned in onFinishInflate and are null before it runs.
     */
    public TextView nameText;
    public TextView valueText;
    public SeekBar seekBar;

    public CustomSeekBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public CustomSeekBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        View.inflate(context, R.layout.custom_seekbar, this);
    }

    public final SeekBar.OnSeekBarChangeListener getOnSeekBarChangeListener() {
        return this.seekBarChangeListener;
    }

    public final void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        this.seekBarChangeListener = onSeekBarChangeListener;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.nameText = findViewById(R.id.tv_name);
        this.valueText = findViewById(R.id.tv_value);
        this.seekBar = findViewById(R.id.sb_seek);
        // START in a right-to-left layout and END in a left-to-right one both resolve to the right
        // edge, so the name sits on the right either way.
        if (RtlUtils.isRtl()) {
            this.nameText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else {
            this.nameText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        }
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = CustomSeekBar.this.getOnSeekBarChangeListener();
                if (onSeekBarChangeListener != null) {
                    onSeekBarChangeListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = CustomSeekBar.this.getOnSeekBarChangeListener();
                if (onSeekBarChangeListener != null) {
                    onSeekBarChangeListener.onStopTrackingTouch(seekBar);
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This runs for every change, including setProgress from setupSeekBar, so the
                // value label always shows the current progress.
                CustomSeekBar.this.valueText.setText(String.valueOf(progress));
                SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = CustomSeekBar.this.getOnSeekBarChangeListener();
                if (onSeekBarChangeListener != null) {
                    onSeekBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
                }
            }
        });
    }

    public final void setupSeekBar(String name, int max, int progress) {
        this.nameText.setText(name);
        // Max is set before progress because SeekBar clamps progress to the current max. With the
        // default max of 100, setProgress(150) before setMax(200) would stay at 100.
        this.seekBar.setMax(max);
        this.seekBar.setProgress(progress);
        // Selecting the label lets a marquee ellipsize scroll, if the layout gives it one.
        this.nameText.setSelected(true);
    }

    public CustomSeekBar(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Same mask rule as above: bit 2 drops attributeSet and bit 4 forces style 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
