package com;

/** Holds a reference to a listener. */
public class ListenerHolder {
    /**
     * Set once at construction and never replaced.
     */
    public final Listener listener;

    public ListenerHolder(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {}
}
