package cafebabe;

import com.huawei.smarthome.common.db.manager.MessageCenterListInfoTableManager;
import com.huawei.smarthome.common.db.table.MessageCenterListInfoTable;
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
        BaseResultCallback callback) {
        MessageCenterManager.getInstance().getMessageListInfo(type, "", pageIndex, callback);
    }

    public static void getMessageList(String type, String pageIndex, boolean needLoading, BaseResultCallback callback) {
        requestMessageList(type, pageIndex, needLoading, callback);
    }

    /**
     * Reads a message center launch into the page to open: messages of type "3" (data assistant)
     * open the detail page with their type and sub id, others the message list. The launch is a
     * LauncherDataEntity, or the answer of the message list refresh a data assistant push waits on
     * (ServiceDataCallback): then the refreshed data assistant row gives the type and sub id, and
     * without one the message list opens.
     */
    public static MessageCenterQueryEntity parse(Object object) {
        String type;
        String subId;
        if (object instanceof LauncherDataEntity) {
            type = ((LauncherDataEntity) object).getType();
            subId = ((LauncherDataEntity) object).getSubtype();
        } else {
            MessageCenterListInfoTable row = ListUtils.getFirstElement(new MessageCenterListInfoTableManager().get("3"));
            type = row == null ? null : row.getType();
            subId = row == null ? null : row.getSubId();
        }
        MessageCenterQueryEntity queryEntity = new MessageCenterQueryEntity();
        queryEntity.setType(type);
        queryEntity.setSubId(subId);
        boolean isDataAssistant = "3".equals(type);
        queryEntity.setIsDataAssistant(isDataAssistant);
        queryEntity.setClassName(isDataAssistant ? "com.huawei.smarthome.message.activity.MessageCenterDetailActivity"
            : "com.huawei.smarthome.message.activity.MessageCenterListActivity");
        return queryEntity;
    }
}
