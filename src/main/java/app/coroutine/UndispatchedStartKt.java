package app.coroutine;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.StackTraceRecoveryKt;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class UndispatchedStartKt {
    /**
     * Runs block at once on the calling thread, with this coroutine as its continuation, and
     * returns either a value or the COROUTINE_SUSPENDED marker.
     */
    public static final <T, R> Object startUndispatchedOrReturn(ScopeCoroutine<? super T> $this$startUndispatchedOrReturn, R receiver, Function2<? super R, ? super Continuation<? super T>, ? extends Object> block) {
        Object invokeResult;
        Intrinsics.checkNotNullParameter($this$startUndispatchedOrReturn, "$this$startUndispatchedOrReturn");
        Intrinsics.checkNotNullParameter(block, "block");
        // The served ScopeCoroutine attaches its parent job in its constructor.
        try {
            invokeResult = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, $this$startUndispatchedOrReturn);
        } catch (Throwable th) {
            // A throw from the block is kept as a state, not rethrown here, so it goes through makeCompletingOnce
            // like any other result.
            invokeResult = new CompletedExceptionally(th, false);
        }
        Object result = invokeResult;
        // The block returned the COROUTINE_SUSPENDED marker itself, so it is passed through unchanged.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        // While children still run, the same marker is returned instead of a value.
        if ($this$startUndispatchedOrReturn.makeCompletingOnce$kotlinx_coroutines_core(result) == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        Object state = $this$startUndispatchedOrReturn.getState$kotlinx_coroutines_core();
        if (!(state instanceof CompletedExceptionally)) {
            Object obj = JobSupportKt.unboxState(state);
            return obj;
        }
        // A failed final state is rethrown via sneakyThrow, so checked throwables escape without a
        // throws clause.
        throw sneakyThrow(StackTraceRecoveryKt.recoverStackTrace(((CompletedExceptionally) state).cause, $this$startUndispatchedOrReturn));
    }

    /**
     * Runs the block directly on the calling thread; results and throws go to the probed
     * completion, not to the one passed in.
     */
    public static final <T> void startUndispatched(Function1<? super Continuation<? super T>, ? extends Object> $this$startCoroutineUndispatched, Continuation<? super T> completion) {
        Object result;
        Intrinsics.checkNotNullParameter($this$startCoroutineUndispatched, "$this$startCoroutineUndispatched");
        Intrinsics.checkNotNullParameter(completion, "completion");
        Continuation actualCompletion = DebugProbesKt.probeCoroutineCreated(completion);
        try {
            CoroutineContext context = completion.getContext();
            // The value from c is handed back to a in finally, so that pairing holds even when the
            // block throws.
            Object oldState = ThreadContextKt.updateThreadContext(context, null);
            try {
                result = ((Function1) TypeIntrinsics.beforeCheckcastToFunctionOfArity($this$startCoroutineUndispatched, 1)).invoke(actualCompletion);
            } finally {
                ThreadContextKt.restoreThreadContext(context, oldState);
            }
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            actualCompletion.resumeWith(ResultKt.createFailure(th));
            // Returning here keeps a failed start from also being resumed with a result below.
            return;
        }
        // Any value other than the COROUTINE_SUSPENDED marker is delivered at once; for the marker nothing
        // is resumed here.
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            Result.Companion companion2 = Result.Companion;
            actualCompletion.resumeWith(result);
        }
    }

    /**
     * Two-argument form of startUndispatched, passing r as the block's receiver.
     */
    public static final <R, T> void startUndispatched(Function2<? super R, ? super Continuation<? super T>, ? extends Object> $this$startCoroutineUndispatched, R r, Continuation<? super T> completion) {
        Object result;
        Intrinsics.checkNotNullParameter($this$startCoroutineUndispatched, "$this$startCoroutineUndispatched");
        Intrinsics.checkNotNullParameter(completion, "completion");
        Continuation actualCompletion = DebugProbesKt.probeCoroutineCreated(completion);
        try {
            CoroutineContext context = completion.getContext();
            Object oldState = ThreadContextKt.updateThreadContext(context, null);
            try {
                result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity($this$startCoroutineUndispatched, 2)).invoke(r, actualCompletion);
            } finally {
                ThreadContextKt.restoreThreadContext(context, oldState);
            }
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            actualCompletion.resumeWith(ResultKt.createFailure(th));
            return;
        }
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            Result.Companion companion2 = Result.Companion;
            actualCompletion.resumeWith(result);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
