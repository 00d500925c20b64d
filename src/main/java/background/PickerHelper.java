package background;

/**
 * The background stage as its adapter holds it (BackgroundStageHolder).
 */
public interface PickerHelper {
}
