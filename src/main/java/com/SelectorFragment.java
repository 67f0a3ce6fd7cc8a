/*
 * Base fragment keeping selection listeners in insertion order, each listener once.
 */
package com;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class SelectorFragment<S> extends Fragment {

  public final LinkedHashSet<SelectionListener<S>> listeners = new LinkedHashSet<>();

}
