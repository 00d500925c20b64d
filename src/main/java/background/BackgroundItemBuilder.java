/*
 * Builds the option list for each background category from the current background state in a
 * NewBgData, marking the items that match that state as selected. The pure-color, gradient and
 * pattern lists all start with a NONE item, selected when isDefaultColor holds, followed by one
 * item per palette entry or asset path. The blur list instead holds three fixed items and picks
 * between the first two from a flag. Everything is static and reads only the constant tables here
 * and in BackgroundResources, so calls may come in any order and each returns a fresh list.
 */
package background;

import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.background.NewBgData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class BackgroundItemBuilder {
    /**
     * Single shared instance; every method and table is static, so callers need not go through it.
     */
    public final static BackgroundItemBuilder INSTANCE = new BackgroundItemBuilder();

    /**
     * Order here sets the order of pattern items after the leading NONE item. Each entry is
     * compared by exact string equality with NewBgData.imagePath, so a stored path must match one
     * of these character for character to show as selected.
     */
    public final static String[] PATTERN_IMAGE_PATHS = {
            "assets_android://vcut/background/3.webp",

            "assets_android://vcut/background/background_9.png",
            "assets_android://vcut/background/background_14.png",
            "assets_android://vcut/background/background_10.png",
            "assets_android://vcut/background/background_1.png",
            "assets_android://vcut/background/background_3.webp",
            "assets_android://vcut/background/background_4.png",
            "assets_android://vcut/background/background_6.png",
            "assets_android://vcut/background/background_7.png",
            "assets_android://vcut/background/background_11.png",
            "assets_android://vcut/background/background_12.png",
            "assets_android://vcut/background/background_13.png",
            "assets_android://vcut/background/background_15.png",
            "assets_android://vcut/background/background_16.png",

            "assets_android://vcut/background/background_p_63.webp",
            "assets_android://vcut/background/background_p_73.webp",
            "assets_android://vcut/background/background_p_68.webp",
            "assets_android://vcut/background/background_p_64.webp",
            "assets_android://vcut/background/background_p_65.webp",
            "assets_android://vcut/background/background_p_66.webp",
            "assets_android://vcut/background/background_p_67.webp",

            "assets_android://vcut/background/8.webp",
            "assets_android://vcut/background/79.webp",
            "assets_android://vcut/background/81.webp",
            "assets_android://vcut/background/13.jpg",
            "assets_android://vcut/background/17.webp",
            "assets_android://vcut/background/18.webp",
            "assets_android://vcut/background/19.webp",
            "assets_android://vcut/background/20.webp",
            "assets_android://vcut/background/21.webp",
            "assets_android://vcut/background/23.jpg",
            "assets_android://vcut/background/24.jpg",
            "assets_android://vcut/background/25.webp",
            "assets_android://vcut/background/26.jpg",
            "assets_android://vcut/background/27.jpg",
            "assets_android://vcut/background/29.jpg",
            "assets_android://vcut/background/33.jpg",
            "assets_android://vcut/background/39.webp",
            "assets_android://vcut/background/40.jpg",
            "assets_android://vcut/background/41.jpg",
            "assets_android://vcut/background/53.webp",
            "assets_android://vcut/background/85.webp",
            "assets_android://vcut/background/88.jpg",

            "assets_android://vcut/background/bg_pattern1.webp",
            "assets_android://vcut/background/bg_pattern2.png",
            "assets_android://vcut/background/bg_pattern3.png",
            "assets_android://vcut/background/bg_pattern4.png",
            "assets_android://vcut/background/bg_pattern5.png",
            "assets_android://vcut/background/bg_pattern6.png",
            "assets_android://vcut/background/bg_pattern7.png",
            "assets_android://vcut/background/bg_pattern8.png",

            "assets_android://vcut/background/bg_xmas1.png",
            "assets_android://vcut/background/bg_xmas3.png",
            "assets_android://vcut/background/bg_xmas4.png",
            "assets_android://vcut/background/bg_xmas5.png",
            "assets_android://vcut/background/bg_xmas6.png",
            "assets_android://vcut/background/bg_xmas7.png",
            "assets_android://vcut/background/bg_xmas8.webp",
            "assets_android://vcut/background/bg_xmas9.png",

            "assets_android://vcut/background/background_p_17.jpg",
            "assets_android://vcut/background/background_p_18.jpg",
            "assets_android://vcut/background/background_p_19.jpg",
            "assets_android://vcut/background/background_p_20.jpg",
            "assets_android://vcut/background/background_p_23.webp",
            "assets_android://vcut/background/background_p_24.jpg",
            "assets_android://vcut/background/background_p_25.webp",
            "assets_android://vcut/background/background_p_26.jpg",
            "assets_android://vcut/background/background_p_27.webp",
            "assets_android://vcut/background/background_p_28.webp",

            "assets_android://vcut/background/background_p_29.webp",
            "assets_android://vcut/background/background_p_30.webp",
            "assets_android://vcut/background/background_p_31.webp",
            "assets_android://vcut/background/background_p_32.webp",
            "assets_android://vcut/background/background_p_38.webp",
            "assets_android://vcut/background/background_p_39.webp",
            "assets_android://vcut/background/background_p_30.webp",
            "assets_android://vcut/background/background_p_41.webp",
            "assets_android://vcut/background/background_p_42.webp",
            "assets_android://vcut/background/background_p_43.webp",
            "assets_android://vcut/background/background_p_44.webp",

            "assets_android://vcut/background/background_p_59.webp",
            "assets_android://vcut/background/background_p_60.webp",
            "assets_android://vcut/background/background_p_61.webp",
            "assets_android://vcut/background/background_p_62.webp",
            "assets_android://vcut/background/background_p_69.webp",
            "assets_android://vcut/background/background_p_70.webp",
            "assets_android://vcut/background/background_p_71.webp",
            "assets_android://vcut/background/background_p_72.webp",
            "assets_android://vcut/background/background_p_74.webp",
            "assets_android://vcut/background/background_p_75.webp",
            "assets_android://vcut/background/background_p_76.webp",
            "assets_android://vcut/background/background_p_77.webp",

            "assets_android://vcut/background/bg_birthday1.png",
            "assets_android://vcut/background/bg_birthday2.png",
            "assets_android://vcut/background/bg_birthday3.png",
            "assets_android://vcut/background/bg_birthday4.png",
            "assets_android://vcut/background/bg_birthday5.png",
            "assets_android://vcut/background/bg_birthday6.png",
            "assets_android://vcut/background/bg_birthday7.png",
            "assets_android://vcut/background/bg_birthday8.png",
            "assets_android://vcut/background/bg_birthday9.png",

            "assets_android://vcut/background/bg_dots1.png",
            "assets_android://vcut/background/bg_dots2.png",
            "assets_android://vcut/background/bg_dots3.png",
            "assets_android://vcut/background/bg_dots4.png",
            "assets_android://vcut/background/bg_dots5.png",
            "assets_android://vcut/background/bg_dots6.png",
            "assets_android://vcut/background/bg_dots7.png",
            "assets_android://vcut/background/bg_dots8.png",

            "assets_android://vcut/background/bg_love1.png",
            "assets_android://vcut/background/bg_love2.png",
            "assets_android://vcut/background/bg_love3.png",
            "assets_android://vcut/background/bg_love4.png",
            "assets_android://vcut/background/bg_love5.png",
            "assets_android://vcut/background/bg_love6.png",
            "assets_android://vcut/background/bg_love7.png",
            "assets_android://vcut/background/bg_love8.png",

            "assets_android://vcut/background/bg_paper4.png",
    };

    /**
     * Three opaque black entries; a background whose type is COLOR and whose colorArray has
     * exactly these contents counts as the default, which selects the NONE item in the color and
     * pattern lists.
     */
    public final static int[] DEFAULT_COLORS = {0xFF000000, 0xFF000000, 0xFF000000};

    /**
     * Always returns three items in this order: BLUR_NONE, BLUR, CUSTOM_PIC_ENTER. Exactly one of
     * the first two is selected, chosen only by blurSelected; bgData is not read, and the entry
     * item is never selected. Each call builds new items, so setting selected on them does not
     * affect later calls.
     */
    public final static List<BackgroundItem> getBlurItems(NewBgData bgData, boolean blurSelected) {
        ArrayList<BackgroundItem> items = new ArrayList<>();

        BackgroundItem noneItem = new BackgroundItem(BackgroundType.BLUR_NONE,  false, "", null);
        BackgroundItem blur = new BackgroundItem(BackgroundType.BLUR, false, "", null);
        BackgroundItem blurEnter = new BackgroundItem(BackgroundType.CUSTOM_PIC_ENTER, false, "", null);

        if (blurSelected) {
            blur.setSelected(true);
        } else {
            noneItem.setSelected(true);
        }

        items.add(noneItem);
        items.add(blur);
        items.add(blurEnter);
        return items;
    }

    /**
     * Returns NONE followed by one COLOR item per BACKGROUND_PURE_COLORS entry, in palette order,
     * so list index i+1 holds palette entry i.
     */
    public final static List<BackgroundItem> getPureColorItems(NewBgData bgData) {
        ArrayList<BackgroundItem> items = new ArrayList<>();

        BackgroundItem noneItem = new BackgroundItem(BackgroundType.NONE, false, "", null);
        if (isDefaultColor(bgData)) {
            noneItem.setSelected(true);
        }
        items.add(noneItem);


        //选中的颜色
        int color = -1;
        // -1 stays the candidate when colorArray is null or empty. Since -1 could itself be a
        // palette value, the length check below is what keeps such a background from selecting it:
        // a null array counts as length 0, so no color item is selected.
        if (bgData.colorArray != null) {
            // getOrNull returns null for an empty array instead of throwing, so an empty
            // colorArray also leaves color at -1.
            Integer firstColor = ArraysKt.getOrNull(bgData.colorArray, 0);
            if (firstColor != null) {
                color = firstColor;
            }
        }

        // With bgType COLOR and colorArray {0xFF000000}, a palette entry 0xFF000000 is selected
        // while NONE is not, because isDefaultColor needs the three-entry default.
        for (int pureColor : BackgroundResources.BACKGROUND_PURE_COLORS) {
            // Selected only if bgType is COLOR, colorArray has exactly one entry, and that entry
            // equals pureColor. Multi-entry gradients never select a pure color. Each item gets its own
            // new one-entry array.
            items.add(new BackgroundItem(
                    BackgroundType.COLOR,
                    color == pureColor && (bgData.colorArray != null ? bgData.colorArray.length : 0) == 1 && bgData.bgType == NewBgData.BgType.COLOR,
                    "",
                    new int[]{pureColor}));
        }
        return items;
    }

    /**
     * Returns NONE followed by one GRADIENT item per BACKGROUND_GRADIENT_COLORS entry. An item is
     * selected when bgType is COLOR and colorArray has the same length and entries in the same
     * order as the palette entry; Arrays.equals treats a null colorArray as unequal to any
     * non-null entry, so a null array selects no gradient.
     */
    public final static List<BackgroundItem> getColorItems(NewBgData bgData) {
        ArrayList<BackgroundItem> items = new ArrayList<>();

        BackgroundItem noneItem = new BackgroundItem(BackgroundType.NONE, false, "", null);
        if (isDefaultColor(bgData)) {
            noneItem.setSelected(true);
        }
        items.add(noneItem);

        int[] backgroundColors = bgData.colorArray;

        for (int[] colors : BackgroundResources.BACKGROUND_GRADIENT_COLORS) {

            // Each item gets a private copy, so later edits to an item's colorArray cannot change
            // the shared palette, while selection is tested against the palette entry itself.
            int[] copy = new int[colors.length];
            System.arraycopy( colors , 0 , copy , 0 , colors.length );
            items.add(new BackgroundItem(
                    BackgroundType.GRADIENT,
                    Arrays.equals(backgroundColors, colors) && bgData.bgType == NewBgData.BgType.COLOR,
                    "",
                    copy));
        }
        return items;
    }

    /**
     * Returns NONE followed by one PATTERN item per PATTERN_IMAGE_PATHS entry, each carrying its
     * path and no colors. Selection uses only imagePath, not bgType, and Intrinsics.areEqual is
     * null-safe, so a null imagePath leaves every pattern unselected. Because the NONE test and
     * the path test are independent, NONE and a pattern can both be selected at once.
     */
    public final static List<BackgroundItem> getPatternItems(NewBgData bgData) {
        ArrayList<BackgroundItem> items = new ArrayList<>();

        BackgroundItem noneItem = new BackgroundItem(BackgroundType.NONE, false, "", null);
        if (isDefaultColor(bgData)) {
            noneItem.setSelected(true);
        }
        items.add(noneItem);


        for (String path : PATTERN_IMAGE_PATHS) {
            items.add(
                    new BackgroundItem(
                            BackgroundType.PATTERN,
                            Intrinsics.areEqual(path, bgData.imagePath),
                            path,
                            null)
            );
        }
        return items;
    }


    /**
     * Returns the shared DEFAULT_COLORS array itself rather than a copy, so a caller that writes
     * into it changes what isDefaultColor treats as the default.
     */
    public final static int[] getDefaultColors() {
        return DEFAULT_COLORS;
    }

    /**
     * True only for bgType COLOR with a colorArray equal in length and order to DEFAULT_COLORS. A
     * null array, or a single black entry such as {0xFF000000}, gives false, since Arrays.equals
     * needs all three entries.
     */
    public final static boolean isDefaultColor(NewBgData bgData) {
        return bgData.bgType == NewBgData.BgType.COLOR && Arrays.equals(bgData.colorArray, DEFAULT_COLORS);
    }


}
