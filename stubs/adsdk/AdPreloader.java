// Stand-in for the ad-mediation SDK's preloader (the SDK is not served).
package adsdk;

import android.content.Context;

public final class AdPreloader {
    private AdPreloader() {
    }

    /** Stand-in ads load at once when asked, so there is nothing to fetch ahead. */
    public static void preload(Context context) {
    }
}
