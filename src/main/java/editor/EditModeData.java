/*
 * Carries an int edit mode to a stage, which reads it through getEditMode. The builder keeps only
 * its first argument.
 */
package editor;

import stage.StageData;

/**
 * Stage data that tells a stage which edit mode it opens in (e.g. fill or outline colour).
 */
public class EditModeData extends StageData {
    private final int editMode;

    /**
     * Package-private, so other packages create it through Builder.
     */
    EditModeData(int editMode) {
        this.editMode = editMode;
    }

    public int getEditMode() {
        return editMode;
    }

    public static class Builder {
        private final int editMode;

        /** The second value is not read by any stage. */
        public Builder(int editMode, int unused) {
            this.editMode = editMode;
        }

        public EditModeData build() {
            return new EditModeData(editMode);
        }
    }
}
