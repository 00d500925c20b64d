/*
 * Builds the app's injection component by hand: the builder needs the Application, then the
 * component creates every stitch preference over one SharedPreferences file and wires them, with
 * one shared DpConverter and bitmap iterator factory, into a single AffixEngine. Injection then
 * gives that engine to render controllers and the preferences to savers. Each preference reads
 * SharedPreferences on every get, so every holder sees the latest stored value.
 */
package di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import affix.AffixEngine;

import app.imaging.DefaultSizingStrategyFactory;
import app.imaging.ProcessorFactory;
import app.puzzle.StitchRenderControllerBinder;
import app.stitch.StitchSaver;

import bitmap.BitmapIteratorFactory;

import com.afollestad.photoaffix.dialogs.ImageSpacingDialog;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.controller.StitchPhotoRenderController;

import display.DpConverter;

import prefs.Preference;

/**
 * Builds the AppComponent (written by hand: the build runs no annotation processor). Its
 * preferences live in the "stitch_prefs" SharedPreferences; each setting is its own Preference.
 */
public final class AppComponentBuilder {
    private Application application;

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    public AppComponentBuilder application(Application application) {
        this.application = application;
        return this;
    }

    public AppComponent build() {
        // application() must be called before build, because the component opens its preferences
        // through it; without it this fails early with IllegalStateException.
        if (application == null) {
            throw new IllegalStateException("Application must be set");
        }
        // Each build makes a new Component and so a new AffixEngine, but every component reads and
        // writes the same stitch_prefs file.
        return new Component(application, application.getSharedPreferences("stitch_prefs", Context.MODE_PRIVATE));
    }

    private static final class Component implements AppComponent {
        private final Preference<Boolean> stackHorizontally;
        private final Preference<Boolean> keepAspect;
        private final Preference<Integer> bgFillColor;
        private final Preference<Integer> quality;
        private final Preference<Integer> format;
        private final AffixEngine affixEngine;

        Component(Application application, SharedPreferences sp) {
            stackHorizontally = new BooleanPref(sp, "stack_horizontally", false);
            keepAspect = new BooleanPref(sp, "keep_aspect", true);
            bgFillColor = new IntPref(sp, "bg_fill_color", Color.WHITE);
            quality = new IntPref(sp, "quality", 100);
            format = new IntPref(sp, "format", 0);
            // These four preferences feed only the engine, so they stay local and are captured by
            // the supplier lambdas below.
            Preference<Boolean> scalePriority = new BooleanPref(sp, "scale_priority", true);
            Preference<Integer> spacingVertical = new IntPref(sp, "spacing_vertical", 0);
            Preference<Integer> spacingHorizontal = new IntPref(sp, "spacing_horizontal", 0);
            Preference<Integer> size = new IntPref(sp, "image_size", 100);
            // One converter and one iterator factory serve the engine and both factories, because
            // every supplier returns the same instance.
            DpConverter dpConverter = new DpConverter();
            BitmapIteratorFactory iteratorFactory = new BitmapIteratorFactory(application);
            // get() is called on each factory's result right away, so the engine receives what
            // those calls return rather than the factories themselves.
            affixEngine = new AffixEngine(application, iteratorFactory,
                    DefaultSizingStrategyFactory.create(() -> dpConverter, () -> stackHorizontally, () -> scalePriority, () -> spacingVertical, () -> spacingHorizontal).get(),
                    ProcessorFactory.create(() -> dpConverter, () -> iteratorFactory, () -> stackHorizontally, () -> scalePriority, () -> spacingVertical, () -> spacingHorizontal, () -> size).get(),
                    bgFillColor);
        }

        @Override
        public void injectRenderController(StitchPhotoRenderController controller) {
            // The controller's render listener and render callback are both set to the same
            // engine.
            StitchRenderControllerBinder.setRenderListener(controller, affixEngine);
            StitchRenderControllerBinder.setRenderCallback(controller, affixEngine);
        }

        @Override
        public void injectImageSpacingDialog(ImageSpacingDialog dialog) {
            // The dialog holds no injected members.
        }

        @Override
        public void injectStitchSaver(StitchSaver saver) {
            // stackHorizontally and bgFillColor are the same Preference objects the engine was
            // built with, so a change made through the saver is seen by the engine; keepAspect,
            // quality and format go only to the saver.
            saver.stackHorizontallyPref = stackHorizontally;
            saver.keepAspectPref = keepAspect;
            saver.bgFillColorPref = bgFillColor;
            saver.qualityPref = quality;
            saver.formatPref = format;
        }
    }

    /**
     * Boolean preference that reads SharedPreferences on every get, so it reflects the latest
     * write; the default applies while the key is unset.
     */
    private static final class BooleanPref implements Preference<Boolean> {
        private final SharedPreferences sp;
        private final String key;
        private final boolean defaultValue;

        BooleanPref(SharedPreferences sp, String key, boolean defaultValue) {
            this.sp = sp;
            this.key = key;
            this.defaultValue = defaultValue;
        }

        @Override
        public Boolean get() {
            return sp.getBoolean(key, defaultValue);
        }

        @Override
        public void set(Boolean value) {
            // apply updates the in-memory value at once and writes to disk in the background;
            // value must be non-null, since it is unboxed for putBoolean.
            sp.edit().putBoolean(key, value).apply();
        }
    }

    /**
     * Int counterpart of BooleanPref with the same read-through and apply behaviour; set needs a
     * non-null value, since it is unboxed for putInt.
     */
    private static final class IntPref implements Preference<Integer> {
        private final SharedPreferences sp;
        private final String key;
        private final int defaultValue;

        IntPref(SharedPreferences sp, String key, int defaultValue) {
            this.sp = sp;
            this.key = key;
            this.defaultValue = defaultValue;
        }

        @Override
        public Integer get() {
            return sp.getInt(key, defaultValue);
        }

        @Override
        public void set(Integer value) {
            sp.edit().putInt(key, value).apply();
        }
    }
}
