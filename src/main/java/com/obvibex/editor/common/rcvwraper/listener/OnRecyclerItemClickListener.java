/*
 * Forwards each touch event a RecyclerView offers for interception to a gesture detector, which
 * subclasses must assign before the listener is attached.
 */
package com.obvibex.editor.common.rcvwraper.listener;

import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnRecyclerItemClickListener extends RecyclerView.SimpleOnItemTouchListener {

    public GestureDetectorCompat gestureDetector;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false leaves the touch with the RecyclerView's children.
        return false;
    }
}
