/*
 * Implements both CallbackMethods and TaskFeedback, so a single object can serve as both arguments
 * of a task constructor. Each send is parsed as UTF-8 JSON and stored twice: mSent keeps all
 * messages for assertions, while mOutbox is the queue that pump drains to hand messages to the
 * other side. Finish codes, the last finish data, session keys, halt codes and main-looper Handler
 * codes each go into their own public field for tests to inspect.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component;

import android.os.Handler;
import android.os.Looper;

import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.CallbackMethods;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.ConfirmParams;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.interfaces.TaskFeedback;
import com.huawei.iotplatform.security.e2esecurity.local.HiLinkIdBlob;
import com.huawei.iotplatform.security.e2esecurity.local.LocalHiLinkAssetMgmt;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

// One side of a task or request exchange in tests: queues what it sends, records what it is told.
public final class TaskPeer implements CallbackMethods, TaskFeedback {
    public final List<JSONObject> mSent = new ArrayList<>();

    /**
     * pump removes messages from here, while mSent keeps every one for later checks.
     */
    public final List<JSONObject> mOutbox = new ArrayList<>();

    public final List<Integer> mFinished = new ArrayList<>();

    public final List<Integer> mHalted = new ArrayList<>();

    public final List<Integer> mMainThreadCodes = new ArrayList<>();

    public final List<byte[]> mKeys = new ArrayList<>();

    /**
     * Records each message's what; entries appear only after the main looper is idled.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper(), msg -> mMainThreadCodes.add(msg.what));

    /**
     * Holds only the data of the latest finish, copied on arrival.
     */
    public byte[] mFinishedData;

    // delivers queued messages in turn until both sides are quiet
    public static void pump(TaskPeer first, Consumer<JSONObject> firstReceiver, TaskPeer second,
        Consumer<JSONObject> secondReceiver) {
        // Each pass moves at most one message each way. A receiver that replies adds to its own
        // side's outbox, which keeps the loop going; for example, client 35 then server 32803
        // takes two passes.
        while (!first.mOutbox.isEmpty() || !second.mOutbox.isEmpty()) {
            if (!first.mOutbox.isEmpty()) {
                // The receivers are crossed: first's messages go to secondReceiver and second's to
                // firstReceiver.
                secondReceiver.accept(first.mOutbox.remove(0));
            }
            if (!second.mOutbox.isEmpty()) {
                firstReceiver.accept(second.mOutbox.remove(0));
            }
        }
    }

    // sets the local HiLink and temp identities and returns the ones they replace
    public static HiLinkIdBlob[] swapIdentities(HiLinkIdBlob id, HiLinkIdBlob tempId) {
        LocalHiLinkAssetMgmt assets = LocalHiLinkAssetMgmt.getInstance();
        // Returns the previous pair in the order {id, tempId}, the order a tearDown needs to pass
        // them back in.
        HiLinkIdBlob[] old = {assets.mHiLinkIdBlob, assets.mTempHiLinkIdBlob};
        assets.mHiLinkIdBlob = id;
        assets.mTempHiLinkIdBlob = tempId;
        return old;
    }

    public int code(int index) throws Exception {
        return mSent.get(index).getInt("message");
    }

    public int errorCode(int index) throws Exception {
        // Throws JSONException when the message has no payload object or no errorCode.
        return mSent.get(index).getJSONObject("payload").getInt("errorCode");
    }

    @Override
    public ConfirmParams onReceiveRequest(String sessionId, int operationCode) {
        return null;
    }

    @Override
    public boolean onPassThroughDataGenerated(String sessionId, byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            mSent.add(json);
            mOutbox.add(json);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Always reports the send as delivered; this double offers no way to make the transport
        // fail.
        return true;
    }

    @Override
    public void onOperationFinished(String sessionId, int operationCode, int result) {
    }

    @Override
    public void onOperationFinishedWithData(String sessionId, int operationCode, int result, byte[] data) {
    }

    @Override
    public void onSessionKeyReturned(String sessionId, byte[] sessionKey) {
        // Stores a copy, so the recorded key stays intact if the task later clears its own array.
        mKeys.add(sessionKey.clone());
    }

    @Override
    public void onTaskFinished(int resultCode, byte[] resultInfo) {
        mFinished.add(resultCode);
        // resultInfo must not be null here, or clone throws NullPointerException.
        mFinishedData = resultInfo.clone();
    }

    @Override
    public void onTaskHalted(int resultCode) {
        mHalted.add(resultCode);
    }
}
