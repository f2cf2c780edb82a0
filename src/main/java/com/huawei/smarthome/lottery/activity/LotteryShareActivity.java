/*
 * Shows a share card for either a prize or a sign-in, then hands the card to ShareHelper for
 * sharing. onCreate picks a phone or pad layout and reads a ShareInfoBean from the intent's JSON
 * extra, using default resource strings when the extra can't be parsed. On short screens it
 * reduces the top margins. It then fills the card by shareType: prize cards show a product image
 * and names, while sign-in cards take their title, message and an optional cached background from
 * the stored lottery config. ShareHelper is built last, with a ShareBean and this activity as
 * listener. It is shown when the window gains focus, and close, success and failure all end in
 * dismiss(true).
 */
package com.huawei.smarthome.lottery.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cafebabe.ScoreDataManager;
import cafebabe.ViewShadowDrawable;
import cafebabe.ShareInfoBean;
import cafebabe.SharedHelpers;
import cafebabe.ShareHelper;
import cafebabe.JsonUtil3;
import cafebabe.AppLogger;
import cafebabe.DeviceImageLoader;
import cafebabe.SecurityHelper;
import cafebabe.PreferenceUtil;
import cafebabe.DarkModeUtils2;
import cafebabe.StringUtils2;
import cafebabe.FileNameUtil;
import cafebabe.DeviceLayoutUtils;
import cafebabe.AppContextHelper;
import cafebabe.PermissionRationaleDialog2;
import cafebabe.ScoreDataLoader;

import com.huawei.smarthome.common.db.dbtable.operationtable.LotteryConfigManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.LotteryConfigTable;
import com.huawei.smarthome.common.entity.lottery.entity.LotteryShareCardEntity;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.model.ShareBean;
import com.huawei.smarthome.operation.R;

/**
 * 展示中奖成功和签到成功的分享卡片
 */
public class LotteryShareActivity extends BaseActivity implements View.OnClickListener, ShareHelper.ShareListener {
    public static final String TAG = LotteryShareActivity.class.getSimpleName();

    public TextView mBrandNameView; //品牌名称
    public TextView mProductNameView; //产品名称
    public TextView mAdvertiseView; //广告语
    public TextView mTalkerView; //分享者
    public LinearLayout mCardLayout;
    public ImageView mCloseView; //关闭按钮
    public ImageView mProductImage;
    public TextView mWinningTitleView;

    /**
     * Set in onCreate when the screen is so short that the card's top margin reaches its 24dp
     * floor; passed on to the ShareBean.
     */
    public boolean mIsShortView = false;

    /**
     * Created at the end of onCreate. onConfigurationChanged checks it for null; the other
     * callbacks assume it already exists.
     */
    public ShareHelper mShareHelper;
    /**
     * Parsed from the intent extra. For sign-in cards, its advertiseContent and talker may be
     * overwritten with config text before display.
     */
    public ShareInfoBean mShareInfo;

    @Override
    public String getSupportRegion() {
        return "ZH";
    }

    @Override
    public void finish() {
        super.finish();
        // Uses the same fade pair as onCreate, so the exit animates like the entry.
        overridePendingTransition(R.anim.alpha_increase_animation, R.anim.alpha_decrease_animation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mShareHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        if (view.getId() == R.id.lottery_share_iv_close) {
            // 关闭
            mShareHelper.dismiss(true);
        } else {
            AppLogger.info(true, TAG, new Object[] { "No such view id" });
        }
    }

    @Override
    public void onClose() {
        AppLogger.info(true, TAG, new Object[] { "share onClose" });
        mShareHelper.dismiss(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mShareHelper != null) {
            mShareHelper.onConfigurationChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 转场动画
        overridePendingTransition(R.anim.alpha_increase_animation, R.anim.alpha_decrease_animation);

        // The pad layout is used for pad_land, or for pad_port only on a non-fold device. Every
        // other screen type, including a fold screen in pad_port, gets the phone layout.
        String screenType = DeviceLayoutUtils.getScreenType(this);
        if (StringUtils2.isEquals(screenType, "pad_land")
            || (StringUtils2.isEquals(screenType, "pad_port")
            && !DeviceLayoutUtils.isFoldScreenDevice())) {
            setContentView(R.layout.activity_lottery_share_for_pad);
        } else {
            setContentView(R.layout.activity_lottery_share);
        }
        // 获取分享信息
        Intent intent = getIntent();
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            // The extra holds a ShareInfoBean as JSON. A missing or unparseable extra yields null,
            // and a new bean carrying only the default advertise and talker strings is used
            // instead.
            mShareInfo = JsonUtil3.parseObject(safeIntent.getStringExtra("share_info_key"), ShareInfoBean.class);
            if (mShareInfo == null) {
                String defaultAdvertiseContent = getResources().getString(R.string.sign_lottery_share_advertise_content);
                String defaultTalker = getResources().getString(R.string.sign_lottery_share_talker);
                mShareInfo = new ShareInfoBean();
                mShareInfo.advertiseContent = defaultAdvertiseContent;
                mShareInfo.talker = defaultTalker;
            }
        }

        // Records that a share card has been opened. The flag is written as true once and left as
        // it is on later visits.
        if (!PreferenceUtil.getBoolean(this, "is_share_key", false)) {
            PreferenceUtil.putBoolean(this, "is_share_key", true);
        }

        // cardView
        mCardLayout = findViewById(R.id.lottery_share_ll_card);
        // productView
        mProductImage = findViewById(R.id.lottery_share_iv_product_pic);
        mBrandNameView = findViewById(R.id.lottery_share_tv_brand_name);
        mProductNameView = findViewById(R.id.lottery_share_tv_product_name);
        mAdvertiseView = findViewById(R.id.lottery_share_tv_advertise_content);
        mTalkerView = findViewById(R.id.lottery_share_tv_talker);
        mWinningTitleView = findViewById(R.id.lottery_share_tv_winning_title);
        // closeView
        mCloseView = findViewById(R.id.lottery_share_iv_close);

        // 设置关闭按钮监听
        mCloseView.setOnClickListener(this);

        // 屏幕高度不足630dp时压缩关闭按钮和分享卡片的上边距
        int screenHeight = DeviceLayoutUtils.getScreenHeightDp(this);
        // Example: at 600dp, resetSpace is 30, the close button's top margin becomes 2dp and the
        // card's becomes 42dp. At 540dp, resetSpace is 90, the close margin is clamped to 0 and
        // the card margin (72 - 90 = -18) is raised to 24, which sets mIsShortView. The card is
        // clamped only below 582dp, and the close margin is 0 at or below 598dp.
        if (screenHeight < 630) {
            int resetSpace = 630 - screenHeight;
            int closeImageMarginTop = 32 - resetSpace < 0 ? 0 : 32 - resetSpace;
            // The dp values are converted to pixels before use; the first entry is a fixed 131dp
            // and the second is the computed top margin.
            int[] closeMarginDp = {
                DeviceLayoutUtils.dipToPx(131.0f), DeviceLayoutUtils.dipToPx((float) closeImageMarginTop), 0, 0
            };
            DeviceLayoutUtils.setMargins(mCloseView, closeMarginDp);

            int cardMarginTop = 72 - resetSpace;
            if (cardMarginTop < 24) {
                mIsShortView = true;
                cardMarginTop = 24;
            }
            int[] cardMarginDp = { 0, DeviceLayoutUtils.dipToPx((float) cardMarginTop), 0, 0 };
            DeviceLayoutUtils.setMargins(mCardLayout, cardMarginDp);
        }

        ShareBean shareBean = new ShareBean();
        shareBean.setIsShortView(mIsShortView);
        int shareType = mShareInfo.shareType;
        // The ShareBean receives the advertise string as it stands now. Because Java strings are
        // immutable, a later reassignment of mShareInfo.advertiseContent in the sign-in branch
        // does not change this description.
        shareBean.setDescription(mShareInfo.advertiseContent);
        // shareType 1 is a prize card; awardType "1" selects the winning-gift style and any other
        // value selects the exchange style. Every other shareType shows the sign-in card.
        if (shareType == 1) {
            mProductImage.setVisibility(View.VISIBLE);
            if (TextUtils.equals(mShareInfo.awardType, "1")) {
                mCardLayout.setBackgroundResource(R.drawable.lottery_share_winning_gift_bgd);
                mWinningTitleView.setVisibility(View.VISIBLE);
                // 设置广告语
                mAdvertiseView.setText(mShareInfo.advertiseContent);
                // 设置分享者
                mProductNameView.setText(mShareInfo.talker);
                mTalkerView.setText(mShareInfo.talker);
                // 加载产品图
                DeviceImageLoader.loadImage(mProductImage, mShareInfo.pictureUrl, DeviceImageLoader.DEFAULT_OPTIONS);
                // These bottom and name rows belong to the lottery card and are hidden until made
                // visible here; the exchange branch uses exchange_share_bottom instead.
                LinearLayout bottomLinearLayout = findViewById(R.id.lottery_share_bottom);
                LinearLayout nameLinearLayout = findViewById(R.id.lottery_share_name_layout);
                bottomLinearLayout.setVisibility(View.VISIBLE);
                nameLinearLayout.setVisibility(View.VISIBLE);
            } else {
                mCardLayout.setBackgroundResource(R.drawable.score_exchange_share_bg);
                TextView winningPro = findViewById(R.id.exchange_share_tv_winning_app);
                TextView tvProductName = findViewById(R.id.exchange_share_tv_product_name);
                winningPro.setVisibility(View.VISIBLE);
                tvProductName.setVisibility(View.VISIBLE);
                // In dark mode, the two exchange texts are drawn at 86% opacity.
                if (DarkModeUtils2.isDarkMode()) {
                    winningPro.setAlpha(0.86f);
                    tvProductName.setAlpha(0.86f);
                }
                // The product line is the brand-name string, a space, then talker; for example,
                // brand "A" and talker "B" give "A B".
                tvProductName.setText(getString(R.string.sign_lottery_brand_name) + " " + mShareInfo.talker);
                // 加载产品图
                DeviceImageLoader.loadImage(mProductImage, mShareInfo.pictureUrl, DeviceImageLoader.DEFAULT_OPTIONS);
                LinearLayout bottomLinearLayout = findViewById(R.id.exchange_share_bottom);
                bottomLinearLayout.setVisibility(View.VISIBLE);
            }

        } else {
            // INVISIBLE rather than GONE keeps these views' space, so the sign-in card keeps the
            // same layout geometry as a prize card.
            mProductImage.setVisibility(View.INVISIBLE);
            mBrandNameView.setVisibility(View.INVISIBLE);
            mProductNameView.setVisibility(View.INVISIBLE);
            mWinningTitleView.setVisibility(View.INVISIBLE);

            // 设置卡片背景
            mCardLayout.setBackgroundResource(R.drawable.lottery_share_sign_bgd);
            // Sign-in text and background come from the stored config's share-card JSON. When the
            // config, the parsed entity or a locale string is missing or empty, the text from the
            // intent or the defaults stays.
            LotteryConfigTable config = new LotteryConfigManager().getConfig();
            if (config != null) {
                LotteryShareCardEntity shareCardInfo = JsonUtil3.parseObject(config.getShareCardInfo(),
                    LotteryShareCardEntity.class);
                if (shareCardInfo != null) {
                    String shareTitle = null;
                    String shareMessage = null;
                    boolean isChineseLocale = LanguageUtil.isChineseLocale();
                    AppLogger.info(true, TAG, new Object[]{ "isChineseLocale = ", isChineseLocale });
                    if (isChineseLocale) {
                        shareTitle = shareCardInfo.getShareTitleCn();
                        shareMessage = shareCardInfo.getShareMessageCn();
                    } else {
                        shareTitle = shareCardInfo.getShareTitleEn();
                        shareMessage = shareCardInfo.getShareMessageEn();
                    }
                    if (!TextUtils.isEmpty(shareTitle)) {
                        mShareInfo.advertiseContent = shareTitle;
                    }
                    if (!TextUtils.isEmpty(shareMessage)) {
                        mShareInfo.talker = shareMessage;
                    }
                    // The background is only read from the cache, never downloaded here. The URL,
                    // passed through SharedHelpers.appendAndBuild and then
                    // FileNameUtil.getHashName, names a file under the cache directory's
                    // operation/lottery/share_card_bg folder.
                    String shareCardBgUrl = shareCardInfo.getShareCardBgUrl();
                    if (!TextUtils.isEmpty(shareCardBgUrl)) {
                        String shareCardBgUrlName = SharedHelpers.appendAndBuild(new StringBuilder(), shareCardBgUrl);
                        if (!TextUtils.isEmpty(shareCardBgUrlName)) {
                            String shareCardBgUrlNameHash = FileNameUtil.getHashName(shareCardBgUrlName);
                            if (!TextUtils.isEmpty(shareCardBgUrlNameHash)) {
                                String filePath = AppContextHelper.getAppContext().getCacheDir().getPath()
                                    + "/operation/lottery/share_card_bg/" + shareCardBgUrlNameHash;
                                filePath = FileNameUtil.checkFilePath(filePath);
                                if (!TextUtils.isEmpty(filePath)) {
                                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                                    // decodeFile returns null for a file that is absent or cannot
                                    // be decoded; then the whole share_card_bg folder is deleted,
                                    // and the default sign-in drawable set above stays.
                                    if (bitmap == null) {
                                        FileNameUtil
                                            .deleteDir(AppContextHelper.getAppContext().getCacheDir().getPath()
                                                + "/operation/lottery/share_card_bg/");
                                    } else {
                                        // Even a decodable file is applied only when
                                        // ScoreDataManager reports the background as downloaded;
                                        // otherwise the default drawable remains.
                                        if (ScoreDataManager.getInstance().isShareBackgroundDownloaded()) {
                                            BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                                            mCardLayout.setBackground(drawable);
                                        } else {
                                            AppLogger.info(true, TAG,
                                                new Object[] { "lottery share background from cloud not available" });
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // 设置广告语
            mAdvertiseView.setText(mShareInfo.advertiseContent);
            // 设置分享者
            mTalkerView.setText(mShareInfo.talker);
            LinearLayout bottomLinearLayout = findViewById(R.id.lottery_share_bottom);
            bottomLinearLayout.setVisibility(View.VISIBLE);
            LinearLayout nameLinearLayout = findViewById(R.id.lottery_share_name_layout);
            nameLinearLayout.setVisibility(View.VISIBLE);
        }

        // Built after the card is filled; init runs here, but show waits for onWindowFocusChanged.
        mShareHelper = new ShareHelper(this, shareBean);
        mShareHelper.setShareListener(this);
        mShareHelper.init();

        String currentScreenType = DeviceLayoutUtils.getScreenType(this);
        // On pad_land, the card's bottom margin is 1.5 times the horizontal margin, and the close
        // button's end margin is half of it plus the original close margin converted from px to
        // dp. Example: a horizontal margin of 40 gives a bottom margin of 60 and an end margin of
        // 20 plus that original margin.
        if (StringUtils2.isEquals(currentScreenType, "pad_land")) {
            // pad横屏时按屏幕边距调整卡片和关闭按钮的位置
            float screenHorizontalMargin = DeviceLayoutUtils.getHorizontalMargin(this, 4, 0);
            DeviceLayoutUtils.setHorizontalMargin(mCardLayout, screenHorizontalMargin, true);
            DeviceLayoutUtils.setBottomMargin(mCardLayout, screenHorizontalMargin * 1.5f, true);
            DeviceLayoutUtils.setEndMargin(mCloseView, screenHorizontalMargin / 2
                + SecurityHelper.pxToDip(this, getResources().getDimension(R.dimen.lottery_close_image_original_margin)),
                true);
        } else if ((StringUtils2.isEquals(currentScreenType, "pad_port")
                && !DeviceLayoutUtils.isFoldScreenDevice())
            || StringUtils2.isEquals(currentScreenType, "pad_small")) {
            // Non-fold portrait pads and pad_small screens share this rule set, which requests the
            // horizontal margin with 6 and 2 instead of 4 and 0 and also enlarges the title to
            // 26sp and the brand and product names to 20sp.
            float screenHorizontalMargin = DeviceLayoutUtils.getHorizontalMargin(this, 6, 2);
            DeviceLayoutUtils.setHorizontalMargin(mCardLayout, screenHorizontalMargin, true);
            DeviceLayoutUtils.setBottomMargin(mCardLayout, screenHorizontalMargin * 1.5f, true);
            DeviceLayoutUtils.setEndMargin(mCloseView, screenHorizontalMargin / 2
                + SecurityHelper.pxToDip(this, getResources().getDimension(R.dimen.lottery_close_image_original_margin)),
                true);
            mWinningTitleView.setTextSize(26.0f);
            mBrandNameView.setTextSize(20.0f);
            mProductNameView.setTextSize(20.0f);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean isPermissionGranted = false;
        // Granted means at least one result whose first entry is 0, the value of
        // PERMISSION_GRANTED; any later entries are ignored.
        if (grantResults == null || grantResults.length < 1 || grantResults[0] != 0) {
            isPermissionGranted = false;
        } else {
            isPermissionGranted = true;
        }
        // Only request 1009 is handled, and a granted result needs no further action here.
        if (requestCode != 1009) {
            return;
        }
        if (!isPermissionGranted) {
            AppLogger.warn(true, TAG, new Object[] { "PERMISSION_REQUEST_SAVE_LOGCAT--Invalid" });
            // Below API 23 there is no runtime prompt, and while the system still allows a
            // rationale nothing is shown. Only a denial without a rationale, such as after "don't
            // ask again", opens the storage explanation dialog.
            if (Build.VERSION.SDK_INT < 23 || shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                return;
            }
            PermissionRationaleDialog2.getInstance().show(this, getResources().getString(R.string.app_permission_storage_reason),
                getResources().getString(R.string.app_permission_storage_title));
            return;
        }
    }

    @Override
    public void onSuccess() {
        AppLogger.info(true, TAG, new Object[] { "share onSuccess" });
        // Reports a fixed event id for the completed share, then closes.
        ScoreDataLoader.getInstance().reportEvent("gpy2l9ymu1r6z8cadyd8");
        mShareHelper.dismiss(true);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // show() is called on every focus gain, not only the first.
        if (hasFocus) {
            mShareHelper.show();
        }
    }

    @Override
    public void onFail() {
        AppLogger.info(true, TAG, new Object[] { "share onFail" });
        // Failure closes the same way as success, but without the event report.
        mShareHelper.dismiss(true);
    }

    /**
     * Supplies the image for ShareHelper.ShareListener: each call builds a new ViewShadowDrawable
     * from mCardLayout and returns its shadowBitmap.
     */
    @Override
    public Bitmap getShareBitmap() {
        // 给分享的卡片加阴影，得到虚影的bitmap
        ViewShadowDrawable drawable = new ViewShadowDrawable(mCardLayout);
        return drawable.shadowBitmap;
    }
}
