/*
 * Hosts a WebFragment inside a container layout and hands it the launching intent's extras as
 * arguments. Companion builds such an extras bundle from a url and a title.
 */
package com.talrobex.prank.sounds.ui.webview;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obvibex.editor.common.ui.ui.webview.WebFragment;
import com.talrobex.biz.setting.R;

import com.blankj.utilcode.util.BarUtils;

public final class H5Activity extends AppCompatActivity {
    public static final Companion companion = new Companion();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BarUtils.setStatusBarColor(getWindow(), getResources().getColor(com.talrobex.prank.baseui.R.color.app_background_second_bg));
        setContentView(R.layout.containner_activity);
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it. commitNow applies the change before onCreate returns.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, WebFragment.Companion.newInstance(getIntent().getExtras())).commitNow();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The bundle reaches WebFragment only when it is placed as the extras of the intent that
         * starts this activity.
         */
        public final Bundle createArguments(String url, String title) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title", title);
            return bundle;
        }
    }
}
