package com.huawei.smarthome.content.speaker.storedisplay.utils;

/**
 * store show constant
 */
public class ConstantCarousel {
    /**
     * int 0
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * 2
     */
    public static final int CLIENT_CACHE_SUCCESS = 0x0000002;
    /**
     * -1
     */
    public static final int NO_NETWORK_ERROR = -1;
    /**
     * 102
     */
    public static final int CACHE_FAILURE = 102;
    /**
     * -70
     */
    public static final int CARD_DEFAULT_MARGIN = -70;
    /**
     * 0.1f
     */
    public static final float DEFAULT_CARD_CHANGE = 0.1f;
    /**
     * 30000
     */
    public static final int SCROLL_INTERVALS = 30000;
    /**
     * 1
     */
    public static final int PLAYING = 1;
    /**
     * 0
     */
    public static final int PAUSE = 0;
    /**
     * 2
     */
    public static final int CACHE_STATUS = 2;
    /**
     * idle cache status
     * 0
     */
    public static final int CACHE_STATUS_IDLE = 0;
    /**
     * 0.2f
     */
    public static final float VOLUME_MIN = 0.2f;
    /**
     * float 0.5
     */
    public static final float PIVOT_X_VALUE = 0.5f;
    /**
     * 3000
     */
    public static final int GET_PROGRESS_DELAYED_TIME = 3000;
    /**
     * get progress delay
     * 1000
     */
    public static final int GET_PROGRESS_DELAYED = 1000;
    /**
     * 2
     */
    public static final int CAROUSEL_CACHE_LIMIT = 2;
    /**
     * audio content id
     */
    public static final String PAINTING_ID = "csj"+"|FwavFCLOUDSERVICE000"+"0020"+"00001";
    /**
     * audio content id
     */
    public static final String THEY_ID = "csj"+"|FwavFCLOUDSERVICE000"+"0020"+"00002";
    /**
     * audio content id
     */
    public static final String SONG_ID = "csj"+"|FwavFCLOUDSERVICE000"+"0020"+"00003";
    /**
     * audio content id
     */
    public static final String WINTER_ID = "csj"+"|FwavFCLOUDSERVICE000"+"0020"+"00004";
    /**
     * audio content id
     */
    public static final String MOTHER_ID = "csj"+"|FwavFCLOUDSERVICE000"+"0020"+"00005";
    /**
     * 试听albumId
     */
    public static final String AUDITION_ALBUM_ID = "csz"+"|FwavFCLOUDSERVICE000"+"002";
    /**
     * get album cloud service
     * int 5000
     */
    public static final int GET_PROGRESS_DELAYED_BYMAIN = 5000;
    /**
     * start get progress
     * int 2000
     */
    public static final int START_GET_PROGRESS_DELAYED = 2000;
    /**
     * 0
     */
    public static final int CONTENT_DEFAULT_INDEX = 0;
    /**
     * 255
     */
    public static final int FULL_SHOW = 255;
    /**
     * 3000
     */
    public static final int GET_PROGRESS_TOTAL_DEVIATION = 3000;
    /**
     * 10000
     */
    public static final int MAGNIFY = 10000;
    /**
     * 0.5f
     */
    public static final float STORE_SHOW_BUTTON_TOUCH_DOWN_TRANSPARENT = 0.5f;
    /**
     * 10000
     */
    public static final int DEFAULT_PROGRESS_DEVIATION = 10000;
    /**
     * 0.72f
     */
    public static final float DEFAULT_SCALE = 0.72f;
    /**
     * float 1
     */
    public static final float STORE_SHOW_BUTTON_TOUCH_UP_TRANSPARENT = 1.0f;
    /**
     * 360
     */
    public static final int TO_DEGRESS = 360;
    /**
     * play status
     * 1
     */
    public static final int DEFAULT_PLAYCTRL_STATUS = 1;
    /**
     * get img to cloud service
     */
    public static final String GET_IMG_URL = "/v2/hivoice/app/audio-content-operation-service/service/getAudioDetailInfo?"
            + "type=4&token=";
    /**
     * create cloud audio play list
     */
    public static final String SYNC_AUDIO_LIST = "/v2/hivoice/app/audio-content-operation-service/service/createAudioPlaylist";
    /**
     * cache complete
     * 3
     */
    public static final int CACHE_COMPLETE = 3;
    /**
     * getAlbum list id、to cloud service
     */
    public static final String GET_ALBUM_ID = "/v2/hivoice/app/audio-content-operation-service/service/getAlbumWithPrice?"
            + "albumId=" + AUDITION_ALBUM_ID + "&orderBy=0";
    /**
     * load local img
     * int 0
     */
    public static final int CACHE_IMAGE_DEFAULT_ID = 0;
    /**
     * 10000
     */
    public static final int MAX_CARD_COUNT = 10000;
    /**
     * get other resource to cloud service
     */
    public static final String GET_ALBUM_URL = "/v2/hivoice/app/audio-content-operation-service/service/getUrlById?type=4&playId=";
    /**
     * default play status equal -1
     */
    public static final int DEFAULT_PLAY_STATUS = -1;
    /**
     * 4
     */
    public static final int CACHE_LOCAL = 4;
    /**
     * 10
     */
    public static final int RANDOM_DEFAULT_LENGTH = 10;
    /**
     * default selected subscript
     */
    public static final int DEFAULT_SELECT_SUBSCRIPT = -1;
    /**
     * default play music duration
     */
    public static final int DEFAULT_PLAY_MUSIC_DURATION_SECOND = 1000;
    /**
     * int 500
     */
    public static final int DURATION_FIVE_HUNDRED = 500;
    /**
     * int 5000
     */
    public static final int DURATION = 5000;
    /**
     * 15
     */
    public static final int PLAY_MUSIC_SHOW_POSITIVE_DURATION = 15;
    /**
     * 8
     */
    public static final int PLAY_MUSIC_SHOW_REVERSE_DURATION = 8;
    /**
     * play music show duration
     * 2000
     */
    public static final int PLAY_ANIMATION_SHOW_DELAY_TIME = 2000;
    /**
     * 18000
     */
    public static final int REPORT_INTERVAL_MILL = 18000;
    /**
     * int 10000
     */
    public static final int CLOSE_THUMB_DELAY = 10000;
    /**
     * default click time
     * 0
     */
    public static final int DEFAULT_CLICK_TIME = 0;
    /**
     * fast click time
     * 1000
     */
    public static final int FAST_CLICK_TIME = 1000;
    /**
     * 100.0f
     */
    public static final float VOLUME_SCALE = 100.0f;
    /**
     * 1.0f
     */
    public static final float VOLUME_CHANGE_DEFAULT_SCALE = 1.0f;
    /**
     * 0
     */
    public static final int VOLUME_DEFAULT_VALUE = 0;
    /**
     * default progress
     * 0
     */
    public static final int DEFAULT_PROGRESS = 0;
    /**
     * 0.0f
     */
    public static final float START_ANIMATION_X_VALUE = 0.0f;
    /**
     * string mqtt
     */
    public static final String MQTT = "mqtt";
    /**
     * switch store show flag
     */
    public static final String SMART_SPEAKER_FLAG = "smartspeaker";
    /**
     * switch me page
     */
    public static final String AUDIO_PLAYER_FLAG = "audioplayer";

    /**
     * store show data flag
     */
    public static final String DATA_FLAG = "data";

    /**
     * store show device status online
     */
    public static final String DEVICE_STATUS_ONLINE = "online";

    /**
     * store show device status offline
     */
    public static final String DEVICE_STATUS_OFFLINE = "offline";
    /**
     * store show status flag
     */
    public static final String PLAY_STATUS = "playState";
    /**
     * store show dev id flag
     */
    public static final String DEV_ID = "devId";
    /**
     * store show progress flag
     */
    public static final String PROGRESS_STATUS = "progress";
    /**
     * defalut thumb show visiable
     */
    public static final int THUMB_SHOW_INVISIABLE = 0;
    /**
     * skill
     */
    public static final String SKILL = "skill";
    /**
     * store show status flag
     */
    public static final String STATUS_FLAG = "status";
    /**
     * store show type flag
     */
    public static final String TYPE_FLAG = "type";
    /**
     * store show token flag
     */
    public static final String TOKEN_FLAG = "token";
    /**
     * store show cache flag
     */
    public static final String MUSIC_CACHE_FLAG = "musicCache";
    /**
     * store show device sevices flag
     */
    public static final String SERVICES_FLAG = "services";
    /**
     * store show st flag
     */
    public static final String ST_FLAG = "st";
    /**
     * store show url flag
     */
    public static final String URL_FLAG = "url";
    /**
     * loop get image from cloud service image url
     */
    public static final int LOOP_GET_IMAGE_URL_STEP_SIZE = 1;
}
