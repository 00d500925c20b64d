package com.talrobex.photoeditor.piccollage.instagram.layout.ad;

import settings.AppSettings;
import y9.Function0;
import z9.Lambda;

/**
 * Stateless zero-argument function returning the home-page ad limit from AppSettings, so a single
 * shared instance is enough.
 */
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
