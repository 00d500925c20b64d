/*
 * Roles a controller can take within an editor, given to a controller when it is constructed.
 */
package core;

/**
 * Which part of an editor a controller plays.
 */
public enum ControllerContext {
    ENGINE,
    PLAYER,
    STAGE,
    BOARD
}
