package stage;

/**
 * Data a stage is opened with (AbstractStageView.initialize); each stage reads its own subtype.
 */
public class StageData {
}
