package com;

/**
 * Told when the editor is touched outside the stickers.
 */
public interface OutsideTouchHandler {
    void onOutsideTouch();
}
