/*
 * Holds sizes computed once at class load (two from app dimension resources, one from 350 dp) plus
 * a mutable default StageType.
 */
package app.editor;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.SizeUtils;

import stage.StageType;

public class EditorConstants {

    public static final int gapPx = (int) Utils.getApp().getResources().getDimension(2131099821);

    public static final int edgePx = (int) Utils.getApp().getResources().getDimension(2131099819);

    public static final float maxWidthPx = SizeUtils.dp2px(350.0F);


    public static StageType defaultStyle = StageType.BASE;

}
