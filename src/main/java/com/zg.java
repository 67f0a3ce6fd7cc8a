package com;

import android.content.Context;

/**
 * Makes a model loader, and is told when it is no longer needed.
 */
public interface zg<T, Y> {
    void a();

    yg<T, Y> b(Context context, ModelRegistry registry);
}
