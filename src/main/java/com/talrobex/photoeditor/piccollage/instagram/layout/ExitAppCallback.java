package com.talrobex.photoeditor.piccollage.instagram.layout;

import utils.ActivityLauncher;

import ui.PrivacyDialog;

/**
 * Privacy dialog exit action: finishes every activity through ActivityLauncher, not just the
 * current one.
 */
public final class ExitAppCallback implements PrivacyDialog.ActionCallback {
    @Override
    public void onAction() {
        ActivityLauncher.finishAll();
    }
}
