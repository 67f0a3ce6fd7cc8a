/*
 * Holds integer ids for notification drawables and one vector test drawable as public static
 * fields.
 */
package com;

public final class DrawableResources {
    public static final int notification_action_background = 2131165367;
    public static final int notification_bg = 2131165368;
    public static final int notification_bg_low = 2131165369;
    public static final int notification_bg_low_normal = 2131165370;
    public static final int notification_bg_low_pressed = 2131165371;
    public static final int notification_bg_normal = 2131165372;
    public static final int notification_bg_normal_pressed = 2131165373;
    public static final int notification_icon_background = 2131165374;
    public static final int notification_template_icon_bg = 2131165375;
    public static final int notification_template_icon_low_bg = 2131165376;
    public static final int notification_tile_bg = 2131165377;
    public static final int notify_panel_notification_icon_bg = 2131165378;

    /**
     * Because this field is assigned in the static block and not in its declaration, it is not a
     * compile-time constant, so other classes read it at run time instead of inlining the number.
     */
    public static final int abc_vector_test;

    static {
        abc_vector_test = 2131165275;
    }
}
