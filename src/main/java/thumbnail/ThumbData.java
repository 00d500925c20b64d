/*
 * Describes one video-frame thumbnail by source path, frame time and target size. equals and
 * hashCode use all four fields, so instances can serve as a Glide cache key.
 */
package thumbnail;

import android.text.TextUtils;

public final class ThumbData {
    public String path;
    public long frameTime;
    public long width;
    public long height;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ThumbData)) {
            return false;
        }
        ThumbData thumbData = (ThumbData) obj;
        // TextUtils.equals treats two null paths as equal, but hashCode below needs a non-null
        // path.
        return this.frameTime == thumbData.frameTime
                && this.width == thumbData.width
                && this.height == thumbData.height
                && (TextUtils.equals(this.path, thumbData.path));
    }

    @Override
    public int hashCode() {
        // Folds the fields in long arithmetic and truncates to int. For example, all numeric
        // fields at 0 give (((0+31)*31+0)*31+0)*31 = 923521, plus the path's hash.
        return (int) (this.path.hashCode() + ((this.height + ((this.width + ((this.frameTime + 31) * 31)) * 31)) * 31));
    }

    public final long getHeight() {
        return this.height;
    }

    public final String getPath() {
        return this.path;
    }

    public final long getFrameTime() {
        return this.frameTime;
    }

    public final long getWidth() {
        return this.width;
    }

    @Override
    public String toString() {
        return this.path + ":" + this.frameTime + "[" + this.width + ", " + this.height + "]";
    }
}
