/*
 * Colour listener that takes a text edit dialog yet ignores both it and every colour change.
 */
package com;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

public class EditListener implements ColorChangeListener {

  public EditListener(ImageEditActivity.TextEditDialog textEditDialog) {}

  @Override
  public void onColorChanged(int color) {}
}
