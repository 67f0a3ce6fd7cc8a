/*
 * Abstract Animatable drawable whose subclasses also report activity and accept an integer value.
 */
package com;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class AnimatedDrawable extends Drawable implements Animatable {
  public abstract boolean isActive();

  public abstract void setValue(int value);
}
