package app.threading;

import android.os.Looper;

import androidx.annotation.RestrictTo;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposables;

import kotlin.jvm.internal.Intrinsics;

public final class MainThreadChecker {
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public static final boolean checkMainThread(Observer<?> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Returns true at once when the current thread's looper is the main looper, and the
        // observer is not touched.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            return true;
        }
        // Off the main thread, the observer gets a disposable first and the error after it, and
        // the caller gets false.
        observer.onSubscribe(Disposables.empty());
        Thread thread = Thread.currentThread();
        Intrinsics.checkNotNullExpressionValue(thread, "Thread.currentThread()");
        observer.onError(new IllegalStateException("Expected to be called on the main thread but was " + thread.getName()));
        return false;
    }
}
