/*
 * Orders items by bounds fetched through an ItemSource, comparing top edges first, then left, then
 * bottom, then right. The horizontal order is flipped when rtl is set.
 */
package com;

import android.graphics.Rect;

import java.util.Comparator;

/**
 * Compares two items by their bounds, top-to-bottom, then left-to-right (reversed when rtl is set).
 */
public class RectPositionComparator<T> implements Comparator<T> {
  public final ItemSource<T> boundsProvider;
  /**
   * Both scratch rectangles are reused on every compare, so two compares running at once on
   * separate threads would overwrite each other's bounds.
   */
  public final Rect firstRect;
  public final Rect secondRect;
  public final boolean rtl;

  public RectPositionComparator(boolean rtl, ItemSource<T> boundsProvider) {
    this.firstRect = new Rect();
    this.secondRect = new Rect();
    this.rtl = rtl;
    this.boundsProvider = boundsProvider;
  }

  @Override
  public int compare(T first, T second) {
    boundsProvider.getBounds(first, firstRect);
    boundsProvider.getBounds(second, secondRect);

    if (firstRect.top < secondRect.top) {
      return -1;
    } else if (firstRect.top > secondRect.top) {
      return 1;
    } else if (firstRect.left < secondRect.left) {
      // When the tops are equal, take lefts of 10 and 50. Left to right gives -1, which puts 10
      // first; with rtl it gives 1, which puts 50 first.
      return rtl ? 1 : -1;
    } else if (firstRect.left > secondRect.left) {
      return !rtl ? 1 : -1;
    } else if (firstRect.bottom < secondRect.bottom) {
      return -1;
    } else if (firstRect.bottom > secondRect.bottom) {
      return 1;
    } else if (firstRect.right < secondRect.right) {
      return rtl ? 1 : -1;
    } else if (firstRect.right > secondRect.right) {
      return !rtl ? 1 : -1;
    } else {
      return 0;
    }
  }
}
