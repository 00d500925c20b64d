// Stand-in for the ad-mediation SDK's ad request (the SDK is not served).
package adsdk;

import android.content.Context;

/** What to load: the ad kind, its ids and, for a banner, its size in dp. */
public class AdRequestBuilder {
    public final Context context;
    public final String appId;
    public final String adUnitId;
    public final AdType adType;
    public final boolean nonPersonalized;
    public final int widthDp;
    public final int heightDp;

    AdRequestBuilder(Builder b) {
        this.context = b.context;
        this.appId = b.appId;
        this.adUnitId = b.adUnitId;
        this.adType = b.adType;
        this.nonPersonalized = b.nonPersonalized;
        this.widthDp = b.widthDp;
        this.heightDp = b.heightDp;
    }

    public static class Builder {
        final Context context;
        String appId;
        String adUnitId;
        AdType adType;
        boolean nonPersonalized;
        int widthDp;
        int heightDp;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public Builder setAdType(AdType adType) {
            this.adType = adType;
            return this;
        }

        public Builder setNonPersonalized(boolean nonPersonalized) {
            this.nonPersonalized = nonPersonalized;
            return this;
        }

        public AdRequestBuilder build() {
            return new AdRequestBuilder(this);
        }
    }
}
