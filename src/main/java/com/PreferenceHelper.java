/*
 * Lazily creates one shared SharedPreferences on the first call and returns that same instance
 * afterwards. Locking on the SharedPreferences class keeps concurrent first calls from building
 * two instances.
 */
package com;

import android.content.Context;
import android.content.SharedPreferences;

/** Used to hold a {@link SharedPreferences} singleton. */
public final class PreferenceHelper {
  public static SharedPreferences sharedPreferences;
  /// @return the SharedPreferences
  public static SharedPreferences getSharedPreferences(
      Context context) throws Exception {
    synchronized (SharedPreferences.class) {
      if (sharedPreferences == null) {
        sharedPreferences =
            CommonUtils.obtain(
                new PreferenceSource(context));
      }
      return sharedPreferences;
    }
  }
}
