/*
 * Stitches photos into one saved image in two calls that must come in order. calculateSizes builds
 * an iterator over the items, measures it and keeps it in a field. affix later hands that same
 * iterator to the BitmapProcessor, which draws the output. affix then fills behind the drawn
 * output, encodes it into the public Pictures directory, frees the bitmap and asks the media
 * scanner to index the file. Failures come back inside CommitResult, not as exceptions.
 */
package affix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaScannerConnection;
import android.os.Environment;

import app.imaging.BitmapProcessor;
import app.imaging.CommitResult;
import app.imaging.ProcessingResult;
import app.imaging.SizingResult;
import app.imaging.SizingStrategy;

import bitmap.BitmapIterator;
import bitmap.BitmapIteratorFactory;

import com.blankj.utilcode.util.ImageUtils;

import fill.FillConfig;

import java.io.File;
import java.io.IOException;
import java.util.List;

import model.AffixItem;

import prefs.Preference;

/**
 * Joins photos into one image: calculateSizes measures the sources (bounds only), then affix draws
 * them at the given size over the background fill colour and writes the image to the gallery
 * (Pictures/CollagePlus).
 */
public class AffixEngine implements FillConfig {
    public final Context context;
    public final BitmapIteratorFactory iteratorFactory;
    public final SizingStrategy sizingStrategy;
    public final BitmapProcessor bitmapProcessor;
    public final Preference<Integer> bgFillColorPref;
    /**
     * Shared between the two calls: calculateSizes writes it and affix reads it, so affix must
     * follow a calculateSizes call.
     */
    public BitmapIterator bitmapIterator;

    public AffixEngine(Context context, BitmapIteratorFactory iteratorFactory, SizingStrategy sizingStrategy, BitmapProcessor bitmapProcessor, Preference<Integer> bgFillColorPref) {
        this.context = context;
        this.iteratorFactory = iteratorFactory;
        this.sizingStrategy = sizingStrategy;
        this.bitmapProcessor = bitmapProcessor;
        this.bgFillColorPref = bgFillColorPref;
    }

    /** The sources are kept for the next affix call. */
    public SizingResult calculateSizes(List<AffixItem> items) {
        bitmapIterator = iteratorFactory.create(items);
        return sizingStrategy.measure(bitmapIterator);
    }

    public CommitResult affix(double scale, int width, int height, Bitmap.CompressFormat format, int quality) {
        ProcessingResult result = bitmapProcessor.process(bitmapIterator, scale, width, height, format, quality);
        // A processing failure stops here, before any file is created, and is returned with no
        // file.
        if (result.error != null) {
            return new CommitResult(null, result.error);
        }
        Bitmap output = result.getOutput();
        int fillColor = bgFillColorPref.get();
        // A fully transparent fill colour (alpha 0) skips the draw entirely.
        if (Color.alpha(fillColor) != 0) {
            // Painted behind the photos, so it shows in the spacing and through transparent pixels.
            new Canvas(output).drawColor(fillColor, PorterDuff.Mode.DST_OVER);
        }
        // Any format other than JPEG or PNG gets the .webp extension.
        String extension = format == Bitmap.CompressFormat.JPEG ? ".jpg" : format == Bitmap.CompressFormat.PNG ? ".png" : ".webp";
        File file = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CollagePlus"), "Stitch_" + System.currentTimeMillis() + extension);
        boolean saved = ImageUtils.save(output, file, format, quality);
        // Freed before the save result is checked, so the output is released on both the success
        // and the failure path.
        result.recycleOutput();
        if (!saved) {
            return new CommitResult(null, new IOException("Unable to write " + file));
        }
        // Gallery apps can list the new file only once the media store has indexed it; this scan
        // asks for that now.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return new CommitResult(file, null);
    }
}
