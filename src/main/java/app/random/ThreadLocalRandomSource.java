package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomSource extends AbstractPlatformRandom {
    @Override
    public int nextInt(int from, int until) {
        // Uses the calling thread's generator. from must be less than until, or nextInt throws.
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    /**
     * Returns the calling thread's instance, which should not be shared with other threads.
     */
    @Override
    public Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
