/*
 * Model loader for File inputs built around the loader the registry returns for Uri to
 * InputStream, which is passed to the base class. Its Factory builds a new one from the registry
 * on each build call and has nothing to release on teardown.
 */
package com;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;

/** Loads {@link File}s by delegating to a loader for {@link Uri}s. */
public class FileLoader extends BaseModelLoader
    implements ModelLoader {
  public FileLoader(ModelLoader concreteLoader) {
    super(concreteLoader);
  }

  public static class Factory implements ModelLoaderFactory<File,
      InputStream> {

    @Override
    public void teardown() {
      // Do nothing.
    }

    @Override
    public ModelLoader<File, InputStream> build(Context context,
                                                ModelRegistry multiFactory) {
      return new FileLoader(multiFactory.loaderFor(Uri.class, InputStream.class));
    }
  }
}
