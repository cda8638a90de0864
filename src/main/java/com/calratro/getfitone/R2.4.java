package com.calratro.getfitone;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;

/**
 * Holds only nested classes of int constants, grouped by resource kind. Each field is static final
 * and set from a literal, so it is a compile-time constant. It can therefore be used in annotation
 * arguments and switch case labels, where a non-constant field is rejected. javac also copies the
 * number into every class that refers to it. If a value changes, classes built against the old one
 * keep the old number until they are recompiled.
 */
public final class R2 {
    /**
     * Array constants take 13 through 44. That range starts right after the anim range (1 to 12)
     * and does not overlap it or the attr range, so no two constants in this file share a value.
     */
    public static final class array {
        @ArrayRes
        public static final int multi_alarm_scene_gongban2_draw = 13;
        @ArrayRes
        public static final int multi_alarm_scene_gongban2_select = 14;
        @ArrayRes
        public static final int multi_alarm_scene_gongban_draw = 15;
        @ArrayRes
        public static final int multi_alarm_scene_gongban_select = 16;
        @ArrayRes
        public static final int multi_alarm_scene_jiamei_draw = 17;
        @ArrayRes
        public static final int multi_alarm_scene_jiamei_select = 18;
        /**
         * The 26 letter groups run a to z with values 19 to 44, one apart. For example,
         * smssdk_country_group_c is 21, which is 19 + 2. The code here works out nothing from that
         * spacing, so refer to each group by name rather than by adding an offset.
         */
        @ArrayRes
        public static final int smssdk_country_group_a = 19;
        @ArrayRes
        public static final int smssdk_country_group_b = 20;
        @ArrayRes
        public static final int smssdk_country_group_c = 21;
        @ArrayRes
        public static final int smssdk_country_group_d = 22;
        @ArrayRes
        public static final int smssdk_country_group_e = 23;
        @ArrayRes
        public static final int smssdk_country_group_f = 24;
        @ArrayRes
        public static final int smssdk_country_group_g = 25;
        @ArrayRes
        public static final int smssdk_country_group_h = 26;
        @ArrayRes
        public static final int smssdk_country_group_i = 27;
        @ArrayRes
        public static final int smssdk_country_group_j = 28;
        @ArrayRes
        public static final int smssdk_country_group_k = 29;
        @ArrayRes
        public static final int smssdk_country_group_l = 30;
        @ArrayRes
        public static final int smssdk_country_group_m = 31;
        @ArrayRes
        public static final int smssdk_country_group_n = 32;
        @ArrayRes
        public static final int smssdk_country_group_o = 33;
        @ArrayRes
        public static final int smssdk_country_group_p = 34;
        @ArrayRes
        public static final int smssdk_country_group_q = 35;
        @ArrayRes
        public static final int smssdk_country_group_r = 36;
        @ArrayRes
        public static final int smssdk_country_group_s = 37;
        @ArrayRes
        public static final int smssdk_country_group_t = 38;
        @ArrayRes
        public static final int smssdk_country_group_u = 39;
        @ArrayRes
        public static final int smssdk_country_group_v = 40;
        @ArrayRes
        public static final int smssdk_country_group_w = 41;
        @ArrayRes
        public static final int smssdk_country_group_x = 42;
        @ArrayRes
        public static final int smssdk_country_group_y = 43;
        /**
         * This is the last array constant and the highest value, 44. A new array entry placed by
         * name would move every later value in this class, and possibly the start of the next
         * range.
         */
        @ArrayRes
        public static final int smssdk_country_group_z = 44;
    }

    /**
     * Anim constants hold the lowest numbers in the file, 1 to 12. Names are in alphabetical order
     * and each value is one more than the one before. Inserting a name in the middle therefore
     * shifts all the values that follow it.
     */
    public static final class anim {
        @AnimRes
        public static final int abc_fade_in = 1;
        @AnimRes
        public static final int abc_fade_out = 2;
        @AnimRes
        public static final int abc_grow_fade_in_from_bottom = 3;
        @AnimRes
        public static final int abc_popup_enter = 4;
        @AnimRes
        public static final int abc_popup_exit = 5;
        @AnimRes
        public static final int abc_shrink_fade_out_from_bottom = 6;
        @AnimRes
        public static final int abc_slide_in_bottom = 7;
        @AnimRes
        public static final int abc_slide_in_top = 8;
        @AnimRes
        public static final int abc_slide_out_bottom = 9;
        @AnimRes
        public static final int abc_slide_out_top = 10;
        @AnimRes
        public static final int abc_tooltip_enter = 11;
        @AnimRes
        public static final int abc_tooltip_exit = 12;
    }

    /**
     * Attr constants run from 186 to 416 with no gaps, which makes 231 entries. Names are sorted
     * alphabetically, so the value follows from the position in the list. A name added anywhere
     * but the end moves every value after it, and every class using those values must be
     * recompiled.
     */
    public static final class attr {
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 186;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 187;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 188;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 189;
        @AttrRes
        public static final int firstBaselineToTopHeight = 190;
        @AttrRes
        public static final int font = 191;
        @AttrRes
        public static final int fontFamily = 192;
        @AttrRes
        public static final int fontProviderAuthority = 193;
        @AttrRes
        public static final int fontProviderCerts = 194;
        @AttrRes
        public static final int fontProviderFetchStrategy = 195;
        @AttrRes
        public static final int fontProviderFetchTimeout = 196;
        @AttrRes
        public static final int fontProviderPackage = 197;
        @AttrRes
        public static final int fontProviderQuery = 198;
        @AttrRes
        public static final int fontStyle = 199;
        @AttrRes
        public static final int fontVariationSettings = 200;
        @AttrRes
        public static final int fontWeight = 201;
        @AttrRes
        public static final int freezesAnimation = 202;
        @AttrRes
        public static final int frontArcWidth = 203;
        @AttrRes
        public static final int frontColor = 204;
        @AttrRes
        public static final int gapBetweenBars = 205;
        @AttrRes
        public static final int gifSource = 206;
        @AttrRes
        public static final int goIcon = 207;
        /**
         * The name is a bare word, which makes the class qualifier important. Code elsewhere
         * should write it in full, such as R2.attr.height, so it is not mixed up with a local
         * variable or field of the same name.
         */
        @AttrRes
        public static final int height = 208;
        @AttrRes
        public static final int hideOnContentScroll = 209;
        @AttrRes
        public static final int homeAsUpIndicator = 210;
        @AttrRes
        public static final int homeLayout = 211;
        @AttrRes
        public static final int icon = 212;
        @AttrRes
        public static final int iconTint = 213;
        @AttrRes
        public static final int iconTintMode = 214;
        @AttrRes
        public static final int iconifiedByDefault = 215;
        @AttrRes
        public static final int imageButtonStyle = 216;
        @AttrRes
        public static final int indeterminateProgressStyle = 217;
        @AttrRes
        public static final int initialActivityCount = 218;
        @AttrRes
        public static final int isLightTheme = 219;
        @AttrRes
        public static final int isOpaque = 220;
        @AttrRes
        public static final int itemPadding = 221;
        @AttrRes
        public static final int keylines = 222;
        @AttrRes
        public static final int lastBaselineToBottomHeight = 223;
        @AttrRes
        public static final int layout = 224;
        @AttrRes
        public static final int layoutManager = 225;
        @AttrRes
        public static final int layout_anchor = 226;
        @AttrRes
        public static final int layout_anchorGravity = 227;
        @AttrRes
        public static final int layout_behavior = 228;
        @AttrRes
        public static final int layout_constrainedHeight = 229;
        @AttrRes
        public static final int layout_constrainedWidth = 230;
        /**
         * The layout_constraint names are grouped by their shared prefix only because of the
         * alphabetical order. Their values, 231 to 269, come from that order and not from any
         * grouping built into the code.
         */
        @AttrRes
        public static final int layout_constraintBaseline_creator = 231;
        @AttrRes
        public static final int layout_constraintBaseline_toBaselineOf = 232;
        @AttrRes
        public static final int layout_constraintBottom_creator = 233;
        @AttrRes
        public static final int layout_constraintBottom_toBottomOf = 234;
        @AttrRes
        public static final int layout_constraintBottom_toTopOf = 235;
        @AttrRes
        public static final int layout_constraintCircle = 236;
        @AttrRes
        public static final int layout_constraintCircleAngle = 237;
        @AttrRes
        public static final int layout_constraintCircleRadius = 238;
        @AttrRes
        public static final int layout_constraintDimensionRatio = 239;
        @AttrRes
        public static final int layout_constraintEnd_toEndOf = 240;
        @AttrRes
        public static final int layout_constraintEnd_toStartOf = 241;
        @AttrRes
        public static final int layout_constraintGuide_begin = 242;
        @AttrRes
        public static final int layout_constraintGuide_end = 243;
        @AttrRes
        public static final int layout_constraintGuide_percent = 244;
        @AttrRes
        public static final int layout_constraintHeight_default = 245;
        @AttrRes
        public static final int layout_constraintHeight_max = 246;
        @AttrRes
        public static final int layout_constraintHeight_min = 247;
        @AttrRes
        public static final int layout_constraintHeight_percent = 248;
        @AttrRes
        public static final int layout_constraintHorizontal_bias = 249;
        @AttrRes
        public static final int layout_constraintHorizontal_chainStyle = 250;
        @AttrRes
        public static final int layout_constraintHorizontal_weight = 251;
        @AttrRes
        public static final int layout_constraintLeft_creator = 252;
        @AttrRes
        public static final int layout_constraintLeft_toLeftOf = 253;
        @AttrRes
        public static final int layout_constraintLeft_toRightOf = 254;
        @AttrRes
        public static final int layout_constraintRight_creator = 255;
        @AttrRes
        public static final int layout_constraintRight_toLeftOf = 256;
        @AttrRes
        public static final int layout_constraintRight_toRightOf = 257;
        @AttrRes
        public static final int layout_constraintStart_toEndOf = 258;
        @AttrRes
        public static final int layout_constraintStart_toStartOf = 259;
        @AttrRes
        public static final int layout_constraintTop_creator = 260;
        @AttrRes
        public static final int layout_constraintTop_toBottomOf = 261;
        @AttrRes
        public static final int layout_constraintTop_toTopOf = 262;
        @AttrRes
        public static final int layout_constraintVertical_bias = 263;
        @AttrRes
        public static final int layout_constraintVertical_chainStyle = 264;
        @AttrRes
        public static final int layout_constraintVertical_weight = 265;
        @AttrRes
        public static final int layout_constraintWidth_default = 266;
        @AttrRes
        public static final int layout_constraintWidth_max = 267;
        @AttrRes
        public static final int layout_constraintWidth_min = 268;
        @AttrRes
        public static final int layout_constraintWidth_percent = 269;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 270;
        @AttrRes
        public static final int layout_editor_absoluteX = 271;
        @AttrRes
        public static final int layout_editor_absoluteY = 272;
        @AttrRes
        public static final int layout_goneMarginBottom = 273;
        @AttrRes
        public static final int layout_goneMarginEnd = 274;
        @AttrRes
        public static final int layout_goneMarginLeft = 275;
        @AttrRes
        public static final int layout_goneMarginRight = 276;
        @AttrRes
        public static final int layout_goneMarginStart = 277;
        @AttrRes
        public static final int layout_goneMarginTop = 278;
        @AttrRes
        public static final int layout_insetEdge = 279;
        @AttrRes
        public static final int layout_keyline = 280;
        @AttrRes
        public static final int layout_optimizationLevel = 281;
        @AttrRes
        public static final int lineHeight = 282;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 283;
        @AttrRes
        public static final int listDividerAlertDialog = 284;
        @AttrRes
        public static final int listItemLayout = 285;
        @AttrRes
        public static final int listLayout = 286;
        @AttrRes
        public static final int listMenuViewStyle = 287;
        @AttrRes
        public static final int listPopupWindowStyle = 288;
        @AttrRes
        public static final int listPreferredItemHeight = 289;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 290;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 291;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 292;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 293;
        @AttrRes
        public static final int logo = 294;
        @AttrRes
        public static final int logoDescription = 295;
        @AttrRes
        public static final int maxButtonHeight = 296;
        @AttrRes
        public static final int measureWithLargestChild = 297;
        @AttrRes
        public static final int multiChoiceItemLayout = 298;
        @AttrRes
        public static final int navigationContentDescription = 299;
        @AttrRes
        public static final int navigationIcon = 300;
        @AttrRes
        public static final int navigationMode = 301;
        @AttrRes
        public static final int numericModifiers = 302;
        @AttrRes
        public static final int offset = 303;
        @AttrRes
        public static final int overlapAnchor = 304;
        @AttrRes
        public static final int paddingBottomNoButtons = 305;
        @AttrRes
        public static final int paddingEnd = 306;
        @AttrRes
        public static final int paddingStart = 307;
        @AttrRes
        public static final int paddingTopNoTitle = 308;
        @AttrRes
        public static final int panelBackground = 309;
        @AttrRes
        public static final int panelMenuListTheme = 310;
        @AttrRes
        public static final int panelMenuListWidth = 311;
        @AttrRes
        public static final int popupMenuStyle = 312;
        @AttrRes
        public static final int popupTheme = 313;
        @AttrRes
        public static final int popupWindowStyle = 314;
        @AttrRes
        public static final int preserveIconSpacing = 315;
        @AttrRes
        public static final int progress = 316;
        @AttrRes
        public static final int progressBarPadding = 317;
        @AttrRes
        public static final int progressBarStyle = 318;
        @AttrRes
        public static final int progressIndicator = 319;
        @AttrRes
        public static final int queryBackground = 320;
        @AttrRes
        public static final int queryHint = 321;
        @AttrRes
        public static final int radioButtonStyle = 322;
        @AttrRes
        public static final int ratingBarStyle = 323;
        @AttrRes
        public static final int ratingBarStyleIndicator = 324;
        @AttrRes
        public static final int ratingBarStyleSmall = 325;
        @AttrRes
        public static final int reverseLayout = 326;
        @AttrRes
        public static final int searchHintIcon = 327;
        @AttrRes
        public static final int searchIcon = 328;
        @AttrRes
        public static final int searchViewStyle = 329;
        @AttrRes
        public static final int seekBarStyle = 330;
        @AttrRes
        public static final int selectableItemBackground = 331;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 332;
        @AttrRes
        public static final int showAsAction = 333;
        @AttrRes
        public static final int showDividers = 334;
        @AttrRes
        public static final int showText = 335;
        @AttrRes
        public static final int showTitle = 336;
        @AttrRes
        public static final int singleChoiceItemLayout = 337;
        @AttrRes
        public static final int spanCount = 338;
        @AttrRes
        public static final int spinBars = 339;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 340;
        @AttrRes
        public static final int spinnerStyle = 341;
        @AttrRes
        public static final int splitTrack = 342;
        @AttrRes
        public static final int srcCompat = 343;
        @AttrRes
        public static final int stackFromEnd = 344;
        @AttrRes
        public static final int startAngle = 345;
        @AttrRes
        public static final int state_above_anchor = 346;
        @AttrRes
        public static final int statusBarBackground = 347;
        @AttrRes
        public static final int subMenuArrow = 348;
        @AttrRes
        public static final int submitBackground = 349;
        @AttrRes
        public static final int subtitle = 350;
        @AttrRes
        public static final int subtitleTextAppearance = 351;
        @AttrRes
        public static final int subtitleTextColor = 352;
        @AttrRes
        public static final int subtitleTextStyle = 353;
        @AttrRes
        public static final int suggestionRowLayout = 354;
        @AttrRes
        public static final int switchMinWidth = 355;
        @AttrRes
        public static final int switchPadding = 356;
        @AttrRes
        public static final int switchStyle = 357;
        @AttrRes
        public static final int switchTextAppearance = 358;
        @AttrRes
        public static final int textAlign = 359;
        @AttrRes
        public static final int textAllCaps = 360;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 361;
        @AttrRes
        public static final int textAppearanceListItem = 362;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 363;
        @AttrRes
        public static final int textAppearanceListItemSmall = 364;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 365;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 366;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 367;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 368;
        @AttrRes
        public static final int textColor = 369;
        @AttrRes
        public static final int textColorAlertDialogListItem = 370;
        /**
         * Kept with the spelling shown. The numbering is by name order, so correcting the spelling
         * would change where this entry sorts and shift the values around it.
         */
        @AttrRes
        public static final int textColorAund = 371;
        @AttrRes
        public static final int textColorSearchUrl = 372;
        @AttrRes
        public static final int textSize = 373;
        @AttrRes
        public static final int textSizeAund = 374;
        @AttrRes
        public static final int textStyle = 375;
        @AttrRes
        public static final int theme = 376;
        @AttrRes
        public static final int thickness = 377;
        @AttrRes
        public static final int thumbTextPadding = 378;
        @AttrRes
        public static final int thumbTint = 379;
        @AttrRes
        public static final int thumbTintMode = 380;
        @AttrRes
        public static final int tickMark = 381;
        @AttrRes
        public static final int tickMarkTint = 382;
        @AttrRes
        public static final int tickMarkTintMode = 383;
        @AttrRes
        public static final int tint = 384;
        @AttrRes
        public static final int tintMode = 385;
        @AttrRes
        public static final int title = 386;
        @AttrRes
        public static final int titleMargin = 387;
        @AttrRes
        public static final int titleMarginBottom = 388;
        @AttrRes
        public static final int titleMarginEnd = 389;
        @AttrRes
        public static final int titleMarginStart = 390;
        @AttrRes
        public static final int titleMarginTop = 391;
        @AttrRes
        public static final int titleMargins = 392;
        @AttrRes
        public static final int titleTextAppearance = 393;
        @AttrRes
        public static final int titleTextColor = 394;
        @AttrRes
        public static final int titleTextStyle = 395;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 396;
        @AttrRes
        public static final int toolbarStyle = 397;
        @AttrRes
        public static final int tooltipForegroundColor = 398;
        @AttrRes
        public static final int tooltipFrameBackground = 399;
        @AttrRes
        public static final int tooltipText = 400;
        @AttrRes
        public static final int track = 401;
        @AttrRes
        public static final int trackTint = 402;
        @AttrRes
        public static final int trackTintMode = 403;
        @AttrRes
        public static final int ttcIndex = 404;
        @AttrRes
        public static final int viewInflaterClass = 405;
        @AttrRes
        public static final int voiceIcon = 406;
        @AttrRes
        public static final int windowActionBar = 407;
        @AttrRes
        public static final int windowActionBarOverlay = 408;
        @AttrRes
        public static final int windowActionModeOverlay = 409;
        @AttrRes
        public static final int windowFixedHeightMajor = 410;
        @AttrRes
        public static final int windowFixedHeightMinor = 411;
        @AttrRes
        public static final int windowFixedWidthMajor = 412;
        @AttrRes
        public static final int windowFixedWidthMinor = 413;
        @AttrRes
        public static final int windowMinWidthMajor = 414;
        @AttrRes
        public static final int windowMinWidthMinor = 415;
        /**
         * This is the last attr constant and the highest value in the file, 416. An entry that
         * sorts after it would take 417 and leave every earlier value unchanged.
         */
        @AttrRes
        public static final int windowNoTitle = 416;
    }
}
