/*
 * Value object pairing an image path with a vip flag. equals and hashCode both use the two fields.
 * The primary constructor throws on a null path, and the other constructors route through it. vip
 * is final, but imagePath is public and mutable, so changing it on an item already held in a
 * hash-based collection changes its hash and breaks lookups.
 */
package app.sticker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StickerItem {

    public String imagePath;
    public final boolean vip;

    public StickerItem(String imagePath, boolean vip) {
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        this.imagePath = imagePath;
        this.vip = vip;
    }

    // Default-argument constructor: bit 1 defaults the path to "", bit 2 defaults vip to false
    public StickerItem(String imagePath, boolean vip, int defaults, DefaultConstructorMarker marker) {
        // Example: defaults 3 yields ("", false) whatever was passed, and defaults 1 with vip true
        // yields ("", true).
        this((defaults & 1) != 0 ? "" : imagePath, (defaults & 2) != 0 ? false : vip);
    }

    public StickerItem() {
        this("", false);
    }

    public String getImagePath() {
        return imagePath;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StickerItem)) {
            return false;
        } else {
            StickerItem itemBean = (StickerItem) other;
            if (!Intrinsics.areEqual(this.imagePath, itemBean.imagePath)) {
                return false;
            } else {
                return this.vip == itemBean.vip;
            }
        }
    }


    @Override
    public int hashCode() {
        int result = imagePath.hashCode();
        result = result * 31 + (vip ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "StickerItemBean(imagePath=" + this.imagePath + ", isVip=" + this.vip + ")";
    }


}
