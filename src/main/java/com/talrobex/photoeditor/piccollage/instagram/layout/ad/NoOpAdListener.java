/*
 * Load listener with no overrides, attached by InterstitialAdManager.loadInterstitial.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.ad;

import adsdk.AdLoadListener;

public final class NoOpAdListener implements AdLoadListener {
}
