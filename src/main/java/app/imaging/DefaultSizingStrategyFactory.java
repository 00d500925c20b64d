/*
 * Dagger factory that builds a DefaultSizingStrategy from five providers. It holds the providers
 * rather than their values, and get() asks each one for a value at call time to construct a new
 * strategy. The static create method only wraps the constructor.
 */
package app.imaging;

import dagger.internal.Factory;

import display.DpConverter;

import javax.inject.Provider;

import prefs.Preference;

public final class DefaultSizingStrategyFactory implements Factory<DefaultSizingStrategy> {
    public final Provider<DpConverter> dpConverterProvider;
    public final Provider<Preference<Boolean>> scalePriorityPrefProvider;
    public final Provider<Preference<Integer>> spacingHorizontalPrefProvider;
    public final Provider<Preference<Integer>> spacingVerticalPrefProvider;
    public final Provider<Preference<Boolean>> stackHorizontallyPrefProvider;

    public DefaultSizingStrategyFactory(Provider<DpConverter> dpConverterProvider, Provider<Preference<Boolean>> stackHorizontallyPrefProvider, Provider<Preference<Boolean>> scalePriorityPrefProvider, Provider<Preference<Integer>> spacingVerticalPrefProvider, Provider<Preference<Integer>> spacingHorizontalPrefProvider) {
        this.dpConverterProvider = dpConverterProvider;
        this.stackHorizontallyPrefProvider = stackHorizontallyPrefProvider;
        this.scalePriorityPrefProvider = scalePriorityPrefProvider;
        this.spacingVerticalPrefProvider = spacingVerticalPrefProvider;
        this.spacingHorizontalPrefProvider = spacingHorizontalPrefProvider;
    }

    @Override
    public DefaultSizingStrategy get() {
        // Each call asks every provider again and returns a new strategy. The two Boolean and the
        // two Integer preferences share types, so swapping them in this argument order would still
        // compile but mix up the settings. The order has to match the DefaultSizingStrategy
        // constructor: stack direction, scale priority, vertical spacing, then horizontal spacing.
        return new DefaultSizingStrategy(this.dpConverterProvider.get(), this.stackHorizontallyPrefProvider.get(), this.scalePriorityPrefProvider.get(), this.spacingVerticalPrefProvider.get(), this.spacingHorizontalPrefProvider.get());
    }

    public static DefaultSizingStrategyFactory create(Provider<DpConverter> dpConverterProvider, Provider<Preference<Boolean>> stackHorizontallyPrefProvider, Provider<Preference<Boolean>> scalePriorityPrefProvider, Provider<Preference<Integer>> spacingVerticalPrefProvider, Provider<Preference<Integer>> spacingHorizontalPrefProvider) {
        return new DefaultSizingStrategyFactory(dpConverterProvider, stackHorizontallyPrefProvider, scalePriorityPrefProvider, spacingVerticalPrefProvider, spacingHorizontalPrefProvider);
    }
}
