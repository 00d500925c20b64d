/*
 * Kotlin function object with no arguments that builds a fresh list of eight sticker categories in
 * a fixed order; each call returns a new list.
 */
package app.sticker;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CategoryListInitializer extends Lambda<ArrayList<StickerCategory>> implements Function0<ArrayList<StickerCategory>> {
    public static final CategoryListInitializer INSTANCE = new CategoryListInitializer();

    public CategoryListInitializer() {
        // The arity of 0 tells the Kotlin Lambda base that this function takes no arguments,
        // matching Function0.
        super(0);
    }

    @Override
    public final ArrayList<StickerCategory> invoke() {
        // The order of the adds below is the order of the returned list.
        ArrayList<StickerCategory> list = new ArrayList<>();
        list.add(StickerCategory.LOVE);
        list.add(StickerCategory.NOTES);
        list.add(StickerCategory.BIRTHDAY);
        list.add(StickerCategory.PAINT);
        list.add(StickerCategory.FRAME);
        list.add(StickerCategory.XMAS);
        list.add(StickerCategory.NEWYEAR);
        list.add(StickerCategory.WINTER);
        return list;
    }
}
