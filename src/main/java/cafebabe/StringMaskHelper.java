package cafebabe;

import com.huawei.fgc.virtual.IIVirtualApp;

public final class StringMaskHelper {
    /**
     * Delegates to MaskUtil with the fixed arguments 9 and 0. The app argument is not used.
     */
    public static String $default$mask(IIVirtualApp iIVirtualApp, String str) {
        return MaskUtil.mask(str, 9, 0);
    }
}
