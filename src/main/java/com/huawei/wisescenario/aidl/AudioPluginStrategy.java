/*
 * Serves the audio plugin commands. doServcie maps an option string to one of five handlers, and
 * each handler either pushes a local settings message or sends a cloud request through
 * NetworkServiceProvider, then answers the caller's IHiscenarioServiceCallback with an Intent.
 * Replies carry a boolean under CALLBACK_RESULT and, on success, the response body under CONTENT
 * or the new scenario id under SCENARIO_ID; an unknown option gets a code and message pair
 * instead. For cloud requests the reply arrives through ResultCallback after doServcie has
 * returned. The city query fills the shared searchList field through getCityResults before
 * replying, and a RemoteException from any reply is logged and swallowed.
 */
package com.huawei.wisescenario.aidl;

import static com.huawei.wisescenario.aidl.HiscenarioConstants.ServiceConfig.CALLBACK_FAILED;
import static com.huawei.wisescenario.aidl.HiscenarioConstants.ServiceConfig.CALLBACK_RESULT;
import static com.huawei.wisescenario.aidl.HiscenarioConstants.ServiceConfig.CODE;
import static com.huawei.wisescenario.aidl.HiscenarioConstants.ServiceConfig.CODE_403;
import static com.huawei.wisescenario.aidl.HiscenarioConstants.ServiceConfig.COMMAND_NOT_EXIST;
import static com.huawei.wisescenario.aidl.HiscenarioConstants.ServiceConfig.CONTENT;
import static com.huawei.wisescenario.aidl.HiscenarioConstants.ServiceConfig.ENABLE_TEXT_TO_SPEECH;
import static com.huawei.wisescenario.aidl.HiscenarioConstants.ServiceConfig.MESSAGE;
import static com.huawei.wisescenario.aidl.HiscenarioConstants.ServiceConfig.QUERY_CHANNELINFO;
import static com.huawei.wisescenario.aidl.HiscenarioConstants.ServiceConfig.QUERY_CITY;
import static com.huawei.wisescenario.aidl.HiscenarioConstants.ServiceConfig.QUERY_SCENARIO;
import static com.huawei.wisescenario.aidl.HiscenarioConstants.ServiceConfig.SCENARIO_ID;
import static com.huawei.wisescenario.aidl.HiscenarioConstants.ServiceConfig.UPDATE_SCENARIO;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import cafebabe.NetworkServiceProvider;
import cafebabe.SharedHelpers;

import com.google.gson.JsonObject;
import com.huawei.fgc.virtual.VirtualApp;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioHelper;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.bean.scene.InquiryReq;
import com.huawei.hiscenario.bean.scene.InquirySlot;
import com.huawei.hiscenario.bean.scene.ScenarioDeviceResp;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.IHiscenarioServiceCallback;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.recyclerview.GenericKeyValuePair;
import com.huawei.hiscenario.ui.bean.recyclerview.GenericResponse;
import com.huawei.hiscenario.ui.bean.recyclerview.KeyVal;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.aidl.bean.Params;
import com.huawei.wisescenario.aidl.bean.PushMsg;
import com.huawei.wisescenario.aidl.inf.CommonStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AudioPluginStrategy implements CommonStrategy {
    public static final Logger LOG = LoggerFactory.getLogger(AudioPluginStrategy.class);
    /**
     * cities found by the last city query
     */
    public List<String> searchList = new ArrayList<>();

    @Override
    public void doServcie(String option, String args, IHiscenarioServiceCallback callback) {
        // A null option makes the string switch throw NullPointerException before any reply is
        // sent. Any option that matches none of the five constants gets the 403 COMMAND_NOT_EXIST
        // reply from getCommandError.
        switch (option) {
            case QUERY_CHANNELINFO:
                queryChannelInfo(callback);
                break;
            case ENABLE_TEXT_TO_SPEECH:
                enableTextToSpeech(args, callback);
                break;
            case QUERY_CITY:
                queryCity(args, callback);
                break;
            case UPDATE_SCENARIO:
                updateScenario(args, callback);
                break;
            case QUERY_SCENARIO:
                queryScenario(args, callback);
                break;
            default:
                getCommandError(callback);
        }
    }

    /**
     * The five public handlers only forward to private implementations. doServcie reaches them by
     * option name, and they take the same arguments when called directly.
     */
    public void enableTextToSpeech(String args, IHiscenarioServiceCallback callback) {
        enableTts(args, callback);
    }

    public void queryChannelInfo(IHiscenarioServiceCallback callback) {
        queryMusicChannelInfo(callback);
    }

    public void queryCity(String inputJsonStr, IHiscenarioServiceCallback callback) {
        getSearchedCities(inputJsonStr, callback);
    }

    public void updateScenario(String jsonString, IHiscenarioServiceCallback callback) {
        saveConfig(jsonString, callback);
    }

    public void queryScenario(String jsonString, IHiscenarioServiceCallback callback) {
        queryScenarioByDevIdAndType(jsonString, callback);
    }

    private void enableTts(String args, IHiscenarioServiceCallback cb) {
        LOG.info("enableTts is invoked");
        // args becomes the setting value verbatim, with no validation, under a fixed global
        // setting key.
        Params params = new Params.ParamsBuilder().settingMode("global")
                .key("bluetooth_toggle_intelligent_voice").value(args).build();
        // Each message gets a fresh random UUID as its trace id, while the app tag, endpoint, type
        // and the isPushAction false flag are fixed.
        PushMsg msg = new PushMsg.PushMsgBuilder().app("-#HISCENARIO#-").traceId(UUID.randomUUID().toString())
                .endpoint("Settings.systemSetting").isPushAction(false).params(params).type("Local.Java").build();

        // The message is serialised to JSON and handed off synchronously. onResponseOk runs right
        // after without checking any outcome, so result true only means that the hand-off returned
        // without throwing.
        VirtualApp.getInstance().notifyPushMessage(GsonUtils.toJson(msg));
        onResponseOk(cb);
    }

    private void getSearchedCities(String inputJsonStr, IHiscenarioServiceCallback cb) {
        List<InquirySlot> slots = new ArrayList<>();
        // inputJsonStr is not parsed: the whole string becomes the value of the first slot, and
        // the second slot always carries the fixed string "0,20".
        InquirySlot cityName = new InquirySlot.InquirySlotBuilder().value(inputJsonStr).build();
        slots.add(cityName);
        InquirySlot recordSum = new InquirySlot.InquirySlotBuilder().value("0,20").build();
        slots.add(recordSum);
        InquiryReq req = new InquiryReq.InquiryReqBuilder().intent("hag-weather-city-list")
                .slots(slots).build();
        // The request runs asynchronously, so the callback is answered from onResponse or
        // onFailure and not from this method.
        NetworkServiceProvider.createNetworkService().inquiry(req).enqueue(new ResultCallback<String>() {
            @Override
            public void onResponse(Response<String> response) {
                // The list is an instance field shared by every city query on this strategy.
                // Clearing it first on every outcome keeps entries from an earlier query out of
                // this reply.
                searchList.clear();
                if (response.isOK()) {
                    LOG.debug("Successfully queried cities.");
                    String body = response.getBody();
                    // A null body on an OK response is answered with an error reply.
                    if (body == null) {
                        onResponseError(cb);
                        return;
                    }

                    // If the body fails to parse or holds no values, searchList stays empty and
                    // the reply is still result true, with an empty JSON array as CONTENT.
                    getCityResults(response);
                    try {
                        Intent intent = new Intent();
                        intent.putExtra(CALLBACK_RESULT, true);
                        intent.putExtra(CONTENT, GsonUtils.toJson(searchList));
                        cb.callback(intent);
                    } catch (RemoteException e) {
                        // A failed callback is only logged, and the caller gets no other reply.
                        LOG.error(CALLBACK_FAILED);
                    }
                } else {
                    StringUtils2.logResponseNotOk(response, LOG,
                        "Querying cities is not OK, responseCode = {}");
                    onResponseError(cb);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Clearing the list here too means that a failed query leaves no stale cities
                // behind.
                searchList.clear();
                LOG.error("cloud error, queryCity failed.");
                onResponseError(cb);
            }
        });
    }

    private void queryMusicChannelInfo(IHiscenarioServiceCallback cb) {
        // The channel query sends an empty slot list, and the raw body string is passed back
        // unparsed under CONTENT.
        InquiryReq req = new InquiryReq.InquiryReqBuilder().intent("ui.huawei.selectBackMusicInfo")
                .slots(new ArrayList<InquirySlot>()).build();
        LOG.debug("queryMusicChannelInfo.");
        NetworkServiceProvider.createNetworkService().inquiry(req).enqueue(new ResultCallback<String>() {
            @Override
            public void onResponse(Response<String> response) {
                if (response.isOK()) {
                    try {
                        String body = response.getBody();
                        Intent intent = new Intent();
                        intent.putExtra(CALLBACK_RESULT, true);
                        intent.putExtra(CONTENT, body);
                        cb.callback(intent);
                    } catch (RemoteException e) {
                        LOG.error(CALLBACK_FAILED);
                    }
                } else {
                    StringUtils2.logResponseNotOk(response, LOG,
                        "queryMusicChannelInfo is not OK, responseCode = {}");
                    onResponseError(cb);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                LOG.error("cloud error, queryMusicChannelInfo failed.");
                onResponseError(cb);
            }
        });
    }

    private void queryScenarioByDevIdAndType(String jsonString, IHiscenarioServiceCallback cb) {
        // If parsing fails the error is logged and answered with an error reply, and no request
        // is sent.
        JsonObject jsonObject = null;
        try {
            // The parsed object is sent as the request body as it is, with no field checked here.
            jsonObject = GsonUtils.fromJson(jsonString, JsonObject.class);
        } catch (ScenarioException e) {
            LOG.error("parse inputJson error");
            onResponseError(cb);
            return;
        }
        NetworkServiceProvider.createNetworkService().queryScenarioByDevIdAndType(jsonObject)
                .enqueue(new ResultCallback<String>() {
            @Override
            public void onResponse(Response<String> response) {
                if (response.isOK()) {
                    LOG.info("successfully queryScenarioByDevIdAndType");
                    try {
                        String body = response.getBody();
                        Intent intent = new Intent();
                        intent.putExtra(CALLBACK_RESULT, true);
                        intent.putExtra(CONTENT, body);
                        cb.callback(intent);
                    } catch (RemoteException e) {
                        LOG.error(CALLBACK_FAILED);
                    }
                } else {
                    // In this handler the error reply is sent before the not-OK status is logged.
                    onResponseError(cb);
                    StringUtils2.logResponseNotOk(response, LOG,
                        "queryScenarioByDevIdAndType is not OK, responseCode = {}");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                LOG.error("cloud error, queryScenarioByDevIdAndType failed.");
                onResponseError(cb);
            }
        });
    }

    private void saveConfig(String jsonString, IHiscenarioServiceCallback cb) {
        // As in queryScenarioByDevIdAndType, a parse failure is answered with an error reply.
        JsonObject jsonObject = null;
        try {
            jsonObject = GsonUtils.fromJson(jsonString, JsonObject.class);
        } catch (ScenarioException e) {
            LOG.error("parse inputJson error");
            onResponseError(cb);
            return;
        }
        LOG.debug("saveConfig: {}", System.currentTimeMillis());
        NetworkServiceProvider.createNetworkService().saveConfig(jsonObject)
                .enqueue(new ResultCallback<ScenarioDeviceResp>() {
            @Override
            public void onResponse(Response<ScenarioDeviceResp> response) {
                if (response.isOK()) {
                    LOG.info("HiscenarioService saveConfig successfully");
                    ScenarioDeviceResp body = response.getBody();
                    // On OK, the scenario is deployed through ScenarioHelper with the returned id,
                    // version, id-version data and card version before the caller is answered. The
                    // reply therefore comes only after deployScenario returns, and it carries
                    // SCENARIO_ID rather than CONTENT.
                    String scenarioId = body.getScenarioId();
                    ScenarioHelper.deployScenario(scenarioId, body.getVersion(), body.getVaIdAndVersions(),
                        body.getCardVersion());
                    try {
                        Intent intent = new Intent();
                        intent.putExtra(CALLBACK_RESULT, true);
                        intent.putExtra(SCENARIO_ID, scenarioId);
                        cb.callback(intent);
                    } catch (RemoteException e) {
                        LOG.error(CALLBACK_FAILED);
                    }
                } else {
                    StringUtils2.logResponseNotOk(response, LOG,
                        "HiscenarioService saveConfig is not ok, responseCode = {}");
                    onResponseError(cb);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                LOG.error("cloud error, saveConfig failed.");
                onResponseError(cb);
            }
        });
    }

    // Builds one display string per keyword of each returned city entry
    private void getCityResults(Response<String> response) {
        GenericResponse genericResponse = null;
        try {
            // A parse failure is only logged; genericResponse then stays null, so nothing is added
            // to searchList.
            genericResponse = GsonUtils.fromJson(response.getBody(), GenericResponse.class);
        } catch (ScenarioException e) {
            LOG.error("parse genericResponse failed");
        }

        Context context = AppContext.getContext();
        if (null != genericResponse) {
            List<GenericKeyValuePair> values = genericResponse.getValues();
            if (values != null) {
                for (GenericKeyValuePair genericKeyValuePair : values) {
                    for (KeyVal keyVal : genericKeyValuePair.getKeywords()) {
                        // Each keyword of each value entry gives one string. For an entry named C
                        // with keywords (value A, name B) and (value D, name E), the code builds
                        // A,B,C, and D,E,C, with the resource comma after each part, formats each
                        // into R.string.hiscenario_china and appends it.
                        StringBuilder cityValue = new StringBuilder().append(keyVal.getValue())
                                .append(context.getString(R.string.hiscenario_cn_comma))
                                .append(keyVal.getName())
                                .append(context.getString(R.string.hiscenario_cn_comma))
                                .append(genericKeyValuePair.getName())
                                .append(context.getString(R.string.hiscenario_cn_comma));
                        String curCityValue = StringUtils2.formatWithResource(context,
                            R.string.hiscenario_china, cityValue);
                        searchList.add(curCityValue);
                    }
                }
            }
        }
    }

    private void getCommandError(IHiscenarioServiceCallback callback) {
        // Unlike onResponseError and onResponseOk, this reply path returns silently when the
        // callback is null.
        if (callback == null) {
            return;
        }
        // This error reply holds only code and message extras, with no CALLBACK_RESULT, unlike the
        // network replies.
        Intent error = SharedHelpers.intentWithTwoExtras(CODE, CODE_403, MESSAGE, COMMAND_NOT_EXIST);
        try {
            callback.callback(error);
        } catch (RemoteException e) {
            LOG.error(CALLBACK_FAILED);
        }
    }

    /**
     * Shared error reply for parse, cloud and not-OK failures: a single CALLBACK_RESULT false with
     * no code or message.
     */
    private void onResponseError(IHiscenarioServiceCallback cb) {
        try {
            Intent intent = new Intent();
            intent.putExtra(CALLBACK_RESULT, false);
            cb.callback(intent);
        } catch (RemoteException e) {
            LOG.error(CALLBACK_FAILED);
        }
    }

    /**
     * Used only by enableTts, as a bare result true with no content.
     */
    private void onResponseOk(IHiscenarioServiceCallback cb) {
        try {
            Intent intent = new Intent();
            intent.putExtra(CALLBACK_RESULT, true);
            cb.callback(intent);
        } catch (RemoteException e) {
            LOG.error(CALLBACK_FAILED);
        }
    }
}
