/*
 * A singleton that stores the given mode string in shared preferences.
 */
package tracking;

import com.blankj.utilcode.util.SPUtils;

/**
 * Keeps the mode of the last saved work in the "edit_record" preferences (key "last_mode").
 */
public final class ModeTracker {

    public static final ModeTracker INSTANCE = new ModeTracker();

    public final void track(String mode) {
        // Each call overwrites the stored value, so only the latest mode survives. The edit_record
        // file is shared with SaveState.
        SPUtils.getInstance("edit_record").put("last_mode", mode);
    }
}
