/*
 * Describes one tool, built only through Builder. Every field is fixed at build time except the
 * selected flag, which setSelected changes. The builder requires the id, icon and title; the
 * selected icon and selected colour default to 0 and checkable defaults to false when their
 * setters are not called. The badge, count, highlight and lock accessors return constants, so
 * callers can read them, but no tool ever varies on them.
 */
package tool;

/**
 * One tool of a stage's tool bar: its id (what the stage does on a click), icon and title, and
 * the icon and title colour it shows while selected.
 */
public class ToolItem {
    private final int id;
    private final int iconRes;
    private final int titleRes;
    private final int selectedIconRes;
    private final int selectedTextColorRes;
    private final boolean checkable;
    /**
     * Starts false on every new item, including each one Builder.build returns; only setSelected
     * changes it.
     */
    private boolean selected;

    /**
     * Package-private, so outside the tool package Builder.build is the only way to create an
     * item.
     */
    ToolItem(Builder builder) {
        this.id = builder.id;
        this.iconRes = builder.iconRes;
        this.titleRes = builder.titleRes;
        this.selectedIconRes = builder.selectedIconRes;
        this.selectedTextColorRes = builder.selectedTextColorRes;
        this.checkable = builder.checkable;
    }

    public int getId() {
        return id;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    /**
     * Returns 0 when setBadgeIcon was never called on the builder.
     */
    public int getSelectedIconRes() {
        return selectedIconRes;
    }

    /** The selected title is the title. */
    public int getSelectedTitleRes() {
        return titleRes;
    }

    /**
     * Returns 0 when setBadgeColor was never called on the builder.
     */
    public int getSelectedTextColorRes() {
        return selectedTextColorRes;
    }

    /** No tool carries a badge. */
    public int getBadgeRes() {
        return 0;
    }

    /** A checkable tool stays selected while the stage it opened is open. */
    public boolean isCheckable() {
        return checkable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isHighlighted() {
        return false;
    }

    public boolean isCountShown() {
        return false;
    }

    public int getCount() {
        return 0;
    }

    /** Every tool is usable: none is disabled or locked. */
    public boolean isEnabled() {
        return true;
    }

    /**
     * isDisabled and isLocked both negate isEnabled, which is always true, so both always return
     * false.
     */
    public boolean isDisabled() {
        return !isEnabled();
    }

    public boolean isLocked() {
        return !isEnabled();
    }

    /**
     * Each setter returns this for chaining. build can be called more than once, and each call
     * returns a new, separate ToolItem that copies the builder's current values.
     */
    public static class Builder {
        private final int id;
        private final int iconRes;
        private final int titleRes;
        private int selectedIconRes;
        private int selectedTextColorRes;
        private boolean checkable;

        public Builder(int id, int iconRes, int titleRes) {
            this.id = id;
            this.iconRes = iconRes;
            this.titleRes = titleRes;
        }

        /** The icon shown while the tool is selected. */
        public Builder setBadgeIcon(int iconRes) {
            this.selectedIconRes = iconRes;
            return this;
        }

        /** The title colour while the tool is selected. */
        public Builder setBadgeColor(int colorRes) {
            this.selectedTextColorRes = colorRes;
            return this;
        }

        public Builder setCheckable(boolean checkable) {
            this.checkable = checkable;
            return this;
        }

        public ToolItem build() {
            return new ToolItem(this);
        }
    }
}
