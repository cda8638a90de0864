package com.calratro.getfitone;

import androidx.annotation.StyleRes;

/**
 * Every field below is a static final int set from a literal, so it is a compile-time constant.
 * Java copies the number into each class that reads it, instead of looking it up here at run time.
 * A changed value reaches those readers only after they are recompiled. Until then they keep using
 * the old number.
 */
public final class R2 {

    /**
     * This class holds 250 constants using every value from 4002 to 4251 exactly once, with no
     * gaps and no repeats. A range check on a value from this class can therefore be 4002 <= id <=
     * 4251. A new entry needs a value not already used here. If two names share a number, nothing
     * can tell them apart when the int is compared. Any switch that uses both as case labels would
     * also stop compiling.
     */
    public static final class style {
        @StyleRes
        public static final int Base_Widget_AppCompat_ListView_Menu = 4002;
        @StyleRes
        public static final int Base_Widget_AppCompat_PopupMenu = 4003;
        @StyleRes
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 4004;
        @StyleRes
        public static final int Base_Widget_AppCompat_PopupWindow = 4005;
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
        @StyleRes
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 4019;
        @StyleRes
        public static final int CustomDialog = 4020;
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
        @StyleRes
        public static final int Platform_Widget_AppCompat_Spinner = 4030;
        @StyleRes
        public static final int PopupAnimation = 4031;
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
        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4107;
        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4108;
        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 4109;
        @StyleRes
        public static final int Theme_AppCompat = 4110;
        @StyleRes
        public static final int Theme_AppCompat_CompactMenu = 4111;
        @StyleRes
        public static final int Theme_AppCompat_DayNight = 4112;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 4113;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog = 4114;
        /**
         * Numbers here do not follow declaration order. DialogWhenLarge is 4117, while
         * Dialog_Alert and Dialog_MinWidth, listed after it, are 4115 and 4116. Code must not
         * assume values rise down the list, or derive one constant from a neighbour by adding or
         * subtracting one.
         */
        @StyleRes
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 4117;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 4115;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 4116;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_NoActionBar = 4118;
        /**
         * The same out-of-order pattern repeats for this theme family. Dialog is 4119 and
         * DialogWhenLarge is 4122, but the Dialog_Alert and Dialog_MinWidth entries that follow
         * are 4120 and 4121.
         */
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
        @StyleRes
        public static final int Travel_style = 4138;
        @StyleRes
        public static final int Widget = 4139;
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
         * ButtonBar and ButtonBar_AlertDialog take 4157 and 4158, yet they come before the Button_
         * entries numbered 4152 to 4156. Reading these in declaration order gives 4151, 4157,
         * 4158, 4152, ..., 4156, 4159. Any lookup that needs numeric order must sort by value, not
         * by position in the file.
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
         * Names are listed in character-code order, so every name starting with a capital comes
         * before any lowercase one, and this group of lowercase names closes the list. A name's
         * place in the listing says nothing about its number. The gaps in ordering above show that
         * position and value are kept separately.
         */
        @StyleRes
        public static final int alarm_number_text = 4218;
        @StyleRes
        public static final int blescan_help_title = 4219;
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
        @StyleRes
        public static final int item_line = 4232;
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
        @StyleRes
        public static final int layout_large_layout = 4249;
        @StyleRes
        public static final int layout_large_relative = 4250;
        /**
         * This is the highest value in the class, 4251, and the lowest is 4002 at the top. A new
         * entry added at the end of the alphabet still needs a number outside that range, or one
         * freed by a removed entry. It cannot take the next number simply because it appears last.
         */
        @StyleRes
        public static final int loading_dialog = 4251;
    }
}
