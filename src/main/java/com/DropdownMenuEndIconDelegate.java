/*
 * Drives an exposed dropdown menu inside a TextInputLayout. setUp builds the popup backgrounds,
 * the arrow end icon, its click handler and the fade animators, and it registers a listener that
 * configures the AutoCompleteTextView once attached. Every show or hide goes through
 * showHideDropdown, which flips dropdownShowing through updateDropdownState and then opens or
 * dismisses the popup. dropdownPopupDirty, set after a text change while the popup is open, makes
 * the next showHideDropdown call only clear the flag, unless the last toggle is over 300 ms old.
 * The edit text must be an AutoCompleteTextView, or the cast helper throws.
 */
package com;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.R;

public class DropdownMenuEndIconDelegate extends EndIconDelegate {

  /**
   * Evaluated once at class load. API 21+ gets ripple backgrounds, state-list popups, a dismiss
   * listener and the animated arrow; older versions flip the state directly and toggle
   * endIconView.
   */
  public static final boolean IS_LOLLIPOP_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

  /**
   * When true, the next showHideDropdown call only clears this flag and does nothing else.
   */
  public boolean dropdownPopupDirty = false;
  /**
   * The last state this delegate applied; updateDropdownState acts only when asked for a different
   * one.
   */
  public boolean dropdownShowing = false;
  public ValueAnimator fadeInAnimator;
  public ValueAnimator fadeOutAnimator;
  /**
   * Set as the popup background for filled boxes; popupBackground is used for outline boxes.
   */
  public StateListDrawable dropdownBackground;
  public MaterialShapeDrawable popupBackground;
  /**
   * Starts at Long.MAX_VALUE, so the first computed gap is negative and isLastToggleOutdated
   * returns true.
   */
  public long dropdownToggleTime = Long.MAX_VALUE;
  /**
   * Assigned at the end of setUp and read by the accessibility delegate on click events, so setUp
   * must run before such events arrive.
   */
  public AccessibilityManager accessibilityManager;

  public final TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void afterTextChanged(final Editable editable) {
      // Throws if the layout's edit text is not an AutoCompleteTextView.
      final AutoCompleteTextView dropdown =
          castToAutoCompleteTextView(DropdownMenuEndIconDelegate.this, textInputLayout.getEditText());
      // Posting defers the read to a later pass of the message loop, so it sees the popup state
      // after this text-change callback returns.
      dropdown.post(new Runnable() {
        @Override
        public void run() {
          boolean isPopupShowing = dropdown.isPopupShowing();
          // Syncs the stored state with the real popup, then marks it dirty only while the popup
          // is open.
          updateDropdownState(DropdownMenuEndIconDelegate.this, isPopupShowing);
          dropdownPopupDirty = isPopupShowing;
        }
      });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
  };
  public final TextInputLayout.AccessibilityDelegate accessibilityDelegate =
      new TextInputLayout.AccessibilityDelegate(textInputLayout) {
        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
          super.onInitializeAccessibilityNodeInfo(host, info);

          String spinnerClassName  = Spinner.class.getName();
          // Accessibility services are told the field is a Spinner.
          info.unwrap().setClassName(spinnerClassName );
          final boolean showingHintText;
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { showingHintText = info.unwrap().isShowingHintText();}

            else{  Bundle bundle = info.getExtras();
            // Before API 26 the showing-hint flag is kept in the node's extras
            showingHintText = bundle != null
              && (bundle.getInt("androidx.view.accessibility.AccessibilityNodeInfoCompat.BOOLEAN_PROPERTY_KEY", 0) & 4)
              == 4;}


          if (showingHintText) {

            info.setHintText(null);
          }
        }

        @Override
        public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
          super.onPopulateAccessibilityEvent(host, event);

          final AutoCompleteTextView dropdown =
              castToAutoCompleteTextView(DropdownMenuEndIconDelegate.this, textInputLayout.getEditText());

          // Toggles only for click events while touch exploration is on; other event types and
          // modes leave the popup unchanged.
          if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED
              && accessibilityManager.isTouchExplorationEnabled()) {

            showHideDropdown(DropdownMenuEndIconDelegate.this, dropdown);
          }
        }
      };
  public final TextInputLayout.OnEditTextAttachedListener attachStateListener =
      new TextInputLayout.OnEditTextAttachedListener() {
        @Override
        public void onEditTextAttached(TextInputLayout textInputLayout) {
          final AutoCompleteTextView autoCompleteTextView =
              castToAutoCompleteTextView(DropdownMenuEndIconDelegate.this, textInputLayout.getEditText());
          setPopupBackground(autoCompleteTextView);
          setUpDropdownShowHideBehavior(autoCompleteTextView);
          autoCompleteTextView.setThreshold(0);

          // Removing before adding keeps the watcher registered once, even if the same edit text
          // is attached again.
          autoCompleteTextView.removeTextChangedListener(textWatcher);
          autoCompleteTextView.addTextChangedListener(textWatcher);

          textInputLayout.setErrorIconDrawable(null);

          textInputLayout.setTextInputAccessibilityDelegate(accessibilityDelegate);

          textInputLayout.setEndIconVisible(true);
        }
      };

  public DropdownMenuEndIconDelegate(TextInputLayout endIconLayout) {
    super(endIconLayout);
  }

  @Override
  public boolean isBoxBackgroundModeSupported(int boxBackgroundMode) {
    // 0: no box background
    return boxBackgroundMode != TextInputLayout.BOX_BACKGROUND_NONE;
  }

  @Override
  public boolean shouldTintEndIcon() {
    return true;
  }

  @Override
  public void setUp() {
    // Used below as the corner radius of both popup backgrounds.
    final float popupElevationSize =
        context
            .getResources()
            .getDimensionPixelOffset(R.dimen.mtrl_shape_corner_size_small_component);
    final float popupElevation =
        context
            .getResources()
            .getDimensionPixelOffset(
                R.dimen.mtrl_exposed_dropdown_menu_popup_elevation);
    // Used below as the top and bottom padding of each popup background.
    final int dropdownPopupElevation =
        context
            .getResources()
            .getDimensionPixelOffset(
                R.dimen.mtrl_exposed_dropdown_menu_popup_vertical_padding);
    // The above-anchor background rounds all four corners; the below-anchor one has square top
    // corners (radius 0) and rounded bottom corners.
    final MaterialShapeDrawable aboveAnchorBackground =
        createPopupBackground(
            popupElevationSize, popupElevationSize, popupElevation, dropdownPopupElevation);
    final MaterialShapeDrawable belowAnchorBackground =
        createPopupBackground(0, popupElevationSize, popupElevation, dropdownPopupElevation);

    popupBackground = aboveAnchorBackground;
    dropdownBackground = new StateListDrawable();
    // StateListDrawable takes the first matching entry, and the empty state set matches
    // everything, so the state_above_anchor entry must be added first.
    dropdownBackground.addState(
        new int[] {android.R.attr.state_above_anchor}, aboveAnchorBackground);
    dropdownBackground.addState(new int[] {}, belowAnchorBackground);

    final int drawableRes =
       IS_LOLLIPOP_OR_LATER
            ? R.drawable.mtrl_dropdown_arrow
            : R.drawable.mtrl_ic_arrow_drop_down;
    textInputLayout.setEndIconDrawable(
        AppCompatResources.getDrawable(context, drawableRes));
    textInputLayout.setEndIconContentDescription(
        textInputLayout.getResources().getText(R.string.exposed_dropdown_menu_content_description));

    // showHideDropdown returns at once when the layout has no edit text.
    textInputLayout.setEndIconOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            final AutoCompleteTextView editText =
                (AutoCompleteTextView) textInputLayout.getEditText();
            showHideDropdown(DropdownMenuEndIconDelegate.this, editText);
          }
        });

    textInputLayout.addOnEditTextAttachedListener(attachStateListener);

    // Fade-in runs 0 to 1 over 67 ms and fade-out runs 1 to 0 over 50 ms, both linear; both feed
    // FadeAnimatorUpdateListener, and only fade-out gets an end listener.
    fadeInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    fadeInAnimator.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
    fadeInAnimator.setDuration(67);
    fadeInAnimator.addUpdateListener(new FadeAnimatorUpdateListener(this));

    fadeOutAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
    fadeOutAnimator.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
    fadeOutAnimator.setDuration(50);
    fadeOutAnimator.addUpdateListener(new FadeAnimatorUpdateListener(this));
    fadeOutAnimator.addListener(new FadeOutAnimatorListener(this));

    // 2: not important for accessibility
    ViewCompat.setImportantForAccessibility(endIconView, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
    accessibilityManager =
        (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
  }

  /**
   * All four corner sizes are absolute, with the top pair at topCornerRadius and the bottom pair
   * at bottomCornerRadius. The drawable carries an elevation overlay for the given elevation and
   * equal top and bottom padding.
   */
  public final MaterialShapeDrawable createPopupBackground(float topCornerRadius, float bottomCornerRadius, float elevation, int verticalPadding) {
    ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder();
    builder.setTopLeftCornerSize(new AbsoluteCornerSize(topCornerRadius));
    builder.setTopRightCornerSize(new AbsoluteCornerSize(topCornerRadius));
    builder.setBottomLeftCornerSize(new AbsoluteCornerSize(bottomCornerRadius));
    builder.setBottomRightCornerSize(new AbsoluteCornerSize(bottomCornerRadius));

    ShapeAppearanceModel shapeAppearanceModel = builder.build();
    MaterialShapeDrawable popupDrawable = MaterialShapeDrawable.createWithElevationOverlay(context, elevation);
    popupDrawable.setShapeAppearanceModel(shapeAppearanceModel);

    popupDrawable.setPadding(0, verticalPadding, 0, verticalPadding);
    return popupDrawable;
  }

  public static AutoCompleteTextView castToAutoCompleteTextView(DropdownMenuEndIconDelegate delegate, EditText editText) {
    // A null edit text also fails instanceof, so it throws rather than returning null.
    if (!(editText instanceof AutoCompleteTextView)) {
      throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
    }

    return (AutoCompleteTextView) editText;
  }

  /**
   * Example: a toggle stamped at 1000 ms and checked at 1200 ms gives a gap of 200, which is
   * recent, so false; checked at 1400 ms the gap is 400, so true.
   */
  public final boolean isLastToggleOutdated() {
    long toggleTimeGap = System.currentTimeMillis() - dropdownToggleTime;
    return toggleTimeGap < 0 || toggleTimeGap > 300;
  }

  public static void showHideDropdown(DropdownMenuEndIconDelegate delegate, AutoCompleteTextView editText) {
    if (editText == null) {
      return;
    }

    // A stale or missing toggle time clears the dirty flag, so the click below is not absorbed.
    if (delegate.isLastToggleOutdated()) {
      delegate.dropdownPopupDirty = false;
    }

    if (!delegate.dropdownPopupDirty) {
      // On API 21+ the state change goes through updateDropdownState, which also starts a fade;
      // older versions flip the flag and toggle the end icon's checked state directly.
      if (IS_LOLLIPOP_OR_LATER) {
        updateDropdownState(delegate, !delegate.dropdownShowing);
      } else {
        delegate.dropdownShowing = !delegate.dropdownShowing;

        delegate.endIconView.toggle();
      }
      // Opening requests focus on the field first; closing only dismisses the popup and leaves
      // focus unchanged.
      if (delegate.dropdownShowing) {
        editText.requestFocus();
        editText.showDropDown();
      } else {
        editText.dismissDropDown();
      }
    } else {
      // The dirty case absorbs this call: nothing is shown or hidden, and the cleared flag lets
      // the next call toggle normally.
      delegate.dropdownPopupDirty = false;
    }
  }

  private void setPopupBackground(AutoCompleteTextView autoCompleteTextView) {
    // Outline boxes get the all-rounded popup background and filled boxes get the state list;
    // other modes, and every mode below API 21, keep the existing popup background.
    if (IS_LOLLIPOP_OR_LATER) {
      // 2: outline box, 1: filled box
      if (textInputLayout.getBoxBackgroundMode() == TextInputLayout.BOX_BACKGROUND_OUTLINE) {
        autoCompleteTextView.setDropDownBackgroundDrawable(popupBackground);
      } else if (textInputLayout.getBoxBackgroundMode() == TextInputLayout.BOX_BACKGROUND_FILLED) {
        autoCompleteTextView.setDropDownBackgroundDrawable(dropdownBackground);
      }
    }
  }

  private void setUpDropdownShowHideBehavior(AutoCompleteTextView editText) {
    // Only a field without a key listener gets the pressed-state backgrounds; every field still
    // gets the touch, focus and dismiss listeners at the end.
    if (editText.getKeyListener() == null) {

      int boxBackgroundMode = textInputLayout.getBoxBackgroundMode();
      MaterialShapeDrawable boxBackground = boxBackgroundOf(textInputLayout);

      int arrowColor =
          MaterialColors.getColor(
              editText, R.attr.colorControlHighlight);
      // ColorStateList takes the first match, so the pressed entry must come before the empty set,
      // which matches any state.
      int[][] states = new int[2][];
      states[0] = new int[] {android.R.attr.state_pressed};
      states[1] = new int[] {};

      if (boxBackgroundMode == TextInputLayout.BOX_BACKGROUND_OUTLINE) {

        int boxStrokeBackgroundColor =
            MaterialColors.getColor(
                editText, R.attr.colorSurface);
        MaterialShapeDrawable editTextBoxBackground = new MaterialShapeDrawable(boxBackground.getShapeAppearanceModel());

        // Layers the surface color at 10% alpha over the highlight color to get the pressed fill.
        int layeredColor =
            MaterialColors.layer(arrowColor, boxStrokeBackgroundColor, 0.1f);

        // The second color, 0, is fully transparent for every state except pressed.
        int[] colors = new int[] {layeredColor, 0};
        editTextBoxBackground.setFillColor(new ColorStateList(states, colors));

        LayerDrawable layerDrawable;
        if (IS_LOLLIPOP_OR_LATER) {
          editTextBoxBackground.setTint(boxStrokeBackgroundColor);
          int[] colorsActual = new int[] {layeredColor, boxStrokeBackgroundColor};

          ColorStateList rippleColorStateList = new ColorStateList(states, colorsActual);
          MaterialShapeDrawable rippleDrawable = new MaterialShapeDrawable(boxBackground.getShapeAppearanceModel());
          rippleDrawable.setTint(Color.WHITE);

          // The white-tinted shape acts as the ripple mask, so the ripple is clipped to the box
          // shape while editTextBoxBackground is drawn as its content.
          RippleDrawable popupBackgroundDrawable = new RippleDrawable(rippleColorStateList, editTextBoxBackground, rippleDrawable);

          // LayerDrawable draws in array order, so the box background, with its stroke, is drawn
          // over the ripple.
          Drawable[] layers =
              new Drawable[] {popupBackgroundDrawable, boxBackground};
          layerDrawable = new LayerDrawable(layers);
        } else {
          Drawable[] layers = new Drawable[] {editTextBoxBackground, boxBackground};
          layerDrawable = new LayerDrawable(layers);
        }

        ViewCompat.setBackground(editText, layerDrawable);
      } else if (boxBackgroundMode == TextInputLayout.BOX_BACKGROUND_FILLED) {

        // Filled boxes use the layout's own box background color, both as the base of the pressed
        // blend and as the non-pressed color.
        int boxStrokeBackgroundColor = textInputLayout.getBoxBackgroundColor();
        int[] colors =
            new int[] {MaterialColors.layer(arrowColor, boxStrokeBackgroundColor, 0.1f), boxStrokeBackgroundColor};
        if (IS_LOLLIPOP_OR_LATER) {
          ColorStateList rippleColorStateList = new ColorStateList(states, colors);
          // The same box drawable is both content and mask, so the ripple stays inside the filled
          // shape.
          Drawable editTextBoxBackground =
              new RippleDrawable(rippleColorStateList, boxBackground, boxBackground);
          ViewCompat.setBackground(editText, editTextBoxBackground);
        } else {

          MaterialShapeDrawable boxBackgroundWithTint = new MaterialShapeDrawable(boxBackground.getShapeAppearanceModel());
          boxBackgroundWithTint.setFillColor(new ColorStateList(states, colors));

          Drawable[] layers = new Drawable[] {boxBackground, boxBackgroundWithTint};
          LayerDrawable layerDrawable = new LayerDrawable(layers);
          // Padding is saved before setBackground and restored after it, because setting a
          // background can replace the view's padding with the drawable's padding.
          int leftPadding = ViewCompat.getPaddingStart(editText);
          int topPadding = editText.getPaddingTop();
          int rightPadding = ViewCompat.getPaddingEnd(editText);
          int bottomPadding = editText.getPaddingBottom();

            ViewCompat.setBackground(editText, layerDrawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            editText.setPaddingRelative(leftPadding, topPadding, rightPadding, bottomPadding);}

            else {editText.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);}
        }
      }
    }

    // These listeners are installed whether or not the background branch above ran.
    editText.setOnTouchListener(new DropdownTouchListener(this, editText));
   editText.setOnFocusChangeListener(new DropdownFocusChangeListener(this));

    if (IS_LOLLIPOP_OR_LATER) {
      editText.setOnDismissListener(new DropdownDismissListener(this));
    }
  }

  public static void updateDropdownState(DropdownMenuEndIconDelegate delegate, boolean show) {
    // Acts only on a change: show=true while already showing does nothing. Otherwise it records
    // the new state, cancels any running fade-in and starts the fade-out.
    if (delegate.dropdownShowing != show) {

      delegate.dropdownShowing = show;
      delegate.fadeInAnimator.cancel();
      delegate.fadeOutAnimator.start();
    }
  }
}
