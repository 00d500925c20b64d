/*
 * Launches the split editor and reads its launch intent back: start puts the picked media list
 * under the "photoPaths" extra, and fromIntent reads that same key, so both must keep the same
 * key.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.split;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model.EditorType;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model.PhotoProject;

import java.util.ArrayList;

import cropratio.Ratio;

public final class SplitEditorLauncher {
    public static final SplitEditorLauncher INSTANCE = new SplitEditorLauncher();

    /**
     * Builds a split-editor project from the launch intent, with -1 in the three leading numeric
     * fields, the media list from "photoPaths" and a fixed square 1:1 ratio.
     */
    public static final PhotoProject fromIntent(Intent intent) {
        return new PhotoProject(
                -1, -1, -1,
                intent.getParcelableArrayListExtra("photoPaths"),
                new Ratio(1, 1, "1 : 1", true, -1),
                EditorType.valueOf(EditorType.SPLIT.name()));
    }

    public static final void start(Context context, ArrayList<LocalMedia> photoPaths) {
        Intent intent = new Intent(context, SplitEditorActivity.class);
        intent.putParcelableArrayListExtra("photoPaths", photoPaths);
        ActivityUtils.startActivity(intent);
    }
}
