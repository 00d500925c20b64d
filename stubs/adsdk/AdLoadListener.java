// Stand-in for the ad-mediation SDK's load callback (the SDK is not served).
package adsdk;

/** Every method has an empty default, so callers override only what they act on. */
public interface AdLoadListener {
    /** The ad is ready; for a banner, {@link AdInstance#getAdView()} now holds its view. */
    default void onAdLoaded(AdInstance ad) {
    }
}
