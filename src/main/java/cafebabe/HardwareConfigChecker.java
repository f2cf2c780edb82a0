package cafebabe;

import android.os.Build;

import java.io.File;

/**
 * Decides whether a decoded bitmap may live in hardware memory: only when the request allows it,
 * on Android 8.0 or later, without an EXIF rotation to apply, for images of at least 128 px a side,
 * and while the process still has file descriptors to spare (each hardware bitmap holds one).
 */
public final class HardwareConfigChecker {
    private static final int MIN_HARDWARE_DIMENSION = 128;

    private static final int MAX_FDS = 700;

    // The descriptor count is read at most once per this many calls, as listing them costs time.
    private static final int FD_CHECK_INTERVAL = 50;

    private static final File FD_DIRECTORY = new File("/proc/self/fd");

    private static volatile HardwareConfigChecker instance;

    private int decodesSinceFdCheck;

    private boolean isFdSizeBelowLimit = true;

    private HardwareConfigChecker() {
    }

    public static HardwareConfigChecker getInstance() {
        if (instance == null) {
            synchronized (HardwareConfigChecker.class) {
                if (instance == null) {
                    instance = new HardwareConfigChecker();
                }
            }
        }
        return instance;
    }

    public boolean isHardwareConfigAllowed(int targetWidth, int targetHeight, boolean isHardwareConfigAllowed,
        boolean isExifOrientationRequired) {
        if (!isHardwareConfigAllowed || isExifOrientationRequired || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        if (targetWidth < MIN_HARDWARE_DIMENSION || targetHeight < MIN_HARDWARE_DIMENSION) {
            return false;
        }
        return isFdSizeBelowHardwareLimit();
    }

    private synchronized boolean isFdSizeBelowHardwareLimit() {
        decodesSinceFdCheck++;
        if (decodesSinceFdCheck >= FD_CHECK_INTERVAL) {
            decodesSinceFdCheck = 0;
            String[] fds = FD_DIRECTORY.list();
            int fdCount = fds == null ? 0 : fds.length;
            isFdSizeBelowLimit = fdCount < MAX_FDS;
        }
        return isFdSizeBelowLimit;
    }
}
