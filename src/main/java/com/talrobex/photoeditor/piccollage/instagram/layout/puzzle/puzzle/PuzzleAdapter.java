/*
 * Lists puzzle layouts as square previews that ignore touches and reports item clicks to a
 * listener. The selected row is the one whose position equals selectedPosition, and it is drawn
 * with the primary line color. setSelectedPosition rebinds the old and new rows so only those rows
 * change color. findPosition maps a theme and style id pair back to a list index for callers that
 * track the selection by ids.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.puzzle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.puzzle.styled.StyledPuzzleLayout;

import com.blankj.utilcode.util.ColorUtils;

import com.talrobex.photoeditor.piccollage.instagram.layout.R;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

import java.util.List;

import themed.ThemePuzzleLayout;

public class PuzzleAdapter extends RecyclerView.Adapter<PuzzleAdapter.PuzzleViewHolder> {
    /**
     * Set only by the constructor; getItemCount treats null as an empty list.
     */
    public List<PuzzleLayout> puzzleLayouts;
    /**
     * -1 means no row is highlighted.
     */
    public int selectedPosition = -1;
    public PuzzleSelectListener listener;

    public PuzzleAdapter(List<PuzzleLayout> puzzleLayouts) {
        this.puzzleLayouts = puzzleLayouts;
    }

    /**
     * Linear scan returning the first index whose theme and style ids both match, or -1. For
     * example, with layouts (1,0) and (1,2), the query (1,2) returns 1.
     */
    public int findPosition(int themeId, int styleId) {
        for (int index = 0; index < puzzleLayouts.size(); index++) {
            PuzzleLayout puzzleLayout = puzzleLayouts.get(index);
            if (puzzleLayout.getThemeId() == themeId && puzzleLayout.getStyleId() == styleId) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull PuzzleViewHolder holder, final int position) {
        final PuzzleLayout puzzleLayout = puzzleLayouts.get(position);

        // Previews draw inner and outer lines and ignore touches, so taps reach the item view's
        // click listener.
        holder.puzzleView.setNeedDrawLine(true);
        holder.puzzleView.setNeedDrawOuterLine(true);
        holder.puzzleView.setTouchEnable(false);
        // The line color is set on every bind, so a recycled view never keeps the previous row's
        // highlight.
        if (selectedPosition == position) {
            holder.puzzleView.setLineColor(ColorUtils.getColor(R.color.pageColorPrimary));
        } else {
            holder.puzzleView.setLineColor(ColorUtils.getColor(R.color.pageColorSelectorTitle));
        }
        holder.puzzleView.setPuzzleLayout(puzzleLayout);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    int themeId = 0;
                    // The theme id is read only from the two themed layout types; any other layout
                    // reports 0.
                    if (puzzleLayout instanceof ThemePuzzleLayout) {
                        themeId = ((ThemePuzzleLayout) puzzleLayout).getThemeId();
                    } else if (puzzleLayout instanceof StyledPuzzleLayout) {
                        themeId = ((StyledPuzzleLayout) puzzleLayout).getThemeId();
                    }
                    listener.onLayoutClick(puzzleLayout, themeId);
                }
            }
        });
    }

    @NonNull
    @Override
    public PuzzleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_stage_puzzle_puzzle_layout, viewGroup, false);
        return new PuzzleViewHolder(view);
    }

    public void setSelectedPosition(int selectedPosition) {
        // The old row is rebound only when its index lies within the list, so an initial -1 is
        // skipped. The new row is then rebound to show its highlight.
        if (this.selectedPosition >= 0 && this.selectedPosition < puzzleLayouts.size()) {
            notifyItemChanged(this.selectedPosition);
        }
        this.selectedPosition = selectedPosition;
        notifyItemChanged(selectedPosition);
    }

    @Override
    public int getItemCount() {
        return puzzleLayouts == null ? 0 : puzzleLayouts.size();
    }

    public void setListener(PuzzleSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the square preview view found in the inflated item layout.
     */
    public static class PuzzleViewHolder extends RecyclerView.ViewHolder {
        public SquarePuzzleView puzzleView;
        public PuzzleViewHolder(View itemView) {
            super(itemView);
            puzzleView = itemView.findViewById(R.id.view_square_puzzle);
        }
    }

    /**
     * Called with the clicked layout and the theme id derived in onBindViewHolder.
     */
    public interface PuzzleSelectListener {
        void onLayoutClick(PuzzleLayout layoutModel, int themeId);
    }
}
