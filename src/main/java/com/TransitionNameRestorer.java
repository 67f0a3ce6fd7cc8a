package com;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;

public class TransitionNameRestorer implements Runnable {
    public final ArrayList<View> views;
    public final Map<String, String> transitionNames;

    public TransitionNameRestorer(TransitionHost host, ArrayList<View> views,
                           Map<String, String> newTransitionNames) {
        this.views = views;
        this.transitionNames = newTransitionNames;
    }

    @Override
    public void run() {
        int n = views.size();
        // Whatever j7.v returns for each view is the key into transitionNames. A key missing from
        // the map yields null, which is passed on to j7.g0.
        for (int i = 0; i < n; i++) {
            View view = views.get(i);
            String transitionName = j7.v(view);
            j7.g0(view, transitionNames.get(transitionName));
        }
    }
}
