/*
 * A CornerSize that gives the same fixed radius for any bounds; two instances are equal exactly
 * when their radii compare equal with ==.
 */
package com;

import com.google.android.material.shape.CornerSize;

import android.graphics.RectF;

import java.util.Arrays;

public final class AbsoluteCornerSize implements CornerSize {
  public final float radius;

  public AbsoluteCornerSize(float radius) {
    this.radius = radius;
  }

  @Override
  public float getCornerSize(RectF rectF) { return radius; }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof AbsoluteCornerSize)) {
      return false;
    }

    AbsoluteCornerSize that = (AbsoluteCornerSize) object;
    return radius == that.radius;
  }

  @Override
  public int hashCode() { return Arrays.hashCode(new Object[] {radius}); }
}
