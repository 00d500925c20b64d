// Stand-in for the PictureSelector library's UI style (the library is not served).
package com.luck.picture.lib.style;

public class PictureSelectorStyle {
    private final TitleBarStyle titleBarStyle = new TitleBarStyle();

    public TitleBarStyle getTitleBarStyle() {
        return titleBarStyle;
    }
}
