package stage;

/**
 * The engine's current editing stage (EngineService.setStage).
 */
public class BaseStage {
}
