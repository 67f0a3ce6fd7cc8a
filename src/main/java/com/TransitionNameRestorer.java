package com;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransitionImpl;

import java.util.ArrayList;
import java.util.Map;

public class TransitionNameRestorer implements Runnable {
    public final ArrayList<View> views;
    public final Map<String, String> transitionNames;

    public TransitionNameRestorer(FragmentTransitionImpl host, ArrayList<View> views,
                           Map<String, String> newTransitionNames) {
        this.views = views;
        this.transitionNames = newTransitionNames;
    }

    @Override
    public void run() {
        int n = views.size();
        // Whatever getTransitionName returns for each view is the key into transitionNames. A key missing from
        // the map yields null, which is passed on to setTransitionName.
        for (int i = 0; i < n; i++) {
            View view = views.get(i);
            String transitionName = ViewCompat.getTransitionName(view);
            ViewCompat.setTransitionName(view, transitionNames.get(transitionName));
        }
    }
}
