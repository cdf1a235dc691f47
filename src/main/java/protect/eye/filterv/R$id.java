/*
 * Maps each listed name to a distinct int constant. The values start at 2131230720 (0x7F080000)
 * and rise by exactly one per declaration, ending at 2131231001, which gives 282 consecutive
 * values. Readers name an entry rather than its number, so the ordering matters only for the
 * numbers themselves. Every field is a static final int set from a literal, so Java treats each
 * one as a compile-time constant and copies the number into every class that reads it. Renumbering
 * here without recompiling those readers leaves them holding the old values.
 */
package protect.eye.filterv;

/**
 * Holds nothing but static constants. Being final, with the private constructor below, it can have
 * no instance or subclass, so the fields are its whole contract.
 */
public final class R$id {
    /**
     * Private and empty, so new R$id() cannot compile outside this class; nothing here needs an
     * object.
     */
    private R$id() {
    }

    /**
     * First entry and the base of the range: 2131230720 is 0x7F080000, so its low 16 bits are 0,
     * and each later field's low 16 bits equal its position in the list.
     */
    public static final int AS = 2131230720;
    public static final int Menu1 = 2131230721;
    public static final int RewardButton = 2131230722;
    /**
     * Comes after AS, Menu1 and RewardButton because capital letters have lower character codes
     * than lowercase ones. Its value, 2131230723, is the base plus 3, matching its fourth place.
     */
    public static final int action0 = 2131230723;
    public static final int action_bar = 2131230724;
    public static final int action_bar_activity_content = 2131230725;
    public static final int action_bar_container = 2131230726;
    public static final int action_bar_root = 2131230727;
    public static final int action_bar_spinner = 2131230728;
    public static final int action_bar_subtitle = 2131230729;
    public static final int action_bar_title = 2131230730;
    public static final int action_container = 2131230731;
    public static final int action_context_bar = 2131230732;
    public static final int action_divider = 2131230733;
    public static final int action_image = 2131230734;
    public static final int action_menu_divider = 2131230735;
    public static final int action_menu_presenter = 2131230736;
    public static final int action_mode_bar = 2131230737;
    public static final int action_mode_bar_stub = 2131230738;
    public static final int action_mode_close_button = 2131230739;
    /**
     * action_text precedes actions because '_' (code 95) sorts before 's' (code 115). Their
     * values, 2131230740 and 2131230741, follow that character order, not the meaning of the
     * words.
     */
    public static final int action_text = 2131230740;
    public static final int actions = 2131230741;
    public static final int activity_chooser_view_content = 2131230742;
    public static final int activity_guide_root = 2131230743;
    public static final int activity_guide_start_proButton = 2131230744;
    public static final int activity_my_webview_ptr = 2131230745;
    public static final int ad_icon = 2131230746;
    public static final int ad_info = 2131230747;
    public static final int afterRelease = 2131230748;
    public static final int alertTitle = 2131230749;
    public static final int always = 2131230750;
    public static final int async = 2131230751;
    public static final int back = 2131230752;
    public static final int beginning = 2131230753;
    public static final int bevel = 2131230754;
    public static final int blocking = 2131230755;
    public static final int bold = 2131230756;
    public static final int bold_italic = 2131230757;
    public static final int bottom = 2131230758;
    /**
     * browser_controller_back and browser_controller_back2 are separate entries with separate
     * values, 2131230759 and 2131230760; a shared prefix never merges two names.
     */
    public static final int browser_controller_back = 2131230759;
    public static final int browser_controller_back2 = 2131230760;
    public static final int browser_controller_title = 2131230761;
    public static final int btn_download = 2131230762;
    public static final int btn_play = 2131230763;
    public static final int buffer = 2131230764;
    public static final int butt = 2131230765;
    public static final int buttonBack = 2131230766;
    public static final int buttonOk = 2131230767;
    public static final int buttonPanel = 2131230768;
    public static final int cancel_action = 2131230769;
    public static final int cat = 2131230770;
    public static final int center = 2131230771;
    public static final int charCounter = 2131230772;
    public static final int checkbox = 2131230773;
    public static final int chronometer = 2131230774;
    public static final int close = 2131230775;
    public static final int close_button = 2131230776;
    public static final int collapseActionView = 2131230777;
    public static final int common_web_browser_layout = 2131230778;
    public static final int config_feedback_layout = 2131230779;
    public static final int config_policy_layout = 2131230780;
    public static final int config_red_point = 2131230781;
    public static final int config_share_layout = 2131230782;
    public static final int config_share_txt = 2131230783;
    public static final int contentPanel = 2131230784;
    public static final int custom = 2131230785;
    public static final int customPanel = 2131230786;
    public static final int decor_content_parent = 2131230787;
    public static final int default_activity_button = 2131230788;
    public static final int determinate = 2131230789;
    /**
     * dialog_choose_yes_btn_confirm sorts ahead of the dialog_choose_yes_or_no group ('b' before
     * 'o'), while dialog_choose_yes_tv_content and dialog_choose_yes_tv_title land after it ('t'
     * after 'o'). Names that belong together therefore need not sit together or have adjacent
     * values.
     */
    public static final int dialog_choose_yes_btn_confirm = 2131230790;
    public static final int dialog_choose_yes_or_no_btn_cancel = 2131230791;
    public static final int dialog_choose_yes_or_no_btn_confirm = 2131230792;
    public static final int dialog_choose_yes_or_no_tv_content = 2131230793;
    public static final int dialog_choose_yes_or_no_tv_title = 2131230794;
    public static final int dialog_choose_yes_tv_content = 2131230795;
    public static final int dialog_choose_yes_tv_title = 2131230796;
    public static final int dialog_confirm_guide_btn_cancel = 2131230797;
    public static final int dialog_confirm_guide_btn_confirm = 2131230798;
    public static final int dialog_confirm_guide_tv_content = 2131230799;
    public static final int dialog_confirm_guide_tv_title = 2131230800;
    public static final int dialog_loading_blank_iv = 2131230801;
    public static final int dialog_shantui_wuxiao_btn_cancel = 2131230802;
    public static final int dialog_step1 = 2131230803;
    public static final int dialog_step1_text = 2131230804;
    public static final int dialog_step2 = 2131230805;
    public static final int dialog_step2_text = 2131230806;
    /**
     * disableHome falls between dialog_step2_text and edit_query because "dis" sorts after "dia",
     * giving it 2131230807, the base plus 87.
     */
    public static final int disableHome = 2131230807;
    public static final int edit_query = 2131230808;
    public static final int end = 2131230809;
    public static final int end_padder = 2131230810;
    public static final int exit = 2131230811;
    public static final int expand_activities_button = 2131230812;
    public static final int expanded_menu = 2131230813;
    public static final int eye_left = 2131230814;
    public static final int eye_right = 2131230815;
    public static final int eyelid_left = 2131230816;
    public static final int eyelid_right = 2131230817;
    public static final int fixed = 2131230818;
    public static final int forever = 2131230819;
    /**
     * The nine fragment_protect_ names take 2131230820 through 2131230828 in suffix order. Because
     * values are consecutive, no two fields in this class can share a number.
     */
    public static final int fragment_protect_filter_root = 2131230820;
    public static final int fragment_protect_guide_close = 2131230821;
    public static final int fragment_protect_indicator = 2131230822;
    public static final int fragment_protect_protect_switch_new = 2131230823;
    public static final int fragment_protect_questions = 2131230824;
    public static final int fragment_protect_sb_protect = 2131230825;
    public static final int fragment_protect_svp = 2131230826;
    public static final int fragment_protect_tv_auto_protect = 2131230827;
    public static final int fragment_protect_tv_color = 2131230828;
    public static final int gdt_media_view = 2131230829;
    public static final int graduallyTextView = 2131230830;
    public static final int hate = 2131230831;
    public static final int head_view = 2131230832;
    public static final int helper = 2131230833;
    public static final int helperWithError = 2131230834;
    public static final int home = 2131230835;
    public static final int homeAsUp = 2131230836;
    public static final int hour = 2131230837;
    public static final int huyanjun_box = 2131230838;
    public static final int icon = 2131230839;
    public static final int icon_group = 2131230840;
    public static final int ifRoom = 2131230841;
    public static final int image = 2131230842;
    /**
     * The imageView names are ordered by the character after "imageView": '1' (49), 'I' (73), 'T'
     * (84), 'X' (88), '_' (95). image_content follows them all because 'V' (86) in "imageV" sorts
     * before '_' in "image_".
     */
    public static final int imageView1 = 2131230843;
    public static final int imageViewIcon = 2131230844;
    public static final int imageViewTorch = 2131230845;
    public static final int imageViewXiaomi = 2131230846;
    public static final int imageView_line2 = 2131230847;
    public static final int imageView_notifiline3 = 2131230848;
    public static final int image_content = 2131230849;
    public static final int image_gif = 2131230850;
    public static final int image_stop_down = 2131230851;
    public static final int img_logo = 2131230852;
    public static final int img_poster = 2131230853;
    public static final int indeterminate = 2131230854;
    public static final int info = 2131230855;
    public static final int italic = 2131230856;
    /**
     * item_touch_helper_previous_elevation is 2131230857, which is the base plus 137, or
     * 0x7F080089, since 137 is 0x89.
     */
    public static final int item_touch_helper_previous_elevation = 2131230857;
    public static final int lay = 2131230858;
    public static final int layout_frame = 2131230859;
    public static final int layout_protect_mode = 2131230860;
    public static final int like = 2131230861;
    /**
     * line1 is 2131230862 and line3 is 2131230863. With no line2 entry, no value is reserved for
     * one, so values count only the names actually listed and leave no gaps.
     */
    public static final int line1 = 2131230862;
    public static final int line3 = 2131230863;
    public static final int listMode = 2131230864;
    public static final int list_item = 2131230865;
    public static final int ll_banner = 2131230866;
    public static final int loading_icon = 2131230867;
    public static final int loadmore_view = 2131230868;
    public static final int loadstate_iv = 2131230869;
    public static final int loadstate_tv = 2131230870;
    public static final int locale = 2131230871;
    public static final int ltr = 2131230872;
    public static final int main_content = 2131230873;
    public static final int marquee = 2131230874;
    /**
     * match_parent sits 155 places after AS: 2131230720 + 155 = 2131230875, or 0x7F08009B, since
     * 155 is 0x9B.
     */
    public static final int match_parent = 2131230875;
    public static final int match_view = 2131230876;
    public static final int media_actions = 2131230877;
    public static final int menu = 2131230878;
    public static final int middle = 2131230879;
    public static final int minute = 2131230880;
    public static final int miter = 2131230881;
    public static final int mouse = 2131230882;
    public static final int multi = 2131230883;
    public static final int multiply = 2131230884;
    public static final int my_profile_tracker = 2131230885;
    public static final int never = 2131230886;
    public static final int none = 2131230887;
    public static final int normal = 2131230888;
    /**
     * notiIcon and its four notiIcon_ variants come before the notification_ names because 'I'
     * (73) sorts before 'f' (102) at the fifth character.
     */
    public static final int notiIcon = 2131230889;
    public static final int notiIcon_free_dec = 2131230890;
    public static final int notiIcon_free_filter = 2131230891;
    public static final int notiIcon_free_inc = 2131230892;
    public static final int notiIcon_open_or_close = 2131230893;
    public static final int notification_background = 2131230894;
    public static final int notification_main_column = 2131230895;
    public static final int notification_main_column_container = 2131230896;
    /**
     * The notification_progress_layout_ suffixes run iv, pb, rl_content, tv_content, tv_content2,
     * tv_titles; tv_content precedes tv_content2 because a name that is a prefix of another always
     * sorts first.
     */
    public static final int notification_progress_layout_iv = 2131230897;
    public static final int notification_progress_layout_pb = 2131230898;
    public static final int notification_progress_layout_rl_content = 2131230899;
    public static final int notification_progress_layout_tv_content = 2131230900;
    public static final int notification_progress_layout_tv_content2 = 2131230901;
    public static final int notification_progress_layout_tv_titles = 2131230902;
    public static final int notify_auto_stop = 2131230903;
    public static final int notify_free = 2131230904;
    public static final int notify_state_textview = 2131230905;
    public static final int open = 2131230906;
    public static final int open_switch = 2131230907;
    public static final int oval = 2131230908;
    public static final int parentPanel = 2131230909;
    public static final int progress_circular = 2131230910;
    public static final int progress_horizontal = 2131230911;
    public static final int protect_rll = 2131230912;
    /**
     * pull_icon precedes pullup_icon because '_' (95) is below 'u' (117), so they take 2131230913
     * and 2131230914 in that order.
     */
    public static final int pull_icon = 2131230913;
    public static final int pullup_icon = 2131230914;
    public static final int query = 2131230915;
    public static final int radio = 2131230916;
    public static final int rectangle = 2131230917;
    public static final int refreshing_icon = 2131230918;
    public static final int relativeLayout_big_img = 2131230919;
    public static final int reload_button = 2131230920;
    public static final int reload_layout = 2131230921;
    public static final int reward_red_point = 2131230922;
    public static final int right_icon = 2131230923;
    public static final int right_side = 2131230924;
    /**
     * rlParent, rlTitle and rl_roundPro are ordered by the third character: 'P', then 'T', then
     * '_'.
     */
    public static final int rlParent = 2131230925;
    public static final int rlTitle = 2131230926;
    public static final int rl_roundPro = 2131230927;
    public static final int round = 2131230928;
    public static final int rtl = 2131230929;
    public static final int screen = 2131230930;
    public static final int scroll = 2131230931;
    public static final int scrollIndicatorDown = 2131230932;
    public static final int scrollIndicatorUp = 2131230933;
    public static final int scrollView = 2131230934;
    public static final int search_badge = 2131230935;
    public static final int search_bar = 2131230936;
    public static final int search_button = 2131230937;
    public static final int search_close_btn = 2131230938;
    public static final int search_edit_frame = 2131230939;
    public static final int search_go_btn = 2131230940;
    public static final int search_mag_icon = 2131230941;
    public static final int search_plate = 2131230942;
    public static final int search_src_text = 2131230943;
    public static final int search_voice_btn = 2131230944;
    public static final int select_dialog_listview = 2131230945;
    public static final int share = 2131230946;
    public static final int shortcut = 2131230947;
    public static final int showCustom = 2131230948;
    public static final int showHome = 2131230949;
    public static final int showTitle = 2131230950;
    public static final int single = 2131230951;
    public static final int sleep_helper = 2131230952;
    public static final int sleep_helper_switch = 2131230953;
    public static final int small_window_layout = 2131230954;
    public static final int spacer = 2131230955;
    public static final int splash_container = 2131230956;
    public static final int splash_holder = 2131230957;
    public static final int splash_tip = 2131230958;
    public static final int split_action_bar = 2131230959;
    public static final int square = 2131230960;
    /**
     * src_atop, src_in and src_over differ only after "src_", where 'a', 'i' and 'o' give them
     * 2131230961, 2131230962 and 2131230963.
     */
    public static final int src_atop = 2131230961;
    public static final int src_in = 2131230962;
    public static final int src_over = 2131230963;
    public static final int start = 2131230964;
    public static final int state_iv = 2131230965;
    public static final int state_tv = 2131230966;
    public static final int status_bar_latest_event_content = 2131230967;
    public static final int step1_red_point = 2131230968;
    public static final int step2_red_point = 2131230969;
    public static final int submit_area = 2131230970;
    public static final int sun = 2131230971;
    public static final int tabMode = 2131230972;
    /**
     * The text group shows the whole rule. The prefix text comes first. Then come text2,
     * textSpacerNoButtons, textViewDesc, textViewTitle and the textView_ pair in rising code of
     * the fifth character ('2', 'S', 'V'). Last come text_desc and text_title, because '_'
     * outranks them all.
     */
    public static final int text = 2131230973;
    public static final int text2 = 2131230974;
    public static final int textSpacerNoButtons = 2131230975;
    public static final int textViewDesc = 2131230976;
    public static final int textViewTitle = 2131230977;
    public static final int textView_blue_filter_title = 2131230978;
    public static final int textView_color_desc = 2131230979;
    public static final int text_desc = 2131230980;
    public static final int text_title = 2131230981;
    public static final int time = 2131230982;
    public static final int time_button = 2131230983;
    public static final int title = 2131230984;
    public static final int title_template = 2131230985;
    public static final int top = 2131230986;
    public static final int topPanel = 2131230987;
    public static final int topbar_layout_back = 2131230988;
    public static final int topbar_layout_title = 2131230989;
    public static final int topbar_layout_tool = 2131230990;
    /**
     * touch and touch_bk come before txtTitle because 'o' sorts before 'x' at the second
     * character.
     */
    public static final int touch = 2131230991;
    public static final int touch_bk = 2131230992;
    public static final int txtTitle = 2131230993;
    public static final int untilRelease = 2131230994;
    public static final int up = 2131230995;
    public static final int useLogo = 2131230996;
    public static final int wave = 2131230997;
    public static final int webView = 2131230998;
    public static final int weixin_guide_layout_btn_close = 2131230999;
    public static final int withText = 2131231000;
    /**
     * Last entry: 2131231001 is the base plus 281, or 0x7F080119, so the list holds 282 names. The
     * next group of constants starts at 2131296256, 65536 above this class's base, which leaves
     * room for many more entries before the ranges could meet.
     */
    public static final int wrap_content = 2131231001;
}
