package fill;

/**
 * The stitch controller's fill side of the affix engine (the engine fills the output's background).
 */
public interface FillConfig {
}
