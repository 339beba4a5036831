package com.drarilio.qnxx.android.demi;

/**
 * Centralized catalog of all the project's resource identifiers.
 */
public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int unity_static_splash = 2131099868;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_enter = 2131165228;
        public static final int btn_exit = 2131165229;
        public static final int cilu_btn_packet_process = 2131165242;
        public static final int cilu_gameLoaderLayout = 2131165243;
        public static final int cilu_game_loader_linearLayout = 2131165244;
        public static final int cilu_game_loader_pbLoader = 2131165245;
        public static final int cilu_game_loader_txtLoadTip = 2131165246;
        public static final int cilu_game_packet_pbLoader = 2131165247;
        public static final int cilu_txt_packet_rest_time = 2131165248;
        public static final int cilu_txt_packet_size = 2131165249;
        public static final int cilu_txt_packet_speed = 2131165250;
        public static final int cilu_txt_packet_update_content = 2131165251;
        public static final int cilu_txt_packet_update_title = 2131165252;
        public static final int layout_to_do = 2131165317;
        public static final int line = 2131165319;
        public static final int scrollUpdateContent = 2131165421;
        public static final int tv_privacy_content = 2131165464;
        public static final int tv_privacy_title = 2131165465;
        public static final int unitySurfaceView = 2131165471;

        private id() {
        }
    }

    public static final class layout {
        public static final int cilu_activity_game_loader = 2131296286;
        public static final int dialog_privacy = 2131296289;
        public static final int fragment_clgame_packet = 2131296290;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int app_icon = 2131361792;
        public static final int app_icon_round = 2131361793;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131427384;
        public static final int game_view_content_description = 2131427401;

        private string() {
        }
    }

    public static final class style {
        public static final int BaseUnityTheme = 2131493024;
        public static final int UnityThemeSelector = 2131493138;
        public static final int UnityThemeSelector_Translucent = 2131493139;

        private style() {
        }
    }
}
