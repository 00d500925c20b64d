/*
 * A process-wide singleton that resolves working folders under one root. init must run before
 * getDir, because root stays null until then.
 */
package storage;

import android.content.Context;

import java.io.File;

/**
 * The app's working folders: one root (in the app's external files dir, or its files dir) named at
 * init, with a sub-folder per name, created on demand.
 */
public final class StorageDirs {

    private static final StorageDirs INSTANCE = new StorageDirs();

    private File root;

    public static StorageDirs getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String rootName) {
        // getExternalFilesDir returns null when shared storage is unavailable; in that case the
        // root goes under the internal files dir.
        File base = context.getExternalFilesDir(null);
        root = new File(base != null ? base : context.getFilesDir(), rootName);
    }

    public String getDir(String name) {
        File dir = new File(root, name);
        // The result of mkdirs is not checked, so the path is returned whether or not the folder
        // exists afterwards.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
