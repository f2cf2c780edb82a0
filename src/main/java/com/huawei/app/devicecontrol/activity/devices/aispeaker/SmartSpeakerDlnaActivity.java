/*
 * Shows a two-page settings screen for a smart speaker: one page explains one-hop casting, and the
 * other holds a DLNA switch with numbered setup steps. initView builds both pages and the tabs,
 * and init reads the device entity and the initial switch value from the launching intent. init
 * uses views that initView creates, so initView must already have run. Switch state arrives three
 * ways: from the intent in init, from "phoenix_smartspeaker" bus events through handleCastData,
 * and from the device-command result in SwitchResultCallback. In right-to-left languages the page
 * list is reversed, and isReversed maps each tab to its page index.
 */
package com.huawei.app.devicecontrol.activity.devices.aispeaker;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import cafebabe.EventBus;
import cafebabe.PageChangeListener;
import cafebabe.SwitchCheckedListener;
import cafebabe.BaseResultCallback;
import cafebabe.StringUtils2;
import cafebabe.Logger2;
import cafebabe.WindowUtils;
import cafebabe.NetworkStateHelper;
import cafebabe.SmartSpeakerPresenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.app.devicecontrol.view.custom.SwitchDescriptionView;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.ScrollAdaptedViewPager;
import com.huawei.smarthome.common.ui.view.ViewPagerIndicator;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import com.huawei.smarthome.common.lib.base.LanguageUtil;

public class SmartSpeakerDlnaActivity extends BaseDeviceActivity implements View.OnClickListener {
    public static final String TAG21 = SmartSpeakerDlnaActivity.class.getSimpleName();
    public AiLifeDeviceEntity deviceEntity2;
    public CustomDialog confirmDialog;
    public List<View> pageViews;
    /**
     * Last known DLNA state, where 1 means on; the starting value -1 leaves the switch unchecked
     * until a real value arrives.
     */
    public int dlnaSwitchValue = -1;
    /**
     * True in right-to-left languages, where pageViews is reversed so the one-hop page sits at
     * index 1 instead of 0.
     */
    public boolean isReversed = false;
    public View oneHopView;
    public HwTextView oneHopTab;
    public SwitchDescriptionView dlnaSwitch;
    public View dlnaView;
    public SwitchResultCallback switchCallback;
    public SmartSpeakerPresenter deviceManager;
    public ScrollAdaptedViewPager viewPager;
    public ViewPagerIndicator viewPagerIndicator;
    public TextView upnpDescriptionThree;
    public HwTextView dlnaTab;
    public Context context;
    public View contentView4;

    /**
     * updates the tab selection of the given activity
     */
    public static void selectTab(SmartSpeakerDlnaActivity activity, int curItem) {
        activity.updateTabSelection(curItem);
    }

    /**
     * View's ClickListener
     *
     * @see View.OnClickListener
     */
    @Override
    public void onClick(View view) {
        // Null views and rapid repeat clicks are ignored, so a double tap cannot switch pages
        // twice.
        if (view != null && !NetworkStateHelper.isRepeatedClick()) {
            if (view.getId() == com.huawei.smarthome.devicecontrol.R.id.tv_onehop) {
                // The one-hop page is index 0 normally and index 1 in right-to-left layout, so the
                // tab picks the index from isReversed.
                viewPager.setCurrentItem(isReversed ? 1 : 0);
                updateTabSelection(isReversed ? 1 : 0);
            } else if (view.getId() == com.huawei.smarthome.devicecontrol.R.id.tv_upnp) {
                viewPager.setCurrentItem(isReversed ? 0 : 1);
                updateTabSelection(isReversed ? 0 : 1);
            } else {
                Logger2.info(true, TAG21, "other click");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both listeners registered in initView and init are unregistered here; deviceManager is
        // null-checked because init may have ended early or never run.
        EventBus.unregister(this.eventListener);
        if (deviceManager != null) {
            EventBus.unregister(deviceManager.mEventListener);
        }
    }

    /**
     * finish current activity
     *
     * @see Activity#finish()
     */
    @Override
    public void finish() {
        super.finish();
        // On a tablet in landscape the closing screen gets an exit animation; otherwise both
        // transitions are set to no animation.
        if (WindowUtils.isPadLandscape(this)) {
            overridePendingTransition(com.huawei.smarthome.homecommon.R.anim.no_animation, com.huawei.smarthome.homecommon.R.anim.animation_close_exit);
        } else {
            overridePendingTransition(com.huawei.smarthome.homecommon.R.anim.no_animation, com.huawei.smarthome.homecommon.R.anim.no_animation);
        }
    }

    /**
     * update tab selection
     */
    public final void updateTabSelection(int curItem) {
        // Highlights the one-hop tab when curItem points at its page, for example index 0
        // left-to-right or index 1 right-to-left; in every other case the DLNA tab is highlighted.
        if (!isReversed && curItem == 0 || isReversed && curItem != 0) {
            setTabTextColor(oneHopTab, true);
            setTabTextColor(dlnaTab, false);
        } else {
            setTabTextColor(oneHopTab, false);
            setTabTextColor(dlnaTab, true);
        }
    }

    /**
     * Applies a pushed device report to the DLNA switch; reports that do not parse, that carry
     * "errcode", or whose source is not exactly "smartspeaker" are dropped without changing state.
     */
    public static void handleCastData(SmartSpeakerDlnaActivity activity, String source, String param) {
        JSONObject jsonObject = null;
        try {
            // Parse failures are logged and leave jsonObject null, which the next check turns into
            // an early return.
            jsonObject = JSON.parseObject(param);
        } catch (JSONException | NumberFormatException e) {
            Logger2.error(true, TAG21, "can not cast to JSONObject.");
        }
        if (jsonObject == null) {
            return;
        }
        if (jsonObject.containsKey("errcode")) {
            Logger2.warn(true, TAG21, "put data errcode :", jsonObject.getString("errcode"));
            return;
        }
        String type = source;
        char c = '\uffff';
        switch (type.hashCode()) {
            case 181102102:
                if (type.equals("smartspeaker")) {
                    c = 0;
                    break;
                }
                break;
        }
        if (c == 0) {
            Logger2.info(true, TAG21, "handleCastData");
            // Only the "upnpOn" key is read here; the value is stored and then pushed to the
            // switch, so 1 checks it and any other value unchecks it.
            if (jsonObject.containsKey("upnpOn")) {
                activity.dlnaSwitchValue = jsonObject.getInteger("upnpOn");
                activity.setSwitchState(activity.dlnaSwitch, activity.dlnaSwitchValue);
            }
        }
    }

    /**
     * inflates the content view
     */
    @Override
    public View createContentView() {
        // The layout is inflated once and cached, and initView reuses the same cached view instead
        // of inflating a second copy.
        if (contentView4 == null) {
            contentView4 = LayoutInflater.from(this).inflate(com.huawei.smarthome.devicecontrol.R.layout.activity_phoenix_upnp_settings, null);
        }
        return contentView4;
    }

    /**
     * initView
     */
    @Override
    public void initView() {
        // Registers for "phoenix_smartspeaker" before the pages are built; events are handled by
        // eventListener and routed to handleCastData.
        context = this;
        EventBus.register(eventListener, 1, "phoenix_smartspeaker");
        if (contentView4 == null) {
            contentView4 = LayoutInflater.from(this).inflate(com.huawei.smarthome.devicecontrol.R.layout.activity_phoenix_upnp_settings, null);
        }
        titleView.setTitleName(context.getString(com.huawei.smarthome.devicecontrol.R.string.speaker_upnp));
        titleView.setSettingIconVisible(View.GONE);
        viewPager = (ScrollAdaptedViewPager) findViewById(com.huawei.smarthome.devicecontrol.R.id.view_pager_cast);

        oneHopView = LayoutInflater.from(this).inflate(com.huawei.smarthome.devicecontrol.R.layout.layout_audio_cast_one, null);
        TextView oneHopDes = (TextView) oneHopView.findViewById(com.huawei.smarthome.devicecontrol.R.id.tv_onehop_description);
        oneHopDes.setText(context.getString(com.huawei.smarthome.devicecontrol.R.string.speaker_cast_nfc_description));
        ImageView nfcImg = (ImageView) oneHopView.findViewById(com.huawei.smarthome.devicecontrol.R.id.iv_onehop_main);
        nfcImg.setImageResource(com.huawei.smarthome.devicecontrol.R.drawable.speaker_cast_onehop);

        dlnaView = getLayoutInflater().inflate(com.huawei.smarthome.devicecontrol.R.layout.layout_audio_cast_two, null);
        TextView dlnaContent = (TextView) dlnaView.findViewById(com.huawei.smarthome.devicecontrol.R.id.tv_image_description);
        String dlnaImage = getString(com.huawei.smarthome.devicecontrol.R.string.speaker_cast_upnp_description);
        // In the description text, each occurrence of the UPnP title string is replaced with the
        // DLNA title, so the page names DLNA throughout.
        dlnaContent.setText(dlnaImage.replace(getString(com.huawei.smarthome.devicecontrol.R.string.speaker_upnp_title), getString(com.huawei.smarthome.devicecontrol.R.string.speaker_dlna_title)));
        ImageView img = (ImageView) dlnaView.findViewById(com.huawei.smarthome.devicecontrol.R.id.iv_onehop);
        img.setImageResource(com.huawei.smarthome.devicecontrol.R.drawable.speaker_cast_dlna);
        dlnaSwitch = (SwitchDescriptionView) dlnaView.findViewById(com.huawei.smarthome.devicecontrol.R.id.switch_upnp);
        dlnaSwitch.setTitle(getString(com.huawei.smarthome.devicecontrol.R.string.speaker_dlna_title));
        dlnaSwitch.setDescription(getString(com.huawei.smarthome.devicecontrol.R.string.speaker_upnp_switch_content));
        dlnaSwitch.setGapLineVisibly(View.GONE);
        // Toggling the switch is reported through SwitchCheckedListener, which receives this
        // activity.
        dlnaSwitch.setHwSwitchCheckedListener(new SwitchCheckedListener(this));
        SwitchDescriptionView otaSwicth = (SwitchDescriptionView) dlnaView.findViewById(com.huawei.smarthome.devicecontrol.R.id.switch_upnp_security);
        // The second switch in the shared layout is hidden, and the description block and gap line
        // are made visible for this screen.
        otaSwicth.setVisibility(View.GONE);
        dlnaView.findViewById(com.huawei.smarthome.devicecontrol.R.id.upnp_gap_line).setVisibility(View.VISIBLE);
        ((LinearLayout) dlnaView.findViewById(com.huawei.smarthome.devicecontrol.R.id.ll_description)).setVisibility(View.VISIBLE);

        TextView upnpDescriptionOne = (TextView) dlnaView.findViewById(com.huawei.smarthome.devicecontrol.R.id.tv_upnp_description_one);
        String dialv = getString(com.huawei.smarthome.devicecontrol.R.string.speaker_upnp_description_one);
        String descriptionOne = dialv.replace(getString(com.huawei.smarthome.devicecontrol.R.string.speaker_upnp_title), getString(com.huawei.smarthome.devicecontrol.R.string.speaker_dlna_title));
        // The step strings are format patterns; Locale.ROOT keeps the inserted step numbers "1"
        // and "2" as plain ASCII digits whatever the device locale.
        upnpDescriptionOne.setText(String.format(Locale.ROOT, descriptionOne, "1"));

        TextView upnpDescriptionTwo = (TextView) dlnaView.findViewById(com.huawei.smarthome.devicecontrol.R.id.tv_upnp_description_two);
        upnpDescriptionTwo.setText(String.format(Locale.ROOT, getString(com.huawei.smarthome.devicecontrol.R.string.speaker_upnp_description_two), "2"));

        // Step three needs the device name and serial, which are only known in init, so this view
        // is kept in a field and filled in there.
        upnpDescriptionThree = (TextView) dlnaView.findViewById(com.huawei.smarthome.devicecontrol.R.id.tv_upnp_description_three);

        pageViews = new ArrayList<>(2);
        pageViews.add(oneHopView);
        pageViews.add(dlnaView);

        // Reversing the list puts the one-hop page last in right-to-left languages, so swiping
        // matches the reading direction; the tab mapping in onClick and updateTabSelection relies
        // on this order.
        isReversed = LanguageUtil.isRtlLanguage();
        if (isReversed) {
            Collections.reverse(pageViews);
        }
        ViewListPagerAdapter viewPagerAdapter = new ViewListPagerAdapter(pageViews);
        viewPager.setAdapter(viewPagerAdapter);
        viewPagerIndicator = (ViewPagerIndicator) findViewById(com.huawei.smarthome.devicecontrol.R.id.upnp_setting_view_pager_indicator);
        viewPagerIndicator.setViewPager(viewPager);
        viewPagerIndicator.setFades(false);
        oneHopTab = (HwTextView) findViewById(com.huawei.smarthome.devicecontrol.R.id.tv_onehop);
        oneHopTab.setText(context.getString(com.huawei.smarthome.devicecontrol.R.string.speaker_onehop_title));
        oneHopTab.setOnClickListener(this);
        dlnaTab = (HwTextView) findViewById(com.huawei.smarthome.devicecontrol.R.id.tv_upnp);
        dlnaTab.setText(context.getString(com.huawei.smarthome.devicecontrol.R.string.speaker_dlna_title));
        dlnaTab.setOnClickListener(this);
        // Page swipes reach PageChangeListener, which receives this activity so that swipes can
        // keep the tab colours in sync.
        viewPagerIndicator.setOnPageChangeListener(new PageChangeListener(this));

        // Opens on the one-hop page in either direction, at index 0 normally or index 1 when
        // reversed.
        viewPager.setCurrentItem(isReversed ? 1 : 0);
        updateTabSelection(isReversed ? 1 : 0);
    }

    @Override
    public void releaseResources() {
        return;
    }

    @Override
    public void init() {
        // The presenter's listener receives device data, rename, status and deletion events;
        // onDestroy unregisters it.
        deviceManager = new SmartSpeakerPresenter(this);
        EventBus.register(deviceManager.mEventListener, 1,
                "device_Data_Changed", "deviceNameUpdated",
                "device_Status", "device_Deleted");
        Intent intent = getIntent();
        if (intent == null) {
            Logger2.warn(true, TAG21, "intent is null");
            finish();
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        Serializable serializableExtra = safeIntent.getSerializableExtra("otherDevice");
        if (serializableExtra instanceof AiLifeDeviceEntity) {
            deviceEntity2 = (AiLifeDeviceEntity) serializableExtra;
        }
        // The screen cannot work without a device entity that carries device info, so it closes
        // immediately when either is missing.
        if (deviceEntity2 == null || deviceEntity2.getDeviceInfo() == null) {
            finish();
            return;
        }
        String deviceName = deviceEntity2.getDeviceName();
        String prodId = deviceEntity2.getProdId();
        char c = '\uffff';
        // Maps four product ids to fixed display-name prefixes: "0070" gives 0, "X007" gives 1,
        // and "X005" or "X006" give 2 or 3. Any other id keeps the name from getDeviceName.
        switch (prodId.hashCode()) {
            case 1477849:
                if (prodId.equals("0070")) {
                    c = 0;
                    break;
                }
                break;
            case 2669277:
                if (prodId.equals("X005")) {
                    c = 2;
                    break;
                }
                break;
            case 2669278:
                if (prodId.equals("X006")) {
                    c = 3;
                    break;
                }
                break;
            case 2669279:
                if (prodId.equals("X007")) {
                    c = 1;
                    break;
                }
                break;
        }
        if (c == 0) {
            deviceName = "HUAWEI Sound X-";
        } else if (c == 1) {
            deviceName = "HUAWEI Sound-";
        } else if (c == 2 || c == 3) {
            deviceName = "HUAWEI AI Speaker 2-";
        }
        String sn = deviceEntity2.getDeviceInfo().getSn();
        // Serial numbers of at least four characters are passed to StringUtils2.suffixFrom with 4;
        // empty or shorter serials are used unchanged.
        if (!TextUtils.isEmpty(sn) && sn.length() >= 4) {
            sn = StringUtils2.suffixFrom(sn, 4);
        }
        // NumberFormat uses the default locale, so step "3" is written in local digits, while the
        // step-one and step-two numbers are fixed ASCII strings.
        NumberFormat cardback = NumberFormat.getInstance();
        String backNumber = cardback.format(3L);
        upnpDescriptionThree.setText(String.format(Locale.ROOT, getString(com.huawei.smarthome.devicecontrol.R.string.speaker_upnp_description_three),
                backNumber, StringUtils2.concatPair(deviceName, sn)));

        // The intent value falls back to the current field value, so when the extra is absent the
        // field keeps -1 and the switch stays unchecked.
        dlnaSwitchValue = safeIntent.getIntExtra("dlnaSwitch", dlnaSwitchValue);
        setSwitchState(dlnaSwitch, dlnaSwitchValue);
    }

    @Override
    public NewCustomTitle initTitleView() {
        NewCustomTitle.Builder builder = new NewCustomTitle.Builder(this);
        builder.style = NewCustomTitle.Style.EMUI_TEEN;
        NewCustomTitle title = builder.build();
        title.setTitleColor(ContextCompat.getColor(this, com.huawei.smarthome.devicecontrol.R.color.custom_title_color));
        title.setTitleSize(24.0f);
        title.setBackgroundColor(ContextCompat.getColor(this, com.huawei.smarthome.devicecontrol.R.color.speaker_background));
        return title;
    }

    /**
     * reads the dlna switch value from the data base model
     *
     * @param dataBaseModel data base model
     */
    public void parseSmartSpeakerData(JSONObject dataBaseModel) {
        Logger2.info(true, TAG21, "parseSmartSpeaker");
        if (dataBaseModel == null) {
            return;
        }
        if (dataBaseModel.containsKey("dlnaSwitch")) {
            dlnaSwitchValue = dataBaseModel.getIntValue("dlnaSwitch");
        }
    }

    /**
     * flag true applies the selected sub-tab colour and false applies the unselected colour.
     */
    public final void setTabTextColor(TextView view, boolean flag) {
        if (flag) {
            view.setTextColor(ContextCompat.getColor(this, com.huawei.smarthome.devicecontrol.R.color.hwsubtab_emui_subtab_text_on));
        } else {
            view.setTextColor(ContextCompat.getColor(this, com.huawei.smarthome.devicecontrol.R.color.hwsubtab_emui_subtab_text_off));
        }
    }

    /**
     * ViewListPagerAdapter
     */
    public static class ViewListPagerAdapter extends PagerAdapter {
        /**
         * Holds the page views themselves, in display order; the same View objects are attached
         * and detached as pages come and go.
         */
        public List<View> views;

        public ViewListPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views == null ? 0 : views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
            // A page key is the page view itself, so the match is by equals on the view.
            return arg0 == null ? false : arg0.equals(arg1);
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Out-of-range positions or a missing list are logged and return null instead of
            // adding a view.
            if (container == null || views == null || position < 0 || position >= views.size()) {
                Logger2.error(true, TAG21, "instantiateItem error.");
                return null;
            }
            // Adds the stored view directly, so a page view must not already be attached to
            // another parent when it is instantiated.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem returned; non-View keys and a null
            // container are ignored.
            if (object instanceof View && container != null) {
                container.removeView((View) object);
            }
        }
    }

    /**
     * Does nothing while the confirm dialog is showing, so the on-screen state is not changed
     * under an open prompt; otherwise it posts to the UI thread because reports can arrive from
     * other threads.
     */
    public final void setSwitchState(final SwitchDescriptionView view, final int nightValue) {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            Logger2.info(false, TAG21, "ConfirmDialog is showing.");
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the value 1 checks the switch; 0, -1 and any other value uncheck it.
                view.setSwitchChecked(nightValue == 1);
            }
        });
    }

    /**
     * Builds a nested command, for example service "s", attribute "a" and value 1 give
     * {"s":{"a":1}}, and sends it through the presenter with switchCallback. deviceEntity2 must be
     * set, which init guarantees before the screen stays open.
     */
    public static void setDeviceInfo(SmartSpeakerDlnaActivity activity, String service, String attribute, int value) {
        JSONObject bodyJson = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            bodyJson.put(attribute, value);
            json.put(service, bodyJson);
        } catch (JSONException e) {
            Logger2.error(true, TAG21, "setDeviceInfo json fail");
        }
        String devId = activity.deviceEntity2.getDeviceId();
        String param = JSON.toJSONString(json);
        if (activity.deviceManager != null) {
            activity.deviceManager.setDeviceInfoWithProdId(devId, param, activity.deviceEntity2, activity.switchCallback);
        }
    }

    /**
     * Carries the state the user asked for, so the reply can either confirm it or roll the switch
     * back.
     */
    public static class SwitchResultCallback implements BaseResultCallback {
        /**
         * A weak reference so that a slow device reply does not keep a closed activity alive; the
         * reply is simply dropped once the activity is collected.
         */
        public WeakReference<SmartSpeakerDlnaActivity> activityRef;
        public boolean isOpen;

        public SwitchResultCallback(SmartSpeakerDlnaActivity activity, boolean targetState) {
            this.activityRef = new WeakReference<>(activity);
            this.isOpen = targetState;
        }

        @Override
        public void onResult(final int code, String param1, Object param2) {
            Logger2.info(true, TAG21, "SwitchCallback status = ", code);
            if (null == activityRef) {
                return;
            }

            final SmartSpeakerDlnaActivity activity = activityRef.get();
            if (null == activity) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Code 0 confirms the requested state; any other code puts the switch back to
                    // the opposite of isOpen and passes the code to the presenter's failure
                    // handling.
                    if (code == 0) {
                        activity.dlnaSwitch.setSwitchChecked(isOpen);
                        Logger2.info(true, TAG21, "Changed successfully");
                    } else {
                        activity.dlnaSwitch.setSwitchChecked(!isOpen);
                        activity.deviceManager.handleFailException(code);
                        Logger2.warn(true, TAG21, "Changed Failure");
                    }
                }
            });
        }
    }

    /**
     * this method is used for updating service type
     */
    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity serviceTypeEntity) {

    }

    /**
     * this method is used for getting service type entity
     */
    @Nullable
    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceType) {
        // This screen defines no service entities, so every service type yields null.
        return null;
    }

    /**
     * this method is used for updating status
     */
    @Override
    public void onServiceUpdated() {

    }

    /**
     * EventListener for SmartSpeakerDlnaActivity
     */
    public EventBus.EventListener eventListener = new EventBus.EventListener() {
        @Override
        public void onEvent(EventBus.Event event2) {
            // Drops null events and any event that isLegalForEvent rejects before the intent is
            // read.
            if (event2 == null) {
                return;
            }
            if (!isLegalForEvent(event2)) {
                return;
            }
            SafeIntent intent = new SafeIntent(event2.intent);
            String param;
            switch (event2.name) {
                case "phoenix_smartspeaker":
                    param = intent.getStringExtra("smartspeaker");
                    // An empty or missing "smartspeaker" payload is ignored; otherwise it is
                    // handed to handleCastData with "smartspeaker" as the source, which is the
                    // only source that method applies.
                    if (TextUtils.isEmpty(param)) {
                        return;
                    }
                    handleCastData(SmartSpeakerDlnaActivity.this, "smartspeaker", param);
                    break;
                default:
                    Logger2.info(true, TAG21, "other event.");
                    break;
            }
        }
    };
}
