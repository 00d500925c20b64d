/*
 * Builds the tool list for a stage's bar from the stage type and the editor mode. A single helper
 * makes each tool, so all tools share the same badge colour. Callers get a fresh list from create
 * or createTools and may trim it with removeTools. Ids are unique only within one stage: 9, 10,
 * 11, 12 and 14 stand for different tools in COLLAGE and COLLAGE_STICKER.
 */
package editor;

import com.talrobex.photoeditor.piccollage.instagram.layout.R;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model.EditorType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import stage.StageType;
import tool.ToolItem;

/**
 * The tool bars of the stages: for each stage the tools its stage view handles, by editor mode.
 * BASE (PreviewStageView): 1 layout, 2 border, 3 ratio, 4 background, 5 text, 6 sticker,
 * 14 delete (stitch), 16 add photo, 17 orientation (stitch), 20 GIF. COLLAGE (CollageStageView): 9 replace,
 * 10 rotate, 11 mirror, 12 flip, 13 crop, 14 delete, 15 cutout, 18 pixelate. COLLAGE_STICKER
 * (CollageStickerCombStageView): 9 replace, 10 shape, 11 row spacing, 12 edge spacing, 14 style,
 * 21 level.
 */
public final class ToolItemFactory {
    /**
     * No instances; every member is static.
     */
    private ToolItemFactory() {
    }

    /**
     * Same result as createTools; either name returns a new list on each call.
     */
    public static List<ToolItem> create(StageType stageType, EditorType mode) {
        return createTools(stageType, mode);
    }

    public static List<ToolItem> createTools(StageType stageType, EditorType mode) {
        List<ToolItem> tools = new ArrayList<>();
        // A null stage type gives an empty, mutable list, because switching on a null enum would
        // throw.
        if (stageType == null) {
            return tools;
        }
        switch (stageType) {
            case BASE:
                // Stitch mode has its own fixed set (delete, orientation, border, background, add)
                // and breaks here, so none of the tools below are added.
                if (mode == EditorType.STITCH) {
                    tools.add(tool(14, R.drawable.ic_tool_delete, R.string.tool_delete, false));
                    tools.add(tool(17, R.drawable.ic_tool_orientation, R.string.tool_oritation, false));
                    tools.add(tool(2, R.drawable.ic_tool_border, R.string.tool_border, true));
                    tools.add(tool(4, R.drawable.ic_tool_background, R.string.tool_background, true));
                    tools.add(tool(16, R.drawable.ic_tool_add, R.string.tool_add, false));
                    break;
                }
                // Other modes build the list by conditions. COLLAGE gives eight tools: layout,
                // border, ratio, background, text, sticker, add and GIF. EDITOR_FREE drops layout
                // and border and gives six. Any other mode gives seven, without layout.
                if (mode == EditorType.COLLAGE) {
                    tools.add(tool(1, R.drawable.ic_tool_layout, R.string.tool_layout, true));
                }
                if (mode != EditorType.EDITOR_FREE) {
                    tools.add(tool(2, R.drawable.ic_tool_border, R.string.tool_border, true));
                }
                tools.add(tool(3, R.drawable.ic_tool_ratio, R.string.tool_ratio, true));
                tools.add(tool(4, R.drawable.ic_tool_background, R.string.tool_background, true));
                tools.add(tool(5, R.drawable.ic_tool_text, R.string.tool_text, false));
                tools.add(tool(6, R.drawable.ic_tool_sticker, R.string.tool_sticker, true));
                tools.add(tool(16, R.drawable.ic_tool_add, R.string.tool_add, false));
                tools.add(tool(20, R.drawable.ic_tool_giphy, R.string.ve_tool_giphy_title, false));
                break;
            // One photo's tools. Delete is added last although its id is lower than pixelate's, so
            // the list follows the add order, not id order.
            case COLLAGE:
                tools.add(tool(9, R.drawable.ic_tool_replace, R.string.tool_replace, false));
                tools.add(tool(10, R.drawable.ic_tool_rotate, R.string.tool_rotate, false));
                tools.add(tool(11, R.drawable.ic_tool_mirror, R.string.tool_mirror, false));
                tools.add(tool(12, R.drawable.ic_tool_flip, R.string.tool_flip, false));
                tools.add(tool(13, R.drawable.ic_tool_crop, R.string.tool_crop, false));
                tools.add(tool(15, R.drawable.ic_tool_cutout, R.string.tool_cutout, false));
                tools.add(tool(18, R.drawable.ic_tool_pixelate, R.string.tool_pixelate, true));
                tools.add(tool(14, R.drawable.ic_tool_delete, R.string.tool_delete, false));
                break;
            case COLLAGE_STICKER:
                tools.add(tool(9, R.drawable.ic_tool_replace, R.string.tool_replace, false));
                tools.add(tool(10, R.drawable.ic_tool_shape, R.string.tool_grid, false));
                tools.add(tool(11, R.drawable.ic_tool_row_spacing, R.string.image_spacing, false));
                tools.add(tool(12, R.drawable.ic_tool_edge_spacing, R.string.image_spacing_x, false));
                tools.add(tool(14, R.drawable.ic_tool_style, R.string.tool_collage, false));
                tools.add(tool(21, R.drawable.ic_tool_level, R.string.level_title, true));
                break;
            // Any other stage type gets an empty list.
            default:
                break;
        }
        return tools;
    }

    /** Removes the tools the filter accepts. */
    public static void removeTools(List<ToolItem> tools, Predicate<ToolItem> filter) {
        // Removal goes through the iterator, because removing inside a for-each would throw
        // ConcurrentModificationException. The list must support remove, so an unmodifiable list
        // throws here.
        Iterator<ToolItem> iterator = tools.iterator();
        while (iterator.hasNext()) {
            if (filter.test(iterator.next())) {
                iterator.remove();
            }
        }
    }

    /**
     * Passes checkable to the builder as given, and gives every tool the same badge colour
     * resource.
     */
    private static ToolItem tool(int id, int icon, int title, boolean checkable) {
        return new ToolItem.Builder(id, icon, title)
                .setBadgeColor(R.color.tool_selected_color)
                .setCheckable(checkable)
                .build();
    }
}
