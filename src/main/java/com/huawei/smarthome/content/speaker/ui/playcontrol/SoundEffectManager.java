/*
 * Drives the sound-effect (acoustics mode) picker for the current speaker. initView stores the
 * root view and runs initData, which reads the current speaker and derives its supported modes
 * from the device's "acousticsAbility2" service data or from the cloud speaker profile. When those
 * modes qualify, it shows either two fixed cards or a scrollable row of generated cards. It then
 * reads the current mode from the device service data and asks the device through AiLifeProxy;
 * callbacks store mAcousticsMode and reselect cards on the UI thread. Clicking a card parses its
 * tag into a mode, selects it at once, sends it to the device, and reverts on failure.
 * mIsSupportAcousticsV2 is set before the device query and chooses the service id for both reading
 * and writing.
 */
package com.huawei.smarthome.content.speaker.ui.playcontrol;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.devices.DeviceInfoEntity;
import com.huawei.smarthome.content.speaker.devices.DeviceListSingleton;
import com.huawei.smarthome.content.speaker.devices.DeviceServiceEntity;
import com.huawei.smarthome.content.speaker.devices.SpeakerProfileEntity;
import com.huawei.smarthome.content.speaker.rnbridge.NetworkUtil;
import com.huawei.smarthome.content.speaker.rnbridge.ToastUtil;
import com.huawei.smarthome.content.speaker.utils.AiLifeProxyUtil;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.SpeakerProfileManager;
import com.huawei.smarthome.content.speaker.utils.json.FastJsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 音效管理类
 */
public class SoundEffectManager {
    /**
     * Positions in mAcousticsModes used by the two fixed cards of the simple layout.
     */
    public static final int INDEX_FIRST_MODE = 0;
    public static final int INDEX_SECOND_MODE = 1;

    /**
     * Separator for the ability string from the device service, e.g. "0,1,5"; split treats it as a
     * regex.
     */
    public static final String SEPARATOR_SERVICE_ABILITY = ",";

    /**
     * Escaped because String.split takes a regex and a bare pipe would split between every
     * character; cloud ability strings look like "0|2|5".
     */
    public static final String SEPARATOR_CLOUD_ABILITY = "\\|";

    /**
     * n cards need n - 1 gaps between them.
     */
    public static final int OFFSET_GAP_COUNT = 1;

    /**
     * Start and end padding of the card row, in dp; it is converted with DensityUtils.dipToPx
     * before use.
     */
    public static final int PADDING_ACOUSTICS = 16;

    /**
     * Padding is applied on two sides, start and end.
     */
    public static final int COUNT_PADDING_START_END = 2;

    /**
     * 音效数量为3个
     */
    public static final int SIZE_SOUND_THREE_MODE = 3;

    /**
     * 音效数量为2个
     */
    public static final int SIZE_SOUND_SIMPLE = 2;

    /**
     * 隐藏音效资源
     */
    public static final int RESOURCE_ID_NULL = 0;

    /**
     * 卡片宽度
     */
    public static final int WIDTH_SOUND_CARD = 96;

    /**
     * 卡片间隔
     */
    public static final int GAP_SOUND_CARD = 8;

    /**
     * 4 个模式 Hifi，人声，虚拟，Devialet
     */
    public static final int SIZE_SOUND_MODE_INIT = 4;

    public static final String TAG = "SoundEffectManager";

    /**
     * 音效模式 hifi 发烧模式
     */
    public static final String MODE_HIFI = "0";

    /**
     * 音效模式 vocal 人声增强
     */
    public static final String MODE_VOCAL = "1";

    /**
     * 音效模式 virtual 虚拟环绕
     */
    public static final String MODE_VIRTUAL = "2";

    /**
     * 音效模式 devialet devialet调音
     */
    public static final String MODE_DEVIALET = "5";

    /**
     * 支持的音效模式
     */
    public static final String[] SOUND_MODES = new String[]{MODE_HIFI, MODE_VOCAL, MODE_VIRTUAL, MODE_DEVIALET};

    /**
     * Root view given to initView; every findViewById lookup and the visibility change go through
     * it, so it must be set before initData runs.
     */
    public View mContentView;

    /**
     * First and second fixed cards; they are assigned only in the two-mode layout and are read
     * only when isDisplaySimpleUi is true.
     */
    public SoundCardView mCardSimpleOne;

    public SoundCardView mCardSimpleTwo;

    /**
     * 当前音效模式
     */
    public int mAcousticsMode = 0;

    /**
     * 当前音箱设备信息
     */
    public DeviceInfoEntity mDeviceInfo;

    /**
     * Used to create card views, show toasts and post refreshes to the UI thread.
     */
    public Activity mActivity;

    /**
     * 设备支持的音效模式列表
     */
    public List<String> mAcousticsModes;

    /**
     * 音效横向滑动视图
     */
    public HorizontalScrollView mAcousticsScroll;

    /**
     * 音效卡片容器
     */
    public LinearLayout mBountifulAcoustics;

    /**
     * 是否使用acousticsAbility2服务，true: 使用，否则使用acousticsAbility
     */
    public boolean mIsSupportAcousticsV2 = false;

    /**
     * 正在设置的音效
     */
    public int mAcousticsModeSetting;

    /**
     * The activity is required because toasts, runOnUiThread and new SoundCardView instances all
     * depend on it.
     */
    public SoundEffectManager(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity cannot be null.");
        }
        mActivity = activity;
    }

    /**
     * Order matters: modes must be known before choosing a layout, and handleAcousticsAbilityData
     * must set mIsSupportAcousticsV2 before getAcoustics picks the service id.
     */
    private void initData() {
        mDeviceInfo = DeviceListSingleton.getInstance().getCurrentSpeaker();
        if (mDeviceInfo == null) {
            Log.warn(TAG, "initData device info is null");
            return;
        }
        mAcousticsModes = getAcousticsAbility(mDeviceInfo);
        if (!isDisplayAcousticsMode(mAcousticsModes)) {
            Log.info(TAG, "initData not display acoustics mode");
            return;
        }
        mContentView.setVisibility(View.VISIBLE);
        // Exactly two modes give the fixed pair of cards; three or more give the generated
        // scrollable row.
        if (isDisplaySimpleUi()) {
            initSoundSimple();
        } else {
            initSoundBountifulMode();
        }
        // In the scrollable layout the cards are added later in a posted task, so this refresh may
        // find no children; addSoundCardView refreshes again once they exist.
        handleAcousticsAbilityData();
        getAcoustics();
    }

    /**
     * 查询当前音效
     */
    private void getAcoustics() {
        // The current mode is requested with an empty property map on the current service id, and
        // the callback body is parsed for it.
        AiLifeProxy aiLifeProxy = AiLifeProxyUtil.getAiLifeProxy();
        if (aiLifeProxy == null || mDeviceInfo == null) {
            Log.warn(TAG, "getAcoustics() aiLifeProxy or mDeviceInfo null");
            return;
        }
        // Products with id "X007" are not queried when the device lacks the V2 service; the mode
        // from the service data is kept.
        if ("X007".equals(mDeviceInfo.getProdId()) && !mIsSupportAcousticsV2) {
            Log.warn(TAG, "phoenix mini and support V1");
            return;
        }
        Log.info(TAG, "getAcoustics() do get!");
        Map<String, Object> param = new HashMap<>();
        // Only a zero error code with a non-null property triggers parsing; failures leave the
        // current selection as it is.
        aiLifeProxy.modifyDeviceProperty(mDeviceInfo.getDeviceId(), getServiceId(), param,
            (errorCode, extInfo, lifeDeviceProp) -> {
            Log.info(TAG, "get acoustics callback errorCode=", errorCode);
            if (errorCode == 0 && lifeDeviceProp != null) {
                parseAcousticsData(lifeDeviceProp.getBody());
            }
        });
    }

    /**
     * 解析设备返回的音效数据
     *
     * @param body 属性查询返回的数据
     */
    private void parseAcousticsData(String body) {
        // Accepts two shapes: a flat object holding acousticsMode, or an object with a "services"
        // array whose entry matching the current sid carries the mode.
        if (TextUtils.isEmpty(body)) {
            Log.warn(TAG, "parseAcousticsData data is empty");
            return;
        }
        JSONObject jsonObject = FastJsonUtils.parseObject(body);
        if (jsonObject == null) {
            Log.warn(TAG, "parseAcousticsData jsonObject is null");
            return;
        }
        // Flat shape, e.g. {"acousticsMode":1}, is applied directly.
        if (jsonObject.containsKey("acousticsMode")) {
            Log.info(TAG, "parseAcousticsData simple mode");
            updateAcoustics(jsonObject);
            return;
        }
        JSONArray array = jsonObject.getJSONArray("services");
        if (array == null) {
            Log.warn(TAG, "no services");
            return;
        }
        for (int i = 0; i < array.size(); i++) {
            JSONObject items = array.getJSONObject(i);
            if (items == null) {
                continue;
            }
            String sid = items.getString("sid");
            // The sid must equal the id used for the request, so a response for the other
            // acoustics service is ignored.
            if (getServiceId().equals(sid)) {
                // The service data may arrive as a JSON string in "data" or already as an object
                // in "dataMap"; the string form wins when it is non-empty.
                String data = items.getString("data");
                if (!TextUtils.isEmpty(data)) {
                    JSONObject dataObj = FastJsonUtils.parseObject(data);
                    updateAcoustics(dataObj);
                } else {
                    JSONObject dataObj = items.getJSONObject("dataMap");
                    updateAcoustics(dataObj);
                }
                // Only the first matching service entry is used.
                break;
            }
        }
    }

    /**
     * Typed lookup inside mContentView, so the result can be assigned to any View subtype without
     * a cast.
     */
    @Nullable
    private <T extends View> T findViewById(@IdRes final int id) {
        return mContentView.findViewById(id);
    }

    /**
     * Reached only when mAcousticsModes has two entries, which isDisplayAcousticsMode limits to
     * "0" and "1" in list order.
     */
    private void initSoundSimple() {
        findViewById(R.id.ll_sound_simple).setVisibility(View.VISIBLE);
        mCardSimpleOne = findViewById(R.id.card_simple_one);
        initCardView(mCardSimpleOne, INDEX_FIRST_MODE);
        mCardSimpleTwo = findViewById(R.id.card_simple_two);
        initCardView(mCardSimpleTwo, INDEX_SECOND_MODE);
    }

    /**
     * The tag holds the mode string; mModeSelectListener and refreshAcousticsMode both read it to
     * know which mode a card stands for.
     */
    private void initCardView(SoundCardView cardView, int index) {
        String acousticsMode = mAcousticsModes.get(index);
        cardView.setTag(acousticsMode);
        cardView.setCardImage(getImageId(acousticsMode));
        cardView.setCardName(getNameId(acousticsMode));
        cardView.setSelectClickListener(mModeSelectListener);
    }

    /**
     * The scroll view's width is needed to space the cards, so building the row is posted to run
     * after the view has been laid out; before layout getWidth returns 0.
     */
    private void initSoundBountifulMode() {
        mAcousticsScroll = findViewById(R.id.bountiful_acoustics_scroll);
        mAcousticsScroll.setVisibility(View.VISIBLE);
        mBountifulAcoustics = findViewById(R.id.bountiful_acoustics_layout);
        mAcousticsScroll.post(this::addSoundCardView);
    }

    /**
     * Cards are created in mAcousticsModes order with a start margin on every card but the first,
     * then the selection is refreshed.
     */
    private void addSoundCardView() {
        if (mAcousticsModes == null || mAcousticsModes.isEmpty()) {
            Log.warn(TAG, "initSoundBountifulMode mAcousticsModes is empty");
            return;
        }
        int size = mAcousticsModes.size();
        // All sizes below are in pixels; the dp constants are converted first.
        int scrollWidth = mAcousticsScroll.getWidth();
        int cardTotalWidth = DensityUtils.dipToPx(WIDTH_SOUND_CARD) * size;
        int gap = DensityUtils.dipToPx(GAP_SOUND_CARD);
        int paddingOffset = DensityUtils.dipToPx(PADDING_ACOUSTICS);
        // 宽度足够时按可用宽度重新均分卡片间隔和左右边距
        if (scrollWidth > gap * (size - OFFSET_GAP_COUNT) + cardTotalWidth
                + paddingOffset * COUNT_PADDING_START_END) {
            // With one pixel per dp and four cards, the minimum width is 8*3 + 96*4 + 16*2 = 440;
            // a 480-pixel scroll view gives gap (480-384)/4 = 24 and padding 12, so 12 + 384 +
            // 3*24 + 12 fills exactly 480. Otherwise 8 dp gaps and 16 dp padding are kept and the
            // row scrolls.
            gap = (scrollWidth - cardTotalWidth) / size;
            paddingOffset = gap / COUNT_PADDING_START_END;
        }
        // Padding is set before cards are added.
        mBountifulAcoustics.setPadding(paddingOffset, 0, paddingOffset, 0);
        for (int i = 0; i < size; i++) {
            String mode = mAcousticsModes.get(i);
            // Empty modes are skipped without a card, so child indexes can differ from positions
            // in mAcousticsModes.
            if (TextUtils.isEmpty(mode)) {
                continue;
            }
            SoundCardView cardView = new SoundCardView(mActivity);
            ViewGroup.MarginLayoutParams param = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first card starts selected and takes no start margin; the refresh at the end
            // replaces this with the real mode.
            if (i == INDEX_FIRST_MODE) {
                cardView.setCardSelect(true);
            } else {
                param.setMarginStart(gap);
            }
            cardView.setTag(mode);
            cardView.setCardImage(getImageId(mode));
            cardView.setCardName(getNameId(mode));
            cardView.setSelectClickListener(mModeSelectListener);
            mBountifulAcoustics.addView(cardView, param);
        }
        // Reapplies the current mode now that the cards exist.
        refreshAcousticsMode();
    }

    /**
     * Returns 0 for an unknown mode after logging it; this value hides the image.
     */
    private int getImageId(String acousticsMode) {
        int resId = RESOURCE_ID_NULL;
        switch (acousticsMode) {
            case MODE_HIFI:
                // The two-card layout uses different artwork for hifi and vocal, so the result
                // depends on the mode count as well as the mode.
                resId = isDisplaySimpleUi() ? R.drawable.content_speaker_ic_hifi_site : R.drawable.content_speaker_ic_hifi_bg;
                break;
            case MODE_VOCAL:
                resId = isDisplaySimpleUi() ? R.drawable.content_speaker_ic_vocal : R.drawable.content_speaker_ic_vocal_bg;
                break;
            case MODE_VIRTUAL:
                resId = R.drawable.content_speaker_ic_virtual_bg;
                break;
            case MODE_DEVIALET:
                resId = R.drawable.content_speaker_ic_devialet_bg;
                break;
            default:
                Log.warn(TAG, "getImageId acousticsMode=", acousticsMode);
                break;
        }
        return resId;
    }

    /**
     * Same mapping as getImageId but for name strings; an unknown mode gets 0.
     */
    private int getNameId(String acousticsMode) {
        int resId = RESOURCE_ID_NULL;
        switch (acousticsMode) {
            case MODE_HIFI:
                resId = R.string.content_speaker_sound_hifi;
                break;
            case MODE_VOCAL:
                resId = R.string.content_speaker_sound_vocal;
                break;
            case MODE_VIRTUAL:
                resId = R.string.content_speaker_sound_virtual;
                break;
            case MODE_DEVIALET:
                resId = R.string.content_speaker_sound_devialet;
                break;
            default:
                Log.warn(TAG, "getNameId acousticsMode=", acousticsMode);
                break;
        }
        return resId;
    }

    /**
     * True only for exactly two modes; a null list counts as not simple.
     */
    private boolean isDisplaySimpleUi() {
        return mAcousticsModes != null && mAcousticsModes.size() == SIZE_SOUND_SIMPLE;
    }

    /**
     * 是否展示音效设置：两种模式时需同时包含发烧和人声，否则至少三种模式
     *
     * @param acousticsModes 音效模式列表
     * @return boolean
     */
    public static boolean isDisplayAcousticsMode(List<String> acousticsModes) {
        // Examples: ["0","1"] shows, ["0","2"] does not, a single mode does not, ["0","2","5"]
        // shows.
        if (acousticsModes == null || acousticsModes.isEmpty()) {
            Log.warn(TAG, "not display when acoustics modes is empty");
            return false;
        }
        if (acousticsModes.size() == SIZE_SOUND_SIMPLE) {
            return acousticsModes.contains(MODE_HIFI) && acousticsModes.contains(MODE_VOCAL);
        } else {
            return acousticsModes.size() >= SIZE_SOUND_THREE_MODE;
        }
    }

    /**
     * 是否支持V2音效能力
     *
     * @param productId 产品id
     * @return boolean
     */
    public static boolean isSupportAcousticsV2(String productId) {
        // Empty or null ids are not V2; "0070" is not V2; any other non-empty id is.
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        return !TextUtils.equals("0070", productId);
    }

    /**
     * 是否支持音效设置
     *
     * @param deviceInfo 设备实例信息
     * @return boolean
     */
    public static boolean isSupportProfileAcoustics(DeviceInfoEntity deviceInfo) {
        // Both the device and its product id must be present before modes are derived.
        if (deviceInfo == null) {
            Log.warn(TAG, "isSupportProfileAcoustics deviceInfoEntity is null");
            return false;
        }
        if (TextUtils.isEmpty(deviceInfo.getProdId())) {
            Log.warn(TAG, "isSupportProfileAcoustics productId is empty");
            return false;
        }
        return isDisplayAcousticsMode(getAcousticsAbility(deviceInfo));
    }

    /**
     * 获取音效能力集
     *
     * @param deviceInfo 设备实例信息
     * @return 音效模式
     */
    public static List<String> getAcousticsAbility(DeviceInfoEntity deviceInfo) {
        // Starts as an empty list, so a device with no usable ability string yields no modes and
        // the picker stays hidden.
        List<String> abilities = new ArrayList<>(SIZE_SOUND_MODE_INIT);
        // The device service is consulted only when the product id allows V2; otherwise the cloud
        // profile is the only source.
        String acousticsModes = isSupportAcousticsV2(deviceInfo.getProdId()) ?
                getAcousticsAbilityByService(deviceInfo) : "";
        // The cloud profile is used only when the service string is empty. A non-empty service
        // string whose entries are all unknown yields an empty list without a cloud fallback.
        if (TextUtils.isEmpty(acousticsModes)) {
            String modes = getAcousticsAbilityByCloud(deviceInfo.getProdId());
            if (!TextUtils.isEmpty(modes)) {
                abilities = filterAcousticsMode(modes, SoundEffectManager.SEPARATOR_CLOUD_ABILITY);
            }
        } else {
            // Example: service ability "0,1,3,5" gives ["0","1","5"] after filtering.
            abilities = filterAcousticsMode(acousticsModes, SoundEffectManager.SEPARATOR_SERVICE_ABILITY);
        }
        return abilities;
    }

    /**
     * 获取音效能力集
     *
     * @param productId 产品id
     * @return 音效模式
     */
    public static String getAcousticsAbilityByCloud(String productId) {
        // Returns an empty string when no profile exists for the product id.
        String acousticsMode = "";
        SpeakerProfileEntity profile = SpeakerProfileManager.getSpeakerProfile(productId);
        if (profile != null) {
            acousticsMode = profile.getAcousticsMode();
            Log.info(TAG, "getAcousticsAbilityByCloud =", acousticsMode);
        }
        return acousticsMode;
    }

    /**
     * 获取音效能力集
     *
     * @param deviceInfo 设备实例信息
     * @return 音效模式
     */
    public static String getAcousticsAbilityByService(DeviceInfoEntity deviceInfo) {
        // Reads the "ability" field from the JSON data of the device's "acousticsAbility2"
        // service; a missing service, empty data, bad JSON or a missing key all give an empty
        // string.
        DeviceServiceEntity acousticsService = getServiceBySid("acousticsAbility2",
                deviceInfo);
        if (acousticsService == null) {
            return "";
        }
        String data = acousticsService.getData();
        if (TextUtils.isEmpty(data)) {
            Log.warn(TAG, "acoustics ability data is empty.");
            return "";
        }
        String acousticsAbility = "";
        JSONObject jsonObject = FastJsonUtils.parseObject(data);
        if (jsonObject != null && jsonObject.containsKey("ability")) {
            acousticsAbility = jsonObject.getString("ability");
            Log.info(TAG, "parse acousticsAbility=", acousticsAbility);
        } else {
            Log.info(TAG, "no acoustics ability");
        }
        return acousticsAbility;
    }

    /**
     * 查询设备服务实例
     *
     * @param serviceId  服务Id
     * @param deviceInfo 设备实例信息
     * @return 服务实例
     */
    public static DeviceServiceEntity getServiceBySid(String serviceId, DeviceInfoEntity deviceInfo) {
        // Returns the first non-null service whose id matches exactly, or null when the id is
        // empty, the device or its service list is null, or nothing matches.
        DeviceServiceEntity specifyService = null;
        if (TextUtils.isEmpty(serviceId) || deviceInfo == null || deviceInfo.getServices() == null) {
            return specifyService;
        }
        for (DeviceServiceEntity service : deviceInfo.getServices()) {
            if (service == null || !serviceId.equals(service.getServiceId())) {
                continue;
            }
            specifyService = service;
            break;
        }
        return specifyService;
    }

    /**
     * 过滤有效音效模式
     *
     * @param acousticsModes 音效模式字符串
     * @param separator 分隔符正则
     * @return 有效音效模式
     */
    public static List<String> filterAcousticsMode(String acousticsModes, String separator) {
        // Keeps only entries equal to one of SOUND_MODES, in their original order; that order sets
        // card positions and the default first card.
        List<String> modes = new ArrayList<>(SIZE_SOUND_MODE_INIT);
        if (TextUtils.isEmpty(acousticsModes)) {
            Log.warn(TAG, "filterAcousticsMode acousticsMode is empty");
            return modes;
        }
        // Entries are not trimmed, so "0, 1" keeps only "0" because " 1" does not match.
        String[] modeArr = acousticsModes.split(separator);
        List<String> list = Arrays.asList(SOUND_MODES);
        for (String mode : modeArr) {
            if (list.contains(mode)) {
                modes.add(mode);
            }
        }
        return modes;
    }

    /**
     * 初始化音效视图
     *
     * @param rootView 音效设置根视图
     */
    public void initView(View rootView) {
        // A null root view stops setup entirely, since every later view lookup depends on it.
        if (rootView == null) {
            Log.warn(TAG, "rootView is null");
            return;
        }
        mContentView = rootView;
        initData();
    }

    /**
     * 处理设备音效能力
     */
    private void handleAcousticsAbilityData() {
        // Decides which service id is used for the mode query and for setting it, then reads the
        // current mode from that service's data.
        if (mDeviceInfo == null) {
            Log.warn(TAG, "handleAcousticsAbilityData device info is null");
            return;
        }
        DeviceServiceEntity acousticsService;
        // For V2-capable products only "acousticsAbility2" counts; if it is missing the method
        // returns without falling back to "acousticsAbility".
        if (isSupportAcousticsV2(mDeviceInfo.getProdId())) {
            acousticsService = getServiceBySid("acousticsAbility2", mDeviceInfo);
            if (acousticsService == null) {
                mIsSupportAcousticsV2 = false;
                Log.info(TAG, "not support acousticsAbilityV2");
                return;
            } else {
                mIsSupportAcousticsV2 = true;
            }
        } else {
            // Other products use the V1 service; if it is missing the flag keeps its current value
            // and no mode is read.
            acousticsService = getServiceBySid("acousticsAbility", mDeviceInfo);
            if (acousticsService == null) {
                Log.info(TAG, "not support acousticsAbility");
                return;
            } else {
                mIsSupportAcousticsV2 = false;
            }
        }
        handleAcousticsMode(acousticsService);
        refreshAcousticsMode();
    }

    /**
     * Device callbacks change mAcousticsMode, so the card update is posted to the UI thread
     * whatever thread the callback runs on.
     */
    private void handleAcousticsDataOnUiThread() {
        mActivity.runOnUiThread(this::refreshAcousticsMode);
    }

    /**
     * 处理设备音效
     *
     * @param service 设备音效Service
     */
    private void handleAcousticsMode(DeviceServiceEntity service) {
        // Missing data or a missing key leaves mAcousticsMode unchanged; its initial 0 is the hifi
        // mode "0".
        String data = service.getData();
        if (data == null) {
            Log.warn(TAG, "acoustics data is null.");
            return;
        }
        JSONObject acoustics = FastJsonUtils.parseObject(data);
        if (acoustics != null && acoustics.containsKey("acousticsMode")) {
            mAcousticsMode = acoustics.getIntValue("acousticsMode");
            Log.info(TAG, "parse mAcousticsMode=", mAcousticsMode);
        } else {
            Log.info(TAG, "no acoustics mode");
        }
    }

    /**
     * Reselects cards for the confirmed mode mAcousticsMode.
     */
    private void refreshAcousticsMode() {
        refreshAcousticsMode(mAcousticsMode);
    }

    /**
     * The int mode is compared as a string with each card's tag, e.g. 5 becomes "5" and matches
     * the Devialet card.
     */
    private void refreshAcousticsMode(int acousticsMode) {
        String acoustics = String.valueOf(acousticsMode);
        // A mode not among the supported ones, e.g. 3, falls back to selecting the first card; a
        // null list skips this check.
        if (mAcousticsModes != null && !mAcousticsModes.contains(acoustics)) {
            setAcousticsModeDefault();
            return;
        }
        // Exactly one card whose tag equals the mode ends up selected; all others are cleared.
        if (isDisplaySimpleUi()) {
            mCardSimpleOne.setCardSelect(
                acoustics.equals(mCardSimpleOne.getTag()));
            mCardSimpleTwo.setCardSelect(
                acoustics.equals(mCardSimpleTwo.getTag()));
        } else {
            int childCount = mBountifulAcoustics.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = mBountifulAcoustics.getChildAt(i);
                if (view instanceof SoundCardView) {
                    SoundCardView cardView = (SoundCardView) view;
                    cardView.setCardSelect(acoustics.equals(cardView.getTag()));
                }
            }
        }
    }

    /**
     * Selects the first card and clears the rest without changing mAcousticsMode.
     */
    private void setAcousticsModeDefault() {
        if (isDisplaySimpleUi()) {
            mCardSimpleOne.setCardSelect(true);
            mCardSimpleTwo.setCardSelect(false);
        } else {
            int childCount = mBountifulAcoustics.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = mBountifulAcoustics.getChildAt(i);
                if (view instanceof SoundCardView) {
                    SoundCardView cardView = (SoundCardView) view;
                    // Uses child index 0, which is the first added card; empty modes were skipped
                    // when adding.
                    cardView.setCardSelect(i == INDEX_FIRST_MODE);
                }
            }
        }
    }

    /**
     * Depends on mIsSupportAcousticsV2, so it gives the V1 id until handleAcousticsAbilityData
     * sets the flag.
     */
    private String getServiceId() {
        return mIsSupportAcousticsV2 ? "acousticsAbility2" :
                "acousticsAbility";
    }

    /**
     * 更新当前音效
     *
     * @param data 包含acousticsMode的数据
     */
    private void updateAcoustics(JSONObject data) {
        // Only a present acousticsMode key changes state; other keys are ignored.
        if (data == null) {
            Log.warn(TAG, "updateAcoustics param is invalid");
            return;
        }
        if (data.containsKey("acousticsMode")) {
            // getIntValue turns the field into an int, e.g. "2" or 2 both give 2.
            mAcousticsMode = data.getIntValue("acousticsMode");
            Log.info(TAG, "updateAcoustics mAcousticsMode=", mAcousticsMode);
            handleAcousticsDataOnUiThread();
        }
    }

    /**
     * Optimistic update: the chosen card is selected before the device confirms, and
     * mAcousticsMode changes only on success.
     */
    private void setAcoustics(int acousticsModeSetting) {
        mAcousticsModeSetting = acousticsModeSetting;
        refreshAcousticsMode(mAcousticsModeSetting);
        // A connected type of -1 shows a toast and reselects the last confirmed mode without
        // sending anything.
        if (NetworkUtil.getConnectedType() == -1) {
            ToastUtil.showShortToast(mActivity, R.string.network_not_available);
            refreshAcousticsMode();
            return;
        }
        AiLifeProxy aiLifeProxy = AiLifeProxyUtil.getAiLifeProxy();
        if (aiLifeProxy == null || mDeviceInfo == null) {
            return;
        }
        Map<String, Object> param = new HashMap<>();
        // The request carries only the new mode, under the current service id.
        param.put("acousticsMode", mAcousticsModeSetting);
        Log.info(TAG, "set AcousticsMode ", mAcousticsModeSetting);
        aiLifeProxy.modifyDeviceProperty(mDeviceInfo.getDeviceId(), getServiceId(), param,
            (errorCode, extInfo, lifeDeviceProp) -> {
            Log.info(TAG, "set acoustics callback errorCode=", errorCode);
            // Success stores the requested mode; the card is already selected, so no refresh is
            // needed.
            if (errorCode == 0) {
                mAcousticsMode = acousticsModeSetting;
            } else {
                // Failure shows a toast and reselects the last confirmed mode on the UI thread.
                ToastUtil.showShortToast(mActivity, R.string.content_speaker_common_setting_error_tip);
                handleAcousticsDataOnUiThread();
            }
        });
    }

    /**
     * Shared by every card; each card's tag is its mode string, set when the card is built.
     */
    public View.OnClickListener mModeSelectListener = v -> {
        if (v == null || !(v.getTag() instanceof String)) {
            Log.warn(TAG, "mode click: view or tag is invalid");
            return;
        }
        // The tag is parsed to an int, e.g. "5" becomes 5 and is passed to setAcoustics.
        String index = (String) v.getTag();
        try {
            // Modes come from SOUND_MODES and should always parse; a parse failure is logged and
            // nothing is sent.
            setAcoustics(Integer.parseInt(index));
        } catch (NumberFormatException e) {
            Log.error(TAG, "parse int error:", index);
        }
    };
}
