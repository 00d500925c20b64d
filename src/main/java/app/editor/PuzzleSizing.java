/*
 * Derives a responsive grid from the app's screen width. A screen wider than 640 dp gets 20 cells
 * with 12 dp gaps; others get 12 cells with 8 dp gaps. getCellDp sizes the cells, getMarginDp
 * centres them using that cell size, and the Px variants convert through ScreenUtils. Nothing is
 * cached: each call re-reads the current width from the application context.
 */
package app.editor;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public final class PuzzleSizing {
   public static final Sizing metrics = new Sizing();

   public static final class Sizing {
      // 屏幕宽度超过640dp视为大屏
      public final boolean isLargeScreen() {
         ScreenUtils.Metrics screen = ScreenUtils.metrics;
         Context context = Utils.getApp();
         return screen.getScreenWidthDp(context) > 640;
      }

      public final int getGridUnit() {
         return this.isLargeScreen() ? 12 : 8;
      }

      public final int getGridUnitPx() {
         return ScreenUtils.metrics.dpToPx(this.getGridUnit());
      }

      // 大屏按20格、占宽96%计算，否则按12格、占宽92%计算
      public final int getCellDp() {
         float cellDp;
         int gridUnit;
         if (this.isLargeScreen()) {
            gridUnit = 12;
            ScreenUtils.Metrics screen = ScreenUtils.metrics;
            Context context = Utils.getApp();
            int screenWidthDp = screen.getScreenWidthDp(context);
            cellDp = (float)screenWidthDp * 0.96F;
            float gap = (float)gridUnit;
            // Solves n × cell + (n − 1) × gap = usable width for cell. At 800 dp: (768 + 12) / 20
            // − 12 = 27 dp.
            cellDp = (cellDp + gap) / (float)20 - gap;
         } else {
            gridUnit = 8;
            ScreenUtils.Metrics screen = ScreenUtils.metrics;
            Context context = Utils.getApp();
            int screenWidthDp = screen.getScreenWidthDp(context);
            cellDp = (float)screenWidthDp * 0.92F;
            float gap = (float)gridUnit;
            // At 360 dp: (331.2 + 8) / 12 − 8 ≈ 20.27, floored to 20 dp.
            cellDp = (cellDp + gap) / (float)12 - gap;
         }

         return (int)(float)Math.floor((double)cellDp);
      }

      // 格子排满后左右两侧剩余的边距
      public final int getMarginDp() {
         int cellDp = this.getCellDp();
         int marginDp;
         if (this.isLargeScreen()) {
            ScreenUtils.Metrics screen = ScreenUtils.metrics;
            Context context = Utils.getApp();
            marginDp = screen.getScreenWidthDp(context);
            int cellWithGap = cellDp + 12;
            marginDp = (marginDp - 20 * cellWithGap + 12) / 2;
         } else {
            ScreenUtils.Metrics screen = ScreenUtils.metrics;
            Context context = Utils.getApp();
            marginDp = screen.getScreenWidthDp(context);
            int cellWithGap = cellDp + 8;
            // Whatever the floored cells leave is split between both sides, for example (360 − 12
            // × 28 + 8) / 2 = 16 dp, with integer division dropping an odd dp.
            marginDp = (marginDp - 12 * cellWithGap + 8) / 2;
         }

         return marginDp;
      }

      public final int getMarginPx() {
         return ScreenUtils.metrics.dpToPx(this.getMarginDp());
      }
   }

}
