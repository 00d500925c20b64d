// Stand-in for Firebase Crashlytics (not served): a no-op, since no crash reports can be sent from here.
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Nothing is collected by the stand-in, on or off. */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }
}
