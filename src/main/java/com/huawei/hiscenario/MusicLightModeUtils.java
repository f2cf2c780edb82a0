/*
 * Static helpers for music-light modes, in two groups. One group sends create, modify, copy and
 * delete requests through a service obtained from MusicLightServiceProvider on each call, and
 * passes each reply to its own callback class, so results arrive later through a Handler or the
 * activity. The other group reads and writes the JSON input of a play-music-and-light scenario
 * action. Each getter walks the first input object down a fixed path and yields no value when a
 * step is absent, and buildScenarioLightParams combines those reads into one request body.
 */
package com.huawei.hiscenario;

import android.os.Handler;
import android.text.TextUtils;

import cafebabe.MusicLightServiceProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.bean.scene.ScenarioInfo;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.wisescenario.musiclight.MusicLightActivity;
import com.huawei.wisescenario.musiclight.bean.ModeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MusicLightModeUtils {
    /**
     * Action type that findPlayMusicAction compares against to pick the play-music-and-light
     * action out of a scenario flow.
     */
    private static final String ACTIONS_HUAWEI_DEVICE_PLAY_MUSIC_AND_LIGHT = "actions.huawei.device.playMusicAndLight";
    /**
     * Shared with the callback classes, which log through it.
     */
    public static final Logger LOG = LoggerFactory.getLogger(MusicLightModeUtils.class);
    /**
     * Keys of the song object that sits under commandParams in an action's first input.
     */
    private static final String PLAY_LIGHT_COMMAND_PARAMS_ALBUM_ID = "albumId";
    private static final String PLAY_LIGHT_COMMAND_PARAMS_MUSIC_ID = "musicId";
    private static final String PLAY_LIGHT_COMMAND_PARAMS_RHYTHM_ADDR = "rhythmAddr";
    private static final String PLAY_LIGHT_COMMAND_PARAMS_SONG = "song";

    /**
     * Sends a modify request with a new ModeInfo built from the original's id, whole info and unit
     * infos, with only the name replaced, so the passed modeInfo is not changed here.
     * RenameLightModeCallback applies the new name locally once the server accepts it.
     */
    public static void renameLightMode(ModeInfo modeInfo, String newName, String scenarioId, MusicLightActivity musicLightActivity) {
        MusicLightServiceProvider.createMusicLightService().modifyLightMode(scenarioId, new ModeInfo.ModeInfoBuilder().id(modeInfo.getId()).name(newName).wholeInfo(modeInfo.getWholeInfo()).unitInfos(modeInfo.getUnitInfos()).build()).enqueue(new RenameLightModeCallback(modeInfo, musicLightActivity, newName));
    }

    /**
     * Builds a body of the form {musicId, deviceIds, lightModeData}: the ids become a JSON string
     * array through the List<String> type token, and the whole mode is serialized as an object.
     * For example, musicId "m1" with ids [a, b] gives
     * {"musicId":"m1","deviceIds":["a","b"],"lightModeData":{...}}.
     */
    public static JsonObject buildMusicLightParams(ModeInfo modeInfo, List<String> deviceIds, String musicId) {
        JsonObject params = StringUtils2.newJsonObject(PLAY_LIGHT_COMMAND_PARAMS_MUSIC_ID, musicId);
        params.add("deviceIds", GsonUtils.toJsonTree(deviceIds, new StringListTypeToken4().getType()).getAsJsonArray());
        params.add("lightModeData", GsonUtils.toJsonTree(modeInfo).getAsJsonObject());
        return params;
    }

    /**
     * Sends the mode unchanged and reports the result to the handler through LightModeCallback.
     */
    public static void updateLightMode(ModeInfo modeInfo, String scenarioId, Handler handler) {
        MusicLightServiceProvider.createMusicLightService().modifyLightMode(scenarioId, modeInfo).enqueue(new LightModeCallback(handler));
    }

    /**
     * The reply goes to AddLightModeCallback, which posts the new lightDataId to the handler.
     */
    public static void createLightMode(String scenarioId, ModeInfo modeInfo, Handler handler) {
        MusicLightServiceProvider.createMusicLightService().addLightMode(scenarioId, modeInfo).enqueue(new AddLightModeCallback(handler));
    }

    /**
     * The server request carries only the mode's id; the full mode and the activity go to the
     * callback for local handling.
     */
    public static void deleteLightMode2(String scenarioId, ModeInfo modeInfo, MusicLightActivity musicLightActivity) {
        MusicLightServiceProvider.createMusicLightService().deleteLightMode(scenarioId, modeInfo.getId()).enqueue(new DeleteLightModeCallback(modeInfo, musicLightActivity));
    }

    /**
     * Deep-copies the mode with a JSON round trip, so the copy shares no objects with the source.
     * It then clears the copy's id, gives it the new name and marks it not applied before sending
     * it as a new mode.
     */
    public static void copyLightMode(String scenarioId, String copyName, ModeInfo modeInfo, MusicLightActivity musicLightActivity) {
        ModeInfo copy;
        String json = GsonUtils.toJson(modeInfo);
        // If serialization gives an empty string or parsing fails, no request is sent, and the
        // caller gets no signal beyond a log line.
        if (!TextUtils.isEmpty(json)) {
            try {
                copy = GsonUtils.fromJson(json, ModeInfo.class);
            } catch (ScenarioException e) {
                copy = null;
                LOG.error("parse selectedStr failed");
            }
            if (copy != null) {
                // Cleared so the copy does not carry the source's id into the add request.
                copy.setId(null);
                copy.setName(copyName);
                copy.setApplied(false);
                MusicLightServiceProvider.createMusicLightService().addLightMode(scenarioId, copy).enqueue(new LightModeCopyCallback(copy, musicLightActivity, copyName));
            }
        }
    }

    /**
     * Returns null unless the action has a light mode id, a music id and a light device array.
     * Otherwise the body holds those three values, plus scenarioId when it is non-null, plus
     * resourceId and albumId when the song has them; the rhythm address is sent under the key
     * resourceId. For example, lightModeId "L", musicId "7", devices ["d"] and rhythmAddr "r" give
     * {"lightModeId":"L","musicId":"7","deviceIds":["d"],"scenarioId":...,"resourceId":"r"}.
     */
    public static JsonObject buildScenarioLightParams(ScenarioAction scenarioAction, String scenarioId) {
        String lightModeId = getLightModeId(scenarioAction);
        String musicId = getMusicId(scenarioAction);
        JsonArray lightDeviceIds = getLightDeviceIds(scenarioAction);
        if (lightModeId == null || musicId == null || lightDeviceIds == null) {
            return (JsonObject) FindBugs.nullRef();
        }
        JsonObject jsonObject = new JsonObject();
        // The first three wrappers always hold a value here, because of the null check above.
        ScenarioOptional.ofNullable(lightModeId).ifPresent(value -> jsonObject.addProperty("lightModeId", value));
        ScenarioOptional.ofNullable(musicId).ifPresent(value -> jsonObject.addProperty(PLAY_LIGHT_COMMAND_PARAMS_MUSIC_ID, value));
        ScenarioOptional.ofNullable(lightDeviceIds).ifPresent(array -> jsonObject.add("deviceIds", array));
        ScenarioOptional.ofNullable(scenarioId).ifPresent(value -> jsonObject.addProperty("scenarioId", value));
        getRhythmAddress(scenarioAction).ifPresent(value -> jsonObject.addProperty("resourceId", value));
        getAlbumId(scenarioAction).ifPresent(value -> jsonObject.addProperty(PLAY_LIGHT_COMMAND_PARAMS_ALBUM_ID, value));
        return jsonObject;
    }

    /**
     * Builds the path input[0].commandParams.song, creating the list, the first object and the
     * nested objects as needed, before it looks at rhythmBody. Even an empty or unparsable body
     * therefore leaves this structure in the action. The body's resourceId is stored as
     * song.rhythmAddr, the field that getRhythmAddress reads.
     */
    public static void fillRhythmParams(ScenarioAction scenarioAction, String rhythmBody) {
        List<JsonObject> input = scenarioAction.getInput();
        if (input == null) {
            input = new ArrayList<>();
            scenarioAction.setInput(input);
        }
        // Only the first input is used; any further inputs are never touched.
        if (input.size() == 0) {
            input.add(new JsonObject());
        }
        JsonObject firstInput = input.get(0);
        JsonObject commandParams = firstInput.getAsJsonObject("commandParams");
        if (commandParams == null) {
            commandParams = new JsonObject();
            firstInput.add("commandParams", commandParams);
        }
        JsonObject song = commandParams.getAsJsonObject(PLAY_LIGHT_COMMAND_PARAMS_SONG);
        if (song == null) {
            song = new JsonObject();
            commandParams.add(PLAY_LIGHT_COMMAND_PARAMS_SONG, song);
        }
        if (TextUtils.isEmpty(rhythmBody)) {
            LOG.error("rhythmBody is empty");
            return;
        }
        JsonObject body = null;
        try {
            body = GsonUtils.fromJson(rhythmBody, JsonObject.class);
        } catch (ScenarioException e) {
            LOG.error("parse rhythmBody failed");
        }
        if (body != null && body.get("resourceId") != null) {
            // A parsed body without resourceId leaves the rhythm address unset.
            song.addProperty(PLAY_LIGHT_COMMAND_PARAMS_RHYTHM_ADDR, body.get("resourceId").getAsString());
        }
    }

    /**
     * Reads input[0].commandParams.song.albumId. It returns an optional, not null, because
     * buildScenarioLightParams adds albumId only when it is present.
     */
    public static ScenarioOptional<String> getAlbumId(ScenarioAction scenarioAction) {
        return ScenarioOptional.ofNullable(scenarioAction).map(ScenarioAction::getInput)
                .map(list -> (JsonObject) (ScenarioUtils.isEmpty(list) ? FindBugs.nullRef() : list.get(0)))
                .map(jsonObject -> jsonObject.getAsJsonObject("commandParams"))
                .map(jsonObject -> jsonObject.getAsJsonObject(PLAY_LIGHT_COMMAND_PARAMS_SONG))
                .map(jsonObject -> jsonObject.getAsJsonPrimitive(PLAY_LIGHT_COMMAND_PARAMS_ALBUM_ID))
                .map(JsonPrimitive::getAsString);
    }

    /**
     * Reads input[0].lightModeConf.lightModeId, or returns null when any step is absent; unlike
     * the song fields, this value sits outside commandParams.
     */
    public static String getLightModeId(ScenarioAction scenarioAction) {
        return ScenarioOptional.ofNullable(scenarioAction).map(ScenarioAction::getInput)
                .map(list -> (JsonObject) (ScenarioUtils.isEmpty(list) ? FindBugs.nullRef() : list.get(0)))
                .map(jsonObject -> jsonObject.getAsJsonObject("lightModeConf"))
                .map(jsonObject -> jsonObject.getAsJsonPrimitive("lightModeId"))
                .map(JsonPrimitive::getAsString).orElse(null);
    }

    /**
     * Returns the first input's targetEntity.lightDeviceId array itself, so
     * buildScenarioLightParams puts that same array instance into its body.
     */
    public static JsonArray getLightDeviceIds(ScenarioAction scenarioAction) {
        return ScenarioOptional.ofNullable(scenarioAction).map(ScenarioAction::getInput)
                .map(list -> (JsonObject) (ScenarioUtils.isEmpty(list) ? FindBugs.nullRef() : list.get(0)))
                .map(jsonObject -> jsonObject.getAsJsonObject("targetEntity"))
                .map(jsonObject -> jsonObject.getAsJsonArray("lightDeviceId")).orElse(null);
    }

    /**
     * Steps with no actions are skipped, and any matches after the first are ignored. A null
     * detail, an empty flow or no match gives null.
     */
    public static ScenarioAction findPlayMusicAction(ScenarioDetail scenarioDetail) {
        return ScenarioOptional.ofNullable(scenarioDetail).map(ScenarioDetail::getFlow)
                .map(flow -> {
                    if (ScenarioUtils.isEmpty(flow)) {
                        return (ScenarioAction) FindBugs.nullRef();
                    }
                    // First action of any flow step that plays music and light
                    for (ScenarioInfo info : flow) {
                        List<ScenarioAction> actions = info.getActions();
                        if (ScenarioUtils.isEmpty(actions)) {
                            continue;
                        }
                        for (ScenarioAction action : actions) {
                            if (Objects.equals(action.getActionType(), ACTIONS_HUAWEI_DEVICE_PLAY_MUSIC_AND_LIGHT)) {
                                return action;
                            }
                        }
                    }
                    return (ScenarioAction) FindBugs.nullRef();
                }).orElse(null);
    }

    /**
     * Same song path as getAlbumId, but returns null when absent, because buildScenarioLightParams
     * treats a missing music id as a reason to return null.
     */
    public static String getMusicId(ScenarioAction scenarioAction) {
        return ScenarioOptional.ofNullable(scenarioAction).map(ScenarioAction::getInput)
                .map(list -> (JsonObject) (ScenarioUtils.isEmpty(list) ? FindBugs.nullRef() : list.get(0)))
                .map(jsonObject -> jsonObject.getAsJsonObject("commandParams"))
                .map(jsonObject -> jsonObject.getAsJsonObject(PLAY_LIGHT_COMMAND_PARAMS_SONG))
                .map(jsonObject -> jsonObject.getAsJsonPrimitive(PLAY_LIGHT_COMMAND_PARAMS_MUSIC_ID))
                .map(JsonPrimitive::getAsString).orElse(null);
    }

    /**
     * Reads song.rhythmAddr, the field that fillRhythmParams writes; it stays optional because
     * buildScenarioLightParams adds resourceId only when present.
     */
    public static ScenarioOptional<String> getRhythmAddress(ScenarioAction scenarioAction) {
        return ScenarioOptional.ofNullable(scenarioAction).map(ScenarioAction::getInput)
                .map(list -> (JsonObject) (ScenarioUtils.isEmpty(list) ? FindBugs.nullRef() : list.get(0)))
                .map(jsonObject -> jsonObject.getAsJsonObject("commandParams"))
                .map(jsonObject -> jsonObject.getAsJsonObject(PLAY_LIGHT_COMMAND_PARAMS_SONG))
                .map(jsonObject -> jsonObject.getAsJsonPrimitive(PLAY_LIGHT_COMMAND_PARAMS_RHYTHM_ADDR))
                .map(JsonPrimitive::getAsString);
    }
}
