package com.huawei.hiscenario;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  char data file store.
 */
public class CharFileStore {
    public static final Logger LOG = LoggerFactory.getLogger(CharFileStore.class);

    /**
     * load char data from a private file.
     *
     * @param context context
     * @param name char data name
     * @param defaultValue default char data
     * @return char data
     */
    public static char loadCharFromFile(Context context, String name, char defaultValue) {
        try (FileInputStream inputStream = context.openFileInput(name);
            BufferedReader bw = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"))) {
            int b = bw.read();
            if (b != -1) {
                return (char) b;
            }
        } catch (IOException loadFail) {
            LOG.error("loadDataFromFile Failed");
        }
        return defaultValue;
    }


    /**
     * save char data into a private file.
     *
     * @param context context
     * @param data char data
     * @param name char data name
     */
    public static void saveCharToFile(Context context, char data, String name) {
        try (FileOutputStream outputStream = context.openFileOutput(name, Context.MODE_PRIVATE);
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"))) {
            bw.write(data);
        } catch (IOException saveFail) {
            LOG.error("saveDataToFile Failed");
        }
    }
}
