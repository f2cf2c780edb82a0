/*
 * Runs one device-auth request as an ordered list of tasks. The constructor copies the session
 * identifiers and starts a one-shot timeout. doStart starts the head of mTaskList. Each task
 * answers through onTaskFinished, which pops the head, hands the result code, return data, session
 * key and challenge to the next task, and either starts it or calls doStop. Cancels and mid-list
 * failures send an error message to the peer and halt; timeouts and onTaskHalted only halt and
 * notify the Handler. mRequestStatus and mRequestOperation are not set in this class and must be
 * assigned before these methods run.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.common.util.HashUtils;
import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.sdk.OperationCode;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.CallbackMethods;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.status.RequestStatus;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.task.ExchangeAuthInfoTask;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.task.PakeTask;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.task.StsTask;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.interfaces.TaskFeedback;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.OperationParams;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.ProcessedSessionInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RequestBase implements TaskFeedback {
    public static final String TAG = "RequestBase";

    public String mSessionId;

    public String mCallerPkgName;

    /**
     * SHA-256 of the caller package name concatenated with the service type.
     */
    public byte[] mServiceId;

    public byte[] mSelfId;

    public int mSelfType;

    public byte[] mPeerId;

    public int mPeerType;

    /**
     * Starts as 16 zero bytes; replaced by the key of a finished StsTask or PakeTask and zeroed by
     * clear().
     */
    public byte[] mSessionKey;

    /**
     * Starts as 16 zero bytes; replaced by a finished PakeTask's challenge and handed to a
     * following ExchangeAuthInfoTask.
     */
    public byte[] mChallenge;

    /**
     * 0 means success; any other value stops the chain in onTaskFinished while tasks remain.
     */
    public int mOperationResult;

    public OperationCode mRequestOperation;

    public RequestStatus mRequestStatus;

    /**
     * Pending tasks in run order; the head is the running one and is removed when it finishes.
     */
    public List<TaskBase> mTaskList;

    public CallbackMethods mCallbackHandler;

    public TaskBase mCurrentTask;

    public Handler mHandler;

    public Timer mTimer;

    public RemindTask mTimerTask;

    /**
     * Output of the latest finished task, passed to the next task and to the caller; starts empty.
     */
    public byte[] mReturnData;

    public RequestBase(@NonNull OperationParams sessionInfo, @NonNull String callerPkgName,
            @NonNull Handler handler, long timeout) {
        extractSessionInfo(sessionInfo, callerPkgName);
        this.mCallerPkgName = callerPkgName;

        this.mCallbackHandler = sessionInfo.getCallbackHandler();
        this.mHandler = handler;

        // A non-positive timeout falls back to 15000 ms, Timer's delay unit; the countdown starts
        // here, not in doStart.
        long realTimeout = timeout;
        if (timeout <= 0) {
            realTimeout = 15000L;
        }
        mTimer = new Timer();
        mTimerTask = new RemindTask();
        mTimer.schedule(mTimerTask, realTimeout);

        this.mOperationResult = 0;
        this.mReturnData = new byte[0];
        this.mTaskList = new ArrayList<TaskBase>();

        mSessionKey = new byte[16];
        mChallenge = new byte[16];
    }

    private void extractSessionInfo(OperationParams sessionInfo, String callerPkgName) {
        this.mSessionId = sessionInfo.getSessionId();
        this.mServiceId = HashUtils.sha256(callerPkgName + sessionInfo.getServiceType());

        this.mSelfId = sessionInfo.getSelfId();
        this.mSelfType = sessionInfo.getSelfType();
        this.mPeerId = sessionInfo.getPeerId();
        this.mPeerType = sessionInfo.getPeerType();
    }

    /**
     * Widens the timeout only for AUTH_KEY_AGREEMENT or BIND when isExpanded is true and userType
     * is 1: BIND, true, 1, 20000 gives 900000, while BIND, true, 0, 20000 gives 20000 back
     * unchanged.
     */
    public static int getTimeout(OperationCode operationCode, boolean isExpanded, int userType,
                                 int currentTimeout) {
        int timeout = currentTimeout;
        if (operationCode == OperationCode.AUTH_KEY_AGREEMENT || operationCode == OperationCode.BIND) {
            if (isExpanded && userType == 1) {
                timeout = 900000;
            }
        }

        return timeout;
    }

    /**
     * Zeroes in place whichever arrays the fields hold now, so a task's key or a caller's
     * reference to mReturnData also reads zeros afterwards.
     */
    public void clear() {
        if (mSessionKey != null) {
            Arrays.fill(mSessionKey, (byte) 0);
        }
        if (mReturnData != null) {
            Arrays.fill(mReturnData, (byte) 0);
        }
    }

    public void doCancel() {
        LogUtil.info(TAG, "request is canceled: current ReturnCode: " + String.format(Locale.ENGLISH,
                " 0x%08x", mOperationResult) + String.format(Locale.ENGLISH, " current status = 0x%04x",
                mRequestStatus.getStatus()));
        if (mCurrentTask == null) {
            LogUtil.error(TAG, "doCancel mCurrentTask is null");
        } else {
            mCurrentTask.doCancel();
        }
        // The cancel code is recorded before informPeerAndCancel so it goes into the peer message.
        mOperationResult = -2147483646;
        // This ends in halt(), which sets HALT and stops the timer, so later task callbacks are
        // ignored.
        informPeerAndCancel();

        clear();
        LogUtil.info(TAG, "request is canceled as demanded");
    }

    /**
     * Only the head task is started here; later tasks are started from onTaskFinished.
     */
    public void doStart() {
        if (mTaskList.isEmpty()) {
            LogUtil.error(TAG, "mTaskList is empty");
            return;
        }

        mCurrentTask = mTaskList.get(0);
        if (mCurrentTask == null) {
            LogUtil.error(TAG, "doStart mCurrentTask is null");
            return;
        }
        mCurrentTask.init(mOperationResult, mReturnData, mSessionKey);
        mCurrentTask.doStart();
        mRequestStatus.nextStatus();
    }

    public void doStop() {
        // The timer is cancelled first so RemindTask cannot fire after the result has been
        // reported.
        mTimerTask.cancel();
        mTimer.cancel();
        mCallbackHandler.onOperationFinishedWithData(mSessionId, mRequestOperation.toInt(), mOperationResult,
                mReturnData);
        LogUtil.info(TAG, "return operation result to caller");
        informMainThread(mOperationResult);
        // The caller received mReturnData itself, not a copy, and it is zeroed here once the
        // callback returns.
        clear();
    }

    public CallbackMethods getCallbackHandler() {
        return mCallbackHandler;
    }

    public OperationCode getRequestOperation() {
        return mRequestOperation;
    }

    public StatusBase getRequestStatus() {
        return mRequestStatus;
    }

    public String getSessionId() {
        return mSessionId;
    }

    /**
     * Marks the request HALT and stops the timer, then reports only through the Handler; unlike
     * doStop it neither calls the finish callback nor wipes the key.
     */
    public void halt() {
        LogUtil.error(TAG, "request halts: current ReturnCode: " + String.format(Locale.ENGLISH,
                " 0x%08x", mOperationResult)
                + String.format(Locale.ENGLISH, " current status = 0x%04x", mRequestStatus.getStatus()));

        mRequestStatus.halt();
        mTimerTask.cancel();
        mTimer.cancel();

        informMainThread(mOperationResult);

        LogUtil.error(TAG, "request is canceled because of exceptions");
    }

    public void informMainThread(int errorCode) {
        this.mOperationResult = errorCode;
        LogUtil.info(TAG, "informMainThread : request: current ReturnCode: "
                + String.format(Locale.ENGLISH, " 0x%08x", this.mOperationResult)
                + String.format(Locale.ENGLISH, " request status = %04x", mRequestStatus.getStatus()));

        if (mHandler != null) {
            try {
                JSONObject observer = new JSONObject();
                observer.put("sessionId", mSessionId);
                observer.put("pkgName", mCallerPkgName);
                // The message's what is the result code and its obj carries sessionId and pkgName,
                // so the receiver can tell which request ended.
                Message.obtain(mHandler, this.mOperationResult, observer).sendToTarget();
            } catch (JSONException e) {
                LogUtil.warn(TAG, "fail to inform the main thread of DeviceAuthService");
            }
        }
    }

    /**
     * Sends the peer {"message":32896,"payload":{"errorCode":<mOperationResult>}} through the
     * pass-through callback, then halts even if building the JSON failed.
     */
    public void informPeerAndCancel() {
        try {
            JSONObject payload = new JSONObject();
            payload.put("errorCode", mOperationResult);
            JSONObject passThroughData = new JSONObject();
            passThroughData.put("message", 32896);
            passThroughData.put("payload", payload);

            mCallbackHandler.onPassThroughDataGenerated(mSessionId,
                    CommonUtil.stringToBytes(passThroughData.toString()));
            LogUtil.info(TAG, "send passThrough data of request");
        } catch (JSONException e) {
            LogUtil.error(TAG, "cannot generate inform message");
        }
        halt();
    }

    @Override
    public void onTaskFinished(int errorCode, @NonNull byte[] retData) {
        // Late reports after halt or finish are dropped, so a task finishing after a timeout or
        // cancel changes nothing.
        if (mRequestStatus.isCanceled() || mRequestStatus.isFinished()) {
            return;
        }

        this.mOperationResult = errorCode;
        if (retData != null) {
            // Copied so later changes by the task do not reach the request's data.
            this.mReturnData = retData.clone();
        }
        if (!mTaskList.isEmpty()) {
            mTaskList.remove(0);
        }
        // A failure informs the peer and halts only when tasks remain, and the remaining tasks are
        // not started. A failure in the last task still goes on to doStop and is reported through
        // the finish callback.
        if (this.mOperationResult != 0 && !mTaskList.isEmpty()) {
            informPeerAndCancel();
            return;
        }

        // The key is taken before the next task is initialised, so that task receives it through
        // init.
        if (mCurrentTask instanceof StsTask || mCurrentTask instanceof PakeTask) {
            mSessionKey = mCurrentTask.getSessionKey();
            // The session key callback receives mReturnData, not mSessionKey, and only when the
            // task returned any bytes.
            if (mReturnData.length > 0) {
                returnSessionKey();
            }
        }
        if (mCurrentTask instanceof PakeTask) {
            mChallenge = ((PakeTask) mCurrentTask).getChallenge();
        }
        // With [PakeTask, ExchangeAuthInfoTask] and code 0: Pake is removed, its key and challenge
        // are kept, and Exchange is initialised with them and, on the client, started; when
        // Exchange finishes the list is empty and doStop runs.
        if (!mTaskList.isEmpty()) {
            mCurrentTask = mTaskList.get(0);
            mCurrentTask.init(mOperationResult, mReturnData, mSessionKey);
            if (mCurrentTask instanceof ExchangeAuthInfoTask) {
                ((ExchangeAuthInfoTask) mCurrentTask).setChallenge(mChallenge);
            }
            // The server side does not start the next task; it waits until peer data reaches it
            // through processReceivedData.
            if (mRequestStatus.isClient()) {
                mCurrentTask.doStart();
            }
        } else {
            mRequestStatus.nextStatus();
            LogUtil.info(TAG, String.format(Locale.ENGLISH, "mRequestStatus = 0x%04x", mRequestStatus.getStatus()));
            doStop();
        }
    }

    private void returnSessionKey() {
        LogUtil.info(TAG, "invoke callback onSessionKeyReturned");
        mCallbackHandler.onSessionKeyReturned(mSessionId, mReturnData);
    }

    @Override
    public void onTaskHalted(int errorCode) {
        // Records the task's code and halts without sending anything to the peer.
        if (mRequestStatus.isCanceled() || mRequestStatus.isFinished()) {
            return;
        }
        this.mOperationResult = errorCode;
        halt();
    }

    /**
     * Copies the current identifiers and caller package into a new ProcessedSessionInfo.
     */
    public ProcessedSessionInfo packSessionInfo() {
        ProcessedSessionInfo sessionInfo = new ProcessedSessionInfo();
        sessionInfo.setSessionId(mSessionId);
        sessionInfo.setServiceId(mServiceId);
        sessionInfo.setSelfId(mSelfId);
        sessionInfo.setSelfType(mSelfType);
        sessionInfo.setPeerId(mPeerId);
        sessionInfo.setPeerType(mPeerType);
        sessionInfo.setCallerPkgName(mCallerPkgName);

        return sessionInfo;
    }

    /**
     * Routes peer pass-through data to the head task and ignores it once the request is halted or
     * finished.
     */
    public void processReceivedData(JSONObject retData) {
        if (mRequestStatus.isFinished() || mRequestStatus.isCanceled()) {
            LogUtil.warn(TAG, "receive passThrough data to death request");
            return;
        }

        if (mTaskList.isEmpty()) {
            LogUtil.error(TAG, "mTaskList is empty");
            return;
        }

        mCurrentTask = mTaskList.get(0);
        LogUtil.info(TAG, "request pass passThrough data to task");
        if (mCurrentTask == null) {
            LogUtil.error(TAG, "process received data mCurrentTask is null");
            // A null head counts as a task failing with code 1: it is removed; if tasks remain the
            // peer is told and the request halts, otherwise doStop reports code 1.
            onTaskFinished(1, this.mReturnData);
        } else {
            mCurrentTask.processReceivedData(retData);
        }
    }

    /**
     * Fires when the timeout elapses first: halts, cancels the running task, reports -268435453
     * through the Handler and wipes the key; neither the peer nor the finish callback is told.
     */
    public class RemindTask extends TimerTask {
        @Override
        public void run() {
            // A request already halted or finished keeps its own outcome.
            if (mRequestStatus.isCanceled() || mRequestStatus.isFinished()) {
                return;
            }

            mRequestStatus.halt();
            mTimer.cancel();
            if (mCurrentTask == null) {
                LogUtil.error(TAG, "mCurrentTask is null");
            } else {
                mCurrentTask.doCancel();
            }
            informMainThread(-268435453);

            clear();
        }
    }
}
