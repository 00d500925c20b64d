/*
 * PhotoView subclass that replaces measuring. With a positive max height, it sizes itself to a
 * width-to-height ratio that fits inside the stored max width and height; otherwise it makes
 * itself square. Every constructor starts the ratio at 1.0.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.background;

import android.content.Context;
import android.util.AttributeSet;

import com.luck.picture.lib.photoview.PhotoView;

public class PhotoBackgroundView extends PhotoView {
  public int maxHeight;
  public int maxWidth;
  public float ratio;

  public PhotoBackgroundView(Context context) {
    super(context);
    this.ratio = 1.0f;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int measuredWidth = getMeasuredWidth();
    int measuredHeight = getMeasuredHeight();
    // On this path the measured size from the parent class is discarded, and only maxHeight,
    // maxWidth and ratio decide the result.
    int height = maxHeight;
    if (height > 0 && height > 0) {
      int width = (int) (this.ratio * height);
      // shrink to the max width while keeping the ratio
      if (!(this.ratio * height <= maxWidth)) {
        // Example: ratio 1.5, maxHeight 400 and maxWidth 500 give a width of 600, which is too
        // wide, so the height becomes 333 and the width 500.
        height = (int) (maxWidth * 1.0f / this.ratio);
        width = maxWidth;
      }
      setMeasuredDimension(width, height);
      return;
    }
    // Without a positive max height, the smaller of the measured width and height becomes both
    // sides.
    if (measuredWidth > measuredHeight) {
      measuredWidth = measuredHeight;
    }
    setMeasuredDimension(measuredWidth, measuredWidth);
  }

  public PhotoBackgroundView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.ratio = 1.0f;
  }

  public PhotoBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.ratio = 1.0f;
  }

  public float getRatio() {
    return this.ratio;
  }

  @Override
  public void setMaxHeight(int maxHeight) {
    this.maxHeight = maxHeight;
  }

  @Override
  public void setMaxWidth(int maxWidth) {
    this.maxWidth = maxWidth;
  }

  public void setRatio(float ratio) {
    this.ratio = ratio;
  }
}
