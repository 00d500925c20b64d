// Stand-in for the PictureSelector library's picker options (the library is not served); forResult opens PickerActivity.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;

public final class PictureSelectionModel {
    private final Activity activity;
    private PictureSelectorStyle style;
    private ImageEngine engine;
    private int minSelectNum = 1;
    private int maxSelectNum = 9;
    private int selectionMode = 2;
    private boolean directReturnSingle;
    private boolean gif;
    private boolean webp = true;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    public PictureSelectionModel setSelectorUIStyle(PictureSelectorStyle style) {
        this.style = style;
        return this;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        this.engine = engine;
        return this;
    }

    public PictureSelectionModel setMinSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** SelectModeConfig.SINGLE picks one item; other values pick min..max. */
    public PictureSelectionModel setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    /** In single mode, the first tap returns at once. */
    public PictureSelectionModel isDirectReturnSingle(boolean directReturnSingle) {
        this.directReturnSingle = directReturnSingle;
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        this.gif = gif;
        return this;
    }

    public PictureSelectionModel isWebp(boolean webp) {
        this.webp = webp;
        return this;
    }

    // The stand-in picker has no camera entry and no preview screen: these options change nothing.
    public PictureSelectionModel isDisplayCamera(boolean displayCamera) {
        return this;
    }

    public PictureSelectionModel setOfAllCameraType(int mimeType) {
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean previewImage) {
        return this;
    }

    public PictureSelectionModel isPreviewFullScreenMode(boolean fullScreen) {
        return this;
    }

    /** Opens the picker; the listener hears onResult with the picked files or onCancel. */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        boolean single = selectionMode == SelectModeConfig.SINGLE;
        Intent intent = new Intent(activity, PickerActivity.class)
                .putExtra(PickerActivity.EXTRA_MIN, single ? 1 : minSelectNum)
                .putExtra(PickerActivity.EXTRA_MAX, single ? 1 : maxSelectNum)
                .putExtra(PickerActivity.EXTRA_DIRECT_RETURN, single && directReturnSingle)
                .putExtra(PickerActivity.EXTRA_GIF, gif)
                .putExtra(PickerActivity.EXTRA_WEBP, webp)
                .putExtra(PickerActivity.EXTRA_HIDE_CANCEL, style != null && style.getTitleBarStyle().isHideCancelButton());
        // A listener and an engine cannot travel in an Intent: the picker takes them from here.
        PickerActivity.pendingListener = listener;
        PickerActivity.pendingEngine = engine;
        activity.startActivity(intent);
    }
}
