package com.cc680.http.callback;

/**
 * Stand-in for the com.cc680 HTTP library, which no registry serves: only what this project calls.
 * The callback that a caller hands to a task; its type argument is the type the answer is parsed into.
 */
public abstract class BaseCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onFailure(int code, String msg);
}
