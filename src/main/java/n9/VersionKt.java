package n9;

public final class VersionKt {
    public static final VersionKt INSTANCE = new VersionKt();

    public static final Version currentVersion() {
        // Version 1.7.10 has code 67338.
        return new Version(1, 7, 10);
    }
}
