package app.editor;

import appinfo.ColorResolver;
import display.DensityUtil;

import stage.StageType;

public class EditorConstants {

    /**
     * Resolved once at class initialisation, so the app context must already exist; pixel sizes
     * are truncated.
     */
    public static final int gapPx = (int) ColorResolver.getAppContext().getResources().getDimension(2131099821);

    public static final int edgePx = (int) ColorResolver.getAppContext().getResources().getDimension(2131099819);

    public static final float maxWidthPx = DensityUtil.dpToPx(350.0F);


    public static StageType defaultStyle = StageType.BASE;

}
