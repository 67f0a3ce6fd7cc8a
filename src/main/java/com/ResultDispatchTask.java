package com;

/**
 * Passes the target and the provider's result of a {@link PendingResultHandler} to its callback.
 */
public class ResultDispatchTask implements Runnable {

    public final PendingResultHandler task;

    public ResultDispatchTask(PendingResultHandler task) {
        this.task = task;
    }

    @Override
    public void run() {
        PendingResultHandler pendingResultHandler = task;
        // The result is read when the task runs, not when it is built; resultProvider must be a
        // ResultProvider or the cast throws.
        pendingResultHandler.resultCallback.onResult(pendingResultHandler.target, ((ResultProvider) pendingResultHandler.resultProvider).getResult());
    }
}
