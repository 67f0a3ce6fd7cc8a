/*
 * Gives view ids as int fields in name order, with the numbers rising as the names do, from
 * 2131230738 for the first name to 2131231236 for the last. Most fields are compile-time
 * constants. The rest are blank finals that get their numbers in the static initializer, which
 * runs once when the class is first initialized.
 */
package com;

/**
 * Holds view id values; each must equal the id generated for that resource and no two may be
 * equal.
 */
public final class ViewIds {
    /**
     * Ids rise one by one in name order, e.g. accessibility_custom_action_0 is 2131230739, one
     * above 2131230738.
     */
    public static final int accessibility_action_clickable_span = 2131230738;
    /**
     * Constant fields like these are copied into the classes that use them when those classes are
     * compiled. A changed value here reaches those classes only after they are compiled again.
     */
    public static final int accessibility_custom_action_0 = 2131230739;
    public static final int accessibility_custom_action_1 = 2131230740;
    /**
     * Names sort as strings, so _10 (2131230741) comes right after _1 (2131230740) and _2 only
     * after _19, at 2131230751.
     */
    public static final int accessibility_custom_action_10 = 2131230741;
    public static final int accessibility_custom_action_11 = 2131230742;
    public static final int accessibility_custom_action_12 = 2131230743;
    public static final int accessibility_custom_action_13 = 2131230744;
    public static final int accessibility_custom_action_14 = 2131230745;
    public static final int accessibility_custom_action_15 = 2131230746;
    public static final int accessibility_custom_action_16 = 2131230747;
    public static final int accessibility_custom_action_17 = 2131230748;
    public static final int accessibility_custom_action_18 = 2131230749;
    public static final int accessibility_custom_action_19 = 2131230750;
    public static final int accessibility_custom_action_2 = 2131230751;
    public static final int accessibility_custom_action_20 = 2131230752;
    public static final int accessibility_custom_action_21 = 2131230753;
    public static final int accessibility_custom_action_22 = 2131230754;
    public static final int accessibility_custom_action_23 = 2131230755;
    public static final int accessibility_custom_action_24 = 2131230756;
    public static final int accessibility_custom_action_25 = 2131230757;
    public static final int accessibility_custom_action_26 = 2131230758;
    public static final int accessibility_custom_action_27 = 2131230759;
    public static final int accessibility_custom_action_28 = 2131230760;
    public static final int accessibility_custom_action_29 = 2131230761;
    public static final int accessibility_custom_action_3 = 2131230762;
    public static final int accessibility_custom_action_30 = 2131230763;
    public static final int accessibility_custom_action_31 = 2131230764;
    public static final int accessibility_custom_action_4 = 2131230765;
    public static final int accessibility_custom_action_5 = 2131230766;
    public static final int accessibility_custom_action_6 = 2131230767;
    public static final int accessibility_custom_action_7 = 2131230768;
    public static final int accessibility_custom_action_8 = 2131230769;
    /**
     * Custom actions 0 to 31 are 32 names on the 32 numbers 2131230739 through 2131230770, with
     * none missing. The next id, action_bar at 2131230772, leaves 2131230771 out of this class.
     */
    public static final int accessibility_custom_action_9 = 2131230770;
    /**
     * Left blank here and set in the static block; each must be assigned there exactly once or the
     * class won't compile.
     */
    public static final int action_bar;
    /**
     * action_bar, action_bar_activity_content and action_bar_container get 2131230772 to
     * 2131230774 in the static block, just below the constant action_bar_root at 2131230775.
     */
    public static final int action_bar_activity_content;
    public static final int action_bar_container;
    public static final int action_bar_root = 2131230775;
    public static final int action_bar_spinner = 2131230776;
    /**
     * The blank and constant fields share one sequence: action_bar_spinner is 2131230776 and
     * action_bar_subtitle, set below, is 2131230777.
     */
    public static final int action_bar_subtitle;
    public static final int action_bar_title;
    public static final int action_container = 2131230779;
    /**
     * Gets 2131230780 in the static block, between action_container at 2131230779 and
     * action_divider at 2131230781.
     */
    public static final int action_context_bar;
    public static final int action_divider = 2131230781;
    public static final int action_image = 2131230782;
    public static final int action_menu_divider = 2131230783;
    public static final int action_menu_presenter = 2131230784;
    public static final int action_mode_bar = 2131230785;
    /**
     * action_mode_bar_stub and action_mode_close_button get 2131230786 and 2131230787, filling the
     * space between action_mode_bar at 2131230785 and action_text at 2131230788.
     */
    public static final int action_mode_bar_stub;
    public static final int action_mode_close_button;
    public static final int action_text = 2131230788;
    public static final int actions = 2131230789;
    public static final int activity_chooser_view_content = 2131230790;
    /**
     * The step from 2131230790 to 2131230792 means an id between them isn't listed in this class.
     */
    public static final int add = 2131230792;
    public static final int alertTitle;
    public static final int async = 2131230800;
    /**
     * async at 2131230800 and blocking at 2131230809 leave eight unlisted ids between them.
     */
    public static final int blocking = 2131230809;
    public static final int buttonPanel;
    public static final int checkbox = 2131230836;
    public static final int checked = 2131230837;
    public static final int chronometer = 2131230841;
    /**
     * content and contentPanel get 2131230855 and 2131230856, and custom and customPanel get
     * 2131230858 and 2131230859, so the static block follows the same order as the field list.
     */
    public static final int content;
    public static final int contentPanel;
    public static final int custom;
    public static final int customPanel;
    public static final int decor_content_parent;
    public static final int default_activity_button = 2131230880;
    public static final int dialog_button = 2131230887;
    public static final int edit_query;
    public static final int expand_activities_button = 2131230911;
    public static final int expanded_menu = 2131230912;
    public static final int forever = 2131230925;
    public static final int group_divider;
    public static final int home = 2131230940;
    public static final int icon = 2131230943;
    public static final int icon_group = 2131230944;
    public static final int image = 2131230946;
    public static final int info = 2131230953;
    public static final int italic = 2131230955;
    public static final int line1 = 2131230968;
    public static final int line3 = 2131230969;
    /**
     * listMode sorts before list_item because capital M comes before the underscore in character
     * order, and its number, 2131230970, is lower to match.
     */
    public static final int listMode = 2131230970;
    public static final int list_item = 2131230972;
    /**
     * Gets 2131230995 in the static block, between list_item at 2131230972 and multiply at
     * 2131231026.
     */
    public static final int message;
    public static final int multiply = 2131231026;
    public static final int none = 2131231041;
    public static final int normal = 2131231042;
    public static final int notification_background = 2131231043;
    public static final int notification_main_column = 2131231044;
    public static final int notification_main_column_container = 2131231045;
    public static final int off = 2131231046;
    /**
     * off at 2131231046 and on at 2131231048 leave one unlisted id between them.
     */
    public static final int on = 2131231048;
    public static final int parentPanel;
    public static final int progress_circular = 2131231071;
    public static final int progress_horizontal = 2131231072;
    public static final int radio = 2131231074;
    public static final int right_icon = 2131231087;
    public static final int right_side = 2131231088;
    public static final int screen = 2131231102;
    /**
     * scrollIndicatorDown, scrollIndicatorUp and scrollView get 2131231104 to 2131231106, just
     * before search_badge at 2131231108.
     */
    public static final int scrollIndicatorDown;
    public static final int scrollIndicatorUp;
    public static final int scrollView;
    public static final int search_badge = 2131231108;
    public static final int search_bar = 2131231109;
    /**
     * The eight search_ fields from search_button to search_voice_btn get the run 2131231110
     * through 2131231117 in the static block, right after search_bar at 2131231109.
     */
    public static final int search_button;
    public static final int search_close_btn;
    public static final int search_edit_frame;
    public static final int search_go_btn;
    public static final int search_mag_icon;
    public static final int search_plate;
    public static final int search_src_text;
    public static final int search_voice_btn;
    public static final int select_dialog_listview = 2131231119;
    public static final int shortcut;
    public static final int spacer;
    public static final int split_action_bar;
    public static final int src_atop = 2131231156;
    public static final int src_in = 2131231157;
    public static final int src_over = 2131231158;
    public static final int submenuarrow;
    public static final int submit_area;
    /**
     * tabMode sorts before the tag_ names since b comes before g. The eight tag_ constants then
     * fill 2131231172 through 2131231179 with no gap.
     */
    public static final int tabMode = 2131231171;
    public static final int tag_accessibility_actions = 2131231172;
    public static final int tag_accessibility_clickable_spans = 2131231173;
    public static final int tag_accessibility_heading = 2131231174;
    public static final int tag_accessibility_pane_title = 2131231175;
    public static final int tag_screen_reader_focusable = 2131231176;
    public static final int tag_transition_group = 2131231177;
    public static final int tag_unhandled_key_event_manager = 2131231178;
    public static final int tag_unhandled_key_listeners = 2131231179;
    public static final int text = 2131231182;
    /**
     * text2 comes before textSpacerNoButtons because the digit 2 sorts before capital S.
     */
    public static final int text2 = 2131231183;
    public static final int textSpacerNoButtons;
    public static final int textSpacerNoTitle;
    public static final int time = 2131231197;
    /**
     * title, titleDividerNoCustom and title_template get 2131231198 to 2131231200; topPanel, at
     * 2131231202, skips one number.
     */
    public static final int title;
    public static final int titleDividerNoCustom;
    public static final int title_template;
    public static final int topPanel;
    public static final int unchecked = 2131231219;
    public static final int uniform = 2131231220;
    public static final int up = 2131231222;
    /**
     * wrap_content, last in name order, has the largest number in the class.
     */
    public static final int wrap_content = 2131231236;

    // These ids are assigned at class initialization rather than as compile-time constants.
    static {
        // Because these aren't constant expressions, other classes read them at run time rather
        // than copying the number, and they can't serve as switch case labels.
        action_bar = 2131230772;
        action_bar_activity_content = 2131230773;
        action_bar_container = 2131230774;
        action_bar_subtitle = 2131230777;
        action_bar_title = 2131230778;
        action_context_bar = 2131230780;
        action_mode_bar_stub = 2131230786;
        action_mode_close_button = 2131230787;
        // alertTitle's 2131230796 falls between add at 2131230792 and async at 2131230800.
        alertTitle = 2131230796;
        buttonPanel = 2131230823;
        content = 2131230855;
        contentPanel = 2131230856;
        custom = 2131230858;
        customPanel = 2131230859;
        decor_content_parent = 2131230879;
        // edit_query at 2131230899 lies between dialog_button at 2131230887 and
        // expand_activities_button at 2131230911.
        edit_query = 2131230899;
        group_divider = 2131230935;
        message = 2131230995;
        parentPanel = 2131231059;
        scrollIndicatorDown = 2131231104;
        scrollIndicatorUp = 2131231105;
        scrollView = 2131231106;
        search_button = 2131231110;
        search_close_btn = 2131231111;
        search_edit_frame = 2131231112;
        search_go_btn = 2131231113;
        search_mag_icon = 2131231114;
        search_plate = 2131231115;
        search_src_text = 2131231116;
        search_voice_btn = 2131231117;
        // shortcut, spacer and split_action_bar (2131231134, 2131231150, 2131231152) fall between
        // select_dialog_listview at 2131231119 and src_atop at 2131231156.
        shortcut = 2131231134;
        spacer = 2131231150;
        split_action_bar = 2131231152;
        submenuarrow = 2131231166;
        submit_area = 2131231168;
        textSpacerNoButtons = 2131231186;
        textSpacerNoTitle = 2131231187;
        // The last value set here, topPanel at 2131231202, still lies below the largest constant,
        // wrap_content at 2131231236, well within int range.
        title = 2131231198;
        titleDividerNoCustom = 2131231199;
        title_template = 2131231200;
        topPanel = 2131231202;
    }
}
