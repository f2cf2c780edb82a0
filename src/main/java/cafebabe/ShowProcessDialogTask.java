package cafebabe;

import android.view.View;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.appcommon.securitycontrol.ui.DialogOwnerActivity;
import com.huawei.iotplatform.appcommon.securitycontrol.ui.VerifyCodeDialog;
import com.huawei.smarthome.common.ui.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The first message of another phone's authorization request reached this (owner) phone: the
 * owner is asked for the verify code shown on the device. The typed code becomes the session's
 * PIN and the held message is then processed (isRightSequence needs the PIN for this even
 * sequence); a refusal is recorded for the requesting phone (DialogFrequencyLimiter's three
 * refusals rule) and answered with a type 4096 message, which shows the refuse dialog on the
 * requesting phone.
 */
public class ShowProcessDialogTask implements Runnable {
    private static final String TAG = "SecurityShareManager";

    private static final int TYPE_REFUSE = 4096;

    public final SecurityShareManager manager;

    public final JSONObject message;

    public final String deviceId;

    public final boolean isSameUserName;

    public final String fuzzyUserName;

    public ShowProcessDialogTask(SecurityShareManager manager, JSONObject message, String deviceId,
        boolean isSameUserName, String fuzzyUserName) {
        this.manager = manager;
        this.message = message;
        this.deviceId = deviceId;
        this.isSameUserName = isSameUserName;
        this.fuzzyUserName = fuzzyUserName;
    }

    @Override
    public void run() {
        // The same account is told apart from another user's request by the subtitle.
        String subTitle = AppContextHelper.getString(isSameUserName ? R.string.security_guard_authorize_subtitle
            : R.string.security_guard_authorize_third_subtitle, fuzzyUserName);
        DialogOwnerActivity.showVerifyInputDialog(subTitle, new VerifyCodeDialog.OnButtonClickListener() {
            @Override
            public void onPositiveClick(VerifyCodeDialog dialog, View anchor, String completeCode) {
                manager.pinCode = completeCode;
                ThreadPoolUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        manager.handleSessionMessage(message);
                    }
                });
            }

            @Override
            public void onNegativeClick(VerifyCodeDialog dialog, View anchor, String completeCode) {
                Log.info(true, TAG, "process dialog refused");
                recordRefuse();
                ThreadPoolUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        LegacyDeviceChecker.post(manager.initPostBodyParam(new JSONObject(), deviceId, TYPE_REFUSE),
                            new SecurityShareHashCallback(manager));
                        manager.resetData();
                    }
                });
            }
        });
    }

    private void recordRefuse() {
        String phoneId = manager.requestPhoneId;
        if (phoneId == null || phoneId.isEmpty()) {
            return;
        }
        DialogFrequencyLimiter limiter = DialogFrequencyLimiter.instance;
        limiter.loadRefuseRecords();
        ArrayList<Long> times = limiter.refuseRecords.get(phoneId);
        if (times == null) {
            times = new ArrayList<>(3);
            limiter.refuseRecords.put(phoneId, times);
        }
        times.add(System.currentTimeMillis());
        limiter.saveRefuseRecords();
    }
}
