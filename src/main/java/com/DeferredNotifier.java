/*
 * When run, passes the host's target, the host's result unwrapped through ResultWrapper, and the
 * two stored ints to the host's callback; the result must be a ResultWrapper or the cast throws.
 */
package com;

public class DeferredNotifier implements Runnable {
    public final PendingResultHandler host;
    public final int valueX;
    public final int valueY;

    public DeferredNotifier(PendingResultHandler host, int valueX, int valueY) {
        this.host = host;
        this.valueX = valueX;
        this.valueY = valueY;
    }

    @Override
    public void run() {
        host.callback.deliver(host.target, ((ResultWrapper) host.result).getValue(), valueX, valueY);
    }
}
