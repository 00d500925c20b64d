// Stand-in for the ad-mediation SDK's banner request (the SDK is not served).
package adsdk;

import android.content.Context;

public final class BannerRequestBuilder {
    private BannerRequestBuilder() {
    }

    /** A request builder that also carries the banner's size in dp. */
    public static class BannerBuilder extends AdRequestBuilder.Builder {
        public BannerBuilder(Context context) {
            super(context);
        }

        public BannerBuilder setSize(int widthDp, int heightDp) {
            this.widthDp = widthDp;
            this.heightDp = heightDp;
            return this;
        }
    }
}
