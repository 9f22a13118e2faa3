/*
 * Holds 17 int identifiers numbered consecutively from 2131623936 to 2131623952, with no repeats.
 * Fourteen are compile-time constants that the compiler copies into readers, and three are blank
 * finals set in the static initializer.
 */
package android.support.v7.appcompat;

public final class Strings {
    public static final int abc_action_bar_home_description = 2131623936;
    public static final int abc_action_bar_home_description_format = 2131623937;
    public static final int abc_action_bar_home_subtitle_description_format = 2131623938;
    /**
     * Blank final that the static block sets to 2131623939, which falls between its neighbours'
     * values.
     */
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = 2131623940;
    public static final int abc_action_mode_done = 2131623941;
    public static final int abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application;
    public static final int abc_search_hint = 2131623944;
    public static final int abc_searchview_description_clear = 2131623945;
    public static final int abc_searchview_description_query = 2131623946;
    public static final int abc_searchview_description_search = 2131623947;
    public static final int abc_searchview_description_submit = 2131623948;
    public static final int abc_searchview_description_voice = 2131623949;
    public static final int abc_shareactionprovider_share_with = 2131623950;
    public static final int abc_shareactionprovider_share_with_application = 2131623951;
    public static final int abc_toolbar_collapse_description = 2131623952;

    static {
        // These three assignments complete the sequence with 2131623939, 2131623942 and
        // 2131623943, and each blank final must be assigned here for the class to compile.
        abc_action_bar_up_description = 2131623939;
        abc_activity_chooser_view_see_all = 2131623942;
        abc_activitychooserview_choose_application = 2131623943;
    }
}
