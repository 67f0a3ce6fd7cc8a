package com;

import java.util.HashMap;

/**
 * The model loaders by model and data class.
 */
public class ModelRegistry {
    public final HashMap<MultiClassKey, ModelLoader<?, ?>> loaders = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T, Y> ModelLoader<T, Y> loaderFor(Class<T> modelClass, Class<Y> dataClass) {
        return (ModelLoader<T, Y>) loaders.get(new MultiClassKey(modelClass, dataClass));
    }
}
