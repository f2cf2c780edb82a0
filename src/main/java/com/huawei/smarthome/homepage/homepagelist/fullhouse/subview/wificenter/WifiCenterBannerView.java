/*
 * Shows a Wi-Fi center banner card that reads the gateway's link quality and online state from
 * WifiCenterBannerData and renders them as an icon, label and status text. Each constructor
 * inflates a phone or tablet layout, registers the view with FullHouseManager so data and style
 * changes are pushed back through the BannerViewCallback methods, and wires the banner layout's
 * clicks to this view. Every redraw goes through updateView, which posts its work to the UI thread
 * and reads wifiData at run time. A configuration change rebuilds the view tree but keeps
 * wifiData, so the last known state is drawn again.
 */
package com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.wificenter;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cafebabe.ActivityCleaner;
import cafebabe.AnimationAndViewUtils;
import cafebabe.AppContextHelper;
import cafebabe.BannerConfig;
import cafebabe.BannerViewCallback;
import cafebabe.ClickGuard;
import cafebabe.DeviceGroupBase;
import cafebabe.FeedbackPlayer;
import cafebabe.FullHouseManager;
import cafebabe.AppLogger;
import cafebabe.HomeGridUtils;
import cafebabe.ThemeManager;
import cafebabe.WifiCenterBannerData;
import cafebabe.WifiDetailJumpListener;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.ui.view.BlurLinearLayout;

/**
 * Wifi center banner view.
 */
public class WifiCenterBannerView extends LinearLayout implements View.OnClickListener, BannerViewCallback {
    /**
     * Log info TAG.
     */
    public static final String TAG = WifiCenterBannerView.class.getName();

    /**
     * Kept from the constructor; it is used for inflation and handed to the jump listener, and
     * onClick refuses to jump while it is null.
     */
    public Context context;

    /**
     * Wifi center view.
     */
    public View rootView;

    /**
     * Banner name in each card by data.
     */
    public TextView bannerNameView;

    /**
     * Relative layout of whole banner.
     */
    public BlurLinearLayout bannerLayout;

    /**
     * Wifi quality ImageView
     */
    public ImageView qualityImage;

    /**
     * Wifi quality TextView
     */
    public TextView qualityText;

    /**
     * Wifi status TextView
     */
    public TextView statusText;

    /**
     * Wifi status ImageView
     */
    public ImageView statusImage;

    /**
     * Wifi bean.
     */
    public WifiCenterBannerData wifiData;

    /**
     * This constructor does not fetch data from the manager, so wifiData stays null and updateView
     * does nothing until onBannerDataChange delivers data. initViews must run before
     * setOnClickListener because it assigns bannerLayout.
     */
    public WifiCenterBannerView(Context context) {
        super(context);
        this.context = context;
        initViews();
        FullHouseManager.getInstance().registerBanner(this);
        bannerLayout.setOnClickListener(this);
        updateTextColor();
    }

    public WifiCenterBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        FullHouseManager.getInstance().registerBanner(this);
        bannerLayout.setOnClickListener(this);
        updateTextColor();
        // Anything that is not WifiCenterBannerData, including null, is skipped and the card stays
        // unfilled until a data change callback arrives.
        DeviceGroupBase bannerData = FullHouseManager.getInstance().getBanner("wifiCenter");
        if (bannerData instanceof WifiCenterBannerData) {
            AppLogger.info(true, TAG, new Object[] {"initData success"});
            this.wifiData = (WifiCenterBannerData) bannerData;
            updateView();
        }
    }

    @Override
    public void updateBannerConfig(BannerConfig bannerConfig) {
        // The passed config is not used; the card is simply redrawn from the current wifiData.
        updateView();
    }

    @Override
    public void invalidateLayout() {
        if (bannerLayout != null) {
            bannerLayout.postInvalidate();
        }
    }

    @Override
    public String getBannerType() {
        return "wifiCenter";
    }

    @Override
    public void onBannerDataChange(DeviceGroupBase bannerData) {
        // Data for other banner types, or null, is ignored so it cannot replace wifiData.
        if (!(bannerData instanceof WifiCenterBannerData)) {
            return;
        }
        this.wifiData = (WifiCenterBannerData) bannerData;
        updateView();
    }

    @Override
    public void onStyleChanged() {
        updateTextColor();
    }

    /**
     * Initialization components.
     */
    public final void initViews() {
        int deviceType = HomeGridUtils.getDeviceType(context);
        // Device types above 2 use the tablet layout; 2 and below use the phone layout, e.g. type
        // 3 picks the pad view.
        if (deviceType > 2) {
            this.rootView = View.inflate(context, R.layout.house_wifi_center_banner_pad_view, this);
        } else {
            this.rootView = View.inflate(context, R.layout.house_wifi_center_banner_view, this);
        }
        // Later code uses these views without null checks, so both layouts need to provide every
        // one of these ids.
        this.bannerNameView = rootView.findViewById(R.id.banner_name);
        this.bannerLayout = rootView.findViewById(R.id.banner_layout);
        this.qualityImage = rootView.findViewById(R.id.wifi_quality_image);
        this.qualityText = rootView.findViewById(R.id.wifi_quality_text);
        this.statusText = rootView.findViewById(R.id.wifi_status_text);
        this.statusImage = rootView.findViewById(R.id.wifi_status_image);
    }

    /**
     * Set text color.
     */
    public final void updateTextColor() {
        if (this.bannerNameView != null) {
            int titleColor = ThemeManager.getInstance().getTitleColor();
            this.bannerNameView.setTextColor(titleColor);
        }
    }

    /**
     * Update view.
     */
    public final void updateView() {
        // Returning early means no redraw is queued before any data has arrived.
        if (wifiData == null) {
            return;
        }
        // Posting moves the redraw onto the UI thread, and because wifiData is read when the
        // runnable runs, the latest assigned data is what gets drawn.
        post(new Runnable() {
            @Override
            public void run() {
                bannerNameView.setText(wifiData.bannerName);
                float textSize = AppContextHelper.getDimensionById(R.dimen.cs_text_size_14sp);
                bannerNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                if (wifiData != null) {

                    // An offline gateway shows "--" with the offline icon and dims the status icon
                    // to 0.38 alpha.
                    if (wifiData.isOffline()) {
                        qualityText.setText("--");
                        qualityImage.setImageResource(R.drawable.ic_house_wlan_offline);
                        statusImage.setAlpha(0.38f);
                    } else {
                        statusImage.setAlpha(1.0f);
                        // Quality codes map 0 to better, 10 to good and 20 to poor; any other
                        // value, e.g. 5, falls to the default and is drawn like offline.
                        switch (wifiData.wifiQuality) {
                            case 0:
                                qualityText.setText(R.string.house_wifi_better);
                                qualityImage.setImageResource(R.drawable.ic_house_wlan_best);
                                break;
                            case 10:
                                qualityText.setText(R.string.house_wifi_good);
                                qualityImage.setImageResource(R.drawable.ic_house_wlan_fine);
                                break;
                            case 20:
                                qualityText.setText(R.string.house_wifi_poor);
                                qualityImage.setImageResource(R.drawable.ic_house_wlan_bad);
                                break;
                            default:
                                qualityText.setText("--");
                                qualityImage.setImageResource(R.drawable.ic_house_wlan_offline);
                                statusImage.setAlpha(0.38f);
                                break;
                        }
                    }
                }

                // Status text depends only on isOffline, not on quality, so an online gateway with
                // quality 5 shows "--" next to the online text.
                if (wifiData.isOffline()) {
                    statusText.setText(R.string.house_offline);
                } else {
                    statusText.setText(R.string.house_online);
                }
                // Invalidates the banner layout after the text and icons have changed.
                invalidateLayout();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // click too much,return
        if (ClickGuard.isFastClick()) {
            // Rapid repeated taps are dropped before any other check.
            return;
        }
        if (view != null) {
            switch (view.getId()) {
                case R.id.banner_layout:
                    if (context == null || bannerLayout == null) {
                        AppLogger.warn(true, TAG, new Object[] {"jumpWifiDetailPage parameter is null"});
                        return;
                    }
                    // Without a device entity there is nothing to open, so the tap is silently
                    // ignored; feedback is only played once every check has passed.
                    if (wifiData == null || wifiData.getDeviceEntity() == null) {
                        return;
                    }
                    FeedbackPlayer.getInstance().playFeedback(false, -1);
                    final BlurLinearLayout finalFrameLayout = bannerLayout;
                    final Context finalContext = context;
                    final AiLifeDeviceEntity finalAiLifeDeviceEntity = wifiData.getDeviceEntity();

                    // start animator
                    WifiDetailJumpListener aniC = new WifiDetailJumpListener(this, finalFrameLayout,
                        finalAiLifeDeviceEntity, finalContext);
                    // The jump itself happens in WifiDetailJumpListener, which receives this view,
                    // the layout, the device entity and the context and is driven by the
                    // single-tap animation started next.
                    ActivityCleaner.clean(finalFrameLayout);
                    AnimationAndViewUtils.playSingleTapUpAnimation(finalFrameLayout, aniC);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Method of configuration changed.
     *
     * @param newConfig configuration
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // remove all views and init view again
        removeAllViews();
        // removeAllViews discards the old children, so initViews inflates fresh ones for the new
        // configuration and reassigns every view field.
        initViews();
        // The freshly inflated banner layout has no listener yet, so the click handler must be
        // attached again here; registration with the manager is not repeated.
        bannerLayout.setOnClickListener(this);

        // Set UI data to view
        updateView();
    }
}
