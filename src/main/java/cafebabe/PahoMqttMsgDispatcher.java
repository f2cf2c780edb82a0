/*
 * Turns MQTT-related broadcast intents into callbacks and local data updates. onMqttIntent parses
 * each received message into a ControlResponse and routes it by header. Negotiation traffic goes
 * to controlCallback. Command responses go to the per-request callback stored by registerCallback,
 * and TimeoutHandler, on the main looper, fails that callback with -2 if no response arrives
 * within 20 seconds. Every other notify type may update the attach-info, device or cloud-sync
 * stores before being forwarded to eventCallback. Connect, connect-fail and disconnect intents
 * feed DisconnectRecorder. A request must be registered before its response arrives, otherwise
 * handleControlCommand finds no callback and drops the response.
 */
package cafebabe;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.callback.EventCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.SafeIntent;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.appcommon.devicemanager.database.AttachInfoManager;
import com.huawei.iotplatform.appcommon.devicemanager.entity.AttachInfoEntity;
import com.huawei.iotplatform.appcommon.devicemanager.entity.BasePubHeader;
import com.huawei.iotplatform.appcommon.devicemanager.entity.ControlResponse;
import com.huawei.iotplatform.appcommon.devicemanager.entity.MqttResHeaderEntity;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.DeviceMgrOpenApi;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.DeviceDataChangeEntity;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.RoomMemberInfoEntity;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.RoomMqttEntity;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.rule.RuleEventEntity;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.share.MemberInviteMqttEntity;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.share.MemberMqttEntity;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.share.OtherSharedDeviceMqttEntity;
import com.huawei.iotplatform.appcommon.homebase.db.DeviceManager;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;

public class PahoMqttMsgDispatcher implements MqttMsgDispatcher
{
    /**
     * Guards every read and write of pendingCallbacks, because responses and timeouts can try to
     * claim the same entry.
     */
    public final Object lock = new Object();
    public MqttChannelHolder mqttManager;
    /**
     * Maps a request id to the callback waiting for its command response; an entry leaves the map
     * exactly once, through unregisterCallback, whether a response or a timeout claims it first.
     */
    public Map<String, BaseCallback<Object>> pendingCallbacks = new HashMap<>();
    /**
     * Bound to the main looper, so timeout messages and the delayed refresh after a disconnect run
     * on the main thread.
     */
    public Handler handler;
    /**
     * Receives only negotiation payloads; while it is null those payloads fall through to normal
     * notify-type handling.
     */
    public BaseCallback<ControlResponse> controlCallback;
    /**
     * Receives every other notification and connection event, keyed by notify type or intent
     * action, with the raw message text and a parsed result.
     */
    public EventCallback<Object> eventCallback;

    /**
     * The channel holder is kept so a duplicate-login notice can compare client ids and disconnect
     * that channel.
     */
    public PahoMqttMsgDispatcher(MqttChannelHolder mqttChannelHolder) {
        Log.debug(false, "ke1", new Object[]{"PahoMqttMsgDispatcher create...."});

        this.mqttManager = mqttChannelHolder;
        this.handler = new PahoMqttMsgDispatcher.TimeoutHandler(this, Looper.getMainLooper());
    }

    /**
     * Stores a callback for a command request and arms a 20-second timeout, for 20000 ms, keyed by
     * the same id; call this before the request's response can arrive.
     */
    public void registerCallback(String uuid, BaseCallback<Object> callback)
    {
        // An empty id or null callback is only logged, so no entry and no timeout are created.
        if ((TextUtils.isEmpty(uuid)) || (callback == null)) {
            Log.warn(true, "ke1", new Object[]{"uuid or callback is null"});
        }
        else {
            // Registering the same id again replaces the earlier callback, which is then never
            // called, and queues another timeout message; whichever message fires first removes
            // the entry.
            synchronized (this.lock) {
                this.pendingCallbacks.put(uuid, callback);
            }
            // The id is interned because Handler.removeMessages matches the message object by
            // identity, so unregisterCallback must pass the very same String instance to cancel
            // this timeout.
            Message message = this.handler.obtainMessage(101, uuid.intern());;
            this.handler.sendMessageDelayed(message, 20000L);
        }
    }

    /**
     * Removes and returns the waiting callback, or null if it was never registered or was already
     * claimed by a response or a timeout; the lock makes sure only one of those two paths gets it.
     */
    public final BaseCallback<Object> unregisterCallback(String uuid) {
        BaseCallback callback;
        synchronized (this.lock) {
            callback = this.pendingCallbacks.remove(uuid);
        }
        // Cancels the pending timeout for this id; a null id passes a null object, and Handler
        // then removes every pending message with this code, cancelling all timeouts.
        this.handler.removeMessages(101, uuid == null ? null : uuid.intern());

        return callback;
    }

    /**
     * Dispatches on the intent action; any action not matched below is ignored without logging.
     */
    public void onMqttIntent(Intent intent)
    {
        if (intent == null) {
            Log.error(false, "ke1", new Object[]{"recvMqttMsg intent is null"});
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            Log.error(false, "ke1", new Object[]{"recvMqttMsg action is null"});
            return;
        }

        Log.debug(false, "ke1", new Object[]{"mMqttReceiver enter --------- action : ", action});

        SafeIntent safeIntent = new SafeIntent(intent);
        switch (action) {
            case "TRANS/MQTT/TOPIC/PUB/PAHO_RECV":
                // The raw MQTT payload travels as a byte array extra and is decoded as UTF-8 JSON
                // below.
                byte[] messageBytes = safeIntent.getByteArrayExtra("mqtt_message");
                if (messageBytes == null) {
                    Log.error(true, "ke1", new Object[]{"handMqttMsg get message fail"});
                    return;
                }

                // Oversized payloads are dropped before any string decoding or JSON parsing is
                // done.
                if (CollectionUtil2.isOversized(messageBytes)) {
                    Log.warn(true, "ke1", new Object[]{"message has too many data"});
                    return;
                }

                String dataString = new String(messageBytes, StandardCharsets.UTF_8);
                if (TextUtils.isEmpty(dataString) || TextUtils.isEmpty(dataString)) {
                    return;
                }

                // Any payload that fails to parse, lacks a header, or has an empty body stops here
                // without reaching any callback.
                ControlResponse controlResponse = JsonUtil.parseObject(dataString, ControlResponse.class);
                if (controlResponse == null) {
                    return;
                }

                MqttResHeaderEntity header = controlResponse.getHeader();
                String body = controlResponse.getBody();
                if ((header == null) || (TextUtils.isEmpty(body))) {
                    return;
                }

                // The last path segment of the sender topic picks the category, e.g. "x/y/sts"
                // gives "sts"; a topic with no slash gives lastIndexOf of -1, so the whole topic
                // is used.
                String topic = header.getFrom();
                boolean isNegotiationPayload = false;
                if (!TextUtils.isEmpty(topic)) {
                    String category = topic.substring(topic.lastIndexOf("/") + 1);
                    if ("sts".equals(category) || "e2eData".equals(category) || "stsSession".equals(category)) {
                        isNegotiationPayload = true;
                    } else {
                        // When the topic segment is not one of the three negotiation names, the
                        // header's own category decides, and only "negotiation" counts.
                        category = header.getCategory();
                        Log.info(true, "ke1", new Object[]{"category =", category});
                        isNegotiationPayload = "negotiation".equals(category);
                    }
                } else {
                    String category = header.getCategory();
                    Log.info(true, "ke1", new Object[]{"category =", category});
                    isNegotiationPayload = "negotiation".equals(category);
                }

                // A negotiation payload returns here only when controlCallback is set; otherwise
                // it continues into notify-type handling like any other message.
                if (isNegotiationPayload) {
                    // This is a negotiation mqtt, notify its subscriber
                    if (controlCallback != null) {
                        controlCallback.onResult(0, "msg", controlResponse);
                        return;
                    }
                }

                Log.info(true, "ke1", new Object[]{"category =", header.getCategory()});
                // A message without a notify type is logged and dropped after the negotiation
                // check.
                String notifyType = header.getNotifyType();
                if (TextUtils.isEmpty(notifyType)) {
                    Log.warn(true, "ke1", new Object[]{"handleNotifyType notifyType is null"});
                    return;
                }

                if (body == null) {
                    Log.error(true, "ke1", new Object[]{"parseHiLinkMsg header or body is null"});
                    body = null;
                }
                else {
                    Log.debug(true, "ke1", new Object[]{"parseHiLinkMsg--uuid--", Log.fuzzy(header.getRequestId())});
                    // If the body is a JSON object whose "data" string, once trimmed, starts with
                    // "<?", that inner string replaces the body for all handlers below; any other
                    // body is left as it is.
                    if (JsonUtil.isJsonObject(body)) {
                        JSONObject jsonObject = JsonUtil.parseObject(body);
                        if ((jsonObject != null) && (jsonObject.getString("data") != null)) {
                            String bodyString = jsonObject.getString("data").trim();
                            if (bodyString.startsWith("<?")) {
                                Log.debug("ke1", new Object[]{"data is not null"});
                                body = bodyString;
                            }
                        }
                    }
                }


                Log.info(true, "ke1", new Object[]{"handleNotifyType msg : ", notifyType});
                // Explicit string cases are matched first even though the default label comes
                // before them, so the account branch below sees only notify types not named
                // elsewhere in this switch.
                switch (notifyType) {
                    case "commandRsp":
                        handleControlCommand(controlResponse);
                        break;

                    // Maps account-level notify names to 0 through 7; an unknown name keeps -1 and
                    // is forwarded with an empty-string result.
                    default:
                        Log.info(true, "ke1", new Object[]{"handleAccountNotify msg : ", notifyType});
                        int notifyType2 = -1;
                        switch (notifyType) {
                            case "duplicateLogin":
                                notifyType2 = 0;
                                break;
                            case "serviceTokenUpdated":
                                notifyType2 = 1;
                                break;
                            case "unsubscribe":
                                notifyType2 = 2;
                                break;
                            case "denial":
                                notifyType2 = 3;
                                break;
                            case "thirdPartySubscribe":
                                notifyType2 = 4;
                                break;
                            case "thirdPartyUnSubscribe":
                                notifyType2 = 5;
                                break;
                            case "batchBindDevice":
                                notifyType2 = 6;
                                break;
                            case "batchDeviceStatus":
                                notifyType2 = 7;
                                break;
                        }

                        switch (notifyType2) {
                            case 0:
                                // A duplicate-login notice only disconnects when it names this
                                // client's id; with no client, the id is compared to "", which a
                                // non-empty id never equals.
                                String mqttClientId = JsonUtil.getString(body, "mqttClientid");
                                if (!TextUtils.isEmpty(mqttClientId)) {
                                    MqttAsyncClient asyncClient = mqttManager.channel.client;
                                    // On a match the channel is disconnected before eventCallback
                                    // is told, and the return skips the warning logged for the
                                    // no-match case.
                                    if (TextUtils.equals(mqttClientId, asyncClient != null ? asyncClient.getClientId() : "")) {
                                        mqttManager.disconnect();
                                        if (eventCallback != null) {
                                            eventCallback.onResult(notifyType, dataString, null);
                                        }
                                        return;
                                    }
                                }
                                Log.warn(true, "ke1", new Object[]{"dealDeviceDataChange entity is null"});
                                return;
                            case 1:
                                // Forwards the body's sceneId as the result, or -1 when it is
                                // missing.
                                Integer str = JsonUtil.getInt(body, "sceneId", -1);
                                if (eventCallback != null) {
                                    eventCallback.onResult(notifyType, dataString, str);
                                }
                                break;

                            case 2:
                                // Unsubscribe forwards the fixed code 3 as the result.
                                Integer logout = 3;
                                if (eventCallback != null) {
                                    eventCallback.onResult(notifyType, dataString, logout);
                                }
                                break;

                            case 3:
                                // Denial forwards the fixed code 4 as the result.
                                Integer denialLogout = Integer.valueOf(4);
                                if (eventCallback != null) {
                                    eventCallback.onResult(notifyType, dataString, denialLogout);
                                }
                                break;

                            case 4:
                                // Both the domain and the device list must be present and the list
                                // must parse to at least one device before attach status is
                                // updated.
                                String domain = JsonUtil.getString(body, "domain");
                                String packages = JsonUtil.getString(body, "subscribeDevInfos");
                                if ((TextUtils.isEmpty(domain)) || (TextUtils.isEmpty(packages))) {
                                    Log.warn(true, "ke1", new Object[]{"package or device is empty"});
                                    return;
                                }
                                List<HiLinkDeviceEntity> bindEntitys = JsonUtil.parseArray(packages, HiLinkDeviceEntity.class);
                                if ((bindEntitys == null) || (bindEntitys.isEmpty())) {
                                    Log.warn(true, "ke1", new Object[]{"device is empty"});
                                    return;
                                }

                                // Attach status is updated for the domain before listeners are
                                // told, so they read the updated state.
                                AttachInfoManager.getInstance().updateAttachStatus(domain, bindEntitys);
                                if (eventCallback != null) {
                                    eventCallback.onResult(notifyType, dataString, bindEntitys);
                                }
                                break;

                            case 5:
                                // The unsubscribe body must hold a non-empty unsubscribed-response
                                // list; the update then passes status 2 together with the domain
                                // from the same body.
                                AttachInfoEntity.ResponseEntity responseEntity = JsonUtil.parseObject(body, AttachInfoEntity.ResponseEntity.class);
                                List<AttachInfoEntity.Response> unsubscribeResponseEntity;
                                if (responseEntity == null) {
                                    Log.warn(true, "ke1", new Object[]{"response entity is null"});
                                    return;
                                }
                                unsubscribeResponseEntity = responseEntity.getUnsubscribedResponse();
                                if ((unsubscribeResponseEntity == null) || (unsubscribeResponseEntity.isEmpty())) {
                                    Log.warn(true, "ke1", new Object[]{"UnsubscribedResponse is null"});
                                    return;
                                }
                                AttachInfoManager.getInstance().updateAttachStatus(responseEntity.getDomain(), 2, unsubscribeResponseEntity);
                                if (eventCallback != null) {
                                    eventCallback.onResult(notifyType, dataString, responseEntity);
                                }
                                break;

                            case 6:
                                // Batch bind needs a "deviceInfos" string that parses as a device
                                // array; an empty array still reaches the store and the callback,
                                // only a failed parse stops here.
                                JSONObject jsonObject = JsonUtil.parseObject(body);
                                if (jsonObject == null) {
                                    Log.warn(true, "ke1", new Object[]{"dealBatchBindDevice json parse error"});
                                    return;
                                }
                                String devicesStr = jsonObject.getString("deviceInfos");
                                if (TextUtils.isEmpty(devicesStr)) {
                                    Log.warn(true, "ke1", new Object[]{"dealBatchBindDevice content is empty"});
                                    return;
                                }
                                List<HiLinkDeviceEntity> bindList = JsonUtil.parseArray(devicesStr, HiLinkDeviceEntity.class);
                                if (bindList == null) {
                                    Log.warn(true, "ke1", new Object[]{"dealBatchBindDevice bindEntitys is null"});
                                    return;
                                }
                                Log.info(true, "ke1", new Object[]{"dealBatchBindDevice size:", Integer.valueOf(bindList.size())});

                                // insert/update
                                DeviceManager.getInstance().put(bindList);
                                if (eventCallback != null) {
                                    eventCallback.onResult(notifyType, dataString, bindList);
                                }
                                break;

                            case 7:
                                // Batch status needs a "deviceStatus" array string; every non-null
                                // entry is pushed to cloud sync one at a time, and the whole list
                                // is forwarded afterwards.
                                JSONObject deviceStateObj = JsonUtil.parseObject(body);
                                if (deviceStateObj == null) {
                                    Log.warn(true, "ke1", new Object[]{"dealBatchDeviceStatus json parse error"});
                                    return;
                                }

                                String deviceStatus = deviceStateObj.getString("deviceStatus");
                                if (TextUtils.isEmpty(deviceStatus)) {
                                    Log.warn(true, "ke1", new Object[]{"deviceStatusInfos is empty"});
                                    return;
                                }

                                List<DeviceDataChangeEntity> changeEntitys = JsonUtil.parseArray(deviceStatus, DeviceDataChangeEntity.class);
                                if (changeEntitys == null) {
                                    Log.warn(true, "ke1", new Object[]{"dealBatchDeviceStatus changeEntitys is null"});
                                    return;
                                }

                                Log.info(true, "ke1", new Object[]{"dealBatchDeviceStatus size:", Integer.valueOf(changeEntitys.size())});
                                Iterator dataChangeEntity = changeEntitys.iterator();
                                while (dataChangeEntity.hasNext()) {
                                    DeviceDataChangeEntity entity = (DeviceDataChangeEntity)dataChangeEntity.next();
                                    if (entity != null) {
                                        CloudSyncManager.INSTANCE.updateBatchDeviceStatus(entity);
                                    }
                                }

                                if (eventCallback != null) {
                                    eventCallback.onResult(notifyType, dataString, changeEntitys);
                                }
                                break;

                            default:
                                if (eventCallback != null) {
                                    eventCallback.onResult(notifyType, dataString, "");
                                }

                                break;
                        }

                        break;

                    case "ruleExecuted":
                        // Only the "eventObject" field of the body is parsed; the result is
                        // forwarded even when it is null.
                        RuleEventEntity ruleEventEntity = JsonUtil.parseObject(body, "eventObject", RuleEventEntity.class);
                        if (eventCallback != null)
                        {
                            eventCallback.onResult(notifyType, dataString, ruleEventEntity);
                        }
                        break;

                    case "roomAdded":
                    case "roomDeleted":
                    case "roomNameUpdated":
                        // Room add, delete and rename share one entity type; a body that fails to
                        // parse is dropped without notifying listeners.
                        RoomMqttEntity room = JsonUtil.parseObject(body, RoomMqttEntity.class);
                        if (room == null) {
                            Log.warn(true, "ke1", new Object[]{"dealDeviceDataChange entity is null"});
                            return;
                        }

                        if (eventCallback != null) {
                            eventCallback.onResult(notifyType, dataString, room);
                        }
                        break;

                    case "deviceNameUpdated":
                    case "deviceMoved":
                        // Builds a change record for every device in every room of the body,
                        // merges it into the locally stored device, and collects the merged
                        // devices.
                        RoomMqttEntity roomEntity = JsonUtil.parseObject(body, RoomMqttEntity.class);
                        List<HiLinkDeviceEntity> localDeviceEntityList = new ArrayList<>();
                        List<RoomMemberInfoEntity> roomMemberInfoEntityList = roomEntity != null ? roomEntity.getRoomMemberInfo() : null;

                        // A null entity or member list leaves the collected list empty, which ends
                        // at the "device is empty" return below.
                        if (roomEntity != null && roomMemberInfoEntityList != null) {
                            Iterator roomMemberInfo = roomMemberInfoEntityList.iterator();
                            while (roomMemberInfo.hasNext()) {
                                RoomMemberInfoEntity memberInfoEntity = (RoomMemberInfoEntity)roomMemberInfo.next();
                                if (memberInfoEntity == null) {
                                    continue;
                                }

                                List<RoomMemberInfoEntity.Members> members = memberInfoEntity.getMembers();
                                if (ListUtil2.isEmpty("ke1", new Object[]{members})) {
                                    continue;
                                }
                                Iterator membersIt = members.iterator();
                                while (membersIt.hasNext()) {
                                    RoomMemberInfoEntity.Members member = (RoomMemberInfoEntity.Members)membersIt.next();
                                    if (member == null) {
                                        continue;
                                    }

                                    DeviceDataChangeEntity deviceDataChangeEntity = new DeviceDataChangeEntity();
                                    // Room name and id are copied only for moves; a rename changes
                                    // just the device name.
                                    if (TextUtils.equals(notifyType, "deviceMoved")) {
                                        deviceDataChangeEntity.setRoomName(memberInfoEntity.getName());
                                        // A room id that is not numeric is logged and left unset,
                                        // while the move is still merged with the room name.
                                        try {
                                            deviceDataChangeEntity.setRoomId(Long.valueOf(memberInfoEntity.getId()));
                                        } catch (NumberFormatException exception) {
                                            Log.error(true, "ke1", new Object[]{"NumberFormatException"});
                                        }
                                    }

                                    // An empty device name is not copied, so the merge does not
                                    // blank the stored name.
                                    if (!TextUtils.isEmpty(member.getDeviceName())) {
                                        deviceDataChangeEntity.setDeviceName(member.getDeviceName());
                                    }

                                    deviceDataChangeEntity.setDeviceId(member.getDeviceId());
                                    // Devices missing from the local store are skipped, so only
                                    // known devices are merged and written back.
                                    HiLinkDeviceEntity localEntity = DeviceManager.getInstance().get(member.getDeviceId());
                                    if (localEntity == null) {
                                        Log.warn(true, "ke1", new Object[]{"dealRoomDeviceChange, localEntity is null"});
                                        continue;
                                    }

                                    DeviceMgrOpenApi.mergerDeviceEntity(localEntity, deviceDataChangeEntity);
                                    localDeviceEntityList.add(localEntity);
                                }

                            }
                        }

                        // When no known device was merged, nothing is written and listeners are
                        // not told.
                        if (localDeviceEntityList.isEmpty()) {
                            Log.warn(true, "ke1", new Object[]{"dealRoomDeviceChange device is empty"});
                            return;
                        }

                        Log.info(true, "ke1", new Object[]{"dealRoomDeviceChange device size ", Integer.valueOf(localDeviceEntityList.size())});
                        // The merged devices are written back in one batch before listeners are
                        // told.
                        DeviceManager.getInstance().put(localDeviceEntityList);

                        if (eventCallback != null) {
                            eventCallback.onResult(notifyType, dataString, localDeviceEntityList);
                        }
                        break;

                    case "deviceDataChanged":
                    case "deviceStatus":
                        // Data and status changes share one entity type and are applied through
                        // cloud sync before the callback.
                        DeviceDataChangeEntity changeEntity = JsonUtil.parseObject(body, DeviceDataChangeEntity.class);
                        if (changeEntity == null) {
                            Log.warn(true, "ke1", new Object[]{"dealDeviceDataChange entity is null"});
                            return;
                        }

                        CloudSyncManager.INSTANCE.updateDeviceData(changeEntity);

                        if (eventCallback != null) {
                            eventCallback.onResult(notifyType, dataString, changeEntity);
                        }
                        break;

                    case "bindDevice":
                    case "deviceAdded":
                        // For a bound or added device listeners are told first, then a refresh
                        // task for the same device runs on the thread pool.
                        HiLinkDeviceEntity deviceEntity = JsonUtil.parseObject(body, HiLinkDeviceEntity.class);
                        if (deviceEntity == null) {
                            Log.warn(true, "ke1", new Object[]{"dealDeviceDataChange entity is null"});
                            return;
                        }

                        if (eventCallback != null) {
                            eventCallback.onResult(notifyType, dataString, deviceEntity);
                        }

                        ThreadPoolUtil.execute(new DeviceRefreshTask(this, notifyType, dataString, deviceEntity));
                        break;

                    case "deviceDeleted":
                        // Deletion needs a parsed entity carrying the device id used by both steps
                        // below.
                        DeviceDataChangeEntity deletedEntity = JsonUtil.parseObject(body, DeviceDataChangeEntity.class);
                        if (deletedEntity == null) {
                            Log.warn(true, "ke1", new Object[]{"dealDeviceDataChange entity is null"});
                            return;
                        }

                        // The device is looked up and passed to the delete handler before its
                        // local record is deleted.
                        DeviceDeleteHandler.onDeviceDeleted(DeviceMgrOpenApi.getDevice(deletedEntity.getDeviceId()));

                        DeviceManager.getInstance().delete(deletedEntity.getDeviceId());
                        if (eventCallback != null) {
                            eventCallback.onResult(notifyType, dataString, deletedEntity);
                        }
                        break;

                    case "InviteEvent":
                        // Invite bodies are a JSON array; only a failed parse stops, and an empty
                        // list is still forwarded.
                        List<MemberInviteMqttEntity> memberInviterList = JsonUtil.parseArray(body, MemberInviteMqttEntity.class);
                        if (memberInviterList == null) {
                            Log.error(true, "ke1", new Object[]{"dealMemberInvited data parser error"});
                            return;
                        }

                        if (eventCallback != null) {
                            eventCallback.onResult(notifyType, dataString, memberInviterList);
                        }
                        break;

                    case "addHomeMember":
                    case "deleteHomeMember":
                        // Member add and delete forward the parsed entity even when parsing fails
                        // and it is null.
                        MemberMqttEntity memberEntity = JsonUtil.parseObject(body, MemberMqttEntity.class);
                        if (eventCallback != null) {
                            eventCallback.onResult(notifyType, dataString, memberEntity);
                        }
                        break;

                    case "addHomeDevice":
                        // For newly shared devices, the distinct non-empty product ids are
                        // collected, e.g. A, A, B gives [A, B], and one profile update task runs
                        // for them in parallel.
                        OtherSharedDeviceMqttEntity shareEntity = JsonUtil.parseObject(body, OtherSharedDeviceMqttEntity.class);
                        if (shareEntity == null) {
                            Log.error(true, "ke1", new Object[]{"dealHomeDeviceShare data parser error"});
                            return;
                        }

                        if (shareEntity.getDevices() != null) {
                            ArrayList<String> cloudChannelList =  new ArrayList(shareEntity.getDevices().size());
                            for (HiLinkDeviceEntity hiLinkDeviceEntity : shareEntity.getDevices()) {
                                if ((hiLinkDeviceEntity != null) &&
                                    !TextUtils.isEmpty(hiLinkDeviceEntity.getProdId()) &&
                                    !cloudChannelList.contains(hiLinkDeviceEntity.getProdId())) {
                                    cloudChannelList.add(hiLinkDeviceEntity.getProdId());
                                }
                            }

                            new DeviceProfileUpdateTask(cloudChannelList).executeParallel();
                        }
                        if (eventCallback != null) {
                            eventCallback.onResult(notifyType, dataString, shareEntity);
                        }
                        break;

                    case "deleteHomeDevice":
                        // Unshared devices are removed locally only when both home ids are set and
                        // differ, e.g. current "h1" and message "h2" deletes, while equal ids keep
                        // the devices; listeners are told in both cases.
                        OtherSharedDeviceMqttEntity mqttEntity = JsonUtil.parseObject(body, OtherSharedDeviceMqttEntity.class);
                        if (mqttEntity == null) {
                            Log.error(true, "ke1", new Object[]{"dealHomeDeviceCancelShare data parser error"});
                            return;
                        }

                        List<HiLinkDeviceEntity> devices = mqttEntity.getDevices();
                        if (devices == null || devices.isEmpty()) {
                            Log.warn(true, "ke1", new Object[]{"onDeviceCancelShared, devices is null"});
                            return;
                        }
                        // Null device entries are skipped, but a device whose id is null still
                        // adds a null to the list.
                        ArrayList<String> deviceIds = new ArrayList(devices.size());
                        for (HiLinkDeviceEntity hiLinkDeviceEntity : devices) {
                            if (hiLinkDeviceEntity == null) {
                                continue;
                            }
                            deviceIds.add(hiLinkDeviceEntity.getDeviceId());
                        }
                        String curHomeId = AppContextHolder.currentHomeId;
                        if (!TextUtils.isEmpty(curHomeId) && !TextUtils.isEmpty(mqttEntity.getHomeId()) && !curHomeId.equals(mqttEntity.getHomeId())) {
                            Log.info(true, "ke1", new Object[]{"family delete device"});
                            DeviceManager.getInstance().delete(deviceIds);
                        }
                        if (eventCallback != null) {
                            eventCallback.onResult(notifyType, dataString, mqttEntity);
                        }
                }
                break;

            // On connect a success event is always reported, then the time since the last abnormal
            // disconnect is measured in whole seconds.
            case "LOGIN/TOPIC/CONNECTED":
                Log.info(true, "ke1", new Object[]{"mqtt Connected"});
                DisconnectRecorder.report(0, Integer.MAX_VALUE, Long.MAX_VALUE);
                long duration = 0L;
                // An abnormal time of zero or below means no abnormal disconnect is pending, so
                // duration stays 0.
                if (DisconnectRecorder.abnormalDisconnectTime <= 0L) {
                    Log.warn(true, "ce1", new Object[]{"getAbnormalDisconnectDuration, no abnormal"});
                }
                else {
                    long curTime = System.currentTimeMillis();
                    if (curTime <= DisconnectRecorder.abnormalDisconnectTime) {
                        Log.warn(true, "ce1", new Object[]{"getAbnormalDisconnectDuration, no duration"});
                    } else {
                        // E.g. abnormal time 1,000,000 ms and now 1,065,500 ms gives (65,500 /
                        // 1000) = 65 seconds; a clock that has not moved forward leaves 0.
                        duration = (curTime - DisconnectRecorder.abnormalDisconnectTime) / 1000L;
                    }
                }

                // A gap under one second truncates to 0, so it is not reported and the pending
                // abnormal time and reason are not cleared.
                if (duration <= 0L) {
                    Log.warn(true, "ce1", new Object[]{"onMqttDisconnectAbnormal, no duration"});
                } else {
                    // The recovered outage is reported with its stored reason and length, then
                    // both fields are reset so a later connect does not report it again.
                    DisconnectRecorder.report(3, DisconnectRecorder.abnormalDisconnectReason, duration);
                    // clear abnormal
                    DisconnectRecorder.abnormalDisconnectTime = 0L;
                    DisconnectRecorder.abnormalDisconnectReason = -1;
                }

                if (eventCallback != null) {
                    eventCallback.onResult("LOGIN/TOPIC/CONNECTED", "", "");
                }

                break;

            case "LOGIN/TOPIC/CONNECT_FAIL":
                Log.info(true, "ke1", new Object[]{"mqtt Connect fail"});
                // A missing reason extra is read as 0 and reported as the failure code; no event
                // callback is raised for this action.
                int failReason = safeIntent.getIntExtra("mqtt_connect_fail_reason", 0);
                Log.info(true, "ke1", new Object[]{"mqtt Connect fail, reason = ", Integer.valueOf(failReason)});
                DisconnectRecorder.report(1, failReason, Long.MAX_VALUE);
                break;

            case "LOGIN/TOPIC/PAHO_DISCONNECT":
                // A missing reason extra defaults to 99, and 99 is the only value treated as a
                // normal disconnect below.
                int disconnectReason = safeIntent.getIntExtra("mqtt_disconnect_reason", 99);
                Log.info(true, "ke1", new Object[]{"mqtt disconnect, reason = ", Integer.valueOf(disconnectReason)});
                // For reasons 2 and 32109 a refresh task is posted to the main-looper handler to
                // run 2000 ms later, in addition to the recording below.
                if ((disconnectReason == 2) || (disconnectReason == 32109)) {
                    handler.postDelayed(new ScheduledRefreshTask(this), 2000L);
                }

                // A normal disconnect is reported at once and clears any pending abnormal state,
                // so the next connect reports no outage.
                if (disconnectReason == 99) {
                    // report the normal disconnect
                    DisconnectRecorder.report(2, Integer.MAX_VALUE, Long.MAX_VALUE);
                    // clear abnormal
                    DisconnectRecorder.abnormalDisconnectTime = 0L;
                    DisconnectRecorder.abnormalDisconnectReason = -1;
                }
                else {
                    // Any other reason is kept as pending abnormal state, which the next connect
                    // uses to compute and report the outage length.
                    DisconnectRecorder.recordAbnormalDisconnect(disconnectReason);
                }

                // Listeners receive the disconnect reason after the recorder has been updated.
                if (eventCallback != null) {
                    eventCallback.onResult("LOGIN/TOPIC/PAHO_DISCONNECT", "", Integer.valueOf(disconnectReason));
                }

                break;
        }
    }

    /**
     * Completes a registered command request: the header's request id selects the waiting
     * callback, and the body's "errcode" becomes the result code.
     */
    public final void handleControlCommand(ControlResponse response) {
        BasePubHeader header = response.getHeader();
        if (header == null) {
            Log.warn(true, "ke1", new Object[]{"header is null"});
            return;
        }

        // Without a request id no pending callback can be found, so the response is dropped.
        String uuid = header.getRequestId();
        if (TextUtils.isEmpty(uuid)) {
            Log.warn(true, "ke1", new Object[]{"requestId is null"});
            return;
        }

        String body = response.getBody();
        if (TextUtils.isEmpty(body)) {
            Log.warn(true, "ke1", new Object[]{"body is null"});
            return;
        }

        Log.info(true, "ke1", new Object[]{"dealDeviceControlCommand requestId=", Log.fuzzy(uuid)});
        if (body != null) {
            JSONObject jsonObject1 = JsonUtil.parseObject(body);
            // The getter returns Integer.MIN_VALUE when errcode is absent, and that is mapped to
            // 0, e.g. {"errcode":5} gives 5 while a body with no errcode gives 0.
            int retCode = JsonUtil.getIntDefaultMin(jsonObject1, "errcode");
            if (retCode == -2147483648) {
                retCode = 0;
            }
            Log.info(true, "ke1", new Object[]{"mqtt device control, errorCode:", Integer.valueOf(retCode), ", uuid:", Log.fuzzy(uuid)});

            // Claiming the callback here also cancels its timeout; if the timeout already fired,
            // this returns null and the late response is ignored.
            BaseCallback<Object> cb = unregisterCallback(uuid);
            if (cb != null) {
                JSONObject jsonObject = null;
                if (jsonObject1 != null) {
                    // The body's "data" string is parsed again to look for "delAuthInfo"; when
                    // present only that value is passed, with "delAuthInfo" as the message,
                    // otherwise the whole response is passed.
                    jsonObject = JsonUtil.parseObject(jsonObject1.getString("data"));
                }
                if (jsonObject != null && jsonObject.containsKey("delAuthInfo")) {
                    cb.onResult(retCode, "delAuthInfo", jsonObject.getString("delAuthInfo"));
                }
                else {
                    cb.onResult(retCode, "mqtt", response);
                }
            }
            else {
                Log.debug("ke1", new Object[]{"do nothing"});
            }
        }
    }

    /**
     * Receives the delayed timeout messages queued by registerCallback and fails any request still
     * waiting.
     */
    public static class TimeoutHandler extends SafeHandler
    {
        public TimeoutHandler(PahoMqttMsgDispatcher dispatcher, Looper looper)
        {
            super(dispatcher, looper);
        }

        /**
         * The dispatcher arrives as the object held by the base handler, so a null check covers
         * the case where it is no longer available.
         */
        @Override
        public void handleMessage(Object object, Message message)
        {
            PahoMqttMsgDispatcher dispatcher = (PahoMqttMsgDispatcher)object;
            if ((dispatcher == null) || (message == null)) {
                Log.warn(true, "ke1", new Object[]{"dispatcher or msg is null"});
                return;
            }

            Log.info(true, "ke1", new Object[]{"msg.what = ", Integer.valueOf(message.what)});
            // Only code 101 is acted on; it is the code registerCallback uses for timeouts and the
            // one unregisterCallback cancels.
            if (message.what == 101) {
                Object uuidObj = message.obj;
                String uuid = "";
                // A non-String message object falls back to "", which matches no entry because
                // registerCallback rejects empty ids.
                if ((uuidObj instanceof String)) {
                    uuid = JsonMapUtil.cast(uuidObj, String.class);
                }
                // Sharing unregisterCallback with the response path means a request is answered
                // exactly once: a response that already claimed the entry makes this return null.
                BaseCallback<Object> cb = dispatcher.unregisterCallback(uuid);
                if (cb != null) {
                    // Code -2 with the message "mqtt time out" reports the expiry, and the request
                    // id is passed back as the result.
                    cb.onResult(-2, "mqtt time out", uuid);
                }
            }
        }
    }
}
