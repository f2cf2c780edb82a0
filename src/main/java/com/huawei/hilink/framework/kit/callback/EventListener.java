/*
 * Handles results pushed through the ICommCallback binder stub, treating each one as an event name
 * plus a data string. Each call logs the event, then acts only when the shared AppContextHelper
 * singleton reports a logged-in, foreground app. In that case it queues a RemoteServiceEventTask
 * on the background executor. For the security-dialog event type it also shows or dismisses a
 * dialog. Last, it posts a "data_mqtt" intent event carrying the event and the data.
 */
package com.huawei.hilink.framework.kit.callback;

import android.text.TextUtils;

import cafebabe.AppContextHelper;
import cafebabe.DialogPresenter;
import cafebabe.AppLogger;
import cafebabe.RefuseCallback;
import cafebabe.RemoteServiceEventTask;
import cafebabe.SecondaryAuthDialogCallback;
import cafebabe.SharedHelpers;
import cafebabe.BackgroundTaskExecutor;
import cafebabe.VerifyInputCallback;
import cafebabe.VerifyRequestCallback;
import cafebabe.VerifyRequestCancelCallback;

import com.huawei.hilink.framework.aidl.ICommCallback;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.securitycontrol.openapi.constants.AuthorizeDialogUiEntity;
import com.huawei.iotplatform.appcommon.securitycontrol.ui.DialogOwnerActivity;
import com.huawei.smarthome.homeservice.RemoteService;

public abstract class EventListener extends ICommCallback.Stub {
    private static final String TAG = "AiLifeCoreMqttReceiver";

    /**
     * 获取事件回调
     *
     * @param event event 事件类型
     * @param data  data 消息
     */
    public abstract void onEvent(String event, String data);

    @Override
    public void onResult(String str, int resultCode, String event, String data) {
        AppLogger.info(true, TAG, "receive : ", event);
        AppContextHelper appContextHelper = AppContextHelper.InstanceHolder.INSTANCE;
        // Events are only handled while logged in and in the foreground.
        if (!appContextHelper.loggedOut && !appContextHelper.isBackground) {
            RemoteService remoteService = RemoteService.getInstance();
            // Queued for every accepted event, whether or not it is a security dialog event. It
            // runs off the calling thread with the same event name and raw data.
            BackgroundTaskExecutor.execute(new RemoteServiceEventTask(remoteService, event, data));
            DialogPresenter presenter = DialogPresenter.INSTANCE;
            if (TextUtils.equals(event, "msg_show_security_event_type")) {
                // A null result, from data that does not parse into the entity, only logs a
                // warning. No dialog changes, but the broadcast below is still posted.
                AuthorizeDialogUiEntity entity = JsonUtil.parseObject(data, AuthorizeDialogUiEntity.class);
                if (entity == null) {
                    AppLogger.warn(true, "hb4", "data is invalid");
                } else {
                    int step = entity.getStep();
                    AppLogger.info(true, "hb4", "parseDialogMessage step : ", step);
                    // Steps 0 to 4 open a dialog, and steps 5 and 6 dismiss one; any other step is
                    // ignored. Steps 1 to 4 pass callbacks that hold the shared presenter and the
                    // step. For example, step 4 shows the verify request dialog with the entity's
                    // title, a confirm callback built with step 4 and a separate cancel callback.
                    switch (step) {
                        case 0:
                            // The over-limit dialog is opened with no callback, so it reports
                            // nothing back to the presenter.
                            DialogOwnerActivity.showOverLimitDialog(null);
                            break;
                        case 1:
                            DialogOwnerActivity.showRequestTipDialog(new SecondaryAuthDialogCallback(presenter, step));
                            break;
                        case 2:
                            DialogOwnerActivity.showRefuseDialog(new RefuseCallback(presenter, step));
                            break;
                        case 3:
                            DialogOwnerActivity.showVerifyInputDialog(entity.getTitle(),
                                new VerifyInputCallback(presenter, step));
                            break;
                        case 4:
                            DialogOwnerActivity.showVerifyRequestDialog(entity.getTitle(),
                                new VerifyRequestCallback(presenter, step), new VerifyRequestCancelCallback(presenter));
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
            // Posted after any dialog handling, for every event that passed the login and
            // foreground check. The extras carry the event under "message" and the unchanged data
            // string under "data".
            SharedHelpers.postIntentEvent("data_mqtt",
                SharedHelpers.intentWithTwoExtras("message", event, "data", data));
        }
    }
}
