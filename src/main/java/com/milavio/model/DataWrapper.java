package com.milavio.model;

/**
 * The outcome of an asynchronous request: its data, or the throwable that ended it.
 */
public class DataWrapper<T> {
    private T data;
    private Throwable throwable;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
