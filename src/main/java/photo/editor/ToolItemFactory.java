/*
 * Builds the editor's tool list from ToolItem builders, each given an int first argument and two
 * further ints. sticker, draw, FG, text, BK and layer are added in that order, then an align entry
 * built inline. Four of them also get a badge icon and a shared badge color value.
 */
package photo.editor;

import java.util.ArrayList;
import java.util.List;

import tool.ToolItem;

import com.talrobex.photoeditor.piccollage.instagram.layout.R;

/*
 * ToolItem工厂类
 * 负责创建和配置编辑器工具项
 */
public class ToolItemFactory {
    
    /**
     * 创建工具项列表
     * 
     * @return 工具项列表
     */
    public static List<ToolItem> createToolItems() {
        List<ToolItem> items = new ArrayList<>();

        ToolItem sticker = new ToolItem.Builder(231, 2131165389, 2131820965)
                .build();
        ToolItem text = new ToolItem.Builder(247, 2131165375, 2131820988)
                .setBadgeIcon(2131165376).setBadgeColor(2131034749)
                .build();

        ToolItem draw = new ToolItem.Builder(232, 2131165383, 2131820984)
                .setBadgeIcon(2131165384).setBadgeColor(2131034749)
                .build();

        ToolItem FG = new ToolItem.Builder(233, 2131165379, 2131820956)
                .setBadgeIcon(2131165380).setBadgeColor(2131034749)
                .build();
        
        ToolItem BK = new ToolItem.Builder(234, 2131165398, 2131820975)
                .setBadgeIcon(2131165399).setBadgeColor(2131034749)
                .build();
        // built but not added to the list
        new ToolItem.Builder(235, 2131165394, 2131820971)
                .setBadgeIcon(2131165395).setBadgeColor(2131034749)
                .build();

        ToolItem layer = new ToolItem.Builder(236, 2131165381, 2131820913)
                .build();

        // The add order, not the declaration order, sets the order callers receive: text is
        // declared second but added fourth.
        items.add(sticker);
        items.add(draw);
        items.add(FG);
        items.add(text);
        items.add(BK);
        items.add(layer);
        // The only entry built from named R constants instead of raw ints, with 249 as its first
        // argument.
        items.add(new ToolItem.Builder(249, R.drawable.ic_text_tool_align, R.string.ve_subtitle_align_title)
                .build());

        return items;
    }
}
