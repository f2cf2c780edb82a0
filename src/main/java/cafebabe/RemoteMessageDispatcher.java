/*
 * Receives event strings from a remote service through a registered callback, moves them onto a
 * dedicated handler thread and turns them into typed app events. The callback wraps each of its
 * three event kinds in a Message, with the text under "data" and a what code. MessageHandler then
 * parses MQTT control responses, resource messages and app-state names, and routes each notify or
 * event type to one of the dispatcher's send, dispatch or deal methods. Those methods parse the
 * body into an entity, sometimes fill it in from the local database or device profile, and publish
 * it under the "entity_key" extra through SharedHelpers, EventBus or a local broadcast. The
 * handler, callback, service proxy and dispatcher are static and are set up once by getInstance.
 */
package cafebabe;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.DeviceDataChangeEntity;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.hilink.framework.kit.entity.event.ControlResponse;
import com.huawei.hilink.framework.kit.entity.event.DeleteDeviceGroupMqttEntity;
import com.huawei.hilink.framework.kit.entity.event.MemberInviteMqttEntity;
import com.huawei.hilink.framework.kit.entity.event.MemberMqttEntity;
import com.huawei.hilink.framework.kit.entity.event.MqttResHeaderEntity;
import com.huawei.hilink.framework.kit.entity.event.OtherSharedDeviceMqttEntity;
import com.huawei.hilink.framework.kit.entity.event.RoomMemberInfo;
import com.huawei.hilink.framework.kit.entity.event.UpdateDeviceGroupMqttEntity;
import com.huawei.hilink.framework.kit.entity.rule.RuleEventObject;
import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.hilink.framework.kit.utils.RuleParseUtil;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceProfileManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.HiLinkCloudPushEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.RoomMqttEntity;
import com.huawei.smarthome.common.entity.entity.model.home.DevicePluginEntityModel;
import com.huawei.smarthome.common.entity.entity.model.remote.HiLinkNewDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.remote.HiLinkResMsgEntity;
import com.huawei.smarthome.common.entity.entity.model.remote.HiLinkWanStatusEntity;
import com.huawei.smarthome.hilink.entity.entity.model.DevicePluginInfo;
import com.huawei.smarthome.hilink.entity.entity.model.PluginWebSocketUpdateEntityModel;
import com.huawei.smarthome.hilink.entity.entity.model.WebSocketResponModel;
import com.huawei.smarthome.hilink.entity.entity.model.WiFiAbfaOutputEntityModel;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton: all state lives in static fields, and the instance itself holds no
 * fields, so it mainly serves as the receiver for the dispatch methods called from MessageHandler.
 */
public class RemoteMessageDispatcher {
    /**
     * Handler bound to the background thread created in getInstance; it stays null until that
     * first call, and onMessage drops every event while it is null.
     */
    public static Handler handler;

    /**
     * Proxy kept only when getInstance first runs with a non-null service; later calls never
     * replace it.
     */
    public static RemoteServiceProxy remoteService;

    /**
     * Volatile so a thread that reads it outside the lock sees a fully assigned reference; all
     * writes happen inside the lock in getInstance.
     */
    public static volatile RemoteMessageDispatcher instance = null;

    /**
     * Monitor guarding the one-time creation of the instance, the callback registration and the
     * handler thread.
     */
    public static final Object lock = new Object();

    /**
     * Callback handed to the remote service; it only repackages events into Messages, so its own
     * thread is not held up by parsing, which happens on the handler thread.
     */
    public static RemoteCallbackStub remoteCallback = new RemoteCallbackStub.Stub() {
        // Runs on whatever thread the remote side calls in on, and does no work beyond building a
        // Message for the handler.
        @Override
        public void onMessage(String eventType, String data) throws RemoteException {
            // An event with no type or no data is ignored before any Message is built.
            if (ListUtils.isEmpty("x84", eventType, data)) {
                return;
            }

            // Guards against events arriving before getInstance has created the handler; such
            // events are lost, not queued.
            if (ListUtils.isEmpty("x84", eventType, handler)) {
                return;
            }

            Message msg;
            // Each known event kind becomes a Message with the same Bundle layout and only the
            // what code differs, so MessageHandler can read "data" the same way for all three.
            switch (eventType) {
                case "remote_mqtt_msg":
                    msg = handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("data", data);
                    msg.setData(bundle);
                    msg.what = 1;
                    // sendToTarget queues the Message on the handler's looper, so handling happens
                    // in arrival order on the background thread.
                    msg.sendToTarget();
                    break;
                case "remote_hilink_msg":
                    msg = handler.obtainMessage();
                    Bundle hilinkBundle = new Bundle();
                    hilinkBundle.putString("data", data);
                    msg.setData(hilinkBundle);
                    msg.what = 2;
                    msg.sendToTarget();
                    break;
                case "remote_app_msg":
                    msg = handler.obtainMessage();
                    Bundle appBundle = new Bundle();
                    appBundle.putString("data", data);
                    msg.setData(appBundle);
                    msg.what = 3;
                    msg.sendToTarget();
                    break;
                // Unknown event kinds are dropped without a log entry.
                default:
            }
        }

        // Tells the remote service which event kinds to deliver; the three names match the three
        // cases in onMessage, and a new list is built on each call.
        @Override
        public List<String> getEventTypes() throws RemoteException {
            List<String> eventTypes = new ArrayList<>(3);
            eventTypes.add("remote_mqtt_msg");
            eventTypes.add("remote_hilink_msg");
            eventTypes.add("remote_app_msg");
            return eventTypes;
        }
    };

    /**
     * Only the first call does any setup: it builds the instance, registers the callback with the
     * given service and starts the handler thread; every later call just returns the same instance
     * and ignores its argument.
     */
    public static RemoteMessageDispatcher getInstance(RemoteServiceProxy service) {
        synchronized (lock) {
            // The null check runs inside the lock, so two threads racing on the first call still
            // create one instance and register the callback once.
            if (instance == null) {
                RemoteMessageDispatcher newInstance = new RemoteMessageDispatcher();
                instance = newInstance;
                // A null service on the first call means no callback is ever registered by this
                // method, since later calls skip this block.
                if (service != null) {
                    try {
                        remoteService = service;
                        // remoteService is assigned before registerCallback, so it stays set even
                        // when registration throws and only a log line records the failure.
                        service.registerCallback(remoteCallback);
                    } catch (RemoteException e) {
                        Logger2.error(true, "x84", new Object[]{" RemoteException error"});
                    }
                }

                // The handler is created after registration, so any event the service delivers
                // between these two steps finds a null handler and is dropped in onMessage.
                if (handler == null) {
                    HandlerThread handlerThread = new HandlerThread("LocalDataMangerThread");
                    handlerThread.start();
                    // The looper comes from the newly started thread, so handleMessage always runs
                    // on this one background thread, not the main thread.
                    handler = new MessageHandler(instance, handlerThread.getLooper());
                }
            }
            return instance;
        }
    }

    /**
     * Handles remote messages: what 1 is an MQTT message, 2 a HiLink message, 3 an app message.
     */
    public static class MessageHandler extends WeakHandler {
        /**
         * Passes the dispatcher and looper to WeakHandler, which hands the dispatcher back as the
         * first argument of handleMessage.
         */
        public MessageHandler(RemoteMessageDispatcher dispatcher, Looper looper) {
            super(dispatcher, looper);
        }

        /**
         * Splits work by what code: 1 decodes a ControlResponse and branches on its header notify
         * type, 2 decodes a HiLinkResMsgEntity and branches on its event type, and 3 passes the
         * raw string to handleAppMsg.
         */
        @Override
        public void handleMessage(Object o, Message message) {
            // The cast assumes WeakHandler returns the object given to the constructor; if that
            // object is gone the check below logs and stops.
            RemoteMessageDispatcher dispatcher = (RemoteMessageDispatcher) o;
            if (ListUtils.isEmpty("x84", dispatcher, message)) {
                Logger2.error(false, "x84", new Object[]{"data handle object or msg is null!"});
            } else {
                Bundle data = message.getData();
                // Messages without a Bundle or with an empty "data" string are dropped quietly,
                // before the what code is looked at.
                if (data != null) {
                    String msg = data.getString("data");
                    if (TextUtils.isEmpty(msg)) {
                        return;
                    }

                    switch (message.what) {
                        // Every branch of this case ends in a return, so control never falls into
                        // case 2.
                        case 1:
                            if (ListUtils.isEmpty("x84", dispatcher, msg)) {
                                return;
                            }

                            // The message must parse to a ControlResponse whose header carries a
                            // non-empty notify type and whose body is non-empty; a failure at any
                            // step drops the message.
                            ControlResponse controlResponse = JsonUtil3.parseObject(msg, ControlResponse.class);
                            if (controlResponse == null) {
                                return;
                            }

                            MqttResHeaderEntity header = controlResponse.getHeader();
                            if (header == null) {
                                return;
                            }

                            String notifyType = header.getNotifyType();
                            if (TextUtils.isEmpty(notifyType)) {
                                return;
                            }

                            if (ListUtils.isEmpty("x84", notifyType, controlResponse)) {
                                return;
                            }

                            if (TextUtils.isEmpty(controlResponse.getBody())) {
                                return;
                            }

                            // The body is a JSON string that each handler below parses again into
                            // the entity type it needs.
                            String body = controlResponse.getBody();
                            // notifyType is matched in a chain of switches: each default checks
                            // the string again and moves to the next switch, and a type matched by
                            // none reaches the innermost default and returns without publishing
                            // anything.
                            switch (notifyType) {
                                // Plain device events go through dispatchDeviceEvent with isMqtt
                                // true, which only changes the wording of the status log line.
                                case "deviceAdded":
                                    dispatcher.dispatchDeviceEvent("device_Added", body, true);
                                    return;
                                case "deviceDeleted":
                                    dispatcher.dispatchDeviceEvent("device_Deleted", body, true);
                                    return;
                                // Command responses attach the whole ControlResponse, header
                                // included, not only the body.
                                case "commandRsp":
                                    Intent intent = new Intent();
                                    intent.putExtra("entity_key", controlResponse);
                                    // This is a plain substring test: a body containing "Token"
                                    // anywhere, for example inside a field value, selects the
                                    // token event name.
                                    if (body.contains("Token")) {
                                        SharedHelpers.postIntentEvent("cmmandRsp_Token", intent);
                                        return;
                                    } else {
                                        SharedHelpers.postIntentEvent("cmmandRsp", intent);
                                        return;
                                    }
                                case "bindDevice":
                                    dispatcher.dispatchDeviceEvent("bind_Device", body, true);
                                    return;
                                case "bindDeviceFailed":
                                    dispatcher.dispatchDeviceEvent("bind_Device_Failed", body, true);
                                    return;
                                case "deviceStatus":
                                    dispatcher.dispatchDeviceEvent("device_Status", body, true);
                                    return;
                                // Data changes are published first as a report, then the same body
                                // is scanned again for blocked-device events.
                                case "deviceDataChanged":
                                    // Report type 2 means dispatchDeviceReport skips the
                                    // service-type fill, which only runs for type 1.
                                    dispatcher.dispatchDeviceReport("device_Data_Changed", body, 2);
                                    // A second independent parse of the body; if it fails, the
                                    // report above has already been sent and only the scan is
                                    // skipped.
                                    HiLinkDeviceEntity deviceEntityModel = JsonUtil3.parseObject(body, AiLifeDeviceEntity.class);
                                    if (deviceEntityModel == null) {
                                        return;
                                    }

                                    String deviceId = deviceEntityModel.getDeviceId();
                                    if (TextUtils.isEmpty(deviceId)) {
                                        return;
                                    }

                                    // Each service's data field is itself a JSON string, decoded
                                    // per service in the loop below.
                                    List<ServiceEntity> list = deviceEntityModel.getServices();
                                    if (list == null) {
                                        return;
                                    }

                                    // Null services and services whose data does not parse are
                                    // skipped one by one, so a single bad entry does not stop the
                                    // rest.
                                    for (ServiceEntity serviceEntity : list) {
                                        if (serviceEntity == null) {
                                            continue;
                                        } else {
                                            String remoteData = serviceEntity.getData();
                                            HiLinkCloudPushEntity cloudPushEntity = JsonUtil3.parseObject(remoteData, HiLinkCloudPushEntity.class);
                                            if (cloudPushEntity == null) {
                                                continue;
                                            } else {
                                                HiLinkCloudPushEntity.EventBean eventBean = cloudPushEntity.getEvent();
                                                // Only an event with msgType equal to 5 produces a
                                                // WiFiAbfaOutputEntityModel, built from the outer
                                                // device id plus the event's blockMac and time.
                                                if (eventBean != null && eventBean.getMsgType() == 5) {
                                                    WiFiAbfaOutputEntityModel abfaEntity = new WiFiAbfaOutputEntityModel();
                                                    abfaEntity.setDeviceId(deviceId);
                                                    abfaEntity.setBlockMac(eventBean.getBlockMac());
                                                    abfaEntity.setTime(eventBean.getTime());
                                                    // An entry with no blockMac is skipped, so with
                                                    // three matching services and one empty blockMac,
                                                    // two "wifi_abfa" events are posted.
                                                    if (TextUtils.isEmpty(abfaEntity.getBlockMac())) {
                                                        continue;
                                                    }

                                                    Intent intent2 = new Intent();
                                                    intent2.putExtra("entity_key", abfaEntity);
                                                    SharedHelpers.postIntentEvent("wifi_abfa", intent2);
                                                }
                                            }
                                        }
                                    }
                                    return;
                                default:
                                    if (StringUtils2.isEmptyString(notifyType)) {
                                        return;
                                    }

                                    switch (notifyType) {
                                        case "ruleExecuted":
                                            // A ruleExecuted body must be a JSON object; its
                                            // "eventObject" field is passed on as a string and
                                            // dispatchRuleResult drops it if it is absent.
                                            JSONObject ruleObject = JsonUtil3.parseJsonObject(body);
                                            if (ruleObject == null) {
                                                return;
                                            }

                                            dispatcher.dispatchRuleResult(ruleObject.getString("eventObject"));
                                            return;
                                        // Room events share sendRoomEvent; the notify type doubles
                                        // as the published event name.
                                        case "roomAdded":
                                            dispatcher.sendRoomEvent("roomAdded", body);
                                            return;
                                        case "roomDeleted":
                                            dispatcher.sendRoomEvent("roomDeleted", body);
                                            return;
                                        case "roomNameUpdated":
                                            dispatcher.sendRoomEvent("roomNameUpdated", body);
                                            return;
                                        case "addHomeMember":
                                            dispatcher.sendMemberEvent("addHomeMember", body);
                                            return;
                                        case "deleteHomeMember":
                                            dispatcher.sendMemberEvent("deleteHomeMember", body);
                                            return;
                                        // Shared-device notices use the same name for the
                                        // published event, and are posted even when the body fails
                                        // to parse.
                                        case "addHomeDevice":
                                            dispatcher.sendOtherSharedDeviceEvent("addHomeDevice", body);
                                            return;
                                        case "deleteHomeDevice":
                                            dispatcher.sendOtherSharedDeviceEvent("deleteHomeDevice", body);
                                            return;
                                        // These two types carry room-member data and are turned
                                        // into a partial device entity by dispatchRoomMemberEvent.
                                        case "deviceMoved":
                                            dispatcher.dispatchRoomMemberEvent("deviceMoved", body);
                                            return;
                                        case "deviceNameUpdated":
                                            dispatcher.dispatchRoomMemberEvent("deviceNameUpdated", body);
                                            return;
                                        case "InviteEvent":
                                            // The body is expected to be a JSON array of
                                            // invitations; an empty or unparsable array is logged
                                            // and dropped.
                                            List inviteList = JsonUtil3.parseArray(body, MemberInviteMqttEntity.class);
                                            if (StringUtils2.isListEmpty(inviteList)) {
                                                Logger2.warn(true, "x84", new Object[]{"invite member event arrive with no valid info."});
                                                return;
                                            }

                                            // The parsed list is copied into an ArrayList, which
                                            // lets the extra go in through the Serializable
                                            // overload of putExtra.
                                            ArrayList memberInfoArrayList = new ArrayList();
                                            memberInfoArrayList.addAll(inviteList);
                                            Logger2.info(true, "x84", new Object[]{"invite member event arrive, size is ", Integer.valueOf(memberInfoArrayList.size())});
                                            Intent intent3 = new Intent();
                                            intent3.putExtra("entity_key", memberInfoArrayList);
                                            SharedHelpers.postIntentEvent("inviteEvent", intent3);
                                            return;
                                        default:
                                            if (StringUtils2.isEmptyString(notifyType)) {
                                                return;
                                            }

                                            switch (notifyType) {
                                                case "createDevGroup":
                                                case "deleteDevGroup":
                                                case "updateDevGroup":
                                                    // A group notice with an empty body is dropped
                                                    // before anything is logged.
                                                    if (TextUtils.isEmpty(notifyType) || TextUtils.isEmpty(body)) {
                                                        return;
                                                    }

                                                    ErrorLogger.log(true, "x84", new Object[]{"The AiLifeApp receive mqttMsg ", notifyType});
                                                    Intent groupIntent = new Intent();
                                                    String groupEventType = "";
                                                    // Each group type parses the body into its own
                                                    // entity class and gets its own published name; the
                                                    // entity is attached even if parsing gives null.
                                                    switch (notifyType) {
                                                        case "createDevGroup":
                                                            groupIntent.putExtra("entity_key", JsonUtil3.parseObject(body, AiLifeDeviceEntity.class));
                                                            groupEventType = "create_Device_Group";
                                                            break;
                                                        case "deleteDevGroup":
                                                            groupIntent.putExtra("entity_key", JsonUtil3.parseObject(body, DeleteDeviceGroupMqttEntity.class));
                                                            groupEventType = "delete_Device_Group";
                                                            break;
                                                        case "updateDevGroup":
                                                            groupIntent.putExtra("entity_key", JsonUtil3.parseObject(body, UpdateDeviceGroupMqttEntity.class));
                                                            groupEventType = "update_Device_Group";
                                                            break;
                                                        default:
                                                            Logger2.warn(true, "x84", new Object[]{"invalid eventType"});
                                                            return;
                                                    }

                                                    Logger2.info(true, "x84", new Object[]{"publish device group message ", groupEventType});
                                                    // Group events are dispatched through EventBus, the
                                                    // same route dispatchDeviceEvent uses, not through
                                                    // SharedHelpers.
                                                    EventBus.dispatch(new EventBus.Event2(groupEventType, groupIntent));
                                                    return;
                                                // The SNS group notices are forwarded as the raw
                                                // body string under their own names, without
                                                // parsing.
                                                case "SNSInviteJoinGroup":
                                                    dispatcher.sendHomeStringEvent("SNSInviteJoinGroup", body);
                                                    return;
                                                case "SNSAgreeJoinGroup":
                                                    dispatcher.sendHomeStringEvent("SNSAgreeJoinGroup", body);
                                                    return;
                                                case "SNSRejectJoinGroup":
                                                    dispatcher.sendHomeStringEvent("SNSRejectJoinGroup", body);
                                                    return;
                                                case "SNSAddGroupDevice":
                                                    dispatcher.sendHomeStringEvent("SNSAddGroupDevice", body);
                                                    return;
                                                case "SNSDelGroupDevice":
                                                    dispatcher.sendHomeStringEvent("SNSDelGroupDevice", body);
                                                    return;
                                                case "SNSApplyToJoinGroup":
                                                    dispatcher.sendHomeStringEvent("SNSApplyToJoinGroup", body);
                                                    return;
                                                case "SNSAllowJoinGroup":
                                                    dispatcher.sendHomeStringEvent("SNSAllowJoinGroup", body);
                                                    return;
                                                case "SNSUnallowJoinGroup":
                                                    dispatcher.sendHomeStringEvent("SNSUnallowJoinGroup", body);
                                                    return;
                                                case "SNSDismissGroup":
                                                    dispatcher.sendHomeStringEvent("SNSDismissGroup", body);
                                                    return;
                                                case "SNSQuitGroup":
                                                    dispatcher.sendHomeStringEvent("SNSQuitGroup", body);
                                                    return;
                                                case "SNSDelGroupMember":
                                                    dispatcher.sendHomeStringEvent("SNSDelGroupMember", body);
                                                    return;
                                                default:
                                                    if (StringUtils2.isEmptyString(notifyType)) {
                                                        return;
                                                    }

                                                    // Batch notices go to the deal methods, which write
                                                    // to the device store and post the raw body.
                                                    switch (notifyType) {
                                                        case "batchDeviceStatus":
                                                            dispatcher.dealBatchDeviceStatus(body);
                                                            return;
                                                        case "batchDeviceDataChanged":
                                                            dispatcher.dealBatchDeviceDataChanged(body);
                                                            return;
                                                        case "batchBindDevice":
                                                            dispatcher.dealBatchBindDevice(body);
                                                            return;
                                                        default:
                                                            if (StringUtils2.isEmptyString(notifyType)) {
                                                                return;
                                                            }

                                                            // Multi-home notices, like the SNS ones, are
                                                            // forwarded unparsed under the notify type name.
                                                            switch (notifyType) {
                                                                case "multiHome_applyJoinHomeBybroadcast":
                                                                    dispatcher.sendHomeStringEvent("multiHome_applyJoinHomeBybroadcast", body);
                                                                    return;
                                                                case "multiHome_allowJoinHomeByBroadcast":
                                                                    dispatcher.sendHomeStringEvent("multiHome_allowJoinHomeByBroadcast", body);
                                                                    return;
                                                                case "multiHome_agreeJoinHomebyscan":
                                                                    dispatcher.sendHomeStringEvent("multiHome_agreeJoinHomebyscan", body);
                                                                    return;
                                                                case "multiHome_agreeJoinHome":
                                                                    dispatcher.sendHomeStringEvent("multiHome_agreeJoinHome", body);
                                                                    return;
                                                                case "multiHome_disagreeJoinHome":
                                                                    dispatcher.sendHomeStringEvent("multiHome_disagreeJoinHome", body);
                                                                    return;
                                                                case "multiHome_inviteHomeMember":
                                                                    dispatcher.sendHomeStringEvent("multiHome_inviteHomeMember", body);
                                                                    return;
                                                                case "multiHome_addDevice":
                                                                    dispatcher.sendHomeStringEvent("multiHome_addDevice", body);
                                                                    return;
                                                                case "multiHome_deleteDevice":
                                                                    dispatcher.sendHomeStringEvent("multiHome_deleteDevice", body);
                                                                    return;
                                                                case "multiHome_dismissHome":
                                                                    dispatcher.sendHomeStringEvent("multiHome_dismissHome", body);
                                                                    return;
                                                                case "multiHome_quitHome":
                                                                    dispatcher.sendHomeStringEvent("multiHome_quitHome", body);
                                                                    return;
                                                                case "multiHome_deleteMember":
                                                                    dispatcher.sendHomeStringEvent("multiHome_deleteMember", body);
                                                                    return;
                                                                case "multiHome_disallowJoinHomeByBroadcast":
                                                                    dispatcher.sendHomeStringEvent("multiHome_disallowJoinHomeByBroadcast", body);
                                                                    return;
                                                                default:
                                                                    return;
                                                            }
                                                    }
                                            }
                                    }
                            }
                        // Case 2 stops only if the message does not parse or has no event type; an
                        // empty payload skips the type switch but still reaches the logging and
                        // the plugin-status broadcast below.
                        case 2:
                            HiLinkResMsgEntity resMsgEntity = JsonUtil3.parseObject(msg, HiLinkResMsgEntity.class);
                            if (resMsgEntity == null) {
                                return;
                            }

                            String eventType = resMsgEntity.getEventType();
                            if (TextUtils.isEmpty(eventType)) {
                                return;
                            }

                            String payload = resMsgEntity.getPayload();
                            // The per-type handling runs only when both the event type and payload
                            // are non-empty.
                            if (!ListUtils.isEmpty("x84", eventType, payload)) {
                                Logger2.warn(true, "x84", new Object[]{"handleHilinkMsg type is :", eventType});
                                switch (eventType) {
                                    // A new device announcement is published as a
                                    // HiLinkNewDeviceEntity, and only if the payload parses.
                                    case "deviceNew":
                                        HiLinkNewDeviceEntity newDeviceEntity = JsonUtil3.parseObject(payload, HiLinkNewDeviceEntity.class);
                                        if (newDeviceEntity != null) {
                                            Intent intent4 = new Intent();
                                            intent4.putExtra("entity_key", newDeviceEntity);
                                            SharedHelpers.postIntentEvent("device_New", intent4);
                                            break;
                                        }
                                        break;
                                    // isMqtt false only changes the status log wording in
                                    // dispatchDeviceEvent.
                                    case "deviceStatus":
                                        dispatcher.dispatchDeviceEvent("device_Status", payload, false);
                                        break;
                                    case "deviceDataChanged":
                                        if (payload == null) {
                                            break;
                                        }

                                        // A payload containing both substrings "rule" and
                                        // "actionResults" is taken to be a rule result and never
                                        // becomes a device report; the check is on raw text, not
                                        // on parsed fields.
                                        if (payload.contains("rule") && payload.contains("actionResults")) {
                                            JSONObject jsonObject = JsonUtil3.parseJsonObject(payload);
                                            if (jsonObject == null) {
                                                break;
                                            }

                                            try {
                                                // Only the first element of "services" is read, and
                                                // its "data.event" string goes to
                                                // dispatchRuleResult; a missing array, first element
                                                // or data object ends the case with nothing
                                                // published.
                                                JSONArray servicesArray = jsonObject.getJSONArray("services");
                                                if (!ListUtils.isAnyEmpty("x84", servicesArray)) {
                                                    JSONObject servicesObject = servicesArray.getJSONObject(0);
                                                    if (servicesObject == null) {
                                                        break;
                                                    }

                                                    JSONObject dataObject = servicesObject.getJSONObject("data");
                                                    if (dataObject == null) {
                                                        break;
                                                    }

                                                    dispatcher.dispatchRuleResult(dataObject.getString("event"));
                                                }
                                            } catch (JSONException e) {
                                                Logger2.error(true, "x84", new Object[]{"JSONException"});
                                            }
                                            break;
                                        }

                                        // Ordinary data changes use report type 1, which lets
                                        // dispatchDeviceReport fill in missing service types from
                                        // the device profile.
                                        dispatcher.dispatchDeviceReport("device_Data_Changed", payload, 1);

                                        break;
                                    case "wanStatus":
                                        HiLinkWanStatusEntity wanStatusEntity = JsonUtil3.parseObject(payload, HiLinkWanStatusEntity.class);
                                        if (wanStatusEntity != null) {
                                            Intent intent4 = new Intent();
                                            intent4.putExtra("entity_key", wanStatusEntity);
                                            SharedHelpers.postIntentEvent("wan_Status", intent4);
                                        }
                                        break;
                                    // The payload text decides the model: if it contains "devices"
                                    // it is read as a DevicePluginEntityModel and posted as
                                    // "device_bundle_new", otherwise as a DevicePluginInfo posted
                                    // as "device_new_plugin".
                                    case "bundleNew":
                                        if (payload == null) {
                                            break;
                                        }

                                        if (payload.contains("devices")) {
                                            DevicePluginEntityModel pluginEntityModel = JsonUtil3.parseObject(payload, DevicePluginEntityModel.class);
                                            if (pluginEntityModel != null) {
                                                Intent intent5 = new Intent();
                                                intent5.putExtra("entity_key", pluginEntityModel);
                                                SharedHelpers.postIntentEvent("device_bundle_new", intent5);
                                            }
                                        } else {
                                            DevicePluginInfo messageModel = JsonUtil3.parseObject(payload, DevicePluginInfo.class);
                                            if (messageModel != null) {
                                                Intent intent5 = new Intent();
                                                intent5.putExtra("entity_key", messageModel);
                                                SharedHelpers.postIntentEvent("device_new_plugin", intent5);
                                            }
                                        }
                                        break;
                                    // The payload is already in output form here, unlike the MQTT
                                    // path that builds it from a cloud push event.
                                    case "wifiabfa":
                                        WiFiAbfaOutputEntityModel entity = JsonUtil3.parseObject(payload, WiFiAbfaOutputEntityModel.class);
                                        if (entity == null) {
                                            break;
                                        }

                                        Intent intent6 = new Intent();
                                        intent6.putExtra("entity_key", entity);
                                        SharedHelpers.postIntentEvent("wifi_abfa", intent6);
                                        break;
                                    // Download and install progress share one published name, and
                                    // the type string set on the model ("downLoad" or "install")
                                    // is what tells receivers which one it is.
                                    case "downloadStatus":
                                        PluginWebSocketUpdateEntityModel statusModel = JsonUtil3.parseObject(payload, PluginWebSocketUpdateEntityModel.class);
                                        if (statusModel != null) {
                                            statusModel.setType("downLoad");
                                            Intent statusIntent = new Intent();
                                            statusIntent.putExtra("entity_key", statusModel);
                                            SharedHelpers.postIntentEvent("device_plugin_install_status", statusIntent);
                                        }
                                        break;
                                    case "installStatus":
                                        PluginWebSocketUpdateEntityModel installModel = JsonUtil3.parseObject(payload, PluginWebSocketUpdateEntityModel.class);
                                        if (installModel != null) {
                                            installModel.setType("install");
                                            Intent installIntent = new Intent();
                                            installIntent.putExtra("entity_key", installModel);
                                            SharedHelpers.postIntentEvent("device_plugin_install_status", installIntent);
                                        }
                                        break;
                                    default:
                                }
                            }

                            // The steps from here on run for every case-2 message that got past
                            // the event-type check, whether or not the switch above published
                            // anything.
                            Logger2.warn(true, "x84", new Object[]{"sendWebSocketData eventType = ", eventType});
                            // Plugin progress is also sent a second way: a local broadcast
                            // carrying a WebSocketResponModel, plus a CoapIpHelper event with the
                            // whole message serialized back to JSON.
                            if (TextUtils.equals("downloadStatus", eventType) || TextUtils.equals("installStatus", eventType)) {
                                WebSocketResponModel model = new WebSocketResponModel();
                                model.setMethod(resMsgEntity.getMethod());
                                model.setModule(resMsgEntity.getModule());
                                model.setEventType(resMsgEntity.getEventType());
                                model.setTimestamp(resMsgEntity.getTimestamp());
                                // The payload is parsed again for this model, so the type string
                                // set in the switch above is not carried over here.
                                PluginWebSocketUpdateEntityModel updateModel = JsonUtil3.parseObject(resMsgEntity.getPayload(), PluginWebSocketUpdateEntityModel.class);
                                model.setPluginUpdateMessage(updateModel);
                                Intent intent4 = new Intent();
                                intent4.putExtra("downLoadResult", model);
                                intent4.putExtra("Status", "webSocketResult");
                                intent4.setAction("pluginStatus_changed");
                                // The local broadcast goes only to receivers in this app process
                                // registered for the "pluginStatus_changed" action.
                                LocalBroadcastManager.getInstance(AppContextHelper.getAppContext()).sendBroadcast(intent4);
                                CoapIpHelper.sendEvent("pluginStatus_changed_hilink", "broadcastType", JSON.toJSONString(resMsgEntity));
                            }
                            // Called with the same fixed arguments after every case-2 message that
                            // gets this far.
                            HiCarCryptoUtils.dispatchLongEvent(3004L, 0L);
                            return;
                        // For app messages the "data" string is itself the event name, not JSON.
                        case 3:
                            dispatcher.handleAppMsg(msg);
                            return;
                        default:
                            return;
                    }
                }
            }
        }
    }

    /**
     * Translates an app-state name into an event in two steps: a name switch sets a code from 0 to
     * 6, then a code switch posts the event; an unknown name keeps -1 and nothing is posted.
     */
    private void handleAppMsg(String appMsgType) {
        if (TextUtils.isEmpty(appMsgType)) {
            return;
        }

        Logger2.warn(true, "x84", new Object[]{"handleAppMsg type is :", appMsgType});
        int checkedMsgType = -1;
        // Most names post themselves unchanged; for example "wifi_changed" gives code 5 and posts
        // "wifi_changed".
        switch (appMsgType) {
            case "network_changed":
                checkedMsgType = 1;
                break;
            case "connecttion_changed":
                checkedMsgType = 0;
                break;
            case "scantype_changed":
                checkedMsgType = 2;
                break;
            case "mqttlogin_change":
                checkedMsgType = 6;
                break;
            case "wifi_changed":
                checkedMsgType = 5;
                break;
            // This is the one name that changes: it gives code 3 and is posted as
            // "hilink_login_for_websocket".
            case "start_hilink_login_for_websocket":
                checkedMsgType = 3;
                break;
            case "hilink_local_login_done":
                checkedMsgType = 4;
                break;
            default:
        }
        switch (checkedMsgType) {
            case 0:
                SharedHelpers.postNewEvent("connecttion_changed");
                break;
            case 1:
                SharedHelpers.postNewEvent("network_changed");
                break;
            case 2:
                SharedHelpers.postNewEvent("scantype_changed");
                break;
            case 3:
                SharedHelpers.postNewEvent("hilink_login_for_websocket");
                break;
            case 4:
                SharedHelpers.postNewEvent("hilink_local_login_done");
                break;
            case 5:
                SharedHelpers.postNewEvent("wifi_changed");
                break;
            case 6:
                SharedHelpers.postNewEvent("mqttlogin_change");
                break;
            default:
        }
    }

    /**
     * The body must be a JSON object whose "deviceStatus" field holds a JSON array string of
     * per-device changes.
     */
    private void dealBatchDeviceStatus(String body) {
        JSONObject jsonObject = JsonUtil.parseObject(body);
        if (jsonObject == null) {
            return;
        }

        String oldResult = jsonObject.getString("deviceStatus");
        if (TextUtils.isEmpty(oldResult)) {
            return;
        }

        // A null result from parseArray is logged and stops processing; an empty list still goes
        // on to the store and is posted.
        List<DeviceDataChangeEntity> deviceStatusList = JsonUtil.parseArray(oldResult, DeviceDataChangeEntity.class);
        if (deviceStatusList == null) {
            Logger2.warn(true, "x84", new Object[]{"dealBatchBindDevice bindEntitys is null"});
            return;
        }

        Logger2.info(true, "x84", new Object[]{"dealBatchDeviceStatus size:", Integer.valueOf(deviceStatusList.size())});
        // The store is updated before the event is posted, so receivers that read it after the
        // event see the new statuses.
        DeviceDataManager2.INSTANCE.batchModifyDeviceInfo(deviceStatusList);
        Intent intent = new Intent();
        intent.putExtra("entity_key", body);
        // The raw body string, not the parsed list, is what receivers get.
        SharedHelpers.postIntentEvent("batch_DeviceStatus", intent);
    }

    /**
     * No parsing or store update here; the raw payload is forwarded under
     * "batch_DeviceDataChanged".
     */
    private void dealBatchDeviceDataChanged(String payload) {
        SharedHelpers.postIntentEvent("batch_DeviceDataChanged", SharedHelpers.extraIntent("entity_key", payload));
    }

    /**
     * Expects a JSON object whose "deviceInfos" field is an array of device entries; each entry is
     * copied into an AiLifeDeviceEntity, and the whole set is bound in the store in one call.
     */
    private void dealBatchBindDevice(String body) {
        JSONObject jsonObject = JsonUtil.parseObject(body);
        if (jsonObject == null) {
            return;
        }

        List<HiLinkDeviceEntity> bindEntities = JsonUtil.parseArray(jsonObject.getString("deviceInfos"), HiLinkDeviceEntity.class);
        if (bindEntities == null) {
            Logger2.warn(true, "x84", new Object[]{"dealBatchBindDevice bindEntitys is null"});
            return;
        }

        int size = bindEntities.size();
        // SharedHelpers.logAndCreateList supplies the ArrayList that collects the copies; it is
        // given the same arguments as the size log.
        ArrayList deviceList = SharedHelpers.logAndCreateList(true, "x84", new Object[]{"dealBatchBindDevice size:", Integer.valueOf(size)});
        // Null entries are skipped, so the list passed to batchBindDevice can be shorter than the
        // parsed array.
        for (HiLinkDeviceEntity deviceModel : bindEntities) {
            if (deviceModel == null) {
                continue;
            } else {
                AiLifeDeviceEntity entity = new AiLifeDeviceEntity();
                // copyDeviceEntity copies the parsed HiLinkDeviceEntity fields into the
                // AiLifeDeviceEntity type that the store's batch method takes.
                CommonLibUtil.copyDeviceEntity(deviceModel, entity);
                deviceList.add(entity);
            }
        }

        // The start time brackets only batchBindDevice, so the logged cost is the store write
        // alone.
        long start = System.currentTimeMillis();
        Logger2.info(true, "x84", new Object[]{"dealBatchBindDevice filter size:", Integer.valueOf(bindEntities.size())});
        DeviceDataManager2.INSTANCE.batchBindDevice(deviceList);
        Logger2.info(true, "x84", new Object[]{"dealBatchBindDevice cost:", SharedHelpers.millisSince(start)});
        Intent intent = new Intent();
        intent.putExtra("entity_key", body);
        // Receivers get the raw body after the store write has finished.
        SharedHelpers.postIntentEvent("batch_BindDevice", intent);
    }

    /**
     * Forwards a string payload unparsed, with the event type passed through as the published
     * name.
     */
    public final void sendHomeStringEvent(String eventType, String data) {
        SharedHelpers.postIntentEvent(eventType, SharedHelpers.extraIntent("entity_key", data));
    }

    /**
     * Parses the body as a RoomMqttEntity and posts it under the given name; an unparsable body
     * publishes nothing.
     */
    public final void sendRoomEvent(String eventType, String data) {
        RoomMqttEntity roomMqttEntity = JsonUtil3.parseObject(data, RoomMqttEntity.class);
        if (roomMqttEntity != null) {
            Intent intent = new Intent();
            intent.putExtra("entity_key", roomMqttEntity);
            SharedHelpers.postIntentEvent(eventType, intent);
        }
    }

    /**
     * Unlike the room and member senders, this always posts: when parsing fails the intent goes
     * out without an "entity_key" extra, so receivers must handle its absence.
     */
    public final void sendOtherSharedDeviceEvent(String eventType, String data) {
        OtherSharedDeviceMqttEntity otherSharedEntity = JsonUtil3.parseObject(data, OtherSharedDeviceMqttEntity.class);
        Intent intent = new Intent();
        if (otherSharedEntity != null) {
            intent.putExtra("entity_key", otherSharedEntity);
        } else {
            Logger2.error(true, "x84", new Object[]{"otherSharedDevice data parser error"});
        }

        SharedHelpers.postIntentEvent(eventType, intent);
    }

    /**
     * Posts only when the body parses to a MemberMqttEntity; otherwise the notice is dropped
     * without a log entry.
     */
    public final void sendMemberEvent(String eventType, String data) {
        MemberMqttEntity memberMqttEntity = JsonUtil3.parseObject(data, MemberMqttEntity.class);
        if (memberMqttEntity != null) {
            Intent intent = new Intent();
            intent.putExtra("entity_key", memberMqttEntity);
            SharedHelpers.postIntentEvent(eventType, intent);
        }
    }

    /**
     * Turns a room-member notice into a partial device entity holding only the device id and the
     * changed field, taken from the first room entry and its first member.
     */
    public final void dispatchRoomMemberEvent(String notifyType, String data) {
        RoomMqttEntity roomMqttEntity = JsonUtil3.parseObject(data, RoomMqttEntity.class);
        if (roomMqttEntity == null) {
            return;
        }

        // Any extra rooms or members in the notice are ignored; an empty list at either level ends
        // the method without posting.
        List<RoomMemberInfo> roomMemberInfoList = roomMqttEntity.getRoomMemberInfo();
        if (ListUtils.isEmpty("x84", roomMemberInfoList)) {
            return;
        }

        RoomMemberInfo roomMemberInfo = ListUtils.getFirst(roomMemberInfoList);
        List<RoomMemberInfo.Members> memberList = roomMemberInfo.getMembers();
        if (ListUtils.isEmpty("x84", memberList)) {
            return;
        }

        RoomMemberInfo.Members member = ListUtils.getFirst(memberList);
        if (ListUtils.isEmpty("x84", member)) {
            return;
        }

        // A fresh entity is built rather than the stored device being loaded, so every field other
        // than the ones set here keeps its default.
        HiLinkDeviceEntity hilinkDevice = new AiLifeDeviceEntity();
        // Only the name change sets a device name and only a move sets the room fields; any other
        // notify type gets just the device id.
        if (TextUtils.equals("deviceNameUpdated", notifyType)) {
            hilinkDevice.setDeviceName(member.getDeviceName());
        }

        if (TextUtils.equals("deviceMoved", notifyType)) {
            // If converting the room id throws, the room name is not set either, since setRoomId
            // comes first, but the event is still posted with the device id.
            try {
                hilinkDevice.setRoomId(Long.valueOf(roomMemberInfo.getRoomId()));
                hilinkDevice.setRoomName(roomMemberInfo.getName());
            } catch (NumberFormatException e) {
                Logger2.error(true, "x84", new Object[]{"NumberFormatException"});
            }
        }

        hilinkDevice.setDeviceId(member.getDeviceId());
        Intent intent = new Intent();
        intent.putExtra("entity_key", hilinkDevice);
        SharedHelpers.postIntentEvent(notifyType, intent);
    }

    /**
     * Parses the data into a device entity, publishes it through EventBus under eventType, and for
     * status events writes a log line with the product id and masked device id.
     */
    public final void dispatchDeviceEvent(String eventType, String data, boolean isMqtt) {
        // Data that does not parse publishes nothing and logs nothing.
        HiLinkDeviceEntity deviceEntityModel = JsonUtil3.parseObject(data, AiLifeDeviceEntity.class);
        if (deviceEntityModel == null) {
            return;
        }

        Intent mqttIntent = new Intent();
        // A deleted device may still have a local record; looking it up here lets receivers get
        // the stored entity instead of only what the delete notice carried.
        if (TextUtils.equals(eventType, "device_Deleted")) {
            // The lookup key is the id stored under "last_id", the current home id and the device
            // id from the notice.
            HiLinkDeviceEntity storedDeviceEntity = DeviceEntityConverter.convert(DataBaseApi.getDeviceInfo(DataBaseApi.getInternalStorage("last_id"), DataBaseApi.getCurrentHomeId(), deviceEntityModel.getDeviceId()));
            // The stored entity is used only if it exists and its product id is supported by
            // PluginConfigHelper; otherwise the parsed notice is sent.
            if (storedDeviceEntity == null || !PluginConfigHelper.getInstance().isSupportedProduct(storedDeviceEntity.getProdId())) {
                mqttIntent.putExtra("entity_key", deviceEntityModel);
            } else {
                mqttIntent.putExtra("entity_key", storedDeviceEntity);
            }
        } else {
            mqttIntent.putExtra("entity_key", deviceEntityModel);
        }
        // Dispatch happens before the status log, so the log line is written after the event has
        // been handed off.
        EventBus.dispatch(new EventBus.Event2(eventType, mqttIntent));
        if ("device_Status".equals(eventType)) {
            // A missing deviceInfo gives an empty product id in the log rather than a null
            // dereference.
            String prodId = deviceEntityModel.getDeviceInfo() == null ? "" : deviceEntityModel.getDeviceInfo().getProductId();
            if (isMqtt) {
                // Only the masked form of the device id is logged.
                ErrorLogger.log(true, "x84", new Object[]{"The AiLifeApp receive mqttMsg current device status, productID = ", prodId, ", deviceID = ", SecurityHelper.maskSensitive(deviceEntityModel.getDeviceId()), ", deviceStatus = ", deviceEntityModel.getStatus()});
            } else {
                ErrorLogger.log(true, "x84", new Object[]{"The AiLifeApp receive hilinkMsg current device status, productID = ", prodId, ", deviceID = ", SecurityHelper.maskSensitive(deviceEntityModel.getDeviceId()), ", deviceStatus = ", deviceEntityModel.getStatus()});
            }
        }
    }

    /**
     * Parses the data into a device entity and publishes it with its report type; for type 1 it
     * first fills in missing service types from the device profile.
     */
    public final void dispatchDeviceReport(String eventType, String data, int reportType) {
        HiLinkDeviceEntity deviceEntityModel = JsonUtil3.parseObject(data, AiLifeDeviceEntity.class);
        if (deviceEntityModel == null) {
            return;
        }

        // Callers here pass 1 from the what-2 path and 2 from the MQTT path, so only what-2
        // reports get the service-type fill.
        if (reportType == 1) {
            DeviceInfoEntity deviceInfo = deviceEntityModel.getDeviceInfo();
            String productId = "";
            String infoProductId;
            if (deviceInfo == null) {
                infoProductId = "";
            } else {
                infoProductId = deviceEntityModel.getDeviceInfo().getProductId();
            }

            // The product id from the message's deviceInfo wins; the local device table is checked
            // only when it is empty and a device id is present.
            if (!TextUtils.isEmpty(infoProductId)) {
                productId = infoProductId;
            } else {
                String deviceId = deviceEntityModel.getDeviceId();
                if (!TextUtils.isEmpty(deviceId)) {
                    // For example, a report with no product id and device id "d1" takes the
                    // product id stored for "d1"; if there is no row, it is logged and the fill is
                    // skipped.
                    DeviceInfoTable deviceTable = DeviceInfoManager.getDevice(deviceId);
                    if (deviceTable == null) {
                        Logger2.warn(true, "x84", new Object[]{"fillSt deviceInfoTable is null."});
                    } else {
                        productId = deviceTable.getProductId();
                    }
                }
            }
            List<ServiceEntity> serviceEntityList = deviceEntityModel.getServices();
            // A missing product id, service list, profile or profile service list each skips the
            // fill with a log entry, but the report below is still published.
            if (TextUtils.isEmpty(productId)) {
                Logger2.warn(true, "x84", new Object[]{"fillSt productId is null"});
            } else if (serviceEntityList == null) {
                Logger2.warn(true, "x84", new Object[]{"fillSt serviceEntityList is null"});
            } else {
                DeviceProfileConfig deviceProfileConfig = DeviceProfileManager.getDeviceProfile(productId);
                if (deviceProfileConfig == null) {
                    Logger2.warn(true, "x84", new Object[]{"deviceProfileConfig is null productId:=", productId});
                } else {
                    List<ServiceInfo> serviceInfos = deviceProfileConfig.getServices();
                    if (serviceInfos == null) {
                        Logger2.warn(true, "x84", new Object[]{"fillSt serviceInfos is null"});
                    } else {
                        for (ServiceEntity serviceEntity : serviceEntityList) {
                            if (serviceEntity == null) {
                                continue;
                            }
                            // Services that already have a type are left alone; only those with an
                            // empty type are looked up.
                            String serviceId = serviceEntity.getServiceId();
                            if (!TextUtils.isEmpty(serviceEntity.getServiceType())) {
                                continue;
                            }
                            // The first profile entry with a matching service id and a non-empty
                            // type supplies the type; for example service "s1" with no type takes
                            // "T1" from a profile entry { serviceId "s1", serviceType "T1" }.
                            for (ServiceInfo serviceInfo : serviceInfos) {
                                // Entries that are null or have no type are passed over, so a
                                // later entry with the same id can still supply one.
                                if (serviceInfo == null || TextUtils.isEmpty(serviceInfo.getServiceType())
                                        || !TextUtils.equals(serviceInfo.getServiceId(), serviceId)) {
                                    continue;
                                }
                                serviceEntity.setServiceType(serviceInfo.getServiceType());
                                break;
                            }
                        }
                    }
                }
            }
        }

        Intent intent = new Intent();
        intent.putExtra("entity_key", deviceEntityModel);
        // "Report_Type" carries the caller's code so receivers can tell the two paths apart.
        intent.putExtra("Report_Type", reportType);
        SharedHelpers.postIntentEvent(eventType, intent);
    }

    /**
     * Shared by the MQTT "ruleExecuted" path and the what-2 rule detection; both pass a JSON
     * string that RuleParseUtil turns into a RuleEventObject.
     */
    public final void dispatchRuleResult(String eventObjectStr) {
        if (eventObjectStr == null) {
            return;
        }

        // A string that RuleParseUtil cannot parse yields null, and nothing is published.
        RuleEventObject ruleEventObject = RuleParseUtil.parseEventObject(eventObjectStr);
        if (ruleEventObject == null) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("entity_key", ruleEventObject);
        SharedHelpers.postIntentEvent("rule_execute_result", intent);
    }
}
