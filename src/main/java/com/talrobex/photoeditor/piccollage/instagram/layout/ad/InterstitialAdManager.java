/*
 * Shows an interstitial no more often than a configured interval, measured in milliseconds against
 * System.currentTimeMillis. The ad and the interval are both lazy, the interval coming from
 * AdIntervalProvider and so read from AppSettings once per instance. loadInterstitial attaches an
 * ignoring listener ahead of time, and tryShowInterstitial checks the interval, premium state, ad
 * policy, launch type and readiness before showing and recording the time.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.ad;

import android.content.Context;

import adsdk.AdInstance;
import adsdk.AdShowListener;
import adsdk.AdPolicy;
import appinfo.AppRuntime;
import kotlin.Lazy;
import kotlin.LazyKt;
import premium.PremiumState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdManager {

    public final Lazy interstitialAdLazy;

    public final Lazy intervalLazy;

    /**
     * Zero until the first show, so the interval check passes on the first call for any interval
     * below the current epoch time.
     */
    public long lastShownTime;

    public InterstitialAdManager(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.interstitialAdLazy = LazyKt.lazy(new Function0() {

            @Override
            public AdInstance invoke() {
                return AdsManager.INSTANCE.createInterstitialAd(context);
            }
        });
        this.intervalLazy = LazyKt.lazy(AdIntervalProvider.INSTANCE);
    }

    public final AdInstance getInterstitialAd() {
        return (AdInstance) this.interstitialAdLazy.getValue();
    }

    public final int getInterval() {
        // The setting is unboxed as an Integer, so a null or non-Integer value fails here.
        return (Integer) this.intervalLazy.getValue();
    }

    public final void loadInterstitial() {
        AdInstance ad = getInterstitialAd();
        if (ad != null) {
            ad.setListener(new NoOpAdListener());
        }
    }

    public final boolean tryShowInterstitial() {
        boolean z = true;
        // Example: interval 30000, last shown at 100000, now 125000 gives 25000, not above 30000,
        // so the method returns false.
        if (System.currentTimeMillis() - lastShownTime > getInterval() && !PremiumState.isPremium() && AdPolicy.INSTANCE.isAdsAllowed()) {
            if (AppRuntime.isLaunchType(1)) {
                z = false;
            } else {
                AdInstance adInstance = getInterstitialAd();
                if (!(adInstance != null && adInstance.isReady()))
                    z = false;
            }
            if (!z) {
                return false;
            }
            // Recorded only when a ready ad is about to be shown, so a failed readiness check does
            // not restart the interval.
            lastShownTime = System.currentTimeMillis();
            AdInstance adInstance = getInterstitialAd();
            if (adInstance != null) {
                adInstance.show(new AdShowListener() {

                });
            }
            return true;
        }
        return false;
    }
}
