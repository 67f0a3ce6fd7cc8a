/*
 * Tracks started and destroyed state and broadcasts each transition to weakly held Glide
 * LifecycleListeners.
 */
package com;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A {@link LifecycleProvider} that keeps weakly referenced {@link LifecycleListener}s and forwards
 * start, stop and destroy events to them.
 */
public class LifecycleManager implements LifecycleProvider {
    /**
     * Backed by a WeakHashMap, so the set does not keep listeners alive and adding the same
     * listener twice has no effect.
     */
    public final Set<LifecycleListener> listeners =
            Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());
    public boolean isStarted;
    public boolean isDestroyed;

    @Override
    public void addListener(LifecycleListener listener) {
        listeners.add(listener);

        // A new listener immediately gets the current state.
        if (isDestroyed) {
            // Destroyed is checked first because destroy never clears isStarted, so a late
            // listener gets onDestroy even after a start.
            listener.onDestroy();
        } else if (isStarted) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    public void destroy() {
        isDestroyed = true;
        // Iterates over a snapshot, so a listener can add or remove listeners during its callback
        // without a ConcurrentModificationException.
        for (LifecycleListener lifecycleListener : Util.getSnapshot(listeners)) {
            lifecycleListener.onDestroy();
        }
    }

    public void start() {
        isStarted = true;
        for (LifecycleListener lifecycleListener : Util.getSnapshot(listeners)) {
            lifecycleListener.onStart();
        }
    }

    public void stop() {
        isStarted = false;
        for (LifecycleListener lifecycleListener : Util.getSnapshot(listeners)) {
            lifecycleListener.onStop();
        }
    }
}
