/*
 * Sizes grid items so that a column count, plus 0.6 of an extra column, fits between the page
 * margins from PuzzleSizing.
 */
package app.editor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class GridItemSizer {
   public final int columns;
   public final Context context;

   public GridItemSizer(Context context, int columns) {
      this.context = context;
      this.columns = columns;
   }

   // 宽度设为计算出的条目宽度，高度按原宽高比缩放
   public final void fitToWidth(View view) {
      ViewGroup.LayoutParams lp = view.getLayoutParams();
      int h = lp.height;
      int w = lp.width;
      lp.width = this.calcItemWidth();
      // Height scales by the old aspect ratio, so both sizes must already be positive pixels, not
      // MATCH_PARENT or WRAP_CONTENT.
      lp.height = (int)((float)lp.width / (float)w * (float)h);
   }

   // 按列数平分可用宽度（多留0.6列），返回像素值
   public final int calcItemWidth() {
      int availWidthDp = ScreenUtils.metrics.getScreenWidthDp(this.context);
      int pagePaddingDp = PuzzleSizing.metrics.getMarginDp();
      // At 360 dp with 3 columns: (360 − 16 margin − 3 × 8) / 3.6 = 88.9, rounded up to 89 dp.
      float itemWidthDp = (float)Math.ceil((double)((float)(availWidthDp - pagePaddingDp - this.columns * PuzzleSizing.metrics.getGridUnit()) / ((float)this.columns + 0.6F)));
      return ScreenUtils.metrics.dpToPx(itemWidthDp);
   }
}
