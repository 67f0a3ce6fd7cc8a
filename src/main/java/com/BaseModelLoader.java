package com;

/**
 * A model loader that hands the work to a loader of Uris.
 */
public class BaseModelLoader {
    public final yg uriLoader;

    public BaseModelLoader(yg uriLoader) {
        this.uriLoader = uriLoader;
    }
}
