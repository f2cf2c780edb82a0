package cafebabe;

import android.os.Process;

/**
 * The app process's instruction-set width, which the plugins installed into it must match.
 */
public final class AbiUtils {
    private AbiUtils() {
    }

    /**
     * Whether this process runs 64-bit code.
     */
    public static boolean is64Bit() {
        return Process.is64Bit();
    }
}
