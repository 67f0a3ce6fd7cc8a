package com;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

public class EditListener implements tl {

  public EditListener(ImageEditActivity.TextEditDialog textEditDialog) {}

  @Override
  public void a(int color) {}
}
