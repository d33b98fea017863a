package com.facebook.ads;

public final class R {

    public static final class style {
        public static final int Theme_IAPTheme = 2131886496;

        private style() {
        }
    }

    private R() {
    }

    public static final class attr {
        public static final int adSize = 2130968613;
        public static final int adSizes = 2130968614;
        public static final int adUnitId = 2130968615;
        public static final int buttonSize = 2130968670;
        public static final int circleCrop = 2130968707;
        public static final int colorScheme = 2130968730;
        public static final int imageAspectRatio = 2130968839;
        public static final int imageAspectRatioAdjust = 2130968840;
        public static final int layoutManager = 2130968862;
        public static final int reverseLayout = 2130969071;
        public static final int scopeUris = 2130969073;
        public static final int spanCount = 2130969093;
        public static final int stackFromEnd = 2130969099;

        private attr() {
        }
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131099709;
        public static final int common_google_signin_btn_text_dark_default = 2131099710;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099711;
        public static final int common_google_signin_btn_text_dark_focused = 2131099712;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099713;
        public static final int common_google_signin_btn_text_light = 2131099714;
        public static final int common_google_signin_btn_text_light_default = 2131099715;
        public static final int common_google_signin_btn_text_light_disabled = 2131099716;
        public static final int common_google_signin_btn_text_light_focused = 2131099717;
        public static final int common_google_signin_btn_text_light_pressed = 2131099718;

        private color() {
        }
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165331;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165332;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165333;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131230836;
        public static final int common_google_signin_btn_icon_dark = 2131230837;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230838;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230839;
        public static final int common_google_signin_btn_icon_light = 2131230842;
        public static final int common_google_signin_btn_icon_light_focused = 2131230843;
        public static final int common_google_signin_btn_icon_light_normal = 2131230844;
        public static final int common_google_signin_btn_text_dark = 2131230846;
        public static final int common_google_signin_btn_text_dark_focused = 2131230847;
        public static final int common_google_signin_btn_text_dark_normal = 2131230848;
        public static final int common_google_signin_btn_text_light = 2131230851;
        public static final int common_google_signin_btn_text_light_focused = 2131230852;
        public static final int common_google_signin_btn_text_light_normal = 2131230853;

        private drawable() {
        }
    }

    public static final class id {
        public static final int adjust_height = 2131361841;
        public static final int adjust_width = 2131361842;
        public static final int auto = 2131361851;
        public static final int center = 2131361869;
        public static final int dark = 2131361898;
        public static final int icon_only = 2131361957;
        public static final int item_touch_helper_previous_elevation = 2131361983;
        public static final int light = 2131361996;
        public static final int match_parent = 2131362012;
        public static final int none = 2131362051;
        public static final int normal = 2131362053;
        public static final int radio = 2131362092;
        public static final int standard = 2131362162;
        public static final int text = 2131362174;
        public static final int text2 = 2131362175;
        public static final int toolbar = 2131362196;
        public static final int wide = 2131362251;
        public static final int wrap_content = 2131362254;

        private id() {
        }
    }

    public static final class integer {
        public static final int google_play_services_version = 2131427336;

        private integer() {
        }
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131820608;
        public static final int common_google_play_services_enable_text = 2131820609;
        public static final int common_google_play_services_enable_title = 2131820610;
        public static final int common_google_play_services_install_button = 2131820611;
        public static final int common_google_play_services_install_text = 2131820612;
        public static final int common_google_play_services_install_title = 2131820613;
        public static final int common_google_play_services_notification_ticker = 2131820615;
        public static final int common_google_play_services_unknown_issue = 2131820616;
        public static final int common_google_play_services_unsupported_text = 2131820617;
        public static final int common_google_play_services_update_button = 2131820618;
        public static final int common_google_play_services_update_text = 2131820619;
        public static final int common_google_play_services_update_title = 2131820620;
        public static final int common_google_play_services_updating_text = 2131820621;
        public static final int common_google_play_services_wear_update_text = 2131820622;
        public static final int common_open_on_phone = 2131820623;
        public static final int common_signin_button_text = 2131820624;
        public static final int common_signin_button_text_long = 2131820625;

        private string() {
        }
    }

    public static final class styleable {
        // aapt resource value: 0x0
        public static final int AdsAttrs_adSize = 0;
        // aapt resource value: 0x1
        public static final int AdsAttrs_adSizes = 1;
        // aapt resource value: 0x2
        public static final int AdsAttrs_adUnitId = 2;


        public static final int[] AdsAttrs = new int[]{
                2130968613,
                2130968614,
                2130968615};
        // aapt resource value: 0x0
        public static final int LoadingImageView_circleCrop = 0;
        // aapt resource value: 0x1
        public static final int LoadingImageView_imageAspectRatio = 1;
        // aapt resource value: 0x2
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;


        public static final int[] LoadingImageView = new int[]{
                2130968707,
                2130968839,
                2130968840};
        // aapt resource value: 0x1
        public static final int RecyclerView_android_descendantFocusability = 1;
        // aapt resource value: 0x0
        public static final int RecyclerView_android_orientation = 0;
        // aapt resource value: 0x2
        public static final int RecyclerView_fastScrollEnabled = 2;
        // aapt resource value: 0x3
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        // aapt resource value: 0x4
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        // aapt resource value: 0x5
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        // aapt resource value: 0x6
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        // aapt resource value: 0x7
        public static final int RecyclerView_layoutManager = 7;
        // aapt resource value: 0x8
        public static final int RecyclerView_reverseLayout = 8;
        // aapt resource value: 0x9
        public static final int RecyclerView_spanCount = 9;
        // aapt resource value: 0xa
        public static final int RecyclerView_stackFromEnd = 10;


        public static final int[] RecyclerView = new int[]{
                16842948,
                16842993,
                2130968795,
                2130968796,
                2130968797,
                2130968798,
                2130968799,
                2130968862,
                2130969071,
                2130969093,
                2130969099};
        // aapt resource value: 0x0
        public static final int SignInButton_buttonSize = 0;
        // aapt resource value: 0x1
        public static final int SignInButton_colorScheme = 1;
        // aapt resource value: 0x2
        public static final int SignInButton_scopeUris = 2;


        public static final int[] SignInButton = new int[]{
                2130968670,
                2130968730,
                2130969073};

        private styleable() {
        }
    }
}
