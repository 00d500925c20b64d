/*
 * Supplies an int array to callers through a single getter.
 */
package app.nativecall;

public interface NativeIntArraySource {
    int[] getIntArray();
}
