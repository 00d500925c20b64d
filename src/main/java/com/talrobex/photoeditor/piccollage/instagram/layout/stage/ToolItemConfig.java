/*
 * Holds optional Boolean flags and an Integer icon resource, copied from a ConfigBuilder. Any
 * value left unset stays null.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.stage;

public class ToolItemConfig {

    public Boolean selectedFlag, visibleFlag, checkedFlag;

    public Integer iconRes;

    public Boolean enabledFlag;

    /**
     * Each flag is stored in the field of the other name: the builder's visibleFlag goes into
     * selectedFlag, and its selectedFlag goes into visibleFlag. The getters swap them back, so
     * getVisibleFlag returns the value given to setVisibleFlag.
     */
    public ToolItemConfig(ConfigBuilder configBuilder) {
        this.selectedFlag = configBuilder.visibleFlag;
        this.visibleFlag = configBuilder.selectedFlag;
        this.iconRes = configBuilder.iconRes;
        this.checkedFlag = configBuilder.checkedFlag;
        this.enabledFlag = configBuilder.enabledFlag;
    }

    public Boolean getSelectedFlag() {
        return visibleFlag;
    }

    public Boolean getVisibleFlag() {
        return selectedFlag;
    }

    public Boolean getCheckedFlag() {
        return checkedFlag;
    }

    public Integer getIconRes() {
        return iconRes;
    }

    /**
     * Only visibleFlag has a chained setter. The other values are set by assigning the public
     * fields before build.
     */
    public static final class ConfigBuilder {
        public Boolean selectedFlag, visibleFlag, checkedFlag;

        public Integer iconRes;

        public Boolean enabledFlag;

        public ConfigBuilder setVisibleFlag(Boolean visibleFlag) {
            this.visibleFlag = visibleFlag;
            return this;
        }

        public ToolItemConfig build() {
            return new ToolItemConfig(this);
        }
    }
}
