package app.coroutine;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class CoroutineStartKt {
    /**
     * Starts the block as a coroutine; anything thrown while creating or starting it reaches
     * completion as a failed Result instead of the caller.
     */
    public static final <T> void startCancellable(Function1<? super Continuation<? super T>, ? extends Object> $this$startCoroutineCancellable, Continuation<? super T> completion) {
        Intrinsics.checkNotNullParameter($this$startCoroutineCancellable, "$this$startCoroutineCancellable");
        Intrinsics.checkNotNullParameter(completion, "completion");
        try {
            Continuation c = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted($this$startCoroutineCancellable, completion));
            DispatchedContinuationKt.resumeCancellableWith(c, Unit.INSTANCE);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            completion.resumeWith(ResultKt.createFailure(e));
        }
    }

    /**
     * Same as startCancellable, with r passed to the block as its receiver.
     */
    public static final <R, T> void startCancellableWithReceiver(Function2<? super R, ? super Continuation<? super T>, ? extends Object> $this$startCoroutineCancellable, R r, Continuation<? super T> completion) {
        Intrinsics.checkNotNullParameter($this$startCoroutineCancellable, "$this$startCoroutineCancellable");
        Intrinsics.checkNotNullParameter(completion, "completion");
        try {
            Continuation c = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted($this$startCoroutineCancellable, r, completion));
            DispatchedContinuationKt.resumeCancellableWith(c, Unit.INSTANCE);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            completion.resumeWith(ResultKt.createFailure(e));
        }
    }
}
