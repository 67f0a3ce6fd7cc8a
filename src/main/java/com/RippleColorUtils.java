package com;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

/** Class that manages a ripple color used in material components. */
public class RippleColorUtils {
  public static final boolean SDK_AT_LEAST_LOLLIPOP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
  /**
   * Enabled plus pressed is the state whose color is compared against the default color.
   */
  public static final int[] ENABLED_STATE_SET = new int[] {android.R.attr.state_enabled,
      android.R.attr.state_pressed};
  public static final String TAG = RippleColorUtils.class.getSimpleName();

  /**
   * Returns the given ripple color, or a transparent color state list if it is null. On API 22 to
   * 27, logs a warning when the default color is fully transparent while the enabled and pressed
   * state color is not.
   *
   * @param rippleColor The ripple color.
   * @return The ripple color to use.
   */
  public static ColorStateList sanitize(ColorStateList rippleColor) {
    // For api 22 to 27
    // If the default color is fully transparent and the pressed state is not fully transparent,
    // emit a warning that developers should use a non-transparent color as the default color.
    int sdk = Build.VERSION.SDK_INT;
    // A null input becomes a transparent list, so the result is never null.
    if (rippleColor != null) {
      // Applies only on API 22 through 27. It only logs; the color is returned unchanged either
      // way.
      if (sdk >= Build.VERSION_CODES.LOLLIPOP_MR1 && sdk <= Build.VERSION_CODES.O_MR1
          && Color.alpha(rippleColor.getDefaultColor()) == 0
          && Color.alpha(rippleColor.getColorForState(ENABLED_STATE_SET, 0)) != 0) {
        Log.w(
            TAG,
            "Use a non-transparent color for the default color as it will be used to finish"
                + " ripple animations.");
      }
    } else {
      rippleColor = ColorStateList.valueOf(Color.TRANSPARENT);
    }
    return rippleColor;
  }

  /**
   * Returns whether the given states contain state indicating that a view is enabled and in an
   * active state (i.e., one of: focused, pressed or hovered).
   */
  public static boolean hasEnabledActiveState(final int[] stateSet) {
    boolean enabled = false;
    boolean active = false;
    // State order does not matter. Both flags must appear somewhere in the set, so an empty set
    // gives false. A null set throws NullPointerException.
    for (int state : stateSet) {
      if (state == android.R.attr.state_enabled) {
        enabled = true;
      } else if (state == android.R.attr.state_focused
          || state == android.R.attr.state_pressed
          || state == android.R.attr.state_hovered) {
        active = true;
      }
    }
    return enabled && active;
  }
}
