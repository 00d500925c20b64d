/*
 * Places a lazily built 300x250 banner into a caller-owned container once the ad reports it has
 * loaded, and empties that container for premium users. showAd checks the global ad policy and
 * launch type first, then premium state, and only then touches the ad, so showAd does not create
 * the banner when ads are off. clearAds is a lighter call that only removes views when the user is
 * premium.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import adsdk.AdInstance;
import adsdk.AdLoadListener;
import adsdk.AdPolicy;
import appinfo.AppRuntime;
import kotlin.Lazy;
import kotlin.LazyKt;
import premium.PremiumState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdHolder {

    public final ViewGroup adContainer;

    /**
     * Holds the banner from AdsManager.createBannerAd, built on the first getBannerAd call with
     * the constructor's context.
     */
    public final Lazy bannerAdLazy;

    public BannerAdHolder(final Context context, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewGroup, "adContainer");
        this.adContainer = viewGroup;
        this.bannerAdLazy = LazyKt.lazy(new Function0() {
            @Override
            public AdInstance invoke() {
                return AdsManager.INSTANCE.createBannerAd(context);
            }
        });
    }

    public final AdInstance getBannerAd() {
        return (AdInstance) this.bannerAdLazy.getValue();
    }

    public final void showAd() {
        // When ads are disallowed or the launch type is 1, the container is left untouched, even
        // for premium users.
        if (!AdPolicy.INSTANCE.isAdsAllowed() || AppRuntime.isLaunchType(1)) {
            return;
        }
        if (!PremiumState.isPremium()) {
            AdInstance adInstance = getBannerAd();
            if (adInstance != null) {
                adInstance.setListener(new AdLoadListener() {
                    @Override
                    public void onAdLoaded(AdInstance ad) {
                        View adView = ad.getAdView();
                        // Skipping when the view already sits in adContainer avoids removing and
                        // re-adding it on a repeated load.
                        if (adView != null && adView.getParent() != adContainer) {
                            // A View can have only one parent and addView throws if it still has
                            // one, so the banner is detached from any other ViewGroup first.
                            if (adView.getParent() instanceof ViewGroup) {
                                ((ViewGroup) adView.getParent()).removeView(adView);
                            }
                            // Clears whatever the container held so the banner becomes its only
                            // child.
                            adContainer.removeAllViews();
                            adContainer.addView(adView);
                        }
                    }
                });
            }
        } else {
            // clear
            this.adContainer.removeAllViews();
        }
    }

    public final void clearAds() {
        // Non-premium users keep the current banner; only premium state empties the container.
        if (PremiumState.isPremium()) {
            this.adContainer.removeAllViews();
        }
    }
}
