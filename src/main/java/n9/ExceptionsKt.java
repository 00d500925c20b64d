package n9;

import z9.l_2;

public class ExceptionsKt {
    public static final void addSuppressed(Throwable throwable, Throwable exception) {
        l_2.f(throwable, "<this>");
        l_2.f(exception, "exception");
        // A throwable is never added as suppressed to itself.
        if (throwable != exception) {
            t9.b_2.a.a(throwable, exception);
        }
    }
}
