package com.huawei.hiscenario;

import android.media.MediaPlayer;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import cafebabe.FileStreamUtils;
import cafebabe.MusicLightServiceProvider;
import cafebabe.StringSlicer;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.bean.scene.upload.UpLoadReq;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.FileUtils;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.InquiryService;
import com.huawei.wisescenario.dialog.record.RecordDialog;
import com.huawei.wisescenario.dialog.record.bean.RecordBean;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helpers for local sound records: storage checks, listing, deletion, and reading or writing
 * record parameters in scenario actions.
 */
@RequiresApi(api = 26)
public class RecordUtils {
    public static final Logger LOG = LoggerFactory.getLogger(RecordUtils.class);

    /**
     * Equality and hash cover both fields, and either may be null.
     */
    public static class RecordParams {
        public String fileName;
        public String recordId;

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RecordParams)) {
                return false;
            }
            RecordParams recordParams = (RecordParams) obj;
            if (!recordParams.canEqual(this)) {
                return false;
            }
            String fileName2 = this.fileName;
            String fileName3 = recordParams.fileName;
            if (fileName2 != null ? !fileName2.equals(fileName3) : fileName3 != null) {
                return false;
            }
            String str = this.recordId;
            String str2 = recordParams.recordId;
            if (str != null) {
                return str.equals(str2);
            }
            if (str2 == null) {
                return true;
            }
            return false;
        }

        public boolean canEqual(Object obj) {
            return obj instanceof RecordParams;
        }

        public int hashCode() {
            String fileName2 = this.fileName;
            int i = 43;
            // Each null field hashes as 43, so two instances with both fields null hash alike.
            int hashCode = (fileName2 == null ? 43 : fileName2.hashCode()) + 59;
            String str = this.recordId;
            int i2 = hashCode * 59;
            if (str != null) {
                i = str.hashCode();
            }
            return i2 + i;
        }

        @Override // java.lang.Object
        public String toString() {
            return "RecordRepository.RecordJsonParams(" + "fileName=" + this.fileName + ", recordId=" + this.recordId + ")";
        }

        public RecordParams() {
        }

        public RecordParams(String str, String str2) {
            this.fileName = str;
            this.recordId = str2;
        }
    }

    public static boolean hasEnoughSpace() {
        // Requires more than 50,000,000 bytes free on the data partition.
        return Environment.getDataDirectory().getFreeSpace() > 50000000;
    }

    public static String getFilePath() {
        String string = AppContext.getContext().getString(R.string.hiscenario_my_sound);
        // The directory already ends with a separator, so the result reads directory plus
        // localized name plus ".m4a".
        return getRecordDirectory() + (string + ".m4a");
    }

    public static boolean deleteRecords() {
        String str;
        try {
            str = Objects.requireNonNull(AppContext.getContext().getFilesDir()).getCanonicalPath() + File.separator + "Records";
        } catch (IOException unused) {
            LOG.error("Exception Occurred, Cannot find the directory of sound files");
            // With an empty path the delete step below works on new File(""), not on the records
            // folder.
            str = "";
        }
        // The folder holds the recordings, so it is deleted with everything in it.
        FileStreamUtils.deleteRecursive(new File(str));
        return true;
    }

    public static List<File> getRecordFiles() {
        ArrayList arrayList = new ArrayList();
        String recordDirectory = getRecordDirectory();
        // Creates the folder when it is missing; an empty list comes back if that fails.
        if (!ensureDirectory(recordDirectory)) {
            return arrayList;
        }
        File[] listFiles = new File(recordDirectory).listFiles();
        if (listFiles == null) {
            return arrayList;
        }
        for (File file : listFiles) {
            arrayList.add(file);
        }
        return arrayList;
    }

    /**
     * Merges audio found by the media query with files in the records folder, keyed by path so
     * each file appears only once.
     */
    public static List<RecordBean> getRecords() {
        ArrayList arrayList = new ArrayList();
        ArrayList<File> arrayList2 = new ArrayList<>();
        HashSet hashSet = new HashSet();
        for (AudioFileQuery.AudioItem audioItem : AudioFileQuery.queryAudioFiles(AppContext.getContext())) {
            // Entries with no path, or whose file no longer exists, are skipped.
            if (!(audioItem.path == null || !FileUtils.isFileExists(audioItem.path))) {
                File file = new File(audioItem.path);
                arrayList2.add(file);
                hashSet.add(file.getPath());
            }
        }
        String recordDirectory = getRecordDirectory();
        if (ensureDirectory(recordDirectory)) {
            File[] listFiles = new File(recordDirectory).listFiles();
            if (listFiles != null) {
                for (File file2 : listFiles) {
                    if (!hashSet.contains(file2.getPath())) {
                        hashSet.add(file2.getPath());
                        arrayList2.add(file2);
                    }
                }
            }
        }
        if (arrayList2.isEmpty()) {
            return arrayList;
        }
        MediaPlayer mediaPlayer = null;
        for (File file3 : arrayList2) {
            // Only .m4a files become records; any other file in the folder is ignored.
            if (file3.getPath().endsWith(".m4a")) {
                String str = StringSlicer.slice(file3.getName(), 0, file3.getName().indexOf(".m4a"));
                // The player is released after every file, so a new one is made for each later
                // file.
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }
                try {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(file3.getPath());
                    mediaPlayer.prepare();
                    String formatDuration = ScenarioUtils.formatDuration(mediaPlayer);
                    // Clips longer than 60,999 ms are left out.
                    if (mediaPlayer.getDuration() <= 60999) {
                        String formatFileDate = ScenarioUtils.formatFileDate(file3);
                        String path = file3.getPath();
                        arrayList.add(RecordBean.builder().name(str).duration(formatDuration).time(mediaPlayer.getDuration()).itemType(1).isPlaying(false).lastModified(file3.lastModified()).lastModifiedDate(formatFileDate).path(path).file(file3).build());
                    }
                } catch (IOException unused) {
                    // An unreadable file is logged and skipped; the player is still released
                    // below, so the next file gets a new one.
                    LOG.error("Failed to get records.");
                } catch (Throwable th) {
                    // On any other throwable the player is released before rethrowing, so it is
                    // not leaked.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    throw th;
                }
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
        return arrayList;
    }

    /**
     * Finds the recordId and fileName in playRecord action inputs, following the dotted key path
     * named in the bubble parameters.
     */
    public static RecordParams getRecordParams(DialogParams dialogParams) {
        String str = "";
        RecordParams recordParams = new RecordParams("", str);
        for (String str2 : dialogParams.getBubbleBean().getParamsKey().split(",")) {
            if (str2.contains("recordId")) {
                // When several keys contain recordId, the last one wins.
                str = str2;
            }
        }
        // Turns a key like "commandParams.recordId" into segments; without a match the single
        // segment is empty, so the input objects are read at top level.
        String[] split = str.split("\\.");
        try {
            for (ScenarioAction scenarioAction : dialogParams.getActions()) {
                if (scenarioAction.getActionType().equals("actions.huawei.device.playRecord")) {
                    for (JsonObject jsonObject : scenarioAction.getInput()) {
                        // Descend along the path segments before the final key
                        for (int i = 0; i < split.length - 1; i++) {
                            if (jsonObject.has(split[i])) {
                                // Segments missing from the object are skipped, so the search
                                // stays at the current level.
                                jsonObject = GsonUtils.getJsonObject(jsonObject, split[i]);
                            }
                        }
                        if (jsonObject.has("recordId")) {
                            recordParams.recordId = GsonUtils.getString(jsonObject, "recordId");
                        }
                        if (jsonObject.has("fileName")) {
                            String string = GsonUtils.getString(jsonObject, "fileName");
                            // An empty fileName does not overwrite an earlier value.
                            if (!string.isEmpty()) {
                                recordParams.fileName = string;
                            }
                        }
                    }
                }
            }
        } catch (ScenarioException unused) {
            LOG.error("get json failed");
        }
        return recordParams;
    }

    /**
     * The second and third arguments are passed to the service in swapped order.
     */
    public static void queryCloudRecord(String str, RecordDialog.MessageHandler messageHandler, String str2) {
        MusicLightServiceProvider.createMusicLightService().queryCloudRecord(str2, str).enqueue(new CloudRecordCallback(messageHandler));
    }

    /**
     * Returns true when the folder exists or was just created.
     */
    public static boolean ensureDirectory(String str) {
        if (!FileUtils.isFolderExists(str)) {
            return new File(FileUtils.sanitizeFilePath(str)).mkdirs();
        }
        return true;
    }

    public static void uploadRecord(String str, File file, RecordDialog.MessageHandler messageHandler, DialogParams dialogParams) {
        UpLoadReq buildRequest = UploadStarter.buildRequest(str, file);
        InquiryService.NETWORK_MANAGER_NOT_INIT.upload(dialogParams.getUploadBundle().getScenarioId(), buildRequest).enqueue(new UploadCallback(file, messageHandler));
    }

    public static String getRecordDirectory() {
        try {
            return Objects.requireNonNull(AppContext.getContext().getFilesDir()).getCanonicalPath() + File.separator + "Records" + File.separator;
        } catch (IOException unused) {
            LOG.error("Exception Occurred, Cannot find the directory of sound files");
            return "";
        }
    }

    /**
     * Writes the record's id, name, date and duration in ms into the commandParams of every
     * playRecord input.
     */
    public static void fillRecordParams(String str, RecordBean recordBean, DialogParams dialogParams) {
        String name = recordBean.getName();
        for (ScenarioAction scenarioAction : dialogParams.getActions()) {
            if (scenarioAction.getActionType().equals("actions.huawei.device.playRecord")) {
                for (int i = 0; i < scenarioAction.getInput().size(); i++) {
                    JsonObject jsonObject = (JsonObject) scenarioAction.getInput().get(i);
                    if (jsonObject.has("commandParams")) {
                        try {
                            JsonObject jsonObject2 = GsonUtils.getJsonObject(jsonObject, "commandParams");
                            GsonUtils.put(jsonObject2, "recordId", str);
                            GsonUtils.put(jsonObject2, "fileName", name);
                            GsonUtils.put(jsonObject2, "recordDate", recordBean.getLastModifiedDate());
                            // The duration is stored as a string, for example "15000" for a 15 s
                            // clip.
                            GsonUtils.put(jsonObject2, "delayTime", String.valueOf(recordBean.getTime()));
                        } catch (ScenarioException unused) {
                            LOG.error("get commandParams failed");
                        }
                    }
                }
            }
        }
    }
}
