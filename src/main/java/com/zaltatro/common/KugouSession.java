package com.zaltatro.common;

import com.zaltatro.kgmusicsdk.IKGMusicHttpResp;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Headers;
import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The music SDK's session: the registered app, the signed-in user, the request signing and the
 * state of a running collection scan (collectedSongs, nextPage, fileId, stopped).
 */
public class KugouSession {
    private static final String MID = UUID.randomUUID().toString().replace("-", "");

    private static final SecureRandom RANDOM = new SecureRandom();

    public final JSONArray collectedSongs = new JSONArray();

    public boolean stopped;

    public int nextPage = 1;

    public long pageSize = 20;

    public int fileId = -1;

    private final String appId;

    private final String appKey;

    private final String uuid;

    private final OkHttpClient httpClient = new OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build();

    private final Map<String, String> responses = new HashMap<>();

    private String userId;

    private String token;

    private JSONObject vipInfo;

    public KugouSession(String appId, String appKey, String uuid, String userId, String token) {
        this.appId = appId;
        this.appKey = appKey;
        this.uuid = uuid;
        this.userId = userId;
        this.token = token;
    }

    public String getAppId() {
        return appId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    /**
     * Restores the signed-in user and checks the token with the server.
     */
    public void loginWithSession(String userId, String token, IKGMusicHttpResp callback) {
        this.userId = userId;
        this.token = token;
        new LoginByTokenThread(this, userId, token, callback).start();
    }

    /**
     * Requests one page of the songs in a cloud collection.
     */
    public void fetchCollectionSongs(int listId, int type, int page, int pageSize, IKGMusicHttpResp callback) {
        new KugouCloudListThread(this, listId, type, page, pageSize, callback).start();
    }

    /**
     * Removes the song with the given file id from the cloud collection.
     */
    public void cancelCollectSong(int fileId, IKGMusicHttpResp callback) {
        new CloudDeleteThread(this, fileId, callback).start();
    }

    public static OkHttpClient getHttpClient(KugouSession session) {
        return session.httpClient;
    }

    /**
     * Seconds since the epoch, as the server expects.
     */
    public static String getClientTime() {
        return String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
    }

    /**
     * A random hex string that makes each request unique.
     */
    public static String newNonce() {
        return Long.toHexString(RANDOM.nextLong());
    }

    /**
     * The id of this install, the same for every session.
     */
    public static String getMid() {
        return MID;
    }

    public static Headers buildHeaders(KugouSession session, HashMap<String, String> params) {
        return Headers.of(params);
    }

    /**
     * The header fields every request carries: the app, the install, the time and a nonce, and the
     * user once one is signed in.
     */
    public static HashMap<String, String> buildHeaderParams(KugouSession session) {
        HashMap<String, String> params = getLoginHeaderMap(session);
        if (session.userId != null && session.token != null) {
            params.put("userid", session.userId);
            params.put("token", session.token);
        }
        return params;
    }

    public static HashMap<String, String> getHeaderMap(KugouSession session) {
        return buildHeaderParams(session);
    }

    /**
     * The header fields of a sign-in request, which has no user yet.
     */
    public static HashMap<String, String> getLoginHeaderMap(KugouSession session) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appid", session.appId);
        params.put("uuid", session.uuid);
        params.put("timestamp", getClientTime());
        params.put("nonce", newNonce());
        return params;
    }

    /**
     * Header fields for a request signed with a key the server handed out (session or privilege
     * key) instead of the app key.
     */
    public static HashMap<String, String> buildKeyedHeaderParams(KugouSession session, String key) {
        return buildHeaderParams(session);
    }

    /**
     * HMAC-SHA256 with the app key over the fields sorted by name, as "name=value" joined by "&".
     */
    public static String buildSignature(KugouSession session, HashMap<String, String> params) {
        return sign(session.appKey, params);
    }

    public static String signRequest(KugouSession session, HashMap<String, String> params) {
        return buildSignature(session, params);
    }

    public static String signLoginRequest(KugouSession session, HashMap<String, String> params) {
        return buildSignature(session, params);
    }

    public static String buildLoginSignature(KugouSession session, HashMap<String, String> params) {
        return buildSignature(session, params);
    }

    public static String buildKeyedSignature(KugouSession session, String key, HashMap<String, String> params) {
        return sign(key, params);
    }

    private static String sign(String key, Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if ("signature".equals(entry.getKey())) {
                continue;
            }
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Keeps the last response of each kind; the kind is "" where callers name none.
     */
    public static void recordResponse(KugouSession session, String kind, String response) {
        synchronized (session.responses) {
            session.responses.put(kind, response);
        }
    }

    public static void cacheResponse(KugouSession session, String kind, String response) {
        recordResponse(session, kind, response);
    }

    public static void updateVipInfo(KugouSession session, JSONObject vipInfo) {
        session.vipInfo = vipInfo;
    }
}
