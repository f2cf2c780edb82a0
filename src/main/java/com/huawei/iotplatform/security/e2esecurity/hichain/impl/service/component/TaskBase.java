/*
 * Provides the shared machinery for one task of a peer-to-peer exchange: a subclass supplies
 * doStart, processReceived and a StatusBase in mTaskStatus, and this class wraps outgoing
 * payloads, filters incoming ones, negotiates the protocol version and reports the outcome.
 * Outgoing data goes through sendPassThroughData, which wraps the payload with its message number,
 * hands it to CallbackMethods and advances the status only when the send is accepted. Incoming
 * JSON enters processReceivedData under mReceiveLock and is checked against the current status.
 * Message 32896 then goes to handleInformMessage and every other message goes to the subclass.
 * Failures set mOperationResult and call informPeerAndCancel, which sends 32896 with that code and
 * halts through TaskFeedback.onTaskHalted. doStop instead reports the result and return data and
 * then zeroes the buffers.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.CallbackMethods;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.common.ConfiguredVersionInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.interfaces.TaskFeedback;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.ProcessedSessionInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.VersionInfo;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TaskBase {
    public static final String TAG = "TaskBase";

    /**
     * OR-ed into the error code taken from a peer's inform message, so a peer code 0x00000005 is
     * reported as 0x0F000005.
     */
    public static final int RETURN_CODE_MASK = 0x0F000000;

    /**
     * Serializes processReceivedData, so incoming messages are checked and handled one at a time.
     */
    public final Object mReceiveLock = new Object();

    /**
     * State machine of the task; it is never assigned here, so a subclass must set it before
     * sendPassThroughData, halt, doCancel or checkStatus run, since each dereferences it.
     */
    public StatusBase mTaskStatus;

    /**
     * Transport callback: sendPassThroughData hands each outgoing message to it and treats its
     * boolean result as accepted or refused.
     */
    public CallbackMethods mCallbackHandler;

    /**
     * Receives the final outcome: onTaskHalted from halt, onTaskFinished from doStop.
     */
    public TaskFeedback mRequestCallback;

    /**
     * Result code reported on halt or finish; each failure path overwrites it before informing the
     * peer or halting.
     */
    public int mOperationResult;

    /**
     * Protocol version in use; it starts at the configured default and can be replaced by
     * handleVersionChange or versionAgreement.
     */
    public String mCurrentVersion;

    /**
     * Set by init as a copy and delivered by doStop; it stays null until init receives a non-null
     * array.
     */
    public byte[] mReturnData;

    /**
     * Starts as a 16-byte buffer; init replaces it with a copy and clear overwrites it with zeros
     * in place.
     */
    public byte[] mSessionKey;

    public String mSessionId;

    public byte[] mServiceId;

    public byte[] mSelfId;

    public int mSelfType;

    public byte[] mPeerId;

    public int mPeerType;

    public String mCallerPkgName;

    /**
     * 初始化请求/响应公共属性
     *
     * @param session   会话信息
     * @param callback  响应结果回调
     * @param reqStatus 请求状态
     */
    public TaskBase(@NonNull ProcessedSessionInfo session, @NonNull CallbackMethods callback,
        @NonNull TaskFeedback reqStatus) {
        mSessionId = session.getSessionId();
        mServiceId = session.getServiceId();
        mSelfId = session.getSelfId();
        mSelfType = session.getSelfType();
        mPeerId = session.getPeerId();
        mPeerType = session.getPeerType();
        mCallerPkgName = session.getCallerPkgName();
        mCallbackHandler = callback;
        mRequestCallback = reqStatus;
        // Negotiation starts from the configured default, so a peer that sends no version data is
        // handled with this value.
        mCurrentVersion = ConfiguredVersionInfo.getDefaultVersion();
        mSessionKey = new byte[16];
    }

    /**
     * 发送透传数据给对端函数
     *
     * @param msgNum  消息号
     * @param payload 透传数据
     */
    public void sendPassThroughData(int msgNum, @NonNull JSONObject payload) {
        // A canceled task sends nothing and leaves its status where it is.
        if (mTaskStatus.isCanceled()) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("message", msgNum);
            json.put("payload", payload);
        } catch (JSONException e) {
            LogUtil.error(TAG, "cannot generate pass through data in JSON format");
        }
        // The bytes sent are the text of {"message": msgNum, "payload": payload}, converted by
        // CommonUtil.
        String jsonText = json.toString();
        byte[] message = CommonUtil.stringToBytes(jsonText);
        // The status only advances when the transport accepts the message; a refused send turns
        // into an inform-and-cancel, except for the inform message itself, whose sender halts.
        if (mCallbackHandler.onPassThroughDataGenerated(mSessionId, message)) {
            mTaskStatus.nextStatus();
        } else if (msgNum != 32896) {
            mOperationResult = -268435447;
            informPeerAndCancel();
        }
    }

    /**
     * 状态机启动函数
     */
    public abstract void doStart();

    /**
     * 处理收到的透传消息
     */
    public abstract void processReceived(int messageType, @NonNull JSONObject payload);

    /**
     * 停止任务函数，设置状态并停止状态机，通知外部取消操作
     */
    public void halt() {
        // The state machine stops before the callback runs; unlike doCancel and doStop, halt does
        // not wipe the key or return data.
        mTaskStatus.halt();
        LogUtil.error(TAG, "invoke onTaskHalted with ReturnCode = " + String
            .format(Locale.ENGLISH, " 0x%08x", mOperationResult));
        mRequestCallback.onTaskHalted(mOperationResult);
    }

    /**
     * 取消任务函数，停止状态机并清空数据
     */
    public void doCancel() {
        // Stops locally without telling TaskFeedback or the peer, records a fixed result code and
        // wipes the key and return data.
        mTaskStatus.halt();
        mOperationResult = -2147483646;
        clear();
    }

    /**
     * 通知用户任务结束函数，通知外部任务完成
     */
    public void doStop() {
        // The report must come before clear, which overwrites mReturnData with zeros in place.
        mRequestCallback.onTaskFinished(mOperationResult, mReturnData);
        clear();
    }

    /**
     * 根据对端版本信息设置本端版本信息
     *
     * @param peerVersionInfo 对端版本信息
     * @return 版本协商结果
     */
    public boolean handleVersionChange(VersionInfo peerVersionInfo) {
        // Unlike the null check in determineVersion, this path also informs the peer and halts, so
        // callers only need to return.
        if (peerVersionInfo == null) {
            LogUtil.error(TAG, "param peerVersionInfo is null");
            mOperationResult = -268435455;
            informPeerAndCancel();
            return false;
        }
        String peerVersionNo = peerVersionInfo.getCurrentVersion();
        List<String> versionList = ConfiguredVersionInfo.getSupportVersions();
        // 对端版本号在本端版本列表里
        if (versionList != null && versionList.contains(peerVersionNo)) {
            mCurrentVersion = peerVersionInfo.getCurrentVersion();
            return true;
        }
        LogUtil.error(TAG, "unsupported version");
        // An unsupported version fails here after the peer is told and the task halts.
        mOperationResult = -268435446;
        informPeerAndCancel();
        return false;
    }

    /**
     * 告知对端错误信息方法
     */
    public void informPeerAndCancel() {
        try {
            JSONObject payload = new JSONObject();
            payload.put("errorCode", mOperationResult);
            // Message 32896 carries an error code to the peer; if this send is refused, the task
            // still halts below.
            sendPassThroughData(32896, payload);
        } catch (JSONException e) {
            LogUtil.error(TAG, "cannot generate inform message");
        }
        // halt runs whether or not the inform message could be built or was accepted.
        halt();
    }

    /**
     * 检查透传数据的状态，与收到透传数据的状态进行匹配，判断该透传数据是否是当前状态的消息，如果不是当前状态的消息就直接抛弃
     *
     * @param msgNum receivedMsg 收到的消息
     * @return 是否
     */
    public boolean checkStatus(int msgNum) {
        // A canceled or finished task drops every message, 32896 included.
        if (mTaskStatus.isCanceled() || mTaskStatus.isFinished()) {
            return false;
        }
        // 状态无关消息特殊处理
        return msgNum == 32896 || mTaskStatus.isTaskStatusMatch(msgNum);
    }

    /**
     * 获取协商版本信息
     *
     * @param peerPayload 版本信息，从对端透传数据获取
     * @return 版本信息协商结果
     */
    public boolean determineVersion(JSONObject peerPayload) {
        // A null payload only sets the code; unlike handleVersionChange, this method neither
        // informs the peer nor halts, which leaves that to the caller.
        if (peerPayload == null) {
            LogUtil.error(TAG, "payload is null");
            mOperationResult = -268435455;
            return false;
        }
        try {
            JSONObject jsonVersionInfo = peerPayload.getJSONObject("version");
            VersionInfo peerVersionInfo = new VersionInfo(jsonVersionInfo);
            // Equal versions need no change; when handleVersionChange returns false it has already
            // sent the inform message and halted the task.
            if (!peerVersionInfo.getCurrentVersion().equals(mCurrentVersion)) {
                // 双方版本不一致，尝试切换为对端版本
                if (!handleVersionChange(peerVersionInfo)) {
                    LogUtil.error(TAG, "version agreement failed");
                    mOperationResult = -268435446;
                    return false;
                }
            }
        } catch (JSONException e) {
            // 对端没有版本信息，默认使用初始版本
            LogUtil.error(TAG, "no peer's version data, use default version: " + mCurrentVersion);
            return true;
        }
        return true;
    }

    /**
     * 获取当前协商版本信息
     *
     * @return 版本信息
     */
    public JSONObject getVersionInfo() {
        // This reflects mCurrentVersion at the time of the call, so calling it after negotiation
        // advertises the agreed version.
        return new VersionInfo(mCurrentVersion, ConfiguredVersionInfo.getMinVersion(),
            ConfiguredVersionInfo.getSupportVersions()).getJsonVersionInfoNoSupportList();
    }

    /**
     * 版本号协商
     *
     * @param peerPayload 从对端获取版本内容
     * @return 版本协商操作是否成功
     */
    public boolean parseAndCheckVersion(JSONObject peerPayload) {
        // As in determineVersion, a failure only sets mOperationResult; informing the peer or
        // halting is left to the caller.
        if (peerPayload == null) {
            LogUtil.error(TAG, "parseAndCheckVersion param payload is null");
            mOperationResult = -268435446;
            return false;
        }
        try {
            JSONObject jsonPeerVersionInfo = peerPayload.getJSONObject("version");
            VersionInfo peerVersionInfo = new VersionInfo(jsonPeerVersionInfo);
            // This uses versionAgreement, which, unlike handleVersionChange, can fall back to a
            // version taken from the peer's support list.
            if (!versionAgreement(peerVersionInfo)) {
                LogUtil.error(TAG, "version info agreement failed");
                mOperationResult = -268435446;
                return false;
            }
        } catch (JSONException e) {
            LogUtil.error(TAG, "no peer's version info, use default version: " + mCurrentVersion);
            return true;
        }
        return true;
    }

    /**
     * 根据本端版本和对端版本设置协商版本
     *
     * @param peerVersionInfo 对端版本信息
     * @return 是否
     */
    public boolean versionAgreement(@NonNull VersionInfo peerVersionInfo) {
        // The annotation is not enforced at run time, so the null check still guards direct
        // callers.
        if (peerVersionInfo == null) {
            LogUtil.error(TAG, "versionAgreement param peerVersionInfo is null");
            return false;
        }
        String peerCurrentVer = peerVersionInfo.getCurrentVersion();
        // 如果双方的版本是一样的，则直接返回版本协商成功
        if (mCurrentVersion.equals(peerCurrentVer)) {
            return true;
        }
        // 对端版本号如果在本端支持的版本列表，更改本端版本为对端版本
        List<String> localVersionList = ConfiguredVersionInfo.getSupportVersions();
        if (localVersionList != null && localVersionList.contains(peerCurrentVer)) {
            mCurrentVersion = peerCurrentVer;
            return true;
        }
        // 对端支持的最小版本小于等于为本端版本，版本升级，否则拒绝
        if (compareVersion(mCurrentVersion, peerVersionInfo.getSupportMinVersion()) < 0) {
            return false;
        }
        // 在对端支持的版本列表里面找本端支持的版本号来切换
        List<String> peerVersionList = peerVersionInfo.getSupportVersionList();
        if (peerVersionList == null || peerVersionList.isEmpty()) {
            return false;
        }
        // Cleared so the loop below can keep the best shared version; if no version is shared it
        // stays null and false is returned.
        mCurrentVersion = null;
        for (String peerVersion : peerVersionList) {
            if (localVersionList != null && localVersionList.contains(peerVersion)) {
                // Among the versions both sides support, the highest by numeric version order wins;
                // for example, peer [1.0, 2.0, 3.0] and local [1.0, 2.0] give 2.0.
                if ((mCurrentVersion == null || compareVersion(peerVersion, mCurrentVersion) > 0)) {
                    mCurrentVersion = peerVersion;
                }
            }
        }
        return mCurrentVersion != null;
    }

    /**
     * Compares dot-separated versions part by part and pads the shorter one with "0": "1.10"
     * against "1.9" is positive because 10 > 9, and "2" against "2.0" gives 0. When either part is
     * not a number, string order decides for that part only, so "1.a" against "1.b" is negative.
     */
    private static int compareVersion(String left, String right) {
        String[] leftParts = left.split("\\.");
        String[] rightParts = right.split("\\.");
        int count = Math.max(leftParts.length, rightParts.length);
        for (int i = 0; i < count; i++) {
            String leftPart = i < leftParts.length ? leftParts[i] : "0";
            String rightPart = i < rightParts.length ? rightParts[i] : "0";
            int result;
            try {
                result = Long.compare(Long.parseLong(leftPart), Long.parseLong(rightPart));
            } catch (NumberFormatException e) {
                result = leftPart.compareTo(rightPart);
            }
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    /**
     * 处理收到的告知消息
     *
     * @param peerPayload 对端透传数据PAYLOAD内容
     */
    private void handleInformMessage(JSONObject peerPayload) {
        // A null payload or a missing errorCode is only logged, and the task keeps running.
        if (peerPayload == null) {
            LogUtil.error(TAG, "handleInformMessage param payload is null");
            return;
        }
        int returnCode;
        try {
            returnCode = peerPayload.getInt("errorCode");
        } catch (JSONException e) {
            LogUtil.error(TAG, "can't parse error code from peer");
            return;
        }
        LogUtil.info(TAG, "ReturnCode from peer : " + String.format(Locale.ENGLISH, " 0x%08x", returnCode));
        // The task halts without sending an inform message back, and the combined code reaches
        // TaskFeedback through onTaskHalted.
        mOperationResult = RETURN_CODE_MASK | returnCode;
        halt();
    }

    /**
     * 收到P2P通道数据处理函数
     *
     * @param message 数据，JSON字符串
     */
    public void processReceivedData(@NonNull JSONObject message) {
        synchronized (mReceiveLock) {
            try {
                // A missing integer "message" field or a missing "payload" object leads to the
                // catch below, which sets an error code, informs the peer and halts.
                int messageCode = message.getInt("message");
                LogUtil.info(TAG, "process received data messageCode: " + messageCode);
                // 判断是否消息号处理
                if (!checkStatus(messageCode)) {
                    LogUtil.error(TAG, "receive insignificant pass through data with mismatched message");
                    return;
                }
                JSONObject payload = message.getJSONObject("payload");
                if (messageCode == 32896) {
                    handleInformMessage(payload);
                } else {
                    // Every other accepted message goes to the subclass while the lock is still
                    // held.
                    processReceived(messageCode, payload);
                }
            } catch (JSONException jsonException) {
                LogUtil.error(TAG, "bad payload in pass through data");
                mOperationResult = -268435445;
                informPeerAndCancel();
            }
        }
    }

    public byte[] getSessionKey() {
        // Callers get a copy, so they cannot change the stored key; when no key is set the result
        // is an empty array.
        if (mSessionKey == null) {
            return new byte[0];
        }
        return mSessionKey.clone();
    }

    /**
     * 初始化结果和返回数据
     *
     * @param operationCode 操作结果
     * @param returnData    返回数据
     * @param sessionKey    会话密钥
     */
    public void init(int operationCode, @NonNull byte[] returnData, @NonNull byte[] sessionKey) {
        // Copies are stored, so later changes to the caller's arrays do not reach the task; a null
        // argument, despite @NonNull, keeps the previous value.
        mOperationResult = operationCode;
        if (returnData != null) {
            mReturnData = returnData.clone();
        }
        if (sessionKey != null) {
            mSessionKey = sessionKey.clone();
        }
    }

    /**
     * 清空数据方法
     */
    public void clear() {
        // The arrays are overwritten in place rather than released, so they stay non-null with
        // their length, and any holder of the same array also sees zeros.
        if (mReturnData != null) {
            Arrays.fill(mReturnData, (byte) 0);
        }
        if (mSessionKey != null) {
            Arrays.fill(mSessionKey, (byte) 0);
        }
    }
}
