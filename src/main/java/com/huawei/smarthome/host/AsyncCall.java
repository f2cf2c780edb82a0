/*
 * Represents one plugin request whose answer travels back over a Binder that the plugin put into
 * the request Bundle under "_replyBinder". The constructor takes that binder out and turns the
 * remaining extras into JSON params. A subclass implements accept and calls setResult, which lets
 * only the first reply through to sendReply.
 */
package com.huawei.smarthome.host;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.core.util.Consumer;

import cafebabe.ActivityContext;
import cafebabe.Logger2;

import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 异步
 */
public abstract class AsyncCall implements Consumer<JSONObject> {
    /**
     * 回传binder
     */
    public IBinder replyBinder;
    /**
     * 调用参数
     */
    public JSONObject params;
    /**
     * 是否结束
     */
    public AtomicBoolean replied = new AtomicBoolean(false);

    /**
     * With a null extra, both replyBinder and params stay null. Every later reply is then dropped
     * with a warning in sendReply.
     */
    public AsyncCall(Bundle extra) {
        if (extra == null) {
            return;
        }
        /**
         * 插件入参extra中放进了binder
         */
        replyBinder = extra.getBinder("_replyBinder");
        // Removing the key keeps the binder out of params and out of any later use of the same
        // Bundle.
        extra.remove("_replyBinder");
        params = new JSONObject(new ActivityContext(extra).params);
    }

    /**
     * 给插件侧回传消息--支持跨进程
     *
     * @param reply 回传数据
     */
    public void sendReply(Bundle reply) {
        if (replyBinder == null) {
            Logger2.warn(true, "AsyncCall", new Object[]{"onCallback: empty reply binder"});
            return;
        }
        // A dead client's binder is cleared, so later sends return early instead of attempting a
        // transaction.
        if (!replyBinder.isBinderAlive()) {
            Logger2.warn(true, "AsyncCall", new Object[]{"onCallback: client dead"});
            replyBinder = null;
            return;
        }
        Parcel data = Parcel.obtain();
        Parcel nullReply = Parcel.obtain();
        try {
            data.writeInterfaceToken("PluginReplyBinder");
            data.writeBundle(reply);
            // Flags 0 make this a two-way transaction. readException rethrows any exception the
            // plugin side wrote into the reply parcel.
            replyBinder.transact(1, data, nullReply, 0);
            nullReply.readException();
        } catch (RemoteException e) {
            Logger2.error(true, "AsyncCall", new Object[]{"setResult: remote error"});
        } finally {
            // Both parcels are recycled on every path, including after a RemoteException.
            data.recycle();
            nullReply.recycle();
        }
    }

    /**
     * 设置返回数据 -- 供外部调用
     *
     * @param reply 回传数据
     */
    public void setResult(Bundle reply) {
        // compareAndSet lets exactly one reply through even when callers race. The flag is set
        // even if sendReply then drops the reply for lack of a live binder.
        if (replied.compareAndSet(false, true)) {
            sendReply(reply);
        } else {
            Logger2.warn(true, "AsyncCall", new Object[]{"setResult: multiple calls"});
        }
    }
}
