// Stand-in for ARouter's Postcard (not served), under the name called: extras for one route, then navigation.
package z;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class a_2 {
    private final String className;
    private final Bundle extras = new Bundle();
    private int enterAnim = -1;
    private int exitAnim = -1;

    public a_2(String className) {
        this.className = className;
    }

    /** withString(key, value) */
    public a_2 D(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    /** withBoolean(key, value) */
    public a_2 w(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    /** withTransition(enterAnim, exitAnim) */
    public a_2 E(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    /** navigation(activity, requestCode): starts the route's activity for a result with the extras. */
    public void q(Activity activity, int requestCode) {
        Intent intent = new Intent().setClassName(activity, className).putExtras(extras);
        activity.startActivityForResult(intent, requestCode);
        if (enterAnim != -1 || exitAnim != -1) {
            activity.overridePendingTransition(enterAnim, exitAnim);
        }
    }
}
