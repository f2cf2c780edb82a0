/*
 * Shows a two-page settings screen for a speaker: one page holds mWlanCastSwitch, the other
 * mUpnpSwitch, mSecurityUpnpSwitch and a help item, with two tabs and an indicator kept in step
 * with the pager. On start, queryState asks the device for the switch states. Replies from the BLE
 * command callback, EventBus events, device-info queries and onDataJson all go to handleData,
 * which parses the JSON and updates the switches through setSwitchState. User changes go out
 * through sendSettingData, which either writes device-info JSON (when isX003Device is true) or
 * sends a package. Before a change, the switch handler records mPendingSwitch and mSwitchCallback,
 * and handleData passes mSwitchCallback to handleResponse with every reply.
 */
package com.huawei.app.devicecontrol.activity.devices.phoenixspeaker;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import cafebabe.UpnpSecurityCancelListener;
import cafebabe.EventBus;
import cafebabe.JsonUtils;
import cafebabe.Logger;
import cafebabe.LogMasker;
import cafebabe.BleCommandCallback;
import cafebabe.NetworkStateHelper;
import cafebabe.SecureUpnpSwitchListener;
import cafebabe.TabPageChangeListener;
import cafebabe.UpnpSwitchListener;
import cafebabe.WindowUtils;
import cafebabe.WlanCastSwitchListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.view.SettingItemView;
import com.huawei.app.devicecontrol.view.custom.SwitchDescriptionView;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.ScrollAdaptedViewPager;
import com.huawei.smarthome.common.ui.view.ViewPagerIndicator;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import cafebabe.BaseResultCallback;

public class PhoenixUpnpSettingsActivity extends PhoenixBaseActivity implements View.OnClickListener {
    /**
     * Log tag, also used by the nested static classes.
     */
    public static final String TAG = PhoenixUpnpSettingsActivity.class.getSimpleName();
    /**
     * Marks mWlanCastState as not yet known; init then queries the device instead of trusting an
     * intent extra.
     */
    private static final int SWITCH_ERROR = -1;
    /**
     * Also used by SwitchCallback as the "on" value: a target state equal to 1 means checked.
     */
    private static final int SWITCH_WLAN_CAST = 1;
    private static final int SWITCH_UPNP_EXTERNAL_SWITCH = 2;
    private static final int SWITCH_UPNP_EXTERNAL_SECURITY_SWITCH = 3;
    /**
     * Logical page indexes. isRtlLayout swaps them, because initView reverses the page list.
     */
    private static final int VIEW_ONEHOP = 0;
    private static final int VIEW_UPNP = 1;

    /**
     * Starts at -1, meaning unknown. While it stays -1, setSwitchState leaves mWlanCastSwitch's
     * visibility unchanged.
     */
    public int mWlanCastState = SWITCH_ERROR;
    /**
     * Last upnpOn value read in handleData. At init it is still 0 and is only passed as the query
     * value.
     */
    public int mUpnpState;
    /**
     * Tells SwitchCallback which switch view to set. Values are 1, 2 or 3; any other value makes
     * SwitchCallback do nothing.
     */
    public int mPendingSwitch;
    /**
     * Built lazily the first time the UPnP switch is turned on, then reused. While it is showing,
     * setSwitchState ignores incoming states.
     */
    public CustomDialog mSecureDialog;
    /**
     * currently saved dialog
     */
    public CustomDialog mConfirmDialog;
    public Context mContext;
    public View mContentView;

    public SwitchDescriptionView mWlanCastSwitch;
    public SwitchDescriptionView mUpnpSwitch;
    public SwitchDescriptionView mSecurityUpnpSwitch;
    public ScrollAdaptedViewPager mViewPager;
    public ViewPagerIndicator mPageIndicator;
    public HwTextView mOneHopTab;
    public HwTextView mUpnpTab;
    public View mOneHopView;
    public View mUpnpView;
    public SwitchCallback mSwitchCallback;

    /**
     * Read from "wlanConnectStaus" in smartspeaker replies. It stays 0 until such a reply arrives,
     * so on devices where isX003Device is false, turning the UPnP switch before that reply shows
     * the disconnected toast.
     */
    public int mWlanConnectStatus;

    /**
     * Static entry points that let outside listener classes reach the activity's final methods.
     */
    public static void dispatchData(PhoenixUpnpSettingsActivity activity, String service, String data) {
        activity.handleData(service, data);
    }

    public static void dispatchSettingData(PhoenixUpnpSettingsActivity activity, String service, String data) {
        activity.sendSettingData(service, data);
    }

    public static void dispatchTabSelection(PhoenixUpnpSettingsActivity activity, int tabViewIndex) {
        activity.selectTab(tabViewIndex);
    }

    /**
     * Handles a user change of the UPnP switch; enabling it first asks for confirmation.
     */
    public static void onUpnpSwitchChanged(PhoenixUpnpSettingsActivity activity, CompoundButton button,
            boolean isChecked) {
        // isPressed lets through only changes made while the user is pressing the button, so
        // setSwitchChecked calls from setSwitchState do not trigger a send here.
        if (button != null && button.isPressed()) {
            // Record the target switch and the requested state before any result can arrive,
            // because SwitchCallback reads both when it runs.
            activity.mPendingSwitch = SWITCH_UPNP_EXTERNAL_SWITCH;
            activity.mSwitchCallback = new SwitchCallback(activity, isChecked);
            // Only devices where isX003Device is false are blocked offline. Any connect status
            // other than 1, including the initial 0 and the -1 fallback, counts as disconnected.
            if (activity.mWlanConnectStatus != 1 && !activity.isX003Device()) {
                ToastUtil.showToast(activity.mContext.getString(R.string.speaker_network_disconnected));
                // A non-zero status takes SwitchCallback's failure branch, which sets the switch
                // to the opposite of isChecked. Example: the user turns it on while offline,
                // mBackUp is true, the target state is 0, and the switch ends up unchecked.
                activity.mSwitchCallback.onResult(-10, "fail", "");
            } else if (isChecked) {
                if (activity.mSecureDialog == null) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(activity);
                    builder.style = CustomDialog.Style.NORMAL_NEW;
                    builder.cancelable = false;
                    builder.setNegativeButton(activity.mContext.getString(R.string.speaker_cancel),
                            new UpnpSecurityCancelListener(activity));
                    builder.title = activity.mContext.getString(R.string.speaker_secure_hint);
                    builder.message = activity.mContext.getString(R.string.speaker_upnp_security_tip);
                    builder.setPositiveButton(activity.mContext.getString(R.string.IDS_common_ok),
                            new OkClickListener(activity));
                    // Built only once. Later turn-on attempts reuse the same dialog with its
                    // listeners bound to this activity.
                    activity.mSecureDialog = builder.create();
                }
                WindowUtils.setWindowLayout(activity.mSecureDialog.getWindow(), activity, 2);
                activity.mSecureDialog.show();
            } else {
                // Turning off needs no confirmation and sends upnpOn = 0 at once.
                activity.sendSettingData("upnp", activity.buildIntJson("upnpOn", 0));
            }
        }
    }

    @Override
    public View createContentView() {
        if (mContentView == null) {
            mContentView = LayoutInflater.from(this).inflate(R.layout.activity_phoenix_upnp_settings, null);
        }
        return mContentView;
    }

    @Override
    public void init() {
        super.init();
        // Only logs a status of 0. Any other status goes to deviceInfoUpdater.handleErrorCode, if
        // there is an updater.
        responseCallback = new BaseResultCallback() {
            @Override
            public void onResult(int status, String msg, @Nullable Object result) {
                Logger.info(true, TAG, "errCode = ", status);
                if (status == 0) {
                    return;
                }
                if (deviceInfoUpdater == null) {
                    return;
                }
                deviceInfoUpdater.handleErrorCode(status);
            }
        };
        // A localized context used for most UI strings. Both init and initView assign it.
        mContext = createLocalizedContext(this, null);
        // Subscribes to the three event names that mEventListener handles. onDestroy removes the
        // subscription.
        EventBus.register(mEventListener, 1, "phoenix_ble_unconnect", "phoenix_upnp", "phoenix_smartspeaker");

        Intent intent = getIntent();
        // With no intent the activity finishes before any query is sent. The EventBus registration
        // above has already happened and is undone in onDestroy.
        if (intent == null) {
            Logger.warn(true, TAG, "intent is null");
            finish();
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        // A "btSwitch" extra supplies the initial state directly. If it is missing, the value
        // stays -1 and the device is queried instead.
        mWlanCastState = safeIntent.getIntExtra("btSwitch", mWlanCastState);
        if (mWlanCastState != SWITCH_ERROR) {
            // setSwitchState touches the view inside a UI runnable, so mWlanCastSwitch must
            // already have been assigned by initView.
            setSwitchState(mWlanCastSwitch, mWlanCastState);
        } else {
            queryState("smartspeaker", "hiplaySwitch", mWlanCastState);
        }
        // The UPnP state is queried under "upnp" or "speakerUpnp" depending on isX003Device.
        // handleData treats both service ids the same way.
        if (!isX003Device()) {
            queryState("upnp", "upnpOn", mUpnpState);
        } else {
            queryState("speakerUpnp", "upnpOn", mUpnpState);
        }
    }

    @Override
    public void initView() {
        if (mContentView == null) {
            mContentView = LayoutInflater.from(this).inflate(R.layout.activity_phoenix_upnp_settings, null);
        }
        mContext = createLocalizedContext(this, null);
        titleView.setTitleName(mContext.getString(R.string.speaker_upnp));
        titleView.setSettingIconVisible(View.GONE);
        mViewPager = findViewById(R.id.view_pager_cast);
        mOneHopView = LayoutInflater.from(this).inflate(R.layout.layout_audio_cast_one, null);
        TextView oneHopDescription = mOneHopView.findViewById(R.id.tv_onehop_description);
        oneHopDescription.setText(mContext.getString(R.string.speaker_cast_nfc_description));
        ImageView mainPage = mOneHopView.findViewById(R.id.iv_onehop_main);
        mainPage.setImageResource(R.drawable.speaker_cast_onehop);
        mWlanCastSwitch = mOneHopView.findViewById(R.id.switch_wlan_cast);
        mWlanCastSwitch.setTitle(getString(R.string.speaker_wlan_audio_cast_title));
        mWlanCastSwitch.setDescription(getString(R.string.speaker_wlan_audio_cast_description));
        mWlanCastSwitch.setGapLineVisibly(View.GONE);
        mWlanCastSwitch.setHwSwitchCheckedListener(new WlanCastSwitchListener(this));

        mUpnpView = LayoutInflater.from(this).inflate(R.layout.layout_audio_cast_two, null);
        mUpnpSwitch = mUpnpView.findViewById(R.id.switch_upnp);
        mUpnpSwitch.setTitle(getString(R.string.speaker_upnp_switch));
        mUpnpSwitch.setDescription(getString(R.string.speaker_upnp_switch_content));
        mUpnpSwitch.setHwSwitchCheckedListener(new UpnpSwitchListener(this));
        mSecurityUpnpSwitch = mUpnpView.findViewById(R.id.switch_upnp_security);
        mSecurityUpnpSwitch.setTitle(getString(R.string.speaker_upnp_secure_switch));
        mSecurityUpnpSwitch.setDescription(getString(R.string.speaker_upnp_secure_switch_content));
        mSecurityUpnpSwitch.setHwSwitchCheckedListener(new SecureUpnpSwitchListener(this));
        SettingItemView upnpMoreHelp = mUpnpView.findViewById(R.id.upnp_more_help);
        upnpMoreHelp.setItemName(mContext.getString(R.string.speaker_upnp_more_help));
        upnpMoreHelp.setVisibility(View.VISIBLE);
        upnpMoreHelp.setSettingItemLineVisible(View.GONE);
        upnpMoreHelp.setOnClickListener(this);
        // Page order is one-hop, then UPnP. In RTL the list is reversed so the pages read right to
        // left, and every index mapping below compensates for this.
        List<View> listView = new ArrayList<>(2);
        listView.add(mOneHopView);
        listView.add(mUpnpView);
        if (isRtlLayout()){
            Collections.reverse(listView);
        }
        ViewListPagerAdapter viewListPagerAdapter = new ViewListPagerAdapter(listView);
        mViewPager.setAdapter(viewListPagerAdapter);

        mPageIndicator = findViewById(R.id.upnp_setting_view_pager_indicator);
        mPageIndicator.setViewPager(mViewPager);
        mPageIndicator.setFades(false);
        mOneHopTab = findViewById(R.id.tv_onehop);
        mOneHopTab.setText(mContext.getString(R.string.speaker_onehop_title));
        mOneHopTab.setOnClickListener(this);
        mUpnpTab = findViewById(R.id.tv_upnp);
        mUpnpTab.setText(mContext.getString(R.string.speaker_upnp_title));
        mUpnpTab.setOnClickListener(this);
        mPageIndicator.setOnPageChangeListener(new TabPageChangeListener(this));
        // Opens on the one-hop page. That page sits at index 1 in RTL and index 0 otherwise.
        mViewPager.setCurrentItem(isRtlLayout() ? VIEW_UPNP : VIEW_ONEHOP);
        selectTab(isRtlLayout() ? VIEW_UPNP : VIEW_ONEHOP);
    }

    @Override
    public void onDataJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        handleData("speakerUpnp", jsonObject.toJSONString());
    }

    @Override
    public void onClick(View view) {
        // isRepeatedClick filters rapid repeat taps before any navigation.
        if (view == null || NetworkStateHelper.isRepeatedClick()) {
            return;
        }
        if (view.getId() == R.id.tv_onehop) {
            // Each tab maps to its page through isRtlLayout. Example: in RTL, tapping tv_onehop
            // selects index 1, which holds mOneHopView after the reversal.
            mViewPager.setCurrentItem(isRtlLayout() ? VIEW_UPNP : VIEW_ONEHOP);
            selectTab(isRtlLayout() ? VIEW_UPNP : VIEW_ONEHOP);
        } else if (view.getId() == R.id.tv_upnp) {
            mViewPager.setCurrentItem(isRtlLayout() ? VIEW_ONEHOP : VIEW_UPNP);
            selectTab(isRtlLayout() ? VIEW_ONEHOP : VIEW_UPNP);
        } else if (view.getId() == R.id.upnp_more_help) {
            Intent upnpHelpIntent = new Intent();
            upnpHelpIntent.setClassName(getPackageName(), PhoenixWebviewActivity.class.getName());
            upnpHelpIntent.putExtra("deviceId", deviceEntity.getDeviceId());
            upnpHelpIntent.putExtra("transfer_device_info_flag", JSON.toJSONString(deviceEntity));
            // The help page is opened with the device id, the serialized device entity, a page key
            // and a localized title. A missing target activity is only logged.
            upnpHelpIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            upnpHelpIntent.putExtra("showPage", "upnpMoreHelp");
            upnpHelpIntent.putExtra("title", mContext.getString(R.string.speaker_upnp_help));
            try {
                startActivity(upnpHelpIntent);
            } catch (ActivityNotFoundException exception) {
                Logger.error(true, TAG, "startUpnpMoreHelpActivity, activity not found error");
            }
        } else {
            Logger.info(true, TAG, "other click");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init.
        EventBus.unregister(mEventListener);
    }

    public EventBus.EventListener mEventListener = new EventBus.EventListener() {
        @Override
        public void onEvent(EventBus.Event event) {
            // isLegalForEvent decides whether the event is processed at all.
            if (event == null || !isLegalForEvent(event)) {
                return;
            }
            SafeIntent safeIntent = new SafeIntent(event.intent);
            switch (event.name) {
                case "phoenix_ble_unconnect":
                    // The device is no longer connected, so the screen shows a toast and closes.
                    ToastUtil.showToast(mContext.getString(R.string.common_device_offline_title));
                    finish();
                    break;
                case "phoenix_smartspeaker":
                    // Each remaining event carries its payload as a string extra named after the
                    // service. An empty payload is ignored before handleData.
                    String speakerResult = safeIntent.getStringExtra("smartspeaker");
                    if (TextUtils.isEmpty(speakerResult)) {
                        return;
                    }
                    handleData("smartspeaker", speakerResult);
                    break;
                case "phoenix_upnp":
                    String upnp = safeIntent.getStringExtra("upnp");
                    if (TextUtils.isEmpty(upnp)) {
                        return;
                    }
                    handleData("upnp", upnp);
                    break;
                default:
                    Logger.info(true, TAG, "other event.");
                    break;
            }
        }
    };

    public BleCommandCallback mCmdResultCallback = new BleCommandCallback() {
        @Override
        public void onResult(int responseCode, String service, String data) {
            // The response code is only logged. The outcome is decided in handleData from the
            // payload and service, and a null service or payload is dropped.
            Logger.info(true, TAG, "CmdSend responseCode = ", responseCode);
            if (service == null || data == null) {
                Logger.warn(true, TAG, "service == null or data == null");
                return;
            }
            handleData(service, data);
        }
    };

    /**
     * Example on an X003 device: service "upnp" with data {"upnpOn":1} is written as
     * {"speakerUpnp":{"upnpOn":1}}. Other services keep their own name as the wrapper key.
     */
    public final void sendSettingData(String service, String data) {
        if (isX003Device()) {
            JSONObject lastJson = JsonUtils.parseObject(data);
            JSONObject sendJson = new JSONObject();
            if (TextUtils.equals(service, "upnp")){
                sendJson.put("speakerUpnp", lastJson);
            } else {
                sendJson.put(service, lastJson);
            }
            setDeviceInfoJson(sendJson.toJSONString());
            return;
        }
        // Other devices get a package sent to the service, with its reply handled by
        // mCmdResultCallback.
        sendPackage(service, data, (byte) 0, (byte) 2, mCmdResultCallback);
    }

    public final void handleData(String serviceId, String data) {
        // Only a masked form of the payload is logged.
        Logger.info(true, TAG, "hiplayData = ", LogMasker.maskSensitive(data));
        // Runs before parsing, so handleResponse sees every payload together with the current
        // mSwitchCallback, even ones that fail to parse or carry an errcode.
        handleResponse(data, mSwitchCallback);
        JSONObject resultJson = null;
        try {
            // Parse failures leave resultJson null, and the method stops.
            resultJson = JSON.parseObject(data);
        } catch (JSONException | NumberFormatException exception) {
            Logger.error(true, TAG, "can not cast to JSONObject.");
        }
        if (resultJson == null) {
            return;
        }
        // Replies carrying "errcode" or "services" never change switch state.
        if (resultJson.containsKey("errcode")) {
            Logger.warn(true, TAG, "put data errcode :", resultJson.getString("errcode"));
            return;
        }
        if (resultJson.containsKey("services")) {
            Logger.warn(true, TAG, "wrong data...");
            return;
        }
        switch (serviceId) {
            case "smartspeaker":
                if (resultJson.containsKey("hiplaySwitch")) {
                    // Replaces the cached state so setSwitchState can make mWlanCastSwitch
                    // visible.
                    mWlanCastState = resultJson.getInteger("hiplaySwitch");
                    setSwitchState(mWlanCastSwitch, mWlanCastState);
                } else {
                    Logger.info(true, TAG, "not support hiplaySwitch.");
                }
                if (resultJson.containsKey("wlanConnectStaus")) {
                    // -1 is the fallback if the value can't be read, and it also counts as
                    // disconnected in onUpnpSwitchChanged.
                    mWlanConnectStatus = JsonUtils.getInt(resultJson, "wlanConnectStaus", SWITCH_ERROR);
                }
                break;
            case "upnp":
            case "speakerUpnp":
                // handleUpnpResult gets the whole reply first. The "errcode" check after it
                // repeats the one above.
                handleUpnpResult(resultJson);
                if (resultJson.containsKey("errcode")) {
                    Logger.warn(true, TAG, "put data errcode :", resultJson.getString("errcode"));
                    return;
                }
                if (resultJson.containsKey("upnpOn")) {
                    mUpnpState = resultJson.getInteger("upnpOn");
                    setSwitchState(mUpnpSwitch, mUpnpState);
                }
                // The secure state is not cached. It only drives mSecurityUpnpSwitch.
                if (resultJson.containsKey("secureAcceptOn")) {
                    int secureState = resultJson.getInteger("secureAcceptOn");
                    setSwitchState(mSecurityUpnpSwitch, secureState);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Maps any state to checked only when it equals 1. Example: 1 checks the switch, while 0, -1
     * or 2 uncheck it.
     */
    public final void setSwitchState(SwitchDescriptionView switchView, int switchState) {
        int secureView = 1;
        // While either confirmation dialog is open, incoming states are dropped, so the switch
        // keeps the position the user chose until they answer.
        if ((mSecureDialog != null && mSecureDialog.isShowing())
                || (mConfirmDialog != null && mConfirmDialog.isShowing())) {
            Logger.info(false, TAG, "ConfirmDialog is showing.");
            return;
        }
        final int state = (switchState == secureView) ? secureView : 0;
        // Replies can arrive off the main thread, so view changes are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWlanCastState != SWITCH_ERROR) {
                    mWlanCastSwitch.setVisibility(View.VISIBLE);
                }
                switchView.setSwitchChecked(state == secureView);
            }
        });
    }

    /**
     * Example on X003 devices: key and state are ignored, and the device info for serviceName is
     * fetched. A String reply with errCode 0 goes to handleData under that same name.
     */
    public final void queryState(final String serviceName, String key, int state) {
        if (isX003Device()) {
            deviceInfoUpdater.queryDeviceInfo(serviceName, deviceEntity, new BaseResultCallback() {
                @Override
                public void onResult(int errCode, String errStr, @Nullable Object data) {
                    Logger.info(true, TAG, "errCode = ", errCode);
                    if (errCode != 0) {
                        return;
                    }
                    if (data instanceof String) {
                        handleData(serviceName, (String) data);
                    } else {
                        Logger.info(true, TAG, "wrong data...");
                    }
                }
            });
            return;
        }
        // Other devices send a package built from key and state. The call differs from
        // sendSettingData's package only in the first byte argument.
        String sendData = buildObjectJson(key, state);
        sendPackage(serviceName, sendData, (byte) 1, (byte) 2, mCmdResultCallback);
    }

    public final void setTabTextColor(TextView textview, boolean isSelectState) {
        if (isSelectState) {
            textview.setTextColor(ContextCompat.getColor(this, R.color.hwsubtab_emui_subtab_text_on));
        } else {
            textview.setTextColor(ContextCompat.getColor(this, R.color.hwsubtab_emui_subtab_text_off));
        }
    }

    /**
     * Highlights tv_onehop when the index points to the one-hop page: index 0 in LTR, or any
     * non-zero index in RTL. Otherwise tv_upnp is highlighted.
     */
    public final void selectTab(int tabViewIndex) {
        if ((!isRtlLayout() && tabViewIndex == VIEW_ONEHOP) || (isRtlLayout() && tabViewIndex != VIEW_ONEHOP)) {
            setTabTextColor(mOneHopTab, true);
            setTabTextColor(mUpnpTab, false);
        } else {
            setTabTextColor(mOneHopTab, false);
            setTabTextColor(mUpnpTab, true);
        }
    }

    /**
     * OK of the security confirmation: the user accepts the risk, so UPnP is switched on (upnpOn =
     * 1), the counterpart of switching it off without confirmation.
     */
    public static class OkClickListener implements DialogInterface.OnClickListener {
        public final PhoenixUpnpSettingsActivity activity;

        public OkClickListener(PhoenixUpnpSettingsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Closes the dialog before sending, so setSwitchState, which skips updates while it is
            // showing, can apply the reply.
            if (dialog != null) {
                dialog.dismiss();
            }
            activity.sendSettingData("upnp", activity.buildIntJson("upnpOn", 1));
        }
    }

    /**
     * Applies the result of a pending switch change to the view named by mPendingSwitch. mBackUp
     * holds the checked state the user asked for.
     */
    public static class SwitchCallback implements BaseResultCallback {
        public WeakReference<PhoenixUpnpSettingsActivity> mActivityRef;
        public boolean mBackUp;

        public SwitchCallback(PhoenixUpnpSettingsActivity activity, boolean backup) {
            // Holds the activity weakly. If the activity is gone, the result is dropped.
            mActivityRef = new WeakReference<>(activity);
            mBackUp = backup;
        }

        @Override
        public void onResult(final int status, String message, Object data) {
            Logger.info(true, TAG, "SwitchCallback status = ", status);
            if (mActivityRef == null) {
                return;
            }
            final PhoenixUpnpSettingsActivity target = mActivityRef.get();
            if (target == null) {
                return;
            }
            // The view change is posted to the UI thread. mPendingSwitch is read when the runnable
            // runs, not when the result arrives.
            target.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int targetState;

                    int pendingState = target.mPendingSwitch;
                    SwitchDescriptionView switchView;
                    switch (pendingState) {
                        case SWITCH_WLAN_CAST:
                            switchView = target.mWlanCastSwitch;
                            break;
                        case SWITCH_UPNP_EXTERNAL_SWITCH:
                            switchView = target.mUpnpSwitch;
                            break;
                        case SWITCH_UPNP_EXTERNAL_SECURITY_SWITCH:
                            switchView = target.mSecurityUpnpSwitch;
                            break;
                        default:
                            return;
                    }

                    // status -111 is treated as a successful change as well
                    if (status == 0 || status == -111) {
                        // On success the switch shows the requested state: mBackUp true gives 1,
                        // which is checked.
                        targetState = mBackUp ? SWITCH_WLAN_CAST : 0;
                        switchView.setSwitchChecked(targetState == SWITCH_WLAN_CAST);
                        Logger.info(true, TAG, "Changed successfully");
                    } else {
                        // On failure the switch is set to the opposite of the request. Example: a
                        // requested turn-off (mBackUp false) gives 1, and the switch is checked
                        // again.
                        targetState = mBackUp ? 0 : SWITCH_WLAN_CAST;
                        switchView.setSwitchChecked(targetState == SWITCH_WLAN_CAST);
                        Logger.warn(true, TAG, "Changed Failure");
                    }
                }
            });
        }
    }

    /**
     * A fixed-page adapter where each page's View doubles as its key object.
     */
    public static class ViewListPagerAdapter extends PagerAdapter {
        public List<View> mViewList;

        public ViewListPagerAdapter(List<View> listView) {
            mViewList = listView;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return mViewList == null ? 0 : mViewList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            if (view == null) {
                return false;
            }
            return view.equals(object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // An out-of-range position, or a missing container or list, is logged and returns no
            // page.
            if (container == null || mViewList == null || position < 0 || position >= mViewList.size()) {
                Logger.error(true, TAG, "instantiateItem error.");
                return null;
            }
            // The same View instance is added and returned, so isViewFromObject can match it by
            // equality.
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes only View keys from an existing container. Other keys are ignored.
            if (!(object instanceof View) || container == null) {
                return;
            }
            container.removeView((View) object);
        }
    }
}
