package n9;

import kotlin.ranges.IntRange;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Version implements Comparable<Version> {
    public final int code;
    public final int major;
    public final int minor;
    public final int patch;
    public static final Companion Companion = new Companion(null);
    public static final Version CURRENT = VersionKt.currentVersion();

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.code = calculateCode(major, minor, patch);
    }

    public final int calculateCode(int major, int minor, int patch) {
        boolean inRange = false;
        if (new IntRange(0, 255).contains(major) && new IntRange(0, 255).contains(minor) && new IntRange(0, 255).contains(patch)) {
            inRange = true;
        }
        if (!inRange) {
            throw new IllegalArgumentException("Version components are out of range: " + major + "." + minor + "." + patch);
        }
        // Minor and patch get 8 bits each, so 1.7.10 packs to 65536 + 1792 + 10 = 67338. A
        // component above 255 would spill into the next field.
        return (major << 16) + (minor << 8) + patch;
    }

    @Override
    public int compareTo(Version other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Codes order major first, so the subtraction ranks 1.8.0 above 1.7.255.
        return this.code - other.code;
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash depend only on code.
        return this == other || ((other instanceof Version) && this.code == ((Version) other).code);
    }

    @Override
    public int hashCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
