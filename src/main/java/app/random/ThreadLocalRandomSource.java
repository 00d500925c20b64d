package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import z9.Intrinsics;

public final class ThreadLocalRandomSource extends ba.a_2 {
    @Override
    public int d(int from, int until) {
        // Uses the calling thread's generator. from must be less than until, or nextInt throws.
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    /**
     * Returns the calling thread's instance, which should not be shared with other threads.
     */
    @Override
    public Random e() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.e(current, "current()");
        return current;
    }
}
