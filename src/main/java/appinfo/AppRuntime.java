/*
 * Records each app start in shared preferences and classifies the launch. initialize does its work
 * once per process: it reads the previous JSON record and writes a new one with the current
 * version and start time. It keeps the earlier first-open time when the old record is valid, and
 * sets launchType. The static fields hold meaningful values only after initialize has run.
 */
package appinfo;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obvibex.editor.common.baseutils.app.AppRuntimeModel;

import com.blankj.utilcode.util.SPUtils;

public class AppRuntime {

    /**
     * 应用启动类型
     */
    public static final int FIRST_LAUNCH_AFTER_INSTALL_OR_REINSTALL = 1;

    public static final int FIRST_LAUNCH_AFTER_UPGRADE = 2;

    public static boolean initialized;

    public static long previousStartTime;

    public static long firstOpenTime;

    public static int launchType;

    public static void initialize(Context context) {
        if (initialized) {
            return;
        }
        // Set before any other work, so a second call returns early even if this one throws.
        initialized = true;
        SPUtils sp = SPUtils.getInstance("App_RuntimeSp");
        String value = sp.getString("App_RuntimeSp", null);
        // A missing stored string yields a null model, which isModelInvalid treats as a fresh
        // install.
        AppRuntimeModel model = new Gson().fromJson(value, AppRuntimeModel.class);
        AppRuntimeModel newModel = new AppRuntimeModel();
        newModel.versionName = AppVersion.getVersionName();
        newModel.versionCode = AppVersion.getVersionCode();
        newModel.startTime = System.currentTimeMillis();
        boolean isInvalidModel = isModelInvalid(model);
        if (isInvalidModel) {
            newModel.firstOpenTime = System.currentTimeMillis();
        } else {
            newModel.firstOpenTime = model.firstOpenTime;
        }
        firstOpenTime = newModel.firstOpenTime;
        sp.put("App_RuntimeSp", new Gson().toJson(newModel));
        if (isInvalidModel) {
            launchType = FIRST_LAUNCH_AFTER_INSTALL_OR_REINSTALL;
        } else {
            previousStartTime = model.startTime;
            // If the version name is unchanged, launchType stays at its default 0, so isLaunchType
            // matches neither constant.
            if (!model.versionName.equals(newModel.versionName)) {
                launchType = FIRST_LAUNCH_AFTER_UPGRADE;
            }
        }
    }

    public static boolean isModelInvalid(AppRuntimeModel model) {
        // A record counts as invalid when it is absent or when any of start time, version code or
        // version name was never filled in.
        return model == null || model.startTime == 0 || model.versionCode <= 0 || TextUtils.isEmpty(model.versionName);
    }

    public static long getFirstOpenTime() {
        return firstOpenTime;
    }

    public static boolean isLaunchType(int type) {
        return launchType == type;
    }

}
