/*
 * Builds a music settings screen with a header showing the account photo and name, membership
 * badges, four preview strips (recent plays, collection, subscriptions, purchases) and a
 * RecyclerView of five setting rows. onCreate wires the views and starts separate cloud requests
 * through ContentSpeakerCloudHttp. Each callback that gets a usable reply parses the JSON,
 * switches to the UI thread with runOnUiThread, and stops there if the activity is already
 * destroyed. Each preview strip shows up to three cover images, picked as the first, second and
 * third usable entries of a reply, and falls back to a default image when the reply has none.
 * Event bus messages and onActivityResult rerun parts of this loading, and the listener registered
 * in initData is removed in onDestroy.
 */
package com.huawei.smarthome.content.speaker.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.EventBus;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.agegroup.AgeGroupManager;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.bean.MusicSettingBean;
import com.huawei.smarthome.content.speaker.callback.SpeakerCallback;
import com.huawei.smarthome.content.speaker.db.SpeakerDatabaseApi;
import com.huawei.smarthome.content.speaker.db.service.DbConfig;
import com.huawei.smarthome.content.speaker.devices.DeviceInfoEntity;
import com.huawei.smarthome.content.speaker.devices.DeviceListSingleton;
import com.huawei.smarthome.content.speaker.kugou.manager.KuGouManager;
import com.huawei.smarthome.content.speaker.mvvm.adapter.ImageLoadAdapter;
import com.huawei.smarthome.content.speaker.mvvm.enums.KuGouBindStatus;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.main.MusicSettingAdapter;
import com.huawei.smarthome.content.speaker.network.ContentSpeakerCloudHttp;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativeActivityUtil;
import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.DarkModeUtils;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.DomainManagerUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.RefSystemProperties;
import com.huawei.smarthome.content.speaker.utils.UiUtils;
import com.huawei.smarthome.content.speaker.utils.Utils;
import com.huawei.smarthome.content.speaker.utils.json.FastJsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 音乐设置
 *
 */
public class MusicSetActivity extends AppCompatActivity {
    // 查找设备 ID
    public static final String MUSIC_COLLECTION_DEVICE_ID = "xinDevId";

    /**
     * 华为音乐应用 secret
     */
    public static final String HUAWEI_MUSIC_APP_SECRET = "HUAWEI_MUSIC_APP_SECRET";

    /**
     * Dip amount subtracted from each side of the pad margins in updateLayoutMargin, and also used
     * as the top value of the array stored under pad_port. For example, a left margin of 24 dp
     * from getLeftAndRightMargin becomes 20 dp.
     */
    public static final int CARD_OFFSET = 4;
    /**
     * Starting value of the match counters in the preview loops, and the count that
     * getBuyMusicCount returns when recordTotal is absent.
     */
    public static final int DEFAULT_FIND_NUMBER = 0;
    public static final int DIALOG_COLUMN_IN_PAD = 8;
    public static final int FIRST_MUSIC = 0;
    /**
     * One-based ranks of usable entries, not array indexes. The preview loops stop once the
     * counter equals the wanted rank, so rank 3 picks the third entry that has an image, wherever
     * it sits in the array.
     */
    public static final int FIND_FIRST_MUSIC_INDEX = 1;
    public static final int FIND_SECOND_MUSIC_INDEX = 2;
    public static final int FIND_THIRD_MUSIC_INDEX = 3;
    /**
     * Initial capacity of mMusicSetDataList, matching the five rows that initData adds.
     */
    public static final int LIST_VIEW_COUNT = 5;

    public static final String TAG = MusicSetActivity.class.getSimpleName();

    public static final String MUSIC_COUNT_NULL = "";
    public static final String SONG_FLAG = "1";
    /**
     * Entries whose albumId equals this value are skipped when subscription covers are picked.
     */
    public static final String SUB_MUSIC_DEFAULT_KID_MUSIC = "DEFAULT_KIDMUSIC_ALBUMID";

    // 会员判断码
    public static final String MUSIC_VIP_CODE = "6";

    // Radio 会员判断码
    public static final String RADIO_VIP_CODE = "13";

    // Hires plus vip 判断码
    public static final String HIRES_PLUS_VIP_CODE = "11";
    // hires vip 判断码
    public static final String HIRES_VIP_CODE = "9";

    /**
     * Value that result.resultCode must carry before getIsTypeVip looks at any subscription.
     */
    public static final String HUAWEI_MUSIC_SUCCESS_CODE = "000000";
    /**
     * Value that the top-level code field must carry in the reply read by getKugouVipState.
     */
    public static final int KUGOU_VIP_SUCCESS = 0;

    /**
     * Set to this activity in onCreate before initWindowAttributes runs, because that method skips
     * the margin update while this field is null.
     */
    public Context mContext;
    public RelativeLayout mRelativeLayout;
    public RecyclerView mMusicSetRecyclerView;
    public MusicSettingAdapter mSettingAdapter;
    public ImageView mNavigationBackImageView;
    public ImageView mHeadImageView;
    public TextView mNameTextView;

    public Button mVipButton;
    public ImageView mRecentlyPlayBackView;
    public ImageView mCollectMusicBackView;
    public ImageView mSubMusicBackView;
    public ImageView mBuyMusicBackView;
    /**
     * Rows shown by mSettingAdapter. initData fills this list and initListView hands the same list
     * to the adapter, so subtitle changes made later on its beans appear after
     * notifyDataSetChanged.
     */
    public List<IDataBean> mMusicSetDataList;
    /**
     * Kept so setKuGouBindSubTitle can change this row's subtitle and red dot after the list is
     * built; that method returns early while this is null.
     */
    public MusicSettingBean mKuGouMusic;
    /**
     * Assigned in onCreate after initData, then refreshed by Utils.handleRedDotDisplayStatus on
     * the two red-dot related events.
     */
    public View mRedDotView;
    /**
     * Age row kept for updateAgeGroupText, which stores the new subtitle only while this field is
     * non-null.
     */
    public MusicSettingBean mAgeGroup;

    /**
     * Dispatches bus messages by name. A bind change reloads the badge and the row subtitle, and
     * an age group change with an Integer payload updates the age row. The config-completed and
     * red-dot events refresh mRedDotView. A null event or an empty name returns early, and any
     * other name, including MusicColumnJump, which initData also registers, only logs.
     */
    public EventBus.EventListener2 mEventCall = event -> {
        if (event == null || ObjectUtils.isEmpty(event.name)) {
            Log.warn(TAG, "eventBus catch null action");
            return;
        }
        if (TextUtils.equals(event.name, "update_kugou_bind_info")) { // 绑定状态发生变化
            initKugouVipState();
            updateKuGouBindSubTitle();
            return;
        }

        if (TextUtils.equals(event.name, "update_age_group_setting")) {
            // Payloads that are not Integer are ignored, which keeps the cast below from throwing.
            if (event.data instanceof Integer) {
                updateAgeGroupText((int) event.data);
            }
            return;
        }
        if (TextUtils.equals(event.name, "onIotConfigCompleted")
            || TextUtils.equals(event.name, "redDotCountModified")) {
            Utils.handleRedDotDisplayStatus(mRedDotView);
            return;
        }

        Log.warn(TAG, "event is warn");
    };

    /**
     * Colours the status bar first, then rounds the head image and fills the photo and display
     * name from AarApp. An empty photo URL or an empty name leaves the layout's own image or text
     * in place.
     */
    private void initHeadImageView() {
        // Dark status bar text is requested only outside dark mode, so the text contrasts with the
        // background colour.
        setWindowStatusBarColor(ContextCompat.getColor(this, R.color.music_set_color_activity_back), !DarkModeUtils.isDarkMode());

        mHeadImageView = (ImageView) findViewById(R.id.HeadImageView);
        int size = getResources().getDimensionPixelOffset(R.dimen.radius_20);
        UiUtils.viewRoundContent(mHeadImageView, size);
        String photoUrl = AarApp.getPhotoUrl();
        if (!TextUtils.isEmpty(photoUrl)) {
            ImageLoadAdapter.loadImageFromNet(mHeadImageView, photoUrl, null,
                getResources().getDimensionPixelOffset(R.dimen.radius_0));
        } else {
            Log.warn(TAG, "head image url is null");
        }

        mNameTextView = (TextView) findViewById(R.id.NameTextView);
        String name = AarApp.getDisplayName();
        if (!TextUtils.isEmpty(name)) {
            mNameTextView.setText(name);
        } else {
            Log.warn(TAG, "name is null");
        }
    }

    /**
     * Requests the membership state behind KugouVipImageView and sets the on or off icon. A
     * non-200 code, a non-string body or JSON that does not parse leaves the icon unchanged.
     */
    private void initKugouVipState() {
        ContentSpeakerCloudHttp.getKugouVip(new SpeakerCallback() {
            @Override
            public void onResult(int resultCode, String reqUrl, @Nullable Object response) {
                if (resultCode != 200 || !(response instanceof String)) {
                    Log.warn(TAG, "get kugou vip code error");
                    return;
                }
                JSONObject responseObject = FastJsonUtils.parseObject((String) response);
                if (responseObject == null) {
                    Log.warn(TAG, "get kugou vip object null");
                    return;
                }
                MusicSetActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The reply can arrive after the screen has closed, so view updates on a
                        // destroyed activity are skipped.
                        if (isDestroyed()) {
                            Log.warn(TAG, "music set activity is destroyed");
                            return;
                        }
                        boolean vipState = getKugouVipState(responseObject);
                        ImageView imageView = findViewById(R.id.KugouVipImageView);
                        if (vipState) {
                            imageView.setImageResource(R.drawable.ic_vip_kugou);
                        } else {
                            imageView.setImageResource(R.drawable.ic_vip_kugou_off);
                        }
                    }
                });
            }
        });
    }

    /**
     * Walks code, then result, then memberRights[0].member, and any missing step gives false.
     * Example: {code:0, result:{memberRights:[{member:true}]}} gives true, while code 1 or an
     * empty memberRights gives false. Only the first element of memberRights is read.
     */
    private boolean getKugouVipState(JSONObject object) {
        boolean kugouVipState = false;
        if (object == null) {
            Log.warn(TAG, "get kugou vip object null");
            return kugouVipState;
        }
        int integer = object.getIntValue("code");
        if (integer != KUGOU_VIP_SUCCESS) {
            Log.warn(TAG, "get kugou vip code not 0");
            return kugouVipState;
        }
        JSONObject resultObject = object.getJSONObject("result");
        if (resultObject == null) {
            Log.warn(TAG, "get kugou vip result null");
            return kugouVipState;
        }
        JSONArray jsonArray = resultObject.getJSONArray("memberRights");
        if (jsonArray == null || jsonArray.size() <= 0) {
            Log.warn(TAG, "get kugou vip members null");
            return kugouVipState;
        }
        JSONObject vipObject = jsonArray.getJSONObject(0);
        if (vipObject == null) {
            Log.warn(TAG, "get kugou vip member null");
            return kugouVipState;
        }
        // getBoolean returns a boxed value, so the null check stops a null from being unboxed when
        // the key is present but holds null.
        kugouVipState = vipObject.containsKey("member") && vipObject.getBoolean("member") != null
                && vipObject.getBoolean("member");
        return kugouVipState;
    }


    /**
     * Sets the music and radio badges from one reply by searching it twice, with MUSIC_VIP_CODE
     * and then RADIO_VIP_CODE. The hi-res badges are set from the reply only when the current
     * speaker's product id is in the supported list; otherwise both hi-res badges are hidden.
     */
    private void initHuaweiMusicVipState() {
        ContentSpeakerCloudHttp.getHuaweiMusicVip(new SpeakerCallback() {
            @Override
            public void onResult(int resultCode, String reqUrl, @Nullable Object response) {
                if (resultCode != 200 || !(response instanceof String)) {
                    Log.warn(TAG, "get huawei music vip code error");
                    return;
                }
                JSONObject responseObject = FastJsonUtils.parseObject((String) response);
                if (responseObject == null) {
                    Log.warn(TAG, "get huawei music vip object null");
                    return;
                }
                MusicSetActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed()) {
                            Log.warn(TAG, "music set activity is destroyed");
                            return;
                        }
                        boolean vipState = getIsTypeVip(MUSIC_VIP_CODE, responseObject);
                        boolean radioState = getIsTypeVip(RADIO_VIP_CODE, responseObject);
                        ImageView vipImageView = findViewById(R.id.HuaweiVipImageView);
                        ImageView radioImageView = findViewById(R.id.RadioVipImageView);
                        if (vipState) {
                            vipImageView.setImageResource(R.drawable.ic_music_set_vip_hw);
                        } else {
                            vipImageView.setImageResource(R.drawable.ic_music_set_vip_hw_off);
                        }
                        if (radioState) {
                            radioImageView.setImageResource(R.drawable.js_res_img_mine_membercenter_ic_vip_ts_on);
                        } else {
                            radioImageView.setImageResource(R.drawable.js_res_img_mine_membercenter_ic_vip_ts_off);
                        }
                        // The support list comes from getSupportHiresDevice, which reads DbConfig
                        // again each time a reply arrives.
                        if (judgeHasPhoeniDevice(getSupportHiresDevice())) {
                            initHiresVipImageView(responseObject);
                        } else {
                            ImageView hiresVipImageView = findViewById(R.id.HiresVipImageView);
                            ImageView hiresPlusVipImageView = findViewById(R.id.HiresPlusVipImageView);
                            hiresVipImageView.setVisibility(View.INVISIBLE);
                            hiresPlusVipImageView.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }
        });
    }

    /**
     * Shows at most one hi-res badge. The plus badge wins when both product types are present;
     * otherwise the plain badge is shown either lit or unlit. Hidden views use INVISIBLE, so they
     * keep their space in the layout.
     */
    private void initHiresVipImageView(JSONObject responseObject) {
        boolean hiresState = getIsTypeVip(HIRES_VIP_CODE, responseObject);
        boolean highHiresState = getIsTypeVip(HIRES_PLUS_VIP_CODE, responseObject);
        ImageView hiresVipImageView = findViewById(R.id.HiresVipImageView);
        ImageView hiresPlusVipImageView = findViewById(R.id.HiresPlusVipImageView);
        if (highHiresState) {
            hiresPlusVipImageView.setVisibility(View.VISIBLE);
            hiresVipImageView.setVisibility(View.INVISIBLE);
            hiresPlusVipImageView.setImageResource(R.drawable.ic_vip_hi_res_plus_on);
        } else if (hiresState) {
            hiresPlusVipImageView.setVisibility(View.INVISIBLE);
            hiresVipImageView.setVisibility(View.VISIBLE);
            hiresVipImageView.setImageResource(R.drawable.ic_vip_hi_res_on);
        } else {
            hiresPlusVipImageView.setVisibility(View.INVISIBLE);
            hiresVipImageView.setVisibility(View.VISIBLE);
            hiresVipImageView.setImageResource(R.drawable.ic_vip_hires_off);
        }
    }

    /**
     * Checks result.resultCode first, then scans the top-level domainSubInfos array (not the one
     * under result). It returns true at the first subInfos entry whose productInfo.productType
     * equals typeName. Example: with typeName set to RADIO_VIP_CODE, a reply whose only product
     * has type MUSIC_VIP_CODE gives false.
     */
    private boolean getIsTypeVip(String typeName, JSONObject responseObject) {
        boolean vipState = false;
        if (responseObject == null) {
            Log.warn(TAG, "get huawei music vip object null");
            return vipState;
        }
        JSONObject resultObject = responseObject.getJSONObject("result");
        if (resultObject == null) {
            Log.warn(TAG, "get huawei music vip result null");
            return vipState;
        }
        // getString gives null for an absent field, and calling equals on the constant then
        // returns false rather than throwing.
        String resultCode = resultObject.getString("resultCode");

        if (!HUAWEI_MUSIC_SUCCESS_CODE.equals(resultCode)) {
            Log.warn(TAG, "get huawei music vip result code is not 000000");
            return vipState;
        }

        JSONArray jsonArray = responseObject.getJSONArray("domainSubInfos");
        if (jsonArray == null || jsonArray.size() <= 0) {
            Log.warn(TAG, "get huawei music vip domainSubInfos null");
            return vipState;
        }

        // vipState is overwritten on every pass, so the break is what keeps a match found in an
        // earlier domain.
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            JSONArray subInfos = jsonObject.getJSONArray("subInfos");
            vipState = getIsTypeVipSub(typeName, subInfos);
            if (vipState) {
                break;
            }
        }
        return vipState;
    }

    /**
     * Returns false for a null or empty array. Entries without productInfo or productType are
     * skipped rather than ending the search.
     */
    private boolean getIsTypeVipSub(String typeName, JSONArray subInfos) {
        boolean vipState = false;
        if (subInfos == null || subInfos.size() <= 0) {
            return vipState;
        }
        for (int j = 0; j < subInfos.size(); j++) {
            JSONObject subJsonObject = subInfos.getJSONObject(j);
            if (subJsonObject == null) {
                continue;
            }
            JSONObject productInfo = subJsonObject.getJSONObject("productInfo");
            if (productInfo == null) {
                continue;
            }
            String type = productInfo.getString("productType");
            if (!TextUtils.isEmpty(type) && type.equals(typeName)) {
                vipState = true;
                break;
            }
        }
        return vipState;
    }

    /**
     * The back arrow only finishes this activity; there is no result to hand back.
     */
    private void initNavigationBackImageView() {
        mNavigationBackImageView = findViewById(R.id.navigation_back_button);
        mNavigationBackImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The button opens the MemberCenter React Native scene. The badges here change again only
     * through the event bus or onActivityResult.
     */
    private void initVipButton() {
        mVipButton = findViewById(R.id.VipButton);
        mVipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RN 跳转
                ReactNativeActivityUtil.startReactScene(MusicSetActivity.this, "MemberCenter", null, true);
            }
        });
    }

    /**
     * Wires the recent-play strip to its scene and starts loading its covers. The click handler
     * does not depend on the data, so the strip can be tapped before the covers arrive.
     */
    private void initRecentlyPlayBackView() {
        mRecentlyPlayBackView = findViewById(R.id.RecentlyPlayBackView);
        mRecentlyPlayBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RN 跳转
                ReactNativeActivityUtil.startReactScene(MusicSetActivity.this, "HistoryHomePage", null, true);
            }
        });
        initRecentlyMusicData();
    }

    /**
     * The collection strip opens through openMusicCollection, which adds the device id and the app
     * secret to the scene bundle.
     */
    private void initCollectMusicBackView() {
        mCollectMusicBackView = findViewById(R.id.CollectionBackView);
        mCollectMusicBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 收藏跳转
                openMusicCollection();
            }
        });
        initCollectMusicData();
    }

    /**
     * Subscription strip: the click opens the AudioSubscription scene, and the covers load through
     * initSubMusicData.
     */
    private void initSubMusicBackView() {
        mSubMusicBackView = findViewById(R.id.SubMusicBackView);
        mSubMusicBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RN 跳转
                ReactNativeActivityUtil.startReactScene(MusicSetActivity.this, "AudioSubscription", null, true);
            }
        });
        initSubMusicData();
    }

    /**
     * Purchase strip: the click opens the PurchasedProgramsPage scene, and the covers load through
     * initBuyMusicData.
     */
    private void initBuyMusicBackView() {
        mBuyMusicBackView = findViewById(R.id.BuyMusicBackView);
        mBuyMusicBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RN 跳转
                ReactNativeActivityUtil.startReactScene(MusicSetActivity.this, "PurchasedProgramsPage", null, true);
            }
        });
        initBuyMusicData();
    }

    /**
     * Rebuilds the five setting rows in a fixed order: mKuGouMusic, preference, blacklist,
     * mAgeGroup, purchase. Then it registers the event listener. The age subtitle arrives through
     * a callback, so that row can first appear without a subtitle. Only the last row is marked
     * with setIsEnd.
     */
    private void initData() {
        if (mMusicSetDataList == null) {
            mMusicSetDataList = new ArrayList<>(LIST_VIEW_COUNT);
        }

        // Clearing means repeated calls replace the rows instead of adding duplicates. The list
        // object itself is reused, so an adapter already holding it sees the new rows.
        mMusicSetDataList.clear();
        mKuGouMusic = new MusicSettingBean();
        mKuGouMusic.setResId(R.drawable.ic_music_set_kugou);
        mKuGouMusic.setTitle(getString(R.string.music_set_kugou));
        // Must run after mKuGouMusic is created, because setKuGouBindSubTitle returns early while
        // that field is null.
        setKuGouBindSubTitle();
        mMusicSetDataList.add(mKuGouMusic);

        MusicSettingBean musicSettingBean = new MusicSettingBean();
        musicSettingBean.setResId(R.drawable.ic_music_set_prefer);
        musicSettingBean.setTitle(getString(R.string.music_set_music_preference));
        mMusicSetDataList.add(musicSettingBean);

        MusicSettingBean musicSettingBeanBlackList = new MusicSettingBean();
        musicSettingBeanBlackList.setResId(R.drawable.ic_music_set_blacklist);
        musicSettingBeanBlackList.setTitle(getString(R.string.music_set_music_black_list));
        mMusicSetDataList.add(musicSettingBeanBlackList);


        mAgeGroup = new MusicSettingBean();
        mAgeGroup.setResId(R.drawable.ic_music_set_age);
        mAgeGroup.setTitle(getString(R.string.music_set_age_set));
        getAgeGroupSubTitle();
        mMusicSetDataList.add(mAgeGroup);

        MusicSettingBean musicSettingBeanBuy = new MusicSettingBean();
        musicSettingBeanBuy.setResId(R.drawable.ic_music_set_daigou);
        musicSettingBeanBuy.setTitle(getString(R.string.music_set_buy_music));
        musicSettingBeanBuy.setIsEnd(true);
        mMusicSetDataList.add(musicSettingBeanBuy);//购买
        // Paired with the unregister in onDestroy; the listener stays active for the life of the
        // activity.
        EventBus.register(mEventCall, 2, "update_kugou_bind_info", "MusicColumnJump",
            "update_age_group_setting", "onIotConfigCompleted",
            "redDotCountModified");
    }

    /**
     * The setting value is cast to int, so the callback must deliver an integer.
     * updateAgeGroupText then refreshes the list on the UI thread.
     */
    private void getAgeGroupSubTitle() {
        AgeGroupManager.getAgeGroupSetting(settingValue -> {
            updateAgeGroupText((int) settingValue);
        });
    }

    /**
     * Chooses the bound or bind-now subtitle from the current bind status and reloads the
     * collection strip. It then sets the red dot: off when bound; otherwise on when the
     * showKuGouRed entry is missing or not a Boolean, and equal to the stored Boolean when one is
     * present.
     */
    private void setKuGouBindSubTitle() {
        Log.info(TAG, "setKuGouBindSubTitle");
        if (mKuGouMusic == null) {
            return;
        }
        KuGouBindStatus kuGouBindStatus = KuGouManager.getInstance().getKuGouBindStatus();
        boolean kuAlreadyBind = kuGouBindStatus == KuGouBindStatus.BIND;
        mKuGouMusic.setSubTitle(getString(kuAlreadyBind ? R.string.music_set_kugou_bound : R.string.music_set_kugou_bind_right_now));
        // Every subtitle refresh starts another collection request, including the one from
        // initData and each bind-change event.
        initCollectMusicData();
        if (kuAlreadyBind) {
            mKuGouMusic.setIsShowRed(false);
        } else {
            Object object = DbConfig.get("showKuGouRed");
            if (!(object instanceof Boolean)) {
                mKuGouMusic.setIsShowRed(true);
                Log.info(TAG, "no clicked");
            } else {
                boolean isClicked = (boolean) object;
                mKuGouMusic.setIsShowRed(isClicked);
            }
        }
    }

    /**
     * The adapter receives mMusicSetDataList itself, so this must run after initData has filled
     * that list.
     */
    private void initListView() {
        mMusicSetRecyclerView = findViewById(R.id.MusicSetListView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mMusicSetRecyclerView.setLayoutManager(layoutManager);
        mSettingAdapter = new MusicSettingAdapter(this, mMusicSetDataList);
        mMusicSetRecyclerView.setAdapter(mSettingAdapter);
    }

    /**
     * Loads the recently played list and fills three covers, or shows the default image when
     * result is missing or empty. The three calls below search the same array separately for ranks
     * 1, 2 and 3, so each call scans from the start.
     */
    private void initRecentlyMusicData() {
        ContentSpeakerCloudHttp.getRecentlyPlayList(new SpeakerCallback() {
            @Override
            public void onResult(int resultCode, String reqUrl, @Nullable Object response) {
                if (resultCode != 200 || !(response instanceof String)) {
                    Log.warn(TAG, "get recentlyPlay list code error");
                    return;
                }
                JSONObject responseObject = FastJsonUtils.parseObject((String) response);
                if (responseObject == null) {
                    Log.warn(TAG, "get recently play response object null");
                    return;
                }
                JSONArray jsonArray = responseObject.getJSONArray("result");
                MusicSetActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed()) {
                            Log.warn(TAG, "music set activity is destroyed");
                            return;
                        }
                        if (jsonArray == null || jsonArray.size() <= 0) {
                            Log.warn(TAG, "get recently play array size 0");
                            initRecentlyMusicDefault();
                        } else {
                            initRecentlyMusicImageView(jsonArray, FIND_FIRST_MUSIC_INDEX, R.id.RecentlyPlayMusicOne, R.dimen.radius_6);
                            initRecentlyMusicImageView(jsonArray, FIND_SECOND_MUSIC_INDEX, R.id.RecentlyPlayMusicTwo, R.dimen.radius_6);
                            // The third cover uses a smaller corner-radius resource than the first
                            // two.
                            initRecentlyMusicImageView(jsonArray, FIND_THIRD_MUSIC_INDEX, R.id.RecentlyPlayMusicThree, R.dimen.radius_4);
                        }
                    }
                });
            }
        });
    }

    /**
     * Counts entries with a non-empty url until the count reaches index. Example for index 2 with
     * urls a, empty, b: a makes the count 1, the empty one is skipped, and b makes it 2 and is
     * shown. With only a, the count stops at 1, so url is cleared and the view is hidden behind
     * the placeholder.
     */
    private void initRecentlyMusicImageView(JSONArray jsonArray, int index, int id, int radiusID) {
        String url = "";
        int findCount = DEFAULT_FIND_NUMBER;
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            if (jsonObject == null) {
                continue;
            }
            url = jsonObject.getString("url");
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            findCount = findCount + 1;
            if (findCount == index) {
                break;
            }
        }
        // 未找到第 index 张图片时不显示
        if (findCount != index) {
            // url still holds the last value read in the loop, so without this reset a shorter
            // list would show its last cover in a later slot.
            url = "";
        }

        ImageView imageView = findViewById(id);
        if (!TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoadAdapter.loadImageFromNet(imageView, url, null,
                getResources().getDimensionPixelOffset(radiusID));
            // A shown cover hides the default image, and only initRecentlyMusicDefault makes it
            // visible again. So a non-empty list with no usable url leaves the default image as it
            // was.
            ImageView defaultImageView = findViewById(R.id.RecentlyPlayMusicDefault);
            defaultImageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setImageResource(R.drawable.ic_placeholder);
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Used when the reply has no entries: all three covers get the placeholder and are hidden, and
     * the default image is shown.
     */
    private void initRecentlyMusicDefault() {
        ImageView imageView1 = findViewById(R.id.RecentlyPlayMusicOne);
        imageView1.setImageResource(R.drawable.ic_placeholder);
        imageView1.setVisibility(View.INVISIBLE);

        ImageView imageView2 = findViewById(R.id.RecentlyPlayMusicTwo);
        imageView2.setImageResource(R.drawable.ic_placeholder);
        imageView2.setVisibility(View.INVISIBLE);

        ImageView imageView3 = findViewById(R.id.RecentlyPlayMusicThree);
        imageView3.setImageResource(R.drawable.ic_placeholder);
        imageView3.setVisibility(View.INVISIBLE);

        ImageView ImageViewDefault = findViewById(R.id.RecentlyPlayMusicDefault);
        ImageViewDefault.setVisibility(View.VISIBLE);
    }

    private void initCollectMusicData() {
        ContentSpeakerCloudHttp.getCollectMusicList(new SpeakerCallback() {
            @Override
            public void onResult(int resultCode, String reqUrl, @Nullable Object response) {
                if (resultCode != 200 || !(response instanceof String)) {
                    Log.warn(TAG, "get collecttion list code error");
                    return;
                }
                JSONObject responseObject = FastJsonUtils.parseObject((String) response);
                if (responseObject == null) {
                    Log.warn(TAG, "get collect music response object null");
                    return;
                }
                JSONObject result = responseObject.getJSONObject("result");
                if (result == null) {
                    Log.warn(TAG, "get collecttion music result error");
                    return;
                }

                JSONArray jsonArray = result.getJSONArray("programs");
                MusicSetActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed()) {
                            Log.warn(TAG, "music set activity is destroyed");
                            return;
                        }
                        if (jsonArray == null || jsonArray.size() <= 0) {
                            Log.warn(TAG, "get collecttion music jsonArray count 0");
                            initCollectMusicDefault();
                        } else {
                            boolean isCopyrightFilter = isCopyrightFilter();
                            Log.info(TAG, "is filter = ", isCopyrightFilter);
                            initCollectMusicImageView(jsonArray, isCopyrightFilter);
                        }
                    }
                });
            }
        });
    }

    /**
     * Filtering is on unless collectCopyrightSetting is stored as the exact string false. A
     * missing entry, a non-String value or any other string, such as FALSE, keeps filtering on.
     */
    private boolean isCopyrightFilter() {
        Object object = DbConfig.get("collectCopyrightSetting");
        if (object instanceof String) {
            return !object.equals("false");
        }
        return true;
    }

    /**
     * Unlike the other strips, one pass fills the slots in order and stops after the third match.
     * setDefaultCollectImage then clears the slots that got nothing. Example with filtering on:
     * items A (status 1), B (status 2) and C (status 1) put A in slot one and C in slot two,
     * leaving findCount at 2.
     */
    private void initCollectMusicImageView(JSONArray jsonArray, boolean isFiltered) {
        int findCount = DEFAULT_FIND_NUMBER;
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            if (jsonObject == null) {
                continue;
            }
            String url = jsonObject.getString("url");
            String status = jsonObject.getString("status");
            // getBooleanValue gives false for a missing field, so items without the flag count as
            // not blocked.
            boolean isIotBlocked = jsonObject.getBooleanValue("isIotBlocked");
            // With filtering on, an item is kept only when status equals SONG_FLAG and
            // isIotBlocked is false. A present url with a missing status is skipped when
            // filtering is on, because a missing status does not equal SONG_FLAG.
            if (TextUtils.isEmpty(url) || (isFiltered && (!SONG_FLAG.equals(status) || isIotBlocked))) {
                continue;
            }
            findCount = findCount + 1;

            if (findCount == FIND_FIRST_MUSIC_INDEX) {
                ImageView imageView = findViewById(R.id.CollectionOne);
                ImageLoadAdapter.loadImageFromNet(imageView, url, null,
                    getResources().getDimensionPixelOffset(R.dimen.radius_6));
                imageView.setVisibility(View.VISIBLE);
            } else if (findCount == FIND_SECOND_MUSIC_INDEX) {
                ImageView imageView = findViewById(R.id.CollectionTwo);
                ImageLoadAdapter.loadImageFromNet(imageView, url, null,
                    getResources().getDimensionPixelOffset(R.dimen.radius_6));
                imageView.setVisibility(View.VISIBLE);
            } else if (findCount == FIND_THIRD_MUSIC_INDEX) {
                ImageView imageView = findViewById(R.id.CollectionThree);
                ImageLoadAdapter.loadImageFromNet(imageView, url, null,
                    getResources().getDimensionPixelOffset(R.dimen.radius_4));
                imageView.setVisibility(View.VISIBLE);
                break;
            } else {
                Log.warn(TAG, " get enough result");
            }
        }
        // Runs even when no item qualified; findCount is then 0 and the default image comes back.
        setDefaultCollectImage(findCount);
    }

    /**
     * Resets only the slots after the last filled one, and hides the default whenever at least one
     * slot was filled. A count of 0 resets all three slots and shows the default. Example: a count
     * of 2 keeps slots one and two and resets slot three.
     */
    private void setDefaultCollectImage(int findCount) {
        ImageView defaultImageView = findViewById(R.id.CollectionDefalut);

        if (findCount == FIND_FIRST_MUSIC_INDEX) {
            defaultImageView.setVisibility(View.INVISIBLE);
            setDefaultImageViewTwo();
            setDefaultImageViewThree();
        } else if (findCount == FIND_SECOND_MUSIC_INDEX) {
            defaultImageView.setVisibility(View.INVISIBLE);
            setDefaultImageViewThree();
        } else if (findCount == FIND_THIRD_MUSIC_INDEX) {
            defaultImageView.setVisibility(View.INVISIBLE);
        } else {
            setDefaultImageViewOne();
            setDefaultImageViewTwo();
            setDefaultImageViewThree();
            defaultImageView.setVisibility(View.VISIBLE);
        }
    }

    private void setDefaultImageViewOne() {
        ImageView imageViewOne = findViewById(R.id.CollectionOne);
        imageViewOne.setImageResource(R.drawable.ic_placeholder);
        imageViewOne.setVisibility(View.INVISIBLE);
    }

    private void setDefaultImageViewTwo() {
        ImageView imageViewTwo = findViewById(R.id.CollectionTwo);
        imageViewTwo.setImageResource(R.drawable.ic_placeholder);
        imageViewTwo.setVisibility(View.INVISIBLE);
    }

    private void setDefaultImageViewThree() {
        ImageView imageViewThree = findViewById(R.id.CollectionThree);
        imageViewThree.setImageResource(R.drawable.ic_placeholder);
        imageViewThree.setVisibility(View.INVISIBLE);
    }

    /**
     * Used when programs is missing or empty: all three slots are reset and the default image is
     * shown.
     */
    private void initCollectMusicDefault() {
        setDefaultImageViewOne();
        setDefaultImageViewTwo();
        setDefaultImageViewThree();
        ImageView defaultImageView = findViewById(R.id.CollectionDefalut);
        defaultImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Only a non-string body returns early here. A non-200 code or a broken reply becomes a null
     * array from getSubMusics, so the default images replace any old covers.
     */
    private void initSubMusicData() {
        ContentSpeakerCloudHttp.getSubtMusicList(new SpeakerCallback() {
            @Override
            public void onResult(int resultCode, String reqUrl, @Nullable Object response) {
                if (!(response instanceof String)) {
                    Log.warn(TAG, "get sub music object is not string");
                    return;
                }
                JSONArray jsonArray = getSubMusics(resultCode, reqUrl, (String) response);
                MusicSetActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed()) {
                            Log.warn(TAG, "music set activity is destroyed");
                            return;
                        }
                        if (jsonArray == null || jsonArray.size() <= 0) {
                            Log.warn(TAG, "get sub music array count 0");
                            initSubMusicDefault();
                        } else {
                            initSubMusicImageView(jsonArray, FIND_FIRST_MUSIC_INDEX, R.id.SubMusicIconOne, R.dimen.radius_6);
                            initSubMusicImageView(jsonArray, FIND_SECOND_MUSIC_INDEX, R.id.SubMusicIconTwo, R.dimen.radius_6);
                            initSubMusicImageView(jsonArray, FIND_THIRD_MUSIC_INDEX, R.id.SubMusicIconThree, R.dimen.radius_4);
                        }
                    }
                });
            }
        });
    }

    /**
     * Follows result, then columnInfoExs, then albumsResult, and returns null at the first missing
     * step or when resultCode is not 200. reqUrl is not read.
     */
    private JSONArray getSubMusics(int resultCode, String reqUrl, @Nullable String response) {
        JSONArray array = null;
        if (resultCode != 200) {
            return array;
        }
        JSONObject responseObject = FastJsonUtils.parseObject(response);
        if (responseObject == null) {
            Log.warn(TAG, "get sub music response object null");
            return array;
        }
        JSONObject result = responseObject.getJSONObject("result");
        if (result == null) {
            Log.warn(TAG, "get sub music result error");
            return array;
        }
        JSONObject col = result.getJSONObject("columnInfoExs");
        if (col == null) {
            Log.warn(TAG, "get sub music columninfo error");
            return array;
        }
        array = col.getJSONArray("albumsResult");
        return array;
    }

    /**
     * Same rank search as the recent-play strip, but a usable entry must not be the default kid
     * music album. It must also carry a picture string that parses as a JSON object with a
     * non-empty large_thumb. A picture string that does not parse is skipped, not counted.
     */
    private void initSubMusicImageView(JSONArray jsonArray, int index, int id, int radiusID) {
        String url = "";
        int findCount = DEFAULT_FIND_NUMBER;
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            if (jsonObject == null) {
                continue;
            }
            String albumId = jsonObject.getString("albumId");
            if (!TextUtils.isEmpty(albumId) && SUB_MUSIC_DEFAULT_KID_MUSIC.equals(albumId)) {
                continue;
            }
            String picture = jsonObject.getString("picture");
            if (TextUtils.isEmpty(picture)) {
                continue;
            }
            // picture is JSON text inside a string field here, so it is parsed a second time; the
            // purchase strip reads picture as an object instead.
            JSONObject pictureObject = FastJsonUtils.parseObject(picture);
            if (pictureObject == null) {
                continue;
            }
            url = pictureObject.getString("large_thumb");
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            findCount = findCount + 1;
            if (findCount == index) {
                break;
            }
        }
        // 未找到第 index 张图片时不显示
        if (findCount != index) {
            url = "";
        }

        ImageView imageView = findViewById(id);
        if (!TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoadAdapter.loadImageFromNet(imageView, url, null,
                getResources().getDimensionPixelOffset(radiusID));
            // As in the recent-play strip, only initSubMusicDefault shows the default image again
            // once a cover has hidden it.
            ImageView defaultImageView = findViewById(R.id.SubMusicIconImageViewDefault);
            defaultImageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setImageResource(R.drawable.ic_placeholder);
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Used when albumsResult is null or empty, including after any failure in getSubMusics.
     */
    private void initSubMusicDefault() {
        ImageView imageView1 = findViewById(R.id.SubMusicIconOne);
        imageView1.setImageResource(R.drawable.ic_placeholder);
        imageView1.setVisibility(View.INVISIBLE);

        ImageView imageView2 = findViewById(R.id.SubMusicIconTwo);
        imageView2.setImageResource(R.drawable.ic_placeholder);
        imageView2.setVisibility(View.INVISIBLE);

        ImageView imageView3 = findViewById(R.id.SubMusicIconThree);
        imageView3.setImageResource(R.drawable.ic_placeholder);
        imageView3.setVisibility(View.INVISIBLE);

        ImageView ImageViewDefault = findViewById(R.id.SubMusicIconImageViewDefault);
        ImageViewDefault.setVisibility(View.VISIBLE);
    }

    /**
     * Needs a 200 code, a string body and a result object. Whether covers or defaults are shown
     * depends on recordTotal, not on the length of the item array.
     */
    private void initBuyMusicData() {
        ContentSpeakerCloudHttp.getBuyMusicList(new SpeakerCallback() {
            @Override
            public void onResult(int resultCode, String reqUrl, @Nullable Object response) {
                if (!(response instanceof String) || resultCode != 200) {
                    Log.warn(TAG, "get buy object is not string");
                    return;
                }
                JSONObject responseObject = FastJsonUtils.parseObject((String) response);
                if (responseObject == null) {
                    Log.warn(TAG, "get buy object null");
                    return;
                }
                JSONObject resultObject = responseObject.getJSONObject("result");
                if (resultObject == null) {
                    Log.warn(TAG, "get buy result null");
                    return;
                }
                MusicSetActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed()) {
                            Log.warn(TAG, "music set activity is destroyed");
                            return;
                        }
                        // A positive recordTotal combined with a missing columnInfoExs or
                        // contentSimpleInfos makes initBuyMusicImage return early, leaving all
                        // three views as they were.
                        if (getBuyMusicCount(resultObject) > 0) {
                            initBuyMusicImage(resultObject, FIND_FIRST_MUSIC_INDEX, R.id.BuyMusicIconOne, R.dimen.radius_6);
                            initBuyMusicImage(resultObject, FIND_SECOND_MUSIC_INDEX, R.id.BuyMusicIconTwo, R.dimen.radius_6);
                            initBuyMusicImage(resultObject, FIND_THIRD_MUSIC_INDEX, R.id.BuyMusicIconThree, R.dimen.radius_4);
                        } else {
                            initBuyMusicDefault();
                        }
                    }
                });
            }
        });
    }

    /**
     * Rank search over result.columnInfoExs.contentSimpleInfos. Here picture is a nested object
     * and its large_thumb is the cover URL; entries with no picture or an empty large_thumb are
     * not counted.
     */
    private void initBuyMusicImage(JSONObject resultObject, int index, int id, int radiusID) {
        String url = "";
        int findCount = DEFAULT_FIND_NUMBER;
        JSONObject columnInfoObject = resultObject.getJSONObject("columnInfoExs");
        if (columnInfoObject == null) {
            Log.warn(TAG, "get buy columnInfoObject null");
            return;
        }

        JSONArray jsonArray = columnInfoObject.getJSONArray("contentSimpleInfos");
        if (jsonArray == null) {
            Log.warn(TAG, "get buy array null");
            return;
        }
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            if (jsonObject == null) {
                Log.warn(TAG, "get buy music null");
                continue;
            }
            JSONObject pictureObject = jsonObject.getJSONObject("picture");
            if (pictureObject == null) {
                Log.warn(TAG, "get buy music picture null");
                continue;
            }
            url = pictureObject.getString("large_thumb");
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            findCount = findCount + 1;
            if (findCount == index) {
                break;
            }
        }
        // 未找到第 index 张图片时不显示
        if (findCount != index) {
            url = "";
        }

        ImageView imageView = findViewById(id);
        if (!TextUtils.isEmpty(url)) {
            ImageLoadAdapter.loadImageFromNet(imageView, url, null,
                getResources().getDimensionPixelOffset(radiusID));
            imageView.setVisibility(View.VISIBLE);
            ImageView defaultImageView = findViewById(R.id.BuyMusicIconImageViewDefault);
            defaultImageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setImageResource(R.drawable.ic_placeholder);
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reads recordTotal as a boxed Integer so that an absent field gives 0 instead of failing on
     * unboxing. A total of zero or below leads to the default images.
     */
    private int getBuyMusicCount(JSONObject resultObject) {
        int count = DEFAULT_FIND_NUMBER;
        Integer countInteger = resultObject.getInteger("recordTotal");
        if (countInteger == null) {
            return count;
        }
        count = countInteger;
        return count;
    }

    /**
     * Used when recordTotal is missing or not positive: the three covers are reset and hidden, and
     * the default image is shown.
     */
    private void initBuyMusicDefault() {
        ImageView imageView1 = findViewById(R.id.BuyMusicIconOne);
        imageView1.setImageResource(R.drawable.ic_placeholder);
        imageView1.setVisibility(View.INVISIBLE);

        ImageView imageView2 = findViewById(R.id.BuyMusicIconTwo);
        imageView2.setImageResource(R.drawable.ic_placeholder);
        imageView2.setVisibility(View.INVISIBLE);

        ImageView imageView3 = findViewById(R.id.BuyMusicIconThree);
        imageView3.setImageResource(R.drawable.ic_placeholder);
        imageView3.setVisibility(View.INVISIBLE);

        ImageView ImageViewDefault = findViewById(R.id.BuyMusicIconImageViewDefault);
        ImageViewDefault.setVisibility(View.VISIBLE);
    }

    /**
     * Puts the current speaker's device id under xinDevId, or null when no speaker is selected,
     * into the bundle. It also adds the value getCommonData returns for the secret key, then opens
     * the collection scene.
     */
    private void openMusicCollection() {
        Bundle bundle = new Bundle();
        DeviceInfoEntity deviceInfoEntity = DeviceListSingleton.getInstance().getCurrentSpeaker();
        String deviceId = deviceInfoEntity != null ? deviceInfoEntity.getXinDevId() : null;
        bundle.putString(MUSIC_COLLECTION_DEVICE_ID, deviceId);
        String secret = getCommonData(HUAWEI_MUSIC_APP_SECRET);
        bundle.putString(HUAWEI_MUSIC_APP_SECRET, secret);
        ReactNativeActivityUtil.startReactScene(this, "MusicCollectionHomepage", bundle, true);
    }

    /**
     * Reads the value stored under appKey in the data kept by DomainManagerUtils.
     */
    private String getCommonData(String appKey) {
        return DomainManagerUtils.getInstance().getCommonData(appKey);
    }

    /**
     * Returns layout flags that let content draw under the status bar. When Utils.isHuawei() is
     * true and either the tint property is set or the SDK is above P, it also keeps the current
     * visibility bits and asks for a light navigation bar. In that case it clears translucent
     * navigation and gives the navigation bar the status bar colour.
     */
    @TargetApi(28)
    private int getTranslucentFlag(Window window, int statusBarColor) {
        if (!Utils.isHuawei()) {
            return View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (RefSystemProperties.getHuaweiTint() || Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            int flag = window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            window.setNavigationBarColor(statusBarColor);
            return flag;
        }
        return View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    }

    /**
     * Translucent status is cleared first because setStatusBarColor has no effect while it is set.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets the window paint the bar colour. Both
     * branches use the same colour and differ only in the light-status bit.
     */
    private void setWindowStatusBarColor(int statusBarColor, boolean isStatusTextDark) {
        Window window = getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int flag = getTranslucentFlag(window, statusBarColor);
            if (isStatusTextDark) {
                flag = flag | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                window.setStatusBarColor(statusBarColor);
            } else {
                // The branch of getTranslucentFlag that starts from getSystemUiVisibility can
                // carry this bit over, so it is cleared explicitly for light text.
                flag = flag & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                window.setStatusBarColor(statusBarColor);
            }
            window.getDecorView().setSystemUiVisibility(flag);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    /**
     * Looks up the root layout and applies the screen-class margins. This depends on mContext
     * having been set in onCreate.
     */
    private void initWindowAttributes() {
        mRelativeLayout = findViewById(R.id.RelativeLayoutBack);
        if (mContext != null && mRelativeLayout != null) {
            updateLayoutMargin(mContext, mRelativeLayout);
        }
    }

    /**
     * 更新控件的margin
     *
     * @param context context
     * @param view    view
     */
    public static void updateLayoutMargin(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        // Pad margins come from DensityUtils.getLeftAndRightMargin and are reduced by CARD_OFFSET
        // dp on each side. Big-phone and normal screens use fixed margins of 20 dp and 8 dp.
        float[] padRelative = DensityUtils.getLeftAndRightMargin(context, 1,
            10, 0); // pad上距离左右边界占用信息
        int[] padPortLeftAndRightMargin = DensityUtils.getMargins(DensityUtils.dipToPx(padRelative[0] - CARD_OFFSET), 0,
            DensityUtils.dipToPx(padRelative[1] - CARD_OFFSET), 0);
        float[] bigPhoneRelative = DensityUtils.getLeftAndRightMargin(context, 0,
            7, 0);
        int[] padLandLeftAndRightMargin = DensityUtils.getMargins(DensityUtils.dipToPx(bigPhoneRelative[0] - CARD_OFFSET),
            DensityUtils.dipToPx((float) CARD_OFFSET), DensityUtils.dipToPx(bigPhoneRelative[1] - CARD_OFFSET), 0);
        float margin = 20.0F; // 大屏手机 左右边距 20dp
        int[] bigPhoneLeftAndRightMarginDp = DensityUtils.getMargins(DensityUtils.dipToPx(margin), 0,
            DensityUtils.dipToPx(margin), 0);
        int[] normalLeftAndRightMarginDp = DensityUtils.getMargins(DensityUtils.dipToPx(8.0F), 0,
            DensityUtils.dipToPx(8.0F), 0);

        // The four arrays go into a map keyed by screen class, and DensityUtils.updateMargin picks
        // the entry to apply to view. The pad_land key holds the array built from padRelative, and
        // pad_port holds the one built from bigPhoneRelative.
        HashMap<String, int[]> pxMap = new HashMap<>(4);
        pxMap.put("big_phone", bigPhoneLeftAndRightMarginDp);
        pxMap.put("pad_land", padPortLeftAndRightMargin);
        pxMap.put("pad_port", padLandLeftAndRightMargin);
        pxMap.put("normal", normalLeftAndRightMarginDp);
        DensityUtils.updateMargin(view, context, pxMap);
    }

    /**
     * True only when a current speaker exists and its product id is an exact member of
     * supportDeviceList. A null list or no selected speaker gives false.
     */
    private boolean judgeHasPhoeniDevice(List<String> supportDeviceList) {
        boolean hasPhoeniDevice = false;
        DeviceInfoEntity currentSpeaker = DeviceListSingleton.getInstance().getCurrentSpeaker();
        if (currentSpeaker != null && supportDeviceList != null && supportDeviceList.contains(currentSpeaker.getProdId())) {
            hasPhoeniDevice = true;
            Log.info(TAG, "supportDeviceList contains current prodId");
        } else {
            Log.info(TAG, "no contains current prodId");
        }
        return hasPhoeniDevice;
    }

    /**
     * Reads aispkAppCfg.memCenterCfgs from the IotCloudConfig JSON string and splits it on commas.
     * A missing config or an empty value falls back to
     * SpeakerDatabaseApi.SOUND_SERIES_SPEAKER_LIST. Entries are not trimmed, so a value like A, B
     * gives a second entry with a leading space that judgeHasPhoeniDevice will not match to B.
     */
    private List<String> getSupportHiresDevice() {
        Object object = DbConfig.get("IotCloudConfig");
        String supportDeviceStr = null;
        if (object instanceof String) {
            String configStr = (String) object;
            String[] path = new String[]{"aispkAppCfg", "memCenterCfgs"};
            supportDeviceStr = FastJsonUtils.getObjByPath(path, configStr, String.class);
        }
        if (TextUtils.isEmpty(supportDeviceStr)) {
            Log.info(TAG, "get support hires device is null");
            return SpeakerDatabaseApi.SOUND_SERIES_SPEAKER_LIST;
        }
        String[] split = supportDeviceStr.split(",");
        // Copied into an ArrayList so the result is resizable rather than the fixed-size view that
        // Arrays.asList returns.
        List<String> dtList = new ArrayList<>(Arrays.asList(split));
        return dtList;
    }

    /**
     * When requestCode is 1123, reruns all six cloud loads: the four preview strips and both badge
     * requests. Other request codes only reach the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1123) {
            // 需要重新刷新页面数据
            initRecentlyMusicData();
            initCollectMusicData();
            initSubMusicData();
            initBuyMusicData();
            initKugouVipState();
            initHuaweiMusicVipState();
        }
    }

    /**
     * Order matters here. applyLanguage runs before setContentView, so the layout inflates
     * afterwards. The views exist before any findViewById, mContext is set before
     * initWindowAttributes reads it, and initData fills the rows before initListView gives them to
     * the adapter. The network loads start early and update the views whenever replies arrive.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonLibUtil.applyLanguage(this, LanguageUtil.getLanguageTagInUse());
        setContentView(R.layout.activity_music_set);
        mContext = this;
        DensityUtils.setOrientation(this);

        initHeadImageView();
        initKugouVipState();
        initHuaweiMusicVipState();
        initNavigationBackImageView();
        initVipButton();
        initRecentlyPlayBackView();
        initCollectMusicBackView();
        initSubMusicBackView();
        initBuyMusicBackView();
        initData();
        initListView();
        mRedDotView = findViewById(R.id.music_set_red_hot);
        // Sets the red dot's initial state; later changes come through the event listener.
        Utils.handleRedDotDisplayStatus(mRedDotView);
        initWindowAttributes();
    }

    /**
     * Turns the setting value into display text and stores it on mAgeGroup. It then notifies the
     * adapter on the UI thread, because the value can come from the AgeGroupManager callback or
     * from the event bus.
     */
    private void updateAgeGroupText(int settingValue) {
        String ageGroupString = AgeGroupManager.getAgeGroupSettingString(settingValue);
        Log.info(TAG, "update age group text = ", ageGroupString);
        if (mAgeGroup == null) {
            return;
        }
        mAgeGroup.setSubTitle(ageGroupString);
        // 更新数据
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) {
                    Log.warn(TAG, "music set activity is destroyed");
                    return;
                }
                if (mSettingAdapter != null) {
                    mSettingAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Bus path for bind changes: recomputes the subtitle and red dot, then redraws the list
     * directly. The listener calls initKugouVipState just before this.
     */
    private void updateKuGouBindSubTitle() {
        Log.info(TAG, "updateKuGouBindSubTitle");
        setKuGouBindSubTitle();
        if (mSettingAdapter != null) {
            mSettingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unregisters the listener added in initData, so the bus stops calling into this activity
     * after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(mEventCall);
    }
}
