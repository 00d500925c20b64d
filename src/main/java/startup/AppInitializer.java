/*
 * Holds one process-wide PrivacyHook. getPrivacyHook returns null until init runs, and each later
 * init call replaces the stored hook.
 */
package startup;

import privacysdk.PrivacyHook;

/**
 * Hands the privacy hook to the SDKs: their reads of device ids, processes and contacts go
 * through it.
 */
public final class AppInitializer {
    private static PrivacyHook privacyHook;

    public static void init(PrivacyHook hook) {
        privacyHook = hook;
    }

    public static PrivacyHook getPrivacyHook() {
        return privacyHook;
    }
}
