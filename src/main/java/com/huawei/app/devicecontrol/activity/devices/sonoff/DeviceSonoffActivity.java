/*
 * Drives the control screen for a wall switch device with one, two or three channels, chosen in
 * init from the product id. Device reports reach refreshServiceView, which caches states in
 * mSwitchStatusMap, mAllSwitchStatusMap and mPowerLightStateMap and redraws the rows, summary line
 * and banner. Clicks read those maps and send the opposite value through sendControlCommand,
 * keeping mControlSid and mControlValue so onControlResultCode can redraw on failure. Delay data
 * starts a one-second DelayCountdownTimer that rewrites the countdown texts, and a long press
 * opens a rename dialog whose confirm listener uploads the edited service list. init reads views
 * found by initView, so initView must run first.
 */
package com.huawei.app.devicecontrol.activity.devices.sonoff;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cafebabe.CommonUtils;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceConverter;
import cafebabe.DeviceController;
import cafebabe.HttpRequestManager;
import cafebabe.JsonParser;
import cafebabe.LogUtil;
import cafebabe.NumberUtil;
import cafebabe.PreferenceUtil;
import cafebabe.ScreenUtil;
import cafebabe.SonoffDialogShowListener;
import cafebabe.SonoffGlobalLayoutListener;
import cafebabe.SonoffModifyNameCallback;
import cafebabe.StringUtil;
import cafebabe.StringUtils2;
import cafebabe.WeakHandler;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.appbar.AppBarLayout;
import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.activity.devices.DeviceSettingActivity;
import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceServiceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceStateEntity;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceTimeDelayValueEntity;
import com.huawei.smarthome.common.entity.entity.model.device.ModifyDeviceSettingInfo;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.TimerEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DelayEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DeviceSonoffPulseLengthEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DeviceSonoffPulseSwitchEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DeviceSonoffStartupEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DeviceSonoffSwitchStatusEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.dialog.EditTextDialogFragment;
import com.huawei.smarthome.common.ui.view.LoadDialog;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.view.CustomNewDialog;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class DeviceSonoffActivity extends BaseDeviceActivity
    implements View.OnClickListener, View.OnLongClickListener, AppBarLayout.OnOffsetChangedListener {
    public static final String TAG = DeviceSonoffActivity.class.getSimpleName();
    /**
     * Inflated lazily by whichever of createContentView or initView runs first; both check for
     * null, so the same view tree is reused rather than inflated twice.
     */
    public View mContentView;
    public AppBarLayout mAppBarLayout;
    public LinearLayout mAppBarContent;
    public RelativeLayout mBannerBg;
    public ImageView mDeviceIcon;
    public FrameLayout mBannerOverLayout;
    public FrameLayout mTipsLayout;
    public LinearLayout.LayoutParams mBannerLayoutParams;
    public RelativeLayout.LayoutParams mIconLayoutParams;
    public LinearLayout mFunctionTimeLayout;
    public TextView mFunctionTime;
    public TextView mFunctionName;
    public ImageView mPowerIcon;
    public LinearLayout mAllOnOffLayout;
    public LinearLayout mAllOnLayout;
    public LinearLayout mAllOffLayout;
    public String mSwitchOneName;
    public String mSwitchTwoName;
    public String mSwitchThreeName;
    public RelativeLayout mStatusLayout;
    public TextView mStatusText;
    public String mStatusStr;
    public TextView mProductName;
    public TextView mAllOnText;
    public TextView mAllOnStatus;
    public CheckBox mAllOnCheckBox;
    public TextView mAllOffText;
    public TextView mAllOffStatus;
    public CheckBox mAllOffCheckBox;
    public LinearLayout mSwitchOneTwoLayout;
    public LinearLayout mSwitchOneLayout;
    public TextView mSwitchOneNameText;
    public TextView mSwitchOneStatus;
    public CheckBox mSwitchOneCheckBox;
    public LinearLayout mSwitchTwoLayout;
    public TextView mSwitchTwoNameText;
    public TextView mSwitchTwoStatus;
    public CheckBox mSwitchTwoCheckBox;
    public LinearLayout mThreeSwitchLayout;
    public LinearLayout mSwitchThreeLayout;
    public TextView mSwitchThreeNameText;
    public TextView mSwitchThreeStatus;
    public CheckBox mSwitchThreeCheckBox;
    public TextView mThreeTimerText;
    public TextView mThreeTimerStatus;
    public CheckBox mThreeTimerCheckBox;
    public TextView mThreeDelayText;
    public TextView mThreeDelayStatus;
    public CheckBox mThreeDelayCheckBox;
    public TextView mThreePowerLightText;
    public TextView mThreePowerLightStatus;
    public CheckBox mThreePowerLightCheckBox;
    public LinearLayout mForSwitchLayout;
    public LinearLayout mSwitchThreeAndForLayout;
    public LinearLayout mForSwitchThreeLayout;
    public CheckBox mForSwitchThreeCheckBox;
    public LinearLayout mForSwitchForLayout;
    public CheckBox mForSwitchForCheckBox;
    public TextView mForPowerLightText;
    public TextView mForPowerLightStatus;
    public CheckBox mForPowerLightCheckBox;
    public TextView mForTimerText;
    public TextView mForTimerStatus;
    public CheckBox mForTimerCheckBox;
    public TextView mForDelayText;
    public TextView mForDelayStatus;
    public CheckBox mForDelayCheckBox;
    public boolean mIsFirstEnter;
    public boolean mIsTimerEnable;
    public boolean mIsDelaySwitchOpen;
    /**
     * Written as a side effect of formatCountdown from the switch state passed in, and read by
     * DelayCountdownTimer.onTick right after showFunctionTime to choose the open or close wording
     * of the status line.
     */
    public boolean mIsCountdownSwitchOn;
    public int mBannerHeight;
    /**
     * Collapsing range of the app bar in pixels; onOffsetChanged divides by it, and while it is 0
     * the title colour is left unchanged.
     */
    public int mMaxOffset;
    public float mOffsetRatio;
    public CustomNewDialog.Builder mDialogBuilder;
    public CustomNewDialog mEditNameDialog;
    /**
     * Last result code delivered by InputMethodResultReceiver; UiHandler message 5 only opens the
     * soft keyboard while this is negative, and the field starts at 0.
     */
    public int mInputMethodResult;
    public UiHandler mUiHandler;
    public String mProductId;
    /**
     * Keyed by "switch1" to "switch3", value 1 meaning on. refreshServiceView fills it;
     * updateSwitchStatus, controlSwitch, the delay screens and DelayCountdownTimer read it, so a
     * switch not yet reported is simply absent.
     */
    public HashMap<String, Integer> mSwitchStatusMap;
    /**
     * Holds the latest "switchOn" and "switchOff" states; controlSwitch falls back to it when the
     * service id is not one of the single switches.
     */
    public Map<String, Integer> mAllSwitchStatusMap;
    public Map<String, Integer> mPowerLightStateMap;
    public String mModifySid;
    public LoadDialog mProgressDialog;
    /**
     * Service id and value of the last command sent; onControlResultCode uses both to redraw the
     * matching row when the device reports an error.
     */
    public String mControlSid;
    public int mControlValue;
    public DelayCountdownTimer mDelayCountdownTimer;
    /**
     * Time string of the pending delay per switch, reset to empty on every delay refresh; an empty
     * value makes DelayCountdownTimer hide that switch's status text.
     */
    public String mSwitchOneDelayTime;
    public String mSwitchTwoDelayTime;
    public String mSwitchThreeDelayTime;
    /**
     * Remaining milliseconds per switch computed at the last delay refresh; onTick compares them
     * with the first entry of mDelayEndTimeList to find which switch's delay ends first.
     */
    public long mSwitchOneLeftTime;
    public long mSwitchTwoLeftTime;
    public long mSwitchThreeLeftTime;
    /**
     * Remaining times of all pending delays, sorted ascending in refreshDeviceDelayInfo so index 0
     * is the delay that ends soonest.
     */
    public List<Long> mDelayEndTimeList;
    public RelativeLayout mThreeTimerView;
    public RelativeLayout mThreeDelayView;
    public RelativeLayout mThreePowerLightView;
    public RelativeLayout mTimerView;
    public RelativeLayout mDelayView;
    public RelativeLayout mPowerLightView;
    /**
     * Localized open or close word for each switch's pending delay; it is appended to the
     * countdown and compared against the open string in showFunctionTime.
     */
    public String mSwitchOneDelayAction;
    public String mSwitchTwoDelayAction;
    public String mSwitchThreeDelayAction;
    /**
     * Preference key for the one-time tips; init replaces this default with the device id for
     * every product except 113G, so the tips show once per device.
     */
    public String mFirstEnterKey = "mIsFirstEnter";
    /**
     * Number of channels, 1 until init matches product 113G to 1, 123R to 2 or 123S to 3; any
     * other product keeps 1.
     */
    public int mSwitchCount = 1;
    // 0: all off, 1: all on, 2: partly on
    public int mStatusType = 0;

    /**
     * Clears and hides a status text only if it is still visible, so repeated calls on every timer
     * tick cost nothing once it is gone.
     */
    public static void hideStatusText(DeviceSonoffActivity activity, TextView view) {
        if (view.getVisibility() != View.GONE) {
            view.setText("");
            view.setSelected(false);
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public View createContentView() {
        if (mContentView == null) {
            mContentView = LayoutInflater.from(this).inflate(R.layout.activity_device_sonoff, null);
        }
        return mContentView;
    }

    /**
     * Counts the switches reported as 1 and turns the count into mStatusType and the summary
     * string. A single-switch device gets type 0 or 2 with closed or opened text. With several
     * switches, all on gives type 1, none gives type 0, and anything between gives type 2; for
     * example three switches with switch1 and switch3 on yield onCount 2 and the mixed on-and-off
     * text. The all-on and all-off checkboxes follow the result, and the banner is redrawn last so
     * its colours match mStatusType.
     */
    public final void updateSwitchStatus() {
        HashMap<String, Integer> switchStatusMap = mSwitchStatusMap;
        if (switchStatusMap == null) {
            return;
        }
        Iterator<String> iterator = switchStatusMap.keySet().iterator();
        int onCount = 0;
        while (iterator.hasNext()) {
            if (mSwitchStatusMap.get(iterator.next()).intValue() == 1) {
                onCount++;
            }
        }
        int switchCount = mSwitchCount;
        if (switchCount == 1) {
            if (onCount == 0) {
                mStatusType = 0;
                mStatusStr = getString(R.string.btn_closed);
            } else {
                mStatusType = 2;
                mStatusStr = getString(R.string.btn_opened);
            }
        } else if (onCount == switchCount) {
            mStatusType = 1;
            mStatusStr = getString(R.string.all_on);
            updateSwitchState(1, mAllOnText, mAllOnStatus, mAllOnCheckBox);
            updateSwitchState(0, mAllOffText, mAllOffStatus, mAllOffCheckBox);
        } else if (onCount == 0) {
            mStatusType = 0;
            mStatusStr = getString(R.string.all_off);
            updateSwitchState(1, mAllOffText, mAllOffStatus, mAllOffCheckBox);
            updateSwitchState(0, mAllOnText, mAllOnStatus, mAllOnCheckBox);
        } else {
            mStatusType = 2;
            // With two switches partly on exactly one is on: if switch1 is 1 the text names
            // switch1 as open, otherwise switch2; if either key is missing the text is empty.
            if (switchCount == 2) {
                Map<String, Integer> statusMap = mSwitchStatusMap;
                mStatusStr = statusMap.containsKey("switch1") && statusMap.containsKey("switch2")
                    ? statusMap.get("switch1").intValue() == 1
                    ? StringUtil.concat(new Object[]{mSwitchOneName, " ", getString(R.string.switch_status_open)})
                    : StringUtil.concat(new Object[]{mSwitchTwoName, " ", getString(R.string.switch_status_open)})
                    : "";
            } else {
                mStatusStr = getString(R.string.on_and_off);
            }
            updateSwitchState(0, mAllOffText, mAllOffStatus, mAllOffCheckBox);
            updateSwitchState(0, mAllOnText, mAllOnStatus, mAllOnCheckBox);
        }
        mStatusText.setText(mStatusStr);
        updateBannerView();
    }

    /**
     * Picks banner artwork and size from mSwitchCount and mStatusType. Multi-switch devices get a
     * 227 dp banner with the icon 72 dp from the top, a single switch gets 360 dp and 115 dp;
     * width is always the screen width. It returns early, changing nothing, when the banner or
     * icon parent is not the expected layout type, since the casts below would fail.
     */
    public final void updateBannerView() {
        ViewGroup.LayoutParams layoutParams = mBannerBg.getLayoutParams();
        if (!(layoutParams instanceof LinearLayout.LayoutParams)) {
            return;
        }
        ViewGroup.LayoutParams iconLayoutParams = mDeviceIcon.getLayoutParams();
        if (!(iconLayoutParams instanceof RelativeLayout.LayoutParams)) {
            return;
        }
        mBannerLayoutParams = (LinearLayout.LayoutParams) layoutParams;
        mIconLayoutParams = (RelativeLayout.LayoutParams) iconLayoutParams;
        if (mStatusType == 0) {
            mStatusLayout.setBackgroundResource(R.drawable.device_aar_status_off_shape);
        } else {
            mStatusLayout.setBackgroundResource(R.drawable.device_aar_status_bg_shape);
        }
        // Only counts of 2 and 3 have their own icon here; any other multi count keeps whatever
        // icon is set.
        if (mSwitchCount != 1) {
            if (mStatusType == 0) {
                mBannerBg.setBackgroundResource(R.drawable.img_off_bg);
            } else {
                mBannerBg.setBackgroundResource(R.drawable.img_on_bg);
            }
            int switchCount = mSwitchCount;
            if (switchCount == 2) {
                mDeviceIcon.setImageResource(R.drawable.img_two);
            } else if (switchCount == 3) {
                mDeviceIcon.setImageResource(R.drawable.img_three);
            }
            mBannerLayoutParams.width = ScreenUtil.getScreenWidth(this);
            mBannerLayoutParams.height = DeviceLayoutUtils.dipToPx(this, 227.0F);
            mIconLayoutParams.setMargins(0, DeviceLayoutUtils.dipToPx(72.0F), 0, 0);
        } else {
            if (mStatusType == 0) {
                mBannerBg.setBackgroundResource(R.drawable.img_one_off_bg);
            } else {
                mBannerBg.setBackgroundResource(R.drawable.img_one_on_bg);
            }
            mDeviceIcon.setImageResource(R.drawable.img_one);
            mBannerLayoutParams.width = ScreenUtil.getScreenWidth(this);
            mBannerLayoutParams.height = DeviceLayoutUtils.dipToPx(this, 360.0F);
            mIconLayoutParams.setMargins(0, DeviceLayoutUtils.dipToPx(115.0F), 0, 0);
        }
        mBannerBg.setLayoutParams(mBannerLayoutParams);
        mDeviceIcon.setLayoutParams(mIconLayoutParams);
    }

    @Override
    public void onControlResultCode(int errorCode) {
        // on failure, restore the view of the service that was being controlled
        if (errorCode != 0) {
            if (TextUtils.equals(mControlSid, "switchOn")) {
                updateSwitchState(mControlValue, mAllOnText, mAllOnStatus, mAllOnCheckBox);
                updateAllSwitchView(mControlSid);
            } else if (TextUtils.equals(mControlSid, "switchOff")) {
                updateSwitchState(mControlValue, mAllOffText, mAllOffStatus, mAllOffCheckBox);
            } else if (TextUtils.equals(mControlSid, "switch1")) {
                updateSwitchState(mControlValue, mSwitchOneNameText, mSwitchOneStatus, mSwitchOneCheckBox);
            } else if (TextUtils.equals(mControlSid, "switch2")) {
                updateSwitchState(mControlValue, mSwitchTwoNameText, mSwitchTwoStatus, mSwitchTwoCheckBox);
            } else if (TextUtils.equals(mControlSid, "switch3")) {
                updateSwitchState(mControlValue, mSwitchThreeNameText, mSwitchThreeStatus, mSwitchThreeCheckBox);
            } else if (TextUtils.equals(mControlSid, "powerLight")) {
                updateSwitchState(mControlValue, mThreePowerLightText, mThreePowerLightStatus,
                    mThreePowerLightCheckBox);
                updateSwitchState(mControlValue, mForPowerLightText, mForPowerLightStatus, mForPowerLightCheckBox);
            }
        }
    }

    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceId) {
        boolean isEmpty = TextUtils.isEmpty(serviceId);
        BaseServiceTypeEntity entity = null;
        if (isEmpty) {
            return null;
        }
        switch (serviceId) {
            case "switchOn":
            case "switchOff":
            case "switch1":
            case "switch2":
            case "switch3":
                entity = new DeviceSonoffSwitchStatusEntity();
                break;
            case "timer":
                entity = new TimerEntity();
                break;
            case "delay":
                entity = new DelayEntity();
                break;
            case "hideSwitch":
            case "pulseSwitch1":
            case "pulseSwitch2":
            case "pulseSwitch3":
            case "powerLight":
                entity = new DeviceSonoffPulseSwitchEntity();
                break;
            case "startup1":
            case "startup2":
            case "startup3":
                entity = new DeviceSonoffStartupEntity();
                break;
            case "pulseLength1":
            case "pulseLength2":
            case "pulseLength3":
                entity = new DeviceSonoffPulseLengthEntity();
                break;
            default:
                break;
        }
        return entity;
    }

    /**
     * Writes the delay state into the delay rows of both layouts at once, since only one of them
     * is visible, and shows or hides the banner countdown and label with it.
     */
    public final void updateDelayView(boolean isOpen) {
        mThreeDelayCheckBox.setChecked(isOpen);
        mThreeDelayText.setSelected(isOpen);
        mThreeDelayStatus.setSelected(isOpen);
        mForDelayCheckBox.setChecked(isOpen);
        mForDelayText.setSelected(isOpen);
        mForDelayStatus.setSelected(isOpen);
        if (isOpen) {
            mThreeDelayStatus.setVisibility(View.VISIBLE);
            mForDelayStatus.setVisibility(View.VISIBLE);
            mFunctionTime.setVisibility(View.VISIBLE);
            mFunctionName.setVisibility(View.VISIBLE);
        } else {
            mThreeDelayStatus.setVisibility(View.GONE);
            mForDelayStatus.setVisibility(View.GONE);
            mFunctionTime.setVisibility(View.GONE);
            mFunctionName.setVisibility(View.GONE);
        }
    }

    @Override
    public void init() {
        HiLinkDeviceEntity deviceEntity = this.deviceEntity;
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
            mProductId = deviceEntity.getDeviceInfo().getProductId();
            String deviceName = deviceEntity.getDeviceName();
            if (!TextUtils.isEmpty(deviceName)) {
                mProductName.setText(deviceName);
            }
            titleView.setTitleVisibility(3);
            if ("113G".equals(mProductId)) {
                mSwitchCount = 1;
            } else if ("123R".equals(mProductId)) {
                mSwitchCount = 2;
            } else if ("123S".equals(mProductId)) {
                mSwitchCount = 3;
            }
            mSwitchStatusMap = new HashMap<>(mSwitchCount);
            mAllSwitchStatusMap = new HashMap<>(2);
            mPowerLightStateMap = new HashMap<>(1);
            mDelayEndTimeList = new ArrayList<>(mSwitchCount);
            setTitleBackgroundColor(ContextCompat.getColor(this, R.color.color_default_transparent));
            mFunctionTimeLayout.setVisibility(View.VISIBLE);
            // One channel uses the power icon and banner only; several channels hide the power
            // icon and show the all on/off and per-switch rows.
            if (mSwitchCount == 1) {
                mAllOnOffLayout.setVisibility(View.GONE);
                mSwitchOneTwoLayout.setVisibility(View.GONE);
                mDeviceIcon.setVisibility(View.VISIBLE);
            } else {
                mPowerIcon.setVisibility(View.GONE);
                mAllOnOffLayout.setVisibility(View.VISIBLE);
                mSwitchOneTwoLayout.setVisibility(View.VISIBLE);
            }
            int switchCount = mSwitchCount;
            // Counts 1 and 2 use the layout with separate timer, delay and power light rows and
            // hide the third-switch block; count 3 uses the three-switch layout instead.
            if (switchCount != 1 && switchCount != 2) {
                if (switchCount == 3) {
                    mThreeSwitchLayout.setVisibility(View.VISIBLE);
                }
            } else {
                mForSwitchLayout.setVisibility(View.VISIBLE);
                mSwitchThreeAndForLayout.setVisibility(View.GONE);
            }
            updateBannerView();
            CustomNewDialog.Builder builder = new CustomNewDialog.Builder(this);
            mDialogBuilder = builder;
            // Type 0 makes the listener dismiss the dialog, type 1 validates and uploads the new
            // name; both listeners hold the activity through a soft reference.
            builder.cancelListener = new EditNameClickListener(0, this, null);
            builder.okListener = new EditNameClickListener(1, this, null);
            CustomNewDialog.Builder dialogBuilder = mDialogBuilder;
            String title = getString(R.string.edit_name);
            if (TextUtils.isEmpty(title)) {
                dialogBuilder.title = "";
            } else {
                dialogBuilder.title = title;
            }
            TextView titleView = dialogBuilder.titleView;
            if (titleView != null) {
                titleView.setText(title);
            }
            mEditNameDialog = mDialogBuilder.create();
            // The handler must exist before the delayed tips message below is posted and before
            // the dialog show listener can use it.
            mUiHandler = new UiHandler(this, null);
            mEditNameDialog.setOnShowListener(new SonoffDialogShowListener(this));
            if (!"113G".equals(mProductId)) {
                mFirstEnterKey = deviceEntity.getDeviceId();
                mIsFirstEnter = PreferenceUtil.getBoolean(this, mFirstEnterKey, true);
                if (mIsFirstEnter) {
                    // show the tips once, then hide them after a delay
                    mTipsLayout.setVisibility(View.VISIBLE);
                    // The flag is cleared before the tips are hidden, so leaving the screen within
                    // the 3000 ms still counts as the one showing; message 4 hides the tips.
                    PreferenceUtil.putBoolean(this, mFirstEnterKey, false);
                    mUiHandler.sendEmptyMessageDelayed(4, 3000L);
                }
            }
        }
    }

    @Override
    public NewCustomTitle initTitleView() {
        NewCustomTitle.Builder builder = new NewCustomTitle.Builder(this);
        builder.style = NewCustomTitle.Style.STATUS;
        return builder.build();
    }

    @Override
    public void initView() {
        if (mContentView == null) {
            mContentView = LayoutInflater.from(this).inflate(R.layout.activity_device_sonoff, null);
        }
        mAppBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        mAppBarContent = (LinearLayout) findViewById(R.id.app_bar_content);
        mBannerBg = (RelativeLayout) findViewById(R.id.device_aar_banner_bg);
        mDeviceIcon = (ImageView) findViewById(R.id.device_aar_icon_view);
        mBannerOverLayout = (FrameLayout) findViewById(R.id.banner_over_fl);
        mFunctionTimeLayout = (LinearLayout) findViewById(R.id.function_time_layout);
        mFunctionTime = (TextView) findViewById(R.id.function_time);
        mFunctionName = (TextView) findViewById(R.id.function_name);
        mPowerIcon = (ImageView) findViewById(R.id.icon_power);
        mStatusText = (TextView) findViewById(R.id.current_product_status);
        mProductName = (TextView) findViewById(R.id.current_product_name);
        mAllOnLayout = (LinearLayout) findViewById(R.id.all_on_layout);
        mAllOnText = (TextView) findViewById(R.id.switch_all_on);
        mAllOnStatus = (TextView) findViewById(R.id.switch_all_on_status);
        mAllOnCheckBox = (CheckBox) findViewById(R.id.switch_all_on_cb);
        mAllOffLayout = (LinearLayout) findViewById(R.id.all_off_layout);
        mAllOffText = (TextView) findViewById(R.id.switch_all_off);
        mAllOffStatus = (TextView) findViewById(R.id.switch_all_off_status);
        mAllOffCheckBox = (CheckBox) findViewById(R.id.switch_all_off_cb);
        mStatusLayout = (RelativeLayout) findViewById(R.id.current_product_status_layout);
        mForSwitchLayout = (LinearLayout) findViewById(R.id.for_switch_layout);
        mSwitchThreeAndForLayout = (LinearLayout) findViewById(R.id.switch_three_and_for_layout);
        mAllOnOffLayout = (LinearLayout) findViewById(R.id.switch_all_on_off_layout);
        mSwitchOneTwoLayout = (LinearLayout) findViewById(R.id.switch_one_two_layout);
        mThreeSwitchLayout = (LinearLayout) findViewById(R.id.three_switch_layout);
        mThreeTimerView = (RelativeLayout) findViewById(R.id.three_timer_view);
        mThreeDelayView = (RelativeLayout) findViewById(R.id.three_delay_view);
        mThreePowerLightView = (RelativeLayout) findViewById(R.id.three_power_light_view);
        mTimerView = (RelativeLayout) findViewById(R.id.timer_view);
        mDelayView = (RelativeLayout) findViewById(R.id.delay_view);
        mPowerLightView = (RelativeLayout) findViewById(R.id.power_light_view);
        mSwitchOneLayout = (LinearLayout) findViewById(R.id.switch_one_layout);
        mSwitchOneNameText = (TextView) findViewById(R.id.switch_one_name);
        mSwitchOneStatus = (TextView) findViewById(R.id.switch_one_status);
        mSwitchOneCheckBox = (CheckBox) findViewById(R.id.switch_one_cb);
        mSwitchTwoLayout = (LinearLayout) findViewById(R.id.switch_two_layout);
        mSwitchTwoNameText = (TextView) findViewById(R.id.switch_two_name);
        mSwitchTwoStatus = (TextView) findViewById(R.id.switch_two_status);
        mSwitchTwoCheckBox = (CheckBox) findViewById(R.id.switch_two_cb);
        mForSwitchThreeLayout = (LinearLayout) findViewById(R.id.for_switch_three_layout);
        mForSwitchThreeCheckBox = (CheckBox) findViewById(R.id.for_switch_three_cb);
        mForSwitchForLayout = (LinearLayout) findViewById(R.id.for_switch_for_layout);
        mForSwitchForCheckBox = (CheckBox) findViewById(R.id.for_switch_for_cb);
        mForTimerText = (TextView) findViewById(R.id.for_timer);
        mForTimerStatus = (TextView) findViewById(R.id.for_timer_status);
        mForTimerCheckBox = (CheckBox) findViewById(R.id.for_timer_cb);
        mForDelayText = (TextView) findViewById(R.id.for_delay);
        mForDelayStatus = (TextView) findViewById(R.id.for_delay_status);
        mForDelayCheckBox = (CheckBox) findViewById(R.id.for_delay_cb);
        mForPowerLightText = (TextView) findViewById(R.id.for_power_light);
        mForPowerLightStatus = (TextView) findViewById(R.id.for_power_light_status);
        mForPowerLightCheckBox = (CheckBox) findViewById(R.id.for_power_light_cb);
        mTipsLayout = (FrameLayout) findViewById(R.id.tips_frame_layout);
        mSwitchThreeLayout = (LinearLayout) findViewById(R.id.switch_three_layout);
        mSwitchThreeNameText = (TextView) findViewById(R.id.switch_three_name);
        mSwitchThreeStatus = (TextView) findViewById(R.id.switch_three_status);
        mSwitchThreeCheckBox = (CheckBox) findViewById(R.id.switch_three_cb);
        mThreeTimerText = (TextView) findViewById(R.id.three_timer);
        mThreeTimerStatus = (TextView) findViewById(R.id.three_timer_status);
        mThreeTimerCheckBox = (CheckBox) findViewById(R.id.three_timer_cb);
        mThreeDelayText = (TextView) findViewById(R.id.three_delay);
        mThreeDelayStatus = (TextView) findViewById(R.id.three_delay_status);
        mThreeDelayCheckBox = (CheckBox) findViewById(R.id.three_delay_cb);
        mThreePowerLightText = (TextView) findViewById(R.id.three_power_light);
        mThreePowerLightStatus = (TextView) findViewById(R.id.three_power_light_status);
        mThreePowerLightCheckBox = (CheckBox) findViewById(R.id.three_power_light_cb);
        mThreeTimerView.setOnClickListener(this);
        mThreeDelayView.setOnClickListener(this);
        mThreePowerLightView.setOnClickListener(this);
        mTimerView.setOnClickListener(this);
        mDelayView.setOnClickListener(this);
        mPowerLightView.setOnClickListener(this);
        mAppBarLayout.addOnOffsetChangedListener(this);
        mPowerIcon.setOnClickListener(this);
        mAllOnCheckBox.setOnClickListener(this);
        mAllOffCheckBox.setOnClickListener(this);
        mSwitchOneCheckBox.setOnClickListener(this);
        mSwitchTwoCheckBox.setOnClickListener(this);
        mForTimerCheckBox.setOnClickListener(this);
        mForDelayCheckBox.setOnClickListener(this);
        mSwitchThreeCheckBox.setOnClickListener(this);
        mThreeTimerCheckBox.setOnClickListener(this);
        mThreeDelayCheckBox.setOnClickListener(this);
        mThreePowerLightCheckBox.setOnClickListener(this);
        mForSwitchThreeCheckBox.setOnClickListener(this);
        mForSwitchForCheckBox.setOnClickListener(this);
        mForTimerCheckBox.setOnClickListener(this);
        mForDelayCheckBox.setOnClickListener(this);
        mForPowerLightCheckBox.setOnClickListener(this);
        mAllOnLayout.setOnLongClickListener(this);
        mAllOffLayout.setOnLongClickListener(this);
        mSwitchOneLayout.setOnLongClickListener(this);
        mSwitchTwoLayout.setOnLongClickListener(this);
        mSwitchThreeLayout.setOnLongClickListener(this);
        mForSwitchThreeLayout.setOnLongClickListener(this);
        mForSwitchForLayout.setOnLongClickListener(this);
        setStatusBarStyle(ContextCompat.getColor(this, R.color.color_window_status_bar_transparent), true, false);
        // The global layout listener is registered on the decor view so it fires on every layout
        // pass of the whole window.
        getWindow().getDecorView().getViewTreeObserver()
            .addOnGlobalLayoutListener(new SonoffGlobalLayoutListener(this));
    }

    /**
     * Same pattern as updateDelayView for the timer rows of both layouts, without touching the
     * banner countdown.
     */
    public final void updateTimerView(boolean isEnable) {
        mThreeTimerCheckBox.setChecked(isEnable);
        mThreeTimerText.setSelected(isEnable);
        mThreeTimerStatus.setSelected(isEnable);
        mForTimerCheckBox.setChecked(isEnable);
        mForTimerText.setSelected(isEnable);
        mForTimerStatus.setSelected(isEnable);
        if (isEnable) {
            mThreeTimerStatus.setVisibility(View.VISIBLE);
            mForTimerStatus.setVisibility(View.VISIBLE);
        } else {
            mThreeTimerStatus.setVisibility(View.GONE);
            mForTimerStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Optimistic redraw after an all on or all off command: the pressed control is checked and the
     * other cleared, then updateSwitchStatus recomputes the summary from the per-switch map.
     */
    public final void updateAllSwitchView(String sid) {
        if (TextUtils.equals(sid, "switchOn")) {
            updateSwitchState(1, mAllOnText, mAllOnStatus, mAllOnCheckBox);
            updateSwitchState(0, mAllOffText, mAllOffStatus, mAllOffCheckBox);
        } else {
            updateSwitchState(1, mAllOffText, mAllOffStatus, mAllOffCheckBox);
            updateSwitchState(0, mAllOnText, mAllOnStatus, mAllOnCheckBox);
        }
        updateSwitchStatus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent == null) {
            return;
        }
        if (resultCode == 20) {
            Parcelable parcelableExtra = intent.getParcelableExtra("key_modify_device_setting_info");
            if (parcelableExtra != null && parcelableExtra instanceof ModifyDeviceSettingInfo) {
                String deviceName = ((ModifyDeviceSettingInfo) parcelableExtra).getDeviceName();
                if (!TextUtils.isEmpty(deviceName) && !mProductName.equals(deviceName)) {
                    mProductName.setText(deviceName);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(DeviceController.getInstance().getControlingServiceId())) {
            ToastUtil.showShortToast(this, com.huawei.smarthome.devicecontrolh5.R.string.device_is_controling);
            return;
        }
        if (view == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.icon_power) {
            controlSwitch("switch1", false);
        } else if (id == R.id.switch_all_on_cb) {
            // A click on an already checked all-on box unchecks it, so when the device is already
            // all on the box is just rechecked and no command is sent; the all-off branch below
            // mirrors this.
            if (mStatusType != 1) {
                mStatusType = 1;
                controlSwitch("switchOn", true);
            } else {
                updateSwitchState(1, mAllOnText, mAllOnStatus, mAllOnCheckBox);
            }
        } else if (id == R.id.switch_all_off_cb) {
            if (mStatusType != 0) {
                mStatusType = 0;
                controlSwitch("switchOff", true);
            } else {
                updateSwitchState(1, mAllOffText, mAllOffStatus, mAllOffCheckBox);
            }
        } else if (id == R.id.switch_one_cb) {
            controlSwitch("switch1", false);
        } else if (id == R.id.switch_two_cb) {
            controlSwitch("switch2", false);
        } else if (id == R.id.switch_three_cb) {
            controlSwitch("switch3", false);
        } else if (id == R.id.three_power_light_view || id == R.id.power_light_view
            || id == R.id.three_power_light_cb || id == R.id.for_power_light_cb) {
            // The row is first redrawn from the last reported property so the state map is
            // current, then the opposite value is sent: a current state of 1 sends 0, anything
            // else sends 1.
            BaseServiceTypeEntity entity = currentPropertyMap.get("powerLight");
            if (entity != null) {
                refreshServiceView("powerLight", entity);
            }
            Map<String, Integer> powerLightStateMap = mPowerLightStateMap;
            if (powerLightStateMap != null && powerLightStateMap.get("powerLight") != null) {
                int value = mPowerLightStateMap.get("powerLight").intValue() != 1 ? 1 : 0;
                mControlSid = "powerLight";
                mControlValue = value;
                HashMap map = new HashMap<>(1);
                map.put("on", value);
                sendControlCommand("powerLight", map);
            }
        } else if (id == R.id.three_timer_view || id == R.id.timer_view
            || id == R.id.three_timer_cb || id == R.id.for_timer_cb) {
            if (mThreeDelayCheckBox.isChecked()) {
                mThreeDelayCheckBox.setChecked(true);
            } else {
                mThreeDelayCheckBox.setChecked(false);
            }
            if (mForTimerCheckBox.isChecked()) {
                mForTimerCheckBox.setChecked(true);
            } else {
                mForTimerCheckBox.setChecked(false);
            }
            openTimerList();
        } else if (id == R.id.three_delay_view || id == R.id.delay_view
            || id == R.id.three_delay_cb || id == R.id.for_delay_cb) {
            if (mThreeDelayCheckBox.isChecked()) {
                mThreeDelayCheckBox.setChecked(true);
            } else {
                mThreeDelayCheckBox.setChecked(false);
            }
            if (mForDelayCheckBox.isChecked()) {
                mForDelayCheckBox.setChecked(true);
            } else {
                mForDelayCheckBox.setChecked(false);
            }
            Intent intent = new Intent();
            // The cached device from DeviceConverter replaces the held entity when present, so the
            // next screen gets the latest services.
            if (!TextUtils.isEmpty(deviceEntity.getDeviceId())
                && DeviceConverter.getDevice(deviceEntity.getDeviceId()) != null) {
                deviceEntity = DeviceConverter.getDevice(deviceEntity.getDeviceId());
            }
            intent.putExtra("transfer_device_info_flag", deviceEntity);
            intent.putExtra("user_experience_flag", userExperienceFlag);
            intent.putExtra("switchStatusMap", mSwitchStatusMap);
            // A single switch goes straight to the delay setup for switch1 together with whether
            // it is on; several switches go to a list screen that receives the whole switch state
            // map.
            if (mSwitchCount == 1) {
                intent.putExtra("switchSid", "switch1");
                boolean isSwitchOneOn = mSwitchStatusMap.get("switch1") != null
                    && mSwitchStatusMap.get("switch1").intValue() == 1;
                intent.putExtra("transfer_device_current_state", isSwitchOneOn);
                intent.setClassName(getPackageName(), DeviceSonoffDelayConfigActivity.class.getName());
                startActivity(intent);
            } else {
                intent.setClassName(getPackageName(), DeviceSonoffDelayListActivity.class.getName());
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (view == null) {
            return true;
        }
        if (view.getId() == R.id.switch_one_layout) {
            showEditNameDialog("switch1", mSwitchOneNameText.getText().toString());
        } else if (view.getId() == R.id.switch_two_layout) {
            showEditNameDialog("switch2", mSwitchTwoNameText.getText().toString());
        } else if (view.getId() == R.id.switch_three_layout) {
            showEditNameDialog("switch3", mSwitchThreeNameText.getText().toString());
        }
        return true;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int abs = Math.abs(offset);
        int maxOffset = mMaxOffset;
        if (maxOffset >= abs) {
            if (maxOffset == 0) {
                return;
            }
            mOffsetRatio = NumberUtil.toFloat(abs) / mMaxOffset;
            setTitleBackgroundColor(Color.argb((int) (mOffsetRatio * 255.0F), 255, 255, 255));
        } else if (mOffsetRatio < 1.0F) {
            setTitleBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTimerView(mIsTimerEnable);
        updateDelayView(mIsDelaySwitchOpen);
    }

    /**
     * Applies one colour to the status bar, the custom title and the banner overlay so they fade
     * together.
     */
    public final void setTitleBackgroundColor(int color) {
        setStatusBarStyle(color, true, false);
        RelativeLayout customTitle = titleView;
        if (customTitle != null) {
            customTitle.setBackgroundColor(color);
        }
        mBannerOverLayout.setBackgroundColor(color);
    }

    @Override
    public Class<? extends DeviceSettingActivity> getSettingActivityClass() {
        return DeviceSonoffExpandSettingActivity.class;
    }

    /**
     * Shows the on label when the switch is reported as 1; otherwise clears and hides the text.
     * Used to replace delay countdown text once no delay is pending.
     */
    public final void updateSwitchStatusText(TextView view, String sid) {
        if (mSwitchStatusMap.containsKey(sid) && mSwitchStatusMap.get(sid).intValue() == 1) {
            view.setVisibility(View.VISIBLE);
            view.setText(R.string.btn_status);
            view.setSelected(true);
        } else if (view.getVisibility() != View.GONE) {
            view.setText("");
            view.setSelected(false);
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshDeviceDelayInfo(DelayEntity entity) {
        if (entity != null && entity.getDelay() != null && entity.getNumber() != 0) {
            mIsDelaySwitchOpen = true;
        } else {
            CountDownTimer timer = mDelayCountdownTimer;
            if (timer != null) {
                timer.cancel();
            }
            mFunctionTime.setVisibility(View.GONE);
            mFunctionName.setVisibility(View.GONE);
            mIsDelaySwitchOpen = false;
            if (mSwitchStatusMap != null) {
                updateSwitchStatusText(mSwitchOneStatus, "switch1");
                updateSwitchStatusText(mSwitchTwoStatus, "switch2");
                updateSwitchStatusText(mSwitchThreeStatus, "switch3");
            }
            mStatusText.setText(mStatusStr);
        }
        updateDelayView(mIsDelaySwitchOpen);
        if (!mIsDelaySwitchOpen) {
            return;
        }
        if (entity != null) {
            // Clearing all per-switch fields first makes a switch missing from this report show no
            // countdown on the next tick.
            mDelayEndTimeList.clear();
            mSwitchOneDelayAction = "";
            mSwitchOneDelayTime = "";
            mSwitchTwoDelayAction = "";
            mSwitchTwoDelayTime = "";
            mSwitchThreeDelayAction = "";
            mSwitchThreeDelayTime = "";
            for (DeviceTimeDelayValueEntity delay : entity.getDelay()) {
                if (TextUtils.equals("switch1", delay.getSid())) {
                    if (!TextUtils.isEmpty(delay.getEnd())) {
                        mSwitchOneDelayTime = delay.getEnd();
                        mSwitchOneDelayAction = getString(R.string.switch_status_close);
                    } else if (!TextUtils.isEmpty(delay.getStart())) {
                        mSwitchOneDelayTime = delay.getStart();
                        mSwitchOneDelayAction = getString(R.string.switch_status_open);
                    }
                    Calendar calendar = parseCalendar(mSwitchOneDelayTime);
                    if (calendar != null) {
                        mSwitchOneLeftTime = CommonUtils.getRemainingTime(calendar.getTimeInMillis());
                        mDelayEndTimeList.add(Long.valueOf(mSwitchOneLeftTime));
                    }
                    continue;
                }
                if (TextUtils.equals("switch2", delay.getSid())) {
                    if (!TextUtils.isEmpty(delay.getEnd())) {
                        mSwitchTwoDelayTime = delay.getEnd();
                        mSwitchTwoDelayAction = getString(R.string.switch_status_close);
                    } else if (!TextUtils.isEmpty(delay.getStart())) {
                        mSwitchTwoDelayTime = delay.getStart();
                        mSwitchTwoDelayAction = getString(R.string.switch_status_open);
                    }
                    Calendar calendar = parseCalendar(mSwitchTwoDelayTime);
                    if (calendar != null) {
                        mSwitchTwoLeftTime = CommonUtils.getRemainingTime(calendar.getTimeInMillis());
                        mDelayEndTimeList.add(Long.valueOf(mSwitchTwoLeftTime));
                    }
                    continue;
                }
                if (TextUtils.equals("switch3", delay.getSid())) {
                    if (!TextUtils.isEmpty(delay.getEnd())) {
                        mSwitchThreeDelayTime = delay.getEnd();
                        mSwitchThreeDelayAction = getString(R.string.switch_status_close);
                    } else if (!TextUtils.isEmpty(delay.getStart())) {
                        mSwitchThreeDelayTime = delay.getStart();
                        mSwitchThreeDelayAction = getString(R.string.switch_status_open);
                    }
                    Calendar calendar = parseCalendar(mSwitchThreeDelayTime);
                    if (calendar != null) {
                        mSwitchThreeLeftTime = CommonUtils.getRemainingTime(calendar.getTimeInMillis());
                        mDelayEndTimeList.add(Long.valueOf(mSwitchThreeLeftTime));
                    }
                }
            }
        }
        List<Long> list = mDelayEndTimeList;
        if (list != null && !list.isEmpty()) {
            Collections.sort(mDelayEndTimeList);
            if (mDelayEndTimeList.size() - 1 < 0) {
                return;
            }
            // After the ascending sort this reads a value from the end of the list through
            // StringUtils2.getFromEnd; a new timer is created only when it is positive, after any
            // running one is cancelled so two timers never update the texts together.
            long longestTime = StringUtils2.getFromEnd(mDelayEndTimeList, 1);
            CountDownTimer timer = mDelayCountdownTimer;
            if (timer != null) {
                timer.cancel();
            }
            if (longestTime > 0L) {
                mDelayCountdownTimer = new DelayCountdownTimer(longestTime, 1000L, null);
                mDelayCountdownTimer.start();
            }
        }
    }

    /**
     * Places the dialog at the bottom centre, pre-fills the current name with the cursor at its
     * end, and records the service id that the confirm listener renames.
     */
    public final void showEditNameDialog(String sid, String name) {
        Window window = mEditNameDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
        EditText editText = mDialogBuilder.editText;
        if (editText != null) {
            editText.setText(name);
            editText.setSelection(name.length());
        }
        mModifySid = sid;
        if (!mEditNameDialog.isShowing()) {
            mEditNameDialog.show();
        }
    }

    /**
     * Writes the countdown followed by the action word, for example "00:05:30" plus the close
     * word, and marks the text selected while the switch is on.
     */
    public static void showDelayCountdown(DeviceSonoffActivity activity, TextView view, int state, long leftTime,
        String action) {
        view.setVisibility(View.VISIBLE);
        if (state == 1) {
            view.setSelected(true);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setSelected(false);
        }
        view.setText(StringUtil.concat(new Object[]{activity.formatCountdown(state, leftTime), action}));
    }

    /**
     * Fills the banner countdown and picks the delayed-on or delayed-off label; calling
     * formatCountdown here also sets mIsCountdownSwitchOn, which onTick reads straight after.
     */
    public static void showFunctionTime(DeviceSonoffActivity activity, int state, long leftTime, String action) {
        String time = activity.formatCountdown(state, leftTime);
        if (TextUtils.isEmpty(time)) {
            activity.mFunctionTime.setVisibility(View.GONE);
            activity.mFunctionName.setVisibility(View.GONE);
        } else {
            activity.mFunctionTime.setVisibility(View.VISIBLE);
            activity.mFunctionName.setVisibility(View.VISIBLE);
            activity.mFunctionTime.setText(time);
            // The label is picked by comparing against the localized "open" string, so action must
            // be one of the strings set in refreshDeviceDelayInfo.
            if (action.equals(activity.getString(R.string.switch_status_open))) {
                activity.mFunctionName.setText(activity.getString(R.string.senled_delay_on));
            } else {
                activity.mFunctionName.setText(activity.getString(R.string.senled_delay_off));
            }
        }
    }

    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds: 3,725,000 ms gives 3725 s,
     * then 62 min and 5 s, then 1 h and 2 min, so "01:02:05". Hours are not capped, so 100 hours
     * print as "100". It also stores whether state is 1 in mIsCountdownSwitchOn, so the last call
     * before a read decides that flag.
     */
    public final String formatCountdown(int state, long leftTime) {
        long totalSeconds = leftTime / 1000L;
        long totalMinutes = totalSeconds / 60L;
        long seconds = totalSeconds % 60L;
        long hours = totalMinutes / 60L;
        long minutes = totalMinutes % 60L;
        String time = StringUtil.concat(new Object[]{String.format(Locale.ENGLISH, "%02d", Long.valueOf(hours)), ":",
            String.format(Locale.ENGLISH, "%02d", Long.valueOf(minutes)), ":",
            String.format(Locale.ENGLISH, "%02d", Long.valueOf(seconds))});
        String result = String.format(Locale.ENGLISH, "%1$s", time);
        if (TextUtils.isEmpty(result)) {
            return "";
        }
        if (state == 1) {
            mIsCountdownSwitchOn = true;
        } else {
            mIsCountdownSwitchOn = false;
        }
        return result;
    }

    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity entity) {
        if (!TextUtils.isEmpty(serviceId) && entity != null) {
            if (TextUtils.equals("hideSwitch", serviceId) && entity instanceof DeviceSonoffPulseSwitchEntity) {
                if (((DeviceSonoffPulseSwitchEntity) entity).getSwitchState() == 1) {
                    mAllOnOffLayout.setVisibility(View.GONE);
                } else {
                    mAllOnOffLayout.setVisibility(View.VISIBLE);
                }
            } else if (TextUtils.equals("switchOn", serviceId) && entity instanceof DeviceSonoffSwitchStatusEntity) {
                DeviceSonoffSwitchStatusEntity statusEntity = (DeviceSonoffSwitchStatusEntity) entity;
                mAllSwitchStatusMap.put(serviceId, statusEntity.getSwitchState());
                updateSwitchView(getString(R.string.switch_all_on), statusEntity.getSwitchState(), mAllOnText,
                    mAllOnStatus, mAllOnCheckBox);
            } else if (TextUtils.equals("switchOff", serviceId) && entity instanceof DeviceSonoffSwitchStatusEntity) {
                DeviceSonoffSwitchStatusEntity statusEntity = (DeviceSonoffSwitchStatusEntity) entity;
                mAllSwitchStatusMap.put(serviceId, statusEntity.getSwitchState());
                updateSwitchView(getString(R.string.switch_all_off), statusEntity.getSwitchState(), mAllOffText,
                    mAllOffStatus, mAllOffCheckBox);
            } else if (TextUtils.equals("powerLight", serviceId) && entity instanceof DeviceSonoffPulseSwitchEntity) {
                DeviceSonoffPulseSwitchEntity pulseEntity = (DeviceSonoffPulseSwitchEntity) entity;
                mPowerLightStateMap.put(serviceId, pulseEntity.getSwitchState());
                updateSwitchState(pulseEntity.getSwitchState(), mThreePowerLightText, mThreePowerLightStatus,
                    mThreePowerLightCheckBox);
                updateSwitchState(pulseEntity.getSwitchState(), mForPowerLightText, mForPowerLightStatus,
                    mForPowerLightCheckBox);
            } else if ("switch1".equals(serviceId) && entity instanceof DeviceSonoffSwitchStatusEntity) {
                DeviceSonoffSwitchStatusEntity statusEntity = (DeviceSonoffSwitchStatusEntity) entity;
                mSwitchStatusMap.put("switch1", statusEntity.getSwitchState());
                mSwitchOneName = statusEntity.getName();
                String name = mSwitchOneName;
                // A single-switch device has no per-switch row, so switch1 drives the banner and
                // summary through updateSwitchStatus, which sets mStatusType again from the map.
                if (mSwitchCount == 1) {
                    if (statusEntity.getSwitchState() == 1) {
                        mStatusLayout.setBackgroundResource(R.drawable.device_aar_status_bg_shape);
                        mStatusType = 1;
                    } else {
                        mStatusLayout.setBackgroundResource(R.drawable.device_aar_status_off_shape);
                        mStatusType = 0;
                    }
                    updateSwitchStatus();
                } else {
                    // Several switches use the reported name, falling back to a default label when
                    // the device sent none; switch2 and switch3 below do the same.
                    if (TextUtils.isEmpty(name)) {
                        mSwitchOneName = getString(R.string.switch_one);
                    }
                    updateSwitchView(mSwitchOneName, statusEntity.getSwitchState(), mSwitchOneNameText,
                        mSwitchOneStatus, mSwitchOneCheckBox);
                }
            } else if ("switch2".equals(serviceId) && entity instanceof DeviceSonoffSwitchStatusEntity) {
                DeviceSonoffSwitchStatusEntity statusEntity = (DeviceSonoffSwitchStatusEntity) entity;
                mSwitchStatusMap.put("switch2", statusEntity.getSwitchState());
                mSwitchTwoName = statusEntity.getName();
                if (TextUtils.isEmpty(mSwitchTwoName)) {
                    mSwitchTwoName = getString(R.string.switch_two);
                }
                updateSwitchView(mSwitchTwoName, statusEntity.getSwitchState(), mSwitchTwoNameText,
                    mSwitchTwoStatus, mSwitchTwoCheckBox);
            } else if ("switch3".equals(serviceId) && entity instanceof DeviceSonoffSwitchStatusEntity) {
                DeviceSonoffSwitchStatusEntity statusEntity = (DeviceSonoffSwitchStatusEntity) entity;
                mSwitchStatusMap.put("switch3", statusEntity.getSwitchState());
                mSwitchThreeName = statusEntity.getName();
                if (TextUtils.isEmpty(mSwitchThreeName)) {
                    mSwitchThreeName = getString(R.string.switch_three);
                }
                updateSwitchView(mSwitchThreeName, statusEntity.getSwitchState(), mSwitchThreeNameText,
                    mSwitchThreeStatus, mSwitchThreeCheckBox);
            } else if ("timer".equals(serviceId) && entity instanceof TimerEntity) {
                // The timer row counts as enabled only when at least one timer entry exists with
                // enable equal to 1; null entries or other values are skipped, and a zero count
                // disables it.
                TimerEntity timerEntity = (TimerEntity) entity;
                super.refreshDeviceTimerInfo(timerEntity);
                mIsTimerEnable = false;
                if (timerEntity.getNumber() != 0) {
                    for (DeviceTimeDelayValueEntity timer : timerEntity.getTimer()) {
                        if (timer == null || timer.getEnable() == null || timer.getEnable().intValue() != 1) {
                            continue;
                        }
                        mIsTimerEnable = true;
                        break;
                    }
                } else {
                    mIsTimerEnable = false;
                }
                updateTimerView(mIsTimerEnable);
            }
        }
    }

    /**
     * Unlike updateSwitchState this also sets the name and the on label, then recomputes the
     * summary, so every per-switch report refreshes the banner.
     */
    public final void updateSwitchView(String name, int state, TextView nameView, TextView statusView,
        CheckBox checkBox) {
        nameView.setText(name);
        if (state == 1) {
            nameView.setSelected(true);
            statusView.setSelected(true);
            statusView.setVisibility(View.VISIBLE);
            checkBox.setChecked(true);
            statusView.setText(R.string.btn_status);
        } else {
            nameView.setSelected(false);
            statusView.setVisibility(View.GONE);
            checkBox.setChecked(false);
        }
        updateSwitchStatus();
    }

    /**
     * First redraws the row from the last reported property, then reads the current value from the
     * per-switch map, then the all-switch map, else 0. A single switch is toggled: switch2 at 0
     * sends on 1 and keeps 0 in mControlValue for rollback. An all on or all off command always
     * sends on 1 to its own service and redraws every row at once without waiting for the device.
     */
    public final void controlSwitch(String sid, boolean isAllSwitch) {
        BaseServiceTypeEntity entity = currentPropertyMap.get(sid);
        if (entity != null) {
            refreshServiceView(sid, entity);
        }
        HashMap<String, Integer> switchStatusMap = mSwitchStatusMap;
        int value;
        if (switchStatusMap != null && switchStatusMap.containsKey(sid)) {
            value = mSwitchStatusMap.get(sid).intValue();
        } else {
            Map<String, Integer> allSwitchStatusMap = mAllSwitchStatusMap;
            if (allSwitchStatusMap != null && allSwitchStatusMap.containsKey(sid)) {
                value = mAllSwitchStatusMap.get(sid).intValue();
            } else {
                value = 0;
            }
        }
        mControlSid = sid;
        mControlValue = value;
        HashMap map = new HashMap<>(1);
        if (!isAllSwitch) {
            map.put("on", value != 1 ? 1 : 0);
            sendControlCommand(sid, map);
        } else {
            map.put("on", 1);
            sendControlCommand(sid, map);
            updateAllSwitchView(sid);
        }
    }

    /**
     * Sets only selection, checkbox and status visibility, leaving texts and the summary
     * unchanged; used for the all on/off, power light and rollback redraws.
     */
    public final void updateSwitchState(int state, TextView nameView, TextView statusView, CheckBox checkBox) {
        if (state == 1) {
            nameView.setSelected(true);
            statusView.setSelected(true);
            statusView.setVisibility(View.VISIBLE);
            checkBox.setChecked(true);
        } else {
            nameView.setSelected(false);
            statusView.setVisibility(View.GONE);
            checkBox.setChecked(false);
        }
    }

    @Override
    public boolean isImmersiveTheme() {
        return true;
    }

    public boolean isNeedCustomTitle() {
        return true;
    }

    @Override
    public void refreshView() {}

    /**
     * Cancelling the countdown here stops onTick from writing to views after the screen is
     * released.
     */
    @Override
    public void releaseResources() {
        if (mDelayCountdownTimer != null) {
            mDelayCountdownTimer.cancel();
        }
    }

    @SuppressLint("ParcelCreator")
    public static class InputMethodResultReceiver extends ResultReceiver {
        public WeakReference<DeviceSonoffActivity> mActivityRef;

        public InputMethodResultReceiver(DeviceSonoffActivity activity, Handler handler,
            SonoffGlobalLayoutListener marker) {
            super(handler);
            mActivityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle bundle) {
            super.onReceiveResult(resultCode, bundle);
            WeakReference<DeviceSonoffActivity> activityRef = mActivityRef;
            if (activityRef != null) {
                DeviceSonoffActivity activity = activityRef.get();
                if (activity == null) {
                    return;
                }
                activity.mInputMethodResult = resultCode;
            }
        }
    }

    public static class EditNameClickListener implements DialogInterface.OnClickListener {
        // 0: cancel, 1: confirm
        public int mType;
        public SoftReference<DeviceSonoffActivity> mActivityRef;

        public EditNameClickListener(int type, DeviceSonoffActivity activity, SonoffGlobalLayoutListener marker) {
            mType = type;
            mActivityRef = new SoftReference<>(activity);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            DeviceSonoffActivity activity = mActivityRef.get();
            if (activity != null) {
                int type = mType;
                if (type == 0) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else if (type == 1) {
                    EditText editText = activity.mDialogBuilder.editText;
                    if (editText == null) {
                        return;
                    }
                    // Checks run in order: length, forbidden characters, then all spaces; each
                    // failure shows a warning in the dialog and returns, leaving it open for
                    // correction.
                    String name = editText.getText().toString();
                    if (!activity.isValidNameLength(name)) {
                        activity.mDialogBuilder.showWarningRes(R.string.hw_devicecontrol_warning_switch_name_1);
                        return;
                    }
                    if (EditTextDialogFragment.containsInvalidChars(name)) {
                        activity.mDialogBuilder.showWarningRes(
                            R.string.modify_device_name_can_not_contains_special_characters);
                        return;
                    }
                    if (TextUtils.isEmpty(name.trim())) {
                        activity.mDialogBuilder.showWarningRes(
                            R.string.modify_device_location_room_irregularity_info_allspace);
                        return;
                    }
                    String modifySid = activity.mModifySid;
                    activity.showLoadingDialog();
                    HiLinkDeviceEntity deviceEntity = activity.deviceEntity;
                    if (deviceEntity != null) {
                        if (!TextUtils.isEmpty(deviceEntity.getDeviceId())
                            && DeviceConverter.getDevice(activity.deviceEntity.getDeviceId()) != null) {
                            activity.deviceEntity = DeviceConverter.getDevice(activity.deviceEntity.getDeviceId());
                        }
                        DeviceStateEntity stateEntity = new DeviceStateEntity();
                        ArrayList<DeviceServiceEntity> list = new ArrayList<>(18);
                        List<ServiceEntity> services = activity.deviceEntity.getServices();
                        if (services != null) {
                            // copy the services up to the renamed one, setting its new name
                            for (ServiceEntity service : services) {
                                if (service != null && service.getData() != null) {
                                    JSONObject object = JsonParser.INSTANCE.parseObject(service.getData());
                                    Map map;
                                    if (object == null) {
                                        LogUtil.warn(true, TAG,
                                            new Object[]{"convertJsonObjectToMapString object is null"});
                                        map = null;
                                    } else {
                                        Set<String> keys = object.keySet();
                                        int size = keys.size();
                                        HashMap dataMap = new HashMap<>(size);
                                        for (String key : keys) {
                                            dataMap.put(key, object.getString(key));
                                        }
                                        map = dataMap;
                                    }
                                    DeviceServiceEntity serviceEntity = new DeviceServiceEntity();
                                    if (!TextUtils.isEmpty(service.getServiceId())) {
                                        serviceEntity.setServiceId(service.getServiceId());
                                    }
                                    if (!TextUtils.isEmpty(service.getTimeStamp())) {
                                        serviceEntity.setTimeStamp(service.getTimeStamp());
                                    }
                                    if (map != null) {
                                        if (!TextUtils.isEmpty(modifySid)
                                            && !TextUtils.isEmpty(service.getServiceId())) {
                                            if (modifySid.equals(service.getServiceId())) {
                                                map.put("name", name);
                                            }
                                            serviceEntity.setData(map);
                                            list.add(serviceEntity);
                                        }
                                    } else {
                                        list.add(serviceEntity);
                                    }
                                }
                                if (service != null && TextUtils.equals(modifySid, service.getServiceId())) {
                                    break;
                                }
                            }
                            if (!TextUtils.isEmpty(activity.deviceEntity.getStatus())) {
                                stateEntity.setStatus(activity.deviceEntity.getStatus());
                            }
                            stateEntity.setServices(list);
                        }
                        String homeId = activity.deviceEntity.getHomeId();
                        // The request and progress dialog need both a home id and a device id; the
                        // callback handles the response. The edit dialog is dismissed below
                        // whether or not a request was sent.
                        if (!TextUtils.isEmpty(homeId) && !TextUtils.isEmpty(activity.deviceEntity.getDeviceId())) {
                            if (activity.mProgressDialog == null) {
                                activity.mProgressDialog = new LoadDialog(activity);
                            }
                            if (!activity.mProgressDialog.isShowing()) {
                                activity.mProgressDialog.setMessage(R.string.hw_otherdevices_setting_modify_name_wait_tip);
                                activity.mProgressDialog.show();
                            }
                            HttpRequestManager.getInstance().modifyDeviceInfo(homeId,
                                activity.deviceEntity.getDeviceId(), stateEntity,
                                new SonoffModifyNameCallback(activity));
                        }
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else {
                    String tag = DeviceSonoffActivity.TAG;
                }
            }
        }
    }

    /**
     * Non-static so it can read the activity's delay fields; ticks every second for the duration
     * chosen in refreshDeviceDelayInfo and only redraws texts.
     */
    public class DelayCountdownTimer extends CountDownTimer {
        public Calendar mCalendar;
        public long mSwitchOneTime;
        public long mSwitchTwoTime;
        public long mSwitchThreeTime;

        public DelayCountdownTimer(long millisInFuture, long countDownInterval, SonoffGlobalLayoutListener marker) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            DeviceSonoffActivity activity = DeviceSonoffActivity.this;
            if (!TextUtils.isEmpty(activity.mSwitchOneDelayTime)) {
                Calendar calendar = activity.parseCalendar(activity.mSwitchOneDelayTime);
                mCalendar = calendar;
                if (calendar != null
                    && (mSwitchOneTime = CommonUtils.getRemainingTime(calendar.getTimeInMillis())) > 0L
                    && activity.mSwitchStatusMap.get("switch1") != null) {
                    DeviceSonoffActivity.showDelayCountdown(activity, activity.mSwitchOneStatus,
                        activity.mSwitchStatusMap.get("switch1").intValue(), mSwitchOneTime,
                        activity.mSwitchOneDelayAction);
                }
            } else {
                DeviceSonoffActivity.hideStatusText(activity, activity.mSwitchOneStatus);
            }
            if (!TextUtils.isEmpty(activity.mSwitchTwoDelayTime)) {
                Calendar calendar = activity.parseCalendar(activity.mSwitchTwoDelayTime);
                mCalendar = calendar;
                if (calendar != null
                    && (mSwitchTwoTime = CommonUtils.getRemainingTime(calendar.getTimeInMillis())) > 0L
                    && activity.mSwitchStatusMap.get("switch2") != null) {
                    DeviceSonoffActivity.showDelayCountdown(activity, activity.mSwitchTwoStatus,
                        activity.mSwitchStatusMap.get("switch2").intValue(), mSwitchTwoTime,
                        activity.mSwitchTwoDelayAction);
                }
            } else {
                DeviceSonoffActivity.hideStatusText(activity, activity.mSwitchTwoStatus);
            }
            if (!TextUtils.isEmpty(activity.mSwitchThreeDelayTime)) {
                Calendar calendar = activity.parseCalendar(activity.mSwitchThreeDelayTime);
                mCalendar = calendar;
                if (calendar != null
                    && (mSwitchThreeTime = CommonUtils.getRemainingTime(calendar.getTimeInMillis())) > 0L
                    && activity.mSwitchStatusMap.get("switch3") != null) {
                    DeviceSonoffActivity.showDelayCountdown(activity, activity.mSwitchThreeStatus,
                        activity.mSwitchStatusMap.get("switch3").intValue(), mSwitchThreeTime,
                        activity.mSwitchThreeDelayAction);
                }
            } else {
                DeviceSonoffActivity.hideStatusText(activity, activity.mSwitchThreeStatus);
            }
            // the status line shows the delay that ends first
            long firstEndTime = activity.mDelayEndTimeList.get(0).longValue();
            // A switch matches when its left time from the last refresh equals the earliest entry;
            // switch1 is tried first, so it wins a tie. The branch needs a positive remaining time
            // and a reported state, otherwise the plain summary string is restored.
            if (firstEndTime == activity.mSwitchOneLeftTime && mSwitchOneTime > 0L
                && activity.mSwitchStatusMap.get("switch1") != null) {
                DeviceSonoffActivity.showFunctionTime(activity, activity.mSwitchStatusMap.get("switch1").intValue(),
                    mSwitchOneTime, activity.mSwitchOneDelayAction);
                if (activity.mIsCountdownSwitchOn) {
                    if (activity.mSwitchCount == 1) {
                        activity.mStatusText.setText(activity.getString(R.string.btn_opened));
                    } else {
                        activity.mStatusText.setText(StringUtil.concat(new Object[]{activity.mSwitchOneName, " ",
                            activity.getString(R.string.switch_status_open)}));
                    }
                } else if (activity.mSwitchCount == 1) {
                    activity.mStatusText.setText(activity.getString(R.string.btn_closed));
                } else {
                    activity.mStatusText.setText(StringUtil.concat(new Object[]{activity.mSwitchOneName, " ",
                        activity.getString(R.string.switch_status_close)}));
                }
            } else if (firstEndTime == activity.mSwitchTwoLeftTime && mSwitchTwoTime > 0L
                && activity.mSwitchStatusMap.get("switch2") != null) {
                DeviceSonoffActivity.showFunctionTime(activity, activity.mSwitchStatusMap.get("switch2").intValue(),
                    mSwitchTwoTime, activity.mSwitchTwoDelayAction);
                if (activity.mIsCountdownSwitchOn) {
                    activity.mStatusText.setText(StringUtil.concat(new Object[]{activity.mSwitchTwoName, " ",
                        activity.getString(R.string.switch_status_open)}));
                } else {
                    activity.mStatusText.setText(StringUtil.concat(new Object[]{activity.mSwitchTwoName, " ",
                        activity.getString(R.string.switch_status_close)}));
                }
            } else if (firstEndTime == activity.mSwitchThreeLeftTime && mSwitchThreeTime > 0L
                && activity.mSwitchStatusMap.get("switch3") != null) {
                DeviceSonoffActivity.showFunctionTime(activity, activity.mSwitchStatusMap.get("switch3").intValue(),
                    mSwitchThreeTime, activity.mSwitchThreeDelayAction);
                if (activity.mIsCountdownSwitchOn) {
                    activity.mStatusText.setText(StringUtil.concat(new Object[]{activity.mSwitchThreeName, " ",
                        activity.getString(R.string.switch_status_open)}));
                } else {
                    activity.mStatusText.setText(StringUtil.concat(new Object[]{activity.mSwitchThreeName, " ",
                        activity.getString(R.string.switch_status_close)}));
                }
            } else {
                activity.mStatusText.setText(activity.mStatusStr);
            }
            // Product 113G has no per-switch rows, so switch1's countdown also goes into the delay
            // row of the single-switch layout; this formatCountdown call overwrites
            // mIsCountdownSwitchOn after the status line was already set.
            if ("113G".equals(activity.mProductId) && mSwitchOneTime > 0L
                && activity.mSwitchStatusMap.get("switch1") != null) {
                activity.mForDelayStatus.setVisibility(View.VISIBLE);
                activity.mForDelayStatus.setText(StringUtil.concat(new Object[]{
                    activity.formatCountdown(activity.mSwitchStatusMap.get("switch1").intValue(), mSwitchOneTime),
                    activity.mSwitchOneDelayAction}));
            }
        }

        @Override
        public void onFinish() {}
    }

    /**
     * WeakHandler hands the activity back as the first argument of handleMessage; message 5 opens
     * the soft keyboard for the rename dialog and message 4 hides the first-enter tips.
     */
    public static class UiHandler extends WeakHandler {
        public UiHandler(DeviceSonoffActivity activity, SonoffGlobalLayoutListener marker) {
            super(activity);
        }

        @Override
        public void handleMessage(Object object, Message message) {
            DeviceSonoffActivity activity = (DeviceSonoffActivity) object;
            if (activity != null && message != null) {
                int what = message.what;
                if (what == 5) {
                    // show the soft keyboard for the edit name dialog
                    if (activity.mInputMethodResult < 0) {
                        EditText editText = activity.mDialogBuilder.editText;
                        if (editText != null) {
                            Dialog dialog = activity.mEditNameDialog;
                            if (dialog != null && dialog.isShowing()) {
                                Object systemService = activity.getSystemService("input_method");
                                if (systemService instanceof InputMethodManager) {
                                    ((InputMethodManager) systemService).showSoftInput(editText, 0);
                                }
                            }
                        }
                    }
                } else if (what == 4) {
                    // hide the first-enter tips
                    FrameLayout tipsLayout = activity.mTipsLayout;
                    if (tipsLayout != null) {
                        tipsLayout.setVisibility(View.GONE);
                    }
                } else {
                    String tag = DeviceSonoffActivity.TAG;
                }
            }
        }
    }
}
