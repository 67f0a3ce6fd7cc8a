package com;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Small text helpers shared by the screens.
 */
public class StringHelper {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Puts a layout's content at one gravity and gives a text view its background and gravity. */
    public static void setGravityAndBackground(LinearLayout layout, int layoutGravity, TextView view, int backgroundRes, int viewGravity) {
        layout.setGravity(layoutGravity);
        view.setBackgroundResource(backgroundRes);
        view.setGravity(viewGravity);
    }
}
