/*
 * Holds the font catalogue as three lists of FontItem: a fixed preset list, an art list and an
 * English list, the last two built from the path arrays declared here. Each list is made on first
 * request by a Kotlin lazy delegate whose provider builds a fresh ArrayList; every later request
 * returns that same cached instance, so all callers share one list object. getFontsByType maps a
 * FontType to its list, and getFontsForAppLanguage picks one from the app's current language code.
 */
package photo.editor;

import java.util.ArrayList;
import java.util.List;

import font.FontItem;
import font.FontType;

import kotlin.text.StringsKt;

import com.blankj.utilcode.util.LanguageUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * The providers and the static methods reach the getters through the single INSTANCE.
 */
public final class FontRepository {
    public static final FontRepository INSTANCE = new FontRepository();

    /**
     * Relative font paths in list order; each becomes one English FontItem with -1 as its int
     * argument, 41 entries in all.
     */
    public static final String[] englishFontPaths = new String[]{
            "vcut/font/AirplanesintheNightSky.ttf",
            "vcut/font/AlexBrush-Regular.ttf",
            "vcut/font/AlternateGothic2BT.ttf",
            "vcut/font/Amatic-Bold.ttf",
            "vcut/font/AmaticSC.ttf",
            "vcut/font/AmeliaBT.ttf",
            "vcut/font/AmericanTextBT.ttf",
            "vcut/font/BalletEngraved.ttf",
            "vcut/font/BernhardFashionBT.ttf",
            "vcut/font/BlackoutSunrise.ttf",
            "vcut/font/BlackoutTwoAM.ttf",
            "vcut/font/Buffied.ttf",
            "vcut/font/CoorsScript.ttf",
            "vcut/font/CoveredByYourGrace.ttf",
            "vcut/font/Daniel.ttf",
            "vcut/font/Devonshire-Regular.ttf",
            "vcut/font/Digory_Doodles_PS.ttf",
            "vcut/font/FastracFashion.ttf",
            "vcut/font/FontleroyBrown.ttf",
            "vcut/font/Futura-Thin.ttf",
            "vcut/font/FuturaBlackBT.ttf",
            "vcut/font/FuturaRound.ttf",
            "vcut/font/Haymaker.ttf",
            "vcut/font/Kaileen.ttf",
            "vcut/font/MarckScript-Regular.ttf",
            "vcut/font/NeoRetroDraw.ttf",
            "vcut/font/OleoScript-Regular.ttf",
            "vcut/font/OstrichBold.ttf",
            "vcut/font/Promenade.ttf",
            "vcut/font/Rabiohead.ttf",
            "vcut/font/Slackey.ttf",
            "vcut/font/Sliders.ttf",
            "vcut/font/Snickles.ttf",
            "vcut/font/Sofia-Regular.ttf",
            "vcut/font/Staccato222BT.ttf",
            "vcut/font/Ultra.ttf",
            "vcut/font/UpperEastSide.ttf",
            "vcut/font/WindSong-Regular.ttf",
            "vcut/font/Zurich.ttf",
            "vcut/font/coiny-regular.ttf",
            "vcut/font/iconfont.ttf"
    };

    /**
     * Each of these 34 paths becomes one art FontItem, in this order, when the art list is first
     * built.
     */
    public static final String[] artFontPaths = new String[]{
            "vcut/font/CCAngels.ttf",
            "vcut/font/CCLove.ttf",
            "vcut/font/CCOrnament.ttf",
            "vcut/font/CCPaint.ttf",
            "vcut/font/CCPopShapes.ttf",
            "vcut/font/CCQuoteI.ttf",
            "vcut/font/PISLoveI.ttf",
            "vcut/font/PISLoveII.ttf",
            "vcut/font/CCShapes.ttf",
            "vcut/font/CCSpeech.ttf",
            "vcut/font/CCStar.ttf",
            "vcut/font/CCTexture.ttf",
            "vcut/font/CCValentine.ttf",
            "vcut/font/PISAbstractIV.ttf",
            "vcut/font/PISArrow.ttf",
            "vcut/font/PISArtworkI.ttf",
            "vcut/font/PISBaseShape.ttf",
            "vcut/font/PISCuteIII.ttf",
            "vcut/font/PISExtraShapeIII.ttf",
            "vcut/font/PISFood.ttf",
            "vcut/font/PISFrameI.ttf",
            "vcut/font/PISHeartII.ttf",
            "vcut/font/PISHolidayI.ttf",
            "vcut/font/PISLine.ttf",
            "vcut/font/PISMarkI.ttf",
            "vcut/font/PISPaint.ttf",
            "vcut/font/PISPartyI.ttf",
            "vcut/font/PISRibbonI.ttf",
            "vcut/font/PISSketchI.ttf",
            "vcut/font/PISSocialLogo.ttf",
            "vcut/font/PISStar.ttf",
            "vcut/font/PISSymbolsI.ttf",
            "vcut/font/PISTextBubleI.ttf",
            "vcut/font/PISWow.ttf"
    };

    /**
     * LazyKt.lazy without a mode argument is synchronized, so each provider runs at most once even
     * if several threads ask at the same moment; later getValue calls return the cached list.
     */
    public static final Lazy presetFonts$delegate = LazyKt.lazy(PresetFontsProvider.INSTANCE);
    public static final Lazy artFonts$delegate = LazyKt.lazy(ArtFontsProvider.INSTANCE);
    public static final Lazy englishFonts$delegate = LazyKt.lazy(EnglishFontsProvider.INSTANCE);

    /**
     * Function0 object handed to the lazy delegate; super(0) passes the Lambda arity, zero
     * arguments.
     */
    public static final class PresetFontsProvider extends Lambda<ArrayList<FontItem>> implements Function0<ArrayList<FontItem>> {
        public static final PresetFontsProvider INSTANCE = new PresetFontsProvider();

        @Override
        public final ArrayList<FontItem> invoke() {
            final ArrayList<FontItem> list = new ArrayList<>();
            // Sixteen preset entries in fixed order; unlike the art and English entries, each
            // carries its own int value rather than -1.
            list.add(new FontItem("vcut/font/Lobster-Regular.ttf", 2131165499, false));
            list.add(new FontItem("vcut/font/Righteous-Regular.ttf", 2131165512, false));
            list.add(new FontItem("vcut/font/Merriweather-Regular.ttf", 2131165521, false));
            list.add(new FontItem("vcut/font/Ubuntu-Regular.ttf", 2131165522, false));
            list.add(new FontItem("vcut/font/Orbitron-Regular.ttf", 2131165523, false));
            list.add(new FontItem("vcut/font/Lato-Regular.ttf", 2131165524, false));
            list.add(new FontItem("vcut/font/Pacifico.ttf", 2131165525, false));
            list.add(new FontItem("vcut/font/IndieFlower.ttf", 2131165526, false));
            list.add(new FontItem("vcut/font/PassionOne-Regular.ttf", 2131165489, false));
            list.add(new FontItem("vcut/font/Oswald-Regular.ttf", 2131165490, false));
            list.add(new FontItem("vcut/font/OldStandard-Regular.ttf", 2131165491, false));
            list.add(new FontItem("vcut/font/LobsterTwo-Regular.ttf", 2131165492, false));
            list.add(new FontItem("vcut/font/KaushanScript-Regular.ttf", 2131165493, false));
            list.add(new FontItem("vcut/font/Exo-Regular.ttf", 2131165494, false));
            list.add(new FontItem("vcut/font/Courgette-Regular.ttf", 2131165495, false));
            list.add(new FontItem("vcut/font/FiraSans-Regular.ttf", 2131165496, false));
            return list;
        }

        public PresetFontsProvider() {
            super(0);
        }
    }

    public static final class ArtFontsProvider extends Lambda<ArrayList<FontItem>> implements Function0<ArrayList<FontItem>> {
        public static final ArtFontsProvider INSTANCE = new ArtFontsProvider();

        @Override
        public final ArrayList<FontItem> invoke() {
            final ArrayList<FontItem> list = new ArrayList<>();
            // Reads the static array through INSTANCE, so the built list matches artFontPaths in
            // order and size.
            for (final String fontPath : FontRepository.INSTANCE.getArtFontPaths()) {
                list.add(new FontItem(fontPath, -1, false));
            }
            return list;
        }

        public ArtFontsProvider() {
            super(0);
        }
    }

    public static final class EnglishFontsProvider extends Lambda<ArrayList<FontItem>> implements Function0<ArrayList<FontItem>> {
        public static final EnglishFontsProvider INSTANCE = new EnglishFontsProvider();

        @Override
        public final ArrayList<FontItem> invoke() {
            final ArrayList<FontItem> list = new ArrayList<>();
            // Same pattern as the art list: one entry per englishFontPaths element, each with -1
            // and false.
            for (final String fontPath : FontRepository.INSTANCE.getEnglishFontPaths()) {
                list.add(new FontItem(fontPath, -1, false));
            }
            return list;
        }

        public EnglishFontsProvider() {
            super(0);
        }
    }

    /**
     * The language check ignores case: "en" or "zh" (also "ZH") returns the English list, while
     * any other code such as "fr" gets the preset list. The Intrinsics call throws if getLanguage
     * returned null.
     */
    public static final List<FontItem> getFontsForAppLanguage() {
        final String appLanguage = LanguageUtils.getAppContextLanguage().getLanguage();
        Intrinsics.checkNotNullExpressionValue(appLanguage, "appLanguage");
        return StringsKt.equals(appLanguage, "en", true) 
            ? FontRepository.INSTANCE.getEnglishFonts() 
            : (StringsKt.equals(appLanguage, "zh", true) ? FontRepository.INSTANCE.getEnglishFonts() : FontRepository.INSTANCE.getPresetFonts());
    }

    /**
     * A null fontType fails the Intrinsics check before the switch; ART and ENGLISH get their own
     * lists and any other constant gets the preset list.
     */
    public static final List<FontItem> getFontsByType(final FontType fontType) {
        Intrinsics.checkNotNullParameter(fontType, "fontType");
        switch (fontType) {
            case ART: return FontRepository.INSTANCE.getArtFonts();
            case ENGLISH: return FontRepository.INSTANCE.getEnglishFonts();
            default: return FontRepository.INSTANCE.getPresetFonts();
        }
    }

    /**
     * The untyped Lazy value is cast to ArrayList because the provider builds one; the first call
     * here runs ArtFontsProvider.
     */
    public final ArrayList<FontItem> getArtFonts() {
        return (ArrayList<FontItem>) artFonts$delegate.getValue();
    }

    /**
     * Hands out the static array itself, so a write through it changes the paths used if the art
     * list has not been built yet.
     */
    public final String[] getArtFontPaths() {
        return artFontPaths;
    }

    public final String[] getEnglishFontPaths() {
        return englishFontPaths;
    }

    /**
     * The first call runs PresetFontsProvider; later calls return the same list.
     */
    public final ArrayList<FontItem> getPresetFonts() {
        return (ArrayList<FontItem>) presetFonts$delegate.getValue();
    }

    /**
     * Shared by both language branches of getFontsForAppLanguage and the ENGLISH case of
     * getFontsByType.
     */
    public final ArrayList<FontItem> getEnglishFonts() {
        return (ArrayList<FontItem>) englishFonts$delegate.getValue();
    }
}
