package tv.sny.design;

public final class R {
  private R() {}

  public static final class color {
    public static final int sny_black = 2131100353;

    public static final int sny_bright_blue = 2131100354;

    public static final int sny_dark_blue = 2131100355;

    public static final int sny_dark_gray = 2131100356;

    public static final int sny_error = 2131100357;

    public static final int sny_light_blue = 2131100358;

    public static final int sny_light_gray = 2131100359;

    public static final int sny_medium_blue = 2131100360;

    public static final int sny_medium_gray = 2131100361;

    public static final int sny_validation = 2131100362;

    public static final int sny_white = 2131100363;

    private color() {}
  }

  public static final class drawable {
    public static final int direct_tv_black = 2131230876;

    public static final int direct_tv_white = 2131230877;

    public static final int ic_account_active = 2131230959;

    public static final int ic_account_inactive = 2131230960;

    public static final int ic_alert = 2131230961;

    public static final int ic_arrow_dropdown = 2131230963;

    public static final int ic_arrow_right = 2131230964;

    public static final int ic_calendar_today = 2131230965;

    public static final int ic_clear_textfield = 2131230967;

    public static final int ic_close = 2131230969;

    public static final int ic_close_caption_off = 2131230970;

    public static final int ic_close_caption_on = 2131230971;

    public static final int ic_forward = 2131230974;

    public static final int ic_forward_disabled = 2131230975;

    public static final int ic_icons_sports_1 = 2131230976;

    public static final int ic_launcher_foreground = 2131230978;

    public static final int ic_no_content_sport_1 = 2131230986;

    public static final int ic_no_content_sport_2 = 2131230987;

    public static final int ic_no_content_sport_3 = 2131230988;

    public static final int ic_no_content_sport_4 = 2131230989;

    public static final int ic_no_content_sport_5 = 2131230990;

    public static final int ic_no_content_sport_6 = 2131230991;

    public static final int ic_notify_off = 2131230992;

    public static final int ic_notify_on = 2131230993;

    public static final int ic_pause = 2131230994;

    public static final int ic_person = 2131230995;

    public static final int ic_play = 2131230997;

    public static final int ic_play_small = 2131230998;

    public static final int ic_replay = 2131230999;

    public static final int ic_rewind = 2131231000;

    public static final int ic_rewind_disabled = 2131231001;

    public static final int ic_schedule_active = 2131231002;

    public static final int ic_schedule_inactive = 2131231003;

    public static final int ic_search = 2131231004;

    public static final int ic_sny_logo = 2131231006;

    public static final int ic_sny_logo_splash = 2131231007;

    public static final int ic_sny_notification = 2131231008;

    public static final int ic_sny_qr = 2131231009;

    public static final int ic_tv = 2131231010;

    public static final int ic_unauth_lock = 2131231011;

    public static final int ic_unauth_lock_small = 2131231012;

    public static final int ic_watch_active = 2131231015;

    public static final int ic_watch_inactive = 2131231016;

    public static final int live_badge_red = 2131231068;

    public static final int settings_background = 2131231150;

    public static final int sny_logo_gray = 2131231151;

    public static final int splash_gradient = 2131231152;

    public static final int splash_sponsor = 2131231153;

    public static final int streaming_placeholder = 2131231154;

    public static final int tv_overlay_button = 2131231158;

    public static final int video_live_indicator_circle = 2131231159;

    private drawable() {}
  }

  public static final class font {
    public static final int oswald_bold = 2131296256;

    private font() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131820544;

    public static final int ic_launcher_round = 2131820545;

    private mipmap() {}
  }

  public static final class string {
    public static final int account_nav_label = 2132082715;

    public static final int account_validation_description = 2132082716;

    public static final int account_validation_finish = 2132082717;

    public static final int account_validation_resend_activation_code = 2132082718;

    public static final int account_validation_title = 2132082719;

    public static final int activation_code_has_been_sent = 2132082720;

    public static final int activation_code_is_required = 2132082721;

    public static final int app_name = 2132082724;

    public static final int back_button_content_description = 2132082728;

    public static final int cancel = 2132082735;

    public static final int cancel_delete_account_dialog_action = 2132082736;

    public static final int close_button_content_description = 2132082741;

    public static final int close_content_description = 2132082742;

    public static final int contact_us_description = 2132082765;

    public static final int contact_us_mailto = 2132082766;

    public static final int contact_us_title = 2132082767;

    public static final int contact_us_tv_title = 2132082768;

    public static final int content_description_row = 2132082769;

    public static final int content_locked_description = 2132082771;

    public static final int content_locked_title = 2132082772;

    public static final int content_not_available_description = 2132082773;

    public static final int content_not_available_screen_title = 2132082774;

    public static final int content_not_available_title = 2132082775;

    public static final int controls_cc_disabled_description = 2132082776;

    public static final int controls_cc_enabled_description = 2132082777;

    public static final int default_notification_channel_description = 2132082782;

    public static final int default_notification_channel_id = 2132082783;

    public static final int default_notification_channel_name = 2132082784;

    public static final int delete_account_dialog_action = 2132082787;

    public static final int delete_account_dialog_description = 2132082788;

    public static final int delete_account_dialog_title = 2132082789;

    public static final int dismiss_button_label = 2132082792;

    public static final int done = 2132083248;

    public static final int enable_location_services_dialog_accept_action = 2132082795;

    public static final int enable_location_services_dialog_description = 2132082796;

    public static final int enable_location_services_dialog_dismiss_action = 2132082797;

    public static final int enable_location_services_dialog_title = 2132082798;

    public static final int enable_notifications_dialog_cancel_action = 2132082799;

    public static final int enable_notifications_dialog_description = 2132082800;

    public static final int enable_notifications_dialog_settings_action = 2132082801;

    public static final int enable_notifications_dialog_title = 2132082802;

    public static final int err_account_validation = 2132082805;

    public static final int err_activation_code_required = 2132082806;

    public static final int err_code_required = 2132082807;

    public static final int err_email_exists = 2132082808;

    public static final int err_email_not_valid = 2132082809;

    public static final int err_email_required = 2132082810;

    public static final int err_forgot_password = 2132082811;

    public static final int err_last_name_required = 2132082812;

    public static final int err_name_required = 2132082813;

    public static final int err_new_password_required = 2132082814;

    public static final int err_password_required = 2132082815;

    public static final int err_reenter_password_not_equals = 2132082816;

    public static final int err_reenter_password_required = 2132082817;

    public static final int err_reset_password = 2132082818;

    public static final int err_sign_in = 2132082819;

    public static final int err_verify_your_security_code = 2132082820;

    public static final int error_no_internet_connection_description = 2132082824;

    public static final int error_no_internet_connection_title = 2132082825;

    public static final int error_resend_security_code = 2132082826;

    public static final int error_sign_up_default = 2132082827;

    public static final int force_update_dialog_description = 2132082893;

    public static final int force_update_dialog_title = 2132082894;

    public static final int force_update_dialog_update_action = 2132082895;

    public static final int forgot_password_description = 2132082896;

    public static final int forgot_password_title = 2132082897;

    public static final int general_error_description = 2132082901;

    public static final int general_error_title = 2132082902;

    public static final int live_games_channel_description = 2132082956;

    public static final int live_games_channel_id = 2132082957;

    public static final int live_games_channel_name = 2132082958;

    public static final int mute_content_description = 2132083058;

    public static final int notification_channel_id = 2132083244;

    public static final int notification_channel_id_live_games = 2132083245;

    public static final int notification_channel_id_upcomming_games = 2132083246;

    public static final int notification_title = 2132083068;

    public static final int ok = 2132083077;

    public static final int on_now = 2132083079;

    public static final int onboarding_location_button_label = 2132083080;

    public static final int onboarding_location_description = 2132083082;

    public static final int onboarding_location_not_available_description = 2132083083;

    public static final int onboarding_location_settings_button_label = 2132083084;

    public static final int onboarding_tv_provider_sign_in = 2132083086;

    public static final int player_name_android_tv = 2132083103;

    public static final int player_name_fire_tv = 2132083104;

    public static final int player_name_mobile = 2132083105;

    public static final int presented_by_label = 2132083106;

    public static final int provider_not_available = 2132083110;

    public static final int reset_password_description = 2132083114;

    public static final int reset_password_title = 2132083115;

    public static final int schedule_live = 2132083124;

    public static final int schedule_nav_label = 2132083125;

    public static final int schedule_search = 2132083126;

    public static final int schedule_search_no_results_description = 2132083127;

    public static final int schedule_search_no_results_title = 2132083128;

    public static final int settings = 2132083136;

    public static final int settings_nav_label = 2132083137;

    public static final int sign_in = 2132083140;

    public static final int sign_in_delete_account = 2132083141;

    public static final int sign_in_description = 2132083142;

    public static final int sign_in_offers_content = 2132083144;

    public static final int sign_in_request_new_code = 2132083145;

    public static final int sign_in_title = 2132083146;

    public static final int sign_in_update_email = 2132083147;

    public static final int sign_out = 2132083148;

    public static final int sign_up_already_have_account = 2132083149;

    public static final int sign_up_description = 2132083150;

    public static final int sign_up_title = 2132083151;

    public static final int signed_out_provider_description_start = 2132083153;

    public static final int skip_button_label = 2132083154;

    public static final int skip_dialog_confirm_label = 2132083155;

    public static final int skip_dialog_dismiss_label = 2132083156;

    public static final int skip_dialog_location_text = 2132083157;

    public static final int skip_dialog_sign_up_text = 2132083158;

    public static final int skip_dialog_title = 2132083159;

    public static final int skip_dialog_tv_provider_sign_in_text = 2132083160;

    public static final int sny_account = 2132083163;

    public static final int sny_label = 2132083164;

    public static final int sny_logo_content_description = 2132083165;

    public static final int str_activation_code = 2132083171;

    public static final int str_activation_code_hint = 2132083172;

    public static final int str_alert = 2132083173;

    public static final int str_confirm_new_password = 2132083174;

    public static final int str_continue = 2132083175;

    public static final int str_email = 2132083176;

    public static final int str_email_hint = 2132083177;

    public static final int str_enter_new_email = 2132083178;

    public static final int str_enter_new_email_hint = 2132083179;

    public static final int str_first_name_hint = 2132083180;

    public static final int str_forgot_password = 2132083181;

    public static final int str_input_error_icon_description = 2132083247;

    public static final int str_last_name_hint = 2132083182;

    public static final int str_name = 2132083183;

    public static final int str_new_password = 2132083184;

    public static final int str_password = 2132083185;

    public static final int str_password_hint = 2132083186;

    public static final int str_reenter_password = 2132083187;

    public static final int str_reenter_password_hint = 2132083188;

    public static final int str_resend_security_code = 2132083189;

    public static final int str_reset_password = 2132083190;

    public static final int str_security_code = 2132083191;

    public static final int str_security_code_hint = 2132083192;

    public static final int str_see_password = 2132083193;

    public static final int str_send_code = 2132083194;

    public static final int str_sign_in = 2132083195;

    public static final int str_sign_up = 2132083196;

    public static final int str_validation_code = 2132083197;

    public static final int str_validation_code_hint = 2132083198;

    public static final int suggest_update_dialog_description = 2132083199;

    public static final int suggest_update_dialog_not_now_action = 2132083200;

    public static final int suggest_update_dialog_title = 2132083201;

    public static final int suggest_update_dialog_update_action = 2132083202;

    public static final int support = 2132083203;

    public static final int title_account_validation = 2132083207;

    public static final int try_again_button_label = 2132083210;

    public static final int tv_provider = 2132083211;

    public static final int tv_provider_select = 2132083212;

    public static final int tv_provider_sign_in = 2132083213;

    public static final int tv_providers = 2132083214;

    public static final int tv_sign_in_provider_subtitle = 2132083215;

    public static final int tv_sign_in_provider_title = 2132083216;

    public static final int tv_sign_in_subtitle = 2132083217;

    public static final int tv_sign_in_title = 2132083218;

    public static final int unauthorized_error_description = 2132083219;

    public static final int unknown_error_message = 2132083220;

    public static final int unmute_content_description = 2132083221;

    public static final int upcoming_games_channel_description = 2132083222;

    public static final int upcoming_games_channel_id = 2132083223;

    public static final int upcoming_games_channel_name = 2132083224;

    public static final int update_email = 2132083225;

    public static final int update_email_sub_title = 2132083226;

    public static final int update_email_title = 2132083227;

    public static final int update_email_validation_description = 2132083228;

    public static final int update_email_validation_finish = 2132083229;

    public static final int update_email_validation_resend_activation_code = 2132083230;

    public static final int update_email_validation_title = 2132083231;

    public static final int verification_code_email_exists = 2132083233;

    public static final int verification_code_is_required = 2132083234;

    public static final int verification_code_limit_exceeded = 2132083235;

    public static final int verify_your_activation_code = 2132083236;

    public static final int verify_your_verification_code = 2132083237;

    public static final int watch_live_badge_description = 2132083239;

    public static final int watch_locked_content_description = 2132083240;

    public static final int watch_nav_label = 2132083241;

    public static final int watch_now_label = 2132083242;

    public static final int watch_play_button_description = 2132083243;

    private string() {}
  }

  public static final class style {
    public static final int Theme_SNY = 2132148928;

    public static final int Theme_SNY_TV = 2132148929;

    public static final int TextAppearance_Sny_Button = 2132148794;

    public static final int TextAppearance_Sny_Caption = 2132148795;

    public static final int TextAppearance_Sny_Headline5 = 2132148796;

    public static final int TextAppearance_Sny_Headline6 = 2132148797;

    public static final int TextAppearance_Sny_Subtitle2 = 2132148798;

    public static final int Widget_Sny_PlaybackControlsActionIcons = 2132149492;

    public static final int Widget_Sny_PlaybackControlsTimeStyle = 2132149493;

    private style() {}
  }
}
