/*
 * Builds the app's ad instances through AdFactory: an interstitial, a reward ad and two 300x250
 * banners that differ only in ad unit id, each requested with personalized ads allowed. The
 * holders and managers in this package call these static factories from their lazy initializers,
 * so each ad is built the first time its owner asks for it. OpenScreenLifecycle listens to
 * activity lifecycle callbacks and records the most recently started activity while its
 * open-screen ad is not on screen.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.ad;

import adsdk.AdInstance;
import adsdk.AdRequestBuilder;
import adsdk.AdType;
import adsdk.BannerRequestBuilder;
import adsdk.AdFactory;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;

import kotlin.jvm.internal.Intrinsics;

public final class AdsManager {

    public static final AdsManager INSTANCE = new AdsManager();

    /**
     * Only onActivityStarted acts; the other callbacks just reject null arguments through
     * Intrinsics, which throws when one is null.
     */
    public static final class OpenScreenLifecycle implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

        /**
         * Open-screen ad checked on every activity start; it must be set before the first start
         * callback, because isShowing is called on it with no null check.
         */
        public AdInstance appOpenAd;

        /**
         * Last activity that started while the open-screen ad was not showing.
         */
        public Activity pendingActivity;

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // An activity started while the ad is on screen is ignored, so pendingActivity keeps
            // the one recorded earlier.
            if (appOpenAd.isShowing()) {
                return;
            }
            this.pendingActivity = activity;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // The bundle is checked under the name outState, so a null bundle fails with that name
            // in the message.
            Intrinsics.checkNotNullParameter(bundle, "outState");
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }
    }

    /**
     * Interstitial request built with AdRequestBuilder; the result is whatever AdFactory.create
     * returns, and callers null-check it before use.
     */
    public static final AdInstance createInterstitialAd(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return AdFactory.create(new AdRequestBuilder.Builder(context).setAppId("YOUR_ADMOB_APP_ID").setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID").setAdType(AdType.INTERSTITIALAD).setNonPersonalized(false).build());
    }

    public static final AdInstance createBannerAd(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Banner request sized 300 by 250 through BannerRequestBuilder, with the BANNER ad type.
        return AdFactory.create((new BannerRequestBuilder.BannerBuilder(context)).setSize(300, 250).setAppId("YOUR_ADMOB_APP_ID").setAdUnitId("YOUR_BANNER_AD_UNIT_ID").setAdType(AdType.BANNER).setNonPersonalized(false).build());
    }

    public static final AdInstance createSecondaryBannerAd(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Same size, app id and type as createBannerAd; only the ad unit id differs.
        return AdFactory.create((new BannerRequestBuilder.BannerBuilder(context)).setSize(300, 250).setAppId("YOUR_ADMOB_APP_ID").setAdUnitId("YOUR_SECONDARY_BANNER_AD_UNIT_ID").setAdType(AdType.BANNER).setNonPersonalized(false).build());
    }

    public static final AdInstance createRewardAd(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Reward request built like the interstitial but with AdType.REWARD; EditorAdManager
        // creates it lazily per instance.
        return AdFactory.create(new AdRequestBuilder.Builder(context).setAppId("YOUR_ADMOB_APP_ID").setAdUnitId("YOUR_REWARD_AD_UNIT_ID").setAdType(AdType.REWARD).setNonPersonalized(false).build());
    }
}
