/*
 * Transcoder that returns its input resource as it is, so source and target types are the same;
 * IDENTITY is one shared instance.
 */
package com;

import com.bumptech.glide.load.engine.Resource;

/**
 * Returns the resource it was given unchanged.
 */
public class IdentityTransformation<Z> implements ResourceTranscoder<Z, Z> {
  public static final IdentityTransformation<?> IDENTITY = new IdentityTransformation<>();

  @Override
  public Resource<Z> transcode(Resource<Z> resource) {
    return resource;
  }

  @Override
  public String getId() {
    return "";
  }
}
