package app.coroutine;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class UndispatchedStartKt {
    /**
     * Runs block at once on the calling thread, with this coroutine as its continuation, and
     * returns either a value or the marker from r9.c_2.d().
     */
    public static final <T, R> Object startUndispatchedOrReturn(ha.a_2<? super T> $this$startUndispatchedOrReturn, R receiver, Function2<? super R, ? super Continuation<? super T>, ? extends Object> block) {
        Object invokeResult;
        Intrinsics.g($this$startUndispatchedOrReturn, "$this$startUndispatchedOrReturn");
        Intrinsics.g(block, "block");
        $this$startUndispatchedOrReturn.r0();
        try {
            invokeResult = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, $this$startUndispatchedOrReturn);
        } catch (Throwable th) {
            // A throw from the block is kept as a state, not rethrown here, so it goes through R
            // like any other result.
            invokeResult = new CompletedExceptionally(th, false, 2, null);
        }
        Object result = invokeResult;
        // The block returned the r9.c_2.d() marker itself, so it is passed through unchanged.
        if (result == r9.c_2.d()) {
            return r9.c_2.d();
        }
        // When R rejects the result, the same marker is returned instead of a value.
        if (!$this$startUndispatchedOrReturn.R(result, 4)) {
            return r9.c_2.d();
        }
        Object state = $this$startUndispatchedOrReturn.F();
        if (!(state instanceof CompletedExceptionally)) {
            Object obj = ha.v1_2.e(state);
            return obj;
        }
        // A failed final state is rethrown via sneakyThrow, so checked throwables escape without a
        // throws clause.
        throw sneakyThrow(ma.s_2.a($this$startUndispatchedOrReturn, ((CompletedExceptionally) state).cause));
    }

    /**
     * Runs the block directly on the calling thread; results and throws go to the probed
     * completion, not to the one passed in.
     */
    public static final <T> void startUndispatched(Function1<? super Continuation<? super T>, ? extends Object> $this$startCoroutineUndispatched, Continuation<? super T> completion) {
        Object result;
        Intrinsics.g($this$startCoroutineUndispatched, "$this$startCoroutineUndispatched");
        Intrinsics.g(completion, "completion");
        Continuation actualCompletion = DebugProbesKt.probeCoroutineCreated(completion);
        try {
            CoroutineContext context = completion.getContext();
            // The value from c is handed back to a in finally, so that pairing holds even when the
            // block throws.
            Object oldState = ThreadContextKt.c(context, null);
            try {
                result = ((Function1) TypeIntrinsics.beforeCheckcastToFunctionOfArity($this$startCoroutineUndispatched, 1)).invoke(actualCompletion);
            } finally {
                ThreadContextKt.a(context, oldState);
            }
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            actualCompletion.resumeWith(Result.a(ResultKt.createFailure(th)));
            // Returning here keeps a failed start from also being resumed with a result below.
            return;
        }
        // Any value other than the r9.c_2.d() marker is delivered at once; for the marker nothing
        // is resumed here.
        if (result != r9.c_2.d()) {
            Result.Companion companion2 = Result.Companion;
            actualCompletion.resumeWith(Result.a(result));
        }
    }

    /**
     * Two-argument form of startUndispatched, passing r as the block's receiver.
     */
    public static final <R, T> void startUndispatched(Function2<? super R, ? super Continuation<? super T>, ? extends Object> $this$startCoroutineUndispatched, R r, Continuation<? super T> completion) {
        Object result;
        Intrinsics.g($this$startCoroutineUndispatched, "$this$startCoroutineUndispatched");
        Intrinsics.g(completion, "completion");
        Continuation actualCompletion = DebugProbesKt.probeCoroutineCreated(completion);
        try {
            CoroutineContext context = completion.getContext();
            Object oldState = ThreadContextKt.c(context, null);
            try {
                result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity($this$startCoroutineUndispatched, 2)).invoke(r, actualCompletion);
            } finally {
                ThreadContextKt.a(context, oldState);
            }
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            actualCompletion.resumeWith(Result.a(ResultKt.createFailure(th)));
            return;
        }
        if (result != r9.c_2.d()) {
            Result.Companion companion2 = Result.Companion;
            actualCompletion.resumeWith(Result.a(result));
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
