/*
 * Supplies the home-page ad limit from AppSettings as a no-argument Kotlin function, so
 * InterstitialAdManager can read it lazily through the shared INSTANCE.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.ad;

import settings.AppSettings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdIntervalProvider extends Lambda implements Function0 {

    public static final AdIntervalProvider INSTANCE = new AdIntervalProvider();

    public AdIntervalProvider() {
        super(0);
    }

    @Override
    public java.lang.Object invoke() {
        return AppSettings.getAdLimitHomePage();
    }
}
