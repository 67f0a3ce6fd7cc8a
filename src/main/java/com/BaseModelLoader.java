package com;

/**
 * A model loader that hands the work to a loader of Uris.
 */
public class BaseModelLoader {
    public final ModelLoader uriLoader;

    public BaseModelLoader(ModelLoader uriLoader) {
        this.uriLoader = uriLoader;
    }
}
