/*
 * Converts dp to px and reads the screen width through one shared Metrics instance.
 */
package app.editor;

import android.content.Context;
import android.content.res.Resources;

public final class ScreenUtils {

   public static final Metrics metrics;

   public static final class Metrics {
        public final int dpToPx(float dp) {
          float scale = Resources.getSystem().getDisplayMetrics().density;
          // Uses system density, not the context's, and adding 0.5 before truncating rounds to
          // nearest: 89 dp × 2.75 = 244.75 → 245 px.
          return (int)(dp * scale + 0.5F);
       }

       public final int getScreenWidthDp(Context ctx) {
          return ctx.getResources().getConfiguration().screenWidthDp;
       }
    }

    static {
       metrics = new Metrics();
    }
}
