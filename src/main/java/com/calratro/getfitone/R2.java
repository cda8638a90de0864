/*
 * Holds int resource identifiers as compile-time constants, grouped by kind into seven nested
 * classes: style, attr, bool, color, array, anim and styleable. There are no methods and no
 * mutable state; a reader names a field, such as R2.color.white, and javac puts the literal into
 * the reading class. The seven classes use disjoint ranges (anim 1 to 12, array 13 to 44, attr 45
 * to 416, bool 417 to 419, color 420 to 619, style 3859 to 4251, styleable 4776 to 4881), so an
 * int belongs to at most one class. Each field carries the androidx.annotation marker for its
 * kind, which Android lint checks at call sites.
 */
package com.calratro.getfitone;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Resource ID constants: styles, attrs, bools, colours, arrays, anims and styleable attributes.
 */
public final class R2 {
    /**
     * Style resource constants. All 393 values run without a gap from 3859 to 4251, and no two
     * share a number. Each is a static final int set from a literal, so it is a compile-time
     * constant. javac copies the number into every class that reads it, which lets it appear in
     * annotation arguments and switch case labels. It also means a changed value reaches a reader
     * only after that reader is recompiled.
     */
    public static final class style {
        @StyleRes
        public static final int AlertDialog_AppCompat = 3859;
        @StyleRes
        public static final int AlertDialog_AppCompat_Light = 3860;
        /**
         * AlertDialog_AppCompat, AlertDialog_AppCompat_Light and the three Animation_AppCompat_
         * entries (3859 to 3863) each sit exactly 6 below their Base_ counterpart:
         * Animation_AppCompat_Tooltip 3863 + 6 = 3869 = Base_Animation_AppCompat_Tooltip. That
         * spacing holds for these five pairs only and cannot be used to derive other Base_ values.
         */
        @StyleRes
        public static final int Animation_AppCompat_Dialog = 3861;
        @StyleRes
        public static final int Animation_AppCompat_DropDownUp = 3862;
        @StyleRes
        public static final int Animation_AppCompat_Tooltip = 3863;
        @StyleRes
        public static final int AppTheme = 3864;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat = 3865;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat_Light = 3866;
        @StyleRes
        public static final int Base_Animation_AppCompat_Dialog = 3867;
        @StyleRes
        public static final int Base_Animation_AppCompat_DropDownUp = 3868;
        @StyleRes
        public static final int Base_Animation_AppCompat_Tooltip = 3869;
        /**
         * Listed ahead of Base_DialogWindowTitle_AppCompat yet numbered one above it, 3871 against
         * 3870. Listing order and numeric order part here, so any code or tool that walks these
         * fields must sort them by value, not by their position in the source. The same split
         * recurs at several DialogWhenLarge, ThemeOverlay and ButtonBar entries below.
         */
        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat = 3871;
        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat = 3870;
        /**
         * The Base_TextAppearance_ entries fill 3872 to 3919 without a gap: 45
         * Base_TextAppearance_AppCompat_ values (3872 to 3916) followed by three
         * Base_TextAppearance_Widget_AppCompat_ values (3917 to 3919), listed in the same order as
         * they are numbered.
         */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat = 3872;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body1 = 3873;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body2 = 3874;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Button = 3875;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Caption = 3876;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display1 = 3877;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display2 = 3878;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display3 = 3879;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display4 = 3880;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Headline = 3881;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Inverse = 3882;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large = 3883;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 3884;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 3885;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 3886;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium = 3887;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 3888;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Menu = 3889;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult = 3890;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 3891;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 3892;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small = 3893;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 3894;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead = 3895;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 3896;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title = 3897;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 3898;
        /**
         * Base_ and plain TextAppearance_AppCompat_ members are not a fixed distance apart.
         * Tooltip is 3899 here and 4077 in the plain run, a gap of 178, while the bare names are
         * 3872 and 4049, a gap of 177. The plain run gains two Light_SearchResult_ entries and
         * lacks a bare SearchResult before Tooltip, which adds one, so no single offset converts
         * one run into the other.
         */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Tooltip = 3899;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 3900;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 3901;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 3902;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 3903;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 3904;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 3905;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 3906;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 3907;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 3908;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 3909;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 3910;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 3911;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 3912;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 3913;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 3914;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 3915;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 3916;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 3917;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 3918;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 3919;
        /**
         * The Base_ThemeOverlay_ run, 3934 to 3940, is listed before the Base_Theme_ run but
         * numbered after it. Base_Theme_ takes 3920 to 3933, so
         * Base_Theme_AppCompat_Light_DialogWhenLarge at 3933 is numerically followed by
         * Base_ThemeOverlay_AppCompat at 3934 although the listing puts the overlay run first.
         */
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat = 3934;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 3935;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark = 3936;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 3937;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 3938;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 3939;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Light = 3940;
        /**
         * First of fourteen Base_Theme_ values, 3920 to 3933; numerically it follows
         * Base_TextAppearance_Widget_AppCompat_Toolbar_Title at 3919 directly, even though the
         * seven overlay fields stand between them in the listing.
         */
        @StyleRes
        public static final int Base_Theme_AppCompat = 3920;
        @StyleRes
        public static final int Base_Theme_AppCompat_CompactMenu = 3921;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog = 3922;
        /**
         * Listed directly after Base_Theme_AppCompat_Dialog (3922) yet holding 3926: the three
         * Dialog_ variants listed after it take 3923 to 3925 first. The Light branch repeats this:
         * Light_Dialog 3929, the Light_Dialog_ variants 3930 to 3932, then Light_DialogWhenLarge
         * 3933.
         */
        @StyleRes
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 3926;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_Alert = 3923;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 3924;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 3925;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light = 3927;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 3928;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog = 3929;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 3933;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 3930;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 3931;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 3932;
        /**
         * Listed first among the V21 entries but numbered last, 3945, after the four
         * Base_V21_Theme_ values 3941 to 3944.
         */
        @StyleRes
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 3945;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat = 3941;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Dialog = 3942;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light = 3943;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 3944;
        /**
         * The version-tagged runs continue without gaps: V22 takes 3946 and 3947, V23 3948 and
         * 3949, V26 3950 to 3952, V28 3953 and 3954, and V7 begins at 3955.
         */
        @StyleRes
        public static final int Base_V22_Theme_AppCompat = 3946;
        @StyleRes
        public static final int Base_V22_Theme_AppCompat_Light = 3947;
        @StyleRes
        public static final int Base_V23_Theme_AppCompat = 3948;
        @StyleRes
        public static final int Base_V23_Theme_AppCompat_Light = 3949;
        @StyleRes
        public static final int Base_V26_Theme_AppCompat = 3950;
        @StyleRes
        public static final int Base_V26_Theme_AppCompat_Light = 3951;
        /**
         * Among the Base_V21 to Base_V28 entries this Toolbar, at 3952, is the only widget style;
         * every other value from 3941 to 3954 names a theme or theme overlay. The Base_V7_ group
         * has three widget styles, 3960 to 3962.
         */
        @StyleRes
        public static final int Base_V26_Widget_AppCompat_Toolbar = 3952;
        @StyleRes
        public static final int Base_V28_Theme_AppCompat = 3953;
        @StyleRes
        public static final int Base_V28_Theme_AppCompat_Light = 3954;
        /**
         * Same split as V21: Base_V7_ThemeOverlay_AppCompat_Dialog is listed first yet takes 3959,
         * after Base_V7_Theme_ 3955 to 3958; the three Base_V7_Widget_ values then continue at
         * 3960.
         */
        @StyleRes
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 3959;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat = 3955;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Dialog = 3956;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Light = 3957;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 3958;
        @StyleRes
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 3960;
        @StyleRes
        public static final int Base_V7_Widget_AppCompat_EditText = 3961;
        @StyleRes
        public static final int Base_V7_Widget_AppCompat_Toolbar = 3962;
        /**
         * Start of the Base_Widget_ run, 57 values from 3963 to 4019. Within it the numbers track
         * the listing except for the ButtonBar pair described below.
         */
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar = 3963;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 3964;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 3965;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 3966;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 3967;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton = 3968;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 3969;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 3970;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionMode = 3971;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActivityChooserView = 3972;
        @StyleRes
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 3973;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button = 3974;
        /**
         * Listed right after Base_Widget_AppCompat_Button (3974) but holding 3980: the five
         * Button_ variants listed after it fill 3975 to 3979, ButtonBar_AlertDialog is 3981, and
         * CompoundButton_CheckBox resumes at 3982.
         */
        @StyleRes
        public static final int Base_Widget_AppCompat_ButtonBar = 3980;
        @StyleRes
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 3981;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Borderless = 3975;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 3976;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 3977;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Colored = 3978;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Small = 3979;
        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 3982;
        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 3983;
        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 3984;
        @StyleRes
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 3985;
        /**
         * Base_ has both DrawerArrowToggle (3985) and DrawerArrowToggle_Common (3986), while the
         * plain run has only Widget_AppCompat_DrawerArrowToggle at 4162, followed at once by
         * DropDownItem_Spinner at 4163; the two runs drift apart by one entry at this point.
         */
        @StyleRes
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 3986;
        @StyleRes
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 3987;
        @StyleRes
        public static final int Base_Widget_AppCompat_EditText = 3988;
        @StyleRes
        public static final int Base_Widget_AppCompat_ImageButton = 3989;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar = 3990;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 3991;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 3992;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 3993;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 3994;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 3995;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 3996;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 3997;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListMenuView = 3998;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListPopupWindow = 3999;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListView = 4000;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListView_DropDown = 4001;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListView_Menu = 4002;
        @StyleRes
        public static final int Base_Widget_AppCompat_PopupMenu = 4003;
        @StyleRes
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 4004;
        @StyleRes
        public static final int Base_Widget_AppCompat_PopupWindow = 4005;
        /**
         * Five style ints mention ProgressBar: 4006 and 4007 here, Widget_AppCompat_ProgressBar
         * 4196 and _Horizontal 4197, and Widget_ProgressBar 4214. Each is separate, and none
         * relates to the attr ids progressBarPadding 317 or progressBarStyle 318, which belong to
         * a different class and range.
         */
        @StyleRes
        public static final int Base_Widget_AppCompat_ProgressBar = 4006;
        @StyleRes
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 4007;
        @StyleRes
        public static final int Base_Widget_AppCompat_RatingBar = 4008;
        @StyleRes
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 4009;
        @StyleRes
        public static final int Base_Widget_AppCompat_RatingBar_Small = 4010;
        @StyleRes
        public static final int Base_Widget_AppCompat_SearchView = 4011;
        @StyleRes
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 4012;
        @StyleRes
        public static final int Base_Widget_AppCompat_SeekBar = 4013;
        @StyleRes
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 4014;
        @StyleRes
        public static final int Base_Widget_AppCompat_Spinner = 4015;
        @StyleRes
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 4016;
        @StyleRes
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 4017;
        @StyleRes
        public static final int Base_Widget_AppCompat_Toolbar = 4018;
        /**
         * Highest Base_ value, 4019; CustomDialog takes the next number, 4020, and the Platform_
         * run follows at 4021.
         */
        @StyleRes
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 4019;
        @StyleRes
        public static final int CustomDialog = 4020;
        /**
         * Platform_ run of ten values, 4021 to 4030, in listing order: the plain pair 4021 and
         * 4022, three ThemeOverlay_ entries 4023 to 4025, the V21 pair 4026 and 4027, the V25 pair
         * 4028 and 4029, and Platform_Widget_AppCompat_Spinner at 4030.
         */
        @StyleRes
        public static final int Platform_AppCompat = 4021;
        @StyleRes
        public static final int Platform_AppCompat_Light = 4022;
        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat = 4023;
        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 4024;
        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Light = 4025;
        @StyleRes
        public static final int Platform_V21_AppCompat = 4026;
        @StyleRes
        public static final int Platform_V21_AppCompat_Light = 4027;
        @StyleRes
        public static final int Platform_V25_AppCompat = 4028;
        @StyleRes
        public static final int Platform_V25_AppCompat_Light = 4029;
        /**
         * Three style ints end in Widget_AppCompat_Spinner under different prefixes: this
         * Platform_ one (4030), Base_Widget_AppCompat_Spinner (4015) and Widget_AppCompat_Spinner
         * (4205). The Spinner_ styleables at 4794 to 4798 are a different kind with their own
         * range.
         */
        @StyleRes
        public static final int Platform_Widget_AppCompat_Spinner = 4030;
        @StyleRes
        public static final int PopupAnimation = 4031;
        /**
         * PopupAnimation at 4031 sits just below this run; RtlOverlay_ takes 4032 to 4046 and
         * RtlUnderlay_ 4047 and 4048, all in listing order, with SearchView_MagIcon at 4046 after
         * the five Search_DropDown values 4041 to 4045.
         */
        @StyleRes
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 4032;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 4033;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 4034;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 4035;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 4036;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 4037;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 4038;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 4039;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 4040;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 4041;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 4042;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 4043;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 4044;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 4045;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 4046;
        @StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 4047;
        @StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 4048;
        /**
         * TextAppearance_AppCompat_ holds 48 values, 4049 to 4096, against 45 in the Base_ run.
         * The Light_SearchResult pair (4062, 4063) and the two ActionMode _Inverse entries appear
         * only here, and Base_ has a bare SearchResult (3890) with no plain partner.
         */
        @StyleRes
        public static final int TextAppearance_AppCompat = 4049;
        @StyleRes
        public static final int TextAppearance_AppCompat_Body1 = 4050;
        @StyleRes
        public static final int TextAppearance_AppCompat_Body2 = 4051;
        @StyleRes
        public static final int TextAppearance_AppCompat_Button = 4052;
        @StyleRes
        public static final int TextAppearance_AppCompat_Caption = 4053;
        @StyleRes
        public static final int TextAppearance_AppCompat_Display1 = 4054;
        @StyleRes
        public static final int TextAppearance_AppCompat_Display2 = 4055;
        @StyleRes
        public static final int TextAppearance_AppCompat_Display3 = 4056;
        @StyleRes
        public static final int TextAppearance_AppCompat_Display4 = 4057;
        @StyleRes
        public static final int TextAppearance_AppCompat_Headline = 4058;
        @StyleRes
        public static final int TextAppearance_AppCompat_Inverse = 4059;
        @StyleRes
        public static final int TextAppearance_AppCompat_Large = 4060;
        @StyleRes
        public static final int TextAppearance_AppCompat_Large_Inverse = 4061;
        @StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 4062;
        @StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 4063;
        @StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4064;
        @StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4065;
        @StyleRes
        public static final int TextAppearance_AppCompat_Medium = 4066;
        @StyleRes
        public static final int TextAppearance_AppCompat_Medium_Inverse = 4067;
        @StyleRes
        public static final int TextAppearance_AppCompat_Menu = 4068;
        @StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 4069;
        @StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Title = 4070;
        @StyleRes
        public static final int TextAppearance_AppCompat_Small = 4071;
        @StyleRes
        public static final int TextAppearance_AppCompat_Small_Inverse = 4072;
        @StyleRes
        public static final int TextAppearance_AppCompat_Subhead = 4073;
        @StyleRes
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 4074;
        @StyleRes
        public static final int TextAppearance_AppCompat_Title = 4075;
        @StyleRes
        public static final int TextAppearance_AppCompat_Title_Inverse = 4076;
        @StyleRes
        public static final int TextAppearance_AppCompat_Tooltip = 4077;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 4078;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4079;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4080;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 4081;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4082;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4083;
        /**
         * Each _Inverse form directly follows its base: ActionMode_Subtitle 4083, Subtitle_Inverse
         * 4084, ActionMode_Title 4085, Title_Inverse 4086. Base_TextAppearance_ has the two
         * non-Inverse ActionMode entries only (3905, 3906).
         */
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 4084;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 4085;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 4086;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button = 4087;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4088;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 4089;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 4090;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 4091;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 4092;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 4093;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 4094;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Switch = 4095;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 4096;
        /**
         * Ten Notification values, 4097 to 4106. Each _Media form directly follows its base except
         * the bare Notification at 4097, whose Notification_Media is 4102, after the Info and
         * Line2 pairs; Time and Time_Media are 4103 and 4104, Title and Title_Media 4105 and 4106.
         */
        @StyleRes
        public static final int TextAppearance_Compat_Notification = 4097;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Info = 4098;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Info_Media = 4099;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Line2 = 4100;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Line2_Media = 4101;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Media = 4102;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Time = 4103;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Time_Media = 4104;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Title = 4105;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Title_Media = 4106;
        /**
         * These three mirror Base_TextAppearance_Widget_AppCompat_ at 3917 to 3919 at a constant
         * distance of 190: ExpandedMenu_Item 3917 + 190 = 4107, and the Toolbar_Subtitle and
         * Toolbar_Title pairs give 4108 and 4109 the same way.
         */
        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4107;
        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4108;
        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 4109;
        /**
         * Theme_AppCompat_ run of 21 values, 4110 to 4130, starting right after
         * TextAppearance_Widget_AppCompat_Toolbar_Title at 4109.
         */
        @StyleRes
        public static final int Theme_AppCompat = 4110;
        @StyleRes
        public static final int Theme_AppCompat_CompactMenu = 4111;
        /**
         * The DayNight group fills 4112 to 4118. No Theme_ entry here has a Dialog_FixedSize
         * suffix, whereas Base_Theme_ has Dialog_FixedSize at 3924 and Light_Dialog_FixedSize at
         * 3931, so the plain and Base_ theme sets are not one-to-one.
         */
        @StyleRes
        public static final int Theme_AppCompat_DayNight = 4112;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 4113;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog = 4114;
        /**
         * Holds 4117 though listed before Dialog_Alert (4115) and Dialog_MinWidth (4116). The same
         * split occurs for Theme_AppCompat_DialogWhenLarge (4122 after 4120 and 4121) and
         * Theme_AppCompat_Light_DialogWhenLarge (4128 after 4126 and 4127).
         */
        @StyleRes
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 4117;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 4115;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 4116;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_NoActionBar = 4118;
        @StyleRes
        public static final int Theme_AppCompat_Dialog = 4119;
        @StyleRes
        public static final int Theme_AppCompat_DialogWhenLarge = 4122;
        @StyleRes
        public static final int Theme_AppCompat_Dialog_Alert = 4120;
        @StyleRes
        public static final int Theme_AppCompat_Dialog_MinWidth = 4121;
        @StyleRes
        public static final int Theme_AppCompat_Light = 4123;
        @StyleRes
        public static final int Theme_AppCompat_Light_DarkActionBar = 4124;
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog = 4125;
        @StyleRes
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 4128;
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog_Alert = 4126;
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 4127;
        @StyleRes
        public static final int Theme_AppCompat_Light_NoActionBar = 4129;
        @StyleRes
        public static final int Theme_AppCompat_NoActionBar = 4130;
        /**
         * Unlike the Base_ block, listing and numbers agree here: Theme_AppCompat_NoActionBar 4130
         * is followed in both by ThemeOverlay_AppCompat 4131, and the seven overlay values end at
         * 4137.
         */
        @StyleRes
        public static final int ThemeOverlay_AppCompat = 4131;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_ActionBar = 4132;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dark = 4133;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 4134;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dialog = 4135;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 4136;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Light = 4137;
        /**
         * Travel_style (4138) and Widget (4139) separate the ThemeOverlay_ run from
         * Widget_AppCompat_. R2.style.Widget is one int, 4139, not a group, and holds no relation
         * to the Widget_-prefixed fields beyond numeric neighbourhood.
         */
        @StyleRes
        public static final int Travel_style = 4138;
        @StyleRes
        public static final int Widget = 4139;
        /**
         * Widget_AppCompat_ run of 72 values, 4140 to 4211. Its Light_ entries (4166 to 4187)
         * include five _Inverse forms, 4168, 4170, 4172, 4174 and 4178, each following its base
         * directly except ActionMode_Inverse; among the Base_Widget_ Light_ entries only
         * TabText_Inverse (3994) has such a form.
         */
        @StyleRes
        public static final int Widget_AppCompat_ActionBar = 4140;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_Solid = 4141;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabBar = 4142;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabText = 4143;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabView = 4144;
        @StyleRes
        public static final int Widget_AppCompat_ActionButton = 4145;
        @StyleRes
        public static final int Widget_AppCompat_ActionButton_CloseMode = 4146;
        @StyleRes
        public static final int Widget_AppCompat_ActionButton_Overflow = 4147;
        @StyleRes
        public static final int Widget_AppCompat_ActionMode = 4148;
        @StyleRes
        public static final int Widget_AppCompat_ActivityChooserView = 4149;
        @StyleRes
        public static final int Widget_AppCompat_AutoCompleteTextView = 4150;
        @StyleRes
        public static final int Widget_AppCompat_Button = 4151;
        /**
         * Same split as the Base_ ButtonBar: listed after Widget_AppCompat_Button (4151) but
         * numbered 4157, after the Button_ variants at 4152 to 4156; ButtonBar_AlertDialog is 4158
         * and CompoundButton_CheckBox resumes at 4159.
         */
        @StyleRes
        public static final int Widget_AppCompat_ButtonBar = 4157;
        @StyleRes
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 4158;
        @StyleRes
        public static final int Widget_AppCompat_Button_Borderless = 4152;
        @StyleRes
        public static final int Widget_AppCompat_Button_Borderless_Colored = 4153;
        @StyleRes
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 4154;
        @StyleRes
        public static final int Widget_AppCompat_Button_Colored = 4155;
        @StyleRes
        public static final int Widget_AppCompat_Button_Small = 4156;
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 4159;
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 4160;
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_Switch = 4161;
        @StyleRes
        public static final int Widget_AppCompat_DrawerArrowToggle = 4162;
        @StyleRes
        public static final int Widget_AppCompat_DropDownItem_Spinner = 4163;
        @StyleRes
        public static final int Widget_AppCompat_EditText = 4164;
        @StyleRes
        public static final int Widget_AppCompat_ImageButton = 4165;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar = 4166;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 4167;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 4168;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 4169;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 4170;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 4171;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 4172;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 4173;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 4174;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton = 4175;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 4176;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 4177;
        /**
         * No plain Light_ActionMode exists beside this _Inverse form at 4178; the only other
         * ActionMode style in the run is Widget_AppCompat_ActionMode at 4148.
         */
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 4178;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActivityChooserView = 4179;
        @StyleRes
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 4180;
        @StyleRes
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 4181;
        @StyleRes
        public static final int Widget_AppCompat_Light_ListPopupWindow = 4182;
        @StyleRes
        public static final int Widget_AppCompat_Light_ListView_DropDown = 4183;
        @StyleRes
        public static final int Widget_AppCompat_Light_PopupMenu = 4184;
        @StyleRes
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 4185;
        @StyleRes
        public static final int Widget_AppCompat_Light_SearchView = 4186;
        /**
         * Last Light_ value, 4187. Its non-Light partner
         * Widget_AppCompat_Spinner_DropDown_ActionBar is 4207, twenty higher; the gap comes from
         * the entries between them, not from any rule tying the two.
         */
        @StyleRes
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 4187;
        @StyleRes
        public static final int Widget_AppCompat_ListMenuView = 4188;
        @StyleRes
        public static final int Widget_AppCompat_ListPopupWindow = 4189;
        @StyleRes
        public static final int Widget_AppCompat_ListView = 4190;
        @StyleRes
        public static final int Widget_AppCompat_ListView_DropDown = 4191;
        @StyleRes
        public static final int Widget_AppCompat_ListView_Menu = 4192;
        @StyleRes
        public static final int Widget_AppCompat_PopupMenu = 4193;
        @StyleRes
        public static final int Widget_AppCompat_PopupMenu_Overflow = 4194;
        @StyleRes
        public static final int Widget_AppCompat_PopupWindow = 4195;
        @StyleRes
        public static final int Widget_AppCompat_ProgressBar = 4196;
        @StyleRes
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 4197;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar = 4198;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar_Indicator = 4199;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar_Small = 4200;
        @StyleRes
        public static final int Widget_AppCompat_SearchView = 4201;
        @StyleRes
        public static final int Widget_AppCompat_SearchView_ActionBar = 4202;
        @StyleRes
        public static final int Widget_AppCompat_SeekBar = 4203;
        @StyleRes
        public static final int Widget_AppCompat_SeekBar_Discrete = 4204;
        /**
         * The Spinner group fills 4205 to 4208: Spinner, Spinner_DropDown,
         * Spinner_DropDown_ActionBar and Spinner_Underlined, in listing order.
         */
        @StyleRes
        public static final int Widget_AppCompat_Spinner = 4205;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_DropDown = 4206;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 4207;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_Underlined = 4208;
        @StyleRes
        public static final int Widget_AppCompat_TextView_SpinnerItem = 4209;
        @StyleRes
        public static final int Widget_AppCompat_Toolbar = 4210;
        @StyleRes
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 4211;
        /**
         * The remaining capitalized names run 4212 to 4217: two Widget_Compat_Notification
         * entries, Widget_ProgressBar and its RegularProgressBar form, Widget_ScannerSubtitle, and
         * Widget_Support_CoordinatorLayout at 4217, the last capitalized value.
         */
        @StyleRes
        public static final int Widget_Compat_NotificationActionContainer = 4212;
        @StyleRes
        public static final int Widget_Compat_NotificationActionText = 4213;
        @StyleRes
        public static final int Widget_ProgressBar = 4214;
        @StyleRes
        public static final int Widget_ProgressBar_RegularProgressBar = 4215;
        @StyleRes
        public static final int Widget_ScannerSubtitle = 4216;
        @StyleRes
        public static final int Widget_Support_CoordinatorLayout = 4217;
        /**
         * Every name from here to the end of style starts lower-case. These 34 names take the top
         * 34 values, 4218 to 4251, after every capitalized name in both the listing and the
         * numbering.
         */
        @StyleRes
        public static final int alarm_number_text = 4218;
        @StyleRes
        public static final int blescan_help_title = 4219;
        /**
         * bmi_content_0 and bmi_content_1 are two separate constants, 4220 and 4221. Nothing in R2
         * derives one from the other; the digit in the name is part of the name, and adding 1 to
         * 4220 lands on the next field only because the two are adjacent.
         */
        @StyleRes
        public static final int bmi_content_0 = 4220;
        @StyleRes
        public static final int bmi_content_1 = 4221;
        @StyleRes
        public static final int bmi_img = 4222;
        @StyleRes
        public static final int bmi_status = 4223;
        @StyleRes
        public static final int dialog = 4224;
        @StyleRes
        public static final int dialog_text = 4225;
        @StyleRes
        public static final int drink_content_tv = 4226;
        @StyleRes
        public static final int drink_item = 4227;
        @StyleRes
        public static final int drink_left_img = 4228;
        @StyleRes
        public static final int drink_title_tv = 4229;
        @StyleRes
        public static final int feedback_img_style = 4230;
        @StyleRes
        public static final int feedback_img_style0 = 4231;
        /**
         * Shares its simple name with color item_line (545); only the qualifier decides which int
         * a reader gets. If a class statically imports all members of both R2.style and R2.color,
         * a bare item_line becomes ambiguous and javac rejects its use.
         */
        @StyleRes
        public static final int item_line = 4232;
        /**
         * Sixteen lay_ names fill 4233 to 4248 in four runs of four, one run per stem mm, mw, wm
         * and ww. In each run the bare stem comes first, then the cip, h and v forms: lay_wm 4241,
         * lay_wmcip 4242, lay_wmh 4243, lay_wmv 4244.
         */
        @StyleRes
        public static final int lay_mm = 4233;
        @StyleRes
        public static final int lay_mmcip = 4234;
        @StyleRes
        public static final int lay_mmh = 4235;
        @StyleRes
        public static final int lay_mmv = 4236;
        @StyleRes
        public static final int lay_mw = 4237;
        @StyleRes
        public static final int lay_mwcip = 4238;
        @StyleRes
        public static final int lay_mwh = 4239;
        @StyleRes
        public static final int lay_mwv = 4240;
        @StyleRes
        public static final int lay_wm = 4241;
        @StyleRes
        public static final int lay_wmcip = 4242;
        @StyleRes
        public static final int lay_wmh = 4243;
        @StyleRes
        public static final int lay_wmv = 4244;
        @StyleRes
        public static final int lay_ww = 4245;
        @StyleRes
        public static final int lay_wwcip = 4246;
        @StyleRes
        public static final int lay_wwh = 4247;
        @StyleRes
        public static final int lay_wwv = 4248;
        /**
         * layout_large_layout 4249 and layout_large_relative 4250 follow the lay_ run; despite the
         * shared opening letters they are separate from it and sort after it.
         */
        @StyleRes
        public static final int layout_large_layout = 4249;
        @StyleRes
        public static final int layout_large_relative = 4250;
        /**
         * Highest style value, 4251. No class in R2 uses 4252 to 4775, since styleable starts at
         * 4776, so an int in that span matches no constant here.
         */
        @StyleRes
        public static final int loading_dialog = 4251;
    }

    /**
     * Attr constants run from 45 to 416 with no gaps, one per entry in the order written. bool
     * uses 417 to 419 and color 420 to 619, so no number appears in two of these nested classes.
     */
    public static final class attr {
        /**
         * Lowest attr, 45, one above the top array value (44). Subtracting 45 gives a zero-based
         * position among the 372 attr values: actionBarStyle 50 gives 5, windowNoTitle 416 gives
         * 371.
         */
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
        /**
         * alpha (84) and alphabeticModifiers (85) are unrelated despite the shared prefix; a name
         * that is a prefix of another comes first here, as it does for color and colorAccent.
         */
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
        /**
         * The five autoSize attrs, 92 to 96, run MaxTextSize, MinTextSize, PresetSizes,
         * StepGranularity, TextType. These ints are identifiers, not sizes; 92 says nothing about
         * a maximum text size.
         */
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
         * The nine awv_ attrs, 97 to 105, are in the same order as the nine androidWheelView_awv_
         * styleables, 4873 to 4881, so each attr and its same-suffixed styleable differ by exactly
         * 4776: awv_isLoop 100 + 4776 = 4876. The offset holds for these nine only;
         * SearchView_closeIcon 4781 minus closeIcon 137 is 4644.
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
        @AttrRes
        public static final int background = 106;
        @AttrRes
        public static final int backgroundSplit = 107;
        @AttrRes
        public static final int backgroundStacked = 108;
        /**
         * backgroundTint 109 and backgroundTintMode 110 sit 4759 below
         * ViewBackgroundHelper_backgroundTint 4868 and _backgroundTintMode 4869. That distance is
         * specific to this pair and is not a general attr-to-styleable offset.
         */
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
        /**
         * behindArcWidth (114) and behindColor (115) are far from frontArcWidth (203) and
         * frontColor (204); the numbers follow name order, so attrs that belong together by name
         * are not kept adjacent.
         */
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
        /**
         * closeIcon 137 and commitIcon 152 map to SearchView_closeIcon 4781 and
         * SearchView_commitIcon 4782 at distances 4644 and 4630. Because these differ, a styleable
         * id cannot be computed from its attr id by adding a constant.
         */
        @AttrRes
        public static final int closeIcon = 137;
        @AttrRes
        public static final int closeItemLayout = 138;
        @AttrRes
        public static final int collapseContentDescription = 139;
        @AttrRes
        public static final int collapseIcon = 140;
        /**
         * A field named color inside class attr. Within attr, a bare color in an expression
         * resolves to this int, 141, not to the sibling class R2.color, because Java prefers a
         * variable to a type when a simple name could mean either; from outside, R2.attr.color and
         * R2.color stay distinct.
         */
        @AttrRes
        public static final int color = 141;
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
        /**
         * The six contentInset attrs, 157 to 162, line up with Toolbar_contentInsetEnd to
         * Toolbar_contentInsetStartWithNavigation (4838 to 4843) at a constant 4681:
         * contentInsetLeft 159 + 4681 = 4840.
         */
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
         * Listed before emptyVisibility but holding 184 against 183. Listing and numbers part
         * here: elevation 182, emptyVisibility 183, this 184, fastScrollEnabled 185. The attr
         * range is gap-free as a set, so code must sort by value rather than rely on source
         * position.
         */
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 184;
        @AttrRes
        public static final int emptyVisibility = 183;
        @AttrRes
        public static final int fastScrollEnabled = 185;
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
        /**
         * font (191) and fontFamily (192) differ from the two styleables
         * TextAppearance_android_fontFamily (4830) and TextAppearance_fontFamily (4831); none of
         * these four ints equals another.
         */
        @AttrRes
        public static final int fontFamily = 192;
        /**
         * The six fontProvider attrs run 193 to 198: Authority, Certs, FetchStrategy,
         * FetchTimeout, Package, Query. 196 is an identifier, not a timeout length.
         */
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
        /**
         * attr layout is 224 while SearchView_layout is 4786; the two are unrelated ints in
         * separate classes.
         */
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
         * The layout_constraint run takes 39 consecutive values, 231 to 269, in listing order,
         * from Baseline_creator to Width_percent; layout_dodgeInsetEdges continues at 270.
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
        /**
         * Six layout_goneMargin values, 273 to 278: Bottom, End, Left, Right, Start, Top.
         */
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
        /**
         * listPreferredItemHeight 289, Large 290, Small 291, then PaddingLeft 292 and PaddingRight
         * 293; none of these numbers is a height or padding.
         */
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
        /**
         * paddingEnd 306 and paddingStart 307 sit 4558 below View_paddingEnd 4864 and
         * View_paddingStart 4865.
         */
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
        /**
         * One attr, popupTheme 313, has two styleable partners at unrelated values:
         * Spinner_popupTheme 4798 and Toolbar_popupTheme 4849.
         */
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
        /**
         * searchHintIcon 327 and searchIcon 328 sit 4462 below SearchView_searchHintIcon 4789 and
         * SearchView_searchIcon 4790, a different distance from the one for closeIcon.
         */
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
        /**
         * splitTrack 342 and showText 335 map to SwitchCompat_splitTrack 4810 and
         * SwitchCompat_showText 4809, at distances 4468 and 4474; the SwitchCompat styleables are
         * numbered in their own order, not the attrs' order.
         */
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
        /**
         * switchMinWidth 355 and switchPadding 356 sit 4456 below SwitchCompat_switchMinWidth 4811
         * and _switchPadding 4812, but switchTextAppearance 358 sits 4455 below 4813 because
         * switchStyle takes 357 in between.
         */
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
         * textColorAund 371 sits between textColorAlertDialogListItem 370 and textColorSearchUrl
         * 372, and textSizeAund 374 between textSize 373 and textStyle 375; each is a separate
         * constant with no numeric tie to textColor 369 or textSize 373 beyond position.
         */
        @AttrRes
        public static final int textColorAund = 371;
        @AttrRes
        public static final int textColorSearchUrl = 372;
        @AttrRes
        public static final int textSize = 373;
        @AttrRes
        public static final int textSizeAund = 374;
        /**
         * attr textStyle 375, styleable SaundProgressBar_textStyle 4776 and styleable
         * TextAppearance_android_textStyle 4822 are three distinct ints.
         */
        @AttrRes
        public static final int textStyle = 375;
        /**
         * attr theme 376; the styleable class has two theme entries, View_android_theme 4862 and
         * View_theme 4866, neither derived from 376.
         */
        @AttrRes
        public static final int theme = 376;
        @AttrRes
        public static final int thickness = 377;
        @AttrRes
        public static final int thumbTextPadding = 378;
        /**
         * thumbTint 379 and thumbTintMode 380 sit 4436 below SwitchCompat_thumbTint 4815 and
         * _thumbTintMode 4816, while track 401 sits 4416 below SwitchCompat_track 4817.
         */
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
        /**
         * attr title through titleTextColor (386 to 394) line up with Toolbar_title through
         * Toolbar_titleTextColor (4853 to 4861) at a constant 4467: titleMarginTop 391 + 4467 =
         * 4858. It fails elsewhere: Toolbar_subtitle 4850 minus subtitle 350 is 4500, and
         * titleTextStyle 395 has no Toolbar_ partner.
         */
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
        /**
         * tooltipForegroundColor 398, tooltipFrameBackground 399 and tooltipText 400 are
         * identifiers; 398 is not a colour value.
         */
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
        /**
         * Ten window attrs, 407 to 416, close the attr range.
         */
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
         * Highest attr, 416; bool takes over at 417, so the boundary between the two classes is
         * where 416 meets 417.
         */
        @AttrRes
        public static final int windowNoTitle = 416;
    }
    /**
     * Three bool identifiers, 417 to 419, between attr's top (416) and color's bottom (420). The
     * ints name flags; they are not the flags' true or false settings, so comparing one of these
     * fields with 0 or 1 says nothing about the flag.
     */
    public static final class bool {
        /**
         * 417, the lowest bool id; abc_allow_stacked_button_bar is 418 and
         * abc_config_actionMenuItemAllCaps 419.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 417;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 418;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 419;
    }
    public static final class color {
        /**
         * The abc_ run takes 420 to 443, 24 values, followed by accent_material_dark 444 and
         * accent_material_light 445.
         */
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
        /**
         * The analysis_ values fill 446 to 463 and the ananly_backgroud_ values 464 to 469; the
         * names are used as they stand, and the two prefixes sort separately.
         */
        @ColorRes
        public static final int analysis_breath_arrowColor = 446;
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
        /**
         * The app_ values fill 470 to 478; app_color_helper_three_40 (476) directly follows
         * app_color_helper_three (475). The _40 suffix is part of the name, not arithmetic on the
         * colour.
         */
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
        @ColorRes
        public static final int app_color_helper_three_40 = 476;
        @ColorRes
        public static final int app_color_helper_two = 477;
        @ColorRes
        public static final int app_color_helper_women = 478;
        /**
         * color background 479 and background_80 480 are adjacent IDs; the 80 in the name does not
         * change the int. The same holds for white (617), white_50 (618) and white_80 (619).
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
        /**
         * The calendar_ values take 497 to 502; calendar_prdictmense_red at 502 is listed and
         * numbered after the five calendar_ovulation_ values.
         */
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
         * color colorAccent, colorPrimary and colorPrimaryDark (503 to 505) share names with attrs
         * 142, 149 and 150; R2.color.colorAccent and R2.attr.colorAccent differ by 361.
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
        /**
         * The fragment_ values fill 515 to 526: fragment_fitness_historynull at 515, then eleven
         * fragment_home_ values 516 to 526.
         */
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
        /**
         * history_ values take 531 to 541: two history_bp_ (531, 532), five history_heart_ (533 to
         * 537) and four history_sport_ (538 to 541).
         */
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
        /**
         * Listed and numbered between material_grey_300 (559) and material_grey_600 (561). The
         * order matches the names compared as text, where "50" follows "300", not the size of the
         * suffix, so grey_50 is not the lowest grey id.
         */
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
        /**
         * notification_action_color_filter 566, notification_icon_bg_color 567 and
         * notification_material_background_media_default_color 568 are identifiers only.
         */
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
        /**
         * Six switch_thumb_ values, 596 to 601, in dark and light pairs: disabled 596 and 597,
         * plain 598 and 599, normal 600 and 601.
         */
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
        /**
         * The text_ run is numbered in listing order, five 602, four 603, one 604, second 605,
         * three 606, threee 607, so the word in the name does not give its position: text_one is
         * 604, not the lowest.
         */
        @ColorRes
        public static final int text_five = 602;
        @ColorRes
        public static final int text_four = 603;
        @ColorRes
        public static final int text_one = 604;
        @ColorRes
        public static final int text_second = 605;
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
         * white, white_50 and white_80 take 617 to 619, the top of color; the next numbers in use
         * are the style range from 3859.
         */
        @ColorRes
        public static final int white = 617;
        @ColorRes
        public static final int white_50 = 618;
        @ColorRes
        public static final int white_80 = 619;
    }

    /**
     * Thirty-two array identifiers, 13 to 44, between anim (1 to 12) and attr (from 45).
     */
    public static final class array {
        /**
         * The multi_alarm_scene_ values fill 13 to 18 in draw and select pairs. The gongban2 pair
         * (13, 14) precedes the gongban pair (15, 16) because the character 2 sorts before the
         * underscore; jiamei takes 17 and 18.
         */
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
         * The country_group_ entries a to z take 19 to 44 in letter order, so the value for a
         * letter is 19 plus its zero-based position in the alphabet: group_m, the 13th letter, is
         * 19 + 12 = 31.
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
         * 44, the highest array value; attr starts at 45.
         */
        @ArrayRes
        public static final int smssdk_country_group_z = 44;
    }

    /**
     * Twelve anim identifiers, 1 to 12, the lowest numbers in R2. No constant anywhere in R2
     * equals 0, so 0 never matches any of them.
     */
    public static final class anim {
        /**
         * abc_fade_in 1 and abc_fade_out 2 are adjacent, but the in/out pairs are not kept
         * together in general, since numbering follows the names.
         */
        @AnimRes
        public static final int abc_fade_in = 1;
        @AnimRes
        public static final int abc_fade_out = 2;
        /**
         * abc_grow_fade_in_from_bottom is 3 while abc_shrink_fade_out_from_bottom is 6; the popup
         * pair (4, 5) lies between them.
         */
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
        /**
         * abc_tooltip_enter 11 and abc_tooltip_exit 12 close the anim range; the slide values
         * before them are 7 to 10.
         */
        @AnimRes
        public static final int abc_tooltip_enter = 11;
        @AnimRes
        public static final int abc_tooltip_exit = 12;
    }

    /**
     * Styleable identifiers, 106 gap-free values from 4776 to 4881. Each group named by the text
     * before its first underscore occupies a contiguous block, but inside some groups the android_
     * entries are numbered in a different order from the listing, so position in the source is no
     * guide to value.
     */
    public static final class styleable {
        /**
         * Lowest styleable, 4776, and the only SaundProgressBar_ entry; its value is unrelated to
         * attr textStyle (375).
         */
        @StyleableRes
        public static final int SaundProgressBar_textStyle = 4776;
        /**
         * SearchView_ takes 4777 to 4793. The android_ entries come first numerically in the order
         * focusable 4777, maxWidth 4778, inputType 4779, imeOptions 4780, unlike their listing
         * order; closeIcon 4781 to voiceIcon 4793 follow in listing order.
         */
        @StyleableRes
        public static final int SearchView_android_focusable = 4777;
        @StyleableRes
        public static final int SearchView_android_imeOptions = 4780;
        @StyleableRes
        public static final int SearchView_android_inputType = 4779;
        @StyleableRes
        public static final int SearchView_android_maxWidth = 4778;
        @StyleableRes
        public static final int SearchView_closeIcon = 4781;
        @StyleableRes
        public static final int SearchView_commitIcon = 4782;
        @StyleableRes
        public static final int SearchView_defaultQueryHint = 4783;
        @StyleableRes
        public static final int SearchView_goIcon = 4784;
        @StyleableRes
        public static final int SearchView_iconifiedByDefault = 4785;
        @StyleableRes
        public static final int SearchView_layout = 4786;
        @StyleableRes
        public static final int SearchView_queryBackground = 4787;
        @StyleableRes
        public static final int SearchView_queryHint = 4788;
        @StyleableRes
        public static final int SearchView_searchHintIcon = 4789;
        @StyleableRes
        public static final int SearchView_searchIcon = 4790;
        @StyleableRes
        public static final int SearchView_submitBackground = 4791;
        @StyleableRes
        public static final int SearchView_suggestionRowLayout = 4792;
        @StyleableRes
        public static final int SearchView_voiceIcon = 4793;
        /**
         * Spinner_ takes 4794 to 4798: android_entries 4794, android_popupBackground 4795,
         * android_prompt 4796, and android_dropDownWidth 4797 despite being listed first;
         * popupTheme is 4798.
         */
        @StyleableRes
        public static final int Spinner_android_dropDownWidth = 4797;
        @StyleableRes
        public static final int Spinner_android_entries = 4794;
        @StyleableRes
        public static final int Spinner_android_popupBackground = 4795;
        @StyleableRes
        public static final int Spinner_android_prompt = 4796;
        @StyleableRes
        public static final int Spinner_popupTheme = 4798;
        /**
         * Listed before the StateListDrawable_ entries but numbered after all six of them (4799 to
         * 4804), which run dither, visible, variablePadding, constantSize, enterFadeDuration,
         * exitFadeDuration.
         */
        @StyleableRes
        public static final int StateListDrawableItem_android_drawable = 4805;
        @StyleableRes
        public static final int StateListDrawable_android_constantSize = 4802;
        @StyleableRes
        public static final int StateListDrawable_android_dither = 4799;
        @StyleableRes
        public static final int StateListDrawable_android_enterFadeDuration = 4803;
        @StyleableRes
        public static final int StateListDrawable_android_exitFadeDuration = 4804;
        @StyleableRes
        public static final int StateListDrawable_android_variablePadding = 4801;
        @StyleableRes
        public static final int StateListDrawable_android_visible = 4800;
        /**
         * SwitchCompat_ takes 4806 to 4819, fourteen values. textOn is 4806 and textOff 4807
         * though listed the other way round; android_thumb is 4808, and showText 4809 through
         * trackTintMode 4819 follow in listing order.
         */
        @StyleableRes
        public static final int SwitchCompat_android_textOff = 4807;
        @StyleableRes
        public static final int SwitchCompat_android_textOn = 4806;
        @StyleableRes
        public static final int SwitchCompat_android_thumb = 4808;
        @StyleableRes
        public static final int SwitchCompat_showText = 4809;
        @StyleableRes
        public static final int SwitchCompat_splitTrack = 4810;
        @StyleableRes
        public static final int SwitchCompat_switchMinWidth = 4811;
        @StyleableRes
        public static final int SwitchCompat_switchPadding = 4812;
        @StyleableRes
        public static final int SwitchCompat_switchTextAppearance = 4813;
        @StyleableRes
        public static final int SwitchCompat_thumbTextPadding = 4814;
        @StyleableRes
        public static final int SwitchCompat_thumbTint = 4815;
        @StyleableRes
        public static final int SwitchCompat_thumbTintMode = 4816;
        @StyleableRes
        public static final int SwitchCompat_track = 4817;
        @StyleableRes
        public static final int SwitchCompat_trackTint = 4818;
        @StyleableRes
        public static final int SwitchCompat_trackTintMode = 4819;
        /**
         * TextAppearance_ takes 4820 to 4832. The android_ entries are numbered textSize 4820,
         * typeface 4821, textStyle 4822, textColor 4823, textColorHint 4824, textColorLink 4825,
         * the four shadow values 4826 to 4829, fontFamily 4830, so android_textSize, listed ninth,
         * is the lowest.
         */
        @StyleableRes
        public static final int TextAppearance_android_fontFamily = 4830;
        @StyleableRes
        public static final int TextAppearance_android_shadowColor = 4826;
        @StyleableRes
        public static final int TextAppearance_android_shadowDx = 4827;
        @StyleableRes
        public static final int TextAppearance_android_shadowDy = 4828;
        @StyleableRes
        public static final int TextAppearance_android_shadowRadius = 4829;
        @StyleableRes
        public static final int TextAppearance_android_textColor = 4823;
        @StyleableRes
        public static final int TextAppearance_android_textColorHint = 4824;
        @StyleableRes
        public static final int TextAppearance_android_textColorLink = 4825;
        @StyleableRes
        public static final int TextAppearance_android_textSize = 4820;
        @StyleableRes
        public static final int TextAppearance_android_textStyle = 4822;
        @StyleableRes
        public static final int TextAppearance_android_typeface = 4821;
        /**
         * TextAppearance_fontFamily (4831) and TextAppearance_android_fontFamily (4830) are
         * adjacent but distinct; TextAppearance_textAllCaps at 4832 ends the group.
         */
        @StyleableRes
        public static final int TextAppearance_fontFamily = 4831;
        @StyleableRes
        public static final int TextAppearance_textAllCaps = 4832;
        /**
         * Toolbar_ takes 29 values, 4833 to 4861, in listing order; android_gravity 4833 and
         * android_minHeight 4834 come first, so Toolbar_title at 4853 is the 21st.
         */
        @StyleableRes
        public static final int Toolbar_android_gravity = 4833;
        @StyleableRes
        public static final int Toolbar_android_minHeight = 4834;
        @StyleableRes
        public static final int Toolbar_buttonGravity = 4835;
        @StyleableRes
        public static final int Toolbar_collapseContentDescription = 4836;
        @StyleableRes
        public static final int Toolbar_collapseIcon = 4837;
        @StyleableRes
        public static final int Toolbar_contentInsetEnd = 4838;
        @StyleableRes
        public static final int Toolbar_contentInsetEndWithActions = 4839;
        @StyleableRes
        public static final int Toolbar_contentInsetLeft = 4840;
        @StyleableRes
        public static final int Toolbar_contentInsetRight = 4841;
        @StyleableRes
        public static final int Toolbar_contentInsetStart = 4842;
        @StyleableRes
        public static final int Toolbar_contentInsetStartWithNavigation = 4843;
        @StyleableRes
        public static final int Toolbar_logo = 4844;
        @StyleableRes
        public static final int Toolbar_logoDescription = 4845;
        @StyleableRes
        public static final int Toolbar_maxButtonHeight = 4846;
        @StyleableRes
        public static final int Toolbar_navigationContentDescription = 4847;
        @StyleableRes
        public static final int Toolbar_navigationIcon = 4848;
        @StyleableRes
        public static final int Toolbar_popupTheme = 4849;
        @StyleableRes
        public static final int Toolbar_subtitle = 4850;
        @StyleableRes
        public static final int Toolbar_subtitleTextAppearance = 4851;
        @StyleableRes
        public static final int Toolbar_subtitleTextColor = 4852;
        /**
         * Toolbar_title 4853 minus attr title 386 is 4467; the same difference holds for each
         * Toolbar_title to Toolbar_titleTextColor entry and its attr, but not for Toolbar_subtitle
         * (4850 against 350).
         */
        @StyleableRes
        public static final int Toolbar_title = 4853;
        @StyleableRes
        public static final int Toolbar_titleMargin = 4854;
        @StyleableRes
        public static final int Toolbar_titleMarginBottom = 4855;
        @StyleableRes
        public static final int Toolbar_titleMarginEnd = 4856;
        @StyleableRes
        public static final int Toolbar_titleMarginStart = 4857;
        @StyleableRes
        public static final int Toolbar_titleMarginTop = 4858;
        @StyleableRes
        public static final int Toolbar_titleMargins = 4859;
        @StyleableRes
        public static final int Toolbar_titleTextAppearance = 4860;
        @StyleableRes
        public static final int Toolbar_titleTextColor = 4861;
        /**
         * ViewBackgroundHelper_ (4867 to 4869) is listed before the View_ entries but numbered
         * after them; View_ takes 4862 to 4866.
         */
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 4867;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 4868;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 4869;
        /**
         * ViewStubCompat_ takes 4870 to 4872 in the order android_id, android_layout,
         * android_inflatedId, so inflatedId, listed second, is the highest.
         */
        @StyleableRes
        public static final int ViewStubCompat_android_id = 4870;
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 4872;
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 4871;
        /**
         * View_ takes 4862 to 4866: android_theme 4862 and android_focusable 4863, then paddingEnd
         * 4864, paddingStart 4865, theme 4866. View_theme and View_android_theme are distinct ints
         * four apart, and View_android_focusable differs from SearchView_android_focusable (4777).
         */
        @StyleableRes
        public static final int View_android_focusable = 4863;
        @StyleableRes
        public static final int View_android_theme = 4862;
        @StyleableRes
        public static final int View_paddingEnd = 4864;
        @StyleableRes
        public static final int View_paddingStart = 4865;
        @StyleableRes
        public static final int View_theme = 4866;
        /**
         * The androidWheelView_ group starts lower-case, so it comes after every capitalized group
         * in both listing and numbering, taking 4873 to 4881 in listing order.
         */
        @StyleableRes
        public static final int androidWheelView_awv_centerTextColor = 4873;
        @StyleableRes
        public static final int androidWheelView_awv_dividerTextColor = 4874;
        @StyleableRes
        public static final int androidWheelView_awv_initialPosition = 4875;
        @StyleableRes
        public static final int androidWheelView_awv_isLoop = 4876;
        @StyleableRes
        public static final int androidWheelView_awv_itemsVisibleCount = 4877;
        @StyleableRes
        public static final int androidWheelView_awv_lineSpace = 4878;
        @StyleableRes
        public static final int androidWheelView_awv_outerTextColor = 4879;
        @StyleableRes
        public static final int androidWheelView_awv_scaleX = 4880;
        /**
         * 4881, the highest value in R2; no class here uses a larger number.
         */
        @StyleableRes
        public static final int androidWheelView_awv_textsize = 4881;
    }
}
