/*
 * Sends picked photos to one of three editor screens and decodes them again on the receiving side.
 * Each start method packs the same extras into an Intent: style and theme ids of -1, the photo
 * count, an EditorType name and the LocalMedia list. parseProject reads those keys back into a
 * PhotoProject, so the key strings on both sides must stay in step.
 */
package app.editor;

import android.content.Context;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.FreeEditorActivity;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.PuzzleEditorActivity;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.StitchPhotoActivity;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model.EditorType;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model.PhotoProject;

import java.util.ArrayList;

import cropratio.Ratio;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * 界面转发
 */
public final class EditorLauncher {

    public static final EditorLauncher INSTANCE = new EditorLauncher();

    public static void startStitchEditor(Context context, ArrayList<LocalMedia> photoPaths) {
        Intent intent = new Intent(context, StitchPhotoActivity.class);
        intent.putExtra("styleId", -1);
        // pieceSize is taken from the list, so a null photoPaths throws NullPointerException
        // before anything launches.
        intent.putExtra("pieceSize", photoPaths.size());
        intent.putExtra("editor_type", EditorType.STITCH.name());
        intent.putExtra("themeId", -1);
        intent.putParcelableArrayListExtra("photoPaths", photoPaths);
        // context only builds the Intent; ActivityUtils performs the actual launch.
        ActivityUtils.startActivity(intent);
    }

    /**
     * Collage图片合辑转发
     * @param context 上下文
     * @param photoPaths 图片信息
     * @param isEditor 为true时以单图编辑模式打开
     */
    public static void startPuzzleEditor(Context context, ArrayList<LocalMedia> photoPaths, boolean isEditor) {
        Intent intent = new Intent(context, PuzzleEditorActivity.class);

        intent.putExtra("styleId", -1);
        intent.putExtra("pieceSize", photoPaths.size());
        // The same activity serves two modes, and only the editor_type extra tells them apart.
        intent.putExtra("editor_type", isEditor ? EditorType.EDITOR_SINGLE.name() : EditorType.COLLAGE.name());
        intent.putExtra("themeId", -1);
        intent.putParcelableArrayListExtra("photoPaths", photoPaths);
        ActivityUtils.startActivity(intent);
    }


    public static void startFreeEditor(Context context, ArrayList<LocalMedia> photoPaths) {
        Intent intent = new Intent(context, FreeEditorActivity.class);
        intent.putExtra("styleId", -1);
        intent.putExtra("pieceSize", photoPaths.size());
        intent.putExtra("editor_type", EditorType.EDITOR_FREE.name());
        intent.putExtra("themeId", -1);
        intent.putParcelableArrayListExtra("photoPaths", photoPaths);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 从Intent中解析工程信息
     */
    public static PhotoProject parseProject(Intent intent) {
        // Missing ints fall back to 0, not the -1 the start methods send, so a project built from
        // a bare Intent gets style and theme 0.
        int styleId = intent.getIntExtra("styleId", 0);
        int picSize = intent.getIntExtra("pieceSize", 0);
        int themeId = intent.getIntExtra("themeId", 0);
        ArrayList<LocalMedia> photoPaths = intent.getParcelableArrayListExtra("photoPaths");

        // Every parsed project starts at a square 1 : 1 ratio whatever the extras hold.
        Ratio oneRatio = new Ratio(1, 1, "1 : 1", true, -1);
        String extra = intent.getStringExtra("editor_type");
        if (extra == null) extra = EditorType.EDITOR_SINGLE.name();
        // valueOf throws IllegalArgumentException if editor_type holds a name not in EditorType;
        // only an absent extra gets the EDITOR_SINGLE default.
        EditorType value = EditorType.valueOf(extra);
        return new PhotoProject(styleId, picSize, themeId, photoPaths, oneRatio, value);
    }

}
