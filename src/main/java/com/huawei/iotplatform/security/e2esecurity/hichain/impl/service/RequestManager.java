/*
 * Keeps pending authentication and confirmation requests per caller, keyed by a string built from
 * the caller id and session id, and limits each caller to MAX_REQUEST pending entries. addRequest
 * stores a request and raises the caller's count in mRequestCounters; deleteRequest removes it and
 * lowers the count; getRequest and containsKey look requests up. A caller's counter is removed
 * once its count reaches zero, so each added request needs a matching deleteRequest to free that
 * caller's slot.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service;

import android.text.TextUtils;

import cafebabe.SharedHelpers;

import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.RequestBase;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * management requests of hi-chain authentication and confirmation
 *
 */
public class RequestManager {
    public static final int REQUEST_CAPACITY = 100;

    public static final String TAG = "HichainRequestManager";

    public static RequestManager sInstance = new RequestManager();

    public Map<String, RequestBase> mRequestMap =
            new ConcurrentHashMap<String, RequestBase>(REQUEST_CAPACITY);

    /**
     * Pending-request count per caller id; an entry exists only while its count is above zero.
     */
    public Map<String, AtomicInteger> mRequestCounters =
            new HashMap<String, AtomicInteger>(REQUEST_CAPACITY);

    private static final int MAX_REQUEST = 10;

    /**
     * get requestInfo Instance
     *
     * @return Instance
     */
    public static synchronized RequestManager getInstance() {
        return sInstance;
    }

    /**
     * add requests in the queue
     * @param callerId caller
     * @param request request data
     * @return prompt information
     */
    public int addRequest(String callerId, RequestBase request) {
        // An empty caller id or a null request is refused with the same code used when the limit
        // is reached.
        if (TextUtils.isEmpty(callerId) || (request == null)) {
            return -2147483643;
        }
        String key = SharedHelpers.newBuilder(callerId).append(request.getSessionId()).toString();
        if (containsKey(callerId, request.getSessionId())) {
            return -2147483647;
        }
        AtomicInteger requestCount = new AtomicInteger(1);
        // The put replaces any old counter with a new one at 1 before the limit check, so every
        // branch below must leave the right counter in the map.
        AtomicInteger orig = mRequestCounters.put(callerId, requestCount);
        // A caller with no counter gets its first slot, and its count stays at the 1 just stored.
        if (orig == null) {
            mRequestMap.put(key, request);
            return -2147483642;
        }
        // With 9 pending, the count becomes 10 and the request is accepted; with 10 pending, it
        // goes to the else branch and is refused.
        if (orig.get() < MAX_REQUEST) {
            requestCount.set(orig.get() + 1);
            mRequestMap.put(key, request);
            return -2147483642;
        } else {
            // keep the existing count instead of the reset one
            mRequestCounters.put(callerId, orig);
            return -2147483643;
        }
    }

    /**
     * find a requestID and ownerPkg
     * @param ownerPkg ownerPkg
     * @param sessionId sessionId
     * @return confirmation
     */
    public boolean containsKey(String ownerPkg, String sessionId) {
        if (TextUtils.isEmpty(ownerPkg) || TextUtils.isEmpty(sessionId)) {
            return false;
        }
        String key = SharedHelpers.concatPair(ownerPkg, sessionId);
        return mRequestMap.containsKey(key);
    }

    /**
     * delete request by requestID
     * @param callerId caller
     * @param sessionId sessionId number
     * @return confirmation
     */
    public boolean deleteRequest(String callerId, String sessionId) {
        if (TextUtils.isEmpty(callerId) || TextUtils.isEmpty(sessionId)) {
            return false;
        }

        String key = SharedHelpers.concatPair(callerId, sessionId);
        RequestBase orig = mRequestMap.remove(key);
        if (orig == null) {
            return false;
        }

        AtomicInteger requestCount = mRequestCounters.get(callerId);
        if (requestCount != null) {
            // The count is lowered by storing a new counter rather than changing the shared one,
            // e.g. 3 becomes 2.
            AtomicInteger counter = new AtomicInteger(requestCount.get() - 1);
            if (counter.get() > 0) {
                mRequestCounters.put(callerId, counter);
            } else {
                // When the count drops to 0 the entry is removed, so the caller's next addRequest
                // starts again at 1.
                mRequestCounters.remove(callerId);
            }
            LogUtil.debug(TAG, SharedHelpers.newBuilderPair(callerId, " has ")
                    .append(counter.get()).append(" requests left").toString());
        }
        return true;
    }

    /**
     * find requests through caller and sessionId
     * @param callerId caller
     * @param sessionId sessionId
     * @return DiscoveryRequest
     */
    public RequestBase getRequest(String callerId, String sessionId) {
        if (TextUtils.isEmpty(callerId) || TextUtils.isEmpty(sessionId)) {
            return null;
        }
        String key = new StringBuilder(callerId).append(sessionId).toString();

        return mRequestMap.get(key);
    }
}
