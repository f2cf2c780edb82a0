/*
 * Logging helpers that add TAG_PREFIX to every tag and forward to the common Logger, while debug
 * messages are dropped. When a throwable is logged, e first builds a chain of ThrowableWrapper
 * copies that keep each stack trace but mask every other character of each message.
 */
package com.huawei.hms.framework.network.upload.internal.utils;

import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;

public class HiAppLog {
    public static final String TAG_PREFIX = "UpDownloadSDK_";

    public static void d(String tag, String msg) {
        // debug output is disabled
    }

    public static void e(String tag, String msg) {
        Logger.e(TAG_PREFIX + tag, msg);
    }

    /**
     * Walks the cause chain, wrapping each throwable and linking it as the cause of the previous
     * wrapper; tmp trails one step behind so the chain keeps its order. Returns null for null
     * input.
     */
    public static Throwable getNewThrowable(Throwable throwable) {
        if (null == throwable) {
            return null;
        }
        ThrowableWrapper ownerThrowable = new ThrowableWrapper(throwable);
        ownerThrowable.setStackTrace(throwable.getStackTrace());
        String message = modifyExceptionMessage(throwable, throwable.getMessage());
        ownerThrowable.setMessage(message);
        Throwable cause = throwable.getCause();
        ThrowableWrapper tmp = ownerThrowable;
        while (cause != null) {
            ThrowableWrapper tmpWrapper = new ThrowableWrapper(cause);
            tmpWrapper.setStackTrace(cause.getStackTrace());
            tmpWrapper.setMessage(modifyExceptionMessage(cause, cause.getMessage()));
            tmp.setCause(tmpWrapper);
            cause = cause.getCause();
            tmp = tmpWrapper;
        }
        return ownerThrowable;
    }

    public static void i(String tag, String msg) {
        Logger.i(TAG_PREFIX + tag, msg);
    }

    /**
     * Replaces characters at even indexes with '*' (char 42), e.g. "error" becomes "*r*o*"; a null
     * or empty message is returned as given.
     */
    public static String modifyExceptionMessage(Throwable ex, String message) {
        if (TextUtils.isEmpty(message)) {
            return message;
        }
        char[] arrays = message.toCharArray();
        for (int index = 0; index < arrays.length; index++) {
            if (index % 2 == 0) {
                arrays[index] = 42;
            }
        }
        return new String(arrays);
    }

    public static void w(String tag, String msg) {
        Logger.w(TAG_PREFIX + tag, msg);
    }

    public static void e(String tag, String msg, Throwable e) {
        Logger.e(TAG_PREFIX + tag, msg, getNewThrowable(e));
    }

    /**
     * Stands in for a throwable in logs: it reports the masked message and the wrapper chain as
     * its cause, and uses the wrapped throwable only for its class name.
     */
    public static class ThrowableWrapper extends Throwable {
        public static final long serialVersionUID = 7129050843360571879L;

        public Throwable ownerThrowable;

        public Throwable thisCause;

        public String message;

        public ThrowableWrapper(Throwable throwable) {
            this.ownerThrowable = throwable;
        }

        @Override
        public Throwable getCause() {
            // A cause pointing to the wrapper itself is reported as no cause, so walking the chain
            // cannot loop on it.
            return thisCause != this ? thisCause : null;
        }

        @Override
        public String getMessage() {
            return message;
        }

        public void setCause(Throwable cause) {
            this.thisCause = cause;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        @Override
        public String toString() {
            // Formats like Throwable.toString with the wrapped class name; a message that already
            // starts with "Name: " is returned as it is, so the prefix is not doubled.
            if (ownerThrowable == null) {
                return "";
            }
            String nameString = ownerThrowable.getClass().getName();
            if (null != message) {
                String temp = nameString + ": ";
                if (message.startsWith(temp)) {
                    return message;
                }
                return temp + message;
            }
            return nameString;
        }
    }
}
