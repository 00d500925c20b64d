/*
 * Adapter behind a tool bar: it keeps its own copy of the tool list, builds one CommonToolItemView
 * per tool, and reports taps to the listener with the position and the tool. Selection is changed
 * by tool id, and only rows whose state really changes are redrawn. Every bind works out the item
 * width from the attached RecyclerView's current width, falling back to the screen width before
 * the bar is attached or measured.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.stage;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tool.ToolClickListener;
import tool.ToolItem;

/**
 * A stage's tool bar: one CommonToolItemView per ToolItem. With fillWidth the tools share the
 * bar's width when they fit in it, otherwise each has the default width and the bar scrolls.
 */
public class CommonToolAdapter extends RecyclerView.Adapter<CommonToolAdapter.ToolViewHolder> {
    private static final float ITEM_WIDTH_DP = 64f;

    private final Context context;
    private final boolean fillWidth;
    /**
     * The adapter's own list: setData copies the given tools into it, so later changes to the
     * caller's list are not seen until setData runs again.
     */
    private final List<ToolItem> items = new ArrayList<>();
    private ToolClickListener listener;
    private RecyclerView bar;

    public CommonToolAdapter(Context context, boolean fillWidth) {
        this.context = context;
        this.fillWidth = fillWidth;
    }

    public void setOnToolClickListener(ToolClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<ToolItem> tools) {
        items.clear();
        // A null list simply empties the bar.
        if (tools != null) {
            items.addAll(tools);
        }
        notifyDataSetChanged();
    }

    public void setItems(List<ToolItem> tools) {
        setData(tools);
    }

    public void setTools(List<ToolItem> tools) {
        setData(tools);
    }

    /** The tool with this id, or null. */
    public ToolItem findItem(int id) {
        // When ids repeat, the first match in list order is returned.
        for (ToolItem item : items) {
            if (item.getId() == id) {
                return item;
            }
        }
        return null;
    }

    /** Marks the tool with this id (not a position) selected or not. */
    public void setSelected(int id, boolean selected) {
        // Every tool with the id is updated, not just the first, and rows already in the wanted
        // state are skipped so they are not redrawn.
        for (int i = 0; i < items.size(); i++) {
            ToolItem item = items.get(i);
            if (item.getId() == id && item.isSelected() != selected) {
                item.setSelected(selected);
                notifyItemChanged(i);
            }
        }
    }

    public void setItemSelected(int id, boolean selected) {
        setSelected(id, selected);
    }

    @NonNull
    @Override
    public ToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommonToolItemView view = new CommonToolItemView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ToolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ToolViewHolder holder, int position) {
        ToolItem item = items.get(position);
        CommonToolItemView view = (CommonToolItemView) holder.itemView;
        view.bind(item, itemWidth());
        // The click listener reads the position at click time, so a reused or moved holder still
        // reports the right tool, and a row whose position is NO_POSITION, such as one being
        // removed, reports nothing.
        view.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onToolClick(pos, items.get(pos));
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        bar = recyclerView;
    }

    private int itemWidth() {
        // Worked example: at density 3 the default is 192 px; with fillWidth, 4 tools and a 1080
        // px bar, 4 × 192 = 768 < 1080, so each gets 270 px, while 20 tools would need 3840 px and
        // keep 192 px, so the bar scrolls.
        int width = (int) (ITEM_WIDTH_DP * context.getResources().getDisplayMetrics().density);
        // Before the bar is attached or laid out its width is 0, so the screen width is used
        // instead.
        int barWidth = bar != null && bar.getWidth() > 0 ? bar.getWidth()
                : context.getResources().getDisplayMetrics().widthPixels;
        if (fillWidth && !items.isEmpty() && width * items.size() < barWidth) {
            // Integer division can leave a few pixels unused at the end, always fewer than the
            // number of tools.
            width = barWidth / items.size();
        }
        return width;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ToolViewHolder extends RecyclerView.ViewHolder {
        public ToolViewHolder(@NonNull CommonToolItemView itemView) {
            super(itemView);
        }
    }
}
