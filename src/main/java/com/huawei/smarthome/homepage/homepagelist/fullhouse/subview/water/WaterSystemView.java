package com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.water;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cafebabe.AppContextHelper;
import cafebabe.BannerConfig;
import cafebabe.BannerConfigItem;
import cafebabe.BannerViewCallback;
import cafebabe.ClickGuard;
import cafebabe.DeviceGroupBase;
import cafebabe.FullHouseManager;
import cafebabe.AppLogger;
import cafebabe.Placeholder;
import cafebabe.HomeGridUtils;
import cafebabe.ThemeManager;
import cafebabe.WaterBannerData;
import cafebabe.WaterSystemClickListener;
import cafebabe.WaterSystemRefreshTask;

import com.huawei.smarthome.R;

import java.util.HashMap;
import java.util.List;

/**
 * Water system banner view.
 */
public class WaterSystemView extends FrameLayout implements BannerViewCallback {
    /**
     * TAG for log.
     */
    public static final String TAG = WaterSystemView.class.getSimpleName();

    /**
     * Banner configuration
     */
    public BannerConfig bannerConfig;

    /**
     * View of banner name.
     */
    public TextView bannerNameView;

    /**
     * Banner name
     */
    public String bannerName;

    /**
     * View for the body of banner.
     */
    public LinearLayout bodyLayout;

    /**
     * Temperature layout.
     */
    public LinearLayout temperatureLayout;

    /**
     * Softened water quantity layout.
     */
    public LinearLayout softWaterQuantityLayout;

    /**
     * Purified water quantity layout.
     */
    public LinearLayout purifiedWaterQuantityLayout;

    /**
     * View of root view for resource.
     */
    public View rootView;


    /**
     * View of temperature value.
     */
    public TextView temperatureValueView;

    /**
     * View of purified water quantity unit.
     */
    public TextView purifiedUnitView;

    /**
     * View of soft water quantity value.
     */
    public TextView softWaterQuantityValueView;

    /**
     * View of purified water quantity value.
     */
    public TextView purifiedWaterQuantityValueView;

    /**
     *  Banner data.
     */
    public WaterBannerData bannerData;

    /**
     * Flow list for each item in the system.
     */
    public HashMap<String, List<Placeholder>> itemsByType;

    /**
     * Constructor for the water system.
     *
     * @param context context
     */
    public WaterSystemView(Context context) {
        // The one-argument constructor also inflates and loads the banner immediately, so a view
        // built in code shows data without further calls.
        super(context);
        initView(context);
    }

    /**
     * Constructor for the water system.
     *
     * @param context context
     * @param attrs attrs
     */
    public WaterSystemView(Context context, @Nullable AttributeSet attrs) {
        // The inflated layout attaches to this view itself, so the XML constructor needs no child
        // views declared in the including layout.
        super(context, attrs);
        initView(context);
    }

    /**
     * Refreshes the banner name of the given view.
     *
     * @param view water system view
     */
    public static void refreshBannerNameOf(WaterSystemView view) {
        // Static entry for callers that hold only the view; it fails with a NullPointerException
        // when the view is null.
        view.refreshBannerName();
    }

    /**
     * Method used to update banner configuration on. After refresh the UI.
     *
     * @param bannerConfig banner configuration
     */
    @Override
    public void updateBannerConfig(BannerConfig bannerConfig) {
        // Replacing the config rebuilds itemsByType and reposts the refresh, so the UI follows the
        // new config on the next main-thread pass.
        AppLogger.info(true, TAG, new Object[] {"updateBannerConfig"});
        this.bannerConfig = bannerConfig;
        reloadData();
    }

    @Override
    public void onStyleChanged() {
        // Only the title color follows the theme; value colors come from the layout and are not
        // touched here.
        AppLogger.info(true, TAG, new Object[] {"onStyleChanged"});
        if (this.bannerNameView != null) {
            int titleColor = ThemeManager.getInstance().getTitleColor();
            this.bannerNameView.setTextColor(titleColor);
        }
    }

    /**
     * Function to set refresh name.
     */
    public final void refreshBannerName() {
        if (this.bannerNameView == null) {
            return;
        }
        // An empty or null name leaves whatever text the view already shows instead of blanking
        // it.
        if (!TextUtils.isEmpty(this.bannerName)) {
            this.bannerNameView.setText(this.bannerName);
            // The size is read as pixels from a dimension resource and applied with
            // COMPLEX_UNIT_PX, so it is not scaled a second time by the font scale.
            float textSize = AppContextHelper
                .getDimensionById(R.dimen.cs_text_size_14sp);
            this.bannerNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    /**
     * Method for refreshing the view data
     */
    public final void scheduleRefresh() {
        // Without itemsByType no config items were read, so there is nothing to draw and no task
        // is posted.
        if (this.itemsByType == null) {
            return;
        }

        // Pass this task to main thread to update data.
        this.post(new WaterSystemRefreshTask(this));
    }

    /**
     * Method of config change.
     *
     * @param newConfig config
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // New layouts may differ by device type after a configuration change, so the view tree is
        // rebuilt rather than re-measured.
        super.onConfigurationChanged(newConfig);
        // remove all views and init view again
        removeAllViews();
        // initView registers the banner with FullHouseManager again on every configuration change.
        initView(getContext());
        // Set UI data to view
        scheduleRefresh();
    }

    /**
     * Method for set views data.
     */
    public final void reloadData() {
        // itemsByType is only replaced when the config has at least one item; with a null or empty
        // list the previous map stays in place.
        if (this.bannerConfig != null) {
            List<BannerConfigItem> bannerConfigItems = this.bannerConfig.items;
            if (bannerConfigItems != null && !bannerConfigItems.isEmpty()) {
                this.itemsByType = new HashMap<>(0);
                for (BannerConfigItem bannerConfigItem : bannerConfigItems) {
                }
            }
        }
        // Name is refreshed before the data task is posted, so the title updates synchronously
        // while values update on the next pass.
        refreshBannerName();
        scheduleRefresh();
    }

    /**
     * Method of controller.
     *
     * @param context context
     */
    public final void initView(Context context) {
        // Device type 2 selects the phone layout; every other type falls back to the pad layout.
        int deviceType = HomeGridUtils.getDeviceType(getContext());
        if (deviceType == 2) {
            this.rootView = View.inflate(getContext(), R.layout.view_water_system_layout, this);
        } else {
            this.rootView = View.inflate(getContext(), R.layout.view_water_system_pad_layout, this);
        }

        this.bannerNameView = this.rootView.findViewById(R.id.banner_name);
        this.bodyLayout = this.rootView.findViewById(R.id.water_system_body);
        this.temperatureValueView = this.rootView.findViewById(R.id.water_temperature_value_tv);
        this.softWaterQuantityValueView = this.rootView.findViewById(R.id.soft_water_quantity_value_tv);
        this.purifiedWaterQuantityValueView = this.rootView.findViewById(R.id.purified_water_quantity_value_tv);
        this.temperatureLayout = this.rootView.findViewById(R.id.water_temperature_ll);
        this.softWaterQuantityLayout = this.rootView.findViewById(R.id.soft_water_quantity_ll);
        this.purifiedWaterQuantityLayout = this.rootView.findViewById(R.id.purified_water_quantity_ll);
        this.purifiedUnitView = this.rootView.findViewById(R.id.purified_water_quantity_unit_tv);

        // The unit text is fixed to seven days, and the count 7 both chooses the plural form and
        // fills the format argument.
        Resources resources = getContext().getResources();
        this.purifiedUnitView.setText(resources.getQuantityString(
            R.plurals.house_volume_every_7_days, 7,
            7));
        // The digit font is applied only to the three numeric value views, not to labels or units.
        Typeface numberFont = Typeface.createFromAsset(context.getAssets(), "HW-digit-Bold.ttf");
        if (numberFont != null) {
            this.temperatureValueView.setTypeface(numberFont);
            this.softWaterQuantityValueView.setTypeface(numberFont);
            this.purifiedWaterQuantityValueView.setTypeface(numberFont);
        }
        // Views are recreated on configuration change, so the click listener has to be attached
        // again here each time.
        this.bodyLayout.setOnClickListener(new WaterSystemClickListener(this));
        FullHouseManager.getInstance().registerBanner(this);
        if (this.bannerNameView != null) {
            int titleColor = ThemeManager.getInstance().getTitleColor();
            this.bannerNameView.setTextColor(titleColor);
        }

        // load data
        this.bannerData = new WaterBannerData();
        // Data is loaded synchronously during construction, and its config and name overwrite any
        // config set earlier.
        this.bannerData.loadData();
        this.bannerConfig = bannerData.bannerConfig;
        this.bannerName = bannerData.bannerName;
        // init view
        reloadData();
    }

    @Override
    public String getBannerType() {
        return "water";
    }

    /**
     * Function to refresh view.
     */
    @Override
    public void onBannerDataChange(DeviceGroupBase bannerData) {
        // Notifications for other banner types are ignored, so a shared dispatcher can send every
        // change to every banner.
        if (!(bannerData instanceof WaterBannerData)) {
            return;
        }
        AppLogger.info(true, TAG, new Object[] {"onBannerDataChange"});
        // Only the stored data changes here; the config and name read at init are left as they
        // were.
        this.bannerData = (WaterBannerData) bannerData;
        scheduleRefresh();
    }

    /**
     * Resets the body scale and opens the banner when the animation ends.
     */
    public AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
        // Listener shared with the click animation; the jump happens only after the press
        // animation finishes.
        @Override
        public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);

            // reset view state
            if (bodyLayout != null) {
                // Scale is restored before jumping so the body is not left shrunk when the user
                // returns.
                bodyLayout.setScaleX(1.0F);
                bodyLayout.setScaleY(1.0F);
            }

            // A jump needs both a link type and a link URL; without either the animation just
            // ends.
            if (bannerConfig != null && bannerConfig.linkType != null && bannerConfig.linkUrl != null) {
                ClickGuard.jumpToBanner(bannerConfig, 0L, bodyLayout);
            }
        }
    };

    /**
     * Method for invalidate body layout.
     */
    @Override
    public void invalidateLayout() {
        // postInvalidate allows this to be called from a non-UI thread.
        if (this.bodyLayout != null) {
            this.bodyLayout.postInvalidate();
        }
    }
}
