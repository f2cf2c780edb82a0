package com.huawei.smarthome.feedback;

public final class R {
    public static final class style {
        public static final int AddSceneDialog = 0x7f150003;

        public static final int AlertDialogTheme = 0x7f150006;

        public static final int AlertDialog_AppCompat = 0x7f150004;

        public static final int AlertDialog_AppCompat_Light = 0x7f150005;

        public static final int AnimBottom = 0x7f150007;

        public static final int AnimHead = 0x7f150008;

        public static final int AnimLeft = 0x7f150009;

        public static final int AnimRight = 0x7f15000a;

        public static final int Animation_AppCompat_Dialog = 0x7f15000b;

        public static final int Animation_AppCompat_DropDownUp = 0x7f15000c;

        public static final int Animation_AppCompat_Tooltip = 0x7f15000d;

        public static final int Animation_Catalyst_LogBox = 0x7f15000e;

        public static final int Animation_Catalyst_RedBox = 0x7f15000f;

        public static final int Animation_Design_BottomSheetDialog = 0x7f150010;

        public static final int Animation_Emui_HwAlphaIndexerListView_PopupWindow = 0x7f150011;

        public static final int Animation_Emui_HwSeekBar_TipsPopupWindow = 0x7f150012;

        public static final int Animation_Emui_HwTimePickerDialog = 0x7f150013;

        public static final int Animation_MaterialComponents_BottomSheetDialog = 0x7f150014;

        public static final int AppTheme = 0x7f150015;

        public static final int AppTheme_AppBarOverlay = 0x7f150016;

        public static final int AppTheme_NoActionBar = 0x7f150018;

        public static final int AppTheme_NoActionBar_ReactNative = 0x7f150019;

        public static final int AppTheme_PopupOverlay = 0x7f15001a;

        public static final int AudioShortcutStyle = 0x7f15001b;

        public static final int BSP_BottomSheetDialogTheme = 0x7f15001c;

        public static final int BSP_ModalStyle = 0x7f15001d;

        public static final int BSP_SelectableButton = 0x7f15001e;

        public static final int Base_AlertDialog_AppCompat = 0x7f15001f;

        public static final int Base_AlertDialog_AppCompat_Light = 0x7f150020;

        public static final int Base_Animation_AppCompat_Dialog = 0x7f150021;

        public static final int Base_Animation_AppCompat_DropDownUp = 0x7f150022;

        public static final int Base_Animation_AppCompat_Tooltip = 0x7f150023;

        public static final int Base_CardView = 0x7f150024;

        public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7f150026;

        public static final int Base_DialogWindowTitle_AppCompat = 0x7f150025;

        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f150027;

        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f150028;

        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f150029;

        public static final int Base_TextAppearance_AppCompat = 0x7f15002a;

        public static final int Base_TextAppearance_AppCompat_Body1 = 0x7f15002b;

        public static final int Base_TextAppearance_AppCompat_Body2 = 0x7f15002c;

        public static final int Base_TextAppearance_AppCompat_Button = 0x7f15002d;

        public static final int Base_TextAppearance_AppCompat_Caption = 0x7f15002e;

        public static final int Base_TextAppearance_AppCompat_Display1 = 0x7f15002f;

        public static final int Base_TextAppearance_AppCompat_Display2 = 0x7f150030;

        public static final int Base_TextAppearance_AppCompat_Display3 = 0x7f150031;

        public static final int Base_TextAppearance_AppCompat_Display4 = 0x7f150032;

        public static final int Base_TextAppearance_AppCompat_Headline = 0x7f150033;

        public static final int Base_TextAppearance_AppCompat_Inverse = 0x7f150034;

        public static final int Base_TextAppearance_AppCompat_Large = 0x7f150035;

        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f150036;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f150037;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f150038;

        public static final int Base_TextAppearance_AppCompat_Medium = 0x7f150039;

        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f15003a;

        public static final int Base_TextAppearance_AppCompat_Menu = 0x7f15003b;

        public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7f15003c;

        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f15003d;

        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f15003e;

        public static final int Base_TextAppearance_AppCompat_Small = 0x7f15003f;

        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f150040;

        public static final int Base_TextAppearance_AppCompat_Subhead = 0x7f150041;

        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f150042;

        public static final int Base_TextAppearance_AppCompat_Title = 0x7f150043;

        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f150044;

        public static final int Base_TextAppearance_AppCompat_Tooltip = 0x7f150045;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f150046;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f150047;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f150048;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f150049;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f15004a;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f15004b;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f15004c;

        public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x7f15004d;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f15004e;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x7f15004f;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f150050;

        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f150051;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f150052;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f150053;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f150054;

        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f150055;

        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f150056;

        public static final int Base_TextAppearance_MaterialComponents_Badge = 0x7f150057;

        public static final int Base_TextAppearance_MaterialComponents_Button = 0x7f150058;

        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 0x7f150059;

        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 0x7f15005a;

        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f15005b;

        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f15005c;

        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f15005d;

        public static final int Base_ThemeOverlay_AppCompat = 0x7f15007f;

        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f150080;

        public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7f150081;

        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f150082;

        public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x7f150083;

        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x7f150084;

        public static final int Base_ThemeOverlay_AppCompat_Light = 0x7f150085;

        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x7f150086;

        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f150087;

        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f150088;

        public static final int Base_Theme_AppCompat = 0x7f15005e;

        public static final int Base_Theme_AppCompat_CompactMenu = 0x7f15005f;

        public static final int Base_Theme_AppCompat_Dialog = 0x7f150060;

        public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7f150064;

        public static final int Base_Theme_AppCompat_Dialog_Alert = 0x7f150061;

        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f150062;

        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f150063;

        public static final int Base_Theme_AppCompat_Light = 0x7f150065;

        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f150066;

        public static final int Base_Theme_AppCompat_Light_Dialog = 0x7f150067;

        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f15006b;

        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f150068;

        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f150069;

        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f15006a;

        public static final int Base_Theme_MaterialComponents = 0x7f15006c;

        public static final int Base_Theme_MaterialComponents_Bridge = 0x7f15006d;

        public static final int Base_Theme_MaterialComponents_CompactMenu = 0x7f15006e;

        public static final int Base_Theme_MaterialComponents_Dialog = 0x7f15006f;

        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0x7f150074;

        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0x7f150070;

        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 0x7f150071;

        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x7f150072;

        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x7f150073;

        public static final int Base_Theme_MaterialComponents_Light = 0x7f150075;

        public static final int Base_Theme_MaterialComponents_Light_Bridge = 0x7f150076;

        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x7f150077;

        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f150078;

        public static final int Base_Theme_MaterialComponents_Light_Dialog = 0x7f150079;

        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f15007e;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x7f15007a;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f15007b;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f15007c;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f15007d;

        public static final int Base_Translucent = 0x7f1500f0;

        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x7f150092;

        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f150093;

        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f150094;

        public static final int Base_V14_Theme_MaterialComponents = 0x7f150089;

        public static final int Base_V14_Theme_MaterialComponents_Bridge = 0x7f15008a;

        public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x7f15008b;

        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 0x7f15008c;

        public static final int Base_V14_Theme_MaterialComponents_Light = 0x7f15008d;

        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x7f15008e;

        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f15008f;

        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x7f150090;

        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f150091;

        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x7f150099;

        public static final int Base_V21_Theme_AppCompat = 0x7f150095;

        public static final int Base_V21_Theme_AppCompat_Dialog = 0x7f150096;

        public static final int Base_V21_Theme_AppCompat_Light = 0x7f150097;

        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f150098;

        public static final int Base_V22_Theme_AppCompat = 0x7f15009a;

        public static final int Base_V22_Theme_AppCompat_Light = 0x7f15009b;

        public static final int Base_V23_Theme_AppCompat = 0x7f15009c;

        public static final int Base_V23_Theme_AppCompat_Light = 0x7f15009d;

        public static final int Base_V26_Theme_AppCompat = 0x7f15009e;

        public static final int Base_V26_Theme_AppCompat_Light = 0x7f15009f;

        public static final int Base_V26_Widget_AppCompat_Toolbar = 0x7f1500a0;

        public static final int Base_V28_Theme_AppCompat = 0x7f1500a1;

        public static final int Base_V28_Theme_AppCompat_Light = 0x7f1500a2;

        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x7f1500a7;

        public static final int Base_V7_Theme_AppCompat = 0x7f1500a3;

        public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f1500a4;

        public static final int Base_V7_Theme_AppCompat_Light = 0x7f1500a5;

        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f1500a6;

        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f1500a8;

        public static final int Base_V7_Widget_AppCompat_EditText = 0x7f1500a9;

        public static final int Base_V7_Widget_AppCompat_Toolbar = 0x7f1500aa;

        public static final int Base_Widget_AppCompat_ActionBar = 0x7f1500ab;

        public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7f1500ac;

        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f1500ad;

        public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7f1500ae;

        public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7f1500af;

        public static final int Base_Widget_AppCompat_ActionButton = 0x7f1500b0;

        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f1500b1;

        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f1500b2;

        public static final int Base_Widget_AppCompat_ActionMode = 0x7f1500b3;

        public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f1500b4;

        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f1500b5;

        public static final int Base_Widget_AppCompat_Button = 0x7f1500b6;

        public static final int Base_Widget_AppCompat_ButtonBar = 0x7f1500bc;

        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f1500bd;

        public static final int Base_Widget_AppCompat_Button_Borderless = 0x7f1500b7;

        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f1500b8;

        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f1500b9;

        public static final int Base_Widget_AppCompat_Button_Colored = 0x7f1500ba;

        public static final int Base_Widget_AppCompat_Button_Small = 0x7f1500bb;

        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f1500be;

        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f1500bf;

        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f1500c0;

        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f1500c1;

        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f1500c2;

        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f1500c3;

        public static final int Base_Widget_AppCompat_EditText = 0x7f1500c4;

        public static final int Base_Widget_AppCompat_ImageButton = 0x7f1500c5;

        public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f1500c6;

        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f1500c7;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f1500c8;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f1500c9;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f1500ca;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f1500cb;

        public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f1500cc;

        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f1500cd;

        public static final int Base_Widget_AppCompat_ListMenuView = 0x7f1500ce;

        public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f1500cf;

        public static final int Base_Widget_AppCompat_ListView = 0x7f1500d0;

        public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f1500d1;

        public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f1500d2;

        public static final int Base_Widget_AppCompat_PopupMenu = 0x7f1500d3;

        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f1500d4;

        public static final int Base_Widget_AppCompat_PopupWindow = 0x7f1500d5;

        public static final int Base_Widget_AppCompat_ProgressBar = 0x7f1500d6;

        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f1500d7;

        public static final int Base_Widget_AppCompat_RatingBar = 0x7f1500d8;

        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x7f1500d9;

        public static final int Base_Widget_AppCompat_RatingBar_Small = 0x7f1500da;

        public static final int Base_Widget_AppCompat_SearchView = 0x7f1500db;

        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f1500dc;

        public static final int Base_Widget_AppCompat_SeekBar = 0x7f1500dd;

        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x7f1500de;

        public static final int Base_Widget_AppCompat_Spinner = 0x7f1500df;

        public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7f1500e0;

        public static final int Base_Widget_AppCompat_TextView = 0x7f1500e1;

        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f1500e2;

        public static final int Base_Widget_AppCompat_Toolbar = 0x7f1500e3;

        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f1500e4;

        public static final int Base_Widget_Design_TabLayout = 0x7f1500e5;

        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 0x7f1500e6;

        public static final int Base_Widget_MaterialComponents_CheckedTextView = 0x7f1500e7;

        public static final int Base_Widget_MaterialComponents_Chip = 0x7f1500e8;

        public static final int Base_Widget_MaterialComponents_PopupMenu = 0x7f1500e9;

        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f1500ea;

        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f1500eb;

        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 0x7f1500ec;

        public static final int Base_Widget_MaterialComponents_TextInputEditText = 0x7f1500ed;

        public static final int Base_Widget_MaterialComponents_TextInputLayout = 0x7f1500ee;

        public static final int Base_Widget_MaterialComponents_TextView = 0x7f1500ef;

        public static final int CalendarDatePickerDialog = 0x7f1500f1;

        public static final int CalendarDatePickerStyle = 0x7f1500f2;

        public static final int CardView = 0x7f1500f3;

        public static final int CardView_Dark = 0x7f1500f4;

        public static final int CardView_Light = 0x7f1500f5;

        public static final int CollapseTitleText = 0x7f1500f8;

        public static final int CollapseTitleTextLittle = 0x7f1500f9;

        public static final int CollapseTitleTextSmall = 0x7f1500fa;

        public static final int CreateFragmentEvent = 0x7f1500fb;

        public static final int CustomBottomSheetDialogTheme = 0x7f1500fc;

        public static final int CustomBottomSheetStyle = 0x7f1500fd;

        public static final int CustomDialog = 0x7f1500fe;

        public static final int CustomDialogAllTransparent = 0x7f1500ff;

        public static final int CustomDialogAnimation = 0x7f150100;

        public static final int CustomDialogDimDisable = 0x7f150101;

        public static final int CustomShareStyle = 0x7f150103;

        public static final int Custom_Dialog_Style = 0x7f150105;

        public static final int DeepLinkTheme = 0x7f150107;

        public static final int DialogAnimationFade = 0x7f150109;

        public static final int DialogAnimationSlide = 0x7f15010a;

        public static final int DialogScaleAnimation = 0x7f15010c;

        public static final int DialogWindowTitle = 0x7f15010d;

        public static final int EditTextStyle_Alignment = 0x7f15010e;

        public static final int EmptyTheme = 0x7f15010f;

        public static final int ExpandTitleText = 0x7f150111;

        public static final int LogBottomDialogTheme = 0x7f150114;

        public static final int LookUpColor = 0x7f150115;

        public static final int MainTabLayoutTextStyle = 0x7f150116;

        public static final int Main_Theme = 0x7f150117;

        public static final int Main_Theme_copy = 0x7f150118;

        public static final int MapDialogTheme = 0x7f150119;

        public static final int MaterialAlertDialog_MaterialComponents = 0x7f15011a;

        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 0x7f15011b;

        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 0x7f15011c;

        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 0x7f15011d;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f15011e;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 0x7f15011f;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f150120;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 0x7f150121;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f150122;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 0x7f150123;

        public static final int PickerTimeDialog = 0x7f150125;

        public static final int Platform_AppCompat = 0x7f150126;

        public static final int Platform_AppCompat_Light = 0x7f150127;

        public static final int Platform_MaterialComponents = 0x7f150128;

        public static final int Platform_MaterialComponents_Dialog = 0x7f150129;

        public static final int Platform_MaterialComponents_Light = 0x7f15012a;

        public static final int Platform_MaterialComponents_Light_Dialog = 0x7f15012b;

        public static final int Platform_ThemeOverlay_AppCompat = 0x7f15012c;

        public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x7f15012d;

        public static final int Platform_ThemeOverlay_AppCompat_Light = 0x7f15012e;

        public static final int Platform_V21_AppCompat = 0x7f15012f;

        public static final int Platform_V21_AppCompat_Light = 0x7f150130;

        public static final int Platform_V25_AppCompat = 0x7f150131;

        public static final int Platform_V25_AppCompat_Light = 0x7f150132;

        public static final int Platform_Widget_AppCompat_Spinner = 0x7f150133;

        public static final int PlayListCover = 0x7f150134;

        public static final int PlayListHiResCover = 0x7f150135;

        public static final int PlayListNormalCover = 0x7f150136;

        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f150137;

        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f150138;

        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f150139;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f15013a;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f15013b;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x7f15013c;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x7f15013d;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f15013e;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x7f15013f;

        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f150145;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f150140;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f150141;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f150142;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f150143;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f150144;

        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x7f150146;

        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x7f150147;

        public static final int SceneDetailTheme = 0x7f150148;

        public static final int ShapeAppearanceOverlay = 0x7f150152;

        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 0x7f150153;

        public static final int ShapeAppearanceOverlay_BottomRightCut = 0x7f150154;

        public static final int ShapeAppearanceOverlay_Cut = 0x7f150155;

        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 0x7f150156;

        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 0x7f150157;

        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 0x7f150158;

        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 0x7f150159;

        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 0x7f15015a;

        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x7f15015b;

        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 0x7f15015c;

        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 0x7f15015d;

        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 0x7f15015e;

        public static final int ShapeAppearanceOverlay_TopLeftCut = 0x7f15015f;

        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 0x7f150160;

        public static final int ShapeAppearance_MaterialComponents = 0x7f15014d;

        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 0x7f15014e;

        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 0x7f15014f;

        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 0x7f150150;

        public static final int ShapeAppearance_MaterialComponents_Test = 0x7f150151;

        public static final int Share_ImageView_Style = 0x7f150161;

        public static final int Share_LinearLayout_Style = 0x7f150162;

        public static final int Share_TextView_Style = 0x7f150163;

        public static final int SpinnerDatePickerDialog = 0x7f150165;

        public static final int SpinnerDatePickerStyle = 0x7f150166;

        public static final int TestStyleWithLineHeight = 0x7f15016e;

        public static final int TestStyleWithLineHeightAppearance = 0x7f15016f;

        public static final int TestStyleWithThemeLineHeightAttribute = 0x7f150170;

        public static final int TestStyleWithoutLineHeight = 0x7f150171;

        public static final int TestThemeWithLineHeight = 0x7f150172;

        public static final int TestThemeWithLineHeightDisabled = 0x7f150173;

        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x7f150169;

        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 0x7f15016a;

        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 0x7f15016b;

        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 0x7f15016c;

        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x7f15016d;

        public static final int TextAppearance_AppCompat = 0x7f150174;

        public static final int TextAppearance_AppCompat_Body1 = 0x7f150175;

        public static final int TextAppearance_AppCompat_Body2 = 0x7f150176;

        public static final int TextAppearance_AppCompat_Button = 0x7f150177;

        public static final int TextAppearance_AppCompat_Caption = 0x7f150178;

        public static final int TextAppearance_AppCompat_Display1 = 0x7f150179;

        public static final int TextAppearance_AppCompat_Display2 = 0x7f15017a;

        public static final int TextAppearance_AppCompat_Display3 = 0x7f15017b;

        public static final int TextAppearance_AppCompat_Display4 = 0x7f15017c;

        public static final int TextAppearance_AppCompat_Headline = 0x7f15017d;

        public static final int TextAppearance_AppCompat_Inverse = 0x7f15017e;

        public static final int TextAppearance_AppCompat_Large = 0x7f15017f;

        public static final int TextAppearance_AppCompat_Large_Inverse = 0x7f150180;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f150181;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f150182;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f150183;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f150184;

        public static final int TextAppearance_AppCompat_Medium = 0x7f150185;

        public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7f150186;

        public static final int TextAppearance_AppCompat_Menu = 0x7f150187;

        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f150188;

        public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f150189;

        public static final int TextAppearance_AppCompat_Small = 0x7f15018a;

        public static final int TextAppearance_AppCompat_Small_Inverse = 0x7f15018b;

        public static final int TextAppearance_AppCompat_Subhead = 0x7f15018c;

        public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7f15018d;

        public static final int TextAppearance_AppCompat_Title = 0x7f15018e;

        public static final int TextAppearance_AppCompat_Title_Inverse = 0x7f15018f;

        public static final int TextAppearance_AppCompat_Tooltip = 0x7f150190;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f150191;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f150192;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f150193;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f150194;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f150195;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f150196;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f150197;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f150198;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f150199;

        public static final int TextAppearance_AppCompat_Widget_Button = 0x7f15019a;

        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f15019b;

        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 0x7f15019c;

        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f15019d;

        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f15019e;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f15019f;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f1501a0;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f1501a1;

        public static final int TextAppearance_AppCompat_Widget_Switch = 0x7f1501a2;

        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f1501a3;

        public static final int TextAppearance_Compat_Notification = 0x7f1501a4;

        public static final int TextAppearance_Compat_Notification_Info = 0x7f1501a5;

        public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f1501a6;

        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f1501a7;

        public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f1501a8;

        public static final int TextAppearance_Compat_Notification_Media = 0x7f1501a9;

        public static final int TextAppearance_Compat_Notification_Time = 0x7f1501aa;

        public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f1501ab;

        public static final int TextAppearance_Compat_Notification_Title = 0x7f1501ac;

        public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f1501ad;

        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x7f1501ae;

        public static final int TextAppearance_Design_Counter = 0x7f1501af;

        public static final int TextAppearance_Design_Counter_Overflow = 0x7f1501b0;

        public static final int TextAppearance_Design_Error = 0x7f1501b1;

        public static final int TextAppearance_Design_HelperText = 0x7f1501b2;

        public static final int TextAppearance_Design_Hint = 0x7f1501b3;

        public static final int TextAppearance_Design_Snackbar_Message = 0x7f1501b4;

        public static final int TextAppearance_Design_Tab = 0x7f1501b5;

        public static final int TextAppearance_MaterialComponents_Badge = 0x7f1501b6;

        public static final int TextAppearance_MaterialComponents_Body1 = 0x7f1501b7;

        public static final int TextAppearance_MaterialComponents_Body2 = 0x7f1501b8;

        public static final int TextAppearance_MaterialComponents_Button = 0x7f1501b9;

        public static final int TextAppearance_MaterialComponents_Caption = 0x7f1501ba;

        public static final int TextAppearance_MaterialComponents_Chip = 0x7f1501bb;

        public static final int TextAppearance_MaterialComponents_Headline1 = 0x7f1501bc;

        public static final int TextAppearance_MaterialComponents_Headline2 = 0x7f1501bd;

        public static final int TextAppearance_MaterialComponents_Headline3 = 0x7f1501be;

        public static final int TextAppearance_MaterialComponents_Headline4 = 0x7f1501bf;

        public static final int TextAppearance_MaterialComponents_Headline5 = 0x7f1501c0;

        public static final int TextAppearance_MaterialComponents_Headline6 = 0x7f1501c1;

        public static final int TextAppearance_MaterialComponents_Overline = 0x7f1501c2;

        public static final int TextAppearance_MaterialComponents_Subtitle1 = 0x7f1501c3;

        public static final int TextAppearance_MaterialComponents_Subtitle2 = 0x7f1501c4;

        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f1501c5;

        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f1501c6;

        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f1501c7;

        public static final int TextViewStyle_TextDirection = 0x7f1501c8;

        public static final int Theme = 0x7f1501c9;

        public static final int ThemeDetail = 0x7f150250;

        public static final int ThemeOverlay_AppCompat = 0x7f150251;

        public static final int ThemeOverlay_AppCompat_ActionBar = 0x7f150252;

        public static final int ThemeOverlay_AppCompat_Dark = 0x7f150253;

        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f150254;

        public static final int ThemeOverlay_AppCompat_DayNight = 0x7f150255;

        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 0x7f150256;

        public static final int ThemeOverlay_AppCompat_Dialog = 0x7f150257;

        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x7f150258;

        public static final int ThemeOverlay_AppCompat_Light = 0x7f150259;

        public static final int ThemeOverlay_Design_TextInputEditText = 0x7f15025a;

        public static final int ThemeOverlay_MaterialComponents = 0x7f15025b;

        public static final int ThemeOverlay_MaterialComponents_ActionBar = 0x7f15025c;

        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 0x7f15025d;

        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 0x7f15025e;

        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 0x7f15025f;

        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 0x7f150260;

        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x7f150261;

        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x7f150262;

        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x7f150263;

        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 0x7f150264;

        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 0x7f150265;

        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f150266;

        public static final int ThemeOverlay_MaterialComponents_Dark = 0x7f150267;

        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x7f150268;

        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 0x7f150269;

        public static final int ThemeOverlay_MaterialComponents_Dialog = 0x7f15026a;

        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f15026b;

        public static final int ThemeOverlay_MaterialComponents_Light = 0x7f15026c;

        public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 0x7f15026d;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f15026e;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 0x7f15026f;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 0x7f150270;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 0x7f150271;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 0x7f150272;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 0x7f150273;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 0x7f150274;

        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 0x7f150275;

        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 0x7f150276;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 0x7f150277;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x7f150278;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f150279;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f15027a;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f15027b;

        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 0x7f15027c;

        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 0x7f15027d;

        public static final int Theme_AppCompat = 0x7f1501ca;

        public static final int Theme_AppCompat_CompactMenu = 0x7f1501cb;

        public static final int Theme_AppCompat_DayNight = 0x7f1501cc;

        public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x7f1501cd;

        public static final int Theme_AppCompat_DayNight_Dialog = 0x7f1501ce;

        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x7f1501d1;

        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x7f1501cf;

        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x7f1501d0;

        public static final int Theme_AppCompat_DayNight_NoActionBar = 0x7f1501d2;

        public static final int Theme_AppCompat_Dialog = 0x7f1501d3;

        public static final int Theme_AppCompat_DialogWhenLarge = 0x7f1501d6;

        public static final int Theme_AppCompat_Dialog_Alert = 0x7f1501d4;

        public static final int Theme_AppCompat_Dialog_MinWidth = 0x7f1501d5;

        public static final int Theme_AppCompat_Empty = 0x7f1501d7;

        public static final int Theme_AppCompat_HwSearchView = 0x7f1501d8;

        public static final int Theme_AppCompat_Light = 0x7f1501d9;

        public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f1501da;

        public static final int Theme_AppCompat_Light_Dialog = 0x7f1501db;

        public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f1501de;

        public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7f1501dc;

        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f1501dd;

        public static final int Theme_AppCompat_Light_NoActionBar = 0x7f1501df;

        public static final int Theme_AppCompat_NoActionBar = 0x7f1501e0;

        public static final int Theme_Catalyst = 0x7f1501e3;

        public static final int Theme_Catalyst_LogBox = 0x7f1501e4;

        public static final int Theme_Catalyst_RedBox = 0x7f1501e5;

        public static final int Theme_Design = 0x7f1501e6;

        public static final int Theme_Design_BottomSheetDialog = 0x7f1501e7;

        public static final int Theme_Design_Light = 0x7f1501e8;

        public static final int Theme_Design_Light_BottomSheetDialog = 0x7f1501e9;

        public static final int Theme_Design_Light_NoActionBar = 0x7f1501ea;

        public static final int Theme_Design_NoActionBar = 0x7f1501eb;

        public static final int Theme_Emui_HwAdvancedCardView = 0x7f1501ec;

        public static final int Theme_Emui_HwAdvancedNumberPicker = 0x7f1501ed;

        public static final int Theme_Emui_HwAdvancedNumberPicker_Dark = 0x7f1501ee;

        public static final int Theme_Emui_HwAdvancedNumberPicker_Translucent = 0x7f1501ef;

        public static final int Theme_Emui_HwAlphaIndexerListView = 0x7f1501f0;

        public static final int Theme_Emui_HwBottomNavigationView = 0x7f1501f1;

        public static final int Theme_Emui_HwBubbleLayout = 0x7f1501f2;

        public static final int Theme_Emui_HwButton = 0x7f1501f3;

        public static final int Theme_Emui_HwCheckBox = 0x7f1501f5;

        public static final int Theme_Emui_HwDatePicker = 0x7f1501f6;

        public static final int Theme_Emui_HwDatePicker_Dark = 0x7f1501f7;

        public static final int Theme_Emui_HwDatePicker_Translucent = 0x7f1501f8;

        public static final int Theme_Emui_HwDotsPageIndicator = 0x7f1501f9;

        public static final int Theme_Emui_HwEditText = 0x7f1501fa;

        public static final int Theme_Emui_HwEventBadge = 0x7f1501fb;

        public static final int Theme_Emui_HwFloatingActionButton = 0x7f1501fc;

        public static final int Theme_Emui_HwFloatingActionButton_Dark = 0x7f1501fd;

        public static final int Theme_Emui_HwFloatingActionButton_Light = 0x7f1501fe;

        public static final int Theme_Emui_HwFloatingActionButton_Translucent = 0x7f1501ff;

        public static final int Theme_Emui_HwHorizontalScrollView = 0x7f150200;

        public static final int Theme_Emui_HwImageButton = 0x7f150201;

        public static final int Theme_Emui_HwProgressBar = 0x7f150202;

        public static final int Theme_Emui_HwProgressIndicator = 0x7f150203;

        public static final int Theme_Emui_HwRadioButton = 0x7f150204;

        public static final int Theme_Emui_HwRatingBar = 0x7f150205;

        public static final int Theme_Emui_HwRecyclerView = 0x7f150206;

        public static final int Theme_Emui_HwScrollbarView = 0x7f150207;

        public static final int Theme_Emui_HwSearchView = 0x7f150208;

        public static final int Theme_Emui_HwSeekBar = 0x7f150209;

        public static final int Theme_Emui_HwSpinner = 0x7f15020a;

        public static final int Theme_Emui_HwSpinner_Dark = 0x7f15020b;

        public static final int Theme_Emui_HwSpinner_Translucent = 0x7f15020c;

        public static final int Theme_Emui_HwSubTabWidget = 0x7f15020d;

        public static final int Theme_Emui_HwSwipeRefreshLayout = 0x7f15020e;

        public static final int Theme_Emui_HwSwitch = 0x7f15020f;

        public static final int Theme_Emui_HwTextView = 0x7f150210;

        public static final int Theme_Emui_HwTimePicker = 0x7f150211;

        public static final int Theme_Emui_HwTimePickerDialog = 0x7f150214;

        public static final int Theme_Emui_HwTimePickerDialog_Dark = 0x7f150215;

        public static final int Theme_Emui_HwTimePickerDialog_Light = 0x7f150216;

        public static final int Theme_Emui_HwTimePickerDialog_Translucent = 0x7f150217;

        public static final int Theme_Emui_HwTimePicker_Dark = 0x7f150212;

        public static final int Theme_Emui_HwTimePicker_Translucent = 0x7f150213;

        public static final int Theme_Emui_HwToggle = 0x7f150218;

        public static final int Theme_Emui_HwViewPager = 0x7f150219;

        public static final int Theme_FullScreenDialog = 0x7f15021a;

        public static final int Theme_FullScreenDialogAnimatedFade = 0x7f15021b;

        public static final int Theme_FullScreenDialogAnimatedSlide = 0x7f15021c;

        public static final int Theme_MaterialComponents = 0x7f15021d;

        public static final int Theme_MaterialComponents_BottomSheetDialog = 0x7f15021e;

        public static final int Theme_MaterialComponents_Bridge = 0x7f15021f;

        public static final int Theme_MaterialComponents_CompactMenu = 0x7f150220;

        public static final int Theme_MaterialComponents_DayNight = 0x7f150221;

        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 0x7f150222;

        public static final int Theme_MaterialComponents_DayNight_Bridge = 0x7f150223;

        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 0x7f150224;

        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 0x7f150225;

        public static final int Theme_MaterialComponents_DayNight_Dialog = 0x7f150226;

        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 0x7f15022e;

        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 0x7f150227;

        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 0x7f150228;

        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 0x7f150229;

        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 0x7f15022a;

        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 0x7f15022b;

        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 0x7f15022c;

        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 0x7f15022d;

        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 0x7f15022f;

        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 0x7f150230;

        public static final int Theme_MaterialComponents_Dialog = 0x7f150231;

        public static final int Theme_MaterialComponents_DialogWhenLarge = 0x7f150239;

        public static final int Theme_MaterialComponents_Dialog_Alert = 0x7f150232;

        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 0x7f150233;

        public static final int Theme_MaterialComponents_Dialog_Bridge = 0x7f150234;

        public static final int Theme_MaterialComponents_Dialog_FixedSize = 0x7f150235;

        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 0x7f150236;

        public static final int Theme_MaterialComponents_Dialog_MinWidth = 0x7f150237;

        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 0x7f150238;

        public static final int Theme_MaterialComponents_Light = 0x7f15023a;

        public static final int Theme_MaterialComponents_Light_BarSize = 0x7f15023b;

        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 0x7f15023c;

        public static final int Theme_MaterialComponents_Light_Bridge = 0x7f15023d;

        public static final int Theme_MaterialComponents_Light_DarkActionBar = 0x7f15023e;

        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f15023f;

        public static final int Theme_MaterialComponents_Light_Dialog = 0x7f150240;

        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f150248;

        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 0x7f150241;

        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 0x7f150242;

        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f150243;

        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f150244;

        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 0x7f150245;

        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f150246;

        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 0x7f150247;

        public static final int Theme_MaterialComponents_Light_LargeTouch = 0x7f150249;

        public static final int Theme_MaterialComponents_Light_NoActionBar = 0x7f15024a;

        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 0x7f15024b;

        public static final int Theme_MaterialComponents_NoActionBar = 0x7f15024c;

        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 0x7f15024d;

        public static final int Theme_ReactNative_AppCompat_Light = 0x7f15024e;

        public static final int Theme_ReactNative_AppCompat_Light_NoActionBar_FullScreen = 0x7f15024f;

        public static final int Timer_Dialog_Style = 0x7f15027f;

        public static final int ToolBarTitleText = 0x7f150280;

        public static final int ToolbarTitleSize = 0x7f150281;

        public static final int Translucent = 0x7f150282;

        public static final int TranslucentSceneDetailTheme = 0x7f150283;

        public static final int Transparent_Theme = 0x7f150285;

        public static final int WaitDialogTheme = 0x7f150286;

        public static final int Widget_AppCompat_ActionBar = 0x7f150287;

        public static final int Widget_AppCompat_ActionBar_Solid = 0x7f150288;

        public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f150289;

        public static final int Widget_AppCompat_ActionBar_TabText = 0x7f15028a;

        public static final int Widget_AppCompat_ActionBar_TabView = 0x7f15028b;

        public static final int Widget_AppCompat_ActionButton = 0x7f15028c;

        public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f15028d;

        public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f15028e;

        public static final int Widget_AppCompat_ActionMode = 0x7f15028f;

        public static final int Widget_AppCompat_ActivityChooserView = 0x7f150290;

        public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f150291;

        public static final int Widget_AppCompat_Button = 0x7f150292;

        public static final int Widget_AppCompat_ButtonBar = 0x7f150298;

        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f150299;

        public static final int Widget_AppCompat_Button_Borderless = 0x7f150293;

        public static final int Widget_AppCompat_Button_Borderless_Colored = 0x7f150294;

        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f150295;

        public static final int Widget_AppCompat_Button_Colored = 0x7f150296;

        public static final int Widget_AppCompat_Button_Small = 0x7f150297;

        public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x7f15029a;

        public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x7f15029b;

        public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f15029c;

        public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f15029d;

        public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f15029e;

        public static final int Widget_AppCompat_EditText = 0x7f15029f;

        public static final int Widget_AppCompat_ImageButton = 0x7f1502a0;

        public static final int Widget_AppCompat_Light_ActionBar = 0x7f1502a1;

        public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f1502a2;

        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f1502a3;

        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f1502a4;

        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f1502a5;

        public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f1502a6;

        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f1502a7;

        public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f1502a8;

        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f1502a9;

        public static final int Widget_AppCompat_Light_ActionButton = 0x7f1502aa;

        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f1502ab;

        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f1502ac;

        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f1502ad;

        public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f1502ae;

        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f1502af;

        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f1502b0;

        public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f1502b1;

        public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f1502b2;

        public static final int Widget_AppCompat_Light_PopupMenu = 0x7f1502b3;

        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f1502b4;

        public static final int Widget_AppCompat_Light_SearchView = 0x7f1502b5;

        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f1502b6;

        public static final int Widget_AppCompat_ListMenuView = 0x7f1502b7;

        public static final int Widget_AppCompat_ListPopupWindow = 0x7f1502b8;

        public static final int Widget_AppCompat_ListView = 0x7f1502b9;

        public static final int Widget_AppCompat_ListView_DropDown = 0x7f1502ba;

        public static final int Widget_AppCompat_ListView_Menu = 0x7f1502bb;

        public static final int Widget_AppCompat_PopupMenu = 0x7f1502bc;

        public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f1502bd;

        public static final int Widget_AppCompat_PopupWindow = 0x7f1502be;

        public static final int Widget_AppCompat_ProgressBar = 0x7f1502bf;

        public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f1502c0;

        public static final int Widget_AppCompat_RatingBar = 0x7f1502c1;

        public static final int Widget_AppCompat_RatingBar_Indicator = 0x7f1502c2;

        public static final int Widget_AppCompat_RatingBar_Small = 0x7f1502c3;

        public static final int Widget_AppCompat_SearchView = 0x7f1502c4;

        public static final int Widget_AppCompat_SearchView_ActionBar = 0x7f1502c5;

        public static final int Widget_AppCompat_SeekBar = 0x7f1502c6;

        public static final int Widget_AppCompat_SeekBar_Discrete = 0x7f1502c7;

        public static final int Widget_AppCompat_Spinner = 0x7f1502c8;

        public static final int Widget_AppCompat_Spinner_DropDown = 0x7f1502c9;

        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f1502ca;

        public static final int Widget_AppCompat_Spinner_Underlined = 0x7f1502cb;

        public static final int Widget_AppCompat_TextView = 0x7f1502cc;

        public static final int Widget_AppCompat_TextView_SpinnerItem = 0x7f1502cd;

        public static final int Widget_AppCompat_Toolbar = 0x7f1502ce;

        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f1502cf;

        public static final int Widget_Compat_NotificationActionContainer = 0x7f1502d0;

        public static final int Widget_Compat_NotificationActionText = 0x7f1502d1;

        public static final int Widget_Design_AppBarLayout = 0x7f1502d2;

        public static final int Widget_Design_BottomNavigationView = 0x7f1502d3;

        public static final int Widget_Design_BottomSheet_Modal = 0x7f1502d4;

        public static final int Widget_Design_CollapsingToolbar = 0x7f1502d5;

        public static final int Widget_Design_FloatingActionButton = 0x7f1502d6;

        public static final int Widget_Design_NavigationView = 0x7f1502d7;

        public static final int Widget_Design_ScrimInsetsFrameLayout = 0x7f1502d8;

        public static final int Widget_Design_Snackbar = 0x7f1502d9;

        public static final int Widget_Design_TabLayout = 0x7f1502da;

        public static final int Widget_Design_TextInputLayout = 0x7f1502db;

        public static final int Widget_Emui = 0x7f1502dc;

        public static final int Widget_Emui_HwAdvancedCardView = 0x7f1502dd;

        public static final int Widget_Emui_HwAdvancedCardView_Dark = 0x7f1502de;

        public static final int Widget_Emui_HwAdvancedCardView_Light = 0x7f1502df;

        public static final int Widget_Emui_HwAdvancedCardView_Translucent = 0x7f1502e0;

        public static final int Widget_Emui_HwAdvancedNumberPicker = 0x7f1502e1;

        public static final int Widget_Emui_HwAdvancedNumberPicker_Dark = 0x7f1502e2;

        public static final int Widget_Emui_HwAdvancedNumberPicker_Translucent = 0x7f1502e3;

        public static final int Widget_Emui_HwAlphaIndexerListView = 0x7f1502e4;

        public static final int Widget_Emui_HwAlphaIndexerListView_Dark = 0x7f1502e5;

        public static final int Widget_Emui_HwAlphaIndexerListView_Light = 0x7f1502e6;

        public static final int Widget_Emui_HwAlphaIndexerListView_Translucent = 0x7f1502e7;

        public static final int Widget_Emui_HwAppbarPattern_Subtab = 0x7f1502e8;

        public static final int Widget_Emui_HwAppbarPattern_Subtab_Dark = 0x7f1502e9;

        public static final int Widget_Emui_HwAppbarPattern_Subtab_Light = 0x7f1502ea;

        public static final int Widget_Emui_HwAppbarPattern_Subtab_Translucent = 0x7f1502eb;

        public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Menu = 0x7f1502ec;

        public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Menu_Dark = 0x7f1502ed;

        public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Menu_Light = 0x7f1502ee;

        public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Menu_Translucent = 0x7f1502ef;

        public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Subtitle = 0x7f1502f0;

        public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Subtitle_Dark = 0x7f1502f1;

        public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Subtitle_Light = 0x7f1502f2;

        public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Subtitle_Translucent = 0x7f1502f3;

        public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Title = 0x7f1502f4;

        public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Title_Dark = 0x7f1502f5;

        public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Title_Light = 0x7f1502f6;

        public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Title_Translucent = 0x7f1502f7;

        public static final int Widget_Emui_HwBottomNavigationView = 0x7f1502f8;

        public static final int Widget_Emui_HwBottomNavigationView_Dark = 0x7f1502f9;

        public static final int Widget_Emui_HwBottomNavigationView_Dark_Sub = 0x7f1502fa;

        public static final int Widget_Emui_HwBottomNavigationView_Dark_Sub_Vertical = 0x7f1502fb;

        public static final int Widget_Emui_HwBottomNavigationView_Dark_Vertical = 0x7f1502fc;

        public static final int Widget_Emui_HwBottomNavigationView_Light = 0x7f1502fd;

        public static final int Widget_Emui_HwBottomNavigationView_Light_Sub = 0x7f1502fe;

        public static final int Widget_Emui_HwBottomNavigationView_Light_Sub_Vertical = 0x7f1502ff;

        public static final int Widget_Emui_HwBottomNavigationView_Light_Vertical = 0x7f150300;

        public static final int Widget_Emui_HwBubbleLayout = 0x7f150301;

        public static final int Widget_Emui_HwBubbleLayout_Dark = 0x7f150302;

        public static final int Widget_Emui_HwBubbleLayout_Light = 0x7f150303;

        public static final int Widget_Emui_HwBubbleLayout_Translucent = 0x7f150304;

        public static final int Widget_Emui_HwButton = 0x7f150305;

        public static final int Widget_Emui_HwButton_Borderless = 0x7f150306;

        public static final int Widget_Emui_HwButton_Borderless_Dark = 0x7f150307;

        public static final int Widget_Emui_HwButton_Borderless_Light = 0x7f150308;

        public static final int Widget_Emui_HwButton_Borderless_Small = 0x7f150309;

        public static final int Widget_Emui_HwButton_Borderless_Small_Dark = 0x7f15030a;

        public static final int Widget_Emui_HwButton_Borderless_Small_Translucent = 0x7f15030b;

        public static final int Widget_Emui_HwButton_Borderless_Translucent = 0x7f15030c;

        public static final int Widget_Emui_HwButton_Borderless_Warning = 0x7f15030d;

        public static final int Widget_Emui_HwButton_Borderless_Warning_Dark = 0x7f15030e;

        public static final int Widget_Emui_HwButton_Borderless_Warning_Light = 0x7f15030f;

        public static final int Widget_Emui_HwButton_Borderless_Warning_Translucent = 0x7f150310;

        public static final int Widget_Emui_HwButton_Dark = 0x7f150311;

        public static final int Widget_Emui_HwButton_Emphasize = 0x7f150312;

        public static final int Widget_Emui_HwButton_Emphasize_Dark = 0x7f150313;

        public static final int Widget_Emui_HwButton_Emphasize_Light = 0x7f150314;

        public static final int Widget_Emui_HwButton_Emphasize_Translucent = 0x7f150315;

        public static final int Widget_Emui_HwButton_Light = 0x7f150316;

        public static final int Widget_Emui_HwButton_Small = 0x7f150317;

        public static final int Widget_Emui_HwButton_Small_Dark = 0x7f150318;

        public static final int Widget_Emui_HwButton_Small_Emphasize = 0x7f150319;

        public static final int Widget_Emui_HwButton_Small_Emphasize_Dark = 0x7f15031a;

        public static final int Widget_Emui_HwButton_Small_Emphasize_Light = 0x7f15031b;

        public static final int Widget_Emui_HwButton_Small_Emphasize_Translucent = 0x7f15031c;

        public static final int Widget_Emui_HwButton_Small_Light = 0x7f15031d;

        public static final int Widget_Emui_HwButton_Small_Translucent = 0x7f15031e;

        public static final int Widget_Emui_HwButton_Translucent = 0x7f15031f;

        public static final int Widget_Emui_HwButton_Warning = 0x7f150320;

        public static final int Widget_Emui_HwButton_Warning_Dark = 0x7f150321;

        public static final int Widget_Emui_HwButton_Warning_Light = 0x7f150322;

        public static final int Widget_Emui_HwButton_Warning_Translucent = 0x7f150323;

        public static final int Widget_Emui_HwCheckBox = 0x7f15032b;

        public static final int Widget_Emui_HwCheckBox_Dark = 0x7f15032c;

        public static final int Widget_Emui_HwCheckBox_Large = 0x7f15032d;

        public static final int Widget_Emui_HwCheckBox_Large_Dark = 0x7f15032e;

        public static final int Widget_Emui_HwCheckBox_Large_Light = 0x7f15032f;

        public static final int Widget_Emui_HwCheckBox_Large_Translucent = 0x7f150330;

        public static final int Widget_Emui_HwCheckBox_Normal = 0x7f150331;

        public static final int Widget_Emui_HwCheckBox_Normal_Dark = 0x7f150332;

        public static final int Widget_Emui_HwCheckBox_Normal_Light = 0x7f150333;

        public static final int Widget_Emui_HwCheckBox_Normal_Translucent = 0x7f150334;

        public static final int Widget_Emui_HwCheckBox_Small = 0x7f150335;

        public static final int Widget_Emui_HwCheckBox_Small_Dark = 0x7f150336;

        public static final int Widget_Emui_HwCheckBox_Small_Light = 0x7f150337;

        public static final int Widget_Emui_HwCheckBox_Small_Translucent = 0x7f150338;

        public static final int Widget_Emui_HwCheckBox_Translucent = 0x7f150339;

        public static final int Widget_Emui_HwClickEffectStyle = 0x7f15033a;

        public static final int Widget_Emui_HwClickEffectStyle_Dark = 0x7f15033b;

        public static final int Widget_Emui_HwClickEffectStyle_Light = 0x7f15033c;

        public static final int Widget_Emui_HwCounterTextLayout = 0x7f15033d;

        public static final int Widget_Emui_HwCounterTextLayout_Dark = 0x7f15033e;

        public static final int Widget_Emui_HwCounterTextLayout_Light = 0x7f15033f;

        public static final int Widget_Emui_HwCounterTextLayout_Translucent = 0x7f150340;

        public static final int Widget_Emui_HwDatePicker = 0x7f150341;

        public static final int Widget_Emui_HwDatePickerDialogAnim = 0x7f150344;

        public static final int Widget_Emui_HwDatePickerDialogStyle = 0x7f150345;

        public static final int Widget_Emui_HwDatePickerDialogStyle_Dark = 0x7f150346;

        public static final int Widget_Emui_HwDatePickerDialogStyle_Light = 0x7f150347;

        public static final int Widget_Emui_HwDatePickerDialogStyle_Translucent = 0x7f150348;

        public static final int Widget_Emui_HwDatePicker_Dark = 0x7f150342;

        public static final int Widget_Emui_HwDatePicker_Translucent = 0x7f150343;

        public static final int Widget_Emui_HwDotsPageIndicator = 0x7f150349;

        public static final int Widget_Emui_HwDotsPageIndicator_Dark = 0x7f15034a;

        public static final int Widget_Emui_HwDotsPageIndicator_Light = 0x7f15034b;

        public static final int Widget_Emui_HwDotsPageIndicator_Translucent = 0x7f15034c;

        public static final int Widget_Emui_HwEditText = 0x7f15034d;

        public static final int Widget_Emui_HwEditText_Dark = 0x7f15034e;

        public static final int Widget_Emui_HwEditText_Light = 0x7f15034f;

        public static final int Widget_Emui_HwEditText_Linear = 0x7f150350;

        public static final int Widget_Emui_HwEditText_Linear_Dark = 0x7f150351;

        public static final int Widget_Emui_HwEditText_Linear_Light = 0x7f150352;

        public static final int Widget_Emui_HwEditText_Linear_Translucent = 0x7f150353;

        public static final int Widget_Emui_HwEditText_Space = 0x7f150354;

        public static final int Widget_Emui_HwEditText_Space_Dark = 0x7f150355;

        public static final int Widget_Emui_HwEditText_Space_Light = 0x7f150356;

        public static final int Widget_Emui_HwEditText_Space_Translucent = 0x7f150357;

        public static final int Widget_Emui_HwEditText_Translucent = 0x7f150358;

        public static final int Widget_Emui_HwEditText_White = 0x7f150359;

        public static final int Widget_Emui_HwEditText_White_Dark = 0x7f15035a;

        public static final int Widget_Emui_HwEditText_White_Translucent = 0x7f15035b;

        public static final int Widget_Emui_HwErrorTipTextLayout = 0x7f15035c;

        public static final int Widget_Emui_HwErrorTipTextLayout_Dark = 0x7f15035d;

        public static final int Widget_Emui_HwErrorTipTextLayout_Light = 0x7f15035e;

        public static final int Widget_Emui_HwErrorTipTextLayout_Translucent = 0x7f15035f;

        public static final int Widget_Emui_HwEventBadge = 0x7f150360;

        public static final int Widget_Emui_HwEventBadge_Light = 0x7f150361;

        public static final int Widget_Emui_HwFloatingActionButton = 0x7f150362;

        public static final int Widget_Emui_HwFloatingActionButton_ButtonStyle = 0x7f150363;

        public static final int Widget_Emui_HwFloatingActionButton_CustomShadowStyle = 0x7f150364;

        public static final int Widget_Emui_HwFloatingActionButton_MicroAnimationStyle = 0x7f150365;

        public static final int Widget_Emui_HwFloatingActionsMenu = 0x7f150366;

        public static final int Widget_Emui_HwFloatingActionsMenu_CenterHorizontal = 0x7f150367;

        public static final int Widget_Emui_HwFloatingActionsMenu_Label = 0x7f150368;

        public static final int Widget_Emui_HwHelpTextLayout = 0x7f150369;

        public static final int Widget_Emui_HwHelpTextLayout_Dark = 0x7f15036a;

        public static final int Widget_Emui_HwHelpTextLayout_Light = 0x7f15036b;

        public static final int Widget_Emui_HwHelpTextLayout_Translucent = 0x7f15036c;

        public static final int Widget_Emui_HwHorizontalScrollView = 0x7f15036d;

        public static final int Widget_Emui_HwHorizontalScrollView_Dark = 0x7f15036e;

        public static final int Widget_Emui_HwHorizontalScrollView_Light = 0x7f15036f;

        public static final int Widget_Emui_HwIconTextLayout = 0x7f150370;

        public static final int Widget_Emui_HwIconTextLayout_Dark = 0x7f150371;

        public static final int Widget_Emui_HwIconTextLayout_Light = 0x7f150372;

        public static final int Widget_Emui_HwIconTextLayout_Translucent = 0x7f150373;

        public static final int Widget_Emui_HwImageButton = 0x7f150374;

        public static final int Widget_Emui_HwImageButton_Capsule = 0x7f150375;

        public static final int Widget_Emui_HwImageButton_Capsule_Dark = 0x7f150376;

        public static final int Widget_Emui_HwImageButton_Capsule_Light = 0x7f150377;

        public static final int Widget_Emui_HwImageButton_Circle = 0x7f150378;

        public static final int Widget_Emui_HwImageButton_Circle_Connected = 0x7f150379;

        public static final int Widget_Emui_HwImageButton_Circle_Connected_Dark = 0x7f15037a;

        public static final int Widget_Emui_HwImageButton_Circle_Connected_Large = 0x7f15037b;

        public static final int Widget_Emui_HwImageButton_Circle_Connected_Large_Dark = 0x7f15037c;

        public static final int Widget_Emui_HwImageButton_Circle_Connected_Large_Light = 0x7f15037d;

        public static final int Widget_Emui_HwImageButton_Circle_Connected_Light = 0x7f15037e;

        public static final int Widget_Emui_HwImageButton_Circle_Connected_Normal = 0x7f15037f;

        public static final int Widget_Emui_HwImageButton_Circle_Connected_Normal_Dark = 0x7f150380;

        public static final int Widget_Emui_HwImageButton_Circle_Connected_Normal_Light = 0x7f150381;

        public static final int Widget_Emui_HwImageButton_Circle_Default = 0x7f150382;

        public static final int Widget_Emui_HwImageButton_Circle_Default_Dark = 0x7f150383;

        public static final int Widget_Emui_HwImageButton_Circle_Default_Large = 0x7f150384;

        public static final int Widget_Emui_HwImageButton_Circle_Default_Large_Dark = 0x7f150385;

        public static final int Widget_Emui_HwImageButton_Circle_Default_Large_Light = 0x7f150386;

        public static final int Widget_Emui_HwImageButton_Circle_Default_Light = 0x7f150387;

        public static final int Widget_Emui_HwImageButton_Circle_Default_Normal = 0x7f150388;

        public static final int Widget_Emui_HwImageButton_Circle_Default_Normal_Dark = 0x7f150389;

        public static final int Widget_Emui_HwImageButton_Circle_Default_Normal_Light = 0x7f15038a;

        public static final int Widget_Emui_HwImageButton_Circle_Default_Small = 0x7f15038b;

        public static final int Widget_Emui_HwImageButton_Circle_Default_Small_Dark = 0x7f15038c;

        public static final int Widget_Emui_HwImageButton_Circle_Default_Small_Light = 0x7f15038d;

        public static final int Widget_Emui_HwImageButton_Circle_Emphasize = 0x7f15038e;

        public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Dark = 0x7f15038f;

        public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Large = 0x7f150390;

        public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Large_Dark = 0x7f150391;

        public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Large_Light = 0x7f150392;

        public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Light = 0x7f150393;

        public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Normal = 0x7f150394;

        public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Normal_Dark = 0x7f150395;

        public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Normal_Light = 0x7f150396;

        public static final int Widget_Emui_HwImageButton_Circle_Handup = 0x7f150397;

        public static final int Widget_Emui_HwImageButton_Circle_Handup_Dark = 0x7f150398;

        public static final int Widget_Emui_HwImageButton_Circle_Handup_Large = 0x7f150399;

        public static final int Widget_Emui_HwImageButton_Circle_Handup_Large_Dark = 0x7f15039a;

        public static final int Widget_Emui_HwImageButton_Circle_Handup_Large_Light = 0x7f15039b;

        public static final int Widget_Emui_HwImageButton_Circle_Handup_Light = 0x7f15039c;

        public static final int Widget_Emui_HwImageButton_Circle_Handup_Normal = 0x7f15039d;

        public static final int Widget_Emui_HwImageButton_Circle_Handup_Normal_Dark = 0x7f15039e;

        public static final int Widget_Emui_HwImageButton_Circle_Handup_Normal_Light = 0x7f15039f;

        public static final int Widget_Emui_HwImageButton_Circle_Warning = 0x7f1503a0;

        public static final int Widget_Emui_HwImageButton_Circle_Warning_Dark = 0x7f1503a1;

        public static final int Widget_Emui_HwImageButton_Circle_Warning_Light = 0x7f1503a2;

        public static final int Widget_Emui_HwImageButton_Circle_Warning_Normal = 0x7f1503a3;

        public static final int Widget_Emui_HwImageButton_Circle_Warning_Normal_Dark = 0x7f1503a4;

        public static final int Widget_Emui_HwImageButton_Circle_Warning_Normal_Light = 0x7f1503a5;

        public static final int Widget_Emui_HwImageButton_Light = 0x7f1503a6;

        public static final int Widget_Emui_HwProgressBar = 0x7f1503a7;

        public static final int Widget_Emui_HwProgressBar_Dark = 0x7f1503a8;

        public static final int Widget_Emui_HwProgressBar_FilledRing = 0x7f1503a9;

        public static final int Widget_Emui_HwProgressBar_FilledRing_Dark = 0x7f1503aa;

        public static final int Widget_Emui_HwProgressBar_FilledRing_Large = 0x7f1503ab;

        public static final int Widget_Emui_HwProgressBar_FilledRing_Large_Dark = 0x7f1503ac;

        public static final int Widget_Emui_HwProgressBar_FilledRing_Large_Light = 0x7f1503ad;

        public static final int Widget_Emui_HwProgressBar_FilledRing_Light = 0x7f1503ae;

        public static final int Widget_Emui_HwProgressBar_FilledRing_Small = 0x7f1503af;

        public static final int Widget_Emui_HwProgressBar_FilledRing_Small_Dark = 0x7f1503b0;

        public static final int Widget_Emui_HwProgressBar_FilledRing_Small_Light = 0x7f1503b1;

        public static final int Widget_Emui_HwProgressBar_Horizontal = 0x7f1503b2;

        public static final int Widget_Emui_HwProgressBar_Horizontal_Dark = 0x7f1503b3;

        public static final int Widget_Emui_HwProgressBar_Horizontal_Light = 0x7f1503b4;

        public static final int Widget_Emui_HwProgressBar_Horizontal_Translucent = 0x7f1503b5;

        public static final int Widget_Emui_HwProgressBar_Large = 0x7f1503b6;

        public static final int Widget_Emui_HwProgressBar_Large_Dark = 0x7f1503b7;

        public static final int Widget_Emui_HwProgressBar_Large_Light = 0x7f1503b8;

        public static final int Widget_Emui_HwProgressBar_Light = 0x7f1503b9;

        public static final int Widget_Emui_HwProgressBar_Small = 0x7f1503ba;

        public static final int Widget_Emui_HwProgressBar_Small_Dark = 0x7f1503bb;

        public static final int Widget_Emui_HwProgressBar_Small_Light = 0x7f1503bc;

        public static final int Widget_Emui_HwProgressBar_TickRing = 0x7f1503bd;

        public static final int Widget_Emui_HwProgressBar_TickRing_Dark = 0x7f1503be;

        public static final int Widget_Emui_HwProgressBar_TickRing_Light = 0x7f1503bf;

        public static final int Widget_Emui_HwProgressIndicator = 0x7f1503c0;

        public static final int Widget_Emui_HwProgressIndicator_Large_Dark = 0x7f1503c1;

        public static final int Widget_Emui_HwProgressIndicator_Large_Light = 0x7f1503c2;

        public static final int Widget_Emui_HwProgressIndicator_Middle_Dark = 0x7f1503c3;

        public static final int Widget_Emui_HwProgressIndicator_Middle_Light = 0x7f1503c4;

        public static final int Widget_Emui_HwProgressIndicator_Small_Dark = 0x7f1503c5;

        public static final int Widget_Emui_HwProgressIndicator_Small_Light = 0x7f1503c6;

        public static final int Widget_Emui_HwRadioButton = 0x7f1503c7;

        public static final int Widget_Emui_HwRadioButton_Dark = 0x7f1503c8;

        public static final int Widget_Emui_HwRadioButton_Light = 0x7f1503c9;

        public static final int Widget_Emui_HwRadioButton_Translucent = 0x7f1503ca;

        public static final int Widget_Emui_HwRatingBar = 0x7f1503cb;

        public static final int Widget_Emui_HwRatingBar_Dark = 0x7f1503cc;

        public static final int Widget_Emui_HwRatingBar_Indicator = 0x7f1503cd;

        public static final int Widget_Emui_HwRatingBar_Indicator_Dark = 0x7f1503ce;

        public static final int Widget_Emui_HwRatingBar_Indicator_Light = 0x7f1503cf;

        public static final int Widget_Emui_HwRatingBar_Indicator_Translucent = 0x7f1503d0;

        public static final int Widget_Emui_HwRatingBar_Light = 0x7f1503d1;

        public static final int Widget_Emui_HwRatingBar_Small = 0x7f1503d2;

        public static final int Widget_Emui_HwRatingBar_Small_Dark = 0x7f1503d3;

        public static final int Widget_Emui_HwRatingBar_Small_Light = 0x7f1503d4;

        public static final int Widget_Emui_HwRatingBar_Small_Translucent = 0x7f1503d5;

        public static final int Widget_Emui_HwRatingBar_Translucent = 0x7f1503d6;

        public static final int Widget_Emui_HwRecyclerView = 0x7f1503d7;

        public static final int Widget_Emui_HwRecyclerView_Dark = 0x7f1503d8;

        public static final int Widget_Emui_HwRecyclerView_Light = 0x7f1503d9;

        public static final int Widget_Emui_HwRecyclerView_Translucent = 0x7f1503da;

        public static final int Widget_Emui_HwScrollbarDrawable = 0x7f1503db;

        public static final int Widget_Emui_HwScrollbarView = 0x7f1503dc;

        public static final int Widget_Emui_HwScrollbarView_Arc = 0x7f1503dd;

        public static final int Widget_Emui_HwScrollbarView_Arc_Dark = 0x7f1503de;

        public static final int Widget_Emui_HwScrollbarView_Arc_Light = 0x7f1503df;

        public static final int Widget_Emui_HwScrollbarView_Dark = 0x7f1503e0;

        public static final int Widget_Emui_HwScrollbarView_Light = 0x7f1503e1;

        public static final int Widget_Emui_HwScrollbarView_Translucent = 0x7f1503e2;

        public static final int Widget_Emui_HwSearchView = 0x7f1503e3;

        public static final int Widget_Emui_HwSearchView_Dark = 0x7f1503e4;

        public static final int Widget_Emui_HwSearchView_Light = 0x7f1503e5;

        public static final int Widget_Emui_HwSearchView_Status = 0x7f1503e6;

        public static final int Widget_Emui_HwSearchView_Status_Dark = 0x7f1503e7;

        public static final int Widget_Emui_HwSearchView_Status_Light = 0x7f1503e8;

        public static final int Widget_Emui_HwSearchView_Status_Translucent = 0x7f1503e9;

        public static final int Widget_Emui_HwSearchView_Status_White = 0x7f1503ea;

        public static final int Widget_Emui_HwSearchView_Status_White_Dark = 0x7f1503eb;

        public static final int Widget_Emui_HwSearchView_Status_White_Translucent = 0x7f1503ec;

        public static final int Widget_Emui_HwSearchView_Translucent = 0x7f1503ed;

        public static final int Widget_Emui_HwSearchView_White = 0x7f1503ee;

        public static final int Widget_Emui_HwSearchView_White_Dark = 0x7f1503ef;

        public static final int Widget_Emui_HwSearchView_White_Translucent = 0x7f1503f0;

        public static final int Widget_Emui_HwSeekBar = 0x7f1503f1;

        public static final int Widget_Emui_HwSeekBar_Dark = 0x7f1503f2;

        public static final int Widget_Emui_HwSeekBar_Light = 0x7f1503f3;

        public static final int Widget_Emui_HwSeekBar_Slider = 0x7f1503f4;

        public static final int Widget_Emui_HwSeekBar_Slider_dark = 0x7f1503f5;

        public static final int Widget_Emui_HwSeekBar_Slider_light = 0x7f1503f6;

        public static final int Widget_Emui_HwSpinner = 0x7f1503f7;

        public static final int Widget_Emui_HwSpinner_Dark = 0x7f1503f8;

        public static final int Widget_Emui_HwSpinner_HwDropDownItem = 0x7f1503f9;

        public static final int Widget_Emui_HwSpinner_HwDropDownItem_Dark = 0x7f1503fa;

        public static final int Widget_Emui_HwSpinner_HwDropDownItem_Light = 0x7f1503fb;

        public static final int Widget_Emui_HwSpinner_HwDropDownItem_Translucent = 0x7f1503fc;

        public static final int Widget_Emui_HwSpinner_HwSpinnerItem = 0x7f1503fd;

        public static final int Widget_Emui_HwSpinner_HwSpinnerItem_Dark = 0x7f1503fe;

        public static final int Widget_Emui_HwSpinner_HwSpinnerItem_Light = 0x7f1503ff;

        public static final int Widget_Emui_HwSpinner_HwSpinnerItem_Translucent = 0x7f150400;

        public static final int Widget_Emui_HwSpinner_Light = 0x7f150401;

        public static final int Widget_Emui_HwSpinner_TextAppearance_DropDownHint = 0x7f150402;

        public static final int Widget_Emui_HwSpinner_Translucent = 0x7f150403;

        public static final int Widget_Emui_HwSubTabBar = 0x7f150404;

        public static final int Widget_Emui_HwSubTabBar_Dark = 0x7f150405;

        public static final int Widget_Emui_HwSubTabBar_Headline = 0x7f150406;

        public static final int Widget_Emui_HwSubTabBar_Headline_Dark = 0x7f150407;

        public static final int Widget_Emui_HwSubTabBar_Headline_Light = 0x7f150408;

        public static final int Widget_Emui_HwSubTabBar_Headline_Translucent = 0x7f150409;

        public static final int Widget_Emui_HwSubTabBar_Light = 0x7f15040a;

        public static final int Widget_Emui_HwSubTabBar_Translucent = 0x7f15040b;

        public static final int Widget_Emui_HwSubTabContentView = 0x7f15040c;

        public static final int Widget_Emui_HwSwipeRefreshLayout = 0x7f15040d;

        public static final int Widget_Emui_HwSwipeRefreshLayout_Light = 0x7f15040e;

        public static final int Widget_Emui_HwSwitch = 0x7f15040f;

        public static final int Widget_Emui_HwSwitch_Dark = 0x7f150410;

        public static final int Widget_Emui_HwSwitch_Light = 0x7f150411;

        public static final int Widget_Emui_HwSwitch_Translucent = 0x7f150412;

        public static final int Widget_Emui_HwTextView = 0x7f150413;

        public static final int Widget_Emui_HwTextView_Dark = 0x7f150414;

        public static final int Widget_Emui_HwTextView_Light = 0x7f150415;

        public static final int Widget_Emui_HwTextView_TextAppearance = 0x7f150416;

        public static final int Widget_Emui_HwTextView_TextAppearance_Dark = 0x7f150417;

        public static final int Widget_Emui_HwTextView_TextAppearance_Translucent = 0x7f150418;

        public static final int Widget_Emui_HwTextView_Translucent = 0x7f150419;

        public static final int Widget_Emui_HwTimePicker = 0x7f15041a;

        public static final int Widget_Emui_HwTimePicker_Dark = 0x7f15041b;

        public static final int Widget_Emui_HwTimePicker_Translucent = 0x7f15041c;

        public static final int Widget_Emui_HwToggle = 0x7f15041d;

        public static final int Widget_Emui_HwToggle_Dark = 0x7f15041e;

        public static final int Widget_Emui_HwToggle_Light = 0x7f15041f;

        public static final int Widget_Emui_HwToggle_Translucent = 0x7f150420;

        public static final int Widget_Emui_HwViewPager = 0x7f150421;

        public static final int Widget_Emui_HwViewPager_Dark = 0x7f150422;

        public static final int Widget_Emui_HwViewPager_Light = 0x7f150423;

        public static final int Widget_Emui_SubTabLayoutBar = 0x7f150424;

        public static final int Widget_Emui_TextAppearance_HwCounterTextLayout = 0x7f150425;

        public static final int Widget_Emui_TextAppearance_HwCounterTextLayout_Dark = 0x7f150426;

        public static final int Widget_Emui_TextAppearance_HwCounterTextLayout_Translucent = 0x7f150427;

        public static final int Widget_Emui_TextAppearance_HwErrorTipTextLayout = 0x7f150428;

        public static final int Widget_Emui_TextAppearance_HwErrorTipTextLayout_Dark = 0x7f150429;

        public static final int Widget_Emui_TextAppearance_HwErrorTipTextLayout_Translucent = 0x7f15042a;

        public static final int Widget_Emui_TextAppearance_HwHelpTextLayout = 0x7f15042b;

        public static final int Widget_Emui_TextAppearance_HwHelpTextLayout_Dark = 0x7f15042c;

        public static final int Widget_Emui_TextAppearance_HwHelpTextLayout_Translucent = 0x7f15042d;

        public static final int Widget_Fiji_HwButton = 0x7f15042e;

        public static final int Widget_Fiji_HwButton_Emphasize = 0x7f15042f;

        public static final int Widget_Fiji_HwButton_Emphasize_Light = 0x7f150430;

        public static final int Widget_MaterialComponents_ActionBar_Primary = 0x7f150431;

        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 0x7f150432;

        public static final int Widget_MaterialComponents_ActionBar_Solid = 0x7f150433;

        public static final int Widget_MaterialComponents_ActionBar_Surface = 0x7f150434;

        public static final int Widget_MaterialComponents_AppBarLayout_Primary = 0x7f150435;

        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 0x7f150436;

        public static final int Widget_MaterialComponents_AppBarLayout_Surface = 0x7f150437;

        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 0x7f150438;

        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x7f150439;

        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x7f15043a;

        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x7f15043b;

        public static final int Widget_MaterialComponents_Badge = 0x7f15043c;

        public static final int Widget_MaterialComponents_BottomAppBar = 0x7f15043d;

        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 0x7f15043e;

        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 0x7f15043f;

        public static final int Widget_MaterialComponents_BottomNavigationView = 0x7f150440;

        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 0x7f150441;

        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 0x7f150442;

        public static final int Widget_MaterialComponents_BottomSheet = 0x7f150443;

        public static final int Widget_MaterialComponents_BottomSheet_Modal = 0x7f150444;

        public static final int Widget_MaterialComponents_Button = 0x7f150445;

        public static final int Widget_MaterialComponents_Button_Icon = 0x7f150446;

        public static final int Widget_MaterialComponents_Button_OutlinedButton = 0x7f150447;

        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 0x7f150448;

        public static final int Widget_MaterialComponents_Button_TextButton = 0x7f150449;

        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 0x7f15044a;

        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 0x7f15044b;

        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 0x7f15044c;

        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 0x7f15044d;

        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 0x7f15044e;

        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 0x7f15044f;

        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 0x7f150450;

        public static final int Widget_MaterialComponents_CardView = 0x7f150451;

        public static final int Widget_MaterialComponents_CheckedTextView = 0x7f150452;

        public static final int Widget_MaterialComponents_ChipGroup = 0x7f150457;

        public static final int Widget_MaterialComponents_Chip_Action = 0x7f150453;

        public static final int Widget_MaterialComponents_Chip_Choice = 0x7f150454;

        public static final int Widget_MaterialComponents_Chip_Entry = 0x7f150455;

        public static final int Widget_MaterialComponents_Chip_Filter = 0x7f150456;

        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 0x7f150458;

        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 0x7f150459;

        public static final int Widget_MaterialComponents_CompoundButton_Switch = 0x7f15045a;

        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 0x7f15045b;

        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 0x7f15045c;

        public static final int Widget_MaterialComponents_FloatingActionButton = 0x7f15045d;

        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 0x7f15045e;

        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 0x7f15045f;

        public static final int Widget_MaterialComponents_MaterialCalendar = 0x7f150460;

        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 0x7f150461;

        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 0x7f150465;

        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 0x7f150462;

        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x7f150463;

        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 0x7f150464;

        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 0x7f150466;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 0x7f150467;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 0x7f150468;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 0x7f150469;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 0x7f15046a;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 0x7f15046b;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 0x7f15046c;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 0x7f15046d;

        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 0x7f15046e;

        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 0x7f15046f;

        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 0x7f150470;

        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 0x7f150471;

        public static final int Widget_MaterialComponents_NavigationView = 0x7f150472;

        public static final int Widget_MaterialComponents_PopupMenu = 0x7f150473;

        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f150474;

        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f150475;

        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 0x7f150476;

        public static final int Widget_MaterialComponents_Snackbar = 0x7f150477;

        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 0x7f150478;

        public static final int Widget_MaterialComponents_TabLayout = 0x7f150479;

        public static final int Widget_MaterialComponents_TabLayout_Colored = 0x7f15047a;

        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 0x7f15047b;

        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 0x7f15047c;

        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f15047d;

        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f15047e;

        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f15047f;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 0x7f150480;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 0x7f150481;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 0x7f150482;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 0x7f150483;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 0x7f150484;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 0x7f150485;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 0x7f150486;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 0x7f150487;

        public static final int Widget_MaterialComponents_TextView = 0x7f150488;

        public static final int Widget_MaterialComponents_Toolbar = 0x7f150489;

        public static final int Widget_MaterialComponents_Toolbar_Primary = 0x7f15048a;

        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 0x7f15048b;

        public static final int Widget_MaterialComponents_Toolbar_Surface = 0x7f15048c;

        public static final int Widget_Support_CoordinatorLayout = 0x7f15048d;

        public static final int accessory_pad_theme = 0x7f15048e;

        public static final int activity_dialog_theme = 0x7f150490;

        public static final int activity_style_white = 0x7f150491;

        public static final int alertTitle_default = 0x7f150493;

        public static final int anim_dialog = 0x7f150494;

        public static final int anim_popupwindow = 0x7f150495;

        public static final int base_horizontal_divider = 0x7f150496;

        public static final int black_15sp = 0x7f150498;

        public static final int black_15sp_100alpha = 0x7f150499;

        public static final int black_default = 0x7f15049a;

        public static final int check_update_horizontal_divider = 0x7f15049c;

        public static final int columnMore = 0x7f15049d;

        public static final int columnSubTitle = 0x7f15049e;

        public static final int columnTitle = 0x7f15049f;

        public static final int custom_pop_up_window = 0x7f1504a0;

        public static final int dialog_btn_default = 0x7f1504a4;

        public static final int dialog_city_recommend_text = 0x7f1504a5;

        public static final int dialog_indicator_text = 0x7f1504a6;

        public static final int dialog_text = 0x7f1504a7;

        public static final int dividing_line_style = 0x7f1504a8;

        public static final int emphasize = 0x7f1504a9;

        public static final int emui11_1_advanced_card_view = 0x7f1504aa;

        public static final int emui5_alertTitle_default = 0x7f1504ab;

        public static final int emui5_dialog_btn_default = 0x7f1504ac;

        public static final int emui_list_twoline_item_style_fix = 0x7f1504ad;

        public static final int emui_white_button_bg = 0x7f1504ae;

        public static final int fiji_Click_Theme = 0x7f1504af;

        public static final int hiscenario_button = 0x7f1504b1;

        public static final int horizontal_divider_margin_0 = 0x7f1504b4;

        public static final int horizontal_divider_margin_start_16 = 0x7f1504b5;

        public static final int horizontal_divider_margin_start_40 = 0x7f1504b6;

        public static final int horizontal_divider_margin_start_64 = 0x7f1504b7;

        public static final int hwcheckboxSelectAction = 0x7f1504b8;

        public static final int hwcheckboxSelectActionSquare = 0x7f1504b9;

        public static final int line_horizontal_middle_gray = 0x7f1504be;

        public static final int pad_theme = 0x7f1504c8;

        public static final int permissionDialog = 0x7f1504ca;

        public static final int perrier_CustomDialog = 0x7f1504cb;

        public static final int perrier_Emui_RadioButton = 0x7f1504cc;

        public static final int perrier_Home_Custom_Dialog_Style = 0x7f1504cd;

        public static final int perrier_Widget_Emui_ProgressBar = 0x7f1504ce;

        public static final int popMenuStyle = 0x7f1504cf;

        public static final int popMenuText = 0x7f1504d0;

        public static final int redboxButton = 0x7f1504d1;

        public static final int setting_about_item_right_image = 0x7f1504d2;

        public static final int setting_about_item_text = 0x7f1504d3;

        public static final int split_line_horizontal_middle_gray = 0x7f1504d6;

        public static final int stereoListTextStyle = 0x7f1504d7;

        public static final int stereoTextStyle = 0x7f1504d8;

        public static final int transparentText = 0x7f1504da;

        public static final int zoneSubColumnTitle = 0x7f1504de;
    
    }

    /**
     * Resource IDs for animation files, kept in sync with the packaged resource table by the Android
     * build. A value that does not match that table makes a lookup fail at run time or load a
     * different resource. Fields are static final int constants, so javac copies each value into every
     * class that reads it. Code compiled against older values keeps those old numbers until it is
     * compiled again.
     */
    public static final class anim {
    /**
     * Android resource IDs use the form 0xPPTTEEEE: package byte, type byte, then entry index.
     * Here 2130771968 is 0x7F010000, so package 0x7F, type 0x01, entry 0. Every field in this
     * class shares the 0x7F01 prefix.
     */
    public static final int abc_fade_in = 2130771968;

    public static final int abc_fade_out = 2130771969;

    public static final int abc_grow_fade_in_from_bottom = 2130771970;

    public static final int abc_popup_enter = 2130771971;

    public static final int abc_popup_exit = 2130771972;

    public static final int abc_shrink_fade_out_from_bottom = 2130771973;

    public static final int abc_slide_in_bottom = 2130771974;

    public static final int abc_slide_in_top = 2130771975;

    public static final int abc_slide_out_bottom = 2130771976;

    public static final int abc_slide_out_top = 2130771977;

    public static final int abc_tooltip_enter = 2130771978;

    public static final int abc_tooltip_exit = 2130771979;

    /**
     * Entry indexes need not be consecutive, so code must never compute an ID by adding an offset
     * to a neighbouring field.
     */
    public static final int anim_activity_out = 2130771988;

    public static final int animation_close_exit = 2130771991;

    public static final int animation_open_enter = 2130771992;

    public static final int bsp_day_picker_slide_down = 2130771996;

    public static final int bsp_day_picker_slide_up = 2130771997;

    public static final int bsp_month_picker_slide_down = 2130771998;

    public static final int bsp_month_picker_slide_up = 2130771999;

    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130772000;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130772001;

    public static final int btn_checkbox_to_checked_icon_null_animation = 2130772002;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130772003;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130772004;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130772005;

    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130772006;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130772007;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772008;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772009;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772010;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772011;

    public static final int catalyst_fade_in = 2130772012;

    public static final int catalyst_fade_out = 2130772013;

    public static final int catalyst_push_up_in = 2130772014;

    public static final int catalyst_push_up_out = 2130772015;

    public static final int catalyst_slide_down = 2130772016;

    public static final int catalyst_slide_up = 2130772017;

    public static final int close_enter = 2130772018;

    public static final int close_exit = 2130772019;

    public static final int content_speaker_custom_dialog_exit = 2130772020;

    public static final int country_select_fade_in = 2130772021;

    public static final int country_select_fade_out = 2130772022;

    /**
     * Despite the interpolator name, this ID sits in the same 0x7F01 type range as the animations.
     * A lookup must use the matching resource loader, or it fails.
     */
    public static final int cubic_bezier_interpolator_type_20_80 = 2130772023;

    public static final int design_bottom_sheet_slide_in = 2130772025;

    public static final int design_bottom_sheet_slide_out = 2130772026;

    public static final int design_snackbar_in = 2130772027;

    public static final int design_snackbar_out = 2130772028;

    public static final int dialog_exit_scale_animation = 2130772031;

    public static final int dialog_open_scale_animation = 2130772032;

    public static final int fade_in = 2130772033;

    public static final int fade_out = 2130772034;

    public static final int fragment_close_enter = 2130772035;

    public static final int fragment_close_exit = 2130772036;

    public static final int fragment_fade_enter = 2130772037;

    public static final int fragment_fade_exit = 2130772038;

    public static final int fragment_fast_out_extra_slow_in = 2130772039;

    public static final int fragment_open_enter = 2130772040;

    public static final int fragment_open_exit = 2130772041;

    /**
     * These IDs differ from the similarly named bsp_ and slide_ entries, so each refers to its own
     * resource file. Swapping one for another silently changes which animation plays.
     */
    public static final int hiscenario_activity_slide_left_out = 2130772042;

    public static final int hiscenario_activity_slide_right_in = 2130772043;

    public static final int hiscenario_author_anim = 2130772044;

    public static final int hiscenario_author_curve = 2130772045;

    public static final int hiscenario_bsp_day_picker_slide_down = 2130772046;

    public static final int hiscenario_bsp_day_picker_slide_up = 2130772047;

    public static final int hiscenario_bsp_month_picker_slide_down = 2130772048;

    public static final int hiscenario_bsp_month_picker_slide_up = 2130772049;

    public static final int hiscenario_card_click = 2130772050;

    public static final int hiscenario_device_click_start = 2130772051;

    public static final int hiscenario_fragment_slide_left_in = 2130772052;

    public static final int hiscenario_fragment_slide_left_out = 2130772053;

    public static final int hiscenario_fragment_slide_right_in = 2130772054;

    public static final int hiscenario_fragment_slide_right_out = 2130772055;

    public static final int hiscenario_map_pin = 2130772056;

    public static final int hiscenario_popupwindow_down = 2130772057;

    public static final int hiscenario_pull_to_refresh_reverse_animation = 2130772058;

    public static final int hiscenario_slide_down = 2130772059;

    public static final int hiscenario_slide_in_left = 2130772060;

    public static final int hiscenario_slide_up = 2130772061;

    public static final int hiscenario_standard_curve_interpolator_type_20_80 = 2130772062;

    public static final int hiscenario_standard_curve_interpolator_type_40_80 = 2130772063;

    public static final int hwalphaindexerlistview_popup_window_hide = 2130772064;

    public static final int hwalphaindexerlistview_popup_window_show = 2130772065;

    public static final int hwalphaindexerlistview_translate_bottom2top = 2130772066;

    public static final int hwalphaindexerlistview_translate_top2bottom = 2130772067;

    public static final int hwcheckbox_fast_out_slow_in = 2130772068;

    public static final int hwdatepicker_decelerate_cubic = 2130772069;

    public static final int hwdatepicker_decelerate_quint = 2130772070;

    public static final int hwdatepicker_dialog_enter = 2130772071;

    public static final int hwdatepicker_dialog_exit = 2130772072;

    public static final int hwedittext_cycle_7 = 2130772073;

    public static final int hwedittext_shake = 2130772074;

    public static final int hwfab_close_anim = 2130772075;

    public static final int hwfab_item_close_anim = 2130772076;

    public static final int hwfab_item_label_close_anim = 2130772077;

    public static final int hwfab_item_label_open_anim = 2130772078;

    public static final int hwfab_item_open_anim = 2130772079;

    public static final int hwfab_open_anim = 2130772080;

    public static final int hwseekbar_tips_window_exit = 2130772081;

    public static final int hwtimepicker_decelerate_cubic = 2130772082;

    public static final int hwtimepicker_decelerate_quint = 2130772083;

    public static final int hwtimepicker_dialog_enter = 2130772084;

    public static final int hwtimepicker_dialog_exit = 2130772085;

    public static final int in_from_bottom = 2130772086;

    public static final int in_from_left = 2130772087;

    public static final int in_from_right = 2130772088;

    public static final int loading_anim = 2130772089;

    public static final int mtrl_bottom_sheet_slide_in = 2130772090;

    public static final int mtrl_bottom_sheet_slide_out = 2130772091;

    public static final int mtrl_card_lowers_interpolator = 2130772092;

    /**
     * no_anim and no_animation have separate IDs and are not interchangeable by value, even where
     * they may look alike on screen.
     */
    public static final int no_anim = 2130772093;

    public static final int no_animation = 2130772094;

    public static final int open_enter = 2130772095;

    public static final int open_exit = 2130772096;

    public static final int out_to_bottom = 2130772097;

    public static final int out_to_left = 2130772098;

    public static final int out_to_right = 2130772099;

    public static final int perrier_add_subclass_device_loading = 2130772100;

    public static final int perrier_hwradiobutton_bg_enter = 2130772101;

    public static final int perrier_hwradiobutton_bg_exit = 2130772102;

    public static final int perrier_hwradiobutton_inner_bg_2_off = 2130772103;

    public static final int perrier_hwradiobutton_inner_bg_2_on = 2130772104;

    public static final int perrier_hwradiobutton_interpolator_type_20_90 = 2130772105;

    public static final int perrier_hwradiobutton_scale_enter = 2130772106;

    public static final int perrier_hwradiobutton_scale_exit = 2130772107;

    public static final int perrier_hwradiobutton_touch_scale = 2130772108;

    public static final int pull_to_refresh_reverse_animation = 2130772109;

    public static final int push_bottom_in = 2130772110;

    /**
     * The field name must match the resource file name exactly, spelling included, because the
     * build derives the field from that name.
     */
    public static final int push_buttom_out = 2130772111;

    public static final int rns_slide_in_from_left = 2130772112;

    public static final int rns_slide_in_from_right = 2130772113;

    public static final int rns_slide_out_to_left = 2130772114;

    public static final int rns_slide_out_to_right = 2130772115;

    public static final int rotate_anim = 2130772116;

    public static final int rotate_loading = 2130772117;

    public static final int router_act_anim_close_exit = 2130772118;

    public static final int router_act_anim_open_enter = 2130772119;

    public static final int router_close_exit = 2130772120;

    public static final int router_no_anim = 2130772121;

    public static final int router_slide_in_from_left = 2130772122;

    public static final int router_slide_in_from_right = 2130772123;

    public static final int router_slide_out_to_left = 2130772124;

    public static final int router_slide_out_to_right = 2130772125;

    public static final int scan_ble_device_small_to_biger = 2130772130;

    public static final int scan_hilink_device = 2130772131;

    public static final int scan_hilink_device_small = 2130772132;

    public static final int slide_in_bottom = 2130772133;

    public static final int slide_in_from_right = 2130772134;

    public static final int slide_out_to_left = 2130772135;

    public static final int slide_out_top = 2130772136;
    }

    /**
     * Resource IDs for property animators and state-list animators. These carry the type prefix
     * 0x7F02, distinct from the 0x7F01 range in R$anim. A view-animation ID and an animator ID are
     * therefore never equal, even when their names match.
     */
    public static final class animator {
    /**
     * 2130837504 is 0x7F020000: package 0x7F, type 0x02, entry 0. Entries in this class run up by
     * one from there, through 2130837558 at entry 54.
     */
    public static final int design_appbar_state_list_animator = 2130837504;

    public static final int design_fab_hide_motion_spec = 2130837505;

    public static final int design_fab_show_motion_spec = 2130837506;

    public static final int hwcheckbox_edge_anim_enter = 2130837507;

    public static final int hwcheckbox_edge_anim_exit = 2130837508;

    public static final int hwcheckbox_inner_anim_enter = 2130837509;

    public static final int hwcheckbox_inner_anim_exit = 2130837510;

    public static final int hwcheckbox_inner_bg_2_off = 2130837511;

    public static final int hwcheckbox_inner_bg_2_on = 2130837512;

    public static final int hwcheckbox_on_bg_path_enter = 2130837513;

    public static final int hwcheckbox_on_bg_path_exit = 2130837514;

    public static final int hwcheckbox_path_on_anim_exit = 2130837515;

    /**
     * The _lite names are separate resources with their own IDs from the hwfab_ entries in R$anim.
     * Passing one of these where an R$anim ID is expected loads from the wrong resource type.
     */
    public static final int hwfab_close_anim_lite = 2130837516;

    public static final int hwfab_item_close_anim_lite = 2130837517;

    public static final int hwfab_item_label_close_anim_lite = 2130837518;

    public static final int hwfab_item_label_open_anim_lite = 2130837519;

    public static final int hwfab_item_open_anim_lite = 2130837520;

    public static final int hwfab_open_anim_lite = 2130837521;

    public static final int hwradiobutton_bg_enter = 2130837522;

    /**
     * The _dark and _translucent variants each have their own ID. Choosing among them is done by
     * the code that reads these fields; the ID alone does not follow the theme.
     */
    public static final int hwradiobutton_bg_enter_dark = 2130837523;

    public static final int hwradiobutton_bg_enter_translucent = 2130837524;

    public static final int hwradiobutton_bg_exit = 2130837525;

    public static final int hwradiobutton_bg_exit_dark = 2130837526;

    public static final int hwradiobutton_bg_exit_translucent = 2130837527;

    public static final int hwradiobutton_inner_bg_2_off = 2130837528;

    public static final int hwradiobutton_inner_bg_2_off_dark = 2130837529;

    public static final int hwradiobutton_inner_bg_2_off_translucent = 2130837530;

    public static final int hwradiobutton_inner_bg_2_on = 2130837531;

    public static final int hwradiobutton_inner_bg_2_on_dark = 2130837532;

    public static final int hwradiobutton_inner_bg_2_on_translucent = 2130837533;

    public static final int hwradiobutton_scale_enter = 2130837534;

    public static final int hwradiobutton_scale_exit = 2130837535;

    public static final int hwradiobutton_touch_scale = 2130837536;

    public static final int hwswitch_track_2_off = 2130837537;

    public static final int hwswitch_track_2_off_dark = 2130837538;

    public static final int hwswitch_track_2_off_translucent = 2130837539;

    public static final int hwswitch_track_2_on = 2130837540;

    public static final int hwswitch_track_2_on_dark = 2130837541;

    public static final int hwswitch_track_2_on_translucent = 2130837542;

    public static final int hwswitch_track_border_2_off_dark = 2130837543;

    public static final int hwswitch_track_border_2_off_translucent = 2130837544;

    public static final int hwswitch_track_border_2_on_dark = 2130837545;

    public static final int hwswitch_track_border_2_on_translucent = 2130837546;

    public static final int mtrl_btn_state_list_anim = 2130837547;

    public static final int mtrl_btn_unelevated_state_list_anim = 2130837548;

    public static final int mtrl_card_state_list_anim = 2130837549;

    public static final int mtrl_chip_state_list_anim = 2130837550;

    public static final int mtrl_extended_fab_change_size_motion_spec = 2130837551;

    public static final int mtrl_extended_fab_hide_motion_spec = 2130837552;

    public static final int mtrl_extended_fab_show_motion_spec = 2130837553;

    public static final int mtrl_extended_fab_state_list_animator = 2130837554;

    public static final int mtrl_fab_hide_motion_spec = 2130837555;

    public static final int mtrl_fab_show_motion_spec = 2130837556;

    public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837557;

    public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837558;
    }

    /**
     * Resource IDs for array resources, with type prefix 0x7F03. Values are inlined into callers at
     * compile time, like the other R classes.
     */
    public static final class array {
    /**
     * 2130903041 is 0x7F030001, which is entry 1 of type 0x03. The first entry listed here is
     * therefore not at index 0, and the later indexes skip values.
     */
    public static final int age_group = 2130903041;

    public static final int artist_names = 2130903055;

    public static final int banner_whitelist_urls = 2130903056;

    public static final int coolplay_whitelist_urls = 2130903067;

    public static final int device_category = 2130903072;

    public static final int dst_7days_array = 2130903083;

    /**
     * Each faq_language_ entry is its own array with its own ID. Which array applies is decided by
     * the code that reads them, not by these constants.
     */
    public static final int faq_language_ar_country = 2130903086;

    public static final int faq_language_country = 2130903087;

    public static final int faq_language_de_country = 2130903088;

    public static final int faq_language_el_country = 2130903089;

    public static final int faq_language_en_country = 2130903090;

    public static final int faq_language_es_country = 2130903091;

    public static final int faq_language_fa_country = 2130903092;

    public static final int faq_language_fr_country = 2130903093;

    public static final int faq_language_my_country = 2130903094;

    public static final int faq_language_nl_country = 2130903095;

    public static final int faq_language_pt_country = 2130903096;

    public static final int faq_language_ro_country = 2130903097;

    public static final int faq_language_ru_country = 2130903098;

    public static final int faq_language_zh_country_code = 2130903099;

    public static final int feedback_homevision_fault_code = 2130903100;

    public static final int feedback_homevision_fault_type = 2130903101;

    public static final int feedback_homevision_fault_type_oversea = 2130903102;

    public static final int feedback_speaker_fault_code = 2130903103;

    public static final int global_knowledge_support_language = 2130903104;

    public static final int hilink_device_room_array = 2130903105;

    public static final int hiscenario_light_mode = 2130903106;

    public static final int host_operation_sub_items = 2130903110;

    public static final int language = 2130903120;

    public static final int language_content = 2130903121;

    public static final int language_content_fiji = 2130903122;

    public static final int language_fiji = 2130903125;

    public static final int list_commonData = 2130903129;

    public static final int list_day_of_week_name = 2130903130;

    public static final int list_repeat_name = 2130903131;

    public static final int list_url_allow = 2130903132;

    public static final int music_albumIds = 2130903134;

    public static final int music_names = 2130903135;

    public static final int music_tokens_urls = 2130903136;

    public static final int psi_dft_eventid = 2130903137;

    public static final int psi_dft_op = 2130903138;

    public static final int psi_dft_type = 2130903139;

    public static final int router_beta_whitelist_add = 2130903143;

    public static final int router_subcategory = 2130903144;

    public static final int system_country = 2130903151;

    public static final int system_language = 2130903152;

    public static final int voip_rule_interval = 2130903153;

    public static final int voip_rule_suffix = 2130903154;
    }

    /**
     * Resource IDs for boolean resources, with type prefix 0x7F05. Reading the actual true or false
     * value still goes through Resources at run time.
     */
    public static final class bool {
    /**
     * 2131034112 is 0x7F050000: package 0x7F, type 0x05, entry 0.
     */
    public static final int abc_action_bar_embed_tabs = 2131034112;

    public static final int abc_allow_stacked_button_bar = 2131034113;

    public static final int abc_config_actionMenuItemAllCaps = 2131034114;

    public static final int ga_autoActivityTracking = 2131034115;

    public static final int ga_dryRun = 2131034116;

    public static final int ga_optOut = 2131034117;

    public static final int ga_reportUncaughtExceptions = 2131034118;

    public static final int hwadvancedcardview_click_enable = 2131034119;

    public static final int hwedittext_is_single_line = 2131034120;

    public static final int hwprogressBar_glowing_enabled = 2131034121;

    public static final int mtrl_btn_textappearance_all_caps = 2131034122;
    }

    /**
     * Holds the int resource IDs for colors, one constant per name, to be passed to calls such as
     * ContextCompat.getColor. Each value has to match the entry in the resource table packaged with
     * the app, or lookups get the wrong color or fail with Resources.NotFoundException. Java inlines
     * static final int constants into the code that uses them, so editing a value here does not change
     * callers that are already built.
     */
    public static final class color {
    /**
     * Each ID splits into parts by the Android resource ID layout. For example, 2131099648 is
     * 0x7F060000: 0x7F is the app package, 0x06 is the color type, and 0x0000 is the entry index.
     * Within this block the values rise as the names go in sorted order.
     */
    public static final int CS_black_10_percent = 2131099648;
    public static final int CS_black_15_percent = 2131099649;
    public static final int CS_blue_text = 2131099650;
    public static final int CS_gray_color = 2131099651;
    public static final int CS_red_color = 2131099652;
    public static final int CS_white = 2131099653;
    public static final int CS_white_30_percent = 2131099654;
    public static final int aar_black = 2131099655;
    public static final int aar_gray = 2131099656;
    public static final int aar_line_divide = 2131099657;
    public static final int aar_text_black = 2131099658;
    public static final int aar_white = 2131099659;
    /**
     * The abc_ entries are separate resources with their own IDs, so they can be addressed apart
     * from the app's own colors.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099660;
    public static final int abc_background_cache_hint_selector_material_light = 2131099661;
    public static final int abc_btn_colored_borderless_text_material = 2131099662;
    public static final int abc_btn_colored_text_material = 2131099663;
    public static final int abc_color_highlight_material = 2131099664;
    public static final int abc_decor_view_status_guard = 2131099665;
    public static final int abc_decor_view_status_guard_light = 2131099666;
    public static final int abc_hint_foreground_material_dark = 2131099667;
    public static final int abc_hint_foreground_material_light = 2131099668;
    public static final int abc_primary_text_disable_only_material_dark = 2131099669;
    public static final int abc_primary_text_disable_only_material_light = 2131099670;
    public static final int abc_primary_text_material_dark = 2131099671;
    public static final int abc_primary_text_material_light = 2131099672;
    public static final int abc_search_url_text = 2131099673;
    public static final int abc_search_url_text_normal = 2131099674;
    public static final int abc_search_url_text_pressed = 2131099675;
    public static final int abc_search_url_text_selected = 2131099676;
    public static final int abc_secondary_text_material_dark = 2131099677;
    public static final int abc_secondary_text_material_light = 2131099678;
    public static final int abc_tint_btn_checkable = 2131099679;
    public static final int abc_tint_default = 2131099680;
    public static final int abc_tint_edittext = 2131099681;
    public static final int abc_tint_seek_thumb = 2131099682;
    public static final int abc_tint_spinner = 2131099683;
    public static final int abc_tint_switch_track = 2131099684;
    public static final int about_color = 2131099689;
    public static final int accent_material_dark = 2131099690;
    public static final int accent_material_light = 2131099691;
    public static final int actionsheet_gray = 2131099692;
    public static final int add_device_btn = 2131099695;
    public static final int add_device_click_bg = 2131099696;
    public static final int add_device_qrcode_bg_color = 2131099700;
    public static final int add_device_qrcode_click_color = 2131099701;
    public static final int add_device_qrcode_scan_activity_title_color = 2131099702;
    public static final int add_device_scan_btn = 2131099707;
    public static final int add_device_scan_enabled = 2131099708;
    public static final int add_device_scan_enabled_f = 2131099709;
    public static final int add_device_scan_normal = 2131099710;
    public static final int add_device_setting_device_name_layout = 2131099711;
    public static final int album_times_end_color = 2131099778;
    public static final int album_times_start_color = 2131099779;
    public static final int androidx_core_ripple_material_light = 2131099781;
    public static final int androidx_core_secondary_text_default_material_light = 2131099782;
    public static final int app_background = 2131099783;
    public static final int background_floating_material_dark = 2131099792;
    public static final int background_floating_material_light = 2131099793;
    public static final int background_material_dark = 2131099794;
    public static final int background_material_light = 2131099795;
    public static final int background_skill = 2131099798;
    public static final int banner_select_white = 2131099802;
    public static final int banner_white = 2131099803;
    public static final int base_dialog_button_text = 2131099804;
    public static final int base_dialog_sub_title = 2131099805;
    public static final int base_dialog_title = 2131099806;
    public static final int base_subtablayout_bg_blur = 2131099807;
    public static final int base_subtablayout_click_effect_color = 2131099808;
    public static final int base_subtablayout_emui_accent = 2131099809;
    public static final int base_subtablayout_emui_color_bg = 2131099810;
    public static final int base_subtablayout_emui_subtab_text_off = 2131099811;
    public static final int base_subtablayout_emui_subtab_text_on = 2131099812;
    public static final int base_subtablayout_indicator_color = 2131099813;
    public static final int base_subtablayout_title_fiji = 2131099814;
    public static final int black = 2131099818;
    public static final int black_10 = 2131099820;
    public static final int black_100 = 2131099821;
    public static final int black_100alpha = 2131099822;
    public static final int black_10alpha = 2131099823;
    public static final int black_15_percent = 2131099824;
    public static final int black_15alpha = 2131099825;
    public static final int black_1919 = 2131099826;
    public static final int black_20_alpha = 2131099827;
    public static final int black_20alpha = 2131099828;
    public static final int black_30alpha = 2131099829;
    public static final int black_38alpha = 2131099830;
    public static final int black_3alpha = 2131099831;
    public static final int black_40_alpha = 2131099832;
    public static final int black_40alpha = 2131099833;
    public static final int black_50 = 2131099835;
    public static final int black_50_alpha = 2131099836;
    public static final int black_50_transparent = 2131099837;
    public static final int black_50alpha = 2131099838;
    public static final int black_50alpha_can_disable = 2131099839;
    public static final int black_5alpha = 2131099840;
    public static final int black_5alpha_command = 2131099841;
    public static final int black_60_alpha = 2131099842;
    public static final int black_60alpha = 2131099843;
    public static final int black_65alpha = 2131099844;
    public static final int black_70alpha = 2131099845;
    public static final int black_75 = 2131099846;
    public static final int black_75alpha = 2131099847;
    public static final int black_85alpha = 2131099848;
    public static final int black_8alpha = 2131099849;
    public static final int black_90_alpha = 2131099850;
    public static final int black_90alpha = 2131099851;
    public static final int black_normal = 2131099852;
    public static final int black_text = 2131099854;
    public static final int black_text_name = 2131099855;
    public static final int blue_005 = 2131099857;
    public static final int blue_100alpha = 2131099858;
    public static final int blue_20alpha = 2131099859;
    public static final int blue_can_disable = 2131099860;
    public static final int blur_color = 2131099863;
    public static final int blur_color_with_no_alpha = 2131099864;
    public static final int bottom_color = 2131099866;
    public static final int bridge_add_background = 2131099870;
    public static final int bridge_add_background_emui = 2131099871;
    public static final int bridge_add_line_grey = 2131099872;
    public static final int bridge_add_text_color_high = 2131099873;
    public static final int bridge_add_text_color_high_disable = 2131099874;
    public static final int bridge_add_text_color_light = 2131099875;
    public static final int bridge_scene_line = 2131099876;
    public static final int bridge_speaker_bottom_button_background = 2131099877;
    public static final int bright_foreground_disabled_material_dark = 2131099878;
    public static final int bright_foreground_disabled_material_light = 2131099879;
    public static final int bright_foreground_inverse_material_dark = 2131099880;
    public static final int bright_foreground_inverse_material_light = 2131099881;
    public static final int bright_foreground_material_dark = 2131099882;
    public static final int bright_foreground_material_light = 2131099883;
    public static final int bsp_circle_background = 2131099884;
    public static final int bsp_date_picker_view_animator = 2131099885;
    public static final int bsp_text_color_disabled_dark = 2131099886;
    public static final int bsp_text_color_disabled_light = 2131099887;
    public static final int bsp_text_color_primary_light = 2131099888;
    public static final int button_material_dark = 2131099889;
    public static final int button_material_light = 2131099890;
    public static final int cache_string_color = 2131099891;
    public static final int card_item_default_color = 2131099892;
    public static final int cardview_dark_background = 2131099893;
    public static final int cardview_light_background = 2131099894;
    public static final int cardview_shadow_end_color = 2131099895;
    public static final int cardview_shadow_start_color = 2131099896;
    public static final int catalyst_logbox_background = 2131099897;
    public static final int catalyst_redbox_background = 2131099898;
    public static final int checkbox_themeable_attribute_color = 2131099921;
    public static final int chencking_color0 = 2131099922;
    public static final int clock_content = 2131099932;
    public static final int clock_dialog_background_color = 2131099933;
    public static final int clock_line_divide = 2131099934;
    public static final int colorAccent = 2131099939;
    public static final int colorBar = 2131099940;
    public static final int colorBlack = 2131099941;
    public static final int colorBlue = 2131099942;
    public static final int colorPrimary = 2131099943;
    public static final int colorPrimaryDark = 2131099944;
    public static final int colorRed = 2131099945;
    public static final int colorWhite = 2131099946;
    public static final int color_005bba = 2131099947;
    public static final int color_007dff = 2131099948;
    public static final int color_3_1a = 2131099949;
    public static final int color_4dffffff = 2131099950;
    public static final int color_activity_main = 2131099952;
    public static final int color_black = 2131099955;
    public static final int color_black_t20p = 2131099956;
    public static final int color_black_t90p = 2131099957;
    public static final int color_blue = 2131099958;
    public static final int color_button_blue = 2131099959;
    public static final int color_button_red = 2131099960;
    public static final int color_button_selected_foreground = 2131099961;
    public static final int color_button_unselected_foreground = 2131099962;
    public static final int color_device_card_background = 2131099969;
    public static final int color_dialog_bg = 2131099972;
    public static final int color_dialog_title = 2131099973;
    public static final int color_dialog_title_new = 2131099974;
    public static final int color_gray = 2131099977;
    public static final int color_line_activate = 2131099981;
    public static final int color_nps_list_diviver = 2131099984;
    public static final int color_popwindow_background = 2131099985;
    public static final int color_positive_30alpha_background = 2131099986;
    public static final int color_positive_background = 2131099987;
    public static final int color_red_star = 2131099988;
    public static final int color_score_button_end = 2131099990;
    public static final int color_score_button_start = 2131099994;
    public static final int color_score_button_start_pressed = 2131099995;
    public static final int color_score_white_primary = 2131100010;
    public static final int color_text_blue = 2131100011;
    public static final int color_transparent = 2131100012;
    public static final int color_white = 2131100029;
    public static final int color_white_60p = 2131100030;
    public static final int color_white_background = 2131100031;
    public static final int color_white_t20p = 2131100032;
    public static final int color_white_t50p = 2131100033;
    public static final int color_white_t60p = 2131100034;
    public static final int color_white_t90p = 2131100035;
    public static final int column_sub_title = 2131100037;
    public static final int column_title = 2131100038;
    public static final int comm_base_dialog_divider_color = 2131100039;
    public static final int comm_base_dialog_title_color = 2131100040;
    public static final int common_bottom_navigationview_bg_color = 2131100042;
    public static final int common_divider_color = 2131100043;
    public static final int common_emui_background_color = 2131100044;
    public static final int common_emui_dialog_background_color = 2131100046;
    public static final int common_emui_text_primary_activated_color = 2131100050;
    public static final int common_emui_text_primary_normal_color = 2131100051;
    public static final int common_emui_toast_new_bg = 2131100052;
    public static final int common_emui_toast_new_color = 2131100053;
    public static final int common_title_action_bar = 2131100054;
    public static final int common_ui_button_black_text = 2131100055;
    public static final int common_ui_button_normal_text = 2131100056;
    public static final int container_bg = 2131100061;
    public static final int content_speaker_audio_shortcut_bg = 2131100062;
    public static final int content_speaker_sound_effect_bg = 2131100063;
    public static final int content_speaker_timer_pick = 2131100064;
    public static final int content_speaker_timer_shadow = 2131100065;
    public static final int corner_other_background_color = 2131100067;
    public static final int corner_vip_background_color = 2131100068;
    public static final int corner_vip_text_color = 2131100069;
    public static final int current_speaker_status = 2131100070;
    public static final int custom_dialog_ok_text = 2131100074;
    public static final int delete = 2131100081;
    public static final int design_bottom_navigation_shadow_color = 2131100082;
    public static final int design_box_stroke_color = 2131100083;
    public static final int design_dark_default_color_background = 2131100084;
    public static final int design_dark_default_color_error = 2131100085;
    public static final int design_dark_default_color_on_background = 2131100086;
    public static final int design_dark_default_color_on_error = 2131100087;
    public static final int design_dark_default_color_on_primary = 2131100088;
    public static final int design_dark_default_color_on_secondary = 2131100089;
    public static final int design_dark_default_color_on_surface = 2131100090;
    public static final int design_dark_default_color_primary = 2131100091;
    public static final int design_dark_default_color_primary_dark = 2131100092;
    public static final int design_dark_default_color_primary_variant = 2131100093;
    public static final int design_dark_default_color_secondary = 2131100094;
    public static final int design_dark_default_color_secondary_variant = 2131100095;
    public static final int design_dark_default_color_surface = 2131100096;
    public static final int design_default_color_background = 2131100097;
    public static final int design_default_color_error = 2131100098;
    public static final int design_default_color_on_background = 2131100099;
    public static final int design_default_color_on_error = 2131100100;
    public static final int design_default_color_on_primary = 2131100101;
    public static final int design_default_color_on_secondary = 2131100102;
    public static final int design_default_color_on_surface = 2131100103;
    public static final int design_default_color_primary = 2131100104;
    public static final int design_default_color_primary_dark = 2131100105;
    public static final int design_default_color_primary_variant = 2131100106;
    public static final int design_default_color_secondary = 2131100107;
    public static final int design_default_color_secondary_variant = 2131100108;
    public static final int design_default_color_surface = 2131100109;
    public static final int design_error = 2131100110;
    public static final int design_fab_shadow_end_color = 2131100111;
    public static final int design_fab_shadow_mid_color = 2131100112;
    public static final int design_fab_shadow_start_color = 2131100113;
    public static final int design_fab_stroke_end_inner_color = 2131100114;
    public static final int design_fab_stroke_end_outer_color = 2131100115;
    public static final int design_fab_stroke_top_inner_color = 2131100116;
    public static final int design_fab_stroke_top_outer_color = 2131100117;
    public static final int design_icon_tint = 2131100118;
    public static final int design_snackbar_background_color = 2131100119;
    public static final int device_bg_emui = 2131100121;
    public static final int device_control_bg = 2131100125;
    public static final int device_discovery_dialog_background_color = 2131100127;
    public static final int device_setting_divider = 2131100128;
    public static final int device_setting_primary_color = 2131100129;
    public static final int device_setting_secondary_color = 2131100130;
    public static final int device_upgrade_warning_background = 2131100131;
    public static final int dialog_add_device_button = 2131100132;
    public static final int dialog_add_device_line = 2131100133;
    public static final int dialog_add_device_message = 2131100134;
    public static final int dialog_add_device_message_gray = 2131100135;
    public static final int dialog_add_device_message_with_title = 2131100136;
    public static final int dialog_add_device_title_bold = 2131100137;
    public static final int dialog_area_cancel_button_color = 2131100138;
    public static final int dialog_background = 2131100139;
    public static final int dialog_btn_text_blue = 2131100140;
    public static final int dialog_confirm_button = 2131100141;
    public static final int dialog_container_bg = 2131100142;
    public static final int dialog_list_back = 2131100144;
    public static final int dialog_speaker_content_bg = 2131100145;
    public static final int dialog_text_color = 2131100146;
    public static final int dim_foreground_disabled_material_dark = 2131100147;
    public static final int dim_foreground_disabled_material_light = 2131100148;
    public static final int dim_foreground_material_dark = 2131100149;
    public static final int dim_foreground_material_light = 2131100150;
    public static final int diviver_color = 2131100153;
    public static final int edit_dialog_bottom_line_color = 2131100156;
    public static final int edit_dialog_bottom_line_focus_color = 2131100157;
    public static final int edit_dialog_line_black = 2131100158;
    public static final int editor_cursor_dark = 2131100159;
    public static final int editor_cursor_dark_emphasize = 2131100160;
    public static final int editor_cursor_light = 2131100161;
    /**
     * The plain, _dark and _translucent names each have their own ID. Nothing in this class
     * chooses among them, so a caller that wants a theme variant must pick that constant itself.
     */
    public static final int emui_50_black = 2131100164;
    public static final int emui_accent = 2131100165;
    public static final int emui_accent_dark = 2131100166;
    public static final int emui_accent_inverse = 2131100167;
    public static final int emui_accent_inverse_dark = 2131100168;
    public static final int emui_accent_inverse_translucent = 2131100169;
    public static final int emui_accent_pressed = 2131100170;
    public static final int emui_accent_pressed_dark = 2131100171;
    public static final int emui_accent_pressed_translucent = 2131100172;
    public static final int emui_accent_translucent = 2131100173;
    public static final int emui_activated = 2131100174;
    public static final int emui_activated_dark = 2131100175;
    public static final int emui_activated_end = 2131100176;
    public static final int emui_activated_end_dark = 2131100177;
    public static final int emui_activated_end_translucent = 2131100178;
    public static final int emui_activated_start = 2131100179;
    public static final int emui_activated_start_dark = 2131100180;
    public static final int emui_activated_start_translucent = 2131100181;
    public static final int emui_activated_translucent = 2131100182;
    public static final int emui_agreement_text_bg = 2131100183;
    public static final int emui_appbar_bg = 2131100184;
    public static final int emui_appbar_bg_blur = 2131100185;
    public static final int emui_appbar_bg_blur_dark = 2131100186;
    public static final int emui_appbar_bg_blur_translucent = 2131100187;
    public static final int emui_appbar_bg_dark = 2131100188;
    public static final int emui_appbar_bg_translucent = 2131100189;
    public static final int emui_appbar_icon = 2131100190;
    public static final int emui_appbar_icon_dark = 2131100191;
    public static final int emui_appbar_icon_pressed = 2131100192;
    public static final int emui_appbar_icon_pressed_dark = 2131100193;
    public static final int emui_appbar_icon_pressed_translucent = 2131100194;
    public static final int emui_appbar_icon_translucent = 2131100195;
    public static final int emui_appbar_subbg = 2131100196;
    public static final int emui_appbar_subbg_dark = 2131100197;
    public static final int emui_appbar_subbg_translucent = 2131100198;
    public static final int emui_appbar_subtitle = 2131100199;
    public static final int emui_appbar_subtitle_dark = 2131100200;
    public static final int emui_appbar_subtitle_translucent = 2131100201;
    public static final int emui_appbar_title = 2131100202;
    public static final int emui_appbar_title_dark = 2131100203;
    public static final int emui_appbar_title_off = 2131100204;
    public static final int emui_appbar_title_off_dark = 2131100205;
    public static final int emui_appbar_title_off_translucent = 2131100206;
    public static final int emui_appbar_title_translucent = 2131100207;
    public static final int emui_badge_red = 2131100208;
    public static final int emui_badge_red_dark = 2131100209;
    public static final int emui_badge_red_translucent = 2131100210;
    public static final int emui_black = 2131100211;
    public static final int emui_blue = 2131100212;
    public static final int emui_border_bg = 2131100213;
    public static final int emui_bottombar_bg = 2131100214;
    public static final int emui_bottombar_bg_blur = 2131100215;
    public static final int emui_bottombar_bg_blur_dark = 2131100216;
    public static final int emui_bottombar_bg_blur_translucent = 2131100217;
    public static final int emui_bottombar_bg_dark = 2131100218;
    public static final int emui_bottombar_bg_translucent = 2131100219;
    public static final int emui_bottombar_icon_off = 2131100220;
    public static final int emui_bottombar_icon_off_auxcolor_01 = 2131100221;
    public static final int emui_bottombar_icon_off_auxcolor_01_dark = 2131100222;
    public static final int emui_bottombar_icon_off_auxcolor_01_translucent = 2131100223;
    public static final int emui_bottombar_icon_off_auxcolor_02 = 2131100224;
    public static final int emui_bottombar_icon_off_auxcolor_02_dark = 2131100225;
    public static final int emui_bottombar_icon_off_auxcolor_02_translucent = 2131100226;
    public static final int emui_bottombar_icon_off_dark = 2131100227;
    public static final int emui_bottombar_icon_off_translucent = 2131100228;
    public static final int emui_bottombar_icon_on = 2131100229;
    public static final int emui_bottombar_icon_on_auxcolor_01 = 2131100230;
    public static final int emui_bottombar_icon_on_auxcolor_01_dark = 2131100231;
    public static final int emui_bottombar_icon_on_auxcolor_01_translucent = 2131100232;
    public static final int emui_bottombar_icon_on_auxcolor_02 = 2131100233;
    public static final int emui_bottombar_icon_on_auxcolor_02_dark = 2131100234;
    public static final int emui_bottombar_icon_on_auxcolor_02_translucent = 2131100235;
    public static final int emui_bottombar_icon_on_dark = 2131100236;
    public static final int emui_bottombar_icon_on_translucent = 2131100237;
    public static final int emui_bottombar_subbg = 2131100238;
    public static final int emui_bottombar_subbg_blur = 2131100239;
    public static final int emui_bottombar_subbg_blur_dark = 2131100240;
    public static final int emui_bottombar_subbg_blur_translucent = 2131100241;
    public static final int emui_bottombar_subbg_dark = 2131100242;
    public static final int emui_bottombar_subbg_translucent = 2131100243;
    public static final int emui_bottombar_text_off = 2131100244;
    public static final int emui_bottombar_text_off_dark = 2131100245;
    public static final int emui_bottombar_text_off_translucent = 2131100246;
    public static final int emui_bottombar_text_on = 2131100247;
    public static final int emui_bottombar_text_on_dark = 2131100248;
    public static final int emui_bottombar_text_on_translucent = 2131100249;
    public static final int emui_bottomsheet_bg = 2131100250;
    public static final int emui_bottomsheet_bg_dark = 2131100251;
    public static final int emui_bottomsheet_bg_translucent = 2131100252;
    public static final int emui_button_custom = 2131100253;
    public static final int emui_button_default = 2131100254;
    public static final int emui_button_default_dark = 2131100255;
    public static final int emui_button_default_disabled = 2131100256;
    public static final int emui_button_default_disabled_dark = 2131100257;
    public static final int emui_button_default_disabled_translucent = 2131100258;
    public static final int emui_button_default_translucent = 2131100259;
    public static final int emui_card_bg = 2131100261;
    public static final int emui_card_bg_dark = 2131100262;
    public static final int emui_card_bg_translucent = 2131100263;
    public static final int emui_card_panel_bg = 2131100264;
    public static final int emui_card_panel_bg_dark = 2131100265;
    public static final int emui_card_panel_bg_translucent = 2131100266;
    public static final int emui_center_color = 2131100267;
    public static final int emui_center_color_dark = 2131100268;
    public static final int emui_center_color_translucent = 2131100269;
    public static final int emui_clickeffic_default_color = 2131100270;
    public static final int emui_clickeffic_default_color_dark = 2131100271;
    public static final int emui_clickeffic_default_color_translucent = 2131100272;
    public static final int emui_color_1 = 2131100273;
    public static final int emui_color_10 = 2131100274;
    public static final int emui_color_10_dark = 2131100275;
    public static final int emui_color_10_translucent = 2131100276;
    public static final int emui_color_11 = 2131100277;
    public static final int emui_color_11_dark = 2131100278;
    public static final int emui_color_11_translucent = 2131100279;
    public static final int emui_color_1_dark = 2131100280;
    public static final int emui_color_1_translucent = 2131100281;
    public static final int emui_color_2 = 2131100282;
    public static final int emui_color_2_dark = 2131100283;
    public static final int emui_color_2_translucent = 2131100284;
    public static final int emui_color_3 = 2131100285;
    public static final int emui_color_3_dark = 2131100286;
    public static final int emui_color_3_translucent = 2131100287;
    public static final int emui_color_4 = 2131100288;
    public static final int emui_color_4_dark = 2131100289;
    public static final int emui_color_4_translucent = 2131100290;
    public static final int emui_color_5 = 2131100291;
    public static final int emui_color_5_dark = 2131100292;
    public static final int emui_color_5_translucent = 2131100293;
    public static final int emui_color_6 = 2131100294;
    public static final int emui_color_6_dark = 2131100295;
    public static final int emui_color_6_translucent = 2131100296;
    public static final int emui_color_7 = 2131100297;
    public static final int emui_color_7_dark = 2131100298;
    public static final int emui_color_7_translucent = 2131100299;
    public static final int emui_color_8 = 2131100300;
    public static final int emui_color_8_dark = 2131100301;
    public static final int emui_color_8_translucent = 2131100302;
    public static final int emui_color_9 = 2131100303;
    public static final int emui_color_9_dark = 2131100304;
    public static final int emui_color_9_translucent = 2131100305;
    public static final int emui_color_badge = 2131100306;
    public static final int emui_color_badge_dark = 2131100307;
    public static final int emui_color_badge_translucent = 2131100308;
    public static final int emui_color_bg = 2131100309;
    public static final int emui_color_bg_dark = 2131100310;
    public static final int emui_color_bg_floating = 2131100311;
    public static final int emui_color_bg_floating_dark = 2131100312;
    public static final int emui_color_bg_floating_translucent = 2131100313;
    public static final int emui_color_bg_translucent = 2131100314;
    public static final int emui_color_connected = 2131100315;
    public static final int emui_color_connected_dark = 2131100316;
    public static final int emui_color_connected_translucent = 2131100317;
    public static final int emui_color_divider_horizontal = 2131100318;
    public static final int emui_color_divider_horizontal_dark = 2131100319;
    public static final int emui_color_divider_horizontal_translucent = 2131100320;
    public static final int emui_color_fg = 2131100321;
    public static final int emui_color_fg_1 = 2131100322;
    public static final int emui_color_fg_10 = 2131100323;
    public static final int emui_color_fg_10_dark = 2131100324;
    public static final int emui_color_fg_10_translucent = 2131100325;
    public static final int emui_color_fg_11 = 2131100326;
    public static final int emui_color_fg_11_dark = 2131100327;
    public static final int emui_color_fg_11_translucent = 2131100328;
    public static final int emui_color_fg_1_dark = 2131100329;
    public static final int emui_color_fg_1_translucent = 2131100330;
    public static final int emui_color_fg_2 = 2131100331;
    public static final int emui_color_fg_2_dark = 2131100332;
    public static final int emui_color_fg_2_translucent = 2131100333;
    public static final int emui_color_fg_3 = 2131100334;
    public static final int emui_color_fg_3_dark = 2131100335;
    public static final int emui_color_fg_3_translucent = 2131100336;
    public static final int emui_color_fg_4 = 2131100337;
    public static final int emui_color_fg_4_dark = 2131100338;
    public static final int emui_color_fg_4_translucent = 2131100339;
    public static final int emui_color_fg_5 = 2131100340;
    public static final int emui_color_fg_5_dark = 2131100341;
    public static final int emui_color_fg_5_translucent = 2131100342;
    public static final int emui_color_fg_6 = 2131100343;
    public static final int emui_color_fg_6_dark = 2131100344;
    public static final int emui_color_fg_6_translucent = 2131100345;
    public static final int emui_color_fg_7 = 2131100346;
    public static final int emui_color_fg_7_dark = 2131100347;
    public static final int emui_color_fg_7_translucent = 2131100348;
    public static final int emui_color_fg_8 = 2131100349;
    public static final int emui_color_fg_8_dark = 2131100350;
    public static final int emui_color_fg_8_translucent = 2131100351;
    public static final int emui_color_fg_9 = 2131100352;
    public static final int emui_color_fg_9_dark = 2131100353;
    public static final int emui_color_fg_9_translucent = 2131100354;
    public static final int emui_color_fg_dark = 2131100355;
    public static final int emui_color_fg_inverse = 2131100356;
    public static final int emui_color_fg_inverse_dark = 2131100357;
    public static final int emui_color_fg_inverse_disable = 2131100358;
    public static final int emui_color_fg_inverse_disable_dark = 2131100359;
    public static final int emui_color_fg_inverse_disable_translucent = 2131100360;
    public static final int emui_color_fg_inverse_translucent = 2131100361;
    public static final int emui_color_fg_translucent = 2131100362;
    public static final int emui_color_fourth = 2131100363;
    public static final int emui_color_fourth_dark = 2131100364;
    public static final int emui_color_fourth_translucent = 2131100365;
    public static final int emui_color_gray_1 = 2131100366;
    public static final int emui_color_gray_10 = 2131100367;
    public static final int emui_color_gray_2 = 2131100368;
    public static final int emui_color_gray_3 = 2131100369;
    public static final int emui_color_gray_4 = 2131100370;
    public static final int emui_color_gray_5 = 2131100371;
    public static final int emui_color_gray_6 = 2131100372;
    public static final int emui_color_gray_7 = 2131100373;
    public static final int emui_color_gray_8 = 2131100374;
    public static final int emui_color_gray_9 = 2131100375;
    public static final int emui_color_handup = 2131100376;
    public static final int emui_color_handup_dark = 2131100377;
    public static final int emui_color_handup_translucent = 2131100378;
    public static final int emui_color_list_divider = 2131100379;
    public static final int emui_color_list_divider_dark = 2131100380;
    public static final int emui_color_list_divider_translucent = 2131100381;
    public static final int emui_color_list_scrollbar = 2131100382;
    public static final int emui_color_primary = 2131100383;
    public static final int emui_color_primary_dark = 2131100384;
    public static final int emui_color_primary_translucent = 2131100385;
    public static final int emui_color_progress = 2131100386;
    public static final int emui_color_progress_dark = 2131100387;
    public static final int emui_color_progress_translucent = 2131100388;
    public static final int emui_color_secondary = 2131100389;
    public static final int emui_color_secondary_dark = 2131100390;
    public static final int emui_color_secondary_translucent = 2131100391;
    public static final int emui_color_spinner_icon = 2131100392;
    public static final int emui_color_spinner_icon_dark = 2131100393;
    public static final int emui_color_spinner_icon_translucent = 2131100394;
    public static final int emui_color_subbg = 2131100395;
    public static final int emui_color_subbg_dark = 2131100396;
    public static final int emui_color_subbg_translucent = 2131100397;
    public static final int emui_color_subheader_divider = 2131100398;
    public static final int emui_color_subheader_divider_dark = 2131100399;
    public static final int emui_color_subheader_divider_translucent = 2131100400;
    public static final int emui_color_tertiary = 2131100401;
    public static final int emui_color_tertiary_dark = 2131100402;
    public static final int emui_color_tertiary_translucent = 2131100403;
    public static final int emui_color_text_highlight = 2131100404;
    public static final int emui_color_text_highlight_dark = 2131100405;
    public static final int emui_color_text_highlight_translucent = 2131100406;
    public static final int emui_color_text_link = 2131100407;
    public static final int emui_color_text_primary = 2131100408;
    public static final int emui_color_text_primary_dark = 2131100409;
    public static final int emui_color_text_primary_translucent = 2131100410;
    public static final int emui_color_text_secondary = 2131100411;
    public static final int emui_color_text_secondary_dark = 2131100412;
    public static final int emui_color_text_secondary_translucent = 2131100413;
    public static final int emui_color_text_tertiary = 2131100414;
    public static final int emui_color_text_tertiary_dark = 2131100415;
    public static final int emui_color_text_tertiary_translucent = 2131100416;
    public static final int emui_color_tips_bg = 2131100417;
    public static final int emui_color_tips_bg_dark = 2131100418;
    public static final int emui_color_tips_bg_translucent = 2131100419;
    public static final int emui_color_tooltips_bg = 2131100420;
    public static final int emui_color_tooltips_bg_dark = 2131100421;
    public static final int emui_color_tooltips_bg_translucent = 2131100422;
    public static final int emui_color_warning = 2131100423;
    public static final int emui_color_warning_dark = 2131100424;
    public static final int emui_color_warning_translucent = 2131100425;
    public static final int emui_control_focused = 2131100426;
    public static final int emui_control_focused_dark = 2131100427;
    public static final int emui_control_focused_outline = 2131100428;
    public static final int emui_control_focused_outline_dark = 2131100429;
    public static final int emui_control_focused_outline_translucent = 2131100430;
    public static final int emui_control_focused_translucent = 2131100431;
    public static final int emui_control_highlight = 2131100432;
    public static final int emui_control_highlight_dark = 2131100433;
    public static final int emui_control_highlight_translucent = 2131100434;
    public static final int emui_control_hover = 2131100435;
    public static final int emui_control_hover_dark = 2131100436;
    public static final int emui_control_hover_translucent = 2131100437;
    public static final int emui_control_normal = 2131100438;
    public static final int emui_control_normal_dark = 2131100439;
    public static final int emui_control_normal_disabled = 2131100440;
    public static final int emui_control_normal_disabled_dark = 2131100441;
    public static final int emui_control_normal_disabled_translucent = 2131100442;
    public static final int emui_control_normal_translucent = 2131100443;
    public static final int emui_dialog_bg = 2131100444;
    public static final int emui_dialog_bg_dark = 2131100445;
    public static final int emui_dialog_bg_translucent = 2131100446;
    public static final int emui_dialog_red_text = 2131100447;
    public static final int emui_edit_bg = 2131100448;
    public static final int emui_edittext_empty = 2131100449;
    public static final int emui_end_color = 2131100450;
    public static final int emui_end_color_dark = 2131100451;
    public static final int emui_end_color_translucent = 2131100452;
    public static final int emui_fab_bg_normal = 2131100453;
    public static final int emui_fab_bg_normal_dark = 2131100454;
    public static final int emui_fab_bg_normal_translucent = 2131100455;
    public static final int emui_fab_bg_pressed = 2131100456;
    public static final int emui_fab_bg_pressed_dark = 2131100457;
    public static final int emui_fab_bg_pressed_translucent = 2131100458;
    public static final int emui_fab_icon = 2131100459;
    public static final int emui_fab_icon_dark = 2131100460;
    public static final int emui_fab_icon_end = 2131100461;
    public static final int emui_fab_icon_end_dark = 2131100462;
    public static final int emui_fab_icon_end_translucent = 2131100463;
    public static final int emui_fab_icon_start = 2131100464;
    public static final int emui_fab_icon_start_dark = 2131100465;
    public static final int emui_fab_icon_start_translucent = 2131100466;
    public static final int emui_fab_icon_translucent = 2131100467;
    public static final int emui_fab_shadow_end = 2131100468;
    public static final int emui_fab_shadow_end_dark = 2131100469;
    public static final int emui_fab_shadow_end_translucent = 2131100470;
    public static final int emui_fab_shadow_start = 2131100471;
    public static final int emui_fab_shadow_start_dark = 2131100472;
    public static final int emui_fab_shadow_start_translucent = 2131100473;
    public static final int emui_focused_color_1 = 2131100475;
    public static final int emui_focused_color_1_dark = 2131100476;
    public static final int emui_focused_color_1_translucent = 2131100477;
    public static final int emui_focused_color_2 = 2131100478;
    public static final int emui_focused_color_2_dark = 2131100479;
    public static final int emui_focused_color_2_translucent = 2131100480;
    public static final int emui_focused_color_3 = 2131100481;
    public static final int emui_focused_color_3_dark = 2131100482;
    public static final int emui_focused_color_3_translucent = 2131100483;
    public static final int emui_functional_blue = 2131100484;
    public static final int emui_functional_blue_dark = 2131100485;
    public static final int emui_functional_blue_inverse = 2131100486;
    public static final int emui_functional_blue_inverse_dark = 2131100487;
    public static final int emui_functional_blue_inverse_translucent = 2131100488;
    public static final int emui_functional_blue_translucent = 2131100489;
    public static final int emui_functional_green = 2131100490;
    public static final int emui_functional_red = 2131100491;
    public static final int emui_functional_red_dark = 2131100492;
    public static final int emui_functional_red_translucent = 2131100493;
    public static final int emui_inputbox_bg = 2131100494;
    public static final int emui_inputbox_bg_dark = 2131100495;
    public static final int emui_inputbox_bg_translucent = 2131100496;
    public static final int emui_inputbox_subbg = 2131100497;
    public static final int emui_inputbox_subbg_dark = 2131100498;
    public static final int emui_inputbox_subbg_translucent = 2131100499;
    public static final int emui_list_separator_text = 2131100500;
    public static final int emui_list_separator_text_dark = 2131100501;
    public static final int emui_list_separator_text_translucent = 2131100502;
    public static final int emui_mask_light = 2131100503;
    public static final int emui_mask_light_dark = 2131100504;
    public static final int emui_mask_light_translucent = 2131100505;
    public static final int emui_mask_regular = 2131100506;
    public static final int emui_mask_regular_dark = 2131100507;
    public static final int emui_mask_regular_translucent = 2131100508;
    public static final int emui_mask_thick = 2131100509;
    public static final int emui_mask_thick_dark = 2131100510;
    public static final int emui_mask_thick_translucent = 2131100511;
    public static final int emui_mask_thin = 2131100512;
    public static final int emui_mask_thin_dark = 2131100513;
    public static final int emui_mask_thin_translucent = 2131100514;
    public static final int emui_navigationbar_bg = 2131100517;
    public static final int emui_navigationbar_bg_blur = 2131100518;
    public static final int emui_navigationbar_bg_blur_dark = 2131100519;
    public static final int emui_navigationbar_bg_blur_translucent = 2131100520;
    public static final int emui_navigationbar_bg_dark = 2131100521;
    public static final int emui_navigationbar_bg_translucent = 2131100522;
    public static final int emui_primary = 2131100524;
    public static final int emui_primary_dark = 2131100525;
    public static final int emui_primary_inverse = 2131100526;
    public static final int emui_primary_inverse_dark = 2131100527;
    public static final int emui_primary_inverse_translucent = 2131100528;
    public static final int emui_primary_translucent = 2131100529;
    public static final int emui_selector_button_default = 2131100530;
    public static final int emui_selector_button_default_dark = 2131100531;
    public static final int emui_selector_button_default_translucent = 2131100532;
    public static final int emui_selector_color_fourth = 2131100533;
    public static final int emui_selector_color_fourth_dark = 2131100534;
    public static final int emui_selector_color_fourth_translucent = 2131100535;
    public static final int emui_selector_color_primary = 2131100536;
    public static final int emui_selector_color_primary_dark = 2131100537;
    public static final int emui_selector_color_primary_translucent = 2131100538;
    public static final int emui_selector_color_secondary = 2131100539;
    public static final int emui_selector_color_secondary_dark = 2131100540;
    public static final int emui_selector_color_secondary_translucent = 2131100541;
    public static final int emui_selector_color_tertiary = 2131100542;
    public static final int emui_selector_color_tertiary_dark = 2131100543;
    public static final int emui_selector_color_tertiary_translucent = 2131100544;
    public static final int emui_selector_control_normal = 2131100545;
    public static final int emui_selector_control_normal_dark = 2131100546;
    public static final int emui_selector_control_normal_translucent = 2131100547;
    public static final int emui_selector_text_color_highlight = 2131100548;
    public static final int emui_selector_text_color_highlight_dark = 2131100549;
    public static final int emui_selector_text_color_highlight_translucent = 2131100550;
    public static final int emui_selector_text_primary = 2131100551;
    public static final int emui_selector_text_primary_dark = 2131100552;
    public static final int emui_selector_text_primary_disable_only = 2131100553;
    public static final int emui_selector_text_primary_disable_only_dark = 2131100554;
    public static final int emui_selector_text_primary_disable_only_translucent = 2131100555;
    public static final int emui_selector_text_primary_inverse_disable_only = 2131100556;
    public static final int emui_selector_text_primary_inverse_disable_only_dark = 2131100557;
    public static final int emui_selector_text_primary_inverse_disable_only_translucent = 2131100558;
    public static final int emui_selector_text_primary_nodisable = 2131100559;
    public static final int emui_selector_text_primary_nodisable_dark = 2131100560;
    public static final int emui_selector_text_primary_nodisable_translucent = 2131100561;
    public static final int emui_selector_text_primary_translucent = 2131100562;
    public static final int emui_selector_text_secondary = 2131100563;
    public static final int emui_selector_text_secondary_dark = 2131100564;
    public static final int emui_selector_text_secondary_nodisable = 2131100565;
    public static final int emui_selector_text_secondary_nodisable_dark = 2131100566;
    public static final int emui_selector_text_secondary_nodisable_translucent = 2131100567;
    public static final int emui_selector_text_secondary_translucent = 2131100568;
    public static final int emui_selector_text_tertiary = 2131100569;
    public static final int emui_selector_text_tertiary_dark = 2131100570;
    public static final int emui_selector_text_tertiary_translucent = 2131100571;
    public static final int emui_special_color_1 = 2131100572;
    public static final int emui_special_color_11 = 2131100573;
    public static final int emui_special_color_11_dark = 2131100574;
    public static final int emui_special_color_11_translucent = 2131100575;
    public static final int emui_special_color_1_dark = 2131100576;
    public static final int emui_special_color_1_translucent = 2131100577;
    public static final int emui_special_color_2 = 2131100578;
    public static final int emui_special_color_2_dark = 2131100579;
    public static final int emui_special_color_2_translucent = 2131100580;
    public static final int emui_special_color_4 = 2131100581;
    public static final int emui_special_color_4_dark = 2131100582;
    public static final int emui_special_color_4_translucent = 2131100583;
    public static final int emui_special_color_7 = 2131100584;
    public static final int emui_special_color_7_dark = 2131100585;
    public static final int emui_special_color_7_translucent = 2131100586;
    public static final int emui_special_color_9 = 2131100587;
    public static final int emui_special_color_9_dark = 2131100588;
    public static final int emui_special_color_9_translucent = 2131100589;
    public static final int emui_start_color = 2131100590;
    public static final int emui_start_color_dark = 2131100591;
    public static final int emui_start_color_translucent = 2131100592;
    public static final int emui_subtab_bg = 2131100593;
    public static final int emui_subtab_bg_blur = 2131100594;
    public static final int emui_subtab_bg_blur_dark = 2131100595;
    public static final int emui_subtab_bg_blur_translucent = 2131100596;
    public static final int emui_subtab_bg_dark = 2131100597;
    public static final int emui_subtab_bg_translucent = 2131100598;
    public static final int emui_subtab_line_on = 2131100599;
    public static final int emui_subtab_line_on_dark = 2131100600;
    public static final int emui_subtab_line_on_translucent = 2131100601;
    public static final int emui_subtab_text_off = 2131100602;
    public static final int emui_subtab_text_off_dark = 2131100603;
    public static final int emui_subtab_text_off_translucent = 2131100604;
    public static final int emui_subtab_text_on = 2131100605;
    public static final int emui_subtab_text_on_dark = 2131100606;
    public static final int emui_subtab_text_on_translucent = 2131100607;
    public static final int emui_switch_bg_off = 2131100608;
    public static final int emui_switch_bg_off_dark = 2131100609;
    public static final int emui_switch_bg_off_translucent = 2131100610;
    public static final int emui_switch_outline_off = 2131100611;
    public static final int emui_switch_outline_off_dark = 2131100612;
    public static final int emui_switch_outline_off_translucent = 2131100613;
    public static final int emui_text_alert_dialog_list_item_dark = 2131100614;
    public static final int emui_text_disabled = 2131100615;
    public static final int emui_text_disabled_dark = 2131100616;
    public static final int emui_text_disabled_translucent = 2131100617;
    public static final int emui_text_highlight_inverse = 2131100618;
    public static final int emui_text_highlight_inverse_dark = 2131100619;
    public static final int emui_text_highlight_inverse_translucent = 2131100620;
    public static final int emui_text_hint = 2131100621;
    public static final int emui_text_hint_dark = 2131100622;
    public static final int emui_text_hint_inverse = 2131100623;
    public static final int emui_text_hint_inverse_dark = 2131100624;
    public static final int emui_text_hint_inverse_translucent = 2131100625;
    public static final int emui_text_hint_translucent = 2131100626;
    public static final int emui_text_inverse_disable = 2131100627;
    public static final int emui_text_inverse_disable_dark = 2131100628;
    public static final int emui_text_inverse_disable_translucent = 2131100629;
    public static final int emui_text_primary = 2131100630;
    public static final int emui_text_primary_dark = 2131100631;
    public static final int emui_text_primary_inverse = 2131100632;
    public static final int emui_text_primary_inverse_dark = 2131100633;
    public static final int emui_text_primary_inverse_translucent = 2131100634;
    public static final int emui_text_primary_translucent = 2131100635;
    public static final int emui_text_secondary_inverse = 2131100636;
    public static final int emui_text_secondary_inverse_dark = 2131100637;
    public static final int emui_text_secondary_inverse_translucent = 2131100638;
    public static final int emui_text_tertiary_inverse = 2131100639;
    public static final int emui_text_tertiary_inverse_dark = 2131100640;
    public static final int emui_text_tertiary_inverse_translucent = 2131100641;
    public static final int emui_toast_bg = 2131100642;
    public static final int emui_toast_bg_dark = 2131100643;
    public static final int emui_toast_bg_translucent = 2131100644;
    public static final int emui_toolbar_bg = 2131100645;
    public static final int emui_toolbar_bg_blur = 2131100646;
    public static final int emui_toolbar_bg_blur_dark = 2131100647;
    public static final int emui_toolbar_bg_blur_translucent = 2131100648;
    public static final int emui_toolbar_bg_dark = 2131100649;
    public static final int emui_toolbar_bg_translucent = 2131100650;
    public static final int emui_toolbar_icon = 2131100651;
    public static final int emui_toolbar_icon_actived = 2131100652;
    public static final int emui_toolbar_icon_actived_dark = 2131100653;
    public static final int emui_toolbar_icon_actived_translucent = 2131100654;
    public static final int emui_toolbar_icon_dark = 2131100655;
    public static final int emui_toolbar_icon_pressed = 2131100656;
    public static final int emui_toolbar_icon_pressed_dark = 2131100657;
    public static final int emui_toolbar_icon_pressed_translucent = 2131100658;
    public static final int emui_toolbar_icon_translucent = 2131100659;
    public static final int emui_toolbar_subbg = 2131100660;
    public static final int emui_toolbar_subbg_dark = 2131100661;
    public static final int emui_toolbar_subbg_translucent = 2131100662;
    public static final int emui_toolbar_text = 2131100663;
    public static final int emui_toolbar_text_actived = 2131100664;
    public static final int emui_toolbar_text_actived_dark = 2131100665;
    public static final int emui_toolbar_text_actived_translucent = 2131100666;
    public static final int emui_toolbar_text_dark = 2131100667;
    public static final int emui_toolbar_text_pressed = 2131100668;
    public static final int emui_toolbar_text_pressed_dark = 2131100669;
    public static final int emui_toolbar_text_pressed_translucent = 2131100670;
    public static final int emui_toolbar_text_translucent = 2131100671;
    public static final int emui_white = 2131100672;
    public static final int error_color_material_dark = 2131100673;
    public static final int error_color_material_light = 2131100674;
    public static final int faq_sdk_action_bar_grey = 2131100679;
    public static final int faq_sdk_label_highlight_text_color_normal = 2131100680;
    public static final int faq_sdk_list_divider_color = 2131100681;
    public static final int faq_sdk_list_item_hint_text_color_normal = 2131100682;
    public static final int faq_sdk_list_item_selector_color = 2131100683;
    public static final int faq_sdk_mask = 2131100684;
    public static final int faq_sdk_notice_view_background = 2131100685;
    public static final int faq_sdk_notice_view_pad_background = 2131100686;
    public static final int faq_text_color = 2131100687;
    public static final int faq_text_color_50 = 2131100688;
    public static final int feedback_edit_bg = 2131100689;
    public static final int feedback_faq_detail_web_bg = 2131100690;
    public static final int feedback_item_selected_bg = 2131100691;
    public static final int feedback_item_unselected_bg = 2131100692;
    public static final int fiji_accent = 2131100693;
    public static final int fiji_accent_dark = 2131100694;
    public static final int fiji_appbar_icon = 2131100695;
    public static final int fiji_card_bg = 2131100696;
    public static final int fiji_card_panel_bg = 2131100697;
    public static final int fiji_clickeffic_default_color = 2131100698;
    public static final int fiji_clickeffic_default_color_dark = 2131100699;
    public static final int fiji_color_fg_inverse_dark = 2131100700;
    public static final int fiji_color_fg_inverse_disable = 2131100701;
    public static final int fiji_color_fg_inverse_disable_dark = 2131100702;
    public static final int fiji_color_fg_inverse_disable_translucent = 2131100703;
    public static final int fiji_color_primary = 2131100704;
    public static final int fiji_color_secondary = 2131100705;
    public static final int fiji_color_subbg = 2131100706;
    public static final int fiji_hwbutton_accent_dark_disable = 2131100707;
    public static final int fiji_hwbutton_color_fg_inverse_dark_disable = 2131100708;
    public static final int fiji_nps_card_bg = 2131100709;
    public static final int fiji_ota_tips_text_color = 2131100710;
    public static final int force_dark_background = 2131100712;
    public static final int force_dark_share_bottom = 2131100713;
    public static final int force_dark_share_bottom_text = 2131100714;
    public static final int force_title_color = 2131100715;
    public static final int foreground_material_dark = 2131100716;
    public static final int foreground_material_light = 2131100717;
    public static final int gray_3 = 2131100724;
    public static final int gray_bg = 2131100725;
    public static final int gray_dividing = 2131100726;
    public static final int gray_line = 2131100727;
    public static final int gray_text = 2131100728;
    public static final int hand_device_indicator_select = 2131100731;
    public static final int handaddtitle = 2131100732;
    public static final int hi_res_default = 2131100740;
    public static final int hi_res_default_album_name_text = 2131100741;
    public static final int hi_res_default_artist_name_text = 2131100742;
    public static final int hi_res_default_background = 2131100743;
    public static final int highlighted_text_material_dark = 2131100744;
    public static final int highlighted_text_material_light = 2131100745;
    public static final int hiscenario_action_bg = 2131100747;
    public static final int hiscenario_always_white_90 = 2131100748;
    public static final int hiscenario_author_black = 2131100749;
    public static final int hiscenario_author_divi_black = 2131100750;
    public static final int hiscenario_author_sub_black = 2131100751;
    public static final int hiscenario_black = 2131100752;
    public static final int hiscenario_black10 = 2131100753;
    public static final int hiscenario_black15 = 2131100754;
    public static final int hiscenario_black20 = 2131100755;
    public static final int hiscenario_black3 = 2131100756;
    public static final int hiscenario_black30 = 2131100757;
    public static final int hiscenario_black38 = 2131100758;
    public static final int hiscenario_black40 = 2131100759;
    public static final int hiscenario_black5 = 2131100760;
    public static final int hiscenario_black60 = 2131100761;
    public static final int hiscenario_black7 = 2131100762;
    public static final int hiscenario_black90 = 2131100763;
    public static final int hiscenario_blue = 2131100764;
    public static final int hiscenario_blur_color = 2131100765;
    public static final int hiscenario_bottom_sheet_bg = 2131100766;
    public static final int hiscenario_bubbleColor = 2131100767;
    public static final int hiscenario_bubble_background_color = 2131100768;
    public static final int hiscenario_buble_textview_white = 2131100769;
    public static final int hiscenario_button_disable = 2131100770;
    public static final int hiscenario_card_on_drag_bg = 2131100771;
    public static final int hiscenario_click_effect = 2131100772;
    public static final int hiscenario_colorAccent = 2131100773;
    public static final int hiscenario_colorAccent_disable = 2131100774;
    public static final int hiscenario_colorControlActivated = 2131100775;
    public static final int hiscenario_colorPrimary = 2131100776;
    public static final int hiscenario_colorPrimaryDark = 2131100777;
    public static final int hiscenario_color_sub_background = 2131100778;
    public static final int hiscenario_control_normal = 2131100779;
    public static final int hiscenario_detail_mask = 2131100780;
    public static final int hiscenario_dialog_bg_color = 2131100781;
    public static final int hiscenario_dialog_delete = 2131100782;
    public static final int hiscenario_enable_btn = 2131100783;
    public static final int hiscenario_error_color = 2131100784;
    public static final int hiscenario_gradient_color_high = 2131100785;
    public static final int hiscenario_gradient_color_low = 2131100786;
    public static final int hiscenario_grey15 = 2131100787;
    public static final int hiscenario_grey45 = 2131100788;
    public static final int hiscenario_grey50 = 2131100789;
    public static final int hiscenario_grey65 = 2131100790;
    public static final int hiscenario_grey75 = 2131100791;
    public static final int hiscenario_icon_defcolor = 2131100792;
    public static final int hiscenario_light_grey = 2131100793;
    public static final int hiscenario_manual_bg_color = 2131100794;
    public static final int hiscenario_manual_tip_white = 2131100795;
    public static final int hiscenario_map_white_bg = 2131100796;
    public static final int hiscenario_musiclight_dot_color_select = 2131100797;
    public static final int hiscenario_musiclight_dot_color_unselect = 2131100798;
    public static final int hiscenario_rank_tab_color = 2131100799;
    public static final int hiscenario_recycler_view_bg = 2131100800;
    public static final int hiscenario_red = 2131100801;
    public static final int hiscenario_scene_data_sync_bg = 2131100802;
    public static final int hiscenario_scene_detail_bg = 2131100803;
    public static final int hiscenario_scene_detail_hover = 2131100804;
    public static final int hiscenario_shadow_color_15 = 2131100805;
    public static final int hiscenario_shadow_color_16 = 2131100806;
    public static final int hiscenario_shadow_color_17 = 2131100807;
    public static final int hiscenario_shadow_color_18 = 2131100808;
    public static final int hiscenario_shadow_color_19 = 2131100809;
    public static final int hiscenario_shadow_color_20 = 2131100810;
    public static final int hiscenario_shadow_color_21 = 2131100811;
    public static final int hiscenario_shadow_color_22 = 2131100812;
    public static final int hiscenario_shadow_color_23 = 2131100813;
    public static final int hiscenario_shadow_small = 2131100814;
    public static final int hiscenario_switch_track_bg = 2131100815;
    public static final int hiscenario_tab_color = 2131100816;
    public static final int hiscenario_temperature_color_high = 2131100817;
    public static final int hiscenario_temperature_color_low = 2131100818;
    public static final int hiscenario_textColorPrimary = 2131100819;
    public static final int hiscenario_textColorPrimaryInverse = 2131100820;
    public static final int hiscenario_textColorSecond = 2131100821;
    public static final int hiscenario_textColorSecondaryInverse = 2131100822;
    public static final int hiscenario_text_red = 2131100823;
    public static final int hiscenario_theme_bg = 2131100824;
    public static final int hiscenario_theme_detail_white = 2131100825;
    public static final int hiscenario_theme_white = 2131100826;
    public static final int hiscenario_toast_bg_color = 2131100827;
    public static final int hiscenario_toast_text_color = 2131100828;
    public static final int hiscenario_transparent = 2131100829;
    public static final int hiscenario_white = 2131100830;
    public static final int hiscenario_white0 = 2131100831;
    public static final int hiscenario_white1 = 2131100832;
    public static final int hiscenario_white20 = 2131100833;
    public static final int hiscenario_white30 = 2131100834;
    public static final int hiscenario_white38 = 2131100835;
    public static final int hiscenario_white5 = 2131100836;
    public static final int hiscenario_white90 = 2131100837;
    public static final int hiscenario_white95 = 2131100838;
    public static final int hm_common_emui_background_color = 2131100839;
    public static final int home_common_divider_color = 2131100841;
    public static final int home_page_button_pressed_color = 2131100848;
    public static final int huawei_ranking_item_album_name = 2131100853;
    public static final int hwadvancedcardview_Shadow_Color_dark = 2131100854;
    public static final int hwadvancedcardview_Shadow_Color_light = 2131100855;
    public static final int hwadvancedcardview_Shadow_Color_translucent = 2131100856;
    public static final int hwadvancednumberpicker_selector_color_foreground = 2131100857;
    public static final int hwalphaindexerlistview_label_shadow_color = 2131100858;
    public static final int hwalphaindexerlistview_label_shadow_color_dark = 2131100859;
    public static final int hwalphaindexerlistview_label_shadow_color_translucent = 2131100860;
    public static final int hwalphaindexerlistview_text_bg_color = 2131100861;
    public static final int hwalphaindexerlistview_text_bg_color_dark = 2131100862;
    public static final int hwalphaindexerlistview_text_bg_color_translucent = 2131100863;
    public static final int hwappbarpattern_bg_blur = 2131100864;
    public static final int hwappbarpattern_color_disable = 2131100865;
    public static final int hwappbarpattern_color_disable_dark = 2131100866;
    public static final int hwappbarpattern_color_disable_translucent = 2131100867;
    public static final int hwappbarpattern_selector_icon_emui = 2131100868;
    public static final int hwappbarpattern_selector_icon_emui_dark = 2131100869;
    public static final int hwappbarpattern_selector_icon_emui_translucent = 2131100870;
    public static final int hwappbarpattern_selector_menu_icon_emui = 2131100871;
    public static final int hwappbarpattern_selector_menu_icon_emui_dark = 2131100872;
    public static final int hwappbarpattern_selector_menu_icon_emui_translucent = 2131100873;
    public static final int hwappbarpattern_selector_menu_text_color_emui = 2131100874;
    public static final int hwappbarpattern_selector_menu_text_color_emui_dark = 2131100875;
    public static final int hwappbarpattern_selector_menu_text_color_emui_translucent = 2131100876;
    public static final int hwbottomnavigationview_bg = 2131100877;
    public static final int hwbottomnavigationview_bg_dark = 2131100878;
    public static final int hwbottomnavigationview_bg_translucent = 2131100879;
    public static final int hwbottomnavigationview_blur_color = 2131100880;
    public static final int hwbottomnavigationview_blur_color_dark = 2131100881;
    public static final int hwbottomnavigationview_blur_color_invalid = 2131100882;
    public static final int hwbottomnavigationview_blur_color_translucent = 2131100883;
    public static final int hwbottomnavigationview_divider_color = 2131100884;
    public static final int hwbottomnavigationview_divider_color_dark = 2131100885;
    public static final int hwbottomnavigationview_item_active = 2131100886;
    public static final int hwbottomnavigationview_item_active_dark = 2131100887;
    public static final int hwbottomnavigationview_item_active_translucent = 2131100888;
    public static final int hwbottomnavigationview_item_default = 2131100889;
    public static final int hwbottomnavigationview_item_default_dark = 2131100890;
    public static final int hwbottomnavigationview_item_default_translucent = 2131100891;
    public static final int hwbottomnavigationview_item_title_active = 2131100892;
    public static final int hwbottomnavigationview_item_title_active_dark = 2131100893;
    public static final int hwbottomnavigationview_item_title_active_translucent = 2131100894;
    public static final int hwbottomnavigationview_item_title_default = 2131100895;
    public static final int hwbottomnavigationview_item_title_default_dark = 2131100896;
    public static final int hwbottomnavigationview_item_title_default_translucent = 2131100897;
    public static final int hwbottomnavigationview_message_bg = 2131100898;
    public static final int hwbottomnavigationview_message_bg_dark = 2131100899;
    public static final int hwbottomnavigationview_message_bg_translucent = 2131100900;
    public static final int hwbottomnavigationview_sub_bg = 2131100901;
    public static final int hwbottomnavigationview_sub_bg_dark = 2131100902;
    public static final int hwbottomnavigationview_sub_bg_translucent = 2131100903;
    public static final int hwbottomnavigationview_sub_blur_color = 2131100904;
    public static final int hwbottomnavigationview_sub_blur_color_dark = 2131100905;
    public static final int hwbottomnavigationview_sub_blur_color_translucent = 2131100906;
    public static final int hwbubblelayout_shadow_color_dark = 2131100907;
    public static final int hwbubblelayout_shadow_color_light = 2131100908;
    public static final int hwbubblelayout_shadow_color_translucent = 2131100909;
    public static final int hwbutton_accent_dark_disable = 2131100910;
    public static final int hwbutton_accent_disable = 2131100911;
    public static final int hwbutton_bg_stroked_color_translucent = 2131100912;
    public static final int hwbutton_bg_stroked_color_translucent_disable = 2131100913;
    public static final int hwbutton_color_emui_accent_disable = 2131100914;
    public static final int hwbutton_color_emui_accent_disable_dark = 2131100915;
    public static final int hwbutton_color_emui_accent_disable_translucent = 2131100916;
    public static final int hwbutton_color_emui_disable_translucent = 2131100917;
    public static final int hwbutton_color_fg_inverse_dark_disable = 2131100918;
    public static final int hwbutton_color_fg_inverse_disable_translucent_disable = 2131100919;
    public static final int hwbutton_color_fg_inverse_text_disable = 2131100920;
    public static final int hwbutton_color_fg_inverse_translucent = 2131100921;
    public static final int hwbutton_custom_pressed_color_layer = 2131100922;
    public static final int hwbutton_default_disable_translucent = 2131100923;
    public static final int hwbutton_default_functional_blue_dark_disable = 2131100924;
    public static final int hwbutton_default_functional_blue_disable = 2131100925;
    public static final int hwbutton_default_pressed_color_layer = 2131100926;
    public static final int hwbutton_default_pressed_color_layer_dark = 2131100927;
    public static final int hwbutton_default_pressed_color_layer_translucent = 2131100928;
    public static final int hwbutton_default_translucent_disable = 2131100929;
    public static final int hwbutton_emphasize_emui_press_translucent = 2131100930;
    public static final int hwbutton_emphasize_pressed_color_layer = 2131100931;
    public static final int hwbutton_emphasize_pressed_color_layer_dark = 2131100932;
    public static final int hwbutton_emphasize_pressed_color_layer_translucent = 2131100933;
    public static final int hwbutton_focused_path_color = 2131100934;
    public static final int hwbutton_focused_path_color_dark = 2131100935;
    public static final int hwbutton_focused_path_color_translucent = 2131100936;
    public static final int hwbutton_functional_blue_dark_disable = 2131100937;
    public static final int hwbutton_functional_blue_disable = 2131100938;
    public static final int hwbutton_functional_blue_translucent_disable = 2131100939;
    public static final int hwbutton_functional_red_dark_disable = 2131100940;
    public static final int hwbutton_functional_red_disable = 2131100941;
    public static final int hwbutton_functional_red_translucent_disable = 2131100942;
    public static final int hwbutton_selector_color_default_emui = 2131100943;
    public static final int hwbutton_selector_color_default_emui_dark = 2131100944;
    public static final int hwbutton_selector_color_emphasize_emui = 2131100945;
    public static final int hwbutton_selector_color_emphasize_emui_dark = 2131100946;
    public static final int hwbutton_selector_color_emphasize_emui_translucent = 2131100947;
    public static final int hwbutton_selector_text_emphasize_emui = 2131100948;
    public static final int hwbutton_selector_text_emphasize_emui_dark = 2131100949;
    public static final int hwbutton_selector_text_emphasize_emui_translucent = 2131100950;
    public static final int hwbutton_selector_text_emphasize_fiji = 2131100951;
    public static final int hwbutton_selector_text_emphasize_fiji_dark = 2131100952;
    public static final int hwbutton_selector_text_emphasize_fiji_translucent = 2131100953;
    public static final int hwbutton_selector_text_normal_emui = 2131100954;
    public static final int hwbutton_selector_text_normal_emui_dark = 2131100955;
    public static final int hwbutton_selector_text_normal_emui_translucent = 2131100956;
    public static final int hwbutton_selector_text_warning = 2131100957;
    public static final int hwbutton_selector_text_warning_dark = 2131100958;
    public static final int hwbutton_selector_text_warning_translucent = 2131100959;
    public static final int hwbutton_text_emphasize_emui_translucent = 2131100960;
    public static final int hwbutton_text_emphasize_emui_translucent_disable = 2131100961;
    public static final int hwbutton_text_emphasize_fiji_translucent = 2131100962;
    public static final int hwbutton_text_emphasize_fiji_translucent_disable = 2131100963;
    public static final int hwbutton_text_primary_inverse_translucent_disable = 2131100964;
    public static final int hwcheckbox_focused_path_color = 2131101003;
    public static final int hwclickeffic_default_color_emui = 2131101004;
    public static final int hwclickeffic_default_color_emui_dark = 2131101005;
    public static final int hwdatepicker_middle_color = 2131101006;
    public static final int hwdatepicker_non_middle_color = 2131101007;
    public static final int hwdotspageindicator_default_bg_start_color = 2131101008;
    public static final int hwdotspageindicator_unselected_focus_color = 2131101009;
    public static final int hwedittext_bubble_error_stroke_color = 2131101010;
    public static final int hwedittext_bubble_error_stroke_color_dark = 2131101011;
    public static final int hwedittext_bubble_error_stroke_color_translucent = 2131101012;
    public static final int hwedittext_color_click = 2131101013;
    public static final int hwedittext_color_control_highlight = 2131101014;
    public static final int hwedittext_color_cursor = 2131101015;
    public static final int hwedittext_color_cursor_dark = 2131101016;
    public static final int hwedittext_color_cursor_translucent = 2131101017;
    public static final int hwedittext_color_error = 2131101018;
    public static final int hwedittext_color_error_dark = 2131101019;
    public static final int hwedittext_color_error_translucent = 2131101020;
    public static final int hwedittext_color_hint_dark = 2131101021;
    public static final int hwedittext_linear_actived_color = 2131101022;
    public static final int hwedittext_linear_actived_color_dark = 2131101023;
    public static final int hwedittext_linear_actived_color_translucent = 2131101024;
    public static final int hwedittext_selector_text_color = 2131101025;
    public static final int hwedittext_selector_text_color_dark = 2131101026;
    public static final int hwedittext_selector_text_color_hint = 2131101027;
    public static final int hwedittext_selector_text_color_hint_dark = 2131101028;
    public static final int hwedittext_selector_text_color_hint_translucent = 2131101029;
    public static final int hwedittext_selector_text_color_translucent = 2131101030;
    public static final int hwfab_bg = 2131101031;
    public static final int hwfab_bg_dark = 2131101032;
    public static final int hwfab_bg_translucent = 2131101033;
    public static final int hwfab_black = 2131101034;
    public static final int hwfab_disabled_shadow_end = 2131101035;
    public static final int hwfab_disabled_shadow_start = 2131101036;
    public static final int hwfab_icon = 2131101037;
    public static final int hwfab_icon_dark = 2131101038;
    public static final int hwfab_icon_dark_end = 2131101039;
    public static final int hwfab_icon_dark_start = 2131101040;
    public static final int hwfab_icon_end = 2131101041;
    public static final int hwfab_icon_start = 2131101042;
    public static final int hwfab_icon_translucent = 2131101043;
    public static final int hwfab_icon_translucent_end = 2131101044;
    public static final int hwfab_icon_translucent_start = 2131101045;
    public static final int hwfab_mask_bg = 2131101046;
    public static final int hwfab_pressed = 2131101047;
    public static final int hwfab_pressed_dark = 2131101048;
    public static final int hwfab_pressed_translucent = 2131101049;
    public static final int hwfab_selector_bg_color = 2131101050;
    public static final int hwfab_shadow_end = 2131101051;
    public static final int hwfab_shadow_start = 2131101052;
    public static final int hwfab_transparent = 2131101053;
    public static final int hwid_auth_black_100_percent = 2131101054;
    public static final int hwid_auth_blue_text = 2131101055;
    public static final int hwid_auth_button_color_black = 2131101056;
    public static final int hwid_auth_button_color_blue = 2131101057;
    public static final int hwid_auth_button_color_border = 2131101058;
    public static final int hwid_auth_button_color_gray = 2131101059;
    public static final int hwid_auth_button_color_red = 2131101060;
    public static final int hwid_auth_button_color_text_black = 2131101061;
    public static final int hwid_auth_button_color_text_white = 2131101062;
    public static final int hwid_auth_button_color_white = 2131101063;
    public static final int hwid_auth_dowanload_progressbar_color = 2131101064;
    public static final int hwimagebutton_bg_pressed_color_layer = 2131101065;
    public static final int hwimagebutton_bg_pressed_color_layer_dark = 2131101066;
    public static final int hwimagebutton_focused_path_color = 2131101067;
    public static final int hwimagebutton_focused_path_color_dark = 2131101068;
    public static final int hwimagebutton_selector_circle_connected_bg_color = 2131101069;
    public static final int hwimagebutton_selector_circle_connected_bg_color_dark = 2131101070;
    public static final int hwimagebutton_selector_circle_default_bg_color = 2131101071;
    public static final int hwimagebutton_selector_circle_default_bg_color_dark = 2131101072;
    public static final int hwimagebutton_selector_handup_bg_color = 2131101073;
    public static final int hwimagebutton_selector_handup_bg_color_dark = 2131101074;
    public static final int hwimagebutton_selector_icon_color = 2131101075;
    public static final int hwimagebutton_selector_icon_color_dark = 2131101076;
    public static final int hwlistpattern_swipe_bg = 2131101077;
    public static final int hwprogressbar_background_color = 2131101078;
    public static final int hwprogressbar_background_color_dark = 2131101079;
    public static final int hwprogressbar_background_color_translucent = 2131101080;
    public static final int hwprogressbar_first_progress_color = 2131101081;
    public static final int hwprogressbar_first_progress_color_dark = 2131101082;
    public static final int hwprogressbar_first_progress_color_transcent = 2131101083;
    public static final int hwprogressbar_flicker_color = 2131101084;
    public static final int hwprogressbar_indeterminate_color = 2131101085;
    public static final int hwprogressbar_indeterminate_color_dark = 2131101086;
    public static final int hwprogressbar_secondary_progress_color = 2131101087;
    public static final int hwprogressbar_secondary_progress_color_dark = 2131101088;
    public static final int hwprogressbar_secondary_progress_color_translucent = 2131101089;
    public static final int hwprogressindicator_background_color = 2131101090;
    public static final int hwprogressindicator_background_color_dark = 2131101091;
    public static final int hwprogressindicator_bar_begin_color = 2131101092;
    public static final int hwprogressindicator_bar_begin_color_dark = 2131101093;
    public static final int hwprogressindicator_bar_end_color = 2131101094;
    public static final int hwprogressindicator_bar_end_color_dark = 2131101095;
    public static final int hwprogressindicator_flicker_color = 2131101096;
    public static final int hwprogressindicator_flicker_color_dark = 2131101097;
    public static final int hwprogressindicator_waiting_begin_color = 2131101098;
    public static final int hwprogressindicator_waiting_begin_color_dark = 2131101099;
    public static final int hwprogressindicator_waiting_end_color = 2131101100;
    public static final int hwprogressindicator_waiting_end_color_dark = 2131101101;
    public static final int hwradiobutton_invisiable_background = 2131101102;
    public static final int hwscrollbarview_selector_color_thumb = 2131101103;
    public static final int hwscrollbarview_selector_color_thumb_dark = 2131101104;
    public static final int hwscrollbarview_selector_color_thumb_translucent = 2131101105;
    public static final int hwscrollbarview_thumb = 2131101106;
    public static final int hwscrollbarview_thumb_dark = 2131101107;
    public static final int hwscrollbarview_thumb_translucent = 2131101108;
    public static final int hwscrollbarview_track = 2131101109;
    public static final int hwsearchview_color_control_highlight = 2131101110;
    public static final int hwsearchview_color_plate_bg = 2131101111;
    public static final int hwsearchview_color_plate_bg_click = 2131101112;
    public static final int hwsearchview_color_plate_bg_click_dark = 2131101113;
    public static final int hwsearchview_color_plate_bg_click_translucent = 2131101114;
    public static final int hwsearchview_color_plate_bg_dark = 2131101115;
    public static final int hwsearchview_color_plate_bg_translucent = 2131101116;
    public static final int hwsearchview_focused_path_color = 2131101117;
    public static final int hwsearchview_focused_path_color_dark = 2131101118;
    public static final int hwsearchview_focused_path_color_translucent = 2131101119;
    public static final int hwseekbar_acetate_color = 2131101120;
    public static final int hwseekbar_circle_acetate = 2131101121;
    public static final int hwseekbar_progress_track_bg_color = 2131101122;
    public static final int hwseekbar_progress_track_bg_dark_color = 2131101123;
    public static final int hwseekbar_progress_track_color = 2131101124;
    public static final int hwseekbar_progress_track_dark_color = 2131101125;
    public static final int hwseekbar_scale_color = 2131101126;
    public static final int hwseekbar_scondary_progress_color = 2131101127;
    public static final int hwseekbar_scondary_progress_dark_color = 2131101128;
    public static final int hwseekbar_secondary_progress = 2131101129;
    public static final int hwseekbar_secondary_progress_dark = 2131101130;
    public static final int hwseekbar_selector_tips_text_color = 2131101131;
    public static final int hwseekbar_selector_tips_text_dark_color = 2131101132;
    public static final int hwseekbar_step_text = 2131101133;
    public static final int hwseekbar_tip_text = 2131101134;
    public static final int hwseekbar_tip_text_dark = 2131101135;
    public static final int hwspinner_item_disabled = 2131101136;
    public static final int hwspinner_item_disabled_dark = 2131101137;
    public static final int hwspinner_list_selector_bg_activated_emui = 2131101138;
    public static final int hwspinner_list_selector_bg_activated_emui_dark = 2131101139;
    public static final int hwspinner_list_selector_bg_activated_emui_translucent = 2131101140;
    public static final int hwspinner_list_selector_bg_focused_emui = 2131101141;
    public static final int hwspinner_list_shadow_color = 2131101142;
    public static final int hwspinner_list_shadow_color_dark = 2131101143;
    public static final int hwspinner_list_shadow_color_translucent = 2131101144;
    public static final int hwspinner_selector_dropdown_item = 2131101145;
    public static final int hwspinner_selector_dropdown_item_dark = 2131101146;
    public static final int hwspinner_selector_dropdown_item_translucent = 2131101147;
    public static final int hwspinner_selector_item_emui = 2131101148;
    public static final int hwspinner_selector_item_emui_dark = 2131101149;
    public static final int hwsubtab_accent = 2131101150;
    public static final int hwsubtab_bg_blur = 2131101151;
    public static final int hwsubtab_click_effect_color = 2131101152;
    public static final int hwsubtab_click_effect_color_dark = 2131101153;
    public static final int hwsubtab_click_effect_color_translucent = 2131101154;
    public static final int hwsubtab_color_bg = 2131101155;
    public static final int hwsubtab_color_bg_dark = 2131101156;
    public static final int hwsubtab_color_bg_translucent = 2131101157;
    public static final int hwsubtab_emui_subtab_text_off = 2131101158;
    public static final int hwsubtab_emui_subtab_text_on = 2131101159;
    public static final int hwsubtab_focused_path_color = 2131101160;
    public static final int hwsubtab_focused_path_color_dark = 2131101161;
    public static final int hwsubtab_focused_path_color_translucent = 2131101162;
    public static final int hwsubtab_indicator_color = 2131101163;
    public static final int hwsubtab_indicator_color_dark = 2131101164;
    public static final int hwsubtab_indicator_color_translucent = 2131101165;
    public static final int hwsubtab_selector_title_emui = 2131101166;
    public static final int hwsubtab_selector_title_emui_dark = 2131101167;
    public static final int hwsubtab_selector_title_emui_headline = 2131101168;
    public static final int hwsubtab_selector_title_emui_headline_dark = 2131101169;
    public static final int hwsubtab_selector_title_emui_headline_translucent = 2131101170;
    public static final int hwsubtab_selector_title_emui_translucent = 2131101171;
    public static final int hwsubtab_subtab_text_off = 2131101172;
    public static final int hwsubtab_subtab_text_off_dark = 2131101173;
    public static final int hwsubtab_subtab_text_off_translucent = 2131101174;
    public static final int hwsubtab_subtab_text_on = 2131101175;
    public static final int hwsubtab_subtab_text_on_dark = 2131101176;
    public static final int hwsubtab_subtab_text_on_translucent = 2131101177;
    public static final int hwswitch_accent_dark_disable = 2131101178;
    public static final int hwswitch_accent_disable = 2131101179;
    public static final int hwswitch_accent_translucent_disable = 2131101180;
    public static final int hwswitch_bg_off_translucent_disable = 2131101181;
    public static final int hwswitch_color_fg_inverse_disable = 2131101182;
    public static final int hwswitch_emui_list_dark_disabled = 2131101183;
    public static final int hwswitch_emui_list_secondary_text_dark = 2131101184;
    public static final int hwswitch_off_track_bg = 2131101185;
    public static final int hwswitch_outline_off_dark_disable = 2131101186;
    public static final int hwswitch_outline_off_translucent_disable = 2131101187;
    public static final int hwswitch_selector_secondary_text_emui_dark = 2131101188;
    public static final int hwswitch_thumb_disable = 2131101189;
    public static final int hwtimepicker_middle_color = 2131101190;
    public static final int hwtimepicker_non_middle_color = 2131101191;
    public static final int hwtoggle_checked_bg_color = 2131101192;
    public static final int hwtoggle_checked_bg_color_dark = 2131101193;
    public static final int hwtoggle_checked_bg_color_dark_disable = 2131101194;
    public static final int hwtoggle_checked_bg_color_disable = 2131101195;
    public static final int hwtoggle_checked_bg_color_translucent = 2131101196;
    public static final int hwtoggle_checked_bg_color_translucent_disable = 2131101197;
    public static final int hwtoggle_checked_disable_txt_color = 2131101198;
    public static final int hwtoggle_checked_disable_txt_color_dark = 2131101199;
    public static final int hwtoggle_normal_disable_bg = 2131101200;
    public static final int hwtoggle_normal_disable_bg_dark = 2131101201;
    public static final int hwtoggle_normal_disable_bg_translucent = 2131101202;
    public static final int hwtoggle_selector_checked_bg_color = 2131101203;
    public static final int hwtoggle_selector_checked_bg_color_dark = 2131101204;
    public static final int hwtoggle_selector_checked_bg_color_translucent = 2131101205;
    public static final int hwtoggle_selector_checked_disable_bg_color = 2131101206;
    public static final int hwtoggle_selector_checked_disable_bg_color_dark = 2131101207;
    public static final int hwtoggle_selector_checked_disable_bg_color_translucent = 2131101208;
    public static final int hwtoggle_selector_normal_disable_bg = 2131101209;
    public static final int hwtoggle_selector_normal_disable_bg_dark = 2131101210;
    public static final int hwtoggle_selector_normal_disable_bg_translucent = 2131101211;
    public static final int hwviewpager_shadow_color = 2131101212;
    /**
     * These names also come in pairs, one with a _dark suffix and one without. As above, the
     * caller decides which of the two IDs to use.
     */
    public static final int id_fa_color_activated = 2131101213;
    public static final int id_fa_color_activated_dark = 2131101214;
    public static final int id_fa_color_alert = 2131101215;
    public static final int id_fa_color_alert_dark = 2131101216;
    public static final int id_fa_color_background = 2131101217;
    public static final int id_fa_color_background_blur = 2131101218;
    public static final int id_fa_color_background_blur_dark = 2131101219;
    public static final int id_fa_color_background_dark = 2131101220;
    public static final int id_fa_color_click_effect = 2131101221;
    public static final int id_fa_color_click_effect_dark = 2131101222;
    public static final int id_fa_color_component_normal = 2131101223;
    public static final int id_fa_color_component_normal_dark = 2131101224;
    public static final int id_fa_color_connected = 2131101225;
    public static final int id_fa_color_connected_dark = 2131101226;
    public static final int id_fa_color_emphasize = 2131101227;
    public static final int id_fa_color_emphasize_dark = 2131101228;
    public static final int id_fa_color_emphasize_outline = 2131101229;
    public static final int id_fa_color_emphasize_outline_dark = 2131101230;
    public static final int id_fa_color_foreground = 2131101231;
    public static final int id_fa_color_foreground_contrary = 2131101232;
    public static final int id_fa_color_foreground_contrary_dark = 2131101233;
    public static final int id_fa_color_foreground_dark = 2131101234;
    public static final int id_fa_color_handup = 2131101235;
    public static final int id_fa_color_handup_dark = 2131101236;
    public static final int id_fa_color_icon_fourth = 2131101237;
    public static final int id_fa_color_icon_fourth_dark = 2131101238;
    public static final int id_fa_color_icon_primary = 2131101239;
    public static final int id_fa_color_icon_primary_dark = 2131101240;
    public static final int id_fa_color_icon_secondary = 2131101241;
    public static final int id_fa_color_icon_secondary_dark = 2131101242;
    public static final int id_fa_color_icon_tertiary = 2131101243;
    public static final int id_fa_color_icon_tertiary_dark = 2131101244;
    public static final int id_fa_color_list_card_bg = 2131101245;
    public static final int id_fa_color_list_card_bg_blur = 2131101246;
    public static final int id_fa_color_list_card_bg_blur_dark = 2131101247;
    public static final int id_fa_color_list_card_bg_dark = 2131101248;
    public static final int id_fa_color_list_separator = 2131101249;
    public static final int id_fa_color_list_separator_dark = 2131101250;
    public static final int id_fa_color_palette1 = 2131101251;
    public static final int id_fa_color_palette10 = 2131101252;
    public static final int id_fa_color_palette10_dark = 2131101253;
    public static final int id_fa_color_palette11 = 2131101254;
    public static final int id_fa_color_palette11_dark = 2131101255;
    public static final int id_fa_color_palette12 = 2131101256;
    public static final int id_fa_color_palette12_dark = 2131101257;
    public static final int id_fa_color_palette1_dark = 2131101258;
    public static final int id_fa_color_palette2 = 2131101259;
    public static final int id_fa_color_palette2_dark = 2131101260;
    public static final int id_fa_color_palette3 = 2131101261;
    public static final int id_fa_color_palette3_dark = 2131101262;
    public static final int id_fa_color_palette4 = 2131101263;
    public static final int id_fa_color_palette4_dark = 2131101264;
    public static final int id_fa_color_palette5 = 2131101265;
    public static final int id_fa_color_palette5_dark = 2131101266;
    public static final int id_fa_color_palette6 = 2131101267;
    public static final int id_fa_color_palette6_dark = 2131101268;
    public static final int id_fa_color_palette7 = 2131101269;
    public static final int id_fa_color_palette7_dark = 2131101270;
    public static final int id_fa_color_palette8 = 2131101271;
    public static final int id_fa_color_palette8_dark = 2131101272;
    public static final int id_fa_color_palette9 = 2131101273;
    public static final int id_fa_color_palette9_dark = 2131101274;
    public static final int id_fa_color_primary_contrary = 2131101275;
    public static final int id_fa_color_primary_contrary_dark = 2131101276;
    public static final int id_fa_color_sub_background = 2131101277;
    public static final int id_fa_color_sub_background_dark = 2131101278;
    public static final int id_fa_color_text_activated = 2131101279;
    public static final int id_fa_color_text_activated_dark = 2131101280;
    public static final int id_fa_color_text_fourth = 2131101281;
    public static final int id_fa_color_text_fourth_dark = 2131101282;
    public static final int id_fa_color_text_primary = 2131101283;
    public static final int id_fa_color_text_primary_contrary = 2131101284;
    public static final int id_fa_color_text_primary_contrary_dark = 2131101285;
    public static final int id_fa_color_text_primary_dark = 2131101286;
    public static final int id_fa_color_text_secondary = 2131101287;
    public static final int id_fa_color_text_secondary_dark = 2131101288;
    public static final int id_fa_color_text_tertiary = 2131101289;
    public static final int id_fa_color_text_tertiary_dark = 2131101290;
    public static final int id_fa_color_warning = 2131101291;
    public static final int id_fa_color_warning_dark = 2131101292;
    public static final int ihorn_hint_text_color = 2131101299;
    public static final int item_play_list_cover_artist_name = 2131101312;
    public static final int item_play_list_cover_song_name = 2131101313;
    public static final int item_play_list_divider = 2131101314;
    public static final int item_play_list_divider_light = 2131101315;
    public static final int item_play_list_hi_res_artist_name = 2131101316;
    public static final int item_play_list_hi_res_index = 2131101317;
    public static final int item_play_list_hi_res_label = 2131101318;
    public static final int item_play_list_hi_res_song_name = 2131101319;
    public static final int item_play_list_normal_artist_name = 2131101320;
    public static final int item_play_list_normal_index = 2131101321;
    public static final int item_play_list_normal_song_name = 2131101322;
    public static final int item_play_list_vip_artist_name = 2131101323;
    public static final int language_select_color = 2131101336;
    public static final int latest_song_and_album_card_background = 2131101337;
    public static final int list_devier = 2131101354;
    public static final int list_divider = 2131101355;
    public static final int list_item_default_color = 2131101356;
    public static final int list_item_enable_text_color = 2131101357;
    public static final int list_item_selected_color = 2131101358;
    public static final int listview_bg_grey = 2131101359;
    public static final int lottery_sign_none_data_bgd = 2131101361;
    public static final int main_background = 2131101363;
    public static final int main_current_speaker_info_back = 2131101364;
    public static final int main_current_speaker_name = 2131101365;
    public static final int main_speaker_list_back = 2131101367;
    public static final int main_speaker_list_status = 2131101368;
    public static final int main_speaker_list_title = 2131101369;
    public static final int main_tab_text = 2131101370;
    public static final int main_tab_text_color = 2131101371;
    public static final int main_tab_text_selected = 2131101372;
    public static final int main_tip_background = 2131101373;
    public static final int main_tip_text = 2131101374;
    public static final int material_blue_grey_800 = 2131101375;
    public static final int material_blue_grey_900 = 2131101376;
    public static final int material_blue_grey_950 = 2131101377;
    public static final int material_deep_teal_200 = 2131101378;
    public static final int material_deep_teal_500 = 2131101379;
    public static final int material_grey_100 = 2131101380;
    public static final int material_grey_300 = 2131101381;
    public static final int material_grey_50 = 2131101382;
    public static final int material_grey_600 = 2131101383;
    public static final int material_grey_800 = 2131101384;
    public static final int material_grey_850 = 2131101385;
    public static final int material_grey_900 = 2131101386;
    public static final int material_on_background_disabled = 2131101387;
    public static final int material_on_background_emphasis_high_type = 2131101388;
    public static final int material_on_background_emphasis_medium = 2131101389;
    public static final int material_on_primary_disabled = 2131101390;
    public static final int material_on_primary_emphasis_high_type = 2131101391;
    public static final int material_on_primary_emphasis_medium = 2131101392;
    public static final int material_on_surface_disabled = 2131101393;
    public static final int material_on_surface_emphasis_high_type = 2131101394;
    public static final int material_on_surface_emphasis_medium = 2131101395;
    public static final int material_rad_color = 2131101396;
    public static final int message_broad_item_time_alarm_color = 2131101398;
    public static final int mine_avatar_sub_text_primary_color = 2131101399;
    public static final int mine_avatar_sub_text_secondary_color = 2131101400;
    public static final int mine_avatar_text_color = 2131101401;
    public static final int mine_bg = 2131101402;
    public static final int mine_fragment_bg_color = 2131101403;
    public static final int mine_nested_scroll_view_bg_color = 2131101404;
    public static final int mode_button_text_color = 2131101407;
    public static final int mtrl_bottom_nav_colored_item_tint = 2131101408;
    public static final int mtrl_bottom_nav_colored_ripple_color = 2131101409;
    public static final int mtrl_bottom_nav_item_tint = 2131101410;
    public static final int mtrl_bottom_nav_ripple_color = 2131101411;
    public static final int mtrl_btn_bg_color_selector = 2131101412;
    public static final int mtrl_btn_ripple_color = 2131101413;
    public static final int mtrl_btn_stroke_color_selector = 2131101414;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131101415;
    public static final int mtrl_btn_text_btn_ripple_color = 2131101416;
    public static final int mtrl_btn_text_color_disabled = 2131101417;
    public static final int mtrl_btn_text_color_selector = 2131101418;
    public static final int mtrl_btn_transparent_bg_color = 2131101419;
    public static final int mtrl_calendar_item_stroke_color = 2131101420;
    public static final int mtrl_calendar_selected_range = 2131101421;
    public static final int mtrl_card_view_foreground = 2131101422;
    public static final int mtrl_card_view_ripple = 2131101423;
    public static final int mtrl_chip_background_color = 2131101424;
    public static final int mtrl_chip_close_icon_tint = 2131101425;
    public static final int mtrl_chip_ripple_color = 2131101426;
    public static final int mtrl_chip_surface_color = 2131101427;
    public static final int mtrl_chip_text_color = 2131101428;
    public static final int mtrl_choice_chip_background_color = 2131101429;
    public static final int mtrl_choice_chip_ripple_color = 2131101430;
    public static final int mtrl_choice_chip_text_color = 2131101431;
    public static final int mtrl_error = 2131101432;
    public static final int mtrl_extended_fab_bg_color_selector = 2131101433;
    public static final int mtrl_extended_fab_ripple_color = 2131101434;
    public static final int mtrl_extended_fab_text_color_selector = 2131101435;
    public static final int mtrl_fab_ripple_color = 2131101436;
    public static final int mtrl_filled_background_color = 2131101437;
    public static final int mtrl_filled_icon_tint = 2131101438;
    public static final int mtrl_filled_stroke_color = 2131101439;
    public static final int mtrl_indicator_text_color = 2131101440;
    public static final int mtrl_navigation_item_background_color = 2131101441;
    public static final int mtrl_navigation_item_icon_tint = 2131101442;
    public static final int mtrl_navigation_item_text_color = 2131101443;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131101444;
    public static final int mtrl_outlined_icon_tint = 2131101445;
    public static final int mtrl_outlined_stroke_color = 2131101446;
    public static final int mtrl_popupmenu_overlay_color = 2131101447;
    public static final int mtrl_scrim_color = 2131101448;
    public static final int mtrl_tabs_colored_ripple_color = 2131101449;
    public static final int mtrl_tabs_icon_color_selector = 2131101450;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131101451;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131101452;
    public static final int mtrl_tabs_ripple_color = 2131101453;
    public static final int mtrl_text_btn_text_color_selector = 2131101454;
    public static final int mtrl_textinput_default_box_stroke_color = 2131101455;
    public static final int mtrl_textinput_disabled_color = 2131101456;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131101457;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131101458;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131101459;
    public static final int multi_home_dialog_card_bg = 2131101460;
    public static final int music_author_textcolor = 2131101463;
    public static final int music_set_color_activity_back = 2131101464;
    public static final int music_set_color_common_tip = 2131101465;
    public static final int music_set_color_count_back = 2131101466;
    public static final int music_set_color_count_name = 2131101467;
    public static final int music_set_color_mine_music_tip = 2131101468;
    public static final int music_set_color_music_count = 2131101469;
    public static final int music_set_color_vip_button_back = 2131101470;
    public static final int music_set_color_vip_button_text = 2131101471;
    public static final int music_title_textcolor = 2131101472;
    public static final int new_switch_button_checked = 2131101476;
    public static final int new_switch_button_unchecked = 2131101477;
    public static final int normal_backgroud_emui = 2131101478;
    public static final int normal_divider_emui = 2131101479;
    public static final int normal_text_color = 2131101480;
    public static final int notification_action_color_filter = 2131101482;
    public static final int notification_color = 2131101484;
    public static final int notification_color_background = 2131101485;
    public static final int notification_icon_bg_color = 2131101487;
    public static final int notification_material_background_media_default_color = 2131101488;
    public static final int nps_feedback_bg = 2131101490;
    public static final int ota_tips_color = 2131101497;
    public static final int pad_dialog_bg = 2131101498;
    public static final int parent_ctrl_btm_bg = 2131101500;
    public static final int permission_dlg_btn_color = 2131101506;
    public static final int permission_dlg_item_description_color = 2131101507;
    public static final int permission_dlg_title_color = 2131101508;
    public static final int perrier_black_70alpha = 2131101509;
    public static final int perrier_color_dialog_title = 2131101510;
    public static final int perrier_comm_base_dialog_divider_color = 2131101511;
    public static final int perrier_common_emui_dialog_background_color = 2131101512;
    public static final int perrier_common_ui_button_black_text = 2131101513;
    public static final int perrier_dialog_add_device_line = 2131101514;
    public static final int perrier_dialog_add_device_message = 2131101515;
    public static final int perrier_dialog_add_device_message_with_title = 2131101516;
    public static final int perrier_dialog_add_device_title_bold = 2131101517;
    public static final int perrier_dialog_btn_text_blue = 2131101518;
    public static final int perrier_emui_button_default = 2131101519;
    public static final int perrier_emui_color_fg_inverse = 2131101520;
    public static final int perrier_emui_color_list_divider = 2131101521;
    public static final int perrier_emui_color_primary = 2131101522;
    public static final int perrier_emui_color_text_primary = 2131101523;
    public static final int perrier_emui_primary = 2131101524;
    public static final int perrier_emui_selector_text_primary = 2131101525;
    public static final int perrier_gray_line = 2131101526;
    public static final int perrier_hwprogressbar_indeterminate_color = 2131101527;
    public static final int perrier_hwradiobutton_off_path_inner_bg = 2131101528;
    public static final int perrier_hwradiobutton_off_stroke = 2131101529;
    public static final int perrier_list_item_default_color = 2131101530;
    public static final int perrier_toast_background = 2131101531;
    public static final int picker_scroll_view_color_heavy = 2131101532;
    public static final int picker_scroll_view_color_light = 2131101533;
    public static final int play_control_artist_name_color = 2131101534;
    public static final int play_control_divider_color = 2131101535;
    public static final int play_control_parent_color = 2131101536;
    public static final int play_control_progress_color = 2131101537;
    public static final int play_control_round_color = 2131101538;
    public static final int play_control_title_color = 2131101539;
    public static final int press_color = 2131101546;
    public static final int primary_dark_material_dark = 2131101547;
    public static final int primary_dark_material_light = 2131101548;
    public static final int primary_material_dark = 2131101549;
    public static final int primary_material_light = 2131101550;
    public static final int primary_text_default_material_dark = 2131101551;
    public static final int primary_text_default_material_light = 2131101552;
    public static final int primary_text_disabled_material_dark = 2131101553;
    public static final int primary_text_disabled_material_light = 2131101554;
    public static final int product_num_dialog_checked_color = 2131101555;
    public static final int progress_color = 2131101557;
    public static final int progress_notification = 2131101558;
    public static final int progress_per = 2131101559;
    public static final int qa_cancel = 2131101560;
    public static final int qa_color = 2131101561;
    public static final int rank_fragment_bg_selector = 2131101567;
    public static final int react_native_search_cursor = 2131101568;
    public static final int red_bg = 2131101571;
    public static final int red_point_color = 2131101572;
    public static final int ripple_material_dark = 2131101573;
    public static final int ripple_material_light = 2131101574;
    public static final int scene_circle_point_color = 2131101577;
    public static final int scene_execute_text_color = 2131101578;
    public static final int scene_list_item_default_color = 2131101579;
    public static final int scene_list_item_selected_color = 2131101580;
    public static final int scene_list_text_color = 2131101581;
    public static final int scene_name_edit_warning_line = 2131101582;
    public static final int scene_name_edit_warning_text = 2131101583;
    public static final int scene_name_hint_color = 2131101584;
    public static final int scene_temp_color = 2131101585;
    public static final int score_exchange_address_selector_empty_text = 2131101588;
    public static final int score_exchange_brown = 2131101593;
    public static final int scroll_view_normal_color = 2131101638;
    public static final int secondary_text_default_material_dark = 2131101639;
    public static final int secondary_text_default_material_light = 2131101640;
    public static final int secondary_text_disabled_material_dark = 2131101641;
    public static final int secondary_text_disabled_material_light = 2131101642;
    public static final int seek_bar_secondary_progress = 2131101643;
    public static final int select_backgroud = 2131101646;
    public static final int selected_text_bg = 2131101649;
    public static final int selector_address_background = 2131101650;
    public static final int service_color = 2131101651;
    public static final int setting_item_background_pressed = 2131101652;
    public static final int seven_record_background = 2131101655;
    public static final int seven_record_button_touch = 2131101656;
    public static final int seven_record_line = 2131101658;
    public static final int seven_record_line_light = 2131101659;
    public static final int seven_record_pop_background = 2131101660;
    public static final int seven_record_tab_background = 2131101662;
    public static final int seven_record_text = 2131101663;
    public static final int seven_record_text_light = 2131101664;
    public static final int shape_button_text = 2131101665;
    public static final int share_bottom_text = 2131101667;
    public static final int share_bottom_white = 2131101668;
    public static final int share_page_action_bar_text = 2131101669;
    public static final int share_page_background = 2131101670;
    public static final int smarthome_accent = 2131101719;
    public static final int smarthome_emui_functional_red = 2131101721;
    public static final int smarthome_functional_blue = 2131101722;
    public static final int speaker_item_current_back = 2131101733;
    public static final int speaker_item_current_title = 2131101734;
    public static final int speaker_item_offline_status = 2131101735;
    public static final int speaker_position_bg = 2131101738;
    public static final int speaker_volume_seek_bar_blue = 2131101746;
    public static final int speaker_volume_seek_bar_gray = 2131101747;
    public static final int speaker_volume_stroke_color = 2131101749;
    public static final int stable_white = 2131101751;
    public static final int stable_white_unclick = 2131101752;
    public static final int start_pair_color = 2131101753;
    public static final int status_dot_error = 2131101756;
    public static final int status_dot_off = 2131101757;
    public static final int status_dot_on = 2131101758;
    public static final int stereo_color_text_secondary = 2131101759;
    public static final int switch_off_disable_emui_dark = 2131101764;
    public static final int switch_off_disable_emui_translucent = 2131101765;
    public static final int switch_thumb_disabled_material_dark = 2131101766;
    public static final int switch_thumb_disabled_material_light = 2131101767;
    public static final int switch_thumb_material_dark = 2131101768;
    public static final int switch_thumb_material_light = 2131101769;
    public static final int switch_thumb_normal_material_dark = 2131101770;
    public static final int switch_thumb_normal_material_light = 2131101771;
    public static final int switch_track_off_bg_emui = 2131101772;
    public static final int switch_track_off_bg_emui_dark = 2131101773;
    public static final int switch_track_off_bg_emui_disable = 2131101774;
    public static final int switch_track_off_bg_emui_translucent = 2131101775;
    public static final int tab_underline_color_blue = 2131101776;
    public static final int test_mtrl_calendar_day = 2131101779;
    public static final int test_mtrl_calendar_day_selected = 2131101780;
    public static final int text_album_times = 2131101781;
    public static final int text_color_device_scan_btn = 2131101782;
    public static final int text_color_primary = 2131101783;
    public static final int text_color_secondary = 2131101785;
    public static final int text_gray_emui = 2131101787;
    public static final int text_in_bottom_bt = 2131101788;
    public static final int text_price = 2131101789;
    public static final int timer_picker_secend = 2131101792;
    public static final int tips_bg_color = 2131101793;
    public static final int title_bg = 2131101795;
    public static final int tooltip_background_dark = 2131101798;
    public static final int tooltip_background_light = 2131101799;
    public static final int top_speaker_background = 2131101800;
    public static final int trans = 2131101801;
    public static final int transparent = 2131101802;
    public static final int unselected_text_bg = 2131101804;
    public static final int upgrade_fail_text = 2131101805;
    public static final int upgrade_success_text = 2131101806;
    public static final int upsdk_color_gray_1 = 2131101807;
    public static final int upsdk_color_gray_10 = 2131101808;
    public static final int upsdk_color_gray_7 = 2131101809;
    public static final int version_copyright_color = 2131101810;
    public static final int viewpager_indicator_selected = 2131101811;
    public static final int vip_dialog_line_text = 2131101812;
    public static final int wallpaper_background_color = 2131101815;
    public static final int wallpaper_item_background_color = 2131101816;
    public static final int wheel_view_item_selected = 2131101860;
    public static final int wheel_view_item_sideline = 2131101861;
    public static final int wheel_view_item_unselected = 2131101862;
    public static final int white = 2131101863;
    public static final int white_100 = 2131101866;
    public static final int white_100alpha = 2131101867;
    public static final int white_10alpha = 2131101868;
    public static final int white_20alpha = 2131101869;
    public static final int white_30alpha = 2131101870;
    public static final int white_40alpha = 2131101871;
    public static final int white_50alpha = 2131101872;
    public static final int white_70alpha = 2131101873;
    public static final int white_85alpha = 2131101874;
    public static final int white_86alpha = 2131101875;
    public static final int white_d3d3d3 = 2131101876;
    public static final int white_fa2a2d = 2131101877;
    public static final int white_refresh = 2131101878;
    public static final int white_standard = 2131101879;
    public static final int widget_column_header_divider = 2131101880;
    public static final int widget_column_header_more = 2131101881;
    public static final int widget_column_header_sub_title = 2131101882;
    public static final int widget_column_header_tab = 2131101883;
    public static final int widget_column_header_tab_selected = 2131101884;
    public static final int widget_column_header_title = 2131101885;
    public static final int write_100_alpha = 2131101887;
    public static final int write_10_alpha = 2131101888;
    public static final int zone_sub_column_title = 2131101889;
    }

    /**
     * Holds one int id per drawable resource. Each field is a constant variable, so javac copies its
     * value into every class that reads it. If a number here changes, any class not rebuilt with it
     * keeps the old id. Because the fields are static final, they can also serve as case labels in a
     * switch.
     */
    public static final class drawable {
        public static final int dangkr_no_picture_small = 0x7f090297;
        public static final int device_img_default = 0x7f0902c4;
        public static final int faq_router_guidance = 0x7f09032b;
        public static final int feedback_add_pic_icon = 0x7f090334;
        public static final int feedback_delete_pic = 0x7f090336;
        public static final int hwtoggle_checked_bg = 0x7f0908ae;
        public static final int hwtoggle_normal_bg = 0x7f0908b7;
        public static final int ic_play_icon = 0x7f090a13;
        public static final int right_expend = 0x7f090e88;
        public static final int right_expend_top = 0x7f090e89;
        public static final int shape_card_content = 0x7f090f5f;
        public static final int shape_card_footer = 0x7f090f62;
        public static final int shape_card_header = 0x7f090f63;
        public static final int shape_card_one_data_bg = 0x7f090f64;
    /**
     * Ids follow Android's 0xPPTTEEEE layout. 0x7f is the package byte used for an app's own
     * resources, 0x09 is the type byte shared by every field in this class, and the low 16 bits
     * are the entry index. Here 0x072f is 1839, so this is drawable entry 1839.
     */
    public static final int hwprogressbar_horizontal_emui_translucent=0x7f09072f;
    public static final int hwprogressbar_primary_common_emui=0x7f090730;
    public static final int hwprogressbar_primary_emui=0x7f090731;
    /**
     * The _dark, _translucent and plain forms are separate resources, each with its own id, and
     * none is computed from another. Code that switches appearance by theme has to pick among
     * these constants itself.
     */
    public static final int hwprogressbar_primary_emui_dark=0x7f090732;
    public static final int hwprogressbar_primary_emui_translucent=0x7f090733;
    public static final int hwprogressbar_secondary_common_emui=0x7f090734;
    public static final int hwprogressbar_secondary_emui=0x7f090735;
    public static final int hwprogressbar_secondary_emui_dark=0x7f090736;
    public static final int hwprogressbar_secondary_emui_translucent=0x7f090737;
    /**
     * Ids here rise by exactly one per field in name order. So an id's low 16 bits are its
     * position in the sorted drawable list, and adding or removing a drawable that sorts earlier
     * moves every later id once ids are assigned again.
     */
    public static final int hwradiobutton_checked_bg=0x7f090738;
    public static final int hwradiobutton_checked_bg_focused=0x7f090739;
    public static final int hwradiobutton_checked_bg_hover=0x7f09073a;
    public static final int hwradiobutton_checked_dark_bg=0x7f09073b;
    public static final int hwradiobutton_checked_dark_bg_focused=0x7f09073c;
    public static final int hwradiobutton_checked_dark_bg_hover=0x7f09073d;
    public static final int hwradiobutton_checked_disable_bg=0x7f09073e;
    public static final int hwradiobutton_checked_disable_dark_bg=0x7f09073f;
    public static final int hwradiobutton_checked_disable_translucent_bg=0x7f090740;
    public static final int hwradiobutton_checked_translucent_bg=0x7f090741;
    public static final int hwradiobutton_checked_translucent_bg_focused=0x7f090742;
    public static final int hwradiobutton_checked_translucent_bg_hover=0x7f090743;
    public static final int hwradiobutton_focused_bg=0x7f090744;
    public static final int hwradiobutton_focused_bg_dark=0x7f090745;
    public static final int hwradiobutton_focused_bg_translucent=0x7f090746;
    public static final int hwradiobutton_hovered_bg=0x7f090747;
    public static final int hwradiobutton_hovered_bg_dark=0x7f090748;
    public static final int hwradiobutton_hovered_bg_translucent=0x7f090749;
    public static final int hwradiobutton_off=0x7f09074a;
    /**
     * Names sort by character code, so off2on comes before off_dark because '2' is below '_'.
     * Given that, off is 0x074a and off2on is 0x074b, and off_dark falls three places later at
     * 0x074e.
     */
    public static final int hwradiobutton_off2on=0x7f09074b;
    public static final int hwradiobutton_off2on_dark=0x7f09074c;
    public static final int hwradiobutton_off2on_translucent=0x7f09074d;
    public static final int hwradiobutton_off_dark=0x7f09074e;
    public static final int hwradiobutton_off_disable=0x7f09074f;
    public static final int hwradiobutton_off_disable_dark=0x7f090750;
    public static final int hwradiobutton_off_disable_focused=0x7f090751;
    public static final int hwradiobutton_off_disable_focused_dark=0x7f090752;
    public static final int hwradiobutton_off_disable_focused_translucent=0x7f090753;
    public static final int hwradiobutton_off_disable_translucent=0x7f090754;
    public static final int hwradiobutton_off_focused=0x7f090755;
    public static final int hwradiobutton_off_focused_dark=0x7f090756;
    public static final int hwradiobutton_off_focused_translucent=0x7f090757;
    public static final int hwradiobutton_off_hover=0x7f090758;
    public static final int hwradiobutton_off_hover_dark=0x7f090759;
    public static final int hwradiobutton_off_hover_translucent=0x7f09075a;
    public static final int hwradiobutton_off_translucent=0x7f09075b;
    public static final int hwradiobutton_on=0x7f09075c;
    /**
     * on2off sorts right after on for the same reason off2on follows off: '2' is below '_'. That
     * puts on2off at 0x075d, ahead of every on_ variant.
     */
    public static final int hwradiobutton_on2off=0x7f09075d;
    public static final int hwradiobutton_on2off_dark=0x7f09075e;
    public static final int hwradiobutton_on2off_translucent=0x7f09075f;
    public static final int hwradiobutton_on_dark=0x7f090760;
    public static final int hwradiobutton_on_disable=0x7f090761;
    public static final int hwradiobutton_on_disable_dark=0x7f090762;
    public static final int hwradiobutton_on_disable_focused=0x7f090763;
    public static final int hwradiobutton_on_disable_focused_dark=0x7f090764;
    public static final int hwradiobutton_on_disable_focused_translucent=0x7f090765;
    public static final int hwradiobutton_on_disable_translucent=0x7f090766;
    public static final int hwradiobutton_on_focused=0x7f090767;
    public static final int hwradiobutton_on_focused_dark=0x7f090768;
    public static final int hwradiobutton_on_focused_translucent=0x7f090769;
    public static final int hwradiobutton_on_hover=0x7f09076a;
    public static final int hwradiobutton_on_hover_dark=0x7f09076b;
    public static final int hwradiobutton_on_hover_translucent=0x7f09076c;
    public static final int hwradiobutton_on_translucent=0x7f09076d;
    /**
     * The three selector ids sit between the on_ group and the unchecked_ group only because
     * "selector" sorts between "on" and "unchecked". Their ids say nothing about which of the
     * state drawables above they use.
     */
    public static final int hwradiobutton_selector_emui=0x7f09076e;
    public static final int hwradiobutton_selector_emui_dark=0x7f09076f;
    public static final int hwradiobutton_selector_emui_translucent=0x7f090770;
    public static final int hwradiobutton_unchecked_bg=0x7f090771;
    public static final int hwradiobutton_unchecked_bg_focused=0x7f090772;
    public static final int hwradiobutton_unchecked_bg_hover=0x7f090773;
    public static final int hwradiobutton_unchecked_dark_bg=0x7f090774;
    public static final int hwradiobutton_unchecked_dark_bg_focused=0x7f090775;
    public static final int hwradiobutton_unchecked_dark_bg_hover=0x7f090776;
    public static final int hwradiobutton_unchecked_disable_bg=0x7f090777;
    public static final int hwradiobutton_unchecked_disable_dark_bg=0x7f090778;
    public static final int hwradiobutton_unchecked_disable_translucent_bg=0x7f090779;
    public static final int hwradiobutton_unchecked_translucent_bg=0x7f09077a;
    public static final int hwradiobutton_unchecked_translucent_bg_focused=0x7f09077b;
    public static final int hwradiobutton_unchecked_translucent_bg_hover=0x7f09077c;
    /**
     * The rating bar entries start straight after the last radio button id, 0x077c, with no gap
     * between the two prefixes. Position in this block comes from the full name, not from the
     * widget group.
     */
    public static final int hwratingbar_btn_rating_star_off_normal_emui=0x7f09077d;
    public static final int hwratingbar_btn_rating_star_on_normal_emui=0x7f09077e;
    public static final int hwratingbar_emui=0x7f09077f;
    public static final int hwratingbar_full_emui=0x7f090780;
    public static final int hwratingbar_rate_star_big_off_emui=0x7f090781;
    public static final int hwratingbar_rate_star_big_on_emui=0x7f090782;
    public static final int hwratingbar_rate_star_small_off_emui=0x7f090783;
    public static final int hwratingbar_rate_star_small_on_emui=0x7f090784;
    public static final int hwratingbar_small_emui=0x7f090785;
    public static final int hwscrollbarview_selector_thumb=0x7f090786;
    /**
     * The search view block runs from 0x0787 to 0x0805, which is 127 ids. Because it is so large,
     * one added or removed search view drawable shifts every seek bar and spinner id below it.
     */
    public static final int hwsearchview_cancel_focused=0x7f090787;
    public static final int hwsearchview_cancel_focused_dark=0x7f090788;
    public static final int hwsearchview_cancel_focused_translucent=0x7f090789;
    public static final int hwsearchview_cancel_hovered_or_pressed=0x7f09078a;
    public static final int hwsearchview_cancel_hovered_or_pressed_dark=0x7f09078b;
    public static final int hwsearchview_cancel_hovered_or_pressed_translucent=0x7f09078c;
    public static final int hwsearchview_cancel_hovered_or_pressed_white=0x7f09078d;
    public static final int hwsearchview_cancel_normal=0x7f09078e;
    public static final int hwsearchview_cancel_pressed=0x7f09078f;
    public static final int hwsearchview_cancel_pressed_dark=0x7f090790;
    public static final int hwsearchview_cancel_pressed_translucent=0x7f090791;
    public static final int hwsearchview_cancel_pressed_white=0x7f090792;
    public static final int hwsearchview_ic_hivoice=0x7f090793;
    public static final int hwsearchview_ic_hivoice_dark=0x7f090794;
    public static final int hwsearchview_ic_hivoice_dark_translucent=0x7f090795;
    public static final int hwsearchview_ic_hivoice_translucent=0x7f090796;
    public static final int hwsearchview_ic_public_back=0x7f090797;
    public static final int hwsearchview_ic_public_back_dark=0x7f090798;
    public static final int hwsearchview_ic_public_back_translucent=0x7f090799;
    public static final int hwsearchview_ic_public_cancel=0x7f09079a;
    public static final int hwsearchview_ic_public_cancel_dark=0x7f09079b;
    public static final int hwsearchview_ic_public_cancel_translucent=0x7f09079c;
    public static final int hwsearchview_ic_public_input_code=0x7f09079d;
    public static final int hwsearchview_ic_public_input_search=0x7f09079e;
    public static final int hwsearchview_ic_public_input_search_dark=0x7f09079f;
    public static final int hwsearchview_ic_public_input_search_translucent=0x7f0907a0;
    public static final int hwsearchview_ic_public_scan=0x7f0907a1;
    public static final int hwsearchview_ic_public_scan_dark=0x7f0907a2;
    public static final int hwsearchview_ic_public_scan_translucent=0x7f0907a3;
    public static final int hwsearchview_ic_public_search=0x7f0907a4;
    public static final int hwsearchview_ic_public_search_dark=0x7f0907a5;
    public static final int hwsearchview_ic_public_search_translucent=0x7f0907a6;
    public static final int hwsearchview_ic_public_voice=0x7f0907a7;
    public static final int hwsearchview_ic_public_voice_dark=0x7f0907a8;
    public static final int hwsearchview_ic_public_voice_translucent=0x7f0907a9;
    public static final int hwsearchview_ic_scan=0x7f0907aa;
    public static final int hwsearchview_ic_scan_dark=0x7f0907ab;
    public static final int hwsearchview_ic_scan_transluccent=0x7f0907ac;
    public static final int hwsearchview_search_bg=0x7f0907ad;
    public static final int hwsearchview_search_bg_actived=0x7f0907ae;
    public static final int hwsearchview_search_bg_actived_dark=0x7f0907af;
    public static final int hwsearchview_search_bg_actived_translucent=0x7f0907b0;
    public static final int hwsearchview_search_bg_dark=0x7f0907b1;
    public static final int hwsearchview_search_bg_translucent=0x7f0907b2;
    public static final int hwsearchview_search_bg_white=0x7f0907b3;
    public static final int hwsearchview_selector_button_clicked=0x7f0907b4;
    public static final int hwsearchview_selector_button_clicked_dark=0x7f0907b5;
    public static final int hwsearchview_selector_button_clicked_translucent=0x7f0907b6;
    public static final int hwsearchview_selector_cancel_bg=0x7f0907b7;
    public static final int hwsearchview_selector_cancel_bg_dark=0x7f0907b8;
    public static final int hwsearchview_selector_cancel_bg_translucent=0x7f0907b9;
    public static final int hwsearchview_selector_cancel_bg_white=0x7f0907ba;
    public static final int hwsearchview_selector_cancel_white=0x7f0907bb;
    public static final int hwsearchview_selector_ic_back_bg_translucent=0x7f0907bc;
    public static final int hwsearchview_selector_ic_barcode_bg=0x7f0907bd;
    public static final int hwsearchview_selector_ic_intelligent_bg=0x7f0907be;
    public static final int hwsearchview_selector_ic_public_back=0x7f0907bf;
    public static final int hwsearchview_selector_ic_public_back_dark=0x7f0907c0;
    public static final int hwsearchview_selector_ic_public_back_translucent=0x7f0907c1;
    public static final int hwsearchview_selector_ic_public_input_search=0x7f0907c2;
    public static final int hwsearchview_selector_ic_public_input_search_dark=0x7f0907c3;
    public static final int hwsearchview_selector_ic_public_input_search_translucent=0x7f0907c4;
    public static final int hwsearchview_selector_ic_public_search=0x7f0907c5;
    public static final int hwsearchview_selector_ic_public_search_dark=0x7f0907c6;
    public static final int hwsearchview_selector_ic_public_search_translucent=0x7f0907c7;
    public static final int hwsearchview_selector_search_bg=0x7f0907c8;
    public static final int hwsearchview_selector_search_bg_dark=0x7f0907c9;
    public static final int hwsearchview_selector_search_bg_translucent=0x7f0907ca;
    public static final int hwsearchview_selector_search_bg_white=0x7f0907cb;
    public static final int hwsearchview_selector_search_bg_white_dark=0x7f0907cc;
    public static final int hwsearchview_selector_search_bg_white_translucent=0x7f0907cd;
    public static final int hwsearchview_selector_search_button=0x7f0907ce;
    public static final int hwsearchview_selector_search_button_dark=0x7f0907cf;
    public static final int hwsearchview_selector_search_button_translucent=0x7f0907d0;
    public static final int hwsearchview_shape_activated=0x7f0907d1;
    public static final int hwsearchview_shape_button_focused=0x7f0907d2;
    public static final int hwsearchview_shape_button_focused_dark=0x7f0907d3;
    public static final int hwsearchview_shape_button_focused_translucent=0x7f0907d4;
    public static final int hwsearchview_shape_button_hovered_or_pressed=0x7f0907d5;
    public static final int hwsearchview_shape_button_hovered_or_pressed_dark=0x7f0907d6;
    public static final int hwsearchview_shape_button_hovered_or_pressed_translucent=0x7f0907d7;
    public static final int hwsearchview_shape_button_pressed=0x7f0907d8;
    public static final int hwsearchview_shape_button_pressed_dark=0x7f0907d9;
    public static final int hwsearchview_shape_button_pressed_translucent=0x7f0907da;
    public static final int hwsearchview_shape_enabled=0x7f0907db;
    public static final int hwsearchview_shape_enabled_dark=0x7f0907dc;
    public static final int hwsearchview_shape_enabled_translucent=0x7f0907dd;
    public static final int hwsearchview_shape_enabled_white=0x7f0907de;
    public static final int hwsearchview_shape_enabled_white_dark=0x7f0907df;
    public static final int hwsearchview_shape_enabled_white_translucent=0x7f0907e0;
    public static final int hwsearchview_shape_focused=0x7f0907e1;
    public static final int hwsearchview_shape_focused_dark=0x7f0907e2;
    public static final int hwsearchview_shape_focused_translucent=0x7f0907e3;
    public static final int hwsearchview_shape_focused_white=0x7f0907e4;
    public static final int hwsearchview_shape_hovered_or_pressed=0x7f0907e5;
    public static final int hwsearchview_shape_hovered_or_pressed_dark=0x7f0907e6;
    public static final int hwsearchview_shape_hovered_or_pressed_translucent=0x7f0907e7;
    public static final int hwsearchview_shape_hovered_or_pressed_white=0x7f0907e8;
    public static final int hwsearchview_shape_hovered_or_pressed_white_dark=0x7f0907e9;
    public static final int hwsearchview_shape_hovered_or_pressed_white_translucent=0x7f0907ea;
    public static final int hwsearchview_shape_normal=0x7f0907eb;
    public static final int hwsearchview_shape_normal_dark=0x7f0907ec;
    public static final int hwsearchview_shape_normal_translucent=0x7f0907ed;
    public static final int hwsearchview_shape_normal_white=0x7f0907ee;
    public static final int hwsearchview_shape_normal_white_dark=0x7f0907ef;
    public static final int hwsearchview_shape_normal_white_translucent=0x7f0907f0;
    public static final int hwsearchview_shape_pressed=0x7f0907f1;
    public static final int hwsearchview_shape_pressed_dark=0x7f0907f2;
    public static final int hwsearchview_shape_pressed_translucent=0x7f0907f3;
    public static final int hwsearchview_shape_pressed_white=0x7f0907f4;
    public static final int hwsearchview_shape_pressed_white_dark=0x7f0907f5;
    public static final int hwsearchview_shape_pressed_white_translucent=0x7f0907f6;
    public static final int hwsearchview_shape_search_button_focused=0x7f0907f7;
    public static final int hwsearchview_shape_search_button_focused_dark=0x7f0907f8;
    public static final int hwsearchview_shape_search_button_focused_translucent=0x7f0907f9;
    public static final int hwsearchview_shape_search_button_hovered_or_pressed=0x7f0907fa;
    public static final int hwsearchview_shape_search_button_hovered_or_pressed_dark=0x7f0907fb;
    public static final int hwsearchview_shape_search_button_hovered_or_pressed_translucent=0x7f0907fc;
    public static final int hwsearchview_shape_search_button_pressed=0x7f0907fd;
    public static final int hwsearchview_shape_search_button_pressed_dark=0x7f0907fe;
    public static final int hwsearchview_shape_search_button_pressed_translucent=0x7f0907ff;
    public static final int hwsearchview_text_button=0x7f090800;
    public static final int hwsearchview_text_button_dark=0x7f090801;
    public static final int hwsearchview_text_button_translucent=0x7f090802;
    public static final int hwsearchview_text_search_cursor_emui=0x7f090803;
    public static final int hwsearchview_text_search_cursor_emui_dark=0x7f090804;
    public static final int hwsearchview_text_search_cursor_emui_translucent=0x7f090805;
    /**
     * Seek bar ids run from 0x0806 to 0x0838, which is 51 entries. Names here are matched letter
     * for letter, so a lookup by name has to use each name exactly as it stands in this list.
     */
    public static final int hwseekbar_circle_acetate_emui=0x7f090806;
    public static final int hwseekbar_circle_dark_emui=0x7f090807;
    public static final int hwseekbar_circle_emui=0x7f090808;
    public static final int hwseekbar_default_oval_focused_dark_emui=0x7f090809;
    public static final int hwseekbar_default_oval_focused_emui=0x7f09080a;
    public static final int hwseekbar_default_thumb_disable_dark_emui=0x7f09080b;
    public static final int hwseekbar_default_thumb_disable_emui=0x7f09080c;
    public static final int hwseekbar_default_thumb_normal_dark_emui=0x7f09080d;
    public static final int hwseekbar_default_thumb_normal_emui=0x7f09080e;
    public static final int hwseekbar_default_thumb_pressed_dark_emui=0x7f09080f;
    public static final int hwseekbar_default_thumb_pressed_emui=0x7f090810;
    public static final int hwseekbar_default_track_bg_dark_emui=0x7f090811;
    public static final int hwseekbar_default_track_bg_emui=0x7f090812;
    public static final int hwseekbar_default_track_progress_dark_emui=0x7f090813;
    public static final int hwseekbar_default_track_progress_emui=0x7f090814;
    public static final int hwseekbar_defualt_secondary_progress_dark_emui=0x7f090815;
    public static final int hwseekbar_defualt_secondary_progress_emui=0x7f090816;
    public static final int hwseekbar_oval_hover_dark_emui=0x7f090817;
    public static final int hwseekbar_oval_hover_emui=0x7f090818;
    public static final int hwseekbar_selector_thumb_dark_emui=0x7f090819;
    public static final int hwseekbar_selector_thumb_emui=0x7f09081a;
    public static final int hwseekbar_selector_tip_bubble_dark_emui=0x7f09081b;
    public static final int hwseekbar_selector_tip_bubble_emui=0x7f09081c;
    public static final int hwseekbar_selector_tip_single_dark_emui=0x7f09081d;
    public static final int hwseekbar_selector_tip_single_emui=0x7f09081e;
    public static final int hwseekbar_slider_bg_foused_dark_emui=0x7f09081f;
    public static final int hwseekbar_slider_bg_foused_emui=0x7f090820;
    public static final int hwseekbar_slider_focused_dark_emui=0x7f090821;
    public static final int hwseekbar_slider_focused_emui=0x7f090822;
    public static final int hwseekbar_slider_selector_bg_dark_emui=0x7f090823;
    public static final int hwseekbar_slider_selector_bg_emui=0x7f090824;
    public static final int hwseekbar_slider_selector_thumb_dark_emui=0x7f090825;
    public static final int hwseekbar_slider_selector_thumb_emui=0x7f090826;
    public static final int hwseekbar_slider_thumb_disable_dark_emui=0x7f090827;
    public static final int hwseekbar_slider_thumb_disable_emui=0x7f090828;
    public static final int hwseekbar_slider_thumb_normal_dark_emui=0x7f090829;
    public static final int hwseekbar_slider_thumb_normal_emui=0x7f09082a;
    public static final int hwseekbar_slider_thumb_pressed_dark_emui=0x7f09082b;
    public static final int hwseekbar_slider_thumb_pressed_emui=0x7f09082c;
    public static final int hwseekbar_slider_track_bg_dark_emui=0x7f09082d;
    public static final int hwseekbar_slider_track_bg_emui=0x7f09082e;
    public static final int hwseekbar_slider_track_enabled_dark_emui=0x7f09082f;
    public static final int hwseekbar_slider_track_enabled_emui=0x7f090830;
    public static final int hwseekbar_slider_track_progress_enable_dark_emui=0x7f090831;
    public static final int hwseekbar_slider_track_progress_enable_emui=0x7f090832;
    public static final int hwseekbar_tip_bubble_bg=0x7f090833;
    public static final int hwseekbar_tip_bubble_dark_bg=0x7f090834;
    public static final int hwseekbar_tip_single_bg=0x7f090835;
    public static final int hwseekbar_tip_single_dark_bg=0x7f090836;
    public static final int hwseekbar_track_enable_dark_emui=0x7f090837;
    public static final int hwseekbar_track_enable_emui=0x7f090838;
    /**
     * Spinner ids run from 0x0839 to 0x0857, which is 31 entries. The plain, _dark and
     * _translucent forms of one drawable get adjacent ids only when nothing else sorts between
     * their names.
     */
    public static final int hwspinner_bg_focused=0x7f090839;
    public static final int hwspinner_bg_focused_dark=0x7f09083a;
    public static final int hwspinner_bg_focused_translucent=0x7f09083b;
    public static final int hwspinner_bg_hovered_or_pressed=0x7f09083c;
    public static final int hwspinner_bg_hovered_or_pressed_dark=0x7f09083d;
    public static final int hwspinner_bg_hovered_or_pressed_translucent=0x7f09083e;
    public static final int hwspinner_default_emui=0x7f09083f;
    public static final int hwspinner_disabled_emui=0x7f090840;
    public static final int hwspinner_divider_horizontal_gray_emui=0x7f090841;
    public static final int hwspinner_divider_horizontal_gray_emui_dark=0x7f090842;
    public static final int hwspinner_item_card_bg=0x7f090843;
    public static final int hwspinner_item_card_bg_dark=0x7f090844;
    public static final int hwspinner_list_selector_background_focused=0x7f090845;
    public static final int hwspinner_list_selector_background_focused_dark=0x7f090846;
    public static final int hwspinner_list_selector_background_hovered_or_pressed=0x7f090847;
    public static final int hwspinner_list_selector_background_hovered_or_pressed_dark=0x7f090848;
    public static final int hwspinner_list_selector_background_pressed=0x7f090849;
    public static final int hwspinner_list_selector_background_pressed_dark=0x7f09084a;
    public static final int hwspinner_list_selector_background_selected=0x7f09084b;
    public static final int hwspinner_list_selector_background_selected_dark=0x7f09084c;
    public static final int hwspinner_list_selector_emui=0x7f09084d;
    public static final int hwspinner_list_selector_emui_dark=0x7f09084e;
    public static final int hwspinner_menu=0x7f09084f;
    public static final int hwspinner_menu_bg=0x7f090850;
    public static final int hwspinner_menu_bg_dark=0x7f090851;
    public static final int hwspinner_menu_bg_translucent=0x7f090852;
    public static final int hwspinner_menu_dark=0x7f090853;
    public static final int hwspinner_menu_translucent=0x7f090854;
    public static final int hwspinner_selector_background_emui=0x7f090855;
    public static final int hwspinner_selector_background_emui_dark=0x7f090856;
    public static final int hwspinner_selector_background_emui_translucent=0x7f090857;
    /**
     * Last id in the run. 0x0858 is 2136, and 2136 - 1839 + 1 = 298, which is one per field in
     * this class. So the ids form an unbroken block with no gaps and no repeats, and any value
     * outside 0x7f09072f through 0x7f090858 is not one of these drawables.
     */
    public static final int hwsubheader_ic_public_arrow=0x7f090858;
    }

    /**
     * Resource ID for a fraction resource, with type prefix 0x7F0A. 2131361792 is 0x7F0A0000, which is
     * entry 0.
     */
    public static final class fraction {
    public static final int hwprogressbar_comet_tail_alpha_transfer_factor = 2131361792;
    }

    /**
     * Every field is a compile-time constant, so Java copies its value into any class that reads it.
     * Changing a value here has no effect on those classes until they are compiled again.
     */
    public static final class id {
    /**
     * The entry indexes have gaps, such as between 2131492877 and 2131492880. A lookup must never
     * compute the next id by adding one to a value here.
     */
    public static final int BOTTOM_END = 2131492865;
    public static final int BOTTOM_START = 2131492866;
    /**
     * These ids look like view-tag keys, so they need to stay unique across all the ids an app
     * uses as tags. Two tags sharing one id would overwrite each other on the same view.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131492867;
    public static final int BaseQuickAdapter_dragging_support = 2131492868;
    public static final int BaseQuickAdapter_swiping_support = 2131492869;
    public static final int BaseQuickAdapter_viewholder_support = 2131492870;
    public static final int BuyMusicBackLayout = 2131492871;
    public static final int BuyMusicBackView = 2131492872;
    public static final int BuyMusicIconImageViewDefault = 2131492873;
    public static final int BuyMusicIconOne = 2131492874;
    public static final int BuyMusicIconThree = 2131492875;
    public static final int BuyMusicIconTwo = 2131492876;
    public static final int BuyMusicNameTextView = 2131492877;
    public static final int CollectionBackLayout = 2131492880;
    public static final int CollectionBackView = 2131492881;
    public static final int CollectionDefalut = 2131492882;
    public static final int CollectionNameTextView = 2131492883;
    public static final int CollectionOne = 2131492884;
    public static final int CollectionThree = 2131492885;
    public static final int CollectionTwo = 2131492886;
    public static final int FILL = 2131492888;
    public static final int FILL_AND_STROKE = 2131492889;
    public static final int HORIZONTAL = 2131492891;
    public static final int HeadImageView = 2131492892;
    public static final int HiresPlusVipImageView = 2131492893;
    public static final int HiresVipImageView = 2131492894;
    public static final int HuaweiVipImageView = 2131492896;
    public static final int KugouVipImageView = 2131492897;
    public static final int MineMusicBackLinerLayout1 = 2131492901;
    public static final int MineMusicBackLinerLayout2 = 2131492902;
    public static final int MusicMineTextView = 2131492903;
    public static final int MusicSetListView = 2131492904;
    public static final int MusicSetListViewBack = 2131492905;
    public static final int NameTextView = 2131492907;
    public static final int RadioVipImageView = 2131492911;
    public static final int RecentlyPlayBackLayout = 2131492912;
    public static final int RecentlyPlayBackView = 2131492913;
    public static final int RecentlyPlayMusicDefault = 2131492914;
    public static final int RecentlyPlayMusicOne = 2131492915;
    public static final int RecentlyPlayMusicThree = 2131492916;
    public static final int RecentlyPlayMusicTwo = 2131492917;
    public static final int RecentlyPlayNameTextView = 2131492918;
    public static final int RelativeLayout1 = 2131492919;
    public static final int RelativeLayoutBack = 2131492920;
    public static final int RelativeLayoutBackTop = 2131492921;
    public static final int STROKE = 2131492925;
    public static final int SubMusicBackLayout = 2131492927;
    public static final int SubMusicBackView = 2131492928;
    public static final int SubMusicIconImageViewDefault = 2131492929;
    public static final int SubMusicIconOne = 2131492930;
    public static final int SubMusicIconThree = 2131492931;
    public static final int SubMusicIconTwo = 2131492932;
    public static final int SubMusicNameTextView = 2131492933;
    public static final int TOP_END = 2131492934;
    public static final int TOP_START = 2131492935;
    public static final int VERTICAL = 2131492936;
    public static final int VipBackImageView = 2131492940;
    public static final int VipBackLayout = 2131492941;
    public static final int VipButton = 2131492942;
    public static final int VipDataBackLayout = 2131492943;
    public static final int WV_Id = 2131492944;
    public static final int about = 2131492951;
    public static final int about_host_switch_arrow = 2131492959;
    public static final int accessibility_action_clickable_span = 2131492969;
    public static final int accessibility_actions = 2131492970;
    /**
     * The numeric suffixes sort as text, not as numbers, so _10 comes before _2. The values still
     * rise in that text order, which means an index into this run is not the suffix number.
     */
    public static final int accessibility_custom_action_0 = 2131492971;
    public static final int accessibility_custom_action_1 = 2131492972;
    public static final int accessibility_custom_action_10 = 2131492973;
    public static final int accessibility_custom_action_11 = 2131492974;
    public static final int accessibility_custom_action_12 = 2131492975;
    public static final int accessibility_custom_action_13 = 2131492976;
    public static final int accessibility_custom_action_14 = 2131492977;
    public static final int accessibility_custom_action_15 = 2131492978;
    public static final int accessibility_custom_action_16 = 2131492979;
    public static final int accessibility_custom_action_17 = 2131492980;
    public static final int accessibility_custom_action_18 = 2131492981;
    public static final int accessibility_custom_action_19 = 2131492982;
    public static final int accessibility_custom_action_2 = 2131492983;
    public static final int accessibility_custom_action_20 = 2131492984;
    public static final int accessibility_custom_action_21 = 2131492985;
    public static final int accessibility_custom_action_22 = 2131492986;
    public static final int accessibility_custom_action_23 = 2131492987;
    public static final int accessibility_custom_action_24 = 2131492988;
    public static final int accessibility_custom_action_25 = 2131492989;
    public static final int accessibility_custom_action_26 = 2131492990;
    public static final int accessibility_custom_action_27 = 2131492991;
    public static final int accessibility_custom_action_28 = 2131492992;
    public static final int accessibility_custom_action_29 = 2131492993;
    public static final int accessibility_custom_action_3 = 2131492994;
    public static final int accessibility_custom_action_30 = 2131492995;
    public static final int accessibility_custom_action_31 = 2131492996;
    public static final int accessibility_custom_action_4 = 2131492997;
    public static final int accessibility_custom_action_5 = 2131492998;
    public static final int accessibility_custom_action_6 = 2131492999;
    public static final int accessibility_custom_action_7 = 2131493000;
    public static final int accessibility_custom_action_8 = 2131493001;
    public static final int accessibility_custom_action_9 = 2131493002;
    public static final int accessibility_hint = 2131493003;
    public static final int accessibility_label = 2131493004;
    public static final int accessibility_role = 2131493005;
    public static final int accessibility_state = 2131493006;
    public static final int accessibility_value = 2131493007;
    public static final int acoustics_mode_layout = 2131493013;
    public static final int action = 2131493014;
    public static final int action0 = 2131493015;
    public static final int action_bar = 2131493016;
    public static final int action_bar_activity_content = 2131493017;
    public static final int action_bar_container = 2131493018;
    public static final int action_bar_root = 2131493019;
    public static final int action_bar_spinner = 2131493020;
    public static final int action_bar_subtitle = 2131493021;
    public static final int action_bar_title = 2131493022;
    public static final int action_container = 2131493023;
    public static final int action_context_bar = 2131493024;
    public static final int action_divider = 2131493025;
    public static final int action_image = 2131493026;
    public static final int action_menu_divider = 2131493027;
    public static final int action_menu_presenter = 2131493028;
    public static final int action_mode_bar = 2131493029;
    public static final int action_mode_bar_stub = 2131493030;
    public static final int action_mode_close_button = 2131493031;
    public static final int action_text = 2131493032;
    public static final int actions = 2131493034;
    public static final int activity_chooser_view_content = 2131493049;
    public static final int activity_information_root = 2131493061;
    public static final int activity_nps_guide_root = 2131493068;
    public static final int activity_project_detail_id = 2131493070;
    public static final int add = 2131493122;
    public static final int addBatch = 2131493123;
    public static final int addSceneLook = 2131493125;
    public static final int add_area = 2131493127;
    public static final int add_button = 2131493133;
    public static final int add_device_root = 2131493170;
    public static final int add_light_btn = 2131493200;
    public static final int add_light_layout = 2131493201;
    public static final int add_scene_area = 2131493209;
    public static final int add_scene_fail = 2131493210;
    public static final int add_scene_success = 2131493211;
    public static final int add_scene_theme = 2131493212;
    public static final int add_shortcut = 2131493213;
    public static final int add_title = 2131493236;
    public static final int agree = 2131493248;
    public static final int album_back = 2131493314;
    public static final int album_detail_root = 2131493315;
    public static final int album_finish = 2131493316;
    public static final int album_item_header_bar = 2131493317;
    public static final int album_root = 2131493318;
    public static final int album_title = 2131493319;
    public static final int album_title_bar = 2131493320;
    public static final int albumviewpager = 2131493321;
    public static final int alertTitle = 2131493322;
    public static final int all = 2131493323;
    public static final int allsize_textview = 2131493327;
    public static final int always = 2131493328;
    public static final int anchored_sheet = 2131493329;
    public static final int answer_select_content = 2131493333;
    public static final int answer_select_image = 2131493334;
    public static final int app_add = 2131493335;
    public static final int app_add_divider = 2131493336;
    public static final int app_bar = 2131493337;
    public static final int app_bar_layout = 2131493340;
    public static final int app_icon = 2131493342;
    public static final int app_linelayout = 2131493343;
    public static final int app_title = 2131493347;
    public static final int appsize_textview = 2131493352;
    public static final int arrow = 2131493355;
    public static final int arrowImage = 2131493356;
    public static final int async = 2131493359;
    public static final int audio_and_children_img = 2131493364;
    public static final int audio_and_children_label = 2131493365;
    public static final int audio_and_children_layout = 2131493366;
    public static final int audio_and_children_name = 2131493367;
    public static final int author_HeadImage = 2131493368;
    public static final int author_appBar_Image = 2131493369;
    public static final int author_empty = 2131493370;
    public static final int author_homepage_sub_tab = 2131493371;
    public static final int author_name = 2131493372;
    public static final int author_scenar = 2131493373;
    public static final int author_scenario_site = 2131493374;
    public static final int author_scenario_view = 2131493375;
    public static final int author_secenario_brown = 2131493376;
    public static final int author_sighn = 2131493377;
    public static final int author_theme_num = 2131493378;
    public static final int author_title = 2131493379;
    public static final int author_user_name = 2131493380;
    public static final int author_view_pager = 2131493381;
    public static final int authro1 = 2131493382;
    public static final int authro_detail = 2131493383;
    public static final int authro_scenario_time = 2131493384;
    public static final int auto = 2131493385;
    public static final int automatic = 2131493393;
    public static final int backSrcollView = 2131493429;
    public static final int back_btn = 2131493430;
    public static final int back_icon = 2131493431;
    public static final int back_img = 2131493432;
    public static final int back_img_add = 2131493433;
    public static final int back_img_command = 2131493434;
    public static final int back_to_vassistant = 2131493438;
    public static final int background = 2131493440;
    public static final int backgroundFore = 2131493441;
    public static final int background_device_select_empty = 2131493442;
    public static final int background_img = 2131493443;
    public static final int background_layout = 2131493444;
    public static final int banner_dot = 2131493450;
    public static final int banner_layout = 2131493455;
    public static final int banner_pageview = 2131493460;
    public static final int banners = 2131493463;
    public static final int barrier = 2131493464;
    public static final int baseGeneralTitleView = 2131493465;
    public static final int base_custom_dialog_btn_cancel = 2131493466;
    public static final int base_custom_dialog_btn_fl = 2131493467;
    public static final int base_custom_dialog_btn_ok = 2131493468;
    public static final int base_custom_dialog_btn_rl = 2131493469;
    public static final int base_custom_dialog_btn_slip_view = 2131493470;
    public static final int base_custom_dialog_container = 2131493471;
    public static final int base_custom_dialog_title = 2131493472;
    public static final int base_device_dialog_btn_single = 2131493477;
    public static final int base_dialog_button_group = 2131493487;
    public static final int base_dialog_button_left_divider = 2131493488;
    public static final int base_dialog_button_right_divider = 2131493489;
    public static final int base_dialog_center_button = 2131493490;
    public static final int base_dialog_container = 2131493491;
    public static final int base_dialog_custom_view = 2131493492;
    public static final int base_dialog_layout = 2131493493;
    public static final int base_dialog_left_button = 2131493494;
    public static final int base_dialog_right_button = 2131493495;
    public static final int base_dialog_sub_title = 2131493496;
    public static final int base_dialog_title = 2131493497;
    public static final int base_ifttt_activity_container_fl = 2131493498;
    public static final int base_ifttt_root = 2131493499;
    public static final int base_image = 2131493500;
    public static final int base_layout = 2131493501;
    public static final int batch_scroll = 2131493506;
    public static final int battery = 2131493509;
    public static final int battery_box_p = 2131493510;
    public static final int battery_box_title = 2131493511;
    public static final int battery_box_tx = 2131493512;
    public static final int battery_glasses_p = 2131493513;
    public static final int battery_glasses_title = 2131493514;
    public static final int battery_glasses_tx = 2131493515;
    public static final int battery_p = 2131493516;
    public static final int battery_show = 2131493517;
    public static final int battery_x = 2131493518;
    public static final int blank_background = 2131493535;
    public static final int blocking = 2131493536;
    public static final int blue = 2131493537;
    public static final int blurView = 2131493547;
    public static final int blur_background = 2131493548;
    public static final int body = 2131493549;
    public static final int boot_layout = 2131493580;
    public static final int bottom = 2131493582;
    public static final int bottomBar = 2131493583;
    public static final int bottomPanel = 2131493585;
    public static final int bottom_button = 2131493588;
    public static final int bottom_button_area = 2131493589;
    public static final int bottom_field = 2131493590;
    /**
     * The order in which fields appear is not the order of their values: bottom_line is 2131493593
     * and comes before bottom_lay at 2131493591. Code must not assume the values rise down the
     * file.
     */
    public static final int bottom_line = 2131493593;
    public static final int bottom_lay = 2131493591;
    public static final int bottom_layout = 2131493592;
    public static final int bottom_sheet = 2131493596;
    public static final int bottom_view = 2131493598;
    public static final int bountiful_acoustics_layout = 2131493600;
    public static final int bountiful_acoustics_scroll = 2131493601;
    public static final int brightness = 2131493625;
    public static final int brightness_input_value = 2131493627;
    public static final int brightness_manual_input = 2131493628;
    public static final int bsp_animator = 2131493630;
    public static final int bsp_month_animator = 2131493631;
    public static final int bsp_month_year_title = 2131493632;
    public static final int bsp_next = 2131493633;
    public static final int bsp_prev = 2131493634;
    public static final int bsp_viewpager = 2131493635;
    public static final int btn = 2131493646;
    public static final int btn_apply = 2131493651;
    public static final int btn_cancel_download = 2131493653;
    public static final int btn_cancel_update = 2131493654;
    public static final int btn_check_update = 2131493655;
    public static final int btn_checking = 2131493656;
    public static final int btn_close = 2131493657;
    public static final int btn_container = 2131493658;
    public static final int btn_create_device_detail_next = 2131493659;
    public static final int btn_create_scene_done = 2131493660;
    public static final int btn_create_yi_skill_next = 2131493661;
    public static final int btn_dialog_cancel = 2131493662;
    public static final int btn_dialog_ok = 2131493663;
    public static final int btn_download = 2131493664;
    public static final int btn_execute_notice_done = 2131493665;
    public static final int btn_expand = 2131493666;
    public static final int btn_faq_feedback = 2131493667;
    public static final int btn_faq_feedback_exception = 2131493668;
    public static final int btn_faq_feedback_hint = 2131493669;
    public static final int btn_faq_resolved = 2131493670;
    public static final int btn_known = 2131493674;
    public static final int btn_layout = 2131493675;
    public static final int btn_like = 2131493676;
    public static final int btn_manual = 2131493677;
    public static final int btn_manual_img = 2131493678;
    public static final int btn_more = 2131493679;
    public static final int btn_right = 2131493685;
    public static final int btn_set_network = 2131493686;
    public static final int btn_success = 2131493693;
    public static final int btn_trial = 2131493695;
    public static final int btn_update = 2131493696;
    public static final int bubble = 2131493698;
    public static final int bubble_detail_tip = 2131493699;
    public static final int bubble_layout = 2131493700;
    public static final int bubble_nps_tip_participate_later = 2131493701;
    public static final int bubble_nps_tip_participate_now = 2131493702;
    public static final int bubble_type = 2131493708;
    public static final int butt = 2131493711;
    public static final int buttonPanel = 2131493713;
    public static final int button_cancel = 2131493714;
    public static final int button_cancle = 2131493715;
    public static final int button_confirm = 2131493716;
    public static final int button_container = 2131493717;
    public static final int button_content = 2131493718;
    public static final int button_execute = 2131493721;
    public static final int button_known = 2131493723;
    public static final int button_known_button = 2131493724;
    public static final int button_layout = 2131493725;
    public static final int button_linear = 2131493726;
    public static final int button_more = 2131493727;
    public static final int button_next = 2131493728;
    public static final int button_ok = 2131493729;
    public static final int button_save = 2131493731;
    public static final int button_set_network = 2131493733;
    public static final int button_space = 2131493734;
    public static final int button_text = 2131493735;
    public static final int button_type = 2131493736;
    public static final int cancel = 2131493749;
    public static final int cancel_action = 2131493750;
    public static final int cancel_bg = 2131493751;
    public static final int cancel_btn = 2131493752;
    public static final int cancel_button = 2131493753;
    public static final int cancel_imageview = 2131493754;
    public static final int cancel_layout = 2131493755;
    public static final int cancel_text = 2131493756;
    public static final int cardView = 2131493759;
    public static final int card_background = 2131493760;
    public static final int card_button_type = 2131493764;
    public static final int card_container = 2131493765;
    public static final int card_first = 2131493768;
    public static final int card_list_content = 2131493774;
    public static final int card_parent = 2131493775;
    public static final int card_recyclerview = 2131493776;
    public static final int card_second = 2131493778;
    public static final int card_simple_one = 2131493780;
    public static final int card_simple_two = 2131493781;
    public static final int card_third = 2131493783;
    public static final int card_type = 2131493785;
    public static final int card_view = 2131493786;
    public static final int cardview = 2131493790;
    public static final int catalyst_redbox_title = 2131493792;
    public static final int category_list = 2131493807;
    public static final int category_title = 2131493817;
    public static final int cbx_nps_item = 2131493834;
    public static final int center = 2131493835;
    public static final int centerCrop = 2131493836;
    public static final int centerInside = 2131493837;
    public static final int center_content = 2131493838;
    public static final int center_follow = 2131493846;
    public static final int center_layout = 2131493848;
    public static final int center_line = 2131493849;
    public static final int changeSizeFirst = 2131493860;
    public static final int checkBox = 2131493866;
    public static final int check_box = 2131493867;
    public static final int check_image = 2131493868;
    public static final int check_name = 2131493869;
    public static final int check_network = 2131493870;
    public static final int check_network_ll = 2131493871;
    public static final int check_ota_info = 2131493872;
    public static final int check_sub_name = 2131493873;
    public static final int check_try = 2131493874;
    public static final int checkbox = 2131493875;
    public static final int checked = 2131493876;
    public static final int chip = 2131493878;
    public static final int chip_group = 2131493879;
    public static final int choose_radio = 2131493883;
    public static final int chronometer = 2131493886;
    public static final int circle_check_view = 2131493887;
    public static final int circle_current_version = 2131493888;
    public static final int cl_exception_view = 2131493890;
    public static final int classic = 2131493893;
    public static final int clear_text = 2131493900;
    public static final int click_card_container = 2131493901;
    public static final int click_card_framelayout = 2131493903;
    public static final int click_guide = 2131493904;
    public static final int click_guide_msg = 2131493905;
    public static final int clock_img_cancel = 2131493908;
    public static final int clock_img_ok = 2131493909;
    public static final int clock_repeat_layout = 2131493910;
    public static final int clock_repeat_text = 2131493911;
    public static final int clock_tips_image = 2131493912;
    public static final int clock_tips_layout = 2131493913;
    public static final int clock_tips_text = 2131493914;
    public static final int clock_title = 2131493915;
    public static final int club = 2131493924;
    public static final int collapsingToolbarLayout = 2131493940;
    public static final int collapsing_toolbar = 2131493941;
    public static final int colorPickerView = 2131493943;
    public static final int colorTemperatureView = 2131493944;
    public static final int colorTemperatureViewPlus = 2131493945;
    public static final int color_black = 2131493952;
    public static final int color_picker = 2131493953;
    public static final int color_range_seek_bar = 2131493956;
    public static final int color_white = 2131493962;
    public static final int colortemp_tempshow = 2131493972;
    public static final int column_header = 2131493974;
    public static final int column_layout = 2131493975;
    public static final int column_title = 2131493976;
    public static final int comm_custom_dialog_content_icon = 2131493977;
    public static final int comm_custom_dialog_content_icon_desc = 2131493978;
    public static final int comm_custom_dialog_content_text = 2131493979;
    public static final int comm_custom_dialog_content_text2 = 2131493980;
    public static final int comm_custom_dialog_content_text_third = 2131493982;
    public static final int command_card = 2131493985;
    public static final int command_item_list = 2131493986;
    public static final int common_title_back = 2131493999;
    public static final int common_title_text = 2131494000;
    public static final int common_ui_name_cancle_btn = 2131494001;
    public static final int common_ui_name_edittext = 2131494002;
    public static final int common_ui_name_edittext_input_bar = 2131494003;
    public static final int common_ui_name_edittext_view = 2131494004;
    public static final int common_ui_name_ok_btn = 2131494005;
    public static final int common_ui_name_title = 2131494006;
    public static final int common_ui_name_warning_text = 2131494007;
    public static final int common_ui_name_warning_view = 2131494008;
    public static final int common_ui_new_title_back = 2131494009;
    public static final int common_ui_new_title_back_lt = 2131494010;
    public static final int common_ui_new_title_func = 2131494011;
    public static final int common_ui_new_title_name = 2131494012;
    public static final int common_user_confirm_dialog_btn_cancle = 2131494013;
    public static final int common_user_confirm_dialog_btn_comfirm = 2131494014;
    public static final int common_user_confirm_dialog_btn_delete = 2131494015;
    public static final int common_user_confirm_dialog_comment = 2131494016;
    public static final int common_user_confirm_dialog_title = 2131494017;
    public static final int config_status_other_tip = 2131494024;
    public static final int config_status_other_tip_textview = 2131494025;
    public static final int config_status_other_tip_textview_two = 2131494026;
    public static final int confirm = 2131494027;
    public static final int confirm_before_exec = 2131494028;
    public static final int confirm_button = 2131494030;
    public static final int connect_state = 2131494038;
    public static final int constrain_lack = 2131494060;
    public static final int constrain_no_result = 2131494061;
    public static final int constrain_none = 2131494062;
    public static final int container = 2131494067;
    public static final int container_of_press = 2131494068;
    public static final int container_of_scenario = 2131494069;
    public static final int content = 2131494071;
    public static final int contentPanel = 2131494073;
    public static final int content_author = 2131494074;
    public static final int content_layout = 2131494076;
    public static final int content_recyclerView = 2131494077;
    public static final int content_text = 2131494079;
    public static final int content_textview = 2131494080;
    public static final int content_title = 2131494081;
    public static final int content_type = 2131494082;
    public static final int control = 2131494088;
    public static final int cool_warm_hint = 2131494089;
    public static final int coordinator = 2131494093;
    public static final int coordinator_Layout = 2131494094;
    public static final int copyLinkBtn = 2131494095;
    public static final int countRangePickerView = 2131494097;
    public static final int count_btn = 2131494098;
    public static final int count_indicator = 2131494099;
    public static final int count_picker_unit = 2131494101;
    public static final int count_range_duration = 2131494102;
    public static final int count_range_pop_conent = 2131494103;
    public static final int count_range_time = 2131494104;
    public static final int create_add_action_device_icon = 2131494125;
    public static final int create_add_action_item_amusement = 2131494126;
    public static final int create_add_action_item_app = 2131494127;
    public static final int create_add_action_item_device = 2131494128;
    public static final int create_add_action_item_deviceSelect = 2131494129;
    public static final int create_add_action_item_device_arrow = 2131494130;
    public static final int create_add_action_item_device_arrow_container = 2131494131;
    public static final int create_add_action_item_device_check_box = 2131494132;
    public static final int create_add_action_item_device_check_box_hot_area = 2131494133;
    public static final int create_add_action_item_device_group_count = 2131494134;
    public static final int create_add_action_item_device_icon = 2131494135;
    public static final int create_add_action_item_device_icon_back = 2131494136;
    public static final int create_add_action_item_device_icon_container = 2131494137;
    public static final int create_add_action_item_device_icon_front = 2131494138;
    public static final int create_add_action_item_device_location = 2131494139;
    public static final int create_add_action_item_device_name = 2131494140;
    public static final int create_add_action_item_device_offline = 2131494141;
    public static final int create_add_action_item_device_search_icon = 2131494142;
    public static final int create_add_action_item_device_search_icon_container = 2131494143;
    public static final int create_add_action_item_device_text_container = 2131494144;
    public static final int create_add_action_item_executeScene = 2131494145;
    public static final int create_add_action_item_executeScene_icon = 2131494146;
    public static final int create_add_action_item_execute_auto_scene = 2131494147;
    public static final int create_add_action_item_execute_manual_scene = 2131494148;
    public static final int create_add_action_item_family_group = 2131494149;
    public static final int create_add_action_item_skill = 2131494150;
    public static final int create_add_action_item_speak = 2131494151;
    public static final int create_add_action_item_system = 2131494152;
    public static final int create_add_action_item_system_icon = 2131494153;
    public static final int create_add_action_item_system_tip = 2131494154;
    public static final int create_add_action_item_system_title = 2131494155;
    public static final int create_add_action_items = 2131494156;
    public static final int create_add_trigger_item_click = 2131494157;
    public static final int create_add_trigger_item_click_icon = 2131494158;
    public static final int create_add_trigger_item_deviceEvent = 2131494159;
    public static final int create_add_trigger_item_location = 2131494160;
    public static final int create_add_trigger_item_mine_app = 2131494161;
    public static final int create_add_trigger_item_state = 2131494162;
    public static final int create_add_trigger_item_time = 2131494163;
    public static final int create_add_trigger_item_voiceControl = 2131494164;
    public static final int create_container = 2131494165;
    public static final int create_door_user = 2131494169;
    public static final int create_scene_device_select_sub_title = 2131494171;
    public static final int create_scene_icon = 2131494172;
    public static final int create_scene_icon_bg = 2131494173;
    public static final int create_scene_name = 2131494174;
    public static final int create_stereo = 2131494175;
    public static final int create_stereo_button_layout = 2131494176;
    public static final int create_stereo_error_tip_layout = 2131494177;
    public static final int create_stereo_progress = 2131494178;
    public static final int create_stereo_retry_button = 2131494179;
    public static final int create_stereo_tip_text = 2131494180;
    public static final int create_stereo_title_text = 2131494181;
    public static final int current_choice_speaker = 2131494190;
    public static final int current_procress = 2131494192;
    public static final int current_speaker = 2131494196;
    public static final int current_speaker_image = 2131494197;
    public static final int current_use_linear = 2131494200;
    public static final int current_version_view = 2131494201;
    public static final int custom = 2131494217;
    public static final int customPanel = 2131494219;
    public static final int custom_area_view = 2131494221;
    public static final int custom_button_alert_dialog_first_button = 2131494224;
    public static final int custom_button_alert_dialog_message = 2131494225;
    public static final int custom_button_alert_dialog_second_button = 2131494226;
    public static final int custom_button_alert_dialog_third_button = 2131494227;
    public static final int custom_button_alert_dialog_title = 2131494228;
    public static final int custom_desc_message = 2131494236;
    public static final int custom_message = 2131494248;
    public static final int custom_radio_button = 2131494249;
    public static final int custom_voice_command = 2131494254;
    public static final int custom_voice_title_area = 2131494255;
    public static final int custom_waiting_dialog_content = 2131494256;
    public static final int custom_waiting_dialog_progress_bar = 2131494257;
    public static final int customer_title = 2131494258;
    public static final int cut = 2131494259;
    public static final int dark = 2131494268;
    public static final int dataBinding = 2131494270;
    public static final int data_sync_switch = 2131494272;
    public static final int datePickerView = 2131494273;
    public static final int date_picker = 2131494276;
    public static final int date_picker_actions = 2131494277;
    public static final int decor_content_parent = 2131494286;
    public static final int default_activity_button = 2131494287;
    public static final int delete_device = 2131494296;
    public static final int delete_device_line = 2131494298;
    public static final int delete_word = 2131494307;
    public static final int design_bottom_sheet = 2131494313;
    public static final int design_menu_item_action_area = 2131494314;
    public static final int design_menu_item_action_area_stub = 2131494315;
    public static final int design_menu_item_text = 2131494316;
    public static final int design_navigation_view = 2131494317;
    public static final int detail_authorAttention = 2131494318;
    public static final int detail_authorHeadImage = 2131494319;
    public static final int detail_authorLabel = 2131494320;
    public static final int detail_authorName = 2131494321;
    public static final int detail_authorTitle = 2131494322;
    public static final int detail_content = 2131494323;
    public static final int detail_header = 2131494324;
    public static final int detail_imv_logo = 2131494325;
    public static final int detail_process_action_image = 2131494327;
    public static final int detail_process_action_text = 2131494328;
    public static final int detail_theme_background = 2131494329;
    public static final int detail_theme_image_background = 2131494330;
    public static final int detail_theme_image_upper = 2131494331;
    public static final int detail_toolbar_back = 2131494332;
    public static final int detail_toolbar_more = 2131494333;
    public static final int detail_toolbar_share = 2131494334;
    public static final int detail_ttv_desc = 2131494335;
    public static final int detail_ttv_title = 2131494336;
    public static final int detail_view_back = 2131494337;
    public static final int detail_view_more = 2131494338;
    public static final int deviceImageView = 2131494341;
    public static final int device_add = 2131494345;
    public static final int device_add_icon = 2131494350;
    public static final int device_add_item_list = 2131494351;
    public static final int device_add_item_skill = 2131494352;
    public static final int device_command_root = 2131494400;
    public static final int device_describe = 2131494471;
    public static final int device_discovery_dialog = 2131494477;
    public static final int device_hour_min_dialog_hour_wheel = 2131494489;
    public static final int device_hour_min_dialog_minute_wheel = 2131494490;
    public static final int device_item = 2131494505;
    public static final int device_item_title = 2131494507;
    public static final int device_item_view = 2131494508;
    public static final int device_select_all_column = 2131494562;
    public static final int device_select_arrow_icon = 2131494563;
    public static final int device_select_arrow_icon_view = 2131494564;
    public static final int device_select_filter = 2131494566;
    public static final int device_setting = 2131494568;
    public static final int device_settings = 2131494574;
    public static final int device_tv_desc = 2131494617;
    public static final int devices_recycler_view = 2131494648;
    public static final int dialog_add_device_binding_image = 2131494663;
    public static final int dialog_add_device_binding_text = 2131494664;
    public static final int dialog_agreemessage = 2131494665;
    public static final int dialog_app_name = 2131494666;
    public static final int dialog_app_name_lable = 2131494667;
    public static final int dialog_big_picture = 2131494668;
    public static final int dialog_brightness_lamp_bg_iv = 2131494669;
    public static final int dialog_brightness_text_tv = 2131494670;
    public static final int dialog_btn_cancel = 2131494673;
    public static final int dialog_btn_ok = 2131494676;
    public static final int dialog_btn_rl = 2131494678;
    public static final int dialog_btn_slip_view = 2131494679;
    public static final int dialog_button = 2131494680;
    public static final int dialog_button_area = 2131494681;
    public static final int dialog_check_item_ll = 2131494682;
    public static final int dialog_checkbox = 2131494683;
    public static final int dialog_checkbox_layout = 2131494684;
    public static final int dialog_content = 2131494686;
    public static final int dialog_content_area = 2131494687;
    public static final int dialog_content_et = 2131494688;
    public static final int dialog_content_message = 2131494689;
    public static final int dialog_content_title = 2131494690;
    public static final int dialog_content_tv_primary = 2131494691;
    public static final int dialog_content_tv_second_1 = 2131494692;
    public static final int dialog_content_tv_second_2 = 2131494693;
    public static final int dialog_content_tv_second_3 = 2131494694;
    public static final int dialog_content_tv_second_4 = 2131494695;
    public static final int dialog_content_underline = 2131494696;
    public static final int dialog_custom_content_layout = 2131494697;
    public static final int dialog_detail_lable = 2131494699;
    public static final int dialog_detail_new_version = 2131494701;
    public static final int dialog_device_image = 2131494702;
    public static final int dialog_device_offline_prompt = 2131494703;
    public static final int dialog_device_title = 2131494704;
    public static final int dialog_ifttt_log_calendarV = 2131494714;
    public static final int dialog_layout = 2131494715;
    public static final int dialog_list_check_item_divider = 2131494716;
    public static final int dialog_list_radio_item_divider = 2131494717;
    public static final int dialog_list_view = 2131494718;
    public static final int dialog_logic_meet_all = 2131494719;
    public static final int dialog_logic_meet_all_rb = 2131494720;
    public static final int dialog_logic_meet_all_text = 2131494721;
    public static final int dialog_logic_meet_any = 2131494722;
    public static final int dialog_logic_meet_any_rb = 2131494723;
    public static final int dialog_logic_meet_any_text = 2131494724;
    public static final int dialog_message = 2131494725;
    public static final int dialog_message_dual_auth = 2131494729;
    public static final int dialog_message_key_guard = 2131494730;
    public static final int dialog_message_root = 2131494731;
    public static final int dialog_radio_item_ll = 2131494734;
    public static final int dialog_title = 2131494736;
    public static final int dialog_title_area = 2131494737;
    public static final int dialog_title_message_button_bottom_layout = 2131494738;
    public static final int dialog_title_message_button_button_layout = 2131494739;
    public static final int dialog_title_message_button_middle_layout = 2131494740;
    public static final int dialog_title_message_button_title = 2131494741;
    public static final int dialog_title_message_negative_button = 2131494742;
    public static final int dialog_title_message_one_button = 2131494743;
    public static final int dialog_title_message_positive_button = 2131494744;
    public static final int dialog_version = 2131494746;
    public static final int dialog_version_lable = 2131494747;
    public static final int disable_checked = 2131494751;
    public static final int disable_off = 2131494752;
    public static final int disable_on = 2131494753;
    public static final int disable_unchecked = 2131494754;
    public static final int discovery_page = 2131494756;
    public static final int divider = 2131494759;
    public static final int dividerView = 2131494760;
    public static final int divider_line = 2131494762;
    public static final int divider_title = 2131494767;
    public static final int divider_view = 2131494768;
    public static final int dividing_line = 2131494769;
    public static final int dlp_array_picker = 2131494773;
    public static final int dlp_delay_time_picker = 2131494774;
    public static final int door_lock_line = 2131494782;
    public static final int dot = 2131494783;
    public static final int dots = 2131494785;
    public static final int double_click_left = 2131494786;
    public static final int double_click_left_content = 2131494787;
    public static final int double_click_right = 2131494788;
    public static final int double_click_right_content = 2131494789;
    public static final int downCenter = 2131494790;
    public static final int downRight = 2131494791;
    public static final int download_info_progress = 2131494795;
    public static final int dropdown_menu = 2131494810;
    public static final int duratioPickerView = 2131494811;
    public static final int duratioStepPickerView = 2131494812;
    public static final int edit_add_new_input_message = 2131494816;
    public static final int edit_apply = 2131494817;
    public static final int edit_custom_dialog_content_clearIv = 2131494818;
    public static final int edit_custom_dialog_content_edit = 2131494819;
    public static final int edit_custom_dialog_content_ll = 2131494820;
    public static final int edit_error_tip = 2131494821;
    public static final int edit_lyric = 2131494822;
    public static final int edit_mode_name = 2131494823;
    public static final int edit_msg_layout = 2131494824;
    public static final int edit_msg_layout_external = 2131494825;
    public static final int edit_query = 2131494827;
    public static final int edit_skill = 2131494828;
    public static final int edit_text = 2131494829;
    public static final int edit_tips_text = 2131494830;
    public static final int edit_try = 2131494831;
    public static final int empty = 2131494833;
    public static final int empty_image = 2131494834;
    public static final int empty_iv = 2131494836;
    public static final int empty_scene_layout = 2131494839;
    public static final int empty_text = 2131494841;
    public static final int empty_tv = 2131494842;
    public static final int empty_user_parent = 2131494846;
    public static final int empty_word = 2131494848;
    public static final int emui_list_twoline_without_right_element_summary = 2131494850;
    public static final int emui_list_twoline_without_right_element_text = 2131494851;
    public static final int enable_service_text = 2131494852;
    public static final int end = 2131494895;
    public static final int end_padder = 2131494896;
    public static final int end_time = 2131494897;
    public static final int entire_watermark = 2131494901;
    public static final int error_button = 2131494922;
    public static final int et_edit_text = 2131494933;
    public static final int et_verify_code = 2131494935;
    public static final int exception_image = 2131494936;
    public static final int exception_word = 2131494938;
    public static final int exchangePosition = 2131494939;
    public static final int execute_notice_name = 2131494957;
    public static final int expand_activities_button = 2131494959;
    public static final int expanded_menu = 2131494961;
    public static final int experience_image_layout = 2131494962;
    public static final int experience_title_layout = 2131494963;
    public static final int extend_fragment = 2131494965;
    public static final int fade = 2131494969;
    public static final int fag_category_title_root = 2131494971;
    public static final int faq = 2131495007;
    public static final int faq_bak_hint = 2131495008;
    public static final int faq_category_root = 2131495009;
    public static final int faq_detail_root = 2131495010;
    public static final int faq_main_root = 2131495011;
    public static final int faq_more_layout = 2131495012;
    public static final int faq_notice_view = 2131495013;
    public static final int faq_proxy_notice_view = 2131495015;
    public static final int faq_proxy_root = 2131495016;
    public static final int faq_scroll_root = 2131495019;
    public static final int faq_sdk_iv_search = 2131495020;
    public static final int faq_sdk_iv_search_del = 2131495021;
    public static final int faq_sdk_mask = 2131495022;
    public static final int faq_sdk_search_cancel = 2131495023;
    public static final int faq_sdk_searchinput = 2131495024;
    public static final int faq_sdk_sv_search_input = 2131495025;
    public static final int faq_search_input = 2131495026;
    public static final int faq_search_list = 2131495027;
    public static final int faq_search_notice_view = 2131495028;
    public static final int faq_text_view = 2131495029;
    public static final int faq_title = 2131495030;
    public static final int faq_title_back = 2131495031;
    public static final int faq_webView = 2131495032;
    public static final int faq_webView_grad = 2131495033;
    public static final int faqsdkerror = 2131495037;
    public static final int faqsdkprogress = 2131495038;
    public static final int fast = 2131495039;
    public static final int feeback_text = 2131495041;
    public static final int feedback_add_pic_layout = 2131495042;
    public static final int feedback_category_title = 2131495043;
    public static final int feedback_edit_activity_contact_edittext = 2131495044;
    public static final int feedback_edit_activity_contact_textview = 2131495045;
    public static final int feedback_edit_activity_content_edittext = 2131495046;
    public static final int feedback_edit_activity_content_edittext2 = 2131495047;
    public static final int feedback_edit_activity_descrption_textview = 2131495048;
    public static final int feedback_edit_activity_frequence_textView = 2131495049;
    public static final int feedback_edit_activity_home_vision_add = 2131495050;
    public static final int feedback_edit_activity_issuedevice_textView = 2131495051;
    public static final int feedback_edit_activity_issuedevice_view = 2131495052;
    public static final int feedback_edit_activity_log_checkbox = 2131495053;
    public static final int feedback_edit_activity_send_btn = 2131495054;
    public static final int feedback_edit_activity_setreporttimestamp_textview = 2131495055;
    public static final int feedback_edit_activity_showdate = 2131495056;
    public static final int feedback_edit_activity_third_category = 2131495057;
    public static final int feedback_edit_content = 2131495058;
    public static final int feedback_edit_count = 2131495059;
    public static final int feedback_edit_layout = 2131495060;
    public static final int feedback_edit_layout_text = 2131495061;
    public static final int feedback_edit_router = 2131495062;
    public static final int feedback_flow_control = 2131495063;
    public static final int feedback_flow_view = 2131495064;
    public static final int feedback_frequency_appear = 2131495065;
    public static final int feedback_frequency_appear_1 = 2131495066;
    public static final int feedback_frequency_appear_2 = 2131495067;
    public static final int feedback_frequency_appear_3 = 2131495068;
    public static final int feedback_frequency_appear_4 = 2131495069;
    public static final int feedback_record_textview = 2131495070;
    public static final int feedback_root = 2131495071;
    public static final int feedback_title_bar = 2131495072;
    public static final int fence_view = 2131495073;
    public static final int fill = 2131495076;
    public static final int fill_view = 2131495079;
    public static final int filled = 2131495080;
    public static final int filledRing = 2131495081;
    public static final int filter_add_router_pic = 2131495085;
    public static final int filter_chip = 2131495086;
    public static final int filter_item = 2131495091;
    public static final int filter_layout = 2131495092;
    public static final int findMore = 2131495093;
    public static final int find_glasses = 2131495094;
    public static final int find_more = 2131495095;
    public static final int find_supported_apps = 2131495101;
    public static final int first_item_name = 2131495104;
    public static final int first_item_summery = 2131495105;
    public static final int first_title = 2131495107;
    public static final int fitBottomStart = 2131495109;
    public static final int fitCenter = 2131495110;
    public static final int fitEnd = 2131495111;
    public static final int fitStart = 2131495112;
    public static final int fitXY = 2131495114;
    public static final int fixed = 2131495115;
    public static final int fl_add_fragment = 2131495116;
    public static final int fl_container = 2131495117;
    public static final int fl_layout_ranking = 2131495119;
    public static final int flip = 2131495124;
    public static final int float_hint_root_layout = 2131495125;
    public static final int floating_large = 2131495126;
    public static final int floating_medium = 2131495127;
    public static final int floating_small = 2131495128;
    public static final int flt_action = 2131495129;
    public static final int flt_create_device_detail_content = 2131495130;
    public static final int flt_event = 2131495131;
    public static final int flt_execute_system = 2131495132;
    public static final int flt_scene_create = 2131495133;
    public static final int focusCrop = 2131495134;
    public static final int focused_checked = 2131495135;
    public static final int focused_unchecked = 2131495136;
    public static final int follow = 2131495137;
    public static final int follow_center = 2131495138;
    public static final int follow_placeholder = 2131495139;
    public static final int font_image = 2131495140;
    public static final int force_update = 2131495166;
    public static final int foreground = 2131495167;
    public static final int forever = 2131495168;
    public static final int fps_text = 2131495170;
    public static final int fragment = 2131495172;
    public static final int fragment_banner_recycler_view = 2131495174;
    public static final int fragment_command_recycler_view = 2131495175;
    public static final int fragment_common_recycler_view = 2131495176;
    public static final int fragment_container_view_tag = 2131495178;
    public static final int fragment_device_log_list_elv = 2131495179;
    public static final int fragment_device_log_list_no_data_hint_ll = 2131495180;
    public static final int fragment_dialog_layout = 2131495181;
    public static final int fragment_main_image_view_search = 2131495182;
    public static final int fragment_main_tab_layout = 2131495183;
    public static final int fragment_main_view_pager = 2131495184;
    public static final int fragment_main_view_red_dot = 2131495185;
    public static final int frameLayoutAdd = 2131495186;
    public static final int frameLayoutMore = 2131495188;
    public static final int frameLayout_content = 2131495189;
    public static final int frame_content_root = 2131495190;
    public static final int frame_delete = 2131495191;
    public static final int frame_layout = 2131495192;
    public static final int fresco_image = 2131495193;
    public static final int fullscreen = 2131495195;
    public static final int ghost_view = 2131495215;
    public static final int ghost_view_holder = 2131495216;
    public static final int gird_issue_sort = 2131495225;
    public static final int glide_custom_view_target_tag = 2131495226;
    public static final int glv_title_view = 2131495235;
    public static final int go_on_btn = 2131495238;
    public static final int gone = 2131495241;
    public static final int gray = 2131495246;
    public static final int grid_faq_classify = 2131495247;
    public static final int grid_my_device = 2131495248;
    public static final int gridview = 2131495249;
    public static final int group_divider = 2131495260;
    public static final int gtv_title_view = 2131495263;
    public static final int guide_app_bar = 2131495264;
    public static final int guide_arrow = 2131495265;
    public static final int guide_arrow1 = 2131495266;
    public static final int guide_description = 2131495268;
    public static final int guide_img = 2131495270;
    public static final int guide_large_left = 2131495271;
    public static final int guide_middle_left = 2131495272;
    public static final int guide_title = 2131495273;
    public static final int gv_faq_more = 2131495275;
    public static final int gv_network_operators = 2131495277;
    public static final int hand_device_pb = 2131495299;
    public static final int hardware = 2131495308;
    public static final int harmonyDividerView = 2131495310;
    public static final int hbtn_check_network = 2131495311;
    public static final int hd_record = 2131495312;
    public static final int hd_record_button = 2131495313;
    public static final int hd_record_switch = 2131495314;
    public static final int hd_recording = 2131495315;
    public static final int hdrecord_item = 2131495316;
    public static final int headVipBackLayout = 2131495317;
    public static final int head_layout = 2131495318;
    public static final int head_view_content = 2131495319;
    public static final int header_bar_photo_back = 2131495321;
    public static final int header_bar_photo_browse = 2131495322;
    public static final int header_bar_photo_count = 2131495323;
    public static final int header_bar_photo_delete = 2131495324;
    public static final int header_finish = 2131495325;
    public static final int header_save = 2131495327;
    public static final int headline = 2131495334;
    public static final int help = 2131495350;
    public static final int hi_res_ic = 2131495352;
    public static final int hint = 2131495357;
    public static final int hint_image = 2131495358;
    public static final int hint_text = 2131495359;
    public static final int hiscenairo_log_action_detail = 2131495360;
    public static final int hiscenario_action_result = 2131495361;
    public static final int hiscenario_action_result_list = 2131495362;
    public static final int hiscenario_action_title = 2131495363;
    public static final int hiscenario_all_select_btn = 2131495364;
    public static final int hiscenario_all_select_btn_category = 2131495365;
    public static final int hiscenario_all_select_btn_house = 2131495366;
    public static final int hiscenario_all_select_btn_room = 2131495367;
    public static final int hiscenario_author_progress = 2131495368;
    public static final int hiscenario_container_bluetooth = 2131495369;
    public static final int hiscenario_device_bottom = 2131495370;
    public static final int hiscenario_expand_image = 2131495371;
    public static final int hiscenario_ib_cancel = 2131495372;
    public static final int hiscenario_ib_confirm = 2131495373;
    public static final int hiscenario_ib_share = 2131495374;
    public static final int hiscenario_ic_count_detail_icon = 2131495375;
    public static final int hiscenario_iv_state_indicator = 2131495376;
    public static final int hiscenario_known = 2131495377;
    public static final int hiscenario_ll_state_indicator_layout = 2131495378;
    public static final int hiscenario_log_progress = 2131495379;
    public static final int hiscenario_log_to_detailFragment = 2131495380;
    public static final int hiscenario_manual_icon_animation = 2131495381;
    public static final int hiscenario_refresh = 2131495382;
    public static final int hiscenario_rl_header = 2131495383;
    public static final int hiscenario_select_app = 2131495384;
    public static final int hiscenario_select_app_recycleView = 2131495385;
    public static final int hiscenario_setting_option_arrow = 2131495386;
    public static final int hiscenario_setting_option_switch = 2131495387;
    public static final int hiscenario_settings = 2131495388;
    public static final int hiscenario_tv_ca_bluetooth_setting = 2131495389;
    public static final int hiscenario_tv_title = 2131495390;
    public static final int hiscenario_voice_control = 2131495391;
    public static final int hiscenario_voice_control_item = 2131495392;
    public static final int hiscenario_voice_control_item_add = 2131495393;
    public static final int hiscenario_voice_control_item_inner = 2131495394;
    public static final int hiscenario_wlan_error = 2131495395;
    public static final int hiv_author_head = 2131495403;
    public static final int hms_message_text = 2131495407;
    public static final int hms_progress_bar = 2131495408;
    public static final int hms_progress_text = 2131495409;
    public static final int hnk_no_network_view = 2131495436;
    public static final int home = 2131495437;
    public static final int homepage_display = 2131495583;
    public static final int horizontal_scroll_router = 2131495586;
    public static final int hot_zone = 2131495593;
    public static final int hotline_line = 2131495594;
    public static final int house = 2131495595;
    public static final int house_list = 2131495597;
    public static final int house_title = 2131495615;
    public static final int house_title_subHeader = 2131495616;
    public static final int hover_checked = 2131495619;
    public static final int hover_unchecked = 2131495620;
    public static final int htv_counstom_content = 2131495621;
    public static final int htv_counstom_ontent = 2131495622;
    public static final int htv_create_action_title = 2131495623;
    public static final int htv_create_trigger_title = 2131495624;
    public static final int htv_door_lock_item_title = 2131495625;
    public static final int htv_skill_try = 2131495626;
    public static final int htv_sub_title = 2131495627;
    public static final int htv_tips_content = 2131495628;
    public static final int htv_title = 2131495629;
    public static final int hue = 2131495631;
    public static final int hwSubTabViewContainer = 2131495638;
    public static final int hw_alpha_indexer = 2131495642;
    public static final int hw_cardview = 2131495646;
    public static final int hw_date_picker = 2131495647;
    public static final int hw_refresh_progressbar = 2131495757;
    public static final int hw_search_view = 2131495759;
    public static final int hw_time_picker = 2131495761;
    public static final int hwadvancednumberpicker_decrement = 2131495763;
    public static final int hwadvancednumberpicker_increment = 2131495764;
    public static final int hwadvancednumberpicker_input = 2131495765;
    public static final int hwadvancednumberpicker_textview = 2131495766;
    public static final int hwappbarpattern_cancel_icon = 2131495767;
    public static final int hwappbarpattern_cancel_icon_container = 2131495768;
    public static final int hwappbarpattern_favorites_icon = 2131495769;
    public static final int hwappbarpattern_favorites_icon_container = 2131495770;
    public static final int hwappbarpattern_imagebutton1 = 2131495771;
    public static final int hwappbarpattern_imagebutton2 = 2131495772;
    public static final int hwappbarpattern_imagebutton3 = 2131495773;
    public static final int hwappbarpattern_imagebutton4 = 2131495774;
    public static final int hwappbarpattern_layout_cancle_icon = 2131495775;
    public static final int hwappbarpattern_layout_favorites_icon = 2131495776;
    public static final int hwappbarpattern_layout_item = 2131495777;
    public static final int hwappbarpattern_layout_logo_icon = 2131495778;
    public static final int hwappbarpattern_layout_menu_icon = 2131495779;
    public static final int hwappbarpattern_layout_navigation_icon = 2131495780;
    public static final int hwappbarpattern_layout_ok_icon = 2131495781;
    public static final int hwappbarpattern_layout_third_icon = 2131495782;
    public static final int hwappbarpattern_logo_icon = 2131495783;
    public static final int hwappbarpattern_logo_icon_container = 2131495784;
    public static final int hwappbarpattern_menu_icon = 2131495785;
    public static final int hwappbarpattern_menu_icon_container = 2131495786;
    public static final int hwappbarpattern_navigation_icon = 2131495787;
    public static final int hwappbarpattern_navigation_icon_container = 2131495788;
    public static final int hwappbarpattern_ok_icon = 2131495789;
    public static final int hwappbarpattern_ok_icon_container = 2131495790;
    public static final int hwappbarpattern_right_buttons_layout = 2131495791;
    public static final int hwappbarpattern_right_texts = 2131495792;
    public static final int hwappbarpattern_right_texts_layout = 2131495793;
    public static final int hwappbarpattern_spinner = 2131495794;
    public static final int hwappbarpattern_spinner_container = 2131495795;
    public static final int hwappbarpattern_subtab = 2131495796;
    public static final int hwappbarpattern_subtab_container = 2131495797;
    public static final int hwappbarpattern_subtitle = 2131495798;
    public static final int hwappbarpattern_third_icon = 2131495799;
    public static final int hwappbarpattern_third_icon_container = 2131495800;
    public static final int hwappbarpattern_title = 2131495801;
    public static final int hwappbarpattern_title_container = 2131495802;
    public static final int hwdatepicker_checkbox = 2131495803;
    public static final int hwdatepicker_day = 2131495804;
    public static final int hwdatepicker_dialog_button_layout = 2131495805;
    public static final int hwdatepicker_dialog_date_picker = 2131495806;
    public static final int hwdatepicker_dialog_layout = 2131495807;
    public static final int hwdatepicker_dialog_negative_btn = 2131495808;
    public static final int hwdatepicker_dialog_positive_btn = 2131495809;
    public static final int hwdatepicker_dialog_title = 2131495810;
    public static final int hwdatepicker_dialog_title_layout = 2131495811;
    public static final int hwdatepicker_lunar = 2131495812;
    public static final int hwdatepicker_lunar_or_western = 2131495813;
    public static final int hwdatepicker_month = 2131495814;
    public static final int hwdatepicker_pickers = 2131495815;
    public static final int hwdatepicker_pickers_Layout = 2131495816;
    public static final int hwdatepicker_switch_button = 2131495817;
    public static final int hwdatepicker_year = 2131495818;
    public static final int hwedittext_edit = 2131495819;
    public static final int hwedittext_edit_code_instantiate = 2131495820;
    public static final int hwedittext_error_layout_linear = 2131495821;
    public static final int hwedittext_icon = 2131495822;
    public static final int hwedittext_text_assist = 2131495823;
    public static final int hwfab_expand_menu_button = 2131495824;
    public static final int hwfab_label = 2131495825;
    public static final int hwid_auth_Progressbar = 2131495826;
    public static final int hwid_auth_close_imageview = 2131495827;
    public static final int hwid_auth_loading = 2131495828;
    public static final int hwid_auth_title_text = 2131495829;
    public static final int hwid_auth_top_view = 2131495830;
    public static final int hwid_auth_webView = 2131495831;
    public static final int hwid_button_theme_full_title = 2131495832;
    public static final int hwid_button_theme_no_title = 2131495833;
    public static final int hwid_color_policy_black = 2131495834;
    public static final int hwid_color_policy_blue = 2131495835;
    public static final int hwid_color_policy_gray = 2131495836;
    public static final int hwid_color_policy_red = 2131495837;
    public static final int hwid_color_policy_white = 2131495838;
    public static final int hwid_color_policy_white_with_border = 2131495839;
    public static final int hwid_corner_radius_large = 2131495840;
    public static final int hwid_corner_radius_medium = 2131495841;
    public static final int hwid_corner_radius_small = 2131495842;
    public static final int hwlispattern_micro_animation = 2131495843;
    public static final int hwlistpattern_arrow = 2131495844;
    public static final int hwlistpattern_button = 2131495845;
    public static final int hwlistpattern_checkbox = 2131495846;
    public static final int hwlistpattern_child_text = 2131495847;
    public static final int hwlistpattern_group_icon = 2131495848;
    public static final int hwlistpattern_group_text = 2131495849;
    public static final int hwlistpattern_guide_horizontal = 2131495850;
    public static final int hwlistpattern_icon = 2131495851;
    public static final int hwlistpattern_icon1 = 2131495852;
    public static final int hwlistpattern_icon2 = 2131495853;
    public static final int hwlistpattern_icon3 = 2131495854;
    public static final int hwlistpattern_icon4 = 2131495855;
    public static final int hwlistpattern_icon_24 = 2131495856;
    public static final int hwlistpattern_icon_48 = 2131495857;
    public static final int hwlistpattern_icon_left = 2131495858;
    public static final int hwlistpattern_icon_right = 2131495859;
    public static final int hwlistpattern_icon_shape = 2131495860;
    public static final int hwlistpattern_label_text = 2131495861;
    public static final int hwlistpattern_label_text1 = 2131495862;
    public static final int hwlistpattern_label_text2 = 2131495863;
    public static final int hwlistpattern_label_text3 = 2131495864;
    public static final int hwlistpattern_layout_linear = 2131495865;
    public static final int hwlistpattern_linear_layout = 2131495866;
    public static final int hwlistpattern_ll = 2131495867;
    public static final int hwlistpattern_long_text = 2131495868;
    public static final int hwlistpattern_msg = 2131495869;
    public static final int hwlistpattern_preference_layout = 2131495870;
    public static final int hwlistpattern_progressbar = 2131495871;
    public static final int hwlistpattern_progressbar_icon = 2131495872;
    public static final int hwlistpattern_progressbar_layout = 2131495873;
    public static final int hwlistpattern_progressbar_subtitle = 2131495874;
    public static final int hwlistpattern_progressbar_title = 2131495875;
    public static final int hwlistpattern_radiobutton = 2131495876;
    public static final int hwlistpattern_right_area = 2131495877;
    public static final int hwlistpattern_right_icon1 = 2131495878;
    public static final int hwlistpattern_right_icon2 = 2131495879;
    public static final int hwlistpattern_seekbar = 2131495880;
    public static final int hwlistpattern_seekbar_icon_left = 2131495881;
    public static final int hwlistpattern_seekbar_icon_right = 2131495882;
    public static final int hwlistpattern_seekbar_subtitle = 2131495883;
    public static final int hwlistpattern_seekbar_title = 2131495884;
    public static final int hwlistpattern_spinner = 2131495885;
    public static final int hwlistpattern_summary = 2131495886;
    public static final int hwlistpattern_summary1 = 2131495887;
    public static final int hwlistpattern_summary2 = 2131495888;
    public static final int hwlistpattern_summary3 = 2131495889;
    public static final int hwlistpattern_summary_layout = 2131495890;
    public static final int hwlistpattern_summary_tag = 2131495891;
    public static final int hwlistpattern_summary_tag1 = 2131495892;
    public static final int hwlistpattern_summary_tag2 = 2131495893;
    public static final int hwlistpattern_switch = 2131495894;
    public static final int hwlistpattern_text = 2131495895;
    public static final int hwlistpattern_text1 = 2131495896;
    public static final int hwlistpattern_text2 = 2131495897;
    public static final int hwlistpattern_text3 = 2131495898;
    public static final int hwlistpattern_text_right = 2131495899;
    public static final int hwlistpattern_time_left = 2131495900;
    public static final int hwlistpattern_title = 2131495901;
    public static final int hwlistpattern_title1 = 2131495902;
    public static final int hwlistpattern_title2 = 2131495903;
    public static final int hwlistpattern_title3 = 2131495904;
    public static final int hwrecyclerView = 2131495905;
    public static final int hwrecyclerView_use = 2131495906;
    public static final int hwrecyclerview_visible_flag = 2131495907;
    public static final int hwsearchview_back_button = 2131495908;
    public static final int hwsearchview_barcode_button = 2131495909;
    public static final int hwsearchview_intelligent_button = 2131495910;
    public static final int hwsearchview_search_bar = 2131495911;
    public static final int hwsearchview_search_plate_container = 2131495912;
    public static final int hwsearchview_search_src_icon = 2131495913;
    public static final int hwsearchview_search_text_button = 2131495914;
    public static final int hwsearchview_spinner = 2131495915;
    public static final int hwsearchview_start_title = 2131495916;
    public static final int hwsearchview_voice_button = 2131495917;
    public static final int hwseekbar = 2131495918;
    public static final int hwseekbar_rl = 2131495919;
    public static final int hwsubheader_action_right = 2131495920;
    public static final int hwsubheader_action_right_container = 2131495921;
    public static final int hwsubheader_guide_horizontal = 2131495922;
    public static final int hwsubheader_header = 2131495923;
    public static final int hwsubheader_icon_left = 2131495924;
    public static final int hwsubheader_layout_background = 2131495925;
    public static final int hwsubheader_left_container = 2131495926;
    public static final int hwsubheader_more_arrow = 2131495927;
    public static final int hwsubheader_more_arrow_container = 2131495928;
    public static final int hwsubheader_more_container = 2131495929;
    public static final int hwsubheader_more_text = 2131495930;
    public static final int hwsubheader_progress_right = 2131495931;
    public static final int hwsubheader_recyclerview = 2131495932;
    public static final int hwsubheader_right_container = 2131495933;
    public static final int hwsubheader_right_icon1 = 2131495934;
    public static final int hwsubheader_right_icon2 = 2131495935;
    public static final int hwsubheader_right_icon3 = 2131495936;
    public static final int hwsubheader_right_icon_container = 2131495937;
    public static final int hwsubheader_space = 2131495938;
    public static final int hwsubheader_space_before = 2131495939;
    public static final int hwsubheader_spinner_left = 2131495940;
    public static final int hwsubheader_spinner_right = 2131495941;
    public static final int hwsubheader_title = 2131495942;
    public static final int hwsubheader_title_description = 2131495943;
    public static final int hwsubheader_title_left = 2131495944;
    public static final int hwsubheader_title_left_container = 2131495945;
    public static final int hwsubheader_view_guide = 2131495946;
    public static final int hwsubtab_function_icon = 2131495947;
    public static final int hwsubtab_view_container = 2131495948;
    public static final int hwswiperefreshlayout_headview = 2131495949;
    public static final int hwswiperefreshlayout_layout = 2131495950;
    public static final int hwswiperefreshlayout_progressbar = 2131495951;
    public static final int hwswiperefreshlayout_textview = 2131495952;
    public static final int hwswitch = 2131495953;
    public static final int hwtimepicker = 2131495954;
    public static final int hwtimepicker_ampm = 2131495955;
    public static final int hwtimepicker_button_layout = 2131495956;
    public static final int hwtimepicker_hour = 2131495957;
    public static final int hwtimepicker_layout = 2131495958;
    public static final int hwtimepicker_ll = 2131495959;
    public static final int hwtimepicker_minute = 2131495960;
    public static final int hwtimepicker_negative_btn = 2131495961;
    public static final int hwtimepicker_positive_btn = 2131495962;
    public static final int hwtimepicker_title = 2131495963;
    public static final int hwtimepicker_title_layout = 2131495964;
    public static final int ib_cancel = 2131495965;
    public static final int ib_confirm = 2131495966;
    public static final int ib_menu = 2131495967;
    public static final int ib_more = 2131495968;
    public static final int ib_more_message = 2131495969;
    public static final int ib_more_shark = 2131495970;
    public static final int ib_next = 2131495971;
    public static final int icon = 2131495975;
    public static final int icon1 = 2131495976;
    public static final int iconImage = 2131495977;
    public static final int icon_group = 2131495980;
    public static final int icon_list_content = 2131495984;
    public static final int icon_video = 2131495989;
    public static final int icon_wifi = 2131495990;
    public static final int id_add_img = 2131495991;
    public static final int ifttt_dialog_list_recycler_view = 2131496001;
    public static final int ifttt_log_date_ll = 2131496002;
    public static final int im_current_loc_bg = 2131496007;
    public static final int image = 2131496008;
    public static final int imageView = 2131496009;
    public static final int imageView4 = 2131496011;
    public static final int imageViewAdd = 2131496012;
    public static final int imageViewMore = 2131496013;
    public static final int image_card = 2131496015;
    public static final int image_error_line = 2131496016;
    public static final int image_lack = 2131496017;
    public static final int image_margin = 2131496019;
    public static final int image_qrc = 2131496022;
    public static final int image_scene_tips = 2131496024;
    public static final int image_view_new = 2131496027;
    public static final int image_wakeup_display = 2131496029;
    public static final int imageview = 2131496030;
    public static final int img = 2131496031;
    public static final int img_play = 2131496037;
    public static final int img_sign_tag = 2131496043;
    public static final int img_skill_sign = 2131496044;
    public static final int img_tips_ota_update = 2131496045;
    public static final int include_title_back = 2131496050;
    public static final int indicator = 2131496055;
    public static final int indicator_banner_command = 2131496056;
    public static final int indicator_dot = 2131496057;
    public static final int info = 2131496062;
    public static final int intellect_volume_button = 2131496073;
    public static final int intellect_volume_item = 2131496074;
    public static final int intellect_volume_switch = 2131496075;
    public static final int intentView = 2131496077;
    public static final int invisible = 2131496078;
    public static final int italic = 2131496080;
    public static final int itemActionBackground = 2131496082;
    public static final int itemContainer = 2131496083;
    public static final int itemTextView = 2131496084;
    public static final int item_address_tv = 2131496091;
    public static final int item_album_cover = 2131496092;
    public static final int item_album_list_horizontal_album = 2131496093;
    public static final int item_album_list_horizontal_album_name = 2131496094;
    public static final int item_album_list_horizontal_artist_name = 2131496095;
    public static final int item_album_list_horizontal_cover = 2131496096;
    public static final int item_album_name = 2131496097;
    public static final int item_artist_name = 2131496104;
    public static final int item_banner_command = 2131496105;
    public static final int item_categorization_zone_cover = 2131496107;
    public static final int item_column_header_tab = 2131496109;
    public static final int item_dialog_checkbox = 2131496126;
    public static final int item_dialog_describe = 2131496127;
    public static final int item_dialog_radiobox = 2131496128;
    public static final int item_divider = 2131496129;
    public static final int item_download_button = 2131496130;
    public static final int item_height_version = 2131496131;
    /**
     * This field's value, 2131496139, is larger than the four fields below it. A binary search
     * over the fields in the order they are written would miss entries near this one.
     */
    public static final int item_iv_video_play_icon = 2131496139;
    public static final int item_huawei_command_lite_cover = 2131496133;
    public static final int item_huawei_command_lite_name = 2131496134;
    public static final int item_huawei_ranking_lite_cover = 2131496135;
    public static final int item_huawei_ranking_lite_ranking_name = 2131496136;
    public static final int item_layout = 2131496140;
    public static final int item_list_custom_dialog_content_tv = 2131496142;
    public static final int item_main_layout = 2131496145;
    public static final int item_music_cover = 2131496147;
    public static final int item_music_name = 2131496148;
    public static final int item_play_list_hi_res_ll = 2131496163;
    public static final int item_play_list_image_cover = 2131496164;
    public static final int item_play_list_image_hi_res = 2131496165;
    public static final int item_play_list_image_hi_res_vip_type = 2131496166;
    public static final int item_play_list_image_more = 2131496167;
    public static final int item_play_list_image_play_status = 2131496168;
    public static final int item_play_list_ll_song_name = 2131496169;
    public static final int item_play_list_lottie_play_status = 2131496170;
    public static final int item_play_list_text_artist_name = 2131496171;
    public static final int item_play_list_text_bit = 2131496172;
    public static final int item_play_list_text_flac = 2131496173;
    public static final int item_play_list_text_hz = 2131496174;
    public static final int item_play_list_text_index = 2131496175;
    public static final int item_play_list_text_song_name = 2131496176;
    public static final int item_program_img = 2131496178;
    public static final int item_program_name = 2131496179;
    public static final int item_record_bottom = 2131496181;
    public static final int item_record_rookie = 2131496182;
    public static final int item_right = 2131496183;
    public static final int item_root_first = 2131496184;
    public static final int item_root_second = 2131496185;
    public static final int item_scenedetail_layout = 2131496186;
    public static final int item_search_view = 2131496187;
    public static final int item_seekbar = 2131496188;
    public static final int item_select_cb = 2131496189;
    public static final int item_select_rb = 2131496191;
    public static final int item_select_rl = 2131496192;
    public static final int item_select_tv = 2131496193;
    public static final int item_title = 2131496204;
    public static final int item_touch_helper_previous_elevation = 2131496206;
    public static final int iv = 2131496215;
    public static final int ivLogo = 2131496217;
    public static final int ivNotification = 2131496218;
    public static final int ivUpdate = 2131496219;
    public static final int iv_action_hint = 2131496220;
    public static final int iv_arrow = 2131496224;
    public static final int iv_background = 2131496229;
    public static final int iv_battery = 2131496231;
    public static final int iv_cancel = 2131496232;
    public static final int iv_clear = 2131496235;
    public static final int iv_clear_error = 2131496237;
    public static final int iv_confirm = 2131496238;
    public static final int iv_create_action_icon = 2131496243;
    public static final int iv_create_add_action_icon = 2131496244;
    public static final int iv_create_add_action_more = 2131496245;
    public static final int iv_create_add_trigger_icon = 2131496246;
    public static final int iv_create_add_trigger_more = 2131496247;
    public static final int iv_create_trigger_icon = 2131496248;
    public static final int iv_dialog_state_indicator = 2131496256;
    public static final int iv_effect_condition = 2131496262;
    public static final int iv_expand = 2131496267;
    public static final int iv_faq_main_icon = 2131496268;
    public static final int iv_foreground = 2131496270;
    public static final int iv_found_theme_author_iamge = 2131496271;
    public static final int iv_found_theme_author_name = 2131496272;
    public static final int iv_found_theme_description = 2131496273;
    public static final int iv_found_theme_thumbnail = 2131496274;
    public static final int iv_found_theme_usage = 2131496275;
    public static final int iv_found_theme_usage_count = 2131496276;
    public static final int iv_found_theme_view_view = 2131496277;
    public static final int iv_hiscenario_dialog_anim = 2131496284;
    public static final int iv_home_glasses = 2131496285;
    public static final int iv_icon_right = 2131496286;
    public static final int iv_item_expand_divider = 2131496288;
    public static final int iv_item_expand_icon = 2131496289;
    public static final int iv_like = 2131496297;
    public static final int iv_location = 2131496300;
    public static final int iv_log_found_image = 2131496301;
    public static final int iv_logo = 2131496302;
    public static final int iv_pin = 2131496312;
    public static final int iv_play = 2131496313;
    public static final int iv_record = 2131496319;
    public static final int iv_record_continue = 2131496320;
    public static final int iv_record_rookie = 2131496322;
    public static final int iv_select = 2131496330;
    public static final int iv_selected = 2131496331;
    public static final int iv_share = 2131496332;
    public static final int iv_skill_icon = 2131496346;
    public static final int iv_speaker_logo = 2131496350;
    public static final int iv_tip = 2131496357;
    public static final int iv_verify_code = 2131496360;
    public static final int iv_video_play_icon = 2131496361;
    public static final int jump_to_discovery = 2131496370;
    public static final int jump_to_hiscenario = 2131496371;
    public static final int knowledge_content_ll = 2131496380;
    public static final int label_layout = 2131496381;
    public static final int labeled = 2131496382;
    public static final int lamp = 2131496385;
    public static final int lampPullView = 2131496386;
    public static final int language_listview = 2131496452;
    public static final int language_setting = 2131496453;
    public static final int language_setting_content = 2131496454;
    public static final int large = 2131496457;
    public static final int largeLabel = 2131496458;
    public static final int large_icon = 2131496459;
    public static final int last_item_name = 2131496461;
    public static final int last_item_rl = 2131496462;
    public static final int last_sub_item_name = 2131496463;
    public static final int layout_Horizontal_list = 2131496470;
    public static final int layout_all_look_command = 2131496472;
    public static final int layout_calendar_item_tv_time = 2131496476;
    public static final int layout_child_list = 2131496478;
    public static final int layout_column_header = 2131496479;
    public static final int layout_command_header = 2131496480;
    public static final int layout_content = 2131496481;
    public static final int layout_count = 2131496482;
    public static final int layout_current_location = 2131496485;
    public static final int layout_delete = 2131496486;
    public static final int layout_dialog_vip_icon = 2131496487;
    public static final int layout_dialog_vip_music_library = 2131496488;
    public static final int layout_dialog_vip_music_quality = 2131496489;
    public static final int layout_dialog_vip_title = 2131496490;
    public static final int layout_end_time = 2131496492;
    public static final int layout_fence = 2131496493;
    public static final int layout_frame = 2131496494;
    public static final int layout_header_content = 2131496496;
    public static final int layout_hover = 2131496497;
    public static final int layout_ifttt_scenedevice_log_item_child_img_right = 2131496498;
    public static final int layout_item_list = 2131496508;
    public static final int layout_kugou_bind_card_close = 2131496509;
    public static final int layout_kugou_bind_card_icon = 2131496510;
    public static final int layout_latest_pager_card_card = 2131496511;
    public static final int layout_latest_pager_card_list = 2131496512;
    public static final int layout_latest_song_and_album_column_header = 2131496513;
    public static final int layout_latest_song_and_album_new_album_pager = 2131496514;
    public static final int layout_latest_song_and_album_new_song_pager = 2131496515;
    public static final int layout_main_tab_item_title = 2131496517;
    public static final int layout_pager_item_list = 2131496519;
    public static final int layout_recurrence = 2131496520;
    public static final int layout_rename = 2131496521;
    public static final int layout_right = 2131496522;
    public static final int layout_right_more = 2131496523;
    public static final int layout_rookie = 2131496524;
    public static final int layout_scrollview_pager = 2131496539;
    public static final int layout_start_time = 2131496542;
    public static final int layout_switch = 2131496543;
    public static final int layout_tv_tips = 2131496549;
    public static final int layout_veteran = 2131496550;
    public static final int left = 2131496552;
    public static final int leftAnswer = 2131496553;
    public static final int leftLayout = 2131496555;
    public static final int leftMarginView = 2131496556;
    public static final int leftSoundImage = 2131496557;
    public static final int leftSpeaker = 2131496558;
    public static final int leftSpeakerImage = 2131496559;
    public static final int leftSpeakerName = 2131496560;
    public static final int left_double_click = 2131496564;
    public static final int left_double_click_no = 2131496565;
    public static final int left_double_click_play_pause = 2131496566;
    public static final int left_double_click_voice = 2131496567;
    public static final int left_slide = 2131496570;
    public static final int left_slide_last_or_next = 2131496571;
    public static final int left_slide_none = 2131496572;
    public static final int left_slide_volume_control = 2131496573;
    public static final int left_text = 2131496574;
    public static final int light = 2131496578;
    public static final int light_button = 2131496582;
    public static final int light_button_back = 2131496583;
    public static final int light_button_parent = 2131496584;
    public static final int light_button_under = 2131496585;
    public static final int light_icon = 2131496588;
    public static final int light_name_text = 2131496593;
    public static final int lights_page_view = 2131496599;
    public static final int like_image = 2131496600;
    public static final int like_linear = 2131496601;
    public static final int like_text = 2131496602;
    public static final int lin_bottom_root = 2131496603;
    public static final int lin_device_title_root = 2131496604;
    public static final int lin_faq_classify_root = 2131496605;
    public static final int lin_faq_detail_content_root = 2131496606;
    public static final int lin_feedback_btn_root = 2131496607;
    public static final int lin_my_device_root = 2131496609;
    public static final int lin_network_operator_root = 2131496610;
    public static final int lin_router_pic_container = 2131496611;
    public static final int lin_router_root = 2131496612;
    public static final int line = 2131496613;
    public static final int line1 = 2131496614;
    public static final int line3 = 2131496615;
    public static final int lineView = 2131496616;
    public static final int line_battery = 2131496617;
    public static final int line_divide = 2131496627;
    public static final int linear = 2131496631;
    public static final int linearLayout1 = 2131496632;
    public static final int linearLayout_all = 2131496633;
    public static final int linearLayout_any = 2131496634;
    public static final int linear_add = 2131496636;
    public static final int linear_all = 2131496637;
    public static final int linear_choose = 2131496638;
    public static final int linear_delete = 2131496639;
    public static final int linear_music = 2131496640;
    public static final int linear_recommend = 2131496641;
    public static final int linear_record = 2131496642;
    public static final int linearlayout = 2131496643;
    public static final int linearlayout_textinfo = 2131496644;
    public static final int list = 2131496650;
    public static final int listMode = 2131496651;
    public static final int list_content = 2131496653;
    public static final int list_custom_dialog_content_lv = 2131496654;
    public static final int list_custom_dialog_content_text = 2131496655;
    public static final int list_custom_dialog_content_top_view = 2131496656;
    public static final int list_divider = 2131496657;
    public static final int list_item = 2131496659;
    public static final int list_of_recommend_cites = 2131496664;
    public static final int list_of_searched_cities = 2131496665;
    public static final int list_select_image = 2131496670;
    public static final int list_text = 2131496692;
    public static final int list_view_footer = 2131496693;
    public static final int list_view_footer_content = 2131496694;
    public static final int list_view_footer_text = 2131496695;
    public static final int ll_app_detail = 2131496703;
    public static final int ll_bottom_view = 2131496709;
    public static final int ll_bt_dialog = 2131496710;
    public static final int ll_close = 2131496715;
    public static final int ll_container = 2131496722;
    public static final int ll_content = 2131496723;
    public static final int ll_create_add_action_item = 2131496724;
    public static final int ll_create_add_trigger_item = 2131496725;
    public static final int ll_create_scene_done = 2131496726;
    public static final int ll_detail_authorTitle = 2131496731;
    public static final int ll_device_info = 2131496736;
    public static final int ll_device_status = 2131496739;
    public static final int ll_dialog = 2131496740;
    public static final int ll_empty_scene = 2131496742;
    public static final int ll_end = 2131496743;
    public static final int ll_event = 2131496745;
    public static final int ll_execute_scene = 2131496750;
    public static final int ll_fragment = 2131496755;
    public static final int ll_global = 2131496757;
    public static final int ll_global_condition_title = 2131496758;
    public static final int ll_global_content = 2131496759;
    public static final int ll_item_skill = 2131496766;
    public static final int ll_list_content = 2131496774;
    public static final int ll_more = 2131496777;
    public static final int ll_multiple_choice = 2131496779;
    public static final int ll_network_error = 2131496782;
    public static final int ll_new_version = 2131496783;
    public static final int ll_phaceholder_bottom = 2131496787;
    public static final int ll_progress = 2131496789;
    public static final int ll_progress_view = 2131496790;
    public static final int ll_push_notice_msg = 2131496791;
    public static final int ll_radio = 2131496793;
    public static final int ll_radio_expand = 2131496794;
    public static final int ll_rank_more = 2131496795;
    public static final int ll_recommend_more = 2131496798;
    public static final int ll_scene_name_icon = 2131496805;
    public static final int ll_sound_simple = 2131496820;
    public static final int ll_tab_item = 2131496826;
    public static final int ll_title = 2131496829;
    public static final int ll_toolbar_back = 2131496830;
    public static final int ll_user_experience = 2131496833;
    public static final int ll_verify_code = 2131496834;
    public static final int ll_view = 2131496836;
    public static final int ll_view_pager = 2131496837;
    public static final int loacal_album_camera = 2131496848;
    public static final int loadMoreProgressBar = 2131496849;
    public static final int load_dialog_msg = 2131496851;
    public static final int load_dialog_progress_bar = 2131496852;
    public static final int load_more_load_complete_view = 2131496856;
    public static final int load_more_load_end_view = 2131496857;
    public static final int load_more_load_fail_view = 2131496858;
    public static final int load_more_loading_view = 2131496859;
    public static final int load_progress = 2131496860;
    public static final int loading_connect = 2131496864;
    public static final int loading_procress = 2131496868;
    public static final int loading_progress = 2131496869;
    public static final int loading_text = 2131496871;
    public static final int loading_view = 2131496876;
    public static final int local_album_detail_pagerview = 2131496878;
    public static final int local_album_detail_viewpager = 2131496879;
    public static final int local_album_list = 2131496880;
    public static final int log_detail = 2131496886;
    public static final int log_recycle_list = 2131496887;
    public static final int log_tv_date = 2131496888;
    public static final int logo_layout = 2131496896;
    public static final int logo_region = 2131496897;
    public static final int long_hold = 2131496901;
    public static final int long_hold_face_translate = 2131496902;
    public static final int long_hold_no = 2131496903;
    public static final int long_hold_voice_memo = 2131496904;
    public static final int long_press_left = 2131496905;
    public static final int long_press_left_content = 2131496906;
    public static final int lottie_layer_name = 2131496976;
    public static final int lv_app_list = 2131496979;
    public static final int lv_category = 2131496980;
    public static final int lv_user_enter = 2131496985;
    public static final int ly_text = 2131496986;
    public static final int lyric_tv = 2131496987;
    public static final int main = 2131496989;
    public static final int main_layout = 2131496994;
    public static final int main_page_title = 2131496995;
    public static final int main_text = 2131496996;
    public static final int manual_pop_conent = 2131497000;
    public static final int mapView = 2131497001;
    public static final int map_container = 2131497002;
    public static final int map_list_view = 2131497003;
    public static final int map_search_view = 2131497004;
    public static final int margin = 2131497005;
    public static final int marginView = 2131497006;
    public static final int marketPageAddScene = 2131497008;
    public static final int marks = 2131497009;
    public static final int mask = 2131497010;
    public static final int mask_use = 2131497011;
    public static final int masked = 2131497012;
    public static final int media_actions = 2131497014;
    public static final int medium = 2131497015;
    public static final int menu_hot_zone = 2131497022;
    public static final int menu_linear = 2131497023;
    public static final int message = 2131497026;
    public static final int message_permission_effect = 2131497048;
    public static final int message_permission_title = 2131497049;
    public static final int middle = 2131497056;
    public static final int mine_date_day_wheel = 2131497059;
    public static final int mine_date_month_wheel = 2131497060;
    public static final int mine_date_year_wheel = 2131497061;
    public static final int mine_red_pot = 2131497071;
    public static final int mini = 2131497087;
    public static final int modal_bg_blurView = 2131497093;
    public static final int modeFragment = 2131497094;
    public static final int mode_indicator = 2131497095;
    public static final int mode_normal = 2131497096;
    public static final int modify_device_house_name = 2131497100;
    public static final int modify_device_room_name = 2131497101;
    public static final int modify_repeat_name = 2131497102;
    public static final int momentsBtn = 2131497103;
    public static final int month_grid = 2131497105;
    public static final int month_navigation_bar = 2131497106;
    public static final int month_navigation_fragment_toggle = 2131497107;
    public static final int month_navigation_next = 2131497108;
    public static final int month_navigation_previous = 2131497109;
    public static final int month_title = 2131497110;
    public static final int monthlyPickerView = 2131497111;
    public static final int more = 2131497112;
    public static final int moreBtn = 2131497113;
    public static final int more_describe = 2131497114;
    public static final int more_image_view = 2131497116;
    public static final int more_info = 2131497117;
    public static final int more_info_imageview = 2131497118;
    public static final int more_setting = 2131497120;
    public static final int more_text = 2131497121;
    public static final int most_right_text = 2131497123;
    public static final int mtrl_calendar_day_selector_frame = 2131497151;
    public static final int mtrl_calendar_days_of_week = 2131497152;
    public static final int mtrl_calendar_frame = 2131497153;
    public static final int mtrl_calendar_main_pane = 2131497154;
    public static final int mtrl_calendar_months = 2131497155;
    public static final int mtrl_calendar_selection_frame = 2131497156;
    public static final int mtrl_calendar_text_input_frame = 2131497157;
    public static final int mtrl_calendar_year_selector_frame = 2131497158;
    public static final int mtrl_card_checked_layer_id = 2131497159;
    public static final int mtrl_child_content_container = 2131497160;
    public static final int mtrl_internal_children_alpha_tag = 2131497161;
    public static final int mtrl_picker_fullscreen = 2131497162;
    public static final int mtrl_picker_header = 2131497163;
    public static final int mtrl_picker_header_selection_text = 2131497164;
    public static final int mtrl_picker_header_title_and_selection = 2131497165;
    public static final int mtrl_picker_header_toggle = 2131497166;
    public static final int mtrl_picker_text_input_date = 2131497167;
    public static final int mtrl_picker_text_input_range_end = 2131497168;
    public static final int mtrl_picker_text_input_range_start = 2131497169;
    public static final int mtrl_picker_title_text = 2131497170;
    public static final int multi = 2131497171;
    public static final int multiClick = 2131497172;
    public static final int multiply = 2131497193;
    public static final int music_set_image_view = 2131497194;
    public static final int music_set_red_hot = 2131497195;
    public static final int music_set_right_content = 2131497196;
    public static final int name = 2131497238;
    public static final int name_cancel = 2131497239;
    public static final int name_layout = 2131497240;
    public static final int name_textview = 2131497243;
    public static final int navigation_back_button = 2131497245;
    public static final int navigation_header_container = 2131497246;
    public static final int negative = 2131497250;
    public static final int negative_btn = 2131497251;
    public static final int nested_scroll_view = 2131497252;
    public static final int net_info_tip = 2131497253;
    public static final int net_info_txt = 2131497254;
    public static final int network_root_view = 2131497263;
    public static final int never = 2131497268;
    public static final int new_nps_option_layout = 2131497278;
    public static final int new_version_title = 2131497279;
    public static final int new_version_view = 2131497280;
    public static final int nextStep = 2131497281;
    public static final int next_song = 2131497283;
    public static final int noRing = 2131497310;
    public static final int no_app_available = 2131497313;
    public static final int no_app_available_layout = 2131497314;
    public static final int no_app_available_pic = 2131497315;
    public static final int no_network_btntext = 2131497326;
    public static final int no_network_click = 2131497327;
    public static final int no_network_content_layout = 2131497328;
    public static final int no_network_des = 2131497329;
    public static final int no_network_tip4 = 2131497332;
    public static final int no_network_tip5 = 2131497333;
    public static final int none = 2131497356;
    public static final int normal = 2131497358;
    public static final int notice_body1_text = 2131497360;
    public static final int notice_body2_text = 2131497361;
    public static final int notice_body_second_text = 2131497362;
    public static final int notice_image_view = 2131497365;
    public static final int notice_progress_view = 2131497369;
    public static final int notice_text_view = 2131497370;
    public static final int notice_title_text = 2131497371;
    public static final int notice_view_container = 2131497373;
    public static final int notification_background = 2131497374;
    public static final int notification_main_column = 2131497375;
    public static final int notification_main_column_container = 2131497376;
    public static final int nps_bubble_tips = 2131497377;
    public static final int nps_button_layout = 2131497378;
    public static final int nps_commit = 2131497379;
    public static final int nps_feedback_edit_count = 2131497380;
    public static final int nps_optional_edit = 2131497381;
    public static final int nps_optional_text = 2131497382;
    public static final int nps_other_rl = 2131497383;
    public static final int nps_question_name = 2131497384;
    public static final int nps_recyclerview = 2131497385;
    public static final int nps_title_tv = 2131497386;
    public static final int nsv = 2131497389;
    public static final int number_picker = 2131497392;
    public static final int off = 2131497409;
    public static final int off2on = 2131497410;
    public static final int ok_layout = 2131497425;
    public static final int ok_text = 2131497426;
    public static final int on = 2131497434;
    public static final int on2off = 2131497435;
    public static final int onAttachStateChangeListener = 2131497436;
    public static final int onDateChanged = 2131497437;
    public static final int ongoing_app_name = 2131497439;
    public static final int ongoing_background = 2131497440;
    public static final int operationImageView = 2131497445;
    public static final int option_button = 2131497457;
    public static final int option_description = 2131497458;
    public static final int option_frame_layout = 2131497459;
    public static final int option_image = 2131497460;
    public static final int option_switch = 2131497461;
    public static final int ota_points_layout = 2131497463;
    public static final int ota_title = 2131497464;
    public static final int outline = 2131497479;
    public static final int overScrollLayout = 2131497480;
    public static final int over_top_image = 2131497481;
    public static final int packed = 2131497497;
    public static final int pagerview = 2131497504;
    public static final int pair_device_des2 = 2131497505;
    public static final int pair_new_device = 2131497506;
    public static final int parallax = 2131497507;
    public static final int parent = 2131497508;
    public static final int parentPanel = 2131497509;
    public static final int parent_add_action = 2131497510;
    public static final int parent_add_trigger = 2131497511;
    public static final int parent_matrix = 2131497512;
    public static final int password_toggle = 2131497514;
    public static final int pbNotification = 2131497516;
    public static final int pb_loading = 2131497517;
    public static final int pb_ota = 2131497518;
    public static final int pcenterPanel = 2131497521;
    public static final int percent = 2131497523;
    public static final int perception_button = 2131497524;
    public static final int perception_item = 2131497525;
    public static final int perception_switch = 2131497526;
    public static final int permission_description_tv = 2131497528;
    public static final int permission_dlg_bottom = 2131497529;
    public static final int permission_dlg_no = 2131497530;
    public static final int permission_dlg_title = 2131497531;
    public static final int permission_dlg_top = 2131497532;
    public static final int permission_dlg_yes = 2131497533;
    public static final int permission_item_1_tv = 2131497538;
    public static final int permission_item_2_tv = 2131497539;
    public static final int permission_passive_dlg_list = 2131497542;
    public static final int permission_positive_dlg_description = 2131497543;
    public static final int permission_positive_dlg_explain = 2131497544;
    public static final int permission_sub_title = 2131497546;
    public static final int permission_title = 2131497547;
    public static final int phone_call = 2131497565;
    public static final int pin = 2131497569;
    public static final int placard_picture = 2131497573;
    public static final int placeholder = 2131497574;
    public static final int placeholder_center = 2131497575;
    public static final int placeholder_follow = 2131497576;
    public static final int play_button = 2131497578;
    public static final int play_button_bar = 2131497579;
    public static final int play_button_image = 2131497580;
    public static final int play_control = 2131497581;
    public static final int play_control_layout = 2131497582;
    public static final int play_device = 2131497583;
    public static final int play_hotzone = 2131497584;
    public static final int play_skill_header = 2131497585;
    public static final int play_skill_image = 2131497586;
    public static final int player = 2131497587;
    public static final int playing_artist = 2131497588;
    public static final int playing_icon = 2131497589;
    public static final int playing_song = 2131497590;
    public static final int playing_title = 2131497591;
    public static final int pop_divider = 2131497605;
    public static final int pop_divider_0 = 2131497606;
    public static final int pop_divider_1 = 2131497607;
    public static final int pop_item = 2131497608;
    public static final int pop_item_copy = 2131497609;
    public static final int pop_item_delete = 2131497610;
    public static final int pop_item_rename = 2131497611;
    public static final int pop_item_text = 2131497612;
    public static final int popupWindow_anchor_position = 2131497616;
    public static final int popup_container = 2131497617;
    public static final int popup_window_content = 2131497618;
    public static final int popup_window_image_view = 2131497619;
    public static final int popup_window_text_view = 2131497620;
    public static final int positive = 2131497622;
    public static final int positive_btn = 2131497623;
    public static final int positive_btn_layout = 2131497624;
    public static final int post_add_box_pic = 2131497625;
    public static final int post_add_channel_pic = 2131497626;
    public static final int post_add_pic = 2131497627;
    public static final int post_box_pic_container = 2131497628;
    public static final int post_channel_video_container = 2131497629;
    public static final int post_edit_container = 2131497630;
    public static final int post_pic_container = 2131497631;
    public static final int post_pic_remain = 2131497632;
    public static final int post_scrollview = 2131497633;
    public static final int price = 2131497647;
    public static final int privacy_detail_image = 2131497658;
    public static final int privacy_detail_text = 2131497659;
    public static final int progress = 2131497672;
    public static final int progress_bar = 2131497674;
    public static final int progress_circular = 2131497675;
    public static final int progress_customProgressView = 2131497676;
    public static final int progress_horizontal = 2131497677;
    public static final int progress_imageView = 2131497678;
    public static final int progress_layout = 2131497679;
    public static final int progress_message = 2131497680;
    public static final int progress_textView = 2131497682;
    public static final int progress_time_down = 2131497683;
    public static final int progress_view = 2131497684;
    public static final int progress_word = 2131497685;
    public static final int proxy_title_back = 2131497690;
    public static final int pure_add_light_button = 2131497700;
    public static final int pure_add_view = 2131497701;
    public static final int qr_tip = 2131497725;
    public static final int qrc_hint = 2131497726;
    public static final int question = 2131497728;
    public static final int question_name = 2131497729;
    public static final int quick_navigation_img = 2131497734;
    public static final int quick_navigation_layout = 2131497735;
    public static final int quick_navigation_name = 2131497736;
    public static final int radial = 2131497738;
    public static final int radio = 2131497739;
    public static final int radioButton = 2131497740;
    public static final int radio_all = 2131497741;
    public static final int radio_any = 2131497742;
    public static final int radio_btn = 2131497743;
    public static final int radio_btn_rel = 2131497744;
    public static final int radio_button = 2131497745;
    public static final int radio_button_component = 2131497746;
    public static final int radio_event = 2131497747;
    public static final int radio_item_view = 2131497748;
    public static final int range_seek_bar = 2131497750;
    public static final int ranking_list = 2131497751;
    public static final int ranking_list_header = 2131497752;
    public static final int rankview_head = 2131497753;
    public static final int rating_view = 2131497754;
    public static final int rb_selected_location = 2131497759;
    public static final int rb_selected_repeat = 2131497760;
    public static final int rcv_action = 2131497762;
    public static final int rcv_create = 2131497764;
    public static final int rcv_create_device_list = 2131497765;
    public static final int rcv_pop_window = 2131497767;
    public static final int rcv_selected_device = 2131497770;
    public static final int rcv_system_action_list = 2131497771;
    public static final int rcv_system_group_list = 2131497772;
    public static final int rcv_unselected_device = 2131497773;
    public static final int react_test_id = 2131497776;
    public static final int reback = 2131497778;
    public static final int reback_layout = 2131497779;
    public static final int rebackfiji = 2131497780;
    public static final int recommend_detail_video = 2131497782;
    public static final int recommend_recyclerView = 2131497783;
    public static final int reconnect = 2131497791;
    public static final int record_seekbar = 2131497793;
    public static final int rect_view = 2131497794;
    public static final int recycler = 2131497798;
    public static final int recyclerView = 2131497799;
    public static final int recyclerView_layout = 2131497800;
    public static final int recycler_device_event = 2131497801;
    public static final int recycler_door_lock_base_content = 2131497802;
    public static final int recycler_switch = 2131497804;
    public static final int recycler_view = 2131497805;
    public static final int redPot = 2131497811;
    public static final int red_star = 2131497813;
    public static final int red_star_left_devicelist = 2131497814;
    public static final int red_star_left_phonenumber = 2131497815;
    public static final int red_star_left_setreporttimestamp = 2131497816;
    public static final int refresh_animation = 2131497817;
    public static final int rel_content_root = 2131497822;
    public static final int relativeLayout_event = 2131497825;
    public static final int relative_layout0 = 2131497826;
    public static final int require_brand = 2131497844;
    public static final int respect_button = 2131497857;
    public static final int respect_switch = 2131497858;
    public static final int restart = 2131497860;
    public static final int reverse = 2131497868;
    public static final int rhyme_relative = 2131497870;
    public static final int right = 2131497871;
    public static final int rightAnswer = 2131497872;
    public static final int rightLayout = 2131497874;
    public static final int rightMarginView = 2131497876;
    public static final int rightSoundImage = 2131497877;
    public static final int rightSpeaker = 2131497878;
    public static final int rightSpeakerImage = 2131497879;
    public static final int rightSpeakerName = 2131497880;
    public static final int right_double_click = 2131497885;
    public static final int right_double_click_no = 2131497886;
    public static final int right_double_click_play_pause = 2131497887;
    public static final int right_double_click_voice = 2131497888;
    public static final int right_icon = 2131497889;
    public static final int right_layout = 2131497890;
    public static final int right_side = 2131497895;
    public static final int right_slide = 2131497896;
    public static final int right_slide_last_or_next = 2131497897;
    public static final int right_slide_none = 2131497898;
    public static final int right_slide_volume_control = 2131497899;
    public static final int right_text = 2131497900;
    public static final int right_text_with_arrow = 2131497901;
    public static final int ripple_view = 2131497902;
    public static final int rl_Icon_view = 2131497904;
    public static final int rl_banner = 2131497914;
    public static final int rl_bottom = 2131497917;
    public static final int rl_card_view = 2131497920;
    public static final int rl_card_view_device_select = 2131497921;
    public static final int rl_create_action_item = 2131497927;
    public static final int rl_create_add_action_item_device_container = 2131497928;
    public static final int rl_create_add_action_more = 2131497929;
    public static final int rl_create_add_condition_more = 2131497930;
    public static final int rl_create_add_tigger_more = 2131497931;
    public static final int rl_create_scene_icon = 2131497932;
    public static final int rl_create_trigger_item = 2131497933;
    public static final int rl_des = 2131497937;
    public static final int rl_feedback_edit_count = 2131497941;
    public static final int rl_global_device = 2131497942;
    public static final int rl_global_loc = 2131497943;
    public static final int rl_global_time = 2131497944;
    public static final int rl_global_weather = 2131497945;
    public static final int rl_img = 2131497955;
    public static final int rl_item_message = 2131497958;
    public static final int rl_item_shark = 2131497959;
    public static final int rl_language_setting = 2131497961;
    public static final int rl_new_msg = 2131497966;
    public static final int rl_nps_tips = 2131497968;
    public static final int rl_recommend_add_scene_tips_view = 2131497971;
    public static final int rl_tips_hint = 2131498001;
    public static final int rl_view_light = 2131498005;
    public static final int rl_view_light_model = 2131498006;
    public static final int rlv_choose = 2131498022;
    public static final int rlv_recommend = 2131498023;
    public static final int rlv_search = 2131498024;
    public static final int rn_frame_file = 2131498026;
    public static final int rn_frame_method = 2131498027;
    public static final int rn_redbox_dismiss_button = 2131498028;
    public static final int rn_redbox_line_separator = 2131498029;
    public static final int rn_redbox_loading_indicator = 2131498030;
    public static final int rn_redbox_reload_button = 2131498031;
    public static final int rn_redbox_report_button = 2131498032;
    public static final int rn_redbox_report_label = 2131498033;
    public static final int rn_redbox_stack = 2131498034;
    public static final int road_layout = 2131498035;
    public static final int road_switch = 2131498036;
    public static final int room_list = 2131498049;
    public static final int room_title = 2131498059;
    public static final int root_content_layout = 2131498062;
    public static final int root_view = 2131498066;
    public static final int round = 2131498068;
    public static final int rounded = 2131498069;
    public static final int rtbHighScore = 2131498078;
    public static final int safeWebView = 2131498089;
    public static final int saturation = 2131498092;
    public static final int save_local = 2131498093;
    public static final int save_non_transition_alpha = 2131498094;
    public static final int save_overlay_view = 2131498095;
    public static final int saving_mode_button = 2131498096;
    public static final int scale = 2131498099;
    public static final int scenarioViewPager = 2131498116;
    public static final int scenario_detail_author_layout = 2131498118;
    public static final int scenario_status_tip = 2131498123;
    public static final int scene_and_recommend = 2131498125;
    public static final int scene_data_sync_tips_layout = 2131498126;
    public static final int scene_data_sync_tips_title_layout = 2131498127;
    public static final int scene_divider = 2131498128;
    public static final int scene_name_edit_warning_text = 2131498129;
    public static final int scene_name_icon = 2131498130;
    public static final int scene_name_icon_bg = 2131498131;
    public static final int scene_page = 2131498132;
    public static final int scene_page_layout = 2131498133;
    public static final int scene_recommend = 2131498134;
    public static final int scene_toolbar = 2131498135;
    public static final int screen = 2131498188;
    public static final int scrollIndicatorDown = 2131498190;
    public static final int scrollIndicatorUp = 2131498191;
    public static final int scrollView = 2131498192;
    public static final int scroll_bar = 2131498193;
    public static final int scroll_layout = 2131498196;
    public static final int scroll_main_layout = 2131498197;
    public static final int scroll_root = 2131498198;
    public static final int scroll_view = 2131498199;
    public static final int scrollable = 2131498200;
    public static final int search_badge = 2131498207;
    public static final int search_bar = 2131498208;
    public static final int search_button = 2131498209;
    public static final int search_close_btn = 2131498210;
    public static final int search_edit_frame = 2131498214;
    public static final int search_go_btn = 2131498217;
    public static final int search_mag_icon = 2131498226;
    public static final int search_plate = 2131498228;
    public static final int search_src_text = 2131498234;
    public static final int search_view = 2131498235;
    public static final int search_voice_btn = 2131498237;
    public static final int second_item_name = 2131498238;
    public static final int second_item_summery = 2131498239;
    public static final int second_title = 2131498240;
    public static final int see_more_btn = 2131498261;
    public static final int seekBarView = 2131498262;
    public static final int seek_bar = 2131498263;
    public static final int seekbar = 2131498265;
    public static final int select_dialog_listview = 2131498274;
    public static final int select_title = 2131498275;
    public static final int select_view = 2131498276;
    public static final int selected = 2131498277;
    public static final int send_wechat_friend = 2131498281;
    public static final int send_wechat_moments = 2131498282;
    public static final int service_network_split_line = 2131498286;
    public static final int services = 2131498288;
    public static final int setNameTextView = 2131498292;
    public static final int set_channel = 2131498294;
    public static final int settings_about_aiscreen_notice = 2131498344;
    public static final int shadow_image = 2131498361;
    public static final int short_press_left = 2131498424;
    public static final int short_press_left_content = 2131498425;
    public static final int shortcut = 2131498426;
    public static final int shrink_layout = 2131498445;
    public static final int single = 2131498461;
    public static final int single_icon = 2131498463;
    public static final int size_layout = 2131498467;
    public static final int size_new_version = 2131498468;
    public static final int skill_header = 2131498472;
    public static final int slide = 2131498477;
    public static final int slide_left = 2131498478;
    public static final int slide_left_content = 2131498479;
    public static final int slide_right = 2131498480;
    public static final int slide_right_content = 2131498481;
    public static final int slow = 2131498484;
    public static final int small = 2131498485;
    public static final int smallLabel = 2131498486;
    public static final int small_icon = 2131498487;
    public static final int smallest = 2131498489;
    public static final int smart_respect = 2131498490;
    public static final int snackbar_action = 2131498536;
    public static final int snackbar_text = 2131498537;
    public static final int software = 2131498545;
    public static final int solid = 2131498548;
    public static final int solid_line = 2131498549;
    public static final int song_author = 2131498554;
    public static final int song_title = 2131498555;
    public static final int space = 2131498562;
    public static final int spacer = 2131498566;
    public static final int speakerCheckBox = 2131498567;
    public static final int speakerDescription = 2131498568;
    public static final int speakerImage = 2131498569;
    public static final int speakerLayout = 2131498570;
    public static final int speakerName = 2131498571;
    public static final int speaker_btn_cancel = 2131498578;
    public static final int speaker_btn_ok = 2131498579;
    public static final int speaker_characteristic = 2131498581;
    public static final int speaker_device_hour_min_dialog_hour_wheel = 2131498583;
    public static final int speaker_device_hour_min_dialog_minute_wheel = 2131498584;
    public static final int speaker_icon = 2131498585;
    public static final int speaker_image = 2131498586;
    public static final int speaker_info_image = 2131498587;
    public static final int speaker_item = 2131498588;
    public static final int speaker_layout = 2131498589;
    public static final int speaker_list = 2131498590;
    public static final int speaker_list_layout = 2131498591;
    public static final int speaker_name = 2131498593;
    public static final int speaker_notice_container = 2131498594;
    public static final int speaker_time_picker_fragment = 2131498598;
    public static final int specificTimeView = 2131498606;
    public static final int split_action_bar = 2131498610;
    public static final int spread = 2131498611;
    public static final int spread_inside = 2131498612;
    public static final int square = 2131498613;
    public static final int src_atop = 2131498614;
    public static final int src_in = 2131498615;
    public static final int src_over = 2131498616;
    public static final int standard = 2131498619;
    public static final int star_level = 2131498620;
    public static final int start = 2131498621;
    public static final int start_icon = 2131498623;
    public static final int start_time = 2131498625;
    public static final int state = 2131498635;
    public static final int status = 2131498641;
    public static final int status_bar_latest_event_content = 2131498642;
    public static final int stereoResult = 2131498663;
    public static final int stereo_bg = 2131498664;
    public static final int stereo_image_bg = 2131498665;
    public static final int stretch = 2131498667;
    public static final int subTitle = 2131498672;
    public static final int sub_header_title = 2131498680;
    public static final int sub_singleline = 2131498683;
    public static final int sub_tab = 2131498684;
    public static final int sub_text = 2131498685;
    public static final int sub_title = 2131498686;
    public static final int sub_title_tv = 2131498687;
    public static final int submenuarrow = 2131498689;
    public static final int submit_area = 2131498690;
    public static final int subtitle = 2131498691;
    public static final int subtitleTextView = 2131498692;
    public static final int summary = 2131498696;
    public static final int sunLine = 2131498699;
    public static final int sunriseView = 2131498700;
    public static final int sunsetView = 2131498701;
    public static final int sv_scrollbars = 2131498708;
    public static final int sv_search_actionbar = 2131498709;
    public static final int sweep = 2131498712;
    public static final int switch_button = 2131498754;
    public static final int switch_checked = 2131498755;
    public static final int switch_checked_dark = 2131498756;
    public static final int switch_checked_translucent = 2131498757;
    public static final int switch_item_done = 2131498760;
    public static final int switch_layout = 2131498765;
    public static final int switch_thumb = 2131498793;
    public static final int switch_track = 2131498794;
    public static final int switch_unchecked = 2131498803;
    public static final int switch_unchecked_dark = 2131498804;
    public static final int switch_unchecked_translucent = 2131498805;
    public static final int switch_weekdays = 2131498808;
    public static final int switch_widget = 2131498809;
    public static final int sync_health_data_message = 2131498818;
    public static final int sync_health_data_tip = 2131498819;
    public static final int sync_health_data_title = 2131498820;
    public static final int systemlog_layout = 2131498821;
    public static final int tabItem0 = 2131498822;
    public static final int tabItem1 = 2131498823;
    public static final int tabLayout = 2131498824;
    public static final int tabMode = 2131498825;
    public static final int tab_layout = 2131498827;
    public static final int tab_title = 2131498828;
    public static final int table_edit_custom_dialog_content_clearIv = 2131498829;
    public static final int table_edit_custom_dialog_content_edit = 2131498830;
    public static final int table_edit_custom_dialog_content_lable = 2131498831;
    public static final int table_edit_custom_dialog_content_lable2 = 2131498832;
    public static final int table_edit_custom_dialog_content_ll = 2131498833;
    public static final int table_edit_custom_dialog_content_text = 2131498834;
    public static final int tag_accessibility_actions = 2131498837;
    public static final int tag_accessibility_clickable_spans = 2131498838;
    public static final int tag_accessibility_heading = 2131498839;
    public static final int tag_accessibility_pane_title = 2131498840;
    public static final int tag_layout = 2131498841;
    public static final int tag_screen_reader_focusable = 2131498842;
    public static final int tag_transition_group = 2131498843;
    public static final int tag_unhandled_key_event_manager = 2131498844;
    public static final int tag_unhandled_key_listeners = 2131498845;
    public static final int telephone_hotline = 2131498860;
    public static final int temperaturePickerView = 2131498861;
    public static final int testView1111 = 2131498868;
    public static final int test_checkbox_android_button_tint = 2131498869;
    public static final int test_checkbox_app_button_tint = 2131498870;
    public static final int text = 2131498871;
    public static final int text1 = 2131498872;
    public static final int text2 = 2131498873;
    public static final int textSpacerNoButtons = 2131498875;
    public static final int textSpacerNoTitle = 2131498876;
    public static final int textView = 2131498878;
    public static final int textView1 = 2131498879;
    public static final int textWatcher = 2131498881;
    public static final int text_confirm = 2131498887;
    public static final int text_experience_description = 2131498888;
    public static final int text_experience_title = 2131498889;
    public static final int text_input_end_icon = 2131498891;
    public static final int text_input_start_icon = 2131498892;
    public static final int text_layout = 2131498893;
    public static final int text_numbs = 2131498894;
    public static final int text_scene = 2131498895;
    public static final int text_tips = 2131498897;
    public static final int text_view = 2131498899;
    public static final int text_view_1 = 2131498900;
    public static final int text_view_more = 2131498901;
    public static final int textinput_counter = 2131498902;
    public static final int textinput_error = 2131498903;
    public static final int textinput_helper_text = 2131498904;
    public static final int textview = 2131498907;
    public static final int textview_more_app = 2131498908;
    public static final int theme_toolbar = 2131498909;
    public static final int third_app_dl_progress_text = 2131498912;
    public static final int third_app_dl_progressbar = 2131498913;
    public static final int third_app_warn_text = 2131498914;
    public static final int tickRing = 2131498966;
    public static final int tile_item_last = 2131498967;
    public static final int time = 2131498969;
    public static final int timePickerView = 2131498970;
    public static final int timePointView = 2131498971;
    public static final int time_down_wait_rl = 2131498976;
    public static final int time_fragment = 2131498977;
    public static final int time_picker = 2131498986;
    public static final int time_picker_array = 2131498987;
    public static final int time_picker_day = 2131498988;
    public static final int time_picker_hour = 2131498989;
    public static final int time_picker_linear = 2131498990;
    public static final int time_picker_minute = 2131498991;
    public static final int time_picker_month = 2131498992;
    public static final int time_picker_second = 2131498993;
    public static final int time_point_main_page = 2131498994;
    public static final int time_today = 2131499002;
    public static final int time_view_layout_gv = 2131499005;
    public static final int time_view_layout_img_left = 2131499006;
    public static final int time_view_layout_img_right = 2131499007;
    public static final int time_view_layout_tv_time = 2131499008;
    public static final int times_view = 2131499014;
    public static final int timing_item_select = 2131499018;
    public static final int timing_item_text = 2131499019;
    public static final int tip_help_icon = 2131499021;
    public static final int tip_help_text = 2131499022;
    public static final int tip_icon = 2131499023;
    public static final int tip_iv = 2131499025;
    public static final int tip_layout = 2131499026;
    public static final int tip_text = 2131499029;
    public static final int tip_title = 2131499030;
    public static final int tips = 2131499034;
    public static final int title = 2131499036;
    public static final int titleDividerNoCustom = 2131499037;
    public static final int titleTextView = 2131499038;
    public static final int title_add_device = 2131499039;
    public static final int title_back = 2131499042;
    public static final int title_bar = 2131499044;
    public static final int title_content = 2131499045;
    public static final int title_divider = 2131499046;
    public static final int title_language = 2131499047;
    public static final int title_layout = 2131499048;
    public static final int title_left = 2131499049;
    public static final int title_left_text = 2131499050;
    public static final int title_ll = 2131499051;
    public static final int title_region = 2131499053;
    public static final int title_share = 2131499054;
    public static final int title_template = 2131499055;
    public static final int title_text = 2131499056;
    public static final int title_tv = 2131499057;
    public static final int title_view = 2131499058;
    public static final int title_wb = 2131499059;
    public static final int toolbar = 2131499071;
    public static final int toolbar_title = 2131499072;
    public static final int top = 2131499073;
    public static final int topPanel = 2131499074;
    public static final int top_bar_layout = 2131499076;
    public static final int top_icon = 2131499078;
    public static final int touch_outside = 2131499085;
    public static final int transition_current_scene = 2131499101;
    public static final int transition_layout_save = 2131499102;
    public static final int transition_position = 2131499103;
    public static final int transition_scene_layoutid_cache = 2131499104;
    public static final int transition_transform = 2131499105;
    public static final int translucent = 2131499106;
    public static final int ttv_action_show = 2131499109;
    public static final int ttv_condition_item = 2131499110;
    public static final int ttv_condition_item_container = 2131499111;
    public static final int ttv_item_expand_text = 2131499112;
    public static final int tvLabel = 2131499118;
    public static final int tvStatus = 2131499120;
    public static final int tvTime = 2131499121;
    public static final int tvTip = 2131499122;
    public static final int tvTips = 2131499123;
    public static final int tvTitle = 2131499124;
    public static final int tv_1000 = 2131499125;
    public static final int tv_500 = 2131499126;
    public static final int tv_600 = 2131499127;
    public static final int tv_700 = 2131499128;
    public static final int tv_800 = 2131499129;
    public static final int tv_900 = 2131499130;
    public static final int tv_add_device_pic_tip = 2131499135;
    public static final int tv_address = 2131499140;
    public static final int tv_albums = 2131499143;
    public static final int tv_all_select = 2131499144;
    public static final int tv_attr_1_value = 2131499145;
    public static final int tv_attr_2_value = 2131499146;
    public static final int tv_attr_3_value = 2131499147;
    public static final int tv_cancel = 2131499166;
    public static final int tv_change_log_empty = 2131499170;
    public static final int tv_change_log_msg = 2131499171;
    public static final int tv_check = 2131499172;
    public static final int tv_city = 2131499175;
    public static final int tv_click_refresh = 2131499178;
    public static final int tv_content_count = 2131499188;
    public static final int tv_count = 2131499190;
    public static final int tv_create_add_action_text = 2131499191;
    public static final int tv_create_add_text = 2131499192;
    public static final int tv_create_add_trigger_text = 2131499193;
    public static final int tv_current_version = 2131499202;
    public static final int tv_current_volume = 2131499203;
    public static final int tv_detail_back_alert = 2131499215;
    public static final int tv_device_event_item = 2131499217;
    public static final int tv_device_family_group = 2131499218;
    public static final int tv_device_status_location = 2131499222;
    public static final int tv_dialog_create_next = 2131499232;
    public static final int tv_dialog_subtitle_house_name = 2131499234;
    public static final int tv_end = 2131499240;
    public static final int tv_end_time = 2131499241;
    public static final int tv_error_notice = 2131499243;
    public static final int tv_error_tips = 2131499244;
    public static final int tv_event_description = 2131499245;
    public static final int tv_execute_status = 2131499250;
    public static final int tv_execute_time = 2131499251;
    public static final int tv_faq_knowledge_title = 2131499253;
    public static final int tv_faq_main_name = 2131499254;
    public static final int tv_global_condition_desc = 2131499263;
    public static final int tv_go_add = 2131499264;
    public static final int tv_go_find_more = 2131499265;
    public static final int tv_goto_confirm = 2131499271;
    public static final int tv_hint = 2131499276;
    public static final int tv_hottest = 2131499278;
    public static final int tv_indicator = 2131499284;
    public static final int tv_left_time = 2131499294;
    public static final int tv_like_count = 2131499304;
    public static final int tv_line_notice = 2131499305;
    public static final int tv_loading = 2131499307;
    public static final int tv_message_toast = 2131499313;
    public static final int tv_name = 2131499319;
    public static final int tv_name_message = 2131499320;
    public static final int tv_name_shark = 2131499321;
    public static final int tv_network_err_tip = 2131499322;
    public static final int tv_network_operator = 2131499323;
    public static final int tv_new_version = 2131499326;
    public static final int tv_next_talk = 2131499327;
    public static final int tv_no_receive_verify_code = 2131499332;
    public static final int tv_nps_tip_content = 2131499335;
    public static final int tv_nps_tip_no = 2131499336;
    public static final int tv_nps_tip_ok = 2131499337;
    public static final int tv_nps_tip_title = 2131499338;
    public static final int tv_ota_points1 = 2131499346;
    public static final int tv_paired_devices = 2131499351;
    public static final int tv_pic_area = 2131499353;
    public static final int tv_play_record_header = 2131499354;
    public static final int tv_play_record_header_description = 2131499355;
    public static final int tv_progress = 2131499360;
    public static final int tv_progress_num = 2131499361;
    public static final int tv_progress_rookie = 2131499362;
    public static final int tv_progress_veteran = 2131499363;
    public static final int tv_project_title = 2131499364;
    public static final int tv_prompt = 2131499365;
    public static final int tv_radio_subtitle_house_name = 2131499368;
    public static final int tv_recent = 2131499371;
    public static final int tv_recommend_add_scene_add = 2131499372;
    public static final int tv_recommend_add_scene_cancel = 2131499373;
    public static final int tv_recommend_add_scene_tips = 2131499374;
    public static final int tv_record_hint_rookie = 2131499377;
    public static final int tv_recurrence = 2131499379;
    public static final int tv_right_txt = 2131499385;
    public static final int tv_router_model_tip = 2131499390;
    public static final int tv_rule_name = 2131499391;
    public static final int tv_scale_text = 2131499392;
    public static final int tv_scene_data_sync_close_tip = 2131499395;
    public static final int tv_scene_data_sync_enable_btn = 2131499396;
    public static final int tv_scene_data_sync_tips_content = 2131499397;
    public static final int tv_scene_data_sync_tips_content_layout = 2131499398;
    public static final int tv_scene_data_sync_tips_title = 2131499399;
    public static final int tv_search_title = 2131499408;
    public static final int tv_see_way = 2131499409;
    public static final int tv_select_all = 2131499410;
    public static final int tv_selected = 2131499411;
    public static final int tv_skill_sign = 2131499452;
    public static final int tv_sound = 2131499453;
    public static final int tv_sp_desc = 2131499457;
    public static final int tv_speaker_name = 2131499461;
    public static final int tv_start = 2131499466;
    public static final int tv_start_time = 2131499467;
    public static final int tv_status_text = 2131499468;
    public static final int tv_sub_name = 2131499469;
    public static final int tv_sub_title = 2131499470;
    public static final int tv_text = 2131499484;
    public static final int tv_text_area = 2131499485;
    public static final int tv_tip = 2131499489;
    public static final int tv_tip_info = 2131499490;
    public static final int tv_tips = 2131499492;
    public static final int tv_tips_content = 2131499493;
    public static final int tv_tips_hint = 2131499494;
    public static final int tv_tips_title = 2131499495;
    public static final int tv_title = 2131499496;
    public static final int tv_toolbar_title = 2131499502;
    public static final int tv_usages = 2131499511;
    public static final int tv_user_experience_desc = 2131499512;
    public static final int tv_verify_code = 2131499516;
    public static final int tv_wlan_onOff = 2131499545;
    public static final int tv_wlan_title = 2131499547;
    public static final int txt_item_content = 2131499552;
    public static final int txt_item_tab = 2131499553;
    public static final int txt_item_title = 2131499554;
    public static final int unchecked = 2131499557;
    public static final int uniform = 2131499561;
    public static final int unlabeled = 2131499565;
    public static final int up = 2131499567;
    public static final int update = 2131499568;
    public static final int update_arrow = 2131499569;
    public static final int usage_region = 2131499596;
    public static final int user_aiscreen_experience_improve_agreement_log_cb = 2131499602;
    public static final int user_aiscreen_experience_improve_agreement_log_desc = 2131499603;
    public static final int user_experience_plan_bar = 2131499610;
    public static final int user_experience_plan_root = 2131499611;
    public static final int user_service_title = 2131499640;
    public static final int verify_code_dialog_btn_cancel = 2131499670;
    public static final int verify_code_dialog_btn_ok = 2131499671;
    public static final int verify_code_dialog_btn_rl = 2131499672;
    public static final int verify_code_dialog_btn_single = 2131499673;
    public static final int verify_code_dialog_btn_slip_view = 2131499674;
    public static final int verify_code_dialog_container = 2131499675;
    public static final int verify_code_title = 2131499676;
    public static final int verify_code_title_fl = 2131499677;
    public static final int version_layout = 2131499678;
    public static final int version_size_view = 2131499679;
    public static final int version_textview = 2131499680;
    public static final int verticalOffset = 2131499681;
    public static final int video_frame_layout = 2131499682;
    public static final int video_play = 2131499683;
    public static final int video_play_icon = 2131499684;
    public static final int video_show = 2131499685;
    public static final int view_bottom = 2131499688;
    public static final int view_item1 = 2131499693;
    public static final int view_item2 = 2131499694;
    public static final int view_line = 2131499696;
    public static final int view_line_left = 2131499697;
    public static final int view_line_right = 2131499698;
    public static final int view_offset_helper = 2131499699;
    public static final int view_pager = 2131499700;
    public static final int view_pager_carousel = 2131499702;
    public static final int view_place_holder = 2131499706;
    public static final int view_tag_instance_handle = 2131499715;
    public static final int view_tag_native_id = 2131499716;
    public static final int view_title_line = 2131499717;
    public static final int visible = 2131499720;
    public static final int visible_removing_fragment_view_tag = 2131499721;
    public static final int voice_control_button_next_area = 2131499729;
    public static final int voice_control_img_area = 2131499731;
    public static final int volume_seek_bar = 2131499734;
    public static final int vp_banner_command = 2131499735;
    public static final int vp_dot = 2131499737;
    public static final int vs_my_device_grid = 2131499742;
    public static final int waiting_dialog_progress_bar = 2131499748;
    public static final int wating_dialog_msg = 2131499782;
    public static final int weChatBtn = 2131499786;
    public static final int wear_detection = 2131499787;
    public static final int weather_layout = 2131499788;
    public static final int weather_switch = 2131499789;
    public static final int web_view = 2131499793;
    public static final int webview = 2131499794;
    public static final int webview_exception_icon = 2131499795;
    public static final int webview_exception_layout = 2131499797;
    public static final int webview_exception_text = 2131499798;
    public static final int webview_root = 2131499801;
    public static final int welcome_close = 2131499813;
    public static final int welcome_close_btn = 2131499814;
    public static final int welcome_guide = 2131499815;
    public static final int welcome_img_login = 2131499816;
    public static final int welcome_start_btn = 2131499817;
    public static final int welcome_sum = 2131499818;
    public static final int welcome_title = 2131499819;
    public static final int white = 2131499823;
    public static final int widget_column_header_left_icon = 2131499827;
    public static final int widget_column_header_more = 2131499828;
    public static final int widget_column_header_more_icon = 2131499829;
    public static final int widget_column_header_sub_title = 2131499830;
    public static final int widget_column_header_title = 2131499831;
    public static final int widget_column_header_title_tab = 2131499832;
    public static final int widget_hi_res_card_card = 2131499833;
    public static final int widget_hi_res_card_column_header = 2131499834;
    public static final int widget_hi_res_card_image_album_times = 2131499835;
    public static final int widget_hi_res_card_img_recycler = 2131499836;
    public static final int widget_hi_res_card_root = 2131499837;
    public static final int widget_hi_res_card_text_group_album_name = 2131499838;
    public static final int widget_hi_res_card_text_group_album_times = 2131499839;
    public static final int widget_hi_res_card_text_group_artist_name = 2131499840;
    public static final int wifiLayout = 2131499841;
    public static final int wifiName = 2131499842;
    public static final int wrap = 2131499867;
    public static final int wrapFirst = 2131499868;
    public static final int wrap_content = 2131499869;
    public static final int yearlyPickerView = 2131499876;
    public static final int zone_column_layout = 2131499877;
    }

    /**
     * Holds the integer IDs of the layout resources this package refers to, one public static final
     * int per layout. The class is final, so it cannot be subclassed, and it has no instance state.
     * Most fields carry their value in the declaration. A smaller set is declared blank and assigned
     * in the static initializer at the end. The split matters when a value changes, as the notes on
     * those fields and on the static block explain.
     */
    public static final class layout {
    /**
     * Fields with an initializer such as this one are compile-time constants. The Java compiler
     * copies the literal, 2131755008 here, into every class that reads
     * R$layout.abc_action_bar_title_item, and that class then never touches this field at run
     * time. If a value here changes, every referencing class has to be recompiled, or it keeps the
     * old number.
     */
    public static final int abc_action_bar_title_item = 2131755008;
    /**
     * Values rise with the field names in alphabetical order. This one is 2131755009, one above
     * abc_action_bar_title_item at 2131755008. Keep that pairing when adding an entry, so each
     * name still maps to one distinct number.
     */
    public static final int abc_action_bar_up_container = 2131755009;
    public static final int abc_action_menu_item_layout = 2131755010;
    public static final int abc_action_menu_layout = 2131755011;
    public static final int abc_action_mode_bar = 2131755012;
    public static final int abc_action_mode_close_item_material = 2131755013;
    public static final int abc_activity_chooser_view = 2131755014;
    public static final int abc_activity_chooser_view_list_item = 2131755015;
    public static final int abc_alert_dialog_button_bar_material = 2131755016;
    public static final int abc_alert_dialog_material = 2131755017;
    public static final int abc_alert_dialog_title_material = 2131755018;
    public static final int abc_cascading_menu_item_layout = 2131755019;
    public static final int abc_dialog_title_material = 2131755020;
    public static final int abc_expanded_menu_layout = 2131755021;
    public static final int abc_list_menu_item_checkbox = 2131755022;
    public static final int abc_list_menu_item_icon = 2131755023;
    public static final int abc_list_menu_item_layout = 2131755024;
    public static final int abc_list_menu_item_radio = 2131755025;
    public static final int abc_popup_menu_header_item_layout = 2131755026;
    public static final int abc_popup_menu_item_layout = 2131755027;
    public static final int abc_screen_content_include = 2131755028;
    public static final int abc_screen_simple = 2131755029;
    public static final int abc_screen_simple_overlay_action_mode = 2131755030;
    public static final int abc_screen_toolbar = 2131755031;
    public static final int abc_search_dropdown_item_icons_2line = 2131755032;
    public static final int abc_search_view = 2131755033;
    public static final int abc_select_dialog_material = 2131755034;
    /**
     * The sequence does not stay contiguous. abc_tooltip is 2131755035, and the next field,
     * activity_base_ifttt, is 2131755073, a step of 38. No code should work out one layout's ID by
     * adding an offset to another's. Each field's stored value is the only valid source.
     */
    public static final int abc_tooltip = 2131755035;
    public static final int activity_base_ifttt = 2131755073;
    public static final int activity_click_guide = 2131755085;
    public static final int activity_device_setting = 2131755123;
    public static final int activity_endisable_service = 2131755146;
    /**
     * This field and the other blank finals have no value in their declaration. Java requires each
     * of them to be assigned exactly once in the static initializer below. Leaving one out, or
     * assigning it twice, is a compile error. Because they are not compile-time constants, callers
     * read the current field value at run time instead of an inlined copy. That read triggers
     * class initialization first, so the static block has already run.
     */
    public static final int activity_faq_category;
    /**
     * Assigned in the static block to 2131755160. That falls between activity_faq_category at
     * 2131755158 and activity_faq_hot_knowledge_title at 2131755161, which keeps the name-ordered
     * numbering used by the directly initialized fields.
     */
    public static final int activity_faq_detail_layout;
    public static final int activity_faq_hot_knowledge_title;
    public static final int activity_faq_main;
    public static final int activity_faq_more_layout;
    public static final int activity_faq_proxy_layout;
    public static final int activity_faq_search_layout;
    /**
     * Directly initialized to 2131755169. It follows the blank activity_faq_search_layout,
     * assigned 2131755166 below, so the ascending order runs through both kinds of field.
     */
    public static final int activity_fiji_device_setting = 2131755169;
    public static final int activity_fiji_main_page = 2131755170;
    public static final int activity_fiji_pair_new_device = 2131755171;
    /**
     * Blank final assigned 2131755174 in the static block. It lies above
     * activity_fiji_pair_new_device at 2131755171 and below activity_hdrecord at 2131755183.
     */
    public static final int activity_footer;
    public static final int activity_hdrecord = 2131755183;
    public static final int activity_intellect_greet = 2131755209;
    public static final int activity_intellect_volume = 2131755210;
    public static final int activity_intellect_wear = 2131755211;
    public static final int activity_language_setting = 2131755214;
    public static final int activity_login_via_web_view = 2131755216;
    public static final int activity_main_page_activity = 2131755225;
    public static final int activity_music_set = 2131755234;
    public static final int activity_nps = 2131755251;
    public static final int activity_nps_layout = 2131755252;
    public static final int activity_ota = 2131755261;
    public static final int activity_ota_check = 2131755262;
    public static final int activity_ota_fiji = 2131755263;
    public static final int activity_privacy_change_notice = 2131755288;
    public static final int activity_saving_mode = 2131755293;
    public static final int activity_setting_experience_standard = 2131755309;
    public static final int activity_test = 2131755326;
    public static final int activity_view_touchsettings = 2131755334;
    public static final int add_device_button = 2131755343;
    public static final int album_item_header_bar = 2131755369;
    public static final int alert_dialog = 2131755370;
    public static final int all_look_command = 2131755371;
    public static final int app_float_hint_layout_hilink = 2131755372;
    public static final int app_progress_dialog_hilink = 2131755373;
    public static final int app_wait_dialog_new_hilink = 2131755374;
    public static final int banner_child_page_layout = 2131755378;
    public static final int banner_page_layout = 2131755381;
    public static final int base_custom_dialog = 2131755382;
    public static final int base_dialog_layout = 2131755385;
    public static final int base_view_radiobutton = 2131755386;
    public static final int base_widget_subtablayout = 2131755387;
    public static final int brvah_quick_view_load_more = 2131755400;
    public static final int bsp_date_picker_dialog = 2131755401;
    public static final int bsp_date_picker_navigation_bar = 2131755402;
    public static final int bsp_date_picker_view_animator = 2131755403;
    public static final int bsp_day_picker_content = 2131755404;
    public static final int card_command = 2131755410;
    public static final int carousel_map_layout = 2131755415;
    public static final int clock_layout = 2131755421;
    public static final int common_custom_dialog_content = 2131755422;
    public static final int common_dialog_user_confirm_layout = 2131755425;
    public static final int common_title_layout = 2131755427;
    public static final int common_ui_custom_dialog_new = 2131755428;
    public static final int content_layout_modify_location_item = 2131755432;
    public static final int content_speaker_audio_shortcut_dialog = 2131755434;
    public static final int content_speaker_sound_effect_card = 2131755435;
    public static final int content_speaker_sound_effect_layout = 2131755436;
    public static final int custom_button_alert_dialog = 2131755438;
    public static final int custom_clock_dialog_item = 2131755439;
    public static final int custom_dialog = 2131755440;
    public static final int custom_dialog_button_too_long = 2131755442;
    public static final int custom_dialog_copy = 2131755443;
    public static final int custom_dialog_device_discovery = 2131755444;
    public static final int custom_dialog_device_group_guide = 2131755445;
    public static final int custom_dialog_edit = 2131755446;
    public static final int custom_dialog_item = 2131755447;
    public static final int custom_dialog_list = 2131755450;
    public static final int custom_dialog_list_item = 2131755451;
    public static final int custom_dialog_multi_item = 2131755452;
    public static final int custom_dialog_new = 2131755453;
    public static final int custom_dialog_new_item = 2131755454;
    public static final int custom_dialog_new_version = 2131755455;
    public static final int custom_dialog_user_nonentity = 2131755456;
    public static final int custom_list_dialog = 2131755460;
    public static final int custom_list_item = 2131755461;
    public static final int custom_waiting_dialog = 2131755467;
    public static final int custom_whether_open_ble_dialog = 2131755468;
    public static final int design_bottom_navigation_item = 2131755475;
    public static final int design_bottom_sheet_dialog = 2131755476;
    public static final int design_layout_snackbar = 2131755477;
    public static final int design_layout_snackbar_include = 2131755478;
    public static final int design_layout_tab_icon = 2131755479;
    public static final int design_layout_tab_text = 2131755480;
    public static final int design_menu_item_action_area = 2131755481;
    public static final int design_navigation_item = 2131755482;
    public static final int design_navigation_item_header = 2131755483;
    public static final int design_navigation_item_separator = 2131755484;
    public static final int design_navigation_item_subheader = 2131755485;
    public static final int design_navigation_menu = 2131755486;
    public static final int design_navigation_menu_item = 2131755487;
    public static final int design_text_input_end_icon = 2131755488;
    public static final int design_text_input_start_icon = 2131755489;
    public static final int dev_loading_view = 2131755490;
    public static final int device_add_command = 2131755492;
    public static final int device_add_item_command = 2131755493;
    public static final int device_command = 2131755503;
    public static final int dialog_add_device_binding = 2131755527;
    public static final int dialog_edittext_view = 2131755530;
    public static final int dialog_equity_content = 2131755531;
    public static final int dialog_ifttt_log_calendar = 2131755533;
    public static final int dialog_list = 2131755534;
    public static final int dialog_list_check_item = 2131755535;
    public static final int dialog_list_radio_item = 2131755536;
    public static final int dialog_loading = 2131755537;
    public static final int dialog_speaker_content = 2131755542;
    public static final int dialog_text_view = 2131755545;
    public static final int dialog_title_message_button = 2131755546;
    public static final int dialog_volume = 2131755549;
    public static final int edit_custom_dialog_content = 2131755556;
    public static final int emui_list_singleline_with_left_image_element = 2131755559;
    public static final int emui_list_singleline_with_right_element_and_circle_red = 2131755561;
    public static final int emui_list_singleline_with_right_element_and_circle_red_bottom = 2131755562;
    public static final int emui_list_singleline_with_right_element_and_circle_red_center = 2131755563;
    public static final int emui_list_singleline_with_right_element_and_circle_red_top = 2131755564;
    public static final int emui_list_singleline_with_right_element_health = 2131755565;
    public static final int emui_list_singleline_with_right_element_setting = 2131755566;
    public static final int emui_list_singleline_with_right_hwswitch = 2131755567;
    public static final int emui_list_singleline_with_right_hwswitch_invalid = 2131755568;
    public static final int emui_list_singleline_with_rihgt_arrow = 2131755569;
    public static final int emui_list_twoline_item = 2131755570;
    public static final int emui_list_twoline_medinu_without_right_element = 2131755571;
    public static final int emui_list_twoline_with_right_arrow = 2131755572;
    public static final int emui_list_twoline_with_right_arrow_large_three_fonts = 2131755574;
    public static final int emui_list_twoline_with_right_arrow_large_two_fonts = 2131755575;
    public static final int emui_list_twoline_with_right_hwswitch = 2131755576;
    public static final int emui_list_twoline_without_right_element = 2131755578;
    public static final int emui_list_with_right_arrow = 2131755579;
    public static final int emui_list_with_right_arrow_family_group = 2131755580;
    public static final int emui_list_with_right_element_oversea_setting = 2131755581;
    /**
     * Start of a run of blank finals, faq_adapter_hot_knowledge through
     * faq_sdk_widget_notice_view. They are assigned 2131755593 up to 2131755602 in the static
     * block, while faq_back_title (2131755597) and faq_viewstub_gridview (2131755603) are
     * initialized inline. Changing any of these numbers means editing both kinds of line and
     * keeping the order intact.
     */
    public static final int faq_adapter_hot_knowledge;
    public static final int faq_adapter_main;
    public static final int faq_adapter_main_classify;
    public static final int faq_adapter_main_large;
    /**
     * Inline constant 2131755597. It sits between faq_adapter_main_large (2131755596) and
     * faq_category_title (2131755598), both assigned in the static block, so a renumbering has to
     * move all three together.
     */
    public static final int faq_back_title = 2131755597;
    public static final int faq_category_title;
    public static final int faq_more_adapter_hot_knowledge;
    public static final int faq_sdk_search_input;
    public static final int faq_sdk_search_item_layout;
    public static final int faq_sdk_widget_notice_view;
    public static final int faq_viewstub_gridview = 2131755603;
    /**
     * Blank final, set to 2131755604 in the static block. It directly follows
     * faq_viewstub_gridview at 2131755603.
     */
    public static final int feed_adapter_network_operator;
    public static final int feedback_flow_text;
    public static final int feedback_local;
    public static final int feedback_radio_button;
    /**
     * Inline constant 2131755608. It follows feedback_radio_button, which the static block sets to
     * 2131755607.
     */
    public static final int feedback_upload_local = 2131755608;
    public static final int fiji_main_page_content = 2131755609;
    public static final int fiji_main_page_content_pad = 2131755610;
    public static final int fps_view = 2131755612;
    public static final int fragment_command = 2131755615;
    public static final int fragment_common = 2131755616;
    public static final int fragment_hour_minute_dialog_content = 2131755629;
    public static final int fragment_touchsettings_double_click = 2131755640;
    public static final int fragment_touchsettings_short_press = 2131755641;
    public static final int fragment_touchsettings_slide = 2131755642;
    public static final int guide_next = 2131755649;
    public static final int guide_next_button_layout = 2131755650;
    public static final int guide_welcome = 2131755651;
    public static final int harmony_style_base_dialog = 2131755662;
    public static final int hiscenario_activity_action_item = 2131755665;
    public static final int hiscenario_activity_add_devices = 2131755666;
    public static final int hiscenario_activity_addactionevent = 2131755667;
    public static final int hiscenario_activity_app_select = 2131755668;
    public static final int hiscenario_activity_auto_resize_scenario = 2131755669;
    public static final int hiscenario_activity_auto_resize_toolbar = 2131755670;
    public static final int hiscenario_activity_auto_scenario = 2131755671;
    public static final int hiscenario_activity_cool_play = 2131755672;
    public static final int hiscenario_activity_create_scene = 2131755673;
    public static final int hiscenario_activity_data_sync = 2131755674;
    public static final int hiscenario_activity_discovery_main = 2131755675;
    public static final int hiscenario_activity_discovery_second_page = 2131755676;
    public static final int hiscenario_activity_event_detail = 2131755677;
    public static final int hiscenario_activity_execute_system = 2131755678;
    public static final int hiscenario_activity_faq = 2131755679;
    public static final int hiscenario_activity_hiscenario_vassistant = 2131755680;
    public static final int hiscenario_activity_linerlayout_base_ui = 2131755681;
    public static final int hiscenario_activity_permission_description = 2131755682;
    public static final int hiscenario_activity_project_detail = 2131755683;
    public static final int hiscenario_activity_project_detail_components = 2131755684;
    public static final int hiscenario_activity_scenario = 2131755685;
    public static final int hiscenario_activity_scene_list = 2131755686;
    public static final int hiscenario_activity_scene_recommendation = 2131755687;
    public static final int hiscenario_activity_scenes_details = 2131755688;
    public static final int hiscenario_activity_single_device_scene = 2131755689;
    public static final int hiscenario_activity_specific_time = 2131755690;
    public static final int hiscenario_activity_system_action_list = 2131755691;
    public static final int hiscenario_activity_system_action_list_content = 2131755692;
    public static final int hiscenario_activity_system_capability_list = 2131755693;
    public static final int hiscenario_add_view_top = 2131755694;
    public static final int hiscenario_author_detail = 2131755695;
    public static final int hiscenario_author_homepage = 2131755696;
    public static final int hiscenario_author_scenario = 2131755697;
    public static final int hiscenario_author_scenario_detail = 2131755698;
    public static final int hiscenario_authro_person = 2131755699;
    public static final int hiscenario_authro_theme_detail = 2131755700;
    public static final int hiscenario_background_device_empty = 2131755701;
    public static final int hiscenario_bsp_date_picker_dialog = 2131755702;
    public static final int hiscenario_bsp_date_picker_navigation_bar = 2131755703;
    public static final int hiscenario_bsp_date_picker_view_animator = 2131755704;
    public static final int hiscenario_bsp_day_picker_content = 2131755705;
    public static final int hiscenario_card_auto = 2131755706;
    public static final int hiscenario_card_divider = 2131755707;
    public static final int hiscenario_card_dummy_header = 2131755708;
    public static final int hiscenario_card_manual = 2131755709;
    public static final int hiscenario_card_view_board = 2131755710;
    public static final int hiscenario_card_view_board_components = 2131755711;
    public static final int hiscenario_count_range_pop_common = 2131755712;
    public static final int hiscenario_count_range_pop_harmony = 2131755713;
    public static final int hiscenario_countrange_bubble_text = 2131755714;
    public static final int hiscenario_custom_dialog_cancel_delete = 2131755715;
    public static final int hiscenario_deeplink_activity = 2131755716;
    public static final int hiscenario_detail_item_pop_menu = 2131755717;
    public static final int hiscenario_detail_pop_menu = 2131755718;
    public static final int hiscenario_dialog_add_more = 2131755719;
    public static final int hiscenario_dialog_app_select = 2131755720;
    public static final int hiscenario_dialog_bluetooth_ca_empty = 2131755721;
    public static final int hiscenario_dialog_bluetooth_ca_set = 2131755722;
    public static final int hiscenario_dialog_bottom_share = 2131755723;
    public static final int hiscenario_dialog_bt_turn_off_tip = 2131755724;
    public static final int hiscenario_dialog_check_box_group_device_house = 2131755725;
    public static final int hiscenario_dialog_create_fragment_event = 2131755726;
    public static final int hiscenario_dialog_deny_contact_permission = 2131755727;
    public static final int hiscenario_dialog_detail_back = 2131755728;
    public static final int hiscenario_dialog_device_event_item = 2131755729;
    public static final int hiscenario_dialog_device_event_recycleview = 2131755730;
    public static final int hiscenario_dialog_door_lock = 2131755731;
    public static final int hiscenario_dialog_download_health_app = 2131755732;
    public static final int hiscenario_dialog_empty_lock_user = 2131755733;
    public static final int hiscenario_dialog_empty_shot = 2131755734;
    public static final int hiscenario_dialog_empty_shot_big = 2131755735;
    public static final int hiscenario_dialog_first_class_base = 2131755736;
    public static final int hiscenario_dialog_genarl_lamp_pull_view = 2131755737;
    public static final int hiscenario_dialog_general_array_picker = 2131755738;
    public static final int hiscenario_dialog_general_brightness = 2131755739;
    public static final int hiscenario_dialog_general_brightness_view = 2131755740;
    public static final int hiscenario_dialog_general_color_picker = 2131755741;
    public static final int hiscenario_dialog_general_color_picker_view = 2131755742;
    public static final int hiscenario_dialog_general_color_temperature_picker = 2131755743;
    public static final int hiscenario_dialog_general_color_temperature_picker_view = 2131755744;
    public static final int hiscenario_dialog_general_count_range_picker = 2131755745;
    public static final int hiscenario_dialog_general_count_range_picker_view = 2131755746;
    public static final int hiscenario_dialog_general_date_picker = 2131755747;
    public static final int hiscenario_dialog_general_date_picker_view = 2131755748;
    public static final int hiscenario_dialog_general_divider = 2131755749;
    public static final int hiscenario_dialog_general_divider_view = 2131755750;
    public static final int hiscenario_dialog_general_group = 2131755751;
    public static final int hiscenario_dialog_general_inner_more_choice = 2131755752;
    public static final int hiscenario_dialog_general_inner_more_choice_big = 2131755753;
    public static final int hiscenario_dialog_general_lamp_pull_background = 2131755754;
    public static final int hiscenario_dialog_general_monthly_picker_view = 2131755755;
    public static final int hiscenario_dialog_general_more_choice = 2131755756;
    public static final int hiscenario_dialog_general_more_choice_big = 2131755757;
    public static final int hiscenario_dialog_general_more_choice_with_color_drawable = 2131755758;
    public static final int hiscenario_dialog_general_more_choice_with_color_drawable_big = 2131755759;
    public static final int hiscenario_dialog_general_multiple_choice = 2131755760;
    public static final int hiscenario_dialog_general_multiple_choice_big = 2131755761;
    public static final int hiscenario_dialog_general_multiple_choice_w_bg = 2131755762;
    public static final int hiscenario_dialog_general_multiple_choice_w_img = 2131755763;
    public static final int hiscenario_dialog_general_multiple_choice_w_img_big = 2131755764;
    public static final int hiscenario_dialog_general_music_choose = 2131755765;
    public static final int hiscenario_dialog_general_music_main = 2131755766;
    public static final int hiscenario_dialog_general_normalized_time = 2131755767;
    public static final int hiscenario_dialog_general_number_picker = 2131755768;
    public static final int hiscenario_dialog_general_radio_time_picker = 2131755769;
    public static final int hiscenario_dialog_general_record = 2131755770;
    public static final int hiscenario_dialog_general_record_seekbar = 2131755771;
    public static final int hiscenario_dialog_general_seekbar = 2131755772;
    public static final int hiscenario_dialog_general_seekbar_view = 2131755773;
    public static final int hiscenario_dialog_general_single_choice = 2131755774;
    public static final int hiscenario_dialog_general_single_choice_big = 2131755775;
    public static final int hiscenario_dialog_general_single_choice_with_img = 2131755776;
    public static final int hiscenario_dialog_general_single_choice_with_img_big = 2131755777;
    public static final int hiscenario_dialog_general_switch = 2131755778;
    public static final int hiscenario_dialog_general_switch_big = 2131755779;
    public static final int hiscenario_dialog_general_temperature_picker = 2131755780;
    public static final int hiscenario_dialog_general_temperature_picker_view = 2131755781;
    public static final int hiscenario_dialog_general_time_length_picker = 2131755782;
    public static final int hiscenario_dialog_general_time_length_picker_view = 2131755783;
    public static final int hiscenario_dialog_general_time_picker = 2131755784;
    public static final int hiscenario_dialog_general_time_picker_view = 2131755785;
    public static final int hiscenario_dialog_general_time_second_picker_view = 2131755786;
    public static final int hiscenario_dialog_general_yearly_picker = 2131755787;
    public static final int hiscenario_dialog_general_yearly_picker_view = 2131755788;
    public static final int hiscenario_dialog_go_vmall_app = 2131755789;
    public static final int hiscenario_dialog_light_strip_component = 2131755790;
    public static final int hiscenario_dialog_manual_icon = 2131755791;
    public static final int hiscenario_dialog_normalized_time_point_main_page = 2131755792;
    public static final int hiscenario_dialog_normalized_time_point_main_page_component = 2131755793;
    public static final int hiscenario_dialog_radio_button_house_tittle = 2131755794;
    public static final int hiscenario_dialog_recommend_scene_view = 2131755795;
    public static final int hiscenario_dialog_scenario = 2131755796;
    public static final int hiscenario_dialog_scene_name_icon = 2131755797;
    public static final int hiscenario_dialog_second_number_picker = 2131755798;
    public static final int hiscenario_dialog_second_step_add_action_event = 2131755799;
    public static final int hiscenario_dialog_single_textview = 2131755800;
    public static final int hiscenario_dialog_system_capability_tip = 2131755801;
    public static final int hiscenario_dialog_video_play_tip = 2131755802;
    public static final int hiscenario_dialog_view_add_ask = 2131755803;
    public static final int hiscenario_dialog_view_app_update = 2131755804;
    public static final int hiscenario_dialog_view_condition_check = 2131755805;
    public static final int hiscenario_dialog_view_condition_check_big = 2131755806;
    public static final int hiscenario_dialog_view_once_alert = 2131755807;
    public static final int hiscenario_dialog_view_quick_add = 2131755808;
    public static final int hiscenario_dialog_view_sence_setting = 2131755809;
    public static final int hiscenario_discovery_banner_view = 2131755810;
    public static final int hiscenario_discovery_card_banner = 2131755811;
    public static final int hiscenario_discovery_card_banner_pad = 2131755812;
    public static final int hiscenario_discovery_card_cool_play = 2131755813;
    public static final int hiscenario_discovery_card_full = 2131755814;
    public static final int hiscenario_discovery_card_full_ageing = 2131755815;
    public static final int hiscenario_discovery_card_half_color = 2131755816;
    public static final int hiscenario_discovery_card_half_color_ageing = 2131755817;
    public static final int hiscenario_discovery_card_half_color_big_pad = 2131755818;
    public static final int hiscenario_discovery_card_half_pic = 2131755819;
    public static final int hiscenario_discovery_card_recommended = 2131755820;
    public static final int hiscenario_discovery_card_view = 2131755821;
    public static final int hiscenario_discovery_card_view_big = 2131755822;
    public static final int hiscenario_discovery_detail_activity = 2131755823;
    public static final int hiscenario_discovery_list_card = 2131755824;
    public static final int hiscenario_discovery_pad_banner_view = 2131755825;
    public static final int hiscenario_discovery_pad_rank_item = 2131755826;
    public static final int hiscenario_discovery_pad_rank_item_big = 2131755827;
    public static final int hiscenario_discovery_pad_rank_view = 2131755828;
    public static final int hiscenario_discovery_rank_item = 2131755829;
    public static final int hiscenario_discovery_rank_item_bigger = 2131755830;
    public static final int hiscenario_discovery_rank_view = 2131755831;
    public static final int hiscenario_discovery_secondpage_list_card = 2131755832;
    public static final int hiscenario_door_lock_base_activity = 2131755833;
    public static final int hiscenario_door_lock_custom_activity = 2131755834;
    public static final int hiscenario_filter_device = 2131755835;
    public static final int hiscenario_filter_item = 2131755836;
    public static final int hiscenario_filter_subtitle = 2131755837;
    public static final int hiscenario_fragment_action = 2131755838;
    public static final int hiscenario_fragment_batch_edit = 2131755839;
    public static final int hiscenario_fragment_batch_edit_pad = 2131755840;
    public static final int hiscenario_fragment_create_add_action = 2131755841;
    public static final int hiscenario_fragment_create_add_action_vassistant = 2131755842;
    public static final int hiscenario_fragment_create_add_trigger = 2131755843;
    public static final int hiscenario_fragment_create_add_trigger_vassistant = 2131755844;
    public static final int hiscenario_fragment_create_device_multi_select = 2131755845;
    public static final int hiscenario_fragment_create_device_select = 2131755846;
    public static final int hiscenario_fragment_create_device_select_big = 2131755847;
    public static final int hiscenario_fragment_create_scene = 2131755848;
    public static final int hiscenario_fragment_create_scene_header = 2131755849;
    public static final int hiscenario_fragment_create_scene_header_big = 2131755850;
    public static final int hiscenario_fragment_create_yi_skill = 2131755851;
    public static final int hiscenario_fragment_dialog_baseview = 2131755852;
    public static final int hiscenario_fragment_dialog_header_with_no_indicator = 2131755853;
    public static final int hiscenario_fragment_dialog_recyclerview = 2131755854;
    public static final int hiscenario_fragment_dialog_time_range = 2131755855;
    public static final int hiscenario_fragment_discovery = 2131755856;
    public static final int hiscenario_fragment_execute_control_scene = 2131755857;
    public static final int hiscenario_fragment_execute_funcation = 2131755858;
    public static final int hiscenario_fragment_execute_notice_message = 2131755859;
    public static final int hiscenario_fragment_execute_notice_message_big = 2131755860;
    public static final int hiscenario_fragment_individual_edit = 2131755861;
    public static final int hiscenario_fragment_individual_edit_pad = 2131755862;
    public static final int hiscenario_fragment_item_add_trigger = 2131755863;
    public static final int hiscenario_fragment_mine = 2131755864;
    public static final int hiscenario_fragment_model_detail = 2131755865;
    public static final int hiscenario_fragment_scenario = 2131755866;
    public static final int hiscenario_fragment_scene_list = 2131755867;
    public static final int hiscenario_fragment_single_device = 2131755868;
    public static final int hiscenario_general_layout_header = 2131755869;
    public static final int hiscenario_guidance_bubble_text = 2131755870;
    public static final int hiscenario_house_title_text = 2131755871;
    public static final int hiscenario_ifttt_listview_footer = 2131755872;
    public static final int hiscenario_ifttt_listview_head = 2131755873;
    public static final int hiscenario_indicator_dot = 2131755874;
    public static final int hiscenario_individual_edit_component = 2131755875;
    public static final int hiscenario_individual_edit_component_pad = 2131755876;
    public static final int hiscenario_item_auto_list_card = 2131755877;
    public static final int hiscenario_item_project_list = 2131755878;
    public static final int hiscenario_item_project_see_list = 2131755879;
    public static final int hiscenario_item_recycler_common = 2131755880;
    public static final int hiscenario_item_scenecreate_add_action = 2131755881;
    public static final int hiscenario_item_scenecreate_add_global_condition = 2131755882;
    public static final int hiscenario_item_scenecreate_add_trigger = 2131755883;
    public static final int hiscenario_item_scenecreate_addaction = 2131755884;
    public static final int hiscenario_item_scenecreate_addaction_head = 2131755885;
    public static final int hiscenario_item_scenecreate_addaction_head_hover = 2131755886;
    public static final int hiscenario_item_scenecreate_addtrigger = 2131755887;
    public static final int hiscenario_item_scenecreate_addtrigger_head = 2131755888;
    public static final int hiscenario_item_scenecreate_device_group_list = 2131755889;
    public static final int hiscenario_item_scenecreate_device_list = 2131755890;
    public static final int hiscenario_item_scenecreate_done = 2131755891;
    public static final int hiscenario_item_scenecreate_sub_device = 2131755892;
    public static final int hiscenario_item_scenedetail_action = 2131755893;
    public static final int hiscenario_item_scenedetail_addscene = 2131755894;
    public static final int hiscenario_item_scenedetail_addscene_big = 2131755895;
    public static final int hiscenario_item_scenedetail_author = 2131755896;
    public static final int hiscenario_item_scenedetail_author_big_font = 2131755897;
    public static final int hiscenario_item_scenedetail_card = 2131755898;
    public static final int hiscenario_item_scenedetail_execute_scene = 2131755899;
    public static final int hiscenario_item_scenedetail_expand = 2131755900;
    public static final int hiscenario_item_scenedetail_global_condition = 2131755901;
    public static final int hiscenario_item_scenedetail_process = 2131755902;
    public static final int hiscenario_item_scenedetail_show = 2131755903;
    public static final int hiscenario_item_scenedetail_trigger = 2131755904;
    public static final int hiscenario_item_system_action_list = 2131755905;
    public static final int hiscenario_layout_common_title_dialog = 2131755906;
    public static final int hiscenario_layout_common_title_dialog_big = 2131755907;
    public static final int hiscenario_layout_dialog_array_picker = 2131755908;
    public static final int hiscenario_layout_dialog_auto_navigation_map = 2131755909;
    public static final int hiscenario_layout_dialog_city = 2131755910;
    public static final int hiscenario_layout_dialog_connect_bt = 2131755911;
    public static final int hiscenario_layout_dialog_connect_ca = 2131755912;
    public static final int hiscenario_layout_dialog_delay_time = 2131755913;
    public static final int hiscenario_layout_dialog_editable = 2131755914;
    public static final int hiscenario_layout_dialog_editable_big = 2131755915;
    public static final int hiscenario_layout_dialog_editable_numeric = 2131755916;
    public static final int hiscenario_layout_dialog_generic = 2131755917;
    public static final int hiscenario_layout_dialog_group_recyclerview = 2131755918;
    public static final int hiscenario_layout_dialog_range_time = 2131755919;
    public static final int hiscenario_layout_dialog_recyclerview = 2131755920;
    public static final int hiscenario_layout_dialog_recyclerview_big = 2131755921;
    public static final int hiscenario_layout_dialog_time_range_components = 2131755922;
    public static final int hiscenario_layout_dialog_wlanlist_generic = 2131755923;
    public static final int hiscenario_layout_dialog_wlanlist_recyclerview = 2131755924;
    public static final int hiscenario_layout_double_line_text_radio_btn_view = 2131755925;
    public static final int hiscenario_layout_fence_view = 2131755926;
    public static final int hiscenario_layout_map_bottom_view = 2131755927;
    public static final int hiscenario_layout_map_list_view = 2131755928;
    public static final int hiscenario_layout_map_search_view = 2131755929;
    public static final int hiscenario_layout_no_app_available = 2131755930;
    public static final int hiscenario_layout_no_device = 2131755931;
    public static final int hiscenario_layout_popup_delete_window = 2131755932;
    public static final int hiscenario_layout_popup_delete_window_non_harmony = 2131755933;
    public static final int hiscenario_layout_popup_first_guidance = 2131755934;
    public static final int hiscenario_layout_popup_first_guidance_non_harmony = 2131755935;
    public static final int hiscenario_layout_popup_window = 2131755936;
    public static final int hiscenario_layout_popup_window_non_harmony = 2131755937;
    public static final int hiscenario_layout_recyclerview_cities = 2131755938;
    public static final int hiscenario_layout_recyclerview_cities_big = 2131755939;
    public static final int hiscenario_layout_recyclerview_map_search = 2131755940;
    public static final int hiscenario_layout_recyclerview_media_picker = 2131755941;
    public static final int hiscenario_layout_recyclerview_search_cities = 2131755942;
    public static final int hiscenario_layout_scenes_details_tool_bar = 2131755943;
    public static final int hiscenario_layout_seekbar_indicator = 2131755944;
    public static final int hiscenario_layout_seekbar_text = 2131755945;
    public static final int hiscenario_layout_select_app_bottom_view = 2131755946;
    public static final int hiscenario_layout_single_line_text_more_view = 2131755947;
    public static final int hiscenario_layout_single_line_text_radio_btn_view = 2131755948;
    public static final int hiscenario_layout_title_view = 2131755949;
    public static final int hiscenario_layout_toast_add_scene_fail = 2131755950;
    public static final int hiscenario_layout_toast_add_scene_success = 2131755951;
    public static final int hiscenario_layout_view_tag = 2131755952;
    public static final int hiscenario_layout_wlan_error = 2131755953;
    public static final int hiscenario_list_item_double_line_switch_button = 2131755954;
    public static final int hiscenario_list_item_single_line_switch_button = 2131755955;
    public static final int hiscenario_listview_app_info = 2131755956;
    public static final int hiscenario_log_action_result = 2131755957;
    public static final int hiscenario_log_date_picker = 2131755958;
    public static final int hiscenario_log_refresh_footer = 2131755959;
    public static final int hiscenario_log_title_item = 2131755960;
    public static final int hiscenario_loglist_screen = 2131755961;
    public static final int hiscenario_manual_pop = 2131755962;
    public static final int hiscenario_manual_pop_non_harmony = 2131755963;
    public static final int hiscenario_mine_card_auto = 2131755964;
    public static final int hiscenario_mine_card_manual = 2131755965;
    public static final int hiscenario_musiclight_activity_total = 2131755966;
    public static final int hiscenario_musiclight_fragment_modelist = 2131755967;
    public static final int hiscenario_musiclight_item_light = 2131755968;
    public static final int hiscenario_musiclight_item_light_new = 2131755969;
    public static final int hiscenario_musiclight_item_lightgroup = 2131755970;
    public static final int hiscenario_musiclight_item_lightgroup_big = 2131755971;
    public static final int hiscenario_musiclight_item_mode = 2131755972;
    public static final int hiscenario_musiclight_popmenu_more = 2131755973;
    public static final int hiscenario_my_scene_nonetwork_view = 2131755974;
    public static final int hiscenario_network_no_connect = 2131755975;
    public static final int hiscenario_notification_layout = 2131755976;
    public static final int hiscenario_pop_up_detail_window = 2131755977;
    public static final int hiscenario_pop_up_item = 2131755978;
    public static final int hiscenario_pop_up_window = 2131755979;
    public static final int hiscenario_pull_progress_bar = 2131755980;
    public static final int hiscenario_recommend_scene_adding_banner_view = 2131755981;
    public static final int hiscenario_recycler_switch = 2131755982;
    public static final int hiscenario_scene_create_dialog_try = 2131755983;
    public static final int hiscenario_scene_data_sync_tips = 2131755984;
    public static final int hiscenario_scene_discovery_fragment = 2131755985;
    public static final int hiscenario_scene_user_privacy_dialog = 2131755986;
    public static final int hiscenario_select_app = 2131755987;
    public static final int hiscenario_select_app_icon = 2131755988;
    public static final int hiscenario_settings = 2131755989;
    public static final int hiscenario_single_option_with_arrow = 2131755990;
    public static final int hiscenario_single_option_with_switch = 2131755991;
    public static final int hiscenario_system_ability_group_title = 2131755992;
    public static final int hiscenario_system_action_more_choice = 2131755993;
    public static final int hiscenario_system_action_single_choice = 2131755994;
    public static final int hiscenario_system_action_single_choice_expand = 2131755995;
    public static final int hiscenario_system_capability_multiple_choice = 2131755996;
    public static final int hiscenario_system_group_choice = 2131755997;
    public static final int hiscenario_theme_card_view = 2131755998;
    public static final int hiscenario_theme_detail_rank_view = 2131755999;
    public static final int hiscenario_toast = 2131756000;
    public static final int hiscenario_voice_control = 2131756001;
    public static final int hiscenario_voice_control_error_notice = 2131756002;
    public static final int hiscenario_voice_control_item = 2131756003;
    public static final int hiscenario_voice_control_item_add = 2131756004;
    public static final int hiscenario_voice_control_title = 2131756005;
    public static final int hiscenario_widget_dora_videoview = 2131756006;
    public static final int hiscenario_wisescenario_card_color_range_view = 2131756007;
    public static final int hiscenario_wisescenario_card_light_mode_view = 2131756008;
    public static final int hiscenario_wisescenario_card_light_mode_view_new = 2131756009;
    public static final int hiscenario_wisescenario_card_range_bar_view = 2131756010;
    public static final int hiscenario_wisescenario_card_seek_bar_view = 2131756011;
    public static final int hiscenario_wisescenario_item_card_light_mode = 2131756012;
    public static final int hms_download_progress = 2131756013;
    public static final int hwadvancednumberpicker = 2131756059;
    public static final int hwappbarpattern_cancel_icon_layout = 2131756060;
    public static final int hwappbarpattern_favorites_icon_layout = 2131756061;
    public static final int hwappbarpattern_logo_icon_layout = 2131756062;
    public static final int hwappbarpattern_menu_icon_layout = 2131756063;
    public static final int hwappbarpattern_navigation_icon_layout = 2131756064;
    public static final int hwappbarpattern_ok_icon_layout = 2131756065;
    public static final int hwappbarpattern_right_buttons_layout = 2131756066;
    public static final int hwappbarpattern_right_texts_layout = 2131756067;
    public static final int hwappbarpattern_right_without_texts_layout = 2131756068;
    public static final int hwappbarpattern_spinner_layout = 2131756069;
    public static final int hwappbarpattern_spinner_title_layout = 2131756070;
    public static final int hwappbarpattern_subtab_layout = 2131756071;
    public static final int hwappbarpattern_third_icon_layout = 2131756072;
    public static final int hwappbarpattern_title_item_layout = 2131756073;
    public static final int hwbottomnavigationview_auxiliary_popup_layout = 2131756074;
    public static final int hwbottomnavigationview_item_layout = 2131756075;
    public static final int hwdatepicker = 2131756076;
    public static final int hwdatepicker_dialog = 2131756077;
    public static final int hwedittext_help_text_layout_bubble = 2131756078;
    public static final int hwedittext_help_text_layout_bubble_dark = 2131756079;
    public static final int hwedittext_help_text_layout_bubble_translucent = 2131756080;
    public static final int hwedittext_help_text_layout_bubble_white = 2131756081;
    public static final int hwedittext_help_text_layout_bubble_white_dark = 2131756082;
    public static final int hwedittext_help_text_layout_bubble_white_translucent = 2131756083;
    public static final int hwedittext_help_text_layout_linear = 2131756084;
    public static final int hwedittext_help_text_layout_linear_dark = 2131756085;
    public static final int hwedittext_help_text_layout_linear_translucent = 2131756086;
    public static final int hwedittext_help_text_layout_space = 2131756087;
    public static final int hwedittext_help_text_layout_space_dark = 2131756088;
    public static final int hwedittext_help_text_layout_space_translucent = 2131756089;
    public static final int hwedittext_icon_text_layout_bubble = 2131756090;
    public static final int hwedittext_icon_text_layout_bubble_dark = 2131756091;
    public static final int hwedittext_icon_text_layout_bubble_translucent = 2131756092;
    public static final int hwedittext_icon_text_layout_bubble_white = 2131756093;
    public static final int hwedittext_icon_text_layout_bubble_white_dark = 2131756094;
    public static final int hwedittext_icon_text_layout_bubble_white_translucent = 2131756095;
    public static final int hwedittext_icon_text_layout_linear = 2131756096;
    public static final int hwedittext_icon_text_layout_linear_dark = 2131756097;
    public static final int hwedittext_icon_text_layout_linear_translucent = 2131756098;
    public static final int hwedittext_icon_text_layout_space = 2131756099;
    public static final int hwedittext_icon_text_layout_space_dark = 2131756100;
    public static final int hwedittext_icon_text_layout_space_translucent = 2131756101;
    public static final int hwid_auth_webview = 2131756102;
    public static final int hwlistpattern_expandablelistview_child = 2131756103;
    public static final int hwlistpattern_expandablelistview_group = 2131756104;
    public static final int hwlistpattern_left_image_96_text = 2131756105;
    public static final int hwlistpattern_left_img_16 = 2131756106;
    public static final int hwlistpattern_left_img_40 = 2131756107;
    public static final int hwlistpattern_left_img_64 = 2131756108;
    public static final int hwlistpattern_left_img_96 = 2131756109;
    public static final int hwlistpattern_left_lable_text = 2131756110;
    public static final int hwlistpattern_long_text = 2131756111;
    public static final int hwlistpattern_only_right_button = 2131756112;
    public static final int hwlistpattern_only_right_checkbox = 2131756113;
    public static final int hwlistpattern_only_right_image = 2131756114;
    public static final int hwlistpattern_only_right_image_24 = 2131756115;
    public static final int hwlistpattern_only_right_radiobutton = 2131756116;
    public static final int hwlistpattern_only_right_spinner = 2131756117;
    public static final int hwlistpattern_only_right_switch = 2131756118;
    public static final int hwlistpattern_only_right_text = 2131756119;
    public static final int hwlistpattern_only_right_text_arrow = 2131756120;
    public static final int hwlistpattern_only_right_text_imagebutton = 2131756121;
    public static final int hwlistpattern_only_two_right_imagebutton = 2131756122;
    public static final int hwlistpattern_progressbar_large = 2131756123;
    public static final int hwlistpattern_progressbar_small = 2131756124;
    public static final int hwlistpattern_right_only_arrow = 2131756125;
    public static final int hwlistpattern_seekbar_four = 2131756126;
    public static final int hwlistpattern_seekbar_one = 2131756127;
    public static final int hwlistpattern_seekbar_three = 2131756128;
    public static final int hwlistpattern_seekbar_two = 2131756129;
    public static final int hwlistpattern_simple_list_item_singleline = 2131756130;
    public static final int hwlistpattern_simple_list_item_threelines = 2131756131;
    public static final int hwlistpattern_simple_list_item_twolines = 2131756132;
    public static final int hwlistpattern_single_drag = 2131756133;
    public static final int hwlistpattern_single_img_24 = 2131756134;
    public static final int hwlistpattern_single_img_24_with_right_element = 2131756135;
    public static final int hwlistpattern_single_img_40_with_right_element = 2131756136;
    public static final int hwlistpattern_single_text_image_msg = 2131756137;
    public static final int hwlistpattern_single_text_new_msg = 2131756138;
    public static final int hwlistpattern_singleline_with_right_checkbox = 2131756139;
    public static final int hwlistpattern_singleline_with_right_element = 2131756140;
    public static final int hwlistpattern_singleline_with_right_switch = 2131756141;
    public static final int hwlistpattern_special_1 = 2131756142;
    public static final int hwlistpattern_special_2 = 2131756143;
    public static final int hwlistpattern_special_3 = 2131756144;
    public static final int hwlistpattern_special_4 = 2131756145;
    public static final int hwlistpattern_special_5 = 2131756146;
    public static final int hwlistpattern_special_6 = 2131756147;
    public static final int hwlistpattern_swipe_item = 2131756148;
    public static final int hwlistpattern_swipe_item_four = 2131756149;
    public static final int hwlistpattern_text_expandable = 2131756150;
    public static final int hwlistpattern_threelines_with_right_element = 2131756151;
    public static final int hwlistpattern_two_line_left_img_40 = 2131756152;
    public static final int hwlistpattern_twolines_img_40_with_right_element = 2131756153;
    public static final int hwlistpattern_twolines_with_right_element = 2131756154;
    public static final int hwsearchview_back_icon_hint_search_view = 2131756155;
    public static final int hwsearchview_back_icon_hint_search_view_translucent = 2131756156;
    public static final int hwsearchview_icon_hint_scan_intelligent_search_view = 2131756157;
    public static final int hwsearchview_icon_hint_scan_intelligent_search_view_translucent = 2131756158;
    public static final int hwsearchview_icon_hint_scan_search_view = 2131756159;
    public static final int hwsearchview_icon_hint_scan_search_view_translucent = 2131756160;
    public static final int hwsearchview_icon_hint_search_view = 2131756161;
    public static final int hwsearchview_icon_hint_search_view_dark = 2131756162;
    public static final int hwsearchview_icon_hint_search_view_translucent = 2131756163;
    public static final int hwsearchview_icon_hint_text_inner_search_view = 2131756164;
    public static final int hwsearchview_icon_hint_text_inner_search_view_translucent = 2131756165;
    public static final int hwsearchview_icon_hint_text_search_view = 2131756166;
    public static final int hwsearchview_icon_hint_text_search_view_translucent = 2131756167;
    public static final int hwsearchview_icon_hint_voice_search_view = 2131756168;
    public static final int hwsearchview_icon_hint_voice_search_view_dark = 2131756169;
    public static final int hwsearchview_icon_hint_voice_search_view_translucent = 2131756170;
    public static final int hwsearchview_one_icon_with_big_title_search_view = 2131756171;
    public static final int hwsearchview_one_icon_with_big_title_search_view_translucent = 2131756172;
    public static final int hwsearchview_spinner_icon_hint_search_view = 2131756173;
    public static final int hwsearchview_spinner_icon_hint_search_view_translucent = 2131756174;
    public static final int hwsearchview_two_icon_with_big_title_search_view = 2131756175;
    public static final int hwsearchview_two_icon_with_big_title_search_view_translucent = 2131756176;
    public static final int hwsearchview_with_big_spinner_search_view = 2131756177;
    public static final int hwsearchview_with_big_spinner_search_view_translucent = 2131756178;
    public static final int hwsearchview_with_big_title_search_view = 2131756179;
    public static final int hwsearchview_with_big_title_search_view_translucent = 2131756180;
    public static final int hwspinner_dropdown_hint_emui = 2131756181;
    public static final int hwspinner_dropdown_item = 2131756182;
    public static final int hwspinner_dropdown_item_autotext = 2131756183;
    public static final int hwspinner_dropdown_item_autotext_dark = 2131756184;
    public static final int hwspinner_dropdown_item_autotext_translucent = 2131756185;
    public static final int hwspinner_dropdown_item_dark = 2131756186;
    public static final int hwspinner_dropdown_item_image = 2131756187;
    public static final int hwspinner_dropdown_item_image_dark = 2131756188;
    public static final int hwspinner_dropdown_item_image_translucent = 2131756189;
    public static final int hwspinner_dropdown_item_translucent = 2131756190;
    public static final int hwspinner_item = 2131756191;
    public static final int hwspinner_item_dark = 2131756192;
    public static final int hwspinner_item_translucent = 2131756193;
    public static final int hwsubheader_icon_title_action = 2131756195;
    public static final int hwsubheader_icon_title_single_list = 2131756196;
    public static final int hwsubheader_layout = 2131756197;
    public static final int hwsubheader_progressbar = 2131756198;
    public static final int hwsubheader_progressbar_grid = 2131756199;
    public static final int hwsubheader_spinner_action_grid = 2131756200;
    public static final int hwsubheader_spinner_list = 2131756201;
    public static final int hwsubheader_spliter = 2131756202;
    public static final int hwsubheader_title = 2131756203;
    public static final int hwsubheader_title_action = 2131756204;
    public static final int hwsubheader_title_action_grid = 2131756205;
    public static final int hwsubheader_title_action_overlength = 2131756206;
    public static final int hwsubheader_title_action_with_right_element = 2131756207;
    public static final int hwsubheader_title_description = 2131756208;
    public static final int hwsubheader_title_description_action_grid = 2131756209;
    public static final int hwsubheader_title_description_more_grid = 2131756210;
    public static final int hwsubheader_title_description_more_grid_icon = 2131756211;
    public static final int hwsubheader_title_description_progress_grid = 2131756212;
    public static final int hwsubheader_title_description_three_icon_grid = 2131756213;
    public static final int hwsubheader_title_more = 2131756214;
    public static final int hwsubheader_title_more_grid = 2131756215;
    public static final int hwsubheader_title_more_grid_icon = 2131756216;
    public static final int hwsubheader_title_more_icon = 2131756217;
    public static final int hwsubheader_title_single = 2131756219;
    public static final int hwsubheader_title_single_list = 2131756220;
    public static final int hwsubheader_title_three_icon = 2131756221;
    public static final int hwsubheader_title_three_icon_grid = 2131756222;
    public static final int hwsubtab_content = 2131756223;
    public static final int hwsubtab_content_headline = 2131756224;
    public static final int hwswiperefreshlayout_headview_layout = 2131756225;
    public static final int hwtimepicker = 2131756226;
    public static final int hwtimepicker_dialog = 2131756227;
    public static final int ic_music_set_list_item = 2131756228;
    public static final int item_album_list_horizontal = 2131756234;
    /**
     * Blank final, set to 2131756235 below. It falls between item_album_list_horizontal
     * (2131756234) and item_albumfoler (2131756236), which is also blank.
     */
    public static final int item_album_pager_local;
    public static final int item_albumfoler;
    /**
     * Inline constant 2131756237. It continues directly after the blank item_albumfoler at
     * 2131756236.
     */
    public static final int item_audio_and_children = 2131756237;
    public static final int item_audio_and_children_sub = 2131756238;
    public static final int item_banner_command = 2131756239;
    public static final int item_banner_view = 2131756241;
    public static final int item_categorization_zone = 2131756245;
    public static final int item_child_view = 2131756247;
    public static final int item_column_header_tab = 2131756248;
    public static final int item_column_recyclerview = 2131756249;
    public static final int item_command_small = 2131756250;
    public static final int item_device_delete_recycler = 2131756252;
    public static final int item_dialog_app_add = 2131756253;
    public static final int item_dialog_app_add_local = 2131756254;
    public static final int item_dialog_app_add_single = 2131756255;
    public static final int item_dialog_app_download = 2131756256;
    public static final int item_dialog_app_more = 2131756257;
    public static final int item_dialog_record_header = 2131756259;
    public static final int item_dialog_record_item = 2131756260;
    public static final int item_dialog_searching = 2131756261;
    public static final int item_dialog_type = 2131756262;
    public static final int item_empty = 2131756265;
    public static final int item_end_margin = 2131756266;
    public static final int item_hot_vip_play_list = 2131756273;
    public static final int item_huawei_ranking_list = 2131756274;
    public static final int item_ifttt_log_list_time = 2131756275;
    public static final int item_list_custom_dialog_content = 2131756276;
    public static final int item_log_list_data = 2131756277;
    public static final int item_log_list_data_big = 2131756278;
    public static final int item_music_horizontal_list = 2131756286;
    public static final int item_nps_layout = 2131756290;
    public static final int item_placeholder = 2131756294;
    public static final int item_play_list = 2131756295;
    public static final int item_program_info_list_horizontal = 2131756296;
    public static final int item_program_info_sub = 2131756297;
    public static final int item_quick_navigation = 2131756299;
    public static final int item_quick_navigation_sub = 2131756300;
    public static final int item_recommended_sub = 2131756302;
    public static final int item_record_bottom = 2131756304;
    public static final int item_record_rookie = 2131756305;
    public static final int item_record_veteran = 2131756306;
    public static final int item_recyclerview = 2131756307;
    public static final int item_scene_sub = 2131756309;
    public static final int item_speaker_list = 2131756317;
    public static final int item_zone_column = 2131756328;
    public static final int item_zone_program_info_sub = 2131756329;
    public static final int item_zone_recyclerview = 2131756330;
    public static final int language_adapter = 2131756339;
    public static final int layout_base_dialog = 2131756346;
    public static final int layout_base_dialog_button_group = 2131756347;
    public static final int layout_bubble_detail = 2131756351;
    public static final int layout_calendar_item = 2131756353;
    public static final int layout_dialog_vip_huawei = 2131756373;
    public static final int layout_huawei_ranking_list = 2131756388;
    public static final int layout_kugou_bind_card = 2131756393;
    public static final int layout_latest_pager_card = 2131756395;
    public static final int layout_latest_song_and_album = 2131756396;
    public static final int layout_main_tab_item = 2131756403;
    public static final int layout_modify_location_room_item = 2131756406;
    public static final int layout_react_native_loading = 2131756420;
    public static final int layout_repeat_item = 2131756421;
    public static final int layout_scrollview_pager = 2131756430;
    public static final int layout_scrollview_pager_item = 2131756431;
    public static final int layout_skill_child = 2131756448;
    public static final int layout_skill_item = 2131756449;
    public static final int layout_skill_main = 2131756450;
    public static final int layout_speaker_volume = 2131756453;
    public static final int layout_sync_health_data = 2131756457;
    public static final int layout_timing_repeat_item_view = 2131756464;
    public static final int list_custom_dialog_content = 2131756474;
    public static final int loading_dialog_content = 2131756478;
    /**
     * Blank final, assigned 2131756479 in the static block. local_album_local follows at
     * 2131756480, and lyric_layout, inline at 2131756484, comes after both.
     */
    public static final int local_album_detail_local;
    public static final int local_album_local;
    public static final int lyric_layout = 2131756484;
    public static final int main_speaker_list = 2131756485;
    public static final int message_dialog_content = 2131756489;
    public static final int message_loading_dialog_content = 2131756491;
    public static final int message_title_wait_dialog = 2131756492;
    public static final int mine_date_dialog_content = 2131756493;
    public static final int more_info = 2131756496;
    public static final int mtrl_alert_dialog = 2131756497;
    public static final int mtrl_alert_dialog_actions = 2131756498;
    public static final int mtrl_alert_dialog_title = 2131756499;
    public static final int mtrl_alert_select_dialog_item = 2131756500;
    public static final int mtrl_alert_select_dialog_multichoice = 2131756501;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131756502;
    public static final int mtrl_calendar_day = 2131756503;
    public static final int mtrl_calendar_day_of_week = 2131756504;
    public static final int mtrl_calendar_days_of_week = 2131756505;
    public static final int mtrl_calendar_horizontal = 2131756506;
    public static final int mtrl_calendar_month = 2131756507;
    public static final int mtrl_calendar_month_labeled = 2131756508;
    public static final int mtrl_calendar_month_navigation = 2131756509;
    public static final int mtrl_calendar_months = 2131756510;
    public static final int mtrl_calendar_vertical = 2131756511;
    public static final int mtrl_calendar_year = 2131756512;
    public static final int mtrl_layout_snackbar = 2131756513;
    public static final int mtrl_layout_snackbar_include = 2131756514;
    public static final int mtrl_picker_actions = 2131756515;
    public static final int mtrl_picker_dialog = 2131756516;
    public static final int mtrl_picker_fullscreen = 2131756517;
    public static final int mtrl_picker_header_dialog = 2131756518;
    public static final int mtrl_picker_header_fullscreen = 2131756519;
    public static final int mtrl_picker_header_selection_text = 2131756520;
    public static final int mtrl_picker_header_title_text = 2131756521;
    public static final int mtrl_picker_header_toggle = 2131756522;
    public static final int mtrl_picker_text_input_date = 2131756523;
    public static final int mtrl_picker_text_input_date_range = 2131756524;
    public static final int music_placard_layout = 2131756528;
    public static final int no_network_vmall = 2131756536;
    public static final int notification_action = 2131756542;
    public static final int notification_action_tombstone = 2131756543;
    public static final int notification_content_view = 2131756544;
    public static final int notification_media_action = 2131756546;
    public static final int notification_media_cancel_action = 2131756547;
    public static final int notification_template_big_media = 2131756548;
    public static final int notification_template_big_media_custom = 2131756549;
    public static final int notification_template_big_media_narrow = 2131756550;
    public static final int notification_template_big_media_narrow_custom = 2131756551;
    public static final int notification_template_custom_big = 2131756552;
    public static final int notification_template_icon_group = 2131756553;
    public static final int notification_template_lines_media = 2131756554;
    public static final int notification_template_media = 2131756555;
    public static final int notification_template_media_custom = 2131756556;
    public static final int notification_template_part_chronometer = 2131756557;
    public static final int notification_template_part_time = 2131756558;
    public static final int notification_update = 2131756559;
    public static final int nps_answer_layout = 2131756560;
    public static final int nps_anwser_item = 2131756561;
    public static final int nps_bubble_layout = 2131756562;
    public static final int nps_edit_input_layout = 2131756563;
    public static final int nps_feedback_item = 2131756564;
    public static final int nps_footer_view = 2131756565;
    public static final int nps_list_diviver = 2131756566;
    public static final int nps_list_item_diviver = 2131756567;
    public static final int nps_pivacy_standard = 2131756568;
    public static final int nps_title_item = 2131756569;
    public static final int permission_dialog_bottom = 2131756575;
    public static final int permission_dialog_top = 2131756576;
    /**
     * Blank final between two inline constants. It is set to 2131756577, which lies between
     * permission_dialog_top (2131756576) and permission_message_item (2131756578).
     */
    public static final int permission_goto_setting;
    public static final int permission_message_item = 2131756578;
    public static final int permission_passive_dialog = 2131756579;
    public static final int permission_positive_dialog = 2131756581;
    public static final int perrier_custom_dialog = 2131756582;
    public static final int perrier_custom_dialog_item = 2131756583;
    public static final int perrier_custom_dialog_item_choose = 2131756584;
    public static final int perrier_custom_dialog_new = 2131756585;
    public static final int perrier_custom_dialog_title_item_picker_button = 2131756586;
    public static final int perrier_custom_dialog_user_nonentity = 2131756587;
    public static final int perrier_custom_whether_open_ble_dialog = 2131756588;
    public static final int perrier_dialog_add_device_binding = 2131756589;
    public static final int perrier_hwlistpattern_simple_list_item_singleline = 2131756590;
    public static final int perrier_toast_hub = 2131756591;
    public static final int perrier_toast_new = 2131756592;
    public static final int perrier_wait_dialog = 2131756593;
    public static final int picture_message_dialog_content = 2131756595;
    public static final int picture_title_message_dialog_content = 2131756596;
    public static final int placard_bottom_layout = 2131756597;
    public static final int play_control_bottom = 2131756598;
    public static final int play_skill_command = 2131756599;
    public static final int qr_common_title_bar = 2131756604;
    public static final int radio_button_item = 2131756607;
    public static final int radio_group_dialog_content = 2131756608;
    public static final int redbox_item_frame = 2131756610;
    public static final int redbox_item_title = 2131756611;
    public static final int redbox_view = 2131756612;
    public static final int scene_item_address = 2131756623;
    public static final int scene_list_empty_data = 2131756624;
    public static final int security_custom_dialog = 2131756643;
    public static final int select_dialog_item_material = 2131756647;
    public static final int select_dialog_multichoice_material = 2131756648;
    public static final int select_dialog_singlechoice_material = 2131756649;
    public static final int select_list_layout = 2131756650;
    public static final int select_lyric_item = 2131756651;
    public static final int service_item_activity_layout = 2131756656;
    public static final int share_bottom_layout = 2131756659;
    public static final int share_placard_layout = 2131756663;
    /**
     * Blank final, assigned 2131756666 below. It sits just under skill_base_dialog_layout at
     * 2131756667.
     */
    public static final int simple_list_item_local;
    public static final int skill_base_dialog_layout = 2131756667;
    public static final int skill_command = 2131756668;
    public static final int skill_date_dialog_content = 2131756669;
    public static final int smarthome_emui_list_singleline_with_right_element = 2131756682;
    public static final int smarthome_list_twolines_with_right_element_scan = 2131756683;
    public static final int song_info_layout_style_left = 2131756684;
    public static final int song_info_layout_style_right = 2131756685;
    public static final int speaker_custom_dialog_normal = 2131756687;
    public static final int speaker_device_hour_min_time_dialog_content = 2131756688;
    public static final int speaker_fragment_main = 2131756689;
    public static final int speaker_item_layout = 2131756690;
    public static final int speaker_list_layout = 2131756691;
    public static final int speaker_postion_layout = 2131756693;
    public static final int speaker_time_pick_dialog = 2131756694;
    public static final int stereo_progress_layout = 2131756700;
    public static final int stereo_title_layout = 2131756701;
    public static final int support_simple_spinner_dropdown_item = 2131756702;
    public static final int table_edit_custom_dialog_content = 2131756706;
    public static final int test_action_chip = 2131756709;
    public static final int test_design_checkbox = 2131756710;
    public static final int test_reflow_chipgroup = 2131756711;
    public static final int test_toolbar = 2131756712;
    public static final int test_toolbar_custom_background = 2131756713;
    public static final int test_toolbar_elevation = 2131756714;
    public static final int test_toolbar_surface = 2131756715;
    public static final int text_view_with_line_height_from_appearance = 2131756716;
    public static final int text_view_with_line_height_from_layout = 2131756717;
    public static final int text_view_with_line_height_from_style = 2131756718;
    public static final int text_view_with_theme_line_height = 2131756719;
    public static final int text_view_without_line_height = 2131756720;
    public static final int threeinone_dialog_layout = 2131756728;
    public static final int time_down_wait_layout = 2131756729;
    public static final int time_view_layout = 2131756730;
    public static final int title_layout = 2131756731;
    public static final int toast_new = 2131756732;
    public static final int toast_view = 2131756733;
    public static final int two_button_horizontal_layout = 2131756738;
    public static final int two_button_vertical_layout = 2131756739;
    public static final int upsdk_app_dl_progress_dialog = 2131756743;
    public static final int upsdk_ota_update_view = 2131756744;
    public static final int user_exp_layout = 2131756748;
    public static final int verify_code_dialog = 2131756751;
    public static final int verify_code_input_view = 2131756752;
    public static final int verify_code_item = 2131756753;
    public static final int verify_code_request_view = 2131756754;
    public static final int view_loading_dialog = 2131756762;
    public static final int view_new_title = 2131756764;
    public static final int wait_dialog = 2131756782;
    public static final int wait_dialog_new = 2131756783;
    public static final int webview_command = 2131756787;
    public static final int widget_advanced_button_layout = 2131756793;
    public static final int widget_column_header = 2131756794;
    public static final int widget_column_header_big_font = 2131756795;
    /**
     * Highest value in the class, 2131756796. Any new layout that keeps the name order and falls
     * after this one needs a larger number.
     */
    public static final int widget_hi_res_card = 2131756796;

    static {
        // Runs once, when the class is initialized, and gives each blank final field its only
        // value. The assignments appear in a different order from the declarations. That order has
        // no effect, because each statement stores a literal into a separate field and none of
        // them reads another field. Every blank final declared above must appear here exactly
        // once. The compiler rejects the class if one is missing or repeated. Reading any field of
        // this class from outside triggers this block before the read. Code elsewhere therefore
        // never sees the default 0 in these fields.
        activity_faq_more_layout = 2131755163;
        activity_faq_search_layout = 2131755166;
        activity_faq_hot_knowledge_title = 2131755161;
        activity_faq_category = 2131755158;
        activity_faq_main = 2131755162;
        activity_faq_detail_layout = 2131755160;
        activity_faq_proxy_layout = 2131755165;
        // Assigns activity_footer, which is declared among the activity_ fields above but placed
        // here after the faq activity entries. That position does not change its value of
        // 2131755174.
        activity_footer = 2131755174;
        item_album_pager_local = 2131756235;
        feedback_local = 2131755606;
        feedback_radio_button = 2131755607;
        // The faq_adapter_ assignments are not in numeric order: 2131755593, 2131755594,
        // 2131755596, then 2131755599, then 2131755595. Only the value paired with each name
        // matters, not the position of the statement.
        faq_adapter_hot_knowledge = 2131755593;
        faq_adapter_main = 2131755594;
        faq_adapter_main_large = 2131755596;
        faq_more_adapter_hot_knowledge = 2131755599;
        faq_adapter_main_classify = 2131755595;
        faq_sdk_widget_notice_view = 2131755602;
        faq_sdk_search_item_layout = 2131755601;
        faq_sdk_search_input = 2131755600;
        feed_adapter_network_operator = 2131755604;
        faq_category_title = 2131755598;
        feedback_flow_text = 2131755605;
        // permission_goto_setting is set here to 2131756577. Its neighbours in declaration order
        // are inline constants, so this is the only place to change its number.
        permission_goto_setting = 2131756577;
        local_album_local = 2131756480;
        item_albumfoler = 2131756236;
        local_album_detail_local = 2131756479;
        // Last assignment in the block. With it, all of the declared blank finals have their one
        // value, and the class has finished initializing.
        simple_list_item_local = 2131756666;
    }
    }

    public static final class dimen {
        public static final int size_100 = 0x7f0709c7;
    }
    public static final class string {
        public static final int IDS_plugin_feedback_submit_loading = 0x7f1400b5;
        public static final int app_allow = 0x7f140278;
        public static final int app_permission_storage_reason_title = 0x7f140296;
        public static final int app_refuse = 0x7f14029d;
        public static final int button_ok = 0x7f140335;
        public static final int domain_ailife_huawei_consumer_ccpce = 0x7f140594;
        public static final int faq_category_title = 0x7f141708;
        public static final int faq_get_pic_failed = 0x7f140615;
        public static final int faq_max_selected_9_picture = 0x7f140617;
        public static final int faq_sdk_app_issues = 0x7f141709;
        public static final int faq_sdk_btn_resolved = 0x7f14170a;
        public static final int faq_sdk_device_to_faq_title = 0x7f14170b;
        public static final int faq_sdk_help_feedback = 0x7f140625;
        public static final int faq_sdk_hot_issues = 0x7f14170c;
        public static final int faq_sdk_more = 0x7f14170d;
        public static final int faq_sdk_my_devices = 0x7f14170e;
        public static final int faq_sdk_thks_for_evaluate = 0x7f14170f;
        public static final int faq_setting_router = 0x7f141710;
        public static final int feedback_add_air_pic_max_4 = 0x7f141711;
        public static final int feedback_add_router_pic_max_4 = 0x7f141712;
        public static final int feedback_air_conditioner_model = 0x7f141713;
        public static final int feedback_all_pictures = 0x7f141714;
        public static final int feedback_all_videos = 0x7f141715;
        public static final int feedback_app_route_log_detail_upload = 0x7f141716;
        public static final int feedback_cancel = 0x7f14064d;
        public static final int feedback_china_mobile = 0x7f141717;
        public static final int feedback_contact_cannot_more_than_50_characters = 0x7f141718;
        public static final int feedback_dialog_title = 0x7f141719;
        public static final int feedback_exit_dialog_message = 0x7f14171a;
        public static final int feedback_exit_dialog_title = 0x7f14171b;
        public static final int feedback_home_vision_category_title = 0x7f14171c;
        public static final int feedback_issueitem_devices = 0x7f14171d;
        public static final int feedback_max_characters = 0x7f14171e;
        public static final int feedback_max_pictures_hit = 0x7f14171f;
        public static final int feedback_more_characters = 0x7f141720;
        public static final int feedback_no_network_connection_prompt = 0x7f140673;
        public static final int feedback_no_picture_or_video = 0x7f140674;
        public static final int feedback_ok = 0x7f141721;
        public static final int feedback_router_model = 0x7f141722;
        public static final int feedback_speak_category_title = 0x7f141723;
        public static final int feedback_submit_failed_toast = 0x7f141724;
        public static final int feedback_submit_homevision_need_picture = 0x7f141725;
        public static final int feedback_submit_homevision_need_video = 0x7f141726;
        public static final int feedback_unselected_pic_tips = 0x7f141727;
        public static final int finish = 0x7f1406b8;
        public static final int format_error_toast = 0x7f1406c6;
        public static final int homecommon_sdk_feedback_delete_pic_message = 0x7f141728;
        public static final int knowledge_title_device_regist_time_out = 0x7f141729;
        public static final int knowledge_title_failed_to_apply_registration_code = 0x7f14172a;
        public static final int knowledge_title_failed_to_connect_network = 0x7f14172b;
        public static final int knowledge_title_failed_to_deliver_registration_code = 0x7f14172c;
        public static final int knowledge_title_unable_to_find_device = 0x7f14172d;
        public static final int problems_and_suggestions = 0x7f140f3f;
        public static final int rute = 0x7f140fa5;
        public static final int settings_faq_1 = 0x7f1410ab;
    }
}
