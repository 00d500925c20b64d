// Stand-in for the sticker library's TextSticker (not served on Maven Central): text with colour, alignment, typeface, stroke and shadow.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public class TextSticker extends Sticker {
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextDrawable drawable = new TextDrawable();
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private int textColor = Color.BLACK;
    private int strokeColor = Color.TRANSPARENT;
    private float strokeWidth;
    private int shadowColor = Color.TRANSPARENT;
    private int shadowRadius;
    private int textWidth;
    private int padding;

    public TextSticker(Context context) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * Throws in this stub, unlike the library's TextSticker, where this sets the background
     * drawable that the text is laid out within.
     */
    @Override
    public void setDrawable(Drawable drawable) {
        throw new UnsupportedOperationException("a text sticker draws its own text");
    }

    /** Sets the text; {@link #resizeText()} measures it anew. */
    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    /** Sets the typeface; {@link #resizeText()} measures the text anew. */
    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setShadowColor(int color) {
        shadowColor = color;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowRadius(int radius) {
        shadowRadius = radius;
    }

    public int getShadowRadius() {
        return shadowRadius;
    }

    /** Measures the text with the current typeface and sizes the sticker to hold it. */
    public void resizeText() {
        // Grows or shrinks the sticker to fit the measured text at a fixed text size; the
        // library's resizeText instead shrinks the text size until the text fits the sticker's
        // existing bounds.
        textWidth = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        padding = (int) Math.ceil(strokeWidth + shadowRadius);
        StaticLayout layout = buildLayout(paint);
        drawable.setBounds(0, 0, textWidth + 2 * padding, layout.getHeight() + 2 * padding);
    }

    private StaticLayout buildLayout(TextPaint textPaint) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, Math.max(textWidth, 1))
                .setAlignment(alignment)
                .setIncludePad(true)
                .build();
    }

    private static int withAlpha(int color, int alpha) {
        return Color.argb(Color.alpha(color) * alpha / 255, Color.red(color), Color.green(color), Color.blue(color));
    }

    private class TextDrawable extends Drawable {
        private int alpha = 255;

        @Override
        public void draw(Canvas canvas) {
            canvas.save();
            canvas.translate(padding, padding);
            if (strokeWidth > 0 && Color.alpha(strokeColor) != 0) {
                TextPaint strokePaint = new TextPaint(paint);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeJoin(Paint.Join.ROUND);
                strokePaint.setStrokeWidth(strokeWidth);
                strokePaint.setColor(withAlpha(strokeColor, alpha));
                buildLayout(strokePaint).draw(canvas);
            }
            TextPaint fillPaint = new TextPaint(paint);
            fillPaint.setColor(withAlpha(textColor, alpha));
            if (shadowRadius > 0) {
                fillPaint.setShadowLayer(shadowRadius, 0, 0, withAlpha(shadowColor, alpha));
            }
            buildLayout(fillPaint).draw(canvas);
            canvas.restore();
        }

        @Override
        public int getIntrinsicWidth() {
            return getBounds().width();
        }

        @Override
        public int getIntrinsicHeight() {
            return getBounds().height();
        }

        @Override
        public void setAlpha(int alpha) {
            this.alpha = alpha;
        }

        @Override
        public int getAlpha() {
            return alpha;
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
