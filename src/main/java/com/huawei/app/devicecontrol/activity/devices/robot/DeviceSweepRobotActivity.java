/*
 * Drives a robot-vacuum control screen: it builds a pager of mode buttons from the device profile,
 * shows reported state as status text, battery level, button selection and a spinning robot image,
 * and sends "cleanerRobot" commands. Button taps go through onClick, which maps each button to a
 * mode or command value. Touches on the hand-control menu go through onRegionTouched, which sends
 * a direction command at once, or retries it every 100 ms through DelayedCommandHandler while
 * isLoading is set, and then re-sends it every 3 s via pollTimer and messageHandler. isLoading,
 * currentRegion and lastRegion are shared by these paths and decide whether a queued or repeated
 * command still goes out. initView must run before the refresh, click and touch methods, since
 * they use the views and buttons it assigns.
 */
package com.huawei.app.devicecontrol.activity.devices.robot;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.viewpager.widget.ViewPager;

import cafebabe.JsonUtils;
import cafebabe.SharedHelpers;
import cafebabe.AppLogger;
import cafebabe.ScreenUtils;
import cafebabe.ImageViewUtils;
import cafebabe.SecurityHelper;
import cafebabe.DeviceLayoutUtils;
import cafebabe.ButtonClickHelper;
import cafebabe.DeviceProfileHelper;

import com.alibaba.fastjson.JSON;
import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.activity.devices.DeviceSettingActivity;
import com.huawei.app.devicecontrol.adapter.CustomViewPager;
import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.app.devicecontrol.view.custom.SquareImageView;
import com.huawei.app.devicecontrol.view.device.SweepRobotHandControlMenu;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.Attribute;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.EnumInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.RelatedField;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.EdgeEntity;
import com.huawei.smarthome.common.entity.servicetype.HepaEntity;
import com.huawei.smarthome.common.entity.servicetype.RollEntity;
import com.huawei.smarthome.common.entity.servicetype.clean.SweepRobotEntity;
import com.huawei.smarthome.common.entity.utils.GetServiceTypeEntityUtils;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.entity.DeviceDetectionTextSwitcherEntity;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 扫地机界面
 */
public class DeviceSweepRobotActivity extends BaseDeviceActivity implements
        BaseControlButton.ButtonClickCallback, SweepRobotHandControlMenu.ClickListener,
        SweepRobotHandControlMenu.TouchListener {
    /**
     * Tag passed to AppLogger for this screen's log lines.
     */
    public static final String LOG_TAG = DeviceSweepRobotActivity.class.getSimpleName();
    /**
     * Holds the buttons that initView recognised by type, in creation order; it feeds the pager
     * and sets how many page dots appear.
     */
    public List<View> buttonViews = new ArrayList<>(6); // 将6个按钮填充到Collection
    /**
     * One dot per pager page, rebuilt by updateNavigationDots; stays null until more than four
     * buttons are shown in portrait.
     */
    public ImageView[] pageIndicators;
    public ViewGroup navigationContainer;
    public TextView runningStatusText;
    public TextView batteryText;
    public TextView handStatusText;
    public TextView handStatusQuantityText;
    public RotateAnimation rotateAnimation;
    public ImageView robotImage;
    public CustomViewPager buttonPager;
    /**
     * Set by showLoadingDialog and setLoadingVisible; while true, 3-second repeats are skipped and
     * new touch commands are retried instead of sent.
     */
    public boolean isLoading = false;
    /**
     * Cleared when the profile marks command 3 as disabled for the reported status; while false,
     * touches on regions above 0 show a tip instead of sending.
     */
    public boolean handControlEnabled = true;
    public BaseControlButton autoButton;
    public BaseControlButton fixedButton;
    public BaseControlButton cleanButton;
    public BaseControlButton timerButton;
    public BaseControlButton edgeButton;
    public BaseControlButton handButton;
    public View contentView;
    public DeviceProfileConfig deviceProfileConfig;
    public List<BaseControlButton> buttonList;
    /**
     * Replaced on every schedulePolling call, because a cancelled java.util.Timer cannot schedule
     * new tasks.
     */
    public Timer pollTimer = new Timer();
    public EdgeEntity edgeEntity;
    public HepaEntity hepaEntity;
    public RollEntity rollEntity;
    public RelativeLayout handControlLayout;
    public RelativeLayout runningShowLayout;
    public SweepRobotHandControlMenu handControlMenu;
    public SquareImageView modelBg;
    /**
     * Region currently held on the hand-control menu; -1 means no region has been touched yet.
     */
    public int currentRegion = -1;
    /**
     * Region whose command was last sent; when it equals currentRegion, a pending
     * DelayedCommandHandler retry has nothing left to do.
     */
    public int lastRegion = -1;
    /**
     * Receives the repeats posted from pollTimer's thread, with msg.what carrying the region id
     * and msg.obj the command map.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }
            super.handleMessage(msg);
            Object body = msg.obj;
            if (!(body instanceof Map)) {
                return;
            }
            // Turns the message body into a typed map of characteristic name to value.
            Map<String, Integer> cmdMap = JsonUtils.castMap(body, String.class, Integer.class);
            // Repeats only when not loading and only while the same region is still held; a repeat
            // for region 2 arriving after the touch moved to region 3 is dropped.
            if (!isLoading && msg.what == currentRegion) {
                sendCommandIfValid("cleanerRobot", cmdMap);
            }
        }
    };

    @Override
    public View createContentView() {
        // Inflated once and cached, so later calls and the findViewById lookups in initView all
        // use the same view tree.
        if (contentView == null) {
            contentView = getLayoutInflater().inflate(R.layout.activity_device_sweep_robot, null);
        }

        return contentView;
    }

    @Override
    public void init() {
        // 不需要
    }

    /**
     * Clears every button's selection, then keeps the hand button selected while the hand-control
     * panel is showing, so state refreshes do not hide that the panel is open.
     */
    public final void resetButtonSelection() {
        for (BaseControlButton button : buttonList) {
            button.setSelected(false);
        }

        if (handControlLayout.getVisibility() == View.VISIBLE) {
            handButton.setSelected(true);
        }
    }

    public final void updateNavigationDots() {
        // Old dots are removed first so repeated calls after rotation do not stack them; landscape
        // shows no dots at all.
        navigationContainer.removeAllViews();
        if (DeviceLayoutUtils.isLandscape(this)) {
            return;
        }

        // Portrait shows four buttons per page, so dots are needed only past four; the dot count
        // comes from SharedHelpers.sizeDivOffset with a page size of 4.
        if (buttonViews.size() > 4) {
            // 指示器
            pageIndicators = new ImageView[SharedHelpers.sizeDivOffset(buttonViews, 4, 1)];
            // 宽高各6dip，间距4dip
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                    DeviceLayoutUtils.dipToPx(6.0F), DeviceLayoutUtils.dipToPx(6.0F));
            // Each 6 dip dot gets a 4 dip left gap from its neighbour.
            layoutParam.setMargins(DeviceLayoutUtils.dipToPx(4.0F), 0, 0, 0);
            for (int i = 0; i < pageIndicators.length; i++) {
                pageIndicators[i] = new ImageView(this);

                pageIndicators[i].setLayoutParams(layoutParam);

                // 默认选中第一个小白点
                if (i == 0) {
                    ImageViewUtils.loadBackground(pageIndicators[i], R.drawable.icon_home_paging_fo_new, 16);
                } else {
                    ImageViewUtils.loadBackground(pageIndicators[i], R.drawable.icon_home_paging_new, 16);
                }
                navigationContainer.addView(pageIndicators[i]);
            }
            // The listener reads the pageIndicators field, so it recolours whichever dot array was
            // built last.
            buttonPager.addOnPageChangeListener(new PageChangeListener());
        } else {
            // With four or fewer buttons everything fits on one page, so the dot row is hidden.
            navigationContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Landscape gives the hand-control menu half the screen width; portrait gives the model
     * background three quarters, e.g. 810 px on a 1080 px wide screen.
     */
    public final void updateMenuWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        if (DeviceLayoutUtils.isLandscape(this)) {
            handControlMenu.getLayoutParams().width = (int) (dm.widthPixels * 0.5);
        } else {
            modelBg.getLayoutParams().width = (int) (dm.widthPixels * 0.75);
        }

        modelBg.requestLayout();
    }

    /**
     * Page size follows orientation: six per page in landscape, four left-aligned per page in
     * portrait; views are cleared and set again and the adapter notified so the new page size
     * takes effect.
     */
    public final void updateButtonPager() {
        if (DeviceLayoutUtils.isLandscape(this)) {
            buttonPager.setAlignLeft(false);
            buttonPager.setViewCountOnEachPage(6);
        } else {
            buttonPager.setAlignLeft(true);
            buttonPager.setViewCountOnEachPage(4);
        }

        buttonPager.removeAllViews();
        buttonPager.setViews(buttonViews);
        buttonPager.pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity baseEntity) {
        // Blank service ids and null entities are ignored.
        if (TextUtils.isEmpty(serviceId) || (baseEntity == null)) {
            return;
        }
        baseEntity.toString();

        // Dispatches on service id and entity class; the edge, hepa and roll entities are only
        // cached for prepareSettingIntent.
        if (TextUtils.equals(serviceId, "cleanerRobot") && baseEntity instanceof SweepRobotEntity) {
            SweepRobotEntity entity = (SweepRobotEntity) baseEntity;
            entity.getStatus();
            entity.getMode();
            // Maps each reported status code to its text; 0 and any unknown code fall back to the
            // running text.
            switch (entity.getStatus()) {
                case 1:
                    setStatusText(R.string.sweep_robot_clean_status_text);
                    break;
                case 2:
                    setStatusText(R.string.sweep_robot_stow_status_text);
                    break;
                case 4:
                    setStatusText(R.string.sweep_robot_pause_status_text);
                    break;
                case 5:
                    setStatusText(R.string.sweep_robot_fault_status_text);
                    break;
                case 3:
                    setStatusText(R.string.homecommon_sdk_sweep_robot_stowing_status_text);
                    break;
                case 0:
                default:
                    setStatusText(R.string.sweep_robot_running_status_text);
                    break;
            }

            // Status 1 and 3 keep the robot image spinning; any other status drops the repeat
            // count to 0 so the rotation stops after the current turn, and re-enables hand
            // control.
            if (entity.getStatus() == 1 || entity.getStatus() == 3) {
                if (entity.getStatus() == 1) {
                    resetButtonSelection();
                    int mode = entity.getMode();
                    // Modes 0, 1 and 2 select the auto, fixed and edge buttons; any other mode
                    // leaves all three unselected.
                    autoButton.setSelected(mode == 0);
                    fixedButton.setSelected(mode == 1);
                    edgeButton.setSelected(mode == 2);
                    String statusText = "";
                    switch (mode) {
                        case 0: // 自动
                            statusText = getResources().getString(R.string.sweep_robot_auto_status_text);
                            break;
                        case 1: // 定点
                            statusText = getResources().getString(R.string.sweep_robot_fixed_point_status_text);
                            break;
                        case 2: // 沿边
                            statusText = getResources().getString(R.string.sweep_robot_edgeways_status_text);
                            break;
                        default:
                            break;
                    }

                    // Title joins the mode text and the cleaning text; with an unknown mode
                    // statusText stays empty and only the cleaning text shows.
                    setTitleStatus(new StringBuilder(statusText).append(
                            getResources().getString(R.string.sweep_robot_clean_status_text)).toString());
                    // Starts the rotation only when no animation is attached, so repeated
                    // refreshes do not restart the spin.
                    if (rotateAnimation != null) {
                        // 旋转
                        rotateAnimation.setRepeatCount(Animation.INFINITE);
                        // 启动动画
                        if (robotImage.getAnimation() == null) {
                            robotImage.startAnimation(rotateAnimation);
                        }
                    }
                } else {
                    resetButtonSelection();
                    // Status 3 is shown by selecting the clean button instead of a mode button.
                    cleanButton.setSelected(true);
                    if (rotateAnimation != null) {
                        rotateAnimation.setRepeatCount(Animation.INFINITE);
                        if (robotImage.getAnimation() == null) {
                            robotImage.startAnimation(rotateAnimation);
                        }
                    }
                }
            } else {
                resetButtonSelection();
                rotateAnimation.setRepeatCount(0);

                // Hand control is enabled here first; the profile check below may disable it again
                // for the same status.
                handControlEnabled = true;
                handControlMenu.setEnable(true);
            }

            entity.getBattery();

            // 匹配功能'手机遥控器'和'返回充电座'
            int status = entity.getStatus();
            // Looks up the related fields for this product, the cleanerRobot service and the
            // current status value.
            if (deviceEntity != null && deviceEntity.getDeviceInfo() != null
                && deviceEntity.getDeviceInfo().getProductId() != null) {
                List<RelatedField> profileList = DeviceProfileHelper.getRelatedFields(
                    deviceEntity.getDeviceInfo().getProductId(), "cleanerRobot",
                    "status", status);
                if (profileList != null && !profileList.isEmpty()) {
                    for (RelatedField profile : profileList) {
                        if (profile == null) {
                            continue;
                        }

                        List<Attribute> attrs = profile.getAttributes();
                        if (attrs == null || attrs.isEmpty()
                            || !TextUtils.equals(profile.getServiceId(), "cleanerRobot")) {
                            continue;
                        }

                        for (Attribute attr : attrs) {
                            if (attrs.isEmpty()) {
                                break;
                            }

                            // A "command" attribute whose default is 3 and whose enable flag is 0
                            // disables the hand-control menu.
                            if (TextUtils.equals(attr.getName(), "command")
                                && attr.getDefaultValue().intValue() == 3
                                && attr.getEnable() == 0) { // 手机遥控器不可执行
                                handControlEnabled = false;
                                handControlMenu.setEnable(false);
                            }
                        }
                        // Only the first non-null profile that has attributes and belongs to
                        // cleanerRobot is examined.
                        break;
                    }
                }
            }
            // 当前电量
            batteryText.setText(new StringBuilder(String.valueOf(entity.getBattery())).append("%").toString());
            handStatusQuantityText.setText(String.valueOf(entity.getBattery()));
            // Below 20 shows the low-battery warning in detection slot 0; 20 and above removes it.
            if (entity.getBattery() < 20) {
                showDetectionText(0, 0, R.drawable.icon_warn1,
                        getResources().getString(R.string.low_battery_alert));
            } else {
                removeDetectionText(0);
            }
        } else if (TextUtils.equals(serviceId, "edge") && baseEntity instanceof EdgeEntity) {
            edgeEntity = (EdgeEntity) baseEntity;
        } else if (TextUtils.equals(serviceId, "hepa") && baseEntity instanceof HepaEntity) {
            hepaEntity = (HepaEntity) baseEntity;
        } else if (TextUtils.equals(serviceId, "roll") && baseEntity instanceof RollEntity) {
            rollEntity = (RollEntity) baseEntity;
        }
    }

    @Override
    public void prepareSettingIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // Passes the cached service entities to the settings screen; services not yet reported go
        // as null extras.
        intent.putExtra("edge", this.edgeEntity);
        intent.putExtra("hepa", this.hepaEntity);
        intent.putExtra("roll", this.rollEntity);
        intent.putExtra("cleanerRobot",
                currentPropertyMap.get("cleanerRobot"));
    }

    @Override
    public Class<? extends DeviceSettingActivity> getSettingActivityClass() {
        return SweepRobotSettingActivity.class;
    }

    /**
     * Guard shared by every send path: a null map or blank service id sends nothing.
     */
    public final void sendCommandIfValid(String serviceId, Map<String, Integer> valueMap) {
        if (valueMap == null || TextUtils.isEmpty(serviceId)) {
            return;
        }
        sendControlCommand(serviceId, valueMap);
    }

    @Override
    public void setLoadingVisible(boolean isVisible) {
        // Only records the flag; no loading UI is changed here.
        isLoading = isVisible;
    }

    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceId) {
        return GetServiceTypeEntityUtils.getSweepRobotEntity(serviceId);
    }

    @Override
    public void onValueChange(BaseControlButton buttonView, String serviceId, String characteristicName, Object value) {
        // Only a "command" change from the auto button with an Integer value is forwarded, as a
        // one-entry map.
        if ((TextUtils.equals(serviceId, "cleanerRobot")
            && TextUtils.equals(characteristicName, "command")
            && buttonView == autoButton) && value instanceof Integer) {
            Map<String, Integer> valueMap = new HashMap<>(1);
            valueMap.put(characteristicName, (Integer) value);
            sendCommandIfValid(serviceId, valueMap);
        }
    }

    @Override
    public void onClick(BaseControlButton button) {
        if (button == null) {
            return;
        }

        // The hand and timer buttons leave the other buttons' selection alone, so opening the hand
        // panel or timer list keeps the current mode highlighted; any other tap clears every other
        // button.
        if(button == handButton || button == timerButton) {
        } else {
            for (BaseControlButton button1 : buttonList) {
                if (button1 == null || button1 == button) {
                    continue; // 跳过被点击的Button。
                } else {
                    button1.setSelected(false);
                }
            }
        }

        // 自动
        if (button == autoButton) {
            // Tapping a selected mode button deselects it and sends command 2; tapping an
            // unselected one selects it and sends its mode value. This selection is set before any
            // report, and the next refreshServiceView overwrites it.
            Map<String, Integer> valueMap = new HashMap<>(1);
            if (button.isSelected()) {
                button.setSelected(false);
                valueMap.put("command", 2);
            } else {
                button.setSelected(true);
                valueMap.put("mode", 0);
            }

            // Every mode tap switches back from the hand-control panel to the running panel.
            runningShowLayout.setVisibility(View.VISIBLE);
            handControlLayout.setVisibility(View.GONE);
            sendCommandIfValid("cleanerRobot", valueMap);
        } else if (button == fixedButton) {
            Map<String, Integer> valueMap = new HashMap<>(1);
            if (button.isSelected()) {
                button.setSelected(false);
                valueMap.put("command", 2);
            } else {
                button.setSelected(true);
                valueMap.put("mode", 1);
            }

            runningShowLayout.setVisibility(View.VISIBLE);
            handControlLayout.setVisibility(View.GONE);
            sendCommandIfValid("cleanerRobot", valueMap);
        } else if (button == cleanButton) {
            Map<String, Integer> valueMap = new HashMap<>(1);
            if (button.isSelected()) {
                button.setSelected(false);
                valueMap.put("command", 2);
            } else {
                // 不在回充状态，则置选中
                BaseServiceTypeEntity entity = currentPropertyMap.get("cleanerRobot");
                if (entity instanceof SweepRobotEntity) {
                    int status = ((SweepRobotEntity) entity).getStatus();
                    if (status != 2) {
                        button.setSelected(true);
                    }
                }
                valueMap.put("command", 0);
            }

            runningShowLayout.setVisibility(View.VISIBLE);
            handControlLayout.setVisibility(View.GONE);
            sendCommandIfValid("cleanerRobot", valueMap);
        } else if (button == timerButton) {
            // The timer button opens the timer list and sends no command.
            openTimerList();
        } else if (button == edgeButton) {
            Map<String, Integer> valueMap = new HashMap<>(1);
            if (button.isSelected()) {
                button.setSelected(false);
                valueMap.put("command", 2);
            } else {
                button.setSelected(true);
                valueMap.put("mode", 2);
            }

            runningShowLayout.setVisibility(View.VISIBLE);
            handControlLayout.setVisibility(View.GONE);
            sendCommandIfValid("cleanerRobot", valueMap);
        } else if (button == handButton) {
            // The hand button only swaps which panel is visible; no command is sent.
            if (button.isSelected()) {
                button.setSelected(false);
                runningShowLayout.setVisibility(View.VISIBLE);
                handControlLayout.setVisibility(View.GONE);
            } else {
                button.setSelected(true);
                runningShowLayout.setVisibility(View.GONE);
                handControlLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the same status on the running panel, the hand-control panel and the title.
     */
    public final void setStatusText(int id) {
        // 显示状态
        runningStatusText.setText(id);
        handStatusText.setText(id);
        setTitleStatus(getResources().getString(id));
    }

    @Override
    public void initView() {
        handControlLayout = (RelativeLayout) contentView.findViewById(R.id.sweep_robot_hand_control_layout);
        handControlMenu = (SweepRobotHandControlMenu) contentView.findViewById(R.id.sweep_robot_hand_control_ui);
        runningShowLayout = (RelativeLayout) contentView.findViewById(R.id.sweep_robot_running_show);
        runningStatusText = (TextView) contentView.findViewById(R.id.sweep_robot_running_status);
        batteryText = (TextView) contentView.findViewById(R.id.sweep_robot_battery_quantity);
        handStatusText = (TextView) contentView.findViewById(R.id.sweep_robot_running_hand_status);
        handStatusQuantityText = (TextView) contentView.findViewById(R.id.sweep_robot_running_hand_status_quantity);

        modelBg = (SquareImageView) contentView.findViewById(R.id.model_bg);
        ImageViewUtils.loadBackground(modelBg, R.drawable.ic_sweep_robot_bg, 16);
        // Called after both modelBg and handControlMenu are assigned, because updateMenuWidth
        // resizes one of them.
        updateMenuWidth();

        robotImage = (ImageView) contentView.findViewById(R.id.sweep_robot_image);
        ImageViewUtils.loadImage(robotImage, R.drawable.ic_robot);

        // One full turn every 5 s at constant speed, pivoting at the image's own horizontal centre
        // and the parent's vertical centre; refreshServiceView starts it, not this method.
        rotateAnimation = new RotateAnimation(0, 359, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_PARENT, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(5000);

        buttonPager = (CustomViewPager) contentView
                .findViewById(R.id.device_control_sweep_robot_button_container);
        navigationContainer = (ViewGroup) contentView.findViewById(R.id.NavigationView_sweep_robot_Group);

        AiLifeDeviceEntity aiDevice = this.deviceEntity;
        if (aiDevice != null) {
            deviceProfileConfig = DeviceProfileManager.getDeviceProfileConfig(aiDevice);
        }

        // With no profile available, builds one in code so the buttons can still be created.
        if (deviceProfileConfig == null) {
            // 使用假数据让画面显示
            deviceProfileConfig = new DeviceProfileConfig();

            List<ServiceInfo> serviceInfoList = SharedHelpers.createServiceList(3, deviceProfileConfig);
            ServiceInfo serviceInfo = SharedHelpers.createServiceInfo("cleanerRobot");
            List<CharacteristicInfo> characteristicInfoList = SharedHelpers.createCharacteristicList(3, serviceInfo);

            // The command enum 0 to 6 covers every command value this screen sends: 0, 2, 3, 4, 5
            // and 6.
            CharacteristicInfo command = new CharacteristicInfo();
            command.setCharacteristicName("command");
            serviceInfoList.add(serviceInfo);

            EnumInfo enum0 = SharedHelpers.createEnumInfo(0);
            EnumInfo enum1 = SharedHelpers.createEnumInfo(1);
            EnumInfo enum2 = SharedHelpers.createEnumInfo(2);
            EnumInfo enum3 = SharedHelpers.createEnumInfo(3);
            EnumInfo enum4 = SharedHelpers.createEnumInfo(4);
            EnumInfo enum5 = SharedHelpers.createEnumInfo(5);
            EnumInfo enum6 = SharedHelpers.createEnumInfo(6);

            List<EnumInfo> enumInfos = new ArrayList<>(7);
            enumInfos.add(enum0);
            enumInfos.add(enum1);
            enumInfos.add(enum2);
            enumInfos.add(enum3);
            enumInfos.add(enum4);
            enumInfos.add(enum5);
            enumInfos.add(enum6);

            command.setEnumList(enumInfos);

            characteristicInfoList.add(command);

            // The mode enum 0 to 2 matches the values sent by the auto, fixed and edge buttons.
            CharacteristicInfo mode = new CharacteristicInfo();
            mode.setCharacteristicName("mode");
            serviceInfoList.add(serviceInfo);

            EnumInfo modeEnum0 = new EnumInfo();
            modeEnum0.setEnumValue(0);

            List<EnumInfo> modeEnums = new ArrayList<>(3);
            EnumInfo modeEnum1 = SharedHelpers.createEnumInfo(1);
            EnumInfo modeEnum2 = SharedHelpers.createEnumInfo(2);
            modeEnums.add(modeEnum0);
            modeEnums.add(modeEnum1);
            modeEnums.add(modeEnum2);
            mode.setEnumList(modeEnums);

            characteristicInfoList.add(mode);

            // The timer service is given the same list that command and mode were added to, so it
            // carries both characteristics too.
            ServiceInfo serviceInfo1 = new ServiceInfo();
            serviceInfo1.setServiceId("timer");
            serviceInfo1.setCharacteristics(characteristicInfoList);
            serviceInfoList.add(serviceInfo1);

            JSON.toJSONString(deviceProfileConfig);
        }

        ButtonClickHelper dpl = new ButtonClickHelper();

        // Button types 1 to 6 fill the six button fields and the pager; unknown types are logged
        // and left out of the pager but still get the click callback.
        buttonList = dpl.createButtons(this, deviceProfileConfig);
        int buttonType = -1;
        if (buttonList != null) {
            for (BaseControlButton button : buttonList) {
                buttonType = button.getType();
                switch (buttonType) {
                    case 1:
                        autoButton = button;
                        buttonViews.add(button);
                        break;
                    case 2:
                        fixedButton = button;
                        buttonViews.add(button);
                        break;
                    case 3:
                        cleanButton = button;
                        buttonViews.add(button);
                        break;
                    case 4:
                        timerButton = button;
                        buttonViews.add(button);
                        break;
                    case 5:
                        edgeButton = button;
                        buttonViews.add(button);
                        break;
                    case 6:
                        handButton = button;
                        buttonViews.add(button);
                        break;
                    default:
                        AppLogger.error(true, LOG_TAG, "unknow button type");
                        break;
                }

                button.setButtonClickCallback(this);
            }
        }
        updateButtonPager();
        // 设置缓存大小
        buttonPager.setOffscreenPageLimit(2);
        updateNavigationDots();

        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
            // Stores the resolved config under the product id, including the one built in code.
            DeviceProfileHelper.saveProfileConfig(deviceEntity.getDeviceInfo().getProductId(), deviceProfileConfig);
        }

        // Title bar and status bar share one colour.
        setTitleBackgroundColor(0xff4870cb);
        setWindowStatusBarColor(0xff4870cb);
        titleView.setStyle(2);
        deviceTipFrame.setVisibility(View.GONE);

        handControlMenu.setClickListener(this);
        handControlMenu.setTouchListener(this);

        // 设置内容部分的top margin
        int indicatorHeight = ScreenUtils.getIndicatorHeight();
        // Converts the indicator height to pixels and moves the content down only when it exceeds
        // 20 px.
        if (indicatorHeight >= 0) {
            statusBarHeight = SecurityHelper.dpToPx(this, indicatorHeight);
            if (statusBarHeight > 20) { // 高于20px时调整内容顶部间距
                setContentTopMargin(statusBarHeight);
            }
        }
    }

    @Override
    public void onRegionTouched(int id) {
        // While hand control is disabled, regions above 0 show a tip; region 0 or a negative id
        // still goes through.
        if (!handControlEnabled && id > 0) {
            ToastUtil.showToast(DeviceSweepRobotActivity.this, (R.string.sweep_robot_handcontrol_enable_tip));
            return;
        }

        // Holding the same region again does nothing; a new region records the previous one in
        // lastRegion.
        if (currentRegion != id) {
            lastRegion = currentRegion;
            currentRegion = id;
        } else {
            return;
        }

        Map<String, Integer> valueMap = new HashMap<>(1);

        // Regions 1, 2, 3 and 4 send commands 6, 4, 5 and 3; any other id except 5 sends command
        // 2.
        switch (id) {
            case 1:
                valueMap.put("command", 6);
                break;
            case 2:
                valueMap.put("command", 4);
                break;
            case 3:
                valueMap.put("command", 5);
                break;
            case 4:
                valueMap.put("command", 3);
                break;
            case 5:
                // Returns before schedulePolling, but currentRegion is already 5, so repeats still
                // queued for the previous region fail the region check in messageHandler and stop
                // sending.
                return; // 中心区域不发送命令
            default:
                valueMap.put("command", 2);
                break;
        }

        // While loading, the command is queued for a retry 100 ms later; otherwise it is sent now
        // and lastRegion is synced so pending retries drop out.
        if (isLoading) {
            DelayedCommandHandler handler = new DelayedCommandHandler(valueMap);
            handler.sendEmptyMessageDelayed(0, 100);
        } else {
            lastRegion = currentRegion;
            sendCommandIfValid("cleanerRobot", valueMap);
        }

        // Restarts repeat sending for this region; an id of -1 only cancels the running timer.
        schedulePolling(id, valueMap);
    }

    @Override
    public void onRegionClicked(int id) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rotation is handled in place by recomputing pager page size, dots and widths for the new
        // orientation.
        super.onConfigurationChanged(newConfig);

        updateButtonPager();
        updateNavigationDots();
        updateMenuWidth();
    }

    @Override
    public void onBackPressed() {
        if (handControlMenu != null) {
            // Marks the menu as destroyed before the activity finishes.
            handControlMenu.setIsDestroyed(true);
        }

        super.onBackPressed();
    }

    @Override
    public void setContentTopMargin(int indicatorHeight) {
        // Needs both the root view and the title container; only LinearLayout params get the new
        // top margin, other margins are kept.
        if (rootView == null || titleContainer == null) {
            return;
        }

        rootView.setFitsSystemWindows(false);
        ViewGroup.LayoutParams params = titleContainer.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) params;
            layoutParams.setMargins(layoutParams.leftMargin, indicatorHeight,
                    layoutParams.rightMargin, layoutParams.bottomMargin);
            titleContainer.setLayoutParams(layoutParams);
        }
    }

    @Override
    public NewCustomTitle initTitleView() {
        // 扫地机使用新版标题栏
        NewCustomTitle.Builder builder = new NewCustomTitle.Builder(this);
        // Uses the STATUS style of the title bar.
        builder.style = NewCustomTitle.Style.STATUS;
        return builder.build();
    }

    @Override
    public void showLoadingDialog() {
        // Shows loading in the title and sets isLoading; it is cleared through
        // setLoadingVisible(false).
        setTitleLoading(true);
        isLoading = true;
    }

    @Override
    public void releaseResources(){
        // Stops the repeat timer and removes every pending message and callback of messageHandler.
        pollTimer.cancel();
        messageHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void refreshView() {

    }

    @Override
    public List<DeviceDetectionTextSwitcherEntity> getDetectionTextEntities() {
        // Maps fault codes 1 to 7 to their texts and wraps them in one detection entity of type 2
        // with the offline image.
        ArrayMap<Integer, String> listMap = new ArrayMap<>(7);
        listMap.put(1, getResources().getString(R.string.sweep_robot_fault1));
        listMap.put(2,
                getResources().getString(R.string.sweep_robot_fault2));
        listMap.put(3,
                getResources().getString(R.string.sweep_robot_fault3));
        listMap.put(4,
                getResources().getString(R.string.sweep_robot_fault4));
        listMap.put(5,
                getResources().getString(R.string.sweep_robot_fault5));
        listMap.put(6,
                getResources().getString(R.string.sweep_robot_fault6));
        listMap.put(7, getResources().getString(R.string.sweep_robot_fault7));

        List<DeviceDetectionTextSwitcherEntity> detectionTextList = new ArrayList<>(1);
        detectionTextList.add(new DeviceDetectionTextSwitcherEntity(2, R.drawable.device_offline_img, listMap));

        return detectionTextList;
    }

    /**
     * Cancels the old timer first, so at most one repeat task runs from this field.
     */
    public void schedulePolling(int id, Map<String, Integer> valueMap) {
        pollTimer.cancel();
        pollTimer = new Timer();
        if (id == -1) {
            return;
        }

        // The task posts to messageHandler rather than sending directly, so the send runs on the
        // handler's thread instead of the timer thread.
        pollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                msg.what = id;
                msg.obj = valueMap;
                messageHandler.sendMessage(msg);
            }
        }, 3000, 3000);
    }

    /**
     * Keeps only the dot of the selected page highlighted.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            if (pageIndicators == null) {
                return;
            }

            // Positions outside the dot array are ignored, e.g. a page beyond the dot count.
            if (position >= 0 && position < pageIndicators.length) {
                ImageViewUtils.loadBackground(pageIndicators[position], R.drawable.icon_home_paging_fo_new, 16);
                for (int index = 0; index < pageIndicators.length; index++) {
                    if (position != index) {
                        ImageViewUtils.loadBackground(pageIndicators[index], R.drawable.icon_home_paging_new, 16);
                    }
                }
            }
        }
    }

    /**
     * Retries one touch command while loading; each instance remembers the region that was held
     * when it was created.
     */
    public class DelayedCommandHandler extends Handler {

        public Map<String, Integer> commandMap;

        /**
         * The initializer runs when the handler is constructed, capturing currentRegion at that
         * moment.
         */
        private final int region = currentRegion;

        public DelayedCommandHandler(Map<String, Integer> commandMap) {
            this.commandMap = commandMap;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }
            super.handleMessage(msg);
            // If a newer touch or a direct send already synced lastRegion, or the touched region
            // changed since this command was built, this retry is dropped.
            if (lastRegion == currentRegion || region != currentRegion) {
                // 相同不处理
            } else if (msg.what <= 5) {
                // lastRegion is synced before sending, so any other retry still queued for this
                // region sees equal regions and stops.
                if (!isLoading) {
                    lastRegion = currentRegion;
                    sendCommandIfValid("cleanerRobot", this.commandMap);
                    // Repeat polling starts here for the region touched now, which is the region
                    // this command was built for.
                    schedulePolling(currentRegion, this.commandMap);
                } else {
                    // Still loading: a fresh handler retries 100 ms later with the attempt count
                    // raised by one.
                    DelayedCommandHandler handler = new DelayedCommandHandler(this.commandMap);
                    handler.sendEmptyMessageDelayed(msg.what + 1, 100);
                }
            } else {
            }
        }
    }
}
