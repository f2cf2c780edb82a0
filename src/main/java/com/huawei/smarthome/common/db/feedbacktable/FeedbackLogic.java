/*
 * Provides static feedback operations, each of which gets the DatabaseHelper singleton for the
 * application context and hands the work to NewFeedbackTableAdvanced. All four methods hold one
 * class-wide LOCK, so calls from different threads run one at a time. Insert and update call
 * createTable first, so they also work when the table is absent; delete and search do not.
 */
package com.huawei.smarthome.common.db.feedbacktable;

import android.content.Context;

import cafebabe.AppContextHelper;

import java.util.List;

/**
 * 问题反馈的数据库操作类
 *
 */
public final class FeedbackLogic {

    /**
     * A separate lock from DatabaseHelper.LOCK, which guards only the shared connection and its
     * count.
     */
    public static final Object LOCK = new Object();

    /**
     * 删除表中所有的反馈信息
     */
    public static void delete() {
        synchronized (LOCK) {
            Context context = AppContextHelper.getAppContext();
            DatabaseHelper helper = DatabaseHelper.getInstance(context);
            NewFeedbackTableAdvanced.delete(helper);
        }
    }

    /**
     * 将一条数据插入到反馈消息表格中
     *
     * @param feedbackInfo 反馈信息对象
     * @return 插入数据的id
     */
    public static long insert(NewFeedbackInfo feedbackInfo) {
        synchronized (LOCK) {
            Context context = AppContextHelper.getAppContext();
            DatabaseHelper helper = DatabaseHelper.getInstance(context);
            NewFeedbackTableAdvanced.createTable(helper);
            return NewFeedbackTableAdvanced.insert(helper, feedbackInfo);
        }
    }

    /**
     * 查找反馈数据
     *
     * @return 反馈信息列表
     */
    public static List<NewFeedbackInfo> search() {
        synchronized (LOCK) {
            Context context = AppContextHelper.getAppContext();
            DatabaseHelper helper = DatabaseHelper.getInstance(context);
            List<NewFeedbackInfo> list = NewFeedbackTableAdvanced.search(helper);
            return list;
        }
    }

    /**
     * 更新反馈信息
     *
     * @param feedbackInfo NewFeedbackInfo对象
     */
    public static void updateFeedbackInfo(NewFeedbackInfo feedbackInfo) {
        synchronized (LOCK) {
            // Null input returns before any database work, though it still briefly takes the lock.
            if (feedbackInfo == null) {
                return;
            }
            Context context = AppContextHelper.getAppContext();
            DatabaseHelper helper = DatabaseHelper.getInstance(context);
            NewFeedbackTableAdvanced.createTable(helper);
            NewFeedbackTableAdvanced.updateNew(helper, feedbackInfo);
        }
    }
}
