/*
 * Exposes a "children alpha" as an animatable Property on a ViewGroup. The value is kept as a view
 * tag, so get reads back whatever set last stored, and set pushes that value onto each child
 * present at that moment.
 */
package com;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.R;

import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stores an alpha value as a tag on a ViewGroup and applies it to all of its children.
 */
public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
  public static final Property<ViewGroup, Float> CHILDREN_ALPHA =
      new ChildrenAlphaProperty("childrenAlpha");

  public ChildrenAlphaProperty(String name) {
    super(Float.class, name);
  }

  @Override
  public Float get(ViewGroup object) {
    Float alpha = (Float) object.getTag(R.id.mtrl_internal_children_alpha_tag);
    // No tag means set was never called on this group, so the result is fully opaque 1.
    return alpha != null ? alpha : 1f;
  }

  @Override
  public void set(ViewGroup viewGroup, Float alpha) {
    float value = alpha;
    viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, value);
    for (int i = 0, count = viewGroup.getChildCount(); i < count; i++) {
      View child = viewGroup.getChildAt(i);
      child.setAlpha(value);
    }
  }
}
