/*
 * A checkbox that follows the Material checkbox setup. It wraps its context in a theme overlay and
 * applies any buttonTint given in XML. It can also tint its box from theme colours. When
 * useMaterialThemeColors is set and no tint exists by attach time, a four-state tint list is built
 * from colorControlActivated, colorSurface and colorOnSurface, cached, and applied.
 */
package com;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.R;

public class ThemedCheckBox extends AppCompatCheckBox {
    public static final int DEF_STYLE_RES = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;

    /**
     * State sets are matched in order and the first match wins; a negative id means that state
     * must be absent. Each index lines up with tintColors in getMaterialThemeColorsTintList.
     */
    public static final int[][] ENABLED_STATES = new int[][]{
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, // 0
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, // 1
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, // 2
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked} // 3
    };

    public boolean useMaterialThemeColors;

    public ColorStateList materialThemeColorsTintList;

    public ThemedCheckBox(Context context, AttributeSet attributeSet) {
        // The overlay has to be applied in the super call, so that getContext() afterwards returns
        // the themed context used to read attributes.
        super(MaterialThemeOverlay.wrap(context, attributeSet, R.attr.checkboxStyle, DEF_STYLE_RES), attributeSet, R.attr.checkboxStyle);
        Context themedContext = this.getContext();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(
                themedContext, attributeSet, R.styleable.MaterialCheckBox, R.attr.checkboxStyle, DEF_STYLE_RES
        );
        if (attributes.hasValue(R.styleable.MaterialCheckBox_buttonTint)) {
            // An XML buttonTint is set here. Because the tint is then non-null, onAttachedToWindow
            // will not replace it with theme colours.
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, attributes, R.styleable.MaterialCheckBox_buttonTint));
        }

        useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);
        // The TypedArray must be recycled after reading and cannot be used afterwards.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built on first use and reused on later calls.
        if (materialThemeColorsTintList == null) {
            int[] tintColors = new int[ENABLED_STATES.length];
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            // Each colour is layered over the surface at a given alpha: the full activated colour
            // when enabled and checked, on-surface at 0.54 when enabled and unchecked, and
            // on-surface at 0.38 for both disabled states.
            tintColors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.0F);
            tintColors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54F);
            tintColors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38F);
            tintColors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38F);
            materialThemeColorsTintList = new ColorStateList(ENABLED_STATES, tintColors);
        }

        return materialThemeColorsTintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colours apply only when no tint is already present, so a buttonTint set from XML
        // or code takes precedence.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }

    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false clears the tint to null; it does not restore an earlier XML tint.
        CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
