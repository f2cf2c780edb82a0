/*
 * Builds the music share placard, which shows cover art, a QR code for the share URL, the song
 * title and author, optional lyric lines and a device watermark, from a JSON payload and the
 * current speaker. The constructor inflates the layout, caches its views and screen width in
 * initViews, then initData validates the payload, reads its fields and fills each view. Picking
 * lyrics is a loop: editLyric opens a dialog backed by one reused SelectLyricAdapter, and
 * onConfirmClick rebuilds the content list, resizes the QR code, scrolls and reports the event.
 * Any missing input or failed load clears mIsSupportShow instead of throwing.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.adapter.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cafebabe.ImageLoader;
import cafebabe.SharedHelpers;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.share.LyricInfo;
import com.huawei.smarthome.content.speaker.callback.SelectCallBack;
import com.huawei.smarthome.content.speaker.devices.DeviceInfoEntity;
import com.huawei.smarthome.content.speaker.devices.DeviceListSingleton;
import com.huawei.smarthome.content.speaker.ui.dialog.SelectListDialog;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumnFull;
import com.huawei.smarthome.content.speaker.utils.BiReportUtil;
import com.huawei.smarthome.content.speaker.utils.BitmapUtils;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.ImageUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.ResUtil;
import com.huawei.smarthome.content.speaker.view.widget.HiResLabelLayout;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import java.util.Objects;

/**
 * 歌词模式  适配器
 *
 */
public class MusicPlacardAdapter extends PlacardBaseAdapter implements SelectCallBack {
    public static final String TAG = "MusicPlacardAdapter";

    /**
     * Width in dp subtracted from the screen width to get the cover picture height in loadPicture.
     */
    public static final int MARGIN = 92;

    public static final int MARGIN_PICTURE = 12;

    public static final int DEFAULT_POINT_COUNT = 200;

    public static final int DEFAULT_HSV_ARRAY_SIZE = 3;

    /**
     * Keys read from the input JSON. title, shareUrl and localPath are required by isValidParams,
     * and the rest fall back to null, an empty string or 0 when absent.
     */
    public static final String TITLE = "title";

    public static final String AUTHOR = "author";

    public static final String TOKEN = "currentToken";

    /**
     * Values written under KEY_MUSIC_SHARE_TYPE by reportEvent, chosen from mCurrentType and
     * whether an author is present.
     */
    public static final String SONG_TYPE = "0";

    public static final String SONG_ALBUM_TYPE = "1";

    public static final String SONG_LIST_TYPE = "2";

    public static final String ZONE_TYPE = "3";

    /**
     * Colon-joined product id lists, matched with String.contains, so a product id matches when it
     * is any substring of the list.
     */
    public static final String SPEAKER_YOYO = "0043:003R:005E:004L";

    public static final String SPEAKER_XE_PUBLIC = "001T:003T:004F:0071";

    public static final String SPEAKER_THRUSH_PRODID = "X005:X006"; // X005:X006 myna2
    public static final String PHOENIX_MINI = "X007";
    public static final String PHOENIX = "0070";

    public static final String LYRIC = "lyric";

    public static final String LABEL_INFO_LIST = "labelInfoList";

    public static final String SHARE_URL = "shareUrl";

    public static final String PROD_ID = "prodId";

    public static final String CURRENT_TYPE = "currentType";

    public static final String CURRENT_TIME = "currentTime";

    public static final String LOCAL_PATH = "localPath";

    public static final String QUALITY = "quality"; // 音质

    public static final String HI_RES = "HI_RES";

    public static final String SONG_TYPE_KG = "kg";

    public static final String SONG_SRC = "src";

    public static final String SONG_TYPE_HW = "hw";

    /**
     * Selected-line count at or above which changeQrByLyrLength switches the QR code to
     * IMAGE_QRC_MAX.
     */
    public static final int MAX_LRC_LENGTH = 10;

    /**
     * QR code edge lengths in dp, converted to pixels by setQrcImageWidth.
     */
    public static final int IMAGE_QRC_MAX = 56;

    public static final int IMAGE_QRC_MIN = 46;

    public static final int MIN_LYRICS_LENGTH = 1;

    public Activity mContext;

    public JSONObject mJsonData;

    public AutoScreenColumnFull mAutoScreenColumnFull;

    public View mPlacardView;

    // 歌词列表
    public JSONArray mLyricJsonArray;

    public JSONArray mLabelInfoList;

    public ImageView mPlacardPicture;

    public LinearLayout mPlacardLayout;

    public ScrollView mScrollView;

    public LinearLayout mContentLayout;

    public LayoutInflater mLayoutInflater;

    public ImageView mImageQrc;

    public HiResLabelLayout mHiResLabelLayout;

    public TextView mSongTitle;

    public TextView mSongAuthor;

    public String mTitle;

    public String mAuthor;

    /**
     * Width in pixels used to cap text widths and size the cover: the share dialog width on pads,
     * otherwise the full screen width.
     */
    public int mScreenWidth;

    /**
     * Set only by isValidParams from the current speaker, so every watermark and Hi-Res check
     * after it sees a non-empty id.
     */
    public String mProdId;

    public String mToken;

    public String mSrc;

    public int mCurrentType;

    public int mCurrentTime;

    public ImageView mSpeakerIcon;

    public ImageView mEntireWatermark;

    public ImageView mHiResIc;

    public TextView mQrcHint;

    public TextView mSpeakerName;

    // 选择歌词弹窗
    public SelectListDialog mSelectLyricDialog;

    public SelectLyricAdapter mSelectLyricAdapter;

    /**
     * Stays null until the first confirm, so the initial showSongInfo call shows only the title
     * block.
     */
    public List<LyricInfo> mSelectLyrics;

    /**
     * Set by showSongInfo whenever it receives a non-empty list; editLyric uses it to restore the
     * saved selection and onCancelClick passes it to clearTempSelect.
     */
    public boolean mIsSelectLyric = false; // 是否已经选择了歌词

    /**
     * Keys of the report JSON built in reportEvent.
     */
    public static final String KEY_MUSIC_SHARE_TYPE = "key_music_share_type";

    public static final String KEY_MUSIC_SHARE_SOURCE = "key_music_share_source";

    public static final String KEY_MUSIC_SHARE_AUTHOR = "key_music_share_author";

    public static final String KEY_MUSIC_SHARE_NAME = "key_music_share_name";

    public static final String KEY_SHARE_RES_ID = "key_music_share_res_id";

    public static final String KEY_MUSIC_SHARE_OPERATE = "key_music_share_operate";

    /**
     * 初始化适配器
     *
     * @param activity  音乐 activity
     * @param jsonData jsonData
     */
    public MusicPlacardAdapter(Activity activity, JSONObject jsonData) {
        // With a null argument nothing is inflated, so getPlacardView returns null and only the
        // unsupported flag tells callers not to show it.
        if (activity != null && jsonData != null) {
            this.mContext = activity;
            this.mJsonData = jsonData;
            mLayoutInflater = LayoutInflater.from(activity);
            mPlacardView = mLayoutInflater.inflate(R.layout.music_placard_layout, null);
            mAutoScreenColumnFull = new AutoScreenColumnFull(activity);
            // initViews must run first because initData writes into the cached views and uses
            // mScreenWidth to size the picture.
            initViews(mPlacardView);
            initData();
        } else {
            Log.warn(TAG, "create adapter param is null");
            mIsSupportShow = false;
        }
    }

    /**
     * 改变二维码的样式
     */
    private void changeQrByLyrLength() {
        if (mSelectLyrics == null || mImageQrc == null) {
            Log.warn(TAG, "changeQrByLyrLength return");
            return;
        }
        // At 10 or more selected lines the QR code grows to 56dp, and below that it is 46dp. For
        // example, 9 lines give 46dp, which dipToPx turns into 46 times the screen density in
        // pixels. The kg source always keeps its 56dp size.
        if (mSelectLyrics.size() >= MAX_LRC_LENGTH || SONG_TYPE_KG.equals(mSrc)) {
            setQrcImageWidth(IMAGE_QRC_MAX);
            Log.info(TAG, "set imageQrc width 56");
        } else {
            setQrcImageWidth(IMAGE_QRC_MIN);
            Log.info(TAG, "set imageQrc width 46");
        }
    }

    /**
     * 设置歌曲信息
     *
     * @param style 样式
     */
    private void addSongInfo(boolean style, boolean isAllLyrics) {
        // The right-aligned style is used when lyrics sit above the title block, and the left
        // style when only the title is shown.
        int styleLayout = style ? R.layout.song_info_layout_style_right : R.layout.song_info_layout_style_left;
        View itemView = mLayoutInflater.inflate(styleLayout, null);
        mSongTitle = itemView.findViewById(R.id.song_title);
        mSongAuthor = itemView.findViewById(R.id.song_author);
        // Caps each text width at a share of mScreenWidth. For example, at 1080 px the left style
        // allows 648 px, so a title measuring 800 px is clipped to 648 while one measuring 300 px
        // keeps 300.
        double fraction = style ? 0.5 : 0.6;
        mSongTitle.setText(mTitle);
        float trackWidth = mSongTitle.getPaint().measureText(mTitle);
        mSongTitle.getLayoutParams().width = (int) Math.min(trackWidth, mScreenWidth * fraction);
        if (ObjectUtils.isEmpty(mAuthor)) {
            mSongAuthor.setVisibility(View.GONE);
        } else {
            mSongAuthor.setVisibility(View.VISIBLE);
            mSongAuthor.setText(mAuthor);
            float authorWidth = mSongAuthor.getPaint().measureText(mAuthor);
            mSongAuthor.getLayoutParams().width = (int) Math.min(authorWidth, mScreenWidth * fraction);
        }
        // 全部歌词，必然显示歌名
        if (isAllLyrics) {
            mSongTitle.setVisibility(View.VISIBLE);
            if (!ObjectUtils.isEmpty(mAuthor)) {
                mSongAuthor.setVisibility(View.VISIBLE);
            }
        }
        // Added after any lyric views, so the title block always ends up last in the content list.
        mContentLayout.addView(itemView);
    }

    private void initData() {
        boolean isValidParams = isValidParams();
        // isValidParams has already confirmed title, shareUrl and localPath exist, so their
        // getString calls only throw on a wrong type.
        if (isValidParams) {
            try {
                mTitle = mJsonData.getString(TITLE);
                mAuthor = mJsonData.has(AUTHOR) ? mJsonData.getString(AUTHOR) : null;
                mLyricJsonArray = mJsonData.has(LYRIC) ? mJsonData.getJSONArray(LYRIC) : null;
                mLabelInfoList = mJsonData.has(LABEL_INFO_LIST) ? mJsonData.getJSONArray(LABEL_INFO_LIST) : null;
                String deviceName = "";
                MainHelpEntity mainHelpEntity = DeviceUtils.getDeviceListTable(mProdId);
                if (mainHelpEntity != null) {
                    deviceName = mainHelpEntity.getDeviceName();
                }
                Log.info(TAG, "mainHelpEntity getDeviceName:" + deviceName);
                // Started before the remaining fields are read; the watermark arrives later
                // through the loader callback, so its view may change after initData returns.
                showWatermark(deviceName);
                mToken = mJsonData.has(TOKEN) ? mJsonData.getString(TOKEN) : "";
                mSrc = mJsonData.has(SONG_SRC) ? mJsonData.getString(SONG_SRC) : "";
                mCurrentType = mJsonData.has(CURRENT_TYPE) ? mJsonData.getInt(CURRENT_TYPE) : 0;
                mCurrentTime = mJsonData.has(CURRENT_TIME) ? mJsonData.getInt(CURRENT_TIME) : 0;
                String quality = mJsonData.has(QUALITY) ? mJsonData.getString(QUALITY) : "";
                showHiRes(quality);
                createAndShowQrc(mImageQrc, mJsonData.getString(SHARE_URL));
                // mSelectLyrics is still null here, so this draws the left-style title block with
                // no lyric lines.
                showSongInfo(mSelectLyrics, false);
                loadPicture(mJsonData.getString(LOCAL_PATH));
                showQrcHint(mSrc);
            } catch (JSONException exception) {
                mIsSupportShow = false;
                Log.error(TAG, "analysis data error");
            }
        } else {
            mIsSupportShow = false;
            Log.warn(TAG, "create placard param error");
        }
    }

    /**
     * 展示HiRes
     *
     * @param quality 质量
     */
    private void showHiRes(String quality) {
        // A label list takes precedence over the quality string and leaves mHiResIc as the layout
        // set it.
        if (mLabelInfoList != null) {
            Log.info(TAG, "mLabelInfoList:", mLabelInfoList.length());
            if (mHiResLabelLayout != null) {
                mHiResLabelLayout.setLabelData(mLabelInfoList);
                mHiResLabelLayout.setVisibility(View.VISIBLE);
            }
            return;
        }
        Log.info(TAG, "quality: ", quality);
        // The icon shows only for a quality equal to HI_RES in any letter case and for a speaker
        // outside the common icon-and-name group.
        if (TextUtils.isEmpty(quality) || isCommonSpeaker() ||
            !HI_RES.equalsIgnoreCase(quality)) {
            mHiResIc.setVisibility(View.GONE);
        } else {
            mHiResIc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化控件
     *
     * @param view 总控件
     */
    private void initViews(View view) {
        mPlacardPicture = view.findViewById(R.id.placard_picture);
        mImageQrc = view.findViewById(R.id.image_qrc);
        mHiResLabelLayout = view.findViewById(R.id.label_layout);

        mSpeakerIcon = view.findViewById(R.id.speaker_icon);
        mEntireWatermark = view.findViewById(R.id.entire_watermark);
        mHiResIc = view.findViewById(R.id.hi_res_ic);
        mQrcHint = view.findViewById(R.id.qrc_hint);
        mSpeakerName = view.findViewById(R.id.speaker_name);

        mPlacardLayout = view.findViewById(R.id.content_layout);
        mScrollView = view.findViewById(R.id.scrollView);
        mContentLayout = view.findViewById(R.id.content);
        // Pads size the placard to the share dialog rather than the whole screen, so later width
        // caps and the picture height follow the dialog.
        if (mAutoScreenColumnFull.isPad()) {
            mScreenWidth = mAutoScreenColumnFull.getShareDialogWidth();
        } else {
            mScreenWidth = DensityUtils.getScreenWidthByPx(mContext);
        }
    }

    /**
     * 显示本地的水印
     *
     * @param deviceName 设备名称
     */
    private void showLocalWaterMark(String deviceName) {
        if (mSpeakerName == null || mEntireWatermark == null || mSpeakerIcon == null) {
            Log.warn(TAG, "showLocalWaterMark view is null");
            return;
        }
        // The two Phoenix ids are compared exactly and before the substring checks, so their
        // dedicated watermark is chosen first.
        if (TextUtils.equals(mProdId, PHOENIX)) {
            mEntireWatermark.setImageResource(R.drawable.phoenix_watermark);
            showEntireWatermark();
        } else if (TextUtils.equals(mProdId, PHOENIX_MINI)) { // mini
            mEntireWatermark.setImageResource(R.drawable.phoenix_mini_watemark); // 显示水印的资源
            showEntireWatermark();
        } else if (SPEAKER_THRUSH_PRODID.contains(mProdId)) { // myna2
            mEntireWatermark.setImageResource(R.drawable.myna2_watermark);
            showEntireWatermark();
        } else if (SPEAKER_YOYO.contains(mProdId)) {
            mSpeakerIcon.setImageResource(R.drawable.ic_yoyo);
            mSpeakerName.setText(ObjectUtils.isEmpty(deviceName) ? ResUtil.getInstance().getString(R.string.yoyo_speaker) : deviceName);
            setVisibility(View.VISIBLE);
        } else if (SPEAKER_XE_PUBLIC.contains(mProdId)) {
            mSpeakerIcon.setImageResource(R.drawable.ic_bage);
            mSpeakerName.setText(ObjectUtils.isEmpty(deviceName) ? ResUtil.getInstance().getString(R.string.hw_ai_speaker) : deviceName);
            setVisibility(View.VISIBLE);
        } else {
            Log.warn(TAG, "cant support device, showWatermark gone");
            // Unknown products hide the icon and name and leave the full watermark as the layout
            // set it.
            setVisibility(View.GONE);
        }
    }

    /**
     * 是否是显示图标和名称的通用音箱
     *
     * @return boolean
     */
    private boolean isCommonSpeaker() {
        // Decides which of the two watermark styles applies and hides the Hi-Res icon for these
        // speakers.
        return SPEAKER_YOYO.contains(mProdId) || SPEAKER_XE_PUBLIC.contains(mProdId);
    }

    /**
     * 显示查询歌词二维码的类型
     *
     * @param src 歌曲来源（kg 或 hw）
     */
    private void showQrcHint(String src) {
        Log.info(TAG, "showQrcHint is ", src);
        // The hint text follows the src argument while the size check below reads mSrc; initData
        // passes mSrc, so both agree there.
        if (SONG_TYPE_KG.equals(src)) {
            mQrcHint.setText(mContext.getString(R.string.scann_or_long_press_kg));
        } else {
            mQrcHint.setText(mContext.getString(R.string.scann_or_long_press_hw));
        }
        if (Objects.equals(mSrc, SONG_TYPE_KG)) { // 如果是酷狗来源，则二维码增大
            setQrcImageWidth(IMAGE_QRC_MAX);
        }
    }

    /**
     * 显示设备水印
     *
     * @param deviceName 设备名称
     */
    private void showWatermark(final String deviceName) {
        // Without a product id no address can be built, so the icon and name are hidden and no
        // load is started.
        if (TextUtils.isEmpty(mProdId)) {
            Log.warn(TAG, "showWatermark param is empty");
            setVisibility(View.GONE);
            return;
        }
        StringBuilder url = new StringBuilder();
        SharedHelpers.appendCloudRoot(url);
        // The product id and a fixed image path are combined with the cloud root to form the
        // address loaded below.
        String watermarkUrl = SharedHelpers.appendThreeStringsReturn(url, mProdId, "/list/watermark.png");
        ImageLoader.loadBitmap(watermarkUrl, new ImageLoader.BitmapListener() {
            @Override
            public void onLoaded(String url, Bitmap bitmap) {
                // A downloaded watermark is used in the style the device expects: common speakers
                // get it as the icon next to their name, and all others get it as the full
                // watermark. A null resource or a failed load falls back to the bundled local
                // watermark.
                if (bitmap == null) {
                    Log.warn(TAG, "get resource is null");
                    showLocalWaterMark(deviceName);
                    return;
                }
                Log.warn(TAG, "get resource is success");
                Drawable resource = new BitmapDrawable(mContext.getResources(), bitmap);
                if (isCommonSpeaker()) {
                    mSpeakerIcon.setImageDrawable(resource);
                    mSpeakerName.setText(deviceName);
                    setVisibility(View.VISIBLE);
                } else {
                    mEntireWatermark.setImageDrawable(resource);
                    showEntireWatermark();
                }
            }

            @Override
            public void onFailed(String url) {
                // A failed download is handled like a null bitmap, through the bundled watermarks.
                Log.info(TAG, "onLoadFailed");
                showLocalWaterMark(deviceName);
            }
        });
    }

    /**
     * setVisibility
     *
     * @param visibility 是否可见
     */
    private void setVisibility(int visibility) {
        // Touches only the icon and name pair; the full watermark view is switched by
        // showEntireWatermark.
        mSpeakerIcon.setVisibility(visibility);
        mSpeakerName.setVisibility(visibility);
    }

    /**
     * 验证参数的合法性
     *
     * @return 合法性
     */
    private boolean isValidParams() {
        // Checks run in order and stop at the first missing key, so only one warning is logged per
        // call.
        if (!mJsonData.has(TITLE)) {
            Log.warn(TAG, "title param error");
            return false;
        }
        if (!mJsonData.has(SHARE_URL)) {
            Log.warn(TAG, "share url param error");
            return false;
        }
        if (!mJsonData.has(LOCAL_PATH)) {
            Log.warn(TAG, "path param error");
            return false;
        }
        // 当前音箱，判空处理
        DeviceInfoEntity speaker = DeviceListSingleton.getInstance().getCurrentSpeaker();
        if (speaker == null || ObjectUtils.isEmpty(speaker.getProdId())) {
            Log.warn(TAG, "get currentSpeaker is null");
            mIsSupportShow = false;
            return false;
        } else {
            mProdId = speaker.getProdId();
        }
        return true;
    }

    /**
     * 加载展示图片
     *
     * @param pictureUrl 地址
     */
    private void loadPicture(String pictureUrl) {
        if (TextUtils.isEmpty(pictureUrl)) {
            Log.warn(TAG, "loadPicture pictureUrl is null");
            mIsSupportShow = false;
            return;
        }
        Bitmap bitmap;
        // Two fixed values select bundled drawables instead of a file; any other value is read as
        // a local path bounded to mScreenWidth square.
        if (Objects.equals(pictureUrl, "hires_free")) { //标识免费标签
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_content_free);
        } else if (Objects.equals(pictureUrl, "hires_default")) {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.hires_default);
        } else {
            bitmap = BitmapUtils.getLocalBitmap(pictureUrl, mScreenWidth, mScreenWidth);
        }
        // A picture that cannot be decoded marks the placard unsupported, since the layout depends
        // on it.
        if (bitmap == null) {
            Log.warn(TAG, "loadPicture bitmap is null");
            mIsSupportShow = false;
            return;
        }
        mPlacardPicture.setImageBitmap(bitmap);
        // Height is screen width minus 92dp. For example, 1080 px at density 3 gives 1080 minus
        // 276, so 804 px.
        mPlacardPicture.getLayoutParams().height = mScreenWidth - DensityUtils.dipToPx(MARGIN);
        // The background color is derived from the bitmap with DEFAULT_POINT_COUNT, so the placard
        // tint follows the cover art.
        int bitmapColor = ImageUtils.getNewBitmapColor(bitmap, DEFAULT_POINT_COUNT);
        mPlacardLayout.setBackgroundColor(bitmapColor);
        scrollToBottom(mScrollView);
    }

    /**
     * 改变二维码设置
     *
     * @param width 尺寸
     */
    private void setQrcImageWidth(int width) {
        // Both sides get the same value, so the QR code stays square.
        int valueSize = DensityUtils.dipToPx(width);
        ViewGroup.LayoutParams layoutParams = mImageQrc.getLayoutParams();
        layoutParams.width = valueSize;
        layoutParams.height = valueSize;
        mImageQrc.setLayoutParams(layoutParams);
    }

    @Override
    public View getPlacardView() {
        return mPlacardView;
    }

    @Override
    public LinearLayout getPlacardLayout() {
        return mPlacardLayout;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public boolean isSupportShow() {
        return mIsSupportShow;
    }

    /**
     * 是否支持歌词编辑
     *
     * @return 支持编辑
     */
    @Override
    public boolean isSupportLyric() {
        // True only for two or more lines, since MIN_LYRICS_LENGTH is 1.
        return mLyricJsonArray != null && mLyricJsonArray.length() > MIN_LYRICS_LENGTH;
        // 如果大于1则说明可以选择
    }

    /**
     * 选择歌词
     */
    @Override
    public void editLyric() {
        if (mLyricJsonArray == null) {
            return;
        }
        // The adapter is created once and kept, so selections survive between dialog openings;
        // mCurrentTime is passed in when it is built.
        if (mSelectLyricAdapter == null) {
            mSelectLyricAdapter = new SelectLyricAdapter(mContext, mLyricJsonArray, mCurrentTime);
        }
        // After a selection has been shown, the saved choice is copied back into the temporary one
        // so the dialog opens with it.
        if (mIsSelectLyric) {
            mSelectLyricAdapter.syncTempSelect();
        }
        // A new dialog is built each time around the shared adapter; setSelectItem runs after show
        // so the dialog is on screen when it is positioned.
        mSelectLyricDialog = new SelectListDialog(mContext, mSelectLyricAdapter, this);
        mSelectLyricDialog.show();
        mSelectLyricDialog.setSelectItem(mSelectLyricAdapter.getmSelectIndex());
    }

    @Override
    public void onDestroy() {
        // Dismisses only a showing dialog, then drops the reference either way, so a later
        // editLyric builds a fresh one.
        if (mSelectLyricDialog != null && mSelectLyricDialog.isShowing()) {
            mSelectLyricDialog.dismiss();
        }
        mSelectLyricDialog = null;
    }

    /**
     * 显示歌词内容
     *
     * @param selectList 选择的数据集
     * @param isReScroll 是否强制显示歌名和作者
     */
    public void showSongInfo(List<LyricInfo> selectList, boolean isReScroll) {
        if (mContentLayout == null || mLayoutInflater == null) {
            Log.warn(TAG, "showSongInfo is error");
            mIsSupportShow = false;
            return;
        }
        // The list is rebuilt from scratch on every call, so repeated confirms do not stack old
        // lines.
        mContentLayout.removeAllViews();
        // A null or empty selection falls back to the left-style title block alone.
        if (selectList == null || selectList.isEmpty()) {
            addSongInfo(false, isReScroll);
            return;
        }

        boolean addLyrics = false;
        mIsSelectLyric = true;
        Log.info(TAG, "showSongInfo select:%{public}d", selectList.size());
        // Null entries and unselected entries are skipped, and selected lines keep the list order.
        for (LyricInfo info : selectList) {
            if (info == null) {
                continue;
            }
            if (info.isSelect()) {
                addLyrics = true;
                View itemView = mLayoutInflater.inflate(R.layout.lyric_layout, null);
                TextView textView = itemView.findViewById(R.id.lyric_tv);
                textView.setText(info.getInfo());
                mContentLayout.addView(itemView);
            }
        }
        // The right style is used only when at least one line was added; a list with no selected
        // entries still gets the left style.
        addSongInfo(addLyrics, isReScroll);
    }

    @Override
    public void onConfirmClick() {
        if (mSelectLyricAdapter != null) {
            // The order matters: the selection is read first, the views are rebuilt from it, the
            // QR size is updated from its count, and only then is the view scrolled and the event
            // reported.
            mSelectLyrics = mSelectLyricAdapter.getSelectInfolist(); // 同步选中的歌词
            showSongInfo(mSelectLyrics, true); // 显示选中的歌词
            changeQrByLyrLength(); // 根据数量改变尺寸
            scrollToBottom(mScrollView); // 滑动到底部
            reportEvent("9");
        }
        Log.info(TAG, "onConfirmClick");
    }

    @Override
    public void onCancelClick() {
        if (mSelectLyricAdapter != null) {
            // mIsSelectLyric tells the adapter whether a confirmed selection exists to return to.
            mSelectLyricAdapter.clearTempSelect(mIsSelectLyric); // 清理掉临时选中的歌词
        }
        Log.info(TAG, "onCancelClick");
    }

    @Override
    public void reportEvent(String operate) {
        JSONObject jsonObject = new JSONObject();
        String type = "0";
        // For example, 99999 with an empty author reports SONG_LIST_TYPE and with an author
        // SONG_ALBUM_TYPE, 100000 reports ZONE_TYPE, and any other value keeps "0".
        if (mCurrentType == 99999) {
            type = ObjectUtils.isEmpty(mAuthor) ? SONG_LIST_TYPE : SONG_ALBUM_TYPE;
        } else if (mCurrentType == 100000) {
            type = ZONE_TYPE;
        }
        try {
            jsonObject.put(KEY_SHARE_RES_ID, mToken);
            jsonObject.put(KEY_MUSIC_SHARE_NAME, mTitle);
            jsonObject.put(KEY_MUSIC_SHARE_AUTHOR, mAuthor);
            jsonObject.put(KEY_MUSIC_SHARE_SOURCE, mSrc);
            jsonObject.put(KEY_MUSIC_SHARE_TYPE, type);
            jsonObject.put(KEY_MUSIC_SHARE_OPERATE, operate);
            BiReportUtil.reportTypeShare(jsonObject);
        } catch (JSONException exception) {
            Log.error(TAG, "report share exception");
        }
    }

    /**
     * 展示水印
     */
    private void showEntireWatermark() {
        // The full watermark and the icon-and-name pair are shown one at a time; this turns on the
        // former and hides the latter.
        mEntireWatermark.setVisibility(View.VISIBLE);
        mSpeakerIcon.setVisibility(View.GONE);
        mSpeakerName.setVisibility(View.GONE);
    }
}
