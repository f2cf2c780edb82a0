package cafebabe;

import com.huawei.smarthome.common.entity.lottery.entity.MessageCenterQueryEntity;
import com.huawei.smarthome.homeservice.manager.push.LauncherDataEntity;

/**
 * The message list requests of the message center pages: a page of messages of a type (all
 * types when none), whatever their read state.
 */
public final class MessageParser {
    private MessageParser() {
    }

    public static void requestMessageList(String type, String pageIndex, boolean showProgress,
        ResultCallback2 callback) {
        MessageCenterManager.getInstance().getMessageListInfo(type, "", pageIndex, callback);
    }

    public static void getMessageList(String type, String pageIndex, boolean needLoading, ResultCallback2 callback) {
        requestMessageList(type, pageIndex, needLoading, callback);
    }

    /**
     * Reads a message center launch (a LauncherDataEntity) into the page to open: messages of type
     * "3" (data assistant) open the detail page with their type and sub id, others the message list.
     * Null when the object is no launcher entity.
     */
    public static MessageCenterQueryEntity parse(Object object) {
        if (!(object instanceof LauncherDataEntity)) {
            return null;
        }
        LauncherDataEntity launcherData = (LauncherDataEntity) object;
        MessageCenterQueryEntity queryEntity = new MessageCenterQueryEntity();
        queryEntity.setType(launcherData.getType());
        queryEntity.setSubId(launcherData.getSubtype());
        boolean isDataAssistant = "3".equals(launcherData.getType());
        queryEntity.setIsDataAssistant(isDataAssistant);
        queryEntity.setClassName(isDataAssistant ? "com.huawei.smarthome.message.activity.MessageCenterDetailActivity"
            : "com.huawei.smarthome.message.activity.MessageCenterListActivity");
        return queryEntity;
    }
}
