package com;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.R;

/**
 * Helper class for MaterialButton that keeps the shape and stroke of its background layers in sync.
 */
public class MaterialButtonHelper {

  /**
   * Decides whether getDrawable expects the InsetDrawable wrapper at layer 0 or reads the
   * LayerDrawable directly.
   */
  public static final boolean IS_LOLLIPOP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

  public LayerDrawable layerDrawable;

  public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
    materialButton = button;
    this.shapeAppearanceModel = shapeAppearanceModel;
  }

  public final MaterialButton materialButton;
  public ShapeAppearanceModel shapeAppearanceModel;
  public int insetLeft;
  public int insetRight;
  public int insetTop;
  public int insetBottom;
  public int cornerRadius;
  public int strokeWidth;

  public PorterDuff.Mode backgroundTintMode;
  public ColorStateList backgroundTint;
  public ColorStateList strokeColor;
  public ColorStateList rippleColor;
  public Drawable rippleDrawable;
  public boolean roundedCorners = false;
  public boolean checkable;
  public boolean checked = false;
  public boolean pressed = false;


    /**
     * Returns the shapeable layer of the background: the third layer if there are more than two,
     * otherwise the second. Returns null if the background has fewer than two layers.
     */
    public Shapeable getMaterialShapeDrawable() {
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            return (Shapeable)
                    (layerDrawable.getNumberOfLayers() > 2
                            ? layerDrawable.getDrawable(2)
                            : layerDrawable.getDrawable(1));
        }

        return null;
    }

  /**
   * The second layer of the unwrapped LayerDrawable, which receives the stroke in updateTint.
   */
  public MaterialShapeDrawable getBackgroundDrawable() {
    return getDrawable(/* canBeRipple= */ false);
  }

    /**
     * On API 21 and above, layer 0 must be an InsetDrawable wrapping a LayerDrawable, or the casts
     * throw ClassCastException. Index 0 is the ripple layer and index 1 is the background.
     */
    public final MaterialShapeDrawable getDrawable(boolean canBeRipple) {
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }

        // From API 21 on the LayerDrawable is wrapped in an InsetDrawable. Unwrap the
        // LayerDrawable first in this case.
        LayerDrawable rippleLayerDrawable =
                (IS_LOLLIPOP ? ((LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable()) : layerDrawable);

        return (MaterialShapeDrawable) rippleLayerDrawable.getDrawable(canBeRipple ? 0 : 1);
    }

  /**
   * Returns the drawable in the first layer of the background, or null if there is no background.
   */
    public final MaterialShapeDrawable getRippleDrawable() {
        return getDrawable(/* canBeRipple= */ true);
    }

    /**
     * The mask stroke is touched only when a background exists. It uses the same width and is
     * drawn in colorSurface while checked, otherwise transparent.
     */
    public final void updateTint() {
        MaterialShapeDrawable backgroundDrawable = getBackgroundDrawable();
        MaterialShapeDrawable maskDrawable = getRippleDrawable();
        if (backgroundDrawable != null) {
            backgroundDrawable.setStroke(strokeWidth, strokeColor);
            if (maskDrawable != null) {
                maskDrawable.setStroke(
                        strokeWidth, checked ? MaterialColors.getColor(materialButton, R.attr.colorSurface) : Color.TRANSPARENT);
            }
        }
    }

  /**
   * The model is stored first, so it is kept even when no background layers exist yet. Each layer
   * is looked up again on every call, never cached.
   */
  public void updateShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
    this.shapeAppearanceModel = shapeAppearanceModel;
    if (getBackgroundDrawable() != null) {
      MaterialShapeDrawable backgroundDrawable = getBackgroundDrawable();
      backgroundDrawable.setShapeAppearanceModel(shapeAppearanceModel);
    }
    if (getRippleDrawable() != null) {
      MaterialShapeDrawable rippleShapeDrawable = getRippleDrawable();
      rippleShapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
    }
    // The shapeable layer takes the model through its setter, while the other two layers have the
    // field assigned and are invalidated by hand.
    if (getMaterialShapeDrawable() != null)
    getMaterialShapeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
  }


}
