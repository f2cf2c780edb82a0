/*
 * Keeps one negotiated secure session per contact id, both in memory in mSessionMap and in storage
 * through SessionRepository, and schedules each one to expire seven days after it was created.
 * init loads the local user's stored sessions, starts a background Handler and builds the
 * StsSessionListener. Through that listener, onSessionGenerated encrypts and stores new keys, and
 * onSessionRemoved drops them. getSession either returns a stored session or starts an STS
 * negotiation through StsProcessor, and the sequence-number methods track message order for a
 * stored session. Expiry runs in two Handler messages: a pre-timeout message ten minutes before
 * the deadline, then a timeout message that deletes the session and notifies the callbacks
 * registered for its contact id.
 */
package com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity.Session;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity.SessionEnum;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity.SessionMessage;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.innerapi.StsSessionListener;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.repository.SessionRepository;
import com.huawei.iotplatform.security.e2esecurity.local.keystore.IotKeyStoreException;
import com.huawei.iotplatform.security.e2esecurity.local.keystore.KeyStoreManager;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback.Callback;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback.SessionCallback;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.callback.TimeoutCallback;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.ErrorInfo;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityInfo;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityType;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.SecurityCipher;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.exception.SessionException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * SessionManager
 */
public class SessionManager {
    public static final String TAG = "SessionManager";

    /**
     * Initial capacity passed to both concurrent maps.
     */
    public static final int DEFAULT_MAP_SIZE = 0;

    // session有效期7天, 单位：毫秒
    public static final long TIMEOUT = 7 * 24 * 60 * 60 * 1000L;

    // 进入预超时倒计时10分钟, 单位：毫秒
    public static final long WILL_TIMEOUT = 10 * 60 * 1000L;

    /**
     * Guards mIsInit, the lookup-then-put in add and the snapshot in saveSessions. It is held for
     * all of initResource, and Java monitors are reentrant, so add and saveSessions can take it
     * again from inside init.
     */
    public final Object mSessionLock = new Object();

    /**
     * Set to true only at the end of initResource and back to false by clear. init, clear and the
     * methods that read or change stored sessions check it, but hasValidSession, register and
     * unregister do not.
     */
    public boolean mIsInit = false;

    // 记录发送的消息id
    public int mMessageId = 0;

    // 执行定时任务handler
    public Handler mHandler;

    // key:contactId，用户的session为phoneUuid，设备的session为authId
    public Map<String, SessionMessage> mSessionMap = new ConcurrentHashMap<>(DEFAULT_MAP_SIZE);

    /**
     * Timeout listeners keyed by contact id and filled by register. onTimeout reads the list under
     * the expired session's contact id, and the CopyOnWriteArrayList lets it iterate while other
     * threads add or remove entries.
     */
    public Map<String, CopyOnWriteArrayList<TimeoutCallback>> mTimeoutCallbackMap = new ConcurrentHashMap<>(DEFAULT_MAP_SIZE);

    /**
     * Built in initResource and handed out by getStsSessionListener; it stays null until the first
     * init succeeds.
     */
    public StsSessionListener mStsSessionListener;

    /**
     * Local identity whose authId names the storage slot used by initSessions, saveSessions and
     * removeSessions.
     */
    public IdentityInfo mUserInfo;

    /**
     * SingleTonHolder
     */
    public static class SingleTonHolder {
        /**
         * Holder-class idiom: the JVM creates INSTANCE once, on first access to SingleTonHolder,
         * without explicit locking.
         */
        public static final SessionManager INSTANCE = new SessionManager();
    }

    /**
     * SessionManager
     */
    private SessionManager() {
    }

    /**
     * 单例模式获取实例
     */
    public static SessionManager getInstance() {
        return SingleTonHolder.INSTANCE;
    }

    /**
     * 根据sessionMessage状态处理
     */
    private void handlerMessage(Message message) {
        // Runs on the handler thread. A WILL_TIMEOUT message, due ten minutes before the deadline,
        // re-arms the same SessionMessage as TIMEOUT ten minutes later, and that second message
        // removes the session.
        Object object = message.obj;
        // Messages whose payload is not a SessionMessage are ignored.
        if (!(object instanceof SessionMessage)) {
            return;
        }
        SessionMessage sessionMessage = (SessionMessage) object;
        switch (sessionMessage.getSessionEnum()) {
            case TIMEOUT:
                LogUtil.info(TAG, "TIMEOUT" + sessionMessage.getMessageId());
                onTimeout(sessionMessage);
                break;
            case WILL_TIMEOUT:
                LogUtil.info(TAG, "WILL_TIMEOUT" + sessionMessage.getMessageId());
                startTimeoutTask(sessionMessage);
                break;
            case CREATE:
                LogUtil.info(TAG, "CREATE" + sessionMessage.getMessageId());
                break;
            default:
                break;
        }
    }

    /**
     * 添加session
     */
    private void add(@NonNull Session session) {
        LogUtil.info(TAG, "add session");
        // The lock makes the lookup in getSessionMessage and the put one step, so a contact never
        // ends up with two SessionMessage objects carrying different ids.
        synchronized (mSessionLock) {
            SessionMessage sessionMessage = getSessionMessage(session);
            // Re-adding a known contact keeps its SessionMessage and id, so startWillTimeoutTask
            // can cancel the old timer by that id before arming a new one.
            mSessionMap.put(session.getContactId(), sessionMessage);
            // 注册session预超时定时任务
            startWillTimeoutTask(sessionMessage);
        }
    }

    /**
     * delete session
     */
    private void delete(@NonNull String contactId) {
        LogUtil.info(TAG, "delete session");
        // Unknown ids are harmless: with no entry, nothing is cancelled or cleared and the remove
        // does nothing.
        SessionMessage sessionMessage = mSessionMap.get(contactId);
        if (sessionMessage != null && mHandler != null) {
            // Matching on both id and object cancels whichever expiry message is pending, because
            // the pre-timeout and timeout messages use the same what and obj.
            mHandler.removeMessages(sessionMessage.getMessageId(), sessionMessage);
        }
        if (sessionMessage != null && sessionMessage.getSession() != null) {
            // The Session is cleared before the entry is removed, after its pending timer messages
            // are dropped. Any reference still held elsewhere sees cleared data.
            sessionMessage.getSession().clear();
        }
        mSessionMap.remove(contactId);
    }

    /**
     * 获取存在的session或构建新的session
     */
    private SessionMessage getSessionMessage(@NonNull Session session) {
        // An existing entry is reused with its id, and only its Session is replaced. A new entry
        // gets the next id: with mMessageId at 3, the new contact gets 4. The counter has no lock
        // of its own; add calls this under mSessionLock.
        SessionMessage result = mSessionMap.get(session.getContactId());
        if (result == null) {
            result = new SessionMessage();
            result.setMessageId(++mMessageId);
        }
        result.setSession(session);
        return result;
    }

    /**
     * 初始化handler
     */
    private void initHandler() throws SessionException {
        // The handler and its thread survive clear, so a later init reuses them and does not start
        // another thread.
        if (mHandler != null) {
            return;
        }
        HandlerThread handlerThread = new HandlerThread("session-manager-handler");
        handlerThread.start();
        // getLooper blocks until the new thread has prepared its looper, and returns null only if
        // the thread is not alive.
        Looper looper = handlerThread.getLooper();
        if (looper == null) {
            LogUtil.error(TAG, "looper is null");
            throw new SessionException("looper is null");
        }
        // Bound to the background looper, so expiry handling and the deletes it triggers run off
        // the caller's thread.
        mHandler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                handlerMessage(msg);
            }
        };
    }

    /**
     * 初始化资源
     */
    private void initResource(@NonNull IdentityInfo identityInfo) throws SessionException {
        // Order matters. mUserInfo must be set before initSessions, because saveSessions inside it
        // writes under mUserInfo's authId. The handler must exist first, because the expiry
        // scheduling in add returns early when mHandler is null.
        mUserInfo = identityInfo;
        // 注册定时任务
        initHandler();
        initSessions(identityInfo.getAuthId());
        mStsSessionListener = new StsSessionListener() {
            @Override
            public void onSessionGenerated(@NonNull String sessionId, @NonNull IdentityInfo peerIdentityInfo,
                                           byte[] sessionKey) {
                LogUtil.info(TAG, "onSessionGenerated");
                // The key is required because processSession encrypts it before storing.
                if (peerIdentityInfo == null || sessionKey == null) {
                    LogUtil.error(TAG, "param peerIdentityInfo is null");
                    return;
                }
                // Only the flag check is locked; processSession runs outside the lock and takes it
                // again inside add and saveSessions.
                synchronized (mSessionLock) {
                    if (!mIsInit) {
                        LogUtil.error(TAG, "onSessionGenerated : session manager not init");
                        return;
                    }
                }
                processSession(sessionId, peerIdentityInfo, sessionKey);
            }

            @Override
            public void onSessionRemoved(@NonNull String sessionId, @NonNull IdentityInfo peerIdentityInfo) {
                LogUtil.info(TAG, "onSessionRemoved");
                if (peerIdentityInfo == null) {
                    LogUtil.error(TAG, "param peerIdentityInfo is null");
                    return;
                }
                synchronized (mSessionLock) {
                    if (!mIsInit) {
                        LogUtil.error(TAG, "onSessionRemoved : session manager not init");
                        return;
                    }
                }
                // Same contact-id rule as when the session was stored: the phone uuid if present,
                // else the authId.
                String contactId = getContactId(peerIdentityInfo.getAuthId(), peerIdentityInfo.getPhoneUuid());
                try {
                    // Deleting and then saving writes the map without this peer, so the peer also
                    // leaves storage.
                    delete(contactId);
                    // 保存session
                    saveSessions();
                } catch (SessionException e) {
                    LogUtil.error(TAG, "onSessionRemoved SessionException " + e.getMessage());
                }
            }
        };
        // Set last, under the lock that init holds, so a caller checking the flag under that lock
        // finds the handler and listener already in place.
        mIsInit = true;
    }

    /**
     * 获取存储的session
     */
    private void initSessions(@NonNull String authId) {
        try {
            // Each stored session is either dropped as expired or re-added with a fresh expiry
            // timer based on its original createTime.
            List<Session> storeSessions = SessionRepository.getSessions(authId);
            LogUtil.info(TAG, "sessions size " + storeSessions.size());
            for (Session session : storeSessions) {
                if (session == null) {
                    LogUtil.warn(TAG, "repository session is null");
                    continue;
                }
                // Age of the stored session. More than TIMEOUT (604,800,000 ms, seven days) means
                // expired: a session created eight days ago is about 691,200,000 ms old, so it is
                // deleted and never added.
                long timeOffset = System.currentTimeMillis() - session.getCreateTime();
                if (timeOffset > TIMEOUT) {
                    LogUtil.info(TAG, "session timeout");
                    delete(session.getContactId());
                    continue;
                }
                add(session);
            }
            // Writes back only the sessions that were re-added, so expired ones also leave
            // storage.
            saveSessions();
        } catch (SessionException e) {
            LogUtil.error(TAG, "init sessions error " + e.getMessage());
            try {
                // If loading or saving fails, the user's stored sessions are removed; a failure of
                // that removal is only logged, and init still completes.
                SessionRepository.removeSessions(authId);
            } catch (SessionException removeException) {
                LogUtil.warn(TAG, "remove sessions error " + removeException.getMessage());
            }
        }
    }

    /**
     * session超时,调用超时回调
     */
    private void onTimeout(@NonNull SessionMessage sessionMessage) {
        LogUtil.info(TAG, "session timeout");
        Session session = sessionMessage.getSession();
        if (session == null) {
            LogUtil.error(TAG, "session is null ");
            return;
        }
        // The session is removed before callbacks run, so a callback that checks hasValidSession
        // for this contact gets false, and getSession starts a new negotiation.
        delete(session.getContactId());
        // Callbacks are looked up by contact id, the key register expects; they stay registered
        // after firing.
        List<TimeoutCallback> timeoutCallbacks = mTimeoutCallbackMap.get(session.getContactId());
        if (timeoutCallbacks == null) {
            LogUtil.error(TAG, "timeoutCallbacks is null ");
            return;
        }
        for (TimeoutCallback timeoutCallback : timeoutCallbacks) {
            timeoutCallback.onTimeout(session.getContactId());
        }
    }

    /**
     * session处理
     */
    private void processSession(@NonNull String sessionId, @NonNull IdentityInfo peerIdentityInfo, byte[] sessionKey) {
        // createTime is taken now, so the seven-day clock starts when the key arrives, not when
        // negotiation began.
        Session newSession = new Session();
        newSession.setSessionId(sessionId);
        newSession.setAuthId(peerIdentityInfo.getAuthId());
        String uuid = peerIdentityInfo.getPhoneUuid();
        newSession.setContactId(getContactId(peerIdentityInfo.getAuthId(), uuid));
        newSession.setUuid(uuid);
        newSession.setCreateTime(System.currentTimeMillis());
        try {
            // The Session keeps only the key store's encrypted form of sessionKey, and
            // SecurityCipher is later built from this stored value.
            newSession.setShareKey(KeyStoreManager.getInstance().encrypt(sessionKey));
            add(newSession);
            // 保存session
            saveSessions();
        } catch (SessionException | IotKeyStoreException e) {
            // Errors are only logged. If encryption failed, the session never reaches the map; if
            // saving failed, it is in the map but not in storage.
            LogUtil.error(TAG, "onSessionGenerated SessionException " + e.getMessage());
        }
    }

    /**
     * 保存session
     */
    private void saveSessions() throws SessionException {
        LogUtil.info(TAG, "save sessions");
        synchronized (mSessionLock) {
            // Snapshot of every session taken under the lock, then the full list is passed to the
            // repository in one call for the user's authId.
            ArrayList<Session> sessions = new ArrayList<>(mSessionMap.size());
            for (SessionMessage sessionMessage : mSessionMap.values()) {
                sessions.add(sessionMessage.getSession());
            }
            if (mUserInfo != null) {
                SessionRepository.saveSessions(mUserInfo.getAuthId(), sessions);
            } else {
                LogUtil.error(TAG, "mUserInfo is null");
            }
        }
    }

    /**
     * 启动sts
     */
    private void startSts(@NonNull Session session, SessionCallback callback) {
        LogUtil.info(TAG, "start sts");
        // A session with no uuid is negotiated as a device peer, otherwise as a user peer.
        IdentityType identityType = getIdentityType(session.getUuid());
        IdentityInfo identityInfo = new IdentityInfo(session.getAuthId(), identityType);
        identityInfo.setPhoneUuid(session.getUuid());
        StsProcessor.negotiateSts(identityInfo, new Callback() {
            @Override
            public boolean sendMsg(@NonNull JSONObject msg) {
                LogUtil.info(TAG, "send msg");
                // Without a callback, the negotiation is told that sending failed.
                if (callback == null) {
                    LogUtil.error(TAG, "callback is null");
                    return false;
                }
                return callback.sendMsg(identityInfo, msg);
            }

            @Override
            public void onFinished(int result) {
                LogUtil.info(TAG, "onFinished result=" + result);
                if (callback == null) {
                    LogUtil.error(TAG, "callback is null");
                    return;
                }
                if (result == ErrorInfo.SUCCESS.getErrorCode()) {
                    LogUtil.info(TAG, "sts success");
                    // The result is read from mSessionMap under the contact id, not from the
                    // session passed in; processSession fills that entry from onSessionGenerated.
                    // No entry there yields onFailure.
                    SessionMessage sessionMessage = mSessionMap.get(session.getContactId());
                    if (sessionMessage == null) {
                        callback.onFailure(new SessionException("sts negotiate fail, no sessionMessage in sessionMap"));
                        return;
                    }
                    Session sesssionData = sessionMessage.getSession();
                    if (sesssionData != null) {
                        callback.onSuccess(sesssionData.getSessionId(), new SecurityCipher(sesssionData.getShareKey()));
                    } else {
                        callback.onFailure(new SessionException("sts negotiate fail, session is null"));
                    }
                } else if (result == ErrorInfo.STS_PEER_VERIFY_FAILED.getErrorCode()) {
                    callback.onFailure(new SessionException(ErrorInfo.STS_PEER_VERIFY_FAILED.getErrorMsg(), result));
                } else {
                    callback.onFailure(new SessionException("sts negotiate fail"));
                }
            }
        });
    }

    /**
     * 注册定时任务
     */
    private void startTimeoutTask(@NonNull SessionMessage sessionMessage) {
        LogUtil.info(TAG, "start timeout task");
        if (mHandler == null) {
            LogUtil.info(TAG, "mHandler is null");
            return;
        }
        // Cancels the pending message with this id, then reuses the same SessionMessage object,
        // now marked TIMEOUT, to fire WILL_TIMEOUT (600,000 ms, ten minutes) later, which is the
        // seven-day deadline.
        mHandler.removeMessages(sessionMessage.getMessageId());
        sessionMessage.setSessionEnum(SessionEnum.TIMEOUT);
        Message msg = mHandler.obtainMessage();
        msg.what = sessionMessage.getMessageId();
        msg.obj = sessionMessage;
        mHandler.sendMessageDelayed(msg, WILL_TIMEOUT);
    }

    /**
     * 注册定时任务
     */
    private void startWillTimeoutTask(@NonNull SessionMessage sessionMessage) {
        LogUtil.info(TAG, "start will timeout task");
        if (mHandler == null) {
            LogUtil.info(TAG, "mHandler is null");
            return;
        }
        // The removal by id drops any earlier timer for this contact before the new pre-timeout
        // message is queued.
        mHandler.removeMessages(sessionMessage.getMessageId());
        sessionMessage.setSessionEnum(SessionEnum.WILL_TIMEOUT);
        Message msg = mHandler.obtainMessage();
        msg.what = sessionMessage.getMessageId();
        msg.obj = sessionMessage;
        // Delay is TIMEOUT minus WILL_TIMEOUT minus the session's age, so the message fires ten
        // minutes before the seven-day deadline whatever the age. A session loaded at two days old
        // waits 7 d − 10 min − 2 d = 4 d 23 h 50 min. An age beyond 6 d 23 h 50 min gives a
        // negative delay, which Handler treats as zero.
        long timeOffset = System.currentTimeMillis() - sessionMessage.getSession().getCreateTime();
        mHandler.sendMessageDelayed(msg, TIMEOUT - WILL_TIMEOUT - timeOffset);
    }

    /**
     * 根据uuid获取身份类型
     */
    private IdentityType getIdentityType(String uuid) {
        // A null or empty uuid means a device peer.
        return TextUtils.isEmpty(uuid) ? IdentityType.DEVICE : IdentityType.USER;
    }

    /**
     * 获取联系人标识
     */
    private String getContactId(@NonNull String authId, String uuid) {
        // The uuid wins when present: uuid "u1" with authId "a1" gives "u1", while a null or empty
        // uuid gives "a1".
        return !TextUtils.isEmpty(uuid) ? uuid : authId;
    }

    /**
     * 清除session信息
     */
    public void clear() {
        LogUtil.info(TAG, "session destroy");
        // Resets in-memory state only: the session map, timeout callbacks, message ids and pending
        // handler messages. Storage, mUserInfo, the listener and the handler thread remain, so a
        // later init reloads from storage.
        synchronized (mSessionLock) {
            if (!mIsInit) {
                LogUtil.error(TAG, "clear : session manager not init");
                return;
            }
            mIsInit = false;
            mSessionMap.clear();
            mTimeoutCallbackMap.clear();
            // Ids restart at 1 for the next session; every pending message carrying an old id is
            // removed just below.
            mMessageId = 0;
            if (mHandler != null) {
                // A null token removes every pending callback and message on this handler.
                mHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * 获取下一个发送序列号
     */
    public long getSendSequenceNumber(@NonNull String authId, String contactId) throws SessionException {
        // Throws rather than returns, unlike getSession, so callers must handle a missing session
        // explicitly.
        if (TextUtils.isEmpty(authId)) {
            LogUtil.error(TAG, "getSendSequenceNumber authId is empty");
            throw new SessionException("getSendSequenceNumber authId is empty");
        }
        synchronized (mSessionLock) {
            if (!mIsInit) {
                LogUtil.error(TAG, "getSendSequenceNumber session manager not init");
                throw new SessionException("getSendSequenceNumber session manager not init");
            }
        }
        String key = getContactId(authId, contactId);
        SessionMessage sessionMessage = mSessionMap.get(key);
        if (sessionMessage == null) {
            LogUtil.error(TAG, "getSendSequenceNumber sessionMessage is null");
            throw new SessionException("getSendSequenceNumber sessionMessage is null");
        }
        Session session = sessionMessage.getSession();
        if (session == null) {
            LogUtil.error(TAG, "getSendSequenceNumber session is null");
            throw new SessionException("session data error, session is null");
        }
        // Saved right after advancing, so the counter in storage keeps pace with the one in
        // memory.
        long result = session.getNextSendSequenceNumber();
        saveSessions();
        return result;
    }

    /**
     * 获取session信息
     */
    public void getSession(@NonNull String authId, String contactId, boolean isForceRestart,
                           @NonNull SessionCallback callback) {
        LogUtil.info(TAG, "get session");
        if (callback == null) {
            LogUtil.error(TAG, "getSession callback is null");
            return;
        }
        if (TextUtils.isEmpty(authId)) {
            LogUtil.error(TAG, "pram authId is empty");
            callback.onFailure(new SessionException("pram authId is empty"));
            return;
        }
        synchronized (mSessionLock) {
            if (!mIsInit) {
                LogUtil.error(TAG, "session manager not init");
                callback.onFailure(new SessionException("session manager not init"));
                return;
            }
        }
        String key = getContactId(authId, contactId);
        SessionMessage sessionMessage = mSessionMap.get(key);
        if (sessionMessage == null) {
            LogUtil.info(TAG, "new session message");
            // Used only to drive negotiation and is not put in the map here; the map entry comes
            // from onSessionGenerated once a key is produced.
            Session session = new Session();
            session.setContactId(key);
            session.setAuthId(authId);
            session.setUuid(contactId);
            // 建立新会话
            startSts(session, callback);
        } else {
            // 强制重新获取，先将原有的删除
            if (isForceRestart) {
                LogUtil.info(TAG, "force get new session");
                // delete cancels the timers and removes the map entry before negotiation restarts
                // with this entry's Session object.
                delete(key);
                startSts(sessionMessage.getSession(), callback);
            } else {
                Session session = sessionMessage.getSession();
                if (session == null) {
                    LogUtil.error(TAG, "session is null");
                    callback.onFailure(new SessionException("session data error, session is null"));
                } else {
                    LogUtil.info(TAG, "get session success");
                    // The stored key is still the key store's encrypted form that processSession
                    // saved.
                    callback.onSuccess(session.getSessionId(), new SecurityCipher(session.getShareKey()));
                }
            }
        }
    }

    /**
     * 获取sessionListener
     */
    public StsSessionListener getStsSessionListener() {
        return mStsSessionListener;
    }

    /**
     * 是否存在有效session
     */
    public boolean hasValidSession(@NonNull String authId, String contactId) {
        if (TextUtils.isEmpty(authId)) {
            LogUtil.error(TAG, "hasValidSession authId is empty");
            return false;
        }
        String key = getContactId(authId, contactId);
        // Presence in the map counts as valid, since entries leave it on timeout, removal or
        // clear. No init check is made here.
        return mSessionMap.containsKey(key);
    }

    /**
     * sessionManager初始化
     */
    public void init(IdentityInfo userInfo) throws SessionException {
        // Both the authId and the phone uuid must be non-empty.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getAuthId()) || TextUtils.isEmpty(userInfo.getPhoneUuid())) {
            LogUtil.error(TAG, "parameter is empty");
            throw new SessionException("parameter userInfo property is empty");
        }
        synchronized (mSessionLock) {
            LogUtil.info(TAG, "init session manager");
            // A repeated init is ignored even for a different user; clear must run first to switch
            // users.
            if (mIsInit) {
                LogUtil.warn(TAG, "already init");
                return;
            }

            // Runs entirely under mSessionLock, so flag checks elsewhere wait until stored
            // sessions are loaded.
            initResource(userInfo);
        }
    }

    /**
     * 处理接收的sts消息
     */
    public void processReceivedMsg(@NonNull String authId, String contactId, @NonNull JSONObject msg) {
        LogUtil.info(TAG, "process received msg");
        synchronized (mSessionLock) {
            if (!mIsInit) {
                LogUtil.error(TAG, "process received msg : session manager not init");
                return;
            }
        }
        // Only the authId and a user-or-device type chosen from contactId are passed on; contactId
        // itself is not.
        IdentityType identityType = getIdentityType(contactId);
        IdentityInfo identityInfo = new IdentityInfo(authId, identityType);
        // This callback's sendMsg reports success without sending anything, and onFinished only
        // logs the result.
        StsProcessor.processReceivedMsg(msg, identityInfo, new Callback() {
            @Override
            public boolean sendMsg(@NonNull JSONObject msg) {
                return true;
            }

            @Override
            public void onFinished(int result) {
                LogUtil.info(TAG, "process Received message result is " + result);
            }
        });
    }

    /**
     * 注册超时回调
     */
    public void register(@NonNull String key, @NonNull TimeoutCallback timeoutCallback) {
        LogUtil.info(TAG, "register timeout callback");
        if (TextUtils.isEmpty(key) || timeoutCallback == null) {
            LogUtil.error(TAG, "register input is invalid");
            return;
        }

        // Locking the map makes get-or-create-then-add one step, so two registrations for a new
        // key share one list. The same callback can be added more than once.
        synchronized (mTimeoutCallbackMap) {
            CopyOnWriteArrayList<TimeoutCallback> timeoutCallbacks = mTimeoutCallbackMap.get(key);
            if (timeoutCallbacks == null) {
                timeoutCallbacks = new CopyOnWriteArrayList<>();
            }
            timeoutCallbacks.add(timeoutCallback);
            mTimeoutCallbackMap.put(key, timeoutCallbacks);
        }
    }

    /**
     * removeSession
     */
    public void removeSession(@NonNull String authId, String contactId) {
        if (TextUtils.isEmpty(authId)) {
            LogUtil.error(TAG, "removeSession authId is empty");
            return;
        }
        synchronized (mSessionLock) {
            if (!mIsInit) {
                LogUtil.error(TAG, "remove session : session manager not init");
                return;
            }
        }
        String key = getContactId(authId, contactId);

        try {
            // Deleting and then saving writes the map without this contact to storage; errors are
            // only logged.
            delete(key);
            // 保存session
            saveSessions();
        } catch (SessionException e) {
            LogUtil.error(TAG, "onSessionRemoved SessionException " + e.getMessage());
        }
    }

    /**
     * 删除当前用户存储的session
     */
    public void removeSessions() {
        synchronized (mSessionLock) {
            if (!mIsInit) {
                LogUtil.error(TAG, "remove user sessions : session manager not init");
                return;
            }
        }
        try {
            if (mUserInfo != null) {
                // Removes the user's stored sessions, but leaves mSessionMap and its timers as
                // they are.
                SessionRepository.removeSessions(mUserInfo.getAuthId());
            } else {
                LogUtil.error(TAG, "mUserInfo is null");
            }
        } catch (SessionException e) {
            LogUtil.error(TAG, "removeSessions SessionException " + e.getMessage());
        }
    }

    /**
     * 校验接收序列号
     */
    public void setReceiveSequenceNumber(@NonNull String authId, String contactId, long oldSequenceNumber)
            throws SessionException {
        if (TextUtils.isEmpty(authId)) {
            LogUtil.error(TAG, "setReceiveSequenceNumber authId is empty");
            throw new SessionException("setReceiveSequenceNumber authId is empty");
        }
        synchronized (mSessionLock) {
            if (!mIsInit) {
                LogUtil.error(TAG, "setReceiveSequenceNumber session manager not init");
                throw new SessionException("setReceiveSequenceNumber session manager not init");
            }
        }
        String key = getContactId(authId, contactId);
        SessionMessage sessionMessage = mSessionMap.get(key);
        if (sessionMessage == null) {
            LogUtil.error(TAG, "setReceiveSequenceNumber sessionMessage is null");
            throw new SessionException("sessionMessage is null");
        }
        Session session = sessionMessage.getSession();
        if (session == null) {
            LogUtil.error(TAG, "setReceiveSequenceNumber session is null");
            throw new SessionException("setReceiveSequenceNumber session is null");
        }

        // Accepts only a strictly higher number: with 5 stored, 6 is recorded, while 5 or 4
        // throws.
        if (oldSequenceNumber > session.getReceiveSequenceNumber()) {
            session.setReceiveSequenceNumber(oldSequenceNumber);
        } else {
            LogUtil.error(TAG, "check sequence number failed");
            throw new SessionException("check sequence number failed");
        }
    }

    /**
     * 反注册超时回调
     */
    public void unregister(@NonNull String authId, @NonNull TimeoutCallback timeoutCallback) {
        LogUtil.info(TAG, "unregister timeout callback");
        if (TextUtils.isEmpty(authId) || timeoutCallback == null) {
            LogUtil.error(TAG, "unregister input is invalid");
            return;
        }

        // Uses the same key that register stored under. List.remove drops only the first equal
        // callback, and an emptied list stays in the map.
        CopyOnWriteArrayList<TimeoutCallback> timeoutCallbacks = mTimeoutCallbackMap.get(authId);
        if (timeoutCallbacks != null) {
            timeoutCallbacks.remove(timeoutCallback);
        }
    }
}
