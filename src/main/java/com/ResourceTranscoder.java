package com;

import com.bumptech.glide.load.engine.Resource;

/**
 * Turns one resource into another.
 */
public interface ResourceTranscoder<Z, R> {
    Resource<R> transcode(Resource<Z> resource);

    String getId();
}
