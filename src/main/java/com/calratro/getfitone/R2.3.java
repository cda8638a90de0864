package com.calratro.getfitone;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

/**
 * Every field in this class is a static final int set to a literal, so each is a compile-time
 * constant. javac copies the value into every class that reads it. After a number here changes, a
 * caller that isn't recompiled keeps the old number. Because they are constant expressions, these
 * fields can also be used as switch case labels and as annotation arguments.
 */
public final class R2 {
    /**
     * Each nested class is static, so its fields are read as R2.attr.name without any instance of
     * R2. The shown attr values run from 45 to 185 with no gaps. bool uses 417 to 419 and color
     * uses 420 to 619, so no number appears in two of these nested classes.
     */
    public static final class attr {
        @AttrRes
        public static final int actionBarDivider = 45;
        @AttrRes
        public static final int actionBarItemBackground = 46;
        @AttrRes
        public static final int actionBarPopupTheme = 47;
        @AttrRes
        public static final int actionBarSize = 48;
        @AttrRes
        public static final int actionBarSplitStyle = 49;
        @AttrRes
        public static final int actionBarStyle = 50;
        @AttrRes
        public static final int actionBarTabBarStyle = 51;
        @AttrRes
        public static final int actionBarTabStyle = 52;
        @AttrRes
        public static final int actionBarTabTextStyle = 53;
        @AttrRes
        public static final int actionBarTheme = 54;
        @AttrRes
        public static final int actionBarWidgetTheme = 55;
        @AttrRes
        public static final int actionButtonStyle = 56;
        @AttrRes
        public static final int actionDropDownStyle = 57;
        @AttrRes
        public static final int actionLayout = 58;
        @AttrRes
        public static final int actionMenuTextAppearance = 59;
        @AttrRes
        public static final int actionMenuTextColor = 60;
        @AttrRes
        public static final int actionModeBackground = 61;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 62;
        @AttrRes
        public static final int actionModeCloseDrawable = 63;
        @AttrRes
        public static final int actionModeCopyDrawable = 64;
        @AttrRes
        public static final int actionModeCutDrawable = 65;
        @AttrRes
        public static final int actionModeFindDrawable = 66;
        @AttrRes
        public static final int actionModePasteDrawable = 67;
        @AttrRes
        public static final int actionModePopupWindowStyle = 68;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 69;
        @AttrRes
        public static final int actionModeShareDrawable = 70;
        @AttrRes
        public static final int actionModeSplitBackground = 71;
        @AttrRes
        public static final int actionModeStyle = 72;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 73;
        @AttrRes
        public static final int actionOverflowButtonStyle = 74;
        @AttrRes
        public static final int actionOverflowMenuStyle = 75;
        @AttrRes
        public static final int actionProviderClass = 76;
        @AttrRes
        public static final int actionViewClass = 77;
        @AttrRes
        public static final int activityChooserViewStyle = 78;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 79;
        @AttrRes
        public static final int alertDialogCenterButtons = 80;
        @AttrRes
        public static final int alertDialogStyle = 81;
        @AttrRes
        public static final int alertDialogTheme = 82;
        @AttrRes
        public static final int allowStacking = 83;
        @AttrRes
        public static final int alpha = 84;
        @AttrRes
        public static final int alphabeticModifiers = 85;
        @AttrRes
        public static final int arcCapModel = 86;
        @AttrRes
        public static final int arcCircleStyle = 87;
        @AttrRes
        public static final int arcWidth = 88;
        @AttrRes
        public static final int arrowHeadLength = 89;
        @AttrRes
        public static final int arrowShaftLength = 90;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 91;
        @AttrRes
        public static final int autoSizeMaxTextSize = 92;
        @AttrRes
        public static final int autoSizeMinTextSize = 93;
        @AttrRes
        public static final int autoSizePresetSizes = 94;
        @AttrRes
        public static final int autoSizeStepGranularity = 95;
        @AttrRes
        public static final int autoSizeTextType = 96;
        /**
         * The nine awv_ entries take 97 to 105, one per entry. They are attribute ids like the
         * rest of this class, not the attribute values themselves.
         */
        @AttrRes
        public static final int awv_centerTextColor = 97;
        @AttrRes
        public static final int awv_dividerTextColor = 98;
        @AttrRes
        public static final int awv_initialPosition = 99;
        @AttrRes
        public static final int awv_isLoop = 100;
        @AttrRes
        public static final int awv_itemsVisibleCount = 101;
        @AttrRes
        public static final int awv_lineSpace = 102;
        @AttrRes
        public static final int awv_outerTextColor = 103;
        @AttrRes
        public static final int awv_scaleX = 104;
        @AttrRes
        public static final int awv_textsize = 105;
        /**
         * attr.background is 106 and color.background is 479. The field name alone doesn't say
         * which one is meant; the nested class does, so keep the qualifier when referring to
         * either.
         */
        @AttrRes
        public static final int background = 106;
        @AttrRes
        public static final int backgroundSplit = 107;
        @AttrRes
        public static final int backgroundStacked = 108;
        @AttrRes
        public static final int backgroundTint = 109;
        @AttrRes
        public static final int backgroundTintMode = 110;
        @AttrRes
        public static final int barLength = 111;
        @AttrRes
        public static final int barrierAllowsGoneWidgets = 112;
        @AttrRes
        public static final int barrierDirection = 113;
        @AttrRes
        public static final int behindArcWidth = 114;
        @AttrRes
        public static final int behindColor = 115;
        @AttrRes
        public static final int border_color = 116;
        @AttrRes
        public static final int border_width = 117;
        @AttrRes
        public static final int borderlessButtonStyle = 118;
        @AttrRes
        public static final int buttonBarButtonStyle = 119;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 120;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 121;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 122;
        @AttrRes
        public static final int buttonBarStyle = 123;
        @AttrRes
        public static final int buttonGravity = 124;
        @AttrRes
        public static final int buttonIconDimen = 125;
        @AttrRes
        public static final int buttonPanelSideLayout = 126;
        @AttrRes
        public static final int buttonStyle = 127;
        @AttrRes
        public static final int buttonStyleSmall = 128;
        @AttrRes
        public static final int buttonTint = 129;
        @AttrRes
        public static final int buttonTintMode = 130;
        @AttrRes
        public static final int chainUseRtl = 131;
        @AttrRes
        public static final int checkboxStyle = 132;
        @AttrRes
        public static final int checkedTextViewStyle = 133;
        @AttrRes
        public static final int circleArcWidth = 134;
        @AttrRes
        public static final int circleColor = 135;
        @AttrRes
        public static final int circleRadius = 136;
        @AttrRes
        public static final int closeIcon = 137;
        @AttrRes
        public static final int closeItemLayout = 138;
        @AttrRes
        public static final int collapseContentDescription = 139;
        @AttrRes
        public static final int collapseIcon = 140;
        @AttrRes
        public static final int color = 141;
        /**
         * attr.colorAccent (142), attr.colorPrimary (149) and attr.colorPrimaryDark (150) share
         * their names with color.colorAccent (503), color.colorPrimary (504) and
         * color.colorPrimaryDark (505). The values differ, so swapping the nested class gives a
         * different number of a different resource type.
         */
        @AttrRes
        public static final int colorAccent = 142;
        @AttrRes
        public static final int colorBackgroundFloating = 143;
        @AttrRes
        public static final int colorButtonNormal = 144;
        @AttrRes
        public static final int colorControlActivated = 145;
        @AttrRes
        public static final int colorControlHighlight = 146;
        @AttrRes
        public static final int colorControlNormal = 147;
        @AttrRes
        public static final int colorError = 148;
        @AttrRes
        public static final int colorPrimary = 149;
        @AttrRes
        public static final int colorPrimaryDark = 150;
        @AttrRes
        public static final int colorSwitchThumbNormal = 151;
        @AttrRes
        public static final int commitIcon = 152;
        @AttrRes
        public static final int constraintSet = 153;
        @AttrRes
        public static final int constraint_referenced_ids = 154;
        @AttrRes
        public static final int content = 155;
        @AttrRes
        public static final int contentDescription = 156;
        @AttrRes
        public static final int contentInsetEnd = 157;
        @AttrRes
        public static final int contentInsetEndWithActions = 158;
        @AttrRes
        public static final int contentInsetLeft = 159;
        @AttrRes
        public static final int contentInsetRight = 160;
        @AttrRes
        public static final int contentInsetStart = 161;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 162;
        @AttrRes
        public static final int controlBackground = 163;
        @AttrRes
        public static final int coordinatorLayoutStyle = 164;
        @AttrRes
        public static final int customNavigationLayout = 165;
        @AttrRes
        public static final int defaultQueryHint = 166;
        @AttrRes
        public static final int dialogCornerRadius = 167;
        @AttrRes
        public static final int dialogPreferredPadding = 168;
        @AttrRes
        public static final int dialogTheme = 169;
        @AttrRes
        public static final int displayOptions = 170;
        @AttrRes
        public static final int divider = 171;
        @AttrRes
        public static final int dividerHorizontal = 172;
        @AttrRes
        public static final int dividerPadding = 173;
        @AttrRes
        public static final int dividerVertical = 174;
        @AttrRes
        public static final int drawableSize = 175;
        @AttrRes
        public static final int drawerArrowStyle = 176;
        @AttrRes
        public static final int dropDownListViewStyle = 177;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 178;
        @AttrRes
        public static final int editTextBackground = 179;
        @AttrRes
        public static final int editTextColor = 180;
        @AttrRes
        public static final int editTextStyle = 181;
        @AttrRes
        public static final int elevation = 182;
        /**
         * This value is 184 and the next one, emptyVisibility, is 183, so the numbers here don't
         * follow the order of the names. Don't work out a value from its position; refer to each
         * entry by name.
         */
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 184;
        @AttrRes
        public static final int emptyVisibility = 183;
        @AttrRes
        public static final int fastScrollEnabled = 185;
    }
    /**
     * The three bool entries take 417, 418 and 419, one per entry in the order written. The color
     * block starts right after at 420.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 417;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 418;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 419;
    }
    /**
     * The color values run from 420 to 619 with no gaps, one per entry in the order written. That
     * gives 200 entries.
     */
    public static final class color {
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 420;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 421;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 422;
        @ColorRes
        public static final int abc_btn_colored_text_material = 423;
        @ColorRes
        public static final int abc_color_highlight_material = 424;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 425;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 426;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 427;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 428;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 429;
        @ColorRes
        public static final int abc_primary_text_material_dark = 430;
        @ColorRes
        public static final int abc_primary_text_material_light = 431;
        @ColorRes
        public static final int abc_search_url_text = 432;
        @ColorRes
        public static final int abc_search_url_text_normal = 433;
        @ColorRes
        public static final int abc_search_url_text_pressed = 434;
        @ColorRes
        public static final int abc_search_url_text_selected = 435;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 436;
        @ColorRes
        public static final int abc_secondary_text_material_light = 437;
        @ColorRes
        public static final int abc_tint_btn_checkable = 438;
        @ColorRes
        public static final int abc_tint_default = 439;
        @ColorRes
        public static final int abc_tint_edittext = 440;
        @ColorRes
        public static final int abc_tint_seek_thumb = 441;
        @ColorRes
        public static final int abc_tint_spinner = 442;
        @ColorRes
        public static final int abc_tint_switch_track = 443;
        @ColorRes
        public static final int accent_material_dark = 444;
        @ColorRes
        public static final int accent_material_light = 445;
        @ColorRes
        public static final int analysis_breath_arrowColor = 446;
        /**
         * The analysis_dot_ entries come in numbered suffix groups, and each suffix is a separate
         * constant. For example, analysis_dot_heart_1 is 450 and analysis_dot_heart_3 is 452.
         */
        @ColorRes
        public static final int analysis_breath_tip_round = 447;
        @ColorRes
        public static final int analysis_dot_beath_1 = 448;
        @ColorRes
        public static final int analysis_dot_beath_2 = 449;
        @ColorRes
        public static final int analysis_dot_heart_1 = 450;
        @ColorRes
        public static final int analysis_dot_heart_2 = 451;
        @ColorRes
        public static final int analysis_dot_heart_3 = 452;
        @ColorRes
        public static final int analysis_dot_lowsp_1 = 453;
        @ColorRes
        public static final int analysis_dot_lowsp_2 = 454;
        @ColorRes
        public static final int analysis_dot_ratev_1 = 455;
        @ColorRes
        public static final int analysis_dot_ratev_2 = 456;
        @ColorRes
        public static final int analysis_dot_ratev_3 = 457;
        @ColorRes
        public static final int analysis_dot_sleep_1 = 458;
        @ColorRes
        public static final int analysis_dot_sleep_2 = 459;
        @ColorRes
        public static final int analysis_dot_sleep_3 = 460;
        @ColorRes
        public static final int analysis_dot_spo2h_1 = 461;
        @ColorRes
        public static final int analysis_dot_spo2h_2 = 462;
        @ColorRes
        public static final int analysis_title_color = 463;
        /**
         * Each ananly_backgroud_ entry has its own number, 464 to 469, and each is distinct from
         * the analysis_dot_ entries above it (448 to 462).
         */
        @ColorRes
        public static final int ananly_backgroud_beath = 464;
        @ColorRes
        public static final int ananly_backgroud_heart = 465;
        @ColorRes
        public static final int ananly_backgroud_lowspo2h = 466;
        @ColorRes
        public static final int ananly_backgroud_ratev = 467;
        @ColorRes
        public static final int ananly_backgroud_sleep = 468;
        @ColorRes
        public static final int ananly_backgroud_spo2h = 469;
        @ColorRes
        public static final int app_background = 470;
        @ColorRes
        public static final int app_color_helper_four = 471;
        @ColorRes
        public static final int app_color_helper_ftg = 472;
        @ColorRes
        public static final int app_color_helper_one = 473;
        @ColorRes
        public static final int app_color_helper_sp = 474;
        @ColorRes
        public static final int app_color_helper_three = 475;
        /**
         * app_color_helper_three (475) and app_color_helper_three_40 (476) are distinct constants.
         * The suffix makes a separate entry, not a variant read from the same number.
         */
        @ColorRes
        public static final int app_color_helper_three_40 = 476;
        @ColorRes
        public static final int app_color_helper_two = 477;
        @ColorRes
        public static final int app_color_helper_women = 478;
        /**
         * Entries with the abc_ prefix continue into the color class, which begins at 420 with
         * abc_background_cache_hint_selector_material_dark.
         */
        @ColorRes
        public static final int background = 479;
        @ColorRes
        public static final int background_80 = 480;
        @ColorRes
        public static final int background_floating_material_dark = 481;
        @ColorRes
        public static final int background_floating_material_light = 482;
        @ColorRes
        public static final int background_material_dark = 483;
        @ColorRes
        public static final int background_material_light = 484;
        @ColorRes
        public static final int ble_connect_line_color = 485;
        @ColorRes
        public static final int ble_connect_tv = 486;
        @ColorRes
        public static final int bmi_color = 487;
        @ColorRes
        public static final int bp_circle_color = 488;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 489;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 490;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 491;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 492;
        @ColorRes
        public static final int bright_foreground_material_dark = 493;
        @ColorRes
        public static final int bright_foreground_material_light = 494;
        @ColorRes
        public static final int button_material_dark = 495;
        @ColorRes
        public static final int button_material_light = 496;
        @ColorRes
        public static final int calendar_ovulation_black = 497;
        @ColorRes
        public static final int calendar_ovulation_gray = 498;
        @ColorRes
        public static final int calendar_ovulation_mensebg = 499;
        @ColorRes
        public static final int calendar_ovulation_ovulationday = 500;
        @ColorRes
        public static final int calendar_ovulation_yellow = 501;
        @ColorRes
        public static final int calendar_prdictmense_red = 502;
        /**
         * These three share names with entries in attr but have their own numbers, 503 to 505.
         * Passing one where an attribute id is expected gives an unrelated value.
         */
        @ColorRes
        public static final int colorAccent = 503;
        @ColorRes
        public static final int colorPrimary = 504;
        @ColorRes
        public static final int colorPrimaryDark = 505;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 506;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 507;
        @ColorRes
        public static final int dim_foreground_material_dark = 508;
        @ColorRes
        public static final int dim_foreground_material_light = 509;
        @ColorRes
        public static final int error_color_material_dark = 510;
        @ColorRes
        public static final int error_color_material_light = 511;
        @ColorRes
        public static final int feedback_contact = 512;
        @ColorRes
        public static final int foreground_material_dark = 513;
        @ColorRes
        public static final int foreground_material_light = 514;
        @ColorRes
        public static final int fragment_fitness_historynull = 515;
        @ColorRes
        public static final int fragment_home_block_bg = 516;
        @ColorRes
        public static final int fragment_home_block_bg_press = 517;
        @ColorRes
        public static final int fragment_home_circle_behind = 518;
        @ColorRes
        public static final int fragment_home_day_tv_seclet = 519;
        @ColorRes
        public static final int fragment_home_day_tv_unseclet = 520;
        @ColorRes
        public static final int fragment_home_disconnect_bg = 521;
        @ColorRes
        public static final int fragment_home_heart_night = 522;
        @ColorRes
        public static final int fragment_home_line = 523;
        @ColorRes
        public static final int fragment_home_sleep_deep = 524;
        @ColorRes
        public static final int fragment_home_sleep_slow = 525;
        @ColorRes
        public static final int fragment_home_sleep_wakeup = 526;
        @ColorRes
        public static final int gray = 527;
        @ColorRes
        public static final int headerBackgroundColor = 528;
        @ColorRes
        public static final int highlighted_text_material_dark = 529;
        @ColorRes
        public static final int highlighted_text_material_light = 530;
        @ColorRes
        public static final int history_bp_lowest = 531;
        @ColorRes
        public static final int history_bp_testime = 532;
        @ColorRes
        public static final int history_heart_massCount = 533;
        @ColorRes
        public static final int history_heart_moderateCount = 534;
        @ColorRes
        public static final int history_heart_moveCount = 535;
        @ColorRes
        public static final int history_heart_rest = 536;
        @ColorRes
        public static final int history_heart_strenousCount = 537;
        @ColorRes
        public static final int history_sport_burns_select = 538;
        @ColorRes
        public static final int history_sport_burns_unselect = 539;
        @ColorRes
        public static final int history_sport_select_distance = 540;
        @ColorRes
        public static final int history_sport_select_kcal = 541;
        @ColorRes
        public static final int item_ble_address = 542;
        @ColorRes
        public static final int item_ble_name = 543;
        @ColorRes
        public static final int item_ble_rssi = 544;
        @ColorRes
        public static final int item_line = 545;
        @ColorRes
        public static final int item_setting_content = 546;
        @ColorRes
        public static final int item_setting_title = 547;
        @ColorRes
        public static final int login_forgetcolor = 548;
        @ColorRes
        public static final int login_line = 549;
        @ColorRes
        public static final int main_tab_bg = 550;
        @ColorRes
        public static final int main_tab_tv_check = 551;
        @ColorRes
        public static final int main_tab_tv_uncheck = 552;
        @ColorRes
        public static final int material_blue_grey_800 = 553;
        @ColorRes
        public static final int material_blue_grey_900 = 554;
        @ColorRes
        public static final int material_blue_grey_950 = 555;
        @ColorRes
        public static final int material_deep_teal_200 = 556;
        @ColorRes
        public static final int material_deep_teal_500 = 557;
        @ColorRes
        public static final int material_grey_100 = 558;
        @ColorRes
        public static final int material_grey_300 = 559;
        @ColorRes
        public static final int material_grey_50 = 560;
        @ColorRes
        public static final int material_grey_600 = 561;
        @ColorRes
        public static final int material_grey_800 = 562;
        @ColorRes
        public static final int material_grey_850 = 563;
        @ColorRes
        public static final int material_grey_900 = 564;
        @ColorRes
        public static final int modify_watch_tv = 565;
        @ColorRes
        public static final int notification_action_color_filter = 566;
        @ColorRes
        public static final int notification_icon_bg_color = 567;
        @ColorRes
        public static final int notification_material_background_media_default_color = 568;
        @ColorRes
        public static final int primary_dark_material_dark = 569;
        @ColorRes
        public static final int primary_dark_material_light = 570;
        @ColorRes
        public static final int primary_material_dark = 571;
        @ColorRes
        public static final int primary_material_light = 572;
        @ColorRes
        public static final int primary_text_default_material_dark = 573;
        @ColorRes
        public static final int primary_text_default_material_light = 574;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 575;
        @ColorRes
        public static final int primary_text_disabled_material_light = 576;
        @ColorRes
        public static final int profile_photo_line_color = 577;
        @ColorRes
        public static final int profile_photo_text_color = 578;
        @ColorRes
        public static final int progress_text = 579;
        @ColorRes
        public static final int purple = 580;
        @ColorRes
        public static final int rate_detect_circle = 581;
        @ColorRes
        public static final int red = 582;
        @ColorRes
        public static final int ripple_material_dark = 583;
        @ColorRes
        public static final int ripple_material_light = 584;
        @ColorRes
        public static final int secondary_text_default_material_dark = 585;
        @ColorRes
        public static final int secondary_text_default_material_light = 586;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 587;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 588;
        @ColorRes
        public static final int smssdk_common_black = 589;
        @ColorRes
        public static final int smssdk_common_line_gray = 590;
        @ColorRes
        public static final int smssdk_common_main_color = 591;
        @ColorRes
        public static final int smssdk_common_text_gray = 592;
        @ColorRes
        public static final int smssdk_common_transparent = 593;
        @ColorRes
        public static final int smssdk_common_white = 594;
        @ColorRes
        public static final int sp_detect_progress = 595;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 596;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 597;
        @ColorRes
        public static final int switch_thumb_material_dark = 598;
        @ColorRes
        public static final int switch_thumb_material_light = 599;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 600;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 601;
        @ColorRes
        public static final int text_five = 602;
        @ColorRes
        public static final int text_four = 603;
        @ColorRes
        public static final int text_one = 604;
        @ColorRes
        public static final int text_second = 605;
        /**
         * text_three (606) and text_threee (607) are separate entries with separate numbers. Using
         * one name for the other silently refers to a different resource instead of failing to
         * compile.
         */
        @ColorRes
        public static final int text_three = 606;
        @ColorRes
        public static final int text_threee = 607;
        @ColorRes
        public static final int tooltip_background_dark = 608;
        @ColorRes
        public static final int tooltip_background_light = 609;
        @ColorRes
        public static final int touming_gray = 610;
        @ColorRes
        public static final int vivitar_five = 611;
        @ColorRes
        public static final int vivitar_four = 612;
        @ColorRes
        public static final int vivitar_one = 613;
        @ColorRes
        public static final int vivitar_six = 614;
        @ColorRes
        public static final int vivitar_three = 615;
        @ColorRes
        public static final int vivitar_two = 616;
        /**
         * white (617), white_50 (618) and white_80 (619) are three separate ids. With 619 the
         * color block ends at the last value shown in this class.
         */
        @ColorRes
        public static final int white = 617;
        @ColorRes
        public static final int white_50 = 618;
        @ColorRes
        public static final int white_80 = 619;
    }
}
