package app.observable;

import io.reactivex.Observable;

import io.reactivex.functions.Action;

public final class BufferedActionObservable<T> extends SourceObservable<T, T> {
    public final Action action;
    public final int bufferSize;
    public final boolean delayError;
    public final boolean eager;

    /**
     * Keeps the buffer size, the error-delay and eager flags and the action; none of them is
     * validated here.
     */
    public BufferedActionObservable(Observable<T> source, int bufferSize, boolean delayError, boolean eager, Action action) {
        super(source);
        this.bufferSize = bufferSize;
        this.delayError = delayError;
        this.eager = eager;
        this.action = action;
    }
}
