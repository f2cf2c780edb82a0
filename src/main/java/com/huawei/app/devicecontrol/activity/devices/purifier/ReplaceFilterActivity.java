/*
 * Device page that shows the current product's filter help web page in a web view, together with a
 * buy button. createContentView inflates the layout once and caches it. initView then finds the
 * web view and the button inside that layout, and init builds the page URL, connects the web view
 * through DeviceWebBridge and wires the button and the title. init needs filterWebView and
 * buyButton already set by initView. The service refresh, resource release and service entity
 * hooks do nothing here.
 */
package com.huawei.app.devicecontrol.activity.devices.purifier;

import android.app.Activity;
import android.graphics.Color;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;

import androidx.annotation.NonNull;

import cafebabe.DeviceWebBridge;
import cafebabe.FilterBuyClickListener;
import cafebabe.AppLogger;
import cafebabe.SecurityHelper;
import cafebabe.WeakHandler;

import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.app.devicecontrol.view.OnDrawWebView;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.devicecontrol.R;

public class ReplaceFilterActivity extends BaseDeviceActivity {

    public static final String TAG = ReplaceFilterActivity.class.getSimpleName();

    public boolean animationPending;

    public Button buyButton;

    public String filterUrl;

    public OnDrawWebView filterWebView;

    public View filterView;

    /**
     * Static accessor for the inherited device entity, for code outside this class; the entity can
     * be null, as init checks.
     */
    public static AiLifeDeviceEntity getDeviceEntityOf(ReplaceFilterActivity activity) {
        return activity.deviceEntity;
    }

    public static class FilterHandler extends WeakHandler {

        public FilterHandler(Activity host) {
            super(host);
        }

        @Override
        public void handleMessage(Object host, Message msg) {
            Activity activity = (Activity) host;
        }
    }

    @Override
    public void init() {
        // The URL is the cloud H5 base, then the product id and "/", then "filterHelp.html". With
        // no device entity the prefix is empty, and only the file name remains.
        StringBuilder basic = new StringBuilder(16);
        String appH5Url = "";
        if (this.deviceEntity != null) {
            StringBuilder url = new StringBuilder(IotHostManager.getInstance().getCloudUrlH5());
            url.append(this.deviceEntity.getProdId());
            url.append("/");
            appH5Url = url.toString();
        }
        SecurityHelper.maskSensitive(appH5Url);
        String helpUrl = basic.append(appH5Url).append("filterHelp.html").toString();
        SecurityHelper.maskSensitive(helpUrl);
        FilterHandler filterHandler = new FilterHandler(this);
        new DeviceWebBridge(this, this.filterWebView, helpUrl, filterHandler);
        this.buyButton.setOnClickListener(new FilterBuyClickListener(this));
        this.titleView.setTitleNameAlignLeft(getString(R.string.homecommon_sdk_replace_filter));
        this.titleView.setTitleSetting(8);
        this.deviceTipFrame.setVisibility(8);
    }

    @Override
    public void initView() {
        AppLogger.info(true, TAG, "initView");
        this.filterWebView = (OnDrawWebView) this.filterView.findViewById(R.id.device_h5_filter_wbv);
        this.filterWebView.setOnDrawFinishListener(new OnDrawWebView.OnDrawFinishListener() {

            @Override
            public void onFinished() {
                // Runs after each finished draw. The slide-in plays only while animationPending is
                // set, and it clears the flag, so it plays at most once each time the flag is set.
                // The root slides in from one of its own widths to the right over 200 ms after a
                // 20 ms delay, and the web view then turns white.
                if (animationPending) {
                    animationPending = false;
                    rootView.setVisibility(4);
                    rootView.clearAnimation();
                    Animation anim = new TranslateAnimation(1, 1.0f, 1, 0.0f, 1, 0.0f, 1,
                        0.0f);
                    anim.setDuration(200L);
                    anim.setStartOffset(20L);
                    rootView.setAnimation(anim);
                    rootView.setVisibility(0);
                    filterWebView.setBackgroundColor(Color.WHITE);
                }
            }
        });
        // The web view starts transparent and stays so until an animated draw finishes.
        this.filterWebView.setBackgroundColor(0);
        this.buyButton = (Button) this.filterView.findViewById(R.id.device_filter_buy);
    }

    @Override
    public View createContentView() {
        AppLogger.info(true, TAG, "initContentView");
        // The layout is inflated only once; later calls return the same view, which initView
        // searches.
        if (this.filterView == null) {
            this.filterView = LayoutInflater.from(this).inflate(R.layout.activity_device_buy_filter, null);
        }
        return this.filterView;
    }

    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity serviceEntity) {
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceId) {
        return null;
    }

    @Override
    public NewCustomTitle initTitleView() {
        NewCustomTitle.Builder builder = new NewCustomTitle.Builder(this);
        builder.style = NewCustomTitle.Style.NORMAL;
        return builder.build();
    }

    @Override
    public void onDeviceRefresh() {
    }
}
