/*
 * Six int constants from 2131296256 (0x7F090000) through 2131296261, one apart; the base sits
 * exactly 65536 above R$id's base, so the ranges never overlap.
 */
package protect.eye.filterv;

public final class R$integer {
    private R$integer() {
    }

    public static final int abc_config_activityDefaultDur = 2131296256;
    public static final int abc_config_activityShortDur = 2131296257;
    public static final int abc_max_action_buttons = 2131296258;
    public static final int cancel_button_image_alpha = 2131296259;
    public static final int min_screen_width_bucket = 2131296260;
    public static final int status_bar_notification_info_maxnum = 2131296261;
}
