/*
 * Drives the control screen for a multi-outlet socket. It builds one small switch view per
 * numbered switch service in the device profile, and it sorts the factory-made control buttons
 * into a top readout row and a bottom action row. initView reads the product's profile, or a
 * built-in default when none is found, and refreshServiceView later applies each service report,
 * with the master "switch" report driving updatePowerState for the whole screen. Taps on the
 * master switch, on an outlet icon, or on OK in the rename dialog change the matching entity in
 * currentPropertyMap and redraw it at once, then send a command unless userExperienceFlag is set.
 * The rename dialog and its listeners are built in init, and onNameChanged relies on them already
 * existing.
 */
package com.huawei.app.devicecontrol.activity.devices.socket;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import cafebabe.DeviceTimerUtil;
import cafebabe.ObjectHandler;
import cafebabe.StringUtils2;
import cafebabe.Logger2;
import cafebabe.ControlButtonFactory3;
import cafebabe.ImageViewUtils;
import cafebabe.WindowUtils;
import cafebabe.AppContext2;
import cafebabe.NetworkStateHelper;
import cafebabe.DialogShowListener;

import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.adapter.CustomViewPager;
import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.app.devicecontrol.view.custom.CustomViewGroup;
import com.huawei.app.devicecontrol.view.device.DeviceBottomControlButton;
import com.huawei.app.devicecontrol.view.device.SmallMultiSwitchView;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.DeviceTopControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.smarthome.common.entity.entity.model.device.MultiSwitchNameEntity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.EnergyConsumptionEntity;
import com.huawei.smarthome.common.entity.servicetype.TimerEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.BinarySwitchEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DelayEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.view.CustomNewDialog;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 智能排插访问界面
 */
public class DeviceMultiSocketActivityNew extends BaseDeviceActivity
        implements View.OnClickListener, BaseControlButton.ButtonClickCallback, SmallMultiSwitchView.OnItemClickListener2 {
    public static final String TAG = DeviceMultiSocketActivityNew.class.getSimpleName();
    /**
     * Length of the "switch" prefix. An id longer than this with that prefix, such as "switch3",
     * names one outlet, while the bare "switch" id is the master switch.
     */
    public static final int SWITCH_PREFIX_LENGTH = 6;

    /*下面显示的视图*/
    public List<SmallMultiSwitchView> mSwitchs = new ArrayList<SmallMultiSwitchView>(10);
    public View mRootView;
    public ViewGroup mTopSection;
    public CustomViewPager mSwitchViewPager;
    public ViewGroup mNaviContainer;
    public ImageView mAllSwitch;
    public CustomViewGroup mPowerView;
    public DeviceTopControlButton mPowerTop;
    public DeviceTopControlButton mConsumptionTop;
    public DeviceTopControlButton mSavedConsumptionTop;
    /**
     * Filled in initView from buttons of types 7, 9 and 8, kept in the order the factory returns
     * them, then added to mPowerView.
     */
    public List<View> mControlsTop = new ArrayList<View>(10);
    public CustomViewGroup mBottomView;
    public DeviceBottomControlButton mPower;
    /**
     * Filled in initView from buttons of types 4, 6 and 5, then added to mBottomView.
     */
    public List<View> mControlsBottom = new ArrayList<View>(10);
    /*其它支持*/
    public boolean mPowerStatus;
    /**
     * Service id of the outlet being renamed. onNameChanged sets it and DialogButtonListener reads
     * it when OK is pressed.
     */
    public String mCurrentServiceId;
    public DeviceProfileConfig mConfig;
    /**
     * Page indicator dots, created only when there are more than four outlets. PageChangeListener
     * is registered in that case alone, so it never reads this array while it is null.
     */
    public ImageView[] mViewPagerPointContainer;
    /**
     * Count of outlet views added in initView; it grows in step with mSwitchs.
     */
    public int mTypeSwitchSum;
    /**
     * Becomes true on the first per-outlet report in refreshServiceView. Until then onIconClick
     * shows a toast and sends nothing.
     */
    public boolean mServiceReady = false;
    public MultiSwitchNameEntity mMultiSwitchNameEntity;
    /**
     * Handles the message that opens the soft keyboard for the rename dialog; it is created in
     * init.
     */
    public DeviceMultiSocketActivityNew.ShowInputHandler mShowInputHandler;
    public CustomNewDialog.Builder mBuilder;
    public CustomNewDialog mDialog;
    /**
     * Last result code stored by InputMethodResultReceiver. ShowInputHandler opens the keyboard
     * only while this value is negative.
     */
    public int mInputMethodResultCode;

    /**
     * 创建内容视图
     */
    @Override
    public View createContentView() {
        // The layout is inflated once and the same root is returned on later calls, so the lookups
        // in initView always see this instance. The application context inflates it with no parent
        // view.
        if (mRootView == null) {
            mRootView = LayoutInflater.from(AppContext2.getAppContext()).inflate(R.layout.activity_devices_multisocket_new, null);
        }

        return mRootView;
    }

    /**
     * 输入法结果接收器
     */
    @SuppressLint("ParcelCreator")
    public static class InputMethodResultReceiver extends ResultReceiver {
        /**
         * Held weakly so a late result does not keep a finished activity reachable; a cleared
         * reference just drops the result.
         */
        public WeakReference<DeviceMultiSocketActivityNew> mActivity;

        public InputMethodResultReceiver(DeviceMultiSocketActivityNew activity, Handler handler) {
            super(handler);
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            if (mActivity == null) {
                return;
            }

            DeviceMultiSocketActivityNew srAct = mActivity.get();
            if (srAct == null) {
                return;
            }
            // The code is only stored here; ShowInputHandler reads it when deciding whether to
            // request the soft keyboard.
            srAct.mInputMethodResultCode = resultCode;
        }
    }

    /**
     * Turns off left alignment on the group, then appends the views in list order, so on-screen
     * order matches the order in which initView collected the buttons.
     */
    public final void addButtonsTo(CustomViewGroup vewGroup, List<View> views) {
        vewGroup.setAlignLeft(false);
        for (View item : views) {
            vewGroup.addView(item);
        }
    }

    /**
     * 根据serviceId创建对应的数据实体
     *
     * @param serviceId 服务id
     * @return 数据实体，不支持的服务返回null
     */
    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceId) {
        // Empty ids are rejected even though the parameter is marked non-null. Empty or unknown
        // ids get null, which marks the service as unsupported.
        if (TextUtils.isEmpty(serviceId)) {
            return null;
        }

        // Every on/off service shares BinarySwitchEntity, so toggleSwitch and refreshServiceView
        // handle all of them through that one type. This covers the master "switch", the
        // indicator, and outlets switch1 to switch8.
        switch (serviceId) {
            case "switch":
            case "indicator":
            case "switch1":
            case "switch2":
            case "switch3":
            case "switch4":
            case "switch5":
            case "switch6":
            case "switch7":
            case "switch8":
                return new BinarySwitchEntity();
            case "energyConsumption":
                return new EnergyConsumptionEntity();
            case "timer":
                return new TimerEntity();
            case "delay":
                return new DelayEntity();
            default:
                return null;
        }
    }

    /**
     * 初始化子视图
     */
    @Override
    public void initView() {
        /*获取子视图*/
        mTopSection = (ViewGroup) mRootView.findViewById(R.id.multi_socket_top_section_layout);
        mSwitchViewPager = (CustomViewPager) mRootView.findViewById(R.id.multi_socket_switch_control_vp);
        mNaviContainer = (ViewGroup) mRootView.findViewById(R.id.multi_socket_switch_control_navi_ll);
        mAllSwitch = (ImageView) mRootView.findViewById(R.id.small_switch);
        mAllSwitch.setOnClickListener(this);

        mPowerView = (CustomViewGroup) mRootView.findViewById(R.id.multi_socket_power_vg);
        mPowerView.setBoundaryLineVisible(true);
        mPowerView.setBoundaryLineColor(ContextCompat.getColor(this, R.color.white_20alpha));
        mBottomView = (CustomViewGroup) mRootView.findViewById(R.id.multi_socket_bottom_vg);

        //获取要显示的东西
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
            // The product id selects the device profile. Without device info or a product id,
            // mConfig stays null and the default below is built instead.
            String proId = deviceEntity.getDeviceInfo().getProductId();
            Logger2.info(true, TAG, "proId:", proId);
            if (proId != null) {
                mConfig = DeviceProfileManager.getDeviceProfileConfig(proId);
            }
        }
        // Fallback profile when no profile is known for the product. It holds a master "switch"
        // and an outlet "switch1" that share one characteristic list holding "on", plus timer and
        // delay services built through StringUtils2 helpers, so the screen still gets an outlet
        // view.
        if (mConfig == null) {
            ServiceInfo switchService = StringUtils2.newServiceInfo("switch");
            ArrayList<CharacteristicInfo> switchCharacter = new ArrayList<CharacteristicInfo>(1);
            CharacteristicInfo on = new CharacteristicInfo();
            on.setCharacteristicName("on");
            on.setEnumList(new ArrayList<>(1));
            switchCharacter.add(on);
            switchService.setCharacteristics(switchCharacter);

            ArrayList<ServiceInfo> services = new ArrayList<ServiceInfo>(4);
            services.add(switchService);
            ServiceInfo switch1 = new ServiceInfo();
            switch1.setServiceId("switch1");
            switch1.setCharacteristics(switchCharacter);
            services.add(switch1);

            ServiceInfo timerService = new ServiceInfo();
            timerService.setServiceId("timer");

            ServiceInfo delayService = StringUtils2.buildServiceInfo("timer", StringUtils2.newCharacteristicList(1, timerService), services, timerService, "delay");

            List<CharacteristicInfo> delayCharacter = StringUtils2.newCharacteristicList(1, delayService);
            CharacteristicInfo delay = new CharacteristicInfo();
            delay.setCharacteristicName("delay");
            delayCharacter.add(delay);

            services.add(delayService);

            DeviceProfileConfig defaultConfig = new DeviceProfileConfig();
            defaultConfig.setServices(services);
            mConfig = defaultConfig;
        }

        List<ServiceInfo> services = mConfig.getServices();
        //服务类型处理
        if (services != null && !services.isEmpty()) {
            // Null services and services without an id are skipped. Every other service is checked
            // against the outlet id pattern.
            for (ServiceInfo service : services) {
                if (service == null || service.getServiceId() == null) {
                    continue;
                }
                // Only ids longer than six characters that begin with "switch" become outlet
                // views. For "switch3" the label comes from formatting multi_n_statu with "3", and
                // the same text becomes the content description.
                if (service.getServiceId().length() > SWITCH_PREFIX_LENGTH
                        && TextUtils.equals(service.getServiceId().substring(0, SWITCH_PREFIX_LENGTH), "switch")) {
                    SmallMultiSwitchView switchView = new SmallMultiSwitchView(this);
                    switchView.setServiceId(service.getServiceId());
                    switchView.setOnItemClickListener(this);
                    String formatName = String.format(Locale.ENGLISH, getResources().getString(R.string.multi_n_statu),
                            service.getServiceId().substring(SWITCH_PREFIX_LENGTH));
                    switchView.setName(formatName);
                    switchView.setContentDescription(String.format(Locale.ENGLISH, getResources().getString(R.string.multi_n_statu),
                            service.getServiceId().substring(SWITCH_PREFIX_LENGTH)));
                    List<CharacteristicInfo> character = service.getCharacteristics();
                    // A switch service with no characteristics is skipped before it is counted or
                    // added, so it gets no view on screen.
                    if (character == null || character.isEmpty()) {
                        continue;
                    }

                    for (CharacteristicInfo item : character) {
                        if (item == null) {
                            continue;
                        }
                        // A characteristic called "name" enables renaming on that outlet view; the
                        // search stops at the first match.
                        if (TextUtils.equals(item.getCharacteristicName(), "name")) {
                            switchView.setChangeNameEnable(true);
                            break;
                        }
                    }
                    mTypeSwitchSum++;
                    mSwitchs.add(switchView);
                }
            }
        }
        List<BaseControlButton> buttons = new ControlButtonFactory3().createButtons(this, mConfig);

        // Buttons are sorted by type and class. DeviceBottomControlButton of types 4, 6 and 5 go
        // to the bottom row, with type 4 also kept as mPower. DeviceTopControlButton of types 7, 9
        // and 8 go to the top row and are kept as the consumption, power and saved-consumption
        // readouts.
        if (buttons != null) {
            for (BaseControlButton button : buttons) {
                button.getType();
                if (button.getType() == 4 && button instanceof DeviceBottomControlButton) {
                    mPower = (DeviceBottomControlButton) button;
                    mControlsBottom.add(mPower);
                } else if (button.getType() == 6 && button instanceof DeviceBottomControlButton) {
                    DeviceBottomControlButton timer = (DeviceBottomControlButton) button;

                    mControlsBottom.add(timer);
                } else if (button.getType() == 5 && button instanceof DeviceBottomControlButton) {
                    DeviceBottomControlButton delay = (DeviceBottomControlButton) button;
                    mControlsBottom.add(delay);
                } else if (button.getType() == 7 && button instanceof DeviceTopControlButton) {
                    mConsumptionTop = (DeviceTopControlButton) button;
                    mControlsTop.add(mConsumptionTop);
                } else if (button.getType() == 9 && button instanceof DeviceTopControlButton) {
                    mPowerTop = (DeviceTopControlButton) button;
                    mControlsTop.add(mPowerTop);
                } else if (button.getType() == 8 && button instanceof DeviceTopControlButton) {
                    mSavedConsumptionTop = (DeviceTopControlButton) button;
                    mControlsTop.add(mSavedConsumptionTop);
                } else {
                    Logger2.warn(true, TAG, "unexpected type");
                }
                // Every button gets this activity as its callback, including one of an unexpected
                // type that is logged and placed in neither row.
                button.setButtonClickCallback(this);
            }
            // The rows are filled only when the factory returned a list. With null, both groups
            // stay empty and every top and bottom button field stays null.
            addButtonsTo(mPowerView, mControlsTop);
            addButtonsTo(mBottomView, mControlsBottom);
        }

        /*一页显示4个开关，超过4个时显示分页指示点*/
        if (mSwitchs.size() > 4) {
            // With more than four outlets, the helper derives the page count from the list and
            // four per page, and one dot is made per page. With four or fewer, the dot strip is
            // hidden instead.
            int pageSize = StringUtils2.sizeDivOffset(mSwitchs, 4, 1);
            mViewPagerPointContainer = new ImageView[pageSize];
            // Each dot is 6dp square with a 4dp left margin. The one LayoutParams object is shared
            // by every dot.
            LinearLayout.LayoutParams imageViewLp = new LinearLayout.LayoutParams(WindowUtils.dpToPx(6.0f), WindowUtils.dpToPx(6.0f));
            imageViewLp.setMargins(WindowUtils.dpToPx(4.0f), 0, 0, 0);// 4DP
            for (int i = 0; i < pageSize; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(imageViewLp);
                mViewPagerPointContainer[i] = imageView;
                // The first dot starts highlighted to match the first page; PageChangeListener
                // moves the highlight after that.
                if (i == 0) {
                    // 默认选中第一个点
                    ImageViewUtils.setDrawable(mViewPagerPointContainer[i], R.drawable.icon_home_paging_fo_new, 16);
                } else {
                    ImageViewUtils.setDrawable(mViewPagerPointContainer[i], R.drawable.icon_home_paging_new, 16);
                }
                mNaviContainer.addView(mViewPagerPointContainer[i]);
            }

            // 绑定页面切换监听
            mSwitchViewPager.addOnPageChangeListener(new DeviceMultiSocketActivityNew.PageChangeListener());
        } else {
            mNaviContainer.setVisibility(View.GONE);
        }

        //界面加载默认是关闭
        setTitleBackgroundColor(0xFF8B96B7);
        // The screen starts in the off colours, the same ones updatePowerState(false) applies,
        // until a "switch" report arrives.
        setWindowStatusBarColor(0xFF8B96B7);
    }

    /**
     * 切换开关状态
     *
     * @param serviceId 服务id
     */
    public void toggleSwitch(String serviceId) {
        // Empty ids are ignored without any command.
        if (TextUtils.isEmpty(serviceId)) {
            return;
        }

        // Runs before the entity lookup in currentPropertyMap. Ids with no BinarySwitchEntity
        // there are ignored and no command is sent.
        getDetectionTextEntities();
        BaseServiceTypeEntity baseEntity = currentPropertyMap.get(serviceId);
        if (baseEntity instanceof BinarySwitchEntity) {
            BinarySwitchEntity switchEntity = (BinarySwitchEntity) baseEntity;
            // Flips the state: 1 becomes 0, and any other value becomes 1. For example, with state
            // 1 the command map becomes {"on": 0}.
            if (switchEntity.getPowerSwitchOnState() == 1) {
                switchEntity.setPowerSwitchOnState(0);
            } else {
                switchEntity.setPowerSwitchOnState(1);
            }
            Map<String, Object> valueMap = new HashMap<>(1);
            valueMap.put("on", switchEntity.getPowerSwitchOnState());

            // The view is redrawn from the local entity before sending, so the screen changes
            // without waiting for a device report. With userExperienceFlag set, nothing is sent.
            refreshServiceView(serviceId, baseEntity);
            if (userExperienceFlag) {
                return;
            }

            sendControlCommand(serviceId, valueMap);
        }
    }

    /**
     * 控件点击
     *
     * @param blurGroup 被点击的控件
     */
    @Override
    public void onClick(BaseControlButton blurGroup) {
    }

    /**
     * 控件点击结果回调
     *
     * @param v    被点击的控件
     * @param urn  服务id
     * @param type 状态
     * @param tag  附带参数
     */
    @Override
    public void onValueChange(BaseControlButton v, String urn, String type, Object tag) {
        Logger2.info(true, TAG, " onClickResult serviceId = ", urn);
        // A null service id is ignored, and NetworkStateHelper.isRepeatedClick then drops taps
        // that come too quickly after the last one.
        if (urn == null) {
            return;
        }

        if (NetworkStateHelper.isRepeatedClick()) {
            Logger2.info(true, TAG, " onClick() isFastDoubleClick return! ");
            return;
        }

        // Only the master switch, timer and delay ids act here; any other id, such as a readout
        // button's, does nothing.
        switch (urn) {
            case "switch":
                toggleSwitch("switch");
                break;
            case "timer":
                openTimerList();
                break;
            case "delay":
                openDelayDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }

        if (NetworkStateHelper.isRepeatedClick()) {
            return;
        }

        int id = view.getId();
        // Only the small_switch image is handled; it toggles the master "switch" service through
        // the same path as onValueChange.
        if (id == R.id.small_switch) {
            toggleSwitch("switch");
        }
    }

    /**
     * 提供处理名字改变的处理方法
     *
     * @param serviceId 服务id
     * @param name      将要设置的新名字
     */

    @Override
    public void onNameChanged(String serviceId, String name) {
        // 防重复点击
        if (NetworkStateHelper.isRepeatedClick()) {
            Logger2.info(true, TAG, " setOnItemSocketClick() isFastDoubleClick return! ");
            return;
        }

        // 配置编辑框继续存放在屏幕底部
        Window window = mDialog.getWindow();
        // The dialog window is pinned to the bottom centre before showing. mDialog and mBuilder
        // come from init, so this callback needs init to have run first.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
        // 配置得到之前的名字
        EditText editText = mBuilder.editText;
        // Preloads the current name with the cursor at its end, so the user edits the existing
        // name in place.
        if (editText != null) {
            editText.setText(name);
            editText.setSelection(name.length());
        }
        // Remembered so the OK listener renames this outlet and no other.
        mCurrentServiceId = serviceId;
        mDialog.show();
    }

    /**
     * 点击某一个排插孔位
     *
     * @param serviceId 服务id
     */
    @Override
    public void onIconClick(String serviceId) {
        if (TextUtils.isEmpty(serviceId)) {
            Logger2.warn(true, TAG, " serviceId is empty!");
            return;
        }

        // 防重复点击
        if (NetworkStateHelper.isRepeatedClick()) {
            Logger2.info(true, TAG, " setOnItemSocketClick() isFastDoubleClick return! ");
            return;
        }

        // Before any per-outlet report, the user sees an unsupported toast. The power check still
        // runs next, and the readiness check below then stops the tap.
        if (!mServiceReady) {
            ToastUtil.showToastRes(this, R.string.do_not_support_single_switch_control);
        }

        // 开关机状态校验
        if (!mPowerStatus) {
            // With the master switch off, an outlet tap only shows a toast and sends nothing.
            Logger2.info(true, TAG, " setOnItemSocketClick() turn on the switch first");
            ToastUtil.showToast(AppContext2.getAppContext(), getResources().getString(R.string.msg_device_cannot_control_power_off));
            return;
        }

        Logger2.info(true, TAG, "serviceId = ", serviceId);
        if (!mServiceReady) {
            return;
        }

        int switchIndex = -1;
        try {
            // The number after the prefix gives the list position: "switch3" becomes index 2. A
            // non-numeric suffix is logged and the tap is dropped.
            switchIndex = Integer.parseInt(serviceId.substring(SWITCH_PREFIX_LENGTH)) - 1;
        } catch (NumberFormatException e) {
            Logger2.error(true, TAG, "onClickOfImageView NumberFormatException");
            return;
        }
        // The spinner is shown only when the index falls inside mSwitchs. toggleSwitch still runs
        // for the id either way.
        boolean enableIndex = (switchIndex >= 0) && (switchIndex < mSwitchs.size());
        if (serviceId.length() >= SWITCH_PREFIX_LENGTH
                && TextUtils.equals(serviceId.substring(0, SWITCH_PREFIX_LENGTH), "switch") && enableIndex) {

            SmallMultiSwitchView curView = mSwitchs.get(switchIndex);
            if (curView != null) {
                // Shows a progress indicator in place of the switch icon until onControlFinished
                // restores all outlets.
                curView.progressBar.setVisibility(View.VISIBLE);
                curView.icon.setVisibility(View.GONE);
            }
        }

        // Sends the toggle for the tapped outlet through the same path as the master switch.
        toggleSwitch(serviceId);

    }

    /**
     * 退出编辑模式
     */
    @Override
    public void onControlFinished() {
        // Restores every outlet, not only the tapped one, so spinners from any number of pending
        // taps clear in one call.
        for (SmallMultiSwitchView view : mSwitchs) {
            view.progressBar.setVisibility(View.GONE);
            view.icon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据serviceId刷新数据
     *
     * @param serviceId - data的各个分类集合
     * @param baseEntity   - 对应的数据
     */
    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity baseEntity) {
        Logger2.info(true, TAG, "refreshDeviceProperty serviceId:", serviceId);
        // Empty ids and null entities are logged and ignored.
        if (TextUtils.isEmpty(serviceId) || baseEntity == null) {
            Logger2.warn(true, TAG, " refreshDeviceProperty() serviceId isEmpty! or entity == null! return!");
            return;
        }
        // The master "switch" report drives updatePowerState, which also sets every outlet's
        // selection to the master state.
        if (TextUtils.equals(serviceId, "switch")) {
            if (baseEntity instanceof BinarySwitchEntity) {
                BinarySwitchEntity switchEntity = (BinarySwitchEntity) baseEntity;
                if (switchEntity.getPowerSwitchOnState() == 1) {
                    updatePowerState(true);
                } else {
                    updatePowerState(false);
                }
            }
        } else if (TextUtils.equals(serviceId, "energyConsumption")) {
            // 更新耗电量和功率相关内容
            if (baseEntity instanceof EnergyConsumptionEntity) {
                EnergyConsumptionEntity energyEntity = (EnergyConsumptionEntity) baseEntity;
                // Readings are scaled by 0.01 and shown with two decimals, so 1234 becomes
                // "12.34". A negative reading shows the defaultvalue string instead.
                int power = energyEntity.getPower();
                if (power < 0) {
                    mPowerTop.updateValue(getString(R.string.defaultvalue));
                } else {
                    mPowerTop.updateValue(String.format(Locale.ENGLISH, "%.2f", power * 0.01f));
                }
                int cons = energyEntity.getConsumption();
                if (cons < 0) {
                    mConsumptionTop.updateValue(getString(R.string.defaultvalue));
                } else {
                    mConsumptionTop.updateValue(String.format(Locale.ENGLISH, "%.2f", cons * 0.01f));
                }

                int savedConsumption = energyEntity.getSavedConsumption();
                if (savedConsumption < 0) {
                    mSavedConsumptionTop.updateValue(getString(R.string.defaultvalue));
                } else {

                    mSavedConsumptionTop.updateValue(String.format(Locale.ENGLISH, "%.2f", savedConsumption * 0.01f));
                }
            }
        } else {
            // Outlet reports mark the services ready, then update the first view whose id matches.
            // Its selection follows the on state, and its label changes only when the entity
            // carries a non-empty name.
            if (serviceId.length() > SWITCH_PREFIX_LENGTH
                    && TextUtils.equals(serviceId.substring(0, SWITCH_PREFIX_LENGTH), "switch")) {
                mServiceReady = true;
                // The report goes to the outlet view made for the same service id, so a service
                // left without a view shifts no other outlet.
                for (SmallMultiSwitchView curView : mSwitchs) {
                    if (TextUtils.equals(serviceId, curView.getServiceId())) {
                        if (baseEntity instanceof BinarySwitchEntity) {
                            BinarySwitchEntity switchEntity = (BinarySwitchEntity) baseEntity;

                            curView.setSelected(switchEntity.getPowerSwitchOnState() == 1);
                            if (!TextUtils.isEmpty(switchEntity.getName())) {
                                curView.setName(switchEntity.getName());
                            }

                            switchEntity.getPowerSwitchOnState();
                            switchEntity.getName();
                        }
                        break;
                    }
                }
            } else {
                // Other ids, such as timer, delay or indicator, are only logged here.
                Logger2.info(true, TAG, "refreshDeviceProperty other");
            }
        }
    }


    /**
     * 弹窗显示时弹出软键盘
     */
    public static class ShowInputHandler extends ObjectHandler {
        public ShowInputHandler(DeviceMultiSocketActivityNew target) {
            super(target);
        }

        @Override
        public void handleMessage(Object obj, Message msg) {
            // The target arrives as obj and is cast back; a null target ends the handling.
            DeviceMultiSocketActivityNew activity = (DeviceMultiSocketActivityNew) obj;
            if (activity == null) {
                return;
            }

            // Acts only on messages whose what is 5, and only while the stored result code is
            // negative and the rename dialog is showing with an edit text.
            if ((msg != null) && (msg.what == 5) && (activity.mInputMethodResultCode < 0)) {
                EditText curEditText = activity.mBuilder.editText;
                if (curEditText != null && activity.mDialog != null && activity.mDialog.isShowing()) {
                    // Looks up the input method service by its name string, then requests the soft
                    // keyboard for the dialog's edit text.
                    Object imeService = activity.getSystemService("input_method");
                    if ((imeService instanceof InputMethodManager)) {
                        InputMethodManager imManager = (InputMethodManager) imeService;
                        imManager.showSoftInput(curEditText, 0);
                    }
                }
            }
        }
    }

    /**
     * 对话框点击事件处理
     */
    public static class DialogButtonListener implements DialogInterface.OnClickListener {
        /**
         * 0 marks the cancel button and 1 the OK button, as set in init; any other value is only
         * logged.
         */
        public int mPosition;
        /**
         * Held through a SoftReference; once it is cleared, a click does nothing.
         */
        public SoftReference<DeviceMultiSocketActivityNew> mActivitySoft;

        public DialogButtonListener(int position, DeviceMultiSocketActivityNew activity) {
            mPosition = position;
            mActivitySoft = new SoftReference<>(activity);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            DeviceMultiSocketActivityNew activity = mActivitySoft.get();
            if (activity == null) {
                return;
            }

            if (mPosition == 0) {
                Logger2.info(true, TAG, " click cancel.");
                if (dialog == null) {
                    return;
                }

                // Dismiss can fail once the window is already gone, so the error is logged instead
                // of thrown.
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException | WindowManager.BadTokenException e) {
                    Logger2.error(true, TAG, "IllegalArgumentException or WindowManager.BadTokenException");
                }
            } else if (mPosition == 1) {
                Logger2.info(true, TAG, " click ok.");
                EditText curEditText = activity.mBuilder.editText;
                String inputName = curEditText == null ? null : curEditText.getText().toString();
                // Only names passing the length check are sent; otherwise the dialog stays open
                // and shows a warning.
                if (inputName != null && !activity.isValidNameLength(inputName)) {
                    activity.mBuilder.showWarningRes(R.string.hw_devicecontrol_warning_switch_name_1);
                    return;
                }

                // The dialog closes only after the length check passes, so a rejected name leaves
                // it open for correction.
                if (dialog != null) {
                    try {
                        dialog.dismiss();
                    } catch (IllegalArgumentException | WindowManager.BadTokenException e) {
                        Logger2.error(true, TAG, "IllegalArgumentException or BadTokenException");
                    }
                }

                // Without an edit text there is no name to apply, so nothing is saved or sent.
                if (curEditText == null) {
                    return;
                }

                modifySwitchName(activity, inputName);
            } else {
                Logger2.warn(true, TAG, "unexpected flag");
            }
        }

        /**
         * 切换开关名字
         *
         * @param activity 当前的Activity
         * @param curName  输入的新名字
         */
        private static void modifySwitchName(DeviceMultiSocketActivityNew activity, String curName) {
            // An empty service id or name stops here after the dialog has already closed, so a
            // blank name is neither saved nor sent.
            String serviceId = activity.mCurrentServiceId;
            if (TextUtils.isEmpty(serviceId) || TextUtils.isEmpty(curName)) {
                Logger2.warn(true, TAG, " modifySwitchName() serviceId or curName isEmpty! return!");
                return;
            }

            activity.getDetectionTextEntities();
            BaseServiceTypeEntity baseEntity = activity.currentPropertyMap.get(serviceId);
            if (baseEntity instanceof BinarySwitchEntity) {
                BinarySwitchEntity switchEntity = (BinarySwitchEntity) baseEntity;
                // Sets the name on the local entity and redraws the outlet label through
                // refreshServiceView. It then sends {"name": curName} unless userExperienceFlag is
                // set.
                switchEntity.setName(curName);
                Map<String, Object> valueMap = new HashMap<>(1);
                valueMap.put("name", curName);

                activity.refreshServiceView(serviceId, baseEntity);
                if (activity.userExperienceFlag) {
                    return;
                }

                activity.sendControlCommand(serviceId, valueMap);
            }
        }
    }

    /**
     * 分页指示点的切换逻辑
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Positions beyond the dot array are ignored. Otherwise the selected dot gets the
            // focused drawable and every other dot the plain one, so page 1 of 3 highlights only
            // dot 1.
            if (position >= mViewPagerPointContainer.length) {
                return;
            }

            ImageViewUtils.setDrawable(mViewPagerPointContainer[position], R.drawable.icon_home_paging_fo_new, 16);
            for (int i = 0; i < mViewPagerPointContainer.length; i++) {
                if (position != i) {
                    ImageViewUtils.setDrawable(mViewPagerPointContainer[i], R.drawable.icon_home_paging_new, 16);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    public NewCustomTitle initTitleView() {
        NewCustomTitle.Builder titleBuilder = new NewCustomTitle.Builder(DeviceMultiSocketActivityNew.this);
        titleBuilder.style = NewCustomTitle.Style.STATUS;
        NewCustomTitle titleView = titleBuilder.build();
        titleView.setStyle(2);
        return titleView;
    }

    /**
     * 初始化公共数据
     */
    @Override
    public void init() {
        // In experience mode, saved outlet names are loaded under the "multisocket" key.
        // Otherwise, or when nothing is found, an empty entity is used.
        if (userExperienceFlag) {
            mMultiSwitchNameEntity = DeviceTimerUtil.getMultiSwitchName("multisocket");
        }
        if (mMultiSwitchNameEntity == null) {
            mMultiSwitchNameEntity = new MultiSwitchNameEntity();
        }

        if (mShowInputHandler == null) {
            mShowInputHandler = new DeviceMultiSocketActivityNew.ShowInputHandler(this);
        }


        /*修改指定开关的名字*/
        mBuilder = new CustomNewDialog.Builder(this);
        // One listener class serves both buttons, told apart by position: 0 for cancel and 1 for
        // OK.
        mBuilder.cancelListener = new DeviceMultiSocketActivityNew.DialogButtonListener(0, this);// 取消
        mBuilder.okListener = new DeviceMultiSocketActivityNew.DialogButtonListener(1, this);// 确认
        mDialog = mBuilder.create();// 弹窗
        mShowInputHandler = new DeviceMultiSocketActivityNew.ShowInputHandler(this);
        mDialog.setOnShowListener(new DialogShowListener(this));
        // Live refresh starts only for a real device whose status is not "offline".
        if (!userExperienceFlag && !TextUtils.equals(deviceStatus, "offline")) {
            enableRefresh();
        }
    }

    public final void updatePowerState(boolean status) {
        // isClose takes the same value as status here.
        isClose = status;
        // 设置标题状态
        setTitleStatus(getResources().getString(status ? R.string.device_power_state_on : R.string.device_power_state_off));    //为标题加电源状态标志

        mPowerStatus = status;
        if (mPower != null) {
            // The power button is selected while the device is off. Its title names the opposite
            // action: close while on, open while off.
            mPower.setSelected(!status);

            mPower.setTitle(getResources().getString(status ? R.string.device_control_close : R.string.device_control_open));
        }
        // The status bar and the title share one opaque ARGB colour: 0xFF4870CB while on and
        // 0xFF8B96B7 while off.
        setWindowStatusBarColor(status ? 0xFF4870CB : 0xFF8B96B7);
        setTitleBackgroundColor(status ? 0xFF4870CB : 0xFF8B96B7);
        if (mTopSection != null) {
            Drawable drawable = ContextCompat.getDrawable(this,
                    status ? R.drawable.shape_device_control_bg_on : R.drawable.shape_device_control_bg_off);
            mTopSection.setBackground(drawable);
        }

        // Turning off cancels pending messages for a real device; experience mode keeps them.
        if (!status && !userExperienceFlag) {
            cancelPendingMessages();
        }
        // Every outlet view follows the master state, and its text switches to the 40% alpha white
        // while off.
        for (SmallMultiSwitchView view : mSwitchs) {
            if (view != null) {
                view.setSelected(status);
                view.setTextColor(ContextCompat.getColor(this, status ? R.color.white : R.color.white_40alpha));
            }
        }

        // The three readouts are enabled only while the device is on. The null checks cover
        // readouts the factory did not create.
        if (mConsumptionTop != null) {
            mConsumptionTop.setEnabled(status);
        }
        if (mPowerTop != null) {
            mPowerTop.setEnabled(status);
        }
        if (mSavedConsumptionTop != null) {
            mSavedConsumptionTop.setEnabled(status);
        }
    }

    @Override
    public void releaseResources() {
    }
}
