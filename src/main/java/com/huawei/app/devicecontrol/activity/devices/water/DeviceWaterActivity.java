/*
 * Drives the main control screen of an instant-heating drinking-water dispenser. It binds the
 * views, turns device service reports passed to refreshServiceView into on-screen state, and sends
 * temperature and volume choices back as setUpWater control commands. Two sets of fields work
 * together: workMode, aimTemp, waterMode and aimWater hold what the screen shows or has just sent,
 * while the prev fields hold the last applied values that restorePreviousState rolls back to after
 * a failed command. The alreadyOutWater state (0 pouring, 1 finished, 2 idle) gates user changes
 * through checkDeviceBusy. The WaterBoilerPresenter created in init holds the 90-day usage list,
 * fault text maps, temperature settings and animation frames read by the chart, the fault banner
 * and the product animation.
 */
package com.huawei.app.devicecontrol.activity.devices.water;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import cafebabe.DarkModeUtils;
import cafebabe.DeviceController;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceUpgradeHelper;
import cafebabe.DeviceWaterActivityListener;
import cafebabe.FeatureSwitch;
import cafebabe.GlobalLayoutListener;
import cafebabe.ImageViewUtils;
import cafebabe.NoTipCheckListener;
import cafebabe.NumberFormatUtil;
import cafebabe.PreferenceUtil;
import cafebabe.ScreenUtils;
import cafebabe.SecurityHelper;
import cafebabe.ServiceCallback;
import cafebabe.StringJoinUtil;
import cafebabe.StringUtils2;
import cafebabe.UpdateCancelListener;
import cafebabe.UpdateConfirmListener;
import cafebabe.ViewLayoutListener;
import cafebabe.WaterBoilerPresenter;
import cafebabe.WaterDialogClickListener;

import com.google.android.material.appbar.AppBarLayout;
import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.activity.devices.DeviceSettingActivity;
import com.huawei.app.devicecontrol.activity.devices.FaultDetectionActivity;
import com.huawei.app.devicecontrol.activity.devices.securitygateway.BiBaseActivity;
import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.app.devicecontrol.view.custom.SeekBarWithTextView;
import com.huawei.app.devicecontrol.view.device.WaterBarChartView;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;
import com.huawei.smarthome.common.entity.entity.model.device.ModifyDeviceSettingInfo;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.kitchen.DeviceWaterBreakDownEntity;
import com.huawei.smarthome.common.entity.servicetype.kitchen.DeviceWaterDataWaterEntity;
import com.huawei.smarthome.common.entity.servicetype.kitchen.DeviceWaterDeviceStatusEntity;
import com.huawei.smarthome.common.entity.servicetype.kitchen.DeviceWaterMachineTemperatureEntity;
import com.huawei.smarthome.common.entity.servicetype.kitchen.DeviceWaterSetUpWaterEntity;
import com.huawei.smarthome.common.entity.servicetype.kitchen.DeviceWaterStatisticsEntity;
import com.huawei.smarthome.common.entity.servicetype.kitchen.DeviceWaterTemperatureSettingEntity;
import com.huawei.smarthome.common.entity.servicetype.kitchen.DeviceWaterWaterUsageEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 即热饮水机主界面
 * (Main interface of the instant drinking water dispenser)
 */
public class DeviceWaterActivity extends BaseDeviceActivity implements View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener {
    public static final String TAG = DeviceWaterActivity.class.getSimpleName();

    /**
     * 即刻饮用用水量小水量
     * (Small dosage of drinking water)
     */
    public int usageSmall = 150;

    // 即刻饮用用水量中水量
    // (Middle dosage of drinking water)
    public int usageMiddle = 250;

    /**
     * 即刻饮用用水量大水量
     * (Large dosage of drinking water)
     */
    public int usageBig = 350;

    /**
     * 即热饮水机出水状态:0正在出水,1完成,2空闲
     * (Water status of instant drinking water dispenser: 0 pouring, 1 finished, 2 free)
     */
    public int alreadyOutWater = 2;

    /**
     * 即热饮水机工作模式
     * (Mode of operation for instant drinking water dispenser)
     */
    public int workMode = 0;

    /**
     * 即热饮水机目标温度
     * (Target temperature of instant drinking water dispenser)
     */
    public int aimTemp = 25;

    /**
     * 即热饮水机用水模式
     * (The water mode of instant drinking water dispenser)
     */
    public int waterMode = 0;

    /**
     * 即热饮水机即刻饮用用水量
     * (Instant Drinking Water Dispenser's Instant Drinking Water Consumption)
     */
    public int aimWater = 150;

    /**
     * 预设工作模式
     * (Preset work mode)
     */
    public int prevWorkMode = 0;

    /**
     * 预设目标温度
     * (Preset target temperature)
     */
    public int prevAimTemp = 25;

    /**
     * 预设用水模式
     * (Preset water mode)
     */
    public int prevWaterMode = 0;

    /**
     * 预设即刻饮用用水量
     * (Preset instant drinking water consumption)
     */
    public int prevAimWater = 150;

    /**
     * 即热饮水机出水用水量
     * (Water consumption of instant drinking water dispenser)
     */
    public int lastOutWater;

    /**
     * 即热饮水机累计用水量
     * (Accumulated water consumption)
     */
    public float totalWater = 0.01F;

    /**
     * 用户自定义温度模式
     * (Customize Temperature Mode for Users)
     */
    public ArrayList<Integer> userTempModes = new ArrayList<>(3);

    // 机器固定温度模式
    public ArrayList<Integer> machineTemps = new ArrayList<>(6);

    /**
     * 标题颜色
     * (Title color)
     */
    public int titleBgColor;

    // 首页Presenter
    public WaterBoilerPresenter presenter;

    // 选中的工作模式
    public CheckBox selectedTempCheck;

    // 选中的用水量
    public CheckBox selectedVolCheck;

    // 用水量设置返回后用水模式是否改变
    public boolean waterModeChanged;

    // 温度模式图标大小
    public int iconSize;

    /**
     * Guide dialog for first use, created once in showFirstUseDialog and reused. While it is
     * showing, showStartupDialogs, updateFirstUseTip and showFaultInfo stop early.
     */
    public CustomDialog firstTipDialog;

    /**
     * Inflated guide layout, kept so every later show of the dialog reuses the same view and its
     * button listener.
     */
    public View firstTipView;

    public TextView firstTipButton;

    /**
     * Upgrade prompt dialog, created once in showWaterUpgradeDialog. While it is showing, the
     * guide dialog, the fault banner and the first-use tip are all held back.
     */
    public CustomDialog updateDialog;

    public View updateView;

    /**
     * No-tip check box of the upgrade layout. Its row is hidden right after inflation, yet it
     * still gets a NoTipCheckListener when the dialog is first built.
     */
    public CheckBox updateNoTipCheck;

    public TextView updateCancelText;

    public TextView updateConfirmText;

    /**
     * Title of the upgrade layout. It is made visible only when a non-empty message is set in
     * showWaterUpgradeDialog.
     */
    public TextView updateTitleText;

    public TextView updateMessageText;

    /**
     * 记忆温度设置key
     * (Key of remembered temperature settings)
     */
    public String workModeKey;

    /**
     * 记忆首次使用key
     * (Key of remembered first use)
     */
    public String firstUseKey;

    /**
     * 升级key
     */
    public String updateTipKey;

    // 跳转页面标志
    public boolean navigating;

    // 产品ID
    public String productId;

    // 产品SN码
    public String deviceSn;

    // 设备型号
    public String deviceModel;

    // 页面开始时间
    public long pageStartTime;

    // 页面根布局
    public View rootView;

    /**
     * 顶部AppBarLayout
     * (Top AppBarLayout)
     */
    public AppBarLayout appBarLayout;

    // AppBarLayout可滑动范围
    public int scrollRange;

    public FrameLayout appBarContent;

    public RelativeLayout productBgLayout;

    /**
     * Product image. Its background switches between the idle and pouring drawables, while the
     * presenter's frame animations set its image.
     */
    public ImageView productIcon;

    /**
     * 当前状态工作温度数据显示
     * (Work temperature data display for current status)
     */
    public RelativeLayout currentInfoLayout;

    /**
     * 当前状态
     * (current status)
     */
    public TextView currentStatusText;

    /**
     * 当前状态温度
     * (current status temperature)
     */
    public TextView currentTempText;

    /**
     * 当前状态温度数字单位
     * (current status temperature unit)
     */
    public TextView currentTempUnitText;

    /**
     * 水量
     * (Water volume)
     */
    public TextView currentVolText;

    /**
     * 水量信息内容
     * (Water information content)
     */
    public TextView currentVolInfoText;

    /**
     * 滚动显示内容
     * (Scrolling content)
     */
    public LinearLayout contentLayout;

    /**
     * 温度模式按钮外部容器
     * (The outer container of the temperature mode buttons)
     */
    public LinearLayout tempButtonContainer;

    /**
     * Shows the tea description that updateTempDisplay looks up by temperature. It is blank in
     * custom mode and at room temperature.
     */
    public TextView tempTeaText;

    // 更多跳转
    public TextView tempMoreText;

    /**
     * The three preset temperature buttons. Clicks map them to slots 0, 1 and 2 of userTempModes,
     * and they are also children 0, 2 and 4 of tempButtonContainer.
     */
    public CheckBox tempCheck0;

    public CheckBox tempCheck1;

    public CheckBox tempCheck2;

    // 自定义按钮
    public CheckBox tempSelfCheck;

    // 温度seekbar
    public SeekBarWithTextView tempSeekBar;

    // 温度范围显示
    public RelativeLayout tempSeekRange;

    // 水量设置入口
    public ImageView volSetIcon;

    // 三个模式按钮
    public CheckBox volSmallCheck;

    public CheckBox volMiddleCheck;

    public CheckBox volBigCheck;

    // 自定义按钮
    public CheckBox volSelfCheck;

    // 用水量seekbar
    public SeekBarWithTextView volSeekBar;

    // 用水量范围显示
    public RelativeLayout volSeekRange;

    /**
     * 统计图表部分
     * (Statistical chart portion)
     */
    public LinearLayout chartTipLayout;

    /**
     * Shows the label and the two-decimal total of the selected chart bar, filled in by
     * updateTotalWater.
     */
    public TextView chartTipText;

    // 用水统计柱状图
    public WaterBarChartView waterChart;

    /**
     * 即热饮水机首次使用盖图&故障
     * (First use cover & fault of instant drinking water dispenser)
     */
    public FrameLayout coverLayout;

    /**
     * Banner under the title that holds both fault messages and the no-usage tip. spaceView is
     * shown and hidden together with it.
     */
    public RelativeLayout faultLayout;

    public LinearLayout faultContent;

    public ImageView faultIcon;

    public TextView faultInfoText;

    /**
     * Arrow shown only for faults whose detail page can be opened, which means any nonzero code
     * other than 1.
     */
    public ImageView faultArrow;

    /**
     * Spacer that follows faultLayout's visibility in every place where the banner is shown or
     * hidden.
     */
    public View spaceView;

    /**
     * Main-thread handler that runs the delayed resetRunnable and volumeRunnable. releaseResources
     * removes both tasks.
     */
    public Handler handler = new Handler();

    /**
     * 出水量上报次数
     * (Count of water output reports)
     */
    public int dataCount = 0;

    /**
     * 滑动的位置百分比
     * (Scrolling position percentage)
     */
    public float scrollRatio = 0.0F;

    // 状态重置线程
    public Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            // Posted two seconds after a pour finishes, so the finished state stays on screen
            // briefly before the screen returns to idle.
            resetWaterState();
        }
    };

    // 展示5秒水量线程
    public Runnable volumeRunnable = new Runnable() {
        @Override
        public void run() {
            // Posted five seconds after applyWaterModeWithTip shows a new target, so the display
            // goes back to the last poured volume.
            updateVolumeDisplay(getString(R.string.water_bioler_volume_last), lastOutWater);
        }
    };

    /**
     * Static bridges that let helper listener classes reach these instance methods through an
     * activity reference.
     */
    public static void callResetWaterState(DeviceWaterActivity activity) {
        activity.resetWaterState();
    }

    public static boolean callCheckDeviceBusy(DeviceWaterActivity activity) {
        return activity.checkDeviceBusy();
    }

    public static void callShowBusyToast(DeviceWaterActivity activity) {
        activity.showBusyToast();
    }

    /**
     * 从设备属性中恢复预设水量和用水模式
     * (Restore preset volumes and water mode from device properties)
     *
     * @param activity 首页
     */
    public static void restoreUsageAndWaterMode(DeviceWaterActivity activity) {
        // The waterUsage entry is replayed through refreshServiceView first, so the preset sizes
        // are current before applyWaterMode picks the size for a preset mode. With a null map, or
        // with neither key present, nothing changes.
        Map<String, BaseServiceTypeEntity> propertyMap = activity.originalPropertyMap;
        if (propertyMap != null && propertyMap.containsKey("waterUsage")) {
            activity.refreshServiceView("waterUsage", propertyMap.get("waterUsage"));
        }
        if (propertyMap != null && propertyMap.containsKey("setUpWater")) {
            BaseServiceTypeEntity entity = propertyMap.get("setUpWater");
            if (entity instanceof DeviceWaterSetUpWaterEntity) {
                DeviceWaterSetUpWaterEntity setUpEntity = (DeviceWaterSetUpWaterEntity) entity;
                // applyWaterMode also stores the mode and volume as the prev values, so a later
                // restorePreviousState returns to them.
                activity.applyWaterMode(setUpEntity.getWaterMode(), setUpEntity.getAimOutWater());
            }
        }
    }

    public static void callUpdateTotalWater(DeviceWaterActivity activity, int index) {
        activity.updateTotalWater(index);
    }

    public static void setContentHeight(DeviceWaterActivity activity, int height) {
        // Sets an absolute pixel height on the inherited content view and asks for a new layout
        // pass. Only the height field of the existing layout params is changed.
        activity.contentView.getLayoutParams().height = height;
        activity.contentView.requestLayout();
    }

    @Override
    public View createContentView() {
        // Inflates the layout once and returns the cached root afterwards, so repeated calls and
        // initView share one view tree.
        if (rootView == null) {
            // 设置内容
            rootView = LayoutInflater.from(this).inflate(R.layout.activity_device_water, null);
        }
        return rootView;
    }

    @Override
    public NewCustomTitle initTitleView() {
        // Builds the title bar with a fixed style, title color and text size 24. It starts with
        // the page background color, and onOffsetChanged later fades in titleBgColor while
        // scrolling.
        NewCustomTitle.Builder builder = new NewCustomTitle.Builder(this);
        builder.style = NewCustomTitle.Style.EMUI_TEEN;
        NewCustomTitle title = builder.build();
        title.setTitleColor(ContextCompat.getColor(this, R.color.custom_title_color));
        title.setTitleSize(24.0F);
        // 设置背景色
        title.setBackgroundColor(ContextCompat.getColor(this, R.color.water_bg_color));
        return title;
    }

    @Override
    public boolean isMaterialDesignStyle() {
        return true;
    }

    @Override
    public boolean isShowTimeoutToast() {
        return true;
    }

    @Override
    public boolean isShowTimerInfo() {
        return false;
    }

    @Override
    public void onControlResult(int currentStatus, int statusErrorCode) {
    }

    @Override
    public void onDeviceDataRefreshed() {
    }

    /**
     * Any code other than 0 and -41 puts the buttons and displays back to the prev values, undoing
     * a choice the device did not take. Example: a code of -1 after tapping the big volume button
     * shows the earlier selected button and target again.
     */
    @Override
    public void onControlResultCode(int errorCode) {
        // 0和-41以外的错误码恢复到预设状态
        // (Error codes other than 0 and -41 restore the preset state)
        if (errorCode != 0 && errorCode != -41) {
            restorePreviousState();
        }
    }

    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity entity) {
        // Each branch below checks both the id and the entity class, so an entity of the wrong
        // class for its id is ignored, as is a null entity. Unknown ids do nothing.
        if (entity == null) {
            return;
        }
        if (TextUtils.equals("deviceStatus", serviceId)
            && entity instanceof DeviceWaterDeviceStatusEntity) {
            // 工作开关状态
            // (Switching status)
            DeviceWaterDeviceStatusEntity statusEntity = (DeviceWaterDeviceStatusEntity) entity;
            statusEntity.toString();
            // Switch value 0: a pour in progress becomes the finished state, with the finish
            // animation and a delayed reset. Any other state resets to idle at once.
            if (statusEntity.getWorkSwitch() == 0) {
                // 设置当前为完成状态
                // (Set the current state to complete)
                if (alreadyOutWater == 0) {
                    alreadyOutWater = 1;
                    presenter.stopPouringAnimator();
                    presenter.stopBeginAnimator();
                    // The running flag keeps repeated off reports from restarting the finish
                    // animation at frame 0.
                    if (!presenter.finishRunning) {
                        presenter.finishFrame = 0;
                        presenter.finishRunning = true;
                        presenter.runFinishAnimation();
                    }
                    currentVolInfoText.setText(R.string.water_bioler_volume_last);
                    currentStatusText.setText(R.string.water_bioler_out_finished);

                    // 2秒后重置出水状态
                    // (Reset Water Out status after 2 seconds)
                    handler.removeCallbacks(resetRunnable);
                    // The pending reset is removed before posting, so only one reset fires, two
                    // seconds after the latest finish.
                    handler.postDelayed(resetRunnable, 2000L);
                } else {
                    resetWaterState();
                }
            } else if (statusEntity.getWorkSwitch() == 1) {
                // 此处设置当前为正在出水状态
                // (Set the current output status here)
                if (alreadyOutWater == 1) {
                    // A new pour right after a finish cancels the pending reset, which would
                    // otherwise flip the screen back to idle in the middle of the pour.
                    handler.removeCallbacks(resetRunnable);
                }
                alreadyOutWater = 0;
                productIcon.setBackgroundResource(R.drawable.water_jrysb_pro_pouring);
                presenter.stopBeginAnimator();
                presenter.stopFinishAnimator();
                // As with the finish animation, the flag keeps repeated on reports from restarting
                // the pouring frames.
                if (!presenter.pouringRunning) {
                    presenter.pouringFrame = 0;
                    presenter.pouringRunning = true;
                    presenter.activity.productIcon.setImageResource(R.drawable.water_jrysb_pro_pouring);
                    presenter.runPouringAnimation();
                }
                currentStatusText.setText(R.string.water_bioler_out_pouring);
                // While pouring, updateVolumeDisplay ignores its volume argument and shows
                // aimWater, the target volume.
                updateVolumeDisplay(getString(R.string.water_bioler_volume), aimWater);
                updateTempDisplay(aimTemp);

                // The banner is hidden during a pour only when no fault cover is up, so a real
                // fault banner stays in place.
                if (coverLayout.getVisibility() == View.GONE && faultLayout.getVisibility() == View.VISIBLE) {
                    faultLayout.setVisibility(View.GONE);
                    spaceView.setVisibility(View.GONE);
                }
            }
        } else if (TextUtils.equals("setUpWater", serviceId)
            && entity instanceof DeviceWaterSetUpWaterEntity) {
            // 用水控制
            // (Water Control)
            DeviceWaterSetUpWaterEntity setUpEntity = (DeviceWaterSetUpWaterEntity) entity;
            setUpEntity.toString();

            // 出水温度状态
            // (Water output temperature state)
            int newWorkMode = setUpEntity.getWorkMode();
            int newAimTemperature = setUpEntity.getAimOutTemperature();
            // prevWorkMode and prevAimTemp are the last applied values, while workMode and aimTemp
            // are what the screen shows. For custom mode 11, a report is applied when the screen
            // has no pending change, or when the report matches the pending change. For a preset
            // mode, only a change of mode counts. Example: with prev 11/45 and the screen at 11/60
            // after a drag, a report of 11/50 is ignored and 11/60 is applied.
            if (newWorkMode != prevWorkMode || newAimTemperature != prevAimTemp) {
                if (newWorkMode == 11) {
                    if (aimTemp == prevAimTemp && workMode == prevWorkMode) {
                        applyWorkMode(newWorkMode, newAimTemperature);
                        updateTempDisplay(aimTemp);
                    } else {
                        if (newWorkMode == workMode && newAimTemperature == aimTemp) {
                            applyWorkMode(newWorkMode, newAimTemperature);
                            updateTempDisplay(aimTemp);
                        }
                    }
                } else {
                    if (newWorkMode != prevWorkMode) {
                        applyWorkMode(newWorkMode, newAimTemperature);
                        updateTempDisplay(aimTemp);
                    }
                }
            }

            // 即饮用水用量
            // (Drinking Water Consumption)
            int newWaterMode = setUpEntity.getWaterMode();
            int newAimWater = setUpEntity.getAimOutWater();
            // Volume follows the same rule, with 3 as the custom mode. An applied change also
            // shows the new target for five seconds through applyWaterModeWithTip.
            if (newWaterMode != prevWaterMode || newAimWater != prevAimWater) {
                if (newWaterMode == 3) {
                    if (aimWater == prevAimWater && waterMode == prevWaterMode) {
                        applyWaterModeWithTip(newWaterMode, newAimWater);
                    } else {
                        if (newWaterMode == waterMode && newAimWater == aimWater) {
                            applyWaterModeWithTip(newWaterMode, newAimWater);
                        }
                    }
                } else {
                    if (newWaterMode != prevWaterMode) {
                        applyWaterModeWithTip(newWaterMode, newAimWater);
                    }
                }
            }
        } else if (TextUtils.equals("dataWater", serviceId)
            && entity instanceof DeviceWaterDataWaterEntity) {
            // 即饮用水出水量上报
            // (Instant report of drinking water output)
            DeviceWaterDataWaterEntity dataEntity = (DeviceWaterDataWaterEntity) entity;
            dataEntity.toString();
            // The count starts at 0 and only grows. A zero volume on the second report triggers a
            // history fetch, and volumes are added to the totals only from the third report on. As
            // a result, the first two reports after start never reach the chart or totalWater.
            dataCount++;

            // 第二次上报出水量为0时获取历史数据
            // (Get historical data when the second report has no water output)
            if (dataEntity.getOutWater() == 0 && dataCount == 2) {
                presenter.fetchOutWaterHistory();
            }

            if (dataEntity.getOutWater() != 0) {
                // 存最后一次出水量
                // (Save the last water output)
                int outWater = dataEntity.getOutWater();
                lastOutWater = outWater;

                if (dataCount > 2) {
                    // 存本次服务启动后累计用水量
                    // (Save the accumulated water consumption after the service is started this time)
                    totalWater += (float) outWater;
                    // The chart value is the reported integer divided by 1000, so 250 adds 0.25 to
                    // the day. totalWater keeps the raw units.
                    float liters = ObjectConvertUtil.intToFloat(outWater) / 1000.0F;
                    ArrayList<DeviceWaterStatisticsEntity> statistics = presenter.statistics;
                    if (statistics != null && !statistics.isEmpty()) {
                        Calendar calendar = Calendar.getInstance();
                        String today = presenter.formatDate(calendar.getTime(), "yyyyMMdd");
                        ArrayList<DeviceWaterStatisticsEntity> records = presenter.statistics;
                        DeviceWaterStatisticsEntity lastRecord = records.get(records.size() - 1);
                        if (lastRecord != null) {
                            // The last record is today when its yyyyMMdd date equals today's. In
                            // that case the volume is added to it and the chart is redrawn with
                            // the same bar selected.
                            if (today.equals(lastRecord.getHorizontalDate())) {
                                // 累加到今天的用水量
                                // (Add to today's water consumption)
                                lastRecord.setVerticalValue(lastRecord.getVerticalValue() + liters);
                                DeviceWaterActivity activity = presenter.activity;
                                activity.updateChart(activity.waterChart.getSelectedIndex());
                            } else {
                                // 新的一天:追加今天的记录并移除最早的一天
                                // (New day: append today's record and drop the oldest day)
                                DeviceWaterStatisticsEntity todayRecord = new DeviceWaterStatisticsEntity();
                                todayRecord.setVerticalValue(liters);
                                todayRecord.setHorizontalValue(
                                    presenter.context.getResources().getString(R.string.water_bioler_today));
                                todayRecord.setHorizontalDate(presenter.formatDate(calendar.getTime(), "yyyyMMdd"));
                                presenter.statistics.add(todayRecord);
                                calendar.add(Calendar.DATE, -1);
                                // After today's record is appended, the former last record sits at
                                // size - 2. Its label changes from the today text to yesterday's
                                // MM/dd, and the calendar points at yesterday after stepping back
                                // one day.
                                int yesterdayIndex = presenter.statistics.size() - 1 - 1;
                                if (yesterdayIndex >= 0) {
                                    presenter.statistics.get(yesterdayIndex)
                                        .setHorizontalValue(presenter.formatDate(calendar.getTime(), "MM/dd"));
                                }
                                // Dropping the oldest record keeps the list at 90 entries. The
                                // last-seven window of updateChart then still ends at today, which
                                // index 6 selects.
                                presenter.statistics.remove(0);
                                presenter.activity.updateChart(6);
                            }
                        }
                    }
                }
            }
            // Runs for every report, including zero ones. While lastOutWater is still 0,
            // updateVolumeDisplay shows the target instead.
            updateVolumeDisplay(getString(R.string.water_bioler_volume_last), lastOutWater);
        } else if (TextUtils.equals("waterUsage", serviceId)
            && entity instanceof DeviceWaterWaterUsageEntity) {
            // 预设水量
            // (Preselected water volume)
            DeviceWaterWaterUsageEntity usageEntity = (DeviceWaterWaterUsageEntity) entity;
            usageEntity.toString();
            // Zero sizes are treated as absent, so the current preset stays. Example: small 0 and
            // middle 300 keep the old small size and set middle to 300.
            if (usageEntity.getUsageSmall() != 0) {
                usageSmall = usageEntity.getUsageSmall();
            }
            if (usageEntity.getUsageMiddle() != 0) {
                usageMiddle = usageEntity.getUsageMiddle();
            }
            if (usageEntity.getUsageBig() != 0) {
                usageBig = usageEntity.getUsageBig();
            }
            // refreshVolumeLabels also reapplies the water mode, so a preset mode picks up its new
            // size as the target.
            refreshVolumeLabels();
        } else if (TextUtils.equals("machineTemp", serviceId)
            && entity instanceof DeviceWaterMachineTemperatureEntity) {
            // 机器支持的温度
            // (Temperatures supported by the machine)
            DeviceWaterMachineTemperatureEntity machineEntity = (DeviceWaterMachineTemperatureEntity) entity;
            machineEntity.toString();
            // The list is rebuilt in a fixed order from the six getters, keeping duplicates.
            machineTemps.clear();
            machineTemps.add(machineEntity.getTemperatureOne());
            machineTemps.add(machineEntity.getTemperatureTwo());
            machineTemps.add(machineEntity.getTemperatureThree());
            machineTemps.add(machineEntity.getTemperatureFour());
            machineTemps.add(machineEntity.getTemperatureFive());
            machineTemps.add(machineEntity.getTemperatureSix());
            // 重新更新一遍用户温度模式
            // (Update user temperature mode one more time)
            loadWorkModes();
            // User modes just reloaded from preferences are kept only if they equal some machine
            // temperature, in their stored order. If none match, the machine's first temperature
            // becomes the only mode. Example: a stored list of 40,85 against machine temperatures
            // that include 85 but not 40 leaves just 85.
            ArrayList<Integer> filterModes = new ArrayList<>(3);
            for (int mode : userTempModes) {
                for (int machineTemp : machineTemps) {
                    if (mode == machineTemp) {
                        filterModes.add(mode);
                        break;
                    }
                }
            }
            if (filterModes.isEmpty()) {
                // 默认机器第一个温度
                // (Default to the machine's first temperature)
                filterModes.add(machineEntity.getTemperatureOne());
            }
            userTempModes.clear();
            userTempModes.addAll(filterModes);
            // Rebuilds the buttons, which also reapplies workMode through applyWorkMode.
            refreshTemperatureButtons();
            updateTempDisplay(aimTemp);
        } else if (TextUtils.equals("breakdown", serviceId)
            && entity instanceof DeviceWaterBreakDownEntity) {
            // 故障信息上报
            // (Fault information report)
            DeviceWaterBreakDownEntity breakdownEntity = (DeviceWaterBreakDownEntity) entity;
            breakdownEntity.toString();
            showFaultInfo(breakdownEntity.getStatus(), breakdownEntity.getCode());
        }
    }

    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceId) {
        // Gives the base class an empty entity of the class that refreshServiceView expects for
        // each of the six ids. Empty or unknown ids return null.
        if (TextUtils.isEmpty(serviceId)) {
            return null;
        }
        if ("deviceStatus".equals(serviceId)) {
            return new DeviceWaterDeviceStatusEntity();
        } else if ("setUpWater".equals(serviceId)) {
            return new DeviceWaterSetUpWaterEntity();
        } else if ("dataWater".equals(serviceId)) {
            return new DeviceWaterDataWaterEntity();
        } else if ("waterUsage".equals(serviceId)) {
            return new DeviceWaterWaterUsageEntity();
        } else if ("machineTemp".equals(serviceId)) {
            return new DeviceWaterMachineTemperatureEntity();
        } else if ("breakdown".equals(serviceId)) {
            return new DeviceWaterBreakDownEntity();
        }
        return null;
    }

    @Override
    public void showCloudLoginFailToast() {
        // Like the no-network case, a cloud login failure rolls the screen back to the prev
        // values, because the choice that was sent was not applied.
        ToastUtil.showToast(this, com.huawei.smarthome.devicecontrolh5.R.string.msg_cloud_login_fail);
        restorePreviousState();
    }

    @Override
    public void showNoNetworkToast() {
        // 网络未连接错误后还原前状态
        // (Restore the previous state after a network error)
        ToastUtil.showToast(this, com.huawei.smarthome.devicecontrolh5.R.string.feedback_no_network_connection_prompt);
        restorePreviousState();
    }

    @Override
    public void openDeviceSetting() {
        // Marks navigation so onPause reports the stay time before the settings page opens.
        navigating = true;
        super.openDeviceSetting();
    }

    /**
     * 释放数据
     * (Release data)
     */
    @Override
    public void releaseResources() {
        // 移除handler任务
        // (Remove handler tasks)
        handler.removeCallbacks(resetRunnable);
        // Both runnables are removed, so neither touches the views after release.
        handler.removeCallbacks(volumeRunnable);

        // 释放动画
        // (Release the animation)
        if (null != presenter) {
            presenter.stopPouringAnimator();
            presenter.stopBeginAnimator();
            presenter.stopFinishAnimator();

            // Messages 101 and 102 on the presenter's handler are also cleared, so no queued step
            // runs after release.
            if (presenter.waterHandler.hasMessages(101)) {
                presenter.waterHandler.removeMessages(101);
            }
            if (presenter.waterHandler.hasMessages(102)) {
                presenter.waterHandler.removeMessages(102);
            }
        }

        // 上报页面停留时间
        // (Report on page stay time)
        BiBaseActivity.reportDeviceStatistic(pageStartTime, productId, deviceSn, "mainpage", deviceModel);
    }

    /**
     * 界面恢复到预设值
     * (Restore the interface to the preset values)
     */
    public final void restorePreviousState() {
        // Both apply methods rewrite the prev fields from what they apply, so calling them with
        // the prev values keeps those values. A preset water mode takes its size from the current
        // usage presets rather than from prevAimWater. The display then shows the preset
        // temperature and the last poured volume.
        applyWorkMode(prevWorkMode, prevAimTemp);
        applyWaterMode(prevWaterMode, prevAimWater);

        updateTempDisplay(prevAimTemp);
        updateVolumeDisplay(getString(R.string.water_bioler_volume_last), lastOutWater);
    }

    /**
     * 去除盖层和故障提示显示
     * (Remove cover and fault hints)
     */
    public final void hideCoverAndFault() {
        // Undoes what showFaultInfo sets: full opacity comes back along with hiding the cover, and
        // the banner is hidden along with its spacer.
        if (coverLayout.getVisibility() == View.VISIBLE) {
            contentLayout.setAlpha(1.0F);
            coverLayout.setVisibility(View.GONE);
        }
        if (faultLayout.getVisibility() == View.VISIBLE) {
            faultLayout.setVisibility(View.GONE);
            spaceView.setVisibility(View.GONE);
        }
    }

    @Override
    public void init() {
        // Requires the views bound in initView, because it writes to the seek bars, buttons and
        // layouts without null checks. Stay-time reporting measures from this timestamp.
        pageStartTime = System.currentTimeMillis();
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
            productId = deviceEntity.getDeviceInfo().getProductId();
            deviceSn = deviceEntity.getDeviceInfo().getSn();
            deviceModel = deviceEntity.getDeviceInfo().getModel();
        }
        // Icon size in pixels for the temperature button drawables set in
        // refreshTemperatureButtons.
        iconSize = DeviceLayoutUtils.dpToPxWithContext(this, 24.0F);
        // 初始化Presenter
        // (Initialization Presenter)
        presenter = new WaterBoilerPresenter(this, this, getCurrentDeviceId());

        // 构造最近90天的统计数据,今天在最后
        // (Build statistics for the last 90 days, today last)
        presenter.statistics = new ArrayList<>(90);
        // The list is filled oldest first. Today is added, then 89 earlier days are inserted at
        // the front, giving 90 records with today last. Past days get MM/dd labels and today gets
        // the today string. Each record keeps its yyyyMMdd date so later reports can match it.
        Calendar calendar = Calendar.getInstance();
        DeviceWaterStatisticsEntity todayRecord = new DeviceWaterStatisticsEntity();
        todayRecord.setVerticalValue(0.0F);
        todayRecord.setHorizontalValue(presenter.context.getString(R.string.water_bioler_today));
        todayRecord.setHorizontalDate(presenter.formatDate(calendar.getTime(), "yyyyMMdd"));
        presenter.statistics.add(todayRecord);
        for (int i = 0; i < 89; i++) {
            calendar.add(Calendar.DATE, -1);
            DeviceWaterStatisticsEntity dayRecord = new DeviceWaterStatisticsEntity();
            dayRecord.setVerticalValue(0.0F);
            dayRecord.setHorizontalValue(presenter.formatDate(calendar.getTime(), "MM/dd"));
            dayRecord.setHorizontalDate(presenter.formatDate(calendar.getTime(), "yyyyMMdd"));
            presenter.statistics.add(0, dayRecord);
        }

        // 故障信息资源
        // (Fault information resources)
        String[] faultInfos = presenter.context.getResources().getStringArray(R.array.water_boiler_fault_info_array);
        // Fault info, reason and solution strings are keyed by array position, so fault code n
        // looks up the nth entry. Codes without an entry show empty text in showFaultInfo.
        int faultInfoCount = faultInfos.length;
        presenter.faultInfoMap = new HashMap<>(faultInfoCount);
        for (int i = 0; i < faultInfoCount; i++) {
            presenter.faultInfoMap.put(i, faultInfos[i]);
        }
        String[] faultReasons =
            presenter.context.getResources().getStringArray(R.array.water_boiler_fault_reason_array);
        int faultReasonCount = faultReasons.length;
        presenter.faultReasonMap = new HashMap<>(faultReasonCount);
        for (int i = 0; i < faultReasonCount; i++) {
            presenter.faultReasonMap.put(i, faultReasons[i]);
        }
        String[] faultSolutions =
            presenter.context.getResources().getStringArray(R.array.water_boiler_fault_solution_array);
        int faultSolutionCount = faultSolutions.length;
        presenter.faultSolutionMap = new HashMap<>(faultSolutionCount);
        for (int i = 0; i < faultSolutionCount; i++) {
            presenter.faultSolutionMap.put(i, faultSolutions[i]);
        }
        // Runs before the button refresh below, which looks modes up through presenter.findByMode.
        presenter.initTemperatureSettings();

        // 温度对应的茶饮说明
        // (Tea descriptions for each temperature)
        int[] temperatures = presenter.context.getResources().getIntArray(R.array.water_boiler_work_mode_temperature);
        // Temperatures and tea texts are paired by position, up to the shorter array. A
        // temperature without a pair gets no description.
        String[] teas = presenter.context.getResources().getStringArray(R.array.water_boiler_temperature_tea);
        presenter.temperatureTeaMap = new HashMap<>(11);
        int temperatureCount = temperatures.length;
        int teaCount = teas.length;
        for (int i = 0; i < temperatureCount && i < teaCount; i++) {
            presenter.temperatureTeaMap.put(temperatures[i], teas[i]);
        }

        // 动画帧资源
        // (Animation frame resources)
        presenter.beginFrames = new int[]{R.drawable.water_jrysb_anim_begin_00, R.drawable.water_jrysb_anim_begin_01,
            R.drawable.water_jrysb_anim_begin_02, R.drawable.water_jrysb_anim_begin_03,
            R.drawable.water_jrysb_anim_begin_04};
        // Frame arrays read by the presenter's begin, pouring and finish animations.
        presenter.pouringFrames = new int[]{R.drawable.water_jrysb_anim_pouring_10,
            R.drawable.water_jrysb_anim_pouring_12, R.drawable.water_jrysb_anim_pouring_13,
            R.drawable.water_jrysb_anim_pouring_14, R.drawable.water_jrysb_anim_pouring_15,
            R.drawable.water_jrysb_anim_pouring_16, R.drawable.water_jrysb_anim_pouring_17};
        presenter.finishFrames = new int[]{R.drawable.water_jrysb_anim_finish_08,
            R.drawable.water_jrysb_anim_finish_09, R.drawable.water_jrysb_anim_finish_10,
            R.drawable.water_jrysb_anim_finish_11, R.drawable.water_jrysb_anim_finish_12};

        // Used as every RGB channel in onOffsetChanged, which gives a gray title color whose alpha
        // follows the scroll.
        titleBgColor = getResources().getInteger(R.integer.title_bg_color);

        // The holder carries the first child of the content frame to ViewLayoutListener, which is
        // called on each global layout pass of that view. If the child is missing, the listener is
        // not added.
        ActivityViewHolder holder = new ActivityViewHolder(this);
        FrameLayout content = (FrameLayout) holder.activity.findViewById(android.R.id.content);
        holder.contentView = content.getChildAt(0);
        if (holder.contentView != null) {
            holder.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewLayoutListener(holder));
        }

        // 获取用户温度模式数据
        // (Get user temperature mode data)
        loadWorkModes();
        // 温度最大温度
        // (Maximum temperature)
        tempSeekBar.setSeekMax(100);
        // 温度最小温度
        // (Minimum temperature)
        tempSeekBar.setSeekMin(40);
        // 工作模式默认显示
        // (Default Display of Working Modes)
        selectedTempCheck = tempCheck0;
        // Starts in preset mode 0 at room temperature 25 with the first button.
        // refreshTemperatureButtons then runs applyWorkMode, which settles the real checked button
        // and the prev values.
        workMode = 0;
        aimTemp = 25;
        refreshTemperatureButtons();
        updateTempDisplay(aimTemp);

        // 用水量最大水量
        // (Maximum Water Consumption)
        volSeekBar.setSeekShowMax(999);
        // The range is 50 to 1000 in steps of 10, with 999 shown as the top. onStopTrackingTouch
        // clamps 1000 down to 999 before sending.
        volSeekBar.setSeekMax(1000);
        // 最小用水量
        // (Minimum Water Consumption)
        volSeekBar.setSeekMin(50);
        volSeekBar.setStep(10);
        // 用水模式默认显示
        // (Default Display of Water Modes)
        selectedVolCheck = volSmallCheck;
        // Starts on the small preset. refreshVolumeLabels writes the button texts and applies this
        // mode, which also sets the prev water values.
        aimWater = usageSmall;
        waterMode = 0;
        refreshVolumeLabels();
        updateVolumeDisplay(getString(R.string.water_bioler_volume), aimWater);

        // 沉浸式状态栏色
        // Immersive Status Bar Color
        setStatusBarStyle(ContextCompat.getColor(this, R.color.water_bg_color), !DarkModeUtils.isDarkMode(), false);

        // Pushes the title below the status bar when the base class has a status bar height,
        // because the status bar is colored with the page background.
        if (statusBarHeight > 0) {
            ViewGroup.LayoutParams params = titleView.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
                layoutParams.setMargins(0, statusBarHeight, 0, 0);
            }
        }

        ViewTreeObserver viewTreeObserver = getWindow().getDecorView().getViewTreeObserver();
        // GlobalLayoutListener is called on each layout pass of the whole window.
        viewTreeObserver.addOnGlobalLayoutListener(new GlobalLayoutListener(this));

        // 隐藏标题设备名设置
        // (Hide title device name settings)
        setDeviceNameVisibility(View.GONE);

        // 展示对话框和盖图
        // (Display dialogs and overlays)
        showStartupDialogs();

        // 构造初始图表
        // (Construct initial chart)
        updateChart(6);

        // The name is shown left-aligned only when it is non-empty, after setDeviceNameVisibility
        // above has hidden it.
        if (titleView != null && deviceEntity != null && !TextUtils.isEmpty(deviceEntity.getDeviceName())) {
            titleView.setDeviceNameVisible(View.VISIBLE);
            titleView.setTitleNameAlignLeft(deviceEntity.getDeviceName());
        }

        // Requests usage statistics from the presenter after the zero-filled chart has been drawn.
        presenter.fetchWaterStatistics();

        // statusBarHeight is overwritten with the dp-to-pixel value of the reported height. The
        // banner's top margin adds the raw reported height to 56dp. Example: a height of 24 at
        // density 3 gives 168 + 24 = 192 for the margin.
        int realStatusBarHeight = ScreenUtils.getStatusBarHeight();
        if (realStatusBarHeight >= 0) {
            // 故障提示位于标题下方(状态栏高度 + 56dp)
            // (Fault hint below the title (status bar height + 56dp))
            statusBarHeight = SecurityHelper.dpToPx(this, realStatusBarHeight);
            ViewGroup.LayoutParams params = faultLayout.getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams) {
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) params;
                layoutParams.topMargin = DeviceLayoutUtils.dpToPxWithContext(this, 56.0F)
                    + realStatusBarHeight;
                faultLayout.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void initView() {
        // 初始化view
        // (Initialize views)
        if (rootView == null) {
            // 设置内容
            // (Set Content)
            rootView = LayoutInflater.from(this).inflate(R.layout.activity_device_water, null);
        }

        // 顶部appBarLayout
        // (Top appBarLayout)
        appBarLayout = findViewById(R.id.abl_water_appBarLayout);
        // Binds each view by id on the activity, then wires clicks and listeners. init,
        // refreshServiceView and the apply methods use these fields without null checks, so this
        // must run before them.
        appBarContent = findViewById(R.id.fl_water_appBarContent);
        productBgLayout = findViewById(R.id.rl_water_product_bg);
        productIcon = findViewById(R.id.iv_water_proIcon);
        currentInfoLayout = findViewById(R.id.rl_water_current_info);
        currentStatusText = findViewById(R.id.tv_water_current_status);
        currentTempText = findViewById(R.id.tv_water_current_temp);
        currentTempUnitText = findViewById(R.id.tv_water_current_tempUnit);
        currentVolText = findViewById(R.id.tv_water_current_vol);
        currentVolInfoText = findViewById(R.id.tv_water_current_volInfo);
        // 滚动显示内容
        // (Scrolling Display Content)
        contentLayout = findViewById(R.id.ll_water_content);

        // 温度
        // (temperature)
        tempButtonContainer = findViewById(R.id.ll_water_temp);
        tempTeaText = findViewById(R.id.tv_water_temp_tea);
        // 更多文本
        // (More text)
        tempMoreText = findViewById(R.id.tv_water_temp_more);
        tempCheck0 = findViewById(R.id.cb_water_temp_0);
        tempCheck1 = findViewById(R.id.cb_water_temp_1);
        tempCheck2 = findViewById(R.id.cb_water_temp_2);
        // 自定义
        // (Custom)
        tempSelfCheck = findViewById(R.id.cb_water_temp_self);
        tempSeekBar = findViewById(R.id.sb_water_temp_sb);
        tempSeekRange = findViewById(R.id.rl_water_temp_sbRange);

        // 用水量
        // (Water consumption)
        volSetIcon = findViewById(R.id.iv_water_vol_set);
        volSmallCheck = findViewById(R.id.cb_water_vol_small);
        volMiddleCheck = findViewById(R.id.cb_water_vol_midlle);
        volBigCheck = findViewById(R.id.cb_water_vol_big);
        // 自定义
        // (Custom)
        volSelfCheck = findViewById(R.id.cb_water_vol_self);
        volSeekBar = findViewById(R.id.sb_water_vol_sb);
        volSeekRange = findViewById(R.id.rl_water_vol_sbRange);

        // 图表
        // (chart)
        chartTipLayout = findViewById(R.id.ll_water_chart_rightTip);
        chartTipText = findViewById(R.id.tv_water_chart_tip);
        waterChart = findViewById(R.id.wbc_water_chart);

        // 即热饮水机首次使用盖图&故障
        // (First use cover & fault of instant drinking water dispenser)
        coverLayout = findViewById(R.id.fl_water_winCover);
        faultLayout = findViewById(R.id.rl_water_fault);
        faultContent = findViewById(R.id.ll_water_fault);
        faultIcon = findViewById(R.id.iv_water_fault_icon);
        faultInfoText = findViewById(R.id.tv_water_fault_Info);
        faultArrow = findViewById(R.id.iv_water_fault_arrow);

        spaceView = findViewById(R.id.space_view);

        // 设置点击事件
        // (Set click events)
        tempMoreText.setOnClickListener(this);
        tempCheck0.setOnClickListener(this);
        tempCheck1.setOnClickListener(this);
        tempCheck2.setOnClickListener(this);
        tempSelfCheck.setOnClickListener(this);
        volSetIcon.setOnClickListener(this);
        volSmallCheck.setOnClickListener(this);
        volMiddleCheck.setOnClickListener(this);
        volBigCheck.setOnClickListener(this);
        volSelfCheck.setOnClickListener(this);
        chartTipLayout.setOnClickListener(this);
        // faultLayout starts with the activity as its click handler, but onClick matches none of
        // its ids. showFaultInfo later replaces the handler or clears it.
        faultLayout.setOnClickListener(this);

        // 设置滑动监听事件
        // (Set scroll listener)
        appBarLayout.addOnOffsetChangedListener(this);
        /**
         * 温度和用水量拖动条监听
         * (Listener of the temperature and water consumption seek bars)
         */
        EventListener listener = new EventListener();
        // One listener serves both seek bars and tells them apart by view id.
        tempSeekBar.setOnSeekBarChangeListener(listener);
        volSeekBar.setOnSeekBarChangeListener(listener);

        /*
          图表点击事件
          （Click events of the chart）
         */
        waterChart.setWaterChatOnClickListener(new DeviceWaterActivityListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles returns from temperature settings (201), volume settings (202), a rename (result
        // code 20) and request 204. It then always selects chart index 6, which is today after
        // updateChart.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            // 温度设置返回
            // (Return from temperature setting)
            if (data != null) {
                SafeIntent intent = new SafeIntent(data);
                ArrayList<Integer> temps = intent.getIntegerArrayListExtra("key_temperature_user");
                if (temps != null && !temps.isEmpty()) {
                    // Joins the list with commas in the format loadWorkModes splits, so [3, 7, 9]
                    // becomes "3,7,9". Comparing that string with the stored one means an
                    // unchanged pick causes no redraw or save.
                    StringBuilder tempModes = new StringBuilder(8);
                    for (int i = 0, size = temps.size(); i < size; i++) {
                        if (i != 0) {
                            tempModes.append(",");
                        }
                        tempModes.append(temps.get(i));
                    }

                    String modeData = PreferenceUtil.getString(this, workModeKey, "", false);
                    // 数据改变才更新
                    // (Update only when data changed)
                    if (!modeData.equals(tempModes.toString())) {
                        // 更新UI界面和数据
                        // (Update UI Interface and Data)
                        userTempModes.clear();
                        userTempModes.addAll(temps);
                        PreferenceUtil.putString(this, workModeKey, tempModes.toString());
                        refreshTemperatureButtons();
                        updateTempDisplay(aimTemp);
                    }
                }
            }
        } else if (requestCode == 202 && resultCode == Activity.RESULT_OK) {
            // 水量设置返回
            // (Return of water volume setting)
            if (data != null) {
                SafeIntent intent = new SafeIntent(data);
                // Missing extras fall back to the current sizes, which counts as no change.
                int defaultSmall = intent.getIntExtra("key_volume_small", usageSmall);
                int defaultMiddle = intent.getIntExtra("key_volume_middle", usageMiddle);
                int defaultBig = intent.getIntExtra("key_volume_big", usageBig);

                // 判断数值是否改变
                // (Determine whether numerical values have changed)
                if (defaultSmall != usageSmall || defaultMiddle != usageMiddle || defaultBig != usageBig) {
                    /**
                     * 是否自动改变用水量选中,true改变,false不改变
                     * (Whether the selected water consumption changed automatically, true changed, false not)
                     */
                    waterModeChanged = false;
                    // In a preset mode, the current target decides the new mode: the first size it
                    // equals, or custom mode 3 if it equals none. Example: aimWater 250 with new
                    // sizes 200/250/400 gives mode 1, while with 200/300/400 it gives 3 and keeps
                    // 250 as a custom target. waterModeChanged records whether the mode moved.
                    if (this.waterMode != 3) {
                        int waterMode = 3;
                        if (aimWater == defaultSmall) {
                            waterMode = 0;
                        } else if (aimWater == defaultMiddle) {
                            waterMode = 1;
                        } else if (aimWater == defaultBig) {
                            waterMode = 2;
                        }
                        if (waterMode != this.waterMode) {
                            waterModeChanged = true;
                            this.waterMode = waterMode;
                        }
                    }

                    // refreshVolumeLabels calls applyWaterMode, which replaces aimWater with the
                    // new size of a preset mode and stores the prev values.
                    usageSmall = defaultSmall;
                    usageMiddle = defaultMiddle;
                    usageBig = defaultBig;
                    refreshVolumeLabels();

                    /**
                     * 演示模式不下发指令
                     * (Presentation mode does not issue instructions)
                     */
                    if (!userExperienceFlag) {
                        // Sends all three sizes under the waterUsage service with a loading
                        // dialog. ServiceCallback receives the result. In presentation mode only
                        // the local labels change.
                        showLoadingDialog();
                        // 设置用水量数据
                        // (Setting Water Consumption Data)
                        Map<String, Object> sets = new HashMap<>(3);
                        sets.put("usageSamll", usageSmall);
                        sets.put("usageMiddle", usageMiddle);
                        sets.put("usageBig", usageBig);
                        sendDeviceCommand("waterUsage", sets, new ServiceCallback(this));
                    }
                }
            }
        } else if (resultCode == 20 && data != null) {
            // 更新标题
            // (Update title)
            SafeIntent updateIntent = new SafeIntent(data);
            // A ModifyDeviceSettingInfo with a non-empty name retitles the page. Anything else
            // leaves the title unchanged.
            Parcelable object = updateIntent.getParcelableExtra("key_modify_device_setting_info");
            if (object != null && object instanceof ModifyDeviceSettingInfo) {
                String mName = ((ModifyDeviceSettingInfo) object).getDeviceName();
                if (!TextUtils.isEmpty(mName)) {
                    titleView.setTitleNameAlignLeft(mName);
                }
            }
        } else if (requestCode == 204) {
            // Request 204 reruns the startup sequence of upgrade prompt, guide, fault and
            // first-use tip.
            showStartupDialogs();
        }

        // 用水量统计选中最后一天
        // (Select the last day of the water statistics)
        waterChart.setSelectedIndex(6);
        waterChart.invalidate();
        updateTotalWater(6);
    }

    @Override
    public void onClick(View view) {
        // Routes clicks by view id. Both settings pages are blocked while busy with the same toast
        // as the buttons; the statistics page is not.
        if (view == null) {
            return;
        }
        if (view.getId() == R.id.tv_water_temp_more) {
            // 更多温度模式跳转
            // (More temperature modes)
            if (checkDeviceBusy()) {
                showBusyToast();
                return;
            }
            navigating = true;
            Intent intent = new Intent();
            // Passes the user and machine temperature lists plus the settings, loading the
            // settings first if they were never set. The chosen list comes back under request 201.
            intent.putIntegerArrayListExtra("key_temperature_user", userTempModes);
            intent.putIntegerArrayListExtra("key_temperature_machine", machineTemps);
            if (presenter.temperatureSettings == null) {
                presenter.initTemperatureSettings();
            }
            intent.putExtra("key_temperature_data", presenter.temperatureSettings);
            intent.putExtra("key_device_info", deviceEntity);
            intent.putExtra("device_product_id", productId);
            intent.putExtra("device_sn", deviceSn);
            intent.putExtra("device_model", deviceModel);
            intent.setClassName(getPackageName(), DeviceWaterTemperatureSettingActivity.class.getName());
            startActivityForResult(intent, 201);
        } else if (view.getId() == R.id.cb_water_temp_0) {
            selectTempMode(0, tempCheck0);
        } else if (view.getId() == R.id.cb_water_temp_1) {
            selectTempMode(1, tempCheck1);
        } else if (view.getId() == R.id.cb_water_temp_2) {
            selectTempMode(2, tempCheck2);
        } else if (view.getId() == R.id.cb_water_temp_self) {
            selectTempMode(3, tempSelfCheck);
        } else if (view.getId() == R.id.iv_water_vol_set) {
            // 水量设置跳转
            // (Water volume setting)
            if (checkDeviceBusy()) {
                showBusyToast();
                return;
            }
            navigating = true;
            Intent intent = new Intent();
            // Sends the three sizes and the step of 10 that matches volSeekBar. The new sizes come
            // back under request 202.
            intent.putExtra("key_volume_small", usageSmall);
            intent.putExtra("key_volume_middle", usageMiddle);
            intent.putExtra("key_volume_big", usageBig);
            intent.putExtra("key_volume_step", 10);
            intent.putExtra("device_product_id", productId);
            intent.putExtra("device_sn", deviceSn);
            intent.putExtra("device_model", deviceModel);
            intent.setClassName(getPackageName(), DeviceWaterVolumeSettingActivity.class.getName());
            startActivityForResult(intent, 202);
        } else if (view.getId() == R.id.cb_water_vol_small) {
            selectVolumeMode(volSmallCheck, 0, usageSmall);
        } else if (view.getId() == R.id.cb_water_vol_midlle) {
            selectVolumeMode(volMiddleCheck, 1, usageMiddle);
        } else if (view.getId() == R.id.cb_water_vol_big) {
            selectVolumeMode(volBigCheck, 2, usageBig);
        } else if (view.getId() == R.id.cb_water_vol_self) {
            // The custom button passes the current target, because custom mode keeps aimWater as
            // it is.
            selectVolumeMode(volSelfCheck, 3, aimWater);
        } else if (view.getId() == R.id.ll_water_chart_rightTip) {
            navigating = true;
            // 更多用水统计
            // (More statistics of water consumption)
            Intent intent = new Intent();
            // Opens the statistics page with the full 90-day list. On return, request 203 only
            // reaches the chart reset at the end of onActivityResult.
            intent.putExtra("key_statistic", presenter.statistics);
            intent.putExtra("device_product_id", productId);
            intent.putExtra("device_sn", deviceSn);
            intent.putExtra("device_model", deviceModel);
            intent.setClassName(getPackageName(), DeviceWaterUsageStatisticsActivity.class.getName());
            startActivityForResult(intent, 203);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // 设置header背景部分
        // (Setting up header background)
        if (scrollRange == 0) {
            return;
        }

        int validOffset = Math.abs(verticalOffset);
        if (validOffset < scrollRange) {
            // 按滑动比例计算标题背景透明度
            // (Title background alpha from the scrolled proportion)
            scrollRatio = ObjectConvertUtil.intToFloat(validOffset) / scrollRange;

            int bgAlpha = (int) (scrollRatio * 255.0F);

            int bgAlpha0 = Color.argb(bgAlpha, titleBgColor, titleBgColor, titleBgColor);

            // 更改标题背景色
            // (Change the title background color)
            if (null != titleView) {
                titleView.setBackgroundColor(bgAlpha0);
            }
            setStatusBarStyle(bgAlpha0, !DarkModeUtils.isDarkMode(), false);
        } else {
            // 完全不透明
            // (Fully opaque)
            if (scrollRatio < 1.0F) {
                int bgColor = Color.argb(255, titleBgColor, titleBgColor, titleBgColor);

                // 更改标题背景色
                // (Change the title background color)
                if (null != titleView) {
                    titleView.setBackgroundColor(bgColor);
                }
                setStatusBarStyle(bgColor, !DarkModeUtils.isDarkMode(), false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stay time is reported only when leaving for a page this screen opened. onResume then
        // restarts the timer and clears the flag, so each visit is timed from its own start.
        if (navigating) {
            // 上报页面停留时间
            // (Report on page stay time)
            BiBaseActivity.reportDeviceStatistic(pageStartTime, productId, deviceSn, "mainpage", deviceModel);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (navigating) {
            pageStartTime = System.currentTimeMillis();
        }
        navigating = false;
    }

    /**
     * 获取设置页面类
     * (Get the setting activity class)
     *
     * @return 类型
     * (type)
     */
    @Override
    public Class<? extends DeviceSettingActivity> getSettingActivityClass() {
        return DeviceWaterExpandSettingActivity.class;
    }

    /**
     * 更新图表显示
     * (Updating chart display)
     *
     * @param index 图表位置
     *              (Chart location)
     */
    public final void updateChart(int index) {
        // Shows the last seven records: the start index is size - 7 and the loop runs to the end.
        // With 90 records that is indexes 83 to 89, so chart index 6 is today. With fewer than
        // seven records the start is negative and the loop adds nothing.
        ArrayList<String> xLables = new ArrayList<>(90);
        ArrayList<Float> values = new ArrayList<>(90);
        ArrayList<DeviceWaterStatisticsEntity> dataArray = presenter.statistics;
        if (dataArray == null || dataArray.isEmpty()) {
            return;
        }
        // 统计总条数
        // (Total items)
        int listSize = dataArray.size();
        // 图表只显示最近七天
        // (The chart shows only the last seven days)
        listSize -= 7;
        while (listSize >= 0 && listSize < dataArray.size()) {
            DeviceWaterStatisticsEntity data = dataArray.get(listSize);
            xLables.add(data.getHorizontalValue());
            values.add(data.getVerticalValue());
            listSize++;
        }
        waterChart.setValueList(values);
        waterChart.setXAxisLableList(xLables);
        waterChart.setSelectedIndex(index);
        waterChart.invalidate();
        updateTotalWater(index);
    }

    /**
     * 更新累计用水
     * (Update cumulative water consumption)
     *
     * @param index 第几条
     *              (The NO.)
     */
    public final void updateTotalWater(int index) {
        // -1 means no bar is selected and leaves the tip text unchanged. Otherwise the label and
        // value are read from the chart at that index, so the index must fall within the seven
        // bars.
        if (index == -1) {
            return;
        }
        String horizontal = waterChart.getXLabel(index);
        String vertical = NumberFormatUtil.formatTwoDecimals(waterChart.getValue(index));
        chartTipText.setText(getString(R.string.water_bioler_total_water, horizontal, vertical));
    }

    /**
     * 根据温度返回颜色值
     * (Returning color values based on temperature)
     *
     * @param temp 温度
     *             (temperature)
     * @return 颜色
     * (color)
     */
    public final int getTemperatureColor(int temp) {
        // Values 1 to 49 are blue, up to 89 orange, up to 100 red, and above 100 warm. Because the
        // first branch needs temp > 0, zero and negative values fall into the second branch and
        // get orange.
        if (temp > 0 && temp <= 49) {
            return ContextCompat.getColor(this, R.color.water_temperature_blue);
        } else if (temp <= 89) {
            return ContextCompat.getColor(this, R.color.water_temperature_orange);
        } else if (temp <= 100) {
            return ContextCompat.getColor(this, R.color.water_temperature_red);
        } else {
            return ContextCompat.getColor(this, R.color.water_temperature_warm);
        }
    }

    /**
     * 出水温度模式设置
     * (Apply Water Temperature mode)
     *
     * @param mode     模式
     *                 (mode)
     * @param initMode 无对应模式时的温度
     *                 (temperature when no mode matches)
     */
    public final void applyWorkMode(int mode, int initMode) {
        // Sets aimTemp from the settings entry for the mode, or from initMode when there is none.
        // A preset mode is looked for among the user slots, and its button is child i*2. A mode
        // with no slot becomes custom mode 11 with the seek bar shown. The exception is mode 0,
        // which falls back to room temperature 25 with no button checked. The outcome is stored as
        // prevWorkMode and prevAimTemp.
        CheckBox checkBox = null;
        int newMode = -1;
        workMode = mode;
        DeviceWaterTemperatureSettingEntity temperature = presenter.findByMode(workMode);
        if (temperature == null) {
            aimTemp = initMode;
        } else {
            aimTemp = temperature.getTemperature();
        }
        if (mode != 11) {
            // 遍历外部CheckBox
            // (Traversing external CheckBoxes)
            for (int i = 0; i < userTempModes.size(); i++) {
                Integer modeIntegerOne = userTempModes.get(i);
                DeviceWaterTemperatureSettingEntity temperatureL = presenter.findByMode(modeIntegerOne);
                // Slots whose settings entry is missing are skipped. If several slots match, the
                // last one wins.
                if (temperatureL == null || temperatureL.getMode() != mode) {
                    continue;
                }
                if (tempButtonContainer.getChildAt(i * 2) instanceof CheckBox) {
                    checkBox = (CheckBox) tempButtonContainer.getChildAt(i * 2);
                }
                newMode = mode;
            }
        }
        if (newMode == -1 && mode == 0) {
            // 默认显示常温
            // (Default to room temperature)
            aimTemp = 25;
            workMode = 0;
            newMode = 0;
        }
        if (newMode != -1) {
            if (tempSeekBar.getVisibility() == View.VISIBLE) {
                tempSeekBar.setVisibility(View.GONE);
                tempSeekRange.setVisibility(View.GONE);
            }
        } else {
            // 自定义温度模式
            // (Custom temperature mode)
            if (tempSeekBar.getVisibility() == View.GONE) {
                tempSeekBar.setVisibility(View.VISIBLE);
                tempSeekRange.setVisibility(View.VISIBLE);
            }
            checkBox = tempSelfCheck;
            workMode = 11;
            // The custom seek bar shows the temperature taken from the settings entry or from
            // initMode.
            tempSeekBar.setSeekProgress(aimTemp);
        }
        // 显示模式选中
        // (Display Mode Selection)
        if (selectedTempCheck != null) {
            selectedTempCheck.setChecked(false);
        }
        if (checkBox != null) {
            checkBox.setChecked(true);
        }
        selectedTempCheck = checkBox;

        // 记录最新模式
        // (Record latest modes)
        prevAimTemp = aimTemp;
        prevWorkMode = workMode;
    }

    /**
     * 出水用水量模式设置
     * (Apply water consumption mode)
     *
     * @param mode         模式
     *                     (mode)
     * @param initAimWater 用水量
     *                     (water consumption)
     */
    public final void applyWaterMode(int mode, int initAimWater) {
        // initAimWater only counts in custom mode 3. Any other mode takes its preset size, and
        // modes other than 0 and 1 act as big. Example: mode 2 with usageBig 350 sets aimWater to
        // 350 whatever was passed. The outcome becomes the prev water values.
        aimWater = initAimWater;
        waterMode = mode;
        if (selectedVolCheck != null) {
            selectedVolCheck.setChecked(false);
        }
        if (mode != 3) {
            if (volSeekBar.getVisibility() == View.VISIBLE) {
                volSeekBar.setVisibility(View.GONE);
                volSeekRange.setVisibility(View.GONE);
            }
            if (mode == 0) {
                selectedVolCheck = volSmallCheck;
                aimWater = usageSmall;
            } else if (mode == 1) {
                selectedVolCheck = volMiddleCheck;
                aimWater = usageMiddle;
            } else {
                selectedVolCheck = volBigCheck;
                aimWater = usageBig;
            }
        } else {
            // 自定义用水量
            // (Custom water consumption)
            if (volSeekBar.getVisibility() == View.GONE) {
                volSeekBar.setVisibility(View.VISIBLE);
                volSeekRange.setVisibility(View.VISIBLE);
            }
            selectedVolCheck = volSelfCheck;
            volSeekBar.setSeekProgress(aimWater);
        }
        if (selectedVolCheck != null) {
            selectedVolCheck.setChecked(true);
        }
        // 记录最新模式
        // (Record latest modes)
        prevAimWater = aimWater;
        prevWaterMode = waterMode;
    }

    /**
     * 设置用水模式并展示5秒目标水量
     * (Apply water mode and show the target volume for 5 seconds)
     *
     * @param mode         模式
     *                     (mode)
     * @param initAimWater 用水量
     *                     (water consumption)
     */
    public final void applyWaterModeWithTip(int mode, int initAimWater) {
        // Shows the new target, and after five seconds volumeRunnable shows the last poured volume
        // instead. An earlier pending swap is dropped, so the five seconds count from the latest
        // call.
        applyWaterMode(mode, initAimWater);
        updateVolumeDisplay(getString(R.string.water_bioler_volume), aimWater);
        handler.removeCallbacks(volumeRunnable);
        handler.postDelayed(volumeRunnable, 5000L);
    }

    /**
     * 出水温度选择
     * (Select Water Temperature)
     *
     * @param mode 模式
     *             (mode)
     * @param box  CheckBox
     */
    public final void selectTempMode(int mode, CheckBox box) {
        // mode is a button slot: 0 to 2 index userTempModes, and 3 is the custom button. When
        // busy, the tapped box is unchecked and the old one rechecked, undoing the CheckBox's own
        // toggle, and nothing is sent.
        if (checkDeviceBusy()) {
            if (box != null) {
                box.setChecked(false);
            }
            if (selectedTempCheck != null) {
                selectedTempCheck.setChecked(true);
            }
            showBusyToast();
            return;
        }
        if (selectedTempCheck != null) {
            selectedTempCheck.setChecked(false);
        }
        if (box != null) {
            box.setChecked(true);
        }
        // Tapping custom toggles the seek bar every time. The mode is set and sent only when it is
        // not already 11, and the room value 25 is raised to 40, the seek bar minimum.
        if (mode == 3) {
            // 自定义
            // (custom)
            if (tempSeekBar.getVisibility() == View.VISIBLE) {
                tempSeekBar.setVisibility(View.GONE);
                tempSeekRange.setVisibility(View.GONE);
            } else {
                tempSeekBar.setVisibility(View.VISIBLE);
                tempSeekRange.setVisibility(View.VISIBLE);
            }
            // 设置该模式并重选
            // (Set the mode and reselect it)
            if (workMode != 11) {
                if (aimTemp == 25) {
                    aimTemp = 40;
                }
                selectedTempCheck = tempSelfCheck;
                workMode = 11;
                tempSeekBar.setSeekProgress(aimTemp);
                updateTempDisplay(aimTemp);
                saveWorkModeSetting();
            }
        } else {
            // 选择外部
            // (Choose outside)
            if (tempSeekBar.getVisibility() == View.VISIBLE) {
                tempSeekBar.setVisibility(View.GONE);
                tempSeekRange.setVisibility(View.GONE);
            }
            // Tapping the preset that is already selected sends nothing.
            if (selectedTempCheck != null && selectedTempCheck == box) {
                // 模式没有改变
                // (The mode has not changed)
                return;
            } else {
                selectedTempCheck = box;
            }
            // A slot beyond the user list leaves workMode unchanged.
            if (mode >= 0 && mode < userTempModes.size()) {
                workMode = userTempModes.get(mode);
            }
            // 找到对应工作模式温度显示
            // (Find the temperature of the corresponding working mode)
            DeviceWaterTemperatureSettingEntity temperature = presenter.findByMode(workMode);
            // Without a settings entry, aimTemp keeps its old value.
            if (temperature != null) {
                aimTemp = temperature.getTemperature();
            }
            updateTempDisplay(aimTemp);
            saveWorkModeSetting();
        }
    }

    /**
     * 出水用水量选择
     * (Selection of water consumption)
     *
     * @param box          CheckBox
     * @param mode         模式
     *                     (mode)
     * @param initaimWater 初始化用水量
     *                     (Initialization of Water Consumption)
     */
    public final void selectVolumeMode(CheckBox box, int mode, int initaimWater) {
        // Mirrors selectTempMode for volume: when busy, the checks are reverted and a toast
        // explains why.
        if (checkDeviceBusy()) {
            if (box != null) {
                box.setChecked(false);
            }
            if (selectedVolCheck != null) {
                selectedVolCheck.setChecked(true);
            }
            showBusyToast();
            return;
        }
        if (selectedVolCheck != null) {
            selectedVolCheck.setChecked(false);
        }
        if (box != null) {
            box.setChecked(true);
        }
        if (mode == 3) {
            // 自定义
            // (custom)
            if (volSeekBar.getVisibility() == View.VISIBLE) {
                volSeekBar.setVisibility(View.GONE);
                volSeekRange.setVisibility(View.GONE);
            } else {
                volSeekBar.setVisibility(View.VISIBLE);
                volSeekRange.setVisibility(View.VISIBLE);
            }

            // Custom mode keeps aimWater as it is and sends it with mode 3, but only on the first
            // tap away from a preset. Later taps just toggle the seek bar.
            if (selectedVolCheck != volSelfCheck) {
                selectedVolCheck = volSelfCheck;
                waterMode = 3;
                volSeekBar.setSeekProgress(aimWater);
                updateVolumeDisplay(getString(R.string.water_bioler_volume), aimWater);
                saveWaterModeSetting();
            }
        } else {
            // 选择外部
            // (Choose outside)
            if (volSeekBar.getVisibility() == View.VISIBLE) {
                volSeekBar.setVisibility(View.GONE);
                volSeekRange.setVisibility(View.GONE);
            }
            if (box == selectedVolCheck) {
                // 模式没有改变
                // (The mode has not changed)
                return;
            } else {
                selectedVolCheck = box;
            }
            // A preset sends its current size as the new target together with the mode.
            waterMode = mode;
            aimWater = initaimWater;
            updateVolumeDisplay(getString(R.string.water_bioler_volume), aimWater);
            saveWaterModeSetting();
        }
    }

    /**
     * 加载用户温度模式
     * (Load user temperature modes)
     */
    public final void loadWorkModes() {
        // Rebuilds userTempModes from the per-device preference string, so "40,85" gives [40, 85].
        // A non-number anywhere clears the list, and an empty result falls back to the resource
        // defaults. Also sets workModeKey, which onActivityResult writes back to.
        userTempModes.clear();
        // 获取之前存储的缓存
        // (Get the cache stored before)
        workModeKey = StringJoinUtil.join(new Object[]{getCurrentDeviceId(), "_key_sp_jrysb_workMode"});
        String modesKey = PreferenceUtil.getString(this, workModeKey, "", false);
        if (!TextUtils.isEmpty(modesKey)) {
            // 切分温度模式
            // (Splitting Temperature Modes)
            try {
                String[] modes = modesKey.split(",");
                for (String mode : modes) {
                    userTempModes.add(Integer.parseInt(mode));
                }
            } catch (NumberFormatException e) {
                userTempModes.clear();
            }
        }
        if (userTempModes.isEmpty()) {
            /*
              使用默认数据集合
              (Use the default data collection)
             */
            int[] array = getResources().getIntArray(R.array.water_boiler_work_mode_user);
            for (int mode : array) {
                userTempModes.add(mode);
            }
        }
    }

    /**
     * 恢复空闲出水状态
     * (Reset to the free water state)
     */
    public final void resetWaterState() {
        // Returns to idle (2): the idle product image with no frame image, the free status, the
        // last poured volume and the current target temperature.
        alreadyOutWater = 2;
        productIcon.setBackgroundResource(R.drawable.water_image);
        productIcon.setImageDrawable(null);
        currentStatusText.setText(R.string.water_bioler_out_free);
        updateVolumeDisplay(getString(R.string.water_bioler_volume_last), lastOutWater);
        updateTempDisplay(aimTemp);
    }

    /**
     * 更新按钮图片和数据
     */
    public final void refreshTemperatureButtons() {
        // Container children alternate between check boxes and other views, so slot i is child i*2
        // and there are childCount / 2 slots. Example: 6 children give slots at children 0, 2 and
        // 4. Slots beyond userTempModes are made invisible rather than gone, so the row keeps its
        // spacing.
        for (int i = 0; i < tempButtonContainer.getChildCount() / 2; i++) {
            /*
             * 温度外部容器的偶数子控件为CheckBox
             * （Even children of the temperature container are check boxes）
             */
            if (tempButtonContainer.getChildAt(i * 2) instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) tempButtonContainer.getChildAt(i * 2);
                if (i < userTempModes.size()) {
                    checkBox.setVisibility(View.VISIBLE);
                    DeviceWaterTemperatureSettingEntity temperatures = presenter.findByMode(userTempModes.get(i));
                    if (temperatures != null) {
                        // Room temperature 25 shows the mode name; every other temperature shows
                        // its number plus the unit.
                        if (temperatures.getTemperature() == 25) {
                            checkBox.setText(temperatures.getModeName());
                        } else {
                            checkBox.setText(StringJoinUtil.join(new Object[]{temperatures.getTemperature(),
                                getString(R.string.water_bioler_temperature_unit)}));
                        }
                        Drawable drawable = ContextCompat.getDrawable(this, temperatures.getIconId());
                        // Bounds are set here because setCompoundDrawables draws with the
                        // drawable's own bounds.
                        drawable.setBounds(0, 0, iconSize, iconSize);
                        checkBox.setCompoundDrawables(null, drawable, null, null);
                    }
                } else {
                    checkBox.setVisibility(View.INVISIBLE);
                }
            }
        }
        // Ends by reapplying the current mode, so the checked box matches the new button order.
        applyWorkMode(workMode, aimTemp);
    }

    /**
     * 更新用水量按钮文本和水量显示
     * (Updating water consumption button text and water display)
     */
    public final void refreshVolumeLabels() {
        String content = getString(R.string.water_bioler_volume_unit);
        // Each preset button shows its size followed by the volume unit. applyWaterMode below then
        // reselects the current mode.
        volSmallCheck.setText(StringJoinUtil.join(new Object[]{usageSmall, content}));
        volMiddleCheck.setText(StringJoinUtil.join(new Object[]{usageMiddle, content}));
        volBigCheck.setText(StringJoinUtil.join(new Object[]{usageBig, content}));
        applyWaterMode(waterMode, aimWater);
    }

    /**
     * 通用温度设置和展示
     * (General Temperature Setting and Display)
     *
     * @param temp 温度
     *             (temperature)
     */
    public final void updateTempDisplay(int temp) {
        int iTemp;
        // A temp of 0 means use aimTemp. 25 shows as room-temperature text, except in custom mode
        // 11: there the seek bar cannot go below 40, so aimTemp itself is raised to 40 and shown
        // in blue. Other values show the number in the color from getTemperatureColor.
        if (temp == 0) {
            iTemp = aimTemp;
        } else {
            iTemp = temp;
        }
        if (iTemp == 25) {
            if (workMode == 11) {
                currentTempText.setText(String.valueOf(40));
                currentTempUnitText.setVisibility(View.VISIBLE);
                aimTemp = 40;
                tempSeekBar.setSeekProgress(40);
                currentTempText.setTextColor(ContextCompat.getColor(this, R.color.water_temperature_blue));
                currentTempUnitText.setTextColor(ContextCompat.getColor(this, R.color.water_temperature_blue));
            } else {
                currentTempText.setText(R.string.water_bioler_temperature_room);
                currentTempUnitText.setVisibility(View.GONE);
                currentTempText.setTextColor(ContextCompat.getColor(this, R.color.water_temperature_warm));
            }
        } else {
            currentTempText.setText(String.valueOf(iTemp));
            currentTempUnitText.setVisibility(View.VISIBLE);
            currentTempText.setTextColor(getTemperatureColor(iTemp));
            currentTempUnitText.setTextColor(getTemperatureColor(iTemp));
        }

        // 自定义温度模式和常温不显示说明
        // (Custom temperature mode and room temperature show no description)
        String teaText = "";
        // Tea text is looked up only for preset modes away from room temperature. A missing entry
        // or map gives empty text.
        if (workMode != 11 && iTemp != 25) {
            HashMap<Integer, String> teaMap = presenter.temperatureTeaMap;
            tempTeaText.setText(teaMap != null && teaMap.containsKey(iTemp) ? teaMap.get(iTemp) : teaText);
        } else {
            tempTeaText.setText("");
        }
    }

    /**
     * 通用用水量设置和展示
     * (General Water Consumption Settings and Display)
     *
     * @param tip      标题
     *                 (title)
     * @param showVVol 水量
     *                 (water consumption)
     */
    public final void updateVolumeDisplay(String tip, int showVVol) {
        int iVol;
        String unit = getString(R.string.water_bioler_volume_unit);
        // While pouring, or when the volume is 0, the target aimWater is shown with the plain
        // volume label and tip is ignored. Otherwise showVVol is shown under tip. Example: idle
        // with lastOutWater 0 shows the target rather than 0.
        if (alreadyOutWater == 0 || showVVol == 0) {
            iVol = aimWater;
            currentVolText.setText(StringJoinUtil.join(new Object[]{iVol, unit}));
            currentVolInfoText.setText(getString(R.string.water_bioler_volume));
        } else {
            iVol = showVVol;
            currentVolText.setText(StringJoinUtil.join(new Object[]{iVol, unit}));
            currentVolInfoText.setText(tip);
        }
    }

    /**
     * 下发工作模式和目标温度
     * (Send work mode and target temperature)
     */
    public final void saveWorkModeSetting() {
        // 演示模式不下发指令
        // (Presentation mode does not issue instructions)
        if (!userExperienceFlag) {
            // Nothing is sent in presentation mode. Only mode and temperature go into the
            // setUpWater command. The prev values change when the device reports back through
            // refreshServiceView, and failure callbacks roll back to them.
            Map<String, Object> sets = new HashMap<>(2);
            sets.put("workMode", workMode);
            sets.put("aimOutTmp", aimTemp);
            sendControlCommand("setUpWater", sets);
        }
    }

    /**
     * 下发用水模式和目标水量
     * (Send water mode and target volume)
     */
    public final void saveWaterModeSetting() {
        // 演示模式不下发指令
        // (Presentation mode does not issue instructions)
        if (!userExperienceFlag) {
            // Volume counterpart of saveWorkModeSetting, sending waterMode and aimWater under the
            // same setUpWater service.
            Map<String, Object> sets = new HashMap<>(2);
            sets.put("waterMode", waterMode);
            sets.put("aimOutWater", aimWater);
            sendControlCommand("setUpWater", sets);
        }
    }

    /**
     * 设置弹窗样式：底部全宽，添加一些内边距。
     * (Dialog window style: bottom full width, adding some inner margins.)
     *
     * @param dialog 弹窗实例
     *               (Dialog instance)
     */
    public final void styleDialogWindow(CustomDialog dialog) {
        // Needs the dialog window, so callers run it after show. A null window leaves the default
        // look. The dialog fills the width at the bottom, raised 16dp, with 16dp side padding on a
        // transparent background.
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 底部显示
        // (Bottom display)
        lp.gravity = Gravity.BOTTOM;
        int margin = DeviceLayoutUtils.dpToPxWithContext(this, 16.0F);
        lp.y = margin;
        window.setAttributes(lp);
        // 透明背景
        // (Transparent background)
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置左右内边距
        // (Set left and right padding)
        window.getDecorView().setPadding(margin, 0, margin, 0);
    }

    /**
     * 帮助类
     */
    public static class ActivityViewHolder {
        /**
         * 内容根视图
         * (Content root view)
         */
        public View contentView;

        /**
         * Bottom of the visible window at the last layout, kept by the ViewLayoutListener that
         * receives this holder to tell when the content height must follow it.
         */
        public int layoutPasses;

        /**
         * 首页Activity对象
         * (Main page activity)
         */
        public DeviceWaterActivity activity;

        public ActivityViewHolder(DeviceWaterActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Shared by both seek bars. Moves are held back while the device is busy, and a value is sent
     * only on release.
     */
    public class EventListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // When not busy, changes pass through. When busy, the bar snaps back to the current
            // target on every change, so a drag cannot move it.
            if (!checkDeviceBusy() || seekBar == null) {
                return;
            }
            if (seekBar.getId() == R.id.sb_water_temp_sb) {
                // 还原成原值
                // (Restore to the original value)
                tempSeekBar.setSeekProgress(aimTemp);
            } else if (seekBar.getId() == R.id.sb_water_vol_sb) {
                // 还原成原值
                // (Restore to the original value)
                volSeekBar.setSeekProgress(aimWater);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // 拖动时设备忙碌则提示
            // (Hint when dragging while the device is busy)
            showBusyToast();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (seekBar == null) {
                return;
            }
            // Only the value at release is sent, and only if it differs from the current target.
            if (seekBar.getId() == R.id.sb_water_temp_sb && seekBar instanceof SeekBarWithTextView) {
                int progress = ((SeekBarWithTextView) seekBar).getSeekProgress();
                if (progress != aimTemp) {
                    // 改变则保存数据
                    // (Save data when changed)
                    aimTemp = progress;
                    updateTempDisplay(progress);
                    saveWorkModeSetting();
                }
            } else if (seekBar.getId() == R.id.sb_water_vol_sb && seekBar instanceof SeekBarWithTextView) {
                int progress = ((SeekBarWithTextView) seekBar).getSeekProgress();
                // The bar can reach 1000 while the shown maximum is 999, so the sent value is
                // capped at 999.
                if (progress >= 999) {
                    progress = 999;
                }
                if (progress != aimWater) {
                    // 改变则保存数据
                    // (Save data when changed)
                    aimWater = progress;
                    updateVolumeDisplay(getString(R.string.water_bioler_volume), aimWater);
                    saveWaterModeSetting();
                }
            }
        }
    }

    /**
     * 判定设备是否忙碌
     * (Judge whether the device is busy)
     *
     * @return true设备忙碌
     *     (true if the device is busy)
     */
    public final boolean checkDeviceBusy() {
        // 0正在出水和1完成状态不允许设置,其他状态视是否正被控制而定
        // (0 pouring and 1 finished are not settable; otherwise depends on whether the device is being controlled)
        if (alreadyOutWater == 0 || alreadyOutWater == 1) {
            // The pouring and finished states block changes outright, and idle defers to
            // isCloudLoggedIn. The buttons, seek bars and both settings entries call this before
            // changing anything.
            return true;
        } else {
            return isCloudLoggedIn();
        }
    }

    public final boolean isCloudLoggedIn() {
        // True when DeviceController has a non-empty controlling service id. checkDeviceBusy
        // treats that as busy while idle.
        String controlId = DeviceController.getInstance().getControlingServiceId();
        return !TextUtils.isEmpty(controlId);
    }

    /**
     * 设备忙碌时的吐司提示
     * (Toast hint while the device is busy)
     */
    public final void showBusyToast() {
        // 0正在出水,1完成状态
        // (0 pouring, 1 finished)
        if (alreadyOutWater == 0) {
            // The message matches the reason checkDeviceBusy returned true. When idle and not
            // under control, no toast is shown.
            ToastUtil.showToast(this, R.string.water_bioler_unclick_pouring_toast);
        } else if (alreadyOutWater == 1) {
            ToastUtil.showToast(this, R.string.water_bioler_unclick_toast);
        } else {
            if (isCloudLoggedIn()) {
                ToastUtil.showToast(this, com.huawei.smarthome.devicecontrolh5.R.string.device_is_controling);
            }
        }
    }

    /**
     * 显示升级,新手引导和故障逻辑
     * (Display Upgrade, Novice Guide and Fault Logic)
     */
    public final void showStartupDialogs() {
        // 普通升级提示
        if (deviceEntity != null && FeatureSwitch.upgradeTipEnabled) {
            // Clearing the shared static flag means the upgrade check runs on the first call only,
            // until other code sets the flag again.
            FeatureSwitch.upgradeTipEnabled = false;
            DeviceUpgradeItem upgradeItem = DeviceUpgradeHelper.toUpgradeItem(deviceEntity);
            if (upgradeItem != null && upgradeItem.isHasNewVersion() && !upgradeItem.isUpgrading()) {
                if (shouldShowUpgradePrompt(upgradeItem)) {
                    showWaterUpgradeDialog();
                }
            }
        }
        // 是否存在升级对话框
        // (Existence of Upgrade Dialog Box)
        if (updateDialog != null && updateDialog.isShowing()) {
            // A showing upgrade dialog ends startup here, so the guide, fault and tip wait for a
            // later call.
            return;
        }
        // 新手引导提示
        if (shouldShowGuideDialog()) {
            showFirstUseDialog();
        }
        // 是否存在首次引导对话框
        // (Is there a first-time guiding dialog?)
        if (firstTipDialog != null && firstTipDialog.isShowing()) {
            return;
        }
        Map<String, BaseServiceTypeEntity> propertyMap = originalPropertyMap;
        // A stored breakdown report is shown at startup. showFaultInfo falls through to the
        // first-use tip when the report means no fault.
        if (propertyMap != null && propertyMap.containsKey("breakdown")) {
            BaseServiceTypeEntity service = propertyMap.get("breakdown");
            if (service instanceof DeviceWaterBreakDownEntity) {
                DeviceWaterBreakDownEntity entity = (DeviceWaterBreakDownEntity) service;
                showFaultInfo(entity.getStatus(), entity.getCode());
            }
        }
        // 显示故障盖图时不处理
        // (Not processed while the fault cover is shown)
        if (coverLayout.getVisibility() == View.VISIBLE) {
            // With a fault cover up, the usage tip would replace the fault text, so it is skipped.
            return;
        }

        // 用水量记录
        // (Water record)
        updateFirstUseTip(totalWater);
    }

    /**
     * 是否应该显示升级提示弹窗
     * (Whether or not an upgrade prompt pop-up window should be displayed)
     *
     * @param item 设备升级类
     *             (Equipment Upgrade Class)
     * @return 检查是或否
     *     (Whether to Check Yes or No)
     */
    private boolean shouldShowUpgradePrompt(DeviceUpgradeItem item) {
        // The key joins the device id, fixed text and the version name, so each new version asks
        // again. The default of true means the prompt shows until the key is stored as false.
        updateTipKey = StringJoinUtil.join(new Object[]{getCurrentDeviceId(), "key_sp_update_tip", item.getVersionName()});
        return PreferenceUtil.getBoolean(this, updateTipKey, true);
    }

    /**
     * 是否展示新手帮助弹窗
     * (Whether to Display the Novice Help Pop-up Window)
     *
     * @return 检查是或否
     *     (Whether to Check Yes or No)
     */
    private boolean shouldShowGuideDialog() {
        // The per-device key defaults to true, so the guide shows until something stores false
        // under it.
        firstUseKey = StringJoinUtil.join(new Object[]{getCurrentDeviceId(), "_key_sp_jrysb_firstUse"});
        return PreferenceUtil.getBoolean(this, firstUseKey, true);
    }

    /**
     * 首次使用或无用水量提示
     * (First use or no water consumption hint)
     *
     * @param totalWater 累计用水量
     *                   (Amount of Water Consumption Accumulated)
     */
    public void updateFirstUseTip(float totalWater) {
        // Skipped while a dialog or the fault cover is up. At 0.01 or more the banner and spacer
        // are hidden; below that they show the first-use tip without an arrow.
        if (updateDialog != null && updateDialog.isShowing()) {
            return;
        }
        if (firstTipDialog != null && firstTipDialog.isShowing()) {
            return;
        }
        if (coverLayout.getVisibility() == View.VISIBLE) {
            return;
        }

        if (totalWater >= 0.01F) {
            // 有用水量
            // (Has water consumption)
            if (faultLayout.getVisibility() == View.VISIBLE) {
                faultLayout.setVisibility(View.GONE);
                spaceView.setVisibility(View.GONE);
            }
        } else {
            // 无用水量
            // (No water consumption)
            faultLayout.setVisibility(View.VISIBLE);
            spaceView.setVisibility(View.VISIBLE);
            faultContent.setBackgroundColor(ContextCompat.getColor(this, R.color.color_water_boiler_first_bg));
            ImageViewUtils.setImage(faultIcon, R.drawable.icon_warning_nodata);
            faultInfoText.setText(R.string.water_bioler_first_use_tip);
            faultInfoText.setTextColor(ContextCompat.getColor(this, R.color.color_water_boiler_first_text));
            faultArrow.setVisibility(View.GONE);
        }
    }

    /**
     * 首次使用提示框
     * (Prompt dialog for first use)
     */
    private void showFirstUseDialog() {
        // Clears the cover and fault first. An upgrade dialog that is already showing takes
        // priority, and nothing more is done.
        hideCoverAndFault();
        if (updateDialog != null && updateDialog.isShowing()) {
            return;
        }
        // The layout and its button are looked up once. The dialog and click listener are also
        // built once and reused.
        if (firstTipView == null) {
            firstTipView = LayoutInflater.from(this).inflate(R.layout.dialog_water_jrysb_first_tip, null);
            firstTipButton = firstTipView.findViewById(R.id.tv_dialogWaterFirstTip_btn);
        }
        // 第一次初始化逻辑
        // (First Initialization Logic)
        if (firstTipDialog == null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.style = CustomDialog.Style.NORMAL_NEW;
            firstTipDialog = builder.create();
            firstTipDialog.setCanceledOnTouchOutside(false);
            firstTipButton.setOnClickListener(new WaterDialogClickListener(this));
        }
        // Content is set before show here, and the window is styled after show, when it exists.
        firstTipDialog.setContentView(firstTipView);
        firstTipDialog.show();
        styleDialogWindow(firstTipDialog);
        if (DeviceLayoutUtils.isPadDevice() || DeviceLayoutUtils.isPadFullWindow(this)) {
            DeviceLayoutUtils.setWindowLayout(firstTipDialog.getWindow(), this, 2);
        }
    }

    /**
     * 升级提示框
     * (Upgrade prompt dialog)
     */
    private void showWaterUpgradeDialog() {
        // 隐藏用户引导和故障显示提示
        // (Hide user guidance and fault prompts)
        hideCoverAndFault();
        // The upgrade prompt replaces a guide dialog that is showing.
        if (firstTipDialog != null && firstTipDialog.isShowing()) {
            firstTipDialog.dismiss();
        }
        if (updateView == null) {
            updateView = LayoutInflater.from(this).inflate(R.layout.dialog_update_tip, null);
            updateNoTipCheck = updateView.findViewById(R.id.cb_dialogUpdate_noTip);
            updateCancelText = updateView.findViewById(R.id.tv_dialogUpdate_cancel);
            updateConfirmText = updateView.findViewById(R.id.tv_dialogUpdate_update);
            updateTitleText = updateView.findViewById(R.id.tv_dialogUpdate_title);
            updateMessageText = updateView.findViewById(R.id.tv_dialogUpdate_message);
            LinearLayout noTipLayout = updateView.findViewById(R.id.cb_noTip);
            // The no-tip row is hidden once, at inflation, and stays hidden on every later show.
            noTipLayout.setVisibility(View.GONE);
        }
        DeviceUpgradeItem upgradeItem = DeviceUpgradeHelper.toUpgradeItem(deviceEntity);
        String updateMsg;
        // A special hint, when present, is shown instead of the description.
        if (TextUtils.isEmpty(upgradeItem.getSpecialHint())) {
            updateMsg = upgradeItem.getDescription();
        } else {
            updateMsg = upgradeItem.getSpecialHint();
        }
        if (!TextUtils.isEmpty(updateMsg)) {
            // 展示内容
            // (Display content)
            updateTitleText.setVisibility(View.VISIBLE);
            updateMessageText.setText(updateMsg);
        }
        // 第一次初始化逻辑
        // (First Initialization Logic)
        if (updateDialog == null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.style = CustomDialog.Style.NORMAL_NEW_NO_TITLE;
            updateDialog = builder.create();
            updateDialog.setCanceledOnTouchOutside(false);
            updateNoTipCheck.setOnCheckedChangeListener(new NoTipCheckListener(this));
            updateCancelText.setOnClickListener(new UpdateCancelListener(this));
            updateConfirmText.setOnClickListener(new UpdateConfirmListener(this));
        }
        updateDialog.show();
        updateDialog.setContentView(updateView);
        styleDialogWindow(updateDialog);
        if (DeviceLayoutUtils.isPadDevice() || DeviceLayoutUtils.isPadFullWindow(this)) {
            DeviceLayoutUtils.setWindowLayout(updateDialog.getWindow(), this, 2);
        }
    }

    /**
     * 故障展示显示逻辑
     * (Fault display logic)
     *
     * @param order 故障
     *              (failure)
     * @param code  code
     *              (code)
     */
    public final void showFaultInfo(int order, int code) {
        // Always clears the previous banner and cover first, then does nothing more while a dialog
        // is showing. A zero order or code counts as normal and shows the first-use tip instead.
        hideCoverAndFault();
        if (updateDialog != null && updateDialog.isShowing()) {
            return;
        }
        if (firstTipDialog != null && firstTipDialog.isShowing()) {
            return;
        }
        // 故障信息为0时为正常状态
        // (Fault information 0 means normal state)
        if (order == 0 || code == 0) {
            updateFirstUseTip(totalWater);
            return;
        }
        faultLayout.setVisibility(View.VISIBLE);
        spaceView.setVisibility(View.VISIBLE);

        // Copied into an effectively final local so the click listener below can use it.
        int faultCode = code;
        HashMap<Integer, String> faultInfoMap = presenter.faultInfoMap;
        // Codes index the fault arrays loaded in init. Unknown codes show empty text.
        String faultInfo = faultInfoMap != null && faultInfoMap.containsKey(faultCode)
            ? presenter.faultInfoMap.get(faultCode) : "";
        faultInfoText.setText(faultInfo);
        faultContent.setBackgroundColor(ContextCompat.getColor(this, R.color.color_water_boiler_fault_bg));
        ImageViewUtils.setImage(faultIcon, R.drawable.icon_warning_fault);
        faultInfoText.setTextColor(ContextCompat.getColor(this, R.color.color_water_boiler_fault_text));
        // The cover plus 0.38 alpha dims the controls. hideCoverAndFault resets both.
        coverLayout.setVisibility(View.VISIBLE);
        contentLayout.setAlpha(0.38F);

        // Code 1 shows no arrow and clears the click handler. Every other code opens the fault
        // detection page with the reason and suggestion for that code, and sets navigating so stay
        // time is reported.
        if (code == 1) {
            faultArrow.setVisibility(View.GONE);
            faultLayout.setOnClickListener(null);
        } else {
            faultArrow.setVisibility(View.VISIBLE);
            faultLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigating = true;
                    HashMap<Integer, String> reasonMap = presenter.faultReasonMap;
                    String reason = reasonMap != null && reasonMap.containsKey(faultCode)
                        ? presenter.faultReasonMap.get(faultCode) : "";
                    HashMap<Integer, String> solutionMap = presenter.faultSolutionMap;
                    Intent intent = StringUtils2.createIntentWithExtras("key_fault_reason", reason, "key_fault_suggestion",
                        solutionMap != null && solutionMap.containsKey(faultCode)
                            ? presenter.faultSolutionMap.get(faultCode) : "");
                    intent.putExtra("key_service_phone", "400-555-0100");
                    intent.putExtra("page", "waterDispenserMashine");
                    intent.putExtra("device_product_id", productId);
                    intent.putExtra("device_sn", deviceSn);
                    intent.putExtra("device_model", deviceModel);
                    intent.setClassName(getPackageName(), FaultDetectionActivity.class.getName());
                    startActivityForResult(intent, 205);
                }
            });
        }
    }
}
