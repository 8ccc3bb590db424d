package com.u8e.ejg.pgu.uitls.http;

/**
 * The wrapper of every response; only data, the payload, is read.
 */
public class BaseInfo<T> {

    private T data;

    public T getData() {
        return data;
    }
}
