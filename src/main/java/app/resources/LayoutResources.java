/*
 * Maps each layout name to a fixed int in the same way, as static final compile-time constants
 * that are inlined into their callers. The values run from 2131427335 to 2131427456, wholly above
 * the drawable table's range of 2131165190 to 2131165433. No value in this class therefore equals
 * one from that table.
 */
package app.resources;

public final class LayoutResources
{
    /**
     * As in the drawable table, the names are in alphabetical order and the values ascend with
     * them, one step per line until the first gap.
     */
    public static final int abc_action_bar_title_item = 2131427335;
    public static final int abc_action_bar_up_container = 2131427336;
    public static final int abc_action_menu_item_layout = 2131427337;
    public static final int abc_action_menu_layout = 2131427338;
    public static final int abc_action_mode_bar = 2131427339;
    public static final int abc_action_mode_close_item_material = 2131427340;
    public static final int abc_activity_chooser_view = 2131427341;
    public static final int abc_activity_chooser_view_list_item = 2131427342;
    public static final int abc_alert_dialog_button_bar_material = 2131427343;
    public static final int abc_alert_dialog_material = 2131427344;
    public static final int abc_alert_dialog_title_material = 2131427345;
    public static final int abc_cascading_menu_item_layout = 2131427346;
    public static final int abc_dialog_title_material = 2131427347;
    public static final int abc_expanded_menu_layout = 2131427348;
    public static final int abc_list_menu_item_checkbox = 2131427349;
    public static final int abc_list_menu_item_icon = 2131427350;
    public static final int abc_list_menu_item_layout = 2131427351;
    public static final int abc_list_menu_item_radio = 2131427352;
    public static final int abc_popup_menu_header_item_layout = 2131427353;
    public static final int abc_popup_menu_item_layout = 2131427354;
    public static final int abc_screen_content_include = 2131427355;
    public static final int abc_screen_simple = 2131427356;
    public static final int abc_screen_simple_overlay_action_mode = 2131427357;
    public static final int abc_screen_toolbar = 2131427358;
    public static final int abc_search_dropdown_item_icons_2line = 2131427359;
    public static final int abc_search_view = 2131427360;
    public static final int abc_select_dialog_material = 2131427361;
    public static final int abc_tooltip = 2131427362;
    /**
     * Gap before this entry: 2131427362 on the previous line is followed by 2131427366, skipping
     * three values.
     */
    public static final int custom_dialog = 2131427366;
    /**
     * The values jump from 2131427366 to 2131427446 here, leaving 79 numbers in between without a
     * name.
     */
    public static final int notification_action = 2131427446;
    public static final int notification_action_tombstone = 2131427447;
    public static final int notification_template_custom_big = 2131427448;
    public static final int notification_template_icon_group = 2131427449;
    public static final int notification_template_part_chronometer = 2131427450;
    public static final int notification_template_part_time = 2131427451;
    /**
     * The single value 2131427452 is skipped between the previous line and this one. The last
     * constant, 2131427456, follows on consecutive values.
     */
    public static final int select_dialog_item_material = 2131427453;
    public static final int select_dialog_multichoice_material = 2131427454;
    public static final int select_dialog_singlechoice_material = 2131427455;
    public static final int support_simple_spinner_dropdown_item = 2131427456;
}
