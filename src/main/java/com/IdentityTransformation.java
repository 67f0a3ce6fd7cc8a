package com;

/**
 * Returns the resource it was given unchanged.
 */
public class IdentityTransformation<Z> implements jj<Z, Z> {
  /**
   * The class holds no state, so one shared instance serves every caller.
   */
  public static final IdentityTransformation<?> IDENTITY = new IdentityTransformation<>();

  @Override
  public rf<Z> a(rf<Z> resource) {
    return resource;
  }

  @Override
  public String getId() {
    return "";
  }
}
