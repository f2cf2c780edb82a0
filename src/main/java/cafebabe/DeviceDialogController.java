/*
 * Runs the timer editor dialogs of a device timer page: a start and an end hour-minute picker, and
 * a repeat dialog whose default list maps titles to bitmasks and whose custom list sets one bit
 * per checked row. The picked times and mask are kept in fields. saveTimer turns them into a
 * TimeDelayParamEntity and either creates a timer through modifyDeviceProperty2 or modifies one by
 * id, setting action to 1 or 2. ProgressDismissCallback forwards a status code as
 * MESSAGE_SET_TIMER to TimerMessageHandler, which for actions 1 and 2 on status 0 queries timers
 * into TimerSaveCallback; that callback's MESSAGE_GET_TIMER or MESSAGE_DELETE_TIMER then ends the
 * activity.
 */
package cafebabe;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.app.devicecontrol.dialog.DeviceHourMinuteDialogNew;
import com.huawei.app.devicecontrol.view.device.BaseDeviceDialog;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceTimeDelayValueEntity;
import com.huawei.smarthome.common.entity.entity.model.device.TimeTaskSwitchParam;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.TimerEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homeservice.entity.TimeDelayParamEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 设备的弹窗控制类
 */
public class DeviceDialogController implements EmptyMarker3 {
    /**
     * Default-list index stored in selectedRepeatIndex once a custom mask is confirmed.
     */
    private static final int DEFAULT_REPEAT_CANCEL = 4;

    /**
     * Delay in milliseconds before a result is acted on, used by both postDelayed in
     * DelayedResultCallback and sendMessageDelayed in ProgressDismissCallback.
     */
    private static final int NOTICE_TOAST_LENGTH = 1000;

    /**
     * Message codes for TimerMessageHandler: SET_TIMER carries a status code in arg1, GET_TIMER a
     * parsed TimerEntity in obj, and DELETE_TIMER no payload.
     */
    private static final int MESSAGE_SET_TIMER = 1001;
    private static final int MESSAGE_GET_TIMER = 1002;
    private static final int MESSAGE_DELETE_TIMER = 1003;
    /**
     * Page view that owns the activity; every tip, loading indicator and result goes through it.
     */
    public TimerDeviceView controller;
    public Context context;
    public AiLifeDeviceEntity deviceEntity;
    /**
     * Pending request kind: saveTimer sets 1 for add and 2 for modify. TimerMessageHandler reads
     * it, including the value 3, to pick its success or failure branch, and resets it to -1 after
     * each MESSAGE_SET_TIMER.
     */
    public int action = -1;
    /**
     * Set when saveTimer sends a request; TimerSaveCallback subtracts it from the current time to
     * report how long the request took.
     */
    public long lastSaveTime;
    /**
     * Bitmask of the chosen repeat option, starting at 0; -1 makes saveTimer show the no-week tip
     * instead of saving. It is written by a preset row click or a confirmed custom mask, and
     * buildTimeParam copies it into the week field.
     */
    public int repeatValue;
    /**
     * Set once in the constructor before initView; it picks the repeat title array, drops the 0
     * option, clears the service id and flips the isNew flag of saved parameters.
     */
    public boolean isNewProtocol;
    /**
     * Optional switch setting; when it carries a service id, saveTimer takes both its service id
     * and its param from it.
     */
    public TimeTaskSwitchParam switchParam;
    /**
     * Position in the default repeat list that is shown as checked.
     */
    public int selectedRepeatIndex;

    public Dialog repeatDialog;
    public DeviceHourMinuteDialogNew.Builder openTimeBuilder;
    public DeviceHourMinuteDialogNew openTimeDialog;
    public DeviceHourMinuteDialogNew.Builder closeTimeBuilder;
    public DeviceHourMinuteDialogNew closeTimeDialog;

    public ViewGroup repeatRootView;
    public View customRepeatView;
    public FrameLayout repeatContainer;
    public TextView repeatTitle;
    public ListView defaultRepeatList;
    public ListView customRepeatList;
    public RepeatOptionAdapter repeatAdapter;
    /**
     * Working mask of the custom list: checking row n sets bit 1 << n. It is seeded from
     * repeatValue when the custom list opens and copied back to repeatValue only on finish.
     */
    public int customRepeatMask;

    /**
     * Times from the pickers, written by the timeValueListener lambdas as the user scrolls; -1
     * means never picked.
     */
    public int openHour = -1;
    public int openMinute = -1;
    public int closeHour = -1;
    public int closeMinute = -1;

    /**
     * Last confirmed start time: OpenTimeDialogListener copies the picked values here on confirm
     * and restores them on cancel. A cancel before any confirm therefore resets the start time to
     * -1.
     */
    public int pendingOpenHour = -1;
    public int pendingOpenMinute = -1;
    public int pendingCloseHour = -1;
    public int pendingCloseMinute = -1;

    /**
     * Timer being edited; when it or its id is null saveTimer adds a new timer, otherwise it
     * modifies this id.
     */
    public DeviceTimeDelayValueEntity timerValue;

    /**
     * Set from the device info in initView and read by isSpecialProduct.
     */
    public String productId;

    /**
     * Receives the outcome of the add or modify request sent by saveTimer.
     */
    public BaseResultCallback delayedResultCallback;

    /**
     * Forwards a status code to handler as MESSAGE_SET_TIMER.
     */
    public BaseResultCallback progressCallback;

    /**
     * Receives the timer query that TimerMessageHandler starts after a successful add or modify.
     */
    public BaseResultCallback timerResultCallback;

    public Handler handler;

    /**
     * context and isNewProtocol must be set before initView, because initRepeatDialog inflates
     * with the context and picks its titles and masks from that flag.
     */
    public DeviceDialogController(TimerDeviceView controller, AiLifeDeviceEntity device) {
        this.controller = controller;
        context = this.controller.getActivity();
        deviceEntity = device;
        isNewProtocol = DeviceUtils4.isServiceSupported(deviceEntity);
        initView();
    }

    /**
     * The repeat dialog is built first because updateDialogLayout below dereferences repeatDialog;
     * the pickers come next, and the callbacks and handler last.
     */
    private void initView() {
        // productId stays null without device info, so isSpecialProduct is then false for the
        // titles set below.
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
            productId = deviceEntity.getDeviceInfo().getProductId();
        }
        initRepeatDialog();
        // set new OPEN_TIME_DIALOG
        openTimeBuilder = new DeviceHourMinuteDialogNew.Builder(controller.getActivity());
        if (isSpecialProduct()) {
            openTimeBuilder.leftTitle = true;
            openTimeBuilder.setTitle(R.string.set_open_time);
        } else {
            openTimeBuilder.setTitle(R.string.hw_common_device_timing_open_timing_text);
        }
        // The lambda overwrites openHour and openMinute while the picker moves, before any
        // confirm; cancel undoes this through the pending copy.
        openTimeBuilder.timeValueListener = (hour, minute) -> {
            openHour = hour;
            openMinute = minute;
        };
        openTimeBuilder.listener = new OpenTimeDialogListener(this);
        openTimeDialog = openTimeBuilder.buildDialog();

        // set new CLOSE_TIME_DIALOG
        closeTimeBuilder = new DeviceHourMinuteDialogNew.Builder(controller.getActivity());
        if (isSpecialProduct()) {
            closeTimeBuilder.leftTitle = true;
            closeTimeBuilder.setTitle(R.string.set_close_time);
        } else {
            closeTimeBuilder.setTitle(R.string.hw_common_device_timing_close_timing_text);
        }
        // Close times are written the same way, but confirm and cancel go to DeviceDialogListener.
        closeTimeBuilder.timeValueListener = (hour, minute) -> {
            closeHour = hour;
            closeMinute = minute;
        };
        closeTimeBuilder.listener = new DeviceDialogListener(this);
        closeTimeDialog = closeTimeBuilder.buildDialog();
        // Pads in landscape get the status-bar dialog style, while fold screens in full window and
        // pad portrait get a centred fixed-width repeat dialog, as the time page lays out its own.
        updateDialogLayout(WindowUtils.isFoldScreenDevice() && WindowUtils.isPadFullWindow(context),
            WindowUtils.isPadDevice() && !WindowUtils.isPadLandscape(context));
        // Each callback gets this controller as its instance, which handleResult later casts back.
        delayedResultCallback = new DelayedResultCallback(this);
        progressCallback = new ProgressDismissCallback(this);
        timerResultCallback = new TimerSaveCallback(this);
        handler = new TimerMessageHandler(this);
    }

    /**
     * Inflates the repeat dialog as a container whose content is swapped between the default
     * single-choice list and the custom multi-choice list. With no context, or a root that is not
     * a ViewGroup, repeatDialog and the lists stay null.
     */
    private void initRepeatDialog() {
        if (context == null) {
            return;
        }
        String[] deviceTimerRepeatViewTitles;
        // The protocol picks the title array; titles are paired by position with the masks built
        // below, so both need the same length and order.
        if (isNewProtocol) {
            deviceTimerRepeatViewTitles = context.getResources().getStringArray(
                R.array.hw_common_device_open_timing_repeat_text_old);
        } else {
            deviceTimerRepeatViewTitles = context.getResources().getStringArray(
                R.array.hw_common_device_open_timing_repeat_text_new);
        }

        // 初始化重复设置
        View currentRepeatView = LayoutInflater.from(context)
                .inflate(R.layout.layout_timing_repeat_view, null);
        repeatContainer = currentRepeatView.findViewById(R.id.device_timer_repeat_view_container);
        repeatTitle = currentRepeatView.findViewById(R.id.device_timer_repeat_view_title);

        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.layout_device_timer_repeat_listview, null);
        if (rootView instanceof ViewGroup) {
            repeatRootView = (ViewGroup) rootView;
            defaultRepeatList = repeatRootView.findViewById(R.id.device_timer_config_repeat_default_list);
            TextView defaultCancelButton = repeatRootView.findViewById(
                R.id.device_timer_config_repeat_default_cancel_button);
            defaultCancelButton.setOnClickListener(new DefaultRepeatCancelListener());

            customRepeatView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_device_timer_repeat_custom_listview, null);
            customRepeatList = customRepeatView.findViewById(R.id.device_timer_custom_repeat_listview);
            TextView customFinishButton = customRepeatView.findViewById(R.id.device_timer_custom_repeat_finish_btn);
            TextView customCancelButton = customRepeatView.findViewById(R.id.device_timer_custom_repeat_cancel_btn);
            customFinishButton.setOnClickListener(new CustomRepeatFinishListener());
            customCancelButton.setOnClickListener(new CustomRepeatCancelListener());

            // bitmask type
            ArrayList<Integer> type = new ArrayList<>(10);
            if (!isNewProtocol) {
                type.add(0);
            }
            type.add(31);
            type.add(96);
            type.add(127);
            type.add(-1);
            repeatAdapter = new RepeatOptionAdapter(context, Arrays.asList(deviceTimerRepeatViewTitles), type);

            defaultRepeatList.setAdapter(repeatAdapter);

            // Custom rows use the platform multiple-choice layout, and row n stands for bit 1 <<
            // n.
            String[] customRepeatTitles = context.getResources().getStringArray(R.array.device_timer_custom_repeat);
            ArrayAdapter<String> customRepeatAdapter = new ArrayAdapter<>(context,
                android.R.layout.simple_list_item_multiple_choice, customRepeatTitles);
            customRepeatList.setAdapter(customRepeatAdapter);

            defaultRepeatList.setOnItemClickListener(new RepeatOptionClickListener());
            customRepeatList.setOnItemClickListener(new CustomRepeatItemClickListener());

            // Neither outside touches nor back cancel it; back presses reach
            // RepeatBackKeyListener, which can step back from the custom list first.
            repeatDialog = new Dialog(controller.getActivity(), R.style.Timer_Dialog_Style);
            repeatDialog.setContentView(currentRepeatView);
            repeatDialog.setCanceledOnTouchOutside(false);
            repeatDialog.setCancelable(false);

            // Starts as a full-width bottom sheet; updateDialogLayout may then restyle or
            // re-centre it.
            Window window = repeatDialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                WindowManager.LayoutParams lp = window.getAttributes();
                if (lp != null) {
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(lp);
                }
            }
            repeatDialog.setOnKeyListener(new RepeatBackKeyListener());
        }
    }

    /**
     * Turns a repeat mask into custom labels, lowest bit first: character i of the binary string
     * is bit (length - 1 - i). For 5, "101" yields labels 0 and 2. A mask with more binary digits
     * than labels, such as any negative value with its 32 digits, returns an empty string, and 0
     * does too.
     */
    public final String formatRepeatText(int index) {
        if (context == null) {
            return "";
        }
        String strBin = Integer.toBinaryString(index);
        int length = strBin.length();
        String[] customRepeat = context.getResources().getStringArray(R.array.device_timer_custom_repeat_list);
        if (length > customRepeat.length) {
            return "";
        }
        StringBuffer repeatBuilder = new StringBuffer(10);
        for (int i = (length - 1); i >= 0; i--) {
            if (strBin.charAt(i) == '1') {
                // 最低位对应第一项
                repeatBuilder.append(customRepeat[(length - 1) - i]).append(" ");
            }
        }
        String repeatText = repeatBuilder.toString();
        if (!TextUtils.isEmpty(repeatText)) {
            repeatText = SharedHelpers.substringRange(repeatText, -1, 0);
        }
        return repeatText;
    }

    /**
     * Checks the custom row of each set bit in the same lowest-bit-first order: for 96, "1100000"
     * has ones at i 0 and 1, so rows 6 and 5 are checked. Clear bits leave their rows untouched,
     * which is why the caller clears choices first.
     */
    public final void checkCustomRepeatItems(Integer value) {
        if (value == null) {
            return;
        }
        String strBin = Integer.toBinaryString(value);
        int packageItem = strBin.length() - 1;
        // 最低位对应第一项
        for (int i = packageItem; i >= 0; i--) {
            if (strBin.charAt(i) == '1') {
                customRepeatList.setItemChecked(packageItem - i, true);
            }
        }
    }

    /**
     * Checks the default row for a mask and shows its text. A value outside the preset list lands
     * on the custom row and is spelled out by formatRepeatText; a preset shows its row title.
     */
    public final void showRepeatSelection(Integer repeatValue) {
        selectedRepeatIndex = indexOfRepeatValue(repeatValue);
        if (repeatAdapter.getRepeatValue(selectedRepeatIndex) == null
                || repeatAdapter.getRepeatValue(selectedRepeatIndex) == -1) {
            // custom type
            controller.setRepeatValue(formatRepeatText(repeatValue));
        } else {
            controller.setRepeatValue(repeatAdapter.getItem(selectedRepeatIndex));
        }
        defaultRepeatList.setItemChecked(selectedRepeatIndex, true);
    }

    /**
     * Catches the two exceptions dismiss can raise once the window is gone and logs them, so a
     * late click does not crash the page.
     */
    public void dismissRepeatDialog() {
        try {
            repeatDialog.dismiss();
        } catch (IllegalArgumentException exception) {
            AppLogger.warn(true, "ea0", new Object[]{"mRepeatDialog dismiss IllegalArgumentException"});
        } catch (WindowManager.BadTokenException bad) {
            AppLogger.warn(true, "ea0", new Object[]{"WindowManager is BadTokenException"});
        }
    }

    /**
     * These three product ids change the picker titles and, when no switchParam service id is set,
     * take the saved service id from the page's selected switch.
     */
    public final boolean isSpecialProduct() {
        return TextUtils.equals(productId, "113G") || TextUtils.equals(productId, "123R")
            || TextUtils.equals(productId, "123S");
    }

    /**
     * 根据 repeatValue 查找重复列表的标号
     *
     * @param repeatValue repeat
     * @return index
     */
    public final int indexOfRepeatValue(Integer repeatValue) {
        int index = 0;
        if (repeatValue != null) {
            List<Integer> repeatValues = repeatAdapter.repeatValues;
            if (repeatValues != null) {
                // A mask not in the list gives -1, which is then looked up itself to land on the
                // custom row. With [0, 31, 96, 127, -1], 96 gives 2 and 5 gives 4; a null value
                // stays at 0.
                int valueIndex = repeatValues.indexOf(repeatValue);
                // 没有对应项时取自定义项（-1）的下标
                index = valueIndex == -1 ? repeatAdapter.repeatValues.indexOf(valueIndex) : valueIndex;
            }
        }
        return index;
    }

    /**
     * 保存定时，选择add或者modify
     */
    public void saveTimer() {
        // Nothing is saved once the page is finishing.
        if (controller == null || controller.getActivity().isFinishing()) {
            return;
        }
        if (!controller.isStartTimeEnabled() && !controller.isEndTimeEnabled()) {
            // 如果关和开的时间都未设置，提示错误
            controller.showNoStartEndTip();
        } else if (repeatValue == -1) {
            // 重复未设置
            controller.showNoWeekTip();
        } else {
            // A disabled side stays -1, which buildTimeParam turns into a null start or end.
            int openHourValue = -1;
            int openMinValue = -1;
            int closeHourValue = -1;
            int closeMinValue = -1;
            if (controller.isStartTimeEnabled()) {
                openHourValue = this.openHour;
                openMinValue = this.openMinute;
            }

            if (controller.isEndTimeEnabled()) {
                closeHourValue = this.closeHour;
                closeMinValue = this.closeMinute;
            }

            // Equal start and end times are refused; the != -1 test keeps two sides that both hold
            // -1 from counting as the same time.
            if (openHourValue == closeHourValue && openMinValue == closeMinValue && openHourValue != -1) {
                ToastUtil.showToast(context, R.string.device_timing_error_time_info_1);
                return;
            }
            // Order matters: buildTimeParam reads start hour, start minute, end hour and end
            // minute by index.
            int[] hourMin = new int[]{openHourValue, openMinValue, closeHourValue, closeMinValue};
            // A switchParam with a service id supplies the command; otherwise the page's sun state
            // value is used, and "0" falls back to "on".
            String para;
            if (switchParam == null) {
                if (!TextUtils.equals(controller.getSunStateValue(), "0")) {
                    para = controller.getSunStateValue();
                } else {
                    para = "on";
                }
            } else if (!TextUtils.isEmpty(switchParam.getServiceId())) {
                para = switchParam.getParam();
            } else if (!TextUtils.equals(controller.getSunStateValue(), "0")) {
                para = controller.getSunStateValue();
            } else {
                para = "on";
            }

            // No stored id means add (action 1), otherwise modify (action 2); the loading dialog
            // opens before the request.
            if (timerValue == null || timerValue.getId() == null) {
                action = 1;
                // add process
                controller.showLoadingDialog(action);
                // Service id for the add: null for the newer protocol, else the switchParam's id,
                // else the selected switch for the special products, else "switch".
                String serviceId = "switch";
                if (isNewProtocol) {
                    serviceId = null;
                } else if (switchParam != null && !TextUtils.isEmpty(switchParam.getServiceId())) {
                    serviceId = switchParam.getServiceId();
                } else if (isSpecialProduct()) {
                    serviceId = controller.getSelectedSwitchId();
                }
                TimeDelayParamEntity param = buildTimeParam(hourMin, para, serviceId);
                // The request is sent only when checkTimerParam accepts the parameter with this
                // callback.
                if (DeviceTimerUtil.checkTimerParam(deviceEntity, param, delayedResultCallback)) {
                    // Old-protocol parameters (isNew true) write to the "timer" service; the newer
                    // protocol uses the device's own timer service id, and an empty id is reported
                    // to the callback as -1.
                    String sId = DeviceTimerUtil.getServiceId(deviceEntity, "timer");
                    if (param.isNew()) {
                        sId = "timer";
                    }
                    if (TextUtils.isEmpty(sId)) {
                        AppLogger.error(true, "af4", new Object[] {"createDeviceTimer, serviceId is null"});
                        delayedResultCallback.onResult(-1, "fail", "");
                    } else {
                        // An empty command defaults to "on" before it is copied into the item.
                        if (TextUtils.isEmpty(param.getPara())) {
                            param.setPara("on");
                        }
                        // Payload: action 1, and a one-item list under "timer" holding an enabled
                        // timer. "sid" is added at the top level only for newer-protocol
                        // parameters; old-protocol ones carry the param's sid inside the item.
                        Map<String, Object> deviceTimerMap = new HashMap<>(3);
                        deviceTimerMap.put("action", 1);
                        if (!param.isNew()) {
                            deviceTimerMap.put("sid", sId);
                        }
                        DeviceTimeDelayValueEntity item = new DeviceTimeDelayValueEntity();
                        item.setEnable(1);
                        item.setWeek(param.getWeek());
                        item.setStart(param.getStart());
                        item.setEnd(param.getEnd());
                        item.setPara(param.getPara());
                        if (param.isNew()) {
                            item.setSid(param.getSid());
                        }
                        List<DeviceTimeDelayValueEntity> list = ListUtils.newArrayList();
                        list.add(item);
                        deviceTimerMap.put("timer", list);
                        DeviceController.getInstance().modifyDeviceProperty2(deviceEntity, sId,
                            deviceTimerMap, delayedResultCallback);
                    }
                }
            } else {
                action = 2;
                // modify process
                controller.showLoadingDialog(action);
                // Same service id choice as the add path without the newer-protocol step;
                // buildTimeParam drops the id for that protocol anyway.
                String serviceId = "switch";
                if (switchParam != null && !TextUtils.isEmpty(switchParam.getServiceId())) {
                    serviceId = switchParam.getServiceId();
                } else if (isSpecialProduct()) {
                    serviceId = controller.getSelectedSwitchId();
                }
                TimeDelayParamEntity param = buildTimeParam(hourMin, para, serviceId);
                DeviceTimerUtil.modifyTimerById(deviceEntity, param, timerValue.getId().intValue(),
                    delayedResultCallback);
            }
            // Recorded for the cost time that TimerSaveCallback reports.
            lastSaveTime = System.currentTimeMillis();
        }
    }

    /**
     * A side whose hour or minute is -1 stays null. Each set side goes through
     * DateParser.toUtcTime and is written as two-digit hour, two-digit minute, "00" and "Z", so a
     * returned pair 7, 5 becomes "070500Z".
     */
    public final TimeDelayParamEntity buildTimeParam(int[] hourMin, String para, String serviceId) {
        String startTime = null;
        String endTime = null;
        if (hourMin.length >= 2) {
            if (hourMin[0] != -1 && hourMin[1] != -1) {
                int[] setParams = DateParser.toUtcTime(hourMin[0], hourMin[1]);
                StringBuilder startBuilder = new StringBuilder();
                startBuilder.append(String.format(Locale.ENGLISH, "%02d", setParams[0]))
                        .append(String.format(Locale.ENGLISH, "%02d", setParams[1]))
                        .append(String.format(Locale.ENGLISH, "%02d", 0))
                        .append("Z");
                startTime = startBuilder.toString();
            }
            if (hourMin[2] != -1 && hourMin[3] != -1) {
                int[] setParams = DateParser.toUtcTime(hourMin[2], hourMin[3]);
                StringBuilder endBuilder = new StringBuilder();
                endBuilder.append(String.format(Locale.ENGLISH, "%02d", setParams[0]))
                        .append(String.format(Locale.ENGLISH, "%02d", setParams[1]))
                        .append(String.format(Locale.ENGLISH, "%02d", 0))
                        .append("Z");
                endTime = endBuilder.toString();
            }
        }
        TimeDelayParamEntity timeDelayParamEntity = new TimeDelayParamEntity();
        // isNew is the inverse of isNewProtocol, the service id is dropped for the newer protocol,
        // and week comes from the repeatValue field, not from an argument.
        timeDelayParamEntity.setIsNew(!isNewProtocol);
        timeDelayParamEntity.setServiceId(isNewProtocol ? null : serviceId);
        timeDelayParamEntity.setWeek(repeatValue);
        timeDelayParamEntity.setStart(startTime);
        timeDelayParamEntity.setEnd(endTime);
        timeDelayParamEntity.setPara(para);

        return timeDelayParamEntity;
    }

    /*
     * 修改弹窗样式
     */
    public void updateDialogLayout(boolean foldLeft, boolean isLandscape) {
        // Both flags go to the time pickers. On a pad with isLandscape false the repeat dialog
        // gets StatusBarHelper's style; otherwise it is centred at a fixed width when either flag
        // is set, and stays a full-width bottom sheet when neither is.
        openTimeDialog.applyLayout(foldLeft, isLandscape);
        closeTimeDialog.applyLayout(foldLeft, isLandscape);
        if (WindowUtils.isPadDevice() && !isLandscape) {
            StatusBarHelper helper = new StatusBarHelper();
            helper.applyDialogStyle(context, repeatDialog);
        } else {
            Window window = repeatDialog.getWindow();
            if (window != null) {
                boolean isPadLayout = foldLeft || isLandscape;
                window.setGravity(isPadLayout ? Gravity.CENTER : Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                WindowManager.LayoutParams lp = window.getAttributes();
                if (lp != null) {
                    if (isPadLayout) {
                        // Width is four columns from computeColumnWidth plus 36, converted from dp
                        // to pixels; a 60 dp column gives 276 dp.
                        int dialogWidth = WindowUtils.computeColumnWidth(controller.getActivity(), 12, 12, 8);
                        dialogWidth = dialogWidth * 4 + 36;
                        lp.width =
                            WindowUtils.dpToPxWithContext((Context) controller.getActivity(), (float) dialogWidth);
                    } else {
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    }
                    window.setAttributes(lp);
                }
            }
        }
    }

    /**
     * The default repeat options: the titles shown with single-choice rows and the weekday bitmask
     * of each, where -1 opens the custom list.
     */
    public static class RepeatOptionAdapter extends ArrayAdapter<String> {
        /**
         * Masks by position, matching the adapter's titles.
         */
        public final List<Integer> repeatValues;

        public RepeatOptionAdapter(Context context, List<String> titles, List<Integer> repeatValues) {
            super(context, android.R.layout.simple_list_item_single_choice, titles);
            this.repeatValues = repeatValues;
        }

        /**
         * Out-of-range positions give null, which callers treat like the custom -1 row.
         */
        public Integer getRepeatValue(int position) {
            return position >= 0 && position < repeatValues.size() ? repeatValues.get(position) : null;
        }
    }

    /**
     * Buttons of the start time dialog: confirm keeps the picked time and shows it, cancel goes
     * back to the time kept before.
     */
    public static class OpenTimeDialogListener implements BaseDeviceDialog.ButtonClickListener {
        public final DeviceDialogController controller;

        public OpenTimeDialogListener(DeviceDialogController controller) {
            this.controller = controller;
        }

        @Override
        public void onConfirm(Dialog dialog, View view) {
            // The confirmed time becomes the cancel fallback before the picker closes;
            // controller.controller is the page view that then shows it.
            controller.pendingOpenHour = controller.openHour;
            controller.pendingOpenMinute = controller.openMinute;
            if (controller.openTimeDialog != null && controller.openTimeDialog.isShowing()) {
                controller.openTimeDialog.dismiss();
            }
            controller.controller.setStartTimeValue(controller.openHour, controller.openMinute);
        }

        @Override
        public void onCancel(Dialog dialog, View view) {
            // Undoes the live updates from the picker listener by restoring the last confirmed
            // time.
            controller.openHour = controller.pendingOpenHour;
            controller.openMinute = controller.pendingOpenMinute;
            if (controller.openTimeDialog != null && controller.openTimeDialog.isShowing()) {
                controller.openTimeDialog.dismiss();
            }
        }
    }

    /**
     * 默认重复取消监听器
     */
    public class DefaultRepeatCancelListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            dismissRepeatDialog();
        }
    }

    /**
     * 自定义重复取消监听器
     */
    public class CustomRepeatCancelListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            dismissRepeatDialog();
        }
    }

    /**
     * 自定义重复完成监听器
     */
    public class CustomRepeatFinishListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // An all-clear mask is refused with a toast, and the custom list stays open.
            if (customRepeatMask == 0) {
                // check box items all cancel
                ToastUtil.showToast(AppContextHelper.getAppContext(), R.string.device_timer_no_choose_repeat);
            } else {
                // check box has items and update timer repeatValue && repeat TextView
                repeatValue = customRepeatMask;
                controller.setRepeatValue(formatRepeatText(customRepeatMask));
                // The custom row index is recorded as the selection.
                selectedRepeatIndex = DEFAULT_REPEAT_CANCEL;
                dismissRepeatDialog();
            }
        }
    }

    /**
     * 自定义重复视图项点击监听器
     */
    public class CustomRepeatItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
            // Position n toggles bit 1 << n to match the row's new check state; checking row 2 on
            // mask 1 gives 5.
            if (customRepeatList.isItemChecked(position)) {
                customRepeatMask = customRepeatMask | (1 << position);
            } else {
                customRepeatMask = customRepeatMask & ~(1 << position);
            }
            Integer.toBinaryString(customRepeatMask);
        }
    }

    /**
     * 重复返回键监听器
     */
    public class RepeatBackKeyListener implements DialogInterface.OnKeyListener {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Acting only on ACTION_UP handles each back press once.
            if (keyCode == KeyEvent.KEYCODE_BACK && event != null
                    && event.getAction() == KeyEvent.ACTION_UP) {
                // 当前显示自定义重复视图时返回默认列表
                if (repeatContainer.indexOfChild(customRepeatView) != -1) {
                    // From the custom list, back returns to the default list and restores the
                    // current repeatValue's selection. Unconfirmed custom edits are dropped, and
                    // the event is consumed.
                    repeatContainer.removeAllViews();
                    repeatContainer.addView(repeatRootView);
                    repeatTitle.setText(R.string.hw_common_device_timing_timing_repeat_text);
                    showRepeatSelection(repeatValue);
                    return true;
                } else {
                    // From the default list it dismisses and returns false.
                    dismissRepeatDialog();
                    return false;
                }
            }
            return false;
        }
    }

    /**
     * 重复选项点击监听器
     */
    public class RepeatOptionClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
            // The custom row (-1 or out of range) opens the custom list checked from the current
            // repeatValue. customRepeatMask is seeded with that value, so finish without changes
            // keeps the same mask.
            Integer type = repeatAdapter.getRepeatValue(position);
            if (type == null || type == -1) {
                // 自定义
                repeatContainer.removeAllViews();
                repeatContainer.addView(customRepeatView);
                repeatTitle.setText(repeatAdapter.getItem(position));
                customRepeatList.clearChoices();
                checkCustomRepeatItems(repeatValue);
                customRepeatMask = repeatValue;
                return;
            }
            // A preset row commits its mask at once, shows its title and closes the dialog.
            repeatValue = type;
            defaultRepeatList.setItemChecked(position, true);
            selectedRepeatIndex = position;
            controller.setRepeatValue(repeatAdapter.getItem(position));
            dismissRepeatDialog();
            Integer.toBinaryString(repeatValue);
        }
    }

    /**
     * 结果回调
     */
    public static class DelayedResultCallback extends ActivityCallbackBase {
        public DelayedResultCallback(DeviceDialogController instance) {
            super(instance);
        }

        @Override
        public void handleResult(Object instance, final int statusCode, String data, Object extra) {
            final DeviceDialogController controller = (DeviceDialogController) instance;
            // The outcome is handed after NOTICE_TOAST_LENGTH on the main looper to
            // ScheduledMessageRunnable, together with this callback, the controller and the status
            // code.
            new Handler(Looper.getMainLooper()).postDelayed(
                new ScheduledMessageRunnable(this, controller, statusCode), NOTICE_TOAST_LENGTH);
        }
    }

    public class ProgressDismissCallback extends ActivityCallbackBase {
        public ProgressDismissCallback(DeviceDialogController instance) {
            super(instance);
        }

        @Override
        public void handleResult(Object instance, final int statusCode, String data, Object extra) {
            final DeviceDialogController controller = (DeviceDialogController) instance;
            // The status code travels in arg1 and is handled after the delay by
            // TimerMessageHandler.
            if (controller != null && controller.handler != null) {
                Message message = controller.handler.obtainMessage(MESSAGE_SET_TIMER);
                message.arg1 = statusCode;
                controller.handler.sendMessageDelayed(message, NOTICE_TOAST_LENGTH);
            }
            // On success with a known timer, this also removes that timer id from the stored
            // "timerID" entries for the device. It reads the outer fields, not the cast
            // controller.
            if (statusCode == 0 && timerValue != null && deviceEntity != null) {
                TimerDataManager.deleteTimerId(context, deviceEntity.getDeviceId(),
                    "timerID", timerValue.getId());
            }
        }
    }

    public class TimerSaveCallback extends ActivityCallbackBase {
        public DeviceDialogController owner;

        public String resultCode;

        // 请求设备花费时间
        public int costTime;

        public TimerSaveCallback(DeviceDialogController controller) {
            super(controller);
            owner = controller;
        }

        @Override
        public void handleResult(Object object, int statusCode, String data, Object extra) {
            DeviceDialogController controller = (DeviceDialogController) object;
            // 请求花费时间
            costTime = ObjectConvertUtil.longToInt(System.currentTimeMillis() - lastSaveTime);
            if (controller == null) {
                return;
            }
            if (statusCode == 0) {
                // Success counts only when extra is a String; any other status or payload posts
                // MESSAGE_DELETE_TIMER and reports "OTHTER".
                if (extra instanceof String) {
                    BaseServiceTypeEntity timerInfo = new TimerEntity().parseJsonData((String) extra);
                    if (timerInfo instanceof TimerEntity) {
                        TimerEntity timerEntity = (TimerEntity) timerInfo;
                        // A timer that parses is passed to the handler and returned to the caller,
                        // while any other success payload is treated as a failure, including a
                        // payload that does not parse as a TimerEntity.
                        Message message = controller.handler.obtainMessage(MESSAGE_GET_TIMER);
                        message.obj = timerEntity;
                        message.sendToTarget();
                        resultCode = "SUCCESS";
                    } else {
                        controller.handler.obtainMessage(MESSAGE_DELETE_TIMER).sendToTarget();
                        resultCode = "OTHTER";
                    }
                } else {
                    controller.handler.obtainMessage(MESSAGE_DELETE_TIMER).sendToTarget();
                    resultCode = "OTHTER";
                }
            } else {
                controller.handler.obtainMessage(MESSAGE_DELETE_TIMER).sendToTarget();
                resultCode = "OTHTER";
            }
            // The result code and cost time are reported under "set_timer" whenever the owner has
            // a device.
            if (owner != null && owner.deviceEntity != null) {
                Map<String, String> eventMap = BiReporter.buildEventMap(
                        "set_timer", resultCode, null, null, costTime);
                BiReporter.reportMgtDeviceResult(eventMap, owner.deviceEntity);
            }
        }
    }

    /**
     * Dispatches the three timer messages to the page view of the controller it is given.
     */
    public static class TimerMessageHandler extends WeakHandler {
        public TimerMessageHandler(DeviceDialogController instance) {
            super(instance);
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            DeviceDialogController controller = (DeviceDialogController) object;
            if (controller == null || msg == null) {
                return;
            }
            // A status code from ProgressDismissCallback: -41, -42, -3 and -2 each close the
            // loading dialog and show their own tip. 0 continues by action, and any other code
            // shows the failure for the current action.
            if (msg.what == MESSAGE_SET_TIMER) {
                int resStatusCode = msg.arg1;
                switch (resStatusCode) {
                    case -41:
                        controller.controller.dismissLoadingDialog();
                        controller.controller.showDeviceControlling();
                        break;
                    case -42:
                        controller.controller.dismissLoadingDialog();
                        controller.controller.showDeviceUpgrading();
                        break;
                    case -3:
                        controller.controller.dismissLoadingDialog();
                        controller.controller.showCloudLoginFailed();
                        break;
                    case 0:
                        // Add or modify success fetches the device's timers into
                        // timerResultCallback and keeps the loading dialog up; action 3 returns
                        // timerValue as activity result 3 and finishes.
                        switch (controller.action) {
                            case 1:
                            case 2:
                                DeviceTimerUtil.queryTimer(controller.deviceEntity, controller.isNewProtocol,
                                    controller.timerResultCallback);
                                break;
                            case 3:
                                controller.controller.dismissLoadingDialog();
                                Intent intentDelete = new Intent();
                                intentDelete.putExtra("transfer_device_timer_info", controller.timerValue);
                                controller.controller.getActivity().setResult(3, intentDelete);
                                controller.controller.getActivity().finish();
                                break;
                            default:
                                AppLogger.error(true, "ea0", new Object[]{"Unknown action type"});
                                break;
                        }
                        break;
                    case -2:
                        controller.controller.dismissLoadingDialog();
                        controller.controller.showTimeoutTip();
                        break;
                    default:
                        controller.controller.dismissLoadingDialog();
                        if (controller.action == 1) {
                            controller.controller.showCreateFail();
                        } else if (controller.action == 2) {
                            controller.controller.showModifyNameFail();
                        } else if (controller.action == 3) {
                            controller.controller.showDeleteDeviceFail();
                        } else {
                            AppLogger.error(true, "ea0", new Object[]{"unknown mAction type"});
                        }
                        break;
                }
                // Reset after every status message, so the next save has to set it again.
                controller.action = -1;
            } else if (msg.what == MESSAGE_GET_TIMER) {
                controller.controller.dismissLoadingDialog();
                Object obj = msg.obj;
                if (obj instanceof TimerEntity) {
                    TimerEntity timerEntity = (TimerEntity) obj;
                    Intent intent = new Intent();
                    intent.putExtra("transfer_device_timer_info", timerEntity);
                    controller.controller.getActivity().setResult(3, intent);
                    controller.controller.getActivity().finish();
                }
            } else if (msg.what == MESSAGE_DELETE_TIMER) {
                // A save whose timer could not be read back shows the modify-failure tip and
                // closes the page.
                controller.controller.dismissLoadingDialog();
                controller.controller.showModifyNameFail();
                controller.controller.getActivity().finish();
            } else {
                AppLogger.error(true, "ea0", new Object[]{"messageWhat is error"});
            }
        }
    }
}
