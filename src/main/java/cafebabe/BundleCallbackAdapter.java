package cafebabe;

import android.os.Bundle;

/**
 * Reply of a car report request (e.g. "cancelListenCarReport"): the reply bundle's "errorCode"
 * becomes a CarReportResponse handed to the listener; no bundle gives null.
 */
public class BundleCallbackAdapter extends BundleResultCallback<CarReportResponse> {
    public BundleCallbackAdapter(HiCarResultListener listener) {
        super((errorCode, msg, data) -> listener.onResult(data));
    }

    @Override
    public CarReportResponse parseResult(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        CarReportResponse response = new CarReportResponse();
        response.errorCode = bundle.getInt("errorCode");
        return response;
    }
}
