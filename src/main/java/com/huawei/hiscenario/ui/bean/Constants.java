package com.huawei.hiscenario.ui.bean;

/**
 * Global Constants Interface
 */
public class Constants {

    /**
     * the type value of view model
     */
    public interface ViewModelType {
        /**
         * Mine page view model
         */
        String MINE_VIEW_MODEL_TYPE = "1";

        /**
         * Single device view mode
         */
        String SINGLE_DEVICE_VIEW_MODEL_TYPE = "2";
    }

    /**
     * Spec: marketplace deep link
     */
    public interface DeepLinkJumpUrl {
        /**
         * deep link jumps to discovery page
         */
        String JUMP_TO_DISCOVERY_PAGE =
            "hilink://smarthome.huawei.com?action=hiscenario&login=true&switchTo=discover&duola_jump=deepLinkToDora";

        /**
         * deep link jumps to mine page
         */
        String JUMP_TO_MINE_PAGE =
            "hilink://smarthome.huawei.com?action=hiscenario&login=true&switchTo=myScenes&duola_jump=deepLinkToDora";
    }

    /**
     * Frequently-used string constants
     */
    public interface DeepLinkJumpType {
        /**
         * Key of url
         */
        public static final String COOLPLAY_URL = "extra_coolplay_url";
        /**
         * Jump suffix
         */
        public static final String GENERAL = "general";
        /**
         * Jump suffix
         */
        public static final String SCENARIO = "scenario";

        /**
         * require no dependency
         */
        public static final String NO_DEPENDENCY = "noDependency";

        /**
         * blinkRing type
         */
        public static final String BLINK_RING_TYPE = "blinkRing";
        /**
         * Card share type
         */
        public static final String CARD_SHARE = "cardShare";
        /**
         * Jump to discovery second page
         */
        public static final String DISCOVERY_SECOND_PAGE = "disoverySecondPage";
        /**
         * Jump to discovery page
         */
        public static final String DISCOVERY_PAGE = "discover";
        /**
         * Jump to mine page
         */
        public static final String MINE_PAGE = "myScenes";
        /**
         * Jump to scenario create page
         */
        public static final String SCENARIO_CREATE_PAGE = "scenarioCreate";
        /**
         * jump to marketplace page
         */
        public static final String SCENARIO_MARKET = "scenarioMarket";

        /**
         * tab id
         */
        public static final String TAB_ID = "tabId";

        /**
         * template id
         */
        public static final String TEMPLATE_ID = "templateId";

        /**
         * jump suffix, true
         */
        public static final String TRUE = "true";

        /**
         * jump suffix, false
         */
        public static final String FALSE = "false";

        /**
         * Query scene detail info cache success
         */
        public static final int COOLPLAY_DETAIL_SUCCESS = 1210;

        /**
         * Query scene detail info cache failed
         */
        public static final int COOLPLAY_DETAIL_FAILED = 2210;

        /**
         * Query scene detail failed
         */
        public static final int QUERY_DETAIL_FAILED = 2;

        /**
         * Query scene detail
         */
        public static final int QUERY_SCENE_DETAIL = 6;

        /**
         * Query devices detail failed
         */
        public static final int DEVICES_DETAIL_FAIL = 2213;

        /**
         * Query devices detail success
         */
        public static final int DEVICES_DETAIL_SUCCESS = 2212;

        /**
         * Query share code info failed
         */
        public static final int QUERY_SHARE_CODE_INFO_FAIL = 2215;

        /**
         * Query share code info success
         */
        public static final int QUERY_SHARE_CODE_INFO_SUCCESS = 2214;

        /**
         * Query what-tab-cards success
         */
        public static final int QUERY_WHAT_TAB_CARDS_SUCCESS = 9;

        /**
         * Default query type
         */
        public static final int DEFAULT_QUERY_TYPE = 0;
    }

    /**
     * String keys for values passed back through a callback result. DISCOVERY_LIKE_BACK shares its
     * text "like" with OperationType.LIKE, and SCENARIO_CARD_ID shares "scenarioCardId" with
     * CardConfig.SCENARIO_CARD_ID, so a reader of one bundle can pick up a value written under the
     * other name; change the two together or not at all.
     */
    public interface CallBack {
        /**
         * Discovery like call back,value whether user like this card
         */
        String DISCOVERY_LIKE_BACK = "like";

        /**
         * card id of scenario card
         */
        String SCENARIO_CARD_ID = "scenarioCardId";

         /**
           * theme id of scenario theme
           */
        String THEME_ID = "themeId";

        /**
          * update liked count when user operation
          */
        String UPDATE_LIKE_COUNT = "like_count";

        /**
          * update usage count
          */
        String UPDATE_USAGE_COUNT = "usage_count";
    }

    /**
     * Operation type values sent for a like toggle. Only these two strings are defined, so any
     * other text is not one of the known operations; the values are case sensitive.
     */
    public interface OperationType {
        /**
          * Operation type, like
          */
        String LIKE = "like";

        /**
          * Operation type, unlike
          */
        String UN_LIKE = "unlike";
    }

    /**
     * Integer codes telling which user operation happened. They start at zero and are distinct, so
     * a switch over them stays unambiguous; a new code must not reuse 0 or 1.
     */
    public interface UserOperation {
        int ADD_SCENARIO = 0;
        int UPDATE_LIKE = 1;
    }

    /**
     * Bundle and message keys for marketplace data, plus request and message codes. THEME_ID here
     * has the same text as CallBack.THEME_ID and SceneConfig.THEME_ID, so all three read and write
     * the same entry.
     */
    public interface MarketInfo {
        /**
         * the str key of msg to get marketplace
         */
        String SCENARIOS = "scenarios";

        /**
         * the str key of theme id
         */
        String THEME_ID = "themeId";

        /**
         * the scenarioCardBrief info
         */
        String SCENARIO_CARD = "scenarioCard";

        /**
         * the scenarioCardDetail info
         */
        String SCENARIO_CARD_DETAIL = "scenarioCardDetail";

        /**
         * the scenarioCardDisplay info
         */
        String SCENARIO_DISPLAY = "scenarioDisplay";

        /**
         * the scenarioCardRecommendList info
         */
        String SCENARIO_RECOMMEND_LIST = "scenarioRecommendList";

        /**
         * Key of liked value
         */
        String LIKE_NUMBER = "likeNumber";

        /**
         * the web url key
         */
        String WEB_URL = "url";

        /**
         * the title key
         */
        String TITLE = "title";

        /**
         * the icon key
         */
        String ICON = "icon";

        /**
         * the theme logo key
         */
        String THEME_LOGO = "logo";

        /**
         * Plain integer compared against an SDK level; 19 is kept as a bare number here rather
         * than a named platform constant, so changing it moves the API level threshold it gates.
         */
        int SDK_INT = 19;

        /**
         * Negative sentinel for an id that has not been set; real ids are expected to be zero or
         * greater, so a valid id must never equal -1.
         */
        int DEFAULT_ID = -1;
        /**
         * Request or message codes in the same integer space. DISCOVERY_UNLIKE (4999) equals
         * SceneConfig.REQUEST_CODE_CREATE_SCENE and DISCOVERY_LIKE (4998) equals
         * SceneConfig.SCENARIO_DELETE_REQUEST_CODE, so a handler that receives codes from both
         * groups cannot tell these apart by value.
         */
        int COOLPLAY_LIKES_RESULT = 5137;
        /**
         * Like and unlike codes are adjacent, 4998 and 4999; keep them distinct from each other
         * and from any other code delivered to the same handler.
         */
        int DISCOVERY_LIKE = 4998;
        int DISCOVERY_UNLIKE = 4999;
        /**
         * Request code for the like flow; it must differ from every other request code started
         * from the same screen, or results get routed to the wrong branch.
         */
        int DISCOVERY_LIKE_REQUEST = 3266;

        // discovery page link scene detail
        int DISCOVERY_ACTIVITY_CALLBACK = 1101;
    }

    /**
     * The constants about account login(hwid).
     */
    public interface AccountLogin {
        /**
         * The uid of user who is logged in.
         */
        String UID = "UID";
        /**
         * The AccessToken of user who is logged in.
         */
        String ACCESS_TOKEN = "AccessToken";
        /**
         * The AvatarPath of user who is logged in.
         */
        String AVATAR_PATH = "AvatarPath";
        /**
         * The UserName of user who is logged in.
         */
        String USER_NAME = "UserName";
        /**
         * The DeviceId of user who is logged in.
         */
        String DEVICE_ID = "deviceId";
        /**
         * The CountryCode of user who is logged in.
         */
        String COUNTRY_CODE = "CountryCode";
        /**
         * Activity request code for the sign in screen; the result is matched by this value, so it
         * must stay unique among request codes used by the same caller.
         */
        int REQUEST_SIGN_IN_LOGIN = 1002;
        /**
         * Account remove.
         */
        String ACCOUNT_REMOVE = "com.huawei.hwid.ACTION_REMOVE_ACCOUNT";

        /**
         * Account Logged.
         */
        String ACCOUNT_LOGGED = "AccountLogged";

        /**
         *  Sp to save the guidance flag.
         */
        String GUIDANCE_FLAG = "guidance_flag";

        /**
         *  Account disagree the compliance.
         */
        String REJECT_SERVICE = "reject_service";
    }

    /**
     * Guidance progress is a bit set: each step owns one bit, so flags combine with OR and are
     * tested with AND. A new step needs the next power of two, 8, and must also be ORed into DONE.
     */
    public interface GuidanceFlag{
        /**
         * Guidance type defined
         */
        public static final int NONE = 0;
        /**
         * Bit 0, value 1.
         */
        public static final int HOW_TO_EXEC_MANUAL = 1;
        /**
         * Bit 1, value 2.
         */
        public static final int HOW_TO_SHOW_DETAIL = 2;
        /**
         * Bit 2, value 4. A value of 3 means manual and detail are done but auto is not.
         */
        public static final int HOW_TO_ENABLE_AUTO = 4;
        /**
         * 1 | 2 | 4 = 7, every step done; compare a saved value to DONE to know guidance has
         * finished.
         */
        public static final int DONE = HOW_TO_EXEC_MANUAL | HOW_TO_SHOW_DETAIL | HOW_TO_ENABLE_AUTO;

        /**
         * Guidance save file name 
         */
        public static final String FILE_NAME = "guidanceFlag.txt";
        /**
         * Single character codes kept in the guidance file, a separate scheme from the int bits
         * above. They are digit characters, so '3' is the char 0x33, not the int 3; compare as
         * chars and do not mix them with the flag ints.
         */
        public static final char NONE_SHOW_GUIDANCE = '0';
        public static final char SHOW_AUTO_GUIDANCE = '1';
        public static final char SHOW_MANUAL_GUIDANCE = '2';
        /**
         * SHOW_ALL is '3', matching the digits used by the auto ('1') and manual ('2') cases.
         */
        public static final char SHOW_ALL_GUIDANCE = '3';
    }

    /**
     * The constants about scene config  scene detail page or create page.
     */
    public interface SceneConfig {
        /**
         * the str key of the params of template naming
         */
        String NEW_SCENARIOS_TIPS_KEY = "newScenariosTipsKey";

        /**
         * the str key of the scenario
         */
        String SCENARIO = "scenario";

        /**
         * the str key of the template
         */
        String TEMPLATE = "template";

        /**
         * the str key of theme id
         */
        String THEME_ID = "themeId";

        /**
         * the str key to get from template name
         */
        String THEME_NAME = "nameId";

        /**
         * the str key to get open from
         */
        String FROM_THEME = "fromTheme";

        /**
         * the str key to get open from
         */
        String FROM_THEME_LIST_CARD = "fromThemeListCard";

        /**
         * the prefix of scene icon need download from url
         */
        String SCENE_ICON_PREFIX = "http";

        /**
         * the suffix of scene card
         */
        String CARD_SUFFIX = "_card";

        /**
         * price scene icon image diff
         */
        String BACKGROUND_DIFF = "https";

        /**
         * cloud device status query fail
         */
        int MSG_DEVICE_STATUS_QUERY_FAIL = 101;

        /**
         * cloud device status query success
         */
        int MSG_DEVICE_STATUS_QUERY_SUCCESS = 100;

        /**
         * cloud save detail success
         */
        int MSG_SAVE_DETAIL_SUCCESS = 203;

        /**
         * the width of title on scene detail size, value is 20
         */
        int TITLE_MAX_LIMIT_CHAR = 20;

        /**
         * detail page request code of return/cancel
         */
        int ACTIVITY_REQUEST_EVENTS = 100;

        /**
         * create scene back activity request code
         */
        int ACTIVITY_RESULT_BACK = 201;

        /**
         * create scene update failure code
         */
        int WHAT_UPDATE_FAILURE = 202;

        /**
         * create scene add light result code
         *
         */
        int ACTIVITY_RESULT_ADD_LIGHT = 300;

        /**
         * detail page request code of add-action
         */
        int ACTIVITY_RESULT_ACTION = 205;

        /**
         * detail page return code of return/cancel
         */
        int EVENTS_ACTIVITY_RESULT_SUCCESS = 200;

        /**
         * recommend scene add banner cancel time,when cancel valid for 15 days
         */
        long RECOMMEND_SCENE_ADD_BANNER_CANCEL_TIME = 1296000000L;

        /**
         * recommend scene add banner show time,when cancel valid diff 3 days
         */
        long RECOMMEND_SCENE_ADD_BANNER_SHOW_TIME = 259200000;

        /**
         * max created scene notification number
         */
        int CREATED_SCENE_MAX_NUM = 100;

        /**
         * scene tips valid time
         */
        long SCENARIO_TIPS_VALID_TIME = 604800000L;

        /**
         * the request code of the add scene
         */
        int REQUEST_CODE_CREATE_SCENE = 4999;

        /**
         * createResult - scene update model success
         */
        int RESULT_CODE_UPDATE_SCENE_DETAIL = 4995;

        /**
         * createResult - scene add model
         */
        int RESULT_CODE_CREATE_SUCCESS = 4996;

        /**
         * add scene success, then jump to recommend banner key
         */
        int ADD_SCENE_SUCCESS_THEN_JUMP = 5000;

        /**
         * add scene success
         */
        int ADD_SCENE_SUCCESS = 5001;

        /**
         * request log execute log data
         */
        int REQUEST_CODE_LOG_EXECUTE_DATA = 5002;

        /**
         * add multi icon scene success
         */
        int ADD_MULTI_ICON_SCENE_SUCCESS = 5003;

        /**
         * onBackPressed code of scene detail
         */
        int DISCOVERY_SCENE_DETAIL_ON_BACKPRESSED = 5004;

        /**
         * request code,scene detail to user center,scene share
         */
        int DISCOVERY_JUMP_TO_AUTHOR = 5005;

        /**
         * Picasso tag of scenario detail page.
         */
        String TAG_PICASSSO_SCENARIO_DETAIL = "scenario_detail";

        /**
         * hisWeather thirdApp scene key of virgo json
         */
        String HAG_WEATHER_CITY_LIST = "hag-weather-city-list";

        /**
         * hisWeather thirdApp scene key of selectedCity json
         */
        String WEATHER_HOTCITY_LIST = "weather-hotcity-list";

        /**
         * hisTalk thirdApp scene key of selectedCityIcon json
         */
        String ICON_RESOURCE_LIST = "icon-resource-list";

        /**
         * hisTalk thirdApp scene key of deviceIcon json
         */
        String ICON_RESOURCE_LIST_CACHE = "icon-resource-list-cache";

        /**
         * add scenario request code ,for sync scenario data
         */
        int REQUEST_CODE_SCENE_DATA_SYNC = 5006;

        /**
         * key of event display
         */
        String BUBBLE_TYPE_EVENTS = "events";

        /**
         * key of device detail page
         */
        String DEVICES_SCENE_DETAIL_TYPE = "devicesSceneDetailType";

        /**
         * key of scene authorInfo
         */
        String SCENE_AUTHOR_INFO = "_authorInfo";

        /**
         * value of json string ,when existed scene author information
         */
        String SCENE_HAS_AUTHOR_ITEM = "authorItem";

        /**
         * key of scene author type
         */
        String SCENE_AUTHOR_TYPE = "sceneAuthorType";

        /**
         * value of json string ,when not existed scene author information
         */
        String SCENE_NO_AUTHOR_ITEM = "noAuthorItem";

        /**
         * scene event json string
         */
        String SCENE_EVENT_JSON_STRING = "sceneEventJsonString";

        /**
         * scene event dialogParams json string
         */
        String SCENE_EVENT_DIALOG_PARAMS_JSON_STRING = "dialogParamsJsonString";

        /**
         * input param scene json string
         */
        String SCENE_JSON_STRING = "sceneJsonString";

        /**
         * Key of scenario card brief
         */
        String SCENARIO_CARD_BRIEF = "SCENARIO_CARD_BRIEF";

        /**
         * input param scene json string，for channel scene variable
         */
        int SCENE_JSON_STRING_MSG_TYPE = 1;

        /**
         * key of scene share code
         */
        int SCENE_JSON_STRING_SHARE_CODE = 6002;

        /**
         * key of scene share code fail
         */
        int SCENE_JSON_STRING_SHARE_CODE_FAIL = 6003;

        /**
         * key of scene share code net work fail
         */
        int SCENE_JSON_STRING_SHARE_CODE_NET_FAIL = 6004;

        /**
         * key scene brief info
         */
        String SCENARIO_BRIEF = "scenarioBrief";

        /**
         * query scene brief info
         */
        int QUERY_SCENARIO_BRIEF = 9527;

        /**
         * scene delete request code, scene detail to detail
         */
        int SCENARIO_DELETE_REQUEST_CODE = 4998;

        /**
         * app device type
         */
        String APP_DEVICE_TYPE = "logout";

        /**
         * app id
         */
        String APP_ID = "APP_ID";

        /**
         * message type of add system action
         */
        String ADD_SYSTEM_ACTION_MESSAGE_TYPE = "messageType";

        /**
         * message notice content of system action
         */
        String SYSTEM_DATA_BACKFILL = "MessageNoticeContent";

        /** the not support version of scene share info of wiseVoice */
        String SCENE_SHARE_VERSION_NOT_RIGHT = "11.1.1.316";

        /**
         * thirdParty key
         */
        String HISCENARIO_DISCOVERY_TAB_ID = "hiscenario_discovery_tab_id";

        /**
         * thirdParty key
         */
        String HISCENARIO_DISCOVERY_TAB_NAME = "hiscenario_discovery_tab_name";

        /**
         * thirdParty key
         */
        String HISCENARIO_DISCOVERY_TAB_VIEW_TYPE = "hiscenario_discovery_tab_view_type";

        /**
         * thirdParty key
         */
        String HISCENARIO_DISCOVERY_TAB_VIEW_POSITION = "hiscenario_discovery_tab_view_position";

        /**
         * thirdParty key
         */
        String HISCENARIO_DISCOVERY_LAYOUT_ID = "hiscenario_discovery_layout_id";

        /**
         * scene Time Event permission description string
         */
        String PERMISSION_DESCRIPTION_STRING = "permissionDescriptionString";

        /**
         * the push message id of logout request
         */
        String LOGOUT_REQ_PUSH_MID = "1256";

        /**
         * app click enter
         */
        int CLICK_BROADCAST = 1;
        /**
         * app destroyed
         */
        int INIT_BROADCAST = 0;

        /**
         * For channel scene, params name of song.
         */
        String ACTION_PARAMS_SONG = "commandParams.song";

        /**
         * Channel scene Params name of song entrance path
         */
        String ACTION_PARAMS_SONG_ENTRANCE_PATH = "entrancePath";

        /**
         * Channel scene Params param  of song entrance path
         */
        String ACTION_PARAMS_SONG_ENTRANCE_PATH_VALUE = "string";
    }

    /**
     * The constants about scene theme detail page
     */
    public interface ThemeDetailConfig {
        /**
         * detail page handler to update async
         */
        int WHAT_DETAIL_PAGE = 1;

        /**
         * mine page handler
         */
        int WHAT_MINE_PAGE = 2;

        /**
         * detail page handler when there is no theme
         */
        int WHAT_DETAIL_PAGE_NO_THEME = 3;

        /**
         * detail page handler to update async failure
         */
        int WHAT_QUERY_PAGE_FAILURE = 4;

        /**
         * detail page handler to update async need to update
         */
        int WHAT_NEED_UPDATE = 5;
    }

    /**
     * The constants about discovery scenes page
     */
    public interface DiscoveryConfig {
        /**
         * detail page handler to query async
         */
        int WHAT_TAB_CARDS = 2;

        /**
         * layout handler to update async
         */
        int WHAT_LAYOUT_FAILURE = 1;

        /**
         * query discovery no more
         */
        int WHAT_TAB_CARDS_NO_MORE = 3;

        /**
         * query discovery tabId cards failure
         */
        int WHAT_TAB_CARDS_FAILURE = 4;

        /**
         * detail page handler
         */
        int WHAT_DETAIL_PAGE = 5;

        /**
         * Picasso tag of discovery page
         */
        String TAG_PICASSSO_DISCOVERY = "discovery";

        /**
         * query discovery page failure
         */
        int WHAT_QUERY_PAGE_FAILURE = 6;

        /**
         * handler
         */
        int WHAT_THEME_PAGE = 7;

        /**
         * key for link from deeplink
         */
        String LINK_FROM_DEEPLINK = "linkFromDeeplink";

        /**
         * discovery card last update notice
         */
        int WHAT_UPDATE_SCENARIO_BRIEFS = 9;

        /**
         * welfare page handler
         */
        int WHAT_COOL_PLAY_PAGE = 10;

        /**
         * key for cool play scene detail
         */
        String COOL_PLAY_SHOW_INFO = "coolPlayShowInfo";

        /**
         * key for cool play scene like
         */
        String COOL_PLAY_LIKE_ENABLE = "coolPlayLikeEnable";

        /**
         * key for cool play scene from what page
         */
        String COOL_PLAY_LINK_FROM = "coolPlayLinkFrom";

        /**
         * key for cool play info
         */
        String COOL_PLAY_CARD_INFO = "coolPlayCardInfo";

        /**
         * handler
         */
        int WHAT_NEED_UPDATE = 12;
    }

    public interface CardConfig {
        /**
         * key of card key
         */
        String SCENARIO_CARD_ID = "scenarioCardId";

        /**
         * key of card execute result
         */
        String EXECUTE_RESULT = "executeResult";

        /**
         * key of card execute progress
         */
        String EXECUTE_PROGRESS = "executeProgress";
    }
}
