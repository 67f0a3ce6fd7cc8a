/*
 * Holds what an end-icon behaviour needs from its TextInputLayout: the layout, its context and the
 * end-icon button found by id. It gives hooks that subclasses override, which by default do
 * nothing, accept every box mode and ask for no tint. boxBackgroundOf reaches the layout's
 * non-public box background getter by reflection.
 */
package com;

import android.content.Context;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.textfield.TextInputLayout;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.R;

import java.lang.reflect.Method;

/**
 * The behaviour of a text field's end icon.
 */
public abstract class EndIconDelegate {
    public final TextInputLayout textInputLayout;
    public final Context context;
    public final CheckableImageButton endIconView;

    public EndIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.context = textInputLayout.getContext();
        this.endIconView = textInputLayout.findViewById(R.id.text_input_end_icon);
    }

    public void setUp() {
    }

    public void clearListeners() {
    }

    public boolean isBoxBackgroundModeSupported(int boxBackgroundMode) {
        return true;
    }

    public boolean shouldTintEndIcon() {
        return false;
    }

    /** The text field's box background, which the layout keeps to itself. */
    public static MaterialShapeDrawable boxBackgroundOf(TextInputLayout layout) {
        try {
            // getDeclaredMethod looks only at TextInputLayout itself, so the getter must be
            // declared there under this exact name. A missing method or a failed call becomes an
            // IllegalStateException that wraps the cause.
            Method getter = TextInputLayout.class.getDeclaredMethod("getBoxBackground");
            getter.setAccessible(true);
            return (MaterialShapeDrawable) getter.invoke(layout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
