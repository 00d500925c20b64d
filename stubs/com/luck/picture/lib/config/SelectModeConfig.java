// Stand-in for the PictureSelector library's selection-mode constants (the library is not served).
package com.luck.picture.lib.config;

public final class SelectModeConfig {
    /** One item; any other mode value picks several. */
    public static final int SINGLE = 1;

    private SelectModeConfig() {
    }
}
