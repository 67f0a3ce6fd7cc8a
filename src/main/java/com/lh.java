package com;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;

/** Loads {@link File}s by delegating to a loader for {@link Uri}s. */
public class lh extends BaseModelLoader
    implements yg {
  /**
   * All loading is delegated to the wrapped loader.
   */
  public lh(yg concreteLoader) {
    super(concreteLoader);
  }

  public static class a implements zg<File,
      InputStream> {

    /**
     * This factory keeps no state, so there is nothing to do here.
     */
    @Override
    public void a() {
      // Do nothing.
    }

    @Override
    public yg<File, InputStream> b(Context context,
                                                ModelRegistry multiFactory) {
      // File support rests on the registry's Uri-to-InputStream loader, so that pairing must be
      // registered.
      return new lh(multiFactory.loaderFor(Uri.class, InputStream.class));
    }
  }
}
