/*
 * A thread that delivers queued Android Messages one at a time: it takes a message, sends it to
 * its target, then waits on LOCK until notifyNextMsg() wakes it for the next one. The constructor
 * starts the thread at once. put() accepts up to 100 pending messages and logs and drops the rest.
 * setRunning(false) clears the flag and interrupts the thread, so a blocked take() or wait()
 * returns and the loop ends.
 */
package com.huawei.smarthome.common.entity.utils;

import android.os.Message;

import cafebabe.AppLogger;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * 消息队列
 *
 */
public class MsgQueue extends Thread {
    public static final String TAG = MsgQueue.class.getSimpleName();

    public static final Object LOCK = new Object();

    public static final int MAX_MSG_NUM = 100;

    /**
     * Bounded at MAX_MSG_NUM (100) entries, which also bounds put().
     */
    public BlockingQueue<Message> mQueue = new ArrayBlockingQueue<>(MAX_MSG_NUM);

    public boolean mIsRunning;

    public MsgQueue(boolean isRunning) {
        mIsRunning = isRunning;
        super.setName(TAG);
        // The thread starts inside the constructor, so run() may begin before the constructor
        // returns.
        start();
    }

    @Override
    public void run() {
        while (mIsRunning) {
            // take() blocks without holding LOCK, so notifyNextMsg() and setRunning() do not wait
            // for a message to arrive.
            Message message = take();
            synchronized (LOCK) {
                if (message != null) {
                    // sendToTarget hands the message to its Handler; the thread then waits under
                    // LOCK for the next notify.
                    message.sendToTarget();
                }
                try {
                    // The flag is rechecked under LOCK, which setRunning also holds, so a stop
                    // that came in during delivery does not leave the thread waiting.
                    if (mIsRunning) {
                        LOCK.wait();
                    }
                } catch (InterruptedException e) {
                    AppLogger.error(true, TAG, "interrupt exception");
                }
            }
        }
    }

    /**
     * 响应前面的消息，调用 LOCK 对象的 notifyAll 方法
     */
    public void notifyNextMsg() {
        synchronized (LOCK) {
            LOCK.notifyAll();
        }
    }

    private Message take() {
        Message item = null;
        try {
            // On interrupt this returns null; the loop skips delivery and rechecks the flag.
            item = mQueue.take();
        } catch (InterruptedException e) {
            AppLogger.error(true, TAG, "interrupt exception");
        }
        return item;
    }

    /**
     * 添加message
     *
     * @param message 待添加的消息
     */
    public void put(Message message) {
        try {
            // If another thread fills the queue between the size check and add(), add throws
            // IllegalStateException, which is caught and logged below.
            if (mQueue.size() < MAX_MSG_NUM) {
                mQueue.add(message);
            } else {
                AppLogger.error(true, TAG, "message queue msg max num= ", MAX_MSG_NUM);
            }
        } catch (IllegalStateException ise) {
            AppLogger.error(true, TAG, "illegal state exception");
        }
    }

    /**
     * 设置运行状态
     *
     * @param isRunning 待设置的运行标识
     */
    public void setRunning(boolean isRunning) {
        synchronized (LOCK) {
            this.mIsRunning = isRunning;
            if (!isRunning) {
                // Wakes the thread from take() or wait() so it sees the cleared flag and exits.
                interrupt();
            }
        }
    }

}
