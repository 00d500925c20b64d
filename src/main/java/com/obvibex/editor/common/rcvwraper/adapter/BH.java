/*
 * Abstract RecyclerView view holder base that just hands the item view to the superclass
 * constructor.
 */
package com.obvibex.editor.common.rcvwraper.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BH extends RecyclerView.ViewHolder {

    public BH(View itemView) {
        super(itemView);
    }
}
