/*
 * Process-wide singleton that wraps EnhancedCircleManager to read and change the trust circle
 * state. init, getPrimaryKeyVersion and isTrustCircleOpened run a synchronous status query under
 * mLock: it connects, waits up to TIMEOUT seconds on a latch, and stores the support flag, the
 * opened flag and the primary key version from the reply. openTrustCircle instead connects
 * asynchronously and keeps mIsTrustCircleOpening set until a reply or a disconnect, and status
 * queries are skipped while it is set. init must succeed on a supported device first; otherwise
 * the other calls log and return stored values or report 9.
 */
package com.huawei.iotplatform.security.e2esecurity.trustcircle;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import cafebabe.SharedHelpers;

import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.openapi.callback.TrustCircleCallback;
import com.huawei.trustcircle.EnhancedCircleManager;
import com.huawei.trustcircle.EnhancedCircleManager.EnhancedCircleClient;
import com.huawei.trustcircle.EnhancedCircleManager.ICircleConnection;
import com.huawei.trustcircle.EnhancedCircleManager.IResultListener;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class TrustCircleAdapter {
    public static final String TAG = "TrustCircleAdapter";

    /**
     * Seconds that a status query waits for its reply before giving up.
     */
    public static final int TIMEOUT = 10;

    /**
     * Sent as "scene_id" when creating or joining the circle.
     */
    public static final int SCENE_ID = 2;

    public static final int PRIMARY_KEY_VERSION_BYTES = 4;

    /**
     * Guards the state fields against concurrent public calls and circle callbacks. Callbacks that
     * run inside a locked block re-enter it safely, because synchronized is reentrant.
     */
    public final Object mLock = new Object();

    public EnhancedCircleManager mEnhancedCircleManager;

    /**
     * Starts true, so the circle counts as opened until a query says otherwise.
     */
    public boolean mIsTrustCircleOpened = true;

    public boolean mIsTrustCircleOpening = false;

    public boolean mIsTrustCircleSupported = false;

    /**
     * Set only after a query on a supported device. When the feature is unsupported it stays
     * false, and later calls take their not-initialized paths.
     */
    public volatile boolean mIsInited = false;

    /**
     * Set by any non-null query reply. This class never sets it back to false, so an earlier
     * success still counts in a later init.
     */
    public boolean mIsInitSuccess = false;

    /**
     * Taken from "mk_version" and set to 0 when the key is absent. After an open, -1 here turns
     * the reported result into -1.
     */
    public int mPrimaryKeyVersion = 0;

    /**
     * The connection of the open in progress. It is used to drop an earlier connection and to
     * ignore disconnects from connections that have since been replaced.
     */
    public ICircleConnection mOpenedCircleConnection = null;

    private TrustCircleAdapter() {
    }

    /**
     * The Holder class is initialised, and the instance created, on the first call.
     */
    public static TrustCircleAdapter getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Init the adapter; returns true without querying when the trust circle feature is unsupported.
     *
     * @param context application context
     * @return true if init success
     */
    public boolean init(@NonNull Context context) {
        synchronized (mLock) {
            LogUtil.info(TAG, "init trust circle adapter");
            // Clearing the opening flag first lets the query below run even if an earlier open is
            // still pending. Its connection is left in mOpenedCircleConnection.
            mIsTrustCircleOpening = false;
            mPrimaryKeyVersion = 0;
            mEnhancedCircleManager = EnhancedCircleManager.getInstance(context);
            if (!mEnhancedCircleManager.isFeatureSupported()) {
                LogUtil.warn(TAG, "trust circle feature is unsupported");
                // Reports success without marking the adapter initialised. isTrustCircleOpened
                // then returns true, getPrimaryKeyVersion returns 0, and openTrustCircle reports
                // 9.
                return true;
            }
            // Blocks up to TIMEOUT seconds while holding mLock.
            connectAndQueryTrustCircleStatus();
            mIsInited = true;
            LogUtil.info(TAG, "finish init trust circle adapter");

            // False when the query timed out, got a null client or reply, or was interrupted,
            // unless an earlier query had already succeeded.
            return mIsInitSuccess;
        }
    }

    public int getPrimaryKeyVersion() {
        synchronized (mLock) {
            // Without init, the last stored version is returned without a query.
            if (!mIsInited) {
                LogUtil.error(TAG, "get primary key version, trust circle adapter does not init");
            } else {
                // While an open is pending the query is skipped and the stored version is returned
                // unchanged.
                connectAndQueryTrustCircleStatus();
            }

            return mPrimaryKeyVersion;
        }
    }

    /**
     * Query whether the trust circle is opened.
     *
     * @param isDelayQuery true to skip querying the current trust circle status
     * @return true if trust circle has been opened or the adapter is not initialized
     */
    public boolean isTrustCircleOpened(boolean isDelayQuery) {
        synchronized (mLock) {
            if (!mIsInited) {
                LogUtil.warn(TAG, "trust circle adapter does not init");
                return true;
            }
            // With isDelayQuery true, the value stored by the last query or open is returned
            // without connecting.
            if (!isDelayQuery) {
                connectAndQueryTrustCircleStatus();
            }

            return mIsTrustCircleOpened;
        }
    }

    public boolean isTrustCircleSupported() {
        return mIsTrustCircleSupported;
    }

    /**
     * Open the trust circle.
     *
     * @param context application context
     * @param trustCircleCallback trust circle callback
     */
    public void openTrustCircle(Context context, TrustCircleCallback trustCircleCallback) {
        // With no callback there is nowhere to report a result, so the call only logs.
        if (trustCircleCallback == null) {
            LogUtil.error(TAG, "trust circle callback is null");
            return;
        }

        if (context == null) {
            LogUtil.error(TAG, "open trust circle, context is null");
            trustCircleCallback.onResult(9);
            return;
        }

        synchronized (mLock) {
            if (!mIsInited) {
                LogUtil.error(TAG, "open trust circle, trust circle adapter does not init");
                trustCircleCallback.onResult(9);
                return;
            }
            // A second open while one is pending is refused with -2 and does not disturb the
            // first.
            if (mIsTrustCircleOpening) {
                LogUtil.warn(TAG, "trust circle is opening, can not open again");
                trustCircleCallback.onResult(-2);
                return;
            }
            // Setting the flag before connecting makes status queries skip and makes concurrent
            // opens get -2 until resetOpeningState runs.
            mIsTrustCircleOpening = true;
            mEnhancedCircleManager = EnhancedCircleManager.getInstance(context);
            // A connection left from an earlier attempt, such as one still held after init cleared
            // the opening flag, is released before it is replaced.
            if (mOpenedCircleConnection != null) {
                mEnhancedCircleManager.disconnect(mOpenedCircleConnection);
            }
            mOpenedCircleConnection = new ICircleConnection() {
                @Override
                public void onConnected(EnhancedCircleClient enhancedCircleClient) {
                    LogUtil.info(TAG, "ICircleConnection onConnected");
                    if (enhancedCircleClient == null) {
                        LogUtil.error(TAG, "the enhancedCircleClient is null");
                        resetOpeningState();
                        trustCircleCallback.onResult(9);
                        return;
                    }
                    // Continues in the private overload, which sends the create-or-join request
                    // through the connected client.
                    openTrustCircle(enhancedCircleClient, trustCircleCallback);
                }

                @Override
                public void onDisconnected(int error) {
                    LogUtil.error(TAG, "ICircleConnection onDisconnected");
                    synchronized (mLock) {
                        // Ignores disconnects that arrive after the open has finished or that come
                        // from a replaced connection, so the callback does not get 9 on top of its
                        // real result.
                        if (!mIsTrustCircleOpening || mOpenedCircleConnection != this) {
                            return;
                        }
                        resetOpeningState();
                    }
                    // The callback runs outside mLock.
                    trustCircleCallback.onResult(9);
                }
            };
            mEnhancedCircleManager.connect(mOpenedCircleConnection);
        }
    }

    private void openTrustCircle(EnhancedCircleClient enhancedCircleClient,
        TrustCircleCallback trustCircleCallback) {
        Bundle openCircleParams = SharedHelpers.intBundle("scene_id", SCENE_ID);
        IResultListener iResultListener = new IResultListener() {
            @Override
            public void onResult(Bundle bundle) {
                if (bundle == null) {
                    LogUtil.error(TAG, "open trust circle bundle is null");
                    resetOpeningState();
                    trustCircleCallback.onResult(9);
                    return;
                }

                // 0 when "error_code" is missing.
                int errorCode = bundle.getInt("error_code");
                // The version and opened state are written under mLock.
                synchronized (mLock) {
                    mPrimaryKeyVersion = bundle.getInt("mk_version", 0);
                    LogUtil.info(TAG, "open trust circle error code is " + errorCode + ", mk version is " + mPrimaryKeyVersion);

                    // Only replies 1 and 6 mark the circle as opened. Other codes leave the stored
                    // flag as it was.
                    if (errorCode == 1
                        || errorCode == 6) {
                        mIsTrustCircleOpened = true;
                    }

                    // code 3 is reported to the caller as 14
                    if (errorCode == 3) {
                        errorCode = 14;
                    }

                    // code 6 is reported to the caller as 1
                    if (errorCode == 6) {
                        errorCode = 1;
                    }

                    // Clears the opening state before the follow-up query, which would otherwise
                    // be skipped.
                    resetOpeningState();
                    // Only code 14, from a reply of 3 or 14, takes the follow-up query path. Every
                    // other code goes straight to the caller.
                    if (errorCode != 14) {
                        trustCircleCallback.onResult(errorCode);
                        return;
                    }

                    // This runs inside the listener while holding mLock, blocking up to TIMEOUT
                    // seconds, and it refreshes the version and the opened flag. For example, a
                    // reply of 3 becomes 14, and a query that then returns mk_version -1 makes the
                    // callback receive -1; any other version leaves it at 14.
                    connectAndQueryTrustCircleStatus();
                    if (mPrimaryKeyVersion == -1) {
                        errorCode = -1;
                    }
                    trustCircleCallback.onResult(errorCode);
                }
            }
        };
        enhancedCircleClient.createOrJoinCircle(openCircleParams, iResultListener);
    }

    private void connectAndQueryTrustCircleStatus() {
        // While an open is pending, nothing is queried and the stored values stay unchanged.
        if (mIsTrustCircleOpening) {
            LogUtil.warn(TAG, "trust circle is opening, can not connect and query trust circle");
            return;
        }

        // Counted down by the query reply or by a null client. The caller waits on it so that the
        // asynchronous reply ends up as a synchronous result.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        ICircleConnection iCircleConnection = new ICircleConnection() {
            @Override
            public void onConnected(EnhancedCircleClient enhancedCircleClient) {
                LogUtil.info(TAG, "ICircleConnection onConnected");
                if (enhancedCircleClient == null) {
                    LogUtil.error(TAG, "the enhancedCircleClient is null");
                    countDownLatch.countDown();
                    return;
                }
                queryTrustCircleStatus(enhancedCircleClient, countDownLatch);
            }

            @Override
            public void onDisconnected(int error) {
                // Does not count down the latch, so a disconnect before the reply makes the caller
                // wait the full TIMEOUT.
                LogUtil.error(TAG, "ICircleConnection onDisconnected");
            }
        };

        try {
            mEnhancedCircleManager.connect(iCircleConnection);
            if (!countDownLatch.await(TIMEOUT, TimeUnit.SECONDS)) {
                LogUtil.error(TAG, "query trust circle status timeout");
            }
        } catch (SecurityException e) {
            LogUtil.error(TAG, "connect trust circle SecurityException");
        } catch (InterruptedException e) {
            LogUtil.error(TAG, "countDownLatch await InterruptedException");
        } finally {
            // Always disconnects, so each query uses a fresh connection.
            mEnhancedCircleManager.disconnect(iCircleConnection);
        }
    }

    private void queryTrustCircleStatus(EnhancedCircleClient enhancedCircleClient,
        final CountDownLatch countDownLatch) {
        // set true to query join circle check result.
        Bundle queryTrustCircleParams = new Bundle();
        queryTrustCircleParams.putBoolean("need_join_circle_check", true);

        IResultListener iResultListener = new IResultListener() {
            @Override
            public void onResult(Bundle bundle) {
                if (bundle == null) {
                    LogUtil.error(TAG, "query trust circle status bundle is null");
                    countDownLatch.countDown();
                    return;
                }

                // A missing "error_code" defaults to 6, which the rule below treats as opened.
                int errorCode = bundle.getInt("error_code", 6);
                // These fields are written without mLock. The waiting caller holds mLock, and the
                // countDown after these writes makes them visible to it once await returns.
                mIsTrustCircleSupported = bundle.getBoolean("join_circle_check_result", false);
                mPrimaryKeyVersion = bundle.getInt("mk_version", 0);
                LogUtil.info(TAG,
                    "query trust circle status error code is " + errorCode + ", join circle check result is "
                        + mIsTrustCircleSupported + ", mk version is " + mPrimaryKeyVersion);
                // join_circle_check_result false or error_code 6 means that trust circle is opened.
                mIsTrustCircleOpened = !mIsTrustCircleSupported
                    || errorCode == 6;
                LogUtil.info(TAG, "query trust circle status is trust circle opened " + mIsTrustCircleOpened);
                // Any non-null reply counts as a successful init, whatever its code. For example,
                // a check result of true with code 0 stores opened as false but still marks
                // success.
                mIsInitSuccess = true;
                countDownLatch.countDown();
            }
        };

        enhancedCircleClient.requestEnhancedRegStatus(queryTrustCircleParams, iResultListener);
    }

    /**
     * Takes mLock itself, so it can be called from unlocked callbacks and, reentrantly, from
     * locked ones.
     */
    private void resetOpeningState() {
        synchronized (mLock) {
            mEnhancedCircleManager.disconnect(mOpenedCircleConnection);
            mOpenedCircleConnection = null;
            mIsTrustCircleOpening = false;
        }
    }

    /**
     * Holds the single instance, which is created when this class is first loaded through
     * getInstance.
     */
    public static class Holder {
        public static final TrustCircleAdapter INSTANCE = new TrustCircleAdapter();
    }
}
