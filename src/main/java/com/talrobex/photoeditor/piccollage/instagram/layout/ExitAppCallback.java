package com.talrobex.photoeditor.piccollage.instagram.layout;

import com.blankj.utilcode.util.ActivityUtils;

import ui.PrivacyDialog;

/**
 * Privacy dialog exit action: finishes every activity through ActivityUtils, not just the
 * current one.
 */
public final class ExitAppCallback implements PrivacyDialog.ActionCallback {
    @Override
    public void onAction() {
        ActivityUtils.finishAllActivities();
    }
}
