/*
 * Shows a header row followed by one color swatch per entry in items, and tracks which swatch or
 * header option is marked. A tap on a swatch stores its data index in selectedPosition, redraws
 * the list and reports the color through ColorListener. A tap on the header's title or subtitle
 * resets selectedPosition to -1, moves the header mark and reports a clear or custom choice. The
 * header and the cells share selectedPosition, headVisible and customVisible. Every tap ends in
 * notifyDataSetChanged, so the header and each cell rebind from those fields together.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.background;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import background.ValueHolder;

public class BackGroundColorAdapter extends RecyclerBaseAdpter<ValueHolder> {

    /**
     * onCreateHeader and onCreateItem inflate their layouts from this context, so it must be set
     * before the list creates its first row.
     */
    public Context context;

    /**
     * May be null; taps still update the marks but report nothing.
     */
    public ColorListener listener;
    /**
     * This is an index into items, not an adapter position, and -1 means no swatch is marked. As
     * an int field it starts at 0, so the first color is marked until something changes it.
     */
    public int selectedPosition;
    /**
     * Controls the header's remove icon, and headVisible controls its check icon; both are forced
     * off while a swatch is selected.
     */
    public boolean customVisible;
    public boolean headVisible;

    @Override
    public boolean hasHeader() {
        return true;
    }

    @Override
    public boolean hasFooter() {
        return false;
    }

    @Override
    public void onBindHeader(RecyclerView.ViewHolder h, int position) {
        ColorHeadHolder headHolder = (ColorHeadHolder) h;
        // a selected color hides both header marks
        if (selectedPosition != -1) {
            customVisible = false;
            headVisible = false;
        }
        ColorHeadHolder.getCheckView(headHolder).setVisibility(headVisible ? View.VISIBLE : View.GONE);
        ColorHeadHolder.getRemoveView(headHolder).setVisibility(customVisible ? View.VISIBLE : View.GONE);
        // A title tap is the clear option: it shows the check, hides the remove icon and drops any
        // swatch selection. The fields change before the callback, so a listener that reads the
        // adapter sees the new state.
        ColorHeadHolder.getTitleView(headHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customVisible = false;
                headVisible = true;
                selectedPosition = -1;
                if (listener != null) {
                    listener.onClearClick();
                }
                notifyDataSetChanged();
            }
        });
        // A subtitle tap is the custom option and mirrors the title tap: the remove icon is shown,
        // the check is hidden and the selection becomes -1.
        ColorHeadHolder.getSubtitleView(headHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customVisible = true;
                headVisible = false;
                selectedPosition = -1;
                if (listener != null) {
                    listener.onCustomClick();
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder h, int position) {
        ColorViewHolder holder = (ColorViewHolder) h;
        // The same data index is compared with selectedPosition, so both sides use data indexes.
        // For example, after the item with data index 3 is tapped, only the cell bound to index 3
        // shows its mark.
        final int dataPosition = toDataPosition(position);
        ColorViewHolder.getColorView(holder).setImageDrawable(new ColorDrawable(items.get(dataPosition).value));
        if (selectedPosition == dataPosition) {
            ColorViewHolder.getSelectedMark(holder).setVisibility(View.VISIBLE);
        } else {
            ColorViewHolder.getSelectedMark(holder).setVisibility(View.GONE);
        }
        ColorViewHolder.getColorView(holder).setOnClickListener(view -> onColorItemClick(dataPosition, position, view));
    }

    @Override
    public void onBindFooter(RecyclerView.ViewHolder h, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeader(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_color_header, parent, false);
        return new ColorHeadHolder(view);
    }


    @Override
    public RecyclerView.ViewHolder onCreateItem(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_color_cell, parent, false);
        return new ColorViewHolder(view);
    }


    @Override
    public RecyclerView.ViewHolder onCreateFooter(ViewGroup parent, int viewType) {
        return null;
    }


    public static class ColorViewHolder extends RecyclerView.ViewHolder {

        public ImageView colorView;
        public ImageView selectedMark;

        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.filter_view);
            selectedMark = itemView.findViewById(R.id.ic_selected);
        }

        public static ImageView getColorView(ColorViewHolder viewHolder) {
            return viewHolder.colorView;
        }

        public static ImageView getSelectedMark(ColorViewHolder viewHolder) {
            return viewHolder.selectedMark;
        }
    }


    public static class ColorHeadHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView subtitleView;
        public ImageView checkView;
        public ImageView removeView;

        public ColorHeadHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            subtitleView = itemView.findViewById(R.id.tv_custom);
            checkView = itemView.findViewById(R.id.ic_select);
            removeView = itemView.findViewById(R.id.ic_remove);
        }

        public static ImageView getCheckView(ColorHeadHolder holder) {
            return holder.checkView;
        }

        public static ImageView getRemoveView(ColorHeadHolder holder) {
            return holder.removeView;
        }

        public static TextView getTitleView(ColorHeadHolder holder) {
            return holder.titleView;
        }

        public static TextView getSubtitleView(ColorHeadHolder holder) {
            return holder.subtitleView;
        }
    }


    private void onColorItemClick(int dataPosition, int position, View view) {
        // The selection is stored before the redraw, so every cell and the header rebind against
        // the new index; that rebind also hides both header marks.
        this.selectedPosition = dataPosition;
        notifyDataSetChanged();
        if (this.listener != null) {
            // The reported color is the value of the tapped item. A null listener skips only the
            // report, not the selection.
            int color = this.items.get(this.toDataPosition(position)).value;
            this.listener.onColorSelected(color);
        }
    }

    public interface ColorListener {

        void onColorSelected(int color);

        void onClearClick();

        void onCustomClick();

    }

}
