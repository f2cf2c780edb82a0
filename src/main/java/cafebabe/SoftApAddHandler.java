/*
 * Runs soft-AP network setup for a device being added from HandDeviceAddActivity. startConfig
 * stores the AddDeviceInfo and starts setup through AiLifeDeviceManager with a SoftApScanCallback
 * tied to this handler. That callback sends progress to onSoftApStatusUpdate and failures to
 * handleErrorCode. On success it records the device id, tells the activity, saves a PIN or the
 * device's own Wi-Fi credentials when they apply, and fills in AddDeviceEventData. handleErrorCode
 * picks the failure dialog and reports the add result through BiReporter. A static lock guards
 * writes to deviceInfo and every call into the activity.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.DeviceRegisterResult;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.othertable.RouterPasswordManager;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceNoRouterRegisterInfo;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.ui.dialog.PromptDialogFragment;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

public class SoftApAddHandler {
    /**
     * Static, so all handler instances share it and lock against each other as well.
     */
    public static final Object lock = new Object();
    public HandDeviceAddActivity activity;
    public AddDeviceInfo deviceInfo;
    /**
     * Set once the first connection-failure dialog has shown; later connection failures get the
     * shorter message.
     */
    public boolean isRouterlessTipShown = false;

    public SoftApAddHandler(HandDeviceAddActivity activity2) {
        this.activity = activity2;
    }

    public void startConfig(AddDeviceInfo deviceInfo2, String ssid, String password) {
        synchronized (lock) {
            // The info is stored before setup starts, so callbacks find it even if one arrives
            // during the start call.
            this.deviceInfo = deviceInfo2;
        }
        AiLifeDeviceManager.getInstance().startSoftApNetworkConfig(ssid, password, deviceInfo2, new BindRequestParams("softap", 
            false, new SoftApScanCallback(this), null));
    }

    /**
     * Each callback receives the owning handler as target. A null handler makes it do nothing.
     */
    public static final class SoftApScanCallback extends BaseDeviceCallback implements ExtendedMarkerInterface {
        private SoftApScanCallback(SoftApAddHandler softApAddHandler) {
            super(softApAddHandler);
        }

        @Override
        public void onSuccess(Object target, Object result) {
            // target must be a SoftApAddHandler or null; any other type throws ClassCastException
            // here.
            onScanSuccess((SoftApAddHandler) target, result);
        }

        public void onScanSuccess(SoftApAddHandler softApAddHandler, Object result) {
            DeviceNoRouterRegisterInfo wifiInfo;
            AppLogger.info(true, "mw2", new Object[]{" ScanDeviceCallback onSuccess"});
            if (softApAddHandler != null) {
                // Only a DeviceRegisterResult is handled; any other result, like a null handler,
                // only produces the log line above.
                if (result instanceof DeviceRegisterResult) {
                    DeviceRegisterResult deviceRegisterResult = (DeviceRegisterResult) result;
                    synchronized (SoftApAddHandler.lock) {
                        // The registered device id is written under the lock before
                        // finishAddIfAlive runs, so the activity receives the info with its id
                        // set.
                        softApAddHandler.deviceInfo.setDeviceId(deviceRegisterResult.getDeviceId());
                    }
                    softApAddHandler.finishAddIfAlive();
                    // PIN mode 1 stores the PIN keyed by device id (the security guard reads it back).
                    if (DecisionBroadcastSender.getPinMode(softApAddHandler.deviceInfo.getProductId(), softApAddHandler.deviceInfo.getSsid()) == 1) {
                        VerifyCodeHelper.getInstance().savePin(softApAddHandler.deviceInfo.getMac(), softApAddHandler.deviceInfo.getDeviceId(), DataBaseApi.getInternalStorage("devicePin"));
                    }
                    // Credentials are saved only for products that DeviceUtils marks as
                    // router-less, and only when the reserved info parses into
                    // DeviceNoRouterRegisterInfo; a null parse result skips the save.
                    if (DeviceUtils.isDeviceNoRouter(softApAddHandler.deviceInfo.getProductId()) && (wifiInfo = JsonUtil3.parseObject(deviceRegisterResult.getReservedInfo(), DeviceNoRouterRegisterInfo.class)) != null) {
                        new RouterPasswordManager().updateSsidPasswordData(softApAddHandler.deviceInfo.getDeviceId(), wifiInfo.getDeviceApSsid(), wifiInfo.getDeviceApPassword());
                    }
                    // Records the finish time and a fixed result code, then calls
                    // SharedHelpers.initSession.
                    AddDeviceEventData.getInstance().finishTime = System.currentTimeMillis();
                    AddDeviceEventData.getInstance().errorCode = "a0001000000";
                    SharedHelpers.initSession();
                    return;
                }
            }
        }

        @Override
        public void onFailure(Object target, Object error) {
            SoftApAddHandler softApAddHandler = (SoftApAddHandler) target;
            AppLogger.info(true, "mw2", new Object[]{" ScanDeviceCallback onFailure:"});
            if (softApAddHandler != null) {
                // An error that is not an Integer, null included, falls back to 304, which
                // handleErrorCode answers with the timeout dialog.
                int code = 304;
                if (error instanceof Integer) {
                    code = ((Integer) error).intValue();
                    AppLogger.info(true, "mw2", new Object[]{"SoftApDeviceNetworkConfigCallback failure ", Integer.valueOf(code)});
                }
                softApAddHandler.handleErrorCode(code);
            }
        }

        @Override
        public void onProgress(Object target, int value) {
            SoftApAddHandler softApAddHandler = (SoftApAddHandler) target;
            if (softApAddHandler != null) {
                // Progress values are passed on unchanged; a null handler drops them.
                softApAddHandler.onSoftApStatusUpdate(value);
            }
        }
    }

    public final void onSoftApStatusUpdate(int value) {
        AppLogger.info(true, "mw2", new Object[]{"onSoftApDevOnstatusUpdate value = ", Integer.valueOf(value)});
        synchronized (lock) {
            switch (value) {
                case 226:
                    // 226 opens the confirm view only for products that are both router-less and
                    // user-confirm; every other product gets the register progress tip.
                    if (!DeviceUtils.isDeviceNoRouter(this.deviceInfo.getProductId()) || !DeviceUtils.isDeviceUserConfirm(this.deviceInfo.getProductId())) {
                        this.activity.showProgressTip(R.string.add_soft_ap_device_get_register);
                        break;
                    } else {
                        this.activity.updateConfirmView();
                        break;
                    }
                case 227:
                    this.activity.showProgressTip(R.string.homecommon_sdk_add_device_send_to_device);
                    break;
                case 228:
                    // 228 shows the Wi-Fi info tip, passes 50 and 80 to updateProcessRatioRange
                    // and starts the setup animation.
                    this.activity.showProgressTip(R.string.add_soft_ap_device_get_hilink_wifi_info);
                    this.activity.updateProcessRatioRange(50, 80);
                    this.activity.showNetConfigAnimation();
                    break;
                default:
                    // The nested switch adds 230, which passes 40 and 50, and 207, which passes 70
                    // and 100 and shows the register tip; any other value is only logged.
                    switch (value) {
                        case 230:
                            this.activity.updateProcessRatioRange(40, 50);
                            break;
                        case 207:
                            this.activity.updateProcessRatioRange(70, 100);
                            this.activity.showProgressTip(R.string.homecommon_sdk_add_device_register_tip);
                            break;
                    }
            }
        }
    }

    public final void handleErrorCode(int errorCode) {
        String event;
        AddLogRecord record;
        synchronized (lock) {
            // The report record is built from deviceInfo under the lock before any dialog shows,
            // and is sent at the end only if the chosen event is non-empty.
            record = BiReporter.buildAddDeviceInfo(this.deviceInfo, null);
        }
        // 302 and 304 show their dialog, stamp the finish time and a result code, and call
        // initSession; 303 only shows its dialog. 1000, 1001 and 1003, like 1002, stamp and send
        // AddDeviceEventData through EventReporter before showing the router-less timeout dialog
        // or the no-confirm dialog.
        switch (errorCode) {
            case 302:
                showRegisterFailDialog();
                AddDeviceEventData.getInstance().finishTime = System.currentTimeMillis();
                AddDeviceEventData.getInstance().errorCode = "a0001000002";
                SharedHelpers.initSession();
                event = "GET_VERIFYCODE_FAIL-APP";
                break;
            case 303:
                showConnectFailDialog();
                event = "CREATE_SOFTAP_FAIL-APP";
                break;
            case 304:
                showTimeoutDialog();
                AddDeviceEventData.getInstance().finishTime = System.currentTimeMillis();
                AddDeviceEventData.getInstance().errorCode = "a0001000005";
                SharedHelpers.initSession();
                event = "TIMEOUT";
                break;
            case 1000:
            case 1001:
            case 1003:
                AddDeviceEventData.getInstance().finishTime = System.currentTimeMillis();
                AddDeviceEventData.getInstance().errorCode = "a0001000015";
                EventReporter.report(AddDeviceEventData.getInstance().toReportData());
                showRouterlessTimeoutDialog();
                event = "FAIL";
                break;
            case 1002:
                AddDeviceEventData.getInstance().finishTime = System.currentTimeMillis();
                AddDeviceEventData.getInstance().errorCode = "a0001000014";
                EventReporter.report(AddDeviceEventData.getInstance().toReportData());
                showNoConfirmDialog();
                event = "FAIL";
                break;
            default:
                event = "";
                // Here event starts empty. 305 gets an event only when the timeout dialog actually
                // showed. 306 shows the authentication dialog. 307 to 309 stamp
                // networkConfigFailTime and a code without a dialog or a report, and any other
                // code does nothing.
                switch (errorCode) {
                    case 305:
                        if (showTimeoutUnlessGuided()) {
                            event = "WRITE_DEV_VERIFYCODE_FAIL-APP";
                            break;
                        }
                        break;
                    case 306:
                        showAuthFailDialog();
                        event = "OTHTER";
                        break;
                    case 307:
                        AddDeviceEventData.getInstance().networkConfigFailTime = System.currentTimeMillis();
                        AddDeviceEventData.getInstance().errorCode = "a0001000001";
                        SharedHelpers.initSession();
                        break;
                    case 308:
                        AddDeviceEventData.getInstance().networkConfigFailTime = System.currentTimeMillis();
                        AddDeviceEventData.getInstance().errorCode = "a0001000012";
                        SharedHelpers.initSession();
                        break;
                    case 309:
                        AddDeviceEventData.getInstance().networkConfigFailTime = System.currentTimeMillis();
                        AddDeviceEventData.getInstance().errorCode = "a0001000011";
                        SharedHelpers.initSession();
                        break;
                }
        }
        // An empty event, as for 307 to 309 or unknown codes, skips the report.
        if (!TextUtils.isEmpty(event)) {
            record.causeCode = event;
            BiReporter.reportAddDeviceResult(record);
        }
    }

    public final void finishAddIfAlive() {
        synchronized (lock) {
            // A destroyed or finishing activity gets no success update.
            if (!this.activity.isDestroyed() && !this.activity.isFinishing()) {
                this.activity.updateSoftApSuccess(this.deviceInfo);
            }
        }
    }

    public final boolean showTimeoutUnlessGuided() {
        boolean isGuideOpened;
        synchronized (lock) {
            isGuideOpened = this.activity.openVerifyOrQrGuide();
        }
        // When the activity opens its verify or QR guide, that guide takes the place of the
        // timeout dialog and false tells handleErrorCode not to report.
        if (isGuideOpened) {
            return false;
        }
        showTimeoutDialog();
        return true;
    }

    public final void showAuthFailDialog() {
        synchronized (lock) {
            // A destroyed or finishing activity gets no dialog.
            if (this.activity.isDestroyed() || this.activity.isFinishing()) {
                return;
            }
            PromptDialogFragment.ContentInfo contentInfo = new PromptDialogFragment.ContentInfo();
            contentInfo.title = this.activity.getString(R.string.add_device_authentication_fail);
            this.activity.showFailureDialog("", contentInfo, this.activity.getString(R.string.homecommon_sdk_add_device_fail_dialog_btn_text));
        }
    }

    public final void showConnectFailDialog() {
        synchronized (lock) {
            if (!this.activity.isDestroyed()) {
                if (!this.activity.isFinishing()) {
                    // The first connection failure asks the user to connect to the device's Wi-Fi
                    // directly, with the SSID on its own line when there is one, and sets the
                    // flag. Every later failure shows only the connect-failure title.
                    if (!this.isRouterlessTipShown) {
                        PromptDialogFragment.ContentInfo contentInfo = new PromptDialogFragment.ContentInfo();
                        StringBuffer stringBuffer = new StringBuffer(16);
                        stringBuffer.append(this.activity.getString(R.string.deviceadd_ui_sdk_softap_please_connect_device_wifi_direct));
                        if (!TextUtils.isEmpty(this.deviceInfo.getSsid())) {
                            stringBuffer.append(System.lineSeparator());
                            stringBuffer.append(this.deviceInfo.getSsid());
                        }
                        contentInfo.title = stringBuffer.toString();
                        contentInfo.line1 = this.activity.getString(R.string.deviceadd_ui_sdk_softap_close_device);
                        this.activity.showProcessFailure(this.activity.getString(R.string.homecommon_sdk_add_device_bind_failure), contentInfo);
                        this.isRouterlessTipShown = true;
                        return;
                    }
                    String string = this.activity.getString(R.string.homecommon_sdk_add_device_bind_failure);
                    PromptDialogFragment.ContentInfo contentInfo = new PromptDialogFragment.ContentInfo();
                    contentInfo.title = this.activity.getString(R.string.add_soft_ap_device_connect_device_fail);
                    this.activity.showProcessFailure(string, contentInfo);
                }
            }
        }
    }

    public final void showTimeoutDialog() {
        synchronized (lock) {
            if (this.activity.isDestroyed() || this.activity.isFinishing()) {
                return;
            }
            PromptDialogFragment.ContentInfo contentInfo = new PromptDialogFragment.ContentInfo();
            contentInfo.title = this.activity.getString(R.string.add_soft_ap_device_time_out_solution);
            // Step numbers are passed as format arguments, so each hint line carries its own
            // number.
            contentInfo.line1 = this.activity.getString(DeviceLayoutUtils.isPadDevice() ? R.string.add_soft_ap_device_time_out_solution_hint1_pad : R.string.add_soft_ap_device_time_out_solution_hint1, 1);
            contentInfo.line2 = this.activity.getString(R.string.add_soft_ap_device_time_out_solution_hint2, 2);
            boolean hasPin = false;
            String productId = this.deviceInfo.getProductId();
            if (!TextUtils.isEmpty(productId)) {
                MainHelpEntity deviceTable = DataBaseApi.getSingleDeviceTable(productId);
                // A PIN counts only when the product's stored table entry exists and its devicePin
                // is above 0; an empty product id or a missing entry means no PIN.
                if (deviceTable != null && deviceTable.getDevicePin() > 0) {
                    hasPin = true;
                }
            }
            // With a PIN the dialog has four hint lines, hint3 taking 3 and 8 and hint4 numbered
            // 4. Without one, hint3 is left out and hint4 moves up to line3 as step 3.
            if (hasPin) {
                contentInfo.line3 = this.activity.getString(R.string.add_soft_ap_device_time_out_solution_hint3, 3, 8);
                contentInfo.line4 = this.activity.getString(R.string.add_soft_ap_device_time_out_solution_hint4, 4);
            } else {
                contentInfo.line3 = this.activity.getString(R.string.add_soft_ap_device_time_out_solution_hint4, 3);
            }
            this.activity.showProcessFailure(this.activity.getString(R.string.add_soft_ap_device_register_fail), contentInfo);
        }
    }

    public final void showNoConfirmDialog() {
        synchronized (lock) {
            // Uses the same title as the timeout dialog, with a single hint line and the
            // bind-failure heading.
            PromptDialogFragment.ContentInfo contentInfo = new PromptDialogFragment.ContentInfo();
            contentInfo.title = this.activity.getString(R.string.add_soft_ap_device_time_out_solution);
            contentInfo.line1 = this.activity.getString(R.string.add_norouter_device_no_confirm_solution_hint1);
            this.activity.showProcessFailure(this.activity.getString(R.string.homecommon_sdk_add_device_bind_failure), contentInfo);
        }
    }

    public final void showRouterlessTimeoutDialog() {
        synchronized (lock) {
            PromptDialogFragment.ContentInfo contentInfo = new PromptDialogFragment.ContentInfo();
            contentInfo.title = this.activity.getString(R.string.add_soft_ap_device_time_out_solution);
            // Two hint lines numbered 1 and 2, under the same title and heading as the no-confirm
            // dialog.
            contentInfo.line1 = this.activity.getString(R.string.add_norouter_device_time_out_solution_hint1, 1);
            contentInfo.line2 = this.activity.getString(R.string.add_norouter_device_time_out_solution_hint2, 2);
            this.activity.showProcessFailure(this.activity.getString(R.string.homecommon_sdk_add_device_bind_failure), contentInfo);
        }
    }

    public final void showRegisterFailDialog() {
        synchronized (lock) {
            String string = this.activity.getString(R.string.homecommon_sdk_add_device_bind_failure);
            PromptDialogFragment.ContentInfo contentInfo = new PromptDialogFragment.ContentInfo();
            // Only a title line: the registration failure message under the bind-failure heading.
            contentInfo.title = this.activity.getString(R.string.add_soft_ap_device_get_register_fail);
            this.activity.showProcessFailure(string, contentInfo);
        }
    }
}
