// Stand-in for the ad-mediation SDK's ad (the SDK is not served): loads at once, banners are a plain placeholder view.
package adsdk;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * setListener loads the ad at once and reports it loaded. A banner's view is a grey "Ad" box of
 * the requested size; an interstitial or rewarded ad "shows" by reporting shown, rewarded (reward
 * ads only) and closed in turn, and stays ready for the next show.
 */
public final class AdInstance {
    private final AdRequestBuilder request;
    private boolean ready;
    private boolean showing;
    private View adView;

    public AdInstance(AdRequestBuilder request) {
        this.request = request;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isShowing() {
        return showing;
    }

    /** Loads the ad (at once) and tells listener. */
    public void setListener(AdLoadListener listener) {
        if (request.adType == AdType.BANNER && adView == null) {
            adView = createPlaceholder();
        }
        ready = true;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    /** The banner's view once loaded; null for other kinds. */
    public View getAdView() {
        return adView;
    }

    public void show(AdShowListener listener) {
        if (!ready || request.adType == AdType.BANNER) {
            return;
        }
        showing = true;
        if (listener != null) {
            listener.onAdShown();
            if (request.adType == AdType.REWARD) {
                listener.onRewarded();
            }
        }
        showing = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    private View createPlaceholder() {
        float density = request.context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(request.context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        int width = request.widthDp > 0 ? Math.round(request.widthDp * density) : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = request.heightDp > 0 ? Math.round(request.heightDp * density) : ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }
}
