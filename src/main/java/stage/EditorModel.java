package stage;

/**
 * Common parent of the editor services that a controller serves (BaseEditorController's S).
 */
public interface EditorModel {
}
