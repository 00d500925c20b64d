package app.threading;

import android.os.Looper;

import androidx.annotation.RestrictTo;

import r8.Observer;

import v8.Disposables;

import z9.Intrinsics;

public final class MainThreadChecker {
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public static final boolean checkMainThread(Observer<?> observer) {
        Intrinsics.g(observer, "observer");
        // Returns true at once when the current thread's looper is the main looper, and the
        // observer is not touched.
        if (Intrinsics.a(Looper.myLooper(), Looper.getMainLooper())) {
            return true;
        }
        // Off the main thread, the observer gets a disposable first and the error after it, and
        // the caller gets false.
        observer.c(Disposables.b());
        Thread thread = Thread.currentThread();
        Intrinsics.b(thread, "Thread.currentThread()");
        observer.b(new IllegalStateException("Expected to be called on the main thread but was " + thread.getName()));
        return false;
    }
}
