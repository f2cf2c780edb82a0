/*
 * Returns a result to a remote client through a binder callback, switching to smaller messages
 * when the reply is too large for one transaction. After a failed send, the text is compressed if
 * the client supports it. It is then sent either as one message or, for long content, as numbered
 * fragments on a worker thread. Each send goes through sendWithRetry, whose false result stops the
 * sequence.
 */
package cafebabe;

import android.os.Binder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.os.TransactionTooLargeException;
import android.text.TextUtils;

import com.huawei.hilink.framework.aidl.ICommCallback;
import com.huawei.hilink.framework.kit.utils.ZipUtil;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;

/**
 * reply with clip
 *
 */
public class LargeResponseCallback<T> implements BaseCallback<T> {
    /**
     * 50 × 1024 = 51200 characters per message or fragment.
     */
    private static final int MAX_FRAGMENT_LENGTH = 50 * 1024;

    private static final String TAG = "g41";

    private static final String FINISH_TAG = "finish:";

    private static final String CONTINUE_TAG = "continue:";

    private static final String ZIP_TAG = "gzip:";

    public ICommCallback mCallback;

    public int mPid = -1;

    public LargeResponseCallback(ICommCallback callback) {
        // Binder.getCallingPid gives the client's pid only while a binder call is being handled,
        // so this constructor must run on that thread.
        this(Binder.getCallingPid(), callback);
    }

    public LargeResponseCallback(int pid, ICommCallback callback) {
        mPid = pid;
        mCallback = callback;
    }

    @Override
    public void onResult(int errorCode, String errorMessage, T data) {
        String responseContent;
        // Null data becomes an empty string, strings pass through unchanged, and anything else is
        // serialized to JSON.
        if (data == null) {
            responseContent = "";
        } else if (data instanceof String) {
            responseContent = (String) data;
        } else {
            responseContent = JsonUtil.toJsonString(data);
        }

        if (mCallback == null) {
            Log.warn(true, TAG, "onResponse, no callback");
            return;
        }
        try {
            mCallback.onResult(TAG, errorCode, errorMessage, responseContent);
        } catch (TransactionTooLargeException e) {
            Log.error(true, TAG, "onResponse, large exception");
            boolean isGzip = false;
            Log.info(true, TAG, "onLargeResponse, large content length:",
                responseContent.length());
            // Compression is used only when the client's pid is reported as supporting capability
            // 17 and the compressed text is non-empty; otherwise the raw text is fragmented.
            if (!ClientSupport.isClientSupport(mPid, 17)) {
                isGzip = false;
            } else {
                String content = ZipUtil.compress(responseContent);
                if (TextUtils.isEmpty(content)) {
                    isGzip = false;
                } else {
                    Log.info(true, TAG, "onLargeResponse, large zip content length:",
                        content.length());
                    responseContent = content;
                    isGzip = true;
                }
            }

            if (isGzip && responseContent.length() <= MAX_FRAGMENT_LENGTH) {
                Log.info(true, TAG, "onLargeResponse, response zip content");
                sendWithRetry(errorCode, ZIP_TAG, responseContent, 3);
            } else {
                String content = responseContent;
                // The gzip prefix is passed only when building the final fragment's tag.
                String startTag = isGzip ? ZIP_TAG : "";

                ThreadPoolUtil.execute(() -> {
                    // For 120000 characters, chunks start at 0, 51200 and 102400: indices 0 and 1
                    // go out as continue fragments of 51200 characters, and index 2 as the finish
                    // fragment with the last 17600.
                    for (int i = 0, index = 0; i < content.length();
                        i += MAX_FRAGMENT_LENGTH, index++) {
                        boolean isNeedContinue;
                        if (content.length() > i + MAX_FRAGMENT_LENGTH) {
                            isNeedContinue = sendWithRetry(errorCode,
                                StringUtils2.concatWithInt(CONTINUE_TAG, index),
                                content.substring(i, i + MAX_FRAGMENT_LENGTH), 3);
                            // A 10 ms pause follows each continue fragment.
                            SystemClock.sleep(10);
                        } else {
                            isNeedContinue = sendWithRetry(errorCode,
                                StringUtils2.concatStringInt(startTag, FINISH_TAG, index),
                                content.substring(i), 3);
                        }

                        if (!isNeedContinue) {
                            Log.warn(true, TAG, "onFragmentationResponse, client invalid, break");
                            return;
                        }
                    }
                    Log.info(true, TAG, "onFragmentationResponse, finish");
                });
            }
        } catch (RemoteException e) {
            Log.error(true, TAG, "onResponse, exception");
        }
    }

    /**
     * Returns true once a send succeeds. With retryCount 3, a too-large error allows up to four
     * attempts, 10 ms apart. Any other remote error or a missing callback returns false at once.
     */
    public final boolean sendWithRetry(int errorCode, String extraData, String dataStr, int retryCount) {
        if (mCallback == null) {
            Log.warn(true, TAG, "onRetryResponse, no callback");
            return false;
        }
        try {
            mCallback.onResult(TAG, errorCode, extraData, dataStr);
            return true;
        } catch (TransactionTooLargeException e) {
            Log.error(true, TAG, "onRetryResponse, large Exception, length:",
                CollectionUtil2.getLength(dataStr), ", count:", retryCount);
            if (retryCount > 0) {
                SystemClock.sleep(10L);
                return sendWithRetry(errorCode, extraData, dataStr, retryCount - 1);
            }
            return false;
        } catch (RemoteException e) {
            Log.error(true, TAG, "onRetryResponse, exception");
            return false;
        }
    }
}
