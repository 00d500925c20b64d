/*
 * Base controller holding one reference to its host, which attachView can swap and release clears;
 * after release every getter returns null until a host is attached again.
 */
package controller;

/**
 * A controller bound to its host; getView, getHolder and getHost all name that host.
 */
public class BaseController<T> {
    private T view;

    public BaseController(T view) {
        this.view = view;
    }

    public void attachView(T view) {
        this.view = view;
    }

    public T getView() {
        return view;
    }

    public T getHolder() {
        return view;
    }

    public T getHost() {
        return view;
    }

    public void release() {
        view = null;
    }
}
