package com;

import com.bumptech.glide.load.engine.Resource;

/**
 * Decodes a source into a resource of the given size.
 */
public interface ResourceDecoder {
    String getId();

    Resource decode(Object source, int width, int height);
}
