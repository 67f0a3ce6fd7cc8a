package com;

import android.content.Context;

/**
 * Makes a model loader, and is told when it is no longer needed.
 */
public interface ModelLoaderFactory<T, Y> {
    void teardown();

    ModelLoader<T, Y> build(Context context, ModelRegistry registry);
}
