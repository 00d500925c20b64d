// Stand-in for the ad-mediation SDK's ad kinds (the SDK is not served).
package a5;

public enum AdType {
    INTERSTITIALAD, BANNER, REWARD
}
