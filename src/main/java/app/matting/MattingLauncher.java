/*
 * Opens the matting screen for an image in one of two ways: through an ARouter route on
 * "/Matting/Matting", or through an explicit Intent to the activity class. Both ways return early
 * on a null activity or a blank original image path. Both then pass the original, output and mask
 * paths and the save-gallery flag under the same extra keys, and apply the same enter and exit
 * animations. The static launch method uses the Intent way, which is the only one that can also
 * carry a mask bitmap wrapped in a MaskBitmapBinder. The activity class is resolved once, lazily,
 * by a singleton factory.
 */
package app.matting;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixnoria.cut.biz.matting.R;
import com.ixnoria.cut.biz.matting.matting.activity.MattingActivity;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MattingLauncher {

    /**
     * One shared Launcher holds no state, so every static caller can use it.
     */
    public static final Launcher launcher = new Launcher(null);

    /**
     * The factory runs on the first getValue call. LazyKt.lazy defaults to synchronized
     * initialization, so later calls from any thread get the same Class.
     */
    public static final Lazy<Class<?>> activityClassLazy = LazyKt.lazy(MattingActivityClassFactory.INSTANCE);

    public static final Lazy getActivityClassLazy() {
        return MattingLauncher.activityClassLazy;
    }

    public static final class Launcher {

        public Launcher() {
        }

        /**
         * The first call triggers MattingActivityClassFactory.invoke; every later call returns the
         * cached Class.
         */
        public final Class<?> getActivityClass() {
            return (Class<?>) MattingLauncher.getActivityClassLazy().getValue();
        }

        /**
         * When a context is given, it is passed to ARouter.init before the route for path is built.
         */
        public final Postcard buildRoute(Application context, String path) {
            Intrinsics.checkNotNullParameter(path, "path");
            if (context != null) {
                ARouter.init(context);
            }
            return ARouter.getInstance().build(path);
        }

        /**
         * Returns silently when activity is null, when originalImagePath is null, or when
         * StringsKt.isBlank returns true for it.
         */
        public final void navigateToMatting(Activity activity, int requestCode, String originalImagePath, String outputImagePath, String maskPath, boolean openSaveGallery) {
            if (activity == null) {
                return;
            }
            boolean empty = false;
            if (originalImagePath != null && !StringsKt.isBlank(originalImagePath)) {
                empty = false;
            } else {
                empty = true;
            }
            if (empty) {
                return;
            }
            // If getApplication returns null, buildRoute skips ARouter.init and only builds the
            // route.
            Application application = activity.getApplication();
            Postcard route = this.buildRoute(application, "/Matting/Matting");
            // Each builder step is null-checked, so a null result at any point ends the call
            // without navigating and without any error.
            if (route != null) {
                Postcard originRoute = route.withString("intent_key_original_image_path", originalImagePath);
                if (originRoute != null) {
                    Postcard outRoute = originRoute.withString("intent_key_output_image_path", outputImagePath);
                    if (outRoute != null) {
                        Postcard paramRoute = outRoute.withString("intent_key_mask_path", maskPath);
                        if (paramRoute != null) {
                            Postcard galleryRoute = paramRoute.withBoolean("intent_key_save_gallery", openSaveGallery);
                            if (galleryRoute != null) {
                                Postcard anim = galleryRoute.withTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit);
                                if (anim != null) {
                                    // Navigating with a request code starts the screen for a
                                    // result, so the caller's onActivityResult receives
                                    // requestCode when it closes.
                                    anim.navigation(activity, requestCode);
                                }
                            }
                        }
                    }
                }
            }
        }

        public final void startMattingActivity(Activity activity, int requestCode, String originalImagePath, String outputImagePath, String maskPath, Bitmap bitmap, boolean openSaveGallery) {
            boolean empty = false;
            if (activity == null) {
                return;
            }
            // A null path, or one made only of whitespace such as "   ", ends the call before any
            // Intent is built.
            if (originalImagePath != null && !StringsKt.isBlank(originalImagePath)) {
                empty = false;
            } else {
                empty = true;
            }
            if (empty) {
                return;
            }
            Intent intent = new Intent(activity, this.getActivityClass());
            Bundle extras = new Bundle();
            extras.putString("intent_key_original_image_path", originalImagePath);
            extras.putString("intent_key_output_image_path", outputImagePath);
            extras.putBoolean("intent_key_save_gallery", openSaveGallery);
            extras.putString("intent_key_mask_path", maskPath);
            // Writing a Binder into the extras passes a reference instead of the bitmap's pixels.
            // When no bitmap is given, the mask-bitmap key is left out entirely.
            Binder binder = bitmap != null ? new MaskBitmapBinder(bitmap) : null;
            if (binder != null) {
                extras.putBinder("intent_result_key_mask_bitmap", binder);
            }
            activity.startActivityForResult(intent.putExtras(extras), requestCode);
            // This must follow startActivityForResult directly so that the animations apply to
            // this transition rather than to a later one.
            activity.overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit);
        }

        /**
         * The marker only selects this overload. It is ignored, and the no-argument constructor
         * runs.
         */
        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Delegates to the Intent path. A null maskBitmap only means the binder extra is omitted.
     */
    public static final void launch(Activity activity, int requestCode, String originalImagePath, String outputImagePath, String maskPath, Bitmap maskBitmap, boolean openSaveGallery) {
        MattingLauncher.launcher.startMattingActivity(activity, requestCode, originalImagePath, outputImagePath, maskPath, maskBitmap, openSaveGallery);
    }

    /**
     * A zero-arity function (super(0)) that returns the MattingActivity class to the lazy holder
     * in MattingLauncher.
     */
    public static final class MattingActivityClassFactory extends Lambda<Class<?>> implements Function0<Class<?>> {
        public static final MattingActivityClassFactory INSTANCE = new MattingActivityClassFactory();

        public MattingActivityClassFactory() {
            super(0);
        }

        @Override
        public final Class<?> invoke() {
            int value = MattingActivity.d;
            return MattingActivity.class;
        }
    }
}
