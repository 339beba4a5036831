package com.ys.soul.model;

/**
 * Part of the Soul replacement: the parsed body, or the exception of a failed request.
 */
public class Response<T> {
    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null && body != null;
    }
}
