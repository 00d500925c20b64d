/*
 * Glide fetcher that decodes one video frame for a ThumbData. It parses the path as a Uri and
 * opens a descriptor, falling back to the raw path when none is returned. It grabs the nearest
 * sync frame at frameTime, scales it to width and height, and reports the bitmap or a failure to
 * Glide's callback. cancel and cleanup do nothing, so a started load cannot be stopped early.
 */
package thumbnail;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ImageUtils;

public final class ThumbDataFetcher implements DataFetcher<Bitmap> {
    public final ThumbData thumbData;

    public ThumbDataFetcher(ThumbData thumbData) {
        Intrinsics.checkNotNullParameter(thumbData, "thumbData");
        this.thumbData = thumbData;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super Bitmap> callback) {
        try {
            Bitmap thumb;

            Intrinsics.checkNotNullParameter(priority, "priority");
            Intrinsics.checkNotNullParameter(callback, "callback");
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            // When no descriptor is returned, the null branch hands the path string straight to
            // the retriever.
            ParcelFileDescriptor openFileDescriptor = Utils.getApp().getContentResolver().openFileDescriptor(Uri.parse(this.thumbData.getPath()), "r");
            if (openFileDescriptor == null) {
                mediaMetadataRetriever.setDataSource(this.thumbData.getPath());
            } else {
                mediaMetadataRetriever.setDataSource(openFileDescriptor.getFileDescriptor());
            }
            // frameTime is in microseconds; sizes are narrowed from long to int.
            Bitmap scaled = ImageUtils.scale(mediaMetadataRetriever.getFrameAtTime(this.thumbData.getFrameTime(), MediaMetadataRetriever.OPTION_CLOSEST_SYNC), (int) this.thumbData.getWidth(), (int) this.thumbData.getHeight());
            // The frame is decoded, so the retriever and the descriptor are released here.
            mediaMetadataRetriever.release();
            if (openFileDescriptor != null) {
                openFileDescriptor.close();
            }
            // A null or recycled bitmap is turned into onLoadFailed, so Glide gets a failure
            // rather than an unusable bitmap.
            if (scaled == null || scaled.isRecycled()) {
                thumb = null;
            } else {
                thumb = scaled;
            }
            if (thumb == null) {
                callback.onLoadFailed(new Exception("get thumb failed"));
            } else {
                callback.onDataReady(thumb);
            }
        } catch (IOException e) {
            // Open and close failures escape as an exception and never reach onLoadFailed.
            throw sneakyThrow(e);
        }
    }

    /**
     * Nothing to release here, because loadData releases the retriever and descriptor itself.
     */
    @Override
    public void cleanup() {
    }

    @Override
    public Class<Bitmap> getDataClass() {
        return Bitmap.class;
    }

    @Override
    public DataSource getDataSource() {
        // Reports the data as read from the device rather than fetched remotely.
        return DataSource.LOCAL;
    }

    @Override
    public void cancel() {
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        // The cast to E is erased, so the original throwable leaves as is. The RuntimeException
        // return type exists only so callers can write throw sneakyThrow(e) and satisfy the
        // compiler.
        throw (E) throwable;
    }
}
