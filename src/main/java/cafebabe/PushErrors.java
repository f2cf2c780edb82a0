package cafebabe;

import android.content.Context;

/**
 * Reports the push client's failures: a registration the register server refused, and a message
 * that could not be sent for a package. They are logged with their codes.
 */
public class PushErrors {
    public static void reportRegisterFailed(Context context, int code, String description) {
        ErrorReporter.logWarn("register failed for " + context.getPackageName() + ": " + code + " " + description);
    }

    public static void reportSendFailed(Context context, String packageName, byte[] payload, int code, String reason) {
        int length = payload == null ? 0 : payload.length;
        ErrorReporter.logWarn("send failed for " + packageName + " (" + length + " bytes): " + code + " " + reason);
    }
}
