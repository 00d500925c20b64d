// Stand-in for the sticker library's DrawableSticker (not served on Maven Central): a sticker showing a drawable.
package p8;

import android.graphics.drawable.Drawable;

public class d_2 extends f_2 {
    private Drawable drawable;

    public d_2(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public Drawable i() {
        return drawable;
    }

    @Override
    public void s(Drawable drawable) {
        this.drawable = drawable;
    }
}
