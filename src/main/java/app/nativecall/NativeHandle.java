/*
 * Exposes a single long handle value through one getter.
 */
package app.nativecall;

public interface NativeHandle {
    long getNativeHandle();
}
