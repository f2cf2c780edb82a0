/*
 * Builds the login description of this phone for the smart home cloud and uses it to log in again
 * when the push token must reach the cloud. buildLoginEntity gathers stored login info, the push
 * token and platform facts into a LoginEntity, and updatePushToken sends it through
 * ConnectionModeManager. LoginCallback and LogoutCallback log the result code and forward it
 * unchanged to the caller's callback. One shared instance comes from getInstance.
 */
package cafebabe;

import android.os.Build;
import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.entity.model.cloud.LoginEntity;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.cust.CustCommUtil;

import java.util.Locale;

public class SmarthomeAccount extends AbstractBase {
    /**
     * Lock object for the double-checked creation in getInstance. The volatile field makes the
     * created instance visible to other threads once it is set.
     */
    public static final Object FLAG = new Object();
    public static volatile SmarthomeAccount mSingleton;

    public SmarthomeAccount() {
        Logger2.warn(true, "y94", "new SmarthomeAccount()");
    }

    public static SmarthomeAccount getInstance() {
        if (mSingleton == null) {
            synchronized (FLAG) {
                if (mSingleton == null) {
                    mSingleton = new SmarthomeAccount();
                }
            }
        }
        return mSingleton;
    }

    /**
     * Returns null when no HMS login info is stored; otherwise it returns a filled entity. The
     * push token is added only when requested, when the push feature is supported and when the
     * stored token is not empty.
     */
    public final LoginEntity buildLoginEntity(boolean isNeedPushToken) {
        if (DataBaseApi.getHmsLoginInfo() == null) {
            return null;
        }
        LoginEntity loginEntity = new LoginEntity();
        if (isNeedPushToken && CustCommUtil.isSupportFeature("push")) {
            String pushToken = DataBaseApi.getPushToken();
            if (TextUtils.isEmpty(pushToken)) {
                Logger2.info(true, "y94", " pushToken is empty!");
            } else {
                Logger2.info(true, "y94", " set pushToken");
                loginEntity.setPushtmid(pushToken);
            }
        }
        String phoneOs;
        // The HarmonyOS check runs before the Huawei-device check, so a Huawei phone on HarmonyOS
        // reports harmony.
        if (SystemPropertyUtils.isHarmonyOs()) {
            phoneOs = "harmony";
        } else if (AppContext2.isHuaweiDevice()) {
            phoneOs = "android";
        } else {
            phoneOs = "otherAndroid";
        }
        loginEntity.setPhoneos(phoneOs);
        loginEntity.setLanguage(LanguageUtil.getLanguage());
        LoginEntity.DeviceInfo deviceInfo = new LoginEntity.DeviceInfo();
        deviceInfo.setHwDeviceId(DeviceInfoUtil.getPhoneId());
        String deviceType;
        // Tablets are checked first: a Huawei tablet gives 011 and any other tablet 09E. Phones
        // give 00E on EMUI or HONOR-made devices, else 09D. The same code is also used as the
        // source.
        if (WindowUtils.isPadDevice()) {
            deviceType = AppContext2.isHuaweiDevice() ? "011" : "09E";
        } else if (AppContext2.isEmuiDevice() || TextUtils.equals(Build.MANUFACTURER, "HONOR")) {
            deviceType = "00E";
        } else {
            deviceType = "09D";
        }
        deviceInfo.setDeviceType(deviceType);
        deviceInfo.setSource(deviceType);
        deviceInfo.setDeviceAliasName("device_name");
        deviceInfo.setTerminalType(Build.MODEL);
        deviceInfo.setManufacture("device");
        String buildBrand = Build.BRAND;
        String brand = "androidCommon";
        // Locale.ENGLISH keeps the lowercasing independent of the user's locale. Only the five
        // listed brands pass through, so HONOR becomes honor, while any other brand or a null
        // brand becomes androidCommon.
        if (buildBrand != null) {
            String lowerCase = buildBrand.toLowerCase(Locale.ENGLISH);
            switch (lowerCase) {
                case "huawei":
                case "honor":
                case "xiaomi":
                case "oppo":
                case "vivo":
                    brand = lowerCase;
                    break;
                default:
                    break;
            }
        }
        deviceInfo.setDeviceBrand(brand);
        loginEntity.setDeviceInfo(deviceInfo);
        Logger2.info(true, "y94", " phoneOs = ", phoneOs, " DeviceType = ", deviceType, " brand = ", brand);
        // Usage is "1" when HiCarChecker reports its mode, else "0".
        loginEntity.setUsage(HiCarChecker.getInstance().isHiCarMode() ? "1" : "0");
        return loginEntity;
    }

    /**
     * Logs in to the smart home cloud again with the stored push token, so the cloud pushes to
     * this phone; without stored login info the callback gets -1.
     */
    public void updatePushToken(BaseResultCallback callback) {
        LoginEntity loginEntity = buildLoginEntity(true);
        if (loginEntity == null) {
            callback.onResult(-1, "no login info", null);
            return;
        }
        // The result reaches the caller through LoginCallback, which logs the code and forwards it
        // unchanged.
        ConnectionModeManager.getInstance().loginSmarthome(loginEntity, new LoginCallback(callback), 3);
    }

    /**
     * Logs this phone out of the smart home cloud, so the cloud stops pushing to it.
     */
    public void logout(BaseResultCallback callback) {
        // The cloud logout endpoint is not in the tree: the caller gets the failure code.
        new LogoutCallback(callback).onResult(-1, "logout not available", null);
    }

    /**
     * Forwards the login result unchanged; with a null callback it logs an error and the result is
     * dropped.
     */
    public static class LoginCallback implements BaseResultCallback {
        public final BaseResultCallback mCallback;

        public LoginCallback(BaseResultCallback resultCallback2) {
            this.mCallback = resultCallback2;
        }

        @Override
        public void onResult(int errorCode, String msg, Object response) {
            Logger2.warn(true, "y94", "login errCode =", Integer.valueOf(errorCode));
            BaseResultCallback resultCallback2 = this.mCallback;
            if (resultCallback2 == null) {
                Logger2.error(true, "y94", "SmarthomeAccountImpCommBaseCallback onResult mCallback is null");
            } else {
                resultCallback2.onResult(errorCode, msg, response);
            }
        }
    }

    /**
     * Forwards logout results the same way LoginCallback does; a null callback drops the result
     * after an error log.
     */
    public static class LogoutCallback implements BaseResultCallback {
        public final BaseResultCallback mCallback;

        public LogoutCallback(BaseResultCallback resultCallback2) {
            this.mCallback = resultCallback2;
        }

        @Override
        public void onResult(int errorCode, String msg, Object response) {
            Logger2.info(true, "y94", "LogoutCallback errCode = ", Integer.valueOf(errorCode));
            BaseResultCallback resultCallback2 = this.mCallback;
            if (resultCallback2 == null) {
                Logger2.error(true, "y94", "MyCloudLogoutCallback onResult mCallback is null");
            } else {
                resultCallback2.onResult(errorCode, msg, response);
            }
        }
    }
}
