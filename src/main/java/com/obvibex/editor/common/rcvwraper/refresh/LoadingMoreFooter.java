/*
 * Load-more footer that inflates a layout holding a hint text and a loading image. On each state
 * change it first lets BaseMoreFooter handle the state, then switches the visibility of the text,
 * the image and the footer itself.
 */
package com.obvibex.editor.common.rcvwraper.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrobex.prank.baseui.R;

import image.ImageLoader;

public class LoadingMoreFooter extends BaseMoreFooter {

    public TextView noMoreText;
    public ImageView loadingImage;

    public LoadingMoreFooter(Context context) {
        super(context);
    }

    public LoadingMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        // The layout is inflated without a parent and added afterwards, so the fields below point
        // into this footer's own child.
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.loading_more_layout, null);
        noMoreText = footerView.findViewById(R.id.no_more);
        loadingImage = footerView.findViewById(R.id.loading_img);
        addView(footerView);
    }

    @Override
    public void setState(int state) {
        super.setState(state);
        switch (state) {
            // While loading, only the image shows; the hint text is still set but kept INVISIBLE,
            // so the footer keeps its height.
            case STATE_LOADING:
                noMoreText.setText(loadingHint);
                noMoreText.setVisibility(View.INVISIBLE);
                loadingImage.setVisibility(View.VISIBLE);
                setVisibility(View.VISIBLE);
                ImageLoader.load(R.drawable.loading_icon, loadingImage);
                break;
            case STATE_NO_MORE:
                noMoreText.setText(noMoreHint);
                noMoreText.setVisibility(View.VISIBLE);
                loadingImage.setVisibility(View.INVISIBLE);
                setVisibility(View.VISIBLE);
                break;
            // Completing hides the whole footer with GONE, so it takes no space; any other state
            // gets only the base class handling.
            case STATE_COMPLETE:
                setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setProgressStyle(int style) {
    }
}
