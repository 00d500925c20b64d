/*
 * Keeps an ordered list of photo items for a RecyclerView and binds each one to a row whose image
 * view is sized to the item's width and height. addPhotos appends items, selectPhoto moves the
 * selected flag, and removeSelectedPhotos drops every selected item. Row clicks go through
 * dispatchItemClick to the listener with the bound position, and the adapter itself changes no
 * selection on click. getPhotos returns the live backing list, so changes made through it are not
 * announced to the RecyclerView.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.stitch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrobex.photoeditor.piccollage.instagram.layout.databinding.StitchPhotoItemBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.stitch.PhotoItem;
import stitchitem.PhotoSelectListener;

import image.ImageLoader;

import ui.ViewClicks;

public final class StitchPhotoAdapter extends RecyclerView.Adapter<StitchViewHolder> {
    /**
     * May be null, in which case dispatchItemClick ignores the click.
     */
    public final PhotoSelectListener<PhotoItem> listener;
    public final ArrayList<PhotoItem> photos;

    public StitchPhotoAdapter(PhotoSelectListener<PhotoItem> photoSelectListener) {
        this.listener = photoSelectListener;
        this.photos = new ArrayList<>();
    }


    /**
     * New items go after the existing ones, and every row is rebound instead of only the inserted
     * range being announced.
     */
    public final void addPhotos(List<PhotoItem> newPhotoItem) {
        this.photos.addAll(newPhotoItem);
        notifyDataSetChanged();
    }

    /**
     * Only the first selected photo is found and cleared. If position is the current selection, it
     * is cleared and then set again, and both calls notify the same row. A position outside the
     * list throws from ArrayList.get.
     */
    public final void selectPhoto(int position) {
        Iterator<PhotoItem> it = this.photos.iterator();
        int found = -1;
        for (int index = 0; it.hasNext(); index++) {
            if (it.next().isSelected()) {
                found = index;
                break;
            }
        }
        int previousIndex = found;
        // Deselect the previously selected photo, if any
        if (previousIndex >= 0) {
            this.photos.get(previousIndex).setSelected(false);
            notifyItemChanged(previousIndex);
        }
        this.photos.get(position).setSelected(true);
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(StitchViewHolder stitchViewHolder, int position) {
        PhotoItem photoItem = this.photos.get(position);
        ViewGroup.LayoutParams photoImageParams = stitchViewHolder.getBinding().photoImage.getLayoutParams();
        // The image view is given the item's pixel size before loading, and the loader gets the
        // same numbers. When the view has no layout params, its size is left as it was.
        if (photoImageParams != null) {
            photoImageParams.width = photoItem.getWidth();
        }
        ViewGroup.LayoutParams photoImageParams2 = stitchViewHolder.getBinding().photoImage.getLayoutParams();
        if (photoImageParams2 != null) {
            photoImageParams2.height = photoItem.getHeight();
        }
        ImageLoader.loadInto(photoItem.getWidth(), photoItem.getHeight(), photoItem.getImagePath(), stitchViewHolder.getBinding().photoImage);
        // The overlay follows the item's flag, so notifyItemChanged in selectPhoto updates it
        // through this rebind.
        stitchViewHolder.getBinding().overlayView.setSelected(photoItem.isSelected());
        // The click handler reports the position that was captured when this row was bound.
        ViewClicks.clicks(view -> dispatchItemClick(this, position, view), stitchViewHolder.getBinding().getRoot());
    }

    public final void removeSelectedPhotos() {
        // Unselected items are copied in order: from [A, B*, C, D*], kept becomes [A, C].
        ArrayList<PhotoItem> kept = new ArrayList<>();
        for (PhotoItem next : this.photos) {
            if (!next.isSelected()) {
                kept.add(next);
            }
        }
        int size = this.photos.size();
        // Notifies only when something was removed. With 4 items and 2 kept, it announces removal
        // of rows 0 to 3 and insertion of rows 0 to 1, so every remaining row is rebound with its
        // new position.
        if (size != kept.size()) {
            this.photos.clear();
            notifyItemRangeRemoved(0, size);
            this.photos.addAll(kept);
            notifyItemRangeInserted(0, this.photos.size());
        }
    }


    /**
     * Static, so the bound lambda passes its adapter and position explicitly. The view argument is
     * not read.
     */
    public static final void dispatchItemClick(StitchPhotoAdapter stitchPhotoAdapter, int position, View view) {
        PhotoSelectListener<PhotoItem> photoSelectListener = stitchPhotoAdapter.listener;
        if (photoSelectListener != null) {
            photoSelectListener.onItemClick(position);
        }
    }


    public final List<PhotoItem> getPhotos() {
        return this.photos;
    }

    @Override
    public int getItemCount() {
        return this.photos.size();
    }

    @Override
    public StitchViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent so it gets layout params, but not attached, because
        // RecyclerView attaches rows itself.
        StitchPhotoItemBinding inflate = StitchPhotoItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new StitchViewHolder(inflate);
    }

}
