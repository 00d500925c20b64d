/*
 * Dagger factory for DefaultBitmapProcessor that holds seven providers: the dp converter, a bitmap
 * iterator factory, and five preferences for stacking direction, scale priority, vertical spacing,
 * horizontal spacing and size. get() reads every provider at call time and passes the values to a
 * new processor on each call; create simply wraps the constructor.
 */
package app.imaging;

import bitmap.BitmapIteratorFactory;

import dagger.internal.Factory;

import display.DpConverter;

import javax.inject.Provider;

import prefs.Preference;

public final class ProcessorFactory implements Factory<DefaultBitmapProcessor> {
    public final Provider<DpConverter> dpConverterProvider;
    public final Provider<BitmapIteratorFactory> iteratorFactoryProvider;
    public final Provider<Preference<Boolean>> scalePriorityPrefProvider;
    public final Provider<Preference<Integer>> sizePrefProvider;
    public final Provider<Preference<Integer>> spacingHorizontalPrefProvider;
    public final Provider<Preference<Integer>> spacingVerticalPrefProvider;
    public final Provider<Preference<Boolean>> stackHorizontallyPrefProvider;

    /**
     * create forwards its arguments in this same parameter order, so the two must change together.
     */
    public ProcessorFactory(Provider<DpConverter> dpConverterProvider, Provider<BitmapIteratorFactory> iteratorFactoryProvider, Provider<Preference<Boolean>> stackHorizontallyPrefProvider, Provider<Preference<Boolean>> scalePriorityPrefProvider, Provider<Preference<Integer>> spacingVerticalPrefProvider, Provider<Preference<Integer>> spacingHorizontalPrefProvider, Provider<Preference<Integer>> sizePrefProvider) {
        this.dpConverterProvider = dpConverterProvider;
        this.iteratorFactoryProvider = iteratorFactoryProvider;
        this.stackHorizontallyPrefProvider = stackHorizontallyPrefProvider;
        this.scalePriorityPrefProvider = scalePriorityPrefProvider;
        this.spacingVerticalPrefProvider = spacingVerticalPrefProvider;
        this.spacingHorizontalPrefProvider = spacingHorizontalPrefProvider;
        this.sizePrefProvider = sizePrefProvider;
    }

    @Override
    public DefaultBitmapProcessor get() {
        // Only the argument order pairs each provider with its constructor parameter. The three
        // Integer preferences and the two Boolean ones share types, so a reorder would still
        // compile but hand the processor the wrong settings.
        return new DefaultBitmapProcessor(this.dpConverterProvider.get(), this.iteratorFactoryProvider.get(), this.stackHorizontallyPrefProvider.get(), this.scalePriorityPrefProvider.get(), this.spacingVerticalPrefProvider.get(), this.spacingHorizontalPrefProvider.get(), this.sizePrefProvider.get());
    }

    public static ProcessorFactory create(Provider<DpConverter> dpConverterProvider, Provider<BitmapIteratorFactory> iteratorFactoryProvider, Provider<Preference<Boolean>> stackHorizontallyPrefProvider, Provider<Preference<Boolean>> scalePriorityPrefProvider, Provider<Preference<Integer>> spacingVerticalPrefProvider, Provider<Preference<Integer>> spacingHorizontalPrefProvider, Provider<Preference<Integer>> sizePrefProvider) {
        return new ProcessorFactory(dpConverterProvider, iteratorFactoryProvider, stackHorizontallyPrefProvider, scalePriorityPrefProvider, spacingVerticalPrefProvider, spacingHorizontalPrefProvider, sizePrefProvider);
    }
}
