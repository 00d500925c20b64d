/*
 * Gates an editor mode behind a rewarded ad and reports the outcome through a Boolean callback. A
 * reward ad from AdsManager is created lazily on first access; loadEditorAd logs a load start and
 * attaches a listener ahead of time, and showAdIfLoaded either shows the ad at once when ready or
 * preloads, logs a load start and shows it as soon as it loads. Modes that ModeSupport does not
 * flag skip the ad and get true immediately.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.ad;

import android.content.Context;

import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model.EditorType;

import adsdk.AdInstance;
import adsdk.AdLoadListener;
import adsdk.AdShowListener;
import adsdk.AdPreloader;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import mode.ModeSupport;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditorAdManager {

    public final Context context;

    public final EditorType editorType;

    public final Lazy editorAdLazy;

    /**
     * When true and the ad is not ready, showAdIfLoaded neither preloads nor attaches a listener,
     * so that call does not invoke the callback.
     */
    public boolean adSuppressed;

    public EditorAdManager(Context context, EditorType editorType) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(editorType, "editorType");
        this.context = context;
        this.editorType = editorType;
        this.editorAdLazy = LazyKt.lazy(new EditorAdLoader());
    }

    public final AdInstance getEditorAd() {
        return (AdInstance) this.editorAdLazy.getValue();
    }

    public final void loadEditorAd() {
        // Unsupported modes need no reward ad, so nothing is logged or created.
        if (!ModeSupport.isSupported(this.editorType)) {
            return;
        }
        RewardLoadTracker.logRewardLoadStart();
        AdInstance rewardAd = getEditorAd();
        if (rewardAd != null) {
            // The listener overrides nothing, so load events are ignored here.
            rewardAd.setListener(new AdLoadListener() {

            });
        }
    }

    public final void showAdIfLoaded(final Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // An editor type that is not gated (or a user who became premium) needs no ad.
        if (!ModeSupport.isSupported(this.editorType)) {
            callback.invoke(Boolean.TRUE);
            return;
        }
        // Runs the callback when the ad closes, with whether the reward was earned.
        final AdShowListener showListener = new AdShowListener() {
            // Starts false and only onRewarded sets it, so closing without earning the reward
            // reports false.
            private boolean rewarded;

            @Override
            public void onRewarded() {
                rewarded = true;
            }

            @Override
            public void onAdClosed() {
                // Example: onRewarded then onAdClosed gives callback(true); onAdClosed alone gives
                // callback(false).
                callback.invoke(Boolean.valueOf(rewarded));
            }
        };
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder append = stringBuilder.append("showAdIfLoaded ");
        AdInstance rewardAd2 = getEditorAd();
        append.append(rewardAd2 != null ? Boolean.valueOf(rewardAd2.isReady()) : null);
        AdInstance rewardAd3 = getEditorAd();
        // A ready ad is shown immediately with the same listener the deferred path uses.
        if (rewardAd3 != null && rewardAd3.isReady()) {
            AdInstance rewardAd4 = getEditorAd();
            if (rewardAd4 != null) {
                rewardAd4.show(showListener);
            }
        } else if (!this.adSuppressed) {
            // Not ready and not suppressed: preload, log the load start, then show from the load
            // listener once the ad arrives.
            AdPreloader.preload(this.context);
            RewardLoadTracker.logRewardLoadStart();
            AdInstance rewardAd5 = getEditorAd();
            if (rewardAd5 != null) {
                rewardAd5.setListener(new AdLoadListener() {
                    @Override
                    public void onAdLoaded(AdInstance ad) {
                        // Shows the loaded ad, which reports through showListener just as the
                        // immediate path does.
                        ad.show(showListener);
                    }
                });
            }
        }
    }

    /**
     * Lazy initializer for editorAdLazy; it reads the outer context, so the reward ad is built
     * with the context passed to the constructor.
     */
    private final class EditorAdLoader extends Lambda implements Function0 {
        EditorAdLoader() {
            super(0);
        }

        @Override
        public AdInstance invoke() {
            return AdsManager.INSTANCE.createRewardAd(context);
        }
    }
}
