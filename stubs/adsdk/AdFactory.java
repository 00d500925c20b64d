// Stand-in for the ad-mediation SDK's ad factory (the SDK is not served).
package adsdk;

public final class AdFactory {
    private AdFactory() {
    }

    /** A new, not yet loaded ad for the request. */
    public static AdInstance create(AdRequestBuilder request) {
        return new AdInstance(request);
    }
}
