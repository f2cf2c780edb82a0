package cafebabe;

import com.huawei.hichain.openapi.InterfaceLog;

/**
 * The log of the trust-circle SDK: the app log until the SDK's user sets another.
 */
public class AuthLogger {
    public static InterfaceLog logger = new InterfaceLog() {
        @Override
        public void i(String tag, String message) {
            AppLogger.info(false, tag, message);
        }

        @Override
        public void d(String tag, String message) {
            AppLogger.debug(false, tag, message);
        }

        @Override
        public void w(String tag, String message) {
            AppLogger.warn(false, tag, message);
        }

        @Override
        public void e(String tag, String message) {
            AppLogger.error(false, tag, message);
        }
    };
}
