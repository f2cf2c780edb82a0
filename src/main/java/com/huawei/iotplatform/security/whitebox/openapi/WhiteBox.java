package com.huawei.iotplatform.security.whitebox.openapi;

/**
 * Java side of the native white-box key library. init() loads the library; without it init()
 * throws UnsatisfiedLinkError, which callers catch, and the native calls throw the same.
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
    public static native byte[] getKo();

    public static native byte[] whiteBoxEncrypt(TypeEnum type, byte[] iv, byte[] data);

    public static native byte[] whiteBoxDecrypt(TypeEnum type, byte[] iv, byte[] data);
}
