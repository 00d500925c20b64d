/*
 * Pull-to-refresh header that shows a loading image inside a container whose height grows as the
 * user drags. onPull resizes the container and switches between normal (0) and release-to-refresh
 * (1) around refreshHeight. onRelease either starts refreshing (2) or collapses the header, and
 * animateToHeight moves the container height through setVisibleHeight. The container's layout
 * height is the shared state that each method reads as the visible height.
 */
package com.obvibex.editor.common.rcvwraper.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talrobex.prank.baseui.R;

import pullrefresh.RefreshHeader;

import image.ImageLoader;

import com.blankj.utilcode.util.SizeUtils;

public class DefaultRefreshHeader extends LinearLayout implements RefreshHeader {

    public LinearLayout headerContainer;
    public ImageView loadingImage;

    /**
     * Threshold and resting height while refreshing, taken once from the measured height in init.
     */
    public int refreshHeight;

    // 0 = normal, 1 = release to refresh, 2 = refreshing
    public int state = 0;

    public DefaultRefreshHeader(Context context) {
        super(context);
        init();
    }

    public DefaultRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public View getHeaderView() {
        return this;
    }

    @Override
    public int getVisibleHeight() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerContainer.getLayoutParams();
        return lp.height;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setState(int state) {
        // Skipping unchanged states avoids reloading the loading image on every pull step.
        if (state == this.state) {
            return;
        }

        this.state = state;
        ImageLoader.load(R.drawable.loading_icon, loadingImage);

    }

    @Override
    public void onPull(float deltaY) {
        // Only reacts when the header is already open or the finger moves down, so an upward drag
        // on a closed header is ignored. With refreshHeight 100, height 90 and deltaY 20, the
        // height becomes 110 and the state becomes 1. While refreshing (2), the height still
        // follows the finger but the state stays the same.
        if (getVisibleHeight() > 0 || deltaY > 0) {
            setVisibleHeight((int) deltaY + getVisibleHeight());
            if (state <= 1) {
                if (getVisibleHeight() > refreshHeight) {
                    setState(1);
                } else {
                    setState(0);
                }
            }
        }
    }

    @Override
    public boolean onRelease() {
        boolean refreshing = false;
        // A release past the threshold starts refreshing and returns true once; releasing while
        // already refreshing returns false.
        if (getVisibleHeight() > refreshHeight && state < 2) {
            setState(2);
            refreshing = true;
        }

        // Refreshing settles at refreshHeight so the loading image stays visible; any other state
        // collapses to 0.
        int destHeight = 0;
        if (state == 2) {
            destHeight = refreshHeight;
        }
        animateToHeight(destHeight);
        return refreshing;
    }

    public void setVisibleHeight(int height) {
        // Upward drags can make the summed height negative, so it is clamped to 0.
        if (height < 0) height = 0;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerContainer.getLayoutParams();
        lp.height = height;
        headerContainer.setLayoutParams(lp);
    }

    private void init() {
        headerContainer = new LinearLayout(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);
        this.setLayoutParams(lp);
        loadingImage = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.loading_layout, null);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                SizeUtils.dp2px(32f),
                SizeUtils.dp2px(32f)
        );
        loadingImage.setLayoutParams(imageParams);
        headerContainer.addView(loadingImage);
        headerContainer.setGravity(Gravity.CENTER);
        // The container starts at height 0, so the header stays hidden until it is pulled.
        addView(headerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        setGravity(Gravity.CENTER);

        measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        refreshHeight = getMeasuredHeight();
    }

    @Override
    public void setArrowImageView(int resId) {
    }

    @Override
    public void setProgressStyle(int style) {
    }



    public void animateToHeight(int height) {
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), height);
        animator.setDuration(300).start();
        animator.addUpdateListener(valueAnimator -> updateVisibleHeight(valueAnimator));
        animator.start();
    }

    private void updateVisibleHeight(ValueAnimator valueAnimator) {
        int height = (int) valueAnimator.getAnimatedValue();
        setVisibleHeight(height);
    }
}
