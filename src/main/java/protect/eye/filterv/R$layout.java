/*
 * Gives each listed name a distinct int constant, running up by one per declaration from
 * 2131361792 (0x7F0A0000) to 2131361866, for 75 values. The base is 65536 above the integer group
 * and 131072 above the id group. A number from here can therefore never equal one from those
 * classes, even though each class numbers its own entries from 0 in the low 16 bits. The literals
 * are compile-time constants that get copied into every reader, so readers must be recompiled
 * whenever a value moves.
 */
package protect.eye.filterv;

public final class R$layout {
    /**
     * The private constructor keeps the class uninstantiable; only its static fields are ever
     * used.
     */
    private R$layout() {
    }

    /**
     * Entry 0 of this range; its low 16 bits are zero, as AS's are in R$id.
     */
    public static final int abc_action_bar_title_item = 2131361792;
    public static final int abc_action_bar_up_container = 2131361793;
    public static final int abc_action_bar_view_list_nav_layout = 2131361794;
    public static final int abc_action_menu_item_layout = 2131361795;
    public static final int abc_action_menu_layout = 2131361796;
    public static final int abc_action_mode_bar = 2131361797;
    public static final int abc_action_mode_close_item_material = 2131361798;
    public static final int abc_activity_chooser_view = 2131361799;
    public static final int abc_activity_chooser_view_list_item = 2131361800;
    public static final int abc_alert_dialog_button_bar_material = 2131361801;
    public static final int abc_alert_dialog_material = 2131361802;
    public static final int abc_dialog_title_material = 2131361803;
    public static final int abc_expanded_menu_layout = 2131361804;
    public static final int abc_list_menu_item_checkbox = 2131361805;
    public static final int abc_list_menu_item_icon = 2131361806;
    public static final int abc_list_menu_item_layout = 2131361807;
    public static final int abc_list_menu_item_radio = 2131361808;
    public static final int abc_popup_menu_item_layout = 2131361809;
    public static final int abc_screen_content_include = 2131361810;
    public static final int abc_screen_simple = 2131361811;
    public static final int abc_screen_simple_overlay_action_mode = 2131361812;
    public static final int abc_screen_toolbar = 2131361813;
    public static final int abc_search_dropdown_item_icons_2line = 2131361814;
    public static final int abc_search_view = 2131361815;
    public static final int abc_select_dialog_material = 2131361816;
    /**
     * activity_guide follows the 25 abc_ names because 'b' sorts before 'c' at the second
     * character, which makes its value 2131361792 + 25 = 2131361817.
     */
    public static final int activity_guide = 2131361817;
    public static final int activity_main = 2131361818;
    public static final int activity_splash = 2131361819;
    public static final int activity_splash_csj = 2131361820;
    public static final int ad_layout = 2131361821;
    public static final int catloading_main = 2131361822;
    public static final int dialog_choose_yes = 2131361823;
    public static final int dialog_choose_yes_or_no = 2131361824;
    public static final int dialog_confirm_guide = 2131361825;
    public static final int dialog_loading = 2131361826;
    public static final int dialog_shantui_wuxiao = 2131361827;
    public static final int dialog_yes = 2131361828;
    public static final int float_oppo_guide = 2131361829;
    public static final int float_window_small = 2131361830;
    public static final int fragment_protect = 2131361831;
    public static final int fragment_share = 2131361832;
    public static final int gg_item_listview = 2131361833;
    public static final int load_more = 2131361834;
    public static final int my_webview = 2131361835;
    /**
     * mynotification_layout_open sorts before notification_action ('m' before 'n'). Inserting a
     * new name ahead of it would shift its value, and every later one, up by one.
     */
    public static final int mynotification_layout_open = 2131361836;
    public static final int notification_action = 2131361837;
    public static final int notification_action_tombstone = 2131361838;
    public static final int notification_media_action = 2131361839;
    public static final int notification_media_cancel_action = 2131361840;
    public static final int notification_progress_layout = 2131361841;
    public static final int notification_template_big_media = 2131361842;
    /**
     * notification_template_big_media_custom follows notification_template_big_media because a
     * name that is a prefix of another always sorts first; the _narrow pair below obeys the same
     * rule.
     */
    public static final int notification_template_big_media_custom = 2131361843;
    public static final int notification_template_big_media_narrow = 2131361844;
    public static final int notification_template_big_media_narrow_custom = 2131361845;
    public static final int notification_template_custom_big = 2131361846;
    public static final int notification_template_icon_group = 2131361847;
    public static final int notification_template_lines = 2131361848;
    public static final int notification_template_lines_media = 2131361849;
    public static final int notification_template_media = 2131361850;
    public static final int notification_template_media_custom = 2131361851;
    public static final int notification_template_part_chronometer = 2131361852;
    public static final int notification_template_part_time = 2131361853;
    public static final int refresh_head = 2131361854;
    public static final int select_dialog_item_material = 2131361855;
    public static final int select_dialog_multichoice_material = 2131361856;
    public static final int select_dialog_singlechoice_material = 2131361857;
    public static final int support_simple_spinner_dropdown_item = 2131361858;
    public static final int tm_activity_webview_in_sdk = 2131361859;
    public static final int tm_browser_controller = 2131361860;
    public static final int tm_dialog_interstitial = 2131361861;
    public static final int tm_progress_horizontal = 2131361862;
    public static final int tm_splash_container = 2131361863;
    public static final int topbar_layout = 2131361864;
    public static final int weixin_guide_layout = 2131361865;
    /**
     * Last entry: 2131361866 is the base plus 74, or 0x7F0A004A, so there are 75 names in all.
     */
    public static final int xiaomi = 2131361866;
}
