package tv.sny.feature.tv.videoplayer;

public final class R {

  private R() {
  }

  public static final class dimen {

    public static final int lb_control_icon_height = 2131165433;

    public static final int lb_control_icon_width = 2131165434;

    public static final int lb_playback_controls_padding_bottom = 2131165544;

    public static final int lb_playback_other_rows_center_to_bottom = 2131165566;

    private dimen() {
    }
  }

  public static final class drawable {

    public static final int selectable_up_next_button = 2131231147;

    public static final int selectable_up_next_button_focus = 2131231148;

    public static final int selectable_up_next_button_no_focus = 2131231149;

    private drawable() {
    }
  }

  public static final class id {

    public static final int container = 2131427497;

    public static final int controls_card = 2131427508;

    public static final int controls_dock = 2131427511;

    public static final int current_time = 2131427518;

    public static final int description_dock = 2131427532;

    public static final int description_layout = 2131427533;

    public static final int freewheel_container = 2131427674;

    public static final int image = 2131427725;

    public static final int live_indicator = 2131427792;

    public static final int playback_container = 2131427921;

    public static final int playback_controls_dock = 2131427922;

    public static final int playback_fragment_background = 2131427923;

    public static final int playback_fragment_root = 2131427924;

    public static final int playback_progress = 2131427925;

    public static final int secondary_controls_dock = 2131427987;

    public static final int subtitle_view = 2131428037;

    public static final int thumbs_row = 2131428072;

    public static final int total_time = 2131428084;

    public static final int transport_row = 2131428094;

    public static final int up_next_container = 2131428100;

    public static final int up_next_image = 2131428101;

    public static final int up_next_image_container = 2131428102;

    public static final int up_next_text = 2131428103;

    private id() {
    }
  }

  public static final class layout {

    public static final int activity_video_player = 2131623966;

    public static final int lb_playback_fragment = 2131624043;

    public static final int lb_playback_transport_controls_row = 2131624046;

    private layout() {
    }
  }

  public static final class string {

    public static final int next_up_in = 2132083062;

    public static final int next_up_in_content_description = 2132083063;

    private string() {
    }
  }
}
