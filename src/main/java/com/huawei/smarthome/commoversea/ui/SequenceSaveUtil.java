/*
 * Saves a list of device cards to private SharedPreferences as AES-encrypted JSON under the key
 * "sequence_global".
 */
package com.huawei.smarthome.commoversea.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cafebabe.DeviceCardItem;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;

import java.util.List;

/**
 * sequence本地存储
 *
 */

public class SequenceSaveUtil {
    public SharedPreferences preferences;

    public SequenceSaveUtil(Context context) {
        if (context != null) {
            Context appContext = context.getApplicationContext();
            // With a null context, preferences stays null.
            preferences = appContext.getSharedPreferences("sharedPreferences", Context.MODE_PRIVATE);
        }
    }

    /**
     * 保存全量sequence
     *
     * @param globalSequence sequenceList
     */
    public void saveSequence(List<DeviceCardItem> globalSequence) {
        if (globalSequence == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        String sequenceJsonStr = JSON.toJSONString(globalSequence);
        String aseSequenceStr = AesCryptUtils.aesEncrypt(sequenceJsonStr);
        // A null list or an empty encryption result writes nothing and keeps the previously saved
        // value; apply then stores the new value asynchronously.
        if (TextUtils.isEmpty(aseSequenceStr)) {
            return;
        }
        editor.putString("sequence_global", aseSequenceStr).apply();
    }
}
