package com;

import com.bumptech.glide.manager.LifecycleListener;

/**
 * Tells listeners of start, stop and destroy.
 */
public interface LifecycleProvider {
    void addListener(LifecycleListener listener);
}
