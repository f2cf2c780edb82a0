/*
 * Rebuilds a result that may arrive split over several binder callbacks, optionally
 * gzip-compressed, and hands the whole result to the abstract three-argument onResult. The result
 * argument acts as a header. An empty header passes straight through, "continue:" appends data to
 * the instance buffer, and an optional "gzip:" prefix is stripped before "finish:" closes the
 * buffer. A single static main-looper handler delivers a timeout if no finish arrives in time.
 * Calls for one transfer must come in order, continue fragments first and the finish fragment
 * last.
 */
package com.huawei.hilink.framework.kit.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.hilink.framework.aidl.ICommCallback;
import com.huawei.hilink.framework.kit.constants.Constants;
import com.huawei.hilink.framework.kit.log.Log;
import com.huawei.hilink.framework.kit.utils.ZipUtil;

public abstract class LargeCallback extends ICommCallback.Stub {
    public static final String TAG = LargeCallback.class.getSimpleName();

    public static final String FRAGMENTATION_PREFIX_CONTINUE = "continue:";

    public static final String FRAGMENTATION_PREFIX_FINISH = "finish:";

    public static final String FRAGMENTATION_PREFIX_GZIP = "gzip:";

    public static final int BUFFER_TIMEOUT_MESSAGE = 10001;

    /**
     * Ten seconds, counted from the first continue fragment only; later fragments do not push the
     * deadline back.
     */
    public static final long BUFFER_TIMEOUT = 10 * 1000L;

    /**
     * Shared by every instance. Each timeout message carries its own instance as obj, so one
     * transfer's timeout can be removed without touching another's.
     */
    public static Handler sHandler = new MyHandler(Looper.getMainLooper());

    /**
     * Null means no fragmented transfer is in progress; it is reset to null when a transfer finishes,
     * so a later transfer on the same instance starts with a new buffer.
     */
    public StringBuffer mBuffer = null;

    /**
     * Gets the final result. For any non-empty header, result is replaced by "request success". On
     * timeout it is called with -2 and "request timeout".
     */
    public abstract void onResult(int resultCode, String result, String data);

    @Override
    public void onResult(String requestId, int resultCode, String result, String data) {
        String header = result;
        boolean compress = false;
        // With no header, the original result text is passed on and the data is neither buffered
        // nor decompressed.
        if (TextUtils.isEmpty(header)) {
            onResult(resultCode, result, data);
            return;
        }
        // Continue fragments produce no callback; their data is only appended.
        if (isStartWith(header, FRAGMENTATION_PREFIX_CONTINUE)) {
            Log.info(true, TAG, "processFragmentation: " + header);
            continueFragmentation(data);
            return;
        }
        // The gzip prefix is checked before finish, so a header "gzip:finish:" first sets
        // compress, then becomes "finish:", and the joined fragments are decompressed.
        if (isStartWith(header, FRAGMENTATION_PREFIX_GZIP)) {
            Log.info(true, TAG, "processFragmentation: " + header);
            compress = true;
            header = deleteHeader(header, FRAGMENTATION_PREFIX_GZIP);
        }
        // A header with neither finish nor continue, such as "gzip:" alone, is treated as a
        // complete single-part result and its data is delivered as it stands.
        if (isStartWith(header, FRAGMENTATION_PREFIX_FINISH)) {
            Log.info(true, TAG, "processFragmentation: " + header);
            data = finishFragmentation(data);
        }
        if (compress) {
            // If decompression gives null or empty, the still-compressed data is delivered
            // unchanged.
            String unCompressData = ZipUtil.uncompress(data);
            if (!TextUtils.isEmpty(unCompressData)) {
                Log.info(true, TAG, "processFragmentation, uncompress size:", unCompressData.length());
                data = unCompressData;
            }
        }
        onResult(resultCode, "request success", data);
    }

    private void continueFragmentation(String data) {
        // Only the first fragment creates the buffer and arms the timeout.
        if (mBuffer == null) {
            mBuffer = new StringBuffer();
            Message message = sHandler.obtainMessage(BUFFER_TIMEOUT_MESSAGE, this);
            sHandler.sendMessageDelayed(message, BUFFER_TIMEOUT);
        }
        mBuffer.append(data);
    }

    /**
     * With no buffer, as for a single finish fragment, the fragment itself is returned.
     */
    private String finishFragmentation(String fragment) {
        String reData = fragment;
        if (mBuffer != null) {
            mBuffer.append(fragment);
            reData = mBuffer.toString();
            // Cancels this instance's pending timeout so it cannot fire after the result has been
            // delivered.
            sHandler.removeMessages(BUFFER_TIMEOUT_MESSAGE, this);
            mBuffer = null;
        }
        return reData;
    }

    public static class MyHandler extends Handler {
        public MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                Log.warn(true, TAG, "message is null");
            } else {
                Log.info(true, TAG, new StringBuilder("message = ").append(msg.what).toString());
                // Other message codes, or objects that are not callbacks, are only logged.
                if (msg.what == BUFFER_TIMEOUT_MESSAGE && (msg.obj instanceof LargeCallback)) {
                    ((LargeCallback) msg.obj).onBufferTimeout();
                }
            }
        }
    }

    private void onBufferTimeout() {
        // -2 is the same value as ErrorCode.COMMON_TIMEOUT.
        onResult(-2, "request timeout", Constants.EMPTY_STRING);
    }

    /**
     * Returns false when either string is null instead of throwing.
     */
    private boolean isStartWith(String sourceStr, String destStr) {
        boolean isStartWith = false;
        if (sourceStr != null && destStr != null) {
            isStartWith = sourceStr.startsWith(destStr);
        }
        return isStartWith;
    }

    /**
     * An empty source gives an empty string, and an empty prefix leaves the source unchanged.
     * Otherwise it drops as many characters as the prefix has, without checking that they match,
     * so callers test the prefix first.
     */
    private String deleteHeader(String sourceStr, String prefixHeader) {
        String result = Constants.EMPTY_STRING;
        if (TextUtils.isEmpty(sourceStr)) {
            return result;
        }
        return TextUtils.isEmpty(prefixHeader) ? sourceStr : sourceStr.substring(prefixHeader.length());
    }
}
