package tv.sny.feature.videoplayer;

public final class R {

  private R() {}

  public static final class dimen {
    public static final int exo_styled_progress_margin_bottom = 2131165363;

    private dimen() {}
  }

  public static final class drawable {
    public static final int exo_styled_controls_next = 2131230940;

    public static final int exo_styled_controls_pause = 2131230943;

    public static final int exo_styled_controls_play = 2131230944;

    public static final int exo_styled_controls_previous = 2131230945;

    public static final int ic_closed_caption_off = 2131230972;

    public static final int ic_closed_caption_on = 2131230973;

    public static final int ic_pic_pic = 2131230996;

    public static final int ic_volume = 2131231013;

    public static final int ic_volume_off = 2131231014;

    private drawable() {}
  }

  public static final class id {
    public static final int exo_captions = 2131427598;

    public static final int exo_controller = 2131427602;

    public static final int exo_live_indicator = 2131427613;

    public static final int exo_mute = 2131427617;

    public static final int exo_pip = 2131427623;

    public static final int player_prev = 2131427926;

    private id() {}
  }

  public static final class layout {
    public static final int exo_styled_player_control_view = 2131623996;

    public static final int exo_styled_player_view = 2131623997;

    private layout() {}
  }
}
