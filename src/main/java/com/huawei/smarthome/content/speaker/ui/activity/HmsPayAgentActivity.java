package com.huawei.smarthome.content.speaker.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.pay.HuaweiPay;
import com.huawei.smarthome.content.speaker.rnbridge.iap.PayHms;
import com.huawei.smarthome.content.speaker.utils.Log;

/**
 * A window-less page that carries a payment on: PayHms starts it once the payment service accepted
 * the order (status 0), and it opens the service's own payment screen, whose answer goes back to
 * the script through PayHms. The payment service's answer format is not in the sources, so every
 * payment is reported as not paid.
 */
public class HmsPayAgentActivity extends Activity {
    private static final String TAG = HmsPayAgentActivity.class.getSimpleName();

    private static final int REQUEST_PAY = 4001;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayHms payHms = PayHms.sInstance;
        Status status = payHms == null ? null : payHms.getWaitPayStatus();
        Intent resolution = status == null ? null : status.getResolutionIntent();
        if (resolution == null) {
            Log.warn(TAG, "no payment screen to open");
            finishWithResult(PayHms.RADIO_BOOK_PAY_PARAMETER_ERROR, "no payment screen");
            return;
        }
        try {
            startActivityForResult(resolution, REQUEST_PAY);
        } catch (ActivityNotFoundException exception) {
            Log.warn(TAG, "payment screen not found");
            finishWithResult(PayHms.RADIO_BOOK_PAY_PARAMETER_ERROR, "payment screen not found");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PAY) {
            return;
        }
        Log.info(TAG, "payment screen resultCode = ", resultCode);
        // The payment screen's answer (its result intent) is not in the sources: not paid.
        finishWithResult(HuaweiPay.PAY_STATE_CANCEL, "not paid");
    }

    private void finishWithResult(int returnCode, String message) {
        PayHms payHms = PayHms.sInstance;
        if (payHms != null) {
            payHms.dispatchRadioBookOrderResult(returnCode, message);
        }
        finish();
    }
}
