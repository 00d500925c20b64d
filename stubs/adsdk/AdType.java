// Stand-in for the ad-mediation SDK's ad kinds (the SDK is not served).
package adsdk;

public enum AdType {
    INTERSTITIALAD, BANNER, REWARD
}
