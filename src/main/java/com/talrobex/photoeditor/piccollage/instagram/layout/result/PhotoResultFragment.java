/*
 * Shows a saved result image inside a fragment, with a banner ad and a remove-ad link, using the
 * same layout as the result activity. The binding and the ad holder are lazy, the ad holder reads
 * the binding's linear container, and onCreateView returns that one binding's root. onViewCreated
 * wires clicks, logs entry, shows the ad and loads the image path from the arguments. onResume
 * rechecks premium state and remote config to show or hide the remove-ad subtitle. The action
 * icon, system Back and the title each first offer a feedback prompt; if none is shown, the first
 * two pop the back stack and the title finishes the host activity.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.result;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.analytics.PuzzleAnalytics;
import com.talrobex.clap.phone.finder.iap.VipProActivity;
import com.talrobex.photoeditor.piccollage.instagram.layout.ad.SecondaryBannerAdHolder;
import com.talrobex.photoeditor.piccollage.instagram.layout.databinding.ResultShowLayoutBinding;

import args.ArgumentHelper;

import config.RemoteConfig;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import device.FeedbackPrompt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.blankj.utilcode.util.ActivityUtils;

import premium.PremiumState;
import premium.RemoveAdAnalytics;

import appinfo.AppRuntime;

import com.bumptech.glide.request.RequestOptions;

import ui.ViewClicks;

import com.bumptech.glide.Glide;

public final class PhotoResultFragment extends Fragment {
    /**
     * Inflated on the first getBinding() call, which must come after the fragment is attached,
     * because getContext() is null before then.
     */
    public final Lazy binding;
    public final Lazy adController;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public PhotoResultFragment() {
        final class BindingInflater extends Lambda<ResultShowLayoutBinding> implements Function0<ResultShowLayoutBinding> {
            BindingInflater() {
                super(0);
            }

            @Override
            public final ResultShowLayoutBinding invoke() {
                return ResultShowLayoutBinding.inflate(LayoutInflater.from(PhotoResultFragment.this.getContext()));
            }
        }
        this.binding = LazyKt.lazy(new BindingInflater());

        final class AdControllerFactory extends Lambda<SecondaryBannerAdHolder> implements Function0<SecondaryBannerAdHolder> {
            AdControllerFactory() {
                super(0);
            }

            @Override
            public final SecondaryBannerAdHolder invoke() {
                // requireActivity throws while the fragment is detached, so the ad holder can only
                // be built while attached. It is tied to the host activity, not to the fragment.
                FragmentActivity requireActivity = PhotoResultFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                LinearLayout linearLayout = PhotoResultFragment.viewBindingOf(PhotoResultFragment.this).linearContainer;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "viewBinding.adcontainer");
                return new SecondaryBannerAdHolder(requireActivity, linearLayout);
            }
        }
        this.adController = LazyKt.lazy(new AdControllerFactory());
    }

    public static final ResultShowLayoutBinding viewBindingOf(PhotoResultFragment fragment) {
        return fragment.getBinding();
    }

    public static final void closeFragmentOf(PhotoResultFragment fragment) {
        fragment.closeFragment();
    }

    /**
     * Pops the top entry of the host's fragment manager; the pop is queued rather than run at
     * once. Nothing happens when the fragment is no longer attached to an activity.
     */
    public final void closeFragment() {
        FragmentManager supportFragmentManager;
        FragmentActivity activity = getActivity();
        if (activity == null || (supportFragmentManager = activity.getSupportFragmentManager()) == null) {
            return;
        }
        // Every editor adds the result on the back stack: popping its entry removes the fragment
        // with it, so the next Back reaches the editor.
        supportFragmentManager.popBackStack();
    }

    public final SecondaryBannerAdHolder getAdController() {
        return (SecondaryBannerAdHolder) this.adController.getValue();
    }

    public final ResultShowLayoutBinding getBinding() {
        return (ResultShowLayoutBinding) this.binding.getValue();
    }

    public final void initListeners() {
        final PhotoResultFragment photoResultFragment = this;
        ViewClicks.setClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PhotoResultFragment.onActionIconClick(photoResultFragment, view);
            }
        }, getBinding().actionIcon);
        ViewClicks.setClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PhotoResultFragment.onTitleTextClick(photoResultFragment, view);
            }
        }, getBinding().titleText);
        ViewClicks.setClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PhotoResultFragment.onSubtitleTextClick(view);
            }
        }, getBinding().subtitleText);
        ViewClicks.setClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PhotoResultFragment.onRootClick(view);
            }
        }, getBinding().getRoot());
        // Runs at the end of listener setup so the subtitle's visibility is correct before the
        // first frame.
        updateAdVisibility();
    }

    public static final void onRootClick(View view) {
    }

    /**
     * If showFeedbackPrompt returns true, the prompt takes over and the result stays open;
     * otherwise the back stack entry is popped.
     */
    public static final void onActionIconClick(PhotoResultFragment photoResultFragment, View view) {
        Intrinsics.checkNotNullParameter(photoResultFragment, "this$0");
        FragmentActivity requireActivity = photoResultFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        if (FeedbackPrompt.showFeedbackPrompt(requireActivity)) {
            return;
        }
        photoResultFragment.closeFragment();
    }

    /**
     * Unlike the action icon, this finishes the whole host activity instead of popping the
     * fragment. It does so only when no prompt was shown, and does nothing if the activity is
     * already null.
     */
    public static final void onTitleTextClick(PhotoResultFragment photoResultFragment, View view) {
        Activity activity;
        Intrinsics.checkNotNullParameter(photoResultFragment, "this$0");
        FragmentActivity requireActivity = photoResultFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        if (FeedbackPrompt.showFeedbackPrompt(requireActivity) || (activity = photoResultFragment.getActivity()) == null) {
            return;
        }
        activity.finish();
    }

    /**
     * Opens VipProActivity with arguments built for the removeAd entry point, then records the
     * click.
     */
    public static final void onSubtitleTextClick(View view) {
        ActivityUtils.startActivity(VipProActivity.factory.buildArguments("removeAd"), VipProActivity.class);
        RemoveAdAnalytics.trackClick();
    }

    /**
     * Reads an image path from the arguments through ArgumentHelper and loads it into iconImage.
     * With no arguments or no path, no request is made.
     */
    public final void loadImage() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            String imagePath = ArgumentHelper.getImagePath(arguments);
            if (imagePath != null) {
                // Both the disk cache and the memory cache are off, so a file rewritten at the
                // same path is decoded afresh each time. centerInside scales the image to fit
                // without cropping.
                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerInside();
                Intrinsics.checkNotNullExpressionValue(requestOptions, "RequestOptions()\n       \u2026)\n        .centerInside()");
                Glide.with(this).applyDefaultRequestOptions(requestOptions).load(imagePath).into(getBinding().iconImage);
            }
        }
    }

    /**
     * Clears the ad holder's ads first. The subtitle is shown (0, VISIBLE) only when the user is
     * not premium, the remote remove-ad flag is on and isLaunchType(1) is false; failing any one
     * of these sets it to 8, GONE, so it takes no space.
     */
    public final void updateAdVisibility() {
        getAdController().clearAds();
        if (PremiumState.isPremium() || !RemoteConfig.INSTANCE.isRemoveAdEnabled() || AppRuntime.isLaunchType(1)) {
            getBinding().subtitleText.setVisibility(8);
        } else {
            getBinding().subtitleText.setVisibility(0);
        }
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The callback is enabled from the start. Because it is registered with this fragment as
        // lifecycle owner, it intercepts Back only while the fragment is started.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                FragmentActivity requireActivity = PhotoResultFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // When the prompt is shown, Back is consumed and the fragment stays.
                if (FeedbackPrompt.showFeedbackPrompt(requireActivity)) {
                    return;
                }
                // Disabled before the queued pop, so later Back presses skip this callback and go
                // to the next handler.
                setEnabled(false);
                PhotoResultFragment.this.closeFragment();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Ignores the given inflater and container and returns the root of the single binding held
        // for the fragment's whole life.
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks premium state on each resume, which covers coming back from the VipProActivity
        // that the subtitle opens.
        updateAdVisibility();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        initListeners();
        PuzzleAnalytics.trackResultPageEnter();
        getAdController().showAd();
        loadImage();
    }
}
