package com.huawei.smarthome.commoversea;

/**
 * Style resource ids, one public static final int per style. Every value lies between 2132082688
 * (0x7F150000) and 2132083934 (0x7F1504DE), so all share the top byte 0x7F used for an
 * application's own resources and the type byte 0x15. The low 16 bits are the entry index inside
 * the style table, 0 to 1246 here. The fields are compile-time constants, so Java copies each
 * value into every class that reads it when that class is built. A changed value reaches a reader
 * only after the reader is built again, so this class, its readers and the resource table the ids
 * index must stay in step. No value is 0, so a caller that uses 0 to mean "no style" can never
 * confuse it with one of these.
 */
public final class R$style {
    /**
     * Lowest id in the class, entry index 0. The entry index of any field is its value minus this
     * one. For example, AlertDialogTheme gives 2132082694 - 2132082688 = 6, and the last field
     * gives 2132083934 - 2132082688 = 1246.
     */
    public static final int AbilityPopupAnimation = 2132082688;
    public static final int ActionSheetDialogAnimation = 2132082689;
    public static final int AddPopupAnimation = 2132082690;
    public static final int AddSceneDialog = 2132082691;
    /**
     * Listed before AlertDialog_AppCompat but holds the larger id (…694 against …692 and …693).
     * The lines are ordered by field name, and '_' (0x5F) sorts after every capital letter, but
     * the ids follow a different order. Code that assumes an id grows with a field's position in
     * this listing is wrong here and in several places below.
     */
    public static final int AlertDialogTheme = 2132082694;
    /**
     * A Java field name cannot hold '.', so a dotted style name appears here with '_' in each
     * dot's place. Two style names that differ only by '.' against '_' would map to the same field
     * name and could not both be listed.
     */
    public static final int AlertDialog_AppCompat = 2132082692;
    public static final int AlertDialog_AppCompat_Light = 2132082693;
    public static final int AnimBottom = 2132082695;
    public static final int AnimHead = 2132082696;
    public static final int AnimLeft = 2132082697;
    public static final int AnimRight = 2132082698;
    public static final int Animation_AppCompat_Dialog = 2132082699;
    public static final int Animation_AppCompat_DropDownUp = 2132082700;
    public static final int Animation_AppCompat_Tooltip = 2132082701;
    public static final int Animation_Catalyst_LogBox = 2132082702;
    public static final int Animation_Catalyst_RedBox = 2132082703;
    public static final int Animation_Design_BottomSheetDialog = 2132082704;
    public static final int Animation_Emui_HwAlphaIndexerListView_PopupWindow = 2132082705;
    public static final int Animation_Emui_HwSeekBar_TipsPopupWindow = 2132082706;
    public static final int Animation_Emui_HwTimePickerDialog = 2132082707;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 2132082708;
    public static final int AppTheme = 2132082709;
    public static final int AppTheme_AppBarOverlay = 2132082710;
    /**
     * No field holds 2132082711, the id between AppTheme_AppBarOverlay (…710) and this one (…712).
     * Ids are not contiguous across the class. Counting lines from the first field does not give
     * an id, and an id that falls in a gap names none of the styles listed here.
     */
    public static final int AppTheme_NoActionBar = 2132082712;
    public static final int AppTheme_NoActionBar_ReactNative = 2132082713;
    public static final int AppTheme_PopupOverlay = 2132082714;
    public static final int AudioShortcutStyle = 2132082715;
    public static final int BSP_BottomSheetDialogTheme = 2132082716;
    public static final int BSP_ModalStyle = 2132082717;
    public static final int BSP_SelectableButton = 2132082718;
    public static final int Base_AlertDialog_AppCompat = 2132082719;
    public static final int Base_AlertDialog_AppCompat_Light = 2132082720;
    public static final int Base_Animation_AppCompat_Dialog = 2132082721;
    public static final int Base_Animation_AppCompat_DropDownUp = 2132082722;
    public static final int Base_Animation_AppCompat_Tooltip = 2132082723;
    public static final int Base_CardView = 2132082724;
    public static final int Base_DialogWindowTitle_AppCompat = 2132082725;
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2132082726;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2132082727;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2132082728;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2132082729;
    public static final int Base_TextAppearance_AppCompat = 2132082730;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2132082731;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2132082732;
    public static final int Base_TextAppearance_AppCompat_Button = 2132082733;
    public static final int Base_TextAppearance_AppCompat_Caption = 2132082734;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2132082735;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2132082736;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2132082737;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2132082738;
    public static final int Base_TextAppearance_AppCompat_Headline = 2132082739;
    public static final int Base_TextAppearance_AppCompat_Inverse = 2132082740;
    public static final int Base_TextAppearance_AppCompat_Large = 2132082741;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2132082742;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2132082743;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2132082744;
    public static final int Base_TextAppearance_AppCompat_Medium = 2132082745;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2132082746;
    public static final int Base_TextAppearance_AppCompat_Menu = 2132082747;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2132082748;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2132082749;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2132082750;
    public static final int Base_TextAppearance_AppCompat_Small = 2132082751;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2132082752;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2132082753;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2132082754;
    public static final int Base_TextAppearance_AppCompat_Title = 2132082755;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2132082756;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 2132082757;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2132082758;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2132082759;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2132082760;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2132082761;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2132082762;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132082763;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2132082764;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2132082765;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2132082766;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2132082767;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2132082768;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2132082769;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2132082770;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2132082771;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2132082772;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2132082773;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2132082774;
    public static final int Base_TextAppearance_MaterialComponents_Badge = 2132082775;
    public static final int Base_TextAppearance_MaterialComponents_Button = 2132082776;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2132082777;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2132082778;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2132082779;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2132082780;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2132082781;
    /**
     * The Base_ThemeOverlay_* group (2132082815 to 2132082824) is listed ahead of Base_Theme_*
     * (2132082782 to 2132082814) yet holds higher ids. "ThemeOverlay" sorts before "Theme_"
     * because 'O' (0x4F) comes before '_' (0x5F), while the ids run the other way.
     */
    public static final int Base_ThemeOverlay_AppCompat = 2132082815;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2132082816;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2132082817;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2132082818;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 2132082819;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2132082820;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2132082821;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2132082822;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2132082823;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132082824;
    public static final int Base_Theme_AppCompat = 2132082782;
    public static final int Base_Theme_AppCompat_CompactMenu = 2132082783;
    public static final int Base_Theme_AppCompat_Dialog = 2132082784;
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2132082788;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2132082785;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2132082786;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2132082787;
    public static final int Base_Theme_AppCompat_Light = 2132082789;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2132082790;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2132082791;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2132082795;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2132082792;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2132082793;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2132082794;
    public static final int Base_Theme_MaterialComponents = 2132082796;
    public static final int Base_Theme_MaterialComponents_Bridge = 2132082797;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 2132082798;
    public static final int Base_Theme_MaterialComponents_Dialog = 2132082799;
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2132082804;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2132082800;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2132082801;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2132082802;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2132082803;
    public static final int Base_Theme_MaterialComponents_Light = 2132082805;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 2132082806;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2132082807;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132082808;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 2132082809;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2132082814;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2132082810;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2132082811;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2132082812;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2132082813;
    /**
     * Holds 2132082928 (entry 240), one past the last Base_Widget_* id (…927). Its id lands after
     * every other Base_* field even though its name sorts among them, so its place in the listing
     * says nothing about its id.
     */
    public static final int Base_Translucent = 2132082928;
    /**
     * Same split as the Base_ThemeOverlay_* group above. These three hold …834 to …836, above the
     * Base_V14_Theme_* ids (…825 to …833) listed after them.
     */
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2132082834;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2132082835;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132082836;
    public static final int Base_V14_Theme_MaterialComponents = 2132082825;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 2132082826;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 2132082827;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2132082828;
    public static final int Base_V14_Theme_MaterialComponents_Light = 2132082829;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2132082830;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132082831;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2132082832;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2132082833;
    /**
     * Base_V21_ThemeOverlay_AppCompat_Dialog (…841) is listed before the Base_V21_Theme_* fields
     * (…837 to …840), for the same 'O' before '_' reason. Base_V7 below repeats the pattern with
     * …855 against …851 to …854.
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2132082841;
    public static final int Base_V21_Theme_AppCompat = 2132082837;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2132082838;
    public static final int Base_V21_Theme_AppCompat_Light = 2132082839;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2132082840;
    public static final int Base_V22_Theme_AppCompat = 2132082842;
    public static final int Base_V22_Theme_AppCompat_Light = 2132082843;
    public static final int Base_V23_Theme_AppCompat = 2132082844;
    public static final int Base_V23_Theme_AppCompat_Light = 2132082845;
    public static final int Base_V26_Theme_AppCompat = 2132082846;
    public static final int Base_V26_Theme_AppCompat_Light = 2132082847;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 2132082848;
    public static final int Base_V28_Theme_AppCompat = 2132082849;
    public static final int Base_V28_Theme_AppCompat_Light = 2132082850;
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2132082855;
    public static final int Base_V7_Theme_AppCompat = 2132082851;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2132082852;
    public static final int Base_V7_Theme_AppCompat_Light = 2132082853;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2132082854;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2132082856;
    public static final int Base_V7_Widget_AppCompat_EditText = 2132082857;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 2132082858;
    public static final int Base_Widget_AppCompat_ActionBar = 2132082859;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2132082860;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2132082861;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2132082862;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2132082863;
    public static final int Base_Widget_AppCompat_ActionButton = 2132082864;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2132082865;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2132082866;
    public static final int Base_Widget_AppCompat_ActionMode = 2132082867;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2132082868;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2132082869;
    public static final int Base_Widget_AppCompat_Button = 2132082870;
    /**
     * ButtonBar (…876) is listed ahead of the Button_* fields (…871 to …875) because 'B' sorts
     * before '_', while its id comes after theirs.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 2132082876;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2132082877;
    public static final int Base_Widget_AppCompat_Button_Borderless = 2132082871;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2132082872;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2132082873;
    public static final int Base_Widget_AppCompat_Button_Colored = 2132082874;
    public static final int Base_Widget_AppCompat_Button_Small = 2132082875;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2132082878;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2132082879;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2132082880;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2132082881;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2132082882;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2132082883;
    public static final int Base_Widget_AppCompat_EditText = 2132082884;
    public static final int Base_Widget_AppCompat_ImageButton = 2132082885;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2132082886;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2132082887;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2132082888;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2132082889;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2132082890;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2132082891;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2132082892;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2132082893;
    public static final int Base_Widget_AppCompat_ListMenuView = 2132082894;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2132082895;
    public static final int Base_Widget_AppCompat_ListView = 2132082896;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2132082897;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2132082898;
    public static final int Base_Widget_AppCompat_PopupMenu = 2132082899;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2132082900;
    public static final int Base_Widget_AppCompat_PopupWindow = 2132082901;
    public static final int Base_Widget_AppCompat_ProgressBar = 2132082902;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2132082903;
    public static final int Base_Widget_AppCompat_RatingBar = 2132082904;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2132082905;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 2132082906;
    public static final int Base_Widget_AppCompat_SearchView = 2132082907;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2132082908;
    public static final int Base_Widget_AppCompat_SeekBar = 2132082909;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2132082910;
    public static final int Base_Widget_AppCompat_Spinner = 2132082911;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2132082912;
    public static final int Base_Widget_AppCompat_TextView = 2132082913;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2132082914;
    public static final int Base_Widget_AppCompat_Toolbar = 2132082915;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2132082916;
    public static final int Base_Widget_Design_TabLayout = 2132082917;
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 2132082918;
    public static final int Base_Widget_MaterialComponents_CheckedTextView = 2132082919;
    public static final int Base_Widget_MaterialComponents_Chip = 2132082920;
    public static final int Base_Widget_MaterialComponents_PopupMenu = 2132082921;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2132082922;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2132082923;
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2132082924;
    public static final int Base_Widget_MaterialComponents_TextInputEditText = 2132082925;
    public static final int Base_Widget_MaterialComponents_TextInputLayout = 2132082926;
    public static final int Base_Widget_MaterialComponents_TextView = 2132082927;
    public static final int CalendarDatePickerDialog = 2132082929;
    public static final int CalendarDatePickerStyle = 2132082930;
    /**
     * CardView, CardView_Dark and CardView_Light are three distinct styles with consecutive ids
     * (…931 to …933). Picking the plain name does not select either of the suffixed variants.
     */
    public static final int CardView = 2132082931;
    public static final int CardView_Dark = 2132082932;
    public static final int CardView_Light = 2132082933;
    /**
     * No field holds 2132082934 or 2132082935. CardView_Light (…933) and this field (…936) are
     * neighbours in the listing but three ids apart.
     */
    public static final int CollapseTitleText = 2132082936;
    public static final int CollapseTitleTextLittle = 2132082937;
    public static final int CollapseTitleTextSmall = 2132082938;
    public static final int CreateFragmentEvent = 2132082939;
    public static final int CustomBottomSheetDialogTheme = 2132082940;
    public static final int CustomBottomSheetStyle = 2132082941;
    public static final int CustomDialog = 2132082942;
    public static final int CustomDialogAllTransparent = 2132082943;
    public static final int CustomDialogAnimation = 2132082944;
    public static final int CustomDialogDimDisable = 2132082945;
    public static final int CustomDialog_button_bone = 2132082946;
    public static final int CustomShareStyle = 2132082947;
    public static final int CustomTheme = 2132082948;
    public static final int Custom_Dialog_Style = 2132082949;
    /**
     * No field holds 2132082950, and none holds 2132082952 just after this one.
     * DialogAnimationFade is the next field at …953.
     */
    public static final int DeepLinkTheme = 2132082951;
    public static final int DialogAnimationFade = 2132082953;
    public static final int DialogAnimationSlide = 2132082954;
    public static final int DialogBottomAnim = 2132082955;
    public static final int DialogScaleAnimation = 2132082956;
    public static final int DialogWindowTitle = 2132082957;
    public static final int EditTextStyle_Alignment = 2132082958;
    public static final int EmptyTheme = 2132082959;
    public static final int EmuiDialog = 2132082960;
    public static final int ExpandTitleText = 2132082961;
    /**
     * No field holds 2132082963, between this id (…962) and LogBottomDialogTheme (…964).
     */
    public static final int InitProgressBar = 2132082962;
    public static final int LogBottomDialogTheme = 2132082964;
    public static final int LookUpColor = 2132082965;
    public static final int MainTabLayoutTextStyle = 2132082966;
    public static final int Main_Theme = 2132082967;
    /**
     * A separate style with its own id (…968), not an alias of Main_Theme (…967). Referencing one
     * in place of the other applies a different style entry.
     */
    public static final int Main_Theme_copy = 2132082968;
    public static final int MapDialogTheme = 2132082969;
    public static final int MaterialAlertDialog_MaterialComponents = 2132082970;
    public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 2132082971;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2132082972;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2132082973;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 2132082974;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2132082975;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 2132082976;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2132082977;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 2132082978;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2132082979;
    /**
     * No field holds 2132082980, between the last MaterialAlertDialog_* id (…979) and this one
     * (…981).
     */
    public static final int PickerTimeDialog = 2132082981;
    public static final int Platform_AppCompat = 2132082982;
    public static final int Platform_AppCompat_Light = 2132082983;
    public static final int Platform_MaterialComponents = 2132082984;
    public static final int Platform_MaterialComponents_Dialog = 2132082985;
    public static final int Platform_MaterialComponents_Light = 2132082986;
    public static final int Platform_MaterialComponents_Light_Dialog = 2132082987;
    public static final int Platform_ThemeOverlay_AppCompat = 2132082988;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2132082989;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2132082990;
    public static final int Platform_V21_AppCompat = 2132082991;
    public static final int Platform_V21_AppCompat_Light = 2132082992;
    public static final int Platform_V25_AppCompat = 2132082993;
    public static final int Platform_V25_AppCompat_Light = 2132082994;
    public static final int Platform_Widget_AppCompat_Spinner = 2132082995;
    public static final int PlayListCover = 2132082996;
    public static final int PlayListHiResCover = 2132082997;
    public static final int PlayListNormalCover = 2132082998;
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2132082999;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2132083000;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2132083001;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2132083002;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2132083003;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2132083004;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2132083005;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2132083006;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2132083007;
    /**
     * Listed before the Search_DropDown* fields but holds …013, above their …008 to …012. 'V'
     * sorts before '_', so "SearchView" precedes "Search_" in the listing only.
     */
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2132083013;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2132083008;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2132083009;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2132083010;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2132083011;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2132083012;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2132083014;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2132083015;
    public static final int SceneDetailTheme = 2132083016;
    public static final int ScoreExchangeAwardBarEndImageView = 2132083017;
    public static final int ScoreExchangeAwardBarStartTextView = 2132083018;
    public static final int ScoreExchangeAwardHwRecyclerView = 2132083019;
    public static final int ScoreExchangeProgressBar = 2132083020;
    public static final int ShapeAppearanceOverlay = 2132083026;
    public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 2132083027;
    public static final int ShapeAppearanceOverlay_BottomRightCut = 2132083028;
    public static final int ShapeAppearanceOverlay_Cut = 2132083029;
    public static final int ShapeAppearanceOverlay_DifferentCornerSize = 2132083030;
    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2132083031;
    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 2132083032;
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2132083033;
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2132083034;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2132083035;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2132083036;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2132083037;
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2132083038;
    public static final int ShapeAppearanceOverlay_TopLeftCut = 2132083039;
    public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 2132083040;
    public static final int ShapeAppearance_MaterialComponents = 2132083021;
    public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2132083022;
    public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2132083023;
    public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2132083024;
    public static final int ShapeAppearance_MaterialComponents_Test = 2132083025;
    public static final int Share_ImageView_Style = 2132083041;
    public static final int Share_LinearLayout_Style = 2132083042;
    public static final int Share_TextView_Style = 2132083043;
    /**
     * No field holds 2132083044, and none holds 2132083047 or 2132083048 after
     * SpinnerDatePickerStyle (…046).
     */
    public static final int SpinnerDatePickerDialog = 2132083045;
    public static final int SpinnerDatePickerStyle = 2132083046;
    public static final int TestStyleWithLineHeight = 2132083054;
    public static final int TestStyleWithLineHeightAppearance = 2132083055;
    public static final int TestStyleWithThemeLineHeightAttribute = 2132083056;
    public static final int TestStyleWithoutLineHeight = 2132083057;
    public static final int TestThemeWithLineHeight = 2132083058;
    public static final int TestThemeWithLineHeightDisabled = 2132083059;
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2132083049;
    public static final int Test_Theme_MaterialComponents_MaterialCalendar = 2132083050;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar = 2132083051;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 2132083052;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2132083053;
    public static final int TextAppearance_AppCompat = 2132083060;
    public static final int TextAppearance_AppCompat_Body1 = 2132083061;
    public static final int TextAppearance_AppCompat_Body2 = 2132083062;
    public static final int TextAppearance_AppCompat_Button = 2132083063;
    public static final int TextAppearance_AppCompat_Caption = 2132083064;
    public static final int TextAppearance_AppCompat_Display1 = 2132083065;
    public static final int TextAppearance_AppCompat_Display2 = 2132083066;
    public static final int TextAppearance_AppCompat_Display3 = 2132083067;
    public static final int TextAppearance_AppCompat_Display4 = 2132083068;
    public static final int TextAppearance_AppCompat_Headline = 2132083069;
    public static final int TextAppearance_AppCompat_Inverse = 2132083070;
    public static final int TextAppearance_AppCompat_Large = 2132083071;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2132083072;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2132083073;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2132083074;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2132083075;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2132083076;
    public static final int TextAppearance_AppCompat_Medium = 2132083077;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2132083078;
    public static final int TextAppearance_AppCompat_Menu = 2132083079;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2132083080;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2132083081;
    public static final int TextAppearance_AppCompat_Small = 2132083082;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2132083083;
    public static final int TextAppearance_AppCompat_Subhead = 2132083084;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2132083085;
    public static final int TextAppearance_AppCompat_Title = 2132083086;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2132083087;
    public static final int TextAppearance_AppCompat_Tooltip = 2132083088;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2132083089;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2132083090;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2132083091;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2132083092;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2132083093;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132083094;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2132083095;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2132083096;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2132083097;
    public static final int TextAppearance_AppCompat_Widget_Button = 2132083098;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2132083099;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2132083100;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2132083101;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2132083102;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2132083103;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2132083104;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2132083105;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2132083106;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2132083107;
    public static final int TextAppearance_Compat_Notification = 2132083108;
    public static final int TextAppearance_Compat_Notification_Info = 2132083109;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2132083110;
    public static final int TextAppearance_Compat_Notification_Line2 = 2132083111;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2132083112;
    public static final int TextAppearance_Compat_Notification_Media = 2132083113;
    public static final int TextAppearance_Compat_Notification_Time = 2132083114;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2132083115;
    public static final int TextAppearance_Compat_Notification_Title = 2132083116;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2132083117;
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2132083118;
    public static final int TextAppearance_Design_Counter = 2132083119;
    public static final int TextAppearance_Design_Counter_Overflow = 2132083120;
    public static final int TextAppearance_Design_Error = 2132083121;
    public static final int TextAppearance_Design_HelperText = 2132083122;
    public static final int TextAppearance_Design_Hint = 2132083123;
    public static final int TextAppearance_Design_Snackbar_Message = 2132083124;
    public static final int TextAppearance_Design_Tab = 2132083125;
    public static final int TextAppearance_MaterialComponents_Badge = 2132083126;
    public static final int TextAppearance_MaterialComponents_Body1 = 2132083127;
    public static final int TextAppearance_MaterialComponents_Body2 = 2132083128;
    public static final int TextAppearance_MaterialComponents_Button = 2132083129;
    public static final int TextAppearance_MaterialComponents_Caption = 2132083130;
    public static final int TextAppearance_MaterialComponents_Chip = 2132083131;
    public static final int TextAppearance_MaterialComponents_Headline1 = 2132083132;
    public static final int TextAppearance_MaterialComponents_Headline2 = 2132083133;
    public static final int TextAppearance_MaterialComponents_Headline3 = 2132083134;
    public static final int TextAppearance_MaterialComponents_Headline4 = 2132083135;
    public static final int TextAppearance_MaterialComponents_Headline5 = 2132083136;
    public static final int TextAppearance_MaterialComponents_Headline6 = 2132083137;
    public static final int TextAppearance_MaterialComponents_Overline = 2132083138;
    public static final int TextAppearance_MaterialComponents_Subtitle1 = 2132083139;
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 2132083140;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2132083141;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2132083142;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2132083143;
    public static final int TextViewStyle_TextDirection = 2132083144;
    /**
     * A field named only Theme, id 2132083145 (entry 457). The Theme_* fields listed after the
     * ThemeOverlay_* block hold the lower ids 2132083146 to 2132083279, apart from
     * Theme_AudioDialog.
     */
    public static final int Theme = 2132083145;
    /**
     * Holds 2132083280, directly after the last Theme_* id (…279) and directly before
     * ThemeOverlay_AppCompat (…281), although it is listed ahead of all Theme_* fields.
     */
    public static final int ThemeDetail = 2132083280;
    public static final int ThemeOverlay_AppCompat = 2132083281;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2132083282;
    public static final int ThemeOverlay_AppCompat_Dark = 2132083283;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2132083284;
    public static final int ThemeOverlay_AppCompat_DayNight = 2132083285;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2132083286;
    public static final int ThemeOverlay_AppCompat_Dialog = 2132083287;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2132083288;
    public static final int ThemeOverlay_AppCompat_Light = 2132083289;
    public static final int ThemeOverlay_Design_TextInputEditText = 2132083290;
    public static final int ThemeOverlay_MaterialComponents = 2132083291;
    public static final int ThemeOverlay_MaterialComponents_ActionBar = 2132083292;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2132083293;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2132083294;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2132083295;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2132083296;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2132083297;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2132083298;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2132083299;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2132083300;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2132083301;
    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2132083302;
    public static final int ThemeOverlay_MaterialComponents_Dark = 2132083303;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2132083304;
    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2132083305;
    public static final int ThemeOverlay_MaterialComponents_Dialog = 2132083306;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2132083307;
    public static final int ThemeOverlay_MaterialComponents_Light = 2132083308;
    public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 2132083309;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132083310;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2132083311;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2132083312;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2132083313;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2132083314;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2132083315;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2132083316;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 2132083317;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2132083318;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2132083319;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2132083320;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2132083321;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2132083322;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2132083323;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2132083324;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2132083325;
    /**
     * From here the Theme_* fields again sort by name, not id. For example,
     * Theme_AppCompat_DialogWhenLarge (…158) is listed before Theme_AppCompat_Dialog_Alert (…156)
     * and Theme_AppCompat_Dialog_MinWidth (…157).
     */
    public static final int Theme_AppCompat = 2132083146;
    public static final int Theme_AppCompat_CompactMenu = 2132083147;
    public static final int Theme_AppCompat_DayNight = 2132083148;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 2132083149;
    public static final int Theme_AppCompat_DayNight_Dialog = 2132083150;
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2132083153;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2132083151;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2132083152;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 2132083154;
    public static final int Theme_AppCompat_Dialog = 2132083155;
    public static final int Theme_AppCompat_DialogWhenLarge = 2132083158;
    public static final int Theme_AppCompat_Dialog_Alert = 2132083156;
    public static final int Theme_AppCompat_Dialog_MinWidth = 2132083157;
    public static final int Theme_AppCompat_Empty = 2132083159;
    public static final int Theme_AppCompat_HwSearchView = 2132083160;
    public static final int Theme_AppCompat_Light = 2132083161;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2132083162;
    public static final int Theme_AppCompat_Light_Dialog = 2132083163;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2132083166;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 2132083164;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2132083165;
    public static final int Theme_AppCompat_Light_NoActionBar = 2132083167;
    public static final int Theme_AppCompat_NoActionBar = 2132083168;
    public static final int Theme_AppCompat_Translucent_NoActionBar = 2132083169;
    /**
     * Holds 2132083326, one past ThemeOverlay_MaterialComponents_Toolbar_Surface (…325) and
     * outside the range of every other Theme_* id (…146 to …279). Do not infer its id from its
     * neighbours in this listing.
     */
    public static final int Theme_AudioDialog = 2132083326;
    /**
     * No field holds 2132083170, between Theme_AppCompat_Translucent_NoActionBar (…169) and this
     * one (…171).
     */
    public static final int Theme_Catalyst = 2132083171;
    public static final int Theme_Catalyst_LogBox = 2132083172;
    public static final int Theme_Catalyst_RedBox = 2132083173;
    public static final int Theme_Design = 2132083174;
    public static final int Theme_Design_BottomSheetDialog = 2132083175;
    public static final int Theme_Design_Light = 2132083176;
    public static final int Theme_Design_Light_BottomSheetDialog = 2132083177;
    public static final int Theme_Design_Light_NoActionBar = 2132083178;
    public static final int Theme_Design_NoActionBar = 2132083179;
    public static final int Theme_Emui_HwAdvancedCardView = 2132083180;
    public static final int Theme_Emui_HwAdvancedNumberPicker = 2132083181;
    public static final int Theme_Emui_HwAdvancedNumberPicker_Dark = 2132083182;
    public static final int Theme_Emui_HwAdvancedNumberPicker_Translucent = 2132083183;
    public static final int Theme_Emui_HwAlphaIndexerListView = 2132083184;
    public static final int Theme_Emui_HwBottomNavigationView = 2132083185;
    public static final int Theme_Emui_HwBubbleLayout = 2132083186;
    public static final int Theme_Emui_HwButton = 2132083187;
    public static final int Theme_Emui_HwChart = 2132083188;
    public static final int Theme_Emui_HwCheckBox = 2132083189;
    public static final int Theme_Emui_HwDatePicker = 2132083190;
    public static final int Theme_Emui_HwDatePicker_Dark = 2132083191;
    public static final int Theme_Emui_HwDatePicker_Translucent = 2132083192;
    public static final int Theme_Emui_HwDotsPageIndicator = 2132083193;
    public static final int Theme_Emui_HwEditText = 2132083194;
    public static final int Theme_Emui_HwEventBadge = 2132083195;
    public static final int Theme_Emui_HwFloatingActionButton = 2132083196;
    public static final int Theme_Emui_HwFloatingActionButton_Dark = 2132083197;
    public static final int Theme_Emui_HwFloatingActionButton_Light = 2132083198;
    public static final int Theme_Emui_HwFloatingActionButton_Translucent = 2132083199;
    public static final int Theme_Emui_HwHorizontalScrollView = 2132083200;
    public static final int Theme_Emui_HwImageButton = 2132083201;
    public static final int Theme_Emui_HwProgressBar = 2132083202;
    public static final int Theme_Emui_HwProgressIndicator = 2132083203;
    public static final int Theme_Emui_HwRadioButton = 2132083204;
    public static final int Theme_Emui_HwRatingBar = 2132083205;
    public static final int Theme_Emui_HwRecyclerView = 2132083206;
    public static final int Theme_Emui_HwScrollbarView = 2132083207;
    public static final int Theme_Emui_HwSearchView = 2132083208;
    public static final int Theme_Emui_HwSeekBar = 2132083209;
    public static final int Theme_Emui_HwSpinner = 2132083210;
    public static final int Theme_Emui_HwSpinner_Dark = 2132083211;
    public static final int Theme_Emui_HwSpinner_Translucent = 2132083212;
    public static final int Theme_Emui_HwSubTabWidget = 2132083213;
    public static final int Theme_Emui_HwSwipeRefreshLayout = 2132083214;
    public static final int Theme_Emui_HwSwitch = 2132083215;
    public static final int Theme_Emui_HwTextView = 2132083216;
    public static final int Theme_Emui_HwTimePicker = 2132083217;
    public static final int Theme_Emui_HwTimePickerDialog = 2132083220;
    public static final int Theme_Emui_HwTimePickerDialog_Dark = 2132083221;
    public static final int Theme_Emui_HwTimePickerDialog_Light = 2132083222;
    public static final int Theme_Emui_HwTimePickerDialog_Translucent = 2132083223;
    public static final int Theme_Emui_HwTimePicker_Dark = 2132083218;
    public static final int Theme_Emui_HwTimePicker_Translucent = 2132083219;
    public static final int Theme_Emui_HwToggle = 2132083224;
    public static final int Theme_Emui_HwViewPager = 2132083225;
    public static final int Theme_FullScreenDialog = 2132083226;
    public static final int Theme_FullScreenDialogAnimatedFade = 2132083227;
    public static final int Theme_FullScreenDialogAnimatedSlide = 2132083228;
    public static final int Theme_MaterialComponents = 2132083229;
    public static final int Theme_MaterialComponents_BottomSheetDialog = 2132083230;
    public static final int Theme_MaterialComponents_Bridge = 2132083231;
    public static final int Theme_MaterialComponents_CompactMenu = 2132083232;
    public static final int Theme_MaterialComponents_DayNight = 2132083233;
    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2132083234;
    public static final int Theme_MaterialComponents_DayNight_Bridge = 2132083235;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 2132083236;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2132083237;
    public static final int Theme_MaterialComponents_DayNight_Dialog = 2132083238;
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2132083246;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 2132083239;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2132083240;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2132083241;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2132083242;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2132083243;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2132083244;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2132083245;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar = 2132083247;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2132083248;
    public static final int Theme_MaterialComponents_Dialog = 2132083249;
    public static final int Theme_MaterialComponents_DialogWhenLarge = 2132083257;
    public static final int Theme_MaterialComponents_Dialog_Alert = 2132083250;
    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 2132083251;
    public static final int Theme_MaterialComponents_Dialog_Bridge = 2132083252;
    public static final int Theme_MaterialComponents_Dialog_FixedSize = 2132083253;
    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2132083254;
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 2132083255;
    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2132083256;
    public static final int Theme_MaterialComponents_Light = 2132083258;
    public static final int Theme_MaterialComponents_Light_BarSize = 2132083259;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2132083260;
    public static final int Theme_MaterialComponents_Light_Bridge = 2132083261;
    public static final int Theme_MaterialComponents_Light_DarkActionBar = 2132083262;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132083263;
    public static final int Theme_MaterialComponents_Light_Dialog = 2132083264;
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2132083272;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2132083265;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2132083266;
    public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 2132083267;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 2132083268;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2132083269;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2132083270;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2132083271;
    public static final int Theme_MaterialComponents_Light_LargeTouch = 2132083273;
    public static final int Theme_MaterialComponents_Light_NoActionBar = 2132083274;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2132083275;
    public static final int Theme_MaterialComponents_NoActionBar = 2132083276;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2132083277;
    public static final int Theme_ReactNative_AppCompat_Light = 2132083278;
    public static final int Theme_ReactNative_AppCompat_Light_NoActionBar_FullScreen = 2132083279;
    public static final int Timer_Dialog_Style = 2132083327;
    public static final int ToolBarTitleText = 2132083328;
    public static final int ToolbarTitleSize = 2132083329;
    /**
     * Translucent (…330) and translucent (…929) differ only in case but are distinct fields with
     * distinct ids. Translucent_Theme (…332) and Base_Translucent (…928) are two more separate
     * styles. Swapping any of these for another still compiles and silently applies a different
     * style.
     */
    public static final int Translucent = 2132083330;
    public static final int TranslucentSceneDetailTheme = 2132083331;
    public static final int Translucent_Theme = 2132083332;
    public static final int Transparent_Theme = 2132083333;
    public static final int WaitDialogTheme = 2132083334;
    public static final int Widget_AppCompat_ActionBar = 2132083335;
    public static final int Widget_AppCompat_ActionBar_Solid = 2132083336;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2132083337;
    public static final int Widget_AppCompat_ActionBar_TabText = 2132083338;
    public static final int Widget_AppCompat_ActionBar_TabView = 2132083339;
    public static final int Widget_AppCompat_ActionButton = 2132083340;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2132083341;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2132083342;
    public static final int Widget_AppCompat_ActionMode = 2132083343;
    public static final int Widget_AppCompat_ActivityChooserView = 2132083344;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2132083345;
    public static final int Widget_AppCompat_Button = 2132083346;
    public static final int Widget_AppCompat_ButtonBar = 2132083352;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2132083353;
    public static final int Widget_AppCompat_Button_Borderless = 2132083347;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 2132083348;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2132083349;
    public static final int Widget_AppCompat_Button_Colored = 2132083350;
    public static final int Widget_AppCompat_Button_Small = 2132083351;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2132083354;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2132083355;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2132083356;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2132083357;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2132083358;
    public static final int Widget_AppCompat_EditText = 2132083359;
    public static final int Widget_AppCompat_ImageButton = 2132083360;
    public static final int Widget_AppCompat_Light_ActionBar = 2132083361;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2132083362;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2132083363;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2132083364;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2132083365;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2132083366;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2132083367;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2132083368;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2132083369;
    public static final int Widget_AppCompat_Light_ActionButton = 2132083370;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2132083371;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2132083372;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2132083373;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2132083374;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2132083375;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2132083376;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2132083377;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2132083378;
    public static final int Widget_AppCompat_Light_PopupMenu = 2132083379;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2132083380;
    public static final int Widget_AppCompat_Light_SearchView = 2132083381;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2132083382;
    public static final int Widget_AppCompat_ListMenuView = 2132083383;
    public static final int Widget_AppCompat_ListPopupWindow = 2132083384;
    public static final int Widget_AppCompat_ListView = 2132083385;
    public static final int Widget_AppCompat_ListView_DropDown = 2132083386;
    public static final int Widget_AppCompat_ListView_Menu = 2132083387;
    public static final int Widget_AppCompat_PopupMenu = 2132083388;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2132083389;
    public static final int Widget_AppCompat_PopupWindow = 2132083390;
    public static final int Widget_AppCompat_ProgressBar = 2132083391;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2132083392;
    public static final int Widget_AppCompat_RatingBar = 2132083393;
    public static final int Widget_AppCompat_RatingBar_Indicator = 2132083394;
    public static final int Widget_AppCompat_RatingBar_Small = 2132083395;
    public static final int Widget_AppCompat_SearchView = 2132083396;
    public static final int Widget_AppCompat_SearchView_ActionBar = 2132083397;
    public static final int Widget_AppCompat_SeekBar = 2132083398;
    public static final int Widget_AppCompat_SeekBar_Discrete = 2132083399;
    public static final int Widget_AppCompat_Spinner = 2132083400;
    public static final int Widget_AppCompat_Spinner_DropDown = 2132083401;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2132083402;
    public static final int Widget_AppCompat_Spinner_Underlined = 2132083403;
    public static final int Widget_AppCompat_TextView = 2132083404;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2132083405;
    public static final int Widget_AppCompat_Toolbar = 2132083406;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2132083407;
    public static final int Widget_Compat_NotificationActionContainer = 2132083408;
    public static final int Widget_Compat_NotificationActionText = 2132083409;
    public static final int Widget_Design_AppBarLayout = 2132083410;
    public static final int Widget_Design_BottomNavigationView = 2132083411;
    public static final int Widget_Design_BottomSheet_Modal = 2132083412;
    public static final int Widget_Design_CollapsingToolbar = 2132083413;
    public static final int Widget_Design_FloatingActionButton = 2132083414;
    public static final int Widget_Design_NavigationView = 2132083415;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 2132083416;
    public static final int Widget_Design_Snackbar = 2132083417;
    public static final int Widget_Design_TabLayout = 2132083418;
    public static final int Widget_Design_TextInputLayout = 2132083419;
    public static final int Widget_Emui = 2132083420;
    public static final int Widget_Emui_HwAdvancedCardView = 2132083421;
    public static final int Widget_Emui_HwAdvancedCardView_Dark = 2132083422;
    public static final int Widget_Emui_HwAdvancedCardView_Light = 2132083423;
    public static final int Widget_Emui_HwAdvancedCardView_Translucent = 2132083424;
    public static final int Widget_Emui_HwAdvancedNumberPicker = 2132083425;
    public static final int Widget_Emui_HwAdvancedNumberPicker_Dark = 2132083426;
    public static final int Widget_Emui_HwAdvancedNumberPicker_Translucent = 2132083427;
    public static final int Widget_Emui_HwAlphaIndexerListView = 2132083428;
    public static final int Widget_Emui_HwAlphaIndexerListView_Dark = 2132083429;
    public static final int Widget_Emui_HwAlphaIndexerListView_Light = 2132083430;
    public static final int Widget_Emui_HwAlphaIndexerListView_Translucent = 2132083431;
    public static final int Widget_Emui_HwAppbarPattern_Subtab = 2132083432;
    public static final int Widget_Emui_HwAppbarPattern_Subtab_Dark = 2132083433;
    public static final int Widget_Emui_HwAppbarPattern_Subtab_Light = 2132083434;
    public static final int Widget_Emui_HwAppbarPattern_Subtab_Translucent = 2132083435;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Menu = 2132083436;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Menu_Dark = 2132083437;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Menu_Light = 2132083438;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Menu_Translucent = 2132083439;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Subtitle = 2132083440;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Subtitle_Dark = 2132083441;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Subtitle_Light = 2132083442;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Subtitle_Translucent = 2132083443;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Title = 2132083444;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Title_Dark = 2132083445;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Title_Light = 2132083446;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Title_Translucent = 2132083447;
    public static final int Widget_Emui_HwBottomNavigationView = 2132083448;
    public static final int Widget_Emui_HwBottomNavigationView_Dark = 2132083449;
    public static final int Widget_Emui_HwBottomNavigationView_Dark_Sub = 2132083450;
    public static final int Widget_Emui_HwBottomNavigationView_Dark_Sub_Vertical = 2132083451;
    public static final int Widget_Emui_HwBottomNavigationView_Dark_Vertical = 2132083452;
    public static final int Widget_Emui_HwBottomNavigationView_Light = 2132083453;
    public static final int Widget_Emui_HwBottomNavigationView_Light_Sub = 2132083454;
    public static final int Widget_Emui_HwBottomNavigationView_Light_Sub_Vertical = 2132083455;
    public static final int Widget_Emui_HwBottomNavigationView_Light_Vertical = 2132083456;
    public static final int Widget_Emui_HwBubbleLayout = 2132083457;
    public static final int Widget_Emui_HwBubbleLayout_Dark = 2132083458;
    public static final int Widget_Emui_HwBubbleLayout_Light = 2132083459;
    public static final int Widget_Emui_HwBubbleLayout_Translucent = 2132083460;
    public static final int Widget_Emui_HwButton = 2132083461;
    public static final int Widget_Emui_HwButton_Borderless = 2132083462;
    public static final int Widget_Emui_HwButton_Borderless_Dark = 2132083463;
    public static final int Widget_Emui_HwButton_Borderless_Light = 2132083464;
    public static final int Widget_Emui_HwButton_Borderless_Small = 2132083465;
    public static final int Widget_Emui_HwButton_Borderless_Small_Dark = 2132083466;
    public static final int Widget_Emui_HwButton_Borderless_Small_Translucent = 2132083467;
    public static final int Widget_Emui_HwButton_Borderless_Translucent = 2132083468;
    public static final int Widget_Emui_HwButton_Borderless_Warning = 2132083469;
    public static final int Widget_Emui_HwButton_Borderless_Warning_Dark = 2132083470;
    public static final int Widget_Emui_HwButton_Borderless_Warning_Light = 2132083471;
    public static final int Widget_Emui_HwButton_Borderless_Warning_Translucent = 2132083472;
    public static final int Widget_Emui_HwButton_Dark = 2132083473;
    public static final int Widget_Emui_HwButton_Emphasize = 2132083474;
    public static final int Widget_Emui_HwButton_Emphasize_Dark = 2132083475;
    public static final int Widget_Emui_HwButton_Emphasize_Light = 2132083476;
    public static final int Widget_Emui_HwButton_Emphasize_Translucent = 2132083477;
    public static final int Widget_Emui_HwButton_Light = 2132083478;
    public static final int Widget_Emui_HwButton_Small = 2132083479;
    public static final int Widget_Emui_HwButton_Small_Dark = 2132083480;
    public static final int Widget_Emui_HwButton_Small_Emphasize = 2132083481;
    public static final int Widget_Emui_HwButton_Small_Emphasize_Dark = 2132083482;
    public static final int Widget_Emui_HwButton_Small_Emphasize_Light = 2132083483;
    public static final int Widget_Emui_HwButton_Small_Emphasize_Translucent = 2132083484;
    public static final int Widget_Emui_HwButton_Small_Light = 2132083485;
    public static final int Widget_Emui_HwButton_Small_Translucent = 2132083486;
    public static final int Widget_Emui_HwButton_Translucent = 2132083487;
    public static final int Widget_Emui_HwButton_Warning = 2132083488;
    public static final int Widget_Emui_HwButton_Warning_Dark = 2132083489;
    public static final int Widget_Emui_HwButton_Warning_Light = 2132083490;
    public static final int Widget_Emui_HwButton_Warning_Translucent = 2132083491;
    public static final int Widget_Emui_HwChart = 2132083492;
    public static final int Widget_Emui_HwChart_Large_Dark = 2132083493;
    public static final int Widget_Emui_HwChart_Large_Light = 2132083494;
    public static final int Widget_Emui_HwChart_Middle_Dark = 2132083495;
    public static final int Widget_Emui_HwChart_Middle_Light = 2132083496;
    public static final int Widget_Emui_HwChart_Small_Dark = 2132083497;
    public static final int Widget_Emui_HwChart_Small_Light = 2132083498;
    public static final int Widget_Emui_HwCheckBox = 2132083499;
    public static final int Widget_Emui_HwCheckBox_Dark = 2132083500;
    public static final int Widget_Emui_HwCheckBox_Large = 2132083501;
    public static final int Widget_Emui_HwCheckBox_Large_Dark = 2132083502;
    public static final int Widget_Emui_HwCheckBox_Large_Light = 2132083503;
    public static final int Widget_Emui_HwCheckBox_Large_Translucent = 2132083504;
    public static final int Widget_Emui_HwCheckBox_Normal = 2132083505;
    public static final int Widget_Emui_HwCheckBox_Normal_Dark = 2132083506;
    public static final int Widget_Emui_HwCheckBox_Normal_Light = 2132083507;
    public static final int Widget_Emui_HwCheckBox_Normal_Translucent = 2132083508;
    public static final int Widget_Emui_HwCheckBox_Small = 2132083509;
    public static final int Widget_Emui_HwCheckBox_Small_Dark = 2132083510;
    public static final int Widget_Emui_HwCheckBox_Small_Light = 2132083511;
    public static final int Widget_Emui_HwCheckBox_Small_Translucent = 2132083512;
    public static final int Widget_Emui_HwCheckBox_Translucent = 2132083513;
    public static final int Widget_Emui_HwClickEffectStyle = 2132083514;
    public static final int Widget_Emui_HwClickEffectStyle_Dark = 2132083515;
    public static final int Widget_Emui_HwClickEffectStyle_Light = 2132083516;
    public static final int Widget_Emui_HwCounterTextLayout = 2132083517;
    public static final int Widget_Emui_HwCounterTextLayout_Dark = 2132083518;
    public static final int Widget_Emui_HwCounterTextLayout_Light = 2132083519;
    public static final int Widget_Emui_HwCounterTextLayout_Translucent = 2132083520;
    public static final int Widget_Emui_HwDatePicker = 2132083521;
    public static final int Widget_Emui_HwDatePickerDialogAnim = 2132083524;
    public static final int Widget_Emui_HwDatePickerDialogStyle = 2132083525;
    public static final int Widget_Emui_HwDatePickerDialogStyle_Dark = 2132083526;
    public static final int Widget_Emui_HwDatePickerDialogStyle_Light = 2132083527;
    public static final int Widget_Emui_HwDatePickerDialogStyle_Translucent = 2132083528;
    public static final int Widget_Emui_HwDatePicker_Dark = 2132083522;
    public static final int Widget_Emui_HwDatePicker_Translucent = 2132083523;
    public static final int Widget_Emui_HwDotsPageIndicator = 2132083529;
    public static final int Widget_Emui_HwDotsPageIndicator_Dark = 2132083530;
    public static final int Widget_Emui_HwDotsPageIndicator_Light = 2132083531;
    public static final int Widget_Emui_HwDotsPageIndicator_Translucent = 2132083532;
    public static final int Widget_Emui_HwEditText = 2132083533;
    public static final int Widget_Emui_HwEditText_Dark = 2132083534;
    public static final int Widget_Emui_HwEditText_Light = 2132083535;
    public static final int Widget_Emui_HwEditText_Linear = 2132083536;
    public static final int Widget_Emui_HwEditText_Linear_Dark = 2132083537;
    public static final int Widget_Emui_HwEditText_Linear_Light = 2132083538;
    public static final int Widget_Emui_HwEditText_Linear_Translucent = 2132083539;
    public static final int Widget_Emui_HwEditText_Space = 2132083540;
    public static final int Widget_Emui_HwEditText_Space_Dark = 2132083541;
    public static final int Widget_Emui_HwEditText_Space_Light = 2132083542;
    public static final int Widget_Emui_HwEditText_Space_Translucent = 2132083543;
    public static final int Widget_Emui_HwEditText_Translucent = 2132083544;
    public static final int Widget_Emui_HwEditText_White = 2132083545;
    public static final int Widget_Emui_HwEditText_White_Dark = 2132083546;
    public static final int Widget_Emui_HwEditText_White_Translucent = 2132083547;
    public static final int Widget_Emui_HwErrorTipTextLayout = 2132083548;
    public static final int Widget_Emui_HwErrorTipTextLayout_Dark = 2132083549;
    public static final int Widget_Emui_HwErrorTipTextLayout_Light = 2132083550;
    public static final int Widget_Emui_HwErrorTipTextLayout_Translucent = 2132083551;
    public static final int Widget_Emui_HwEventBadge = 2132083552;
    public static final int Widget_Emui_HwEventBadge_Light = 2132083553;
    public static final int Widget_Emui_HwFloatingActionButton = 2132083554;
    public static final int Widget_Emui_HwFloatingActionButton_ButtonStyle = 2132083555;
    public static final int Widget_Emui_HwFloatingActionButton_CustomShadowStyle = 2132083556;
    public static final int Widget_Emui_HwFloatingActionButton_MicroAnimationStyle = 2132083557;
    public static final int Widget_Emui_HwFloatingActionsMenu = 2132083558;
    public static final int Widget_Emui_HwFloatingActionsMenu_CenterHorizontal = 2132083559;
    public static final int Widget_Emui_HwFloatingActionsMenu_Label = 2132083560;
    public static final int Widget_Emui_HwHelpTextLayout = 2132083561;
    public static final int Widget_Emui_HwHelpTextLayout_Dark = 2132083562;
    public static final int Widget_Emui_HwHelpTextLayout_Light = 2132083563;
    public static final int Widget_Emui_HwHelpTextLayout_Translucent = 2132083564;
    public static final int Widget_Emui_HwHorizontalScrollView = 2132083565;
    public static final int Widget_Emui_HwHorizontalScrollView_Dark = 2132083566;
    public static final int Widget_Emui_HwHorizontalScrollView_Light = 2132083567;
    public static final int Widget_Emui_HwIconTextLayout = 2132083568;
    public static final int Widget_Emui_HwIconTextLayout_Dark = 2132083569;
    public static final int Widget_Emui_HwIconTextLayout_Light = 2132083570;
    public static final int Widget_Emui_HwIconTextLayout_Translucent = 2132083571;
    public static final int Widget_Emui_HwImageButton = 2132083572;
    public static final int Widget_Emui_HwImageButton_Capsule = 2132083573;
    public static final int Widget_Emui_HwImageButton_Capsule_Dark = 2132083574;
    public static final int Widget_Emui_HwImageButton_Capsule_Light = 2132083575;
    public static final int Widget_Emui_HwImageButton_Circle = 2132083576;
    public static final int Widget_Emui_HwImageButton_Circle_Connected = 2132083577;
    public static final int Widget_Emui_HwImageButton_Circle_Connected_Dark = 2132083578;
    public static final int Widget_Emui_HwImageButton_Circle_Connected_Large = 2132083579;
    public static final int Widget_Emui_HwImageButton_Circle_Connected_Large_Dark = 2132083580;
    public static final int Widget_Emui_HwImageButton_Circle_Connected_Large_Light = 2132083581;
    public static final int Widget_Emui_HwImageButton_Circle_Connected_Light = 2132083582;
    public static final int Widget_Emui_HwImageButton_Circle_Connected_Normal = 2132083583;
    public static final int Widget_Emui_HwImageButton_Circle_Connected_Normal_Dark = 2132083584;
    public static final int Widget_Emui_HwImageButton_Circle_Connected_Normal_Light = 2132083585;
    public static final int Widget_Emui_HwImageButton_Circle_Default = 2132083586;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Dark = 2132083587;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Large = 2132083588;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Large_Dark = 2132083589;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Large_Light = 2132083590;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Light = 2132083591;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Normal = 2132083592;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Normal_Dark = 2132083593;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Normal_Light = 2132083594;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Small = 2132083595;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Small_Dark = 2132083596;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Small_Light = 2132083597;
    public static final int Widget_Emui_HwImageButton_Circle_Emphasize = 2132083598;
    public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Dark = 2132083599;
    public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Large = 2132083600;
    public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Large_Dark = 2132083601;
    public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Large_Light = 2132083602;
    public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Light = 2132083603;
    public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Normal = 2132083604;
    public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Normal_Dark = 2132083605;
    public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Normal_Light = 2132083606;
    public static final int Widget_Emui_HwImageButton_Circle_Handup = 2132083607;
    public static final int Widget_Emui_HwImageButton_Circle_Handup_Dark = 2132083608;
    public static final int Widget_Emui_HwImageButton_Circle_Handup_Large = 2132083609;
    public static final int Widget_Emui_HwImageButton_Circle_Handup_Large_Dark = 2132083610;
    public static final int Widget_Emui_HwImageButton_Circle_Handup_Large_Light = 2132083611;
    public static final int Widget_Emui_HwImageButton_Circle_Handup_Light = 2132083612;
    public static final int Widget_Emui_HwImageButton_Circle_Handup_Normal = 2132083613;
    public static final int Widget_Emui_HwImageButton_Circle_Handup_Normal_Dark = 2132083614;
    public static final int Widget_Emui_HwImageButton_Circle_Handup_Normal_Light = 2132083615;
    public static final int Widget_Emui_HwImageButton_Circle_Warning = 2132083616;
    public static final int Widget_Emui_HwImageButton_Circle_Warning_Dark = 2132083617;
    public static final int Widget_Emui_HwImageButton_Circle_Warning_Light = 2132083618;
    public static final int Widget_Emui_HwImageButton_Circle_Warning_Normal = 2132083619;
    public static final int Widget_Emui_HwImageButton_Circle_Warning_Normal_Dark = 2132083620;
    public static final int Widget_Emui_HwImageButton_Circle_Warning_Normal_Light = 2132083621;
    public static final int Widget_Emui_HwImageButton_Light = 2132083622;
    public static final int Widget_Emui_HwProgressBar = 2132083623;
    public static final int Widget_Emui_HwProgressBar_Dark = 2132083624;
    public static final int Widget_Emui_HwProgressBar_FilledRing = 2132083625;
    public static final int Widget_Emui_HwProgressBar_FilledRing_Dark = 2132083626;
    public static final int Widget_Emui_HwProgressBar_FilledRing_Large = 2132083627;
    public static final int Widget_Emui_HwProgressBar_FilledRing_Large_Dark = 2132083628;
    public static final int Widget_Emui_HwProgressBar_FilledRing_Large_Light = 2132083629;
    public static final int Widget_Emui_HwProgressBar_FilledRing_Light = 2132083630;
    public static final int Widget_Emui_HwProgressBar_FilledRing_Small = 2132083631;
    public static final int Widget_Emui_HwProgressBar_FilledRing_Small_Dark = 2132083632;
    public static final int Widget_Emui_HwProgressBar_FilledRing_Small_Light = 2132083633;
    public static final int Widget_Emui_HwProgressBar_Horizontal = 2132083634;
    public static final int Widget_Emui_HwProgressBar_Horizontal_Dark = 2132083635;
    public static final int Widget_Emui_HwProgressBar_Horizontal_Light = 2132083636;
    public static final int Widget_Emui_HwProgressBar_Horizontal_Translucent = 2132083637;
    public static final int Widget_Emui_HwProgressBar_Large = 2132083638;
    public static final int Widget_Emui_HwProgressBar_Large_Dark = 2132083639;
    public static final int Widget_Emui_HwProgressBar_Large_Light = 2132083640;
    public static final int Widget_Emui_HwProgressBar_Light = 2132083641;
    public static final int Widget_Emui_HwProgressBar_Small = 2132083642;
    public static final int Widget_Emui_HwProgressBar_Small_Dark = 2132083643;
    public static final int Widget_Emui_HwProgressBar_Small_Light = 2132083644;
    public static final int Widget_Emui_HwProgressBar_TickRing = 2132083645;
    public static final int Widget_Emui_HwProgressBar_TickRing_Dark = 2132083646;
    public static final int Widget_Emui_HwProgressBar_TickRing_Light = 2132083647;
    public static final int Widget_Emui_HwProgressIndicator = 2132083648;
    public static final int Widget_Emui_HwProgressIndicator_Large_Dark = 2132083649;
    public static final int Widget_Emui_HwProgressIndicator_Large_Light = 2132083650;
    public static final int Widget_Emui_HwProgressIndicator_Middle_Dark = 2132083651;
    public static final int Widget_Emui_HwProgressIndicator_Middle_Light = 2132083652;
    public static final int Widget_Emui_HwProgressIndicator_Small_Dark = 2132083653;
    public static final int Widget_Emui_HwProgressIndicator_Small_Light = 2132083654;
    public static final int Widget_Emui_HwRadioButton = 2132083655;
    public static final int Widget_Emui_HwRadioButton_Dark = 2132083656;
    public static final int Widget_Emui_HwRadioButton_Light = 2132083657;
    public static final int Widget_Emui_HwRadioButton_Translucent = 2132083658;
    public static final int Widget_Emui_HwRatingBar = 2132083659;
    public static final int Widget_Emui_HwRatingBar_Dark = 2132083660;
    public static final int Widget_Emui_HwRatingBar_Indicator = 2132083661;
    public static final int Widget_Emui_HwRatingBar_Indicator_Dark = 2132083662;
    public static final int Widget_Emui_HwRatingBar_Indicator_Light = 2132083663;
    public static final int Widget_Emui_HwRatingBar_Indicator_Translucent = 2132083664;
    public static final int Widget_Emui_HwRatingBar_Light = 2132083665;
    public static final int Widget_Emui_HwRatingBar_Small = 2132083666;
    public static final int Widget_Emui_HwRatingBar_Small_Dark = 2132083667;
    public static final int Widget_Emui_HwRatingBar_Small_Light = 2132083668;
    public static final int Widget_Emui_HwRatingBar_Small_Translucent = 2132083669;
    public static final int Widget_Emui_HwRatingBar_Translucent = 2132083670;
    public static final int Widget_Emui_HwRecyclerView = 2132083671;
    public static final int Widget_Emui_HwRecyclerView_Dark = 2132083672;
    public static final int Widget_Emui_HwRecyclerView_Light = 2132083673;
    public static final int Widget_Emui_HwRecyclerView_Translucent = 2132083674;
    public static final int Widget_Emui_HwScrollbarDrawable = 2132083675;
    public static final int Widget_Emui_HwScrollbarView = 2132083676;
    public static final int Widget_Emui_HwScrollbarView_Arc = 2132083677;
    public static final int Widget_Emui_HwScrollbarView_Arc_Dark = 2132083678;
    public static final int Widget_Emui_HwScrollbarView_Arc_Light = 2132083679;
    public static final int Widget_Emui_HwScrollbarView_Dark = 2132083680;
    public static final int Widget_Emui_HwScrollbarView_Light = 2132083681;
    public static final int Widget_Emui_HwScrollbarView_Translucent = 2132083682;
    public static final int Widget_Emui_HwSearchView = 2132083683;
    public static final int Widget_Emui_HwSearchView_Dark = 2132083684;
    public static final int Widget_Emui_HwSearchView_Light = 2132083685;
    public static final int Widget_Emui_HwSearchView_Status = 2132083686;
    public static final int Widget_Emui_HwSearchView_Status_Dark = 2132083687;
    public static final int Widget_Emui_HwSearchView_Status_Light = 2132083688;
    public static final int Widget_Emui_HwSearchView_Status_Translucent = 2132083689;
    public static final int Widget_Emui_HwSearchView_Status_White = 2132083690;
    public static final int Widget_Emui_HwSearchView_Status_White_Dark = 2132083691;
    public static final int Widget_Emui_HwSearchView_Status_White_Translucent = 2132083692;
    public static final int Widget_Emui_HwSearchView_Translucent = 2132083693;
    public static final int Widget_Emui_HwSearchView_White = 2132083694;
    public static final int Widget_Emui_HwSearchView_White_Dark = 2132083695;
    public static final int Widget_Emui_HwSearchView_White_Translucent = 2132083696;
    public static final int Widget_Emui_HwSeekBar = 2132083697;
    public static final int Widget_Emui_HwSeekBar_Dark = 2132083698;
    public static final int Widget_Emui_HwSeekBar_Light = 2132083699;
    public static final int Widget_Emui_HwSeekBar_Slider = 2132083700;
    /**
     * These two use lower-case _dark and _light suffixes, unlike the _Dark and _Light used by the
     * neighbouring families. A reference written by analogy with the other families will not
     * compile.
     */
    public static final int Widget_Emui_HwSeekBar_Slider_dark = 2132083701;
    public static final int Widget_Emui_HwSeekBar_Slider_light = 2132083702;
    public static final int Widget_Emui_HwSpinner = 2132083703;
    public static final int Widget_Emui_HwSpinner_Dark = 2132083704;
    public static final int Widget_Emui_HwSpinner_HwDropDownItem = 2132083705;
    public static final int Widget_Emui_HwSpinner_HwDropDownItem_Dark = 2132083706;
    public static final int Widget_Emui_HwSpinner_HwDropDownItem_Light = 2132083707;
    public static final int Widget_Emui_HwSpinner_HwDropDownItem_Translucent = 2132083708;
    public static final int Widget_Emui_HwSpinner_HwSpinnerItem = 2132083709;
    public static final int Widget_Emui_HwSpinner_HwSpinnerItem_Dark = 2132083710;
    public static final int Widget_Emui_HwSpinner_HwSpinnerItem_Light = 2132083711;
    public static final int Widget_Emui_HwSpinner_HwSpinnerItem_Translucent = 2132083712;
    public static final int Widget_Emui_HwSpinner_Light = 2132083713;
    public static final int Widget_Emui_HwSpinner_TextAppearance_DropDownHint = 2132083714;
    public static final int Widget_Emui_HwSpinner_Translucent = 2132083715;
    public static final int Widget_Emui_HwSubTabBar = 2132083716;
    public static final int Widget_Emui_HwSubTabBar_Dark = 2132083717;
    public static final int Widget_Emui_HwSubTabBar_Headline = 2132083718;
    public static final int Widget_Emui_HwSubTabBar_Headline_Dark = 2132083719;
    public static final int Widget_Emui_HwSubTabBar_Headline_Light = 2132083720;
    public static final int Widget_Emui_HwSubTabBar_Headline_Translucent = 2132083721;
    public static final int Widget_Emui_HwSubTabBar_Light = 2132083722;
    public static final int Widget_Emui_HwSubTabBar_Translucent = 2132083723;
    public static final int Widget_Emui_HwSubTabContentView = 2132083724;
    public static final int Widget_Emui_HwSwipeRefreshLayout = 2132083725;
    public static final int Widget_Emui_HwSwipeRefreshLayout_Light = 2132083726;
    public static final int Widget_Emui_HwSwitch = 2132083727;
    public static final int Widget_Emui_HwSwitch_Dark = 2132083728;
    public static final int Widget_Emui_HwSwitch_Light = 2132083729;
    public static final int Widget_Emui_HwSwitch_Translucent = 2132083730;
    public static final int Widget_Emui_HwTextView = 2132083731;
    public static final int Widget_Emui_HwTextView_Dark = 2132083732;
    public static final int Widget_Emui_HwTextView_Light = 2132083733;
    public static final int Widget_Emui_HwTextView_TextAppearance = 2132083734;
    public static final int Widget_Emui_HwTextView_TextAppearance_Dark = 2132083735;
    public static final int Widget_Emui_HwTextView_TextAppearance_Translucent = 2132083736;
    public static final int Widget_Emui_HwTextView_Translucent = 2132083737;
    public static final int Widget_Emui_HwTimePicker = 2132083738;
    public static final int Widget_Emui_HwTimePicker_Dark = 2132083739;
    public static final int Widget_Emui_HwTimePicker_Translucent = 2132083740;
    public static final int Widget_Emui_HwToggle = 2132083741;
    public static final int Widget_Emui_HwToggle_Dark = 2132083742;
    public static final int Widget_Emui_HwToggle_Light = 2132083743;
    public static final int Widget_Emui_HwToggle_Translucent = 2132083744;
    public static final int Widget_Emui_HwViewPager = 2132083745;
    public static final int Widget_Emui_HwViewPager_Dark = 2132083746;
    public static final int Widget_Emui_HwViewPager_Light = 2132083747;
    public static final int Widget_Emui_SubTabLayoutBar = 2132083748;
    public static final int Widget_Emui_TextAppearance_HwCounterTextLayout = 2132083749;
    public static final int Widget_Emui_TextAppearance_HwCounterTextLayout_Dark = 2132083750;
    public static final int Widget_Emui_TextAppearance_HwCounterTextLayout_Translucent = 2132083751;
    public static final int Widget_Emui_TextAppearance_HwErrorTipTextLayout = 2132083752;
    public static final int Widget_Emui_TextAppearance_HwErrorTipTextLayout_Dark = 2132083753;
    public static final int Widget_Emui_TextAppearance_HwErrorTipTextLayout_Translucent = 2132083754;
    public static final int Widget_Emui_TextAppearance_HwHelpTextLayout = 2132083755;
    public static final int Widget_Emui_TextAppearance_HwHelpTextLayout_Dark = 2132083756;
    public static final int Widget_Emui_TextAppearance_HwHelpTextLayout_Translucent = 2132083757;
    public static final int Widget_Fiji_HwButton = 2132083758;
    public static final int Widget_Fiji_HwButton_Emphasize = 2132083759;
    public static final int Widget_Fiji_HwButton_Emphasize_Light = 2132083760;
    public static final int Widget_MaterialComponents_ActionBar_Primary = 2132083761;
    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 2132083762;
    public static final int Widget_MaterialComponents_ActionBar_Solid = 2132083763;
    public static final int Widget_MaterialComponents_ActionBar_Surface = 2132083764;
    public static final int Widget_MaterialComponents_AppBarLayout_Primary = 2132083765;
    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2132083766;
    public static final int Widget_MaterialComponents_AppBarLayout_Surface = 2132083767;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2132083768;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2132083769;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2132083770;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2132083771;
    public static final int Widget_MaterialComponents_Badge = 2132083772;
    public static final int Widget_MaterialComponents_BottomAppBar = 2132083773;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2132083774;
    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2132083775;
    public static final int Widget_MaterialComponents_BottomNavigationView = 2132083776;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2132083777;
    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2132083778;
    public static final int Widget_MaterialComponents_BottomSheet = 2132083779;
    public static final int Widget_MaterialComponents_BottomSheet_Modal = 2132083780;
    public static final int Widget_MaterialComponents_Button = 2132083781;
    public static final int Widget_MaterialComponents_Button_Icon = 2132083782;
    public static final int Widget_MaterialComponents_Button_OutlinedButton = 2132083783;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2132083784;
    public static final int Widget_MaterialComponents_Button_TextButton = 2132083785;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2132083786;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2132083787;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2132083788;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2132083789;
    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 2132083790;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2132083791;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2132083792;
    public static final int Widget_MaterialComponents_CardView = 2132083793;
    public static final int Widget_MaterialComponents_CheckedTextView = 2132083794;
    /**
     * ChipGroup (…799) is listed before the Chip_* fields (…795 to …798), again because a capital
     * letter sorts before '_'.
     */
    public static final int Widget_MaterialComponents_ChipGroup = 2132083799;
    public static final int Widget_MaterialComponents_Chip_Action = 2132083795;
    public static final int Widget_MaterialComponents_Chip_Choice = 2132083796;
    public static final int Widget_MaterialComponents_Chip_Entry = 2132083797;
    public static final int Widget_MaterialComponents_Chip_Filter = 2132083798;
    public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 2132083800;
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 2132083801;
    public static final int Widget_MaterialComponents_CompoundButton_Switch = 2132083802;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 2132083803;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2132083804;
    public static final int Widget_MaterialComponents_FloatingActionButton = 2132083805;
    public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 2132083806;
    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 2132083807;
    public static final int Widget_MaterialComponents_MaterialCalendar = 2132083808;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day = 2132083809;
    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2132083813;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2132083810;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2132083811;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2132083812;
    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2132083814;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2132083815;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2132083816;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2132083817;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2132083818;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2132083819;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2132083820;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2132083821;
    public static final int Widget_MaterialComponents_MaterialCalendar_Item = 2132083822;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year = 2132083823;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2132083824;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2132083825;
    public static final int Widget_MaterialComponents_NavigationView = 2132083826;
    public static final int Widget_MaterialComponents_PopupMenu = 2132083827;
    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 2132083828;
    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2132083829;
    public static final int Widget_MaterialComponents_PopupMenu_Overflow = 2132083830;
    public static final int Widget_MaterialComponents_Snackbar = 2132083831;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2132083832;
    public static final int Widget_MaterialComponents_TabLayout = 2132083833;
    public static final int Widget_MaterialComponents_TabLayout_Colored = 2132083834;
    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 2132083835;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2132083836;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2132083837;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2132083838;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2132083839;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2132083840;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2132083841;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2132083842;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2132083843;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2132083844;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2132083845;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2132083846;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2132083847;
    public static final int Widget_MaterialComponents_TextView = 2132083848;
    public static final int Widget_MaterialComponents_Toolbar = 2132083849;
    public static final int Widget_MaterialComponents_Toolbar_Primary = 2132083850;
    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 2132083851;
    public static final int Widget_MaterialComponents_Toolbar_Surface = 2132083852;
    public static final int Widget_Support_CoordinatorLayout = 2132083853;
    /**
     * Lower-case names start here because every capital letter sorts before every lower-case one.
     * Their ids, 2132083854 (entry 1166) onward, also come after every capitalised field's id.
     * From this point to the end, the listing runs in rising id order, apart from the gaps noted
     * below.
     */
    public static final int accessory_pad_theme = 2132083854;
    public static final int activity_delay_dialog_theme = 2132083855;
    public static final int activity_dialog_theme = 2132083856;
    public static final int activity_style_white = 2132083857;
    public static final int aircleaner_tablayout_text_color = 2132083858;
    public static final int alertTitle_default = 2132083859;
    public static final int anim_dialog = 2132083860;
    public static final int anim_popupwindow = 2132083861;
    public static final int base_horizontal_divider = 2132083862;
    public static final int black_13sp_80alpha = 2132083863;
    public static final int black_15sp = 2132083864;
    public static final int black_15sp_100alpha = 2132083865;
    public static final int black_default = 2132083866;
    public static final int card_switch_bg_style = 2132083867;
    public static final int check_update_horizontal_divider = 2132083868;
    public static final int columnMore = 2132083869;
    public static final int columnSubTitle = 2132083870;
    public static final int columnTitle = 2132083871;
    public static final int custom_pop_up_window = 2132083872;
    public static final int device_controll_page_theme = 2132083873;
    public static final int device_offline_help_try_following = 2132083874;
    public static final int device_offline_help_unusual_phenomenon = 2132083875;
    public static final int dialog_btn_default = 2132083876;
    public static final int dialog_city_recommend_text = 2132083877;
    public static final int dialog_indicator_text = 2132083878;
    public static final int dialog_text = 2132083879;
    public static final int dividing_line_style = 2132083880;
    public static final int emphasize = 2132083881;
    public static final int emui11_1_advanced_card_view = 2132083882;
    public static final int emui5_alertTitle_default = 2132083883;
    public static final int emui5_dialog_btn_default = 2132083884;
    public static final int emui_list_twoline_item_style_fix = 2132083885;
    public static final int emui_white_button_bg = 2132083886;
    public static final int fiji_Click_Theme = 2132083887;
    public static final int hide_dialog_style = 2132083888;
    public static final int hiscenario_button = 2132083889;
    /**
     * No field holds 2132083890 or 2132083891, between hiscenario_button (…889) and this one
     * (…892).
     */
    public static final int horizontal_divider_margin_0 = 2132083892;
    public static final int horizontal_divider_margin_start_16 = 2132083893;
    public static final int horizontal_divider_margin_start_40 = 2132083894;
    public static final int horizontal_divider_margin_start_64 = 2132083895;
    public static final int hwcheckboxSelectAction = 2132083896;
    public static final int hwcheckboxSelectActionSquare = 2132083897;
    public static final int line_below_navigation_bar = 2132083898;
    public static final int line_divider_horizontal = 2132083899;
    public static final int line_divider_horizontal_wide = 2132083900;
    public static final int line_horizontal_middle_8dp_gray = 2132083901;
    public static final int line_horizontal_middle_gray = 2132083902;
    public static final int line_match_content_white = 2132083903;
    public static final int line_vertical_middle_gray = 2132083904;
    public static final int line_vertical_middle_white = 2132083905;
    /**
     * No field holds 2132083906 to 2132083908, between line_vertical_middle_white (…905) and this
     * one (…909).
     */
    public static final int oversea_theme = 2132083909;
    public static final int pad_activity_delay_dialog_theme = 2132083910;
    public static final int pad_activity_dialog_theme = 2132083911;
    public static final int pad_theme = 2132083912;
    public static final int pad_voice_contorl_guide_style = 2132083913;
    public static final int permissionDialog = 2132083914;
    public static final int perrier_CustomDialog = 2132083915;
    public static final int perrier_Emui_RadioButton = 2132083916;
    public static final int perrier_Home_Custom_Dialog_Style = 2132083917;
    public static final int perrier_Widget_Emui_ProgressBar = 2132083918;
    public static final int popMenuStyle = 2132083919;
    public static final int popMenuText = 2132083920;
    public static final int redboxButton = 2132083921;
    public static final int setting_about_item_right_image = 2132083922;
    public static final int setting_about_item_text = 2132083923;
    public static final int setting_about_item_text0 = 2132083924;
    public static final int special_pad_theme = 2132083925;
    public static final int split_line_horizontal_middle_gray = 2132083926;
    public static final int stereoListTextStyle = 2132083927;
    public static final int stereoTextStyle = 2132083928;
    /**
     * Lower-case twin of Translucent. The id 2132083929 differs from Translucent's 2132083330, so
     * the two names are not interchangeable.
     */
    public static final int translucent = 2132083929;
    public static final int transparentText = 2132083930;
    public static final int tv_reading_lamp_style = 2132083931;
    /**
     * No field holds 2132083932, between tv_reading_lamp_style (…931) and this one (…933).
     */
    public static final int voice_contorl_guide_style = 2132083933;
    /**
     * Highest id in the class, 2132083934 = 0x7F1504DE, entry 1246. The entry index is 16 bits, so
     * the largest id this type byte allows is 0x7F15FFFF = 2132148223. With top byte 0x7F, every
     * such id stays positive as a Java int.
     */
    public static final int zoneSubColumnTitle = 2132083934;
}
