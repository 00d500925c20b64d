// Stand-in for the puzzle-layout library's square view: a PuzzleView sized to a ratio within max width/height.
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.util.AttributeSet;

public class SquarePuzzleView extends PuzzleView {

    /** width / height */
    public float ratio = 1.0f;
    public int maxWidth;
    public int maxHeight;

    public SquarePuzzleView(Context context) {
        super(context);
    }

    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The library's SquarePuzzleView always measures a square of the smaller side; here ratio,
     * maxWidth and maxHeight set the shape instead.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int boxWidth = maxWidth > 0 ? maxWidth : getMeasuredWidth();
        int boxHeight = maxHeight > 0 ? maxHeight : getMeasuredHeight();
        if (boxHeight <= 0) {
            boxHeight = boxWidth;
        }
        int width = boxWidth;
        int height = (int) (boxWidth / ratio);
        if (height > boxHeight) {
            height = boxHeight;
            width = (int) (boxHeight * ratio);
        }
        setMeasuredDimension(width, height);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        requestLayout();
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }
}
