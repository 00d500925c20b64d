/*
 * Builds a fresh pixelate cell list on every call and marks exactly one cell as selected.
 */
package pixelate;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the pixelate list: NONE, then one PATTERN item per block size. The item whose name is
 * the piece's current filter is selected; NONE when the piece has none.
 */
public final class PixelItems {
    public static final int[] BLOCK_SIZES = {8, 16, 24, 32, 48};

    private PixelItems() {
    }

    public static List<PixelItem> createItems(String currentValue) {
        List<PixelItem> items = new ArrayList<>();
        boolean found = false;
        for (int size : BLOCK_SIZES) {
            // The name and the picture path follow the block size, so size 8 gives "pixelate_8"
            // and a path ending in "pixelate_8.png".
            String name = "pixelate_" + size;
            boolean selected = name.equals(currentValue);
            found |= selected;
            items.add(new PixelItem(PixelType.PATTERN, name,
                    "assets_android://vcut/pixelate/" + name + ".png", size, selected));
        }
        // NONE is inserted at index 0 only after the loop, because it is selected only when no
        // pattern matched. For example, "pixelate_24" selects the fourth pattern, while null or
        // "none" selects NONE.
        items.add(0, new PixelItem(PixelType.NONE, "none", "", 1, !found));
        return items;
    }
}
