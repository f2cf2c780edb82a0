package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.ClientInfoEntity;

/**
 * Lets one client at a time bind (or register) a device. A client is known by its package name; a
 * null client is the app itself. Mode 1 starts: it is granted when no other client holds the
 * guard, and the caller then holds it. Mode 2 stops: it is granted only to the holder (or when no
 * one holds it), and frees the guard.
 */
public final class BindRegisterGuard {
    private static final String TAG = "BindRegisterGuard";

    private static final int MODE_START = 1;

    private static final Object LOCK = new Object();

    private static String bindOwner;

    private static String registerOwner;

    private BindRegisterGuard() {
    }

    /**
     * Bind guard. The source type is part of the request but does not change the decision: one
     * bind runs at a time whatever its source.
     */
    public static boolean tryAcquireBind(ClientInfoEntity entity, String sourceType, int mode) {
        synchronized (LOCK) {
            String client = clientOf(entity);
            if (bindOwner != null && !TextUtils.equals(bindOwner, client)) {
                Log.warn(true, TAG, "bind held by another client, mode ", mode, " source ", sourceType);
                return false;
            }
            bindOwner = mode == MODE_START ? client : null;
            return true;
        }
    }

    /**
     * The standard API's name for {@link #tryAcquireBind}.
     */
    public static boolean checkBindPermission(ClientInfoEntity entity, String sourceType, int mode) {
        return tryAcquireBind(entity, sourceType, mode);
    }

    public static boolean tryAcquireRegister(ClientInfoEntity entity, int mode) {
        synchronized (LOCK) {
            String client = clientOf(entity);
            if (registerOwner != null && !TextUtils.equals(registerOwner, client)) {
                Log.warn(true, TAG, "register held by another client, mode ", mode);
                return false;
            }
            registerOwner = mode == MODE_START ? client : null;
            return true;
        }
    }

    /**
     * Frees the bind guard once a bind has finished.
     */
    public static void release() {
        synchronized (LOCK) {
            bindOwner = null;
        }
    }

    private static String clientOf(ClientInfoEntity entity) {
        return entity == null || entity.packageName == null ? "" : entity.packageName;
    }
}
