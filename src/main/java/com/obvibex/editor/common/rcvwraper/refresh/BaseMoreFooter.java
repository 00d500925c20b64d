/*
 * Base for a list's load-more footer: a full-width, wrap-height row with centred content that
 * holds the current state and the two hint texts for subclasses to show. Subclasses supply the
 * progress style and decide how each state looks.
 */
package com.obvibex.editor.common.rcvwraper.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The load-more footer of a list. States: 0 loading, 1 complete (hidden), 2 no more data.
 */
public abstract class BaseMoreFooter extends LinearLayout {
    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_NO_MORE = 2;

    public String loadingHint = "";
    public String noMoreHint = "";
    public int state = STATE_COMPLETE;

    public BaseMoreFooter(Context context) {
        super(context);
        // Both constructors run initView, so gravity and layout params are set however the footer
        // is created, including when it is inflated from XML.
        initView();
    }

    public BaseMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setState(int state) {
        // Only stores the value; nothing here changes what is shown, so any visible switch between
        // states must come from a subclass overriding this.
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setLoadingHint(String hint) {
        loadingHint = hint;
    }

    public void setNoMoreHint(String hint) {
        noMoreHint = hint;
    }

    public abstract void setProgressStyle(int style);
}
