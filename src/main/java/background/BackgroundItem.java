/*
 * Describes one background choice offered to the user: its kind, whether it is currently selected,
 * an image path and an optional color array. Only the selected flag has a setter; the other values
 * are set in a constructor, though the non-final fields stay publicly writable. equals, hashCode
 * and toString combine all four fields, so items act as values in lists and comparisons.
 */
package background;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BackgroundItem {

    public final BackgroundType type;
    public boolean selected;
    public String imagePath;
    /**
     * Null for items that carry no colors, such as the none, blur and pattern items the builder
     * creates; hashCode counts null as 0.
     */
    public int[] colorArray;

    public BackgroundItem(BackgroundType type, boolean selected,  String imagePath, int[] colorArray) {
        this.type = type;
        this.selected = selected;
        this.imagePath = imagePath;
        this.colorArray = colorArray;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public BackgroundItem(BackgroundType type, boolean selected, String imagePath, int[] colorArray, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is never tested, so type is always used as passed; for example mask 14 (2|4|8)
        // yields (type, false, "", null).
        this(type,
                (mask & 2) != 0 ? false : selected,
                (mask & 4) != 0 ? "" : imagePath,
                (mask & 8) != 0 ? null : colorArray
        );
    }

    public final int[] getColorArray() {
        return this.colorArray;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final BackgroundType getType() {
        return this.type;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BackgroundItem)) {
            return false;
        } else {
            BackgroundItem that = (BackgroundItem)other;
            if (this.type != that.type) {
                return false;
            } else if (this.selected != that.selected) {
                return false;
            } else if (!Intrinsics.areEqual(this.imagePath, that.imagePath)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.colorArray, that.colorArray);
            }
        }
    }

    public int hashCode() {
        // Standard 31-multiplier fold: ((type*31 + selected)*31 + imagePath)*31 + colors, with
        // selected as 1 or 0. type and imagePath are dereferenced, so both must be non-null here.
        int result = this.type.hashCode();
        result = result * 31;

        int selectedHash;
        if (this.selected) {
            selectedHash = 1;
        } else {
            selectedHash = 0;
        }

        result = (result + selectedHash) * 31 + this.imagePath.hashCode();
        result *= 31;
        int[] colors = this.colorArray;
        int colorsHash;
        if (colors != null) {
            colorsHash = Arrays.hashCode(colors);
        } else {
            colorsHash = 0;
        }

        return result + colorsHash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("NewBgItemBean(type=");
        builder.append(this.type);
        builder.append(", selected=");
        builder.append(this.selected);
        builder.append(", imagePath=");
        builder.append(this.imagePath);
        builder.append(", colorArray=");
        // Arrays.toString prints the array contents, or the text null when colorArray is null.
        builder.append(Arrays.toString(this.colorArray));
        builder.append(')');
        return builder.toString();
    }
}
