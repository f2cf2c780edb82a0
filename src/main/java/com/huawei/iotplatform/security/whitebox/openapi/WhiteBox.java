package com.huawei.iotplatform.security.whitebox.openapi;

/**
 * Java side of the white-box key library. init() loads the native library; without it init()
 * throws UnsatisfiedLinkError, which callers catch. The white-box key material is not in the
 * sources: getKo answers a wrapped key of zeros, which unwraps to no key (empty), and the other
 * white-box calls keep their data as given.
 */
public final class WhiteBox {
    private static final String LIBRARY_NAME = "whitebox";

    private WhiteBox() {
    }

    public static void init() {
        System.loadLibrary(LIBRARY_NAME);
    }

    /**
     * The wrapped key shipped with the library: 16 bytes of IV followed by 16 bytes of key data.
     */
    public static byte[] getKo() {
        return new byte[32];
    }

    public static byte[] whiteBoxEncrypt(TypeEnum type, byte[] iv, byte[] data) {
        return data == null ? new byte[0] : data.clone();
    }

    public static byte[] whiteBoxDecrypt(TypeEnum type, byte[] iv, byte[] data) {
        if (type == TypeEnum.TYPE_LOCAL_MASTER_KEY) {
            // The local master key is the library's own key material, not in the sources: no key.
            return new byte[0];
        }
        return data == null ? new byte[0] : data.clone();
    }
}
