/*
 * Launches a uCrop crop screen for an image given as a path or content URI string, and supplies
 * the shared crop settings. startCrop converts the input with toUri and names a JPEG destination
 * in the Sandbox folder through createOutputUri and getOutputDir. It then takes createCropOptions,
 * re-enables the bottom controls, and installs a Glide-backed engine for previews and bitmaps
 * before starting under request code 1003.
 */
package image.crop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.utils.DateUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

import com.blankj.utilcode.util.Utils;

import com.bumptech.glide.request.RequestOptions;

import com.blankj.utilcode.util.ActivityUtils;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;

/**
 * 裁剪配置器
 */
public class CropHelper {

    /**
     * 创建一个全局通用的uCrop配置项
     */
    public static UCrop.Options createCropOptions() {
        // A new Options object is built on every call, so startCrop can change fields on its copy
        // without touching any other caller's settings.
        UCrop.Options options = new UCrop.Options();
        // 基础 UI 与交互
        options.setHideBottomControls(true);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(false);
        // 自由尺寸（不锁定比例）
        options.withAspectRatio(-1, -1);
        // 输出目录与平滑居中
        options.setCropOutputPathDir(getOutputDir());
        options.isCropDragSmoothToCenter(true);
        // 格式与限制
        options.setSkipCropMimeType(getSkipCropMimeTypes());
        options.isForbidCropGifWebp(true);
        options.isForbidSkipMultipleCrop(true);
        // 最大放大倍数 100x
        options.setMaxScaleMultiplier(100);
        return options;
    }

    public static Uri toUri(String pathOrUri) {
        return PictureMimeType.isContent(pathOrUri) ? Uri.parse(pathOrUri) : Uri.fromFile(new File(pathOrUri));
    }

    /**
     * The file name is DateUtils.getCreateFileName(filePrefix) with ext appended verbatim, so ext
     * must carry its own dot, as ".jpeg" does in startCrop.
     */
    public static Uri createOutputUri(String filePrefix, String ext) {
        String outputDir = getOutputDir();
        String destName = DateUtils.getCreateFileName(filePrefix) + ext;
        return Uri.fromFile(new File(outputDir, destName));
    }

    /**
     * Creates the Sandbox folder under the app's external files directory when absent and returns
     * its path with a trailing separator, so a file name can be appended directly.
     */
    public static String getOutputDir() {
        File file = Utils.getApp().getExternalFilesDir("");
        File dir = new File(file.getAbsolutePath(), "Sandbox");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    public static void startCrop(Activity activity, String pathOrUri) {
        UCrop uCrop = UCrop.of(toUri(pathOrUri), createOutputUri("CROP_", ".jpeg"));
        UCrop.Options options = CropHelper.createCropOptions();
        // The shared options hide the bottom controls; only this screen's copy turns them back on.
        options.setHideBottomControls(false);
        uCrop.withOptions(options);

        // 图片引擎（预览与高清加载）
        uCrop.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // Returns early when the context's activity is no longer alive, so no Glide load
                // is started for a finished screen.
                if (!ActivityUtils.isActivityAlive(context)) {
                    return;
                }
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .override(180, 180);
                // JPEG URLs decode as RGB_565, two bytes per pixel instead of four, since JPEG
                // carries no alpha.
                if (url.endsWith("jpg") || url.endsWith("jpeg")) {
                    options.format(DecodeFormat.PREFER_RGB_565);
                }
                Glide.with(context)
                        .load(url)
                        .apply(options)
                        .into(imageView);
            }

            @Override
            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener<Bitmap> call) {
                // centerInside fits the bitmap within maxWidth×maxHeight keeping its aspect ratio;
                // a 4000×3000 image with a 2000×2000 limit decodes to 2000×1500.
                RequestOptions imageOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .override(maxWidth, maxHeight)
                        .centerInside();
                Glide.with(context)
                        .asBitmap()
                        .apply(imageOptions)
                        .load(url)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                // A failed decode is passed on as null rather than dropped, so the
                                // waiting listener still gets an answer.
                                if (call != null) {
                                    call.onCall(null);
                                }
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                if (call != null) {
                                    call.onCall(resource);
                                }
                            }
                        });
            }
        });

        // 进入裁剪界面
        uCrop.start(activity, 1003);
    }

    public static String[] getSkipCropMimeTypes() {
        return null;
    }
}
