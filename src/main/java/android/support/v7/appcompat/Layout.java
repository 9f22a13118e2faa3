/*
 * Holds a table of 29 int identifiers, one per static field, numbered from 2130968576 to
 * 2130968600 and then from 2130968614 to 2130968617, with no value repeated. Fields set on their
 * declaration are compile-time constants that the compiler copies into the code reading them.
 * Blank fields are set in the static initializer and read from this class at run time.
 */
package android.support.v7.appcompat;

public final class Layout {
    /**
     * Blank final: Java requires the static block below to assign it exactly once, so any read of
     * it loads this class first and then sees 2130968576.
     */
    public static final int abc_action_bar_title_item;
    /**
     * Set from a constant, so callers hold their own copy of 2130968577 and must be recompiled if
     * it changes.
     */
    public static final int abc_action_bar_up_container = 2130968577;
    public static final int abc_action_bar_view_list_nav_layout = 2130968578;
    public static final int abc_action_menu_item_layout;
    public static final int abc_action_menu_layout;
    public static final int abc_action_mode_bar = 2130968581;
    public static final int abc_action_mode_close_item_material;
    public static final int abc_activity_chooser_view = 2130968583;
    public static final int abc_activity_chooser_view_list_item;
    public static final int abc_alert_dialog_material = 2130968585;
    public static final int abc_dialog_title_material;
    public static final int abc_expanded_menu_layout;
    public static final int abc_list_menu_item_checkbox;
    public static final int abc_list_menu_item_icon;
    public static final int abc_list_menu_item_layout;
    public static final int abc_list_menu_item_radio;
    public static final int abc_popup_menu_item_layout;
    public static final int abc_screen_content_include = 2130968593;
    public static final int abc_screen_simple;
    public static final int abc_screen_simple_overlay_action_mode;
    public static final int abc_screen_toolbar;
    public static final int abc_search_dropdown_item_icons_2line = 2130968597;
    public static final int abc_search_view = 2130968598;
    public static final int abc_select_dialog_material = 2130968599;
    public static final int abc_simple_dropdown_hint = 2130968600;
    /**
     * Numbering resumes at 2130968614 after 2130968600, and no field here uses the values in
     * between.
     */
    public static final int select_dialog_item_material = 2130968614;
    public static final int select_dialog_multichoice_material = 2130968615;
    public static final int select_dialog_singlechoice_material = 2130968616;
    public static final int support_simple_spinner_dropdown_item = 2130968617;

    static {
        // These 15 assignments fill the gaps in the declared sequence, such as 2130968579 and
        // 2130968580 between 2130968578 and 2130968581.
        abc_action_bar_title_item = 2130968576;
        abc_action_menu_item_layout = 2130968579;
        abc_action_menu_layout = 2130968580;
        abc_action_mode_close_item_material = 2130968582;
        abc_activity_chooser_view_list_item = 2130968584;
        abc_dialog_title_material = 2130968586;
        abc_expanded_menu_layout = 2130968587;
        abc_list_menu_item_checkbox = 2130968588;
        abc_list_menu_item_icon = 2130968589;
        abc_list_menu_item_layout = 2130968590;
        abc_list_menu_item_radio = 2130968591;
        abc_popup_menu_item_layout = 2130968592;
        abc_screen_simple = 2130968594;
        abc_screen_simple_overlay_action_mode = 2130968595;
        abc_screen_toolbar = 2130968596;
    }
}
