/*
 * Draws a row of icons that tracks a non-negative stage count, with one image added or removed for
 * each step of change. setStage compares the new count with the stored one and appends or removes
 * image children in the container to match. It plays a show animation when the count leaves zero,
 * and a hide animation that ends in GONE when the count returns to zero. Every constructor ends in
 * initViews, which inflates the layout, finds the container and loads both animations before any
 * stage change can use them. incrementStage and decrementStage both route through setStage, so a
 * step below zero is ignored.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.R;

import com.blankj.utilcode.util.SizeUtils;

public class StageIndicator extends LinearLayout {
    /**
     * Starts at 0; setStage rejects negative targets and updates this only after the container has
     * been adjusted.
     */
    public int stage;
    /**
     * Looked up from the inflated layout in initViews; setStage adds stage icons to it and removes
     * them from its end.
     */
    public LinearLayout stageContainer;
    public Animation showAnimation;
    public Animation hideAnimation;

    public StageIndicator(Context context) {
        this(context, (AttributeSet) null);
    }

    public StageIndicator(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public StageIndicator(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initViews();
    }

    /**
     * Items after the first get a start margin of minus 3 dp, so each one overlaps its neighbour,
     * and they are centred; index 0 keeps plain wrap-content params.
     */
    @NonNull
    public final LayoutParams createItemParams(int index) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (index > 0) {
            layoutParams.setMarginStart(SizeUtils.dp2px(-3.0f));
            layoutParams.gravity = Gravity.CENTER;
        }
        return layoutParams;
    }

    /**
     * Each call sets a new listener on the shared hide animation, replacing the old one; when the
     * animation ends the view becomes GONE and stops taking layout space.
     */
    public final void hide() {
        startAnimation(this.hideAnimation);
        this.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(2131492952, this, true);
        this.stageContainer = (LinearLayout) findViewById(R.id.container);
        this.showAnimation = AnimationUtils.loadAnimation(getContext(), com.talrobex.photoeditor.piccollage.instagram.layout.R.anim.stage_indicator_show);
        this.hideAnimation = AnimationUtils.loadAnimation(getContext(), com.talrobex.photoeditor.piccollage.instagram.layout.R.anim.stage_indicator_hide);
    }

    /**
     * Visibility is restored first so the show animation plays on a visible view, including after
     * hide left it GONE.
     */
    public final void show() {
        setVisibility(VISIBLE);
        startAnimation(this.showAnimation);
    }

    public void decrementStage() {
        setStage(this.stage - 1);
    }

    public void incrementStage() {
        setStage(this.stage + 1);
    }

    /**
     * Negative or unchanged targets do nothing. For example, 0→1 shows the view and appends one
     * icon, and 3→0 hides it and removes three trailing icons.
     */
    public void setStage(int newStage) {
        if (newStage >= 0) {
            int oldStage = this.stage;
            if (oldStage != newStage) {
                if (oldStage == 0) {
                    show();
                } else if (newStage == 0) {
                    hide();
                }
                // Computed while this.stage still holds the old value.
                int diff = Math.abs(this.stage - newStage);
                if (diff == 1) {
                    int childCount = stageContainer.getChildCount();
                    if (this.stage > newStage) {
                        if (childCount > 0) {
                            // Removes the last icon; the guard skips removal when the container is
                            // already empty.
                            stageContainer.removeViewAt(childCount - 1);
                        }
                    } else {
                        // The current child count is used as the new position, so the icon lands
                        // at the end and gets the overlap margin unless it is first.
                        LayoutParams itemParams = createItemParams(childCount);
                        ImageView imageView = new ImageView(getContext());
                        imageView.setImageResource(2131165644);
                        stageContainer.addView(imageView, childCount, itemParams);
                    }
                } else {
                    int index = 0;
                    if (newStage > this.stage) {
                        // Jumping forward: append one item per missing stage
                        for (; index < diff; index++) {
                            LayoutParams itemParams = createItemParams(stageContainer.getChildCount());
                            ImageView imageView = new ImageView(getContext());
                            imageView.setImageResource(2131165644);
                            stageContainer.addView(imageView, itemParams);
                        }
                    } else {
                        // For example, with 5 children and a change from 4 to 1, diff is 3 and
                        // start is 2, so children 2, 3 and 4 are removed.
                        int start = stageContainer.getChildCount() - diff;
                        // index is still 0 here, so a negative start is clamped to the first
                        // child.
                        int removeFrom = start >= 0 ? start : index;
                        stageContainer.removeViews(removeFrom, diff);
                    }
                }
                // Stored last because every branch above compares against the old stage.
                this.stage = newStage;
            }
        }
    }
}
