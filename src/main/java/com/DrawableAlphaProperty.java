package com;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Property;

import java.util.WeakHashMap;

/**
 * A {@link Property} for the alpha of a {@link Drawable}. Before KitKat the values set are also
 * kept in {@link #alphaMap} and read back from it.
 */
public class DrawableAlphaProperty extends Property<Drawable, Integer> {

    /**
     * Weak keys keep drawables collectable. Used only below KitKat, where Drawable.getAlpha is not
     * available.
     */
    public final WeakHashMap<Drawable, Integer> alphaMap = new WeakHashMap<Drawable, Integer>();

    public static final Property<Drawable, Integer> ALPHA = new DrawableAlphaProperty();

    public DrawableAlphaProperty() {
        super(Integer.class, "drawableAlphaCompat");
    }

    /**
     * Returns the alpha of the specified drawable. The default alpha is 255.
     */
    @Override
    public Integer get(Drawable object) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return object.getAlpha();
        } else {
            if (alphaMap.containsKey(object)) {
                return alphaMap.get(object);
            }
            // A drawable never set through this property reads as fully opaque, 255.
            return 255;
        }
    }

    /**
     * Controls the alpha (0-255) of the given drawable.
     */
    @Override
    public void set(Drawable object, Integer value) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Recorded before setAlpha so get() can read it back on versions without
            // Drawable.getAlpha.
            alphaMap.put(object, value);
        }
        object.setAlpha(value);
    }
}
