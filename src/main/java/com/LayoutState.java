/*
 * Mutable holder of public layout fields, with no behaviour or checks of its own.
 */
package com;

public class LayoutState {
  public int count;

  public boolean hasChanged;

  public int offset;

  public boolean isVisible;

  public int [] values;

  public int gap;

  public int top;

  public int bottom;

  public int left;

  public int right;

  public int index;
}
