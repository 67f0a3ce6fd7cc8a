package com;

/**
 * Has a single method, so a lambda can implement it.
 */
public interface FloatCallback {
  /**
   * Callback function.
   *
   * @param value new value
   */
  void onValueChanged(float value);
}
