// Stand-in for the PictureSelector library's title-bar style (the library is not served).
package com.luck.picture.lib.style;

public class TitleBarStyle {
    private boolean hideCancelButton;

    public boolean isHideCancelButton() {
        return hideCancelButton;
    }

    public void setHideCancelButton(boolean hideCancelButton) {
        this.hideCancelButton = hideCancelButton;
    }
}
