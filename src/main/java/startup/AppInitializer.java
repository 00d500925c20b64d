package startup;

import r4.c_2;

/**
 * Hands the privacy hook to the SDKs: their reads of device ids, processes and contacts go
 * through it.
 */
public final class AppInitializer {
    private static c_2 privacyHook;

    public static void init(c_2 hook) {
        privacyHook = hook;
    }

    public static c_2 getPrivacyHook() {
        return privacyHook;
    }
}
