package com.calratro.getfitone;

import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Resource ID constants for styles and styleable attributes.
 */
public final class R2 {
    /**
     * Style resource constants. All 143 values run without a gap from 3859 to 4001 (4001 − 3859 +
     * 1 = 143), and no two share a number. Each is a static final int set from a literal, so it is
     * a compile-time constant. javac copies the number into every class that reads it, which lets
     * it appear in annotation arguments and switch case labels. It also means a changed value
     * reaches a reader only after that reader is recompiled.
     */
    public static final class style {
        @StyleRes
        public static final int AlertDialog_AppCompat = 3859;
        @StyleRes
        public static final int AlertDialog_AppCompat_Light = 3860;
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
         * Base_DialogWindowTitleBackground_AppCompat holds 3871 but is listed before
         * Base_DialogWindowTitle_AppCompat at 3870. The pair is swapped against its numbers
         * because 'B' sorts before '_'.
         */
        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat = 3871;
        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat = 3870;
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
         * Lines here are ordered by name, not by value. Base_ThemeOverlay_AppCompat (3934) sits
         * above Base_Theme_AppCompat (3920) because 'O' sorts before '_' in character order, while
         * the numbers put the Theme_ group first. Never work out a constant from the one above or
         * below it; read each value by its own name.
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
         * The Base_Theme_AppCompat group covers 3920 to 3933 without a gap. Its DialogWhenLarge
         * entries hold the last number of their subgroup (3926 and 3933) even though they are
         * listed before the Dialog_Alert entries. Every number from 3920 through 3940 is taken by
         * this group and the overlay group above, so no free value exists inside the block.
         */
        @StyleRes
        public static final int Base_Theme_AppCompat = 3920;
        @StyleRes
        public static final int Base_Theme_AppCompat_CompactMenu = 3921;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog = 3922;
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
         * The version groups follow the same pattern. The V21 group lists its ThemeOverlay entry
         * first, yet that entry has the group's last number, 3945. V7 does the same with 3959.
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
        @StyleRes
        public static final int Base_V26_Widget_AppCompat_Toolbar = 3952;
        @StyleRes
        public static final int Base_V28_Theme_AppCompat = 3953;
        @StyleRes
        public static final int Base_V28_Theme_AppCompat_Light = 3954;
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
         * Base_Widget_AppCompat_ButtonBar (3980) is listed ahead of the Button_ variants (3975 to
         * 3979), again because of name order. Its numbers continue after theirs, so the first line
         * of a group is not its lowest value.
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
    }

    /**
     * Styleable attribute constants. The 106 values run without a gap from 4776 to 4881 (4881 −
     * 4776 + 1 = 106). They do not overlap the style range, which ends at 4001. Like the style
     * constants, they are compile-time constants copied into every reader, so changing one needs a
     * full rebuild of its users.
     */
    public static final class styleable {
        @StyleableRes
        public static final int SaundProgressBar_textStyle = 4776;
        @StyleableRes
        public static final int SearchView_android_focusable = 4777;
        /**
         * The four SearchView_android_ entries span 4777 to 4780 in the order focusable, maxWidth,
         * inputType, imeOptions, not the order they are listed in.
         */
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
         * Within one prefix the numbers follow no fixed order. Spinner_android_dropDownWidth is
         * listed first with 4797, while Spinner_android_entries, listed second, holds the group's
         * lowest value, 4794. Code must use the names, never an offset from a group's first entry.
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
        @StyleableRes
        public static final int TextAppearance_fontFamily = 4831;
        @StyleableRes
        public static final int TextAppearance_textAllCaps = 4832;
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
         * The ViewBackgroundHelper_ entries (4867 to 4869) are listed before the View_ entries
         * (4862 to 4866) because 'B' sorts before '_'. In number order the View_ group comes
         * first.
         */
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 4867;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 4868;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 4869;
        @StyleableRes
        public static final int ViewStubCompat_android_id = 4870;
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 4872;
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 4871;
        /**
         * A constant is keyed by its full name, prefix included. View_android_focusable (4863) and
         * SearchView_android_focusable (4777) end the same way but hold different values, and so
         * do View_android_theme (4862) and View_theme (4866). One never stands in for another.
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
         * Names starting with a lowercase letter come after every uppercase one, since lowercase
         * letters sort after uppercase in character order. This group still takes the next numbers
         * after ViewStubCompat, 4873 to 4881, and 4881 is the highest value in this class.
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
        @StyleableRes
        public static final int androidWheelView_awv_textsize = 4881;
    }
}
