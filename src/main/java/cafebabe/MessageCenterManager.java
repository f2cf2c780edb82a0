/*
 * Turns message-center requests (list, delete, read-status change) into Handler messages, so the
 * service calls run on one background looper instead of the caller's thread. Each public method
 * packs its arguments into a Bundle, puts the BaseResultCallback in msg.obj and posts a what code
 * (1001 list, 1003 delete, 1004 status). MessageCenterHandler unpacks the bundle and calls the
 * matching MessageCenterService method. The shared instance comes from getInstance, whose
 * constructor builds the handler on the looper of the thread from
 * SharedHelpers.startHandlerThread.
 */
package cafebabe;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.smarthome.common.entity.entity.model.cloud.MessageReadEntity;
import com.huawei.smarthome.common.entity.messagecenter.entity.MessageParam;
import com.huawei.smarthome.message.bean.MessageCenterRequestBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心模块Manager
 */

public class MessageCenterManager {
    public static final Object LOCK = new Object();
    public static volatile MessageCenterManager instance;
    public MessageCenterHandler messageHandler;

    public MessageCenterManager() {
        // The handler is bound to this thread's looper, so queued requests run one at a time, in
        // posting order, off the caller's thread.
        HandlerThread handlerThread = SharedHelpers.startHandlerThread("MessageCenterThread");
        messageHandler = new MessageCenterHandler(this, handlerThread.getLooper());
    }

    /**
     * 获取單例
     *
     * @return MessageCenterManager
     */
    public static MessageCenterManager getInstance() {
        // Double-checked locking: the unlocked check skips LOCK once the manager exists. The
        // second check inside LOCK stops two threads that both saw null from each building a
        // manager and its own thread. The volatile field makes the finished object visible to
        // other threads.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new MessageCenterManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取消息列表信息,
     *
     * @param type        消息类型
     * @param readStatus  消息读写状态
     * @param pageIndex   第几页
     * @param callback    返回请求结果
     */
    public void getMessageListInfo(String type, String readStatus, String pageIndex,
        BaseResultCallback callback) {
        // A request without a callback is only logged, because the handler drops any message whose
        // obj is not a BaseResultCallback.
        if (callback == null) {
            AppLogger.error(true, "g65", new Object[]{"getMessageListInfo, callback is null"});
            return;
        }
        // With no handler the list request is dropped without a log, unlike deleteMessageInfo,
        // which logs that case.
        if (messageHandler != null) {
            Bundle bundle = SharedHelpers.bundleTwoStrings("type", type, "readOperation", readStatus);
            bundle.putString("pageIndex", pageIndex);
            // The list asks for 8 items per page; the handler falls back to 20 only when pageSize
            // is absent from the bundle.
            bundle.putInt("pageSize", 8);
            Message message = messageHandler.obtainMessage(1001);
            message.setData(bundle);
            message.obj = callback;
            message.sendToTarget();
        }
    }

    /**
     * 删除消息,
     *
     * @param type     消息类型
     * @param subId    二级标签
     * @param msgIdList 删除列表
     * @param callback 返回请求结果
     */
    public void deleteMessageInfo(String type, String subId, List<String> msgIdList, BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.error(true, "g65", new Object[]{"deleteMessageInfo, callback is null"});
            return;
        }
        if (messageHandler == null) {
            AppLogger.error(true, "g65", new Object[]{"deleteMessageInfo, mMessageCenterHandler == null"});
            return;
        }
        Bundle bundle = SharedHelpers.bundleTwoStrings("type", type, "subId", subId);
        // The ids are copied into an ArrayList so any List can go into the bundle; a null list is
        // left out, so the handler reads a null id list.
        if (msgIdList != null) {
            ArrayList<String> delMsgIdList = new ArrayList<>(msgIdList);
            bundle.putStringArrayList("msgIdList", delMsgIdList);
        }
        Message message = messageHandler.obtainMessage(1003);
        message.obj = callback;
        message.setData(bundle);
        message.sendToTarget();
    }

    /**
     * 改变消息状态
     *
     * @param readEntityList 消息实体
     * @param callback       请求结果
     */
    public void putMessageStatus(ArrayList<MessageReadEntity> readEntityList, BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.error(true, "g65", new Object[]{"putMessageStatus, callback is null"});
            return;
        }
        // The field is read once, so the null check and the send use the same handler.
        Handler handler = messageHandler;
        if (handler != null) {
            Message message = handler.obtainMessage(1004);
            Bundle bundle = new Bundle();
            // A null list is stored as it is; the handler then finds no ArrayList, logs a warning
            // and still calls the service with a null list.
            bundle.putSerializable("readEntity", readEntityList);
            message.obj = callback;
            message.setData(bundle);
            message.sendToTarget();
        }
    }

    /**
     * 消息中心消息处理器，主要针对消息中心的消息处理
     */
    public static class MessageCenterHandler extends WeakHandler {
        public MessageCenterHandler(MessageCenterManager manager, Looper looper) {
            super(manager, looper);
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            // If object or msg is null, the request ends here with a log, and the callback is
            // never invoked.
            if (object == null || msg == null) {
                AppLogger.error(false, "g65",
                        new Object[]{true, "messageCenterManager is null or msg is null, so return"});
                return;
            }
            Bundle context = msg.getData();
            if (context == null) {
                return;
            }
            Object reqCallback = msg.obj;
            // Messages without a BaseResultCallback are dropped, so every sender must set msg.obj.
            if (!(reqCallback instanceof BaseResultCallback)) {
                return;
            }
            // Keys a sender did not set read as empty strings. For example, a status change (1004)
            // carries no type, so type is "". pageSize reads as 20 unless the sender set it, and
            // only the list path sets it (to 8).
            String type = context.getString("type", "");
            String subId = context.getString("subId", "");
            String readStatus = context.getString("readOperation", "");
            String pageIndex = context.getString("pageIndex", "");
            int pageSize = context.getInt("pageSize", 20);
            ArrayList<String> msgIdList = null;
            // If reading the list throws ArrayIndexOutOfBoundsException, the error is logged and
            // msgIdList stays null, which case 1003 passes on unchanged.
            try {
                msgIdList = context.getStringArrayList("msgIdList");
            } catch (ArrayIndexOutOfBoundsException exception) {
                AppLogger.error(true, "g65", new Object[]{"get List error"});
            }
            BaseResultCallback callback = (BaseResultCallback) reqCallback;
            // Each what code maps to one service call. Unknown codes fall to default, and their
            // callback is never invoked.
            switch (msg.what) {
                case 1001:
                    MessageParam param = new MessageParam();
                    param.setReadOperation(readStatus);
                    param.setPageIndex(pageIndex);
                    param.setPageSize(pageSize);
                    if (callback == null) {
                        AppLogger.error(true, "g65", new Object[]{"doGetMessageListInfo, callback is null"});
                        return;
                    }
                    MessageCenterService.getMessageList(type, param, callback, 3);
                    break;
                case 1002:
                    // Only the detail request requires a type; an empty or missing type ends it
                    // with a log and no callback.
                    if (TextUtils.isEmpty(type)) {
                        AppLogger.error(true, "g65", new Object[]{"doGetMessageDetailInfo, type is empty"});
                        return;
                    }
                    if (callback == null) {
                        AppLogger.error(true, "g65", new Object[]{"doGetMessageDetailInfo, callback is null"});
                        return;
                    }
                    MessageCenterRequestBean requestBean = new MessageCenterRequestBean();
                    requestBean.setType(type);
                    requestBean.setSubId(subId);
                    requestBean.setPageIndex(pageIndex);
                    requestBean.setPageSize(pageSize);
                    MessageCenterService.getMessageDetail(requestBean, callback, 3);
                    break;
                case 1003:
                    if (callback == null) {
                        AppLogger.error(true, "g65", new Object[]{"doDeleteMessageInfo, callback is null"});
                        return;
                    }
                    MessageCenterService.deleteMessages(type, subId, msgIdList, callback, 3);
                    break;
                case 1004:
                    ArrayList<MessageReadEntity> readEntityList = null;
                    Serializable serializable = context.getSerializable("readEntity");
                    // Only an ArrayList payload is converted by JsonUtils.castList into
                    // MessageReadEntity items. Anything else, including a null list, leaves
                    // readEntityList null, and the service is still called with it.
                    if (serializable instanceof ArrayList) {
                        readEntityList = JsonUtils.castList(serializable, MessageReadEntity.class);
                    } else {
                        AppLogger.warn(true, "g65", new Object[]{"serializable !instanceof ArrayList, return"});
                    }
                    if (callback == null) {
                        AppLogger.error(true, "g65", new Object[]{"doPutMessageStatus, callback is null"});
                        return;
                    }
                    MessageCenterService.putMessageStatus(readEntityList, callback, 3);
                    break;
                default:
                    break;
            }
        }
    }

}
