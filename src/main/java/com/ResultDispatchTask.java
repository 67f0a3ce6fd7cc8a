package com;

/**
 * Passes the target and the provider's result of a {@link PendingResultHandler} to its callback.
 */
public class ResultDispatchTask implements Runnable {

    public final PendingResultHandler handler;

    public ResultDispatchTask(PendingResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // The result is read when the task runs, not when it is built; resultProvider must be a
        // ResultProvider or the cast throws.
        handler.resultCallback.onResult(handler.target, ((ResultProvider) handler.resultProvider).getResult());
    }
}
