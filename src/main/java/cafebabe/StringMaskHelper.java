package cafebabe;

import com.huawei.fgc.virtual.IIVirtualApp;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

public final class StringMaskHelper {
    /**
     * Keeps the first 9 characters and masks the rest. The app argument is not used.
     */
    public static String $default$mask(IIVirtualApp iIVirtualApp, String str) {
        return Log.maskString(str, 9, 0);
    }
}
