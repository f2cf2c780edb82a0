package cafebabe;

import android.os.Bundle;
import android.os.Message;

/**
 * Reply of the "connectCar" request made for a car whose product is known: the device manager's
 * one-shot "get sn" timeout (message 11, 1.5 s) is armed with the product id, and the caller of
 * getHiCarAttributes hears the outcome. A successful reply would carry the car's unique id; the
 * key of that id in the reply is not in the sources, so the caller gets the failure it already
 * handles (-1) and the timeout reports the missing sn.
 */
public class HiCarInfoCallback implements HiCarResultListener {
    private static final String TAG = "HiCarInfoCallback";

    private static final int MSG_GET_SN = 11;

    private static final long GET_SN_TIMEOUT_MS = 1500L;

    public final HiCarDeviceManager manager;

    public final BaseResultCallback callback;

    public final String productId;

    public HiCarInfoCallback(HiCarDeviceManager manager, BaseResultCallback callback, String productId) {
        this.manager = manager;
        this.callback = callback;
        this.productId = productId;
    }

    @Override
    public void onResult(Object result) {
        CarReportResponse response = (CarReportResponse) result;
        AppLogger.info(true, TAG, "connectCar errorCode = ", response == null ? null : response.errorCode);
        if (manager != null && manager.mHandler != null) {
            Message message = manager.mHandler.obtainMessage(MSG_GET_SN);
            Bundle data = new Bundle();
            data.putString("hiCarProductId", productId);
            message.setData(data);
            manager.mHandler.sendMessageDelayed(message, GET_SN_TIMEOUT_MS);
        }
        if (callback != null) {
            callback.onResult(-1, "connectCar failure", null);
        }
    }
}
