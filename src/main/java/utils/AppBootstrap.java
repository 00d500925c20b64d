/*
 * Forwards the Application to AppRuntime.initialize, which does the launch bookkeeping.
 */
package utils;

import android.app.Application;

import appinfo.AppRuntime;

/**
 * App-start bookkeeping: records this launch (install, upgrade, first-open time).
 */
public final class AppBootstrap {
    public static void init(Application app) {
        AppRuntime.initialize(app);
    }
}
