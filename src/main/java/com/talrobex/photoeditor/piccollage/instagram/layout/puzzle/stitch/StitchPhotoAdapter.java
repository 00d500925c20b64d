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

/**
 * Holds the photo list and the selection flags. selectPhoto keeps at most one photo selected.
 */
public final class StitchPhotoAdapter extends RecyclerView.Adapter<StitchViewHolder> {
    public final PhotoSelectListener<PhotoItem> listener;
    public final ArrayList<PhotoItem> photos;

    public StitchPhotoAdapter(PhotoSelectListener<PhotoItem> photoSelectListener) {
        this.listener = photoSelectListener;
        this.photos = new ArrayList<>();
    }


    /**
     * Appends to the existing list and redraws every row.
     */
    public final void addPhotos(List<PhotoItem> newPhotoItem) {
        this.photos.addAll(newPhotoItem);
        notifyDataSetChanged();
    }

    /**
     * Only the first selected photo is found and cleared. If i is the current selection, it is
     * cleared and then set again, and both calls notify the same row. An i outside the list throws
     * from ArrayList.get.
     */
    public final void selectPhoto(int i) {
        Iterator<PhotoItem> it = this.photos.iterator();
        int found = -1;
        for (int index = 0; it.hasNext(); index++) {
            if (it.next().isSelected()) {
                found = index;
                break;
            }
        }
        int previousIndex = found;
        Integer valueOf = Integer.valueOf(previousIndex);
        Number num = previousIndex >= 0 ? valueOf : null;
        // Deselect the previously selected photo, if any
        if (num != null) {
            int intValue = num.intValue();
            this.photos.get(intValue).setSelected(false);
            notifyItemChanged(intValue);
        }
        this.photos.get(i).setSelected(true);
        notifyItemChanged(i);
    }

    @Override
    public void onBindViewHolder(StitchViewHolder stitchViewHolder, int i) {
        PhotoItem photoItem = this.photos.get(i);
        // The image view is sized to the photo before loading, so the loader target matches the
        // photo's dimensions.
        ViewGroup.LayoutParams photoImageParams = stitchViewHolder.getBinding().photoImage.getLayoutParams();
        if (photoImageParams != null) {
            photoImageParams.width = photoItem.getWidth();
        }
        ViewGroup.LayoutParams photoImageParams2 = stitchViewHolder.getBinding().photoImage.getLayoutParams();
        if (photoImageParams2 != null) {
            photoImageParams2.height = photoItem.getHeight();
        }
        ImageLoader.loadInto(photoItem.getWidth(), photoItem.getHeight(), photoItem.getImagePath(), stitchViewHolder.getBinding().photoImage);
        stitchViewHolder.getBinding().overlayView.setSelected(photoItem.isSelected());
        // The click handler reports the position i that was captured when this row was bound.
        ViewClicks.clicks(view -> dispatchItemClick(this, i, view), stitchViewHolder.getBinding().getRoot());
    }

    /**
     * Keeps only photos whose isSelected() is false, so the selected photo is dropped. If nothing
     * is selected, the list and the views are left untouched.
     */
    public final void removeUnselectedPhotos() {
        ArrayList arrayList = new ArrayList();
        for (PhotoItem next : this.photos) {
            if (!next.isSelected()) {
                arrayList.add(next);
            }
        }
        int size = this.photos.size();
        if (size != arrayList.size()) {
            this.photos.clear();
            // The whole range is removed and the kept items are reinserted, instead of removing
            // rows one by one.
            notifyItemRangeRemoved(0, size);
            this.photos.addAll(arrayList);
            notifyItemRangeInserted(0, this.photos.size());
        }
    }


    /**
     * With no listener set, the click is ignored.
     */
    public static final void dispatchItemClick(StitchPhotoAdapter stitchPhotoAdapter, int i, View view) {
        PhotoSelectListener<PhotoItem> photoSelectListener = stitchPhotoAdapter.listener;
        if (photoSelectListener != null) {
            photoSelectListener.onItemClick(i);
        }
    }


    /**
     * This is the live list, so changes made through it send no adapter notifications.
     */
    public final List<PhotoItem> getPhotos() {
        return this.photos;
    }

    @Override
    public int getItemCount() {
        return this.photos.size();
    }

    @Override
    public StitchViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        StitchPhotoItemBinding inflate = StitchPhotoItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new StitchViewHolder(inflate);
    }

}
