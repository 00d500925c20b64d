// Stand-in for the ad-mediation SDK's ad policy (the SDK is not served).
package adsdk;

public final class AdPolicy {
    public static final AdPolicy INSTANCE = new AdPolicy();

    private AdPolicy() {
    }

    /** The stand-in SDK has no region or consent rule that forbids ads. */
    public boolean isAdsAllowed() {
        return true;
    }
}
