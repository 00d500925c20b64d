package app.coroutine;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CoroutineStartKt {
    /**
     * Starts the block as a coroutine; anything thrown while creating or starting it reaches
     * completion as a failed Result instead of the caller.
     */
    public static final <T> void startCancellable(Function1<? super Continuation<? super T>, ? extends Object> $this$startCoroutineCancellable, Continuation<? super T> completion) {
        Intrinsics.g($this$startCoroutineCancellable, "$this$startCoroutineCancellable");
        Intrinsics.g(completion, "completion");
        try {
            Continuation c = r9.b_2.c(r9.b_2.a($this$startCoroutineCancellable, completion));
            ha.u0_2.d(c, Unit.INSTANCE);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            completion.resumeWith(Result.a(ResultKt.createFailure(e)));
        }
    }

    /**
     * Same as startCancellable, with r passed to the block as its receiver.
     */
    public static final <R, T> void startCancellableWithReceiver(Function2<? super R, ? super Continuation<? super T>, ? extends Object> $this$startCoroutineCancellable, R r, Continuation<? super T> completion) {
        Intrinsics.g($this$startCoroutineCancellable, "$this$startCoroutineCancellable");
        Intrinsics.g(completion, "completion");
        try {
            Continuation c = r9.b_2.c(r9.b_2.b($this$startCoroutineCancellable, r, completion));
            ha.u0_2.d(c, Unit.INSTANCE);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            completion.resumeWith(Result.a(ResultKt.createFailure(e)));
        }
    }
}
