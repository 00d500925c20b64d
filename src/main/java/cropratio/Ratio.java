/*
 * Value type for one crop aspect ratio: width and height, a label, an icon resource and a mutable
 * selected flag. equals and hashCode compare every field, including selected. Toggling selection
 * therefore changes both equality and the hash of an instance that may already sit in a hash-based
 * collection.
 */
package cropratio;

import androidx.annotation.DrawableRes;

import java.util.Objects;

public final class Ratio {
    public final int width;
    public final int height;
    public final String description;

    /**
     * The only mutable field; it takes part in equals and hashCode.
     */
    public boolean selected;

    public final int iconRes;

    public final float getAspectRatio() {
        // Width over height as a float, e.g. 16 by 9 gives about 1.78 and 720 by 1164 about 0.62.
        return (float) width / height;
    }

    public Ratio(int width, int height, String des, boolean isSelected, @DrawableRes int icon) {
        this.width = width;
        this.height = height;
        this.description = des;
        this.selected = isSelected;
        this.iconRes = icon;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final String getDescription() {
        return this.description;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    @Override
    public int hashCode() {
        // Combines the same five fields that equals checks with the usual 31 multiplier, a null
        // label adding 0, so equal ratios hash alike.
        int result = width;
        result = result * 31 + height;
        String des = this.description;
        result = result * 31 + (des != null ? des.hashCode() : 0);
        result = result * 31 + (this.selected ? 1 : 0);
        result = result * 31 + this.iconRes;
        return result;
    }

    @Override
    public String toString() {
        return "Ratio(width=" + this.width + ", height=" + this.height + ", des=" + this.description + ", isSelected=" + this.selected + ", icon=" + this.iconRes + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Ratio)) {
            return false;
        }
        Ratio r = (Ratio) o;
        if (width != r.width) {
            return false;
        }
        if (height != r.height) {
            return false;
        }
        // Objects.equals lets two null labels match.
        if (!Objects.equals(this.description, r.description)) {
            return false;
        }
        if (this.selected != r.selected) {
            return false;
        }
        return this.iconRes == r.iconRes;
    }

}
