/*
 * Sends a capability request through HiCarCryptoUtils once isHiCarSupport confirms that the car
 * package is installed and declares capabilities. Failures reach the callback as one of two shared
 * error bundles. sendRequest adds the request method to the caller's parameters before sending.
 */
package cafebabe;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hicarsdk.capability.CapabilityEnum;
import com.huawei.hicarsdk.exception.RemoteServiceNotRunning;

public abstract class HiCarRequestHandler {
    /**
     * Every failure hands out these same Bundle objects, so a receiver that changes one changes it
     * for all later results.
     */
    public static final Bundle REMOTE_ERROR_RESULT;
    public static final Bundle NOT_SUPPORT_RESULT;

    static {
        // Static fields initialise in text order. This block must therefore stay above the alias
        // fields below, or those aliases would be left null.
        Bundle remoteErrorBundle = new Bundle();
        REMOTE_ERROR_RESULT = remoteErrorBundle;
        remoteErrorBundle.putInt("errorCode", 999);
        Bundle notSupportBundle = new Bundle();
        NOT_SUPPORT_RESULT = notSupportBundle;
        notSupportBundle.putInt("errorCode", 401);
    }

    /**
     * The same two results under the names other callers use.
     */
    public static final Bundle notSupportedBundle = NOT_SUPPORT_RESULT;
    public static final Bundle serviceNotRunningBundle = REMOTE_ERROR_RESULT;

    public void sendRequest(Context context, RequestParamsProvider requestParamsProvider, BundleResultCallback bundleResultCallback, CapabilityEnum capabilityEnum) {
        // Any null argument returns silently, and the callback is not called.
        if (context == null || requestParamsProvider == null || capabilityEnum == null || bundleResultCallback == null) {
            return;
        }
        if (!isHiCarSupport(context)) {
            bundleResultCallback.onBundleReceived(NOT_SUPPORT_RESULT);
            return;
        }
        try {
            Bundle bundle = requestParamsProvider.getParams(context);
            bundle.putString("HiCarRequestMethod", "post");
            HiCarCryptoUtils.sendRequest(context, capabilityEnum.getValue(), bundle, bundleResultCallback);
        } catch (RemoteServiceNotRunning e) {
            bundleResultCallback.onBundleReceived(REMOTE_ERROR_RESULT);
        }
    }

    public final boolean isHiCarSupport(Context context) {
        ApplicationInfo applicationInfo;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return false;
            }
            // Flag 128 asks the package manager to fill in manifest metadata. A missing package
            // ends as false.
            applicationInfo = packageManager.getApplicationInfo("com.huawei.hicar", 128);
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("isHiCarSupport: application = ");
        sb.append(applicationInfo);
        // Support requires a non-empty supportCapability string in that metadata.
        if (applicationInfo != null) {
            Bundle bundle = applicationInfo.metaData;
            if (bundle != null) {
                return !TextUtils.isEmpty(bundle.getString("com.huawei.hicar.supportCapability"));
            }
        }
        return false;
    }
}
