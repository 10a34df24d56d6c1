package we.park.here;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 2130903040;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static final int preloaded_fonts = 2130903043;

        private array() {
        }
    }

    public static final class color {
        public static final int black = 2131099681;
        public static final int hud_background_dark = 2131099754;
        public static final int hud_background_layer = 2131099755;
        public static final int hud_blue_dark = 2131099756;
        public static final int hud_blue_glow_dim = 2131099757;
        public static final int hud_blue_glow_light = 2131099758;
        public static final int hud_blue_light = 2131099759;
        public static final int purple_200 = 2131100260;
        public static final int purple_500 = 2131100261;
        public static final int purple_700 = 2131100262;
        public static final int teal_200 = 2131100619;
        public static final int teal_700 = 2131100620;
        public static final int white = 2131100626;

        private color() {
        }
    }

    public static final class drawable {
        public static final int baseline_accessible_24 = 2131230808;
        public static final int bg_smartcity_hud = 2131230809;
        public static final int dev_logo = 2131230842;
        public static final int hud_button_bg = 2131230845;
        public static final int hud_button_ripple = 2131230846;
        public static final int hud_glass_panel = 2131230847;
        public static final int ic_back_arrow = 2131230848;
        public static final int ic_launcher_background = 2131230851;
        public static final int ic_launcher_foreground = 2131230852;
        public static final int no1 = 2131230889;
        public static final int pxfuel = 2131230905;

        private drawable() {
        }
    }

    public static final class font {
        public static final int amaranth_bold = 2131296256;
        public static final int carter_one = 2131296257;

        private font() {
        }
    }

    public static final class id {
        public static final int autocomplete_fragment = 2131361881;
        public static final int btnBack = 2131361893;
        public static final int btnLocation = 2131361894;
        public static final int btnMap = 2131361895;
        public static final int hudPanel = 2131362018;
        public static final int map = 2131362051;
        public static final int portalLogo = 2131362163;
        public static final int searchContainer = 2131362189;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131558428;
        public static final int activity_map_navigation = 2131558429;
        public static final int activity_maps = 2131558430;
        public static final int places = 2131558501;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_background = 2131689473;
        public static final int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int api_key = 2131886108;
        public static final int app_name = 2131886109;
        public static final int find_my_location = 2131886140;
        public static final int permission_rationale_location = 2131886221;
        public static final int permission_required_toast = 2131886222;
        public static final int show_me_the_map = 2131886232;
        public static final int title_activity_maps = 2131886234;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_Gwph = 2131952154;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;

        private xml() {
        }
    }
}
