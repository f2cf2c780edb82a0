/*
 * Registers one listener for a fixed list of push event names and fans each received event out: to
 * a remote service on a worker thread, to the second-authorization dialogs when the event is the
 * security dialog type, and to the UI as an intent event. register and unregister use the same tag
 * and list, so the same names are added and removed; register skips the global region while
 * unregister does not check it. Events arriving while logged out or in the background are dropped.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.callback.EventListener;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.appcommon.securitycontrol.openapi.constants.AuthorizeDialogUiEntity;
import com.huawei.iotplatform.appcommon.securitycontrol.ui.DialogOwnerActivity;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homeservice.RemoteService;

import java.util.Arrays;
import java.util.List;

/**
 * MQTT 通道接收到的事件
 *
 */
public class MqttEventReceiver extends EventListener {
    /**
     * Serves as both the log tag and the key under which the listener is registered and removed.
     */
    private static final String TAG = "AiLifeCoreMqttReceiver";

    public static EventListener eventListener;

    static {
        // Built once at class load; the same instance is handed to every register call.
        eventListener = new MqttEventReceiver();
    }

    /**
     * Fixed-size list from Arrays.asList, passed unchanged to both register and unregister; its
     * last entry is the one onEvent parses as a dialog message.
     */
    public static List<String> subscribedEvents = Arrays.asList(
            "bindDevice",              // 设备添加
            "deviceAdded",             // 设备添加
            "deviceDeleted",           // 设备删除
            "duplicateLogin",          // 重复登录
            "serviceTokenUpdated",     // 当前token已被更新
            "ruleExecuted",            // 规则事件
            "deviceNameUpdated",       // 设备名称更新
            "deviceMoved",             // 设备移动
            "roomAdded",               // 房间添加
            "roomDeleted",             // 房间删除
            "roomNameUpdated",         // 房间名字更新
            "denial",
            "unsubscribe",
            "addHomeMember",           // 家庭成员被添加
            "deleteHomeMember",        // 家庭成员被删除
            "addHomeDevice",           // 设备被添加到家庭
            "deleteHomeDevice",        // 设备从家庭删除
            "InviteEvent",             // 邀请事件
            "mainHelpUpdate",
            "deviceProfileUpdate",
            "deviceDataChanged",
            "deviceStatus",
            "Security_SyncHiLinkIdSuccess",
            "Security_DeleteDevices",
            "createDevGroup",
            "deleteDevGroup",
            "updateDevGroup",
            "batchBindDevice",
            "batchDeviceStatus",
            "batchDeviceDataChanged",
            "SNSDismissGroup",         // 群解散
            "SNSInviteJoinGroup",      // 邀请入群
            "SNSAgreeJoinGroup",       // 加入群
            "SNSRejectJoinGroup",      // 拒绝加入群
            "SNSDelGroupMember",       // 踢出群成员
            "SNSQuitGroup",            // 离开群
            "SNSAddGroupDevice",       // 加设备
            "SNSDelGroupDevice",       // 删除设备
            "SNSApplyToJoinGroup",     // 申请加入群
            "SNSAllowJoinGroup",       // 允许加入群
            "SNSUnallowJoinGroup",     // 不允许加入群
            "multiHome_dismissHome",                   // 解散家庭
            "multiHome_inviteHomeMember",              // 邀请成员
            "multiHome_agreeJoinHome",                 // 同意加入家庭
            "multiHome_disagreeJoinHome",              // 不同意加入家庭
            "multiHome_agreeJoinHomebyscan",
            "multiHome_quitHome",                      // 退出家庭
            "multiHome_deleteMember",                  // 删除成员
            "multiHome_addDevice",                     // 添加设备
            "multiHome_deleteDevice",                  // 删除设备
            "multiHome_applyJoinHomeBybroadcast",      // 广播模式加入某个家庭
            "multiHome_allowJoinHomeByBroadcast",      // allow广播模式加入某个家庭
            "multiHome_disallowJoinHomeByBroadcast",   // disallow广播模式加入某个家庭
            "msg_show_security_event_type"             // 二次授权的UI消息
    );

    /**
     * 注册 MQTT 事件
     */
    public static void register() {
        // In the global region the listener is never registered, so onEvent receives nothing
        // through this class.
        if (CustCommUtil.isGlobalRegion()) {
            return;
        }
        AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
        // Without a proxy, register and unregister silently do nothing.
        if (proxy != null) {
            proxy.registerEventListener(TAG, subscribedEvents, eventListener);
            LogUtil.info(true, TAG, "registerEventCallback");
        }
    }

    /**
     * 解注册 MQTT 事件
     */
    public static void unregister() {
        AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
        if (proxy != null) {
            proxy.unregisterEventListener(TAG, subscribedEvents);
            LogUtil.info(true, TAG, "unregisterEventCallback");
        }
    }

    @Override
    public void onEvent(String message, String data) {
        LogUtil.info(true, TAG, "receive : ", message);

        AppContextHelper appContext = AppContextHelper.getInstance();
        // Dropped events reach neither the service, the dialogs nor the UI; nothing here queues
        // them for later.
        if (appContext.loggedOut || appContext.isBackground) {
            boolean loggedOut = appContext.loggedOut;
            boolean background = appContext.isBackground;
            return;
        }

        // 通知服务接收数据
        RemoteService service = RemoteService.getInstance();
        // The service gets the raw strings on a pool thread, so its handling may finish after
        // onEvent returns and after the UI event below.
        ThreadPoolUtil.execute(() -> service.handleEvent(message, data));

        // 解析弹窗信息
        DialogPresenter presenter = DialogPresenter.instance;
        if (TextUtils.equals(message, "msg_show_security_event_type")) {
            // data must be JSON for AuthorizeDialogUiEntity; a parse that yields null is only
            // logged, and the event still goes to the UI below.
            AuthorizeDialogUiEntity entity = JsonUtil.parseObject(data, AuthorizeDialogUiEntity.class);
            if (entity == null) {
                LogUtil.warn(true, "hb4", "data is invalid");
            } else {
                int step = entity.getStep();
                LogUtil.info(true, "hb4", "parseDialogMessage step : ", step);
                // Steps 0 to 4 open a dialog, the callbacks tied to the shared presenter and the
                // step number; 5 and 6 close the verify-input and verify-request dialogs; other
                // steps are ignored. For example step 3 shows the verify-input dialog titled with
                // entity.getTitle().
                switch (step) {
                    case 0:
                        // Step 0 passes null, so the over-limit dialog gets no click callback from
                        // here.
                        DialogOwnerActivity.showOverLimitDialog(null);
                        break;
                    case 1:
                        DialogOwnerActivity.showRequestTipDialog(new RequestTipDialogCallback(presenter, step));
                        break;
                    case 2:
                        DialogOwnerActivity.showRefuseDialog(new RefuseDialogCallback(presenter, step));
                        break;
                    case 3:
                        DialogOwnerActivity.showVerifyInputDialog(entity.getTitle(),
                                new VerifyInputDialogCallback(presenter, step));
                        break;
                    case 4:
                        DialogOwnerActivity.showVerifyRequestDialog(entity.getTitle(),
                                new VerifyRequestDialogCallback(presenter, step),
                                new VerifyRequestCancelCallback(presenter));
                        break;
                    case 5:
                        DialogOwnerActivity.dismissVerifyInputDialog();
                        break;
                    case 6:
                        DialogOwnerActivity.dismissVerifyRequestDialog();
                        break;
                    default:
                        break;
                }
            }
        }

        // 通知UI更新数据
        SharedHelpers.postIntentEvent(
                "data_mqtt",
                SharedHelpers.intentWithTwoExtras("message", message, "data", data));
    }
}
