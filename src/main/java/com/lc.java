package com;

/**
 * Every ic.d callback is empty, so a subclass overrides only the ones it needs.
 */
public class lc implements ic.d {

  @Override
  public void a(ic transition) {}

  @Override
  public void b(ic transition) {}

  @Override
  public void c(ic transition) {}

  @Override
  public void d(ic transition) {}
}
