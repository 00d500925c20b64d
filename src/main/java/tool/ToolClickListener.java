/*
 * A click callback that receives both the tool's position in the bar and its ToolItem.
 */
package tool;

/**
 * Told when a tool of a tool bar is clicked.
 */
public interface ToolClickListener {
    void onToolClick(int position, ToolItem item);
}
