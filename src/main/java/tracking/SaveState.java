/*
 * A singleton that writes a boolean flag into the edit_record preferences file it shares with
 * ModeTracker. Each call replaces the previous value.
 */
package tracking;

import com.blankj.utilcode.util.SPUtils;

/**
 * Records in the "edit_record" preferences (key "saved") that a work has been saved.
 */
public final class SaveState {

    public static final SaveState INSTANCE = new SaveState();

    public final void setSaved(boolean saved) {
        SPUtils.getInstance("edit_record").put("saved", saved);
    }
}
