package com.lzy.okgo.model;

/**
 * Stand-in for the OkGo HTTP library (not served): the answer handed to a callback (the body, or
 * null with the exception when no answer came).
 */
public class Response<T> {
    private final T body;
    private final int code;
    private final Throwable exception;

    public Response(T body, int code, Throwable exception) {
        this.body = body;
        this.code = code;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }
}
