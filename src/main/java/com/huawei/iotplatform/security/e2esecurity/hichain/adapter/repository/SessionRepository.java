/*
 * Persists a caller's list of key-agreement Session records as one UTF-8 JSON value in the key
 * store under a caller-chosen key, and converts between Session objects and that JSON.
 * saveSessions runs sessionsToJson, which turns each Session into a JSON object string with
 * sessionToJson and collects those strings in a JSON array. getSessions reverses this through
 * jsonToSessions and jsonToSession. Share keys are stored as Base64 text. Key store and JSON
 * failures reach callers only as SessionException.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.adapter.repository;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity.Session;
import com.huawei.iotplatform.security.e2esecurity.local.keystore.IotKeyStoreException;
import com.huawei.iotplatform.security.e2esecurity.local.keystore.KeyStoreManager;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.exception.SessionException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SessionRepository {
    public static final String TAG = "SessionRepository";

    /**
     * Field names of each stored session record; jsonToSession looks records up by exactly these
     * names, so renaming one makes previously saved sessions unreadable.
     */
    public static final String SESSION_JSON_AUTH_ID = "mAuthId";
    public static final String SESSION_JSON_CONTACT_ID = "mContactId";
    public static final String SESSION_JSON_UUID = "mUuid";
    public static final String SESSION_JSON_SESSION_ID = "mSessionId";
    public static final String SESSION_JSON_SHARE_KEY = "mShareKey";
    public static final String SESSION_JSON_CREATE_TIME = "mCreateTime";
    public static final String SESSION_JSON_SEND_SEQUENCE_NUMBER = "mSendSequenceNumber";
    public static final String SESSION_JSON_RECEIVE_SEQUENCE_NUMBER = "mReceiveSequenceNumber";

    /**
     * A null or zero-length read yields an empty list rather than an error, so reading a key that
     * was never saved succeeds.
     */
    public static List<Session> getSessions(@NonNull String key) throws SessionException {
        LogUtil.info(TAG, "get sessions");

        String sessionsJson;
        try {
            byte[] sessionsBytes = KeyStoreManager.getInstance().read(key);
            if (sessionsBytes == null || sessionsBytes.length == 0) {
                return new ArrayList<>(0);
            }

            sessionsJson = new String(sessionsBytes, StandardCharsets.UTF_8);
            return jsonToSessions(sessionsJson);
        } catch (JSONException e) {
            // The JSONException is not chained, so only this message reaches the caller, and one
            // malformed record fails the whole list.
            throw new SessionException("get sessions json error");
        } catch (IotKeyStoreException e) {
            throw new SessionException("get sessions error IotKeyStoreException " + e.getMessage());
        }
    }

    /**
     * The first six fields are required, and getString or getLong throws JSONException if one is
     * missing. The two sequence numbers are optional, so records stored without them still load
     * and keep whatever values a new Session starts with.
     */
    public static Session jsonToSession(@NonNull JSONObject sessionJson) throws JSONException {
        Session session = new Session();
        session.setAuthId(sessionJson.getString(SESSION_JSON_AUTH_ID));
        session.setContactId(sessionJson.getString(SESSION_JSON_CONTACT_ID));
        session.setUuid(sessionJson.getString(SESSION_JSON_UUID));
        session.setSessionId(sessionJson.getString(SESSION_JSON_SESSION_ID));
        // Base64.DEFAULT matches the encoding in sessionToJson and accepts the line breaks that
        // encoder inserts.
        session.setShareKey(Base64.decode(sessionJson.getString(SESSION_JSON_SHARE_KEY), Base64.DEFAULT));
        session.setCreateTime(sessionJson.getLong(SESSION_JSON_CREATE_TIME));
        if (sessionJson.has(SESSION_JSON_SEND_SEQUENCE_NUMBER)) {
            session.setSendSequenceNumber(sessionJson.getLong(SESSION_JSON_SEND_SEQUENCE_NUMBER));
        }
        if (sessionJson.has(SESSION_JSON_RECEIVE_SEQUENCE_NUMBER)) {
            session.setReceiveSequenceNumber(sessionJson.getLong(SESSION_JSON_RECEIVE_SEQUENCE_NUMBER));
        }
        return session;
    }

    public static List<Session> jsonToSessions(@NonNull String sessionsJson) throws JSONException {
        JSONArray sessionsJsonArray = new JSONArray(sessionsJson);
        List<Session> sessions = new ArrayList<>(sessionsJsonArray.length());
        for (int i = 0; i < sessionsJsonArray.length(); i++) {
            // Each array element is itself JSON text, because sessionsToJson stores strings, so it
            // is parsed a second time into an object.
            JSONObject sessionJson = new JSONObject(sessionsJsonArray.getString(i));
            sessions.add(jsonToSession(sessionJson));
        }
        return sessions;
    }

    public static void removeSessions(@NonNull String key) throws SessionException {
        LogUtil.info(TAG, "remove sessions");
        try {
            KeyStoreManager.getInstance().remove(key);
        } catch (IotKeyStoreException e) {
            throw new SessionException("remove sessions error IotKeyStoreException " + e.getMessage());
        }
    }

    /**
     * The whole list is serialized first and then written as one byte value, so a JSON error stops
     * the save before the key store is touched.
     */
    public static void saveSessions(@NonNull String key, @NonNull List<Session> sessions) throws SessionException {
        LogUtil.info(TAG, "save sessions");
        try {
            String sessionsJson = sessionsToJson(sessions);
            KeyStoreManager.getInstance().save(key, sessionsJson.getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new SessionException("save sessions json error");
        } catch (IotKeyStoreException e) {
            throw new SessionException("save sessions error IotKeyStoreException " + e.getMessage());
        }
    }

    public static String sessionToJson(@NonNull Session session) throws JSONException {
        JSONObject sessionJson = new JSONObject();
        sessionJson.put(SESSION_JSON_AUTH_ID, session.getAuthId());
        sessionJson.put(SESSION_JSON_CONTACT_ID, session.getContactId());
        // A null UUID is written as an empty string because org.json drops a key put with a null
        // value, and jsonToSession's getString would then fail. After a round trip the Session
        // holds an empty string instead of null.
        if (session.getUuid() == null) {
            sessionJson.put(SESSION_JSON_UUID, "");
        } else {
            sessionJson.put(SESSION_JSON_UUID, session.getUuid());
        }
        sessionJson.put(SESSION_JSON_SESSION_ID, session.getSessionId());
        sessionJson.put(SESSION_JSON_SHARE_KEY, Base64.encodeToString(session.getShareKey(), Base64.DEFAULT));
        sessionJson.put(SESSION_JSON_CREATE_TIME, session.getCreateTime());
        // Both sequence numbers are always written, even though reading treats them as optional.
        sessionJson.put(SESSION_JSON_SEND_SEQUENCE_NUMBER, session.getSendSequenceNumber());
        sessionJson.put(SESSION_JSON_RECEIVE_SEQUENCE_NUMBER, session.getReceiveSequenceNumber());
        return sessionJson.toString();
    }

    public static String sessionsToJson(@NonNull List<Session> sessions) throws JSONException {
        JSONArray sessionsJsonArray = new JSONArray();
        for (Session session : sessions) {
            String sessionJson = sessionToJson(session);
            // The array holds each session as a string, not as a nested object, which is why
            // jsonToSessions parses every element again.
            sessionsJsonArray.put(sessionJson);
        }
        return sessionsJsonArray.toString();
    }
}
