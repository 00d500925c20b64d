/*
 * Immutable settings for RemoteConfig.init, built through Builder; it carries only the debug
 * switch, which makes RemoteConfig log each flag lookup.
 */
package config;

/**
 * Settings of the app config.
 */
public final class RemoteConfigSettings {
    private final boolean debugMode;

    private RemoteConfigSettings(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public static final class Builder {
        /**
         * Starts false, so build() without setDebugMode gives debug off.
         */
        private boolean debugMode;

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public RemoteConfigSettings build() {
            return new RemoteConfigSettings(debugMode);
        }
    }
}
