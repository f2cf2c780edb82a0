/*
 * Checks that parseMusicBean reads the song stored under commandParams.song in the dialog's JSON
 * input. A JSON null musicName is read back as a null name, while the musicId is still taken.
 */
package com.huawei.hiscenario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.musiclight.bean.MusicBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MusicDialogHelperTest {
    @Test
    public void storedSongWithoutANameIsReadBack() {
        DialogParams dialogParams = new DialogParams();
        // The input holds one object, whose musicName is an explicit JSON null rather than a
        // missing key.
        List<JsonObject> input = new ArrayList<>();
        input.add(JsonParser.parseString("{\"commandParams\":{\"song\":{\"musicId\":\"s1\",\"musicName\":null}}}")
            .getAsJsonObject());
        dialogParams.input = input;

        MusicBean musicBean = MusicDialogHelper.parseMusicBean(dialogParams);

        assertEquals("s1", musicBean.getId());
        assertNull(musicBean.getName());
    }
}
