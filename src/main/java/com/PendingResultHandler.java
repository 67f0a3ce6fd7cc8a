package com;

/**
 * A load whose result and progress are handed to callbacks later, on another thread.
 */
public class PendingResultHandler {
    /** Told of the result of the load. */
    public interface ResultCallback {
        void onResult(Object target, Object result);
    }

    /** Told of the progress of the load. */
    public interface ProgressCallback {
        void deliver(Object target, Object value, int current, int total);
    }

    public ResultCallback resultCallback;
    public ProgressCallback callback;
    public Object target;
    public Object resultProvider;
    public Object result;
}
