/*
 * Draws a filled band, dividerHeight pixels tall and in one paint color, under each attached child
 * of a RecyclerView. The band spans the width inside the list's horizontal padding. It is drawn in
 * onDrawOver, after the children, so it lies over content and takes no space, since no item
 * offsets are set here.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.stitch;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class StitchDividerItemDecoration extends RecyclerView.ItemDecoration {

    public final Paint paint = new Paint();
    public int dividerHeight;

    public StitchDividerItemDecoration(int color, int height) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        setDividerHeight(height);
    }

    public void setDividerHeight(int height) {
        dividerHeight = height;
        new StringBuilder().append("setDividerHeight: ").append(dividerHeight);
    }

    @Override
    public void onDrawOver(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Each band starts just below the child's bottom margin. For example, a child ending
            // at 300 with a margin of 10 and a height of 4 fills 310 to 314.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerHeight;
            c.drawRect(left, top, right, bottom, paint);
        }
    }

    public int getDividerHeight() {
        return dividerHeight;
    }

}
