// Stand-in for the ad-mediation SDK's show callback (the SDK is not served).
package adsdk;

/** Every method has an empty default, so callers override only what they act on. */
public interface AdShowListener {
    default void onAdShown() {
    }

    /** A rewarded ad was watched to the end. */
    default void onRewarded() {
    }

    default void onAdClosed() {
    }
}
