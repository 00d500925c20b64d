/*
 * Shows a result screen as a full activity. The view binding and a banner ad holder are both built
 * lazily on first use, and the ad holder reads the binding's linearContainer as its host, so
 * reading the ad holder always inflates the layout first. onCreate tints the status bar, installs
 * the binding's root as content, wires clicks, logs a page-enter event and then shows the ad,
 * while onResume clears the holder's ads. Of the three click handlers only the action icon does
 * anything: it closes the activity.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.analytics.PuzzleAnalytics;
import com.obvibex.editor.common.baseui.BasePage;
import com.talrobex.photoeditor.piccollage.instagram.layout.ad.SecondaryBannerAdHolder;
import com.talrobex.photoeditor.piccollage.instagram.layout.databinding.ResultShowLayoutBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.blankj.utilcode.util.BarUtils;
import ui.ViewClicks;

public final class PhotoResultActivity extends BasePage {
    /**
     * Kotlin lazy holder: the initializer runs once, on the first getBinding() call, and the same
     * binding is returned from then on.
     */
    public final Lazy binding;
    public final Lazy adController;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public PhotoResultActivity() {
        final class BindingInflater extends Lambda<ResultShowLayoutBinding> implements Function0<ResultShowLayoutBinding> {
            BindingInflater() {
                super(0);
            }

            @Override
            public final ResultShowLayoutBinding invoke() {
                return ResultShowLayoutBinding.inflate(LayoutInflater.from(PhotoResultActivity.this));
            }
        }
        this.binding = LazyKt.lazy(new BindingInflater());

        final class AdControllerFactory extends Lambda<SecondaryBannerAdHolder> implements Function0<SecondaryBannerAdHolder> {
            AdControllerFactory() {
                super(0);
            }

            @Override
            public final SecondaryBannerAdHolder invoke() {
                PhotoResultActivity photoResultActivity = PhotoResultActivity.this;
                // Going through the static accessor forces inflation if it has not happened yet,
                // so the ad holder and the content view share one layout instance.
                LinearLayout linearLayout = PhotoResultActivity.viewBindingOf(photoResultActivity).linearContainer;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "viewBinding.adcontainer");
                return new SecondaryBannerAdHolder(photoResultActivity, linearLayout);
            }
        }
        this.adController = LazyKt.lazy(new AdControllerFactory());
    }

    public static final ResultShowLayoutBinding viewBindingOf(PhotoResultActivity activity) {
        return activity.getBinding();
    }

    public final SecondaryBannerAdHolder getAdController() {
        return (SecondaryBannerAdHolder) this.adController.getValue();
    }

    public final ResultShowLayoutBinding getBinding() {
        return (ResultShowLayoutBinding) this.binding.getValue();
    }

    public final void initListeners() {
        final PhotoResultActivity photoResultActivity = this;
        ViewClicks.setClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PhotoResultActivity.onActionIconClick(photoResultActivity, view);
            }
        }, getBinding().actionIcon);
        ViewClicks.setClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PhotoResultActivity.onTitleTextClick(view);
            }
        }, getBinding().titleText);
        ViewClicks.setClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PhotoResultActivity.onSubtitleTextClick(view);
            }
        }, getBinding().subtitleText);
    }

    /**
     * The parameter check throws if the captured activity is null. Otherwise the activity is
     * finished.
     */
    public static final void onActionIconClick(PhotoResultActivity photoResultActivity, View view) {
        Intrinsics.checkNotNullParameter(photoResultActivity, "this$0");
        photoResultActivity.finish();
    }

    public static final void onTitleTextClick(View view) {
    }

    public static final void onSubtitleTextClick(View view) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // status bar color resource
        BarUtils.setStatusBarColor(getWindow(), getResources().getColor(2131034152));
        // The ad holder is created later from this same lazy binding, so the container it fills is
        // the one inside the layout now on screen.
        setContentView(getBinding().getRoot());
        initListeners();
        PuzzleAnalytics.trackResultPageEnter();
        // This is the first read of the ad holder, so it is constructed here, from the activity
        // and the layout's linear container, just before showAd runs.
        getAdController().showAd();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so this clearAds
        // call follows the showAd made during creation.
        getAdController().clearAds();
    }

    public final void initViews() {
    }
}
