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
}
