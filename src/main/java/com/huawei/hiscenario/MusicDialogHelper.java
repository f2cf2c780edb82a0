/*
 * Reads and writes the selected song in the first input object of the dialog parameters, and sends
 * a select-music-list inquiry. sendSelectMusicInquiry stores the song fields under
 * commandParams.song and then enqueues the inquiry, whose reply PostMusicCallback only logs.
 * parseMusicBean, getMusicId and getMusicName read back from commandParams.song only. When there
 * is no input, getFirstInput hands them an empty object, so those reads find nothing and return
 * null instead of failing.
 */
package com.huawei.hiscenario;

import android.text.TextUtils;

import cafebabe.NetworkServiceProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.network.service.NetworkService;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.musiclight.bean.MusicBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Music Dialog Helper class
 *
 */
public class MusicDialogHelper {
    public static final Logger LOG = LoggerFactory.getLogger(MusicDialogHelper.class);

    /**
     * Write the selected music into the dialog input and send the select-music inquiry
     *
     * @param dialogParams dialog parameters
     * @param musicBean    music parameters
     */
    public static void sendSelectMusicInquiry(DialogParams dialogParams, MusicBean musicBean) {
        // This must run before getFirstInput; otherwise getFirstInput could return a detached
        // empty object, and every write below would be lost.
        MusicLightUtils.ensureInputList(dialogParams);
        JsonObject commandJson = MusicLightUtils.getFirstInput(dialogParams);
        JsonObject commandParams = commandJson.getAsJsonObject("commandParams");
        // A missing commandParams is created and attached, so the song can always be stored under
        // it.
        if (commandParams == null) {
            commandParams = new JsonObject();
            commandJson.add("commandParams", commandParams);
        }
        // The song is read from the command root, else from commandParams, and written under
        // commandParams, so a song left at the root is copied there and one already there is kept.
        JsonObject songJson = commandJson.getAsJsonObject("song");
        if (songJson == null) {
            songJson = commandParams.getAsJsonObject("song");
        }
        if (songJson == null) {
            songJson = new JsonObject();
        }
        commandParams.add("song", songJson);

        // songJson is reassigned above, so the lambdas below need this effectively final alias.
        JsonObject cacheJson = songJson;
        // Each field is written only when the bean and that getter's value are non-null, so any
        // value already in the song object is otherwise kept.
        ScenarioOptional.ofNullable(musicBean)
            .map(MusicBean::getId)
            .ifPresent(id -> cacheJson.addProperty("musicId", id));

        ScenarioOptional.ofNullable(musicBean)
            .map(MusicBean::getName)
            .ifPresent(name -> cacheJson.addProperty("musicName", name));

        ScenarioOptional.ofNullable(musicBean)
            .map(MusicBean::getArtist)
            .ifPresent(artist -> cacheJson.addProperty("artist", artist));

        ScenarioOptional.ofNullable(musicBean)
            .map(MusicBean::getAlbums)
            .ifPresent(albums -> cacheJson.addProperty("albums", albums));

        ScenarioOptional.ofNullable(musicBean)
            .map(MusicBean::getAlbumId)
            .ifPresent(albumId -> cacheJson.addProperty("albumId", albumId));

        NetworkService networkService = NetworkServiceProvider.createNetworkService();
        // The body sent is
        // {"intent":"select-music-list","slots":[{"name":"musicId","value":id},{"name":"albumId","value":albumId}]}.
        JsonObject json = StringUtils2.newJsonWithProperty("intent",
                "select-music-list");
        JsonObject musicIdSlot = StringUtils2.newJsonWithProperty("name", "musicId");
        // Gson's addProperty stores a null string as JSON null, so a bean without an id still
        // yields a slot with a null value.
        musicIdSlot.addProperty("value", musicBean.getId());

        JsonObject albumIdSlot = new JsonObject();
        albumIdSlot.addProperty("name", "albumId");
        albumIdSlot.addProperty("value", musicBean.getAlbumId());

        JsonArray slots = new JsonArray();
        slots.add(musicIdSlot);
        slots.add(albumIdSlot);
        json.add("slots", slots);
        // The call is asynchronous, and its result is only logged; nothing here waits for it or
        // retries.
        networkService.inquiry(json).enqueue(new PostMusicCallback());
    }

    /**
     * parse music bean from input object
     *
     * @param dialogParams dialog parameters
     * @return parsed music bean, may be null
     */
    public static MusicBean parseMusicBean(DialogParams dialogParams) {
        // The bean is built field by field from commandParams.song. Fields absent from the JSON
        // keep the bean's defaults.
        JsonObject command = MusicLightUtils.getFirstInput(dialogParams);
        MusicBean musicBean = new MusicBean();
        String musicId = ScenarioOptional.ofNullable(command.getAsJsonObject("commandParams"))
            .map(commandParams -> commandParams.getAsJsonObject("song"))
            .map(song -> song.get("musicId"))
            .map(JsonElement::getAsString)
            .orElse(null);
        // A missing or empty musicId yields null, so any bean returned carries a non-empty id.
        if (TextUtils.isEmpty(musicId)) {
            return null;
        }
        musicBean.setId(musicId);

        // Both chains skip a JSON null musicName before getAsString, and the second sets the same
        // name.
        ScenarioOptional.ofNullable(command.getAsJsonObject("commandParams"))
            .map(commandParams -> commandParams.getAsJsonObject("song"))
            .map(song -> song.get("musicName"))
            .map(musicName -> musicName instanceof JsonNull ? null : musicName)
            .map(JsonElement::getAsString)
            .ifPresent(musicBean::setName);
        ScenarioOptional.ofNullable(command.getAsJsonObject("commandParams"))
            .map(commandParams -> commandParams.getAsJsonObject("song"))
            .map(song -> song.get("musicName"))
            .map(musicName -> {
                if (!(musicName instanceof JsonNull)) {
                    return musicName;
                }
                return null;
            })
            .map(JsonElement::getAsString)
            .ifPresent(musicBean::setName);

        // Same pattern for artist: a JSON null value is turned into an empty result, so setArtist
        // is not called.
        ScenarioOptional.ofNullable(command.getAsJsonObject("commandParams"))
            .map(commandParams -> commandParams.getAsJsonObject("song"))
            .map(song -> song.get("artist"))
            .map(artist -> {
                if (!(artist instanceof JsonNull)) {
                    return artist;
                }
                return null;
            })
            .map(JsonElement::getAsString)
            .ifPresent(musicBean::setArtist);

        // Same pattern for albums.
        ScenarioOptional.ofNullable(command.getAsJsonObject("commandParams"))
            .map(commandParams -> commandParams.getAsJsonObject("song"))
            .map(song -> song.get("albums"))
            .map(albums -> {
                if (!(albums instanceof JsonNull)) {
                    return albums;
                }
                return null;
            })
            .map(JsonElement::getAsString)
            .ifPresent(musicBean::setAlbums);
        // A parsed bean is always marked selected, because it came from the song the dialog has
        // stored.
        musicBean.setSelected(true);

        // Same pattern for albumId.
        ScenarioOptional.ofNullable(command.getAsJsonObject("commandParams"))
            .map(commandParams -> commandParams.getAsJsonObject("song"))
            .map(song -> song.get("albumId"))
            .map(albumId -> {
                if (!(albumId instanceof JsonNull)) {
                    return albumId;
                }
                return null;
            })
            .map(JsonElement::getAsString)
            .ifPresent(musicBean::setAlbumId);
        musicBean.setSelected(true);

        return musicBean;
    }

    /**
     * Get the specified music id
     *
     * @param dialogParams the dialog parameter corresponding to the current dialog card
     * @return the specified music id, may be null
     */
    public static String getMusicId(DialogParams dialogParams) {
        JsonObject command = MusicLightUtils.getFirstInput(dialogParams);
        // Returns null when commandParams, song or musicId is absent at any level.
        return ScenarioOptional.ofNullable(command.getAsJsonObject("commandParams"))
            .map(commandParams -> commandParams.getAsJsonObject("song"))
            .map(song -> song.get("musicId"))
            .map(JsonElement::getAsString)
            .orElse(null);
    }

    /**
     * Get the specified music name
     *
     * @param dialogParams dialog parameter corresponding to the current dialog card
     * @return the specified music name, may be null
     */
    public static String getMusicName(DialogParams dialogParams) {
        JsonObject command = MusicLightUtils.getFirstInput(dialogParams);
        // Also returns null when musicName is stored as JSON null, because that value is filtered
        // out before getAsString.
        return ScenarioOptional.ofNullable(command.getAsJsonObject("commandParams"))
            .map(commandParams -> commandParams.getAsJsonObject("song"))
            .map(song -> song.get("musicName"))
            .map(musicName -> musicName instanceof JsonNull ? null : musicName)
            .map(JsonElement::getAsString)
            .orElse(null);
    }
}
